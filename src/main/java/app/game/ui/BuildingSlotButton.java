/*
 * Lists one building: draws its icon centred in an info-panel cell and, when selected, writes its
 * name, count, effect range, description and a control hint into the info panel.
 */
package app.game.ui;

import app.game.ui.main.GameCore;

import javax.microedition.lcdui.Graphics;

public final class BuildingSlotButton extends ListItem
{
	/// variables:
	private final int index;
	private final Building building;

	/// functions:
	BuildingSlotButton(final GameData c, String title, final int x, final int y, final Building building, final int e)
	{
		super(title, 8, y);
		this.index = e;
		this.building = building;
	}

	public final void drawIcon(final Graphics g, final int x, final int y)
	{
		ImageCache.drawImage(g, building.icon, x + InfoPanel.cellSize / 2,
				y + InfoPanel.cellSize / 2, 3);
	}

	public final void describe()
	{
		// Building entries come after the catalog entries, so the selected index is offset by
		// their count: with 5 catalog entries, selected index 7 matches building index 2.
		if (this.index == InfoPanel.selectedIndex - Catalog.entries.length)
		{
			InfoPanel.clear();
			InfoPanel.addLine(building.name + "(" + building.count + Strings.countLabel + ")");
			InfoPanel.addLine(Strings.effectLabel
					+ GameCore.formatRange(this.building.effectRange[0], this.building.effectRange[1], false));
			InfoPanel.addLine(this.building.description);
			InfoPanel.addLine(Controller.hintText());
		}
	}
}
