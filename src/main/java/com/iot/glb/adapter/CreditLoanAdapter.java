/*
 * Binds LoanList rows with image, loan purpose and creation time. A contact button takes its label
 * and icon from whichever contact field the loan fills, and a progress button is always shown.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iot.glb.R;
import com.iot.glb.bean.LoanList;
import com.iot.glb.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * The rows of MineLoanSearchActivity: a loan application with a contact button (loan_phone) and a
 * progress button (loan_detail). Both carry the row's LoanList as their tag and go to the shared
 * click listener.
 */
public class CreditLoanAdapter extends CommonBaseAdapter<LoanList> {
    public CreditLoanAdapter(List<LoanList> items, Context context, int layoutResourceId, BitmapUtils bitmapUtils,
            View.OnClickListener clickListener) {
        super(items, context, layoutResourceId, bitmapUtils, clickListener);
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        ImageView loanImage = ViewHolder.findView(convertView, R.id.item_credit_image);
        TextView nameText = ViewHolder.findView(convertView, R.id.item_credit_name);
        TextView timeText = ViewHolder.findView(convertView, R.id.item_credit_time);
        TextView phoneText = ViewHolder.findView(convertView, R.id.loan_phone);
        TextView detailText = ViewHolder.findView(convertView, R.id.loan_detail);

        LoanList loan = items.get(position);
        nameText.setText(loan.getLoanpurpose());
        timeText.setText(loan.getCreatetime());
        bitmapUtils.display(loanImage, loan.getImagepath());

        // A WeChat account comes before the phone; with neither there is nothing to contact.
        if (!TextUtils.isEmpty(loan.getWeixinno())) {
            // Visibility is set in every branch because rows are recycled; a row hidden for one
            // loan would otherwise stay hidden for a later loan that has a contact.
            phoneText.setVisibility(View.VISIBLE);
            phoneText.setText("微信在线客服");
            // Only the left drawable is given; the zeros leave top, right and bottom empty.
            // Setting the icon in each branch replaces the one a recycled row had before.
            phoneText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.myloan_btn_weixin_nor, 0, 0, 0);
        } else if (!TextUtils.isEmpty(loan.getCreditorphone())) {
            phoneText.setVisibility(View.VISIBLE);
            phoneText.setText("客服电话咨询");
            phoneText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.myloan_btn_phone_nor, 0, 0, 0);
        } else {
            phoneText.setVisibility(View.GONE);
        }
        // The tag is set even when the button is GONE, so after recycling it always matches this
        // row's loan.
        phoneText.setTag(loan);
        phoneText.setOnClickListener(clickListener);
        detailText.setTag(loan);
        detailText.setOnClickListener(clickListener);
    }
}
