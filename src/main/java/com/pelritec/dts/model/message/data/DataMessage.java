/*
 * Collects change records read from a stream into an in-memory list. Each mergeFrom call decodes
 * one MySQL binlog record and appends it, so the message grows by one record per call until clear
 * empties it. toString prints the base message text followed by each record on its own line.
 */
package com.pelritec.dts.model.message.data;

import com.pelritec.dts.model.message.record.MySQLBinlogRecord;
import com.pelritec.dts.model.message.record.Record;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DataMessage extends Message {
    private List<Record> records = new ArrayList<Record>();
    private static Logger logger = LoggerFactory.getLogger(DataMessage.class);

    @Override
    public void mergeFrom(DataInputStream inputStream) throws IOException {
        // Each call consumes exactly one record's worth of bytes from the stream.
        MySQLBinlogRecord record = new MySQLBinlogRecord();
        record.mergeFrom(inputStream);
        addRecord(record);
    }

    public DataMessage() {
        super();
    }

    public int getRecordCount() {
        return records.size();
    }

    public List<Record> getRecordList() {
        // Returns the live list, so callers' edits change this message's contents.
        return records;
    }

    public void mergeFromBinary(DataInputStream inputStream)
            throws IOException {

    }

    @Override
    public void clear() {
        // Empties the record list so later mergeFrom calls can refill it.
        records.clear();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(super.toString());
        for (Record record : records) {
            builder.append(record.toString()).append(System.lineSeparator());
        }
        return builder.toString();
    }

    public void addRecord(Record r) {
        records.add(r);
    }

    // Highest offset attribute among the held records.
    private String getMaxOffset() {
        // Starting at zero means no records yields "0"; offsets "5", "12", "7" yield "12", and a
        // non-numeric offset makes parseLong throw NumberFormatException.
        long maxOffset = 0;
        for (Record record : records) {
            if (Long.parseLong(record.getAttribute("offset")) > maxOffset) {
                maxOffset = Long.parseLong(record.getAttribute("offset"));
            }
        }
        return String.valueOf(maxOffset);
    }

}
