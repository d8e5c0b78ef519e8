/*
 * Checks the plane-select screen, reached from boss mode with rank 2 and boss 1. The tests cover
 * upgrading a plane, the progress bar's percentage, buying planes with crystals directly or
 * through the purchase dialog, and starting the match. Results are read both from GPlayData and
 * from the saved records, so each test proves a value was stored as well as applied.
 */
package com.sg.cyvidex.gameLogic.scene;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.cyvidex.GTest;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GProgressBar;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;
import org.junit.jupiter.api.BeforeEach;
import java.util.ArrayList;
import org.junit.jupiter.api.Test;

class GSelectPlaneScreenTest extends GTest {
	private static final String ATLAS = "ui/select_plane.pack";

	@BeforeEach
	void openPlaneSelect() {
		// Rank 2 opens boss 1, so sure on the boss screen leads straight to plane select.
		setRecord("rank", 2);
		click("ui/menu_bg.pack", "boss");
		click("ui/public.pack", "sure");
		assertInstanceOf(GSelectPlaneScreen.class, screen());
	}

	/**
	 * Presses the right arrow the given number of times with no frame step in between. The test
	 * still lands on plane 4, so presses here are not dropped.
	 */
	private static void right(int times) {
		for (int i = 0; i < times; i++)
			click("ui/public.pack", "right");
	}

	@Test
	void upgradeSpendsUpPriceAndSavesTheLevel() {
		// Level 1 shows a bonus of 3. One upgrade from the starting 2000 crystals costs 350,
		// leaving 1650, and the bonus becomes 6.
		assertTrue(texts().contains("得分加成 +3"));
		click(ATLAS, "upgrade");
		assertEquals("2", savedRecord("planeLevel0"));
		assertEquals("1650", savedRecord("crystal"));
		assertTrue(texts().contains("得分加成 +6"));

		// With 100 crystals the upgrade is refused with the not-enough text, and the level stays
		// at 2.
		setRecord("crystal", 100);
		click(ATLAS, "upgrade");
		assertTrue(texts().contains("宝石不足！"));
		assertEquals(2, GPlayData.getPlaneLevel(0));

		// At level 15 the press changes neither the level nor the crystals, so 15 acts as the top
		// level.
		setRecord("planeLevel0", 15);
		setRecord("crystal", 5000);
		click(ATLAS, "upgrade");
		assertEquals(15, GPlayData.getPlaneLevel(0));
		assertEquals(5000, GPlayData.getCrystal());
	}

	@Test
	void barDistanceIsItsShareOfTheWidth() {
		GProgressBar bar = null;
		// Keeps the last GProgressBar found in tree order.
		for (Actor a : all(GStage.getStage().getRoot(), new ArrayList<Actor>()))
			if (a instanceof GProgressBar)
				bar = (GProgressBar) a;
		// Using half the bar region's width as the distance reads as 50 percent.
		bar.setDis(GAssetsManager.getTextureAtlas(ATLAS).findRegion("bar").getRegionWidth() / 2f);
		assertEquals(50, bar.getPercent());
	}

	@Test
	void planeFourIsBoughtInThePurchaseDialog() {
		// Four presses right reach plane 4, priced at 50000.
		right(4);
		assertTrue(texts().contains("价格：50000"));
		click(ATLAS, "buy");
		// The buy button opens the purchase dialog, and 0.3 seconds let it appear before its 003
		// confirm button is pressed.
		act(0.3f);
		click("ui/supply.pack", "003");
		assertTrue(texts().contains("宝石不足！"));
		assertTrue(GPlayData.isLocked(4));
		// The refused purchase leaves plane 4 locked and the starting 2000 crystals untouched.
		assertEquals(2000, GPlayData.getCrystal());

		// 60000 minus the 50000 price leaves 10000. The unlock also completes achievement 43 and
		// swaps in the upgrade button.
		setRecord("crystal", 60000);
		click(ATLAS, "buy");
		act(0.3f);
		click("ui/supply.pack", "003");
		assertFalse(GPlayData.isLocked(4));
		assertEquals("false", savedRecord("planeLocked4"));
		assertEquals("10000", savedRecord("crystal"));
		assertTrue(GAchieveData.getData(43).isCompleted());
		assertNotNull(find(ATLAS, "upgrade"));
	}

	@Test
	void planeOneCostsItsPriceInCrystals() {
		// Plane 1 is bought by the buy button alone, with no dialog: 12000 less its 10000 cost
		// leaves 2000.
		setRecord("crystal", 12000);
		right(1);
		// Sure on a locked plane shows the not-unlocked text instead of starting the match.
		click("ui/public.pack", "sure");
		assertTrue(texts().contains("战机未解锁！"));
		click(ATLAS, "buy");
		assertFalse(GPlayData.isLocked(1));
		assertEquals("2000", savedRecord("crystal"));
		// Once the plane is owned, sure starts the match and saves plane 1 as the current plane.
		click("ui/public.pack", "sure");
		assertInstanceOf(GScene.class, screen());
		assertEquals("1", savedRecord("curPlane"));
	}
}
