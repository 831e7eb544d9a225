/*
 * Holds the game's fixed English texts for menus, soft keys, dialogs and info panels as shared
 * constants, which tests also compare against.
 */
package app.game.ui;

/** The game's texts. */
public final class Strings {
    /**
     * Some labels carry their own spacing, such as countLabel " owned" and goldSuffix " gold", so
     * they join straight onto a number.
     */
    public static final String ok = "OK", back = "Back", select = "Select", menu = "Menu", cancel = "Cancel", yes = "Yes", no = "No",
            title = "Main menu", confirm = "Leave the hunt?", connectError = "Cannot reach the server.",
            countLabel = " owned", effectLabel = "Effect: ", atLabel = "Amount: ", goldLabel = "Worth: ",
            goldSuffix = " gold", hint = "Keys 2 4 6 8 or tap to choose", shop = "Shop", cards = "Cards",
            items = "Items", hunt = "Hunt", connect = "Connect", chat = "Chat";
}
