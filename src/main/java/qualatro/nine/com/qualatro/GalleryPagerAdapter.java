/*
 * Gives GalleryActivity's pager two pages: position 0 is a GalleryFragment and position 1 a
 * SearchFragment, each created with position + 1 as its section number. Page titles come from
 * string resources.
 */
package qualatro.nine.com.qualatro;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import qualatro.nine.com.lite.R;

public class GalleryPagerAdapter extends FragmentPagerAdapter {
	final GalleryActivity activity;

	public GalleryPagerAdapter(GalleryActivity activity, FragmentManager fm) {
		super(fm);
		this.activity=activity;
	}

	@Override
	public Fragment getItem(int position) {
		// Any position other than 0 yields a SearchFragment.
		return position==0?GalleryFragment.newInstance(position + 1):SearchFragment.newInstance(position + 1);
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// A position outside 0 and 1 gets a null title.
		String toReturn = null;
		switch (position) {
			case 0:
				toReturn = activity.getString(R.string.pager_gallery);
				break;
			case 1:
				toReturn = activity.getString(R.string.pager_search);
				break;
		}
		return toReturn;
	}
}
