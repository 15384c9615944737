/*
 * Lists saved searches, each row showing the country, category, last-checked time and title, with
 * info and delete icons. Tapping a row opens a GalleryFragment built from that search's area,
 * category, country, last-checked time and info, and copies its sort mode into
 * HomeFragment.sortMode. The info icon shows the search's info text in a dialog. The delete icon
 * asks for confirmation, then removes the search from the CounterStore and from the list.
 * setListener must be called before any row is tapped. searchHelper and selections are created in
 * inflateViewHolder, so they exist only once a row holder has been made.
 */
package com.cl.justcraigslist.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cl.justcraigslist.R;
import com.cl.justcraigslist.details.GalleryFragment;
import com.cl.justcraigslist.details.HomeFragment;
import com.cl.justcraigslist.model.FlaggedText;
import com.cl.justcraigslist.model.SavedSearch;
import com.cl.justcraigslist.callback.FragmentListener;
import com.cl.justcraigslist.cache.CounterStore;
import com.cl.justcraigslist.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class SavedSearchAdapter extends
        RecyclerView.Adapter {
    /**
     * Held by reference, so a delete here also removes the entry from the caller's list.
     */
    ArrayList<SavedSearch> searches;
    Context context;
    /**
     * Recreated empty for each new holder and passed to every GalleryFragment opened from a row.
     */
    List<FlaggedText> selections;
    FragmentListener listener;
    SavedSearch currentSearch;
    CounterStore searchHelper;

    public SavedSearchAdapter(Context context, ArrayList<SavedSearch> searches) {
        this.context = context;
        this.searches = searches;
    }

    @Override
    public int getItemCount() {
        return searches.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return inflateViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        bindItem((SavedSearchViewHolder) viewHolder, position);
    }


    /**
     * Both icon listeners capture the position at bind time. After a delete, notifyDataSetChanged
     * rebinds the rows so that each one captures its new position.
     */
    public void bindItem(SavedSearchViewHolder holder, final int position) {

        holder.nameView.setText(searches.get(position).country);
        holder.categoryView.setText(" " + searches.get(position).category);
        holder.lastCheckedView.setText(" " + searches.get(position).lastChecked);
        holder.titleView.setText(" " + searches.get(position).title);

        holder.infoIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInfoDialog(position);
            }
        });

        holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog(position);
            }
        });

    }

    public void setListener(FragmentListener listener) {
        this.listener = listener;
    }

    public SavedSearchViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.savesearch_layout, parent, false);
        SavedSearchViewHolder savedSearchViewHolder = new SavedSearchViewHolder(itemView);

        // A new CounterStore is made for each holder created, and showDeleteDialog uses whichever
        // one was made last.
        searchHelper = new CounterStore(context);

        currentSearch = searches.get(viewType);

        selections = new ArrayList<>();

        return savedSearchViewHolder;
    }

    /**
     * Reads the search at the position captured when the row was bound, and its info must be
     * non-null for replaceAll to run.
     */
    public void showInfoDialog(int position) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.info_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        LinearLayout yesLayout = (LinearLayout) dialog.findViewById(R.id.ly_yes);

        TextView infoTextView = (TextView) dialog.findViewById(R.id.tv_search_info);

        // Commas in the stored info become blank lines. For example, "a,b" shows "a", then a blank
        // line, then "b".
        infoTextView.setText(searches.get(position).info.replaceAll(",", "\n\n"));

        yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Yes deletes the search and closes the dialog, while No only closes it.
     */
    public void showDeleteDialog(final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.setContentView(R.layout.conform_delete_layout);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        RelativeLayout yesLayout = (RelativeLayout) dialog.findViewById(R.id.ly_yes);
        RelativeLayout noLayout = (RelativeLayout) dialog.findViewById(R.id.ly_no);

        yesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The stored search is deleted by id first, then the list entry, and then every
                // row is rebound so the positions captured in bindItem match the shorter list.
                searchHelper.deleteSearch(searches.get(position).id);

                searches.remove(position);
                notifyDataSetChanged();

                dialog.dismiss();
            }
        });

        noLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public class SavedSearchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView nameView, categoryView, lastCheckedView, titleView;
        ImageView infoIcon, deleteIcon;


        public SavedSearchViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);

            nameView = (TextView) itemView.findViewById(R.id.tv_country);
            categoryView = (TextView) itemView.findViewById(R.id.tv_savetime);
            lastCheckedView = (TextView) itemView.findViewById(R.id.tv_last_checked);
            infoIcon = (ImageView) itemView.findViewById(R.id.iv_info);
            deleteIcon = (ImageView) itemView.findViewById(R.id.iv_delete);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Right after a delete the row has no position (-1) until the list is laid out again.
            if (getAdapterPosition() == -1) {
                return;
            }

            try {
                // Only the analytics call is guarded. If it throws, the exception goes to
                // trackException and the search still opens.
                MyApplication.getInstance().trackEvent("Saved Search", "run search", "Country -" + searches.get(getAdapterPosition()).country + "category - " + searches.get(getAdapterPosition()).category);

            } catch (Exception e) {
                MyApplication.getInstance().trackException(e);
            }

            // Runs outside the try block, so a null listener throws here.
            listener.replaceFragment(GalleryFragment.newInstance(true, getAdapterPosition(), true,
                    searches.get(getAdapterPosition()).area, "", "", selections,
                    searches.get(getAdapterPosition()).lastChecked, searches.get(getAdapterPosition()).category, searches.get(getAdapterPosition()).country, searches.get(getAdapterPosition()).info), true, R.id.fragment_place);

            // Sets the shared static field, so the sort mode applies to any later reader of
            // HomeFragment.sortMode, not only to this search.
            HomeFragment.sortMode = searches.get(getAdapterPosition()).sortMode;
        }
    }

}
