/*
 * Finds the app's own MAIN/LAUNCHER activities through the package manager and builds the one
 * whose class matches, so a test fails if the manifest loses that activity's launcher entry.
 */
package soltatia.star.trek.multilauncher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts an activity as the home screen does: through its launcher entry in the manifest.
 */
final class Launch {

    static <T extends Activity> T fromHomeScreen(Class<T> activity) {
        Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        for (ResolveInfo entry : context.getPackageManager().queryIntentActivities(main, 0)) {
            if (entry.activityInfo.name.equals(activity.getName())) {
                Intent intent = new Intent(main).setClassName(context, entry.activityInfo.name);
                // setup() runs create, start and resume, so the activity's views exist when the
                // test looks them up.
                return Robolectric.buildActivity(activity, intent).setup().get();
            }
        }
        // Reached when no launcher entry names this class.
        throw new AssertionError(activity.getName() + " has no launcher entry");
    }
}
