// Stand-in for AndEngine's ITexture: nothing is uploaded, so it has no members.
package org.andengine.opengl.texture;

public interface ITexture {
}
