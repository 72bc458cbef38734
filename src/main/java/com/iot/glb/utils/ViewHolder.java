/*
 * Caches a row's child views per id inside the row itself, so adapters can call get from getView
 * on every bind and only the first call for each id pays for findViewById.
 */
package com.iot.glb.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * Adapter view-holder helper: the child views of a list row are looked up once and kept in a
 * SparseArray stored as the row's tag, so a recycled row finds them again without findViewById.
 * The row's own tag is therefore taken by this helper.
 */
public class ViewHolder {

    /**
     * The child of row with the given id, cast to the type the caller assigns it to.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View row, int id) {
        // The tag must be unset or set by this method; any other tag object fails this cast.
        SparseArray<View> views = (SparseArray<View>) row.getTag();
        if (views == null) {
            views = new SparseArray<View>();
            row.setTag(views);
        }
        View child = views.get(id);
        // A missing id caches null, so it is searched again on the next call.
        if (child == null) {
            child = row.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }

    /**
     * The same as get.
     */
    public static <T extends View> T findView(View row, int id) {
        return get(row, id);
    }
}
