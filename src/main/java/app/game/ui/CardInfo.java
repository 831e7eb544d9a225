package app.game.ui;

import javax.microedition.lcdui.Graphics;

/** A catalog entry or a card: record fields type id, name, amount, prices (comma-separated), icon. */
final class CardInfo {
    final short typeId;
    final String name;
    final int amount, icon;
    final int[] prices;

    /**
     * f[0] is the record tag. A record needs at least six fields, or this throws
     * ArrayIndexOutOfBoundsException.
     */
    CardInfo(final String[] f) {
        typeId = Short.parseShort(f[1]);
        name = f[2];
        amount = Integer.parseInt(f[3]);
        // For example, "10,20,30" gives prices {10, 20, 30}. An empty field makes parseInt throw.
        final String[] p = GameData.split(f[4], ',');
        prices = new int[p.length];
        for (int i = 0; i < p.length; ++i) {
            prices[i] = Integer.parseInt(p[i]);
        }
        icon = Integer.parseInt(f[5]);
    }

    /** The placeholder art has a single frame, so every frame draws the same image. */
    void draw(final Graphics g, final int frame, final int x, final int y, final int anchor) {
        ImageCache.drawImage(g, icon, x, y, anchor);
    }
}
