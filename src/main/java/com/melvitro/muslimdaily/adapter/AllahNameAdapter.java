/*
 * Shows every AllahName in a list; the constructor loads the whole set once. createView inflates
 * listitem2 and caches its views in a ViewHolder stored as the row's tag. bindView fetches that
 * holder to fill the image through GlideHelper and the three text fields. A single adapter
 * instance is the click listener for every row's image, so each image carries its own item as a
 * keyed tag for onClick to read back.
 */
package com.melvitro.muslimdaily.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alexvasilkov.android.commons.adapters.ItemsAdapter;
import com.alexvasilkov.android.commons.utils.Views;
import com.melvitro.muslimdaily.R;
import com.melvitro.muslimdaily.Utility.GlideHelper;

import java.util.Arrays;

public class AllahNameAdapter extends ItemsAdapter<AllahName> implements View.OnClickListener {

    public AllahNameAdapter(Context context) {
        super(context);
        setItemsList(Arrays.asList(AllahName.getAllNames(context.getResources())));
    }

    @Override
    protected View createView(AllahName item, int position, ViewGroup parent, LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.listitem2, parent, false);

        ViewHolder holder = new ViewHolder();
        holder.image = Views.find(view, R.id.list_item_image2);
        // Registered once per created row; rebinding the row later only changes the tag that
        // onClick reads.
        holder.image.setOnClickListener(this);

        holder.arabicName = Views.find(view, R.id.list_item_arabic_name);
        holder.banglaName = Views.find(view, R.id.list_item_bangla_name);
        holder.meaning = Views.find(view, R.id.list_item_bangla_meaning);

        view.setTag(holder);

        return view;
    }

    @Override
    protected void bindView(AllahName item, int position, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // Keep the bound item on the image view
        holder.image.setTag(R.id.list_item_image2, item);
        GlideHelper.loadAllahName(holder.image, item);


        holder.arabicName.setText(item.getArabic());
        holder.banglaName.setText(item.getBangla());
        holder.meaning.setText(item.getMeaning());
    }

    @Override
    public void onClick(View v) {
        // Yields the item most recently bound to the clicked image, or null if none was bound.
        AllahName tag = (AllahName) v.getTag(R.id.list_item_image2);
    }

    /**
     * Static, so holders keep no reference to the adapter.
     */
    private static class ViewHolder {
        ImageView image;
        TextView arabicName,banglaName,meaning;
    }

}
