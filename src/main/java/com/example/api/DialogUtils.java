/*
 * Shows the first-run consent dialog and a download dialog that cannot be cancelled, and opens the
 * agreement and privacy pages in WebActivity. The listener passed to showDialog or showDialog2 is
 * kept in a static field, and toAgreement and toPrivacy read their URLs from it, so one of those
 * two must be called before either link is used. Consent is remembered through the "isFirst" flag
 * in ConfigUtils. showDialog2 reads this flag before showing anything and sets it only when the
 * user agrees with the checkbox ticked.
 */
package com.example.api;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

public class DialogUtils {

    /**
     * Shared by every dialog and link; each showDialog or showDialog2 call replaces it.
     */
    private static OnDialogListener listener;

    /**
     * Stores the listener for the link methods and returns false without showing a dialog.
     */
    public static boolean showDialog(Activity activity, OnDialogListener listener){
        DialogUtils.listener = listener;
        return false;
    }

    /**
     * Returns false when consent was already saved, meaning the caller can go on. Returns true
     * when the activity is finishing (nothing is shown) or when the dialog is shown; in the second
     * case listener.onOk signals consent later.
     */
    public static boolean showDialog2(Activity activity, OnDialogListener listener){
        DialogUtils.listener = listener;
        if (ConfigUtils.getBoolean(activity, "isFirst"))
            return false;
        if (activity.isFinishing())
            return true;

        // show() runs before setContentView so that the custom layout replaces the dialog's window
        // content. The findViewById calls below depend on that layout being in place.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.sdk_dialog).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.sdk_dialog_first);
        TextView textTv = dialog.findViewById(R.id.text_tv);
        TextView tipsTv = dialog.findViewById(R.id.tips_tv);

        // A one-element array lets the click listener flip the tick state, because a captured
        // local variable must stay effectively final.
        final boolean[] selected = {false};
        dialog.findViewById(R.id.select_v).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selected[0] = !selected[0];
                if (selected[0])
                    view.setBackgroundResource(R.drawable.sdk_shape_select);
                else
                    view.setBackgroundResource(R.drawable.sdk_shape_unselect);
            }
        });

        SpannableString spannableString = new SpannableString("使用此应用过程中需要使用网络权限、位置权限等相应权限，我们会严格保密你个人信息并不会向第三方共享你的信息。要了解协议和隐私的更多内容，请阅读用户协议和隐私条款");
        // Span offsets are character indices into the literal above, with the end exclusive, so
        // editing the text means recounting them. Each link gets a ClickableSpan and a colour span
        // over the same range.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                toAgreement(view.getContext());
            }
        }, 70, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.tips)), 70, 74, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                toPrivacy(view.getContext());
            }
        }, 75, 79, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.tips)), 75, 79, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        textTv.setMovementMethod(LinkMovementMethod.getInstance());
        textTv.setText(spannableString);

        SpannableString spannableString1 = new SpannableString("我已阅读并同意《用户协议》和《隐私政策》");
        // In this 20-character sentence, offsets 7 to 13 cover 《用户协议》 including both brackets, and
        // offsets 14 to 20 cover 《隐私政策》.
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                toAgreement(view.getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Links in this sentence are drawn without the default underline; only the colour
                // span marks them.
                ds.setUnderlineText(false);
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                toPrivacy(view.getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#4E92E3")), 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(Color.parseColor("#4E92E3")), 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tipsTv.setText(spannableString1);
        tipsTv.setMovementMethod(LinkMovementMethod.getInstance());

        // Declining closes the dialog and finishes the host activity without saving anything, so
        // the dialog appears again on the next call.
        dialog.findViewById(R.id.no_agree_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                activity.finish();
            }
        });
        // If the checkbox is not ticked, only a toast appears. If it is ticked, the flag is stored
        // before onOk, so later showDialog2 calls return false at once.
        dialog.findViewById(R.id.agree_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selected[0]) {
                    ConfigUtils.put(activity, "isFirst", true);
                    dialog.dismiss();
                    listener.onOk();
                } else {
                    Toast.makeText(view.getContext(), "请阅读并勾选同意用户协议和隐私政策", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return true;
    }

    /**
     * The caller owns the returned dialog and must dismiss it, because back or an outside tap
     * cannot cancel it.
     */
    public static AlertDialog showDialogDownload(Activity activity) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.sdk_dialog).create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.sdk_dialog_download);
        return dialog;
    }

    /**
     * Opens WebActivity with the listener's privacy URL, by default the bundled privacy.html
     * asset, passed in the extras "url" and "title".
     */
    public static void toPrivacy(Context context) {
        //跳转到新页面显示隐私协议
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", listener.getPrivacyUrl());
        intent.putExtra("title", "隐私政策");
        context.startActivity(intent);
    }

    /**
     * Same as toPrivacy, but with the listener's agreement URL, by default the bundled
     * agreement.html asset.
     */
    public static void toAgreement(Context context) {
        //跳转到新页面显示用户协议
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", listener.getAgreementUrl());
        intent.putExtra("title", "用户协议");
        context.startActivity(intent);
    }
}
