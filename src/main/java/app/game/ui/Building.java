package app.game.ui;

/** Record fields: icon, name, count, least and most effect, description. */
final class Building {
    final int icon, count;
    final String name, description;
    /**
     * [0] is the least effect and [1] the most.
     */
    final int[] effectRange = new int[2];

    /**
     * f[0] is the record tag. A non-numeric field throws NumberFormatException.
     */
    Building(final String[] f) {
        icon = Integer.parseInt(f[1]);
        name = f[2];
        count = Integer.parseInt(f[3]);
        effectRange[0] = Integer.parseInt(f[4]);
        effectRange[1] = Integer.parseInt(f[5]);
        description = f[6];
    }
}
