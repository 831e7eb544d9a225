/*
 * Lists one resource card: draws its icon centred in a cell and, when selected, shows its name,
 * amount, total gold value and a control hint.
 */
package app.game.ui;

import app.game.ui.main.GameCore;

import javax.microedition.lcdui.Graphics;

public final class ResourceSlotButton extends ListItem
{
	/// variables:
	private final CardInfo resource;
	private final int index;

	/// functions:
	ResourceSlotButton(final GameData c, String title, final int x, final int y, final CardInfo card, final int e)
	{
		super(title, 10, y);
		this.resource = card;
		this.index = e;
	}

	public final void drawIcon(final Graphics g, final int x, final int y)
	{
		// Types below 50 draw frame 7 of their animation; type 50 and above draw the catalog
		// entry's static icon.
		if (this.resource.typeId < 50)
		{
			Catalog.getAnimation(this.resource.typeId).draw(g, 7,
					x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 3);
		}
		else
		{
			ImageCache.drawImage(g, Catalog
					.getEntry(this.resource.typeId).icon, x + InfoPanel.cellSize / 2,
					y + InfoPanel.cellSize / 2, 3);
		}
	}

	public final void describe()
	{
		if (this.index == InfoPanel.selectedIndex)
		{
			InfoPanel.clear();
			InfoPanel.addLine(this.resource.name);
			InfoPanel.addLine(Strings.atLabel + this.resource.amount);
			// The gold value is the first price times the amount, so price 12 with amount 5 shows
			// 60.
			InfoPanel.addLine(Strings.goldLabel
					+ GameCore
							.formatNumber(this.resource.prices[0]
									* this.resource.amount)
					+ Strings.goldSuffix);
			InfoPanel.addLine(Controller.hintText());
		}
	}
}
