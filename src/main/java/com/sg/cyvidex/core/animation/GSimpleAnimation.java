/*
 * An actor that loops frames from a cached atlas. changeAnimation swaps the frames, sizes the
 * actor to the first frame and restarts the clock, act advances the clock, and draw shows the
 * frame for that time.
 */
package com.sg.cyvidex.core.animation;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sg.cyvidex.core.util.GAssetsManager;

/**
 * Loops the frames named action in animation/animation.pack.
 */
public class GSimpleAnimation extends Actor {
	/**
	 * Seconds per frame, so a 4-frame loop lasts 0.4 s.
	 */
	private static final float FRAME_TIME = 0.1f;
	private Animation<TextureRegion> frames;
	private float time;

	public GSimpleAnimation(String animation, String action) {
		changeAnimation(animation, action);
	}

	public void changeAnimation(String animation, String action) {
		// The atlas comes from GAssetsManager, which owns and disposes it.
		frames = new Animation<TextureRegion>(FRAME_TIME,
				GAssetsManager.getTextureAtlas("animation/" + animation + ".pack").findRegions(action),
				Animation.PlayMode.LOOP);
		TextureRegion first = frames.getKeyFrame(0);
		// The size comes from the first frame only, so later frames of another size are stretched
		// to it in draw.
		setSize(first.getRegionWidth(), first.getRegionHeight());
		time = 0;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		time += delta;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		Color c = getColor();
		// The parent's alpha is folded into the tint, so fading a parent group also fades these
		// frames.
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		batch.draw(frames.getKeyFrame(time), getX(), getY(), getOriginX(), getOriginY(), getWidth(), getHeight(),
				getScaleX(), getScaleY(), getRotation());
	}
}
