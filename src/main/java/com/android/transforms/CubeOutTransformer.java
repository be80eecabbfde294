/*
 * Rotates each page about its vertical axis, hinged on the edge it shares with its neighbour, so
 * pages turn like cube faces.
 */
package com.android.transforms;

import android.view.View;

public class CubeOutTransformer extends ABaseTransformer {

	@Override
	public boolean isPagingEnabled() {
		return true;
	}

	@Override
	protected void onTransform(View view, float position) {
		// Negative positions hinge on the right edge and others on the left; at -0.5 the rotation
		// is -45 degrees.
		view.setPivotX(position < 0f ? view.getWidth() : 0f);
		view.setPivotY(view.getHeight() * 0.5f);
		view.setRotationY(90f * position);
	}

}
