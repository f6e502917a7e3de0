/*
 * Models one moving figure drawn on an Android Canvas. The constructor turns a numeric type and a
 * mode into a sprite pair, a layering depth, a score and an ally flag. It then places the figure
 * just past the left or right edge, alternating sides through a static flag that all instances
 * share. Each update() call moves the figure sideways and, for some types, along a diagonal,
 * through two random vertical jumps, or through a single speed doubling. draw() renders the frame
 * and also advances the jump animation, so it should run once after each update(). wasItShoot()
 * tests a point against per-type hit boxes, and compareTo() orders figures by depth, largest
 * first.
 */
package com.syrovio.itsover9000;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;

import java.util.Random;

public class Enemy implements Comparable {
	/**
	 * Horizontal position of the bitmap's left edge; draw and the hit boxes use (x, y) as the
	 * top-left corner.
	 */
	public float x;
	/**
	 * y is the top edge used for drawing and hit tests. m is the vertical change per pixel of
	 * horizontal travel, (yEnd - yIni) / screenWidth, keeping its sign; only the diagonal types
	 * read it.
	 */
	public float y, m;
	/**
	 * Added to x on every update(). A negative value means moving left, and its sign also picks
	 * the sprite facing and the hit-box layout.
	 */
	private float velocity; 
	/**
	 * Vertical distance between yIni and yEnd, made non-negative after m is derived from it.
	 */
	public float height;
	/**
	 * Shared by all instances and read only in the constructor, so a change affects only figures
	 * built afterwards.
	 */
	public static float speed; 
	private int points;
	private Matrix matrix;
	private float rotationAngle;
	public Bitmap enemyImage;
	public Bitmap enemyRightImage;
	/**
	 * Layering rank that compareTo sorts by; it comes from the type alone.
	 */
	private int depth;
	private int type;
	/**
	 * Flipped by every construction, so successive figures enter from alternate sides; true means
	 * the right edge.
	 */
	public static boolean direction = true;
	public static long timeOfLastEnemy;
	public static long timeBetweenEnemies, timeOfLastSpeedup;
	public static long timeBetweenSpeedups = 250;
	public static final float initSpeed = 5;
	public static final long initTimeBetweenEnemies = 1800;
	public Random random;
	/**
	 * Start and end heights for the diagonal movers; every type starts with y at yIni.
	 */
	public float yIni, yEnd;
	/**
	 * firstTeleport and secondTeleport record which jumps have happened (type 23 reuses
	 * firstTeleport for its speed-up). update() sets teleportingIni and draw() turns it into
	 * teleportingEnd and then clears it, which yields the two effect frames.
	 */
	public boolean firstTeleport, secondTeleport, teleportingIni, teleportingEnd;
	/**
	 * The y before the latest jump, where draw() shows the first effect frame.
	 */
	public float yPrevTeleport;
	/**
	 * isAlly is fixed by type and mode in the constructor; chaosUpsideDown is a coin flip read
	 * only when drawing type 3.
	 */
	private boolean isAlly, chaosUpsideDown;
	
