package com.android.transforms;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ABaseTransformer implements ViewPager.PageTransformer {

	/** Whether the page slides with the pager; if not, it is held in place. */
	public abstract boolean isPagingEnabled();

	protected abstract void onTransform(View view, float position);

	@Override
	public void transformPage(View page, float position) {
		// With paging off, translating by -width × position cancels the pager's scroll, so the
		// page holds still.
		page.setTranslationX(isPagingEnabled() ? 0f : -page.getWidth() * position);
		onTransform(page, position);
	}

}
