/* Stand-in for AndEngine's MusicManager (a game engine, not rebuilt here). */
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioManager;

public class MusicManager extends BaseAudioManager {
}
