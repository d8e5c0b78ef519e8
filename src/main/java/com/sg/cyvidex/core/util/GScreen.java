package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Screen;
import com.sg.cyvidex.GMain;

/**
 * Every screen: show runs init on emptied layers, render runs run and the stage, hide runs dispose.
 */
public abstract class GScreen implements Screen {

	public abstract void init();

	public abstract void run();

	public abstract void dispose();

	public void setScreen(GScreen screen) {
		GMain.me.setScreen(screen);
	}

	@Override
	public void show() {
		GStage.clear();
		init();
	}

	@Override
	public void render(float delta) {
		run();
		GStage.render(delta);
	}

	@Override
	public void hide() {
		dispose();
	}

	@Override
	public void resize(int width, int height) {
		GStage.getStage().getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}
}
