/*
 * Holds the seven plane descriptions, one text per constant, each read through get.
 */
package com.sg.cyvidex.gameLogic.game;

/**
 * The game's texts.
 */
public enum GStrRes {
	planeIndro1("基础战机，均衡的火力与防护。"),
	planeIndro2("双管速射，升级加分更快。"),
	planeIndro3("散射弹幕，覆盖面更广。"),
	planeIndro4("重型战机，攻击成长更高。"),
	planeIndro5("雷霆之怒，电磁炮贯穿敌阵。"),
	planeIndro6("胜利曙光，护盾回收更强。"),
	planeIndro7("希望黎明，最强的终极战机。");

	private final String text;

	GStrRes(String text) {
		this.text = text;
	}

	public String get() {
		return text;
	}
}
