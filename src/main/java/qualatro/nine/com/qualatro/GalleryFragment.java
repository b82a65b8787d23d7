/*
 * Fragment that shows the device's images in a grid. onCreateView inflates the layout and starts a
 * GalleryLoader query with a GridCursorListener. That listener shows a progress dialog at once
 * and, when the cursor arrives, fills items and attaches a GalleryAdapter to gridView. Item taps
 * go to GalleryItemClickListener, which gets this fragment.
 */
package qualatro.nine.com.qualatro;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import qualatro.nine.com.callback.IntCallback;
import qualatro.nine.com.grid.GalleryAdapter;
import qualatro.nine.com.grid.GalleryLoader;
import qualatro.nine.com.lite.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GalleryFragment extends Fragment implements IntCallback {

	/**
	 * GridCursorListener fills this list from the media cursor and hands it to the GalleryAdapter.
	 */
	List items = new ArrayList();
    private Map cache = new HashMap();	
	/**
	 * The fragment argument representing the section number for a fragment.
	 */
	private static final String ARG_SECTION_NUMBER = "section_number";
	private static int sectionNumber = 1;
	private GalleryLoader gridLoader;
	GridView gridView;

	GalleryAdapter gridAdapter;
	ProgressDialog progressDialog;
	/**
	 * Returns a new instance of this fragment for the given section number.
	 */
	public static GalleryFragment newInstance(int sectionNumber) {
		GalleryFragment fragment = new GalleryFragment();
		Bundle args = new Bundle();
		args.putInt(ARG_SECTION_NUMBER, sectionNumber);
		fragment.setArguments(args);
		return fragment;
	}

	/**
	 * The framework needs a public no-argument constructor to recreate the fragment.
	 */
	public GalleryFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_gallery, container,
				false);
		gridView = (GridView) rootView.findViewById(R.id.asset_grid);
		// A new loader is created on each view creation, and constructing the GridCursorListener
		// shows the progress dialog before loading begins.
		gridLoader = new GalleryLoader(getActivity());
		gridLoader.loadCursor(new GridCursorListener(this));
		gridView.setOnItemClickListener(new GalleryItemClickListener(this));
		return rootView;
	}

	@Override
	public void onValue(int v) {
	}
}
