/*
 * Builds the account dialogs: a login sheet anchored to the bottom of the screen, a register sheet
 * made from the same layout, and confirmation alerts for signing out and closing the account. The
 * login and register sheets share one pattern. A one-element boolean array tracks the agreement
 * checkbox, the submit button refuses to call the server until it is ticked, and the server call
 * reports back through an OnCallback whose success path dismisses the sheet. Callers pass a
 * Runnable that runs only after a successful login, a confirmed sign-out or a successful account
 * closure, so the caller chooses the next screen.
 */
package com.king.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.api.ApiUtils;
import com.example.api.OnCallback;
import com.example.api.UserUtils;
import com.king.base.activity.BaseActivity;

import java.util.Random;

import org.json.JSONObject;

public class DialogUtils {

    /**
     * Shows the login sheet over the given activity. The activity is finished if the user closes
     * the sheet, and runnable runs after the server accepts the credentials.
     */
    public static void showLogin(BaseActivity context, Runnable runnable) {
        Dialog bottomDialog = new Dialog(context,R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login, null);
        bottomDialog.setContentView(view);
        // Not cancelable, so back presses and outside taps can't dismiss it. The close icon is the
        // only way out without logging in, and it finishes the activity as well.
        bottomDialog.setCancelable(false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // Stretches the inflated root to the full screen width so the sheet spans edge to edge.
        // Inflating with a null parent leaves the view without layout params, so this must come
        // after setContentView, which supplies them.
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        EditText editPhone = view.findViewById(R.id.edit_phone);
        EditText editPsw = view.findViewById(R.id.edit_password);
        View selectView = view.findViewById(R.id.select_v);

        // A one-element array lets the anonymous listeners flip the agreement flag, since a
        // captured local boolean must stay final. It starts unticked each time the sheet is shown.
        final boolean[] select = {false};
        view.findViewById(R.id.register_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the register sheet on top of this one; the login sheet stays shown
                // underneath.
                DialogUtils.showRegister(context);
            }
        });

        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                bottomDialog.dismiss();
                // Also finishes the host activity, because this non-cancelable sheet has no other
                // exit.
                context.finish();
            }
        });

        view.findViewById(R.id.tongyi_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles agreement; the checkmark view is visible only while the flag is true.
                select[0] = !select[0];
                if (select[0]) {
                    selectView.setVisibility(View.VISIBLE);
                } else {
                    selectView.setVisibility(View.GONE);
                }
            }
        });


        view.findViewById(R.id.btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks submission until the agreement is ticked, with a toast asking the user to
                // read and accept the privacy policy and service agreement.
                if(!select[0]){
                    Toast.makeText(context, "请阅读并同意隐私政策和服务协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                // No check is made here; empty fields are passed to ApiUtils.login as they are.
                String phone = editPhone.getText().toString();
                String password = editPsw.getText().toString();

                ApiUtils.login(context, phone, password, new OnCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        // On success the sheet closes before runnable runs. On error it stays open
                        // with the message toasted, so the user can retry.
                        bottomDialog.dismiss();
                        if(runnable!=null){
                            runnable.run();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        view.findViewById(R.id.yinsi_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐私政策
                com.example.api.DialogUtils.toPrivacy(v.getContext());
            }
        });
        view.findViewById(R.id.fuwu_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //服务协议
                com.example.api.DialogUtils.toAgreement(v.getContext());
            }
        });
    }

    /**
     * Shows the registration sheet, reusing the login layout with changed labels. Unlike the login
     * sheet it stays cancelable, and closing it only dismisses the sheet.
     */
    public static void showRegister(BaseActivity context) {
        Dialog bottomDialog = new Dialog(context, R.style.BottomDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login, null);
        bottomDialog.setContentView(view);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = context.getResources().getDisplayMetrics().widthPixels;
        view.setLayoutParams(layoutParams);
        bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
        bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialog_Animation);
        bottomDialog.show();

        EditText editPhone = view.findViewById(R.id.edit_phone);
        EditText editPsw = view.findViewById(R.id.edit_password);
        TextView titleTv = view.findViewById(R.id.title_tv);
        View selectView = view.findViewById(R.id.select_v);
        TextView btn = view.findViewById(R.id.btn);

        final boolean[] select = {false};


        // Relabels the title and button for registering, and hides the register link so the sheet
        // can't open another copy of itself.
        titleTv.setText("注册账号");
        btn.setText("注册");
        view.findViewById(R.id.register_tv).setVisibility(View.GONE);

        view.findViewById(R.id.close_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomDialog.dismiss();
            }
        });

        view.findViewById(R.id.tongyi_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select[0] = !select[0];
                if (select[0]) {
                    selectView.setVisibility(View.VISIBLE);
                } else {
                    selectView.setVisibility(View.GONE);
                }
            }
        });


        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!select[0]){
                    Toast.makeText(context, "请阅读并同意隐私政策和服务协议", Toast.LENGTH_SHORT).show();
                    return;
                }
                String phone = editPhone.getText().toString();
                String password = editPsw.getText().toString();

                // The nickname is a fixed prefix followed by a random number from 0 to 9998. For
                // example, nextInt returning 42 gives the prefix plus "42", so two users may end
                // up with the same name.
                ApiUtils.register(context, phone, password, "用户" + new Random().nextInt(9999), new OnCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        // Registering does not log the user in. The sheet closes with a toast
                        // asking the user to log in, which leaves any login sheet beneath for that
                        // step.
                        bottomDialog.dismiss();
                        Toast.makeText(context, "注册成功，请登录",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });

        view.findViewById(R.id.yinsi_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐私政策
                com.example.api.DialogUtils.toPrivacy(v.getContext());
            }
        });
        view.findViewById(R.id.fuwu_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //服务协议
                com.example.api.DialogUtils.toAgreement(v.getContext());
            }
        });
    }

    /**
     * Asks for confirmation, then clears the local login through UserUtils.outLogin and runs
     * runnable. The cancel button has a null listener, so it just closes the alert.
     */
    public static void outLogin(Context context,Runnable runnable){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("退出登录");
        builder.setMessage("确定退出账号？");
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                UserUtils.outLogin(context);
                if(runnable!=null){
                    runnable.run();
                }
            }
        });
        builder.setNegativeButton("取消",null);
        builder.show();
    }

    /**
     * Asks for confirmation before closing the account through ApiUtils.logOut. runnable runs only
     * when the server reports success; failures are toasted, and no local login state is changed
     * here.
     */
    public static void clearAccount(Context context,Runnable runnable){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("注销账号");
        builder.setMessage("注销账号将会删除所有个人信息，确定注销账号？");
        builder.setPositiveButton("注销", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ApiUtils.logOut(context, new OnCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject object) {
                        if(runnable!=null){
                            runnable.run();
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        builder.setNegativeButton("取消",null);
        builder.show();
    }
}
