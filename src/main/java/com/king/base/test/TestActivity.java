/*
 * Sample screen that adds TestFragment into fragment_layout, passing "aaa", 3535 and "abc" at list
 * indexes 0 to 2 and "king" under key "abc", since the two-argument add goes to the keyed map.
 */
package com.king.base.test;

import com.king.base.R;
import com.king.base.activity.BaseActivity;
import com.king.base.databinding.ActivityTestBinding;

public class TestActivity extends BaseActivity<ActivityTestBinding> {
    @Override
    public void init() {
        getIntentData();
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_layout,
                new TestFragment().setIntentData()
                        .add("aaa")
                        .add("abc", "king")
                        .add(3535)
                        .add("abc")
                        .getFragment()).commit();
    }
}
