/*
 * Defines a consumer client that is identified by a DTS id or user id, is started and stopped,
 * delivers to registered listeners, and can suspend or resume server traffic.
 */
package com.pelritec.dts.consumer;

import java.util.List;

public interface ConsumerClient
{

    public void askForDtsId(String dtsId) throws Exception;

    public void askForUserId(String userId) throws Exception;

    public void start() throws Exception;

    public void waitForStop(long timeout) throws InterruptedException;

    public void stop() throws Exception;

    public void addConcurrentListener(ConsumerListener listener);

    public List<ConsumerListener> getConcurrentListeners();

    /**
     * 暂停与服务端的所有通信
     */
    public void suspend();

    /**
     * 恢复与服务端的所有通信
     */
    public void resume();
}
