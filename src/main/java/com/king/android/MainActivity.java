/*
 * Hosts the two main pages in a ViewPager2 driven by a TabLayout whose middle tab launches the
 * editor instead of switching pages. Tab positions 0 and 2 map to pages 0 and 1 and are remembered
 * in lastTab. selectPosition records the latest choice, so onResume can move the selection back
 * off the middle tab when the editor returns. On first launch it shows a one-time notice about
 * personalised recommendations, with the shown state kept in MMKV.
 */
package com.king.android;

import android.app.AlertDialog;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.king.android.databinding.ActivityMainBinding;
import com.king.android.ui.EditActivity;
import com.king.android.ui.HomeFragment;
import com.king.android.ui.MyFragment;
import com.king.base.activity.BaseActivity;
import com.tencent.mmkv.MMKV;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * The last tab that shows a page; onResume reselects it after the editor closes.
     */
    TabLayout.Tab lastTab;
    /**
     * Position of the most recently selected tab; 1 means the editor was launched.
     */
    int selectPosition;
    @Override
    public void init() {
        // Both fragments are created up front, and the adapter hands back these same instances by
        // position.
        Fragment[] fragments = new Fragment[]{new HomeFragment(),new MyFragment()};
        binding.vp.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments[position];
            }

            @Override
            public int getItemCount() {
                return fragments.length;
            }
        });
        // Swiping is disabled so pages change only through the tab bar, which keeps the selected
        // tab and the visible page in step.
        binding.vp.setUserInputEnabled(false);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                selectPosition = position;
                if(position == 0){
                    lastTab = tab;
                    binding.vp.setCurrentItem(0,false);
                }else if(position == 1){
                    // The page does not change here. The middle tab stays selected until onResume
                    // restores lastTab.
                    launch(EditActivity.class).start();
                }else if(position == 2){
                    lastTab = tab;
                    binding.vp.setCurrentItem(1,false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Initial value, so returning from the editor before any other tab was chosen goes back to
        // the first tab.
        lastTab = binding.tabLayout.getTabAt(0);

        // Defaults to true when the key is absent, so the notice appears on a fresh install.
        // showDialog writes false before showing it.
        boolean isFirst = MMKV.defaultMMKV().decodeBool("isFirst", true);
        if(isFirst){
            showDialog();
        }

    }

    private void showDialog() {
        MMKV.defaultMMKV().encode("isFirst",false);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("温馨提示");
        SpannableString message = new SpannableString("您的“个性推荐”开关已开启\n可在我的-查看个性化推荐开关");
        // Colours characters 2 to 7 yellow (the end index 8 is exclusive), which is the quoted
        // feature name including its quote marks.
        message.setSpan(new ForegroundColorSpan(Color.YELLOW),2,8,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setMessage(message);

        SpannableString positive = new SpannableString("确定");
        positive.setSpan(new ForegroundColorSpan(Color.RED),0,2,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setPositiveButton(positive, null);
        builder.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // selectTab fires onTabSelected again, which resets selectPosition to 0 or 2, so this runs
        // once per editor visit.
        if(selectPosition == 1){
            binding.tabLayout.selectTab(lastTab);
        }
    }
}
