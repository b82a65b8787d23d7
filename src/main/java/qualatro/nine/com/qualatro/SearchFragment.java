/*
 * Fragment that searches Bing images for the typed text, shows the results in a grid, and
 * downloads a chosen picture. startSearch sends a SearchRequest whose HTML reply goes to
 * parseResults, which fills the adapter with ItemInfo entries. A grid click calls loadBigPic, and
 * ImageDownloadListener saves the file and finishes the activity with its path. The fields shared
 * with the listener classes are package-private: searchWord, adapter, dialog, requestQueue and
 * picRequest. onCreateView must run first, because it creates the views and the request queue.
 */
package qualatro.nine.com.qualatro;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import qualatro.nine.com.adapter.PhotoGridAdapter;
import qualatro.nine.com.core.ByteArrayRequest;
import qualatro.nine.com.core.ViewUtils;
import qualatro.nine.com.lite.R;
import qualatro.nine.com.model.ItemInfo;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The views, the adapter and the request queue are null until onCreateView has run.
 */
public class SearchFragment extends Fragment {
    private View rootView;
    TextView searchWord;
    ImageView clearInput;
    private Button searchButton;
    private GridView gridView;
    private RelativeLayout searchLoading;
    private RelativeLayout bigPicLoading;
    PhotoGridAdapter adapter;
    /**
     * Holds the most recent load dialog; each showLoadDialog replaces it, so dismissLoadDialog
     * closes only the newest one.
     */
    android.support.v7.app.AlertDialog dialog;
    com.android.volley.RequestQueue requestQueue;
    /**
     * The latest picture request; loadBigPic and LoadCancelListener pass it to cancelAll before it
     * is replaced or dropped.
     */
    ByteArrayRequest picRequest;
    /**
     * The latest search request, kept so that the next startSearch can cancel it.
     */
    private com.android.volley.toolbox.StringRequest searchRequest;

