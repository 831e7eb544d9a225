package app.game.ui;

import javax.microedition.lcdui.Graphics;

/** A list entry or soft key: its text, and an action or the navigator's cmdX and cmdY. */
public class ListItem {
    public String text;
    public Runnable action;
    public int cmdX, cmdY;

    /**
     * cmdY defaults to 0.
     */
    public ListItem(final String text, final int cmdX) {
        this(text, cmdX, 0);
    }

    public ListItem(final String text, final int cmdX, final int cmdY) {
        this.text = text;
        this.cmdX = cmdX;
        this.cmdY = cmdY;
    }

    /**
     * Plain entries draw no icon; x, y is the top-left corner of the cell.
     */
    public void drawIcon(final Graphics g, final int x, final int y) {
    }

    /**
     * Plain entries add no lines.
     */
    public void describe() {
    }
}
