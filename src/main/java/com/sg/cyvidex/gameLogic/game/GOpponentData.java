/*
 * A plain data holder for one PK opponent that Json reads and writes field by field. The name,
 * plane, award and enemy score are fixed when it is made; the player's score, the result and its
 * timing are set later.
 */
package com.sg.cyvidex.gameLogic.game;

/**
 * A PK opponent. isWin tells whether the opponent won; a drawn result waits until startTime +
 * spacingTime.
 */
public class GOpponentData {
	private String name;
	private int planeId;
	private int award;
	private int score;
	private int enemyScore;
	private boolean isWin;
	private long startTime;
	private long spacingTime;

	/**
	 * Json builds objects through this constructor and then fills in their fields.
	 */
	public GOpponentData() {
	}

	/**
	 * score, isWin, startTime and spacingTime stay at 0 or false until they are set.
	 */
	public GOpponentData(String name, int planeId, int award, int enemyScore) {
		this.name = name;
		this.planeId = planeId;
		this.award = award;
		this.enemyScore = enemyScore;
	}

	public String getName() {
		return name;
	}

	public int getPlaneId() {
		return planeId;
	}

	public int getAward() {
		return award;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public int getEnemyScore() {
		return enemyScore;
	}

	public boolean isGetWin() {
		return isWin;
	}

	public void setIsWin(boolean isWin) {
		this.isWin = isWin;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getSpacingTime() {
		return spacingTime;
	}

	public void setSpacingTime(long spacingTime) {
		this.spacingTime = spacingTime;
	}
}
