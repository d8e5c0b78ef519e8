package com.sg.cyvidex.stub;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

/**
 * STAND-IN for the shooting itself: enemies and bullets are not rebuilt. While the scene runs and
 * the plane lives, it hits the plane every few seconds (sooner at a higher difficulty), adds
 * SCORE_PER_SECOND to GPlayData's score for each second alive, and ends the match after
 * MATCH_TIME seconds.
 */
public class GBattleStub extends Actor {
	public static final float MATCH_TIME = 60;
	public static final float HIT_TIME = 8;
	public static final int SCORE_PER_SECOND = 300;
	private final float hitTime;
	private float time, hitTimer, scoreTimer;

	public GBattleStub(int difficult) {
		hitTime = HIT_TIME - 2 * difficult;
	}

	@Override
	public void act(float delta) {
		if (GScene.isPause() || !GScene.getUserPlane().isAlive())
			return;
		time += delta;
		scoreTimer += delta;
		for (; scoreTimer >= 1; scoreTimer--)
			GPlayData.setUserScore(GPlayData.getUserScore() + SCORE_PER_SECOND);
		hitTimer += delta;
		if (hitTimer >= hitTime) {
			hitTimer = 0;
			GScene.getUserPlane().hit();
		}
		if (time >= MATCH_TIME)
			GScene.endMatch();
	}
}
