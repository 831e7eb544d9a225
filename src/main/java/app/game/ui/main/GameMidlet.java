package app.game.ui.main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/** The class the host starts: shows the game's canvas and sets GameCore going. */
public final class GameMidlet extends MIDlet {
    public static GameMidlet midlet;

    protected void startApp() {
        // startApp runs again after a pause; returning here keeps a single canvas and loop thread.
        if (midlet != null) {
            return;
        }
        midlet = this;
        final GameCanvas canvas = new GameCanvas();
        GameCore.start(canvas);
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(final boolean unconditional) {
        // Clearing this ends the loop in GameCore.run.
        midlet = null;
    }
}
