package soltatia.star.trek.multilauncher.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import soltatia.star.trek.multilauncher.fragment.ApplyLauncherFragment;

/**
 * Shows the launcher grid of ApplyLauncherFragment as a screen of its own.
 */
public class ApplyLauncher extends FragmentActivity {

@Override
public void onCreate(Bundle savedInstanceState){
	super.onCreate(savedInstanceState);
	// A recreated activity gets its fragment back from the saved state.
	if(savedInstanceState == null){
		// android.R.id.content is the activity's root view, so the fragment's grid fills the whole
		// screen.
		getSupportFragmentManager().beginTransaction()
				.add(android.R.id.content, new ApplyLauncherFragment()).commit();
	}
}

}
