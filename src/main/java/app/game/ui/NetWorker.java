/*
 * Writes queued packets in order, stamping lastActivity after each one. It stops when next returns
 * null on close. A write error closes the client.
 */
package app.game.ui;

/** Sends the client's queued packets in order. */
final class NetWorker implements Runnable {
    private final NetClient client;

    NetWorker(final NetClient client) {
        this.client = client;
    }

    public void run() {
        try {
            for (Packet p; (p = client.next()) != null;) {
                p.write(client.output);
                client.lastActivity = System.currentTimeMillis();
            }
        } catch (Exception e) {
            client.close();
        }
    }
}
