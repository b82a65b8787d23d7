/*
 * Feeds a sticky-header grid from a list of MediaItem objects. Each cell loads its item's file
 * path into a MyImageView through Universal Image Loader. Each header shows the bucket name of the
 * item at its position. Header ids are bucket ids, so items that share a bucket share a header.
 * Each newly inflated cell gets a GridMeasureListener, which writes its measured size into the
 * shared size field. The list is raw, so any element that is not a MediaItem throws
 * ClassCastException in getView, getHeaderId or getHeaderView.
 */
package qualatro.nine.com.grid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import qualatro.nine.com.lite.R;

import java.util.List;

public class GalleryAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {

    /**
     * Holds the most recent measurement reported by any cell. All cells' listeners overwrite this
     * one Point, so it reflects whichever cell was measured last.
     */
    Point size = new Point(0, 0);
    private List items;
    private LayoutInflater inflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    private GridView gridView;

    public GalleryAdapter(Context ctx, List items, GridView grid) {
        this.items = items;
        this.inflater = LayoutInflater.from(ctx);
        this.gridView = grid;

        // Images are cached neither in memory nor on disk, and are decoded as RGB_565, which uses
        // two bytes per pixel instead of the four of ARGB_8888.
        imageOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();

        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item if the list changes.
        return position;
    }

    @Override
    public long getHeaderId(int position) {
        // Header ids are bucket ids: items from the same bucket id report the same header id.
        return ((MediaItem) items.get(position)).getBucketId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ItemHolder holder;

        // A fresh cell is inflated only when there is no recycled view to reuse. Its holder and
        // measure listener are attached once here, and recycled views keep both.
        if (convertView == null) {
            holder = new ItemHolder();
            convertView = inflater.inflate(R.layout.fragment_gallery_grid_item, parent, false);
            holder.image = ((MyImageView) convertView.findViewById(R.id.grid_item));
            convertView.setTag(holder);
            GridMeasureListener listener = new GridMeasureListener(this);
            holder.image.setOnMeasureListener(listener);

        } else {
            holder = (ItemHolder) convertView.getTag();
        }

        String imagePath=((MediaItem) items.get(position)).getPath();
        holder.image.setTag(imagePath);
        imageLoader.displayImage("file://"+imagePath, holder.image, imageOptions);

        return convertView;
    }

    @Override
    public View getHeaderView(int headerPosition, View headerView, ViewGroup parent) {

        HeaderHolder holder;

        if (headerView == null) {
            holder = new HeaderHolder();
            headerView = inflater.inflate(R.layout.fragment_gallery_header_item, parent, false);
            holder.title = (TextView) headerView.findViewById(R.id.header);
            headerView.setTag(holder);
        } else {
            holder = (HeaderHolder) headerView.getTag();
        }

        // The title comes from the item at headerPosition, which is read as an index into the same
        // item list.
        holder.title.setText(((MediaItem) items.get(headerPosition)).getBucketName());
        return headerView;

    }
}
