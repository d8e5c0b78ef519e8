/*
 * Plays whole PK matches through the UI with a rigged random generator and checks the results
 * screen for won, lost and drawn outcomes. It checks what is saved for the opponent, what OK pays
 * and removes, and how a draw waits in the room before its result can be opened. The last case
 * writes opponents straight to the file and opens one from its room row.
 */
package com.sg.cyvidex.gameLogic.scene;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sg.cyvidex.GTest;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GFileManager;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GInitTreeMission;
import com.sg.cyvidex.gameLogic.game.GOpponentData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class GGameResultsScreenTest extends GTest {
	private static final String RESULT = "ui/result.pack";

	/**
	 * MathUtils.random(float) gives f times the range, random(int) gives i within the range.
	 */
	private static void fixRandom(final float f, final int i) {
		// Replaces the shared generator for the rest of the test, so random float and bounded int
		// calls during the match return these fixed values.
		MathUtils.random = new RandomXS128() {
			@Override
			public float nextFloat() {
				return f;
			}

			@Override
			public int nextInt(int n) {
				// Clamped to n - 1 to stay a legal result; with i 5, MathUtils.random(2) calls
				// nextInt(3) and gets 2.
				return Math.min(i, n - 1);
			}
		};
	}

	/**
	 * PK, match, plane select, the game until the plane is out of lives, then close.
	 */
	private static void playPkMatch() {
		click("ui/menu_bg.pack", "pk");
		assertInstanceOf(GGameRoomScreen.class, screen());
		// The room's ok starts a match, and plane select's ok then flies the current plane.
		click("ui/public.pack", "sure");
		click("ui/public.pack", "sure");
		assertInstanceOf(GScene.class, screen());
		// At most 60 s of frames, stopping once the plane has lost its last life.
		for (int i = 0; i < 600 && GScene.getUserPlane().isAlive(); i++)
			act(0.1f);
		act(0.3f);
		// Closes the revive dialog through its 004 region.
		click("ui/supply.pack", "004");
		// About two seconds for the scene to end the match and switch to the results.
		act(2.1f);
		assertInstanceOf(GGameResultsScreen.class, screen());
	}

	@Test
	void wonMatchIsStampedSavedAndPaidOnOk() {
		fixRandom(0, 5);
		playPkMatch();
		assertNotNull(find(RESULT, "success"));
		int score = GPlayData.getUserScore();
		GFileManager.readFile();
		GOpponentData saved = GFileManager.getLastOpponentData();
		assertEquals(score, saved.getScore());
		// A won match is stamped with a start time and no spacing, so its result is ready at once.
		assertTrue(saved.getStartTime() > 0);
		assertEquals(0, saved.getSpacingTime());
		// isGetWin is false after the player's win; the lost case shows it true.
		assertFalse(saved.isGetWin());

		int crystal = GPlayData.getCrystal();
		click(RESULT, "10");
		assertInstanceOf(GGameRoomScreen.class, screen());
		// OK on a won result removes the opponent, pays its award, and returns to the room.
		assertEquals(0, GFileManager.getOpponents().size());
		assertEquals(crystal + saved.getAward(), GPlayData.getCrystal());
		assertEquals(0, GPlayData.getUserScore());
		for (int i = 0; i < 3; i++)
			assertEquals(1, GInitTreeMission.exploitDatas.get(i).getWinNum());
	}

	@Test
	void lostMatchIsRemovedUnpaid() {
		fixRandom(0.99f, 5);
		playPkMatch();
		assertNotNull(find(RESULT, "fail"));
		assertTrue(GFileManager.getLastOpponentData().isGetWin());
		int crystal = GPlayData.getCrystal();
		click(RESULT, "10");
		assertEquals(0, GFileManager.getOpponents().size());
		assertEquals(crystal, GPlayData.getCrystal());
		assertEquals(0, GInitTreeMission.exploitDatas.get(0).getWinNum());
	}

	@Test
	void drawWaitsInTheRoomThenShowsItsResult() {
		fixRandom(0, 0);
		playPkMatch();
		assertNotNull(find(RESULT, "9"));
		GOpponentData drawn = GFileManager.getLastOpponentData();
		// The drawn result has a 5000 ms wait.
		assertEquals(5000, drawn.getSpacingTime());
		click(RESULT, "10");
		assertEquals(1, GFileManager.getOpponents().size());
		// The room row for the fresh draw shows its 5-second countdown.
		assertTrue(texts().contains("等待 5 秒"));
		// Clicking a row that is still waiting leaves the room open.
		click(rows().get(0));
		assertInstanceOf(GGameRoomScreen.class, screen());

		// Moves the start 6 s back so the 5 s wait has passed, and sets the opponent's win flag,
		// which the results screen then shows as fail.
		drawn.setStartTime(System.currentTimeMillis() - 6000);
		drawn.setIsWin(true);
		act(0.1f);
		assertTrue(texts().contains("结果已出"));
		click(rows().get(0));
		assertInstanceOf(GGameResultsScreen.class, screen());
		assertNotNull(find(RESULT, "fail"));
	}

	@Test
	void listedOpponentNotWinningIsAWin() {
		GOpponentData data = new GOpponentData("Rival", 2, 700, 15000);
		data.setStartTime(System.currentTimeMillis() - 1000);
		// No start time, so the room leaves it out and only Rival gets a row.
		GFileManager.addOpponet(new GOpponentData("Unplayed", 1, 500, 12000));
		GFileManager.addOpponet(data);
		click("ui/menu_bg.pack", "pk");
		assertEquals(1, rows().size());
		click(rows().get(0));
		assertNotNull(find(RESULT, "success"));
		assertTrue(texts().contains("Rival"));
		click(RESULT, "10");
		assertEquals(1, GFileManager.getOpponents().size());
		// The fresh record's 2000 plus 700, the third constructor value given for Rival.
		assertEquals(2700, GPlayData.getCrystal());
	}

	/**
	 * Finds each row by its background image and returns that image's parent group, the actor that
	 * takes the click.
	 */
	private static ArrayList<Actor> rows() {
		TextureRegion row = GAssetsManager.getTextureAtlas("ui/room.pack").findRegion("row");
		ArrayList<Actor> rows = new ArrayList<Actor>();
		for (Actor a : all(GStage.getStage().getRoot(), new ArrayList<Actor>()))
			if (a instanceof Image && ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion() == row)
				rows.add(a.getParent());
		return rows;
	}
}
