/*
 * Holds the game's state in static fields and runs its loop on a thread of its own. start measures
 * the canvas, builds fonts and the soft-key bar, calls navigator.goBack and then launches run.
 * Each loop pass ticks the active dialog or the current screen, calls Resetter.reset, repaints,
 * and sleeps out the rest of a 50 ms frame. Key and pointer callbacks from the UI thread only
 * record input. They share the class lock with tick and paint, so input never arrives mid-tick,
 * and tests lock GameCore.class for the same reason.
 */
package app.game.ui.main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import app.game.ui.BaseCanvas;
import app.game.ui.BitmapFont;
import app.game.ui.Controller;
import app.game.ui.Dialog;
import app.game.ui.Layout;
import app.game.ui.ListItem;
import app.game.ui.MessageBox;
import app.game.ui.Metrics;
import app.game.ui.Resetter;
import app.game.ui.SoftKeyBar;
import app.game.ui.Strings;

/** The game's shared state and loop: ticks and paints the current screen and the active dialog. */
public final class GameCore implements Runnable {
    public static int GScrW, GScrH, GScrX, screenWidth, screenHeight;
    public static Font font;
    public static BitmapFont defaultFont, messageFont, largeFont, smallFont, textRenderer;
    public static int layoutMode, showGameOverOverlay, frameCount;
    public static boolean hideHighlight;
    // Input of the current tick: key is the keypad digit (2 up, 8 down, 4 left, 6 right, 5 fire) or a
    // soft key's code (-6 left, -7 right); pointer flags last one tick.
    public static int key, pointerX, pointerY, pressY;
    public static boolean pointerPressed, pointerDragged, pointerReleased;
    public static BaseCanvas currentScreen;
    public static Dialog activeDialog;
    public static Controller navigator;
    public static SoftKeyBar ui, softKeys;
    public static Canvas gameCanvas;

    static void start(final Canvas canvas) {
        gameCanvas = canvas;
        GScrW = screenWidth = canvas.getWidth();
        GScrH = screenHeight = canvas.getHeight();
        GScrX = GScrW / 2;
        font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        // One small-font renderer object sits behind four fields; only largeFont is a separate
        // renderer.
        defaultFont = messageFont = smallFont = textRenderer = new BitmapFont(font);
        largeFont = new BitmapFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE));
        BaseCanvas.fontHeight = Layout.fontHeight = font.getHeight();
        // Each row is the font height plus 6 pixels; MenuTest works out tap positions from this
        // value.
        Metrics.rowHeight = font.getHeight() + 6;
        ui = softKeys = new SoftKeyBar();
        navigator = Controller.getInstance();
        navigator.goBack();
        // The loop thread starts only after goBack, because tick calls currentScreen.tick with no
        // null check whenever no dialog is open.
        new Thread(new GameCore()).start();
    }

    public void run() {
        // The loop ends once destroyApp sets GameMidlet.midlet to null.
        while (GameMidlet.midlet != null) {
            final long start = System.currentTimeMillis();
            tick();
            gameCanvas.repaint();
            gameCanvas.serviceRepaints();
            try {
                // Sleeps for what is left of 50 ms, never less than 5: a pass taking 12 ms sleeps
                // 38 ms, one taking 60 ms sleeps 5 ms.
                Thread.sleep(Math.max(5, 50 - (System.currentTimeMillis() - start)));
            } catch (InterruptedException e) {
            }
        }
    }

    private static synchronized void tick() {
        ++frameCount;
        // While a dialog is open, the screen below is not ticked; only the item that ui.pressed
        // returns, if any, reaches the dialog as a command.
        if (activeDialog != null) {
            final ListItem pressed = ui.pressed();
            if (pressed != null) {
                activeDialog.handleCommand(pressed.cmdX, frameCount);
            }
        } else {
            currentScreen.tick();
        }
        // Runs after every tick, whether a dialog or a screen was ticked.
        Resetter.reset();
    }

    public static synchronized void paint(final Graphics g) {
        currentScreen.paint(g);
        // The dialog is painted after the screen so it draws on top.
        if (activeDialog != null) {
            activeDialog.paintMessage(g);
        }
    }

    public static synchronized void keyPressed(final int code) {
        // Digit codes 48 to 57 become 0 to 9. Codes -1 to -5 map to 2, 8, 4, 6 and 5, and any
        // other code, such as soft keys -6 and -7, passes through unchanged.
        key = code >= 48 && code <= 57 ? code - 48 : code == -1 ? 2 : code == -2 ? 8 : code == -3 ? 4
                : code == -4 ? 6 : code == -5 ? 5 : code;
    }

    /** type 0 press, 1 drag, 2 release; a tap on the soft-key bar is that soft key. */
    public static synchronized void pointer(final int type, final int x, final int y) {
        // Touches in the bottom strip never set the pointer fields; only a release there counts,
        // as a key. On a 240-wide screen, x 50 gives -6, x 200 gives -7 and x 120 gives 5.
        if (y >= GScrH - SoftKeyBar.height()) {
            if (type == 2) {
                key = x < GScrW / 3 ? -6 : x > GScrW * 2 / 3 ? -7 : 5;
            }
            return;
        }
        pointerX = x;
        pointerY = y;
        if (type == 0) {
            pointerPressed = true;
            // Keeps the press row so dragDelta can measure from it.
            pressY = y;
        } else if (type == 1) {
            pointerDragged = true;
        } else {
            pointerReleased = true;
        }
    }

    public static boolean isKeyDown(final int k) {
        return key == k;
    }

    public static int dragDelta() {
        // Positive when the pointer has moved up since the press: pressed at 200 and now at 150
        // gives 50.
        return pressY - pointerY;
    }

    public static boolean isPointerIn(final int x, final int y, final int w, final int h) {
        // Half-open bounds, so a point at x + w or y + h is outside.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    /** Puts translation and clip back to the whole screen. */
    public static void prepareGraphics(final Graphics g) {
        // Removing the current translation first makes the clip coordinates absolute.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, GScrW, GScrH);
    }

    public static void drawBackground(final Graphics g) {
        prepareGraphics(g);
    }

    public static synchronized void showMessage(final String text) {
        final MessageBox box = new MessageBox();
        box.show(text, new ListItem(Strings.ok, -1), null, null);
        box.display();
    }

    public static String formatNumber(final int n) {
        final String digits = String.valueOf(n);
        final StringBuffer out = new StringBuffer();
        for (int i = 0; i < digits.length(); ++i) {
            // Puts a comma before each digit that starts a group of three counted from the right,
            // but not straight after a minus sign: 1234567 gives 1,234,567 and -123456 gives
            // -123,456.
            if (i > 0 && (digits.length() - i) % 3 == 0 && digits.charAt(i - 1) != '-') {
                out.append(',');
            }
            out.append(digits.charAt(i));
        }
        return out.toString();
    }

    public static String formatRange(final int min, final int max, final boolean percent) {
        // For example, 3, 6, false gives 3-6, and 3, 6, true gives 3-6%.
        return min + "-" + max + (percent ? "%" : "");
    }
}
