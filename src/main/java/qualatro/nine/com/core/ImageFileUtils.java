/*
 * Writes bitmaps to PNG files and lists the files in a directory tree, newest first.
 */
package qualatro.nine.com.core;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageFileUtils {

    private static ImageFileUtils instance = null;

    /**
     * 保存图片
     */
    public static String saveBitmap(File appDir, Bitmap bm, Context ctx) {
        String filepath = null;
        try {

            if (!appDir.isDirectory()) {
                appDir.mkdirs();
            }
            // Names the file after the current time in milliseconds, for example
            // 1700000000000.png. An existing file with the same name is deleted first.
            File file = new File(appDir, System.currentTimeMillis() + ".png");
            if (file.isFile()) {
                file.delete();
            }
            System.out.println("save file 1:" + file.getAbsoluteFile());
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            filepath = file.getAbsolutePath();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returns null when file creation or writing throws an IOException.
        return filepath;
    }

    /**
     * 列出目录下的文件, 最新修改的在前
     */
    public static List listFilesByDate(String path) {
        // Collects every file recursively into a new list, then sorts it with FileDateComparator.
        List fileList = collectFiles(path, new ArrayList());
        if (fileList != null && fileList.size() > 0) {
            Collections.sort(fileList, new FileDateComparator());
        }
        return fileList;
    }

    /**
     * 递归收集目录下的文件
     */
    public static List collectFiles(String path, List files) {
        File f = new File(path);
        File[] children = f.listFiles();
        // An unreadable directory lists as null and adds nothing.
        if (!f.isDirectory() || children == null) {
            return files;
        } else {
            for (File child : children) {
                if (child.isDirectory()) {
                    // Subdirectories are walked depth-first into the same list. Only files are
                    // added, never directory entries.
                    collectFiles(child.getAbsolutePath(), files);
                } else {
                    files.add(child);
                }
            }
        }
        return files;
    }
}
