/*
 * Builds the home page's four fixed entry rows from built-in arrays, each with an icon, a title
 * and a short introduction. The row count comes from the icon array, not from the item list, so
 * the list passed in has no effect on how many rows show.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * 首页固定入口的适配器
 *
 */
public class HomeAdapter extends CommonBaseAdapter<String> {

    /**
     * These three arrays are parallel by position, so index 0 of each describes the first entry.
     * They must keep the same length, because bindView indexes all three with the same position.
     */
    private int[] iconIds = new int[]{R.drawable.home_icon_small, R.drawable.home_icon_company,
            R.drawable.home_icon_consumption, R.drawable.home_icon_carroom};
    private String[] titles = new String[]{"极速小贷", "企业贷款", "消费贷款", "车贷房贷"};
    private String[] introductions = new String[]{"一万以下金额,线上审批,闪电放款", "企业主,个体户,利率低,审批快",
            "个人资金周转,旅游,教育,装修等", "首付款快速搞定,精准寻找贷款"};

    public HomeAdapter(List<String> items, Context context, int layoutId, BitmapUtils bitmapUtils) {
        super(items, context, layoutId, bitmapUtils);
    }

    @Override
    public int getCount() {
        // Always 4 rows, whatever items were given.
        return iconIds.length;
    }


    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {

        ImageView image = ViewHolder.get(convertView, R.id.item_home_image);
        TextView name = ViewHolder.get(convertView, R.id.item_home_name);
        TextView introductionTxt = ViewHolder.get(convertView, R.id.item_home_introduce);

        //设置对应的Image
        image.setImageResource(iconIds[position]);
        name.setText(titles[position]);
        introductionTxt.setText(introductions[position]);
    }

}
