package app.game.ui;

/**
 * Pixel size of one icon frame in the placeholder images.
 */
final class IconMetrics {
    static final int iconWidth = 16, iconHeight = 16;
}
