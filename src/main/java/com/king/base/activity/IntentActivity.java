/*
 * Reads a JSON payload from the launching intent and builds IntentData for starting another
 * activity.
 */
package com.king.base.activity;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.king.base.model.IntentData;

/**
 * <pre>
 *     desc  : 获取intent中的data数据
 * </pre>
 */
public class IntentActivity extends AppCompatActivity {

    public IntentData getIntentData() {
        String data = getIntent().getStringExtra("data");
        IntentData intentData;
        try {
            intentData = new Gson().fromJson(data, IntentData.class);
        } catch (Exception e) {
            e.printStackTrace();
            intentData = null;
        }
        // A missing extra, an empty string or unparseable JSON all end here with an empty
        // IntentData, so callers never receive null.
        return intentData == null ? new IntentData() : intentData;
    }

    public IntentData launch(Class<? extends Activity> targetClass) {
        return new IntentData(this, targetClass);
    }

}
