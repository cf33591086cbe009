/*
 * Shows one row per list entry, but the strings themselves are never displayed: each title is
 * built from its position alone. Tapping a title reports that row's index through the
 * LayoutCallBack. setCallBack has to be called before the first tap.
 */
package com.renvifen.ocrtext.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.adapter.inter.LayoutCallBack;

import java.util.List;

/**
 * Lists the documents of a batch recognition; a tap passes the row's position to the callback.
 */
public class WordAdapter extends RecyclerView.Adapter<WordAdapter.ViewHolder> {

    private LayoutCallBack callBack;
    private Context context;
    private List<String> list;

    public WordAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCallBack(LayoutCallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_word_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Positions start at zero, so the first row reads 文档1 and the tenth reads 文档10.
        holder.name.setText("文档" + (position + 1));
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured when the row was last bound.
                callBack.layoutBack(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.word_item_name);
        }
    }
}
