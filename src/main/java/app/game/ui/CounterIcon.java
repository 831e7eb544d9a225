/*
 * Draws a numeric counter at a fixed position: one frame from a vertical strip of icons, with the
 * value written over it.
 */
package app.game.ui;

import app.game.ui.main.GameCore;

import javax.microedition.lcdui.Graphics;

public final class CounterIcon {
	private int frame;
	

	int value;
	private int posX;
	private int posY;

	static {
		Static.regClass(66);
		staticInit();
	}

	public static void staticInit() {}

	public CounterIcon(int x, int y, int v, int f) {
		posX = x;
		posY = y;
		value = v;
		frame = f;
	}

	public final void draw(Graphics g) {
		// Image 870 is used on screens wider than 200 pixels, 871 otherwise; nothing is drawn
		// while the image has status -1.
		ImageEntry icon = ImageCache.getImage(GameCore.GScrW > 200 ? 870 : 871);
		
		if(icon.status == -1)
			return;

		// Frames are stacked vertically, so frame f starts at f times the icon height in the
		// source image.
		g.drawRegion(icon.image, 0, frame * IconMetrics.iconHeight, IconMetrics.iconWidth,
				IconMetrics.iconHeight, 0, posX, posY, 3);

		BitmapFont font = GameCore.GScrW > 200 ? GameCore.largeFont : GameCore.smallFont;
		
		// While the game-over overlay is showing, the default font replaces the size-based choice.
		if (GameCore.showGameOverOverlay > 0)
			font = GameCore.defaultFont;

		font.drawString(g, value + "", posX, posY - Layout.fontHeight / 2, 2);
	}

	public static void clears() {}
}
