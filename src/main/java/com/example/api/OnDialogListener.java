/*
 * Supplies the consent dialog's link URLs, which default to bundled HTML assets, and receives onOk
 * once the user agrees.
 */
package com.example.api;

public abstract class OnDialogListener {

    public String getAgreementUrl(){
        return "file:///android_asset/agreement.html";
    }

    public String getPrivacyUrl(){
        return "file:///android_asset/privacy.html";
    }

    public abstract void onOk();
}
