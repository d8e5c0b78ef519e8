package com.sg.cyvidex.gameLogic.game;

public class GData {
	/**
	 * Boss animations in boss order; the select screen loads name + "_2".
	 */
	public static final String[] bossAnimation = { "boss1", "boss2", "boss3", "boss4", "boss5", "boss6",
			"boss7", "boss8", "boss9", "boss10", "boss11", "boss12", "boss13", "boss14", "boss15", "boss16",
			"boss17", "boss18" };
}
