/*
 * Frames protobuf messages over a byte stream: each send method writes a 4-byte magic marker, a
 * varint length and the serialized message, then flushes. Each recv method first reads the four
 * marker bytes through read4BytesBufferFromInputStream and tryFillBufferOneByte and compares them
 * with MAGIC_HEADER. Only then does the message type's parseDelimitedFrom read the length prefix
 * and body. A wrong marker is logged and returned as null. The five send/recv pairs differ only in
 * message type, so both ends must agree on which type comes next on the stream.
 */
package com.pelritec.dts.comm.tcp;

import com.pelritec.dts.model.protobuf.AckOuterClass;
import com.pelritec.dts.model.protobuf.AuthOuterClass;
import com.pelritec.dts.model.protobuf.ConnectOuterClass;
import com.pelritec.dts.model.protobuf.EndOuterClass;
import com.pelritec.dts.model.protobuf.EventOuterClass;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProtobufUtil {

    private static final Logger logger = LoggerFactory.getLogger(ProtobufUtil.class);

    /**
     * Marker that starts every frame; the send methods write it as a fixed 32-bit value and
     * checkMagicHeader compares against it, so both sides must use this same constant.
     */
    private static final int MAGIC_HEADER = 0xdeadbabe;

    public static void sendAck(AckOuterClass.Ack ack, OutputStream outputStream) throws IOException {
	CodedOutputStream codedOutput = CodedOutputStream.newInstance(outputStream);
	// The size is needed up front because the varint length prefix goes before the body, and
	// parseDelimitedFrom on the receiving side relies on that prefix.
	int serialized = ack.getSerializedSize();

	// Frame layout is magic, length, body; for example a 10-byte message goes out as 4 + 1 + 10 =
	// 15 bytes, since a length of 10 fits in a one-byte varint.
	codedOutput.writeFixed32NoTag(MAGIC_HEADER);
	codedOutput.writeUInt32NoTag(serialized);

	ack.writeTo(codedOutput);
	// CodedOutputStream buffers its output, so without this flush the frame may not reach the
	// underlying stream.
	codedOutput.flush();
    }

    public static AckOuterClass.Ack recvAck(InputStream inputStream) throws IOException {
	// Consumes exactly the four marker bytes, leaving the stream at the varint length prefix that
	// parseDelimitedFrom expects.
	if (!checkMagicHeader(inputStream)) {
	    logger.error("ProtobufUtil: message header is invalid");
	    // Callers must handle null: a bad marker gives null rather than an exception, and the rest
	    // of that frame stays unread in the stream.
	    return null;
	}
	// Reads the varint length, then exactly that many bytes, and parses them as an Ack.
	return AckOuterClass.Ack.parseDelimitedFrom(inputStream);
    }

    public static void sendAuth(AuthOuterClass.Auth auth, OutputStream outputStream) throws IOException {
	CodedOutputStream codedOutput = CodedOutputStream.newInstance(outputStream);
	int serialized = auth.getSerializedSize();

	codedOutput.writeFixed32NoTag(MAGIC_HEADER);
	codedOutput.writeUInt32NoTag(serialized);

	auth.writeTo(codedOutput);
	codedOutput.flush();
    }

    public static AuthOuterClass.Auth recvAuth(InputStream inputStream) throws IOException {
	if (!checkMagicHeader(inputStream)) {
	    logger.error("ProtobufUtil: message header is invalid");
	    return null;
	}
	return AuthOuterClass.Auth.parseDelimitedFrom(inputStream);
    }

    public static void sendConnect(ConnectOuterClass.Connect connect, OutputStream outputStream) throws IOException {
	CodedOutputStream codedOutput = CodedOutputStream.newInstance(outputStream);
	int serialized = connect.getSerializedSize();

	codedOutput.writeFixed32NoTag(MAGIC_HEADER);
	codedOutput.writeUInt32NoTag(serialized);

	connect.writeTo(codedOutput);
	codedOutput.flush();
    }

    public static ConnectOuterClass.Connect recvConnect(InputStream inputStream) throws IOException {
	if (!checkMagicHeader(inputStream)) {
	    logger.error("ProtobufUtil: message header is invalid");
	    return null;
	}
	return ConnectOuterClass.Connect.parseDelimitedFrom(inputStream);
    }

    public static void sendEnd(EndOuterClass.End end, OutputStream outputStream) throws IOException {
	CodedOutputStream codedOutput = CodedOutputStream.newInstance(outputStream);
	int serialized = end.getSerializedSize();

	codedOutput.writeFixed32NoTag(MAGIC_HEADER);
	codedOutput.writeUInt32NoTag(serialized);

	end.writeTo(codedOutput);
	codedOutput.flush();
    }

    public static EndOuterClass.End recvEnd(InputStream inputStream) throws IOException {
	if (!checkMagicHeader(inputStream)) {
	    logger.error("ProtobufUtil: message header is invalid");
	    return null;
	}
	return EndOuterClass.End.parseDelimitedFrom(inputStream);
    }

    public static void sendEvent(EventOuterClass.Event event, OutputStream outputStream) throws IOException {
	CodedOutputStream codedOutput = CodedOutputStream.newInstance(outputStream);
	int serialized = event.getSerializedSize();

	codedOutput.writeFixed32NoTag(MAGIC_HEADER);
	codedOutput.writeUInt32NoTag(serialized);

	event.writeTo(codedOutput);
	codedOutput.flush();
    }

    public static EventOuterClass.Event recvEvent(InputStream inputStream) throws IOException {
	if (!checkMagicHeader(inputStream)) {
	    logger.error("ProtobufUtil: message header is invalid");
	    return null;
	}

	// Same framing as the other recv methods; the caller must know that an Event is the next
	// frame.
	return EventOuterClass.Event.parseDelimitedFrom(inputStream);
    }

    private static boolean checkMagicHeader(InputStream inputStream) throws IOException {
	byte[] bufferTemp = read4BytesBufferFromInputStream(inputStream);
	// Wraps only the four header bytes, so decoding them cannot read past the marker.
	CodedInputStream codedInput = CodedInputStream.newInstance(bufferTemp);

	return checkMagicHeader(codedInput);
    }

    private static boolean checkMagicHeader(CodedInputStream codedInput) throws IOException {
	// Decodes in the same little-endian order that writeFixed32NoTag used, so a marker written by
	// a send method compares equal.
	int comMagicHeader = codedInput.readRawLittleEndian32();
	if (comMagicHeader != MAGIC_HEADER) {
	    return false;
	} else {
	    return true;
	}
    }

    private static int readMessageLength(CodedInputStream codedInput) throws IOException {
	return codedInput.readInt32();
    }

    /**
     * 这是因为，当我们使用阻塞式read()时，还没有读到4个字节，就返回0
     */
    private static byte[] read4BytesBufferFromInputStream(InputStream inputStream) throws IOException {
	byte[] buffer = new byte[4];
	// Fills one slot per call; each call returns only once its slot is set, so the method ends
	// with four bytes or with an EOFException.
	for (int i = 0; i < buffer.length; i++) {
	    tryFillBufferOneByte(buffer, i, inputStream);
	}
	return buffer;
    }

    private static void tryFillBufferOneByte(byte[] buffer, int i, InputStream inputStream) throws IOException {
	// A slot that is still zero counts as unfilled, so a read that returns 0 bytes is simply tried
	// again.
	while (buffer[i] == 0) {
	    // A result of -1 means the stream ended before the header was complete.
	    if (inputStream.read(buffer, i, 1) < 0) {
		throw new EOFException();
	    }
	}
    }

}
