/*
 * Opens the merchant details screen when a merchant row is tapped, after logging analytics event
 * "20001". The row position indexes filteredMerchants, the list last given to the adapter, and
 * that merchant's busiId goes into the "busiId" extra.
 */
package com.valroza.mty.activitys.discovery;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.valroza.mty.R;
import com.valroza.mty.activitys.recommend.MerchantsDetailsActivity;
import com.valroza.mty.model.DiscoveryItem;
import com.umeng.analytics.MobclickAgent;

final class MerchantItemClickListener implements AdapterView.OnItemClickListener {

    final DiscoveryFragment fragment;

    MerchantItemClickListener(DiscoveryFragment f) {
        fragment = f;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(fragment.getActivity(), "20001");
        Intent intent = new Intent(fragment.getActivity(),
                MerchantsDetailsActivity.class);
        intent.putExtra("busiId", ((DiscoveryItem) fragment.filteredMerchants
                .get(position)).getBusiId());
        fragment.startActivity(intent);
        // The transition is set right after startActivity so that it applies to this launch.
        fragment.getActivity().overridePendingTransition(
                R.anim.base_slide_right_in, R.anim.base_slide_remain);
    }

}
