/*
 * Bottom-anchored dialog that holds a single ListView as wide as the screen. The caller supplies
 * the adapter and the item-click handler, and can switch the list between a 300 dp height and
 * wrap-content. These setters use the ListView that onCreate binds, so they need the dialog
 * created first.
 */
package com.iot.glb.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.calvovo.jielema.R;
import com.iot.glb.utils.DpPxConvertUtil;

public class ChooseDialog extends Dialog {
    private Context context;
    private ListView listView;

    public ChooseDialog(Context context){
        super(context, R.style.loadDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose);
        listView = (ListView) findViewById(R.id.choose_list);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_anim_style);

        FrameLayout.LayoutParams layoutParams
                = (FrameLayout.LayoutParams) listView.getLayoutParams();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        layoutParams.width = dm.widthPixels;
        listView.setLayoutParams(layoutParams);
    }

    public void setListAdapter(BaseAdapter adapter){
        listView.setAdapter(adapter);
    }

    public void setItemClickListener(AdapterView.OnItemClickListener clickListener){
        listView.setOnItemClickListener(clickListener);
    }

    public void setMediumHeight(){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
        // 300 dp converted to pixels for this context by DpPxConvertUtil, giving a fixed list
        // height.
        layoutParams.height = DpPxConvertUtil.dpToPx(context,300);
        listView.setLayoutParams(layoutParams);
    }
    public void setWrapContentHeight(){
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) listView.getLayoutParams();
        // Lets the list size itself to its rows.
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        listView.setLayoutParams(layoutParams);
    }
}
