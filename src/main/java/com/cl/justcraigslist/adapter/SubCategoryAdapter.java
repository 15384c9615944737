/*
 * Lists Note values in a RecyclerView, sorted by value ignoring case. A row is highlighted when it
 * is the last tapped position or when its value equals the name stored under "SUBCATNAME" in
 * SharedPrefs, which is read once at construction. A tap updates both the selected name and
 * position, hands the value to the SubCategorySelectListener and redraws all rows.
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
import com.cl.justcraigslist.listener.FilterManager;
import com.cl.justcraigslist.model.Note;
import com.cl.justcraigslist.prefs.SharedPrefs;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.CountryHolder> {
    Context context;
    /**
     * -1 matches no row until the first tap.
     */
    private int selectedPosition = -1;
    List<Note> subCategories;
    private FilterManager.SubCategorySelectListener listener;
    String selectedName;

    public SubCategoryAdapter(List<Note> subCategories, Context context, FilterManager.SubCategorySelectListener mListener) {
        this.subCategories = subCategories;
        this.context = context;
        this.listener = mListener;
        selectedName = SharedPrefs.getString(context, "SUBCATNAME", "");

        // Sorts the caller's list in place, e.g. "bikes", "Auto", "cars" becomes "Auto", "bikes",
        // "cars".
        Collections.sort(subCategories, new Comparator<Note>() {
            @Override
            public int compare(Note note, Note note2) {
                return note.value.compareToIgnoreCase(note2.value);
            }
        });
    }

    @Override
    public int getItemCount() {
        return subCategories.size();
    }

    @Override
    public CountryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(CountryHolder holder, int position) {
        bindSubCategory(holder, position);
    }

    public void bindSubCategory(CountryHolder holder, int position) {
        holder.nameView.setText(subCategories.get(position).value);

        // Both colors are set in each branch because a recycled row may still carry the highlight
        // of another position.
        if (selectedPosition == position) {
            holder.itemView.
                    setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
            holder.nameView
                    .setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.itemView
                    .setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.nameView
                    .setTextColor(context.getResources().getColor(R.color.darker_gray));
        }

        // Applied after the position check, so a row matching the saved name stays highlighted
        // whatever the selected position is.
        if (selectedName.equals(subCategories.get(position).value)) {
            holder.itemView.
                    setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
            holder.nameView
                    .setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    public CountryHolder inflateHolder(ViewGroup root, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(root.getContext());
        View itemView = inflater.inflate(R.layout.list_item, root, false);
        return new CountryHolder(itemView);
    }

    class CountryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;

        public CountryHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_country_name);
            // A typeface is created from assets for each new holder.
            Typeface textFace = Typeface.createFromAsset(context.getAssets(),
                    "Lato-Regular.ttf");
            nameView.setTypeface(textFace);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // If the holder has no adapter position (RecyclerView.NO_POSITION, -1), get throws and
            // the empty catch drops the tap.
            try {
                String value = subCategories.get(getAdapterPosition()).value;
                // Setting the name as well as the position makes the tapped row match both
                // highlight checks.
                selectedName=value;
                listener.onStringPicked(value);
                selectedPosition = getAdapterPosition();
                // Rebinds every row so the previous highlight is cleared.
                SubCategoryAdapter.this.notifyDataSetChanged();
            } catch (Exception e) {
            }
        }
    }
}
