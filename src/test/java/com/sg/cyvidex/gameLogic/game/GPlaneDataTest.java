/*
 * Checks GPlaneData against a fresh record: the upgrade price and the three level-10 bonuses of
 * each of the seven planes, the max-level cap, and an id past the last plane.
 */
package com.sg.cyvidex.gameLogic.game;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sg.cyvidex.GTest;
import org.junit.jupiter.api.Test;

class GPlaneDataTest extends GTest {

	@Test
	void eachPlaneBranchPricesAndAdds() {
		// Four tables indexed by plane id 0 to 6, each compared whole below.
		int[] upPrice = new int[7], score = new int[7], attack = new int[7], resycal = new int[7];
		for (int id = 0; id < 7; id++) {
			GPlaneData plane = GPlaneData.getPlaneData(id);
			upPrice[id] = plane.upPrice();
			score[id] = plane.getScoreAdttion(10);
			attack[id] = plane.getAttackAdttion(10);
			resycal[id] = plane.getResycalAdttion(10);
		}
		// every plane starts at level 1, so the next level is 2
		assertArrayEquals(new int[] { 350, 350, 350, 450, 600, 600, 800 }, upPrice);
		assertArrayEquals(new int[] { 30, 30, 30, 40, 60, 40, 60 }, score);
		assertArrayEquals(new int[] { 30, 30, 30, 40, 50, 50, 50 }, attack);
		assertArrayEquals(new int[] { 30, 30, 30, 40, 40, 60, 60 }, resycal);
	}

	@Test
	void levelMaxAtAndOverTheCap() {
		GPlaneData plane = GPlaneData.getPlaneData(3);
		// setRecord saves and reloads the record, so the level is read as on a restart; 29, 30 and
		// 31 show the cap is reached at 30 and holds past it.
		setRecord("planeLevel3", 29);
		assertFalse(plane.isLevelMax());
		setRecord("planeLevel3", 30);
		assertTrue(plane.isLevelMax());
		setRecord("planeLevel3", 31);
		assertTrue(plane.isLevelMax());
	}

	@Test
	void unknownIdAddsNothingAndHasNoTables() {
		// Id 7 is past the last plane: its bonuses come to zero, while getMaxLevel indexes past
		// the end of its table.
		GPlaneData plane = GPlaneData.getPlaneData(7);
		assertEquals(0, plane.getScoreAdttion(10) + plane.getAttackAdttion(10) + plane.getResycalAdttion(10));
		assertThrows(ArrayIndexOutOfBoundsException.class, plane::getMaxLevel);
	}
}
