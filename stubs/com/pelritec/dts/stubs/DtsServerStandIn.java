/*
 * A stand-in for the DTS server, for the example and the tests: it plays the server on loopback,
 * serving the changes of a tab-separated file instead of a MySQL source.
 */
package com.pelritec.dts.stubs;

import com.pelritec.dts.comm.tcp.ProtobufUtil;
import com.pelritec.dts.model.protobuf.AckOuterClass;
import com.pelritec.dts.model.protobuf.AuthOuterClass;
import com.pelritec.dts.model.protobuf.Common;
import com.pelritec.dts.model.protobuf.ConnectOuterClass;
import com.pelritec.dts.model.protobuf.EndOuterClass;
import com.pelritec.dts.model.protobuf.EventOuterClass;
import com.pelritec.dts.model.protobuf.FieldOuterClass;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Usage: DtsServerStandIn port dtsId changesFile [userId]. Each line of the changes file is one
 * change: the record type, the database, the table, then for DDL the statement and for the others
 * name=value columns, separated by tabs.
 */
public class DtsServerStandIn {

    private final String dtsId;
    private final String userId;
    private final String[] changes;

    public DtsServerStandIn(String dtsId, String changesFile, String userId) throws IOException {
        this.dtsId = dtsId;
        this.userId = userId;
        this.changes = new String(Files.readAllBytes(Paths.get(changesFile)), StandardCharsets.UTF_8).split("\n");
    }

    public static void main(String[] args) throws IOException {
        DtsServerStandIn server = new DtsServerStandIn(args[1], args[2], args.length > 3 ? args[3] : null);
        try (ServerSocket serverSocket = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress())) {
            System.out.println("listening on " + serverSocket.getLocalSocketAddress());
            while (true) {
                try (Socket socket = serverSocket.accept()) {
                    server.serve(socket);
                } catch (IOException e) {
                    System.out.println("client failed: " + e);
                }
            }
        }
    }

    /**
     * Serves one client; returns the End it received, or null when its Auth was refused.
     */
    public EndOuterClass.End serve(Socket socket) throws IOException {
        AuthOuterClass.Auth auth = ProtobufUtil.recvAuth(socket.getInputStream());
        boolean ok = dtsId.equals(auth.getDtsId()) && (userId == null || userId.equals(auth.getUserId()));
        System.out.println("auth: dts id " + auth.getDtsId() + ", user id " + auth.getUserId() + (ok ? ", accepted" : ", refused"));
        ProtobufUtil.sendAck(AckOuterClass.Ack.newBuilder().setType(Common.MsgType.ACK).setDtsId(dtsId).setOk(ok).build(),
                socket.getOutputStream());
        if (!ok) {
            return null;
        }
        ConnectOuterClass.Connect connect = ProtobufUtil.recvConnect(socket.getInputStream());
        System.out.println("connect: dts id " + connect.getDtsId());

        long position = 0;
        for (int i = 0; i < changes.length; i++) {
            String[] columns = changes[i].split("\t");
            EventOuterClass.Event.RecordType recordType = EventOuterClass.Event.RecordType.valueOf(columns[0]);
            EventOuterClass.Event.Builder event = EventOuterClass.Event.newBuilder()
                    .setType(Common.MsgType.EVENT).setRecordType(recordType)
                    .setSequenceId(String.valueOf(i + 1)).setOffset(String.valueOf(i + 1))
                    .setPosition(String.valueOf(position))
                    .setTimestamp(String.valueOf(System.currentTimeMillis() / 1000))
                    .setDbName(columns[1]).setTblName(columns[2]).setDtsId(dtsId)
                    .setIsEnd(i == changes.length - 1);
            if (recordType == EventOuterClass.Event.RecordType.DDL) {
                event.setDdl(columns[3]);
            } else {
                for (int c = 3; c < columns.length; c++) {
                    String[] column = columns[c].split("=", 2);
                    event.addFields(FieldOuterClass.Field.newBuilder().setName(column[0]).setValue(column[1]));
                }
            }
            ProtobufUtil.sendEvent(event.build(), socket.getOutputStream());
            System.out.println("event " + (i + 1) + ": " + changes[i]);
            position += changes[i].getBytes(StandardCharsets.UTF_8).length + 1;
        }

        EndOuterClass.End end = ProtobufUtil.recvEnd(socket.getInputStream());
        System.out.println("end: dts id " + end.getDtsId() + ", offset " + end.getOffset() + ", position " + end.getPosition()
                + ", timestamp " + end.getTimestamp());
        return end;
    }
}
