package com.syrovio.itsover9000;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The records of game modes 0 to 3, kept in SharedPreferences. loadHighScore must run before any
 * Game is built, and saveHighScore writes all four back.
 */
public class HighScore {
	public static int highScore, highScore1, highScore2, highScore3;
	private static SharedPreferences preferences;
	
	public static void loadHighScore(Context context) {
		preferences = context.getSharedPreferences("HighScore", Context.MODE_PRIVATE);
		highScore = preferences.getInt("highScore", 0);
		highScore1 = preferences.getInt("highScore1", 0);
		highScore2 = preferences.getInt("highScore2", 0);
		highScore3 = preferences.getInt("highScore3", 0);
	}
	
	public static void saveHighScore() {
		preferences.edit()
			.putInt("highScore", highScore)
			.putInt("highScore1", highScore1)
			.putInt("highScore2", highScore2)
			.putInt("highScore3", highScore3)
			.apply();
	}
}
