package app.game.ui;

import javax.microedition.lcdui.Image;

/**
 * status starts at -1, and ImageCache sets it to 0 when it attaches an image.
 */
final class ImageEntry {
    int status = -1;
    Image image;
}
