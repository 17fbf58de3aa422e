/*
 * Gives fragments IntentData helpers: setIntentData starts a builder tied to this fragment,
 * getIntentData rebuilds data from the JSON string in the "data" argument, and launch starts a
 * builder for opening an activity.
 */
package com.king.base.fragment;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.king.base.model.IntentData;

public class BundleFragment extends Fragment {
    public IntentData setIntentData() {
        return new IntentData(this);
    }
    public IntentData getIntentData( ) {
        if (getArguments()==null)return new IntentData();
        String data = getArguments().getString("data");
        IntentData intentData = null;
        try {
             intentData = new Gson().fromJson(data, IntentData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Missing arguments, unparsable JSON or a null result all give an empty IntentData, never
        // null.
        return null==intentData? new IntentData():intentData;
    }
    public IntentData launch(Class<? extends Activity> activity) {
        return new IntentData(getContext(), activity);
    }
}
