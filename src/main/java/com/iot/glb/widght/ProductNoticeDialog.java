/*
 * onCreate inflates dialog_product_notice and runs initView, which finds the message, grid, close
 * and more-products views and gives the close mark a plain dismiss. The caller then fills the grid
 * through setAdapter and attaches its actions. Every setter only forwards to one of these views,
 * so the last call for a view wins.
 */
package com.iot.glb.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.calvovo.jielema.R;

/**
 * The "0005" dialog: the institution did not take the order, so other products are offered in a
 * grid (rows of ProductDialogBean through a ProductDialogAdapter), with a button for the full
 * product list and a close mark. The views exist only after onCreate, which runs on the first
 * show(), so the setters must be called after that.
 */
public class ProductNoticeDialog extends Dialog {
    /**
     * All four are null before the first show(), so setters called earlier throw.
     */
    private TextView noticeText;
    private GridView productGrid;
    private TextView closeView;
    private TextView moreButton;

    public ProductNoticeDialog(Context context) {
        super(context, R.style.loadDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_product_notice);
        initView();
    }

    /**
     * Looks the views up again; the close mark gets back its default listener, which only
     * dismisses.
     */
    public void initView() {
        noticeText = (TextView) findViewById(R.id.dialog_notice);
        productGrid = (GridView) findViewById(R.id.product_gridview);
        closeView = (TextView) findViewById(R.id.product_cloose);
        moreButton = (TextView) findViewById(R.id.product_all);
        // Calling initView again resets this listener, which drops one set by
        // setCloseClickListener.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * The line above the products, e.g. "机构未受理您的订单\n推荐您选择以下产品".
     */
    public void setMessage(String message) {
        noticeText.setText(message);
    }

    /**
     * The same line as setMessage.
     */
    public void setNoticeTitle(String title) {
        noticeText.setText(title);
    }

    public void setAdapter(BaseAdapter adapter) {
        // The grid shows whatever the adapter supplies; with an empty adapter only the message and
        // the buttons remain.
        productGrid.setAdapter(adapter);
    }

    /**
     * The grid does not dismiss by itself on a pick; the listener has to.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        // The listener gets the grid position, which indexes the caller's adapter data.
        productGrid.setOnItemClickListener(listener);
    }

    /**
     * Replaces the close mark's default dismiss.
     */
    public void setCloseClickListener(View.OnClickListener listener) {
        // A replacement that does not call dismiss() leaves the close mark unable to close the
        // dialog.
        closeView.setOnClickListener(listener);
    }

    /**
     * The "more products" button. It is not wrapped with dismiss(), so the dialog stays open
     * unless the listener closes it. setButtonClickListener, setOnButtonClickListener and
     * setClickListener set the same button.
     */
    public void setOnMoreClickListener(View.OnClickListener listener) {
        moreButton.setOnClickListener(listener);
    }

    public void setButtonClickListener(View.OnClickListener listener) {
        // Each of these overwrites the single listener of the more button, so only the last one
        // set is used.
        moreButton.setOnClickListener(listener);
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        moreButton.setOnClickListener(listener);
    }

    public void setClickListener(View.OnClickListener listener) {
        moreButton.setOnClickListener(listener);
    }
}
