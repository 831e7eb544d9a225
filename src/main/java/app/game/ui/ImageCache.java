package app.game.ui;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The game's images by id. The art is missing: each id gets a blank placeholder, one icon in size,
 * or for the counter icon sheets 870 and 871 eight frames tall.
 */
final class ImageCache {
    private static final Hashtable images = new Hashtable();

    /**
     * Created on first use and cached, so later calls for the same id return the same entry. This
     * is not synchronized.
     */
    static ImageEntry getImage(final int id) {
        final Integer key = new Integer(id);
        ImageEntry entry = (ImageEntry) images.get(key);
        if (entry == null) {
            entry = new ImageEntry();
            entry.image = Image.createImage(IconMetrics.iconWidth,
                    IconMetrics.iconHeight * (id == 870 || id == 871 ? 8 : 1));
            // status becomes 0 once an image is attached; ImageEntry starts at -1.
            entry.status = 0;
            images.put(key, entry);
        }
        return entry;
    }

    static void drawImage(final Graphics g, final int id, final int x, final int y, final int anchor) {
        g.drawImage(getImage(id).image, x, y, anchor);
    }
}
