/*
 * Owns the single stage, stretched to the 480 by 800 virtual screen, with one group per GLayer
 * added in enum order, so later layers draw above earlier ones. init must run before any other
 * method, since they all use what it builds.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.sg.cyvidex.GMain;

/**
 * The one stage, with a group per GLayer.
 */
public class GStage {
	private static Stage stage;
	private static Group[] layers;

	public static void init() {
		stage = new Stage(new StretchViewport(GMain.screenWidth, GMain.screenHeight));
		// getLayer looks groups up by ordinal, so this array follows the enum.
		layers = new Group[GLayer.values().length];
		for (int i = 0; i < layers.length; i++) {
			layers[i] = new Group();
			stage.addActor(layers[i]);
		}
		// The stage receives all input, so touches reach actors in its layers.
		Gdx.input.setInputProcessor(stage);
	}

	public static Stage getStage() {
		return stage;
	}

	public static Group getLayer(GLayer layer) {
		return layers[layer.ordinal()];
	}

	public static void addToLayer(GLayer layer, Actor actor) {
		getLayer(layer).addActor(actor);
	}

	public static void removeActor(GLayer layer, Actor actor) {
		getLayer(layer).removeActor(actor);
	}

	/**
	 * Empties every layer; done when the screen changes.
	 */
	public static void clear() {
		for (Group layer : layers)
			layer.clearChildren();
	}

	public static void render(float delta) {
		stage.act(delta);
		stage.draw();
	}
}
