/*
 * Robolectric tests that open ApplyLauncher through its launcher entry, tap grid positions and
 * check what the screen sends out: started activities, broadcasts, toasts and whether it finishes.
 * Setup turns on activity checking and installs a store app that handles market: view intents.
 * Each test then installs only the launchers it needs, through install or launcher, so any
 * launcher that is not installed stays unresolvable.
 */
package soltatia.star.trek.multilauncher.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.GridView;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import soltatia.star.trek.multilauncher.R;

/**
 * The apply screen, opened from its home screen entry: each way a launcher is asked to apply the pack.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplyLauncherTest {

    private static final String PACK = "soltatia.star.trek.multilauncher";

    private Application application;
    private ApplyLauncher activity;

    @Before
    public void openFromHomeScreen() throws Exception {
        application = RuntimeEnvironment.getApplication();
        // Starting an activity that nothing installed handles throws, as on a device.
        shadowOf(application).checkActivities(true);
        // Without this handler the market: intent of the missing-launcher case would find no
        // activity and throw under checkActivities.
        IntentFilter store = new IntentFilter(Intent.ACTION_VIEW);
        store.addCategory(Intent.CATEGORY_DEFAULT);
        store.addDataScheme("market");
        install(new ComponentName("store.app", "store.app.Details"), store);
        activity = Launch.fromHomeScreen(ApplyLauncher.class);
    }

    @Test
    public void installedLauncherIsStartedWithTheApplyRequest() throws Exception {
        ComponentName total = new ComponentName("com.ss.launcher2", "com.ss.launcher2.ApplyThemeActivity");
        // The filter matches the apply action, so the explicit apply intent resolves and the
        // launcher counts as installed.
        install(total, new IntentFilter("com.ss.launcher2.ACTION_APPLY_ICONPACK"));

        tapLauncher(0);

        Intent apply = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.ss.launcher2.ACTION_APPLY_ICONPACK", apply.getAction());
        assertEquals(total, apply.getComponent());
        assertEquals(PACK, apply.getStringExtra("com.ss.launcher2.EXTRA_ICONPACK"));
        assertEquals(activity.getString(R.string.finish_apply), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingLauncherOpensItsStorePage() {
        // Nothing is installed for position 1, so the expected result is the store details intent,
        // which the store filter from setup lets start.
        tapLauncher(1);

        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.anddoes.launcher"), store.getData());
        assertEquals(activity.getString(R.string.apex_market), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void broadcastLauncherIsSentTheThemeThenStarted() throws Exception {
        ComponentName solo = launcher("home.solo.launcher.free");

        tapLauncher(3);

        List<Intent> broadcasts = shadowOf(application).getBroadcastIntents();
        // Takes the last broadcast, the one sent by this tap.
        Intent apply = broadcasts.get(broadcasts.size() - 1);
        assertEquals("home.solo.launcher.free.APPLY_THEME", apply.getAction());
        assertEquals(activity.getString(R.string.app_name), apply.getStringExtra("EXTRA_THEMENAME"));
        assertEquals(PACK, apply.getStringExtra("EXTRA_PACKAGENAME"));
        // After the broadcast, the launcher's own main activity is expected to start, the
        // component that launcher() installed.
        assertEquals(solo, shadowOf(activity).getNextStartedActivity().getComponent());
    }

    @Test
    public void actionLauncherIsStartedWithTheIconPackExtra() throws Exception {
        ComponentName action = launcher("com.actionlauncher.playstore");

        tapLauncher(5);

        Intent launch = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, launch.getComponent());
        assertEquals(PACK, launch.getStringExtra("apply_icon_pack"));
    }

    @Test
    public void adwAndCancelCloseTheScreen() {
        // Position 4 is expected only to finish the screen; a fresh launch is needed for the
        // cancel check because this activity is already finishing.
        tapLauncher(4);
        assertTrue(activity.isFinishing());

        activity = Launch.fromHomeScreen(ApplyLauncher.class);
        activity.findViewById(R.id.btnCancel).performClick();
        assertTrue(activity.isFinishing());
    }

    private void tapLauncher(int position) {
        // Goes through the grid's item click listener as a real tap would, with the position
        // given.
        shadowOf((GridView) activity.findViewById(R.id.grid)).performItemClick(position);
    }

    /** Installs a launcher that the home screen can start. */
    private ComponentName launcher(String pkg) throws Exception {
        // The class name is pkg + ".Launcher"; only the MAIN/LAUNCHER filter below makes it
        // resolvable.
        ComponentName launcher = new ComponentName(pkg, pkg + ".Launcher");
        IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        install(launcher, main);
        return launcher;
    }

    private void install(ComponentName activity, IntentFilter filter) throws Exception {
        // The activity is registered once, and the filter then makes matching intents resolve to
        // it.
        shadowOf(application.getPackageManager()).addActivityIfNotPresent(activity);
        shadowOf(application.getPackageManager()).addIntentFilterForActivity(activity, filter);
    }
}
