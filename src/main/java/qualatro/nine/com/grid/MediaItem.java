package qualatro.nine.com.grid;

/**
 * One device image: its file path and the bucket (folder) it belongs to.
 */
public class MediaItem {
    private String path;
    private String bucketName;
    private long bucketId;

    public MediaItem(String path, String bucketName) {
        this.path = path;
        this.bucketName = bucketName;
    }

    public String getPath() {
        return path;
    }

    public String getBucketName() {
        return bucketName;
    }

    public long getBucketId() {
        return bucketId;
    }

    public void setBucketId(long bucketId) {
        this.bucketId = bucketId;
    }
}
