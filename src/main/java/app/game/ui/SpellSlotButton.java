/*
 * Lists one spell: draws it centred in a cell and, when selected, shows its name and its effect
 * range from minimum to maximum.
 */
package app.game.ui;

import app.game.ui.main.GameCore;

import javax.microedition.lcdui.Graphics;

public final class SpellSlotButton extends ListItem
{
	private final int index;
	
	private final Item spell;

	SpellSlotButton(final GameData c, String title, final int x, final int y, final Item spell, final int e)
	{
		super(title, 9, y);
		this.spell = spell;
		this.index = e;
	}

	public final void drawIcon(final Graphics g, final int x, final int y)
	{
		spell.draw(g, x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 0, 3);
	}

	public final void describe()
	{
		// Spells match the selected index directly, with no offset.
		if (this.index == InfoPanel.selectedIndex)
		{
			InfoPanel.clear();
			InfoPanel.addLine(spell.name);
			InfoPanel.addLine(Strings.effectLabel
					+ GameCore.formatRange(this.spell.minEffect, this.spell.maxEffect, false));
		}
	}
}
