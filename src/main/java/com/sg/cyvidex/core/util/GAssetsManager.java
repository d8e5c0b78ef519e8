/*
 * Caches texture atlases by path so that every caller gets the same instance. unloadTextureAtlas
 * drops the entry and disposes its textures, so the next get loads the atlas from disk again.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.HashMap;

public class GAssetsManager {
	private static final HashMap<String, TextureAtlas> atlases = new HashMap<String, TextureAtlas>();

	/**
	 * Loads the atlas on the first call; later calls return the same one.
	 */
	public static TextureAtlas getTextureAtlas(String path) {
		TextureAtlas atlas = atlases.get(path);
		if (atlas == null) {
			atlas = new TextureAtlas(Gdx.files.internal(path));
			atlases.put(path, atlas);
		}
		return atlas;
	}

	public static void unloadTextureAtlas(String path) {
		// Unloading a path that was never loaded does nothing.
		TextureAtlas atlas = atlases.remove(path);
		if (atlas != null)
			atlas.dispose();
	}
}
