/*
 * Stand-in for AndEngine's Engine (a game engine, not rebuilt here): it keeps the audio managers, logs the scene set
 * on it, and once started ticks its update handlers on the main looper with the seconds elapsed; nothing is drawn.
 */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;

public class Engine {
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final MusicManager mMusicManager = new MusicManager();
	private final SoundManager mSoundManager = new SoundManager();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final long mTickMilliseconds;
	private long mLastTick;

	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - mLastTick) / 1000f;
			mLastTick = now;
			// Handlers run on the main looper here, whereas AndEngine's Engine runs them on its
			// own update thread.
			for (final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(mUpdateHandlers)) {
				updateHandler.onUpdate(secondsElapsed);
			}
			mHandler.postDelayed(this, mTickMilliseconds);
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		this(pEngineOptions, 60);
	}

	protected Engine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		mTickMilliseconds = (long) Math.ceil(1000.0 / pFramesPerSecond);
	}

	public void start() {
		Log.d("AndEngine", "engine started");
		mLastTick = SystemClock.uptimeMillis();
		mHandler.postDelayed(mTick, mTickMilliseconds);
	}

	public void setScene(final Scene pScene) {
		// Only logs the scene. AndEngine's Engine keeps the scene, then updates and draws it each
		// frame.
		Log.d("AndEngine", "scene: " + pScene);
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}
}
