/* Stand-in for AndEngine's ITimerCallback (a game engine, not rebuilt here). */
package org.andengine.engine.handler.timer;

public interface ITimerCallback {
	void onTimePassed(TimerHandler pTimerHandler);
}