	/**
	 * Only types 1 to 9 depend on mode. A mode that no branch names leaves points at 0 and isAlly
	 * false, for example type 7 with mode 3. yI and yE set the vertical range.
	 */
	public Enemy(int _type, int yI, int yE, int mode) {
		
		type = _type;
		// A type that has no case here keeps the default depth 0.
		switch(type)
		{
			case 1:
			depth = 3;
			break;
			
			case 2:
			depth = 8;
			break;
			
			case 3:
			depth = 4;
			break;
			
			case 4:
			depth = 6;
			break;
			
			case 5:
			depth = 2;
			break;
			
			case 6:
			depth = 5;
			break;
			
			case 7:
			depth = 1;
			break;
			
			case 8:
			depth = 1;
			break;
			
			case 9:
			depth = 7;
			break;
			
			case 11:
			depth = 9;
			break;
			
			case 12:
			depth = 8;
			break;
			
			case 13:
			depth = 7;
			break;
			
			case 14:
			depth = 3;
			break;
			
			case 15:
			depth = 3;
			break;
			
			case 16:
			depth = 6;
			break;
			
			case 17:
			depth = 6;
			break;
			
			case 18:
			depth = 3;
			break;
			
			case 21:
			depth = 1;
			break;
			
			case 22:
			depth = 6;
			break;
			
			case 23:
			depth = 7;
			break;
			
			case 24:
			depth = 4;
			break;
			
			case 25:
			depth = 5;
			break;
			
			case 26:
			depth = 3;
			break;
		}
		
		firstTeleport = false;
		secondTeleport = false;
		teleportingIni = false;
		teleportingEnd = false;
		random = new Random();
		
		yIni = yI;
		yEnd = yE;
		y = yIni;
		// m is computed before height is made absolute, so it keeps the sign. Example: yI=100,
		// yE=400, screenWidth=1200 gives height 300 and m=0.25; with yI and yE swapped, m=-0.25
		// and height ends up as 300.
		height = yE - yI;
		m = height / Game.screenWidth;
		
		if (height < 0)
			height *= -1;
		
		matrix = new Matrix();
		
		switch(type)
		{
			case 1:
			enemyImage = Game.gohanImage;
			enemyRightImage = Game.gohanRightImage;
			// Mode flips roles: types 1 to 6 score in mode 0 and are allies in modes 1 and 3,
			// while types 7 to 9 do the reverse. Type 5 is also an ally in mode 2. In every
			// branch, points are negative exactly where isAlly is set true.
			if (mode == 0)
			{
				points = 1;
				isAlly = false;
			}
			else if (mode == 1 || mode == 3)
			{
				points = -10;
				isAlly = true;
			}
			break;
			
			case 2:
			enemyImage = Game.yamchaImage;
			enemyRightImage = Game.yamchaRightImage;
			if (mode == 0)
			{
				points = 1;
				isAlly = false;
			}
			else if (mode == 1 || mode == 3)
			{
				points = -5;
				isAlly = true;
			}
			break;
			
			case 3:
			enemyImage = Game.chaosImage;
			enemyRightImage = Game.chaosRightImage;
			if (mode == 0)
			{
				points = 2;
				isAlly = false;
			}
			else if (mode == 1 || mode == 3)
			{
				points = -5;
				isAlly = true;
			}
			break;
			
			case 4:
			enemyImage = Game.tenshinhanImage;
			enemyRightImage = Game.tenshinhanRightImage;
			if (mode == 0)
			{
				points = 3;
				isAlly = false;
			}
			else if (mode == 1 || mode == 3)
			{
				points = -5;
				isAlly = true;
			}
			break;
			
			case 5:
			enemyImage = Game.krillinImage;
			enemyRightImage = Game.krillinRightImage;
			if (mode == 0)
			{
				points = 3;
				isAlly = false;
			}
			else if (mode == 1 || mode == 3 || mode == 2)
			{
				points = -5;
				isAlly = true;
			}
			break;
			
			case 6:
			enemyImage = Game.piccoloImage;
			enemyRightImage = Game.piccoloRightImage;
			if (mode == 0)
			{
				points = 5;
				isAlly = false;
			}
			else if (mode == 1 || mode == 3)
			{
				points = -10;
				isAlly = true;
			}
			break;
			
			case 7:
			enemyImage = Game.saibamanImage;
			enemyRightImage = Game.saibamanRightImage;
			if (mode == 0)
			{
				points = -5;
				isAlly = true;
			}
			else if (mode == 1)
			{
				points = 3;
				isAlly = false;
			}
			break;
			
			case 8:
			enemyImage = Game.nappaImage;
			enemyRightImage = Game.nappaRightImage;
			if (mode == 0)
			{
				points = -10;
				isAlly = true;
			}
			else if (mode == 1)
			{
				points = 5;
				isAlly = false;
			}
			break;
			
			case 9:
			enemyImage = Game.saibamanSmallImage;
			enemyRightImage = Game.saibamanSmallRightImage;
			if (mode == 0)
			{
				points = -5;
				isAlly = true;
			}
			else if (mode == 1)
			{
				points = 4;
				isAlly = false;
			}
			break;
			
			// Types 11 to 26 ignore mode entirely.
			case 11:	// ALLY
			enemyImage = Game.gokuImage;
			enemyRightImage = Game.gokuRightImage;
			points = -10;
			isAlly = true;
			break;
			
			case 12:	// ALLY
			enemyImage = Game.trunksImage;
			enemyRightImage = Game.trunksRightImage;
			points = -10;
			isAlly = true;
			break;
			
			case 13:	// ALLY
			enemyImage = Game.yamchaCellGamesImage;
			enemyRightImage = Game.yamchaCellGamesRightImage;
			points = -5;
			isAlly = true;
			break;
			
			case 14:
			enemyImage = Game.celljr1Image;
			enemyRightImage = Game.celljr1RightImage;
			points = 2;
			isAlly = false;
			break;
			
			case 15:
			enemyImage = Game.celljr1Image;
			enemyRightImage = Game.celljr1RightImage;
			points = 3;
			isAlly = false;
			break;
			
			case 16:
			enemyImage = Game.celljr2Image;
			enemyRightImage = Game.celljr2RightImage;
			points = 4;
			isAlly = false;
			break;
			
			case 17:
			enemyImage = Game.celljr2Image;
			enemyRightImage = Game.celljr2RightImage;
			points = 5;
			isAlly = false;
			break;
			
			case 18:
			enemyImage = Game.celljr2BigImage;
			enemyRightImage = Game.celljr2BigRightImage;
			points = 2;
			isAlly = false;
			break;
			
			case 21:
			enemyImage = Game.gurdoImage;
			enemyRightImage = Game.gurdoRightImage;
			points = 1;
			isAlly = false;
			break;
			
			case 22:
			enemyImage = Game.recoomeImage;
			enemyRightImage = Game.recoomeRightImage;
			points = 3;
			isAlly = false;
			break;
			
			case 23:
			enemyImage = Game.burter1Image;
			enemyRightImage = Game.burter1RightImage;
			points = 5;
			isAlly = false;
			break;
			
			case 24:
			enemyImage = Game.jeiceImage;
			enemyRightImage = Game.jeiceRightImage;
			points = 4;
			isAlly = false;
			break;
			
			case 25:
			enemyImage = Game.ginyuImage;
			enemyRightImage = Game.ginyuRightImage;
			points = 5;
			isAlly = false;
			break;
			
			case 26:
			enemyImage = Game.gohanNamekImage;
			enemyRightImage = Game.gohanNamekRightImage;
			points = -10;
			isAlly = true;
			break;
		}
		
		// Entering from the right puts x at screenWidth with velocity -speed. Entering from the
		// left puts x at minus the sprite width, so the right edge just touches the screen's left
		// edge.
		if (direction) 
		{
			x = Game.screenWidth;
			velocity = -1 * speed;
		}
		else
		{
			x = 0 - enemyImage.getWidth();
			velocity = speed;
		}
		
		direction = !direction;
		
		// nextInt(2) returns 0 or 1, giving an even chance of the upside-down image.
		if (random.nextInt(2) == 1)
			chaosUpsideDown = true;
		else
			chaosUpsideDown = false;
	}
	
