package com.sg.cyvidex.gameLogic.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sg.cyvidex.GMain;
import com.sg.cyvidex.core.exSprite.particle.GParticleSystem;
import com.sg.cyvidex.core.util.GLayer;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.gameLogic.scene.mainScene.GScene;

public class GUITools {
	/**
	 * drawTishi type of the failed-stage tip: the match ends once it has shown.
	 */
	public static final byte TISHI_FAIL = 3;
	/**
	 * The font for texts; the system property cyvidex.font names another. Without the file the
	 * plain libGDX font shows ASCII only.
	 */
	public static final String FONT = System.getProperty("cyvidex.font",
			"/usr/share/fonts/truetype/wqy/wqy-microhei.ttc");
	private static BitmapFont font;

	/**
	 * The group takes the actor's size and a centre origin, and is centred on the screen.
	 */
	public static void setGroupPropety(Group group, Actor actor) {
		group.setSize(actor.getWidth(), actor.getHeight());
		group.setOrigin(group.getWidth() / 2, group.getHeight() / 2);
		group.setPosition(GMain.screenWidth / 2 - group.getWidth() / 2,
				GMain.screenHeight / 2 - group.getHeight() / 2);
	}

	public static Label getText(String text, Color color, int scale) {
		if (font == null)
			font = Gdx.files.absolute(FONT).exists() ? newFont() : new BitmapFont();
		Label label = new Label(text, new Label.LabelStyle(font, color));
		label.setFontScale(scale);
		return label;
	}

	/**
	 * Glyphs are made as the texts ask for them.
	 */
	private static BitmapFont newFont() {
		FreeTypeFontGenerator.FreeTypeFontParameter parameter = new FreeTypeFontGenerator.FreeTypeFontParameter();
		parameter.size = 18;
		parameter.incremental = true;
		return new FreeTypeFontGenerator(Gdx.files.absolute(FONT)).generateFont(parameter);
	}

	/**
	 * A short message that rises and fades on the top layer.
	 */
	public static void addToast(String text) {
		System.out.println("toast: " + text);
		Label label = getCentredText(text, GMain.screenHeight / 2 - 100);
		label.addAction(Actions.sequence(Actions.parallel(Actions.moveBy(0, 60, 1.5f), Actions.fadeOut(1.5f)),
				Actions.removeActor()));
	}

	/**
	 * A tip in the middle of the screen for two seconds; TISHI_FAIL then ends the match.
	 */
	public static void drawTishi(String text, byte type) {
		System.out.println("tishi: " + text);
		Label label = getCentredText(text, GMain.screenHeight / 2);
		label.setFontScale(2);
		label.setX(GMain.screenWidth / 2 - label.getPrefWidth() / 2);
		label.addAction(Actions.sequence(Actions.delay(2), type == TISHI_FAIL ? Actions.run(new Runnable() {
			@Override
			public void run() {
				GScene.endMatch();
			}
		}) : Actions.delay(0), Actions.removeActor()));
	}

	private static Label getCentredText(String text, float y) {
		Label label = getText(text, Color.WHITE, 1);
		label.setPosition(GMain.screenWidth / 2 - label.getPrefWidth() / 2, y);
		label.setTouchable(Touchable.disabled);
		GStage.addToLayer(GLayer.top, label);
		return label;
	}

	/**
	 * An action that plays the effect at x, y in group.
	 */
	public static Action getAction(final GParticleSystem particleSystem, final float x, final float y,
			final Group group, int type) {
		return Actions.run(new Runnable() {
			@Override
			public void run() {
				particleSystem.create(group, x, y);
			}
		});
	}

	/**
	 * Plays the effect on the actor's centre, in group.
	 */
	public static void addButtonPaticle(Actor actor, String name, Group group) {
		addActorPaticle(actor, name, group, 0.5f, 0.5f);
	}

	/**
	 * Plays the effect in group at the point of the actor given by fractions of its width and
	 * height.
	 */
	public static void addActorPaticle(Actor actor, String name, Group group, float fx, float fy) {
		GScene.getParticleSystem(name).create(group, actor.getX() + actor.getWidth() * fx,
				actor.getY() + actor.getHeight() * fy);
	}
}
