/* Stand-in for AndEngine's BoundCamera (a game engine, not rebuilt here): nothing is drawn through it. */
package org.andengine.engine.camera;

public class BoundCamera {
	public BoundCamera(final float pX, final float pY, final float pWidth, final float pHeight) {
	}

	public void setBoundsEnabled(final boolean pBoundsEnabled) {
	}
}
