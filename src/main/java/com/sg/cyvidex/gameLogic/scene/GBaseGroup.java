package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.exSprite.GNumSprite;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GUI;
import com.sg.cyvidex.gameLogic.game.GPlayData;

/**
 * The frame of a screen: title, sure and back buttons, the crystals and the arrows. It has no size,
 * so the screen under it keeps its touches.
 */
public class GBaseGroup extends Group {
	private final TextureAtlas publicAtlas = GMenu.publicAtlas;
	private GNumSprite moneySprite;

	public interface ButtonListener {
		void sure();

		void back();
	}

	public interface arrowListener {
		void right();

		void left();
	}

	/**
	 * @param subTitle not shown; every screen passes null
	 */
	public GBaseGroup(GScreen screen, TextureAtlas.AtlasRegion title, TextureAtlas.AtlasRegion subTitle,
			boolean hasSure, final ButtonListener listener, boolean hasBack) {
		Image titleImage = new Image(title);
		titleImage.setPosition(GMain.screenWidth / 2 - titleImage.getWidth() / 2,
				GMain.screenHeight - titleImage.getHeight() - 10);
		addActor(titleImage);
		if (hasSure) {
			Button sure = GUI.creatButton(publicAtlas.findRegion("sure"));
			sure.setPosition(GMain.screenWidth - sure.getWidth() - 20, 20);
			addActor(onClick(sure, listener::sure));
		}
		if (hasBack) {
			Button back = GUI.creatButton(publicAtlas.findRegion("back"));
			back.setPosition(20, 20);
			addActor(onClick(back, listener::back));
		}
	}

	/**
	 * Runs click when actor is clicked, with the button sound.
	 */
	public static Actor onClick(Actor actor, final Runnable click) {
		actor.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				GSound.playSound("button.ogg");
				click.run();
			}
		});
		return actor;
	}

	/**
	 * Shows the crystals at x and screenHeight + y, the number space apart and offsetY above the
	 * icon.
	 */
	public void initMoney(float space, float offsetY, int x, int y) {
		Image icon = new Image(publicAtlas.findRegion("money"));
		icon.setPosition(x, GMain.screenHeight + y);
		addActor(icon);
		moneySprite = new GNumSprite(publicAtlas.findRegion("002"), GPlayData.getCrystal(), Math.round(space));
		moneySprite.setPosition(icon.getRight() + 5, icon.getY() + offsetY);
		addActor(moneySprite);
	}

	public void addMovebutton(int y, final arrowListener listener) {
		Button left = GUI.creatButton(publicAtlas.findRegion("left"));
		left.setPosition(10, y);
		addActor(onClick(left, listener::left));
		Button right = GUI.creatButton(publicAtlas.findRegion("right"));
		right.setPosition(GMain.screenWidth - right.getWidth() - 10, y);
		addActor(onClick(right, listener::right));
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (moneySprite != null)
			moneySprite.setNum(GPlayData.getCrystal());
	}

	public void dispose() {
		remove();
		clear();
	}
}
