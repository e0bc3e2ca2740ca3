/*
 * Fills the address list from the activity's addressModel children, one row per child showing its
 * name and address. The row count is read from the activity on every call, so the activity can
 * replace addressModel and then call notifyDataSetChanged to show the new rows. Rows are recycled
 * through an AddressViewHolder kept in each view's tag, and the last row swaps its separator for a
 * footer view.
 */
package com.valroza.mty.activitys.contact;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valroza.mty.R;

final class AddressAdapter extends BaseAdapter {
   final Contact_Address_Activity activity;
   
   AddressAdapter(Contact_Address_Activity activity) {
      this.activity = activity;
   }
   
   @Override
   public final int getCount() {
      // A null child list counts as zero rows, so the list stays empty until the model has
      // children.
      return activity.addressModel.getChildren() == null ? 0 : activity.addressModel.getChildren().size();
   }

   @Override
   public final Object getItem(int arg0) {
      return null;
   }

   @Override
   public final long getItemId(int arg0) {
      return 0;
   }

   @Override
   public final View getView(int position, View contentView, ViewGroup arg2) {
      AddressViewHolder holder;
      if (contentView == null) {
         contentView = LayoutInflater.from(activity.context).inflate(
               R.layout.address_list_item, null);
         holder = new AddressViewHolder(this);
         holder.nameView = contentView
               .findViewById(R.id.tv_name);
         holder.addressView = contentView
               .findViewById(R.id.tv_address);
         holder.lineView = contentView.findViewById(R.id.tv_lines);
         holder.bottomView = contentView
               .findViewById(R.id.tv_buttom);
         // Keeping the holder in the tag lets a recycled row skip the four findViewById lookups.
         contentView.setTag(holder);
      } else {
         holder = (AddressViewHolder) contentView.getTag();
      }

      holder.nameView.setText(activity.addressModel.getChildren().get(position)
            .getName());
      holder.addressView.setText(activity.addressModel.getChildren().get(position)
            .getAddress());
      // With 3 children, position 2 is last: its separator is hidden but keeps its space
      // (INVISIBLE) and the bottom view shows. Rows 0 and 1 set both views back, because a
      // recycled view may come from a former last row.
      if (position == (activity.addressModel.getChildren().size() - 1) ) {
         holder.lineView.setVisibility(View.INVISIBLE);
         holder.bottomView.setVisibility(View.VISIBLE);
      } else {
         holder.lineView.setVisibility(View.VISIBLE);
         holder.bottomView.setVisibility(View.GONE);
      }
      return contentView;
   }
}
