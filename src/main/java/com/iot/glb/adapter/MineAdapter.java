/*
 * Builds the rows of a menu from a fixed array of MyFunctionItem, where each item's icon value
 * also selects its row kind. An icon of 0 gives a divider, -2 gives a centred title, and anything
 * else gives a function row that uses the icon as a drawable resource. getItemViewType decides the
 * kind and getView builds the matching view, so both must agree on these codes. The showNotice
 * flag, set from outside, turns on a marker on the row whose getCla() is MyNoticeActivityNew.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.MyFunctionItem;
import com.iot.glb.ui.mine.xiaoxi.MyNoticeActivityNew;
import com.iot.glb.utils.DpPxConvertUtil;
import com.iot.glb.utils.ViewHolder;

public class MineAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private MyFunctionItem[] items;
    private boolean showNotice = false;

    public static final int TYPE_TITLE = -2;   // 标题
    public static final int TYPE_ITEM = -1;   // 功能项
    public static final int TYPE_DIVIDER = 0; // 分隔线


    public MineAdapter(Context context, MyFunctionItem[] items) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    /**
     * This setter does not refresh the list, so a change only shows once rows are next drawn.
     */
    public void setShowNotice(boolean showNotice) {
        this.showNotice = showNotice;
    }


    @Override
    public int getItemViewType(int position) {
        // The icon doubles as a row-kind code, so a real drawable id must never be 0 or -2.
        if (items[position].getIcon() == 0)
            return TYPE_DIVIDER;
        if (items[position].getIcon() == -2)
            return TYPE_TITLE;
        return TYPE_ITEM;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyFunctionItem item;
        switch (getItemViewType(position)) {
            case TYPE_ITEM:
                // A reused row keeps its inflated layout. Only the marker, the icon and the title
                // are rewritten.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_mine_item2, null);
                }
                item = items[position];
                ImageView iconImage = ViewHolder.findView(convertView, R.id.yt_mine_item_image);
                ImageView xiaoxiNotice = ViewHolder.findView(convertView, R.id.yt_mine_item_notice);
                TextView title_name = ViewHolder.findView(convertView, R.id.yt_mine_item_name);
                TextView title_name_add = ViewHolder.findView(convertView, R.id.yt_mine_item_name_add);

                // The marker shows only on the MyNoticeActivityNew row and only while showNotice
                // is true. Every other case hides it explicitly, so a reused row loses any stale
                // marker.
                if (item.getCla().equals(MyNoticeActivityNew.class) && showNotice) {
                    xiaoxiNotice.setVisibility(View.VISIBLE);
                } else {
                    xiaoxiNotice.setVisibility(View.GONE);
                }
                iconImage.setImageResource(item.getIcon());
                title_name.setText(item.getTitle());
                break;
            case TYPE_DIVIDER:
                // Dividers carry no data, so a reused divider view is returned untouched.
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.item_mine_divider, null);
                }

                break;
            case TYPE_TITLE:
                // Title rows ignore convertView and build a fresh TextView on every call. The view
                // is full width and 45 dp high, and it is styled in code rather than from a
                // layout.
                TextView textView = new TextView(context);
                convertView = textView;
                textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DpPxConvertUtil.dpToPx(context, 45)));
                item = items[position];
                textView.setText(item.getTitle());
                textView.setTextColor(Color.parseColor("#555555"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                textView.setGravity(Gravity.CENTER);
                textView.setBackgroundResource(R.drawable.bg_item_mine_bg);
                break;

        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the MyFunctionItem stored there.
        return position;
    }

    @Override
    public int getCount() {
        return items.length;
    }
}
