/*
 * Plays short sounds from one shared SoundPool that allows up to 10 streams on the system audio
 * stream. The first init call loads one raw clip and keeps the context; later calls only return
 * the same instance.
 */
package com.rt.other.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import com.rtp2p.R;

public class SoundPlayUtils {
	public static final int SOUND_DEFULT = 0x01;
	public static SoundPool mSoundPlayer = new SoundPool(10,
			AudioManager.STREAM_SYSTEM, 5);
	public static final int SOUND_TAKE_PIC = 1;
	public static final int SOUND_MIDDLE = 3;
	public static final int SOUND_DING = 4;
	public static SoundPlayUtils soundPlayUtils;
	static Context mContext;

	public static SoundPlayUtils init(Context context) {
		if (soundPlayUtils == null) {
			soundPlayUtils=new SoundPlayUtils();
			mContext = context;
			mSoundPlayer.load(mContext, R.raw.camerasing, 1);	
		}
		return soundPlayUtils;
	}

	public static void play(int soundID) {
		// Plays at full left and right volume with priority 0, no loop and normal rate. soundID
		// must be a sample ID returned by load.
		mSoundPlayer.play(soundID, 1, 1, 0, 0, 1);
	}
}
