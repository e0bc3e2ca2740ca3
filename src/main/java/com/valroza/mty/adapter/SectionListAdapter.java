/*
 * Supplies a list of City sections to SectionAdapter, which flattens them into one list: a header
 * row for each section, followed by that section's children. Headers are filled from the section's
 * name and item rows from each child City's name. The base class caches section and item counts,
 * so notifyDataSetChanged must be called after the sections list or any children change, to clear
 * those caches.
 */
package com.valroza.mty.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valroza.mty.R;
import com.valroza.mty.model.City;
import com.tools.CommonUtils;

import java.util.List;

public final class SectionListAdapter extends SectionAdapter {

	private Context context = null;
	@SuppressWarnings("rawtypes")
	private List sections = null;

	@SuppressWarnings("rawtypes")
	public SectionListAdapter(Context context, List sections) {
		this.context = context;
		this.sections = sections;
	}

	@Override
	public final int getSectionCount() {
		int count = 0;
		if (sections != null) {
			count = sections.size();
		}
		return count;
	}

	@Override
	public final long getSectionId(int section) {
		return section;
	}

	@SuppressWarnings("unchecked")
	@Override
	public final View getItemView(int section, final int position,
			View convertView, ViewGroup parent) {

		LinearLayout entryView = null;
		SectionListHolder holder = null;
		if (convertView == null) {
			holder = new SectionListHolder(this);
			LayoutInflater inf = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			entryView = (LinearLayout) inf.inflate(R.layout.list_item, null);
			holder.jdView = entryView.findViewById(R.id.tv_jd);
			holder.nameView = entryView.findViewById(R.id.tv_name);
			holder.numView = entryView.findViewById(R.id.tv_num);
			holder.buttonView = entryView.findViewById(R.id.tv_buttom);
			entryView.setTag(holder);
		} else {
			entryView = (LinearLayout) convertView;
			holder = (SectionListHolder) entryView.getTag();
		}

		holder.nameView.setText(((City) ((City) sections.get(section)).getChildren().get(position)).getName());
		// The button shows only on the last child of a section whose following section has a name
		// that CommonUtils.isLetters accepts. For example, with section A holding three children
		// followed by B, position 2 of A shows the button when B's name passes. The final section
		// never shows it.
		if ((section + 1) < sections.size() && CommonUtils.isLetters(((City) sections.get(section + 1)).getName())
				&& position == ((City) sections.get(section)).getChildren().size() - 1) {
			holder.buttonView.setVisibility(View.VISIBLE);
		} else {
			holder.buttonView.setVisibility(View.GONE);
		}

		// The count and jd views stay invisible on every row but still take up their space.
		holder.numView.setVisibility(View.INVISIBLE);
		holder.jdView.setVisibility(View.INVISIBLE);

		return (entryView);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final View getSectionView(int section, View convertView,
			ViewGroup parent) {
		LinearLayout header = null;
		if (convertView == null) {
			LayoutInflater inf = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			header = (LinearLayout) inf.inflate(R.layout.header_item, null);
		} else {
			header = (LinearLayout) convertView;
		}
		header.setClickable(false);
		TextView name = header.findViewById(R.id.textItem);
		name.setText(((City) sections.get(section)).getName());
		return (header);
	}

	@SuppressWarnings("unchecked")
	@Override
	public final Object getChildItem(int section, int position) {
		return (((City) sections.get(section)).getChildren().get(position));
	}

	@Override
	public final int getItemCount(int section) {
		// A section with null children counts as zero items, so it contributes only its header
		// row.
		return ((City) sections.get(section)).getChildren() == null ? 0
				: ((City) sections.get(section)).getChildren().size();
	}

}
