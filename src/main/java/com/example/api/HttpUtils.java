/*
 * Blocking HTTP helpers built on HttpURLConnection: an image fetch, an APK download with progress
 * reports, a GET with a query string and a form-encoded POST. None of them switches threads, so
 * each must be called off the Android main thread. Failures are logged and returned as null or an
 * empty string instead of being thrown, so callers cannot tell an empty response from an error.
 */
package com.example.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public class HttpUtils {

    /**
     * Decodes the response straight into a Bitmap. Returns null when the request fails or the body
     * is not a decodable image.
     */
    public static Bitmap download(String url) {
        try {
            Log.d("ApiUtils", "------------- get ---------" + url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            InputStream inputStream = httpURLConnection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        } catch (Exception e) {
            Log.d("ApiUtils", "------------- get ---------" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    public static File download(Context context, String url, OnCallback<Download> callback) {
        try {
            // Builds the file name from the last path segment, keeps at most its final 20
            // characters and makes sure it ends in .apk. For example,
            // ".../some-very-long-name-1.2.3.apk" becomes "-long-name-1.2.3.apk", and a URL ending
            // in "/" gives just ".apk".
            String s = url.substring(url.lastIndexOf("/") + 1);
            if (s.length() > 20) {
                s = s.substring(s.length() - 20);
            }
            if (!s.endsWith(".apk"))
                s += ".apk";
            // Files go to the app's external files directory under "file"; an existing file with
            // the same name is overwritten.
            File dir = context.getExternalFilesDir("file");
            File file = new File(dir, s);
            Log.d("ApiUtils", "------------- get ---------" + url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            InputStream inputStream = httpURLConnection.getInputStream();
            Download download = new Download();
            // getContentLength returns -1 when the server sends no length; total is then negative
            // and load / total is not a valid fraction.
            download.setTotal(httpURLConnection.getContentLength());
            byte[] bytes = new byte[512];
            int b;
            OutputStream outputStream = new FileOutputStream(file);
            // onSuccess fires after each chunk of up to 512 bytes, with load growing and file
            // still null. It fires once more below with file set, so a callback can recognise
            // completion by getFile() being non-null. onError is never called here.
            while ((b = inputStream.read(bytes)) != -1) {
                outputStream.write(bytes, 0, b);
                download.setLoad(download.getLoad() + b);
                callback.onSuccess(download);
            }
            outputStream.flush();
            outputStream.close();
            download.setFile(file);
            callback.onSuccess(download);
            inputStream.close();
            return file;
        } catch (Exception e) {
            Log.d("ApiUtils", "------------- get ---------" + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Appends each entry as key=value&, URL-encoding only the values, then drops the trailing '&'.
     * For example, {a=1, b="x y"} gives url?a=1&b=x+y. Parameter order follows the map's iteration
     * order; a null or empty map leaves the URL unchanged.
     */
    public static String get(String url, Map<String, Object> map) {
        StringBuffer stringBuffer = new StringBuffer(url);
        if (map != null && map.size() > 0) {
            stringBuffer.append("?");
            for (String key : map.keySet()) {
                stringBuffer.append(key);
                stringBuffer.append("=");
                stringBuffer.append(URLEncoder.encode(String.valueOf(map.get(key))));
                stringBuffer.append("&");
            }
            stringBuffer.setLength(stringBuffer.length() - 1);
        }
        return get(stringBuffer.toString());
    }

    /**
     * Reads the whole body as UTF-8 in chunks of up to 512 characters. Returns "" on any
     * exception, including the one getInputStream throws for an error status.
     */
    public static String get(String url) {
        try {
            Log.d("ApiUtils", "------------- get ---------" + url);
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            InputStream inputStream = httpURLConnection.getInputStream();
            int b;
            InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            char[] chars = new char[512];
            StringBuilder stringBuilder = new StringBuilder();
            while ((b = reader.read(chars)) != -1) {
                stringBuilder.append(chars, 0, b);
            }
            Log.d("ApiUtils", "------------- get ---------" + stringBuilder);
            inputStream.close();
            return stringBuilder.toString();
        } catch (Exception e) {
            Log.d("ApiUtils", "------------- get ---------" + e.getMessage());
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The query string built here is only logged; the parameters go in the request body through
     * postParams. Dropping the last character removes the trailing '&', or the '?' when there are
     * no parameters.
     */
    public static String post(String url, Map<String, Object> map) {
        StringBuffer stringBuffer = new StringBuffer(url);
        stringBuffer.append("?");
        try {
            if (map != null && map.size() > 0) {
                for (String key : map.keySet()) {
                    stringBuffer.append(key);
                    stringBuffer.append("=");
                    stringBuffer.append(map.get(key));
                    stringBuffer.append("&");
                }
            }
            Log.d("ApiUtils", "------------- post ---------" + stringBuffer.substring(0, stringBuffer.length()-1));
            // The connection uses POST, 15-second timeouts and output enabled. getOutputStream
            // opens it, so the connect call after writing has no further effect.
            HttpURLConnection httpURLConnection = getHttpUrlConnection(url);
            OutputStream outputStream = httpURLConnection.getOutputStream();
            if (map != null) {
                postParams(outputStream, map);
            }
            httpURLConnection.connect();
            InputStream inputStream = httpURLConnection.getInputStream();
            int b;
            InputStreamReader reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            char[] chars = new char[512];
            StringBuilder stringBuilder = new StringBuilder();
            while ((b = reader.read(chars)) != -1) {
                stringBuilder.append(chars, 0, b);
            }
            Log.d("ApiUtils", "------------- post ---------" + stringBuilder);
            inputStream.close();
            return stringBuilder.toString();
        } catch (IOException e) {
            Log.d("ApiUtils", "------------- post ---------" + e.getMessage());
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Configures a POST connection but does not open it. Returns null if openConnection throws.
     */
    private static HttpURLConnection getHttpUrlConnection(String url) {
        HttpURLConnection httpUrlConnection = null;
        try {
            httpUrlConnection = (HttpURLConnection) new URL(url).openConnection();
            httpUrlConnection.setConnectTimeout(15 * 1000); // 15s
            httpUrlConnection.setReadTimeout(15 * 1000);
            httpUrlConnection.setRequestMethod("POST");
            httpUrlConnection.setRequestProperty("Connection", "Keep-Alive");
            httpUrlConnection.setDoInput(true);
            httpUrlConnection.setDoOutput(true);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return httpUrlConnection;
    }

    /**
     * Writes key=value pairs joined by '&', with both sides URL-encoded as UTF-8; for example,
     * {q="a&b"} becomes q=a%26b. Closing the writer also closes the connection's output stream,
     * which finishes the body before the response is read.
     */
    private static void postParams(OutputStream outputStream, Map<String, Object> params) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            for (String key : params.keySet()) {
                if (!stringBuilder.toString().isEmpty()) { //如果不是第一对参数，为我们的参数对前面拼接一个&
                    stringBuilder.append("&");
                }
                stringBuilder.append(URLEncoder.encode(key, "UTF-8"));
                stringBuilder.append("=");
                stringBuilder.append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
            }

            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
            writer.write(stringBuilder.toString());
            writer.flush();
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
