/* Stand-in for AndEngine's IUpdateHandler (a game engine, not rebuilt here): told the seconds elapsed at each tick. */
package org.andengine.engine.handler;

public interface IUpdateHandler {
	void onUpdate(float pSecondsElapsed);
}
