/*
 * Base class for listeners that receive DataMessage objects: notifyWithoutHeartbeat calls notify
 * while holding the instance lock and passes any exception to noException instead of throwing it.
 */
package com.pelritec.dts.consumer;

import com.pelritec.dts.model.message.data.DataMessage;

public abstract class ConsumerListener
{
    private long beginTime;

    public abstract void notify(DataMessage message) throws Exception;

    public abstract void noException(Exception e);

    public synchronized void notifyWithoutHeartbeat(DataMessage message)
    {
        // Only the first delivery sets beginTime; later calls leave it unchanged.
        if (beginTime == 0)
        {
            beginTime = System.currentTimeMillis();
        }
        try
        {
            notify(message);
        }
        catch (Exception e)
        {
            noException(e);
        }
    }
}
