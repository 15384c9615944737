/*
 * Shows Answer items as a single-choice list. A row whose answer is "no" is white with grey text,
 * and any other answer is highlighted. A tap sends the row's key to the CountrySelectListener,
 * then markSelected rewrites every item's answer so that the tapped one is "yes" and the rest are
 * "no", and the list is rebound. The choice is stored in the Answer objects themselves, so it
 * stays in the caller's list.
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
import com.cl.justcraigslist.listener.FilterManager.CountrySelectListener;
import com.cl.justcraigslist.model.Answer;

import java.util.List;

public class SingleChoiceAdapter extends
        RecyclerView.Adapter {
    private List<Answer> items;
    private Context context;
    private CountrySelectListener listener;


    public SingleChoiceAdapter(Context context, List<Answer> countries, CountrySelectListener listener) {
        this.items = countries;
        this.context = context;
        this.listener = listener;
    }

    // Marks the item at currentIndex as "yes" and every other item as "no"
    private void markSelected(List<Answer> answers, int currentIndex) {
        for (int i = 0; i < answers.size(); i++) {
            if (i == currentIndex) {

                // Only a "no" is flipped. A tapped item holding any other value keeps that value,
                // and bindItem still highlights it because it is not "no".
                if (answers.get(i).answer.equals("no")) {
                    answers.get(i).answer = "yes";
                }
            } else {
                // For example, tapping index 2 of [no, yes, no] leaves [no, no, yes].
                answers.get(i).answer = "no";
            }

        }

        // Rebinds the adapter's own items, so this redraw is correct only when answers is that
        // same list, as it is from onClick.
        notifyDataSetChanged();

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

        bindItem((ChoiceViewHolder) viewHolder, position);
    }


    public void bindItem(ChoiceViewHolder holder, int position) {


        holder.nameView.setText(items.get(position).key);

        // The answer is compared with equals, so an item with a null answer throws here.
        if (items.get(position).answer.equals("no")) {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.darker_gray));
        } else {
            holder.itemView.setBackgroundColor(context.getResources().getColor(R.color.colorPrimaryDark));
            holder.nameView.setTextColor(context.getResources().getColor(R.color.white));
        }
    }

    public ChoiceViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent, false);
        return new ChoiceViewHolder(itemView);
    }

    class ChoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_country_name);

            Typeface font = Typeface.createFromAsset(context.getAssets(), "Lato-Regular.ttf");
            nameView.setTypeface(font);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {

            // A position of -1 means the row has no adapter position, as while it is being
            // removed, and the tap is then ignored.
            if (getAdapterPosition() > -1) {

                String choiceName = items.get(getAdapterPosition()).key;

                // The listener hears of the choice before the answers are updated and the list is
                // redrawn.
                listener.onCountrySelected(choiceName);

                markSelected(items, getAdapterPosition());
            }
        }
    }


}
