/*
 * Binds a list of strings to rows whose background marks whether each is chosen, and forwards a
 * tap on a row to the LayoutCallBack as its position. The adapter only reads its two lists, so
 * changing a highlight means updating clickItemList and rebinding the row.
 */
package com.renvifen.ocrtext.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.adapter.inter.LayoutCallBack;

import java.util.List;

/**
 * Shows text options. clickItemList is a parallel list in which a value of 1 gives a row the
 * highlighted background.
 */
public class VoicePepAdapter extends RecyclerView.Adapter<VoicePepAdapter.ViewHolder> {

    private final Context context;
    private List<String> list;
    /**
     * clickItemList is read at the same positions as list, so it must be at least as long.
     */
    private List<Integer> clickItemList;

    /**
     * Must be set through setClickBack before the first tap, since the listener calls it directly.
     */
    private LayoutCallBack clickBack;

    public void setClickBack(LayoutCallBack clickback) {
        this.clickBack = clickback;
    }

    public VoicePepAdapter(Context context, List<String> list, List<Integer> clickItemList) {
        this.context = context;
        this.list = list;
        this.clickItemList = clickItemList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_vpep, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // For an empty list nothing is bound, which matches getItemCount returning zero.
        if (null != list && list.size() > 0) {
            final String s = list.get(position);
            // Both backgrounds are set on every bind, since a recycled row would otherwise keep
            // the highlight of the item it showed before. Any value other than 1, such as 0 or 2,
            // gives the plain background.
            if (clickItemList.get(position) == 1) {
                holder.layout.setBackgroundResource(R.drawable.voice_pep_cbg);
            } else {
                holder.layout.setBackgroundResource(R.drawable.voice_pep_bg);
            }
            holder.tv.setText(s);
            // A fresh listener on each bind captures this position and replaces the one a recycled
            // row held.
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickBack.layoutBack(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv;
        LinearLayout layout;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv = itemView.findViewById(R.id.vlist_text);
            layout = itemView.findViewById(R.id.vlist_layout);
        }
    }
}
