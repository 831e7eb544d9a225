/*
 * Forwards the MIDP canvas callbacks to GameCore's static handlers: painting, key presses, and
 * pointer press, drag and release coded as types 0, 1 and 2.
 */
package app.game.ui.main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/** The game's canvas: hands paint, keys and pointer to GameCore. */
public final class GameCanvas extends Canvas {
    public GameCanvas() {
        // Full-screen mode gives the canvas the whole display, including the bottom strip where
        // GameCore.pointer turns taps into soft keys.
        setFullScreenMode(true);
    }

    protected void paint(final Graphics g) {
        GameCore.paint(g);
    }

    protected void keyPressed(final int keyCode) {
        GameCore.keyPressed(keyCode);
    }

    protected void pointerPressed(final int x, final int y) {
        GameCore.pointer(0, x, y);
    }

    protected void pointerDragged(final int x, final int y) {
        GameCore.pointer(1, x, y);
    }

    protected void pointerReleased(final int x, final int y) {
        GameCore.pointer(2, x, y);
    }
}
