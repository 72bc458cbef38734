/*
 * Binds each LoanList record to a row showing its purpose, creation time, term, amount and rate.
 * Each number is followed by a unit word chosen from a code on the record. Two views in the row,
 * loan_phone and loan_search, both carry the loan as their tag and use the one listener given to
 * the constructor. That listener learns the loan from the tag and which view was pressed from the
 * view it receives.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.LoanList;
import com.iot.glb.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

public class MyCreditSpeedAdapter extends CommonBaseAdapter<LoanList> {
    public MyCreditSpeedAdapter(List<LoanList> items, Context context, int layoutResourceId, BitmapUtils bitmapUtils, View.OnClickListener clickListener) {
        super(items, context, layoutResourceId, bitmapUtils, clickListener);
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        ImageView item_credit_image = ViewHolder.findView(convertView, R.id.item_credit_image);
        TextView item_credit_name = ViewHolder.findView(convertView, R.id.item_credit_name);
        TextView item_credit_time = ViewHolder.findView(convertView, R.id.item_credit_time);
        TextView item_credit_money = ViewHolder.findView(convertView, R.id.item_credit_money);
        TextView item_credit_money2 = ViewHolder.findView(convertView, R.id.item_credit_money2);
        TextView item_credit_limitTime = ViewHolder.findView(convertView, R.id.item_credit_limitTime);
        TextView item_credit_limitTime2 = ViewHolder.findView(convertView, R.id.item_credit_limitTime2);
        TextView item_credit_status = ViewHolder.findView(convertView, R.id.item_credit_status);
        TextView loan_phone = ViewHolder.findView(convertView, R.id.loan_phone);
        TextView loan_search = ViewHolder.findView(convertView, R.id.loan_search);

        LoanList loan = items.get(position);
        item_credit_name.setText(loan.getLoanpurpose());//借款目的
        item_credit_time.setText(loan.getCreatetime());
        item_credit_limitTime.setText(loan.getLoanlong());
        item_credit_money.setText(loan.getLoanamount());

        // Term unit: a rate type of "2" gives 天, and anything else, empty or null included, gives
        // 个月. For example, a loanlong of "12" with rate type "1" reads 12 个月.
        if (!TextUtils.isEmpty(loan.getRatetype()) && loan.getRatetype().equals("2")) {
            item_credit_limitTime2.setText("天");
        } else {
            item_credit_limitTime2.setText("个月");
        }

        // The amount unit works the same way on target: "2" gives 万, otherwise 元. So a loanamount
        // of "5" reads 5万 or 5元.
        if (!TextUtils.isEmpty(loan.getTarget()) && loan.getTarget().equals("2")) {
            item_credit_money2.setText("万");
        } else {
            item_credit_money2.setText("元");
        }

        // The rate is shown with a percent sign, so a rate of 1.2 becomes "1.2%".
        item_credit_status.setText(loan.getRate() + "%");

        loan_phone.setTag(loan);
        loan_phone.setOnClickListener(clickListener);

        // The search view gets the same loan tag and listener as the phone view.
        loan_search.setTag(loan);
        loan_search.setOnClickListener(clickListener);
        bitmapUtils.display(item_credit_image, loan.getImagepath());
    }
}
