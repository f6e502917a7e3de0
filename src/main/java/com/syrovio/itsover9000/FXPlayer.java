package com.syrovio.itsover9000;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

/**
 * Plays the short sound effects. Each sound is loaded once under the index the game refers to it
 * by, and playSound plays the sound added under that index.
 */
public class FXPlayer {
	SoundPool soundPool;
	private SparseIntArray soundIds;
	private Context context;
	
	public FXPlayer(Context context) {
		this.context = context;
		soundPool = new SoundPool.Builder().setMaxStreams(4).build();
		soundIds = new SparseIntArray();
	}
	
	public void addSound(int index, int rawResId) {
		soundIds.put(index, soundPool.load(context, rawResId, 1));
	}
	
	public void playSound(int index) {
		soundPool.play(soundIds.get(index), 1, 1, 1, 0, 1f);
	}
}
