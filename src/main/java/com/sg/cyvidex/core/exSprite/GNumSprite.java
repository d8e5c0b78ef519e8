/*
 * Draws a number or short string as a row of glyphs cut from one atlas strip. The constructor
 * slices the strip into equal cells, setNum stores the text and sizes the actor to it, and draw
 * lays the glyphs out left to right, optionally centred on the position.
 */
package com.sg.cyvidex.core.exSprite;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * A number drawn from a glyph strip: 0 to 9, then the extra characters, all of one width.
 */
public class GNumSprite extends Actor {
	/**
	 * Centres the text on the position; 0 starts it there.
	 */
	public static final int ANCHOR_CENTER = 4;
	private final TextureRegion[] glyphs;
	private final String extra;
	private final int space;
	private final int anchor;
	private String num;

	public GNumSprite(TextureAtlas.AtlasRegion region, String num, String extra, int space, int anchor) {
		this.extra = extra;
		this.space = space;
		this.anchor = anchor;
		// Ten digit cells plus one per extra character: with extra "/" and a 220-pixel strip,
		// count is 11 and each cell is 20 wide, and integer division drops any leftover pixels.
		int count = 10 + extra.length();
		int w = region.getRegionWidth() / count;
		glyphs = new TextureRegion[count];
		for (int i = 0; i < count; i++)
			glyphs[i] = new TextureRegion(region, i * w, 0, w, region.getRegionHeight());
		setNum(num);
	}

	public GNumSprite(TextureAtlas.AtlasRegion region, int num, int space, byte anchor) {
		this(region, String.valueOf(num), "", space, anchor);
	}

	public GNumSprite(TextureAtlas.AtlasRegion region, int num, int space) {
		this(region, num, space, (byte) 0);
	}

	public void setNum(String num) {
		this.num = num;
		// Cells plus the gaps between them, with none after the last: 3 characters 20 wide with
		// space 2 give 3 * 22 - 2 = 64.
		setSize(num.length() * (glyphs[0].getRegionWidth() + space) - space, glyphs[0].getRegionHeight());
	}

	public void setNum(int num) {
		setNum(String.valueOf(num));
	}

	public String getNum() {
		return num;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		float x = getX(), y = getY();
		// Uses the size set by setNum, so the position becomes the text's middle rather than its
		// lower-left corner.
		if (anchor == ANCHOR_CENTER) {
			x -= getWidth() / 2;
			y -= getHeight() / 2;
		}
		for (int i = 0; i < num.length(); i++) {
			char ch = num.charAt(i);
			// Digits map to cells 0 to 9; any other character maps to 10 plus its place in extra.
			int index = Character.isDigit(ch) ? ch - '0' : 10 + extra.indexOf(ch);
			batch.draw(glyphs[index], x, y);
			// Each glyph advances by the same cell width plus space, so the drawn row matches the
			// width from setNum.
			x += glyphs[0].getRegionWidth() + space;
		}
	}
}
