/*
 * Keeps user accounts in private SharedPreferences using two kinds of file. "user" holds the
 * currently logged-in user, and "user" plus a phone number, such as "user123", holds one
 * registered account. register writes an account file and select reads one back; login copies a
 * user into the current-user file and getUser reads it. Reads never return null: a missing file
 * yields a User with id 0 and empty strings.
 */
package com.example.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUtils {

    /**
     * Each getter throws JSONException when its key is missing. The exception is caught and commit
     * still runs, so fields stored before the missing key are kept. For example, JSON without
     * "nickname" saves only id, phoneNumber and password. Keys are not cleared first, so older
     * values can remain.
     */
    static void login(Context context, JSONObject jsonObject) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            editor.putLong("id", jsonObject.getLong("id"));
            editor.putString("phoneNumber", jsonObject.getString("phoneNumber"));
            editor.putString("password", jsonObject.getString("password"));
            editor.putString("nickname", jsonObject.getString("nickname"));
            editor.putString("createTime", jsonObject.getString("createTime"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        editor.commit();
    }

    /**
     * Overwrites the five current-user keys from the given User.
     */
    public static void login(Context context, User user) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("id", user.getId());
        editor.putString("phoneNumber", user.getPhoneNumber());
        editor.putString("password", user.getPassword());
        editor.putString("nickname", user.getNickname());
        editor.putString("createTime", user.getCreateTime());
        editor.commit();
    }

    /**
     * Clears only the current-user file; the per-phone account files stay.
     */
    public static void outLogin(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
    }

    /**
     * Loads the stored account for that phone number. For an unknown number the fields come back
     * as id 0 and empty strings, so an empty phoneNumber marks a missing account.
     */
    public static User select(Context context, String phoneNumber) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("user" + phoneNumber, Context.MODE_PRIVATE);
        User user = new User();
        user.setId(sharedPreferences.getLong("id", 0));
        user.setPhoneNumber(sharedPreferences.getString("phoneNumber", ""));
        user.setPassword(sharedPreferences.getString("password", ""));
        user.setNickname(sharedPreferences.getString("nickname", ""));
        user.setCreateTime(sharedPreferences.getString("createTime", ""));
        return user;
    }

    public static User getUser(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        User user = new User();
        user.setId(sharedPreferences.getLong("id", 0));
        user.setPhoneNumber(sharedPreferences.getString("phoneNumber", ""));
        user.setPassword(sharedPreferences.getString("password", ""));
        user.setNickname(sharedPreferences.getString("nickname", ""));
        user.setCreateTime(sharedPreferences.getString("createTime", ""));
        return user;
    }

    /**
     * An account already exists when its file holds a non-empty phoneNumber; then nothing is
     * written and false is returned. Otherwise the User's fields are stored with createTime set to
     * the current local time in yyyy-MM-dd HH:mm:ss form, and any createTime on the given User is
     * ignored.
     */
    public static boolean register(Context context, User user) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("user" + user.getPhoneNumber(), Context.MODE_PRIVATE);
        String phoneNumber = sharedPreferences.getString("phoneNumber", "");
        if (phoneNumber.length() > 0)
            return false;

        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong("id", user.getId());
        editor.putString("phoneNumber", user.getPhoneNumber());
        editor.putString("password", user.getPassword());
        editor.putString("nickname", user.getNickname());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        editor.putString("createTime", simpleDateFormat.format(System.currentTimeMillis()));
        editor.commit();

        return true;
    }

    /**
     * Clears the account file for that phone, so a later register with the same number succeeds;
     * the current-user file is not touched.
     */
    public static void logOut(Context context, String phone) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("user" + phone, Context.MODE_PRIVATE);
        sharedPreferences.edit().clear().commit();
    }
}
