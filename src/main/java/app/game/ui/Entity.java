/*
 * Holds an x, y position and a zone index as plain fields.
 */
package app.game.ui;

class Entity {
    int posX, posY, currentZone;
}
