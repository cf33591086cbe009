/*
 * Lists saved records, each row showing a short preview of the text, an image Glide loads from the
 * record's URL, and the formatted time. Taps on the row go to a LayoutCallBack and taps on the
 * more icon go to a ButtonCallBack, both with the bound position. ButterKnife fills the holder's
 * views.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renvifen.ocrtext.R;
import com.renvifen.ocrtext.activity.adapter.inter.ButtonCallBack;
import com.renvifen.ocrtext.activity.adapter.inter.LayoutCallBack;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class RecordAdapter extends RecyclerView.Adapter<RecordAdapter.ViewHolder> {

    /**
     * Both callbacks must be set before rows are tapped, since the click listeners call them
     * without a null check.
     */
    private LayoutCallBack callBack;
    private ButtonCallBack btnCallBack;
    public void setCallBack(LayoutCallBack callBack) {
        this.callBack = callBack;
    }
    public void setBtnCallBack(ButtonCallBack btnCallBack) {
        this.btnCallBack = btnCallBack;
    }

    private Context context;
    private List<RecordData> list;


    public RecordAdapter(Context context, List<RecordData> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_record_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        if (list.size()>0){
            RecordData data = list.get(position);
            // Previews keep at most five characters of the trimmed text, so "Hello world" becomes
            // "Hello...". Newlines are removed after cutting, so "ab\ncdef" is cut to "ab\ncd" and
            // shows as "abcd...", only four visible characters.
            if (data.getContent().trim().length()>5){
                holder.recordItemName.setText(data.getContent().trim()
                        .substring(0,5)
                        .replace("\n","")+"...");
            }else {
                holder.recordItemName.setText(""+data.getContent().trim().replace("\n",""));
            }
            // Glide ties the request to the holder's ImageView, so a load started for the row's
            // earlier item is replaced by this one.
            Glide.with(context).load(data.getImage_url()).into(holder.recordItemImage);
            // The stored time is read as milliseconds since the epoch and printed in the device's
            // locale and time zone as year, month, day and 24-hour time.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日HH:mm",
                    Locale.getDefault());
            long time = data.getTime();
            Date curDate = new Date(time);
            String str = dateFormat.format(curDate);
            holder.recordItemTime.setText(str);
        }

        holder.recordItemMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnCallBack.btnBack(position);
            }
        });

        holder.recordItemLayout.setOnClickListener(new View.OnClickListener() {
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
        @BindView(R.id.record_item_image)
        ImageView recordItemImage;
        @BindView(R.id.record_item_name)
        TextView recordItemName;
        @BindView(R.id.record_item_time)
        TextView recordItemTime;
        @BindView(R.id.record_item_more)
        ImageView recordItemMore;
        @BindView(R.id.record_item_layout)
        RelativeLayout recordItemLayout;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
