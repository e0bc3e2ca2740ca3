/*
 * Starts MenuGroupFragmentActivity with the guide adapter's type, url and title as the TYPE, URL
 * and TITLE extras. It then finishes the guide activity so that it is removed from the back stack.
 */
package com.valroza.mty.adapter;

import android.content.Intent;
import android.view.View;

import com.valroza.mty.activitys.MenuGroupFragmentActivity;

final class StartClickListener implements View.OnClickListener {
  final GuidePagerAdapter adapter;

  StartClickListener(GuidePagerAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    Intent mIntent = new Intent(adapter.activity, MenuGroupFragmentActivity.class);
    mIntent.putExtra("TYPE", adapter.type);
    mIntent.putExtra("URL", adapter.url);
    mIntent.putExtra("TITLE", adapter.title);
    adapter.activity.startActivity(mIntent);
    adapter.activity.finish();
  }

}
