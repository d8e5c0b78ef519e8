/*
 * Builds a button that shows the given region as its only look.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class GUI {
	public static Button creatButton(TextureRegion region) {
		return new Button(new TextureRegionDrawable(region));
	}
}
