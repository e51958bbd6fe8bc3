/* Stand-in for AndEngine's SoundManager (a game engine, not rebuilt here). */
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioManager;

public class SoundManager extends BaseAudioManager {
}
