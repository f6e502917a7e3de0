/*
 * Plays whole games through the app's own touch, update and draw paths, one test for each feature
 * a player sees. Most tests launch through play or lose, which stop the loop thread, so each
 * game.Update here runs at a time the test picks. Results are read from Frame's records, the
 * sounds played, and fields of Game and Enemy.
 */
package com.syrovio.itsover9000;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.Rect;

import com.carbosoft.itsover9000.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** One test for each part of a game that a player sees, from the app's start. */
public class GameTest extends AppTest {
	/**
	 * Overlay colours, matched against the Paint colours that Frame records: a kill shows white,
	 * an error red and an extra life blue, each at alpha 150.
	 */
	static final int WHITE = Color.argb(150, 255, 255, 255), RED = Color.argb(150, 255, 0, 0),
			BLUE = Color.argb(150, 0, 0, 255);

	@Test
	public void startButtonBringsTwoEnemiesAndAnimatesTheScouter() throws Exception {
		play(0);
		startGame();
		assertTrue(played(R.raw.scouter_clic_start) && played(R.raw.scouter_clic_end));
		assertEquals(2, enemies().size());
		List<Rect> before = frame().sources;
		game.Update(1);
		// The real 100 ms sleep, not Update's argument, is what lets a sprite pass its frame
		// period, which is 1000/15 = 66 ms at 15 fps.
		Thread.sleep(100);
		game.Update(1);
		List<Rect> after = frame().sources;
		assertEquals(3, after.size());
		assertNotEquals(before, after);
	}

	@Test
	public void tapsShootEnemiesCostErrorsOnAlliesAndFireKiBlastsElsewhere() throws Exception {
		play(0);
		startGame();
		enemies().clear();
		Enemy tenshinhan = enemy(4);
		tapEnemy(tenshinhan);
		assertFalse(enemies().contains(tenshinhan));
		assertTrue(played(R.raw.kiblast));
		List<AnimatedSprite> explosions = get(game, "explosions");
		assertEquals(Graphics.explosionAnimation.getWidth()/5, explosions.get(0).getSpriteWidth());
		assertEquals(tenshinhan.x + tenshinhan.getEnemyImage().getWidth()/2,
				explosions.get(0).getX() + explosions.get(0).getSpriteWidth()/2, 1);
		Frame frame = frame();
		assertTrue(frame.texts.contains("3"));
		assertEquals(1, frame.count(Graphics.positivePoint3));
		assertTrue(frame.overlays.contains(WHITE));

		// This type is an error: the score falls from 3 to -7, and one scouter X mark and the red
		// tint show.
		tapEnemy(enemy(8));
		assertTrue(played(R.raw.scouter_sound));
		frame = frame();
		assertTrue(frame.texts.contains("-7"));
		assertEquals(1, frame.count(Graphics.negativePoint10));
		assertEquals(1, frame.count(Graphics.scouterX));
		assertTrue(frame.overlays.contains(RED));

		tap(Game.screenWidth/2, Game.screenHeight/2);
		assertEquals(1, ((List<?>) get(game, "kiblasts")).size());
		// enemy() puts every enemy at the same spot, so one tap on the first also takes out the
		// second.
		Enemy first = enemy(4), second = enemy(4);
		tapEnemy(first);
		assertFalse(enemies().contains(second));

		long start = System.currentTimeMillis();
		clearExplosions();
		assertTrue(((List<?>) get(game, "pointsXkill")).isEmpty());
		// The points leave with the explosions, which took more than 6*1000/15 = 400 ms, six
		// periods of a 15 fps sprite.
		assertTrue(System.currentTimeMillis() - start > 6*1000/15);
	}

	@Test
	public void wavesComeFasterFromAlternatingSidesUntilTheThirdError() {
		play(0);
		startGame();
		Set<Enemy> seen = new HashSet<>(enemies());
		List<Boolean> fromRight = new ArrayList<>();
		List<Long> intervals = new ArrayList<>();
		long lastSpawn = 0;
		// Steps of 33 ms match the loop's 1000/30, and the 60 s bound ends the test if the game
		// never ends.
		for (long t = 33; !Game.gameOver && t < 60000; t += 33) {
			game.Update(t);
			if (Enemy.timeOfLastEnemy != lastSpawn) {
				intervals.add(Enemy.timeOfLastEnemy - lastSpawn);
				lastSpawn = Enemy.timeOfLastEnemy;
			}
			for (Enemy enemy : enemies())
				if (seen.add(enemy))
					fromRight.add(enemy.x > Game.screenWidth/2);
		}
		assertTrue(Game.gameOver);
		assertEquals(3, frame().count(Graphics.scouterX));
		for (int i = 1; i < fromRight.size(); i++)
			assertNotEquals(fromRight.get(i - 1), fromRight.get(i));
		// intervals.get(0) is measured from 0, not from a spawn, so index 1 is the first gap
		// between two spawns.
		assertTrue(intervals.get(intervals.size() - 1) < intervals.get(1));
		assertTrue(Enemy.speed > Game.screenWidth/46);
	}

