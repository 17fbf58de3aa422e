/*
 * Fills listTable with a random selection of images from json/all_face.json, under the title from
 * the "title" extra. Each entry is inflated from item_home_item and shows its image and a random
 * number with a suffix. Tapping an entry opens DetailsActivity with that bean's name and URL. All
 * parsing and inflation run on the main thread inside init.
 */
package com.king.android.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.king.android.R;
import com.king.android.databinding.ActivityFaceBinding;
import com.king.android.model.ImageBean;
import com.king.base.activity.BaseActivity;
import com.king.base.utils.FileUtil;
import com.king.base.utils.RandomUtils;

import java.util.List;

public class FaceActivity extends BaseActivity<ActivityFaceBinding> {

    @Override
    public void init() {
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String name = getIntentData().getString("title");
        binding.titleTv.setText(name);
        String json = FileUtil.getAssetsText(thisAtv, "json/all_face.json");
        List<ImageBean> imageBeans = new Gson().fromJson(json, new TypeToken<List<ImageBean>>() {
        }.getType());
        // Both the selection and its size come from RandomUtils, with the size drawn from the
        // range 50 to 150.
        List<ImageBean> newList = RandomUtils.getRandom(imageBeans, RandomUtils.getInt(50, 150));
        for (final ImageBean bean : newList) {
            // Inflated with a null parent, so the root's layout_ attributes are dropped and
            // listTable applies its own defaults.
            View view = LayoutInflater.from(thisAtv).inflate(R.layout.item_home_item, null, false);
            ImageView imgIv = view.findViewById(R.id.img_iv);
            TextView text = view.findViewById(R.id.text_tv);
            // The displayed figure is random for each entry and does not come from the bean.
            int i = RandomUtils.getInt(1, 99);
            text.setText(i + "万");
            Glide.with(thisAtv).load(bean.getImageUrl()).into(imgIv);
            view.setTag(bean);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    launch(DetailsActivity.class).add("name",bean.getName()).add("imgUrl",bean.getImageUrl()).start();
                }
            });
            binding.listTable.addView(view);
        }

    }

}
