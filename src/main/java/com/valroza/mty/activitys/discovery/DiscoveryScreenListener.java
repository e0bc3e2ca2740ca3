/*
 * Handles taps in the category strip. It shows the subscript marker on the tapped item, hides it
 * on the item selected before, records the new selection and filters merchants again by the tapped
 * position.
 */
package com.valroza.mty.activitys.discovery;

import android.view.View;

import com.valroza.mty.R;
import com.valroza.mty.adapter.OnItemClickCallback;

final class DiscoveryScreenListener implements OnItemClickCallback {

    final DiscoveryFragment fragment;

    DiscoveryScreenListener(DiscoveryFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(View item, int position) {
        // Tapping the item that is already selected skips the marker swap but still filters again.
        if (fragment.selectedView != item) {
            item.findViewById(R.id.item_discovery_screen_subscript).setVisibility(View.VISIBLE);
            if (fragment.selectedView != null) {
                fragment.selectedView.findViewById(R.id.item_discovery_screen_subscript).setVisibility(View.GONE);
            }
            fragment.selectedView = item;
        }

        fragment.filterByCategory(position);
    }

}
