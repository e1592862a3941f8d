/*
 * Base of a change record: type, field list, end flag and a string attribute map. Sequence id,
 * position, offset and timestamp are read from that map under fixed keys, so they stay null until
 * something adds them. Subclasses supply decoding from bytes or a stream, the raw bytes, the field
 * count and the query-back and first-in-logevent flags.
 */
package com.pelritec.dts.model.message.record;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * description: 增量数据记录的基类
 */
public abstract class Record {

    public enum Type {
        INSERT, DELETE, UPDATE, BEGIN, COMMIT, DDL
    }

    /**
     * Adding an existing key replaces its earlier value.
     */
    private final Map<String, String> attributes = new HashMap<>();

    protected Type type;
    protected List<Field> fields;
    /**
     * Left to subclasses to set. ConsumerClientImpl sends its End once a record reports itself as
     * the end record.
     */
    protected boolean isEndRecord;

    public void addAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public String getAttribute(String key) {
        // null when the key was never added
        return attributes.get(key);
    }

    public String getSequenceId() {
        return getAttribute("sequenceId");
    }

    public String getPosition() {
        return getAttribute("position");
    }

    public String getOffset() {
        return getAttribute("offset");
    }

    public String getTimestamp() {
        return getAttribute("timestamp");
    }

    public void setType(Type type) {
        this.type = type;
    }

    public List<Field> getFieldList() {
        return fields;
    }

    public abstract byte[] getRawData();

    public abstract void parse(byte[] data) throws IOException;

    public abstract boolean isQueryBack();

    public abstract boolean isFirstInLogevent();

    public abstract void mergeFrom(InputStream inputStream) throws IOException;

    public abstract int getFieldCount();
}
