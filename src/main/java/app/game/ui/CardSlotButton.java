/*
 * Lists one card from GameData's card list: draws frame 7 of its type's animation centred in a
 * cell and, when selected, shows its name and amount.
 */
package app.game.ui;

import javax.microedition.lcdui.Graphics;

public final class CardSlotButton extends ListItem
{
	private final int index;
	private CardInfo card;

	CardSlotButton(final GameData c, String title, final int x, final int y, final int index)
	{
		super(title, 12, y);
		this.index = index;
		// The card is fetched once by index, and the button keeps that reference instead of
		// reading the list again.
		this.card = (CardInfo) GameData.getCardList().elementAt(index);
	}

	public final void drawIcon(final Graphics g, final int x, final int y)
	{
		Catalog.getAnimation(this.card.typeId).draw(g, 7, x + InfoPanel.cellSize / 2,
				y + InfoPanel.cellSize / 2, 3);
	}

	public final void describe()
	{
		if (this.index == InfoPanel.selectedIndex)
		{
			InfoPanel.clear();
			InfoPanel.addLine(this.card.name);
			InfoPanel.addLine(Strings.atLabel + this.card.amount);
		}
	}
}
