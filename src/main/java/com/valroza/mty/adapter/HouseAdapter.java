/*
 * Binds a list of HouseInfo items to rows that show an image, name, description and total price.
 * The price is recomputed on every getView from the adapter's current check-in and check-out
 * strings. setDateRange and setItems only replace fields, and the new values take effect on the
 * next bind.
 */
package com.valroza.mty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltarix.VolleyTools;
import com.valroza.mty.R;
import com.valroza.mty.model.CalendarDay;
import com.valroza.mty.model.HouseInfo;

import java.util.ArrayList;

public final class HouseAdapter extends BaseAdapter {

  private Context context;
  /**
   * Elements must be HouseInfo objects. For "room" items, getDays must hold CalendarDay entries.
   */
  private ArrayList items;
  /**
   * The check-in and check-out dates are kept as strings and parsed as integers only when a room
   * price is computed.
   */
  private String checkInDate;
  private String checkOutDate;

  public HouseAdapter(Context context, ArrayList items, String checkInDate, String checkOutDate) {
    this.context = context;
    this.items = items;
    this.checkInDate = checkInDate;
    this.checkOutDate = checkOutDate;
  }

  /**
   * "room" items add up the prices of days whose date d satisfies checkInDate <= d < checkOutDate.
   * For example, with bounds "5" and "8", days 5, 6 and 7 count. Other types use getTotalPrice.
   * Integer.valueOf throws NumberFormatException on non-numeric text.
   */
  private int calculatePrice(int which) {
    int count = 0;
    // getType is compared with equals, so a null type throws NullPointerException.
    if (((HouseInfo) items.get(which)).getType().equals("room")) {
      ArrayList daylist = ((HouseInfo) items.get(which)).getDays();
      if (null != daylist) {
        for (int i = 0; i < daylist.size(); i++) {
          int day = Integer.valueOf(((CalendarDay) daylist.get(i)).getDate());
          // Both bounds are parsed again for every day, so checkInDate and checkOutDate must be
          // numeric whenever a room item is bound.
          if (day >= Integer.valueOf(checkInDate).intValue()
              && day < Integer.valueOf(checkOutDate).intValue()) {
            count += ((CalendarDay) daylist.get(i)).getPrice();
          }
        }
      }
    } else {
      // Items that are not rooms take their price from getTotalPrice parsed as an integer,
      // whatever the date range.
      count = Integer.valueOf(((HouseInfo) items.get(which)).getTotalPrice());
    }
    return count;
  }

  /**
   * No prices are cached, so the new range applies to rows from their next getView onward.
   */
  public final void setDateRange(String checkInDate, String checkOutDate) {
    this.checkInDate = checkInDate;
    this.checkOutDate = checkOutDate;
  }

  public final void setItems(ArrayList items) {
    this.items = items;
  }

  @Override
  public final int getCount() {
    return items != null ? items.size() : 0;
  }

  @Override
  public final Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @Override
  public final View getView(int position, View view, ViewGroup parent) {
    HouseHolder holder;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.item_merchants_house, null);
      holder = new HouseHolder(this);
      holder.imageLoader = new VolleyTools(context);
      holder.imageView = view.findViewById(R.id.item_merchants_house_img);
      holder.nameView = view.findViewById(R.id.item_merchants_house_name);
      holder.descView = view.findViewById(R.id.item_merchants_house_context);
      holder.priceView = view.findViewById(R.id.item_merchants_house_price);
      view.setTag(holder);
    } else {
      holder = (HouseHolder) view.getTag();
    }

    holder.imageLoader.displayNetworkImage(holder.imageView, ((HouseInfo) items.get(position)).getImageUrl(),
        R.drawable.user_head_0, R.drawable.user_head_0);


    holder.nameView.setText(((HouseInfo) items.get(position)).getName());
    holder.descView.setText(((HouseInfo) items.get(position)).getDescription());
    // The label is built from the integer total of calculatePrice, so a non-numeric date or price
    // string throws while the row is being bound.
    holder.priceView.setText("总价：￥" + calculatePrice(position) + "");
    return view;
  }
}