	@Test
	@Config(qualifiers = "w800dp-h320dp-land")
	public void teleportersFindANewHeightOnAWideScreen() throws Exception {
		play(0);
		startGame();
		enemies().clear();
		enemy(6);
		// If the search for a new height never ended, Update would hang; a daemon thread cannot
		// hold the JVM open, and the 5 s join bounds the wait.
		Thread update = new Thread(() -> game.Update(1));
		update.setDaemon(true);
		update.start();
		update.join(5000);
		assertFalse(update.isAlive());
		assertTrue(played(R.raw.teleport));
	}

	@Test
	public void everyHundredPointsRestoreAnError() {
		play(0);
		startGame();
		enemies().clear();
		tapEnemy(enemy(8));
		// After the error's -10, these 21 kills leave the score short of 100, and the 22nd reaches
		// it.
		for (int i = 0; i < 21; i++)
			tapEnemy(enemy(6));
		assertFalse(played(R.raw.extra_life));
		tapEnemy(enemy(6));
		assertTrue(played(R.raw.extra_life));
		Frame frame = frame();
		assertTrue(frame.overlays.contains(BLUE));
		assertEquals(0, frame.count(Graphics.scouterX));
		assertEquals(1, frame.count(Graphics.extraLifeImage));
	}

	@Test
	public void pauseButtonStopsTheGameUntilPressedAgain() {
		play(0);
		startGame();
		tapButton("BtnPause");
		assertTrue(Game.paused);
		assertTrue(played(R.raw.scouter_clic_start) && played(R.raw.scouter_clic_end));
		assertEquals(1, frame().count(Graphics.btnPlayImage));
		Enemy enemy = enemies().get(0);
		float x = enemy.x;
		game.Update(5000);
		assertEquals(x, enemy.x, 0);
		assertEquals(2, enemies().size());
		tapButton("BtnPause");
		assertFalse(Game.paused);
		game.Update(5000);
		assertNotEquals(x, enemy.x, 0);
	}

	@Test
	public void aNewRecordIsSavedForTheNextStart() throws Exception {
		// Records 0, 0 and 5 go to modes 0 to 2, so the two kills in mode 2 beat 5.
		play(2, 0, 0, 5);
		startGame();
		enemies().clear();
		tapEnemy(enemy(25));
		tapEnemy(enemy(25));
		assertTrue(frame().texts.contains("new record!"));
		loseAllLives();
		clearExplosions();
		assertEquals(1, frame().count(Graphics.newRecordImage));
		assertTrue(played(R.raw.scouter_end));

		// Cleared so that the next launch must read the record back from the preferences.
		HighScore.highScore2 = 0;
		panel.surfaceDestroyed(panel.getHolder());
		play(2);
		// The two kills were saved as 10, and mode 0's record stayed 0.
		assertTrue(frame().texts.contains("hi 10"));
		assertEquals(0, HighScore.highScore);
	}

	@Test
	public void retryStartsANewGameOnceTheFieldIsClear() {
		lose(0);
		Enemy late = enemy(1);
		assertEquals(0, frame().count(Graphics.gameOverRetryImage));
		tapButton("Retry");
		assertTrue(Game.gameOver);
		enemies().remove(late);
		assertEquals(1, frame().count(Graphics.gameOverRetryImage));
		tapButton("Retry");
		assertFalse(Game.gameOver);
		assertEquals(2, enemies().size());
		assertTrue(frame().texts.contains("0"));
	}

	@Test
	public void rateButtonOpensTheStorePageAboveARecordOf120() {
		lose(0, 150);
		assertEquals(1, frame().count(Graphics.rateAppImage));
		// Robolectric starts any intent unless told to check for a handler, so the market link is
		// the one sent.
		tapButton("Rate");
		assertEquals("market://details?id=com.carbosoft.itsover9000",
				shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void leavingStopsTheLoopAndComingBackShowsAFreshTitleScreen() throws Exception {
		launch(0);
		GameLoopThread thread = get(panel, "gameLoopThread");
		startGame();
		Enemy enemy = enemies().get(0);
		float x = enemy.x;
		// Here the loop thread keeps running, so the test waits up to 100 × 20 ms = 2 s for it to
		// move the enemy.
		for (int i = 0; i < 100 && enemy.x == x; i++)
			Thread.sleep(20);
		assertNotEquals(x, enemy.x, 0);

		panel.surfaceDestroyed(panel.getHolder());
		assertFalse(thread.isAlive());
		tapButton("BtnPause");
		assertFalse(Game.paused);

		Game old = game;
		// A new surface brings a new Game on its title screen, not the old game resumed.
		panel.surfaceCreated(panel.getHolder());
		game = get(panel, "game");
		assertNotSame(old, game);
		assertFalse(Game.haveStarted);
		assertEquals(1, frame().count(Graphics.startGameImage));
		panel.surfaceDestroyed(panel.getHolder());
	}
}
