/*
 * Starts a match. It resets score, lives and pause, places the current plane, adds the battle stub
 * for GMap's difficulty and the play UI, and plays the game music. Static fields expose the
 * running scene, the user plane and the pause flag to other game code. endMatch uses the scene to
 * leave for the results of the last saved opponent in PK mode, or for the menu otherwise. Particle
 * systems are cached by name.
 */
package com.sg.cyvidex.gameLogic.scene.mainScene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.exSprite.particle.GParticleSystem;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GFileManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.scene.GGameResultsScreen;
import com.sg.cyvidex.stub.GBattleStub;

import java.util.HashMap;

/**
 * The game screen: the current plane, GPlayUI and the match that GMap names.
 */
public class GScene extends GScreen {
	public static final int SCREEN_ID = 7;
	public static final int START_LIFE = 3;
	/**
	 * Not cleared in dispose, so loaded effects carry over to later matches.
	 */
	private static final HashMap<String, GParticleSystem> particleSystems = new HashMap<String, GParticleSystem>();
	private static GScene scene;
	private static GUserPlane userPlane;
	private static boolean isPause;

	@Override
	public void init() {
		// Set first so that endMatch, a static method, can switch screens through this instance.
		scene = this;
		isPause = false;
		GMain.screenId = SCREEN_ID;
		GPlayData.setUserScore(0);
		GPlayData.setLife(START_LIFE);
		TextureAtlas planeAtlas = GAssetsManager.getTextureAtlas("ui/plane.pack");
		// Needs a region named plane plus the current plane id, for example plane3.
		userPlane = new GUserPlane(planeAtlas.findRegion("plane" + GPlayData.getCurPlane()));
		userPlane.setPosition(GMain.screenWidth / 2 - userPlane.getWidth() / 2, 150);
		GStage.addToLayer(GLayer.ui, userPlane);
		GStage.addToLayer(GLayer.ui, new GBattleStub(GMap.getDifficult()));
		GStage.addToLayer(GLayer.ui, GPlayUI.init());
		GSound.initMusic("bgm_game.ogg");
		GSound.playMusic();
	}

	/**
	 * One system per effect, loaded on first use.
	 */
	public static GParticleSystem getParticleSystem(String name) {
		GParticleSystem system = particleSystems.get(name);
		if (system == null) {
			system = new GParticleSystem(name);
			particleSystems.put(name, system);
		}
		return system;
	}

	public static GUserPlane getUserPlane() {
		return userPlane;
	}

	public static boolean isPause() {
		return isPause;
	}

	public static void setPause(boolean pause) {
		isPause = pause;
	}

	/**
	 * Ends the match: a PK match shows its results, any other returns to the menu.
	 */
	public static void endMatch() {
		// Does nothing after dispose, when no scene is running.
		if (scene == null)
			return;
		scene.setScreen(GMap.getGameMode() == GMap.MODE_PK
				? new GGameResultsScreen(GFileManager.getLastIndex(), false) : GMain.menuScreen());
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
		// Cleared so endMatch cannot switch screens through a scene that has gone.
		scene = null;
		GMain.screenId = 0;
	}
}
