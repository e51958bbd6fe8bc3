/* Stand-in for AndEngine's audio managers (a game engine, not rebuilt here): they keep the master volume; nothing plays. */
package org.andengine.audio;

import android.util.Log;

public abstract class BaseAudioManager {
	private float mMasterVolume = 1.0f;

	public float getMasterVolume() {
		return mMasterVolume;
	}

	public void setMasterVolume(final float pMasterVolume) {
		Log.d("AndEngine", getClass().getSimpleName() + " master volume: " + pMasterVolume);
		mMasterVolume = pMasterVolume;
	}
}
