/*
 * Fills one row per LoanList record with its purpose, its creation time, an image and a contact
 * line. The base class supplies items, bitmapUtils and the click listener handed to the
 * constructor. bindView reads the loan at the position and fills the contact line with the WeChat
 * number, the phone number or nothing. The contact area carries the loan as its tag and uses that
 * one listener, which is how a click finds its way back to the record.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.LoanList;
import com.iot.glb.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class MyCreditAdapter extends CommonBaseAdapter<LoanList> {
    public MyCreditAdapter(List<LoanList> items, Context context, int layoutResourceId, BitmapUtils bitmapUtils, View.OnClickListener clickListener) {
        super(items, context, layoutResourceId, bitmapUtils, clickListener);
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        ImageView item_credit_image = ViewHolder.findView(convertView, R.id.item_credit_image);
        TextView item_credit_name = ViewHolder.findView(convertView, R.id.item_credit_name);
        TextView item_credit_time = ViewHolder.findView(convertView, R.id.item_credit_time);
        TextView item_phone = ViewHolder.findView(convertView, R.id.item_phone);
        TextView item_no = ViewHolder.findView(convertView, R.id.item_no);
        LinearLayout item_detaillinear = ViewHolder.findView(convertView, R.id.item_detaillinear);
        LinearLayout item_phonelinear = ViewHolder.findView(convertView, R.id.item_phonelinear);

        LoanList loan = items.get(position);
        item_credit_name.setText(loan.getLoanpurpose());
        item_credit_time.setText(loan.getCreatetime());

        // A WeChat number takes precedence. The creditor phone is used only when the WeChat number
        // is null or empty. When both are empty, the label, its icon and the number are cleared.
        if (!TextUtils.isEmpty(loan.getWeixinno())){
            // Each branch sets the text, the left icon and the number together, so a reused row
            // never pairs one contact kind with another kind's icon.
            item_phone.setText("微信在线客服");
            item_phone.setCompoundDrawablesWithIntrinsicBounds(R.drawable.myloan_btn_weixin_nor, 0, 0, 0);
            item_no.setText(loan.getWeixinno());
        }else if (!TextUtils.isEmpty(loan.getCreditorphone())){
            item_phone.setText("客服电话咨询");
            item_phone.setCompoundDrawablesWithIntrinsicBounds(R.drawable.myloan_btn_phone_nor, 0, 0, 0);
            item_no.setText(loan.getCreditorphone());
        }else{
            item_phone.setText("");
            // Passing zero for all four sides removes any compound drawable left over from an
            // earlier binding.
            item_phone.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            item_no.setText("");
        }

        // Tagging the contact area with this loan lets the single shared listener tell which row
        // was tapped through getTag.
        item_phonelinear.setTag(loan);
        item_phonelinear.setOnClickListener(clickListener);
        bitmapUtils.display(item_credit_image, loan.getImagepath());
    }
}
