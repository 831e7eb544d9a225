/*
 * Builds the main menu's entries once. There are four navigation entries with cmdX 1 to 4, and two
 * entries, connect and chat, that run actions through ActionHost. open loads the entries into the
 * pop-up list. While the list is active it gets each tick and paint; otherwise the soft keys do,
 * and any soft-key command reopens the list. chat replaces the display with a text form and gives
 * its listener the OK command and the field.
 */
package app.game.ui;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

import app.game.ui.main.GameCore;
import app.game.ui.main.GameMidlet;

/** The main menu: a pop-up ScrollableList whose entries open each part of the game. */
public final class MenuScreen extends BaseCanvas {
    private final ScrollableList list = new ScrollableList();
    private final Vector entries = new Vector();

    MenuScreen() {
        // These cmdX values match the pages Controller.go opens: 1 shop, 2 cards, 3 items, 4 hunt.
        entries.addElement(new ListItem(Strings.shop, 1));
        entries.addElement(new ListItem(Strings.cards, 2));
        entries.addElement(new ListItem(Strings.items, 3));
        entries.addElement(new ListItem(Strings.hunt, 4));
        addAction(Strings.connect, new Action() {
            public void perform() {
                Messenger.getInstance().connect();
            }
        });
        addAction(Strings.chat, new Action() {
            public void perform() {
                chat();
            }
        });
        softRight = new ListItem(Strings.menu, 0);
    }

    private void addAction(final String text, final Action action) {
        // Action entries carry cmdX 0; their work is in the action field.
        final ListItem entry = new ListItem(text, 0);
        entry.action = new ActionHost(action);
        entries.addElement(entry);
    }

    void open() {
        list.setItems(entries, 0);
    }

    /** Shows a text box whose OK sends the text as chat. */
    void chat() {
        final Form form = new Form(Strings.chat);
        final TextField field = new TextField(Strings.chat, "", 100, TextField.ANY);
        final Command ok = new Command(Strings.ok, Command.OK, 1);
        form.append(field);
        form.addCommand(ok);
        form.addCommand(new Command(Strings.cancel, Command.CANCEL, 1));
        form.setCommandListener(new TextSubmitListener(this, ok, field));
        Display.getDisplay(GameMidlet.midlet).setCurrent(form);
    }

    /**
     * In any tick, either the list or the soft keys take input, never both.
     */
    public void tick() {
        if (list.active) {
            list.tick();
            list.updateScroll();
        } else {
            tickBase();
        }
    }

    /**
     * Any soft-key command reopens the list; the only soft key set here is Menu.
     */
    public void handleAction(final int softKey, final int index) {
        open();
    }

    public void paint(final Graphics g) {
        g.setColor(0xB8C8E0);
        g.fillRect(0, 0, GameCore.GScrW, GameCore.GScrH);
        GameCore.largeFont.drawString(g, Strings.title, GameCore.GScrX, 10, 2);
        if (list.active) {
            list.paint(g);
        } else {
            drawSoftKeys(g);
        }
    }
}
