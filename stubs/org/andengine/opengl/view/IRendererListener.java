/* Stand-in for AndEngine's renderer listener (a game engine, not rebuilt here): told when the render surface is created. */
package org.andengine.opengl.view;

public interface IRendererListener {
	void onSurfaceCreated();
}
