/*
 * Feeds a flip view one page per entry of DuahModel's array, loaded once when the adapter is
 * built, with each page a single inflated TextView showing that text.
 */
package com.melvitro.muslimdaily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvitro.muslimdaily.Model.DuahModel;
import com.melvitro.muslimdaily.R;

/**
 * Flip-view adapter with one page for each verse or hadith of DuahModel.
 */
public class FlipAdapterAllahrBani extends BaseAdapter {
    private String[] duas;
    private LayoutInflater inflater;
    private Callback callback;

    public FlipAdapterAllahrBani(Context context, Callback callback) {
        this.inflater = LayoutInflater.from(context);
        this.callback = callback;
        duas = new DuahModel().getDuas();
    }

    @Override
    public int getCount() {
        return duas.length;
    }

    @Override
    public Object getItem(int position) {
        // Items are their own positions, not the texts.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled page is reused and only its text is replaced.
        if (convertView == null) {
            // The layout's root must be a TextView, since the cast that sets the text relies on
            // it.
            convertView = inflater.inflate(R.layout.flipitemallahrbani, parent, false);
        }
        ((TextView) convertView).setText(duas[position]);
        return convertView;
    }

    public interface Callback {
        void onPageRequested(int page);
    }
}
