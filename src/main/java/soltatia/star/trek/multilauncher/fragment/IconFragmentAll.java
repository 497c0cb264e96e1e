package soltatia.star.trek.multilauncher.fragment;

import soltatia.star.trek.multilauncher.R;

/**
 * A page of AllIcons: every icon of the other categories, as R.array.icons_all lists them.
 */
public class IconFragmentAll extends IconFragment {

    /**
     * Tab 0; AllIconsTest expects the other nine arrays here, in tab order.
     */
    @Override
    protected int iconArray() {
        return R.array.icons_all;
    }
}
