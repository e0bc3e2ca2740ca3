/*
 * Binds a list of Coupon objects to rows of the item_usercoupon layout. setCoupons swaps the
 * backing list and triggers a redraw. getView reuses recycled rows through a CouponHolder kept in
 * each row's tag. It writes the coupon's number, name and content plus a start-end validity
 * string, and picks the left panel and divider drawables from the coupon status.
 */
package com.valroza.mty.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valroza.mty.R;
import com.valroza.mty.model.Coupon;
import com.tools.CommonUtils;

import java.util.ArrayList;

/**
 * Adapter for a list of coupons, showing number, name, content, validity range and a
 * status-dependent background.
 */
public final class CouponAdapter extends BaseAdapter {
  private Context context = null;
  /**
   * Raw list whose elements getView casts to Coupon. setCoupons may replace it with null, which
   * getCount reports as zero rows.
   */
  private ArrayList coupons = null;

  public CouponAdapter(Context context) {
    this.context = context;
    // Starts empty, so the list shows no rows until setCoupons supplies data.
    coupons = new ArrayList();
  }

  public final void setCoupons(ArrayList coupons) {
    this.coupons = coupons;
    // Notifying observers makes the attached list view call getCount and getView again for the new
    // list.
    this.notifyDataSetChanged();
  }

  @Override
  public final int getCount() {
    int count = 0;
    if (coupons != null) {
      count = coupons.size();
    }
    return count;
  }

  @Override
  public final Object getItem(int position) {
    return coupons.get(position);
  }

  @Override
  public final long getItemId(int position) {
    // Ids are just positions, so they change whenever the list is replaced.
    return position;
  }

  @SuppressLint("UseValueOf")
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    CouponHolder holder;
    // A null convertView means no recycled row is available. The row is inflated and its children
    // are looked up once and stored in a holder, so later reuse skips findViewById.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_usercoupon, null);
      holder = new CouponHolder(this);
      holder.leftLayout = convertView.findViewById(R.id.item_coupon_left);
      holder.numView = convertView.findViewById(R.id.item_coupon_num);
      holder.nameView = convertView.findViewById(R.id.item_coupon_name);
      holder.timeView = convertView.findViewById(R.id.item_coupon_time);
      holder.typeView = convertView.findViewById(R.id.item_coupon_type);
      holder.contextView = convertView.findViewById(R.id.item_coupon_context);
      holder.lineView = convertView.findViewById(R.id.item_coupon_line);
      convertView.setTag(holder);
    } else {
      holder = (CouponHolder) convertView.getTag();
    }

    holder.numView.setText(((Coupon) coupons.get(position)).getNum());
    holder.nameView.setText(((Coupon) coupons.get(position)).getName());
    holder.contextView.setText(((Coupon) coupons.get(position)).getContent());
    // Both dates are reformatted from yyyyMMdd to yyyy-MM-dd and joined with a hyphen, giving the
    // shape yyyy-MM-dd-yyyy-MM-dd.
    String time = CommonUtils.convertDateFormatWith(((Coupon) coupons.get(position)).getStartTime(),
        "yyyyMMdd", "yyyy-MM-dd");
    time += "-";
    time += CommonUtils.convertDateFormatWith(((Coupon) coupons.get(position)).getEndTime(), "yyyyMMdd",
        "yyyy-MM-dd");
    holder.timeView.setText(time);
    // Status 1 uses the not-used drawables, while 2 and 3 share the used ones. Any other status
    // sets nothing, so the row keeps the drawables from its layout or from the coupon it last
    // showed.
    switch (new Integer(((Coupon) coupons.get(position)).getStatus())) {
    case 1:
      holder.leftLayout.setBackgroundResource(R.drawable.bg_coupon);
      holder.lineView.setBackgroundResource(R.drawable.line_coupone_notuse);
      break;
    case 2:
      holder.leftLayout.setBackgroundResource(R.drawable.bg_coupon_use);
      holder.lineView.setBackgroundResource(R.drawable.line_coupone_use);
      break;
    case 3:
      holder.leftLayout.setBackgroundResource(R.drawable.bg_coupon_use);
      holder.lineView.setBackgroundResource(R.drawable.line_coupone_use);
      break;
    default:
      break;
    }

    return convertView;
  }

}