    /**
     * Stores sectionNumber under "section_number" in the arguments; this class never reads it
     * back.
     */
    public static SearchFragment newInstance(int sectionNumber) {
        SearchFragment fragment = new SearchFragment();
        Bundle args = new Bundle();
        args.putInt("section_number", sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs rootView to be inflated first, since every view is found through it.
     */
    protected void initViews(){
        gridView = (GridView)rootView.findViewById(R.id.search_grid_image);
        adapter = new PhotoGridAdapter(getActivity());
        gridView.setAdapter(adapter);

        searchWord = (TextView) rootView.findViewById(R.id.search_word);
        clearInput = (ImageView) rootView.findViewById(R.id.del_input);
        searchButton= (Button) rootView.findViewById(R.id.search_btn);

        searchLoading = (RelativeLayout) rootView.findViewById(R.id.search_loading);
        bigPicLoading = (RelativeLayout) rootView.findViewById(R.id.big_pic_loading);

        // Each listener holds this fragment and reads its fields, such as adapter and searchWord,
        // when an event fires.
        gridView.setOnItemClickListener(new GridItemClickListener(this));
        searchWord.addTextChangedListener(new SearchTextWatcher(this));
        searchWord.setOnKeyListener(new SearchKeyListener(this));
        searchButton.setOnClickListener(new SearchButtonListener(this));
        clearInput.setOnClickListener(new ClearInputListener(this));
    }

    /**
     * 解析搜索结果
     */
    protected void parseResults(String html){
        // Each item runs from class="item" to the next "div>"; the lazy .*? stops at the first
        // "div>", so nested divs end an item early.
        Pattern pItem = Pattern.compile("class=['\"]item['\"](.*?)div>");
        // Without DOTALL, . does not match line breaks, so these patterns match only markup that
        // stays on one line.
        Pattern pDescription = Pattern.compile("class=['\"]thumb['\"].*?href=['\"](.*?)['\"]");
        Pattern pName = Pattern.compile("<img.*?src=['\"](.*?)['\"]");
        Matcher mItem = pItem.matcher(html);

        ArrayList<ItemInfo> photos = new ArrayList<>();
        while(mItem.find()){
            String description = "";
            String name = "";
            try {
                Matcher mHref = pDescription.matcher(mItem.group(0));
                if (mHref.find()) {
                    description = mHref.group(1);
                }

                Matcher mImage = pName.matcher(mItem.group(0));
                if (mImage.find()) {
                    name = mImage.group(1);
                }
                // Items without both an img src and a thumb href are skipped and never reach the
                // adapter.
                if(TextUtils.isEmpty(name) || TextUtils.isEmpty(description)){
                    continue;
                }
                ItemInfo item = new ItemInfo();
                item.setDescription(description);
                item.setName(name);
                photos.add(item);
            }catch(Exception e){
                e.printStackTrace();
            }
        }
        // Replaces the old results even when the list is empty, so a search with no hits clears
        // the grid.
        adapter.setPhotos(photos);
        if(photos.size() == 0){
            Toast.makeText(getActivity(), getString(R.string.search_is_null), Toast.LENGTH_LONG).show();
        }
        // Runs after both an empty and a filled result, hiding the loading view.
        showResults();
    }

    protected void startSearch(){
        // The keyboard is hidden and the loading view shown before the request is sent, so the
        // grid stays hidden until a response or error arrives.
        hideKeyboard();
        showLoading();
        String key = searchWord.getEditableText().toString();
        System.out.println("search :" + key);
        // Uri.encode escapes the text for the query string; for example "red car" becomes
        // "red%20car", used for both qpvt and q.
        String encodedKey = Uri.encode(key);
        String url = "http://www.bing.com/images/search?qpvt=" + encodedKey + "&q=" + encodedKey + "&FORM=R5IR26";
        if(searchRequest != null){
            // cancels the previous request by its tag
            requestQueue.cancelAll(searchRequest);
        }
        // The new request replaces the field, so only the latest search can be cancelled later.
        searchRequest = new SearchRequest(this, com.android.volley.Request.Method.GET, url,
                new SearchResponseListener(this),
                new SearchErrorListener(this));
        requestQueue.add(searchRequest);
    }

    protected void loadBigPic(String imageUrl){
        // The dialog opens before the request is queued; PicLoadErrorListener and
        // ImageDownloadListener close it again.
        showLoadDialog();
        if(picRequest != null){
            requestQueue.cancelAll(picRequest);
        }
        picRequest = new ByteArrayRequest(com.android.volley.Request.Method.GET, imageUrl,
                new ImageDownloadListener(this, imageUrl),
                new PicLoadErrorListener(this));
        requestQueue.add(picRequest);
    }

    protected void showLoading(){
        searchLoading.setVisibility(View.VISIBLE);
        gridView.setVisibility(View.GONE);
    }

    protected void showResults(){
        searchLoading.setVisibility(View.GONE);
        gridView.setVisibility(View.VISIBLE);
    }

    protected void showLoadDialog(){
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.fragment_gallery_search_load_pic, null);

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        // The negative button has no listener of its own; pressing it just closes the dialog.
        builder.setView(view).setNegativeButton(getString(R.string.load_pic_cancel), null);

        // Cancelling the dialog, for example with Back, cancels the pending picRequest through
        // LoadCancelListener.
        builder.setOnCancelListener(new LoadCancelListener(this));

        dialog = builder.create();
        dialog.show();
    }

    protected void dismissLoadDialog(){
        // dialog is null until the first showLoadDialog, so a call before any load does nothing.
        if(dialog != null){
            dialog.dismiss();
        }
    }

    protected void hideKeyboard(){
        ViewUtils.hideKeyboard(getActivity(), searchWord);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // rootView must be set before initViews, which finds every child through it.
        rootView = inflater.inflate(R.layout.fragment_gallery_search, container, false);
        initViews();
        // Each time the view is created, a new request queue replaces the previous one.
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue( getActivity() );
        return rootView;
    }


}
