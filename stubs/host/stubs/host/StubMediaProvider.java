// Stand-in for Android's media provider: serves the image files under a folder as MediaStore.Images.Media rows.
package stubs.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

import java.io.File;
import java.util.Arrays;

public class StubMediaProvider extends ContentProvider {
    /** The folder whose images (recursively) are the rows. */
    public static File folder;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Unlike the platform media provider's stored database, an in-memory table is rebuilt from
        // the folder on each query, whatever table the URI names.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (" + Media._ID + " INTEGER PRIMARY KEY, " + Media.DATA + " TEXT, "
                + Media.DATE_ADDED + " INTEGER, " + Media.BUCKET_DISPLAY_NAME + " TEXT, " + Media.BUCKET_ID
                + " INTEGER, " + Media.DISPLAY_NAME + " TEXT, " + Media.MIME_TYPE + " TEXT)");
        add(db, folder);
        String id = uri.getLastPathSegment();
        if (id != null && id.matches("\\d+")) { // a row URI: that row alone
            selection = DatabaseUtils.concatenateWhere(selection, Media._ID + " = ?");
            selectionArgs = DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{id});
        }
        return db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    static void add(SQLiteDatabase db, File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            String name = f.getName();
            String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            if (f.isDirectory()) {
                add(db, f);
            } else if (Arrays.asList("png", "jpg", "jpeg", "gif", "webp", "bmp").contains(ext)) {
                ContentValues v = new ContentValues();
                v.put(Media.DATA, f.getAbsolutePath());
                v.put(Media.DATE_ADDED, f.lastModified() / 1000);
                v.put(Media.BUCKET_DISPLAY_NAME, dir.getName());
                v.put(Media.BUCKET_ID, dir.getAbsolutePath().toLowerCase().hashCode());
                v.put(Media.DISPLAY_NAME, name);
                v.put(Media.MIME_TYPE, "image/" + (ext.equals("jpg") ? "jpeg" : ext));
                db.insert("images", null, v);
            }
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Ignores the values and gives null, where the platform provider adds a row and returns
        // its URI.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
