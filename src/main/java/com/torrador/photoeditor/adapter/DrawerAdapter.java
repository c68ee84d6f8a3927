/*
 * Lets the side drawer's list show each title in the platform's one-line row layout with an icon
 * at its left: the base adapter creates or reuses the TextView, and getView then adds the icon
 * whose index matches the row.
 */
package com.torrador.photoeditor.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Rows of the side drawer: one title a row, with the icon of the same position on its left.
 */
public class DrawerAdapter extends ArrayAdapter<String> {
    /**
     * Drawable resource ids paired with the titles by index; it must hold at least as many entries
     * as there are titles, or getView throws ArrayIndexOutOfBoundsException for the later rows.
     */
    private final int[] icons;

    public DrawerAdapter(Context context, String[] titles, int[] icons) {
        super(context, android.R.layout.simple_list_item_1, titles);
        this.icons = icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        // Set on every call, recycled rows included, so a reused row never keeps the icon of its
        // previous position; the padding of 16 is in pixels.
        row.setCompoundDrawablesWithIntrinsicBounds(icons[position], 0, 0, 0);
        row.setCompoundDrawablePadding(16);
        return row;
    }
}
