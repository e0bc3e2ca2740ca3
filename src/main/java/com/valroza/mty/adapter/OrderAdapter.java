/*
 * Binds OrderInfo objects to item_userorder rows showing a network image, title, price, order date
 * and a status label. Each newly inflated row gets an OrderHolder with its own VolleyTools loader,
 * kept in the row's tag and reused whenever the list recycles that row. setOrders swaps the
 * backing list and notifies the list view so it redraws.
 */
package com.valroza.mty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltarix.VolleyTools;
import com.valroza.mty.R;
import com.valroza.mty.model.OrderInfo;
import com.tools.CommonUtils;

import java.util.ArrayList;

public final class OrderAdapter extends BaseAdapter {
  private Context context = null;
  private ArrayList orders = null;

  public OrderAdapter(Context context, ArrayList orders) {
    this.context = context;
    this.orders = orders;
  }

  public final void setOrders(ArrayList orders) {
    this.orders = orders;
    this.notifyDataSetChanged();
  }

  @Override
  public final int getCount() {
    int count = 0;
    if (orders != null) {
      count = orders.size();
    }
    return count;
  }

  @Override
  public final Object getItem(int position) {
    return orders.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @SuppressWarnings("deprecation")
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    OrderHolder holder;
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_userorder, null);
      holder = new OrderHolder(this);
      // The loader is created once per inflated row and then reused for every order that row
      // displays.
      holder.imageLoader = new VolleyTools(context);
      holder.headImage = convertView.findViewById(R.id.item_userorder_img);
      holder.titleView = convertView.findViewById(R.id.item_userorder_title);
      holder.timeView = convertView.findViewById(R.id.item_userorder_time);
      holder.priceView = convertView.findViewById(R.id.item_userorder_price);
      holder.buttonView = convertView.findViewById(R.id.item_userorder_bt);
      convertView.setTag(holder);
    } else {
      holder = (OrderHolder) convertView.getTag();
    }

    // R.drawable.user_head_0 is passed for both drawable arguments of displayNetworkImage.
    holder.imageLoader.displayNetworkImage(holder.headImage,
        ((OrderInfo)orders.get(position)).getImageUrl().toString(), R.drawable.user_head_0, R.drawable.user_head_0);

    holder.titleView.setText(((OrderInfo)orders.get(position)).getTitle());
    // The price is shown after a yuan sign, exactly as getPrice returns it.
    holder.priceView.setText("￥" + ((OrderInfo)orders.get(position)).getPrice());
    // The order time is read as yyyyMMddHHmmss and shown as yyyy-MM-dd, so the time of day is
    // dropped.
    holder.timeView.setText("下单时间："
        + CommonUtils.convertDateFormatWith(((OrderInfo)orders.get(position)).getOrderTime(), "yyyyMMddHHmmss",
            "yyyy-MM-dd"));
    // Status 1 is the only one with a highlighted button: white "pay now" text on an orange
    // rounded background. Statuses 2 to 7 show a green label with the background cleared, which
    // also removes the orange from a recycled status-1 row. Any other value leaves the button as
    // the recycled row had it.
    switch (new Integer(((OrderInfo)orders.get(position)).getStatus())) {
    case 1:
      holder.buttonView.setText("立即付款");
      holder.buttonView.setTextColor(context.getResources().getColor(R.color.white));
      holder.buttonView.setBackgroundResource(R.drawable.yuanjiao_navigation_orange);
      break;
    case 2:
      holder.buttonView.setText("待出行");
      holder.buttonView.setTextColor(context.getResources().getColor(R.color.maingreen));
      holder.buttonView.setBackground(null);
      break;
    case 3:
      holder.buttonView.setText("已消费");
      holder.buttonView.setTextColor(context.getResources().getColor(R.color.maingreen));
      holder.buttonView.setBackground(null);
      break;
    case 4:
      holder.buttonView.setText("已关闭");
      holder.buttonView.setTextColor(context.getResources().getColor(R.color.maingreen));
      holder.buttonView.setBackground(null);
      break;
    case 5:
      holder.buttonView.setText("已取消");
      holder.buttonView.setTextColor(context.getResources().getColor(R.color.maingreen));
      holder.buttonView.setBackground(null);
      break;
    case 6:
      holder.buttonView.setText("退款中");
      holder.buttonView.setTextColor(context.getResources().getColor(R.color.maingreen));
      holder.buttonView.setBackground(null);
      break;
    case 7:
      holder.buttonView.setText("已退款");
      holder.buttonView.setTextColor(context.getResources().getColor(R.color.maingreen));
      holder.buttonView.setBackground(null);
      break;
    default:
      break;
    }

    return convertView;
  }

}
