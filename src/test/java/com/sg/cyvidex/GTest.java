/*
 * Base class for the tests. A static block starts a headless libGDX app once and swaps in a
 * Mockito GL20 whose shaders and programs report that they compile and link, so rendering code
 * runs without a GPU. Before each test, the record preferences and the opponent file are wiped,
 * the random generator is seeded, the billing stub is installed, and the game is created and
 * stepped one frame. Helpers then drive the game like a player: act renders in 0.1 s frames, find
 * and texts search the whole stage tree, and click fires touch events at an actor's centre.
 */
package com.sg.cyvidex;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.RandomXS128;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sg.cyvidex.core.util.GAssetsManager;
import com.sg.cyvidex.core.util.GFileManager;
import com.sg.cyvidex.core.util.GMessage;
import com.sg.cyvidex.core.util.GRecord;
import com.sg.cyvidex.core.util.GStage;
import com.sg.cyvidex.stub.GBillingStub;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeEach;
import org.mockito.stubbing.Answer;

/**
 * Starts the game headless on a mock GL, from an empty record, and drives it as a player.
 */
public abstract class GTest {
	static {
		new HeadlessApplication(new ApplicationAdapter() {
		});
		GL20 gl = mock(GL20.class);
		// Non-zero handles, since a create call returning 0 reads as a failure.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		Answer<Void> status = inv -> {
			// Argument 1 is the queried parameter and argument 2 the buffer to fill: compile and
			// link status get 1, and any other query gets 0.
			int query = inv.getArgument(1);
			((IntBuffer) inv.getArgument(2)).put(0,
					query == GL20.GL_COMPILE_STATUS || query == GL20.GL_LINK_STATUS ? 1 : 0);
			return null;
		};
		doAnswer(status).when(gl).glGetShaderiv(anyInt(), anyInt(), any());
		doAnswer(status).when(gl).glGetProgramiv(anyInt(), anyInt(), any());
		// Set after the headless application starts, replacing whatever GL it installed.
		Gdx.gl = Gdx.gl20 = gl;
	}

	@BeforeEach
	void startGame() {
		// Clears and flushes the record and deletes the opponent file, so each test starts as a
		// first launch.
		Gdx.app.getPreferences(GRecord.RECORD).clear();
		Gdx.app.getPreferences(GRecord.RECORD).flush();
		Gdx.files.external(GFileManager.FILE).delete();
		GMessage.isCaseA = 0;
		GMessage.isTan = false;
		// Fixed seed so random opponents and battles repeat between runs.
		MathUtils.random = new RandomXS128(1);
		GMain.dialog = new GBillingStub();
		new GMain().create();
		// One frame so init-time work has run before the test body.
		act(0.1f);
	}

	/**
	 * Saves value under key in the record and reads the record back, as a restart would.
	 */
	protected static void setRecord(String key, int value) {
		// Writes the current state first so that the key set next is the only change when the
		// record is read back.
		GRecord.writeRecord(0, null);
		Gdx.app.getPreferences(GRecord.RECORD).putInteger(key, value).flush();
		GRecord.readRecord();
	}

	protected static String savedRecord(String key) {
		return Gdx.app.getPreferences(GRecord.RECORD).getString(key);
	}

	/**
	 * Renders the screen for seconds, in tenths.
	 */
	protected static void act(float seconds) {
		// The 0.001 margin absorbs float drift in t, so act(0.1f) renders one frame and act(0.3f)
		// three.
		for (float t = 0; t < seconds - 0.001f; t += 0.1f)
			GMain.me.getScreen().render(0.1f);
	}

	protected static Object screen() {
		return GMain.me.getScreen();
	}

	/**
	 * The actor on the stage that shows region of atlas, or null.
	 */
	protected static Actor find(String atlas, String region) {
		TextureRegion r = GAssetsManager.getTextureAtlas(atlas).findRegion(region);
		for (Actor a : all(GStage.getStage().getRoot(), new ArrayList<Actor>())) {
			// Images are matched by their drawable and buttons by their up style; other actors are
			// skipped.
			Drawable d = a instanceof Image ? ((Image) a).getDrawable()
					: a instanceof Button ? ((Button) a).getStyle().up : null;
			// Compares regions by identity, so it relies on the atlas handing back the same region
			// object on each lookup.
			if (d instanceof TextureRegionDrawable && ((TextureRegionDrawable) d).getRegion() == r)
				return a;
		}
		return null;
	}

	/**
	 * Depth-first with parents before children, appending to out, which is also returned.
	 */
	protected static List<Actor> all(Group group, List<Actor> out) {
		for (Actor a : group.getChildren()) {
			out.add(a);
			if (a instanceof Group)
				all((Group) a, out);
		}
		return out;
	}

	protected static List<String> texts() {
		List<String> out = new ArrayList<String>();
		for (Actor a : all(GStage.getStage().getRoot(), new ArrayList<Actor>()))
			if (a instanceof Label)
				out.add(((Label) a).getText().toString());
		return out;
	}

	protected static void click(String atlas, String region) {
		click(find(atlas, region));
	}

	/**
	 * touchDown then touchUp at the actor's centre, then a frame.
	 */
	protected static void click(Actor actor) {
		// The centre in stage coordinates, so listeners that read stage positions see a point
		// inside the actor.
		Vector2 c = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		for (InputEvent.Type type : new InputEvent.Type[] { InputEvent.Type.touchDown, InputEvent.Type.touchUp }) {
			InputEvent event = new InputEvent();
			event.setType(type);
			event.setStage(GStage.getStage());
			event.setStageX(c.x);
			event.setStageY(c.y);
			// Fired straight at the actor without a hit test, so the actor gets the touch even if
			// another actor covers it.
			actor.fire(event);
		}
		act(0.1f);
	}
}
