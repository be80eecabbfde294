/*
 * Checks the cube transform on a 100 by 200 page: the expected angles come to 90 degrees per page
 * width, the pivot sits on the edge shared with the neighbour, and translation stays 0, so the
 * page is never held in place.
 */
package com.android.transforms;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CubeOutTransformerTest {

    @Test
    public void pagesTurnAboutTheirSharedEdgeWithoutBeingHeld() {
        View page = new View(RuntimeEnvironment.getApplication());
        page.layout(0, 0, 100, 200);
        CubeOutTransformer transformer = new CubeOutTransformer();

        transformer.transformPage(page, -0.5f);
        // At -0.5 the page lies left of centre, so it turns about its right edge at x 100 and its
        // vertical middle, 200 / 2 = 100.
        assertEquals(100f, page.getPivotX(), 0f);
        assertEquals(100f, page.getPivotY(), 0f);
        assertEquals(-45f, page.getRotationY(), 0f);
        assertEquals(0f, page.getTranslationX(), 0f);

        transformer.transformPage(page, 0.5f);
        assertEquals(0f, page.getPivotX(), 0f);
        assertEquals(45f, page.getRotationY(), 0f);
        assertEquals(0f, page.getTranslationX(), 0f);

        transformer.transformPage(page, 0f);
        assertEquals(0f, page.getRotationY(), 0f);
    }
}
