package soltatia.star.trek.multilauncher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

import soltatia.star.trek.multilauncher.R;

/**
 * Gives the apply grid one launcher image per entry. Entry value i stands for the launcher that
 * case i of ApplyLauncherFragment's click switch applies to.
 */
public class ApplyLauncherAdapter extends BaseAdapter {

    /** Launcher images in the order of the click switch: 0 Total to 9 Holo. */
    private static final int[] IMAGES = {R.drawable.launcher_total, R.drawable.launcher_apex,
            R.drawable.launcher_nova, R.drawable.launcher_solo, R.drawable.launcher_adw,
            R.drawable.launcher_al, R.drawable.launcher_smart, R.drawable.launcher_next,
            R.drawable.launcher_go, R.drawable.launcher_holo};

    /**
     * Each value in launchers must lie in 0 to 9, the range of IMAGES; any other value makes
     * getItem throw ArrayIndexOutOfBoundsException.
     */
    private final Context context;
    private final List<Integer> launchers;

    public ApplyLauncherAdapter(Context context, List<Integer> launchers) {
        this.context = context;
        this.launchers = launchers;
    }

    @Override
    public int getCount() {
        return launchers.size();
    }

    /** The drawable resource id of the launcher's image. */
    @Override
    public Object getItem(int position) {
        // For example, an entry value of 2 gives R.drawable.launcher_nova.
        return IMAGES[launchers.get(position)];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view comes from this getView, so it is always an ImageView; it only needs its
        // image replaced.
        ImageView image = convertView != null ? (ImageView) convertView : new ImageView(context);
        image.setImageResource((Integer) getItem(position));
        return image;
    }
}
