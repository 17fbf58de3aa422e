/*
 * Hosts an image-composition screen: a canvas view, contentLayout, above a ViewPager2 with four
 * pages. Three are EditFragments, each listing images from the asset file named by its "name"
 * argument; the fourth is an EditTextFragment. The pages never call the activity directly. They
 * send an "edit" broadcast to this package, and the inner Receiver turns it into addImage or
 * addText on the canvas. An optional "imgUrl" extra is loaded as the first image, and the save
 * button writes the canvas out through FileUtils after a storage permission check.
 */
package com.king.android.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.king.android.databinding.ActivityEditBinding;
import com.king.android.tools.FileUtils;
import com.king.base.activity.BaseActivity;

import java.util.List;

public class EditActivity extends BaseActivity<ActivityEditBinding> {
    /**
     * Registered in init and unregistered in onDestroy; unregisterReceiver needs this same
     * instance.
     */
    private Receiver receiver;

    @Override
    public void init() {
        String imgUrl = getIntentData().getString("imgUrl");
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The array order fixes the page positions, and the listeners below map each page to the
        // tab at the same index. Only the first three fragments get a "name" argument, which
        // EditFragment uses to pick its asset; EditTextFragment reads none.
        final Fragment[] mFragments = {new EditFragment(), new EditFragment(), new EditFragment(), new EditTextFragment()};
        Bundle bundle = new Bundle();
        bundle.putString("name", "形象");
        mFragments[0].setArguments(bundle);
        Bundle bundle1 = new Bundle();
        bundle1.putString("name", "表情");
        mFragments[1].setArguments(bundle1);
        Bundle bundle2 = new Bundle();
        bundle2.putString("name", "道具");
        mFragments[2].setArguments(bundle2);
        binding.vp.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return mFragments[position];
            }

            @Override
            public int getItemCount() {
                return mFragments.length;
            }
        });
        // Pages and tabs are kept in step both ways: a swipe selects the tab at the same index,
        // and a tab tap moves the pager.
        binding.vp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position));
            }
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        receiver = new Receiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("edit");
        // Not exported, so only broadcasts from this app are delivered; the fragments also address
        // their intents to this package with setPackage.
        ContextCompat.registerReceiver(this, receiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        binding.saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissions = new String[]{Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE};
                // Without both storage permissions the click only requests them and returns, so
                // saving happens on a later tap.
                if (!XXPermissions.isGranted(thisAtv, permissions)) {
                    XXPermissions.with(thisAtv).permission(permissions).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean allGranted) {
                        }
                    });
                    return;
                }
                // freeze is called on the canvas before saveImageByView captures it, and the
                // returned path is shown in the toast as is.
                binding.contentLayout.freeze();
                String path = FileUtils.saveImageByView(binding.contentLayout);
                Toast.makeText(thisAtv, "保存图片路径: " + path, Toast.LENGTH_SHORT).show();
            }
        });
        if (!TextUtils.isEmpty(imgUrl)){
            binding.contentLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Glide is asked for a Bitmap, so this uses addImage(Bitmap), not the String
                    // overload the Receiver calls.
                    Glide.with(thisAtv)
                            .asBitmap()
                            .load(imgUrl)
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    binding.contentLayout.addImage(resource);
                                }
                            });
                }
            },100);
        }


    }


    /**
     * Dispatches on the "type" extra. Type 1 adds the image at "imgUrl" (sent by EditFragment).
     * Type 2 adds "text" in "color" (sent by EditTextFragment), with red if no color is given. A
     * missing type reads as 0, and any value other than 1 or 2 is ignored.
     */
    public class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("edit".equals(intent.getAction())) {
                int type = intent.getIntExtra("type", 0);
                if (type == 1) {
                    String imgUrl = intent.getStringExtra("imgUrl");
                    binding.contentLayout.addImage(imgUrl);
                }else if (type == 2) {
                    String text = intent.getStringExtra("text");
                    int color = intent.getIntExtra("color",Color.RED);
                    binding.contentLayout.addText(text,color);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in init, and runs before the superclass teardown.
        unregisterReceiver(receiver);
        super.onDestroy();
    }
}
