/*
 * Everything is set up in the constructor: the caller's adapter and item listener go straight to
 * the list in dialog_choose, and the window takes the full screen width and the height of its
 * content. The same class serves every option list, because the items come only from the adapter.
 */
package com.iot.glb.widght;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.calvovo.jielema.R;

/**
 * Option list of the template-6 form (job, loan use, term, amount), shown full width at the
 * bottom of the screen with showAtLocation. A tap goes to the given item listener and does not
 * close the popup; the listener calls dismiss(). A touch outside closes it.
 */
public class OptionsPopupWindow extends PopupWindow {

    public OptionsPopupWindow(Context context, ListAdapter adapter, AdapterView.OnItemClickListener listener) {
        super(context);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_choose, null);
        ListView listView = (ListView) contentView.findViewById(R.id.choose_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);

        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the back key close the popup and takes touches away from the page beneath
        // while it is open.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is what lets a touch outside the popup close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // dialog_anim_style sets the enter and exit animations.
        setAnimationStyle(R.style.dialog_anim_style);
    }
}