	/**
	 * Moves the figure one step and then applies whichever type-specific motion matches. Types
	 * outside every group here only slide sideways at a fixed y.
	 */
	public void update() {
		x += velocity;
		
		// Both m branches reduce to y = yIni + m*(distance travelled), because yEnd + height
		// equals yIni when m < 0. The extra m*width on rightward moves offsets the entry point at
		// x = -width. Example: yI=100, m=0.25, screenWidth=1200, moving left at x=600 gives y =
		// 100 + 0.25*600 = 250, and y reaches yEnd=400 at x=0.
		if (type == 7 || type == 8 || type == 9 || type == 17) {
			if (m < 0) {
				if (velocity < 0) {
					y = yEnd + (m*(Game.screenWidth - x) + height); 
				}
				else {
					y = yEnd + (m*x + height) + m*enemyImage.getWidth();
				}
			}
			else {
				if (velocity < 0) {
					y = yIni + m*(Game.screenWidth - x);
				}
				else {
					y = yIni + m*x + m*enemyImage.getWidth();
				}
			}
		}
		
		// Each jump fires once because of its flag. Moving left, the first jump comes when x drops
		// below screenWidth - screenWidth/3 and the second below screenWidth/3; with
		// screenWidth=900 that is 600 and 300. The second check comes first in the chain, but its
		// threshold is reached later.
		if (type == 6 || type == 11 || type == 25) {
			if (velocity < 0) {
				if (x < Game.screenWidth/3 && !secondTeleport) {
					int min = Game.screenHeight/4, max = Game.screenHeight - Game.screenHeight/4, difMaxMin = max - min;
					
					// Setting the flag and teleportingIni here lets draw() show the effect frames;
					// yPrevTeleport must be saved before y is replaced.
					secondTeleport = true;
					if (!teleportingIni)
						teleportingIni = true;
					
					yPrevTeleport = y;
					
					do {
						// Each jump gives a new y in [screenHeight/4, 3*screenHeight/4). The loop
						// repeats until y is at least screenWidth/3 away from the old y, or
						// screenHeight/4 where that is less, a distance that the band always holds.
						y = random.nextInt(difMaxMin) + min;
					}
					while (Math.abs(y - yPrevTeleport) < Math.min(Game.screenWidth/3, Game.screenHeight/4));
					
					Game.fxplayer.playSound(3);
				}
				else if (x < Game.screenWidth - Game.screenWidth/3 && !firstTeleport) {
					int min = Game.screenHeight/4, max = Game.screenHeight - Game.screenHeight/4, difMaxMin = max - min;
					
					firstTeleport = true;
					if (!teleportingIni)
						teleportingIni = true;
					
					yPrevTeleport = y;
					
					do {
						y = random.nextInt(difMaxMin) + min;
					}
					while (Math.abs(y - yPrevTeleport) < Math.min(Game.screenWidth/3, Game.screenHeight/4));
					
					Game.fxplayer.playSound(3);
				}
			}
			else {
				// Moving right, the thresholds subtract the sprite width, so they track the right
				// edge. With screenWidth=900 and width 90, the first jump fires when x > 210 and
				// the second when x > 510.
				if (x > Game.screenWidth - Game.screenWidth/3 - enemyImage.getWidth() && !secondTeleport) {
					int min = Game.screenHeight/4, max = Game.screenHeight - Game.screenHeight/4, difMaxMin = max - min;
					
					secondTeleport = true;
					if (!teleportingIni)
						teleportingIni = true;
					
					yPrevTeleport = y;
					
					do {
						y = random.nextInt(difMaxMin) + min;
					}
					while (Math.abs(y - yPrevTeleport) < Math.min(Game.screenWidth/3, Game.screenHeight/4));
					
					Game.fxplayer.playSound(3);
				}
				else if (x > Game.screenWidth/3 - enemyImage.getWidth() && !firstTeleport) {
					int min = Game.screenHeight/4, max = Game.screenHeight - Game.screenHeight/4, difMaxMin = max - min;
					
					firstTeleport = true;
					if (!teleportingIni)
						teleportingIni = true;
					
					yPrevTeleport = y;
					
					do {
						y = random.nextInt(difMaxMin) + min;
					}
					while (Math.abs(y - yPrevTeleport) < Math.min(Game.screenWidth/3, Game.screenHeight/4));
					
					Game.fxplayer.playSound(3);
				}
			}
		}
		
		// Type 23 has no jump; it doubles its velocity once, reusing firstTeleport as the
		// once-only flag. With screenWidth=1000, round(1000/2.5)=400, so a leftward figure speeds
		// up below x=600 and a rightward one above 400 minus its width.
		if (type == 23) {
			if (velocity < 0) {
				if (x < Game.screenWidth - Math.round(Game.screenWidth/2.5) && !firstTeleport) {
					firstTeleport = true;
					velocity *= 2;
					
					Game.fxplayer.playSound(3);
				}
			}
			else {
				if (x > Math.round(Game.screenWidth/2.5) - enemyImage.getWidth() && !firstTeleport) {
					firstTeleport = true;
					velocity *= 2;
					
					Game.fxplayer.playSound(3);
				}
			}
		}
	}
	
