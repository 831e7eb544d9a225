package app.game.ui;

import javax.microedition.lcdui.Graphics;

/** A spell or an item: record fields name, least and most effect, icon, and for an item its card's index. */
final class Item {
    final String name;
    final int minEffect, maxEffect, icon, card;

    /**
     * f[0] is the record tag; the sixth field is optional.
     */
    Item(final String[] f) {
        name = f[1];
        minEffect = Integer.parseInt(f[2]);
        maxEffect = Integer.parseInt(f[3]);
        icon = Integer.parseInt(f[4]);
        // -1 means no card; GameData.slots looks the card up for items only.
        card = f.length > 5 ? Integer.parseInt(f[5]) : -1;
    }

    /** The placeholder art has a single frame, so every frame draws the same image. */
    void draw(final Graphics g, final int x, final int y, final int frame, final int anchor) {
        ImageCache.drawImage(g, icon, x, y, anchor);
    }
}
