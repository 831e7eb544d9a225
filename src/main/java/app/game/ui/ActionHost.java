package app.game.ui;

/** Runs a delegated action, as a list entry's action, through ThrottledAction. */
final class ActionHost implements Runnable {
    private final Action action;

    ActionHost(final Action delegate) {
        // Every run goes through the ThrottledAction wrapper and never straight to the delegate.
        this.action = new ThrottledAction(this, delegate);
    }

    public void run() {
        action.perform();
    }
}
