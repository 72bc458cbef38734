/*
 * Reacts to the two buttons of HomeActivity's gift-bag dialog, holding the dialog and the reply
 * map it was built from. Only submit reads the map.
 */
package com.iot.glb.ui.main;

import android.os.Bundle;
import android.text.TextUtils;

import com.iot.glb.bean.HomeLianjie;
import com.iot.glb.widght.ChoiceDialog;

import java.util.HashMap;

/**
 * Buttons of HomeActivity's gift-bag dialog (the GiftBag reply: "center", "submit", "quit",
 * "url"). Submit closes it and opens the gift's page ("url", the welfare QR code) in the web
 * screen; quit only closes it.
 */
class GiftBagDialogListener implements ChoiceDialog.OnDialogListener {
    final HomeActivity activity;
    final ChoiceDialog dialog;
    final HashMap<String, String> giftBag;

    GiftBagDialogListener(HomeActivity activity, ChoiceDialog dialog,
            HashMap<String, String> giftBag) {
        this.activity = activity;
        this.dialog = dialog;
        this.giftBag = giftBag;
    }

    @Override
    public void onSubmit() {
        // The dialog is closed first in every case. A missing or empty "url" leaves the tap with
        // nothing more to do.
        dialog.dismiss();
        String url = giftBag.get("url");
        if (!TextUtils.isEmpty(url)) {
            HomeLianjie link = new HomeLianjie();
            link.setTitle("福利二维码");
            link.setUrl(url);
            Bundle bundle = new Bundle();
            // The link is passed as a Serializable HomeLianjie under "home_lianjie", carrying the
            // fixed title for the web screen's bar.
            bundle.putSerializable("home_lianjie", link);
            activity.startActivity(HomeJumpActivity.class, bundle);
        }
    }

    @Override
    public void onQuit() {
        dialog.dismiss();
    }
}
