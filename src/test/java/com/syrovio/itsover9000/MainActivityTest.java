package com.syrovio.itsover9000;

import static org.junit.Assert.*;

import android.graphics.Color;

import com.carbosoft.itsover9000.R;

import org.junit.Test;

public class MainActivityTest extends AppTest {
	@Test
	public void launchShowsTheTitleScreenWithTheStoredRecord() {
		play(0, 42);
		assertEquals(panel.getWidth(), Game.screenWidth);
		assertEquals(panel.getHeight(), Game.screenHeight);
		Frame frame = frame();
		assertEquals(Game.screenWidth, frame.bitmaps.get(0).getWidth());
		assertEquals(Color.rgb(0x4a, 0x6b, 0x8a), frame.bitmaps.get(0).getPixel(5, 5));
		assertEquals(1, frame.count(Graphics.startGameImage));
		assertEquals(1, frame.count(Graphics.scouterImage));
		assertEquals(java.util.Arrays.asList("hi 42", "0"), frame.texts);
		startGame();
		assertTrue(Game.haveStarted);
		assertTrue(played(R.raw.scouter_clic_start));
		System.out.println("game started");
	}
}
