package app.game.ui.javak.microedition.lcdui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import app.game.ui.main.GameCore;

/** The game's canvas: hands paint, keys and pointer to GameCore. */
public final class Kalvaz extends Canvas {
    public Kalvaz() {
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
