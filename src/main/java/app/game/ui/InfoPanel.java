/*
 * Shows a page's slot buttons as a grid of square cells, with text lines below that the buttons
 * add through clear and addLine. Arrow keys or a pointer release move the selection, and each
 * change calls describe on every slot in order. Any soft-key command returns to the menu.
 * selectedIndex, detailMode and lines are static, so they are shared with the slot buttons; each
 * new panel resets the first two.
 */
package app.game.ui;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import app.game.ui.main.GameCore;

/** A page of slot buttons in a grid, and the lines that the selected slot's describe() writes. */
public final class InfoPanel extends BaseCanvas {
    static int cellSize = 32, selectedIndex;
    static boolean detailMode;
    static final Vector lines = new Vector();
    private final Vector slots;
    private final int columns;

    InfoPanel(final Vector slots, final boolean detail) {
        this.slots = slots;
        detailMode = detail;
        selectedIndex = 0;
        // Counts the columns that fit inside a 4-pixel margin on each side. A 176-pixel screen
        // gives (176-8)/32 = 5.
        columns = (GameCore.GScrW - 8) / cellSize;
        softLeft = new ListItem(Strings.back, 0);
        describeAll();
    }

    static void clear() {
        lines.removeAllElements();
    }

    static void addLine(final String s) {
        lines.addElement(s);
    }

    private void describeAll() {
        for (int i = 0; i < slots.size(); ++i) {
            ((ListItem) slots.elementAt(i)).describe();
        }
    }

    private int rows() {
        // Ceiling division: 11 slots in 5 columns gives (11+4)/5 = 3 rows.
        return (slots.size() + columns - 1) / columns;
    }

    public void tick() {
        // Key 4 steps back one, 6 forward one, 2 up a row and 8 down a row. Only the first held
        // key in that order counts. The index is linear, so stepping past a row's end lands on the
        // next row.
        int s = GameCore.isKeyDown(4) ? selectedIndex - 1 : GameCore.isKeyDown(6) ? selectedIndex + 1
                : GameCore.isKeyDown(2) ? selectedIndex - columns : GameCore.isKeyDown(8) ? selectedIndex + columns
                : selectedIndex;
        if (GameCore.pointerReleased && GameCore.isPointerIn(4, 4, columns * cellSize, rows() * cellSize)) {
            // Maps the release point to a cell. With 5 columns, a release at (70, 40) gives
            // (36/32)*5 + 66/32 = 5 + 2 = 7.
            s = (GameCore.pointerY - 4) / cellSize * columns + (GameCore.pointerX - 4) / cellSize;
        }
        // Targets out of range are ignored, including empty cells in a short last row. describe
        // runs only when the selection really changes.
        if (s != selectedIndex && s >= 0 && s < slots.size()) {
            selectedIndex = s;
            describeAll();
        }
        tickBase();
    }

    public void handleAction(final int softKey, final int index) {
        Controller.getInstance().goBack();
    }

    public void paint(final Graphics g) {
        g.setColor(0xB8C8E0);
        g.fillRect(0, 0, GameCore.GScrW, GameCore.GScrH);
        for (int i = 0; i < slots.size(); ++i) {
            final int x = 4 + i % columns * cellSize, y = 4 + i / columns * cellSize;
            g.setColor(i == selectedIndex ? 35217 : 0x8090B0);
            g.fillRect(x + 1, y + 1, cellSize - 2, cellSize - 2);
            ((ListItem) slots.elementAt(i)).drawIcon(g, x, y);
        }
        // Text starts 8 pixels below the bottom of the grid, which begins at y 4.
        int y = 12 + rows() * cellSize;
        for (int i = 0; i < lines.size(); ++i) {
            final String[] wrapped = GameCore.defaultFont.wrap((String) lines.elementAt(i), GameCore.GScrW - 8);
            // Each wrapped line moves y down by the shared fontHeight.
            for (int j = 0; j < wrapped.length; ++j, y += fontHeight) {
                GameCore.defaultFont.drawString(g, wrapped[j], 4, y, 0);
            }
        }
        drawSoftKeys(g);
    }
}
