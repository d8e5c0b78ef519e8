/*
 * An actor that draws a solid or outlined rectangle by stretching a one-pixel white texture,
 * tinted with the actor's colour and parent alpha. createRectangle sets the fill mode, an offset
 * from the actor's position, and the size.
 */
package com.sg.cyvidex.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A rectangle drawn in the actor's colour.
 */
public class GShapeSprite extends Actor {
	/**
	 * Shared by all instances and made on the first draw, when a GL context exists.
	 */
	private static Texture white;
	private boolean fill;
	private float rx, ry;

	public void createRectangle(boolean fill, float x, float y, float w, float h) {
		this.fill = fill;
		rx = x;
		ry = y;
		setSize(w, h);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (white == null) {
			Pixmap pixmap = new Pixmap(1, 1, Pixmap.Format.RGBA8888);
			pixmap.setColor(Color.WHITE);
			pixmap.fill();
			white = new Texture(pixmap);
			pixmap.dispose();
		}
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float x = getX() + rx, y = getY() + ry, w = getWidth(), h = getHeight();
		if (fill) {
			batch.draw(white, x, y, w, h);
		} else {
			// The outline is four one-pixel strips, bottom, top, left and right, all inside the w
			// by h box.
			batch.draw(white, x, y, w, 1);
			batch.draw(white, x, y + h - 1, w, 1);
			batch.draw(white, x, y, 1, h);
			batch.draw(white, x + w - 1, y, 1, h);
		}
	}
}
