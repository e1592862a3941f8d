/*
 * Turns one protobuf Event read from a stream into a change record. mergeFrom maps the event's
 * record type onto Record.Type, copies its metadata into string attributes under fixed keys, and
 * converts each protobuf field into a Field appended to the inherited list. The getters and
 * toString read those attributes back by the same keys, so they only return event data after
 * mergeFrom has run. Building a record from a byte array is not offered: getRawData returns null
 * and parse does nothing.
 */
package com.pelritec.dts.model.message.record;

import com.pelritec.dts.comm.tcp.ProtobufUtil;
import com.pelritec.dts.model.protobuf.EventOuterClass;
import com.pelritec.dts.model.protobuf.FieldOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * description: MySQL binlog增量数据实体
 */
public class MySQLBinlogRecord extends Record {

    private static final Logger logger = LoggerFactory.getLogger(MySQLBinlogRecord.class);
    /**
     * Platform line separator, so toString output breaks lines the way the local system does.
     */
    private static final String SEP = System.getProperty("line.separator");

    /**
     * Each of these starts at -1 and is read by isQueryBack, isFirstInLogevent, getVersion and
     * getCheckpoint; with the initial values those return false, false, -1 and "-1@-1".
     */
    private int intBrVersion = -1;
    private int intOp = -1;
    private int intLastInLogevent = -1;
    private long longSrcCategory = -1;
    private long id = -1;
    private long longFileNameOffset = -1;
    private long longFileOffset = -1;

    public MySQLBinlogRecord() {
        // Creating the list here means mergeFrom and toString never meet a null list, and a fresh
        // record has zero fields.
        fields = new ArrayList<>();
    }

    public boolean isEndRecord(){
        return isEndRecord;
    }

    public void setEndRecord(boolean isEnd) {
        isEndRecord = isEnd;
    }

    /**
     * The value comes from the "record_id" attribute, not from the long id field.
     */
    public String getId() {
        return getAttribute("record_id");
    }

    public String getDbname() {
        return getAttribute("dbName");
    }

    public String getTablename() {
        return getAttribute("tblName");
    }

    public Type getType() {
        return this.type;
    }

    public String getDdl() {
        return getAttribute("ddl");
    }

    public String getDtsId() {
        return getAttribute("dtsId");
    }

    @Override
    public byte[] getRawData() {
        return null;
    }

    @Override
    public void parse(byte[] data) throws IOException {
        // doesn't support
    }

    public int getVersion() {
        return this.intBrVersion;
    }

    @Override
    public boolean isQueryBack() {

        // The category is narrowed to int before the switch; only 1 yields true, and 0, 2, 3 or
        // any other value yield false.
        switch ((int)longSrcCategory) {
            case 0:
                return false;
            case 1:
                return true;
            case 2:
                return false;
            case 3:
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean isFirstInLogevent() {

        // True only when the marker is exactly 1; the initial -1 and every other value give false.
        if (intLastInLogevent == 1) {
            return true;
        }
        return false;
    }

    @Override
    public void mergeFrom(InputStream dis) throws NullPointerException, IOException {
        try {
            // A null result is turned into an unchecked NullPointerException; an IOException from
            // the stream is logged and passed on to the caller.
            EventOuterClass.Event event = ProtobufUtil.recvEvent(dis);
            if (event == null) {
                throw new NullPointerException("fail to unserialize event message");
            }
            // 设置内容
            setRecordType(event);
            setEndRecord(event.getIsEnd());
            addAttribute("sequenceId", event.getSequenceId());
            addAttribute("dbName", event.getDbName());
            addAttribute("tblName", event.getTblName());
            addAttribute("position", event.getPosition());
            addAttribute("offset", event.getOffset());
            addAttribute("timestamp", event.getTimestamp());
            addAttribute("ddl", event.getDdl());
            addAttribute("dtsId", event.getDtsId());

            // 初始化字段信息
            List<FieldOuterClass.Field> fieldList = event.getFieldsList();
            // Each protobuf field becomes a new Field appended in event order; the list is never
            // cleared, so a second mergeFrom on the same record adds its fields after the first
            // event's.
            for (FieldOuterClass.Field field : fieldList) {
                Field sdkField = new Field();
                sdkField.mergeFrom(field);
                fields.add(sdkField);
            }
        } catch (IOException e) {
            logger.error(e.getMessage());
            throw e;
        }
    }

    private void setRecordType(EventOuterClass.Event event) {
        // A record type with no case here leaves the previously set type unchanged.
        switch (event.getRecordType()) {
            case INSERT:
                setType(Record.Type.INSERT);
                break;
            case DELETE:
                setType(Record.Type.DELETE);
                break;
            case UPDATE:
                setType(Record.Type.UPDATE);
                break;
            case BEGIN:
                setType(Record.Type.BEGIN);
                break;
            case COMMIT:
                setType(Record.Type.COMMIT);
                break;
            case DDL:
                setType(Type.DDL);
                break;
            default:
                break;
        }
    }

    public String getCheckpoint() {

        // The file offset comes first, then the file name offset, so offsets 4096 and 7 give
        // "4096@7".
        return longFileOffset + "@" + longFileNameOffset;
    }

    @Deprecated
    public String getMetadataVersion() {
        return "0";
    }

    @Override
    public int getFieldCount() {
        // Counted through the inherited getFieldList accessor rather than the fields list
        // directly.
        return getFieldList().size();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each metadata line ends with SEP, but the field strings are appended back to back with
        // no separator between them, followed by one final SEP.
        builder.append("type:" + getType()).append(SEP);
        builder.append("sequence id:" + getSequenceId()).append(SEP);
        builder.append("db name:" + getDbname()).append(SEP);
        builder.append("tbl name:" + getTablename()).append(SEP);
        builder.append("position:" + getPosition()).append(SEP);
        builder.append("offset:" + getOffset()).append(SEP);
        builder.append("timestamp:" + getTimestamp()).append(SEP);
        builder.append("ddl:" + getDdl()).append(SEP);
        builder.append("dtsId:" + getDtsId()).append(SEP);
        for (Field field : fields) {
            builder.append(field.toString());
        }
        builder.append(SEP);
        return builder.toString();
    }
}
