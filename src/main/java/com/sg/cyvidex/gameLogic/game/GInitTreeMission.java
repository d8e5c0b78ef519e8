/*
 * Holds three exploit win counters in a static list; GRecord saves and restores each count by its
 * index in the list.
 */
package com.sg.cyvidex.gameLogic.game;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Exploits: each counts the PK wins toward its goal.
 */
public class GInitTreeMission {
	/**
	 * The list order fixes the save keys, so reordering it would swap saved counts.
	 */
	public static final ArrayList<ExploitData> exploitDatas = new ArrayList<ExploitData>(
			Arrays.asList(new ExploitData(), new ExploitData(), new ExploitData()));

	public static class ExploitData {
		private int winNum;

		public void addWinNum() {
			winNum++;
		}

		public int getWinNum() {
			return winNum;
		}

		public void setWinNum(int winNum) {
			this.winNum = winNum;
		}
	}
}
