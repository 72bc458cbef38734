/*
 * Binds home page function menus into a two-column grid of cells. Each cell gets a background that
 * cycles through four drawables, a title, a subtitle and an icon chosen by the menu's tag. Padding
 * on each cell leaves 1-pixel gaps between columns and rows. Every part is set on each bind, so
 * recycled cells carry nothing over from their previous position.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.Menu;
import com.iot.glb.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * 首页功能菜单的适配器
 *
 */
public class HomeFunctionHeaderAdapter extends CommonBaseAdapter<Menu> {
    /**
     * 每行多少列
     */
    private final int columns;

    public HomeFunctionHeaderAdapter(List<Menu> items, Context context, int layoutId, BitmapUtils bitmapUtils) {
        super(items, context, layoutId, bitmapUtils);
        // Fixed at 2; the padding rule in bindView assumes the grid uses the same column count.
        columns = 2;
    }

    @Override
    protected void bindView(int position, View convertView, ViewGroup parent) {
        ImageView imageview = ViewHolder.get(convertView, R.id.image);
        LinearLayout linearLayout = ViewHolder.get(convertView, R.id.image_linear);
        // The title id comes from the com.ppdai.loan R class, so the layout must contain a view
        // with that id.
        TextView titleTxt = ViewHolder.get(convertView, com.ppdai.loan.R.id.title);
        TextView detailTxt = ViewHolder.get(convertView, R.id.detail);

        // Left-column cells (position % 2 == 0) get a 1-pixel right padding and right-column cells
        // get none. Every cell gets a 1-pixel bottom padding. Position 3, for example, gives 3 % 2
        // = 1, so its right padding is 0.
        convertView.setPadding(0, 0, position % columns == 1 ? 0 : 1, 1);
        //加背景
        if (position % 4 == 0) {
            // Backgrounds repeat every four cells: positions 0, 4 and 8 use bg1, and positions 3
            // and 7 use bg4.
            linearLayout.setBackgroundResource(R.drawable.home_icon_class_bg1);
        } else if (position % 4 == 1) {
            linearLayout.setBackgroundResource(R.drawable.home_icon_class_bg2);
        } else if (position % 4 == 2) {
            linearLayout.setBackgroundResource(R.drawable.home_icon_class_bg3);
        } else {
            linearLayout.setBackgroundResource(R.drawable.home_icon_class_bg4);
        }

        Menu menu = items.get(position);
        titleTxt.setText(menu.getName());
        detailTxt.setText(menu.getSubname());
        String tag = menu.getTag();
        // A switch on a null String throws NullPointerException, so every menu needs a tag.
        // Unknown tags show no icon.
        switch (tag) {
            case "jsdk":
                imageview.setImageResource(R.drawable.home_icon_class_jsdk);
                break;
            case "dktj":
                imageview.setImageResource(R.drawable.home_icon_class_dktj);
                break;
            case "dkss":
                imageview.setImageResource(R.drawable.home_icon_class_dkss);
                break;
            case "zxbg":
                imageview.setImageResource(R.drawable.home_icon_class_zxbg);
                break;
            case "xejsd":
                imageview.setImageResource(R.drawable.home_icon_class_xejsd);
                break;
            case "xykdk":
                imageview.setImageResource(R.drawable.home_icon_class_xykdk);
                break;
            case "xyksq":
                imageview.setImageResource(R.drawable.home_icon_class_xyksq);
                break;
            case "wndds":
                imageview.setImageResource(R.drawable.home_icon_class_wndds);
                break;
            case "fdjsq":
                imageview.setImageResource(R.drawable.home_icon_class_fdjsq);
                break;
            case "gzjsq":
                imageview.setImageResource(R.drawable.home_icon_class_gzjsq);
                break;
            case "dkgl":
                imageview.setImageResource(R.drawable.home_icon_class_dkgl);
                break;
            case "cpzs":
                imageview.setImageResource(R.drawable.home_icon_class_cpzs);
                break;
            default:
                // Clearing the drawable stops a recycled cell from keeping the icon of its
                // previous menu.
                imageview.setImageDrawable(null);
                break;

        }

    }

}
