/*
 * Saves and loads the player's progress as preferences: the player data, one completed flag per
 * achievement, and one win count per exploit, each under a prefix plus its index. readRecord has
 * to run before that data is used.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.sg.cyvidex.gameLogic.game.GAchieveData;
import com.sg.cyvidex.gameLogic.game.GInitTreeMission;
import com.sg.cyvidex.gameLogic.game.GPlayData;

/**
 * The player's record, kept in the libGDX preferences named RECORD.
 */
public class GRecord {
	public static final String RECORD = "cyvidex_record";

	private static Preferences getPreferences() {
		return Gdx.app.getPreferences(RECORD);
	}

	/**
	 * Saves the whole record; id and data are not read.
	 */
	public static void writeRecord(int id, Object data) {
		Preferences p = getPreferences();
		GPlayData.write(p);
		// Keys run from achieve0 to achieve43.
		for (int i = 0; i < GAchieveData.ACHIEVE_NUM; i++)
			p.putBoolean("achieve" + i, GAchieveData.getData(i).isCompleted());
		for (int i = 0; i < GInitTreeMission.exploitDatas.size(); i++)
			p.putInteger("exploitWin" + i, GInitTreeMission.exploitDatas.get(i).getWinNum());
		// None of the puts reach storage until this flush.
		p.flush();
	}

	public static void readRecord() {
		Preferences p = getPreferences();
		GPlayData.read(p);
		for (int i = 0; i < GAchieveData.ACHIEVE_NUM; i++)
			GAchieveData.getData(i).setCompleted(p.getBoolean("achieve" + i, false));
		for (int i = 0; i < GInitTreeMission.exploitDatas.size(); i++)
			GInitTreeMission.exploitDatas.get(i).setWinNum(p.getInteger("exploitWin" + i, 0));
	}
}
