/*
 * Consumes one subscription over a single socket. start() sends Auth and reads the Ack; only when
 * the server accepts does it send Connect and start a receiver thread. That thread reads one
 * DataMessage per loop, hands it to every listener and remembers its record. On the end record it
 * sends End with that record's offset, position and timestamp. suspend, resume and stop steer the
 * receiver through this object's monitor. The endSent flag lets the receiver or stop() send End,
 * but never both. askForDtsId and askForUserId must come before start.
 */
package com.pelritec.dts.consumer;

import com.pelritec.dts.comm.tcp.ProtobufUtil;
import com.pelritec.dts.endpoints.ControllerEndpoint;
import com.pelritec.dts.model.message.data.DataMessage;
import com.pelritec.dts.model.message.record.MySQLBinlogRecord;
import com.pelritec.dts.model.message.record.Record;
import com.pelritec.dts.model.protobuf.AckOuterClass;
import com.pelritec.dts.model.protobuf.AuthOuterClass;
import com.pelritec.dts.model.protobuf.Common;
import com.pelritec.dts.model.protobuf.ConnectOuterClass;
import com.pelritec.dts.model.protobuf.EndOuterClass;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * description: 连接 DTS 服务端（ControllerEndpoint.getDns() 与给定端口），消费一个订阅
 */
public class ConsumerClientImpl implements ConsumerClient
{
    private static final Logger logger = LoggerFactory.getLogger(ConsumerClientImpl.class);

    private final int port;
    /**
     * The receiver iterates over a snapshot, so adding a listener from another thread during
     * delivery is allowed; the new listener is first called for the next message.
     */
    private final List<ConsumerListener> listeners = new CopyOnWriteArrayList<ConsumerListener>();
    private String dtsId = "";
    private String userId = "";
    private Socket socket;
    private Thread receiver;
    /**
     * Read and written only while holding this object's monitor, so the wait in waitWhileSuspended
     * sees changes made by suspend, resume and stop.
     */
    private boolean suspended;
    private boolean stopped;
    private boolean endSent;
    // The last record handed to the listeners: its offset, position and timestamp go into the End.
    private volatile Record lastRecord;

    public ConsumerClientImpl(int port)
    {
        this.port = port;
    }

    @Override
    public void askForDtsId(String dtsId) throws Exception
    {
        this.dtsId = dtsId;
    }

    @Override
    public void askForUserId(String userId) throws Exception
    {
        this.userId = userId;
    }

    @Override
    public void start() throws Exception
    {
        socket = new Socket(ControllerEndpoint.getDns(), port);
        ProtobufUtil.sendAuth(AuthOuterClass.Auth.newBuilder().setType(Common.MsgType.AUTH)
                .setDtsId(dtsId).setUserId(userId).build(), socket.getOutputStream());
        AckOuterClass.Ack ack = ProtobufUtil.recvAck(socket.getInputStream());
        // recvAck gives null when the stream does not start with an Ack, as anotherHeaderGivesNull
        // shows. Both that case and ok=false close the socket before any receiver thread exists.
        if (ack == null || !ack.getOk())
        {
            socket.close();
            throw new Exception("DTS server refused the subscription of dts id " + dtsId);
        }
        ProtobufUtil.sendConnect(ConnectOuterClass.Connect.newBuilder().setType(Common.MsgType.CONNECT)
                .setDtsId(dtsId).build(), socket.getOutputStream());
        final DataInputStream input = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
        receiver = new Thread(() -> receive(input), "dts-consumer-" + dtsId);
        receiver.start();
    }

    private void receive(DataInputStream input)
    {
        try
        {
            // Suspend and stop are checked only between reads. A stop() that arrives while
            // mergeFrom is blocked is noticed only when the closed socket makes the read throw.
            while (waitWhileSuspended())
            {
                DataMessage message = new DataMessage();
                // Each mergeFrom call reads a single record into the fresh message, so get(0)
                // below is that record.
                message.mergeFrom(input);
                MySQLBinlogRecord record = (MySQLBinlogRecord) message.getRecordList().get(0);
                for (ConsumerListener listener : listeners)
                {
                    listener.notifyWithoutHeartbeat(message);
                }
                // Set only after every listener ran, so an End sent by stop() in the meantime
                // names the previously delivered record.
                lastRecord = record;
                if (record.isEndRecord())
                {
                    sendEnd();
                    return;
                }
            }
        }
        catch (IOException e)
        {
            // This also catches the read failure that stop() causes by closing the socket. The
            // thread then ends without sending End itself.
            logger.error("ConsumerClient: receiving failed: " + e.getMessage());
        }
        catch (InterruptedException e)
        {
            // Restores the interrupt flag that wait() cleared before the thread ends.
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Blocks while suspended; false once stop() was called.
     */
    private synchronized boolean waitWhileSuspended() throws InterruptedException
    {
        while (suspended && !stopped)
        {
            wait();
        }
        // Stop wins over suspend, so a suspended receiver woken by stop() exits without reading
        // again.
        return !stopped;
    }

    private synchronized void sendEnd() throws IOException
    {
        if (endSent)
        {
            return;
        }
        endSent = true;
        EndOuterClass.End.Builder end = EndOuterClass.End.newBuilder().setType(Common.MsgType.END).setDtsId(dtsId);
        // Copies the volatile field once, so the null check and the three getters see the same
        // record.
        Record last = lastRecord;
        if (last != null)
        {
            end.setOffset(last.getOffset()).setPosition(last.getPosition()).setTimestamp(last.getTimestamp());
        }
        // With no record delivered yet, End carries only type and dts id. After the three-change
        // test stream it carries offset "3".
        ProtobufUtil.sendEnd(end.build(), socket.getOutputStream());
    }

    @Override
    public void waitForStop(long timeout) throws InterruptedException
    {
        // Before start() there is no thread, so this returns at once.
        if (receiver != null)
        {
            receiver.join(timeout);
        }
    }

    @Override
    public void stop() throws Exception
    {
        synchronized (this)
        {
            stopped = true;
            // Wakes a receiver parked in waitWhileSuspended so it can leave its loop.
            notifyAll();
        }
        try
        {
            // Sends End only if the receiver has not; after the end record this is a no-op.
            sendEnd();
        }
        finally
        {
            // Closing the socket unblocks a receiver stuck in a read, so the unbounded join below
            // can return.
            socket.close();
        }
        waitForStop(0);
    }

    @Override
    public void addConcurrentListener(ConsumerListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public List<ConsumerListener> getConcurrentListeners()
    {
        // Returns the live list, so changes made through it reach the receiver.
        return listeners;
    }

    @Override
    public synchronized void suspend()
    {
        // A message already being read or delivered still reaches the listeners; the pause starts
        // before the next read.
        suspended = true;
    }

    @Override
    public synchronized void resume()
    {
        suspended = false;
        notifyAll();
    }
}
