package com.syrovio.itsover9000;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

/**
 * Plays the first frameCount frames of a sprite sheet in order, row by row, framesPerRow to a
 * row. The animation starts at startFrame and cycles; hasLooped turns true once the last frame
 * has been shown.
 */
public class AnimatedSprite {
	private Bitmap bitmap;
	private int x, y;
	private int spriteWidth, spriteHeight;
	private int framesPerRow, rows, frameCount;
	private int currentFrame;
	private long framePeriod, frameTicker;
	private boolean looped;
	
	public AnimatedSprite(Bitmap bitmap, int x, int y, int spriteWidth, int spriteHeight, int fps,
			int frameCount, int framesPerRow, int rows, int startFrame) {
		this.bitmap = bitmap;
		this.x = x;
		this.y = y;
		this.spriteWidth = spriteWidth;
		this.spriteHeight = spriteHeight;
		this.framesPerRow = framesPerRow;
		this.rows = rows;
		this.frameCount = frameCount;
		currentFrame = startFrame;
		framePeriod = 1000/fps;
		frameTicker = 0;
		looped = false;
	}
	
	/**
	 * The first call only starts the clock, so the start frame is shown for a whole period.
	 */
	public void update(long gameTime) {
		if (frameTicker == 0)
			frameTicker = gameTime;
		if (gameTime > frameTicker + framePeriod) {
			frameTicker = gameTime;
			currentFrame++;
			if (currentFrame >= frameCount) {
				currentFrame = 0;
				looped = true;
			}
		}
	}
	
	public void draw(Canvas canvas) {
		int row = Math.min(currentFrame/framesPerRow, rows-1);
		int column = currentFrame - row*framesPerRow;
		Rect source = new Rect(column*spriteWidth, row*spriteHeight, (column+1)*spriteWidth, (row+1)*spriteHeight);
		Rect dest = new Rect(x, y, x+spriteWidth, y+spriteHeight);
		canvas.drawBitmap(bitmap, source, dest, null);
	}
	
	public boolean hasLooped() {
		return looped;
	}
	
	public int getX() {
		return x;
	}
	
	public int getY() {
		return y;
	}
	
	public int getSpriteWidth() {
		return spriteWidth;
	}
}
