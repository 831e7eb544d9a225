package app.game.ui;

/**
 * List row height in pixels.
 */
public final class Metrics {
    public static int rowHeight;
}
