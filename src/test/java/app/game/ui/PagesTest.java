/*
 * Opens the shop, cards and items pages through the navigator and moves right with key 6 a given
 * number of times. It then paints and compares InfoPanel's lines with the expected text.
 */
package app.game.ui;

import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import app.game.ui.main.GameCore;

public class PagesTest {
    @Before
    public void start() throws Exception {
        Emu.start();
    }

    private static String open(final int page, final int moves) throws Exception {
        GameCore.navigator.go(page, 0);
        for (int i = 0; i < moves; ++i) {
            Emu.press(6);
        }
        // Paints once before reading lines, since the checks rely on the panel after a paint.
        GameCore.paint(Image.createImage(GameCore.GScrW, GameCore.GScrH).getGraphics());
        // Vector.toString yields the bracketed, comma-separated form the assertions spell out.
        return InfoPanel.lines.toString();
    }

    @Test
    public void shop() throws Exception {
        assertEquals("[Iron, Amount: 3, Worth: 75 gold, " + Strings.hint + "]", open(1, 2));
        assertEquals("[Sawmill(2 owned), Effect: 3-6, Turns logs into planks for the village., " + Strings.hint + "]",
                open(1, 4));
    }

    @Test
    public void cards() throws Exception {
        assertEquals("[Mason, Amount: 2]", open(2, 1));
    }

    @Test
    public void items() throws Exception {
        assertEquals("[Frost, Effect: 4-9]", open(3, 1));
        assertEquals("[Hammer, Amount: 1, " + Strings.hint + "]", open(3, 3));
    }
}
