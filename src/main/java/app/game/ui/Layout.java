/*
 * A shared scale factor, 1 by default, and a font height.
 */
package app.game.ui;

public final class Layout {
    public static int scale = 1, fontHeight;
}
