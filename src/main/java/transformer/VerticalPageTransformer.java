package transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns the horizontal paging of a ViewPager into vertical paging: each page is moved back over
 * its horizontal offset and shifted by its position along the height instead.
 */
public class VerticalPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        if (position < -1 || position > 1) {
            page.setAlpha(0);
            return;
        }
        page.setAlpha(1);
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }
}
