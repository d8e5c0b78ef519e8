/*
 * Loads a particle effect once from the internal particle folder, looking up its images in that
 * same folder, and gives each created sprite its own copy, so every sprite plays independently.
 */
package com.sg.cyvidex.core.exSprite.particle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * One effect, loaded from particle/name.p; each create plays a copy of it once.
 */
public class GParticleSystem {
	private final ParticleEffect effect = new ParticleEffect();

	public GParticleSystem(String name) {
		effect.load(Gdx.files.internal("particle/" + name + ".p"), Gdx.files.internal("particle"));
	}

	public GParticleSprite create(float x, float y) {
		// Copying keeps the template unplayed; sharing it would make all sprites show the same
		// particles.
		GParticleSprite sprite = new GParticleSprite(new ParticleEffect(effect));
		sprite.setPosition(x, y);
		return sprite;
	}

	public GParticleSprite create(Group group, float x, float y) {
		GParticleSprite sprite = create(x, y);
		group.addActor(sprite);
		return sprite;
	}
}
