/*
 * Lists each saved opponent that has a start time as a clickable row whose label counts down to
 * its result, and starts new PK matches. init builds the shared title/back/ok frame. It then walks
 * GFileManager.getOpponents() in order, stacks one row per played opponent downward from y 620,
 * and stores that opponent and its state label at the same index in two parallel lists. run
 * refreshes every label from those lists each frame. The ok button adds and saves a fresh
 * opponent, then moves to plane select in PK mode.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GFileManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.game.GOpponentData;
import com.sg.cyvidex.gameLogic.game.GUITools;
import com.sg.cyvidex.gameLogic.scene.mainScene.GMap;

import java.util.ArrayList;

/**
 * The PK room: the opponents played, each ready or waiting, and a new match.
 */
public class GGameRoomScreen extends GScreen {
	private GBaseGroup baseGroup;
	/**
	 * Parallel to stateLabels: index i of each list belongs to the same row, and only opponents
	 * with a start time are added.
	 */
	private final ArrayList<GOpponentData> listed = new ArrayList<GOpponentData>();
	private final ArrayList<Label> stateLabels = new ArrayList<Label>();

	@Override
	public void init() {
		TextureAtlas roomAtlas = GAssetsManager.getTextureAtlas("ui/room.pack");
		baseGroup = new GBaseGroup(this, roomAtlas.findRegion("title"), null, true,
				new GBaseGroup.ButtonListener() {
					@Override
					public void sure() {
						match();
					}

					@Override
					public void back() {
						setScreen(GMain.menuScreen());
					}
				}, true);
		for (final GOpponentData data : GFileManager.getOpponents()) {
			// An opponent not yet played has no result to wait for.
			if (data.getStartTime() == 0)
				continue;
			Group row = new Group();
			Image rowImage = new Image(roomAtlas.findRegion("row"));
			row.setSize(rowImage.getWidth(), rowImage.getHeight());
			// listed.size() is this row's index here, so each row drops by one row height plus 10;
			// for a row 60 high, the third row sits at 620 - 2 * 70 = 480.
			row.setPosition(GMain.screenWidth / 2 - row.getWidth() / 2, 620 - listed.size() * (row.getHeight() + 10));
			row.addActor(rowImage);
			Label name = GUITools.getText(data.getName(), Color.WHITE, 1);
			name.setPosition(20, row.getHeight() / 2 - name.getPrefHeight() / 2);
			row.addActor(name);
			Label state = GUITools.getText("", Color.YELLOW, 1);
			state.setPosition(row.getWidth() / 2, name.getY());
			row.addActor(state);
			// A click before the result is ready does nothing; once ready, the opponent's index in
			// the saved list is looked up again at click time.
			GStage.addToLayer(GLayer.ui, GBaseGroup.onClick(row, () -> {
				if (isReady(data))
					setScreen(new GGameResultsScreen(GFileManager.getOpponents().indexOf(data), true));
			}));
			listed.add(data);
			stateLabels.add(state);
		}
		// Fills the labels once now so the first frame already shows each countdown.
		run();
		GStage.addToLayer(GLayer.ui, baseGroup);
	}

	/**
	 * A drawn result waits spacingTime after the match.
	 */
	private static boolean isReady(GOpponentData data) {
		// Ready once now reaches start plus spacing, so a spacing of 0 is ready at once.
		return System.currentTimeMillis() >= data.getStartTime() + data.getSpacingTime();
	}

	/**
	 * A new opponent becomes the last one, and the PK match starts at plane select.
	 */
	private void match() {
		// MathUtils.random(int) includes its upper bound, so random(6) gives 0 to 6 and random(5,
		// 20) * 100 gives 500 to 2000 in steps of 100.
		GFileManager.addOpponet(new GOpponentData("Pilot" + MathUtils.random(100, 999), MathUtils.random(6),
				MathUtils.random(5, 20) * 100, MathUtils.random(10000, 25000)));
		// Persists the list with the new opponent; GScene.endMatch later shows the results for the
		// last index, which is this one.
		GFileManager.saveFile();
		GMap.setGameMode(GMap.MODE_PK);
		setScreen(GMain.selectPlaneScreen());
	}

	@Override
	public void run() {
		for (int i = 0; i < listed.size(); i++) {
			GOpponentData data = listed.get(i);
			// Milliseconds still to wait; the label shows left / 1000 + 1, so 4200 ms left reads
			// as 5 seconds.
			long left = data.getStartTime() + data.getSpacingTime() - System.currentTimeMillis();
			stateLabels.get(i).setText(isReady(data) ? "结果已出" : "等待 " + (left / 1000 + 1) + " 秒");
		}
	}

	@Override
	public void dispose() {
		// Only the frame is released; the room atlas is not unloaded here.
		baseGroup.dispose();
	}
}
