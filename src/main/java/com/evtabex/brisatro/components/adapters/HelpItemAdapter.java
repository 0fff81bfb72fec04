/*
 * Supplies a RecyclerView from a list of HelpItem rows. onCreateViewHolder inflates help_list_item
 * and keeps its icon and title views in a Holder, onBindViewHolder fills them from the item at the
 * position and attaches a click handler, and getItemCount sizes the list from the same list.
 */
package com.evtabex.brisatro.components.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brisatro.myzio.android.R;
import com.evtabex.brisatro.components.listeners.OnItemClickListener;
import com.evtabex.brisatro.models.HelpItem;

import java.util.List;

/** Rows of a help list (icon and title); a tap tells the listener the row's position. */
public class HelpItemAdapter extends RecyclerView.Adapter<HelpItemAdapter.Holder> {

    /**
     * Held by reference and not copied, so changes to the caller's list appear only after the
     * adapter is notified of them.
     */
    private final List<HelpItem> items;
    private final OnItemClickListener listener;

    public HelpItemAdapter(List<HelpItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.help_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        HelpItem item = items.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.title.setText(item.getTitle());
        // A new click listener is set on each bind, replacing the one left from the row's earlier
        // item when its view is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens rather than captured at bind time, so
                // a row moved since binding reports where it is now; it can be
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        /**
         * The views are looked up once per created row, so binding needs no findViewById.
         */
        Holder(View view) {
            super(view);
            icon = view.findViewById(R.id.help_item_icon);
            title = view.findViewById(R.id.help_item_title);
        }
    }
}
