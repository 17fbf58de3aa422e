/*
 * Sample fragment that fills the binding's RecyclerView with a BaseKAdapter of three Result items
 * plus head, empty and footer holders. It relies on BaseFragment calling init only after the
 * binding exists, so binding.rv is ready here.
 */
package com.king.base.test;

import com.king.base.adapter.BaseKAdapter;
import com.king.base.adapter.KViewHolder;
import com.king.base.databinding.FragmentTestBinding;
import com.king.base.databinding.ItemTestBinding;
import com.king.base.databinding.ItemTestEmptyBinding;
import com.king.base.databinding.ItemTestFooterBinding;
import com.king.base.databinding.ItemTestHeadBinding;
import com.king.base.fragment.BaseFragment;
import com.king.base.model.Result;

public class TestFragment extends BaseFragment<FragmentTestBinding> {
    private BaseKAdapter<Result, ItemTestBinding> adapter;

    @Override
    public void init() {
        // Each row's binding receives its Result through setData.
        adapter = new BaseKAdapter<Result, ItemTestBinding>() {
            @Override
            public void onItemBindData(ItemTestBinding itemTestBinding, Result data, int position) {
                itemTestBinding.setData(data);
            }
        };
        // Head, empty and footer holders each fill only their own binding: a title, the empty text
        // view's text, and a footer text.
        adapter.setHeadViewHolder(new KViewHolder<ItemTestHeadBinding>() {
            @Override
            public void onViewBindData(ItemTestHeadBinding binding) {
                binding.setHeadTitle("列表头部");
            }
        });
        adapter.setEmptyViewHolder(new KViewHolder<ItemTestEmptyBinding>() {
            @Override
            public void onViewBindData(ItemTestEmptyBinding binding) {
                binding.emptyText.setText("没有数据");
            }
        });
        adapter.setFooterViewHolder(new KViewHolder<ItemTestFooterBinding>() {
            @Override
            public void onViewBindData(ItemTestFooterBinding binding) {
                binding.setFooterText("我是有底线的");
            }
        });
        // Three results with different messages and codes are added before the adapter is attached
        // to the list.
        Result<String> stringResult = new Result<>();
        stringResult.setMessage("Dog");
        stringResult.setCode(200);
        Result<String> stringResult1 = new Result<>();
        stringResult1.setMessage("Cat");
        stringResult1.setCode(100);
        Result<String> stringResult2 = new Result<>();
        stringResult2.setMessage("Super man");
        stringResult2.setCode(50);
        adapter.add(stringResult);
        adapter.add(stringResult1);
        adapter.add(stringResult2);
        binding.rv.setAdapter(adapter);
    }
}
