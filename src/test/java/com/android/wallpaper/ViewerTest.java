/*
 * Opens the viewer with the intent a grid tap produces, drags the pager by hand, and checks which
 * page is shown and how far each page is turned; it also checks that the button sets the shown
 * page as wallpaper. A page is found by the drawable it was built from, and it counts as shown
 * when its left edge equals the pager's scroll.
 */
package com.android.wallpaper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

    static MainActivity openViewer(int position) throws Exception {
        return Robolectric.buildActivity(MainActivity.class,
                GridListTest.tap(GridListTest.openGrid(), position)).setup().get();
    }

    static View page(ViewPager pager, int drawableId) {
        // Only the pages the pager currently holds as children are searched.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView page = (ImageView) pager.getChildAt(i);
            if (shadowOf(page.getDrawable()).getCreatedFromResId() == drawableId) {
                return page;
            }
        }
        throw new AssertionError("no page shows " + drawableId);
    }

    static void assertShown(ViewPager pager, int drawableId) {
        assertEquals(pager.getScrollX(), page(pager, drawableId).getLeft());
    }

    /** Lets go of the drag and lets the pager scroll to the page it chose. */
    static void release(ViewPager pager) {
        pager.endFakeDrag();
        // A second lets the settling scroll run; computeScroll then moves the pager to where the
        // scroller has reached.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        pager.computeScroll();
    }

    @Test
    public void viewerShowsTheTappedWallpaperAndSwipesTurnThePages() throws Exception {
        ViewPager pager = openViewer(5).findViewById(R.id.pager);
        assertShown(pager, R.drawable.thumbnail06);
        int width = pager.getWidth();
        assertTrue(width > 0);

        pager.beginFakeDrag();
        // A quarter width to the left puts the shown page at -0.25 and the next at 0.75, so at 90
        // degrees a page they turn -22.5 and 67.5 about their shared edge.
        pager.fakeDragBy(-width / 4f);
        View shown = page(pager, R.drawable.thumbnail06);
        View next = page(pager, R.drawable.thumbnail07);
        assertEquals(width, shown.getPivotX(), 0.01f);
        assertEquals(-22.5f, shown.getRotationY(), 0.01f);
        assertEquals(0f, next.getPivotX(), 0.01f);
        assertEquals(67.5f, next.getRotationY(), 0.01f);
        pager.fakeDragBy(-width / 2f);
        // With three quarters dragged, the pager settles on thumbnail07, and that page then stands
        // flat.
        release(pager);
        assertShown(pager, R.drawable.thumbnail07);
        assertEquals(0f, next.getRotationY(), 0.01f);

        pager.beginFakeDrag();
        // Dragging back three quarters returns to the page that was tapped.
        pager.fakeDragBy(width * 0.75f);
        release(pager);
        assertShown(pager, R.drawable.thumbnail06);
    }

    @Test
    public void buttonSetsTheShownWallpaper() throws Exception {
        MainActivity viewer = openViewer(5);
        viewer.findViewById(R.id.set_wallpaper).performClick();
        // Position 5 shows thumbnail06, so that resource is the one set.
        assertTrue(WallpaperManager.getInstance(viewer).hasResourceWallpaper(R.drawable.thumbnail06));
        assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
    }
}
