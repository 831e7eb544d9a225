package app.game.ui;

/** A unit of the hunt. Mode 0 idles, 1 has just collected, 2 walks to target a step a tick. */
public class Unit extends Entity {
    boolean seeking, canCollect;
    int energy, mode, successRate = 100;
    Point target;

    public Unit(final int x, final int y, final int dir, final byte isPlayer) {
        posX = x;
        posY = y;
    }

    public void initialize() {
        canCollect = true;
        energy = 100;
        idle();
        currentZone = posX / Level.ZONE_WIDTH;
    }

    public void applyLimits() {
        // Energy is kept to 0..200 only here; update moves it by one each tick without clamping.
        energy = Math.max(0, Math.min(200, energy));
    }

    public void update() {
        if (mode == 2 && target != null) {
            // Each axis steps one unit toward the target on its own, so the path runs diagonally
            // until one coordinate matches.
            posX += target.x > posX ? 1 : target.x < posX ? -1 : 0;
            posY += target.y > posY ? 1 : target.y < posY ? -1 : 0;
            --energy;
        } else {
            ++energy;
        }
        currentZone = posX / Level.ZONE_WIDTH;
        // Collecting is armed again, each tick at successRate percent odds.
        if (!canCollect && MathUtil.random(100) < successRate) {
            canCollect = true;
        }
    }

    public void idle() {
        mode = 0;
        target = null;
    }
}
