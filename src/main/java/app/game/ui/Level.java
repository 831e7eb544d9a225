/*
 * Runs the hunt on a 150-pixel square field split into three vertical zones. The field is centred
 * horizontally and placed 40 pixels from the top. The constructor clears the shared unit and
 * object lists and gives GameData fresh per-zone totals and counters and per-kind resource lists.
 * It then builds hunters and drops from the raw rows GameData loaded. Each tick takes every hunter
 * through updateActive, seekTarget when needed, update and applyLimits, then refreshes the
 * counters. Positions are relative to the field, and paint adds the left and top offsets.
 */
package app.game.ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import app.game.ui.main.GameCore;

/** The hunt: hunters and resources from the data file on a field of three zones. */
public final class Level extends BaseCanvas {
    /**
     * ZONE_WIDTH comes to 150 / 3 = 50.
     */
    static final int SIZE = 150, ZONES = 3, ZONE_WIDTH = SIZE / ZONES;
    private static final int[] colours = {0xFF5050, 0x50A0FF, 0xF0F040};
    static final Vector units = new Vector(), objects = new Vector();
    /**
     * Centres the field: a 176-pixel screen gives left = (176-150)/2 = 13.
     */
    private final int left = (GameCore.GScrW - SIZE) / 2, top = 40;

    Level() {
        units.removeAllElements();
        objects.removeAllElements();
        // There is one resource list per colour, so a drop's kind must be 0, 1 or 2. A hunter's
        // kind indexes colours the same way in paint.
        GameData.resourceLists = new Vector[colours.length];
        GameData.totals = new int[ZONES];
        GameData.counters = new CounterIcon[ZONES];
        for (int i = 0; i < colours.length; ++i) {
            GameData.resourceLists[i] = new Vector();
        }
        for (int i = 0; i < ZONES; ++i) {
            // Each counter sits over the centre of its zone, 16 pixels above the field. Zone 1's
            // counter is at x left+75.
            GameData.counters[i] = new CounterIcon(left + i * ZONE_WIDTH + ZONE_WIDTH / 2, top - 16, 0, i);
        }
        for (int i = 0; i < GameData.level.size(); ++i) {
            final String[] f = (String[]) GameData.level.elementAt(i);
            // Every row has kind, x and y in fields 1, 3 and 4. Field 2 is the hunter's zone or
            // the drop's value.
            final int kind = Integer.parseInt(f[1]), x = Integer.parseInt(f[3]), y = Integer.parseInt(f[4]);
            if (f[0].equals("hunter")) {
                // hunter|kind|home zone|x|y
                final Hunter h = new Hunter(i, kind, 0, (byte) 0);
                // kind and zone are set before initialize runs.
                h.kind = (byte) kind;
                h.zone = Integer.parseInt(f[2]);
                h.posX = x;
                h.posY = y;
                h.initialize();
                units.addElement(h);
            } else {
                // drop|kind|value|x|y
                final Resource r = new Resource();
                r.value = Integer.parseInt(f[2]);
                r.posX = x;
                r.posY = y;
                // A drop goes both into its kind's list, so paint can colour it, and into objects.
                GameData.resourceLists[kind].addElement(r);
                objects.addElement(r);
            }
        }
        softLeft = new ListItem(Strings.back, 0);
    }

    static boolean isInBounds(final int x, final int y) {
        return x >= 0 && y >= 0 && x < SIZE && y < SIZE;
    }

    public void tick() {
        for (int i = 0; i < units.size(); ++i) {
            final Hunter h = (Hunter) units.elementAt(i);
            // Arrival is measured before the hunter moves this tick.
            final boolean arrived = h.target != null && h.posX == h.target.x && h.posY == h.target.y;
            h.updateActive();
            // A walking hunter keeps its target until it gets there.
            if (!h.seeking || h.mode != 2 || arrived) {
                h.seekTarget();
            }
            h.update();
            h.applyLimits();
        }
        // Runs after every hunter has moved, so the counters show this tick's totals.
        GameData.refresh();
        tickBase();
    }

    /** Back asks first. */
    public void handleAction(final int softKey, final int index) {
        // The Yes and No entries carry cmdX -2 and -1 for the box to act on.
        final MessageBox box = new MessageBox();
        box.show(Strings.confirm, new ListItem(Strings.yes, -2), new ListItem(Strings.no, -1), null);
        box.display();
    }

    public void paint(final Graphics g) {
        g.setColor(0xA0C8A0);
        g.fillRect(0, 0, GameCore.GScrW, GameCore.GScrH);
        for (int i = 0; i < ZONES; ++i) {
            g.setColor(0x608060);
            // drawRect spans width+1 pixels, so ZONE_WIDTH-1 makes each outline exactly 50 pixels
            // wide and keeps neighbouring zones from overlapping.
            g.drawRect(left + i * ZONE_WIDTH, top, ZONE_WIDTH - 1, SIZE - 1);
            GameData.counters[i].draw(g);
        }
        for (int k = 0; k < colours.length; ++k) {
            g.setColor(colours[k]);
            for (int i = 0; i < GameData.resourceLists[k].size(); ++i) {
                final Resource r = (Resource) GameData.resourceLists[k].elementAt(i);
                // A 5 by 5 square centred on the drop.
                g.fillRect(left + r.posX - 2, top + r.posY - 2, 5, 5);
            }
        }
        for (int i = 0; i < units.size(); ++i) {
            final Hunter h = (Hunter) units.elementAt(i);
            g.setColor(colours[h.kind]);
            // A disc 9 pixels across, centred on the hunter.
            g.fillArc(left + h.posX - 4, top + h.posY - 4, 9, 9, 0, 360);
        }
        drawSoftKeys(g);
    }
}
