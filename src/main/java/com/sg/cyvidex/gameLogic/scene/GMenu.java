/*
 * Builds the main menu on each init: a background, four buttons that switch screen or open a
 * supply dialog, and the menu music. It also loads the public atlas into a static field that other
 * screens read later, such as GPlayUI for its score digits.
 */
package com.sg.cyvidex.gameLogic.scene;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GScreen;
import com.sg.cyvidex.core.util.GSound;
import com.sg.cyvidex.core.util.GStage;

/**
 * The menu: boss mode, PK, and the gift and crystal packs.
 */
public class GMenu extends GScreen {
	/**
	 * Shared by every screen; its region "002" is a digit strip.
	 */
	public static TextureAtlas publicAtlas;

	@Override
	public void init() {
		// Reassigned on each init; readers such as GPlayUI depend on the menu having been
		// initialised first.
		publicAtlas = GAssetsManager.getTextureAtlas("ui/public.pack");
		TextureAtlas menuAtlas = GAssetsManager.getTextureAtlas("ui/menu_bg.pack");
		GStage.addToLayer(GLayer.ui, new Image(menuAtlas.findRegion("1")));
		addButton(menuAtlas, "boss", GMain.screenWidth / 2, 450, () -> setScreen(new GSelectBossScreen()));
		addButton(menuAtlas, "pk", GMain.screenWidth / 2, 330, () -> setScreen(GMain.gameRoomScreen()));
		addButton(menuAtlas, "gift", 130, 180, () -> ConfirmSupply.initSupply(16));
		addButton(menuAtlas, "crystal", 350, 180, () -> ConfirmSupply.initSupply(5));
		GSound.initMusic("bgm_menu.ogg");
		GSound.playMusic();
	}

	private void addButton(TextureAtlas atlas, String name, float x, float y, Runnable click) {
		Image button = new Image(atlas.findRegion(name));
		// x is the button's centre and y its bottom edge.
		button.setPosition(x - button.getWidth() / 2, y);
		GStage.addToLayer(GLayer.ui, GBaseGroup.onClick(button, click));
	}

	@Override
	public void run() {
	}

	@Override
	public void dispose() {
	}
}
