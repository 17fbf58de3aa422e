/*
 * Builds the home screen from bundled asset JSON. It parses home.json on the main thread to fill
 * the hot-keyword row, the hot-emoji grid and the star-emoji grid. It then reads three more asset
 * files on a background thread and posts the merged records back to the UI thread to fill the
 * recommended grid. Each generated tile opens SearchActivity or DetailsActivity with the tapped
 * item's data as extras, and each section header opens FaceActivity with a title extra. Every tile
 * is appended with addView and nothing is removed first, so calling init again on the same binding
 * would add a second copy of each tile.
 */
package com.king.android.ui;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.king.android.R;
import com.king.android.databinding.FragmentHomeBinding;
import com.king.android.model.Face;
import com.king.android.model.HomeResult;
import com.king.android.model.ImageBean;
import com.king.base.fragment.BaseFragment;
import com.king.base.utils.FileUtil;
import com.king.base.utils.RandomUtils;
import com.king.base.views.ColorLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {

    /**
     * The first three sections are filled before init returns, because home.json is read
     * synchronously; the recommended section fills later, once the background thread finishes.
     */
    @Override
    public void init() {

        String json = FileUtil.getAssetsText(thisAtv, "json/home.json");
        HomeResult homeResult = new Gson().fromJson(json, HomeResult.class);
        HomeResult.Data data = homeResult.getData();
        // The keyword count is re-read from the list on each iteration; an empty list adds no
        // chips.
        for (int i = 0; i < data.getKeywords().size(); i++) {
            final String key = data.getKeywords().get(i);
            // Inflating with a null parent ignores the XML root's layout attributes, and addView
            // then gives the chip its container's default layout params.
            View v = LayoutInflater.from(thisAtv).inflate(R.layout.item_hot_search, null, false);
            ColorLinearLayout colorLayout = v.findViewById(R.id.layout);
            ImageView icon = v.findViewById(R.id.icon_iv);
            TextView text = v.findViewById(R.id.text_tv);
            // Only the first and last chips get the highlighted style of white icon and text on
            // the red background. With 5 keywords, indices 0 and 4 are highlighted; with a single
            // keyword, index 0 matches both tests and is styled once.
            if(i==0||i==data.getKeywords().size()-1){
                icon.setImageResource(R.mipmap.home_fav_white);
                text.setTextColor(Color.WHITE);
                colorLayout.setColor(Color.parseColor("#FE5959"));
            }
            text.setText(key);
            binding.hotSearchLayout.addView(v);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // key is a per-iteration final local, so each chip's listener searches its own
                    // keyword rather than the last one in the loop.
                    launch(SearchActivity.class).add("keyword",key).start();
                }
            });
        }


        for (ImageBean emoj : data.getHotEmojs()) {
            View v = LayoutInflater.from(thisAtv).inflate(R.layout.item_home_item, null, false);
            ImageView image = v.findViewById(R.id.img_iv);
            Glide.with(thisAtv).load(emoj.getImageUrl()).into(image);
            TextView text = v.findViewById(R.id.text_tv);
            // The count label is a random number from RandomUtils.getInt(1, 99) with the 万 suffix,
            // not a field of the bean, so it differs on every init.
            text.setText(RandomUtils.getInt(1, 99) + "万");
            binding.hotTable.addView(v);
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launch(DetailsActivity.class).add("name",emoj.getName()).add("imgUrl",emoj.getImageUrl()).start();
                }
            });
        }

        for (ImageBean bean : data.getStarEmojs()) {
            View v = LayoutInflater.from(thisAtv).inflate(R.layout.item_home_item, null, false);
            // Star tiles hide the hot_layout badge, so unlike the hot grid they show only the
            // image.
            v.findViewById(R.id.hot_layout).setVisibility(View.GONE);
            ImageView image = v.findViewById(R.id.img_iv);
            Glide.with(thisAtv).load(bean.getImageUrl()).into(image);
            binding.djhTable.addView(v);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    launch(DetailsActivity.class).add("name",bean.getName()).add("imgUrl",bean.getImageUrl()).start();
                }
            });
        }

        // The three extra files are read and parsed off the main thread, and their records are
        // concatenated in file order, so the grid shows all of the first file's records, then the
        // second's, then the third's.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String json = FileUtil.getAssetsText(thisAtv, "json/home_jingxuna1.json");
                Face face = new Gson().fromJson(json, Face.class);
                List<ImageBean> list = new ArrayList<>();
                list.addAll(face.getData().getRecords());
                String json2 = FileUtil.getAssetsText(thisAtv, "json/home_jingxuna2.json");
                Face face2 = new Gson().fromJson(json2, Face.class);
                list.addAll(face2.getData().getRecords());
                String json3 = FileUtil.getAssetsText(thisAtv, "json/home_jingxuan3.json");
                Face face3 = new Gson().fromJson(json3, Face.class);
                list.addAll(face3.getData().getRecords());

                // post runs the block on the UI thread, where adding views to tuijianTable has to
                // happen.
                binding.tuijianTable.post(new Runnable() {
                    @Override
                    public void run() {
                        for (ImageBean bean : list) {
                            View v = LayoutInflater.from(thisAtv).inflate(R.layout.item_home_item, null, false);
                            v.findViewById(R.id.hot_layout).setVisibility(View.GONE);
                            ImageView image = v.findViewById(R.id.img_iv);
                            Glide.with(thisAtv).load(bean.getImageUrl()).into(image);
                            binding.tuijianTable.addView(v);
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


        // The three section headers all open FaceActivity and differ only in the title extra.
        binding.hotLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launch(FaceActivity.class).add("title","热门表情").start();
            }
        });
        binding.djhLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launch(FaceActivity.class).add("title","大集合").start();
            }
        });
        binding.jingxuanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launch(FaceActivity.class).add("title","精选表情").start();
            }
        });

        binding.searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The top search bar starts SearchActivity without a keyword extra.
                launch(SearchActivity.class).start();
            }
        });
    }

}
