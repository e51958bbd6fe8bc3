/* Stand-in for AndEngine's FillResolutionPolicy (a game engine, not rebuilt here): the surface fills the screen. */
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
