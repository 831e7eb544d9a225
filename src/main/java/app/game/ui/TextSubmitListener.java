/*
 * Handles the commands of a text-entry form. OK with non-empty text sends the text through
 * Messenger as a type 2 message. After that, and for any other command, the display returns to the
 * full-screen game canvas.
 */
package app.game.ui;

import app.game.ui.main.GameCore;
import app.game.ui.main.GameMidlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Display;

public final class TextSubmitListener implements CommandListener {
    private final Command okCommand;
    private final TextField inputField;

    /**
     * The MenuScreen argument is not stored.
     */
    TextSubmitListener(final MenuScreen menuScreen, final Command okCommand, final TextField inputField) {
        this.okCommand = okCommand;
        this.inputField = inputField;
    }

    @Override
    public final void commandAction(final Command command, final Displayable displayable) {
        if (command == okCommand) {
            // An empty OK is ignored, so the form stays on screen until text is entered or another
            // command is used.
            if (inputField.getString().equals("")) {
                return;
            }
            Messenger.getInstance().send((byte) 2, inputField.getString());
        }
        GameCore.gameCanvas.setFullScreenMode(true);
        final Display display = Display.getDisplay(GameMidlet.midlet);

        display.setCurrent(GameCore.gameCanvas);
    }
}
