/*
 * Checks single rules by calling Enemy, AnimatedSprite and the panel's touch handling directly.
 * The rules cover hit boxes, paths, teleports, the limits on errors and extra lives, the pause
 * button's bounds, ties with a record, the rate button and sprite-sheet order.
 */
package com.syrovio.itsover9000;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.MotionEvent;

import com.carbosoft.itsover9000.R;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The rules that a game rests on. */
public class RulesTest extends AppTest {
	@Test
	public void hitBoxesFollowTheShapeAndTheDirection() {
		play(0);
		startGame();
		for (boolean leftward : new boolean[] {true, false}) {
			// Set before each enemy is made, so both enemies of a pass face the same way, whatever
			// making the first one left in it.
			Enemy.direction = leftward;
			Enemy nappa = enemy(8);
			Enemy.direction = leftward;
			Enemy piccolo = enemy(6);
			// Points are fractions of the image; the lower hit area sits on the leading side and
			// moves across with the direction.
			assertTrue(hit(nappa, leftward ? 0.2 : 0.8, 0.9));
			assertFalse(hit(nappa, leftward ? 0.8 : 0.2, 0.9));
			assertTrue(hit(piccolo, 0.5, 0.5));
			assertFalse(hit(piccolo, leftward ? 0.9 : 0.1, 0.1));
			assertFalse(hit(piccolo, leftward ? 0.1 : 0.9, 0.9));
		}
		Enemy krillin = enemy(5);
		// The top-left corner counts; points at the full width or the full height do not.
		assertTrue(hit(krillin, 0, 0));
		assertFalse(hit(krillin, 1, 0.5));
		assertFalse(hit(krillin, 0.5, 1));
	}

	static boolean hit(Enemy enemy, double x, double y) {
		return enemy.wasItShoot((int) (enemy.x + x*enemy.getEnemyImage().getWidth()),
				(int) (enemy.y + y*enemy.getEnemyImage().getHeight()));
	}

	@Test
	public void diagonalTypesReachTheirEndLineAndBurterSpeedsUpOnce() {
		play(0);
		startGame();
		Enemy.direction = true;
		Enemy saibaman = new Enemy(7, 150, 300, 0), krillin = new Enemy(5, 150, 300, 0);
		Enemy burter = new Enemy(23, 150, 150, 0);
		while (saibaman.x > 0) {
			saibaman.update();
			krillin.update();
		}
		// Saibaman ends within 5 px of 300 as it reaches x 0, while krillin keeps 150 the whole
		// way.
		assertEquals(300, saibaman.y, 5);
		assertEquals(150, krillin.y, 0);
		StringBuilder steps = new StringBuilder();
		for (float x = burter.x; burter.x > 0; x = burter.x) {
			burter.update();
			steps.append(Math.round(x - burter.x)).append(' ');
		}
		// A run of 6 px steps, then a run of 12 px steps: the speed doubles once, together with
		// the teleport sound.
		assertTrue(steps.toString().matches("(6 )+(12 )+"));
		assertTrue(played(R.raw.teleport));
	}

	@Test
	public void ginyuShowsHisTeleportAndGohanNever() {
		play(2);
		startGame();
		enemies().clear();
		Enemy ginyu = enemy(25), gohan = enemy(26);
		float y = ginyu.y;
		// One update moves Ginyu by at least a third of the screen width in height.
		game.Update(1);
		assertTrue(Math.abs(ginyu.y - y) >= Game.screenWidth/3);
		assertTrue(played(R.raw.teleport));
		// No update runs between these draws, so drawing alone ends the teleport image after two
		// frames.
		for (int i = 0; i < 3; i++) {
			Frame frame = frame();
			assertEquals(i < 2 ? 1 : 0, count(frame, Graphics.ginyuTeleportImage, Graphics.ginyuTeleportRightImage));
			assertEquals(i < 2 ? 0 : 1, count(frame, Graphics.ginyuImage, Graphics.ginyuRightImage));
			assertEquals(1, count(frame, Graphics.gohanNamekImage, Graphics.gohanNamekRightImage));
		}
	}

	static int count(Frame frame, Bitmap left, Bitmap right) {
		return frame.count(left) + frame.count(right);
	}

