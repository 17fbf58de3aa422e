/*
 * Runs a search screen whose results do not depend on the query text: each search draws a random
 * sample from the bundled all_face.json and renders it as tiles with random counts. initHot writes
 * the hint for the query and refills the suggestion row with two random keywords from home.json.
 * Tapping one of those keywords repeats the initHot-then-search sequence. A keyword passed in the
 * intent starts that sequence at once, while the search button and the suggestion chips first show
 * a one-second loading dialog.
 */
package com.king.android.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.android.R;
import com.king.android.databinding.ActivitySearchBinding;
import com.king.android.model.HomeResult;
import com.king.android.model.ImageBean;
import com.king.base.activity.BaseActivity;
import com.king.base.dialog.LoadingDialog;
import com.king.base.utils.FileUtil;
import com.king.base.utils.RandomUtils;
import com.king.base.views.ColorLinearLayout;

import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding> {

    @Override
    public void init() {

        String keyword = getIntentData().getString("keyword");
        // An empty keyword extra leaves the results and suggestions empty until the user searches.
        if(keyword.length()>0){
            initHot(keyword);
             search();
        }

        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input is ignored. Non-empty text feeds only the hint and does not change
                // which results appear.
                String keyword = binding.editInput.getText().toString();
                if(keyword.length()>0){
                    LoadingDialog dialog = new LoadingDialog(thisAtv);
                    dialog.show();
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            initHot(keyword);
                            search();
                        }
                    },1000);
                }
            }
        });
    }

    private void search(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = FileUtil.getAssetsText(thisAtv, "json/all_face.json");
                List<ImageBean> list = new Gson().fromJson(json,new TypeToken<List<ImageBean>>(){}.getType());
                // The sample size is itself random, coming from RandomUtils.getInt(50,150), so the
                // result count varies between searches.
                List<ImageBean> newlist = RandomUtils.getRandom(list, RandomUtils.getInt(50,150));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Old tiles are cleared first, so a repeated search replaces the results
                        // instead of appending to them.
                        binding.listTable.removeAllViews();
                        for (ImageBean bean : newlist) {
                            View v = LayoutInflater.from(thisAtv).inflate(R.layout.item_home_item, null, false);
                            ImageView image = v.findViewById(R.id.img_iv);
                            TextView text = v.findViewById(R.id.text_tv);
                            // As on the home screen, the count label is random and unrelated to
                            // the bean.
                            text.setText(RandomUtils.getInt(1, 99) + "万");
                            Glide.with(thisAtv).load(bean.getImageUrl()).into(image);
                            binding.listTable.addView(v);
                            v.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    launch(DetailsActivity.class).add("name",bean.getName()).add("imgUrl",bean.getImageUrl()).start();
                                }
                            });
                        }
                    }
                });

            }
        }).start();
    }


    private void initHot(String key) {
        // String.format places the query inside the 【】 brackets of the hint.
        binding.keyTv.setText(String.format("没有找到更多【%s】，换个词再搜索",key));
        String json = FileUtil.getAssetsText(thisAtv, "json/home.json");
        HomeResult homeResult = new Gson().fromJson(json, HomeResult.class);
        HomeResult.Data data = homeResult.getData();
        // Two keywords are picked on every call, so the suggestion row changes with each search.
        List<String> keywords = RandomUtils.getRandom(data.getKeywords(),2);
        // drop the suggestions of the previous search
        binding.hotTable.removeAllViews();
        for (int i = 0; i < keywords.size(); i++) {
            final String hotKeyword = keywords.get(i);
            View v = LayoutInflater.from(thisAtv).inflate(R.layout.item_hot_search, null, false);
            ColorLinearLayout colorLayout = v.findViewById(R.id.layout);
            ImageView icon = v.findViewById(R.id.icon_iv);
            TextView text = v.findViewById(R.id.text_tv);

            // Every suggestion chip gets the highlighted style, whereas the home row highlights
            // only its two ends.
            icon.setImageResource(R.mipmap.home_fav_white);
            text.setTextColor(Color.WHITE);
            colorLayout.setColor(Color.parseColor("#FE5959"));

            text.setText(hotKeyword);
            binding.hotTable.addView(v);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoadingDialog dialog = new LoadingDialog(thisAtv);
                    dialog.show();
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialog.dismiss();
                            // Tapping a suggestion calls initHot again, which clears and rebuilds
                            // this same row, including the chip just tapped.
                            initHot(hotKeyword);
                           search();
                        }
                    },1000);
                }
            });
        }
    }

}
