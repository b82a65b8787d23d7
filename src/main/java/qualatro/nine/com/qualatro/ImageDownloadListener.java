/*
 * Volley listener for the byte response requested by loadBigPic. It writes the bytes to a .jpg
 * file in AppContext.downloadDirPath, named from an MD5-based name of the image URL. It returns
 * the file's absolute path to the host activity with RESULT_OK and finishes that activity. Any
 * exception shows the load-failure toast instead, and the load dialog is then dismissed whether
 * saving worked or not.
 */
package qualatro.nine.com.qualatro;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import qualatro.nine.com.AppContext;
import qualatro.nine.com.lite.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class ImageDownloadListener implements com.android.volley.Response.Listener {
    final SearchFragment fragment;
    final String imageUrl;

    ImageDownloadListener(SearchFragment fragment, String imageUrl) {
        this.fragment = fragment;
        this.imageUrl = imageUrl;
    }

    @Override
    public void onResponse(Object response) {
        // The response arrives as Object; the byte array comes from the ByteArrayRequest built in
        // loadBigPic.
        saveImage((byte[])response);
    }

    public void saveImage(byte[] data)
    {
        BufferedOutputStream out = null;
        int count;
        InputStream in;
        File file = null;
        byte[] buffer;
        try {
            System.out.println("response.length:" + data.length);
            if(data != null){
                try {
                    in = new ByteArrayInputStream(data);
                    // The name comes only from the URL, so downloading the same image twice writes
                    // over the same file.
                    file = new File(AppContext.downloadDirPath, (new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator()).generate(imageUrl) + ".jpg");
                    out = new BufferedOutputStream(new FileOutputStream(file));
                    // Copies in 1024-byte blocks; for 2500 bytes the reads return 1024, 1024 and
                    // 452, then -1, which triggers flush, close and the result.
                    buffer = new byte[1024];
                    do {
                        count = in.read(buffer);
                        if (count != -1)
                            out.write(buffer, 0, count);
                        else {
                            out.flush();
                            out.close();
                            in.close();
                            Intent intent = new Intent();
                            // The caller reads the absolute path under "LoadImageExtraKey".
                            intent.putExtra("LoadImageExtraKey", file.getAbsolutePath());
                            // setResult comes before finish so the caller receives the path in its
                            // result.
                            fragment.getActivity().setResult(Activity.RESULT_OK, intent);
                            fragment.getActivity().finish();
                            break;
                        }
                    } while (true);

                } catch (IOException e) {
                    // A failed write drops the partial file and closes its stream; the catch below
                    // shows the load-failure toast.
                    file.delete();
                    // out is still null if opening the FileOutputStream failed, so only an opened
                    // stream is closed.
                    if (out != null)
                        out.close();
                    throw e;
                }
            }

        }catch(Exception e){
            // Any exception, a failed write included, shows the load-failure toast.
            Toast.makeText(fragment.getActivity(), fragment.getString(R.string.search_load_pic_fail), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
        // Runs after a success and after a caught failure, so the dialog from showLoadDialog
        // closes in both cases.
        fragment.dismissLoadDialog();
    }
}
