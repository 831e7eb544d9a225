package app.game.ui;

import javax.microedition.lcdui.Graphics;

import app.game.ui.main.GameCore;

/** A screen of the game: GameCore ticks and paints the current one. */
public abstract class BaseCanvas {
    /**
     * This is static, so one value serves every screen.
     */
    public static int fontHeight;
    protected ListItem softLeft, softCenter, softRight;
    protected boolean settled;
    protected int scale = 1;

    public abstract void tick();

    public abstract void paint(Graphics g);

    public abstract void handleAction(int softKey, int index);

    /**
     * By default, a command reaches handleAction with time as its index.
     */
    public void handleCommand(final int cmd, final int time) {
        handleAction(cmd, time);
    }

    /** Hands a pressed soft key's command to handleAction. */
    public final void tickBase() {
        // The bar is pointed at this screen's keys every tick, so the screen ticked last owns
        // them.
        GameCore.softKeys.setCommands(softLeft, softCenter, softRight);
        final ListItem pressed = GameCore.softKeys.pressed();
        if (pressed != null) {
            // cmdY is dropped here; only the key's cmdX reaches the screen, with an index of 0.
            handleAction(pressed.cmdX, 0);
        }
    }

    final void drawSoftKeys(final Graphics g) {
        GameCore.softKeys.clearBackground(g);
        GameCore.softKeys.drawSoftKeys(g, softLeft, softCenter, softRight);
    }
}
