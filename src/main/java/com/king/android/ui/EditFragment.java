/*
 * Shows a 4-column grid of images from the asset json/<name>.json, where name is the fragment
 * argument set by EditActivity. The JSON is parsed as a Face, and the records under data, then
 * props, become the list. Tapping an image sends an "edit" broadcast to this app's package with
 * type 1 and the image URL, which EditActivity's Receiver adds to its canvas.
 */
package com.king.android.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.king.android.databinding.FragmentEditBinding;
import com.king.android.databinding.ItemEditBinding;
import com.king.android.model.Face;
import com.king.android.model.ImageBean;
import com.king.base.adapter.BaseKAdapter;
import com.king.base.adapter.BaseKViewHolder;
import com.king.base.fragment.BaseFragment;
import com.king.base.interface_.OnItemClickListener;
import com.king.base.utils.FileUtil;

public class EditFragment extends BaseFragment<FragmentEditBinding> {
    private BaseKAdapter<ImageBean, ItemEditBinding> adapter;

    @Override
    public void init() {
        adapter = new BaseKAdapter<ImageBean, ItemEditBinding>() {
            @Override
            public void onItemBindData(ItemEditBinding binding, ImageBean imageBean, int position) {
                Glide.with(binding.imgIv).load(imageBean.getImageUrl()).into(binding.imgIv);
            }
        };
        adapter.setOnItemClickListener(new OnItemClickListener<ImageBean, ItemEditBinding>() {
            @Override
            public void onClick(View view, BaseKViewHolder holder, ImageBean item, ItemEditBinding binding, int position) {
                Intent intent = new Intent();
                intent.setAction("edit");
                // setPackage limits delivery to this app, which matches the not-exported receiver
                // in EditActivity.
                intent.setPackage(getActivity().getPackageName());
                intent.putExtra("type", 1);
                intent.putExtra("imgUrl", item.getImageUrl());
                getActivity().sendBroadcast(intent);
            }
        });
        binding.rv.setLayoutManager(new GridLayoutManager(thisAtv, 4));
        binding.rv.setAdapter(adapter);
        // The arguments must hold "name"; for example, a name X reads json/X.json.
        String name = getArguments().getString("name");
        String json = FileUtil.getAssetsText(thisAtv, "json/" + name + ".json");
        Face face = new Gson().fromJson(json, Face.class);
        adapter.setNewData(face.getData().getProps().getRecords());
    }

}
