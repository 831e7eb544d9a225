/*
 * Keeps a single NetClient. connect starts a ConnectTask thread only while the client is inactive,
 * and send queues a packet for the worker. Received packets of type 2 are shown as messages; other
 * types are dropped.
 */
package app.game.ui;

import app.game.ui.main.GameCore;
import app.game.ui.main.GameMidlet;

/** Connects to the server that the MIDlet property Game-Server names, sends chat and shows what comes back. */
final class Messenger implements NetListener {
    private static Messenger instance;
    final NetClient client = new NetClient();

    static Messenger getInstance() {
        if (instance == null) {
            instance = new Messenger();
        }
        return instance;
    }

    void connect() {
        // Calls to connect while a session is active do nothing.
        if (!client.active) {
            client.listener = this;
            new Thread(new ConnectTask(client, GameMidlet.midlet.getAppProperty("Game-Server"))).start();
        }
    }

    void send(final byte type, final String text) {
        final Packet p = new Packet(type);
        p.text = text;
        NetClient.send(client, p);
    }

    public void received(final Packet packet) {
        if (packet.type == 2) {
            GameCore.showMessage(packet.text);
        }
    }
}
