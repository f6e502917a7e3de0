/*
 * Checks what a launch shows and what each of the four game modes brings, using Game's screen
 * size, Frame's recorded draws and the Graphics bitmaps.
 */
package com.syrovio.itsover9000;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.carbosoft.itsover9000.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyBitmap;

/** Also the start command: it launches the app, starts a game and prints what it saw. */
public class MainActivityTest extends AppTest {
	@Test
	public void launchShowsTheTitleScreenWithTheStoredRecord() {
		// 42 is stored as mode 0's record.
		play(0, 42);
		assertEquals(panel.getWidth(), Game.screenWidth);
		assertEquals(panel.getHeight(), Game.screenHeight);
		Frame frame = frame();
		// The first bitmap drawn is the screen-wide background, and its pixel gives the mode's
		// colour.
		assertEquals(Game.screenWidth, frame.bitmaps.get(0).getWidth());
		assertEquals(Color.rgb(0x4a, 0x6b, 0x8a), frame.bitmaps.get(0).getPixel(5, 5));
		assertEquals(1, frame.count(Graphics.startGameImage));
		assertEquals(1, frame.count(Graphics.scouterImage));
		// Exactly these two texts, in this order.
		assertEquals(Arrays.asList("hi 42", "0"), frame.texts);
		startGame();
		assertTrue(Game.haveStarted);
		assertTrue(played(R.raw.scouter_clic_start));
		System.out.println("game started");
		panel.surfaceDestroyed(panel.getHolder());
	}

	@Test
	public void eachModeHasItsRosterBackgroundHandAndRecord() {
		// Modes 0 and 1 share a background and a roster.
		int[] backgrounds = {0x4a6b8a, 0x4a6b8a, 0x2e6b4f, 0x7a6a4a};
		List<List<Integer>> rosters = Arrays.asList(Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9),
				Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9), Arrays.asList(5, 21, 22, 23, 24, 25, 26),
				Arrays.asList(3, 4, 5, 6, 11, 12, 13, 14, 15, 16, 17, 18));
		for (int mode = 0; mode < 4; mode++) {
			// Records 10 to 13 go to modes 0 to 3, so mode m shows hi 10+m.
			play(mode, 10, 11, 12, 13);
			Frame frame = frame();
			assertEquals(Color.BLACK | backgrounds[mode], frame.bitmaps.get(0).getPixel(5, 5));
			assertTrue(frame.texts.contains("hi " + (10 + mode)));
			startGame();
			System.out.println("game started");
			// Updates up to 10 s let more enemies spawn before their types are checked.
			for (long t = 2000; t <= 10000; t += 2000)
				game.Update(t);
			for (Enemy enemy : enemies())
				assertTrue(rosters.get(mode).contains(enemy.getType()));
			Bitmap hand = mode == 1 ? Graphics.gokuHandImage : Graphics.vegetaHandImage;
			assertEquals(1, frame().count(hand));
			// Releases this launch's surface before the next launch.
			panel.surfaceDestroyed(panel.getHolder());
		}
		// Robolectric's bitmaps keep no transformed pixels, but tell what they were made from.
		ShadowLegacyBitmap cellJrRight = Shadow.extract(Graphics.celljr1RightImage);
		// The right-facing image is the left one drawn through a scale of -1 on x, which mirrors
		// it.
		assertSame(Graphics.celljr1Image, cellJrRight.getCreatedFromBitmap());
		assertTrue(cellJrRight.getDescription().endsWith("matrix Matrix[pre=[scale -1.0 1.0], set={}, post=[]]"));
	}
}
