/*
 * A mutable pair of integer coordinates.
 */
package app.game.ui;

final class Point {
    int x, y;

    Point() {
    }

    Point(final int x, final int y) {
        this.x = x;
        this.y = y;
    }
}
