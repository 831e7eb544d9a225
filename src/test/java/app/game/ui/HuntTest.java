/*
 * Checks hunt behaviour in the running emulator: a full run of Level ticks until no objects
 * remain, how a hunter picks or drops a target, and collecting on update. Each test builds a new
 * Level and takes its first unit as the hunter, and drop places a resource in list 0 for setup.
 */
package app.game.ui;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import app.game.ui.main.GameCore;

public class HuntTest {
    private Hunter hunter;

    @Before
    public void start() throws Exception {
        Emu.start();
        new Level();
        hunter = (Hunter) Level.units.elementAt(0); // kind 0, home zone 0, at 25, 75
    }

    /**
     * Appends to resourceLists[0] only, so seekTarget and update see it there.
     */
    private static Resource drop(final int x, final int y, final int value) {
        final Resource r = new Resource();
        r.posX = x;
        r.posY = y;
        r.value = value;
        GameData.resourceLists[0].addElement(r);
        return r;
    }

    @Test
    public void huntersCollectEveryResourceAndTheCountersRise() {
        // Ticking and painting under the class lock keep the game loop's own tick from running at
        // the same time.
        synchronized (GameCore.class) {
            final Level level = new Level();
            // The 20000-tick cap makes a stuck hunt fail the assertions instead of looping
            // forever.
            for (int i = 0; i < 20000 && Level.objects.size() > 0; ++i) {
                level.tick();
            }
            level.paint(Image.createImage(GameCore.GScrW, GameCore.GScrH).getGraphics());
        }
        assertEquals(0, Level.objects.size());
        // The three totals together must reach 56 once every resource is gone.
        assertEquals(56, GameData.totals[0] + GameData.totals[1] + GameData.totals[2]);
        // Counter 2 must show the same value as total 2.
        assertEquals(GameData.totals[2], GameData.counters[2].value);
    }

    @Test
    public void seekTarget() {
        GameData.resourceLists[0].removeAllElements();
        hunter.mode = 2;
        hunter.seekTarget();
        assertEquals(0, hunter.mode); // not seeking, at home: idles
        drop(40, 30, 1);
        hunter.seeking = true;
        hunter.seekTarget();
        assertEquals(2, hunter.mode);
        assertEquals(40, hunter.target.x);
        assertEquals(30, hunter.target.y);
        hunter.seeking = false;
        hunter.zone = 1;
        hunter.posX = -1;
        hunter.seekTarget();
        assertEquals(0, hunter.mode); // away and out of bounds: idles
    }

    @Test
    public void updateCollectsWithinTwoAndCreditsTheZone() {
        GameData.resourceLists[0].removeAllElements();
        // Near, two steps from the hunter at 25, 75 on each axis, is collected; far, three steps
        // away in x, stays. Only near's 9 reaches totals[0].
        final Resource far = drop(28, 75, 4), near = drop(27, 77, 9);
        hunter.seeking = true;
        hunter.update();
        assertFalse(GameData.resourceLists[0].contains(near));
        assertTrue(GameData.resourceLists[0].contains(far));
        assertEquals(9, GameData.totals[0]);
        assertFalse(hunter.seeking);
        assertEquals(1, hunter.mode);
        hunter.updateActive(); // collecting is armed again at home
        assertTrue(hunter.seeking);
    }
}
