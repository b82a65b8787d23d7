/*
 * Grid click listener for SearchFragment. It takes the ItemInfo at the clicked position and calls
 * loadBigPic with its description, which parseResults fills with the result's thumb link.
 */
package qualatro.nine.com.qualatro;

import android.view.View;
import android.widget.AdapterView;

import qualatro.nine.com.model.ItemInfo;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final SearchFragment fragment;

    GridItemClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        ItemInfo item = (ItemInfo)fragment.adapter.getItem(position);
        fragment.loadBigPic(item.getDescription());
    }
}
