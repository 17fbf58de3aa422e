/*
 * Entry screen that runs a startup gate, fetches remote configuration, then routes to the main
 * screen. If no user is stored, it asks for a login first. When the shared startup dialog is
 * shown, the rest waits for its OK; otherwise update runs at once. Both success and failure of the
 * fetch lead to toMain, and a status of 1 in the fetched data also opens the browser.
 */
package com.king.android;

import android.widget.Toast;

import com.example.api.ApiUtils;
import com.example.api.OnCallback;
import com.example.api.OnDialogListener;
import com.example.api.UserUtils;
import com.king.android.databinding.ActivitySplashBinding;
import com.king.base.activity.BaseActivity;

import org.json.JSONObject;

public class SplashActivity extends BaseActivity<ActivitySplashBinding> {

    @Override
    public void init() {
        // When showDialog returns true, init stops here and update runs only through onOk, so this
        // method never calls update twice.
        if(com.example.api.DialogUtils.showDialog(this, new OnDialogListener() {
            @Override
            public void onOk() {
                update();
            }
        })){
            return;
        }
        update();
    }
    private void update(){
        ApiUtils.getJsonInfo(this, new OnCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject object) {
                // toMain is called first, then the browser opens on top when the status is 1.
                toMain();
                if(ApiUtils.getData().getStatus() == 1){
                    ApiUtils.toBrowser(SplashActivity.this);
                }
            }

            @Override
            public void onError(String msg) {
                toMain();
                Toast.makeText(SplashActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void toMain(){
        // An id of 0 is treated as no logged-in user.
        long id = UserUtils.getUser(this).getId();
        if(id == 0){
            // The runnable runs after a successful login and finishes the splash. The login
            // sheet's close icon finishes the splash as well.
            DialogUtils.showLogin(this, new Runnable() {
                @Override
                public void run() {
                    launch(MainActivity.class).start();
                    finish();
                }
            });
        }else{
            launch(MainActivity.class).start();
            finish();
        }
    }

}
