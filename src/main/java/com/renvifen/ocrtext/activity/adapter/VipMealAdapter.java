/*
 * Shows membership plans from a list of string maps, each row giving the plan name, a sale price
 * and a struck-through reference price. Whether a row looks selected comes from its map's posi
 * value. A tap marks the row selected and passes its position to the LayoutCallBack set with
 * setClickBack.
 */
package com.renvifen.ocrtext.activity.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import java.util.Map;

public class VipMealAdapter extends RecyclerView.Adapter<VipMealAdapter.ViewHolder> {

    private final Context context;
    private List<Map<String, String>> list;

    private LayoutCallBack clickBack;
    private int pos = 0;

    public VipMealAdapter(Context context, List<Map<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    public void setClickBack(LayoutCallBack clickback) {
        this.clickBack = clickback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_vip_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Map<String, String> map = list.get(position);
        // Any posi other than "0" counts as selected. Both branches set the state because a
        // recycled holder keeps whatever selection it last had.
        if (map.get("posi").equals("0")) {
            holder.layout.setSelected(false);
        } else {
            holder.layout.setSelected(true);
        }
        // A missing key prints as text: "" + null gives "null", so an absent meal_name shows the
        // word null.
        holder.name.setText("" + map.get("meal_name"));
        holder.price.setText("￥  " + map.get("sj_price"));
        holder.price.setTextColor(context.getResources().getColor(R.color.them_green));
        // The paint flags set just below replace every existing flag with strike-through and
        // anti-aliasing rather than adding to them.
        holder.ckPrice.setText("￥" +
                map.get("ck_price"));
        // strike-through original price
        holder.ckPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped row turns selected at once; other rows change only when they are
                // rebound from their posi values.
                holder.layout.setSelected(true);
                clickBack.layoutBack(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout layout;
        TextView name, price, ckPrice;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.vip_layout);
            name = itemView.findViewById(R.id.tv_meal_name);
            price = itemView.findViewById(R.id.tv_sj_price);
            ckPrice = itemView.findViewById(R.id.tv_ck_price);
        }
    }
}
