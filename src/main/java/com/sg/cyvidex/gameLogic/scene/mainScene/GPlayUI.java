/*
 * Builds the in-game overlay as one group: life icons, a score counter refreshed each frame, a
 * pause button and a full-screen dark mask. init creates a new instance and stores it statically,
 * so the static drawPlaneLives and getUI reach the current one; init must run before either.
 * Pausing sets GScene's flag and puts a continue button on the top layer. The revive path shows
 * the mask and puts the supply dialog on that layer too.
 */
package com.sg.cyvidex.gameLogic.scene.mainScene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.exSprite.GNumSprite;
import com.sg.cyvidex.core.exSprite.GShapeSprite;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.scene.ConfirmSupply;
import com.sg.cyvidex.gameLogic.scene.GBaseGroup;
import com.sg.cyvidex.gameLogic.scene.GMenu;

/**
 * The in-game UI: lives, score, pause, and the mask behind the revive dialog.
 */
public class GPlayUI extends Group {
	private static GPlayUI ui;
	/**
	 * Replaced by each new GPlayUI; because it is static, code outside this class can reach the
	 * current mask.
	 */
	public static GShapeSprite gShapeMask;
	/**
	 * 1 once the player has revived.
	 */
	public static int isFirstReborn;
	public Group pauseGroup;
	private final TextureAtlas playAtlas = GAssetsManager.getTextureAtlas("ui/play.pack");
	private final Group lifeGroup = new Group();
	private final GNumSprite scoreSprite;

	private GPlayUI() {
		addActor(lifeGroup);
		// Takes the digit strip from GMenu.publicAtlas, so the menu must have run first.
		scoreSprite = new GNumSprite(GMenu.publicAtlas.findRegion("002"), 0, 0, (byte) GNumSprite.ANCHOR_CENTER);
		scoreSprite.setPosition(GMain.screenWidth / 2, GMain.screenHeight - 30);
		addActor(scoreSprite);
		Image pause = new Image(playAtlas.findRegion("pause"));
		pause.setPosition(GMain.screenWidth - pause.getWidth() - 10, GMain.screenHeight - pause.getHeight() - 10);
		addActor(GBaseGroup.onClick(pause, this::pauseGame));
		gShapeMask = new GShapeSprite();
		// Covers the whole screen in 60% black and stays hidden until showRevive.
		gShapeMask.createRectangle(true, 0, 0, GMain.screenWidth, GMain.screenHeight);
		gShapeMask.setColor(0, 0, 0, 0.6f);
		gShapeMask.setVisible(false);
		addActor(gShapeMask);
	}

	public static GPlayUI init() {
		ui = new GPlayUI();
		drawPlaneLives();
		return ui;
	}

	public static GPlayUI getUI() {
		return ui;
	}

	/**
	 * One icon a life, top left.
	 */
	public static void drawPlaneLives() {
		// Cleared first so a redraw after losing a life shows the new count, not the old icons
		// plus new ones.
		ui.lifeGroup.clearChildren();
		for (int i = 0; i < GPlayData.getLife(); i++) {
			Image life = new Image(ui.playAtlas.findRegion("life"));
			// Icons run rightward from x 10 with a 5-pixel gap; the third starts at 10 + 2 *
			// (width + 5).
			life.setPosition(10 + i * (life.getWidth() + 5), GMain.screenHeight - life.getHeight() - 10);
			ui.lifeGroup.addActor(life);
		}
	}

	/**
	 * Stops the scene and shows the pause group, whose continue button goes on.
	 */
	public void pauseGame() {
		GScene.setPause(true);
		// A second pause while paused only sets the flag again and keeps the existing group, so
		// only one continue button exists.
		if (pauseGroup != null)
			return;
		pauseGroup = new Group();
		final Image resume = new Image(playAtlas.findRegion("continue"));
		resume.setPosition(GMain.screenWidth / 2 - resume.getWidth() / 2, GMain.screenHeight / 2);
		pauseGroup.addActor(GBaseGroup.onClick(resume, () -> {
			GScene.setPause(false);
			pauseGroup.remove();
			// Cleared so the next pause builds a fresh group.
			pauseGroup = null;
		}));
		GStage.addToLayer(GLayer.top, pauseGroup);
	}

	/**
	 * With no lives left: the mask, and the revive dialog on the top layer.
	 */
	public void showRevive() {
		gShapeMask.setVisible(true);
		GStage.addToLayer(GLayer.top, ConfirmSupply.freeLife());
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Reads the score every frame instead of being told of changes.
		scoreSprite.setNum(GPlayData.getUserScore());
	}
}
