// Stand-in for AndEngine's Sound: plays nothing.
package org.andengine.audio.sound;

public class Sound {

	public void play() {
	}

	/** Nothing is loaded, so there is nothing to free. */
	public void release() {
	}
}
