/* Stand-in for AndEngine's Scene (a game engine, not rebuilt here): a scene draws nothing here. */
package org.andengine.entity.scene;

public class Scene {
}
