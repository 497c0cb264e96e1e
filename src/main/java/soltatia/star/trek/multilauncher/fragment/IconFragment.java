/*
 * Builds a four-column grid of images from a resource array that each subclass names through
 * iconArray(). onCreateView copies the array's drawable ids into an int array, recycles the
 * TypedArray and hands the ids to an anonymous adapter. getItem returns the drawable id itself, so
 * a grid's contents can be compared with the array's ids.
 */
package soltatia.star.trek.multilauncher.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

/**
 * Base of the icon category pages: shows the drawables that one resource array lists in a grid.
 */
public abstract class IconFragment extends Fragment {

    /** The resource array that lists this category's icons. */
    protected abstract int iconArray();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TypedArray array = getResources().obtainTypedArray(iconArray());
        final int[] icons = new int[array.length()];
        for (int i = 0; i < icons.length; i++) {
            // An entry that is not a resource reference yields the default 0.
            icons[i] = array.getResourceId(i, 0);
        }
        // The ids are copied out before recycle, because the TypedArray must not be read after it
        // goes back to the pool.
        array.recycle();

        GridView grid = new GridView(getActivity());
        grid.setNumColumns(4);
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return icons.length;
            }

            /** The drawable resource id of the icon. */
            @Override
            public Object getItem(int position) {
                return icons[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reusing convertView means scrolling does not create a new view for each icon; an
                // empty array gives an empty grid.
                ImageView image = convertView != null ? (ImageView) convertView : new ImageView(getActivity());
                image.setImageResource(icons[position]);
                return image;
            }
        });
        return grid;
    }
}