	@Test
	public void extraLifeIsNotBankedWithoutErrorsAndErrorsStopAtThree() {
		play(0);
		startGame();
		enemies().clear();
		for (int i = 0; i < 20; i++)
			tapEnemy(enemy(6));
		assertEquals(20, ((List<?>) get(game, "explosions")).size());
		tapEnemy(enemy(8));
		tapEnemy(enemy(6));
		// The 20 kills reached the extra-life score while no error stood, and nothing was kept for
		// the error that followed.
		assertFalse(played(R.raw.extra_life));
		assertEquals(1, frame().count(Graphics.scouterX));
		loseAllLives();
		shadowOf(Game.fxplayer.soundPool).clearPlayed();
		// After the game is over, an enemy getting through adds neither the sound nor a fourth
		// mark.
		enemy(4).x = -1000;
		game.Update(1);
		assertFalse(played(R.raw.scouter_sound));
		assertEquals(3, frame().count(Graphics.scouterX));
		Enemy late = enemy(4);
		tapEnemy(late);
		assertTrue(enemies().contains(late));
	}

	@Test
	public void pauseTogglesOnlyWhenPressAndReleaseAreBothInside() {
		play(0);
		startGame();
		float x = (Game.posXBtnPause + Game.posXBtnPauseEnd)/2, y = (Game.posYBtnPause + Game.posYBtnPauseEnd)/2;
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y + 100);
		touch(MotionEvent.ACTION_DOWN, x, y + 100);
		touch(MotionEvent.ACTION_UP, x, y);
		// posXBtnPause itself lies outside the button, as do both touches above that are only half
		// inside.
		tap(Game.posXBtnPause, y);
		assertFalse(Game.paused);
	}

	@Test
	public void aScoreEqualToTheRecordIsNoNewRecord() {
		// Mode 1's stored record is 5, which the score here ties.
		play(1, 0, 5);
		startGame();
		enemies().clear();
		tapEnemy(enemy(8));
		assertFalse(frame().texts.contains("new record!"));
		loseAllLives();
		assertEquals(0, frame().count(Graphics.newRecordImage));
		assertFalse(played(R.raw.scouter_end));
	}

	@Test
	public void rateNeedsARecordAbove120AndFallsBackToTheWebPage() {
		lose(0, 120);
		assertEquals(0, frame().count(Graphics.rateAppImage));
		tapButton("Rate");
		assertNull(shadowOf(activity).getNextStartedActivity());

		lose(0, 121);
		frame();
		String page = "http://play.google.com/store/apps/details?id=com.carbosoft.itsover9000";
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
				.addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);
		// With activity checks on, only intents that have a handler start; the market link has
		// none, so the tap falls back to the registered web page.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		tapButton("Rate");
		assertEquals(page, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void spritesPlayTheirFramesRowByRowFromTheStartFrame() {
		play(0);
		Bitmap explosion = Graphics.explosionAnimation, scouter = Graphics.scouterCharAnimation;
		assertEquals("0,0 1,0 2,0 3,0 4,0 0,1 1,1 looped", frames(new AnimatedSprite(explosion,
				0, 0, explosion.getWidth()/5, explosion.getHeight()/2, 15, 7, 5, 2, 0), 7));
		assertEquals("7,0 8,0 9,0 looped", frames(new AnimatedSprite(scouter,
				0, 0, scouter.getWidth()/11, scouter.getHeight(), 15, 10, 11, 1, 7), 3));
	}

	static String frames(AnimatedSprite sprite, int count) {
		Frame frame = new Frame();
		sprite.update(1000);
		for (int i = 1; i <= count; i++) {
			assertFalse(sprite.hasLooped());
			sprite.draw(frame);
			// Steps of 67 ms beat the 66 ms period (1000/15 in integers), so each update moves
			// exactly one frame.
			sprite.update(1000 + 67*i);
		}
		StringBuilder s = new StringBuilder();
		for (Rect r : frame.sources)
			s.append(r.left/r.width()).append(',').append(r.top/r.height()).append(' ');
		return s + (sprite.hasLooped() ? "looped" : "");
	}
}
