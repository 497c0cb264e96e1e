/*
 * Shows a grid of launchers and, on a tap, asks the chosen launcher to take this package's icons.
 * onCreateView inflates the grid, and onActivityCreated, which runs after it, fills the list of
 * positions, hands it to ApplyLauncherAdapter, and installs the click and cancel handlers. Each
 * grid position is matched in one switch to a launcher-specific intent. When that launcher is
 * missing, the handler falls back to startMarket, which opens a store link read from a string
 * resource. Toasts report success and the store fallback, and the cancel button finishes the host
 * activity.
 */
package soltatia.star.trek.multilauncher.fragment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import soltatia.star.trek.multilauncher.R;
import soltatia.star.trek.multilauncher.adapter.ApplyLauncherAdapter;

public class ApplyLauncherFragment extends Fragment {

    GridView gridView;
    Button btnCancel;

    /**
     * One entry per grid cell. The values 0 to 9 equal the click positions handled by the switch,
     * so adding a launcher needs a value here and a matching case.
     */
    final List<Integer> applyLauncher = new ArrayList<Integer>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the framework attaches the returned view. The grid reference
        // kept here is used later in onActivityCreated.
        View view = inflater.inflate(R.layout.apply_launcher_behind, null);
        gridView = (GridView) view.findViewById(R.id.grid);

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Ten entries, so the grid shows positions 0 to 9, one for each case below.
        applyLauncher.add(0);
        applyLauncher.add(1);
        applyLauncher.add(2);
        applyLauncher.add(3);
        applyLauncher.add(4);
        applyLauncher.add(5);
        applyLauncher.add(6);
        applyLauncher.add(7);
        applyLauncher.add(8);
        applyLauncher.add(9);
        ApplyLauncherAdapter adapter = new ApplyLauncherAdapter(getActivity(), applyLauncher);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Two patterns appear below. Cases 0, 1, 2, 4, 6 and 9 start an activity and treat
                // ActivityNotFoundException as the launcher not being installed. Cases 3, 5, 7 and
                // 8 ask the package manager for the launcher's launch intent and treat null as not
                // installed. Either way, the fallback builds an ACTION_VIEW intent on a store link
                // and passes it to startMarket.
                switch (position) {
                    case 0:
                        // Total Launcher apply
                        final Intent totalApply = new Intent("com.ss.launcher2.ACTION_APPLY_ICONPACK");
                        // The icon pack is named here by a literal package string, while case 1
                        // uses getPackageName() and the other cases read R.string.package_name.
                        totalApply.putExtra("com.ss.launcher2.EXTRA_ICONPACK", "soltatia.star.trek.multilauncher");
                        // unflattenFromString expands the leading dot of the class part against
                        // the package before the slash, giving an explicit component.
                        ComponentName cmp = ComponentName.unflattenFromString("com.ss.launcher2/.ApplyThemeActivity");
                        totalApply.setComponent(cmp);
                        // Starts the target in its own task rather than on top of this app's task.
                        totalApply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                        	startActivity(totalApply);
                        	// Reached only when startActivity did not throw, so a missing launcher
                        	// never triggers the success toast.
                        	Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show();
                        } catch(ActivityNotFoundException ex) {
                        	// check for market app
                        	final Intent totalMarket = new Intent(android.content.Intent.ACTION_VIEW);
                        	totalMarket.setData(Uri.parse(getResources().getString(R.string.launcher_total_market)));
                        	// The store toast appears only when startMarket returns true; if no
                        	// app handles the store link either, the tap ends silently.
                        	if (startMarket(totalMarket)) {
                        		Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.total_market), Toast.LENGTH_SHORT).show();
                        	}
                        }
                    	break;

                    case 1:
                        //Apex launcher apply
                        final Intent apexApply = new Intent("com.anddoes.launcher.SET_THEME");
                        apexApply.putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", getActivity().getPackageName());
                        apexApply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                        	startActivity(apexApply);
                        	Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show();
                        } catch(ActivityNotFoundException ex) {
                        	// check for market app
                        	final Intent apexMarket = new Intent(android.content.Intent.ACTION_VIEW);
                        	apexMarket.setData(Uri.parse(getResources().getString(R.string.launcher_apex_market)));
                        	if (startMarket(apexMarket)) {
                        		Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.apex_market), Toast.LENGTH_SHORT).show();
                        	}
                        } break;
                        
                    case 2:
                        // Nova Launcher apply
                        final Intent novaApply = new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME");
                        // setPackage limits resolution to that one package, so if it is not
                        // installed startActivity throws and the catch opens the store page.
                        // Unlike cases 0 and 1, a successful start shows no toast.
                        novaApply.setPackage("com.teslacoilsw.launcher");
                        novaApply.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO");
                        novaApply.putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", getResources().getString(R.string.package_name));
                        try {
                            startActivity(novaApply);
                        } catch (ActivityNotFoundException e) {
                            // check for market app
                            final Intent novaMarket = new Intent(android.content.Intent.ACTION_VIEW);
                            novaMarket.setData(Uri.parse(getResources().getString(R.string.launcher_nova_market)));
                            if (startMarket(novaMarket)) {
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.nova_market), Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                        
                    case 3:
                        //check for Solo Launcher
                        final Intent soloLaunch = getActivity().getPackageManager().getLaunchIntentForPackage("home.solo.launcher.free");
                        if(soloLaunch != null) {
                            final Intent soloApply = new Intent("home.solo.launcher.free.APPLY_THEME");
                            soloApply.putExtra("EXTRA_THEMENAME", getResources().getString(R.string.app_name));
                            soloApply.putExtra("EXTRA_PACKAGENAME", getResources().getString(R.string.package_name));
                            // sendBroadcast raises no ActivityNotFoundException when nothing
                            // receives it, which is why installation is checked beforehand instead
                            // of by a catch. The launcher is then opened with its own launch
                            // intent.
                            getActivity().sendBroadcast(soloApply);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show();
                            startActivity(soloLaunch);
                        } else {
                            // check for market app
                            final Intent soloMarket = new Intent(android.content.Intent.ACTION_VIEW);
                            soloMarket.setData(Uri.parse(getResources().getString(R.string.launcher_solo_market)));
                            if (startMarket(soloMarket)) {
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.solo_market), Toast.LENGTH_SHORT).show();
                            }
                        } break;

                    case 4:
                        // ADW launcher apply
                        final Intent adwApply = new Intent("org.adw.launcher.SET_THEME");
                        adwApply.putExtra("org.adw.launcher.theme.NAME", getResources().getString(R.string.package_name));
                        try {
                            startActivity(adwApply);
                        } catch (ActivityNotFoundException e) {
                            // check for market app
                            final Intent adwMarket = new Intent(android.content.Intent.ACTION_VIEW);
                            adwMarket.setData(Uri.parse(getResources().getString(R.string.launcher_adw_market)));
                            if (startMarket(adwMarket)) {
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.adw_market), Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Runs after both the apply branch and the store branch, so the host
                        // activity closes whatever the outcome of this tap.
                        getActivity().finish();
                        break;

                    case 5:
                        //check for Action Launcher
                        final Intent alLaunch = getActivity().getPackageManager().getLaunchIntentForPackage("com.actionlauncher.playstore");
                        if(alLaunch != null) {
                            String packageName = getResources().getString(R.string.package_name);
                            // The icon pack package travels as an extra on the launcher's own
                            // launch intent; no broadcast or separate action is used.
                            alLaunch.putExtra("apply_icon_pack", packageName);
                            startActivity(alLaunch);
                        } else {
                            // check for market app
                            final Intent alMarket = new Intent(android.content.Intent.ACTION_VIEW);
                            alMarket.setData(Uri.parse(getResources().getString(R.string.launcher_al_market)));
                            if (startMarket(alMarket)) {
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.al_market), Toast.LENGTH_SHORT).show();
                            }
                        } break;

                    case 6:
                        // Smart Launcher apply
                        final Intent smartApply = new Intent("ginlemon.smartlauncher.setGSLTHEME");
                        // The icon pack is passed under the plain key "package", and
                        // FLAG_ACTIVITY_NEW_TASK is set as in cases 0 and 1.
                        smartApply.putExtra("package", getResources().getString(R.string.package_name));
                        smartApply.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(smartApply);
                        } catch (ActivityNotFoundException e) {
                            // check for market app
                            final Intent smartMarket = new Intent(android.content.Intent.ACTION_VIEW);
                            smartMarket.setData(Uri.parse(getResources().getString(R.string.launcher_smart_market)));
                            if (startMarket(smartMarket)) {
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.smart_market), Toast.LENGTH_SHORT).show();
                            }
                        }break;

                    case 7:
                        //check for Next Launcher
                        final Intent nextLaunch = getActivity().getPackageManager().getLaunchIntentForPackage("com.gtp.nextlauncher");
                        if(nextLaunch != null) {
                            final Intent goApply = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
                            goApply.putExtra("type", 1);
                            goApply.putExtra("pkgname", getResources().getString(R.string.package_name));
                            getActivity().sendBroadcast(goApply);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show();
                            startActivity(nextLaunch);
                        } else {
                            // check for market app
                            final Intent nextMarket = new Intent(android.content.Intent.ACTION_VIEW);
                            nextMarket.setData(Uri.parse(getResources().getString(R.string.launcher_next_market)));
                            if (startMarket(nextMarket)) {
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.next_market), Toast.LENGTH_SHORT).show();
                            }
                        } break;

                    case 8:
                        //check for GO Launcher Ex
                        final Intent goLaunch = getActivity().getPackageManager().getLaunchIntentForPackage("com.gau.go.launcherex");
                        if(goLaunch != null) {
                            final Intent goApply = new Intent("com.gau.go.launcherex.MyThemes.mythemeaction");
                            goApply.putExtra("type", 1);
                            goApply.putExtra("pkgname", getResources().getString(R.string.package_name));
                            getActivity().sendBroadcast(goApply);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_apply), Toast.LENGTH_LONG).show();
                            startActivity(goLaunch);
                        } else {
                            // check for market app
                            final Intent goMarket = new Intent(android.content.Intent.ACTION_VIEW);
                            goMarket.setData(Uri.parse(getResources().getString(R.string.launcher_go_market)));
                            if (startMarket(goMarket)) {
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.go_market), Toast.LENGTH_SHORT).show();
                            }
                        } break;

                    case 9:
                        // Holo Launcher
                        final Intent holoApply = new Intent("android.intent.action.MAIN");
                        // An explicit component with the MAIN action opens that launcher's
                        // settings screen. On success the toast uses its own string,
                        // finish_holo_apply, instead of finish_apply.
                        holoApply.setComponent(new ComponentName("com.mobint.hololauncher", "com.mobint.hololauncher.SettingsActivity"));
                        try {
                            startActivity(holoApply);
                            Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.finish_holo_apply), Toast.LENGTH_LONG).show();
                        } catch (ActivityNotFoundException e) {
                            // check for market app
                            final Intent holoMarket = new Intent(android.content.Intent.ACTION_VIEW);
                            holoMarket.setData(Uri.parse(getResources().getString(R.string.launcher_holo_market)));
                            if (startMarket(holoMarket)) {
                                Toast.makeText(getActivity().getBaseContext(), getResources().getString(R.string.holo_market), Toast.LENGTH_SHORT).show();
                            }
                        } break;
                }
            }
        });

        //cancel button that closes the activity
        btnCancel = (Button) getView().findViewById(R.id.btnCancel);
        // The button was looked up through getView(), which returns the inflated view here because
        // onActivityCreated runs after onCreateView. Tapping it closes the host activity without
        // applying anything.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Opens a launcher's store page. Returns false when no app on the device handles the store
     * link.
     */
    private boolean startMarket(Intent market) {
        // Shared store fallback for every case. The toast after a successful start is left to the
        // caller, which picks the launcher-specific message.
        try {
            startActivity(market);
            return true;
        } catch (ActivityNotFoundException e) {
            // Returning false lets callers skip their toast rather than report a store page that
            // never opened.
            return false;
        }
    }
}
