/*
 * Drives the menu through the emulator with keys and taps and checks the resulting screen or
 * dialog. It covers list movement and wrapping, the Back and Menu soft keys, tapping a row,
 * closing a message box, the leave-hunt question and the spacing of repeated ActionHost runs.
 * Emu.start calls navigator.goBack before each test so tests begin alike.
 */
package app.game.ui;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

import app.game.ui.main.GameCore;
import app.game.ui.main.GameMidlet;

public class MenuTest {
    @Before
    public void start() throws Exception {
        Emu.start();
    }

    @Test
    public void startShowsTheMenuAndPaints() {
        assertNotNull(GameMidlet.midlet);
        assertTrue(GameCore.currentScreen instanceof MenuScreen);
        GameCore.paint(Image.createImage(GameCore.GScrW, GameCore.GScrH).getGraphics());
    }

    @Test
    public void keysMoveAndWrapAndSelectRunsTheEntry() throws Exception {
        // Two moves down, then -7 (Select), open an entry whose InfoPanel is in detail mode.
        Emu.press(8);
        Emu.press(8);
        Emu.press(-7);
        assertTrue(GameCore.currentScreen instanceof InfoPanel && InfoPanel.detailMode);
        // Returns to the menu before the upward moves.
        Emu.start();
        Emu.press(2); // wraps to the last entry
        Emu.press(2);
        Emu.press(2);
        Emu.press(-7);
        assertTrue(GameCore.currentScreen instanceof Level);
    }

    @Test
    public void backClosesTheListWithoutSelecting() throws Exception {
        // -6 is the left soft key (Back) and -7 the right one (Menu or Select).
        Emu.press(-6);
        assertTrue(GameCore.currentScreen instanceof MenuScreen);
        Emu.press(-7); // Menu opens the list again
        Emu.press(-7);
        assertTrue(GameCore.currentScreen instanceof InfoPanel);
    }

    @Test
    public void tapSelectsTheRowUnderIt() throws Exception {
        // The list of five rows plus 4 pixels ends 12 pixels above the screen bottom. The tap
        // lands mid-way in the second row; with 20-pixel rows on a 320-high screen, the top is 204
        // and the tap is at 235. The first argument, 20, is the tap's x.
        final int top = GameCore.GScrH - (Metrics.rowHeight * 5 + 4) - 12;
        Emu.press(20, top + 1 + Metrics.rowHeight * 3 / 2);
        Emu.until(() -> GameCore.currentScreen instanceof InfoPanel);
        // The tapped row's panel begins with its name.
        assertEquals("Forester", InfoPanel.lines.elementAt(0));
    }

    @Test
    public void messageBoxOkCloses() throws Exception {
        GameCore.showMessage("Hello");
        assertTrue(GameCore.activeDialog instanceof MessageBox);
        // Back dismisses the box and clears activeDialog.
        Emu.press(-6);
        assertNull(GameCore.activeDialog);
    }

    @Test
    public void backInTheHuntAsksFirst() throws Exception {
        // Page 4 opens the hunt directly, without the menu.
        GameCore.navigator.go(4, 0);
        Emu.press(-6);
        assertTrue(GameCore.activeDialog instanceof MessageBox);
        Emu.press(5); // No
        assertNull(GameCore.activeDialog);
        assertTrue(GameCore.currentScreen instanceof Level);
        Emu.press(-6);
        Emu.press(-6); // Yes
        assertTrue(GameCore.currentScreen instanceof MenuScreen);
    }

    @Test
    public void throttledActionsStayFiftyMillisecondsApart() {
        final List<Long> times = new ArrayList<>();
        // Three back-to-back runs must land at least 45 ms apart each, which leaves 5 ms of timer
        // slack.
        final ActionHost host = new ActionHost(() -> times.add(System.nanoTime()));
        host.run();
        host.run();
        host.run();
        assertTrue(times.get(1) - times.get(0) >= 45_000_000L && times.get(2) - times.get(1) >= 45_000_000L);
    }
}
