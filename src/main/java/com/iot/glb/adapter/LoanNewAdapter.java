/*
 * Feeds a list of Product records to an Android list view, one row per product, using the
 * item_little_loan_new layout. Rows show the name, the applicant count, the rate, the rate kind
 * and an image. In the spot where a credit term could go, the product's weixindetail text appears
 * instead. The constructor keeps the list reference and a BitmapUtils taken from ImageLoaderUtil.
 * setProducts replaces the list and triggers a redraw, after which every getView and getCount call
 * reads the new list.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvovo.jielema.R;
import com.iot.glb.bean.Product;
import com.iot.glb.utils.ImageLoaderUtil;
import com.iot.glb.utils.ViewHolder;
import com.lidroid.xutils.BitmapUtils;

import java.util.List;

/**
 * @description: 借款
 */
public class LoanNewAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private List<Product> products;
    private BitmapUtils bitmapUtils;

    public static final int TYPE_DEFAULT = 0;  // 默认类型
    public static final int TYPE_OTHER = -1;   // 其它类型

    public LoanNewAdapter(Context context, List<Product> products) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.products = products;
        this.bitmapUtils = ImageLoaderUtil.getInstance().getLargeImageUtils(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The literal comes first, so a null product type id simply gives TYPE_OTHER. Only "0"
        // gives TYPE_DEFAULT.
        if ("0".equals(products.get(position).getProducttypeid()))
            return TYPE_DEFAULT;
        return TYPE_OTHER;
    }

    /**
     * Null input is ignored and the old list stays in use. A non-null list is stored by reference
     * and the view is told to rebind all rows.
     */
    public void setProducts(List<Product> products) {
        if (products != null) {
            this.products = products;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Reused rows are not re-inflated. Each field below is overwritten, so nothing carries
        // over from the product that last used the row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_little_loan_new, null);
        }

        ImageView imageView = ViewHolder.findView(convertView, R.id.compay_item_image);
        TextView name = ViewHolder.findView(convertView, R.id.compay_item_name);
        TextView people = ViewHolder.findView(convertView, R.id.compay_item_people);
        TextView rate = ViewHolder.findView(convertView, R.id.compay_item_lilv);
        TextView introduce = ViewHolder.findView(convertView, R.id.item_credit_introduce);
        TextView rateType = ViewHolder.findView(convertView, R.id.compay_item_rateType);

        Product product = products.get(position);
        name.setText(product.getName());
        // For example, a join count of 80 and a rate of 2 show as "80人" and "2%".
        people.setText(product.getJoincount() + "人");
        rate.setText(product.getRate() + "%");
        // The weixindetail text is shown unchanged, with no unit added.
        introduce.setText(product.getWeixindetail());
        bitmapUtils.display(imageView, product.getImagepath());
        // Any rate type other than "2", null included, falls to the monthly label.
        if (product.getRatetype() != null && "2".equals(product.getRatetype())) {
            rateType.setText("日利率");  // 2为日利率
        } else {
            rateType.setText("月利率");  // 其它为月利率
        }
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public int getCount() {
        return products.size();
    }
}