	/**
	 * Picks the bitmap from type, facing and flags and draws it with its top-left corner at (x,
	 * y), using no Paint. For types 6, 11 and 25 it also changes the teleport flags, so each extra
	 * call advances the animation.
	 */
	public void draw(Canvas canvas) {
		if (type == 6)
		{
			if (velocity < 0) 
			{
				// Right after a jump, this frame shows the effect at the old height and arms
				// teleportingEnd. The next frame shows the effect at the new y and clears it,
				// after which the normal sprite returns. firstTeleport stays true after the first
				// jump, so after the second jump this first branch matches instead, with the same
				// result.
				if (firstTeleport && teleportingIni)
				{
					teleportingIni = false;
					teleportingEnd = true;
					canvas.drawBitmap(Game.piccoloTeleportImage, x, yPrevTeleport, null);
				}
				else if (secondTeleport && teleportingIni)
				{
					teleportingIni = false;
					teleportingEnd = true;
					canvas.drawBitmap(Game.piccoloTeleportImage, x, yPrevTeleport, null);
				}
				else if (firstTeleport && teleportingEnd)
				{
					teleportingEnd = false;
					canvas.drawBitmap(Game.piccoloTeleportImage, x, y, null);
				}
				else if (secondTeleport && teleportingEnd)
				{
					teleportingEnd = false;
					canvas.drawBitmap(Game.piccoloTeleportImage, x, y, null);
				}
				else
					canvas.drawBitmap(enemyImage, x, y, null);
			}
			else 
			{
				if (firstTeleport && teleportingIni)
				{
					teleportingIni = false;
					teleportingEnd = true;
					canvas.drawBitmap(Game.piccoloTeleportRightImage, x, yPrevTeleport, null);
				}
				else if (secondTeleport && teleportingIni)
				{
					teleportingIni = false;
					teleportingEnd = true;
					canvas.drawBitmap(Game.piccoloTeleportRightImage, x, yPrevTeleport, null);
				}
				else if (firstTeleport && teleportingEnd)
				{
					teleportingEnd = false;
					canvas.drawBitmap(Game.piccoloTeleportRightImage, x, y, null);
				}
				else if (secondTeleport && teleportingEnd)
				{
					teleportingEnd = false;
					canvas.drawBitmap(Game.piccoloTeleportRightImage, x, y, null);
				}
				else
					canvas.drawBitmap(enemyRightImage, x, y, null);
			}
		}
		else if (type == 11)	// ALLY
		{
			if (velocity < 0) 
			{
				if (firstTeleport && teleportingIni)
				{
					teleportingIni = false;
					teleportingEnd = true;
					canvas.drawBitmap(Game.gokuTeleportImage, x, yPrevTeleport, null);
				}
				else if (secondTeleport && teleportingIni)
				{
					teleportingIni = false;
					teleportingEnd = true;
					canvas.drawBitmap(Game.gokuTeleportImage, x, yPrevTeleport, null);
				}
				else if (firstTeleport && teleportingEnd)
				{
					teleportingEnd = false;
					canvas.drawBitmap(Game.gokuTeleportImage, x, y, null);
				}
				else if (secondTeleport && teleportingEnd)
				{
					teleportingEnd = false;
					canvas.drawBitmap(Game.gokuTeleportImage, x, y, null);
				}
				else
					canvas.drawBitmap(enemyImage, x, y, null);
			}
			else 
			{
				if (firstTeleport && teleportingIni)
				{
					teleportingIni = false;
					teleportingEnd = true;
					canvas.drawBitmap(Game.gokuTeleportRightImage, x, yPrevTeleport, null);
				}
				else if (secondTeleport && teleportingIni)
				{
					teleportingIni = false;
					teleportingEnd = true;
					canvas.drawBitmap(Game.gokuTeleportRightImage, x, yPrevTeleport, null);
				}
				else if (firstTeleport && teleportingEnd)
				{
					teleportingEnd = false;
					canvas.drawBitmap(Game.gokuTeleportRightImage, x, y, null);
				}
				else if (secondTeleport && teleportingEnd)
				{
					teleportingEnd = false;
					canvas.drawBitmap(Game.gokuTeleportRightImage, x, y, null);
				}
				else
					canvas.drawBitmap(enemyRightImage, x, y, null);
			}
		}
		else if (type == 25)
		{
			if (velocity < 0) 
			{
				if (firstTeleport && teleportingIni)
				{
					teleportingIni = false;
					teleportingEnd = true;
					canvas.drawBitmap(Game.ginyuTeleportImage, x, yPrevTeleport, null);
				}
				else if (secondTeleport && teleportingIni)
				{
					teleportingIni = false;
					teleportingEnd = true;
					canvas.drawBitmap(Game.ginyuTeleportImage, x, yPrevTeleport, null);
				}
				else if (firstTeleport && teleportingEnd)
				{
					teleportingEnd = false;
					canvas.drawBitmap(Game.ginyuTeleportImage, x, y, null);
				}
				else if (secondTeleport && teleportingEnd)
				{
					teleportingEnd = false;
					canvas.drawBitmap(Game.ginyuTeleportImage, x, y, null);
				}
				else
					canvas.drawBitmap(enemyImage, x, y, null);
			}
			else 
			{
				if (firstTeleport && teleportingIni)
				{
					teleportingIni = false;
					teleportingEnd = true;
					canvas.drawBitmap(Game.ginyuTeleportRightImage, x, yPrevTeleport, null);
				}
				else if (secondTeleport && teleportingIni)
				{
					teleportingIni = false;
					teleportingEnd = true;
					canvas.drawBitmap(Game.ginyuTeleportRightImage, x, yPrevTeleport, null);
				}
				else if (firstTeleport && teleportingEnd)
				{
					teleportingEnd = false;
					canvas.drawBitmap(Game.ginyuTeleportRightImage, x, y, null);
				}
				else if (secondTeleport && teleportingEnd)
				{
					teleportingEnd = false;
					canvas.drawBitmap(Game.ginyuTeleportRightImage, x, y, null);
				}
				else
					canvas.drawBitmap(enemyRightImage, x, y, null);
			}
		}
		else if (type == 23)
		{
			// Type 23 picks its images directly rather than through enemyImage, switching to the
			// second pair once the speed-up has happened.
			if (velocity < 0) 
			{
				if (firstTeleport)
				{
					canvas.drawBitmap(Game.burter2Image, x, y, null);
				}
				else
					canvas.drawBitmap(Game.burter1Image, x, y, null);
			}
			else 
			{
				if (firstTeleport)
				{
					canvas.drawBitmap(Game.burter2RightImage, x, y, null);
				}
				else
					canvas.drawBitmap(Game.burter1RightImage, x, y, null);
			}
		}
		else if (type == 3)
		{
			// The upside-down image replaces both facings when chosen.
			if (chaosUpsideDown)
				canvas.drawBitmap(Game.chaosUpsideDownImage, x, y, null);
			else if (velocity < 0) 
				canvas.drawBitmap(enemyImage, x, y, null);
			else
				canvas.drawBitmap(enemyRightImage, x, y, null);
		}
		else
		{	
			if (velocity < 0) 
			{
				canvas.drawBitmap(enemyImage, x, y, null);
			}
			else 
			{
				canvas.drawBitmap(enemyRightImage, x, y, null);
			}
		}
	}
	
