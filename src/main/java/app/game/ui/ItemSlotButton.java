/*
 * Lists one item: draws it centred in a cell and, in detail mode when selected, shows its name,
 * its paired card's amount and a control hint.
 */
package app.game.ui;

import javax.microedition.lcdui.Graphics;

public final class ItemSlotButton extends ListItem
{
	/// variables:
	private final int index;

	private final Item item;
	private final CardInfo itemCard;

	/// functions:
	ItemSlotButton(final GameData c, String title, final int x, final int y, final Item item, final int e, final CardInfo card)
	{
		super(title, 11, y);
		this.item = item;
		this.index = e;
		this.itemCard = card;
	}

	public final void drawIcon(final Graphics g, final int x, final int y)
	{
		this.item.draw(g, x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 0, 3);
	}

	public final void describe()
	{
		// Items come after the primary items, so the selected index is offset: with 3 primary
		// items, selected index 4 matches item index 1.
		if (InfoPanel.detailMode && this.index == InfoPanel.selectedIndex - GameData.primaryItems.size())
		{
			InfoPanel.clear();
			InfoPanel.addLine(this.item.name);
			InfoPanel.addLine(Strings.atLabel + this.itemCard.amount);
			InfoPanel.addLine(Controller.hintText());
		}
	}
}
