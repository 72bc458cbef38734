/*
 * Base class for list adapters. It holds the item list, the inflater, the layout id, and an
 * optional BitmapUtils and click listener, and leaves row filling to subclasses through bindView.
 * getView inflates layoutId only when no recycled view is given and then calls bindView, so
 * subclasses must reset every view state on each bind. Non-null lists are kept by reference, not
 * copied. setItem and replaceItems refresh the view, but clear, addItem and addAllItems do not
 * call notifyDataSetChanged, so callers must refresh afterwards.
 */
package com.iot.glb.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lidroid.xutils.BitmapUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Adapter的基类,避免重复性多余代码
 *
 */
public abstract class CommonBaseAdapter<T> extends BaseAdapter {

    protected List<T> items;
    protected Context context;
    protected LayoutInflater inflater;
    protected int layoutId;
    protected BitmapUtils bitmapUtils;
    protected View.OnClickListener clickListener;


    public CommonBaseAdapter() {
    }

    /**
     * Leaves items null; getCount creates an empty list on its first call.
     */
    public CommonBaseAdapter(Context context, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public CommonBaseAdapter(List<T> items, Context context) {
        this.context = context;
        this.setItems(items);
        this.inflater = LayoutInflater.from(context);
    }

    public CommonBaseAdapter(List<T> items, Context context, int layoutId) {
        this.setItems(items);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    public CommonBaseAdapter(List<T> items, Context context, int layoutId, BitmapUtils bitmapUtils) {
        this.setItems(items);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.bitmapUtils = bitmapUtils;

    }

    public CommonBaseAdapter(List<T> items, Context context, int layoutId, BitmapUtils bitmapUtils, View.OnClickListener clickListener) {
        this.setItems(items);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.bitmapUtils = bitmapUtils;
        this.clickListener = clickListener;
    }

    public CommonBaseAdapter(List<T> items, Context context, int layoutId, View.OnClickListener clickListener) {
        this.setItems(items);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.clickListener = clickListener;
    }

    public CommonBaseAdapter(T[] items, Context context, int layoutId, BitmapUtils bitmapUtils) {
        this.setItems(items);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        this.bitmapUtils = bitmapUtils;
    }

    public CommonBaseAdapter(T[] items, Context context, int layoutId) {
        this.setItems(items);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    /**
     * 设置Item
     */
    public void setItems(List<T> items) {
        // A null list becomes an empty ArrayList, so getCount and bindView never see null after
        // this call.
        this.items = items == null ? new ArrayList<T>() : items;
    }

    /**
     * 设置Item
     */
    public void setItems(T[] items) {
        if (items == null) {
            this.items = new ArrayList<T>();
        } else {
            // Arrays.asList gives a fixed-size view backed by the array. Items set this way cannot
            // be added, removed or cleared, and writes to the array show in the adapter.
            this.items = Arrays.asList(items);
        }
    }

    /**
     * 设置某个position的item
     */
    public void setItem(T item, int position) {
        // Replaces only inside the current size. With 3 items, position 3 does nothing and no
        // refresh happens.
        if (items != null && items.size() > position) {
            items.remove(position);
            items.add(position, item);
            notifyDataSetChanged();
        }
    }

    /**
     * 替换Items
     * 在确保不为null的情况下替换,并刷新
     */
    public void replaceItems(List<T> items) {
        // Unlike setItems, a null argument is ignored and the old list stays. Otherwise the
        // caller's list becomes the adapter's list.
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    /**
     * 替换Items
     * 在确保不为null的情况下替换,并刷新
     */
    public void replaceItems(T[] items) {
        if (items != null) {
            this.items = Arrays.asList(items);
            notifyDataSetChanged();
        }

    }

    /**
     * 设置上下文
     */
    public void setContext(Context context) {
        if (context != null) {
            this.context = context;
        }
    }

    /**
     * 清除所有数据
     */
    public void clear() {
        // Empties the list in place without notifying, so the caller's list passed in earlier is
        // emptied as well.
        if (items != null) {
            items.clear();
        }
    }

    /**
     * 添加单个
     */
    public void addItem(T item) {
        // Null items are skipped. The list is created on demand because the Context-only
        // constructor leaves it null.
        if (item != null) {
            if (items == null) {
                items = new ArrayList<T>();
            }
            items.add(item);
        }
    }


    /**
     * 添加多个
     */
    public void addAllItems(List<T> items) {
        // A null or empty argument changes nothing, including creating the list.
        if (items != null && !items.isEmpty()) {
            if (this.items == null) {
                this.items = new ArrayList<T>();
            }
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        // Creates the list lazily so that adapters built without items report 0 rows.
        if (items == null) {
            items = new ArrayList<T>();
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids are not stable when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is reused as is. Inflating with parent and attachToRoot false keeps the
        // layout's params without adding the view to the parent.
        if (convertView == null)
            convertView = inflater.inflate(layoutId, parent, false);
        //绑定数据
        bindView(position, convertView, parent);
        //返回填充的View
        return convertView;
    }

    /**
     * 抽象方法,子类需实现
     */
    protected abstract void bindView(int position, View convertView, ViewGroup parent);


}
