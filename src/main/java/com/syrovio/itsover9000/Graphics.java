/*
 * Holds every bitmap the game draws in static fields, so one loaded set is shared across the
 * program. A new Graphics first resets all those fields to null. LoadImages then decodes each
 * drawable resource, builds horizontally mirrored copies of the character sprites and one copy of
 * the chaos sprite flipped on both axes, and finally sets the instance's everythingLoaded flag.
 * Callers must construct and then call LoadImages before any field is drawn, and constructing
 * another Graphics later clears the images for every reader.
 */
package com.syrovio.itsover9000;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.carbosoft.itsover9000.R;

public class Graphics {
	/**
	 * Static, so the values are shared by every Graphics instance and readable without one; each
	 * stays null from construction until LoadImages assigns it.
	 */
	public static Bitmap backgroundImage, backgroundCellImage, backgroundNamekImage;
	
	/**
	 * An instance field, while the bitmaps are static: only the instance whose LoadImages finished
	 * reports true. It is set last, so true means every bitmap field has been assigned.
	 */
	public boolean everythingLoaded = false; 
	
	public static Bitmap krillinImage, saibamanImage, saibamanSmallImage, nappaImage, gohanImage, yamchaImage;
	public static Bitmap yamchaCellGamesImage, tenshinhanImage, chaosImage, piccoloImage, piccoloTeleportImage;
	public static Bitmap gokuImage, gokuTeleportImage, trunksImage;
	public static Bitmap celljr1Image, celljr2Image, celljr2BigImage, gohanNamekImage, gurdoImage, recoomeImage;
	public static Bitmap burter1Image, burter2Image, jeiceImage, ginyuImage, ginyuTeleportImage;
	
	public static Bitmap scouterImage, scouterCharAnimation, scouterArrow, scouterX;
	
	/**
	 * Decoded as single bitmaps like the rest; this class does no cutting or scaling of them.
	 */
	public static Bitmap explosionAnimation;
	public static Bitmap kiBlastAnimation;
	
	public static Bitmap gameOverImage, gameOverRetryImage, gameOverRetryDownImage;
	public static Bitmap startGameImage, startGameDownImage;
	public static Bitmap newRecordImage;
	public static Bitmap rateAppImage, rateAppDownImage;
	
	public static Bitmap positivePoint1, positivePoint2, positivePoint3, positivePoint4, positivePoint5;
	public static Bitmap negativePoint5, negativePoint10;
	
	public static Bitmap extraLifeImage;
	
	public static Bitmap vegetaHandImage, vegetaHandKiImage, gokuHandImage, gokuHandKiImage;
	
	/**
	 * Pause and play images come in normal and pressed forms; this class only loads them and does
	 * not choose between them.
	 */
	public static Bitmap btnPauseImage, btnPausePressedImage, btnPlayImage, btnPlayPressedImage;
	
	//Right Versions
	public static Bitmap krillinRightImage, saibamanRightImage, saibamanSmallRightImage, nappaRightImage, gohanRightImage, yamchaRightImage;
	/**
	 * These fields are never decoded from resources; LoadImages fills each by flipping the field
	 * of the same name without Right, so each has its source's width and height and is null until
	 * that step runs.
	 */
	public static Bitmap yamchaCellGamesRightImage, tenshinhanRightImage, chaosRightImage, piccoloRightImage, piccoloTeleportRightImage;
	public static Bitmap gokuRightImage, gokuTeleportRightImage, trunksRightImage;
	public static Bitmap celljr1RightImage, celljr2RightImage, celljr2BigRightImage, gohanNamekRightImage, gurdoRightImage, recoomeRightImage;
	public static Bitmap burter1RightImage, burter2RightImage, jeiceRightImage, ginyuRightImage, ginyuTeleportRightImage;
	
	/**
	 * Made from chaosImage with both axes flipped, not only the vertical one, because its matrix
	 * still carries the earlier horizontal flip.
	 */
	public static Bitmap chaosUpsideDownImage;
	
