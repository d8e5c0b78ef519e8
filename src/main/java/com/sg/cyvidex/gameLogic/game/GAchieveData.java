/*
 * Keeps one completed flag per achievement id in a table filled when the class loads, so getData
 * returns an object for every id from 0 to 43.
 */
package com.sg.cyvidex.gameLogic.game;

/**
 * Achievements by id: 3 opens every boss, 6 is a revive, 43 a bought plane.
 */
public class GAchieveData {
	public static final int ACHIEVE_NUM = 44;
	private static final GAchieveData[] datas = new GAchieveData[ACHIEVE_NUM];
	static {
		for (int i = 0; i < ACHIEVE_NUM; i++)
			datas[i] = new GAchieveData();
	}
	private boolean completed;

	public static GAchieveData getData(int id) {
		// An id outside 0 to 43 throws ArrayIndexOutOfBoundsException.
		return datas[id];
	}

	public static void complete(int id) {
		datas[id].completed = true;
	}

	public boolean isCompleted() {
		return completed;
	}

	public void setCompleted(boolean completed) {
		this.completed = completed;
	}
}
