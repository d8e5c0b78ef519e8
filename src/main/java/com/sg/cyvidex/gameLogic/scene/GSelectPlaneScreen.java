/*
 * Shows one plane at a time, wrapping through GPlayData.PLANE_NUM ids. Each view has the plane's
 * info, its bonuses at its current level, a level bar and a buy or upgrade button. planeId holds
 * the shown plane, and initPlane discards and rebuilds the whole plane group whenever the id or
 * its lock state changes. Every purchase or upgrade goes through spend and writes the record
 * before redrawing. Ok makes the shown plane current and starts GScene, refusing locked planes;
 * run notices a plane unlocked elsewhere, such as in the purchase dialog.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GPlaneData;
import com.sg.cyvidex.gameLogic.game.GPlayData;
import com.sg.cyvidex.gameLogic.game.GProgressBar;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

/**
 * Plane select: browse the planes, upgrade or buy them, and fly the chosen one.
 */
public class GSelectPlaneScreen extends GScreen {
	private TextureAtlas selectPlaneAtlas, planeAtlas;
	private GBaseGroup baseGroup;
	private Group planeGroup;
	private int planeId;
	/**
	 * Lock state at the last rebuild; run compares it with the live state to know when to redraw.
	 */
	private boolean shownLocked;

	@Override
	public void init() {
		selectPlaneAtlas = GAssetsManager.getTextureAtlas("ui/select_plane.pack");
		planeAtlas = GAssetsManager.getTextureAtlas("ui/plane.pack");
		// Opens on the plane already in use.
		planeId = GPlayData.getCurPlane();
		baseGroup = new GBaseGroup(this, selectPlaneAtlas.findRegion("title"), null, true,
				new GBaseGroup.ButtonListener() {
					@Override
					public void sure() {
						if (GPlayData.isLocked(planeId)) {
							GUITools.addToast("战机未解锁！");
							return;
						}
						GPlayData.setCurPlane(planeId);
						// Persists the record after changing the current plane, before the game
						// screen starts.
						GRecord.writeRecord(0, null);
						setScreen(new GScene());
					}

					@Override
					public void back() {
						setScreen(GMain.menuScreen());
					}
				}, true);
		baseGroup.initMoney(0, 0, 330, -150);
		baseGroup.addMovebutton(450, new GBaseGroup.arrowListener() {
			@Override
			public void right() {
				// Wraps forward, so if PLANE_NUM were 7, id 6 would go to 0.
				planeId = (planeId + 1) % GPlayData.PLANE_NUM;
				initPlane();
			}

			@Override
			public void left() {
				// Adds PLANE_NUM before subtracting because Java's % keeps the sign of its left
				// side; id 0 goes to PLANE_NUM - 1 instead of -1.
				planeId = (planeId + GPlayData.PLANE_NUM - 1) % GPlayData.PLANE_NUM;
				initPlane();
			}
		});
		initPlane();
		GStage.addToLayer(GLayer.ui, baseGroup);
	}

	/**
	 * Rebuilds the view of the shown plane.
	 */
	private void initPlane() {
		// Removes the previous view so repeated rebuilds do not stack groups on the stage.
		if (planeGroup != null)
			planeGroup.remove();
		planeGroup = new Group();
		GPlaneData plane = GPlaneData.getPlaneData(planeId);
		int level = plane.getLevel();
		shownLocked = GPlayData.isLocked(planeId);
		Image planeImage = new Image(planeAtlas.findRegion("plane" + planeId));
		planeImage.setPosition(GMain.screenWidth / 2 - planeImage.getWidth() / 2, 430);
		planeGroup.addActor(planeImage);
		addText(plane.getInfo(), 390);
		// Only locked planes show the lock and their price.
		if (shownLocked) {
			Image lock = new Image(selectPlaneAtlas.findRegion("lock"));
			lock.setPosition(GMain.screenWidth / 2 - lock.getWidth() / 2, 450);
			planeGroup.addActor(lock);
			addText("价格：" + plane.getPrice(), 360);
		}
		addText("得分加成 +" + plane.getScoreAdttion(level), 330);
		addText("攻击加成 +" + plane.getAttackAdttion(level), 305);
		addText("回收加成 +" + plane.getResycalAdttion(level), 280);
		GProgressBar bar = new GProgressBar();
		bar.init(new TextureAtlas.AtlasRegion(selectPlaneAtlas.findRegion("bar")), selectPlaneAtlas.findRegion("flag"));
		bar.addNum(plane.getMaxLevel(), level, selectPlaneAtlas.findRegion("num"));
		// Integer percent rounded down: level 7 of 30 gives 700 / 30 = 23.
		bar.setPercent(level * 100 / plane.getMaxLevel());
		bar.setPosition(GMain.screenWidth / 2, 240);
		planeGroup.addActor(bar);
		Image button = new Image(selectPlaneAtlas.findRegion(shownLocked ? "buy" : "upgrade"));
		button.setPosition(GMain.screenWidth / 2 - button.getWidth() / 2, 140);
		// The same spot buys while the plane is locked and upgrades once it is open; the action is
		// fixed at this rebuild.
		planeGroup.addActor(GBaseGroup.onClick(button, shownLocked ? this::buy : this::upgrade));
		GStage.addToLayer(GLayer.ui, planeGroup);
	}

	private void addText(String text, float y) {
		Label label = GUITools.getText(text, Color.WHITE, 1);
		label.setPosition(GMain.screenWidth / 2 - label.getPrefWidth() / 2, y);
		planeGroup.addActor(label);
	}

	private void upgrade() {
		GPlaneData plane = GPlaneData.getPlaneData(planeId);
		// At max level nothing is spent; otherwise the level rises only if spend took upPrice, and
		// the redraw then shows the new bonuses and bar.
		if (plane.isLevelMax()) {
			GUITools.addToast("已升到满级！");
		} else if (spend(plane.upPrice())) {
			plane.addLevel();
			GRecord.writeRecord(0, null);
			initPlane();
		}
	}

	/**
	 * Planes 4 to 6 are bought in the purchase dialog; 1 to 3 with getPrice() crystals.
	 */
	private void buy() {
		if (planeId >= 4) {
			// The unlock is not applied here; run redraws once GPlayData reports the plane open.
			ConfirmSupply.initPurchasePlane(planeId - 4);
		} else if (spend(GPlaneData.getPlaneData(planeId).getPrice())) {
			GPlayData.setIsLocked(planeId, false);
			GRecord.writeRecord(0, null);
			initPlane();
		}
	}

	/**
	 * Spends crystal, or toasts and returns false when short of it.
	 */
	private boolean spend(int crystal) {
		// Checks before reducing, so no crystal is taken when the balance is short.
		if (GPlayData.lackCrystal(crystal)) {
			GUITools.addToast("宝石不足！");
			return false;
		}
		GPlayData.reduceCrystal(crystal);
		return true;
	}

	/**
	 * Shows a plane bought in the purchase dialog as open.
	 */
	@Override
	public void run() {
		if (shownLocked != GPlayData.isLocked(planeId))
			initPlane();
	}

	@Override
	public void dispose() {
		baseGroup.dispose();
		// Unloads only the select-plane atlas; the plane atlas stays, and GScene reads it again.
		GAssetsManager.unloadTextureAtlas("ui/select_plane.pack");
	}
}
