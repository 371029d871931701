/*
 * Supplies a GLSurfaceView renderer whose every callback is empty; BackgroundView installs it
 * while drawing its backdrop through a locked Canvas.
 */
package com.nornelio.boxtopplebase.views;

import android.content.Context;
import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer that draws nothing.
 */
public class EmptyRenderer implements GLSurfaceView.Renderer {
	/**
	 * The context is accepted but neither stored nor used.
	 */
	public EmptyRenderer(Context context) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}
}
