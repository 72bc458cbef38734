/*
 * Confirmation dialog for deleting an order, where the cancel button dismisses the dialog. The
 * confirm button gets its behaviour and its data only from the caller: a tag holding the record,
 * and a click listener. It never dismisses the dialog itself. Both setters need onCreate to have
 * run, because they use the button bound there.
 */
package com.iot.glb.widght;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.calvovo.jielema.R;

public class DeleteOrderDialog extends Dialog {
    private Context context;
    private Button confirmDeleteButton;
    private Button cancelButton;

    public DeleteOrderDialog(Context context){
        super(context, R.style.loadDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit_qulik);
        confirmDeleteButton = (Button) findViewById(R.id.order_confrim_delete);
        cancelButton = (Button) findViewById(R.id.dialog_cancel_btn);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置需要删除的记录
     * @param object 保存在确认删除按钮上的标记
     */
    public void setDeleteTag(Object object){
        // The listener's onClick receives this button, so it can read the record back with
        // v.getTag().
        confirmDeleteButton.setTag(object);
    }

    /**
     * 设置点击确认删除订单的监听器
     * <p>这个一般需要传入一个办法，定义用户点确认删除后的响应操作</p>
     * @param onClickListener OnCLickListener对象
     */
    public void setConfirmClickListener(View.OnClickListener onClickListener){
        // Replaces any earlier listener. Closing the dialog after confirming is up to this
        // listener.
        confirmDeleteButton.setOnClickListener(onClickListener);
    }
}
