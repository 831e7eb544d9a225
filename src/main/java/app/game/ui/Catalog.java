package app.game.ui;

/** The catalog of resource types; each entry also draws its type's animation. */
final class Catalog {
    static CardInfo[] entries;

    /**
     * Linear search by type id, returning null if nothing matches. GameData's loader must have
     * filled entries first.
     */
    static CardInfo getEntry(final int typeId) {
        for (int i = 0; i < entries.length; ++i) {
            if (entries[i].typeId == typeId) {
                return entries[i];
            }
        }
        return null;
    }

    /**
     * Returns the same entry as getEntry.
     */
    static CardInfo getAnimation(final int typeId) {
        return getEntry(typeId);
    }
}
