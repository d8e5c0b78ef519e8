/*
 * Lets a callback serve as a scene2d Action: each frame it gets the delta and the actor the action
 * is attached to, and returning true ends the action.
 */
package com.sg.cyvidex.core.action.exAction;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Runs its ActInterface each frame until it returns true.
 */
public class GSimpleAction extends Action {
	private final ActInterface actInterface;

	public interface ActInterface {
		boolean act(float delta, Actor actor);
	}

	public GSimpleAction(ActInterface actInterface) {
		this.actInterface = actInterface;
	}

	public static GSimpleAction simpleAction(ActInterface actInterface) {
		return new GSimpleAction(actInterface);
	}

	@Override
	public boolean act(float delta) {
		// The action keeps running on every frame the callback returns false.
		return actInterface.act(delta, getActor());
	}
}
