/*
 * Drives the settings and account screen by wiring click handlers for feedback, a simulated update
 * check, the agreement pages and the account actions, and by mirroring two boolean preferences
 * kept in the default MMKV instance. The login-dependent views are redrawn by initLoginStatus,
 * which runs at the end of init and again as the completion callback of the login, logout and
 * account-deletion dialogs from DialogUtils. showDialog is a static helper that builds a
 * confirm/cancel AlertDialog and does not touch the fragment's views.
 */
package com.king.android.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.example.api.User;
import com.example.api.UserUtils;
import com.king.android.DialogUtils;
import com.king.android.databinding.FragmentMyBinding;
import com.king.base.activity.BaseActivity;
import com.king.base.dialog.LoadingDialog;
import com.king.base.fragment.BaseFragment;
import com.king.base.utils.VersionUtils;
import com.tencent.mmkv.MMKV;

public class MyFragment extends BaseFragment<FragmentMyBinding> {

    @Override
    public void init() {
        binding.opinionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launch(FeedBackActivity.class).start();
            }
        });
        binding.appUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The update check makes no request. It shows a loading dialog for 1000 ms via
                // postDelayed on the tapped view, then dismisses it and always shows the same
                // toast.
                LoadingDialog dialog = new LoadingDialog(thisAtv);
                dialog.show();
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dialog.dismiss();
                        Toast.makeText(thisAtv,"已是最新版本",Toast.LENGTH_SHORT).show();
                    }
                },1000);
            }
        });
        binding.modelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the stored "model" flag: the current value (true when the key is unset)
                // is negated, the label follows the new value, and then the new value is written
                // back. On a fresh install the first tap reads true and stores false.
                boolean recommendOn = !MMKV.defaultMMKV().decodeBool("model",true);
                if(recommendOn){
                    binding.modelTv.setText("已开启");
                }else{
                    binding.modelTv.setText("已关闭");
                }
                MMKV.defaultMMKV().encode("model",recommendOn);
            }
        });
        binding.xieyiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The agreement and privacy pages are local HTML assets, passed to WebActivity
                // through its url extra.
                launch(WebActivity.class).add("title","用户协议").add("url","file:///android_asset/yonghuxieyi.html").start();
            }
        });

        binding.yinsiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                launch(WebActivity.class).add("title","隐私政策").add("url","file:///android_asset/yinsi.html").start();
            }
        });

        binding.outLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once the dialog completes, initLoginStatus re-reads the user, so the account
                // rows and the login label match the new state.
                DialogUtils.outLogin(thisAtv, new Runnable() {
                    @Override
                    public void run() {
                        initLoginStatus();
                    }
                });
            }
        });
        binding.delLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.clearAccount(thisAtv, new Runnable() {
                    @Override
                    public void run() {
                        initLoginStatus();
                    }
                });
            }
        });
        // The initial label uses the same default of true as the toggle handler, so an unset key
        // shows as enabled.
        if(MMKV.defaultMMKV().decodeBool("model",true)){
            binding.modelTv.setText("已开启");
        }else{
            binding.modelTv.setText("已关闭");
        }
        int version = VersionUtils.getVersionCode(thisAtv);
        // Shows the integer version code with a v prefix; for example, code 12 displays as v12.
        binding.versionTv.setText("v"+version);
        initLoginStatus();

        // The "gexinghua" key also defaults to true. setChecked runs before the listener is
        // attached, so restoring the saved state does not trigger a write.
        boolean personalized = MMKV.defaultMMKV().decodeBool("gexinghua",true);
        binding.viewSwitch.setChecked(personalized);
        binding.viewSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                MMKV.defaultMMKV().encode("gexinghua",isChecked);
            }
        });
    }

    /**
     * A user id of 0 counts as logged out: the account rows are hidden and the label becomes a
     * login entry. Otherwise the rows are shown, the label shows the nickname, and its listener is
     * cleared so a tap no longer opens the login dialog.
     */
    private void initLoginStatus(){
        if(UserUtils.getUser(thisAtv).getId()==0){
            binding.delLayout.setVisibility(View.GONE);
            binding.outLayout.setVisibility(View.GONE);
            binding.loginTv.setText("登录/注册");
            binding.loginTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // thisAtv is cast to BaseActivity, so if the host activity is not a
                    // BaseActivity this cast throws ClassCastException.
                    DialogUtils.showLogin((BaseActivity) thisAtv, new Runnable() {
                        @Override
                        public void run() {
                            initLoginStatus();
                        }
                    });
                }
            });
        }else{
            User user = UserUtils.getUser(thisAtv);
            binding.delLayout.setVisibility(View.VISIBLE);
            binding.outLayout.setVisibility(View.VISIBLE);
            binding.loginTv.setText(user.getNickname());
            binding.loginTv.setOnClickListener(null);
        }
    }

    /**
     * The positive button runs runnable only when it is non-null. The negative button has no
     * listener, so it only dismisses the dialog.
     */
    public static void showDialog(Context context, String title, String message, Runnable runnable){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 在这里处理确定按钮的点击事件
                if(runnable!=null){
                    runnable.run();
                }
            }
        });

        builder.setNegativeButton("取消", null);

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

}
