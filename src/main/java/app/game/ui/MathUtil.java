/*
 * Shared random numbers in [0, n) and an integer absolute value. abs(Integer.MIN_VALUE) stays
 * negative.
 */
package app.game.ui;

import java.util.Random;

final class MathUtil {
    private static final Random random = new Random();

    static int random(final int n) {
        return random.nextInt(n);
    }

    static int abs(final int n) {
        return n < 0 ? -n : n;
    }
}
