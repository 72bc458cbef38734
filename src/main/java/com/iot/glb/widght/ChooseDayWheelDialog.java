/*
 * Bottom-anchored, full-width dialog with a title, a spinner wheel, a cancel button and a confirm
 * button. The views are bound in onCreate, which Dialog runs on the first show() or create().
 * Every setter here reads those fields, so callers must configure the dialog after that point. On
 * confirm, the listener gets the wheel first and then a plain confirm callback, and the dialog
 * then closes whether or not a listener is set.
 */
package com.iot.glb.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.adapters.WheelViewAdapter;

import com.calvovo.jielema.R;

public class ChooseDayWheelDialog extends Dialog {
    private Context context;
    ConfirmClickListener confirmClickListener;
    private TextView titleView;
    private TextView  cancelButton;
    private TextView confirmButton;
    private LinearLayout contentLayout;
    private OnWheelChangedListener wheelChangedListener;
    AbstractWheel dayWheel;

    public ChooseDayWheelDialog(Context context){
        super(context, R.style.loadDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_city_picker);
        confirmButton = (TextView) findViewById(R.id.dialog_confirm_btn);
        cancelButton = (TextView) findViewById(R.id.dialog_cancel_btn);
        titleView = (TextView) findViewById(R.id.dialog_title);
        dayWheel = (AbstractWheel) findViewById(R.id.day_wheel);
        contentLayout = (LinearLayout) findViewById(R.id.weeldialog_linear);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialog_anim_style);

        FrameLayout.LayoutParams layoutParams
                = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        layoutParams.width = dm.widthPixels;
        contentLayout.setLayoutParams(layoutParams);
        // The wheel shows three rows at once.
        dayWheel.setVisibleItems(3);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (confirmClickListener != null){
                    // The listener sees the wheel before onConfirmClick runs and before dismiss(),
                    // so it can read the selected item from the wheel.
                    confirmClickListener.onConfirmWithWheel(dayWheel);
                    confirmClickListener.onConfirmClick();
                }
                dismiss();
            }
        });
    }

    public void setWheelAdapter(WheelViewAdapter adapter){
        dayWheel.setViewAdapter(adapter);
    }

    public void setTitleText(String titleStr){
        titleView.setText(titleStr);
    }
    /**
     * Overrides Dialog.setTitle so the text goes into the layout's own title view, not the window
     * title.
     */
    @Override
    public void setTitle(int textId){
        titleView.setText(textId);
    }
    public void setCancelText(String cancelText){
        cancelButton.setText(cancelText);
    }
    public void setCancelTextRes(int textId){
        cancelButton.setText(textId);
    }
    public void setConfirmText(String confirmText){
        confirmButton.setText(confirmText);
    }
    public void setConfirmTextRes(int textId){
        confirmButton.setText(textId);
    }

    /**
     * Returns the wheel's current row index, which points into whatever adapter setWheelAdapter
     * installed.
     */
    public int getSelectedIndex() {
        return dayWheel.getCurrentItem();
    }
    public void setSelectedIndex(final int selectIndex) {
        dayWheel.setCurrentItem(selectIndex);
    }

    /**
     *  监听转轮改变事件
     */
    public void setWheelChangedListener(OnWheelChangedListener wheelChangedListener){
        // The listener is both stored in a field and attached to the wheel as a changing listener.
        this.wheelChangedListener = wheelChangedListener;
        dayWheel.addChangingListener(wheelChangedListener);
    }

    /**
     * 设置确定按钮点击事件
     * @param confirmClickListener 点击事件监听器
     */
    public void setConfirmClickListener(ConfirmClickListener confirmClickListener){
        this.confirmClickListener = confirmClickListener;
    }

    //自定义重写方法，完成点击确定按钮之后的操作
    public interface ConfirmClickListener{
        void onConfirmClick();
        void onConfirmWithWheel(AbstractWheel wheel);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        // Back dismisses the dialog and returns false. Every other key goes to Dialog's default
        // handling.
        if (event.getKeyCode() ==KeyEvent.KEYCODE_BACK){
            dismiss();
        }else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }
}
