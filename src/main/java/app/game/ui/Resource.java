/*
 * A map object with a value, built from drop rows.
 */
package app.game.ui;

final class Resource extends MapObject {
    int value;
}
