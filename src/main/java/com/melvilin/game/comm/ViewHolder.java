/*
 * Pairs a ListView row with a cache of its child views. The holder is stored in the row's tag, so
 * a recycled row brings its holder back.
 */
package com.melvilin.game.comm;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds one list row and caches the views looked up in it.
 */
public class ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();
    private final View convertView;

    private ViewHolder(View convertView) {
        this.convertView = convertView;
        // Setting the tag here is what lets get recover this holder from a recycled convertView.
        convertView.setTag(this);
    }

    /**
     * A non-null convertView must be a row this class inflated; a row with any other tag makes the
     * cast fail or return null.
     */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return convertView;
    }

    /**
     * The row is searched only on a cache miss.
     */
    public View findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
