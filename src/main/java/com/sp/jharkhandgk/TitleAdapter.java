/*
 * Shows one topic title per row of the main list and reports a tap on a row to the
 * CustomItemClickListner with the row's position.
 */
package com.sp.jharkhandgk;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The list passed in is stored, not copied, so later changes to it show only after the adapter is
 * notified.
 */
public class TitleAdapter extends RecyclerView.Adapter<TitleAdapter.TitleViewHolder> {
    Context mContext;
    ArrayList<String> titleArrayList;
    CustomItemClickListner listner;

    public TitleAdapter(Context mContext, ArrayList<String> titleArrayList, CustomItemClickListner listner) {
        this.mContext = mContext;
        this.titleArrayList = titleArrayList;
        this.listner = listner;
    }

    @NonNull
    @Override
    public TitleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_topic, parent, false);
        // The holder is final so the click listener can read its current position when tapped.
        final TitleViewHolder holder = new TitleViewHolder(view);
        // The listener is set once per created view, not on every bind, and it looks the position
        // up at click time, so a recycled row reports the row it shows now.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While an adapter change waits for layout this position can be
                // RecyclerView.NO_POSITION, which is passed on as is.
                listner.onClickItem(v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TitleViewHolder holder, int position) {
        // The position indexes titleArrayList directly, so row N always shows the Nth title.
        holder.titleText.setText(titleArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return titleArrayList.size();
    }

    public static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleText;

        TitleViewHolder(View itemView) {
            super(itemView);
            // The title view is looked up once per holder and reused on every bind.
            titleText = itemView.findViewById(R.id.titleText);
        }
    }
}
