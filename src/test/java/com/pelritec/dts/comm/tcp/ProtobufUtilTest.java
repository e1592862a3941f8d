/*
 * Checks that each ProtobufUtil send/recv pair for Auth, Ack, Connect, Event and End round-trips
 * through a byte stream. It also checks that messages written back to back on one stream come back
 * one at a time in send order. Finally, recvAck and recvEvent must give null rather than throw
 * when the stream starts with other bytes.
 */
package com.pelritec.dts.comm.tcp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pelritec.dts.model.protobuf.AckOuterClass;
import com.pelritec.dts.model.protobuf.AuthOuterClass;
import com.pelritec.dts.model.protobuf.Common;
import com.pelritec.dts.model.protobuf.ConnectOuterClass;
import com.pelritec.dts.model.protobuf.EndOuterClass;
import com.pelritec.dts.model.protobuf.EventOuterClass;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;

public class ProtobufUtilTest {

    @Test
    public void eachMessageIsReadBackAsSent() throws IOException {
        AuthOuterClass.Auth auth = AuthOuterClass.Auth.newBuilder()
                .setType(Common.MsgType.AUTH).setDtsId("dts-1").setUserId("user-1").build();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtobufUtil.sendAuth(auth, out);
        // Generated protobuf messages compare field by field, so equality shows every set field
        // survived the trip.
        assertEquals(auth, ProtobufUtil.recvAuth(new ByteArrayInputStream(out.toByteArray())));

        AckOuterClass.Ack ack = AckOuterClass.Ack.newBuilder()
                .setType(Common.MsgType.ACK).setDtsId("dts-1").setOk(true).build();
        out = new ByteArrayOutputStream();
        ProtobufUtil.sendAck(ack, out);
        assertEquals(ack, ProtobufUtil.recvAck(new ByteArrayInputStream(out.toByteArray())));

        ConnectOuterClass.Connect connect = ConnectOuterClass.Connect.newBuilder()
                .setType(Common.MsgType.CONNECT).setDtsId("dts-1").build();
        out = new ByteArrayOutputStream();
        ProtobufUtil.sendConnect(connect, out);
        assertEquals(connect, ProtobufUtil.recvConnect(new ByteArrayInputStream(out.toByteArray())));

        EventOuterClass.Event event = EventOuterClass.Event.newBuilder()
                .setType(Common.MsgType.EVENT).setDbName("shop").setIsEnd(true).build();
        out = new ByteArrayOutputStream();
        ProtobufUtil.sendEvent(event, out);
        assertEquals(event, ProtobufUtil.recvEvent(new ByteArrayInputStream(out.toByteArray())));

        EndOuterClass.End end = EndOuterClass.End.newBuilder().setType(Common.MsgType.END)
                .setDtsId("dts-1").setOffset("7").setPosition("120").setTimestamp("1700000000").build();
        out = new ByteArrayOutputStream();
        ProtobufUtil.sendEnd(end, out);
        EndOuterClass.End received = ProtobufUtil.recvEnd(new ByteArrayInputStream(out.toByteArray()));
        assertEquals(end, received);
        // A generated message's toString is protobuf text format: enums appear bare, and string
        // values appear quoted.
        assertTrue(received.toString().contains("type: END"));
        assertTrue(received.toString().contains("offset: \"7\""));
    }

    @Test
    public void messagesSentBackToBackAreReadOneByOne() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // These messages leave type unset, yet each reads back below, so the recv methods do not
        // depend on the type field.
        ProtobufUtil.sendAuth(AuthOuterClass.Auth.newBuilder().setDtsId("dts-1").build(), out);
        ProtobufUtil.sendAck(AckOuterClass.Ack.newBuilder().setOk(true).build(), out);
        ProtobufUtil.sendConnect(ConnectOuterClass.Connect.newBuilder().setDtsId("dts-2").build(), out);
        ProtobufUtil.sendEnd(EndOuterClass.End.newBuilder().setOffset("7").build(), out);
        ProtobufUtil.sendEvent(EventOuterClass.Event.newBuilder().setDbName("shop").build(), out);
        // Each recv must consume exactly its own message, or the next one would start mid-message.
        // The recv calls must follow the send order.
        InputStream in = new ByteArrayInputStream(out.toByteArray());
        assertEquals("dts-1", ProtobufUtil.recvAuth(in).getDtsId());
        assertTrue(ProtobufUtil.recvAck(in).getOk());
        assertEquals("dts-2", ProtobufUtil.recvConnect(in).getDtsId());
        assertEquals("7", ProtobufUtil.recvEnd(in).getOffset());
        assertEquals("shop", ProtobufUtil.recvEvent(in).getDbName());
    }

    @Test
    public void anotherHeaderGivesNull() throws IOException {
        byte[] data = {0x12, 0x34, 0x56, 0x78, 0x00};
        // A null here is what ConsumerClientImpl.start treats as a refused subscription.
        assertNull(ProtobufUtil.recvAck(new ByteArrayInputStream(data)));
        // A fresh stream is used, because the first recv may already have consumed bytes from its
        // own.
        assertNull(ProtobufUtil.recvEvent(new ByteArrayInputStream(data)));
    }
}
