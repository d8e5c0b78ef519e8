/*
 * Holds the chosen difficulty and game mode in static fields that screens set and GScene reads
 * when it starts; both start at 0, which matches neither mode constant.
 */
package com.sg.cyvidex.gameLogic.scene.mainScene;

/**
 * The match to play, read by GScene.
 */
public class GMap {
	public static final byte MODE_BOSS = 1;
	public static final byte MODE_PK = 2;
	private static byte difficult;
	private static byte gameMode;

	public static byte getDifficult() {
		return difficult;
	}

	public static void setDifficult(byte diff) {
		difficult = diff;
	}

	public static byte getGameMode() {
		return gameMode;
	}

	public static void setGameMode(byte mode) {
		gameMode = mode;
	}
}
