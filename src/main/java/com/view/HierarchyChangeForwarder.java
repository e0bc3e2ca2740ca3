/*
 * Hierarchy listener for a RadioGroup. It hooks each RadioButton added directly to the group to
 * the group's shared checkedChangeListener and unhooks it on removal. Both events are then passed
 * on to mOnHierarchyChangeListener when one is set.
 */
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
	
	HierarchyChangeForwarder(RadioGroup group) {
		this.group = group;
	}

	@Override
	public final void onChildViewAdded(View parent, View child) {

		if (parent == this.group && (child instanceof RadioButton)) {
			// The group tracks the checked button by id, so a button without one gets its hashCode
			// as its id.
			if (child.getId() == View.NO_ID)
				child.setId(child.hashCode());
			((RadioButton) child).setOnCheckedChangeListener(this.group.checkedChangeListener);
		}

		if (this.mOnHierarchyChangeListener != null)
			this.mOnHierarchyChangeListener.onChildViewAdded(parent, child);
	}

	@Override
	public final void onChildViewRemoved(View parent, View child) {
		if (parent == this.group && (child instanceof RadioButton))
			((RadioButton) child).setOnCheckedChangeListener(null);
		if (this.mOnHierarchyChangeListener != null)
			this.mOnHierarchyChangeListener.onChildViewRemoved(parent, child);
	}

}
