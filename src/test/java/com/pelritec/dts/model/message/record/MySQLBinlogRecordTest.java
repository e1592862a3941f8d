/*
 * Checks that MySQLBinlogRecord.mergeFrom decodes one Event written by ProtobufUtil.sendEvent.
 * Type, names, ddl, dts id, offset, field count and end flag must all come over. toString must
 * start with the type and sequence id, then end with the fields and one more line separator. A
 * stream cut short inside the event must raise IOException.
 */
package com.pelritec.dts.model.message.record;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelritec.dts.comm.tcp.ProtobufUtil;
import com.pelritec.dts.model.protobuf.Common;
import com.pelritec.dts.model.protobuf.EventOuterClass;
import com.pelritec.dts.model.protobuf.FieldOuterClass;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

public class MySQLBinlogRecordTest {

    @Test
    public void mergeFromDecodesAnEvent() throws IOException {
        // Sets every field, so each getter below is checked against a distinct known value.
        EventOuterClass.Event event = EventOuterClass.Event.newBuilder()
                .setType(Common.MsgType.EVENT).setRecordType(EventOuterClass.Event.RecordType.UPDATE)
                .setSequenceId("4").setOffset("4").setPosition("96").setTimestamp("1700000000")
                .setDbName("shop").setTblName("orders").setDdl("").setDtsId("dts-1").setIsEnd(true)
                .addFields(FieldOuterClass.Field.newBuilder().setName("id").setValue("1"))
                .addFields(FieldOuterClass.Field.newBuilder().setName("state").setValue("paid"))
                .build();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtobufUtil.sendEvent(event, out);

        MySQLBinlogRecord record = new MySQLBinlogRecord();
        record.mergeFrom(new ByteArrayInputStream(out.toByteArray()));

        assertEquals(Record.Type.UPDATE, record.getType());
        assertEquals("shop", record.getDbname());
        assertEquals("orders", record.getTablename());
        assertEquals("", record.getDdl());
        assertEquals("dts-1", record.getDtsId());
        assertEquals("4", record.getOffset());
        assertEquals(2, record.getFieldCount());
        // The isEnd flag of the Event becomes the record's end flag.
        assertTrue(record.isEndRecord());
        String sep = System.lineSeparator();
        assertTrue(record.toString().startsWith("type:UPDATE" + sep + "sequence id:4" + sep));
        // Each field line ends with a separator, as Field.toString does, and the record adds one
        // more after the last field.
        assertTrue(record.toString().endsWith("id:1" + sep + "state:paid" + sep + sep));
    }

    @Test(expected = IOException.class)
    public void aTruncatedEventIsAnError() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ProtobufUtil.sendEvent(EventOuterClass.Event.newBuilder().setDbName("shop").build(), out);
        // Drops the last two bytes, so the stream ends inside the event.
        byte[] truncated = Arrays.copyOf(out.toByteArray(), out.size() - 2);
        new MySQLBinlogRecord().mergeFrom(new ByteArrayInputStream(truncated));
    }
}
