// Stand-in for AndEngine's RenderSurfaceView: a plain view that renders nothing and hands each
// touch to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.IGameInterface;

public class RenderSurfaceView extends View {

	private Engine mEngine;

	public RenderSurfaceView(final Context pContext, final AttributeSet pAttrs) {
		super(pContext, pAttrs);
	}

	/**
	 * Ignores pGameInterface; AndEngine's version sets up a GL renderer.
	 */
	public void setRenderer(final Engine pEngine, final IGameInterface pGameInterface) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pEvent) {
		return mEngine != null && mEngine.onTouchEvent(this, pEvent);
	}
}
