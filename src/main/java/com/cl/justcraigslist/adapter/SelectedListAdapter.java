/*
 * Shows the currently chosen FlaggedText items, each row with a remove icon. Tapping the icon
 * takes the item out of the adapter's list, hands it to MyCitySelectListener.onCityRemoved and
 * rebinds all rows. Tapping the row body does nothing.
 */
package com.cl.justcraigslist.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cl.justcraigslist.R;
import com.cl.justcraigslist.listener.FilterManager.MyCitySelectListener;
import com.cl.justcraigslist.model.FlaggedText;

import java.util.List;

public class SelectedListAdapter extends
        RecyclerView.Adapter {
    /**
     * Held by reference, so a removal here also changes the caller's list.
     */
    List<FlaggedText> items;
    Context context;
    MyCitySelectListener listener;

    public SelectedListAdapter(List<FlaggedText> cities, Context context, MyCitySelectListener listener) {
        this.items = cities;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        bindItem((SelectedViewHolder) viewHolder, position);
    }


    /**
     * The remove listener is set again on every bind so that it captures the row's current
     * position.
     */
    public void bindItem(SelectedViewHolder holder, final int position) {

        holder.nameView.setText(items.get(position).text);
        holder.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position from bind time. For example, removing index 1 of [A, B, C]
                // leaves [A, C], and the rebind below then moves C to index 1 so its icon removes
                // the right item.
                FlaggedText flaggedText = items.remove(position);

                listener.onCityRemoved(flaggedText);

                // A full rebind keeps the position captured by every row's listener in step with
                // the list after the removal.
                notifyDataSetChanged();
            }
        });
    }

    public SelectedViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_selected, parent, false);
        return new SelectedViewHolder(itemView);
    }

    class SelectedViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;
        ImageView removeIcon;

        public SelectedViewHolder(View itemView) {
            super(itemView);

            nameView = (TextView) itemView.findViewById(R.id.tv_country_name);
            removeIcon = (ImageView) itemView.findViewById(R.id.iv_remove_list_item);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }
}
