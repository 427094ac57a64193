// Stand-in for AndEngine's GLState: there is no GL here.
package org.andengine.opengl.util;

public class GLState {

	/**
	 * Does nothing; AndEngine enables GL dithering.
	 */
	public void enableDither() {
	}
}
