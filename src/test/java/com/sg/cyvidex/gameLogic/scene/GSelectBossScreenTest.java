/*
 * Drives the boss-select screen through simulated clicks, swipes and frame steps, and reads the
 * shown boss from the counter sprite whose text ends in /18. Each test enters boss mode from the
 * menu and moves between bosses with the arrow buttons or the gesture listener. It then presses
 * sure to see which bosses and difficulties are open. Records and achievements are set between
 * presses to change what unlocks.
 */
package com.sg.cyvidex.gameLogic.scene;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.sg.cyvidex.GTest;
import com.sg.cyvidex.core.exSprite.GNumSprite;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.scene.mainScene.GMap;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class GSelectBossScreenTest extends GTest {
	private static final String ATLAS = "ui/select_boss.pack";

	@BeforeEach
	void openBossMode() {
		click("ui/menu_bg.pack", "boss");
	}

	/**
	 * Walks every actor under the stage root and returns the text of the first GNumSprite ending
	 * in /18, or null when no counter is shown.
	 */
	private static String shownBoss() {
		for (Actor a : all(GStage.getStage().getRoot(), new java.util.ArrayList<Actor>()))
			if (a instanceof GNumSprite && ((GNumSprite) a).getNum().endsWith("/18"))
				return ((GNumSprite) a).getNum();
		return null;
	}

	/**
	 * Steps one second after the press so the slide can finish, because an arrow pressed mid-slide
	 * is dropped, as the transition test shows.
	 */
	private static void arrow(String name) {
		click("ui/public.pack", name);
		act(1);
	}

	@Test
	void bossModeBrowsesLocksAndLeadsToPlaneSelect() {
		assertInstanceOf(GSelectBossScreen.class, screen());
		assertEquals("1/18", shownBoss());
		// Moving left from the first boss wraps to the last, 18/18, and moving right wraps back to
		// 1/18.
		arrow("left");
		assertEquals("18/18", shownBoss());
		arrow("right");
		assertEquals("1/18", shownBoss());
		arrow("right");
		assertEquals("2/18", shownBoss());

		// Boss 2 is still locked under the starting records, so the screen stays put and shows the
		// not-open text.
		click("ui/public.pack", "sure");
		assertTrue(texts().contains("暂未开启！"));
		assertInstanceOf(GSelectBossScreen.class, screen());

		// A rank of 4 opens boss 2, which is half of the rank.
		setRecord("rank", 4);
		click("ui/public.pack", "sure");
		assertInstanceOf(GSelectPlaneScreen.class, screen());
		assertEquals(1, GMap.getGameMode());
		assertEquals(0, GMap.getDifficult());
		// Leaving and reopening boss mode keeps the last boss chosen, 2/18.
		click("ui/public.pack", "back");
		click("ui/menu_bg.pack", "boss");
		assertEquals("2/18", shownBoss());
		click("ui/public.pack", "back");
		assertInstanceOf(GMenu.class, screen());
	}

	@Test
	void arrowDuringTheTransitionIsDropped() {
		// There is no act between the two presses, so the second lands during the first slide and
		// is ignored: the counter moves one step, not two.
		click("ui/public.pack", "right");
		click("ui/public.pack", "right");
		act(1);
		assertEquals("2/18", shownBoss());
		arrow("right");
		assertEquals("3/18", shownBoss());
	}

	@Test
	void achievementThreeOpensEveryBoss() {
		// The wrap leaves boss 18 showing, and completing achievement 3 lets it through.
		arrow("left");
		GAchieveData.complete(3);
		click("ui/public.pack", "sure");
		assertInstanceOf(GSelectPlaneScreen.class, screen());
	}

	@Test
	void rankOpensBossesUpToHalfOfIt() {
		// Rank 5 halves to 2 in integer terms, so boss 3 is refused while boss 2 opens.
		setRecord("rank", 5);
		arrow("right");
		arrow("right");
		click("ui/public.pack", "sure");
		assertTrue(texts().contains("暂未开启！"));
		arrow("left");
		click("ui/public.pack", "sure");
		assertInstanceOf(GSelectPlaneScreen.class, screen());
	}

	@Test
	void difficultyAboveGetBossDiffIsLocked() {
		setRecord("rank", 2);
		click(ATLAS, "9");
		assertTrue(find(ATLAS, "9-2") != null);
		click("ui/public.pack", "sure");
		assertTrue(texts().contains("暂未开启！"));
		// Raising bossDiff0 to 2 lets the same press through, and the map then holds difficulty 2.
		setRecord("bossDiff0", 2);
		click("ui/public.pack", "sure");
		assertEquals(2, GMap.getDifficult());
		assertInstanceOf(GSelectPlaneScreen.class, screen());
	}

	@Test
	void swipesWrapAround() {
		// Gestures are read by the parent of region 6, the frame being swiped.
		Actor frame = find(ATLAS, "6").getParent();
		// A positive velocity goes back one boss, so 1 wraps to 18, and the two negative flings
		// then go forward to 1 and 2. With the sign meaning reversed, the run would end on 18
		// instead.
		for (float velocity : new float[] { 100, -100, -100 }) {
			// Each fling is followed by touchUp, the release that ends a real swipe.
			for (EventListener l : frame.getListeners())
				if (l instanceof ActorGestureListener) {
					((ActorGestureListener) l).fling(new InputEvent(), velocity, 0, 0);
					((ActorGestureListener) l).touchUp(new InputEvent(), 0, 0, 0, 0);
				}
			// Each swipe gets a second to finish before the next one arrives.
			act(1);
		}
		assertEquals("2/18", shownBoss());
	}
}
