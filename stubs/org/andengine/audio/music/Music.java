// Stand-in for AndEngine's Music: plays nothing, but keeps its playing and looping state.
package org.andengine.audio.music;

public class Music {

	private boolean mPlaying;
	private boolean mLooping;

	public void play() {
		mPlaying = true;
	}

	public void pause() {
		mPlaying = false;
	}

	public boolean isPlaying() {
		return mPlaying;
	}

	public boolean isLooping() {
		return mLooping;
	}

	public void setLooping(final boolean pLooping) {
		mLooping = pLooping;
	}

	public void release() {
		mPlaying = false;
	}

	/** Nothing plays, so there is no position to move. */
	public void seekTo(final int pMilliseconds) {
	}
}
