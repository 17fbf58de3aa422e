/*
 * Collects feedback text, shows a live character count out of 500, and on send checks for at least
 * five characters. A passing send shows a loading dialog for 800 ms, then a thank-you toast, and
 * closes; the text is not passed anywhere in this class.
 */
package com.king.android.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.king.android.R;
import com.king.android.databinding.ActivityFeedbackBinding;
import com.king.base.activity.BaseActivity;
import com.king.base.dialog.LoadingDialog;
import com.king.base.utils.StatusUtils;

public class FeedBackActivity extends BaseActivity<ActivityFeedbackBinding> {

    @Override
    public void init() {
        StatusUtils.setStatusBarView(thisAtv,binding.statusBar, R.color.white);
        binding.backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the whole field's length rather than count; for example, 12 characters show
                // "12/500".
                binding.numberTv.setText(binding.editText.getText().length()+"/500");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.sendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fewer than 5 characters, such as 4, stops here with a toast; exactly 5 passes.
                if (binding.editText.getText().length() < 5) {
                    Toast.makeText(thisAtv, "请输入5个或以上的文字表达", Toast.LENGTH_SHORT).show();
                    return;
                }
                final LoadingDialog dialog = new LoadingDialog(thisAtv);
                dialog.show();
                // Posted on the tapped button, so the dismiss, toast and finish all run together
                // on the main thread 800 ms later.
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        Toast.makeText(thisAtv, "您的宝贵意见已收到，有新的回复会第一时间通知您!", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }, 800);
            }
        });

    }
}
