/*
 * Holds one socket session: the connection, its streams, a send queue, and flags shared between
 * threads. run reads packets until the client goes inactive or a read fails, passing each packet
 * to the listener. NetWorker drains the queue through next. close clears both flags, wakes a
 * worker waiting in next so it returns null, and closes the streams and the connection, ignoring
 * errors.
 */
package app.game.ui;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import javax.microedition.io.SocketConnection;

/** The connection to the game's server; as a Runnable it is the receiver, handing packets to the listener. */
final class NetClient implements Runnable {
    /**
     * This flag is static, so every client shares it.
     */
    static boolean aborted;
    boolean connecting, active;
    DataInputStream input;
    DataOutputStream output;
    Thread worker;
    /**
     * Both the receiver and the worker stamp this after each packet.
     */
    long lastActivity;
    NetListener listener;
    private SocketConnection connection;
    private final Vector queue = new Vector();

    static void setConnection(final NetClient client, final SocketConnection connection) {
        client.connection = connection;
    }

    static SocketConnection getConnection(final NetClient client) {
        return client.connection;
    }

    static void setOutput(final NetClient client, final DataOutputStream output) {
        client.output = output;
    }

    static Runnable getReceiver(final NetClient client) {
        return client;
    }

    /** Queues the packet for the worker. */
    static void send(final NetClient client, final Packet packet) {
        // notify wakes a worker blocked in next. send, next and close all lock the same queue.
        synchronized (client.queue) {
            client.queue.addElement(packet);
            client.queue.notify();
        }
    }

    /** The next packet to send; null once the client is closed. */
    Packet next() throws InterruptedException {
        synchronized (queue) {
            // A loop, not a single wait, so any wake-up rechecks both active and the queue.
            while (active && queue.isEmpty()) {
                queue.wait();
            }
            if (!active) {
                return null;
            }
            final Packet p = (Packet) queue.firstElement();
            queue.removeElementAt(0);
            return p;
        }
    }

    public void run() {
        try {
            // Closing the input stream in close is what ends a read blocked here.
            while (active) {
                final Packet p = Packet.read(input);
                lastActivity = System.currentTimeMillis();
                listener.received(p);
            }
        } catch (Exception e) {
            // End of stream or a malformed packet closes the whole session.
            close();
        }
    }

    void close() {
        // The flags are cleared before the notify, so a woken worker sees the client inactive and
        // returns null.
        connecting = active = false;
        synchronized (queue) {
            queue.notify();
        }
        try {
            if (input != null) {
                input.close();
            }
            if (output != null) {
                output.close();
            }
            if (connection != null) {
                connection.close();
            }
        } catch (Exception e) {
        }
    }
}
