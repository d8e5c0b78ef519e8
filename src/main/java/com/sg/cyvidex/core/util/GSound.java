/*
 * Plays short sounds, loading each one on first use and keeping it for later plays, and holds at
 * most one looping music track.
 */
package com.sg.cyvidex.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import java.util.HashMap;

/**
 * Sounds and music are files under sound/.
 */
public class GSound {
	private static final HashMap<String, Sound> sounds = new HashMap<String, Sound>();
	private static Music music;

	public static void playSound(String file) {
		Sound sound = sounds.get(file);
		if (sound == null) {
			sound = Gdx.audio.newSound(Gdx.files.internal("sound/" + file));
			sounds.put(file, sound);
		}
		sound.play();
	}

	/**
	 * Replaces the music with file, looping; playMusic starts it.
	 */
	public static void initMusic(String file) {
		if (music != null)
			music.dispose();
		music = Gdx.audio.newMusic(Gdx.files.internal("sound/" + file));
		music.setLooping(true);
	}

	public static void playMusic() {
		// Does nothing until initMusic has run.
		if (music != null)
			music.play();
	}
}
