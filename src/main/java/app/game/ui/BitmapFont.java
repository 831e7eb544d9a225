/*
 * Wraps text to a width at word breaks and draws it with one device font, in black and
 * top-anchored.
 */
package app.game.ui;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** Draws text in its own colour, black; anchor 0 is left of x, 2 centred on x. */
public final class BitmapFont {
    private final Font font;

    public BitmapFont(final Font font) {
        this.font = font;
    }

    /**
     * Greedy wrap: each word joins the current line unless the joined text would exceed width,
     * which starts a new line. A word wider than width still gets a line of its own and is never
     * split. Example: if 'a b' fits but 'a b c' does not, 'a b c' gives ['a b', 'c'].
     */
    public String[] wrap(final String text, final int width) {
        final String[] words = GameData.split(text, ' ');
        final Vector lines = new Vector();
        // split always returns at least one part, so empty text yields one empty line rather than
        // none.
        String line = words[0];
        for (int i = 1; i < words.length; ++i) {
            if (font.stringWidth(line + " " + words[i]) > width) {
                lines.addElement(line);
                line = words[i];
            } else {
                line += " " + words[i];
            }
        }
        lines.addElement(line);
        final String[] out = new String[lines.size()];
        lines.copyInto(out);
        return out;
    }

    public int getHeight() {
        return font.getHeight();
    }

    public void drawString(final Graphics g, final String s, final int x, final int y, final int anchor) {
        g.setColor(0);
        g.setFont(font);
        g.drawString(s, x, y, Graphics.TOP | (anchor == 2 ? Graphics.HCENTER : Graphics.LEFT));
    }

    public void drawText(final Graphics g, final String s, final int x, final int y, final int anchor) {
        drawString(g, s, x, y, anchor);
    }
}
