/*
 * Keeps the player's progress in static fields: plane levels and locks, boss difficulties,
 * crystals, energy, ranks, streaks, profile and revives. write puts every field into preferences,
 * and read loads them back with a new player's values for missing keys, so read must run before
 * the getters mean anything.
 */
package com.sg.cyvidex.gameLogic.game;

import com.badlogic.gdx.Preferences;

/**
 * The player's data; GRecord saves and reads it.
 */
public class GPlayData {
	/**
	 * Sizes both plane arrays; the save keys run from planeLevel0 to planeLevel6.
	 */
	public static final int PLANE_NUM = 7;
	/**
	 * Sizes bossDiffs; the save keys run from bossDiff0 to bossDiff17.
	 */
	public static final int BOSS_NUM = 18;

	private static int[] planeLevels = new int[PLANE_NUM];
	private static boolean[] planeLocked = new boolean[PLANE_NUM];
	private static int[] bossDiffs = new int[BOSS_NUM];
	private static int curPlane;
	private static int crystal;
	private static int energy;
	private static int rank;
	private static int bossRank;
	private static boolean firstGift;
	/**
	 * After either add method runs, the other streak is 0, and getPerWinings reads both.
	 */
	private static int contiusWins;
	private static int contioudefeats;
	private static String userName;
	private static int headId;
	/**
	 * Revives used plus one; 1 until the first revive.
	 */
	public static int rebonLife = 1;
	private static int life;
	private static int userScore;

	public static int getPlaneLevel(int planeId) {
		return planeLevels[planeId];
	}

	public static void addPlaneLevel(int planeId) {
		planeLevels[planeId]++;
	}

	public static boolean isLocked(int planeId) {
		return planeLocked[planeId];
	}

	public static void setIsLocked(int planeId, boolean locked) {
		planeLocked[planeId] = locked;
	}

	public static int getCurPlane() {
		return curPlane;
	}

	public static void setCurPlane(int planeId) {
		curPlane = planeId;
	}

	public static int getCrystal() {
		return crystal;
	}

	public static boolean lackCrystal(int num) {
		// With 2000 crystals, lackCrystal(2000) is false and lackCrystal(2001) is true.
		return crystal < num;
	}

	public static void reduceCrystal(int num) {
		// Subtracts with no check of its own; lackCrystal is the test for enough crystals.
		crystal -= num;
	}

	public static void addCrystal(int num) {
		crystal += num;
	}

	public static int getEnergy() {
		return energy;
	}

	public static void addEnergy(int num) {
		energy += num;
	}

	public static int getRank() {
		return rank;
	}

	public static int getBossRank() {
		return bossRank;
	}

	public static void setBossRank(int rank) {
		bossRank = rank;
	}

	/**
	 * The highest open difficulty (0 to 2) of the boss at index.
	 */
	public static int getBossDiff(int index) {
		return bossDiffs[index];
	}

	public static int getLife() {
		return life;
	}

	public static void setLife(int num) {
		life = num;
	}

	public static boolean isFirstGift() {
		return firstGift;
	}

	public static int getUserScore() {
		return userScore;
	}

	public static void setUserScore(int score) {
		userScore = score;
	}

	/**
	 * PK win chance in percent: 50, 10 more for each defeat in a row and 10 less for each win in
	 * a row, kept within 10 to 90.
	 */
	public static int getPerWinings() {
		// With 2 defeats in a row the chance is 50 + 20 = 70; with 5 wins it is 50 - 50 = 0, which
		// is raised to 10; with 5 defeats it is 100, which is cut to 90.
		return Math.max(10, Math.min(90, 50 + 10 * contioudefeats - 10 * contiusWins));
	}

	public static void addContiusWins() {
		// A win ends any defeat streak.
		contiusWins++;
		contioudefeats = 0;
	}

	public static void addcontioudefeats() {
		// A defeat ends any win streak.
		contioudefeats++;
		contiusWins = 0;
	}

	public static String getUserName() {
		return userName;
	}

	/**
	 * 0 to 8
	 */
	public static int getHeadId() {
		return headId;
	}

	public static void write(Preferences p) {
		for (int i = 0; i < PLANE_NUM; i++) {
			p.putInteger("planeLevel" + i, planeLevels[i]);
			// Each key pairs a field with its index, such as planeLocked3 for plane 3.
			p.putBoolean("planeLocked" + i, planeLocked[i]);
		}
		for (int i = 0; i < BOSS_NUM; i++)
			p.putInteger("bossDiff" + i, bossDiffs[i]);
		p.putInteger("curPlane", curPlane);
		p.putInteger("crystal", crystal);
		p.putInteger("energy", energy);
		p.putInteger("rank", rank);
		p.putInteger("bossRank", bossRank);
		p.putBoolean("firstGift", firstGift);
		p.putInteger("contiusWins", contiusWins);
		p.putInteger("contioudefeats", contioudefeats);
		p.putString("userName", userName);
		p.putInteger("headId", headId);
		// rebonLife is saved with the rest, so the revive count lasts across launches.
		p.putInteger("rebonLife", rebonLife);
	}

	/**
	 * A new player: plane 0 open at level 1, rank 1, boss 1, 2000 crystals.
	 */
	public static void read(Preferences p) {
		for (int i = 0; i < PLANE_NUM; i++) {
			// Every plane starts at level 1, and only plane 0 starts unlocked, since i != 0 is
			// false for it alone.
			planeLevels[i] = p.getInteger("planeLevel" + i, 1);
			planeLocked[i] = p.getBoolean("planeLocked" + i, i != 0);
		}
		for (int i = 0; i < BOSS_NUM; i++)
			bossDiffs[i] = p.getInteger("bossDiff" + i, 0);
		curPlane = p.getInteger("curPlane", 0);
		// Missing keys mean a first launch, so each default here is a new player's starting value.
		crystal = p.getInteger("crystal", 2000);
		energy = p.getInteger("energy", 0);
		rank = p.getInteger("rank", 1);
		bossRank = p.getInteger("bossRank", 1);
		firstGift = p.getBoolean("firstGift", true);
		contiusWins = p.getInteger("contiusWins", 0);
		contioudefeats = p.getInteger("contioudefeats", 0);
		userName = p.getString("userName", "Player");
		headId = p.getInteger("headId", 0);
		rebonLife = p.getInteger("rebonLife", 1);
	}
}
