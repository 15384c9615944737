/*
 * Lists FlaggedText items as rows holding a label and a checkbox, and the box is checked when the
 * item's enabled flag is set. The box itself ignores taps. Tapping anywhere on the row passes that
 * item to the CitySelectListener. The adapter never changes the flag itself, so a row shows a new
 * check state only when it is bound again.
 */
package com.cl.justcraigslist.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.cl.justcraigslist.R;
import com.cl.justcraigslist.listener.FilterManager.CitySelectListener;
import com.cl.justcraigslist.model.FlaggedText;

import java.util.List;

public class CheckableListAdapter extends
        RecyclerView.Adapter {
    List<FlaggedText> items;
    /**
     * Used only to reach the assets for the row font.
     */
    Activity activity;

    CitySelectListener listener;
    int counter = 0;

    public CheckableListAdapter(List<FlaggedText> cities, Activity activity, CitySelectListener listener) {
        this.items = cities;
        this.activity = activity;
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

        bindItem((CheckViewHolder) viewHolder, position);
    }


    /**
     * The checkbox is set from the flag on every bind, because a recycled holder may still carry
     * the state of the row it showed before.
     */
    public void bindItem(CheckViewHolder holder, final int position) {

        FlaggedText flaggedText = items.get(position);

        holder.nameView.setText(flaggedText.text);
        holder.checkBox.setChecked(false);

        if (flaggedText.enabled)
            holder.checkBox.setChecked(true);
        else
            holder.checkBox.setChecked(false);

    }

    public CheckViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_checkbox, parent, false);
        return new CheckViewHolder(itemView);
    }

    class CheckViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;
        CheckBox checkBox;

        public CheckViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_country_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
            // Made non-clickable so taps fall through to the row's listener instead of toggling
            // the box directly.
            checkBox.setClickable(false);

            // The font is loaded from assets once for each holder created, not on each bind.
            Typeface font = Typeface.createFromAsset(activity.getAssets(), "Lato-Regular.ttf");
            nameView.setTypeface(font);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // Reads the position at click time, which is -1 if the row is being removed. In that
            // case items.get throws, the catch swallows it, and the listener is not called.
            int position = getAdapterPosition();

            try {
                FlaggedText flaggedText = items.get(position);

                listener.onCitySelected(flaggedText);
            } catch (Exception e) {

            }

        }
    }
}
