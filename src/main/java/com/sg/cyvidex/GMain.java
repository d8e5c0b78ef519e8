/*
 * Boots the game: create loads the saved record and PK opponents, builds the shared stage and
 * opens the menu, and render clears each frame to black before the current screen draws. The
 * factory methods build a new screen on every call.
 */
package com.sg.cyvidex;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.sg.cyvidex.core.util.GFileManager;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.scene.GGameRoomScreen;
import com.sg.cyvidex.gameLogic.scene.GMenu;
import com.sg.cyvidex.gameLogic.scene.GSelectPlaneScreen;

public class GMain extends Game {
	public static final int screenWidth = 480;
	public static final int screenHeight = 800;
	/**
	 * 7 while the game scene shows
	 */
	public static int screenId;
	/**
	 * The phone's SIM and billing; the launcher sets it.
	 */
	public static GDialogInterface dialog;
	public static GMain me;

	@Override
	public void create() {
		// Set before any screen exists, since every GScreen switches screens through GMain.me.
		me = this;
		GRecord.readRecord();
		GFileManager.readFile();
		GStage.init();
		// GStage.init must come first, because showing a GScreen clears the stage layers.
		setScreen(menuScreen());
	}

	@Override
	public void render() {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		super.render();
	}

	public static GScreen menuScreen() {
		return new GMenu();
	}

	public static GScreen selectPlaneScreen() {
		return new GSelectPlaneScreen();
	}

	public static GScreen gameRoomScreen() {
		return new GGameRoomScreen();
	}
}
