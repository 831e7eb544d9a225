package app.game.ui;

import app.game.ui.main.GameCore;

/** The navigator: opens the pages that the menu names and goes back to the menu. */
public final class Controller {
    /**
     * Created lazily without locking; the menu and data live as long as this instance.
     */
    private static Controller instance;
    private final MenuScreen menu = new MenuScreen();
    private final GameData data = new GameData();

    public static Controller getInstance() {
        if (instance == null) {
            instance = new Controller();
        }
        return instance;
    }

    /** cmdX 1 shop, 2 cards, 3 items, 4 the hunt. */
    public void go(final int cmdX, final int cmdY) {
        // Any other cmdX leaves the current screen unchanged.
        if (cmdX == 4) {
            GameCore.currentScreen = new Level();
        } else if (cmdX >= 1 && cmdX <= 3) {
            // Only the items page, 3, opens in detail mode.
            GameCore.currentScreen = new InfoPanel(data.slots(cmdX), cmdX == 3);
        }
    }

    public void goBack() {
        // Any open dialog is dropped along with the page.
        GameCore.activeDialog = null;
        GameCore.currentScreen = menu;
        menu.open();
    }

    static String hintText() {
        return Strings.hint;
    }
}
