/*
 * Runs one screen of a tap-to-shoot arcade game on an Android Canvas. Enemies cross the screen,
 * the player taps them, and score, misses and a game-over screen with retry and rate buttons are
 * drawn over a background chosen by mode. Update takes a clock value and advances the state, Draw
 * paints it, and the touch handlers react to presses and releases. The touch handlers and Update
 * change the shared enemy, explosion, ki-blast and scouter lists, the flash flags, errors and
 * score; Draw marks each flash as shown so the next Update clears it. Bitmaps, screen size and
 * several flags are static, so each new Game overwrites them for every instance.
 */
package com.syrovio.itsover9000;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Game {
	//variables
	//---------------------------------------------//
	//***********************************************
	private Context context;
	/**
	 * Static and set by each constructor, so they hold the size given to the most recently built
	 * Game; ResetGame derives the enemy speed from screenWidth.
	 */
	public static int screenWidth, screenHeight;
	public static float screenDensity;
	private int gameMode;
	/**
	 * Static, so the player passed to the most recent constructor is the one all Game instances
	 * play sounds through.
	 */
	static FXPlayer fxplayer;
	/**
	 * False while the constructor runs and true once all layout is computed; before a round
	 * starts, the touch handlers ignore presses until this is true.
	 */
	public static boolean everythingLoaded;
	/**
	 * Pool of enemy type codes for the chosen mode; addNewEnemy picks an index uniformly, so a
	 * code listed twice is twice as likely to come up.
	 */
	int arrayOfCharacters[];
	
	//***********************************************
	public static boolean haveStarted;
	//***********************************************
	//images and paints
	private static Bitmap backgroundImage, backgroundImageCellGames, backgroundImageNamek;
	public static Bitmap krillinImage, saibamanImage, saibamanSmallImage, nappaImage, gohanImage, yamchaImage, yamchaCellGamesImage, tenshinhanImage, chaosImage,
	piccoloImage, piccoloTeleportImage, gokuImage, gokuTeleportImage,
	trunksImage, celljr1Image, celljr2Image, celljr2BigImage, gohanNamekImage, recoomeImage,burter1Image, burter2Image, jeiceImage, ginyuImage, ginyuTeleportImage,
	gurdoImage;
	private static Bitmap explosionAnimation, kiBlastAnimation, scouterCharAnimation;
	public static Bitmap scouterImage;
	private static Bitmap scouterArrow, scouterX;
	private static Bitmap gameOverImage, gameOverRetryImage, gameOverRetryDownImage, startGameImage, startGameDownImage, newRecordImage, rateAppImage, rateAppDownImage;
	//points
	public static Bitmap positivePoint1, positivePoint2, positivePoint3, positivePoint4,positivePoint5,negativePoint5,negativePoint10;
	
	//hands
	public static Bitmap vegetaHandImage, vegetaHandKiImage, gokuHandImage, gokuHandKiImage;
	
	public static Bitmap btnPauseImage, btnPausePressedImage, btnPlayImage, btnPlayPressedImage;
	//right
	public static Bitmap krillinRightImage, saibamanRightImage, saibamanSmallRightImage, nappaRightImage, gohanRightImage, yamchaRightImage, yamchaCellGamesRightImage, tenshinhanRightImage, chaosRightImage,
	piccoloRightImage, piccoloTeleportRightImage, gokuRightImage, gokuTeleportRightImage,
	trunksRightImage, celljr1RightImage, celljr2RightImage, celljr2BigRightImage, chaosUpsideDownImage, gohanNamekRightImage,  recoomeRightImage,burter1RightImage,
	burter2RightImage, jeiceRightImage, ginyuRightImage, ginyuTeleportRightImage, gurdoRightImage;
	
	//others
	public static boolean paused = false;
	public static Bitmap extraLifeImage; 
	public static boolean gameOver= false;
	//---------------------------------------------//
	//***********************************************
	
	//flash effects
	private boolean flash, flashHasShown;
	/**
	 * Count of misses and ally hits, kept from 0 to 3; reaching 3 ends the game, and Draw crosses
	 * out that many scouter characters from the left.
	 */
	private int errors;
	private boolean flashRed, flashRedHasShown;
	private boolean flashLife, flashLifeHasShown;
	/**
	 * Reaching 100 lets a kill restore one miss, after which the counter restarts at the score
	 * modulo 100.
	 */
	private int scoreToNewLife; //when it is > some value, add new life
	
	/**
	 * Makes the new-record sound play only once per game over.
	 */
	private boolean newRecordSoundPlayed;
	/**
	 * Set once the record has been saved for this round, so Update saves at most once per round
	 * and Draw keeps showing "new record!".
	 */
	private boolean highscoreUpdated;
	public static boolean btnPauseDown;
	/**
	 * Each button is tracked from press to release: it acts only if the release lands inside it
	 * and the press set its flag.
	 */
	private boolean btnResetDown, btnRateDown, btnStartDown;
	/**
	 * Set by Draw when the rate button is painted, so the touch handlers respond to it only after
	 * it is visible.
	 */
	private boolean showRate;
	 //some stuff
	private Paint paintForImages;
	private Rect destBackgroundImage;
	
	//score
	private Paint paintText;
	private int textSize;
	private Typeface scouterStyle;
	private int textSizeRecord;
	private Paint paintTextRecord;
	
	
	//score
	private int enemyKilled;
	/**
	 * Record for the current mode, read from HighScore in the constructor and raised to the final
	 * score when it is beaten.
	 */
	private int highScoreInMode;
	
	//score positions
	private float posYScouter, posYHand;
	//array lists
	private ArrayList<Enemy> aliveEnemies;
	/**
	 * explosions and pointsXkill are parallel lists: entry i of pointsXkill is the points value
	 * shown with explosion i, so the two are always added and removed together.
	 */
	private ArrayList<AnimatedSprite> explosions;
	private ArrayList<Integer> pointsXkill;
	private ArrayList<AnimatedSprite> kiblasts;
	/**
	 * Holds the three scouter character sprites made by StartScouter; Draw indexes 0 to 2 whenever
	 * a round has started.
	 */
	private ArrayList<AnimatedSprite> scouterCharList;
		
	//positions
	private float posXHand, posXScouterText, posYScouterText, posXScouterNewRecord, posXScouterArrow, posYScouterArrow, posYScouterScore, posXScouterScore;
	private int posXScouterChars, posYScouterChars;
	static float posXBtnPause, posYBtnPause, posXBtnPauseEnd, posYBtnPauseEnd;
	private float posXGameOver, posYGameOver, posXRetry, posYRetry, posXRetryEnd, posYRetryEnd, posXNewRecord, posYNewRecord;
	private float posXStartGame, posYStartGame, posXStartGameEnd, posYStartGameEnd;
	/**
	 * Only the Y bounds are read: a tap between them plays the shot sound and can leave a ki
	 * blast.
	 */
	private float posMinXGame, posMaxYGame, posMinYGame, posMaxXGame;
	/**
	 * Range handed to newYcoordinate for each new enemy.
	 */
	private int minYRandomEnemy, maxYRandomEnemy;
	//RATE POSITION
	private float posXRate, posYRate, posXRateEnd, posYRateEnd;
	
	
	private Random random = new Random();
	
	//ads
	private RelativeLayout layout;
	private AdView adView;
	private String MY_AD_UNIT_ID;
	private AdRequest adRequest;
	
	/**
	 * gameModeEnter selects the background, the hand image, the enemy pool and the HighScore slot.
	 * LoadContent must run before the layout below, because every position is computed from the
	 * sizes of the bitmaps it loads.
	 */
	public Game(int screenWidth, int screenHeight, Resources resources, Context context, FXPlayer fxplayer, int gameModeEnter) {
		Game.screenWidth = screenWidth;
		Game.screenHeight = screenHeight;
		screenDensity = resources.getDisplayMetrics().density;
		this.context = context;
		
		Game.fxplayer = fxplayer;
		
		everythingLoaded = false;
		gameMode = gameModeEnter;
		// gameModeEnter must be 0 to 3. Any other value leaves highScoreInMode at 0 and
		// arrayOfCharacters null.
		switch (gameMode){
		case 0:{highScoreInMode = HighScore.highScore;} break;
		case 1:{highScoreInMode = HighScore.highScore1;} break;
		case 2:{highScoreInMode = HighScore.highScore2;} break;
		case 3:{highScoreInMode = HighScore.highScore3;} break;
		}
		
		switch (gameMode){
		// Mode 1 lists type 7 twice, giving it 2 chances in 10 per pick instead of the 1 in 9 it
		// has in mode 0.
		case 0:{arrayOfCharacters = new int[] {1,2,3,4,5,6,7,8,9};} break;
		case 1:{arrayOfCharacters = new int[] {1,2,3,4,5,6,7,7,8,9};} break;
		case 2:{arrayOfCharacters = new int[] {5,21,22,23,24,25,26};} break;
		case 3:{arrayOfCharacters = new int[] {3,4,5,6,11,12,13,14,15,16,17,18};} break;
		}
		
		LoadContent(resources);
			
		destBackgroundImage = new Rect(0, 0, screenWidth, screenHeight);
		paintForImages = new Paint();
		paintForImages.setFilterBitmap(true);
		
		aliveEnemies = new ArrayList<Enemy>();
		explosions = new ArrayList<AnimatedSprite>();
		pointsXkill = new ArrayList<Integer>();
		kiblasts = new ArrayList<AnimatedSprite>();
		scouterCharList = new ArrayList<AnimatedSprite>();
				
		paintText = new Paint();
		paintText.setColor(Color.YELLOW);
		// Text size scales with the scouter bitmap; a scouter 300 high gives 300/5.13, which
		// rounds to 58, and the record text below gets 300/6.85, which rounds to 44.
		paintText.setTextSize(Math.round(scouterImage.getHeight()/5.13));
		scouterStyle = Typeface.createFromAsset(context.getAssets(), "fonts/ScouterFont.otf");
		paintText.setTypeface(scouterStyle);
		
		textSizeRecord = (int)(scouterImage.getHeight()/10.2);
		paintTextRecord = new Paint();
		paintTextRecord.setColor(Color.YELLOW);
		paintTextRecord.setTextSize(Math.round(scouterImage.getHeight()/6.85));
		paintTextRecord.setTypeface(scouterStyle);
		
		flash = false;
		flashHasShown = false;
		errors = 0;
		flashRed = false;
		flashRedHasShown= false;
		flashLife = false;
		flashLifeHasShown = false;
		scoreToNewLife = 0;
		
		// These are reset here because several are static and would otherwise keep values left by
		// an earlier Game.
		paused = false;
		btnPauseDown = false;
		btnResetDown = false;
		btnRateDown = false;
		btnStartDown = false;
		// haveStarted stays false until the start button is released, so Draw shows the start
		// screen and Update does nothing.
		haveStarted = false;
		
		newRecordSoundPlayed = false;
		highscoreUpdated = false;
		showRate = false;
		
		//positions
		posYScouter = screenHeight/15;
		// The hand is centred horizontally and rests on the bottom edge; a 1080-wide screen and a
		// 400-wide hand give x = 340.
		posXHand = (Game.screenWidth - Game.vegetaHandKiImage.getWidth())/2;
		posYHand = Game.screenHeight-Game.vegetaHandKiImage.getHeight();
		// Scouter text positions are fractions of the scouter bitmap's size, so they follow the
		// artwork at any resolution.
		posXScouterText = Game.scouterImage.getWidth()/4;
		posYScouterText = posYScouter+Game.scouterImage.getHeight()/3.7f;
		posXScouterNewRecord =Game.scouterImage.getWidth()/5;
		posXScouterScore = posXScouterText;
		posYScouterScore = posYScouter+Game.scouterImage.getHeight()/1.9f;
		
		posXScouterArrow = Game.scouterImage.getWidth()/4;
		// height/5*3 divides as integers before multiplying: a scouter 302 high gives 60*3 = 180,
		// not 181.
		posYScouterArrow = posYScouter+Game.scouterImage.getHeight()/5*3;
		// The characters start just right of the arrow, and their y centres the X bitmap within
		// the arrow's height.
		posXScouterChars = (int)(Game.scouterImage.getWidth()/3.5f+Game.scouterArrow.getWidth());
		posYScouterChars = (int)(posYScouter+Game.scouterImage.getHeight()/5*3+(Game.scouterArrow.getHeight()-Game.scouterX.getHeight())/2);
		
		// The pause button's right edge sits a third of its width in from the screen edge, and the
		// button is centred vertically on the scouter.
		posXBtnPause = Game.screenWidth-btnPauseImage.getWidth()-btnPauseImage.getWidth()/3;
		posYBtnPause = posYScouter+(Game.scouterImage.getHeight()-btnPauseImage.getHeight())/2;
		posXBtnPauseEnd = posXBtnPause+btnPauseImage.getWidth();
		posYBtnPauseEnd = posYBtnPause+btnPauseImage.getHeight();
		
		// The game-over image starts one third of the way down, and the retry button sits directly
		// under it.
		posXGameOver = (screenWidth - gameOverImage.getWidth())/2;
		posYGameOver = screenHeight/3;
		posXRetry = (screenWidth - gameOverRetryImage.getWidth())/2;
		posYRetry = screenHeight/3+gameOverImage.getHeight();
		posXRetryEnd = (screenWidth - gameOverRetryImage.getWidth())/2+gameOverRetryImage.getWidth();
		posYRetryEnd = screenHeight/3+gameOverImage.getHeight()+gameOverRetryImage.getHeight();
		
		posXStartGame = (screenWidth - startGameImage.getWidth())/2;
		// The start button is placed one button height below the one-third line.
		posYStartGame = screenHeight/3+startGameImage.getHeight();
		posXStartGameEnd = (screenWidth - startGameImage.getWidth())/2+startGameImage.getWidth();
		posYStartGameEnd = screenHeight/3+startGameImage.getHeight()+startGameImage.getHeight();
		
		posXNewRecord = (screenWidth - newRecordImage.getWidth())/2;
		// The new-record banner sits near the bottom, with a fifth of its own height left below
		// it.
		posYNewRecord = screenHeight-newRecordImage.getHeight()*1.2f;
		
		posMinXGame = 0;
		posMaxXGame = 0;
		posMinYGame = screenHeight/4;
		// Taps count as in play from a quarter of the height down to three quarters plus one enemy
		// image height; a screen 1920 high with an image 200 high gives 480 to 1640.
		posMaxYGame = screenHeight-screenHeight/4+tenshinhanImage.getHeight();
		minYRandomEnemy = screenHeight/4;
		maxYRandomEnemy = screenHeight-screenHeight/4;
		
		// Centres the rate button in the space right of the scouter: with a width of 1080, a
		// scouter 600 wide and a button 120 wide, the gap of 360 halves to 180, so x = 1080 - 180
		// - 120 = 780.
		posXRate = screenWidth-(screenWidth - scouterImage.getWidth()-rateAppImage.getWidth())/2-rateAppImage.getWidth();
		posYRate = posYScouter+(Game.scouterImage.getHeight()-rateAppImage.getHeight())/2;
		posXRateEnd = posXRate+rateAppImage.getWidth();
		posYRateEnd = posYRate+rateAppImage.getHeight();
		
		everythingLoaded = true;
	}

	/**
	 * The backgrounds are scaled to the screen with filtering, so Draw can paint them at 0,0 with
	 * no destination rectangle; every other bitmap is taken from Graphics unchanged.
	 */
	private void LoadContent(Resources resources) {
		backgroundImage = Graphics.backgroundImage;
		backgroundImage = Bitmap.createScaledBitmap(backgroundImage, screenWidth, screenHeight, true);
		
		backgroundImageCellGames = Graphics.backgroundCellImage;
		backgroundImageCellGames = Bitmap.createScaledBitmap(backgroundImageCellGames, screenWidth, screenHeight, true);
		
		backgroundImageNamek = Graphics.backgroundNamekImage;
		backgroundImageNamek = Bitmap.createScaledBitmap(backgroundImageNamek, screenWidth, screenHeight, true);
		
		krillinImage = Graphics.krillinImage;
		saibamanImage = Graphics.saibamanImage;
		saibamanSmallImage = Graphics.saibamanSmallImage;
		nappaImage = Graphics.nappaImage;
		gohanImage = Graphics.gohanImage;
		yamchaImage = Graphics.yamchaImage;
		yamchaCellGamesImage = Graphics.yamchaCellGamesImage;
		tenshinhanImage = Graphics.tenshinhanImage;
		chaosImage = Graphics.chaosImage;
		piccoloImage = Graphics.piccoloImage;
		piccoloTeleportImage = Graphics.piccoloTeleportImage;
		gokuImage = Graphics.gokuImage;
		gokuTeleportImage = Graphics.gokuTeleportImage;
		trunksImage = Graphics.trunksImage;
		celljr1Image = Graphics.celljr1Image;
		celljr2Image = Graphics.celljr2Image;
		celljr2BigImage = Graphics.celljr2BigImage;
		gohanNamekImage = Graphics.gohanNamekImage;
		gurdoImage = Graphics.gurdoImage;
		recoomeImage = Graphics.recoomeImage;
		burter1Image = Graphics.burter1Image;
		burter2Image = Graphics.burter2Image;
		jeiceImage = Graphics.jeiceImage;
		ginyuImage = Graphics.ginyuImage;
		ginyuTeleportImage = Graphics.ginyuTeleportImage;
		
		explosionAnimation = Graphics.explosionAnimation;
		kiBlastAnimation = Graphics.kiBlastAnimation;
		scouterImage = Graphics.scouterImage;
		scouterArrow = Graphics.scouterArrow;
		scouterX = Graphics.scouterX;
		scouterCharAnimation = Graphics.scouterCharAnimation;
		gameOverImage = Graphics.gameOverImage;
		gameOverRetryImage = Graphics.gameOverRetryImage;
		gameOverRetryDownImage = Graphics.gameOverRetryDownImage;
		startGameImage = Graphics.startGameImage;
		startGameDownImage = Graphics.startGameDownImage;
		newRecordImage = Graphics.newRecordImage;
		rateAppImage = Graphics.rateAppImage;
		rateAppDownImage = Graphics.rateAppDownImage;
		
		//points
		positivePoint1 = Graphics.positivePoint1;
		positivePoint2 = Graphics.positivePoint2;
		positivePoint3 = Graphics.positivePoint3;
		positivePoint4 = Graphics.positivePoint4;
		positivePoint5 = Graphics.positivePoint5;
		negativePoint5 = Graphics.negativePoint5;
		negativePoint10 = Graphics.negativePoint10;
		
		//lives
		extraLifeImage = Graphics.extraLifeImage;
		
		//hands
		vegetaHandImage = Graphics.vegetaHandImage;
		vegetaHandKiImage = Graphics.vegetaHandKiImage;
		gokuHandImage = Graphics.gokuHandImage;
		gokuHandKiImage = Graphics.gokuHandKiImage;
		
		btnPauseImage = Graphics.btnPauseImage;
		btnPausePressedImage = Graphics.btnPausePressedImage;
		btnPlayImage = Graphics.btnPlayImage;
		btnPlayPressedImage = Graphics.btnPlayPressedImage;
		
		//right
		krillinRightImage = Graphics.krillinRightImage;
		saibamanRightImage = Graphics.saibamanRightImage;
		saibamanSmallRightImage = Graphics.saibamanSmallRightImage;
		nappaRightImage = Graphics.nappaRightImage;
		gohanRightImage = Graphics.gohanRightImage;
		yamchaRightImage = Graphics.yamchaRightImage;
		yamchaCellGamesRightImage = Graphics.yamchaCellGamesRightImage;
		tenshinhanRightImage = Graphics.tenshinhanRightImage;
		chaosRightImage = Graphics.chaosRightImage;
		piccoloRightImage = Graphics.piccoloRightImage;
		piccoloTeleportRightImage = Graphics.piccoloTeleportRightImage;
		gokuRightImage = Graphics.gokuRightImage;
		gokuTeleportRightImage = Graphics.gokuTeleportRightImage;
		trunksRightImage = Graphics.trunksRightImage;
		celljr1RightImage = Graphics.celljr1RightImage;
		celljr2RightImage = Graphics.celljr2RightImage;
		celljr2BigRightImage = Graphics.celljr2BigRightImage;
		chaosUpsideDownImage = Graphics.chaosUpsideDownImage;
		gohanNamekRightImage = Graphics.gohanNamekRightImage;
		gurdoRightImage = Graphics.gurdoRightImage;
		recoomeRightImage = Graphics.recoomeRightImage;
		burter1RightImage = Graphics.burter1RightImage;
		burter2RightImage = Graphics.burter2RightImage;
		jeiceRightImage = Graphics.jeiceRightImage;
		ginyuRightImage = Graphics.ginyuRightImage;
		ginyuTeleportRightImage = Graphics.ginyuTeleportRightImage;
		
	}
	
	/**
	 * Starts a round; the start and retry releases call it. The lists are cleared before
	 * StartScouter, so scouterCharList holds exactly the three sprites that Draw indexes.
	 */
	private void ResetGame(){
		haveStarted = true;
		gameOver = false;
		flash = false;
		flashHasShown = false;
		flashRed = false;
		flashRedHasShown = false;
		flashLife = false;
		flashLifeHasShown = false;
		aliveEnemies.clear();
		explosions.clear();
		pointsXkill.clear();
		kiblasts.clear();
		scouterCharList.clear();
		 
		// The base speed is a 46th of the screen width in integer division: 1080 wide gives 23.
		Enemy.speed = Game.screenWidth/46;
		Enemy.timeBetweenEnemies = Enemy.initTimeBetweenEnemies;
		// With the timers at zero, the first Update whose gameTime exceeds the intervals spawns an
		// enemy and speeds up at once.
		Enemy.timeOfLastEnemy = 0;
		Enemy.timeOfLastSpeedup = 0;
		
		enemyKilled = 0;
		scoreToNewLife = 0;
		errors = 0;
		paused = false;
		btnPauseDown = false;
		btnResetDown = false;
		btnRateDown = false;
		btnStartDown = false;
		newRecordSoundPlayed = false;
		highscoreUpdated = false;
		showRate = false;
		// Two enemies are placed at once, so the round does not open on an empty screen.
		addNewEnemy();
		addNewEnemy();
		StartScouter(posXScouterChars, posYScouterChars);
		
		
	}
	
	/**
	 * gameTime is compared with the Enemy timers, so every call must use the same clock and units;
	 * explosions, blasts and scouter characters advance on System.currentTimeMillis instead.
	 */
	public void Update(long gameTime){
		// Runs before the early return, so the record is saved on the first Update after the game
		// ends, even while enemies are still leaving the screen.
		if(gameOver && !highscoreUpdated && enemyKilled > highScoreInMode){
			switch (gameMode){
			case 0:{HighScore.highScore = enemyKilled;highScoreInMode = enemyKilled;} break;
			case 1:{HighScore.highScore1 = enemyKilled;highScoreInMode = enemyKilled;} break;
			case 2:{HighScore.highScore2 = enemyKilled;highScoreInMode = enemyKilled;} break;
			case 3:{HighScore.highScore3 = enemyKilled;highScoreInMode = enemyKilled;} break;
			}	
			HighScore.saveHighScore();
			highscoreUpdated = true;
		}
		
		// All motion stops when paused or before the start. After game over the return happens
		// only once the record is saved and the screen is empty; without a new record
		// highscoreUpdated stays false, so updating goes on but no enemy is added.
		if((gameOver && aliveEnemies.isEmpty() && kiblasts.isEmpty() && explosions.isEmpty() && highscoreUpdated) || !haveStarted || paused)
			return;
		
		// A flash set by a touch is painted by the next Draw, which marks it shown; clearing it
		// here limits each flash to one painted frame.
		if(flashHasShown){
			flash = false;
			flashHasShown = false;}
		if(flashRedHasShown){
			flashRed = false;
			flashRedHasShown = false;}
		if(flashLifeHasShown){
			flashLife = false;
			flashLifeHasShown = false;}
		
		// The spawn timer keeps advancing after game over, so spawning simply stops there.
		if (gameTime - Enemy.timeOfLastEnemy > Enemy.timeBetweenEnemies){
			Enemy.timeOfLastEnemy = gameTime;
			if(!gameOver){
				addNewEnemy();
			}
		}
	
		// Removing with i-- keeps the index on the element that slides into the freed place.
		for(int i = 0; i < aliveEnemies.size(); i++){
			Enemy enemy = aliveEnemies.get(i);
			enemy.update();
			
			// An enemy has left once its left edge is past the right side or its right edge is
			// past the left side.
			if ( enemy.x > screenWidth
					|| enemy.x < 0-enemy.getEnemyImage().getWidth()){
				aliveEnemies.remove(i--);
				// An ally leaving costs nothing; an enemy that escapes counts as a miss, and once
				// the game is over the red flash is no longer set.
				if(enemy.isAlly() == true){
				}
				else{
					// an enemy has been skipped
					ErrorMade();
					if(gameOver == false){
						flashRed = true;
					}
				}
				
				// Checked after every removal, so the third miss ends the game in the same frame.
				if( errors == 3)
					gameOver = true;
				
			}
		}
		// A finished explosion is removed from both parallel lists at the same index.
		for(int i = 0; i < explosions.size(); i++){
			AnimatedSprite explosion = explosions.get(i);
			explosion.update(System.currentTimeMillis());
			
			if(explosion.hasLooped()){
				explosions.remove(i);
				pointsXkill.remove(i);
			}
		}
		// Each speed-up adds 1/20 = 0.05 to Enemy.speed whatever the screen width, and cuts the
		// spawn interval by 90 while it is above 500; from 770 it goes to 680, 590, 500 and then
		// stays there.
		if(gameTime - Enemy.timeOfLastSpeedup > Enemy.timeBetweenSpeedups ){
			Enemy.timeOfLastSpeedup = gameTime;
			Enemy.speed += screenWidth /(screenWidth*20.0);
			if( Enemy.timeBetweenEnemies > 500)
				Enemy.timeBetweenEnemies = Enemy.timeBetweenEnemies - 90;
		}
		for(int i = 0; i < kiblasts.size(); i++){
			AnimatedSprite blast = kiblasts.get(i);
			blast.update(System.currentTimeMillis());
			
			if(blast.hasLooped()){
				kiblasts.remove(i);
			}
		}
		
		// Scouter characters animate all the time and are not removed during a round.
		for(int i = 0; i < scouterCharList.size(); i++){
			AnimatedSprite scouterCharacter = scouterCharList.get(i);
			scouterCharacter.update(System.currentTimeMillis());
		}
	}
	
	/**
	 * Paint order sets the layering: background, ki blasts, enemies, explosions with their points,
	 * hand, flash overlays, then the scouter and buttons on top.
	 */
	public void Draw(Canvas canvas){
		canvas.drawColor(Color.BLACK);
		if(gameMode == 0 || gameMode == 1)
			canvas.drawBitmap(backgroundImage, 0, 0, null);
		else if(gameMode == 2)
			canvas.drawBitmap(backgroundImageNamek, 0, 0, null);
		else if(gameMode == 3)
			canvas.drawBitmap(backgroundImageCellGames, 0, 0, null);
		
		if(haveStarted){
			for(int i = 0; i < kiblasts.size(); i++){
				if(!kiblasts.get(i).hasLooped()){
					kiblasts.get(i).draw(canvas);
				}
			}

			// Enemies are painted in list order, which addNewEnemy keeps sorted, so later entries
			// appear on top.
			for(int i = 0; i < aliveEnemies.size(); i++){
				aliveEnemies.get(i).draw(canvas);
			}
			for(int i = 0; i < explosions.size(); i++){
				if(!explosions.get(i).hasLooped()){

					explosions.get(i).draw(canvas);
					int x;
					// Each case centres the points bitmap on the explosion and clamps x into 0 to
					// screenWidth minus the bitmap width: on a 1080 screen, a 60-wide bitmap over
					// an explosion at x 1040 and 100 wide gives 1060, clamped to 1020. The bitmap
					// is raised half its height above the explosion's y.
					switch(pointsXkill.get(i)){
					case -10:					
						x = explosions.get(i).getX() + (explosions.get(i).getSpriteWidth()-negativePoint10.getWidth()) / 2;
						if(x < 0)
							x = 0;
						if(x + negativePoint10.getWidth() > screenWidth)
							x = screenWidth - negativePoint10.getWidth();
						canvas.drawBitmap(negativePoint10, x, explosions.get(i).getY()-negativePoint10.getHeight()/2, null);
						break;
					case 1: 		
						x = explosions.get(i).getX() + (explosions.get(i).getSpriteWidth()-positivePoint1.getWidth()) / 2;
						if(x < 0)
							x = 0;
						if(x + positivePoint1.getWidth() > screenWidth)
							x = screenWidth - positivePoint1.getWidth();
						canvas.drawBitmap(positivePoint1, x, explosions.get(i).getY()-positivePoint1.getHeight()/2, null);
						break;
					case 2: 			
						x = explosions.get(i).getX() + (explosions.get(i).getSpriteWidth()-positivePoint2.getWidth()) / 2;
						if(x < 0)
							x = 0;
						if(x + positivePoint2.getWidth() > screenWidth)
							x = screenWidth - positivePoint2.getWidth();
						canvas.drawBitmap(positivePoint2, x, explosions.get(i).getY()-positivePoint2.getHeight()/2, null);
						break;
					case 3: 			
						x = explosions.get(i).getX() + (explosions.get(i).getSpriteWidth()-positivePoint3.getWidth()) / 2;
						if(x < 0)
							x = 0;
						if(x + positivePoint3.getWidth() > screenWidth)
							x = screenWidth - positivePoint3.getWidth();
						canvas.drawBitmap(positivePoint3, x, explosions.get(i).getY()-positivePoint3.getHeight()/2, null);
						break;
					case 4:				
						x = explosions.get(i).getX() + (explosions.get(i).getSpriteWidth()-positivePoint4.getWidth()) / 2;
						if(x < 0)
							x = 0;
						if(x + positivePoint4.getWidth() > screenWidth)
							x = screenWidth - positivePoint4.getWidth();
						canvas.drawBitmap(positivePoint4, x, explosions.get(i).getY()-positivePoint4.getHeight()/2, null);
						break;
					case 5:
						x = explosions.get(i).getX() + (explosions.get(i).getSpriteWidth()-positivePoint5.getWidth()) / 2;
						if(x < 0)
							x = 0;
						if(x + positivePoint5.getWidth() > screenWidth)
							x = screenWidth - positivePoint5.getWidth();
						canvas.drawBitmap(positivePoint5, x, explosions.get(i).getY()-positivePoint5.getHeight()/2, null);
						break;
					case -5:
						x = explosions.get(i).getX() + (explosions.get(i).getSpriteWidth()-negativePoint5.getWidth()) / 2;
						if(x < 0)
							x = 0;
						if(x + negativePoint5.getWidth() > screenWidth)
							x = screenWidth - negativePoint5.getWidth();
						canvas.drawBitmap(negativePoint5, x, explosions.get(i).getY()-negativePoint5.getHeight()/2, null);
						break;
					default: //when we use 100+ value
						// Subtracting 100 recovers points that came with a restored life: 103
						// draws the +3 bitmap with the extra-life icon above it, and -10 + 100 =
						// 90 decodes back to -10.
						int realPoints = pointsXkill.get(i)- 100;	
						
						switch(realPoints){
						case -10:					
							x = explosions.get(i).getX() + (explosions.get(i).getSpriteWidth()-negativePoint10.getWidth()) / 2;
							if(x < 0)
								x = 0;
							if(x + negativePoint10.getWidth() > screenWidth)
								x = screenWidth - negativePoint10.getWidth();
							canvas.drawBitmap(negativePoint10, x, explosions.get(i).getY()-negativePoint10.getHeight()/2, null);
							// The icon's top is one points-bitmap height above the top of the
							// points bitmap.
							canvas.drawBitmap(extraLifeImage, x, explosions.get(i).getY()-negativePoint10.getHeight()*1.5f, null);
							break;
						case 1: 		
							x = explosions.get(i).getX() + (explosions.get(i).getSpriteWidth()-positivePoint1.getWidth()) / 2;
							if(x < 0)
								x = 0;
							if(x + positivePoint1.getWidth() > screenWidth)
								x = screenWidth - positivePoint1.getWidth();
							canvas.drawBitmap(positivePoint1, x, explosions.get(i).getY()-positivePoint1.getHeight()/2, null);
							canvas.drawBitmap(extraLifeImage, x, explosions.get(i).getY()-positivePoint1.getHeight()*1.5f, null);
							break;
						case 2: 			
							x = explosions.get(i).getX() + (explosions.get(i).getSpriteWidth()-positivePoint2.getWidth()) / 2;
							if(x < 0)
								x = 0;
							if(x + positivePoint2.getWidth() > screenWidth)
								x = screenWidth - positivePoint2.getWidth();
							canvas.drawBitmap(positivePoint2, x, explosions.get(i).getY()-positivePoint2.getHeight()/2, null);
							canvas.drawBitmap(extraLifeImage, x, explosions.get(i).getY()-positivePoint2.getHeight()*1.5f, null);
							break;
						case 3: 			
							x = explosions.get(i).getX() + (explosions.get(i).getSpriteWidth()-positivePoint3.getWidth()) / 2;
							if(x < 0)
								x = 0;
							if(x + positivePoint3.getWidth() > screenWidth)
								x = screenWidth - positivePoint3.getWidth();
							canvas.drawBitmap(positivePoint3, x, explosions.get(i).getY()-positivePoint3.getHeight()/2, null);
							canvas.drawBitmap(extraLifeImage, x, explosions.get(i).getY()-positivePoint3.getHeight()*1.5f, null);
							break;
						case 4:				
							x = explosions.get(i).getX() + (explosions.get(i).getSpriteWidth()-positivePoint4.getWidth()) / 2;
							if(x < 0)
								x = 0;
							if(x + positivePoint4.getWidth() > screenWidth)
								x = screenWidth - positivePoint4.getWidth();
							canvas.drawBitmap(positivePoint4, x, explosions.get(i).getY()-positivePoint4.getHeight()/2, null);
							canvas.drawBitmap(extraLifeImage, x, explosions.get(i).getY()-positivePoint4.getHeight()*1.5f, null);
							break;
						case 5:
							x = explosions.get(i).getX() + (explosions.get(i).getSpriteWidth()-positivePoint5.getWidth()) / 2;
							if(x < 0)
								x = 0;
							if(x + positivePoint5.getWidth() > screenWidth)
								x = screenWidth - positivePoint5.getWidth();
							canvas.drawBitmap(positivePoint5, x, explosions.get(i).getY()-positivePoint5.getHeight()/2, null);
							canvas.drawBitmap(extraLifeImage, x, explosions.get(i).getY()-positivePoint5.getHeight()*1.5f, null);
							break;
						case -5:
							x = explosions.get(i).getX() + (explosions.get(i).getSpriteWidth()-negativePoint5.getWidth()) / 2;
							if(x < 0)
								x = 0;
							if(x + negativePoint5.getWidth() > screenWidth)
								x = screenWidth - negativePoint5.getWidth();
							canvas.drawBitmap(negativePoint5, x, explosions.get(i).getY()-negativePoint5.getHeight()/2, null);
							canvas.drawBitmap(extraLifeImage, x, explosions.get(i).getY()-negativePoint5.getHeight()*1.5f, null);
							break;
						}
					}
				}
			}
			//hands
			if(flash){
				// Modes 0, 2 and 3 use the Vegeta hand and mode 1 the Goku hand; the ki version
				// shows while a flash is pending.
				if(gameMode == 0 || gameMode == 2 || gameMode == 3)
				  canvas.drawBitmap(vegetaHandKiImage, posXHand, posYHand, null);	
				else if(gameMode == 1)
					canvas.drawBitmap(gokuHandKiImage, posXHand, posYHand, null);
			}
			else
			{
				if(gameMode == 0 || gameMode == 2 || gameMode == 3)
				canvas.drawBitmap(vegetaHandImage, posXHand, posYHand, null);
				else if(gameMode == 1)
					canvas.drawBitmap(gokuHandImage, posXHand, posYHand, null);
			}
			
			// Each overlay is about 59% opaque (alpha 150 of 255) and sets its shown flag so the
			// next Update clears it: white follows a shot, red a miss or ally hit, blue a restored
			// life.
			if(flash){
				Paint paint = new Paint();
				paint.setARGB(150, 255, 255,	255);
				canvas.drawRect(0, 0, screenWidth, screenHeight, paint);
				flashHasShown = true;
			}
			if(flashRed){
				Paint paint = new Paint();
				paint.setARGB(150, 255, 000,	000);
				canvas.drawRect(0, 0, screenWidth, screenHeight, paint);
				flashRedHasShown = true;
			}
			if(flashLife){
				Paint paint = new Paint();
				paint.setARGB(150, 000, 000, 255);
				canvas.drawRect(0, 0, screenWidth, screenHeight, paint);
				flashLifeHasShown = true;
			}
			canvas.drawBitmap(scouterImage, 0, posYScouter , null);
			canvas.drawBitmap(scouterArrow, posXScouterArrow, posYScouterArrow, null);
			// errors picks how many of the three scouter characters, counted from the left, are
			// replaced by the X bitmap.
			switch(errors){
			case 0: scouterCharList.get(0).draw(canvas); scouterCharList.get(1).draw(canvas); scouterCharList.get(2).draw(canvas);  break;
			case 1: canvas.drawBitmap(scouterX, scouterCharList.get(0).getX(), scouterCharList.get(0).getY(), null); scouterCharList.get(1).draw(canvas); scouterCharList.get(2).draw(canvas); break;
			case 2: canvas.drawBitmap(scouterX, scouterCharList.get(0).getX(), scouterCharList.get(0).getY(), null); canvas.drawBitmap(scouterX, scouterCharList.get(1).getX(), scouterCharList.get(1).getY(), null); scouterCharList.get(2).draw(canvas); break;
			case 3: canvas.drawBitmap(scouterX, scouterCharList.get(0).getX(), scouterCharList.get(0).getY(), null); canvas.drawBitmap(scouterX, scouterCharList.get(1).getX(), scouterCharList.get(1).getY(), null); canvas.drawBitmap(scouterX, scouterCharList.get(2).getX(), scouterCharList.get(2).getY(), null); break;
			}
			// Once the record is saved, highScoreInMode equals the score, so highscoreUpdated is
			// what keeps this label showing.
			if(enemyKilled > highScoreInMode || highscoreUpdated) //you are the best!!
				canvas.drawText("new record!", posXScouterNewRecord, posYScouterText, paintTextRecord);
			else
				canvas.drawText("hi " + Integer.toString(highScoreInMode), posXScouterText, posYScouterText, paintText);
			
			canvas.drawText(Integer.toString(enemyKilled),posXScouterScore, posYScouterScore, paintText );
			
			if(gameOver)
				canvas.drawBitmap(gameOverImage, posXGameOver, posYGameOver, null);
			// The banner waits until fewer than three enemies remain, and newRecordSoundPlayed
			// lets its sound play once.
			if(gameOver && aliveEnemies.size() < 3){
				if(highscoreUpdated){ /// WE have highscore!!!!
					canvas.drawBitmap(newRecordImage, posXNewRecord, posYNewRecord, null);
					if(newRecordSoundPlayed == false){
						fxplayer.playSound(7);
						newRecordSoundPlayed = true;
					}
				}
			}
			// Retry and rate appear only once no enemy, blast or explosion is left; the touch
			// handlers apply the same test.
			if(gameOver && aliveEnemies.isEmpty() && kiblasts.isEmpty() && explosions.isEmpty()){
				if(!btnResetDown)
					canvas.drawBitmap(gameOverRetryImage, posXRetry, posYRetry, null);
				else
					canvas.drawBitmap(gameOverRetryDownImage, posXRetry, posYRetry, null);
				// showRate stays true until ResetGame, so the handlers keep accepting the button.
				if(highScoreInMode > 120){ // rate button only after a high enough score
					showRate = true;
					if(!btnRateDown)
						canvas.drawBitmap(rateAppImage, posXRate, posYRate, null);
					else
						canvas.drawBitmap(rateAppDownImage, posXRate, posYRate, null);
				}
			}
			// The pause or play icon follows paused, and its pressed version follows btnPauseDown;
			// both are public statics.
			if(!gameOver){
				if(!paused){
					if(!btnPauseDown)
						canvas.drawBitmap(btnPauseImage, posXBtnPause , posYBtnPause, null);
					else
						canvas.drawBitmap(Game.btnPausePressedImage, posXBtnPause , posYBtnPause, null);
						
				}
				else{
					if(!btnPauseDown)
						canvas.drawBitmap(Game.btnPlayImage, posXBtnPause , posYBtnPause, null);
					else
						canvas.drawBitmap(Game.btnPlayPressedImage, posXBtnPause , posYBtnPause, null);
				}
			}
		}
		else{
			// Before the first round only the start button, the scouter, the mode's record and a
			// score of 0 are painted.
			if(!btnStartDown)
				canvas.drawBitmap(startGameImage, posXStartGame, posYStartGame, null);
			else
				canvas.drawBitmap(startGameDownImage, posXStartGame, posYStartGame, null);
			canvas.drawBitmap(scouterImage, 0, posYScouter , null);
			canvas.drawText("hi " + Integer.toString(highScoreInMode), posXScouterText, posYScouterText, paintText);
			canvas.drawText(Integer.toString(0),posXScouterScore, posYScouterScore, paintText );
		}
	}
	
	/**
	 * A press only marks a button as held or fires a shot; buttons act on release in
	 * touchEvent_actionUp.
	 */
	public void touchEvent_actionDown(MotionEvent event){
		// Before the start, presses are ignored until the constructor has finished.
		if(!haveStarted && !everythingLoaded)
			return;
		if(!haveStarted && everythingLoaded){
			if(event.getX() > posXStartGame && event.getX() < posXStartGameEnd &&
					event.getY() > posYStartGame && event.getY() < posYStartGameEnd){
				btnStartDown = true;
				fxplayer.playSound(5);
			}
		}
		else{ // have started
			if(!gameOver){
				// game hasn't ended
				if(paused != true){
					if(event.getY() >= posMinYGame && event.getY() <= posMaxYGame)
						fxplayer.playSound(1);
					// checkIfAnyEnemyShot is evaluated first, so hits are scored even for taps
					// outside the play band; a ki blast appears only after a miss inside it. The
					// blast is moved back by half a frame (a quarter of the sheet width) and half
					// the sheet height so it centres on the finger.
					if((checkIfAnyEnemyShot(event.getX(), event.getY()) == false ) && ( event.getY() >= posMinYGame && event.getY() <= posMaxYGame)){
					addKiBlast((int)(event.getX()) - (kiBlastAnimation.getWidth()/4)/2,
							(int)(event.getY()) - (kiBlastAnimation.getHeight())/2);	
						flash = true;}
				}					
			}
			else
			{
				// Any press after game over clears paused.
				paused = false;
				
				if(gameOver && aliveEnemies.isEmpty() && kiblasts.isEmpty() && explosions.isEmpty()){
					if(event.getX() > posXRetry && event.getX() < posXRetryEnd &&
							event.getY() > posYRetry && event.getY() < posYRetryEnd){
						btnResetDown = true;
						fxplayer.playSound(5);
					}
					if(showRate){
						if(event.getX() > posXRate && event.getX() < posXRateEnd &&
								event.getY() > posYRate && event.getY() < posYRateEnd){
							btnRateDown = true;
						}
					}
				}
			}
		}
	}
	
	/**
	 * Dragging is ignored; only presses and releases matter.
	 */
	public void touchEvent_actionMove(MotionEvent event){
		return;
	}
	
	public void touchEvent_actionUp(MotionEvent event){
		if(!haveStarted && !everythingLoaded)
			return;
		if(!haveStarted && everythingLoaded){
			// The start button fires only if both the press and the release fell inside it.
			if(event.getX() > posXStartGame && event.getX() < posXStartGameEnd &&
					event.getY() > posYStartGame && event.getY() < posYStartGameEnd && btnStartDown){
				
				fxplayer.playSound(6);
				ResetGame();
			}
			// Cleared on every release, so a press that slid off the button cannot fire later.
			btnStartDown = false;
		}
		else{ //have started
			// Update returns early while paused and cannot clear pending flashes, so they are
			// dropped here to keep the overlays from staying on screen.
			if(paused == true){
				flash = false;
				flashRed = false;
				flashLife = false;
			}
			if(gameOver && aliveEnemies.isEmpty() && kiblasts.isEmpty() && explosions.isEmpty()){
				
				if(event.getX() > posXRetry && event.getX() < posXRetryEnd &&
						event.getY() > posYRetry && event.getY() < posYRetryEnd && btnResetDown){
					
					fxplayer.playSound(6);
					ResetGame();
				}
				btnResetDown = false;
				
				if(showRate){ // button has shown
					if(event.getX() > posXRate && event.getX() < posXRateEnd &&
							event.getY() > posYRate && event.getY() < posYRateEnd && btnRateDown){ 
						//opens the store page to rate the game
						Uri uri = Uri.parse("market://details?id="+context.getPackageName());
						// The market: scheme opens the store app; if no activity handles it, the
						// ActivityNotFoundException branch opens the web page for the same
						// package.
						Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
						try {
						    context.startActivity(goToMarket);
						} catch (ActivityNotFoundException e) {
							context.startActivity(new Intent(Intent.ACTION_VIEW,
				                Uri.parse("http://play.google.com/store/apps/details?id="+context.getPackageName())));
						}
						
					}
				}
				btnRateDown = false;
			}
		}
	}

	/**
	 * Tests every enemy, so one tap can hit several overlapping ones; each is removed, scored and
	 * given an explosion. Returns whether any was hit.
	 */
	private boolean checkIfAnyEnemyShot(float touchX, float touchY){
		boolean wasShooted = false;
		for(int i = 0; i < aliveEnemies.size(); i++){
			Enemy enemy = aliveEnemies.get(i);
			if(enemy.wasItShoot((int)touchX, (int)touchY) == true){
				aliveEnemies.remove(i--);
				// Hitting an ally counts as a miss, yet its points are still added below.
				if(enemy.isAlly() == true){
					ErrorMade();
					flashRed = true;
					if( errors == 3)
						gameOver = true;
				}
				
				//score
				enemyKilled += enemy.getEnemyPoints();
				scoreToNewLife += enemy.getEnemyPoints();
				//explosion
				int x_explosion = (int)(enemy.x + enemy.getEnemyImage().getWidth()/2)
						- explosionAnimation.getWidth()/5/2;
				// Both coordinates centre one explosion frame, a fifth of the sheet wide and half
				// of it high, on the enemy's centre.
				int y_explosion = (int)(enemy.y + enemy.getEnemyImage().getHeight()/2)
						- explosionAnimation.getHeight()/2/2;
				
				// Example: score and counter at 98 and a 3-point kill make both 101; with one
				// miss, errors drops to 0, the explosion carries 103 so Draw adds the life icon,
				// and the counter restarts at 101 % 100 = 1. With no miss to restore, the points
				// show plainly and the counter restarts the same way.
				if(scoreToNewLife >= 100){
					if(errors == 1 || errors == 2){
						errors--;
						addExplosion(x_explosion,y_explosion,enemy.getEnemyPoints()+100);
						fxplayer.playSound(4); //play sound of new life
						flashLife = true;
						scoreToNewLife = enemyKilled % 100;
					}
					else{
						//no life to restore
						addExplosion(x_explosion,y_explosion,enemy.getEnemyPoints());
						scoreToNewLife = enemyKilled % 100;
					}
				}
				else{
					addExplosion(x_explosion,y_explosion,enemy.getEnemyPoints());}
				// Set for every hit, so the white flash and the ki hand show on the next Draw.
				flash = true;
				wasShooted = true;
			}
		}
		return wasShooted;
	}
	
	
	
	/**
	 * The result is in [minYRandomEnemy, maxYRandomEnemy), and the max must be greater than the
	 * min or nextInt throws. For a screen 1920 high the range is 480 to 1439.
	 */
	private int newYcoordinate(){
		return random.nextInt(maxYRandomEnemy - minYRandomEnemy) + minYRandomEnemy;
	}
	
	/**
	 * Keeps picking until the type is not already on screen, except for the repeatable types
	 * listed below; the new enemy gets two values from newYcoordinate.
	 */
	private void addNewEnemy(){
		boolean enemyRepeated = true;
		int randomType;
		do{
			enemyRepeated = false;
			randomType = arrayOfCharacters[random.nextInt(arrayOfCharacters.length)];
			for(int i = 0; i < aliveEnemies.size(); i++){
				if(aliveEnemies.get(i).getType() == randomType){
					// these types may be on screen more than once
					if(randomType != 7 && randomType != 9 && randomType != 14 && randomType != 15 && randomType != 16 && randomType != 17 && randomType != 18)
					{
						enemyRepeated = true;
					}
				}
			}
		}while(enemyRepeated);
		aliveEnemies.add(new Enemy(randomType, newYcoordinate(),newYcoordinate(),gameMode));
		// Sorting by Enemy's natural order sets the order in which Draw paints enemies and
		// checkIfAnyEnemyShot tests them.
		Collections.sort(aliveEnemies);
	}
	
	private void addExplosion(int x_explosion, int y_explosion, int enemyPoints){
		// The explosion sheet is cut into frames 5 across and 2 down; its 7 frames fill the first
		// row and two of the second.
		explosions.add(new AnimatedSprite(explosionAnimation, x_explosion, y_explosion,explosionAnimation.getWidth()/5, explosionAnimation.getHeight()/2, 15, 7, 5, 2, 0));
		// Added right after its explosion, so both parallel lists keep the same index.
		pointsXkill.add(enemyPoints);
	}
	
	private void addKiBlast(int x_ki, int y_ki){
		// Each frame is a quarter of the sheet wide and the full sheet high, the same size
		// touchEvent_actionDown uses to centre the blast.
		kiblasts.add(
				new AnimatedSprite(kiBlastAnimation, x_ki, y_ki,
				kiBlastAnimation.getWidth()/4, kiBlastAnimation.getHeight(), 15,4, 4, 1, 0));
	}
	
	private void StartScouter(int x, int y){
		// Three characters are laid side by side, each one eleventh of the sheet wide; they differ
		// only in x and the last argument.
		scouterCharList.add(new AnimatedSprite(scouterCharAnimation, x,y, scouterCharAnimation.getWidth()/11, scouterCharAnimation.getHeight(), 15,10,11,1,4));
		scouterCharList.add(new AnimatedSprite(scouterCharAnimation, scouterCharAnimation.getWidth()/11+x,y, scouterCharAnimation.getWidth()/11, scouterCharAnimation.getHeight(), 15,10,11,1,1));
		scouterCharList.add(new AnimatedSprite(scouterCharAnimation, scouterCharAnimation.getWidth()/11*2+x,y, scouterCharAnimation.getWidth()/11, scouterCharAnimation.getHeight(), 15,10,11,1,7));
	}
	
	/**
	 * Keeps errors within 0 to 3: at 3 it neither plays the sound nor counts, so escapes after
	 * game over do not push it past the cases Draw handles, and a negative count is left as it is.
	 */
	private void ErrorMade(){
		if(errors < 0)
			return;
		if(errors < 3)
			fxplayer.playSound(2);
		else
			return;
		errors++;				
	}
}
