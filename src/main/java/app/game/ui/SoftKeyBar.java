/*
 * Holds the three soft keys that the current screen or dialog set, reports which one is pressed,
 * and draws the bar and its labels at the foot of the screen. setCommands behaves the same as
 * setSoftKeys. drawFrame behaves the same as drawBox, and clearBackground the same as drawOverlay.
 */
package app.game.ui;

import javax.microedition.lcdui.Graphics;

import app.game.ui.main.GameCore;

/** The soft-key bar at the foot of the screen, and the framed boxes drawn above it. */
public final class SoftKeyBar {
    private ListItem left, center, right;

    public void setSoftKeys(final ListItem l, final ListItem c, final ListItem r) {
        left = l;
        center = c;
        right = r;
    }

    public void setCommands(final ListItem l, final ListItem c, final ListItem r) {
        setSoftKeys(l, c, r);
    }

    /** The soft key pressed this tick; fire is the centre one. A key without a label has no command. */
    public ListItem pressed() {
        // Key -6 picks left, 5 centre and -7 right. If several are down, the first in that order
        // wins.
        final ListItem k = GameCore.isKeyDown(-6) ? left : GameCore.isKeyDown(5) ? center
                : GameCore.isKeyDown(-7) ? right : null;
        // An empty label counts as no key, so a blank soft key shows nothing and does nothing.
        return k == null || k.text.length() == 0 ? null : k;
    }

    public static int height() {
        // The bar is one pixel shorter than the shared font height: a 16-pixel font gives a
        // 15-pixel bar.
        return BaseCanvas.fontHeight - 1;
    }

    public void drawBox(final Graphics g, final int x, final int y, final int w, final int h) {
        g.setColor(0xE0E0E0);
        g.fillRect(x, y, w, h);
        g.setColor(0x404040);
        // drawRect covers w+1 by h+1 pixels, so w-1 and h-1 keep the outline inside the filled
        // area.
        g.drawRect(x, y, w - 1, h - 1);
    }

    public void drawFrame(final Graphics g, final int x, final int y, final int w, final int h) {
        drawBox(g, x, y, w, h);
    }

    public void drawOverlay(final Graphics g) {
        g.setColor(0x202020);
        g.fillRect(0, GameCore.GScrH - height(), GameCore.GScrW, height());
    }

    public void clearBackground(final Graphics g) {
        drawOverlay(g);
    }

    public void drawSoftKeys(final Graphics g, final ListItem l, final ListItem c, final ListItem r) {
        g.setColor(0xFFFFFF);
        g.setFont(GameCore.font);
        // Labels are bottom-anchored on the screen's bottom edge; GScrX gives the centre label's
        // x.
        final int y = GameCore.GScrH;
        // A null key draws no label.
        if (l != null) {
            g.drawString(l.text, 2, y, Graphics.BOTTOM | Graphics.LEFT);
        }
        if (c != null) {
            g.drawString(c.text, GameCore.GScrX, y, Graphics.BOTTOM | Graphics.HCENTER);
        }
        if (r != null) {
            g.drawString(r.text, GameCore.GScrW - 2, y, Graphics.BOTTOM | Graphics.RIGHT);
        }
    }
}
