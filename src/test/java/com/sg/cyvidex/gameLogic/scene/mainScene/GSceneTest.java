/*
 * Runs a boss match at difficulty 0 with the first boss and plane, reached by three presses from
 * the menu, and checks the revive flow and pausing. Score and life change only as act advances
 * time. The revive test plays to death twice, taking the revive the first time and closing the
 * dialog the second.
 */
package com.sg.cyvidex.gameLogic.scene.mainScene;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sg.cyvidex.GTest;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.scene.GMenu;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GSceneTest extends GTest {
	private static final String SUPPLY = "ui/supply.pack";

	@BeforeEach
	void startBossMatch() {
		setRecord("rank", 2);
		click("ui/menu_bg.pack", "boss");
		click("ui/public.pack", "sure");
		click("ui/public.pack", "sure");
		assertInstanceOf(GScene.class, screen());
	}

	/**
	 * Plays until the plane is out of lives and the revive dialog shows.
	 */
	private static void playUntilDead() {
		// The loop is capped at 600 steps of 0.1 seconds, or 60 simulated seconds, so a plane that
		// never dies fails the asserts instead of hanging. The extra 0.3 seconds let the revive
		// dialog show.
		for (int i = 0; i < 600 && GScene.getUserPlane().isAlive(); i++)
			act(0.1f);
		act(0.3f);
		assertEquals(0, GPlayData.getLife());
		assertTrue(GPlayUI.gShapeMask.isVisible());
	}

	@Test
	void reviveGivesTwoShieldedLivesAndCloseEndsTheMatch() {
		playUntilDead();
		// The first death offers reborn1. Pressing 003_old revives with 2 lives and a shield,
		// completes achievement 6 and saves rebonLife as 2, and afterwards the mask and the button
		// are gone.
		assertNotNull(find(SUPPLY, "reborn1"));
		click(SUPPLY, "003_old");
		assertEquals(2, GPlayData.getLife());
		assertTrue(GScene.getUserPlane().isAlive());
		assertTrue(GScene.getUserPlane().isShield());
		assertTrue(GAchieveData.getData(6).isCompleted());
		assertEquals("2", savedRecord("rebonLife"));
		assertFalse(GPlayUI.gShapeMask.isVisible());
		assertNull(find(SUPPLY, "003_old"));

		// A second death shows the plain reborn dialog. Pressing 004 closes it, the failure text
		// shows, and after 2.1 seconds the menu returns.
		playUntilDead();
		assertNotNull(find(SUPPLY, "reborn"));
		click(SUPPLY, "004");
		assertTrue(texts().contains("挑战关卡失败！"));
		act(2.1f);
		assertInstanceOf(GMenu.class, screen());
	}

	@Test
	void pauseStopsTheScene() {
		// The score is read while paused, and 10 paused seconds must leave both it and the
		// starting life unchanged. After continuing, 2 seconds must raise the score.
		act(2);
		click("ui/play.pack", "pause");
		int score = GPlayData.getUserScore();
		act(10);
		assertEquals(score, GPlayData.getUserScore());
		assertEquals(GScene.START_LIFE, GPlayData.getLife());
		click("ui/play.pack", "continue");
		act(2);
		assertTrue(GPlayData.getUserScore() > score);
	}
}
