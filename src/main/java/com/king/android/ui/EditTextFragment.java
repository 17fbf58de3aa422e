/*
 * Lets the user type text and pick one of ten color swatches, then sends the text and color to
 * EditActivity as an "edit" broadcast with type 2. The fragment is itself the swatches' click
 * listener, and color holds the color of the last swatch picked.
 */
package com.king.android.ui;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.king.android.databinding.FragmentEditTextBinding;
import com.king.base.fragment.BaseFragment;
import com.king.base.views.ColorTextView;

public class EditTextFragment extends BaseFragment<FragmentEditTextBinding> implements View.OnClickListener {
    /**
     * Starts as red until init's performClick on view1 replaces it with that swatch's color.
     */
    int color = Color.RED;

    @Override
    public void init() {
        binding.btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent exactly as typed, with no length check.
                String text = binding.editInput.getText().toString();
                Intent intent = new Intent();
                intent.setAction("edit");
                intent.setPackage(getActivity().getPackageName());
                intent.putExtra("type", 2);
                intent.putExtra("text", text);
                intent.putExtra("color",color);
                getActivity().sendBroadcast(intent);
            }
        });
        binding.view1.setOnClickListener(this);
        binding.view2.setOnClickListener(this);
        binding.view3.setOnClickListener(this);
        binding.view4.setOnClickListener(this);
        binding.view5.setOnClickListener(this);
        binding.view6.setOnClickListener(this);
        binding.view7.setOnClickListener(this);
        binding.view8.setOnClickListener(this);
        binding.view9.setOnClickListener(this);
        binding.view10.setOnClickListener(this);
        // Simulates a tap on the first swatch, so both color and the input's text color start from
        // it.
        binding.view1.performClick();

    }

    @Override
    public void onClick(View v) {
        // Only ColorTextView clicks change the color; any other view is ignored.
        if (v instanceof ColorTextView) {
            color = ((ColorTextView) v).getColor();
            binding.editInput.setTextColor(color);
        }
    }
}
