// Stand-in for AndEngine's HUD: a scene in camera coordinates that the camera carries.
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

public class HUD extends Scene {
}
