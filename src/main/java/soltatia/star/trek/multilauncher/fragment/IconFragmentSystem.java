package soltatia.star.trek.multilauncher.fragment;

import soltatia.star.trek.multilauncher.R;

/**
 * A page of AllIcons: the icons that R.array.icons_system lists.
 */
public class IconFragmentSystem extends IconFragment {

    /**
     * Tab 1; its icons must open icons_all after All.
     */
    @Override
    protected int iconArray() {
        return R.array.icons_system;
    }
}
