/*
 * Runs ConsumerClientImpl against a server thread on a loopback socket. That server accepts one
 * client for dts id "dts-1" and serves three changes from a temporary file: an INSERT, an UPDATE
 * and a DDL. Messages reach a thread-safe list through a listener. The FutureTask yields the End
 * the server received, or null when it refused the Auth. The tests cover a full run to the end
 * record, a refused dts id, and suspend holding events back until resume.
 */
package com.pelritec.dts.consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.pelritec.dts.endpoints.ControllerEndpoint;
import com.pelritec.dts.model.message.data.DataMessage;
import com.pelritec.dts.model.message.record.MySQLBinlogRecord;
import com.pelritec.dts.model.message.record.Record;
import com.pelritec.dts.model.protobuf.EndOuterClass;
import com.pelritec.dts.stubs.DtsServerStandIn;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ConsumerClientImplTest {

    private static final String SEP = System.lineSeparator();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Written by the receiver thread and read by the test thread.
     */
    private final List<DataMessage> received = new CopyOnWriteArrayList<>();
    private ServerSocket serverSocket;
    private FutureTask<EndOuterClass.End> end;
    private ConsumerClient client;

    @Before
    public void serveChanges() throws Exception {
        File changes = folder.newFile("changes.tsv");
        // Tab-separated lines: record type, database, table, then name=value columns or, for DDL,
        // the statement. The last line becomes the end record, so the client stops after the DDL.
        Files.write(changes.toPath(), ("INSERT\tshop\torders\tid=1\tstate=new\n"
                + "UPDATE\tshop\torders\tid=1\tstate=paid\n"
                + "DDL\tshop\torders\tALTER TABLE orders ADD COLUMN note TEXT\n").getBytes(StandardCharsets.UTF_8));
        // A null user id means the server checks only the dts id.
        DtsServerStandIn standIn = new DtsServerStandIn("dts-1", changes.getPath(), null);
        // Port 0 lets the system pick a free port; the backlog of one and the loopback address fit
        // the single client.
        serverSocket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        // Accepts exactly one connection, and the future completes when serve returns.
        end = new FutureTask<>(() -> {
            try (Socket socket = serverSocket.accept()) {
                return standIn.serve(socket);
            }
        });
        new Thread(end).start();

        ControllerEndpoint.listDns.set(0, InetAddress.getLoopbackAddress().getHostAddress());
        client = new ConsumerClientImpl(serverSocket.getLocalPort());
        client.addConcurrentListener(new ConsumerListener() {
            @Override
            public void notify(DataMessage message) {
                received.add(message);
            }

            @Override
            public void noException(Exception e) {
            }
        });
    }

    @After
    public void closeServer() throws IOException {
        // Frees the port after each test.
        serverSocket.close();
    }

    private MySQLBinlogRecord record(int index) {
        // Each message from the receiver holds exactly one record.
        assertEquals(1, received.get(index).getRecordCount());
        return (MySQLBinlogRecord) received.get(index).getRecordList().get(0);
    }

    @Test
    public void consumesTheStreamToItsEnd() throws Exception {
        client.askForDtsId("dts-1");
        client.start();
        long started = System.currentTimeMillis();
        client.waitForStop(60000);
        // Returning well under the 60 s limit shows the receiver ended on the end record, not on
        // the timeout.
        assertTrue(System.currentTimeMillis() - started < 30000);

        assertEquals(3, received.size());
        assertEquals(Record.Type.INSERT, record(0).getType());
        assertEquals("shop", record(0).getDbname());
        assertEquals("orders", record(0).getTablename());
        // Field lines are joined by line separators, each ending with one.
        assertTrue(record(0).toString().contains("id:1" + SEP + "state:new" + SEP));
        assertEquals(Record.Type.UPDATE, record(1).getType());
        assertTrue(record(1).toString().contains("id:1" + SEP + "state:paid" + SEP));
        assertEquals(Record.Type.DDL, record(2).getType());
        assertEquals("ALTER TABLE orders ADD COLUMN note TEXT", record(2).getDdl());
        // A DDL carries its statement and no fields.
        assertEquals(0, record(2).getFieldCount());
        // The server numbers offsets 1 to 3 by line, and End carries the last delivered record's
        // offset, so it is the DDL's 3.
        assertEquals("3", end.get(10, TimeUnit.SECONDS).getOffset());
        // End was already sent by the receiver, so stop() only closes the socket and joins.
        client.stop();
    }

    @Test
    public void aWrongDtsIdIsRefused() throws Exception {
        client.askForDtsId("dts-x");
        try {
            client.start();
            fail("start accepted a wrong dts id");
        } catch (Exception e) {
            assertTrue(e.getMessage().contains("dts-x"));
        }
        // The server refused the Auth, so it never read a Connect and returns null.
        assertNull(end.get(10, TimeUnit.SECONDS));
        assertTrue(received.isEmpty());
    }

    @Test
    public void suspendHoldsBackEventsUntilResume() throws Exception {
        client.askForDtsId("dts-1");
        // Suspending before start makes the receiver wait before its first read.
        client.suspend();
        client.start();
        // Nothing may arrive during this 500 ms window while suspended.
        Thread.sleep(500);
        assertTrue(received.isEmpty());

        client.resume();
        client.waitForStop(60000);
        assertEquals(3, received.size());
        client.stop();
    }
}
