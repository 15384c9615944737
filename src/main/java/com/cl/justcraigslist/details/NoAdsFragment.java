/*
 * Shows the offer to remove ads, with one buy button. A tap calls StoreBilling.purchase for the
 * "no_ads" product and acts on its boolean result. On true it calls AppUtils.setNoAds, shows a
 * toast saying the ads go at the next start, and replaces the content with a new HomeFragment
 * through the activity's FragmentListener. On false it only shows a toast.
 */
package com.cl.justcraigslist.details;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.cl.justcraigslist.R;
import com.cl.justcraigslist.callback.FragmentListener;
import com.cl.justcraigslist.util.AppUtils;
import com.store.billing.StoreBilling;

/**
 * Offers the removal of the ads. Only a completed purchase sets the no-ads flag; the ads stay
 * until the next start, and Home is shown again without its no-ads icon.
 */
public class NoAdsFragment extends Fragment {

    /**
     * The product id passed to StoreBilling.purchase.
     */
    public static final String PRODUCT_NO_ADS = "no_ads";
    Context context;

    public static NoAdsFragment newInstance() {
        return new NoAdsFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_no_ads, container, false);

        rootView.findViewById(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // purchase returns its outcome at once, and only true leads to setNoAds and the
                // move back to Home.
                if (StoreBilling.purchase(getActivity(), PRODUCT_NO_ADS)) {
                    // Receives both the activity and the context kept from onAttach.
                    AppUtils.setNoAds(getActivity(), context);
                    // The message tells the user the ads stay until the next start.
                    Toast.makeText(context, "ads removed from the next start", Toast.LENGTH_SHORT).show();
                    ((FragmentListener) getActivity()).replaceFragment(new HomeFragment(), true, R.id.fragment_place);
                } else {
                    Toast.makeText(context, "purchase not completed", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return rootView;
    }
}
