/*
 * Fills a RecyclerView from a list of HomeData, showing each item's image resource and name, and
 * reports a tap on a row to a LayoutCallBack as that row's position. The caller's list is kept by
 * reference, so its current size drives getItemCount directly.
 */
package com.renvifen.ocrtext.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.adapter.inter.LayoutCallBack;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.ViewHolder> {

    /**
     * Must be set through setCallBack before any row is tapped, since each row's click listener
     * calls it without a check.
     */
    LayoutCallBack callBack;

    public void setCallBack(LayoutCallBack callBack) {
        this.callBack = callBack;
    }

    private Context context;
    private List<HomeData> list;


    public HomeAdapter(Context context, List<HomeData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_model_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        HomeData data = list.get(position);
        holder.img.setImageResource(data.getImg());
        holder.name.setText(data.getName());

        // The position is captured when the row is bound, so the callback receives the index as it
        // stood at that bind.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBack.layoutBack(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView name;
        RelativeLayout layout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are found once per holder and reused whenever RecyclerView recycles the holder
            // for another position.
            img = itemView.findViewById(R.id.img_type);
            name = itemView.findViewById(R.id.img_name);
            layout = itemView.findViewById(R.id.layout);
        }
    }
}
