/*
 * Handles a tap on a row of the room list in MerchantsDetailsActivity: it records the index,
 * updates the room type, shows the room's name and hides housePopup.
 */
package com.valroza.mty.activitys.recommend;

import android.view.View;
import android.widget.AdapterView;

import com.valroza.mty.model.HouseInfo;

final class MerchantsDetailsItemClickListener implements AdapterView.OnItemClickListener {
    final MerchantsDetailsActivity activity;

    MerchantsDetailsItemClickListener(MerchantsDetailsActivity merchantsDetailsActivity) {
        activity = merchantsDetailsActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        activity.selectedRoomIndex = position;
        activity.updateRoomType(position);
        // The position indexes roomList directly, so the rows shown must follow roomList's order,
        // and each item is cast to HouseInfo.
        activity.roomNameView.setText(((HouseInfo) activity.roomList.get(position)).getName());
        activity.housePopup.hide();
    }
}
