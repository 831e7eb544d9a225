package app.game.ui;

import java.util.Vector;

/** Records the ids of the classes whose statics the game has set up. */
final class Static {
    static final Vector classes = new Vector();

    /**
     * Duplicates are kept; each call adds another entry.
     */
    static void regClass(final int id) {
        classes.addElement(new Integer(id));
    }
}
