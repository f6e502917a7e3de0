package com.syrovio.itsover9000;

import android.app.Activity;
import android.os.Bundle;

/**
 * The launcher: loads the art and the records, then shows a GamePanel in the mode (0 to 3) given
 * by the Intent's int extra "gameMode", 0 without one.
 */
public class MainActivity extends Activity {
	public static final String EXTRA_GAME_MODE = "gameMode";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		new Graphics().LoadImages(this);
		HighScore.loadHighScore(this);
		GamePanel gamePanel = new GamePanel(this);
		gamePanel.setGameMode(getIntent().getIntExtra(EXTRA_GAME_MODE, 0));
		setContentView(gamePanel);
	}
}
