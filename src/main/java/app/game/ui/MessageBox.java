/*
 * A dialog that shows wrapped text in a box near the bottom of the screen with up to three soft
 * keys. show sets text and keys, sizes the box and records a start time; paintMessage draws
 * nothing until the box is ready; handleCommand closes the dialog, goes back, or passes the
 * command to the current screen.
 */
package app.game.ui;

import app.game.ui.main.GameCore;

import javax.microedition.lcdui.Graphics;

public final class MessageBox extends Dialog
{
	private boolean flag;
	private int delay;


	private int height;
	private long startTimestamp;
	private long currentTimestamp;
	private String[] lines;
	private boolean ready;
	private int boxTop;

	public MessageBox()
	{
		this.flag = false;
		this.startTimestamp = 0;
		this.currentTimestamp = 0;
		this.ready = false;
		this.delay = 0;
	}

	public final void show(String text, ListItem r1, ListItem r2, ListItem r3)
	{
		// Screens narrower than 200 use box inset 10 and text margin 20, others 40 and 50; text
		// wraps to the screen width less twice the scaled margin.
		this.boxTop = 40;
		int margin = this.boxTop + 10;
		if (GameCore.GScrW < 200)
		{
			this.boxTop = 10;
			margin = 20;
		}

		this.lines = GameCore.defaultFont.wrap(text, GameCore.GScrW
						- (margin << 1) * Layout.scale);
		this.firstItem = r1;
		this.secondItem = r2;
		this.thirdItem = r3;
		// With a second key, the confirm text delays drawing by 500 ms while other text shows at
		// once; without one, ready keeps its earlier value.
		if (secondItem != null)
		{
			if (text.equals(Strings.confirm))
			{
				this.ready = false;
			}
			else
			{
				this.ready = true;
			}
		}
		this.startTimestamp = System.currentTimeMillis();

		this.height = 90 * Layout.scale;
		if (GameCore.GScrW < 200)
			this.height = 70;
			
		// Five or more lines size the box to fit: line count times font height plus 20 scaled.
		if (this.lines.length >= 5)
			height = this.lines.length * GameCore.defaultFont.getHeight() + 20
					* Layout.scale;
	}
    
	public final void display()
	{
		// While the game-over overlay is showing, only the soft keys are set and the dialog itself
		// is not displayed.
		if (GameCore.showGameOverOverlay != 0)
		{
			GameCore.ui.setSoftKeys(firstItem, secondItem, thirdItem);
			return;
		}

		super.display();
	}

	public final void paintMessage(Graphics g)
	{
		GameCore.prepareGraphics(g);

		// the box is drawn only once it has been open for 500 ms
		if (ready == false)
		{
			this.currentTimestamp = System.currentTimeMillis();
			if (currentTimestamp - startTimestamp > 500)
				this.ready = true;
			return;
		}
        
		// The box bottom sits 30 pixels above the screen bottom less 5 scaled, and the lines are
		// centred vertically inside it.
		int boxY = GameCore.GScrH - height - 30 + 5 * Layout.scale;
        
		GameCore.ui.drawBox(g, this.boxTop * Layout.scale, boxY,
				GameCore.GScrW - (this.boxTop << 1) * Layout.scale,
				height);

		int y = boxY + (height - this.lines.length * GameCore.messageFont.getHeight()) / 2;
		for (int i = 0; i < this.lines.length; ++i)
		{
			GameCore.messageFont.drawString(g, this.lines[i],
					GameCore.GScrX, y, 2);
			y += GameCore.messageFont.getHeight();
		}

		GameCore.prepareGraphics(g);
		GameCore.ui.drawOverlay(g);
		GameCore.ui.drawSoftKeys(g, this.firstItem, this.secondItem, this.thirdItem);
	}

	public final void handleCommand(final int cmd, int time)
	{
		switch (cmd)
		{
			// -1 closes the dialog, -2 goes back through the controller; any other command reaches
			// the current screen.
			case -1:
			{
				GameCore.activeDialog = null;
				break;
			}

			case -2:
			{
				Controller.getInstance().goBack();
				break;
			}

			default:
			{
				GameCore.currentScreen.handleCommand(cmd, time);
				break;
			}
		}
	}
}
