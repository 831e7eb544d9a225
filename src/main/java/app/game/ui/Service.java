package app.game.ui;

/** Keeps the actions it is triggered for at least the given milliseconds apart. */
final class Service {
    private static Service instance;
    private long last;

    static Service getInstance() {
        if (instance == null) {
            instance = new Service();
        }
        return instance;
    }

    /**
     * Synchronized, so callers queue up. For example, a 500 ms gap called 200 ms after the last
     * trigger sleeps 300 ms.
     */
    synchronized void trigger(final int gap) {
        final long wait = last + gap - System.currentTimeMillis();
        if (wait > 0) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
            }
        }
        // Taken after the sleep, so the next gap counts from now.
        last = System.currentTimeMillis();
    }
}
