/*
 * Binds MessageItem objects to item_message rows, reusing recycled rows through a MessageHolder
 * kept in each row's tag. Each row shows the title, content and time, plus an icon chosen from the
 * item's read state.
 */
package com.valroza.mty.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valroza.mty.R;
import com.valroza.mty.model.MessageItem;

import java.util.ArrayList;

/**
 * Adapter for MessageItem rows showing title, content, time and a read or unread icon.
 */
public final class MessageAdapter extends BaseAdapter {
  private Context context = null;
  private ArrayList messages = null;

  public MessageAdapter(Context context, ArrayList messages) {
    this.context = context;
    this.messages = messages;
  }

  /**
   * Replaces the list without calling notifyDataSetChanged, so the caller decides when the list
   * view redraws.
   */
  public final void setMessages(ArrayList messages) {
    this.messages = messages;
  }

  @Override
  public final int getCount() {
    int count = 0;
    // A null list counts as zero rows.
    if (messages != null) {
      count = messages.size();
    }
    return count;
  }

  @Override
  public final Object getItem(int position) {
    return messages.get(position);
  }

  @Override
  public final long getItemId(int position) {
    return position;
  }

  @SuppressLint("UseValueOf")
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    MessageHolder holder;
    // Children are inflated and cached only when no recycled row is supplied.
    if (convertView == null) {
      convertView = LayoutInflater.from(context).inflate(R.layout.item_message, null);
      holder = new MessageHolder(this);
      holder.readIcon = convertView.findViewById(R.id.item_message_readimg);
      holder.titleView = convertView.findViewById(R.id.item_message_title);
      holder.timeView = convertView.findViewById(R.id.item_message_time);
      holder.contextView = convertView.findViewById(R.id.item_message_context);
      convertView.setTag(holder);
    } else {
      holder = (MessageHolder) convertView.getTag();
    }

    holder.titleView.setText(((MessageItem) messages.get(position)).getTitle());
    holder.contextView.setText(((MessageItem) messages.get(position)).getContent());
    holder.timeView.setText(((MessageItem) messages.get(position)).getTime());
    // State 0 shows the unread icon and state 1 the read icon. Any other value leaves the recycled
    // row's previous icon in place.
    switch (new Integer(((MessageItem) messages.get(position)).getReadState())) {
    case 0:
      holder.readIcon.setBackgroundResource(R.drawable.icon_message_notread);
      break;
    case 1:
      holder.readIcon.setBackgroundResource(R.drawable.icon_message_read);
      break;
    default:
      break;
    }

    return convertView;
  }

}
