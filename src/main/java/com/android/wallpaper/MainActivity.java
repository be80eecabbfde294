/*
 * Lets the user swipe through the wallpapers full size and set the one in view as the device
 * wallpaper. onCreate gives the pager an inline adapter whose pages load the drawable that
 * wallpaper() finds by name, adds the cube transformer and opens on the page named by the "ID"
 * extra. The button asks wallpaper() again for the current item, so both use one numbering.
 */
package com.android.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.transforms.CubeOutTransformer;

import java.io.IOException;

public class MainActivity extends Activity {

    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        pager = findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // Fixed at 100 pages; getIdentifier gives 0 for a name that has no drawable.
                return 100;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(MainActivity.this);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                image.setImageResource(wallpaper(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Passing true draws pages from last to first, so during a turn the lower-index page lies
        // on top.
        pager.setPageTransformer(true, new CubeOutTransformer());
        // Without an "ID" extra this opens page 0; false jumps straight there instead of scrolling
        // past the pages between.
        pager.setCurrentItem(getIntent().getIntExtra("ID", 0), false);

        findViewById(R.id.set_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setAsWallpaper();
            }
        });
    }

    // Page k shows thumbnail k+1, in the order of GridList's MyAdapter
    private int wallpaper(int position) {
        // Position 5 gives "thumbnail06"; %02d pads below ten and leaves 100 as it is.
        return getResources().getIdentifier(String.format("thumbnail%02d", position + 1),
                "drawable", getPackageName());
    }

    private void setAsWallpaper() {
        try {
            WallpaperManager.getInstance(this).setResource(wallpaper(pager.getCurrentItem()));
            Toast.makeText(this, "Wallpaper set", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this, "Could not set wallpaper: " + e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
