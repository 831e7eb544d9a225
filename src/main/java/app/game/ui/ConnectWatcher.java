package app.game.ui;

import app.game.ui.main.GameCore;

/** Ends a connect attempt still hanging after the timeout, and says so once. */
final class ConnectWatcher implements Runnable {
    /**
     * The timeout is in milliseconds and is read when a watcher starts its wait.
     */
    static int timeout = 10000;
    private final ConnectTask task;

    ConnectWatcher(final ConnectTask task) {
        this.task = task;
    }

    public void run() {
        try {
            // An interrupt ends the wait early, and the check below still runs.
            Thread.sleep(timeout);
        } catch (InterruptedException e) {
        }
        // A client still connecting after the wait counts as a failed attempt.
        if (task.owner.connecting) {
            // aborted is static, so it applies to every client.
            NetClient.aborted = true;
            task.owner.close();
            GameCore.showMessage(Strings.connectError);
        }
    }
}
