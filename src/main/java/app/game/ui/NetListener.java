/*
 * Receives each packet that a NetClient reads.
 */
package app.game.ui;

interface NetListener {
    void received(Packet packet);
}
