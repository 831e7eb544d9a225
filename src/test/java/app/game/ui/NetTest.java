/*
 * Tests networking against the port Emu wrote into the game's server setting. A local ServerSocket
 * plays the server, reading each packet as a type byte and then writeUTF text, and replying. Other
 * tests cover the error shown when nothing listens and the single error after a connect that hangs
 * past ConnectWatcher.timeout. Each test first closes Messenger's client and waits 100 ms.
 */
package app.game.ui;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.SocketChannel;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextField;

import org.junit.Before;
import org.junit.Test;

import app.game.ui.main.GameCore;

public class NetTest {
    @Before
    public void start() throws Exception {
        Emu.start();
        Messenger.getInstance().client.close();
        Thread.sleep(100);
    }

    @Test
    public void connectThenChatComesBack() throws Exception {
        // The server must be bound before Connect is chosen, or the attempt is refused as in
        // noServerShowsTheError.
        try (ServerSocket server = new ServerSocket(Emu.port)) {
            Emu.press(2); // the menu's Connect entry
            Emu.press(2);
            Emu.press(-7);
            try (Socket s = server.accept()) {
                final DataInputStream in = new DataInputStream(s.getInputStream());
                // The first packet after connecting is type -27 with empty text.
                assertEquals(-27, in.readByte());
                assertEquals("", in.readUTF());
                final Command ok = new Command("OK", Command.OK, 1);
                final TextField field = new TextField("", "", 20, TextField.ANY);
                // The listener is built with null as its first argument, and commandAction is
                // called directly with the OK command.
                final TextSubmitListener listener = new TextSubmitListener(null, ok, field);
                listener.commandAction(ok, null); // empty: nothing is sent
                field.setString("hi");
                listener.commandAction(ok, null);
                // Reading hi as the next packet shows the empty submit sent nothing.
                assertEquals(2, in.readByte());
                assertEquals("hi", in.readUTF());
                final DataOutputStream out = new DataOutputStream(s.getOutputStream());
                // A chat packet of type 2 from the server must make the game open a dialog.
                out.writeByte(2);
                out.writeUTF("back");
                Emu.until(() -> GameCore.activeDialog != null);
            }
        }
    }

    @Test
    public void noServerShowsTheError() throws Exception {
        Messenger.getInstance().connect();
        Emu.until(() -> GameCore.activeDialog != null);
        assertFalse(Messenger.getInstance().client.active);
    }

    @Test
    public void aHangingConnectIsEndedWithOneError() throws Exception {
        // A 500 ms limit lets the watcher fire well within the 5 seconds that Emu.until waits.
        ConnectWatcher.timeout = 500;
        // accept is never called, so connections only queue against the backlog of 1.
        try (ServerSocket server = new ServerSocket(Emu.port, 1)) {
            for (int i = 0; i < 3; ++i) { // a full backlog leaves the next connect hanging
                final SocketChannel c = SocketChannel.open();
                c.configureBlocking(false);
                c.connect(new InetSocketAddress("localhost", Emu.port));
            }
            Messenger.getInstance().connect();
            Emu.until(() -> GameCore.activeDialog != null);
            // Back dismisses the timeout error while the server is still open.
            Emu.press(-6);
        }
        Thread.sleep(1500); // the attempt fails now that the port is closed
        // When the hanging attempt finally fails, no second error dialog may appear.
        assertNull(GameCore.activeDialog);
    }
}
