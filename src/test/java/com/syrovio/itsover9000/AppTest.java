package com.syrovio.itsover9000;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would, then does what a device would and Robolectric does not:
 * creates the panel's surface after layout. Private state is read by reflection, never widened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	MainActivity activity;
	GamePanel panel;
	Game game;

	/** Launches the app in a mode with the stored records, and lets its loop thread run. */
	void launch(int mode, int... records) {
		for (int i = 0; i < records.length; i++)
			RuntimeEnvironment.getApplication().getSharedPreferences("HighScore", 0).edit()
				.putInt(i == 0 ? "highScore" : "highScore" + i, records[i]).commit();
		activity = Robolectric.buildActivity(MainActivity.class,
				new Intent().putExtra(MainActivity.EXTRA_GAME_MODE, mode)).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		panel = (GamePanel) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		panel.surfaceCreated(panel.getHolder());
		game = get(panel, "game");
		System.out.println("mode " + panel.getGameMode() + " on a " + Game.screenWidth + "x"
				+ Game.screenHeight + " screen, record " + get(game, "highScoreInMode"));
	}

	/** Stops the loop thread, so that the test passes the time itself. */
	void play(int mode, int... records) {
		launch(mode, records);
		GameLoopThread thread = get(panel, "gameLoopThread");
		thread.running = false;
		try { thread.join(); } catch (InterruptedException e) { throw new AssertionError(e); }
	}

	void startGame() {
		tapButton("StartGame");
	}

	/** A new game in the mode, lost at once with a score of 0. */
	void lose(int mode, int... records) {
		play(mode, records);
		startGame();
		enemies().clear();
		loseAllLives();
	}

	/** Three enemies get through: the third error ends the game. */
	void loseAllLives() {
		for (int i = 0; i < 3; i++)
			enemy(4).x = -1000;
		while (!enemies().isEmpty())
			game.Update(1);
	}

	/** Passes real time until every explosion has played its frames, five seconds at most. */
	void clearExplosions() throws InterruptedException {
		List<?> explosions = get(game, "explosions");
		long start = System.currentTimeMillis();
		while (!explosions.isEmpty() && System.currentTimeMillis() - start < 5000) {
			game.Update(1);
			Thread.sleep(10);
		}
		assertTrue(explosions.isEmpty());
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void touch(int action, float x, float y) {
		panel.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	/** Taps the middle of a button whose bounds Game keeps in fields named posX…, posX…End. */
	void tapButton(String name) {
		tap(((float) get(game, "posX" + name) + (float) get(game, "posX" + name + "End"))/2,
				((float) get(game, "posY" + name) + (float) get(game, "posY" + name + "End"))/2);
	}

	/** Taps a point inside every type's hit box, whichever way it moves. */
	void tapEnemy(Enemy enemy) {
		tap(enemy.x + enemy.getEnemyImage().getWidth()/2, enemy.y + enemy.getEnemyImage().getHeight()/4);
	}

	/** An enemy of this type put on the field in the game's mode, moved onto the screen. */
	Enemy enemy(int type) {
		Enemy enemy = new Enemy(type, Game.screenHeight/2, Game.screenHeight/2, get(game, "gameMode"));
		enemy.x = Game.screenWidth/2;
		enemies().add(enemy);
		return enemy;
	}

	List<Enemy> enemies() {
		return get(game, "aliveEnemies");
	}

	boolean played(int rawId) {
		return shadowOf(Game.fxplayer.soundPool).wasResourcePlayed(rawId);
	}

	@SuppressWarnings("unchecked")
	static <T> T get(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	Frame frame() {
		Frame frame = new Frame();
		game.Draw(frame);
		return frame;
	}

	/** A canvas over a screen-sized bitmap that also notes what is drawn on it. */
	static class Frame extends Canvas {
		final List<Bitmap> bitmaps = new ArrayList<>();
		final List<Rect> sources = new ArrayList<>();
		final List<String> texts = new ArrayList<>();
		final List<Integer> overlays = new ArrayList<>();

		Frame() {
			super(Bitmap.createBitmap(Game.screenWidth, Game.screenHeight, Bitmap.Config.ARGB_8888));
		}

		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
			bitmaps.add(bitmap);
			super.drawBitmap(bitmap, left, top, paint);
		}

		@Override
		public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
			bitmaps.add(bitmap);
			sources.add(src);
			super.drawBitmap(bitmap, src, dst, paint);
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
			super.drawText(text, x, y, paint);
		}

		@Override
		public void drawRect(float left, float top, float right, float bottom, Paint paint) {
			overlays.add(paint.getColor());
			super.drawRect(left, top, right, bottom, paint);
		}

		int count(Bitmap bitmap) {
			int n = 0;
			for (Bitmap b : bitmaps)
				if (b == bitmap)
					n++;
			return n;
		}
	}
}
