/*
 * Bridge object that page scripts call to open a credit card application. goCreditCardOnAndroid
 * posts its work to handler; that work stores url, name and id in the fields and sends a request.
 * The reply comes back to the same handler, which builds a CreditCard from those fields and starts
 * CreditCardJumpActivity. The fields are the only link between call and reply, so a reply uses
 * whatever the latest call stored.
 */
package com.iot.glb.ui.creditcard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.iot.glb.bean.BaseResult;
import com.iot.glb.bean.CreditCard;
import com.iot.glb.net.HttpRequestUtils;

import java.util.HashMap;

//click跳转申请信用卡
public class JSGoCreditCard {
    String id;
    String url;
    String name;
    private Handler handler;
    private Context context;
    public final int listMsgWhat = 1;//定义一个信息标识
    public final int errorMsgWhat = 2;//定义访问失败的标识

    public JSGoCreditCard() {
    }

    public JSGoCreditCard(Context context) {
        this.context = context;
        // Handler() binds to the Looper of the constructing thread; CreditGuideActivity builds
        // this object in setUpDatas on the main thread, so the Toast and startActivity run there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case listMsgWhat:
                        switch (msg.arg1) {
                            case 1:
                                BaseResult<HashMap<String, String>> data = (BaseResult<HashMap<String, String>>) msg.obj;
                                // Only response code 0000 opens the page; any other code, or a
                                // null reply, is dropped without a message.
                                if (data != null && data.getResponseCode() != null && data.getResponseCode().equals("0000")) {
                                    Bundle bundle = new Bundle();
                                    CreditCard card = new CreditCard();
                                    card.setUrl(url);
                                    card.setName(name);
                                    card.setId(id);
                                    bundle.putSerializable("creditcard", card);
                                    HashMap<String, String> map = (HashMap<String, String>) data.getResult();
                                    // The id from the reply becomes the card's remark; without
                                    // that key the remark stays unset.
                                    if (map.containsKey("id"))
                                        card.setRemark(map.get("id"));
                                    // The context must be an Activity, since it is cast to one to
                                    // start the page.
                                    Intent intent = new Intent(context, CreditCardJumpActivity.class);
                                    intent.putExtras(bundle);
                                    ((Activity) context).startActivity(intent);
                                }
                                break;
                            default:
                                break;
                        }
                        break;
                    case errorMsgWhat:
                        Toast.makeText(context, "加载失败", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @JavascriptInterface
    public void goCreditCardOnAndroid(final String url, final String name, final String id) {
        // JavaScript calls arrive off the main thread, so the work is posted to handler; an empty
        // url is ignored and leaves the earlier fields unchanged.
        handler.post(new Runnable() {
            public void run() {
                if (!TextUtils.isEmpty(url)) {
                    JSGoCreditCard.this.id = id;
                    JSGoCreditCard.this.url = url;
                    JSGoCreditCard.this.name = name;
                    // The reply (arg1 1) carries the record id and opens the card's page.
                    HttpRequestUtils.loadJumpCreditCarddData(id, "", context, handler, "JSGoCreditCard", 1);
                }
            }
        });
    }
}
