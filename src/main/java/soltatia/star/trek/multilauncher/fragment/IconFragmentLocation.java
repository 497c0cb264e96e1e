package soltatia.star.trek.multilauncher.fragment;

import soltatia.star.trek.multilauncher.R;

/**
 * A page of AllIcons: the icons that R.array.icons_location lists.
 */
public class IconFragmentLocation extends IconFragment {

    /**
     * Tab 6; these icons must also appear in icons_all.
     */
    @Override
    protected int iconArray() {
        return R.array.icons_location;
    }
}
