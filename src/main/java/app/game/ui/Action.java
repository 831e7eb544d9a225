/*
 * A single callback with no arguments and no result.
 */
package app.game.ui;

interface Action {
    void perform();
}
