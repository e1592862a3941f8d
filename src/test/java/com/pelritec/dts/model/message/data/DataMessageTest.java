/*
 * Shows that each DataMessage.mergeFrom call reads one Event from the stream and appends it as a
 * record. Two calls on a stream of two events give two records in send order. toString lists them
 * after the "DataMessage:" header, and clear empties the list.
 */
package com.pelritec.dts.model.message.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelritec.dts.comm.tcp.ProtobufUtil;
import com.pelritec.dts.model.message.record.MySQLBinlogRecord;
import com.pelritec.dts.model.protobuf.EventOuterClass;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;

import org.junit.Test;

public class DataMessageTest {

    @Test
    public void mergeFromReadsOneRecordEachTime() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtobufUtil.sendEvent(EventOuterClass.Event.newBuilder().setTblName("orders").setOffset("1").build(), out);
        ProtobufUtil.sendEvent(EventOuterClass.Event.newBuilder().setTblName("users").setOffset("2").build(), out);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(out.toByteArray()));

        DataMessage message = new DataMessage();
        message.mergeFrom(in);
        // The second call appends rather than replacing, giving two records.
        message.mergeFrom(in);

        assertEquals(2, message.getRecordCount());
        assertEquals("orders", ((MySQLBinlogRecord) message.getRecordList().get(0)).getTablename());
        assertEquals("users", ((MySQLBinlogRecord) message.getRecordList().get(1)).getTablename());
        String text = message.toString();
        // (?s) lets .* cross line separators, since the header and each record span several lines.
        assertTrue(text.matches("(?s)DataMessage:.*tbl name:orders.*tbl name:users.*"));
        message.clear();
        assertEquals(0, message.getRecordCount());
    }
}
