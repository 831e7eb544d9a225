package app.game.ui;

import app.game.ui.main.GameCore;

/** Drops the key and pointer input not yet acted on. */
public final class Resetter {
    /**
     * Clears the key and all three pointer flags together.
     */
    public static void reset() {
        GameCore.key = 0;
        GameCore.pointerPressed = GameCore.pointerDragged = GameCore.pointerReleased = false;
    }
}
