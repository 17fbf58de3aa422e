/*
 * Collects values to pass to an activity or fragment: add appends to an ordered JSON array or puts
 * into a keyed JSON object, and a chain ends in start or getFragment, which serialize the object
 * with Gson under the "data" key. The receiver rebuilds it with Gson and reads by index or key;
 * each getter returns an empty string or zero instead of throwing.
 */
package com.king.base.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.king.base.utils.type.TypeBuilder;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IntentData {
    /**
     * Transient, so Gson leaves the context, target class and fragment out of the JSON; only list
     * and map travel.
     */
    private transient Context context;
    private transient Class<? extends Activity> activityClass;
    private transient Fragment fragment;
    private JSONArray list = new JSONArray();
    private JSONObject map = new JSONObject();

    public IntentData(Context context, Class<? extends Activity> activityClass) {
        this();
        this.context = context;
        this.activityClass = activityClass;
    }

    public IntentData(Fragment fragment) {
        this();
        this.fragment = fragment;
    }

    public IntentData() {
    }

    /**
     * Needs the context and activity class from the two-argument constructor; the other
     * constructors leave both null.
     */
    public void start() {
        Intent intent = new Intent(context, activityClass);
        intent.putExtra("data", new Gson().toJson(this));
        context.startActivity(intent);
    }

    /**
     * Needs the fragment from the Fragment constructor; its arguments are replaced by a bundle
     * holding only the JSON.
     */
    public Fragment getFragment() {
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putString("data", gson.toJson(this));
        fragment.setArguments(bundle);
        return fragment;
    }
    public IntentData add(Object o) {
        list.put(o);
        return this;
    }

    /**
     * An exception from the JSON object's put is swallowed and the builder is returned unchanged.
     */
    public IntentData add(String key, Object o) {
        try {
            map.put(key, o);
        } catch (Exception e) {
        }
        return this;
    }

    /**
     * Reads the entry as text and parses it with Gson, so the entry should hold JSON text for
     * dClass.
     */
    public <D> D getModel(int key, Class<D> dClass) {
        String json = getString(key);
        return new Gson().fromJson(json, dClass);
    }

    public <D> List<D> getModels(int key, Class<D> dClass) {
        // The List type carrying dClass is built with TypeBuilder so the element type reaches
        // Gson.
        Type type = TypeBuilder.newInstance(List.class)
                .beginSubType(dClass) //  开始generic中的subtype
                .endSubType().build();               //  结束generic中的subtype

        String json = getString(key);

        return new Gson().fromJson(json, type);
    }

    public <D> D getModel(String key, Class<D> dClass) {
        String json = getString(key);
        return new Gson().fromJson(json, dClass);
    }

    public <D> List<D> getModels(String key, Class<D> dClass) {
        Type type = TypeBuilder.newInstance(List.class)
                .beginSubType(dClass) //  开始generic中的subtype
                .endSubType().build();               //  结束generic中的subtype

        String json = getString(key);

        return new Gson().fromJson(json, type);
    }

    public String getString(int key) {
        // Only indexes below the array length are read; e.g. after add("aaa").add(3535), getInt(1)
        // is 3535 and getInt(2) gives 0. A negative index or unreadable value is caught and also
        // gives the default.
        if (key < list.length()) {
            try {
                return list.getString(key);
            } catch (Exception e) {
                return "";
            }
        }
        return "";
    }

    public int getInt(int key) {
        if (key < list.length()) {
            try {
                return list.getInt(key);
            } catch (Exception e) {
                return 0;
            }
        }
        return 0;
    }

    public long getLong(int key) {
        if (key < list.length()) {
            try {
                return list.getLong(key);
            } catch (Exception e) {
                return 0L;
            }
        }
        return 0L;
    }

    public double getDouble(int key) {
        if (key < list.length()) {
            try {
                return list.getDouble(key);
            } catch (Exception e) {
                return 0d;
            }
        }
        return 0d;
    }

    /**
     * A missing key or unreadable value is caught and gives an empty string; the numeric key
     * getters below do the same with zero.
     */
    public String getString(String key) {
        try {
            return map.getString(key);
        } catch (Exception e) {
            return "";
        }
    }

    public int getInt(String key) {
        try {
            return map.getInt(key);
        } catch (Exception e) {
            return 0;
        }
    }

    public long getLong(String key) {
        try {
            return map.getLong(key);
        } catch (Exception e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return map.getDouble(key);
        } catch (Exception e) {
            return 0d;
        }
    }
}
