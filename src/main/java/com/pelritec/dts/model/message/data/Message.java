package com.pelritec.dts.model.message.data;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * description: 从服务端收到的消息
 */
public abstract class Message {

    /**
     * Reads from the stream into this message; DataMessage appends one record per call.
     */
    public abstract void mergeFrom(DataInputStream inputStream) throws IOException;

    public abstract void clear();

    @Override
    public String toString() {
        // A header line naming the message; subclasses append their content after it.
        return getClass().getSimpleName() + ":" + System.lineSeparator();
    }
}
