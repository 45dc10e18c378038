/*
 * BaseAdapter over the names of AllahNameModel, one row per Arabic entry, showing the Arabic,
 * Bangla and meaning strings at that index. The three lists are read once in the constructor,
 * while getCount asks a new model for the Arabic length on every call. The Bangla and meaning
 * lists therefore need at least that many entries. Rows are recycled through convertView, with a
 * ViewHolder stored as the view's tag.
 */
package com.melvitro.muslimdaily.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melvitro.muslimdaily.Model.AllahNameModel;
import com.melvitro.muslimdaily.R;

public class FlipAdapterAllahName extends BaseAdapter {
    private AllahNameModel allahNameModel;
    private String[] allahNameArabiclist,allahNameBanglalist,allahNameMeaninglist;
    private LayoutInflater inflater;
    private Callback callback;
    private SharedPreferences sp;


    public FlipAdapterAllahName(Context appContext, Callback callback) {
        this.inflater = LayoutInflater.from (appContext);
        sp = appContext.getSharedPreferences("muslimDaily", Context.MODE_PRIVATE);
        this.callback=callback;

        allahNameModel=new AllahNameModel();
        allahNameArabiclist=allahNameModel.getAllahNameArabic();
        allahNameBanglalist=allahNameModel.getAllahNameBangla();
        allahNameMeaninglist=allahNameModel.getAllahNameBanglaMeaning();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public int getCount() {
        AllahNameModel nameModel=new AllahNameModel();
        return nameModel.getAllahNameArabic().length;
    }

    @Override
    public Object getItem(int position) {
        // Items are identified only by position; the boxed int is returned rather than any of the
        // strings.
        return position ;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Ids equal positions, which stay valid because the lists are fixed after construction.
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means there is no row to recycle, so one is inflated and its text
        // views are looked up once; otherwise the cached holder is reused.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.listitem2, parent, false);

            // Caching views
            holder.nameArabic = (TextView) convertView.findViewById(R.id.list_item_arabic_name);
            holder.nameBangla = (TextView) convertView.findViewById(R.id.list_item_bangla_name);
            holder.nameMeaning = (TextView) convertView.findViewById(R.id.list_item_bangla_meaning);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.nameArabic.setText(allahNameArabiclist[position]);
        holder.nameBangla.setText(allahNameBanglalist[position]);
        holder.nameMeaning.setText(allahNameMeaninglist[position]);

        return convertView;
    }

    static class ViewHolder {
        TextView nameArabic,nameBangla,nameMeaning;
    }

    /**
     * Receives a page number; the adapter gets its callback through the constructor or
     * setCallback.
     */
    public interface Callback {
        void onPageRequested(int page);
    }

    /**
     * Each call ends in notifyDataSetChanged, which makes attached views re-read getCount and
     * getView from the unchanged lists.
     */
    public void addItems(int amount) {
        for (int i = 0; i < amount; i++) {}
        notifyDataSetChanged();
    }
    public void addItemsBefore(int amount) {
        for (int i = 0; i < amount; i++) {}
        notifyDataSetChanged();
    }



}
