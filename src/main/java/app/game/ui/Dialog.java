package app.game.ui;

import javax.microedition.lcdui.Graphics;

import app.game.ui.main.GameCore;

/** A box over the current screen that takes the soft keys while it is open. */
public abstract class Dialog {
    protected ListItem firstItem, secondItem, thirdItem;

    /**
     * This dialog becomes the only active one, replacing any other, and puts its three items on
     * the soft keys.
     */
    public void display() {
        GameCore.activeDialog = this;
        GameCore.ui.setSoftKeys(firstItem, secondItem, thirdItem);
    }

    public abstract void paintMessage(Graphics g);

    /** cmd is the pressed soft key's cmdX. */
    public abstract void handleCommand(int cmd, int time);
}
