package com.sg.cyvidex.core.util;

import com.sg.cyvidex.GMain;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.ConfirmSupply;

/**
 * The pay flow. The flags pick the pay dialog's layout; all off is the plain "A" package.
 */
public class GMessage {
	public static boolean isLianTong, isBaidu, is360, isCT, isB, isJinliZhuanqu, isJDMB, is_YDJD;
	public static boolean isHavePay, isBuyFromShop, isShowPay, isTouchAnyWhere, isQtzf, isTan, isChaozhizi;
	public static boolean IS_SHOWCONFIRM;
	public static int isCaseA, CASE, isSDKPay;

	private static int payIndex;

	public static void setPayIndex(int index) {
		payIndex = index;
	}

	/**
	 * 13 to 15 are the 土豪金礼包 rows of PAYCODE_SGLT1.
	 */
	public static boolean isTuHao(int index) {
		return index >= 13 && index <= 15;
	}

	public static void send(int index) {
		setPayIndex(index);
		GMain.dialog.pay(index);
	}

	/**
	 * Gives the good of the pay index where GPlayData holds it, then saves.
	 */
	public static void sendSuccess() {
		String[] goods = ConfirmSupply.PAYCODE_SGLT1;
		String good = payIndex < goods.length ? goods[payIndex] : "";
		switch (payIndex) {
		case 5:
			GPlayData.addCrystal(10000);
			break;
		case 17:
			GPlayData.addCrystal(80000);
			break;
		case 19:
			GPlayData.addEnergy(500);
			// the energy row is the table's last
			good = goods[goods.length - 1];
			break;
		}
		GRecord.writeRecord(0, null);
		GUITools.addToast("成功获得" + good);
	}

	public static void sendFail() {
		GUITools.addToast("购买失败！");
	}
}
