/*
 * Runs a consumer from the command line. It sets the first entry of ControllerEndpoint.listDns to
 * args[0], connects on port args[1] for dts id args[2] and optional user id args[3], and registers
 * a listener that prints each message it is notified of. It then runs until the stream ends or 60
 * seconds pass.
 */
package com.pelritec.dts.example;

import com.pelritec.dts.consumer.ConsumerClient;
import com.pelritec.dts.consumer.ConsumerClientImpl;
import com.pelritec.dts.consumer.ConsumerListener;
import com.pelritec.dts.endpoints.ControllerEndpoint;
import com.pelritec.dts.model.message.data.DataMessage;

/**
 * Usage: ConsumerExample host port dtsId [userId]. Consumes the subscription and prints each
 * message until the stream ends.
 */
public class ConsumerExample {

    public static void main(String[] args) throws Exception {
        ControllerEndpoint.listDns.set(0, args[0]);
        ConsumerClient client = new ConsumerClientImpl(Integer.parseInt(args[1]));
        client.askForDtsId(args[2]);
        if (args.length > 3) {
            client.askForUserId(args[3]);
        }
        client.addConcurrentListener(new ConsumerListener() {
            @Override
            public void notify(DataMessage message) {
                System.out.print(message);
            }

            @Override
            public void noException(Exception e) {
                System.out.println("listener failed: " + e);
            }
        });
        client.start();
        // Joins the receiver thread for at most 60 s. The thread ends after the end record, once
        // the End is sent, or on a read error; stop() then closes the socket.
        client.waitForStop(60000);
        client.stop();
    }
}
