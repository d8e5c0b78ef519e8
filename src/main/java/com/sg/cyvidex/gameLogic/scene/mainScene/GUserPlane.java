package com.sg.cyvidex.gameLogic.scene.mainScene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.cyvidex.gameLogic.game.GPlayData;

/**
 * The player's plane; its lives are GPlayData's.
 */
public class GUserPlane extends Image {
	/**
	 * Seconds that a fresh shield takes hits.
	 */
	public static final float SHIELD_TIME = 3;
	private boolean alive = true;
	private float shieldTime;

	public GUserPlane(TextureRegion region) {
		super(region);
	}

	public boolean isAlive() {
		return alive;
	}

	public boolean isShield() {
		return shieldTime > 0;
	}

	public void reborn() {
		alive = true;
	}

	public void resetShield() {
		shieldTime = SHIELD_TIME;
	}

	/**
	 * A hit takes a life unless the shield holds; the last one brings the revive dialog.
	 */
	public void hit() {
		if (!alive || isShield())
			return;
		GPlayData.setLife(GPlayData.getLife() - 1);
		GPlayUI.drawPlaneLives();
		if (GPlayData.getLife() <= 0) {
			alive = false;
			GPlayUI.getUI().showRevive();
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		shieldTime -= delta;
		setColor(isShield() ? Color.CYAN : Color.WHITE);
	}
}
