/*
 * Opens the supply dialogs through the menu buttons or ConfirmSupply.initSupply. It checks which
 * atlas regions each dialog builds, and what an unpaid, closed or paid purchase leaves in crystal
 * and in the saved record. It also checks the countdown that reveals the 04 button.
 */
package com.sg.cyvidex.gameLogic.scene;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sg.cyvidex.GDialogInterface;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.GTest;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import org.junit.jupiter.api.Test;

class ConfirmSupplyTest extends GTest {
	private static final String SUPPLY = "ui/supply.pack";

	private static void open(String button) {
		click("ui/menu_bg.pack", button);
		// Three frames for the dialog to open before its buttons are looked up.
		act(0.3f);
	}

	@Test
	void menuDialogsAreBuiltFromTheirRegionsAndFailUnpaid() {
		open("gift");
		for (String region : new String[] { "kuanxin", "030", "028", "p001yuan", "goumai", "01" })
			assertNotNull(find(SUPPLY, region), region);
		click(SUPPLY, "goumai");
		// With the billing stub from GTest the purchase fails, the failure toast is shown, and the
		// dialog closes.
		assertTrue(texts().contains("购买失败！"));
		assertNull(find(SUPPLY, "goumai"));

		open("crystal");
		for (String region : new String[] { "009", "019", "p2yuan" })
			assertNotNull(find(SUPPLY, region), region);
		click(SUPPLY, "01");
		// The crystal dialog's 01 button sets GMessage.isTan, closes the dialog, and leaves
		// crystal at the fresh record's 2000.
		assertTrue(GMessage.isTan);
		assertNull(find(SUPPLY, "01"));
		assertEquals(2000, GPlayData.getCrystal());
	}

	@Test
	void paidCrystalsAreGivenAndSaved() {
		// pay reports success at once, so the purchase completes within the click.
		GMain.dialog = new GDialogInterface() {
			@Override
			public int getSimId() {
				return 1;
			}

			@Override
			public void pay(int index) {
				GMessage.sendSuccess();
			}
		};
		open("crystal");
		click(SUPPLY, "goumai");
		// The fresh record's 2000 plus the 10000 bought, read back as a string.
		assertEquals("12000", savedRecord("crystal"));
		assertTrue(texts().contains("成功获得宝石X10000"));
	}

	@Test
	void energyIsPaidInCrystals() {
		GMessage.isCaseA = 1;
		// One short of the price: the second half shows that 10000 leaves 2, so the price is 9998.
		setRecord("crystal", 9997);
		ConfirmSupply.initSupply(19);
		act(0.3f);
		click(SUPPLY, "huoqu");
		assertTrue(texts().contains("宝石不足！"));
		assertEquals(9997, GPlayData.getCrystal());
		assertEquals(0, GPlayData.getEnergy());

		setRecord("crystal", 10000);
		ConfirmSupply.initSupply(19);
		act(0.3f);
		click(SUPPLY, "huoqu");
		assertEquals("2", savedRecord("crystal"));
		assertEquals("500", savedRecord("energy"));
		assertTrue(texts().contains("成功获得补充体力x500"));
	}

	@Test
	void countdownShowsTheCancelButtonAtZero() {
		GMessage.isCaseA = 1;
		ConfirmSupply.initSupply(19);
		// Just under 5 s the button is still hidden; 0.3 s later it shows.
		act(4.9f);
		assertFalse(find(SUPPLY, "04").isVisible());
		act(0.3f);
		assertTrue(find(SUPPLY, "04").isVisible());
	}
}
