package soltatia.star.trek.multilauncher.util;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The tab strip over the icon pages: one title per page of the ViewPager it is given.
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

    /**
     * The (Context, AttributeSet) constructor is the one layout XML inflation calls.
     */
    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
