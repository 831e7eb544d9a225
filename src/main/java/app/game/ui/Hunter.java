/*
 * A unit that gathers resources of one kind from GameData's per-kind lists. While seeking, it
 * heads for a random resource of its kind and collects any within two map units, crediting the
 * value to its current zone and dropping out of seeking. When not seeking and outside its home
 * zone, it passes the position of a hunter in that zone to onTargetChosen, or idles. updateActive
 * turns seeking on or off from list emptiness and canCollect.
 */
package app.game.ui;

public class Hunter extends Unit {

	public int zone = 0;
	
	public byte kind;

	public Hunter(int id, int type, int dir, byte isPlayer) {
		super(0, 0, dir, isPlayer);
	}

	public void initialize() {
		super.initialize();
	}

	public final void applyLimits() {
		super.applyLimits();
		// energy is capped while idle in the hunter's own zone
		if (!super.seeking) {
			if (super.currentZone == zone && super.energy > 150)
				super.energy = 150;
		}
	}

	public Resource pickRandomTarget() {
		// seekTarget calls this only after checking that the list for this kind is non-empty.
		return (Resource) GameData.resourceLists[kind].elementAt(MathUtil.random(GameData.resourceLists[kind]
				.size()));
	}

	public final void seekTarget() {
		if (!super.seeking && zone == super.currentZone)
			idle();
		else {
			Point ob = new Point();
			if (super.seeking && GameData.resourceLists[kind].size() > 0) {
				MapObject item = pickRandomTarget();

				if (item != null) {
					ob.x = item.posX;
					ob.y = item.posY;
				} else {
					idle();
					return;
				}

				super.mode = 2;
				super.target = ob;
			} else {

				int size = Level.units.size();
				for (int i = 0; i < size; i++) {
					Entity entity = (Entity) Level.units.elementAt(i);
					// The first Hunter found in the home zone supplies the point; if none is
					// found, ob keeps its default value.
					if (entity instanceof Hunter && entity.currentZone == zone) {
						ob = new Point(entity.posX, entity.posY);
						break;
					}
				}

				// Hunters of any kind but 1 idle instead when their position is out of the level's
				// bounds.
				if (kind != 1 && Level.isInBounds(posX, posY) != true)
					idle();
				else
					onTargetChosen(ob);
			}
		}
	}

	public void onTargetChosen(Point target) {}

	public final void update() {
		int size = GameData.resourceLists[kind].size();
		if (super.canCollect && super.seeking && size > 0) {
			for (int i = 0; i < size; i++) {
				Resource item = (Resource) GameData.resourceLists[kind].elementAt(i);
				// A resource within 2 units on both axes is taken: removed from both lists,
				// seeking stops, mode becomes 1 and its value is credited to the current zone; at
				// most one is taken per update.
				if (MathUtil.abs(item.posX - posX) <= 2
						&& MathUtil.abs(item.posY - posY) <= 2) {
					GameData.resourceLists[kind].removeElement(item);
					Level.objects.removeElement(item);
					super.canCollect = false;
					super.seeking = false;
					super.mode = 1;
					GameData.refresh();
					GameData.credit(item.value,
							super.currentZone);
					break;
				}
			}
		}

		super.update();

		// Outside the home zone success falls by kind times a random amount, e.g. kind 1 with
		// random 30 gives 70; in the home zone it stays 100.
		successRate = 100
				- (zone != super.currentZone ? kind * MathUtil.random(70)
						: 0);
	}

	public final void updateActive() {
		if (GameData.resourceLists[kind].size() == 0) {
			super.seeking = false;
		} else if (super.canCollect && !super.seeking) {
			super.seeking = true;
		}
	}

}
