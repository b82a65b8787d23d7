package qualatro.nine.com.qualatro;

import android.view.View;
import android.widget.AdapterView;

import qualatro.nine.com.model.ItemInfo;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragment fragment;

    GridItemClickListener(SearchFragment searchfragment) {
        fragment = searchfragment;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        // The description holds the URL parsed from the thumb link, so tapping a cell loads that
        // full image.
        ItemInfo iteminfo = (ItemInfo)fragment.adapter.getItem(i);
        fragment.loadBigPic(iteminfo.getDescription());
    }
}
