/*
 * Renders FilterOption rows, each with a visible checkbox and its label in the Lato font, and
 * turns taps into filter changes. A tap on a row's layout flips that option's enabled flag and
 * moves the static selection count up or down. It then appends or strips "&value=note" in
 * AppUtils.pendingQuery and " , label" in AppUtils.savedQuery, and reports the new count to the
 * CheckChangeListener. The enabled flags live in the items list, which is held by reference, so
 * the caller's list sees every toggle.
 */
package com.cl.justcraigslist.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cl.justcraigslist.R;
import com.cl.justcraigslist.listener.FilterEvents;
import com.cl.justcraigslist.model.FilterOption;
import com.cl.justcraigslist.util.AppUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

public class CheckBoxAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;

    ArrayList<FilterOption> items;
    /**
     * Public and static, so one count is shared by every instance of this adapter rather than kept
     * per list.
     */
    public static int selectedCount = 0;
    FilterEvents.CheckChangeListener listener;

    Typeface typeface;
    boolean checkable;

    public CheckBoxAdapter(Context context, boolean checkable,
                           ArrayList<FilterOption> items, FilterEvents.CheckChangeListener listener) {

        this.context = context;
        this.items = items;
        this.listener = listener;
        this.checkable = checkable;
        this.inflater = (LayoutInflater) this.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    class SpinnerItemHolder {
        CheckBox checkBox;
        TextView textView;
        LinearLayout layout;
    }

    @Override
    public View getDropDownView(int position, View view, ViewGroup parent) {
        return view;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        final SpinnerItemHolder holder;
        // A row's first bind inflates spinner_item and caches its views in a holder on the view's
        // tag; recycled rows reuse that holder.
        if (view == null) {
            view = inflater.inflate(R.layout.spinner_item, null);
            holder = new SpinnerItemHolder();
            holder.checkBox = (CheckBox) view.findViewById(R.id.checkbox_spinner);
            holder.textView = (TextView) view.findViewById(R.id.tv_spinner_item);
            holder.layout = (LinearLayout) view.findViewById(R.id.ly_main);
            holder.checkBox.setVisibility(View.VISIBLE);

            view.setTag(holder);
        } else {
            holder = (SpinnerItemHolder) view.getTag();
            holder.checkBox.setVisibility(View.VISIBLE);

        }

        // Toggles the option and keeps the shared filter query and its label text in sync
        holder.layout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is captured from this bind, and each rebind of a recycled row sets
                // a new listener, so a tap acts on the row currently shown.
                String label = items.get(position).label;
                // Builds the query pair, e.g. value "bedrooms" with note "2" gives "bedrooms=2".
                String value = items.get(position).value + "="
                        + items.get(position).note;
                boolean enabled = items.get(position).enabled;
                if (enabled) {
                    holder.checkBox.setChecked(false);
                    // The query strings change only when the pair is present, and only whole pairs
                    // and labels go. The count still drops and the listener is still called.
                    if (AppUtils.pendingQuery.contains(value)) {
                        // For pendingQuery "&a=1&a=10" and value "a=1", the first "&a=1" is
                        // followed by "&" and is removed, leaving "&a=10"; the second is followed
                        // by "0", so it stays.
                        AppUtils.pendingQuery = AppUtils.pendingQuery.replaceAll(
                                "&" + Pattern.quote(value) + "(?=&|$)", "");
                        AppUtils.savedQuery = AppUtils.savedQuery.replaceAll(
                                " , " + Pattern.quote(label) + "(?= , |$)", "");
                    }
                    selectedCount--;
                    // The listener gets the option's value key alone, not the value=note pair.
                    listener.onFilterChanged(selectedCount,
                            items.get(position).value, position);
                    items.get(position).enabled = false;
                    if(items.get(position).value.equals("housing_type")){

                    }
                } else {
                    if (!enabled) {
                        holder.checkBox.setChecked(true);
                        selectedCount++;
                        // Appends at the end, so an empty pendingQuery becomes "&bedrooms=2" and
                        // savedQuery gains " , " plus the label.
                        AppUtils.pendingQuery = AppUtils.pendingQuery + "&"
                                + value;
                        AppUtils.savedQuery = AppUtils.savedQuery + " , "
                                + label;
                        items.get(position).enabled = true;
                        listener.onFilterChanged(selectedCount,
                                items.get(position).value, position);
                    }
                }
            }
        });

        // Recycled views keep the previous row's check state, so every bind resets it from the
        // model.
        if (items.get(position).enabled) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        String fontPath = "Lato-Regular.ttf";
        Typeface tf = Typeface.createFromAsset(context.getAssets(), fontPath);
        holder.textView.setTypeface(tf);
        holder.textView.setText(items.get(position).label);
        return view;
    }
}
