/*
 * Downloads the body of an HTTP GET as text, line by line.
 */
package qualatro.nine.com.core;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpUtils {

    /**
     * 取得get地址返回的文本
     */
    public static String fetchText(String address) throws IOException {
        URL url = null;
        BufferedReader in = null;
        InputStream is = null;

        String content = "";
        HttpURLConnection urlConnection = null;
        try {
            url = new URL(address);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.setDoOutput(false);
            urlConnection.setUseCaches(false);
            // Follows the standard HttpURLConnection sequence: input only, no caches, GET.
            urlConnection.setRequestMethod("GET");
            is = urlConnection.getInputStream();
            in = new BufferedReader(new InputStreamReader(is));

            String line = "";
            while ((line = in.readLine()) != null) {
                // A newline is appended after every line, the last one included, so "a\nb" comes
                // back as "a\nb\n". An empty body returns "".
                content += line + "\n";
            }

        } catch (MalformedURLException e) {
            e.printStackTrace();
            // Failures are printed and rethrown as new exceptions with the same message.
            throw new MalformedURLException(e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
            throw new IOException(e.getMessage());
        } finally {
            // The stream is closed and the connection disconnected even when reading fails.
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                throw new IOException(e.getMessage());
            }
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return content;
    }
}
