/*
 * An ImageView whose height is forced to equal its measured width, so it always lays out as a
 * square. Its three constructors simply forward to ImageView, so it can be created from code or
 * inflated from XML.
 */
package com.android.wallpaper;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageItem extends ImageView {
    public ImageItem(Context context) {
        super(context);
    }

    public ImageItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Keeps the item square: height follows the measured width
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // super.onMeasure runs first so getMeasuredWidth holds the parent-chosen width; for
        // example, a 270 px wide cell becomes 270x270 whatever heightMeasureSpec asked.
        setMeasuredDimension(getMeasuredWidth(),getMeasuredWidth());
    }

}
