/*
 * Keeps the PK opponents in one static list. readFile replaces the list with the JSON in the
 * external file, or with an empty list when the file is missing. The add and remove methods change
 * only memory, and saveFile writes the whole list back.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Json;
import com.sg.cyvidex.gameLogic.game.GOpponentData;

import java.util.ArrayList;

/**
 * The PK opponents, kept in the file FILE of the user's home.
 */
public class GFileManager {
	public static final String FILE = ".prefs/cyvidex_opponents.json";
	private static ArrayList<GOpponentData> opponents = new ArrayList<GOpponentData>();
	private static final Json json = new Json();

	private static FileHandle getFile() {
		return Gdx.files.external(FILE);
	}

	@SuppressWarnings("unchecked")
	public static void readFile() {
		FileHandle file = getFile();
		// Naming GOpponentData as the element type lets Json build opponent objects, not maps.
		opponents = file.exists() ? json.fromJson(ArrayList.class, GOpponentData.class, file)
				: new ArrayList<GOpponentData>();
	}

	public static void saveFile() {
		// false overwrites rather than appends, so the file always holds the complete list.
		getFile().writeString(json.toJson(opponents, ArrayList.class, GOpponentData.class), false, "UTF-8");
	}

	public static ArrayList<GOpponentData> getOpponents() {
		return opponents;
	}

	public static GOpponentData getOpponetData(int index) {
		return opponents.get(index);
	}

	/**
	 * The opponent of the match just played: the one added last.
	 */
	public static GOpponentData getLastOpponentData() {
		// On an empty list the index is -1 and get throws IndexOutOfBoundsException.
		return opponents.get(getLastIndex());
	}

	public static int getLastIndex() {
		return opponents.size() - 1;
	}

	public static void addOpponet(GOpponentData data) {
		opponents.add(data);
	}

	public static void removeOpponet(int index) {
		opponents.remove(index);
	}
}
