package com.pelritec.dts.model.message.record;

import com.pelritec.dts.model.protobuf.FieldOuterClass;

/**
 * description: 变更行的一列
 */
public class Field {

    private String name;
    private String value;

    /**
     * A column id with value 1 later prints as "id:1" plus a line separator.
     */
    public void mergeFrom(FieldOuterClass.Field field) {
        name = field.getName();
        value = field.getValue();
    }

    @Override
    public String toString() {
        // Ends with a line separator, since MySQLBinlogRecord.toString appends fields back to back.
        return name + ":" + value + System.lineSeparator();
    }
}
