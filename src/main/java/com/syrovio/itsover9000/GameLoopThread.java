package com.syrovio.itsover9000;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Runs the game while running is true: each frame updates the game with the time in milliseconds
 * and draws it on the holder's canvas, at a steady frame rate. A frame whose canvas cannot be
 * locked is updated but not drawn.
 */
public class GameLoopThread extends Thread {
	static final long FPS = 30;
	private SurfaceHolder surfaceHolder;
	private Game game;
	volatile boolean running;
	volatile boolean gamePaused;
	
	public GameLoopThread(SurfaceHolder surfaceHolder, Game game) {
		this.surfaceHolder = surfaceHolder;
		this.game = game;
	}
	
	@Override
	public void run() {
		long ticksPS = 1000/FPS;
		while (running) {
			long startTime = System.currentTimeMillis();
			Canvas canvas = surfaceHolder.lockCanvas();
			try {
				synchronized (surfaceHolder) {
					game.Update(startTime);
					if (canvas != null)
						game.Draw(canvas);
				}
			} finally {
				if (canvas != null)
					surfaceHolder.unlockCanvasAndPost(canvas);
			}
			long sleepTime = ticksPS - (System.currentTimeMillis() - startTime);
			try {
				sleep(sleepTime > 10 ? sleepTime : 10);
			} catch (InterruptedException e) {
			}
		}
	}
}