	/**
	 * The parameters hide the fields, so the figure's own position is read as this.x and this.y.
	 * Rect.contains counts the left and top edges and leaves out the right and bottom ones. Every
	 * box is sized from enemyImage, even when the right-facing image is the one drawn.
	 */
	public boolean wasItShoot(int x, int y) {
		boolean intersect = false;
		
		if (type == 7 || type == 8 || type == 9)
		{
			// A top box spans the full width; a lower box covers only the half on the side of
			// travel. Example: a 100x200 image at (0,0) moving left gives a top box from 0 to 90
			// in y and a lower box with x 0 to 50 and y 90 to 200.
			Rect enemyRect1 = new Rect((int)this.x, (int)this.y, (int)this.x + enemyImage.getWidth(), (int)this.y + enemyImage.getHeight()/2 - enemyImage.getHeight()/20);
			Rect enemyRect2;
			
			if (this.velocity < 0)
				enemyRect2 = new Rect((int)this.x, (int)this.y + enemyImage.getHeight()/2 - enemyImage.getHeight()/20, (int)this.x + enemyImage.getWidth()/2, (int)this.y + enemyImage.getHeight());
			else
				enemyRect2 = new Rect((int)this.x + enemyImage.getWidth()/2, (int)this.y + enemyImage.getHeight()/2 - enemyImage.getHeight()/20, (int)this.x + enemyImage.getWidth(), (int)this.y + enemyImage.getHeight());
				
			if (enemyRect1.contains(x, y) || enemyRect2.contains(x, y))
				intersect = true;
		}
		else if (type == 6 || type == 11)
		{
			Rect enemyRect1, enemyRect2;
			
			// The two boxes overlap between 55% and 61% of the height. Moving left, the top box
			// covers the left 70% of the width and the lower box spans from 35% to the right edge;
			// moving right mirrors this with 30% and 65%.
			if (this.velocity < 0)
			{
				enemyRect1 = new Rect((int)this.x, (int)this.y, (int)this.x + (enemyImage.getWidth()*70)/100, (int)this.y + (enemyImage.getHeight()*61)/100);
				enemyRect2 = new Rect((int)this.x + (enemyImage.getWidth()*35)/100, (int)this.y + (enemyImage.getHeight()*55)/100, (int)this.x + enemyImage.getWidth(), (int)this.y + enemyImage.getHeight());
			}
			else
			{
				enemyRect1 = new Rect((int)this.x + (enemyImage.getWidth()*30)/100, (int)this.y, (int)this.x + enemyImage.getWidth(), (int)this.y + (enemyImage.getHeight()*61)/100);
				enemyRect2 = new Rect((int)this.x, (int)this.y + (enemyImage.getHeight()*55)/100, (int)this.x + (enemyImage.getWidth()*65)/100, (int)this.y + enemyImage.getHeight());
			}
				
			if (enemyRect1.contains(x, y) || enemyRect2.contains(x, y))
				intersect = true;
		}
		else if (type == 26)
		{
			// The top half drops one third of the width on the trailing side, which is the right
			// third when moving left; the bottom half spans the full width.
			Rect enemyRect1, enemyRect2;
			
			if (this.velocity < 0)
			{
				enemyRect1 = new Rect((int)this.x, (int)this.y, (int)this.x + enemyImage.getWidth() - enemyImage.getWidth()/3, (int)this.y + enemyImage.getHeight()/2);
				enemyRect2 = new Rect((int)this.x, (int)this.y + enemyImage.getHeight()/2, (int)this.x + enemyImage.getWidth(), (int)this.y + enemyImage.getHeight());
			}
			else
			{
				enemyRect1 = new Rect((int)this.x + enemyImage.getWidth()/3, (int)this.y, (int)this.x + enemyImage.getWidth(), (int)this.y + enemyImage.getHeight()/2);
				enemyRect2 = new Rect((int)this.x, (int)this.y + enemyImage.getHeight()/2, (int)this.x + enemyImage.getWidth(), (int)this.y + enemyImage.getHeight());
			}
				
			if (enemyRect1.contains(x, y) || enemyRect2.contains(x, y))
				intersect = true;
		}
		else
		{
			// All other types, type 25 included, use the whole bitmap bounds.
			Rect enemyRect = new Rect((int)this.x, (int)this.y, (int)this.x + enemyImage.getWidth(), (int)this.y + enemyImage.getHeight());
						
			if (enemyRect.contains(x, y))
				intersect = true;
		}
		
		return intersect;
	}
	
	public int getType() {
		return type;
	}
	
	public int getDepth()
	{
		return depth;
	}
	
	public Bitmap getEnemyImage() {
		return enemyImage;
	}
	
	public Bitmap getEnemyRightImage() {
		return enemyRightImage;
	}
	
	/**
	 * Negative for allies, positive for targets, and 0 when the constructor matched no mode
	 * branch.
	 */
	public int getEnemyPoints() {
		return points;
	}
	
	public boolean isAlly() {
		return isAlly;
	}
	
	@Override
	public int compareTo(Object o) {
		Enemy _o = (Enemy)o;
		
		if (this.depth > _o.getDepth()) {
	        return -1;
	    }
	    if (this.depth < _o.getDepth()) {
	        return 1;
	    }
	    
	    return 0;
	}
}
