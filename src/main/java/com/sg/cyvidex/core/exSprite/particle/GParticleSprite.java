/*
 * An actor that owns one started particle effect: each act moves the effect to the actor and
 * advances it, and once the effect is complete the actor removes itself from its parent.
 */
package com.sg.cyvidex.core.exSprite.particle;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Plays its effect once at its position, then leaves its parent.
 */
public class GParticleSprite extends Actor {
	private final ParticleEffect effect;

	public GParticleSprite(ParticleEffect effect) {
		this.effect = effect;
		effect.start();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Moved before update, so particles emitted this frame start at the actor's current
		// position.
		effect.setPosition(getX(), getY());
		effect.update(delta);
		if (effect.isComplete())
			remove();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		effect.draw(batch);
	}
}
