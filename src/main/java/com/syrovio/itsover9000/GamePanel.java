/*
 * Hosts the game on a SurfaceView: each constructor registers the view as its own surface callback
 * and loads seven sounds, surface creation builds a fresh Game and GameLoopThread, and surface
 * destruction stops and joins that thread. Touches reach the Game only while Game.everythingLoaded
 * is set. The panel itself handles the pause button, toggling the paused state held by both the
 * thread and Game.
 */
package com.syrovio.itsover9000;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.carbosoft.itsover9000.R;

public class GamePanel extends SurfaceView implements SurfaceHolder.Callback {
	private GameLoopThread gameLoopThread;
	private Game game;
	private Context myContext;
	/**
	 * Defaults to 0 and is read only in startGame, so a change takes effect only when the surface
	 * is next created.
	 */
	private int gameMode;
	
	FXPlayer fxplayer;

    /**
     * Registers sound ids 1 to 7 with the player; onTouchEvent plays 5 on a pause-button press and
     * 6 on its release. The other two constructors repeat the same setup.
     */
    public GamePanel(Context context) {
        super(context);
        getHolder().addCallback(this);
        this.setFocusable(true);
        fxplayer = new FXPlayer(context);
        fxplayer.addSound(1, R.raw.kiblast);
        fxplayer.addSound(2, R.raw.scouter_sound);
        fxplayer.addSound(3, R.raw.teleport);
        fxplayer.addSound(4, R.raw.extra_life);
        fxplayer.addSound(5, R.raw.scouter_clic_start);
        fxplayer.addSound(6, R.raw.scouter_clic_end);
        fxplayer.addSound(7, R.raw.scouter_end);
        myContext = context;
    }
    
    /**
     * Left empty, so a size change after creation does not reach the Game, which keeps the width
     * and height read in startGame.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {    		
	}
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    	startGame();
    }
    
    private void startGame() {
    	game = new Game(getWidth(), getHeight(), getResources(), myContext, fxplayer, gameMode);
    	// A new thread is built on every surface creation because a Java Thread cannot be started
    	// twice.
    	gameLoopThread = new GameLoopThread(getHolder(), game);
        gameLoopThread.running = true;
        gameLoopThread.start();    
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        gameLoopThread.running = false;
        // Clearing the flag makes onTouchEvent ignore every event until it is set again.
        Game.everythingLoaded = false;
        // Retries join after an interrupt, so the method returns only once the loop thread has
        // ended and no longer draws to the surface being destroyed.
        while (retry) {
            try {
                gameLoopThread.join();
                retry = false;
            } catch (InterruptedException e) {
            }
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {    	
    	int eventaction = event.getAction();
    	
    	// The bounds checks are strict, so a touch exactly on the button's edge does not count;
    	// paused and running states get the same press handling.
    	if (eventaction == MotionEvent.ACTION_DOWN && Game.everythingLoaded) {
    		if (!game.gameOver && game.haveStarted) {
        		if (game.paused == true) {
        			//Resume
        			if (event.getX() > Game.posXBtnPause && event.getX() < Game.posXBtnPauseEnd
        				 && event.getY() > Game.posYBtnPause && event.getY() < Game.posYBtnPauseEnd) {
        					Game.btnPauseDown = true;
        					Game.fxplayer.playSound(5);
                	}
    		    } else { //Game running - Pause
    		    	if (event.getX() > Game.posXBtnPause && event.getX() < Game.posXBtnPauseEnd
    		    		   && event.getY() > Game.posYBtnPause && event.getY() < Game.posYBtnPauseEnd) {
    		    		Game.btnPauseDown = true;
    		    		Game.fxplayer.playSound(5);
    		    	}
    		    }    		
        	}
    		
    		game.touchEvent_actionDown(event);
    	}
    	
    	if (eventaction == MotionEvent.ACTION_MOVE && Game.everythingLoaded) {
    		game.touchEvent_actionMove(event);
    	}
    	
    	if (eventaction == MotionEvent.ACTION_UP && Game.everythingLoaded) {
    		//Pause Button
    		if (!game.gameOver && game.haveStarted) {
		    	// A toggle needs btnPauseDown from an earlier press inside the button: pressing
		    	// inside and lifting outside, or the reverse, leaves the pause state unchanged,
		    	// and the flag is cleared below either way.
		    	if (event.getX() > Game.posXBtnPause && event.getX() < Game.posXBtnPauseEnd
		    		   && event.getY() > Game.posYBtnPause && event.getY() < Game.posYBtnPauseEnd
		    		   && Game.btnPauseDown) {
		    		// The thread's gamePaused and Game.paused are flipped together so both stay in
		    		// step.
		    		if (gameLoopThread.gamePaused) {
		    			gameLoopThread.gamePaused = false;
		    			Game.paused = false;
		    			Game.fxplayer.playSound(6);
		    		} else {
		    			gameLoopThread.gamePaused = true;
		    			Game.paused = true;
		    			Game.fxplayer.playSound(6);
		    		}
		    	}      
    		}
    		Game.btnPauseDown = false;
    		
    		game.touchEvent_actionUp(event);
    	}
    	
    	// Returning true for every event keeps the later move and up events of a gesture coming to
    	// this view.
    	return true;
    }
    
    public int getGameMode() {
    	return gameMode;
    }
    
    public void setGameMode(int newMode) {
    	gameMode = newMode;
    }
    
    public GamePanel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getHolder().addCallback(this);
        this.setFocusable(true);
        fxplayer = new FXPlayer(context);
        fxplayer.addSound(1, R.raw.kiblast);
        fxplayer.addSound(2, R.raw.scouter_sound);
        fxplayer.addSound(3, R.raw.teleport);
        fxplayer.addSound(4, R.raw.extra_life);
        fxplayer.addSound(5, R.raw.scouter_clic_start);
        fxplayer.addSound(6, R.raw.scouter_clic_end);
        fxplayer.addSound(7, R.raw.scouter_end);
        myContext = context;
    }

    public GamePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        this.setFocusable(true);
        fxplayer = new FXPlayer(context);
        fxplayer.addSound(1, R.raw.kiblast);
        fxplayer.addSound(2, R.raw.scouter_sound);
        fxplayer.addSound(3, R.raw.teleport);
        fxplayer.addSound(4, R.raw.extra_life);
        fxplayer.addSound(5, R.raw.scouter_clic_start);
        fxplayer.addSound(6, R.raw.scouter_clic_end);
        fxplayer.addSound(7, R.raw.scouter_end);
        myContext = context;
    }
}
