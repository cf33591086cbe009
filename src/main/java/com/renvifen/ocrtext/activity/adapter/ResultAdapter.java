/*
 * Feeds a RecyclerView one image row per string in the list. Glide loads each entry, whether it is
 * a file path or an address. The list is held by reference, so changes to it show only after the
 * caller notifies the adapter.
 */
package com.renvifen.ocrtext.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renvifen.ocrtext.R;

import java.util.List;

/**
 * Shows the recognised pictures, from local paths or addresses.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {

    private Context context;
    private List<String> list;

    public ResultAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_result_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The request is tied to the constructor's context, not the parent's, so loads follow that
        // context's lifecycle.
        Glide.with(context).load(list.get(position)).into(holder.img);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.result_item_img);
        }
    }
}
