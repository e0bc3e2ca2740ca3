package com.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

/**
 * 
 * 当子控件改变时触发
 * 
 */
final class HierarchyChangeForwarder implements ViewGroup.OnHierarchyChangeListener {
	ViewGroup.OnHierarchyChangeListener mOnHierarchyChangeListener;
	final RadioGroup group;
	
	private HierarchyChangeForwarder(RadioGroup group) {
		this.group = group;
	}

	HierarchyChangeForwarder(RadioGroup group, byte marker) {
		this(group);
	}

	@Override
	public final void onChildViewAdded(View view, View view1) {

		// Only RadioButtons added directly to this group are wired in.
		if (view == this.group && (view1 instanceof RadioButton)) {
			// Buttons without an id get their hashCode, so checkedId can track them.
			if (view1.getId() == -1)
				view1.setId(view1.hashCode());
			((RadioButton) view1).setOnCheckedChangeListener(this.group.checkedChangeListener);
		}

		// The outer hierarchy listener is still told about every child.
		if (this.mOnHierarchyChangeListener != null)
			this.mOnHierarchyChangeListener.onChildViewAdded(view, view1);
	}

	@Override
	public final void onChildViewRemoved(View view, View view1) {
		// A removed button stops reporting checks to the group.
		if (view == this.group && (view1 instanceof RadioButton))
			((RadioButton) view1).setOnCheckedChangeListener(null);
		if (this.mOnHierarchyChangeListener != null)
			this.mOnHierarchyChangeListener.onChildViewRemoved(view, view1);
	}

}
