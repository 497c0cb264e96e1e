/*
 * Shows the icon categories as swipeable pages with a tab strip above them. onCreate inflates the
 * layout, attaches an IconPagerAdapter to the ViewPager, and only then binds the tab strip to the
 * pager. The int constants serve as page positions: getPageTitle and getItem each map a position
 * to a category's title or fragment, and getCount gives the number of pages.
 */
package soltatia.star.trek.multilauncher.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;

import java.util.Locale;

import soltatia.star.trek.multilauncher.R;
import soltatia.star.trek.multilauncher.fragment.IconFragmentAll;
import soltatia.star.trek.multilauncher.fragment.IconFragmentBackgrounds;
import soltatia.star.trek.multilauncher.fragment.IconFragmentCommunication;
import soltatia.star.trek.multilauncher.fragment.IconFragmentDiscoTrek;
import soltatia.star.trek.multilauncher.fragment.IconFragmentEntertainment;
import soltatia.star.trek.multilauncher.fragment.IconFragmentLaunchbrows;
import soltatia.star.trek.multilauncher.fragment.IconFragmentLocation;
import soltatia.star.trek.multilauncher.fragment.IconFragmentMarket;
import soltatia.star.trek.multilauncher.fragment.IconFragmentMisc;
import soltatia.star.trek.multilauncher.fragment.IconFragmentSystem;
import soltatia.star.trek.multilauncher.util.PagerSlidingTabStrip;

public class AllIcons extends FragmentActivity {

private PagerSlidingTabStrip tabs;
private IconPagerAdapter adapter;

/**
 * Page positions 0 through 9, used as the case labels of both switches in IconPagerAdapter. A new
 * category needs a constant here, a case in each switch, and an entry in TITLES so that getCount
 * grows.
 */
public static final int ALL = 0;
public static final int SYSTEM = 1;
public static final int ENTERTAINMENT = 2;
public static final int COMMUNICATION = 3;
public static final int MISC = 4;
public static final int LAUNCHBROWS = 5;
public static final int LOCATION = 6;
public static final int MARKET = 7;
public static final int BACKGROUNDS = 8;
public static final int DISCOTREK = 9;

@Override
public void onCreate(Bundle savedInstanceState){
	super.onCreate(savedInstanceState);
	setContentView(R.layout.all_icons_layout);

	tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
	final ViewPager pager = (ViewPager) findViewById(R.id.pager);
	adapter = new IconPagerAdapter(getSupportFragmentManager());
	pager.setAdapter(adapter);
	// Converts 4 dp to pixels for the current screen density; for example, at density 2.0 the gap
	// between pages is 8 pixels.
	final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
			4,
			getResources().getDisplayMetrics());
	pager.setPageMargin(pageMargin);
	// Binding happens after setAdapter, so the strip is attached to a pager that already has its
	// ten pages.
	tabs.setViewPager(pager);
	// Opens on the combined page at position 0.
	pager.setCurrentItem(ALL);
}

/**
 * Pager adapter for the icon category fragments.
 */
public class IconPagerAdapter extends FragmentPagerAdapter{

	/**
	 * Only the length of this array is read, in getCount, so it fixes the page count at ten. Its
	 * order plays no part, because titles come from the switch in getPageTitle.
	 */
	private final int[] TITLES = {R.string.icons_launchbrows, R.string.icons_backgrounds, R.string.icons_communication, R.string.icons_location, R.string.icons_all,
			R.string.icons_system, R.string.icons_market, R.string.icons_entertainment, R.string.icons_misc, R.string.icons_discotrek};

	public IconPagerAdapter(FragmentManager fm){
		super(fm);
	}

	@Override
	public CharSequence getPageTitle(int position){
		// A position without a case leaves the title null.
		CharSequence title = null;
		Locale l = Locale.getDefault();
		switch(position){
			case ALL:
				// Titles are upper-cased with the default locale, so case rules follow the device
				// language.
				title = getString(R.string.icons_all).toUpperCase(l);
				break;
			case SYSTEM:
				title = getString(R.string.icons_system).toUpperCase(l);
				break;
			case ENTERTAINMENT:
				title = getString(R.string.icons_entertainment).toUpperCase(l);
				break;
			case COMMUNICATION:
				title = getString(R.string.icons_communication).toUpperCase(l);
				break;
			case MISC:
				title = getString(R.string.icons_misc).toUpperCase(l);
				break;
			case LAUNCHBROWS:
				title = getString(R.string.icons_launchbrows).toUpperCase(l);
				break;
			case LOCATION:
				title = getString(R.string.icons_location).toUpperCase(l);
				break;
			case MARKET:
				title = getString(R.string.icons_market).toUpperCase(l);
				break;
			case BACKGROUNDS:
				title = getString(R.string.icons_backgrounds).toUpperCase(l);
				break;
			case DISCOTREK:
				title = getString(R.string.icons_discotrek).toUpperCase(l);
				break;
		}
		return title;
	}

	@Override
	public Fragment getItem(int position){
		// A position without a case returns this empty Fragment. FragmentPagerAdapter calls
		// getItem only when the manager holds no fragment for that position, so after the first
		// visit a page's fragment is found again rather than built anew.
		Fragment fragment = new Fragment();
		switch(position){
			case ALL:
				fragment = new IconFragmentAll();
				break;
			case SYSTEM:
				fragment = new IconFragmentSystem();
				break;
			case ENTERTAINMENT:
				fragment = new IconFragmentEntertainment();
				break;
			case COMMUNICATION:
				fragment = new IconFragmentCommunication();
				break;
			case MISC:
				fragment = new IconFragmentMisc();
				break;
			case LAUNCHBROWS:
				fragment = new IconFragmentLaunchbrows();
				break;
			case LOCATION:
				fragment = new IconFragmentLocation();
				break;
			case MARKET:
				fragment = new IconFragmentMarket();
				break;
			case BACKGROUNDS:
				fragment = new IconFragmentBackgrounds();
				break;
			case DISCOTREK:
				fragment = new IconFragmentDiscoTrek();
		}
		return fragment;
	}

	@Override
	public int getCount(){
		// Ten titles means positions 0 to 9, which reach every case of both switches.
		return TITLES.length;
	}
}

}
