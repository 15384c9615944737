/*
 * Shows category strings as single-choice rows and highlights the last one tapped. A tap reports
 * the string to the CategorySelectListener, records its position in selectedPosition and rebinds
 * all rows. bindItem then paints the row at that position dark with white text, and every other
 * row white with grey text. selectedPosition starts at -1, so no row is highlighted until the
 * first tap.
 */
package com.cl.justcraigslist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cl.justcraigslist.R;
import com.cl.justcraigslist.listener.FilterManager.CategorySelectListener;

import java.util.List;

public class CountryListAdapter extends
        RecyclerView.Adapter {
    private List<String> categories;
    private Context context;
    private CategorySelectListener listener;
    /**
     * Index in categories of the highlighted row. The starting value -1 matches no position.
     */
    private int selectedPosition = -1;

    public CountryListAdapter(List<String> categories, Context context, CategorySelectListener listener) {
        this.categories = categories;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        bindItem((CountryViewHolder) viewHolder, position);
    }


    public void bindItem(CountryViewHolder holder, int position) {


        holder.nameView.setText(categories.get(position));

        // The selected row is highlighted
        if (selectedPosition == position) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            // Both branches set the background and the text colour, so a recycled holder drops the
            // highlight left from its earlier row.
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.darker_gray));
        }
    }

    public CountryViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new CountryViewHolder(itemView);
    }

    class CountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;

        public CountryViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_country_name);

            Typeface font = Typeface.createFromAsset(context.getAssets(), "Lato-Regular.ttf");
            nameView.setTypeface(font);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            try {
                // The listener is called before selectedPosition changes. If the position is -1,
                // get throws and the catch skips both the update and the redraw.
                listener.onCategorySelected(categories.get(getAdapterPosition()));

                selectedPosition = getAdapterPosition();

                // A full rebind is needed because the previously highlighted row must be repainted
                // as well as the new one.
                notifyDataSetChanged();

            } catch (Exception e) {

            }

        }
    }


}
