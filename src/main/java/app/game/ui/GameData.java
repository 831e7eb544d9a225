/*
 * Loads /game.txt once, when the class is first initialized, and sorts its records into lists.
 * Each line is split on '|' and its first field picks the list: resource rows go to Catalog, card,
 * building, spell and item rows to their vectors, and hunter and drop rows stay raw for Level to
 * parse. Level creates the per-zone totals and counters. credit adds to a total, and refresh
 * copies the totals into the counters. slots builds a page's buttons from the loaded lists.
 */
package app.game.ui;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Vector;

/** The data the game loads from /game.txt, the hunt's totals by zone, and the slot buttons of each page. */
public final class GameData {
    public static Vector[] resourceLists;
    public static final Vector primaryItems = new Vector();
    static final Vector buildings = new Vector(), cards = new Vector(), items = new Vector(), level = new Vector();
    static int[] totals;
    static CounterIcon[] counters;

    static {
        // The whole file is split on newlines. A trailing newline gives a final empty line, whose
        // empty first field matches no kind and is skipped.
        final String[] lines = split(read("/game.txt"), '\n');
        final Vector entries = new Vector();
        for (int i = 0; i < lines.length; ++i) {
            // trim removes a carriage return left by CRLF line ends before the fields are split.
            final String[] f = split(lines[i].trim(), '|');
            if (f[0].equals("res")) {
                entries.addElement(new CardInfo(f));
            } else if (f[0].equals("card")) {
                cards.addElement(new CardInfo(f));
            } else if (f[0].equals("bld")) {
                buildings.addElement(new Building(f));
            } else if (f[0].equals("spell")) {
                primaryItems.addElement(new Item(f));
            } else if (f[0].equals("item")) {
                items.addElement(new Item(f));
            } else if (f[0].equals("hunter") || f[0].equals("drop")) {
                level.addElement(f);
            }
        }
        // Catalog.entries is filled only here, so Catalog lookups depend on GameData having been
        // initialized.
        Catalog.entries = new CardInfo[entries.size()];
        entries.copyInto(Catalog.entries);
    }

    private static String read(final String name) {
        try {
            // A missing resource makes in null. That NullPointerException and any read error are
            // rethrown as a RuntimeException that names the resource.
            final InputStream in = GameData.class.getResourceAsStream(name);
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int b; (b = in.read()) >= 0;) {
                out.write(b);
            }
            in.close();
            // Decoding happens only after every byte is read, so multi-byte UTF-8 characters are
            // never cut apart.
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(name + ": " + e);
        }
    }

    /**
     * Splits at every c and keeps empty parts. 'a||b' on '|' gives ['a', '', 'b'], and text
     * without c gives one part.
     */
    static String[] split(final String s, final char c) {
        final Vector parts = new Vector();
        int from = 0;
        for (int at; (at = s.indexOf(c, from)) >= 0; from = at + 1) {
            parts.addElement(s.substring(from, at));
        }
        parts.addElement(s.substring(from));
        final String[] out = new String[parts.size()];
        parts.copyInto(out);
        return out;
    }

    public static Vector getCardList() {
        return cards;
    }

    /** Brings the counters up to the credited totals. */
    public static void refresh() {
        // Needs Level's constructor to have created counters and totals first. It gives both
        // arrays ZONES entries.
        for (int i = 0; i < counters.length; ++i) {
            counters[i].value = totals[i];
        }
    }

    /**
     * zone indexes totals directly, so it must lie in 0 to ZONES-1.
     */
    public static void credit(final int value, final int zone) {
        totals[zone] += value;
    }

    /** The slot buttons of page 1 (shop), 2 (cards) or 3 (items). */
    Vector slots(final int page) {
        final Vector v = new Vector();
        if (page == 1) {
            for (int i = 0; i < Catalog.entries.length; ++i) {
                v.addElement(new ResourceSlotButton(this, Catalog.entries[i].name, 0, i, Catalog.entries[i], i));
            }
            for (int i = 0; i < buildings.size(); ++i) {
                final Building b = (Building) buildings.elementAt(i);
                // Building buttons are numbered on after the resource buttons, using v.size().
                // Their last argument is the index within buildings. With 3 resources, two
                // buildings get positions 3 and 4 and indices 0 and 1.
                v.addElement(new BuildingSlotButton(this, b.name, 0, v.size(), b, i));
            }
        } else if (page == 2) {
            for (int i = 0; i < cards.size(); ++i) {
                v.addElement(new CardSlotButton(this, ((CardInfo) cards.elementAt(i)).name, 0, i, i));
            }
        } else {
            for (int i = 0; i < primaryItems.size(); ++i) {
                final Item spell = (Item) primaryItems.elementAt(i);
                v.addElement(new SpellSlotButton(this, spell.name, 0, i, spell, i));
            }
            for (int i = 0; i < items.size(); ++i) {
                final Item item = (Item) items.elementAt(i);
                // item.card picks this item's CardInfo from cards, so it must be a valid index
                // into cards.
                v.addElement(new ItemSlotButton(this, item.name, 0, v.size(), item, i,
                        (CardInfo) cards.elementAt(item.card)));
            }
        }
        return v;
    }
}