	/**
	 * Must run after the constructor, since the constructor nulls everything this assigns. Each
	 * decode uses default options, so BitmapFactory scales an image from its drawable folder's
	 * density to the screen's and pixel sizes differ between devices. If a decode returns null,
	 * the matching flip below throws on getWidth and everythingLoaded stays false.
	 */
	public void LoadImages(Context context) {
		backgroundImage 		= BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_nou);
		backgroundCellImage 	= BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_cell_games);
		backgroundNamekImage 	= BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_namek);
		// Character sprites must be decoded before the flipping step below, which reads them as
		// sources; moving the flips above these lines would call getWidth on null.
		krillinImage 			= BitmapFactory.decodeResource(context.getResources(), R.drawable.krillin);
		saibamanImage 			= BitmapFactory.decodeResource(context.getResources(), R.drawable.saibaman);
		saibamanSmallImage		= BitmapFactory.decodeResource(context.getResources(), R.drawable.saibaman_small);
		nappaImage 				= BitmapFactory.decodeResource(context.getResources(), R.drawable.nappa);
		gohanImage 				= BitmapFactory.decodeResource(context.getResources(), R.drawable.gohan);
		yamchaImage				= BitmapFactory.decodeResource(context.getResources(), R.drawable.yamcha);
		yamchaCellGamesImage	= BitmapFactory.decodeResource(context.getResources(), R.drawable.yamcha_cellgames);
		tenshinhanImage			= BitmapFactory.decodeResource(context.getResources(), R.drawable.tenshinhan);
		chaosImage				= BitmapFactory.decodeResource(context.getResources(), R.drawable.chaos);
		piccoloImage			= BitmapFactory.decodeResource(context.getResources(), R.drawable.piccolo);
		piccoloTeleportImage	= BitmapFactory.decodeResource(context.getResources(), R.drawable.piccolo_teleport);
		gokuImage				= BitmapFactory.decodeResource(context.getResources(), R.drawable.goku);
		gokuTeleportImage		= BitmapFactory.decodeResource(context.getResources(), R.drawable.goku_teleport);
		trunksImage				= BitmapFactory.decodeResource(context.getResources(), R.drawable.trunks);
		celljr1Image			= BitmapFactory.decodeResource(context.getResources(), R.drawable.celljr1);
		celljr2Image			= BitmapFactory.decodeResource(context.getResources(), R.drawable.celljr2);
		celljr2BigImage			= BitmapFactory.decodeResource(context.getResources(), R.drawable.celljr2big);
		gohanNamekImage			= BitmapFactory.decodeResource(context.getResources(), R.drawable.gohan_namek);
		gurdoImage				= BitmapFactory.decodeResource(context.getResources(), R.drawable.gurdo);
		recoomeImage			= BitmapFactory.decodeResource(context.getResources(), R.drawable.recoome);
		burter1Image			= BitmapFactory.decodeResource(context.getResources(), R.drawable.burter1);
		burter2Image			= BitmapFactory.decodeResource(context.getResources(), R.drawable.burter2);
		jeiceImage				= BitmapFactory.decodeResource(context.getResources(), R.drawable.jeice);
		ginyuImage				= BitmapFactory.decodeResource(context.getResources(), R.drawable.ginyu);
		ginyuTeleportImage		= BitmapFactory.decodeResource(context.getResources(), R.drawable.ginyu_teleport);
		
		explosionAnimation 		= BitmapFactory.decodeResource(context.getResources(), R.drawable.explosion);
		kiBlastAnimation		= BitmapFactory.decodeResource(context.getResources(), R.drawable.kiblast);
				
		// The scouter images get no mirrored copies; only character sprites and chaos get flipped
		// versions.
		scouterImage 			= BitmapFactory.decodeResource(context.getResources(), R.drawable.scouter);
		scouterArrow 			= BitmapFactory.decodeResource(context.getResources(), R.drawable.scouter_arrow);
		scouterX				= BitmapFactory.decodeResource(context.getResources(), R.drawable.scouter_x);
		scouterCharAnimation 	= BitmapFactory.decodeResource(context.getResources(), R.drawable.scouter_characters);
	
		// Screen and button images for game over, start, record and rating; each pressed state is
		// its own bitmap.
		gameOverImage 			= BitmapFactory.decodeResource(context.getResources(), R.drawable.game_over);
		gameOverRetryImage 		= BitmapFactory.decodeResource(context.getResources(), R.drawable.game_over_retry);
		gameOverRetryDownImage	= BitmapFactory.decodeResource(context.getResources(), R.drawable.game_over_retry_down);
		startGameImage			= BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_touch_start);
		startGameDownImage		= BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_touch_start_pressed);
		newRecordImage			= BitmapFactory.decodeResource(context.getResources(), R.drawable.new_record);
		rateAppImage			= BitmapFactory.decodeResource(context.getResources(), R.drawable.rate_app);
		rateAppDownImage		= BitmapFactory.decodeResource(context.getResources(), R.drawable.rate_app_down);
		
		// Each score image is its own resource; nothing here builds them from digits or text.
		positivePoint1			= BitmapFactory.decodeResource(context.getResources(), R.drawable.points1p);
		positivePoint2			= BitmapFactory.decodeResource(context.getResources(), R.drawable.points2p);
		positivePoint3			= BitmapFactory.decodeResource(context.getResources(), R.drawable.points3p);
		positivePoint4			= BitmapFactory.decodeResource(context.getResources(), R.drawable.points4p);
		positivePoint5			= BitmapFactory.decodeResource(context.getResources(), R.drawable.points5p);
		negativePoint5			= BitmapFactory.decodeResource(context.getResources(), R.drawable.points5n);
		negativePoint10			= BitmapFactory.decodeResource(context.getResources(), R.drawable.points10n);
			
		extraLifeImage			= BitmapFactory.decodeResource(context.getResources(), R.drawable.extra_life);
		
		vegetaHandImage			= BitmapFactory.decodeResource(context.getResources(), R.drawable.vegeta_hand);
		vegetaHandKiImage		= BitmapFactory.decodeResource(context.getResources(), R.drawable.vegeta_hand_ki);
		gokuHandImage			= BitmapFactory.decodeResource(context.getResources(), R.drawable.goku_hand);
		gokuHandKiImage			= BitmapFactory.decodeResource(context.getResources(), R.drawable.goku_hand_ki);
		
		btnPauseImage			= BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_pause);
		btnPausePressedImage	= BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_pause_pressed);
		btnPlayImage			= BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_play);
		btnPlayPressedImage		= BitmapFactory.decodeResource(context.getResources(), R.drawable.btn_play_pressed);
						
		//Right Versions
		Matrix matrix = new Matrix();
    	// preScale(-1, 1) negates x only: in a 40-pixel-wide image the pixel at column 0 ends up
    	// at column 39 after createBitmap moves the flipped result back to the origin.
    	matrix.preScale(-1, 1);
    	// The last argument, false, turns off filtering; a pure flip maps pixels one to one, so
    	// nothing needs smoothing.
    	krillinRightImage		= Bitmap.createBitmap(krillinImage, 0, 0, krillinImage.getWidth(), krillinImage.getHeight(), matrix, false);
    	saibamanRightImage		= Bitmap.createBitmap(saibamanImage, 0, 0, saibamanImage.getWidth(), saibamanImage.getHeight(), matrix, false);
    	saibamanSmallRightImage	= Bitmap.createBitmap(saibamanSmallImage, 0, 0, saibamanSmallImage.getWidth(), saibamanSmallImage.getHeight(), matrix, false);
    	nappaRightImage			= Bitmap.createBitmap(nappaImage, 0, 0, nappaImage.getWidth(), nappaImage.getHeight(), matrix, false);
    	gohanRightImage			= Bitmap.createBitmap(gohanImage, 0, 0, gohanImage.getWidth(), gohanImage.getHeight(), matrix, false);
    	yamchaRightImage		= Bitmap.createBitmap(yamchaImage, 0, 0, yamchaImage.getWidth(), yamchaImage.getHeight(), matrix, false);
    	yamchaCellGamesRightImage=Bitmap.createBitmap(yamchaCellGamesImage,0,0, yamchaCellGamesImage.getWidth(), yamchaCellGamesImage.getHeight(), matrix, false);
    	tenshinhanRightImage	= Bitmap.createBitmap(tenshinhanImage, 0, 0, tenshinhanImage.getWidth(), tenshinhanImage.getHeight(), matrix, false);
    	chaosRightImage			= Bitmap.createBitmap(chaosImage, 0, 0, chaosImage.getWidth(), chaosImage.getHeight(), matrix, false);
    	piccoloRightImage		= Bitmap.createBitmap(piccoloImage, 0, 0, piccoloImage.getWidth(), piccoloImage.getHeight(), matrix, false);
    	piccoloTeleportRightImage=Bitmap.createBitmap(piccoloTeleportImage,0,0, piccoloTeleportImage.getWidth(), piccoloTeleportImage.getHeight(), matrix, false);
    	gokuRightImage			= Bitmap.createBitmap(gokuImage, 0, 0, gokuImage.getWidth(), gokuImage.getHeight(), matrix, false);
    	gokuTeleportRightImage	= Bitmap.createBitmap(gokuTeleportImage,0,0, gokuTeleportImage.getWidth(), gokuTeleportImage.getHeight(), matrix, false);
    	trunksRightImage		= Bitmap.createBitmap(trunksImage, 0, 0, trunksImage.getWidth(), trunksImage.getHeight(), matrix, false);
    	celljr1RightImage		= Bitmap.createBitmap(celljr1Image, 0, 0, celljr1Image.getWidth(), celljr1Image.getHeight(), matrix, false);
    	celljr2RightImage		= Bitmap.createBitmap(celljr2Image, 0, 0, celljr2Image.getWidth(), celljr2Image.getHeight(), matrix, false);
    	celljr2BigRightImage	= Bitmap.createBitmap(celljr2BigImage, 0, 0, celljr2BigImage.getWidth(), celljr2BigImage.getHeight(), matrix, false);
    	gohanNamekRightImage	= Bitmap.createBitmap(gohanNamekImage,0,0, gohanNamekImage.getWidth(), gohanNamekImage.getHeight(), matrix, false);
    	gurdoRightImage			= Bitmap.createBitmap(gurdoImage, 0, 0, gurdoImage.getWidth(), gurdoImage.getHeight(), matrix, false);
    	recoomeRightImage		= Bitmap.createBitmap(recoomeImage, 0, 0, recoomeImage.getWidth(), recoomeImage.getHeight(), matrix, false);
    	burter1RightImage		= Bitmap.createBitmap(burter1Image, 0, 0, burter1Image.getWidth(), burter1Image.getHeight(), matrix, false);
    	burter2RightImage		= Bitmap.createBitmap(burter2Image, 0, 0, burter2Image.getWidth(), burter2Image.getHeight(), matrix, false);
    	jeiceRightImage			= Bitmap.createBitmap(jeiceImage, 0, 0, jeiceImage.getWidth(), jeiceImage.getHeight(), matrix, false);
    	ginyuRightImage			= Bitmap.createBitmap(ginyuImage, 0, 0, ginyuImage.getWidth(), ginyuImage.getHeight(), matrix, false);
    	ginyuTeleportRightImage	= Bitmap.createBitmap(ginyuTeleportImage,0,0, ginyuTeleportImage.getWidth(), ginyuTeleportImage.getHeight(), matrix, false);
    	
    	//UpsideDown Versions
    	matrix.preScale(1,-1);
    	// preScale(1, -1) multiplies onto the existing horizontal flip, giving a scale of (-1,
    	// -1): the pixel at (0, 0) of a 40 by 30 image lands at (39, 29), a half-turn rotation
    	// rather than a pure upside-down copy.
    	chaosUpsideDownImage	= Bitmap.createBitmap(chaosImage, 0, 0, chaosImage.getWidth(), chaosImage.getHeight(), matrix, false);
    	
    	// Set only after every decode and flip above succeeds, so an exception part way leaves it
    	// false.
    	everythingLoaded = true;    	
	}
	
	/**
	 * Resets every static bitmap to null, so creating a Graphics drops the images of any earlier
	 * instance for all readers until LoadImages runs again; everythingLoaded starts false from its
	 * initializer.
	 */
	public Graphics() {
		backgroundImage 		= null;
		backgroundCellImage 	= null;
		backgroundNamekImage	= null;
		krillinImage 			= null;
		saibamanImage 			= null;
		saibamanSmallImage 		= null;
		nappaImage 				= null;
		gohanImage 				= null;
		yamchaImage 			= null;
		yamchaCellGamesImage 	= null;
		tenshinhanImage 		= null;
		chaosImage 				= null;
		piccoloImage 			= null;
		piccoloTeleportImage 	= null;
		gokuImage 				= null;
		gokuTeleportImage		= null;
		trunksImage 			= null;
		celljr1Image 			= null;
		celljr2Image 			= null;
		celljr2BigImage 		= null;
		gohanNamekImage 		= null;
		gurdoImage				= null;
		recoomeImage			= null;
		burter1Image 			= null;
		burter2Image 			= null;
		jeiceImage				= null;
		ginyuImage				= null;
		ginyuTeleportImage		= null;
		
		// Setting null drops this class's references; the bitmaps' memory is reclaimed by the
		// garbage collector once nothing else holds them.
		explosionAnimation 		= null;
		kiBlastAnimation 		= null;
		
		scouterImage			= null;
		scouterArrow			= null;
		scouterX				= null;
		scouterCharAnimation	= null;
		
		gameOverImage			= null;
		gameOverRetryImage		= null;
		gameOverRetryDownImage	= null;
		startGameImage			= null;
		startGameDownImage		= null;
		newRecordImage			= null;
		rateAppImage			= null;
		rateAppDownImage		= null;
		
		positivePoint1			= null;
		positivePoint2			= null;
		positivePoint3			= null;
		positivePoint4			= null;
		positivePoint5			= null;
		negativePoint5			= null;
		negativePoint10			= null;
		
		extraLifeImage			= null;
		
		vegetaHandImage			= null;
		vegetaHandKiImage		= null;
		gokuHandImage			= null;
		gokuHandKiImage			= null;
		
		btnPauseImage			= null;
		btnPausePressedImage	= null;
		btnPlayImage			= null;
		btnPlayPressedImage		= null;
			
		//Right Versions
		krillinRightImage		= null;
    	// The mirrored and upside-down copies are cleared too, keeping them in step with their
    	// now-null sources.
    	saibamanRightImage		= null;
    	saibamanSmallRightImage	= null;
    	nappaRightImage			= null;
    	gohanRightImage			= null;
    	yamchaRightImage		= null;	
    	yamchaCellGamesRightImage=null;
    	tenshinhanRightImage	= null;
    	chaosRightImage			= null;
    	piccoloRightImage		= null;
    	piccoloTeleportRightImage=null;
    	gokuRightImage			= null;
    	gokuTeleportRightImage	= null;
    	trunksRightImage		= null;
    	celljr1RightImage		= null;
    	celljr2RightImage		= null;
    	celljr2BigRightImage	= null;
    	gohanNamekRightImage	= null;
    	gurdoRightImage			= null;
    	recoomeRightImage		= null;
    	burter1RightImage		= null;
    	burter2RightImage		= null;
    	jeiceRightImage			= null;
    	ginyuRightImage			= null;
    	ginyuTeleportRightImage	= null;
    	    	
    	chaosUpsideDownImage	= null;
	}
}
