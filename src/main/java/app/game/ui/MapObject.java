/*
 * A map position; Resource extends it.
 */
package app.game.ui;

class MapObject {
    int posX, posY;
}
