/*
 * Binds a list of Facility objects to rows that show a name and a network image. Rows are inflated
 * once and then reused through a ServerHolder kept in the view tag. setItems swaps the list used
 * by later binds.
 */
package com.valroza.mty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.daltarix.VolleyTools;
import com.valroza.mty.R;
import com.valroza.mty.model.Facility;

import java.util.ArrayList;

public final class ServerAdapter extends BaseAdapter {

  private Context context;
  /**
   * Elements must be Facility objects, because getView casts them.
   */
  private ArrayList items;

  public ServerAdapter(Context context, ArrayList items) {
    this.context = context;
    this.items = items;
  }

  /**
   * Only replaces the list. notifyDataSetChanged must follow for the view to redraw.
   */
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
    ServerHolder holder;
    if (view == null) {
      view = LayoutInflater.from(context).inflate(R.layout.item_merchants_server, null);
      holder = new ServerHolder(this);
      holder.imageLoader = new VolleyTools(context);
      holder.nameView = view.findViewById(R.id.item_merchants_server_name);
      holder.imageView = view.findViewById(R.id.item_merchants_server_image);
      view.setTag(holder);
    } else {
      holder = (ServerHolder) view.getTag();
    }

    holder.nameView.setText(((Facility) items.get(position)).getName());

    // The same drawable is used while loading and on failure.
    holder.imageLoader.displayNetworkImage(holder.imageView,
        ((Facility) items.get(position)).getImageUrl(), R.drawable.user_head_0, R.drawable.user_head_0);

    return view;
  }

}
