/*
 * Wraps the app server's HTTP endpoints. Each call builds a URL from the host string resource plus
 * a path resource, runs the request on a new thread, and passes the raw response to handle. handle
 * parses the JSON envelope and posts the outcome to the main thread. getJsonInfo also caches a
 * status and two URLs in the shared static Data, which toBrowser later reads. login and logOut
 * change local session state through UserUtils only after a successful reply, and every callback
 * reaches callers on the main thread.
 */
package com.example.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * 应用服务器接口，返回格式：{"code":200,"message":"...","data":{...}}，code 不是 200 时 message 为错误信息
 */
public class ApiUtils {

    /**
     * Snapshot of remote config; its fields are written only by getJsonInfo, which builds a fresh
     * instance and swaps it in whole.
     */
    public static class Data {
        private int status;
        private String url;
        private String url2;

        public int getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public String getUrl2() {
            return url2;
        }
    }

    /**
     * Starts as an empty Data (status 0, null URLs) so getData never returns null before the
     * config has loaded.
     */
    private static Data data = new Data();

    public static Data getData() {
        return data;
    }

    /**
     * 读取远程配置
     */
    public static void getJsonInfo(final Context context, final OnCallback<JSONObject> callback) {
        // The host and path resources are joined directly, so one of them must carry the
        // separating slash.
        final String url = context.getString(R.string.host) + context.getString(R.string.host_get_pkg_info);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The blocking request runs here, off the main thread; handle treats an empty
                // result as a connection failure.
                String result = HttpUtils.get(url);
                handle(result, new OnCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        // This runs on the main thread via handle, so main-thread readers of
                        // getData see the new Data whole; optInt and optString fall back to 0 and
                        // an empty string for missing keys.
                        Data d = new Data();
                        d.status = object.optInt("status");
                        d.url = object.optString("url");
                        d.url2 = object.optString("url2");
                        data = d;
                        callback.onSuccess(object);
                    }

                    @Override
                    public void onError(String message) {
                        callback.onError(message);
                    }
                });
            }
        }).start();
    }

    /**
     * 用浏览器打开配置的地址
     */
    public static void toBrowser(Activity activity) {
        // Reads the cached url field, which is null until getJsonInfo has succeeded, so call this
        // only after that.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getData().getUrl()));
        activity.startActivity(intent);
    }

    public static void login(final Context context, String phone, String password, final OnCallback<JSONObject> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        // UserUtils.login receives the returned data object before the caller's callback runs, so
        // the caller's onSuccess comes after the local update.
        post(context, R.string.host_login, map, new OnCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject user) {
                UserUtils.login(context, user);
                callback.onSuccess(user);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    public static void register(Context context, String phone, String password, String nickname, OnCallback<JSONObject> callback) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", password);
        map.put("nickname", nickname);
        // Passes the caller's callback straight through, so unlike login it leaves local session
        // state untouched.
        post(context, R.string.host_register, map, callback);
    }

    /**
     * 注销账号：删除服务器上的账号，再清除本地登录信息
     */
    public static void logOut(final Context context, final OnCallback<JSONObject> callback) {
        // Phone and password are read from the stored user, so a user must be logged in before
        // calling this; on a server error the local login data is kept.
        User user = UserUtils.getUser(context);
        Map<String, Object> map = new HashMap<>();
        map.put("phone", user.getPhoneNumber());
        map.put("password", user.getPassword());
        post(context, R.string.host_logOut, map, new OnCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                UserUtils.outLogin(context);
                callback.onSuccess(object);
            }

            @Override
            public void onError(String message) {
                callback.onError(message);
            }
        });
    }

    /**
     * Shared by login, register and logOut: path is a string resource id appended to the host, and
     * the map is handed unchanged to HttpUtils.post on a new thread.
     */
    private static void post(Context context, int path, final Map<String, Object> map, final OnCallback<JSONObject> callback) {
        final String url = context.getString(R.string.host) + context.getString(path);
        new Thread(new Runnable() {
            @Override
            public void run() {
                handle(HttpUtils.post(url, map), callback);
            }
        }).start();
    }

    /**
     * 在后台线程解析结果，回调在主线程
     */
    private static void handle(String result, final OnCallback<JSONObject> callback) {
        String error;
        JSONObject object = null;
        // An empty body is read as a network failure rather than parsed.
        if (result.isEmpty()) {
            error = "网络连接失败";
        } else {
            try {
                JSONObject json = new JSONObject(result);
                // optInt yields 0 when code is absent, so a reply without code counts as an error.
                // Example: code 200 with data {id:1} succeeds with {id:1}; code 401 with message x
                // fails with x.
                if (json.optInt("code") == 200) {
                    error = null;
                    object = json.optJSONObject("data");
                    // A success without a data object still delivers a non-null empty JSONObject,
                    // so success handlers need no null check.
                    if (object == null)
                        object = new JSONObject();
                } else {
                    // Falls back to the default text when the reply has no message.
                    error = json.optString("message", "请求失败");
                }
            } catch (JSONException e) {
                // Bodies that are not valid JSON end up here.
                error = "数据解析失败";
            }
        }
        // Copied to final locals so the main-thread runnable can capture them.
        final String message = error;
        final JSONObject data = object;
        // A null message marks success: exactly one of onSuccess or onError runs, on the main
        // looper.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (message == null)
                    callback.onSuccess(data);
                else
                    callback.onError(message);
            }
        });
    }
}
