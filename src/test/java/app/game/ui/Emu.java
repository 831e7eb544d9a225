package app.game.ui;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

import app.game.ui.main.GameCore;
import app.game.ui.main.GameMidlet;

/** Starts the MIDlet once, headless and sharing its classes; its server setting names a free local port. */
final class Emu {
    static int port;

    static synchronized void start() throws Exception {
        if (GameMidlet.midlet == null) {
            // Port 0 picks a free port, and the socket closes at once, so nothing listens there
            // until a test binds it.
            try (ServerSocket s = new ServerSocket(0)) {
                port = s.getLocalPort();
            }
            final File jad = File.createTempFile("game", ".jad");
            Files.write(jad.toPath(), ("Game-Server: socket://localhost:" + port + "\n").getBytes());
            // The system class loader lets the MIDlet and the tests share the same statics, such
            // as GameCore.
            Headless.main(new String[] {"--appclassloader", "system", "--resizableDevice", "240", "320",
                    "app.game.ui.main.GameMidlet", "--propertiesjad", jad.getPath()});
            until(() -> GameCore.currentScreen != null);
        }
        // Under GameCore's lock so goBack cannot interleave with a tick.
        synchronized (GameCore.class) {
            GameCore.navigator.goBack();
        }
        Thread.sleep(100); // a tick lays the list out
    }

    /** A key, or a tap (pointer press and release) at x, y when y is given; then a few ticks. */
    static void press(final int key, final int... y) throws InterruptedException {
        synchronized (GameCore.class) {
            if (y.length == 0) {
                GameCore.keyPressed(key);
            } else {
                GameCore.pointer(0, key, y[0]);
                GameCore.pointer(2, key, y[0]);
            }
        }
        // 250 ms is about five ticks of 50 ms.
        Thread.sleep(250);
    }

    static void until(final BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times at 50 ms, about five seconds, then asserts.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); ++i) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }
}
