package com.valroza.mty.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Flattens sections into one list in which each section adds a header row followed by its items.
 * For example, sections of 2 and 3 items give a header at 0, items at 1-2, a header at 3 and items
 * at 4-6, for a count of 7.
 */
public abstract class SectionAdapter extends BaseAdapter implements
		com.view.SectionListAdapter {

	// cache the count value
	private int cachedCount = -1;
	// cache the section count
	private int cachedSectionCount = -1;

	/**
	 * These caches are keyed by flat position or by section. They stay valid only until
	 * notifyDataSetChanged or notifyDataSetInvalidated clears them.
	 */
	private SparseArray sectionIndexCache = new SparseArray<Integer>();
	private SparseArray itemIndexCache = new SparseArray<Integer>();

	private SparseArray itemCountCache = new SparseArray<Integer>();

	/**
	 * Both view types are static and 0, so headers report 1 and items report 0. This matches
	 * getViewTypeCount of 2.
	 */
	private static int itemViewType = 0;

	public abstract View getItemView(int section, int position,
			View convertView, ViewGroup parent);

	@Override
	public abstract View getSectionView(int section, View convertView,
			ViewGroup parent);

	public abstract int getSectionCount();

	/**
	 * @param section
	 * @param position
	 *            the position within it's section
	 * @return the selected object
	 */
	public abstract Object getChildItem(int section, int position);

	public abstract int getItemCount(int section);
	
	public abstract long getSectionId(int section);
	
	private static int headerViewType = 0;
	
	/**
	 * The view type base used for section headers.
	 */
	@Override
	public final int getHeaderViewType() {
		return headerViewType;
	}

	/**
	 * @param position
	 *            the position of the item, ie getView(position,...);
	 * @return the section that this item is within, 0 if bad position.
	 */
	@Override
	public final int getSectionForPosition(int position) {

		Integer tempResult = (Integer) sectionIndexCache.get(position);
		if (tempResult != null) {
			return tempResult.intValue();
		}

		// Positions past the end fall through and return section 0 without being cached.
		int result = 0;

		// count items until we pass position
		int totalSize = 0;
		// The range includes the header slot (totalSize - count - 1), so a header maps to its own
		// section. With sizes 2 and 3, section 1 covers 3..6.
		for (int section = 0; section < getCachedSectionCount(); section++) {
			// add section header
			totalSize++;
			// add the section's items
			totalSize += getCachedItemCount(section);
			// do we have it?
			if (position >= (totalSize - getCachedItemCount(section) - 1)
					&& position < totalSize) {
				result = section;
				sectionIndexCache.put(position, result);
				break;
			}
		}

		return result;

	}

	/**
	 * The section count is read once and reused until a notify call resets it to -1.
	 */
	private int getCachedSectionCount() {

		int result = 0;

		if (cachedSectionCount >= 0) {
			result = cachedSectionCount;
		} else {
			cachedSectionCount = getSectionCount();
			result = cachedSectionCount;
		}

		return result;

	}

	/**
	 * Each section's item count is read once and reused until a notify call clears the cache.
	 */
	private int getCachedItemCount(int section) {

		Object tempResult = itemCountCache.get(section);

		if (tempResult != null) {
			return (Integer) tempResult;
		}

		int result = getItemCount(section);
		itemCountCache.put(section, result);

		return result;

	}

	/**
	 * @param position
	 *            the position of the item, ie getView(position,...);
	 * @return the position of the item within it's section, -1 if section
	 *         header.
	 */
	public final int getPositionInSection(int position) {

		Integer tempResult = (Integer) itemIndexCache.get(position);
		if (tempResult != null) {
			return tempResult.intValue();
		}

		int result = 0;

		// count items until we pass position
		int totalSize = 0;
		for (int section = 0; section < getCachedSectionCount(); section++) {
			// add section header
			totalSize++;
			// add the section's items
			totalSize += getCachedItemCount(section);
			// do we have it?
			if (position >= (totalSize - getCachedItemCount(section) - 1)
					&& position < totalSize) {
				// A header gives -1. With sizes 2 and 3, position 3 gives 3 - (7 - 3) = -1 and
				// position 4 gives 0.
				result = position - (totalSize - getCachedItemCount(section));
				itemIndexCache.put(position, result);
				break;
			}
		}

		return result;
	}

	/**
	 * @param position
	 *            the position of the item, ie getView(position,...);
	 * @return true if this is a section header, false otherwise.
	 */
	@Override
	public final boolean isSectionHeader(int position) {

		boolean result = false;

		// count items until we pass position
		int totalSize = 0;
		for (int section = 0; section < getCachedSectionCount(); section++) {

			// add section header
			totalSize++;
			// The header sits at totalSize - 1 right after the increment. The loop stops early
			// once position lies before it. This result is not cached.
			if (position == totalSize - 1) {
				result = true;
				break;
			} else if (position < totalSize - 1) {
				break;
			}
			// add the section's items
			totalSize += getCachedItemCount(section);

		}

		return result;
	}

	@Override
	public final int getCount() {

		// The total row count is computed once and reused until a notify call resets it.
		if (cachedCount >= 0) {
			return cachedCount;
		}

		// page thru all the sections to count headers and items
		int result = 0;

		for (int i = 0; i < getCachedSectionCount(); i++) {
			// add 1 for header
			result++;
			// add the number of kids
			result += getCachedItemCount(i);
		}

		cachedCount = result;

		return result;
	}

	@Override
	public final Object getItem(int position) {
		return (getChildItem(getSectionForPosition(position),
				getPositionInSection(position)));
	}

	@Override
	public final long getItemId(int position) {
		int section = getSectionForPosition(position);
		int positionInSection = getPositionInSection(position);
		return (getSectionId(section));
	}

	/**
	 * Get the type of View that will be created by getView for the specified
	 * item.
	 */
	@Override
	public final int getItemViewType(int position) {
		// headers use the type after the header base, items use the item type
		if (isSectionHeader(position)) {
			// These calls only fill the position caches; their results are discarded.
			getSectionForPosition(position);
			return (headerViewType + 1);
		} else {
			getSectionForPosition(position);
			getPositionInSection(position);
			return itemViewType;
		}
	}

	/** Return the view for a position, delegate to item and section methods */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		if (isSectionHeader(position)) {
			return (getSectionView(getSectionForPosition(position), convertView,
					parent));
		} else {
			return (getItemView(getSectionForPosition(position),
					getPositionInSection(position), convertView, parent));
		}
	}

	@Override
	public final int getViewTypeCount() {
		return 2;
	}

	/**
	 * Clear the caches before notifying that the data set has changed.
	 */
	@Override
	public void notifyDataSetChanged() {

		// The caches are cleared before super notifies, so observers re-querying counts see fresh
		// values.
		itemCountCache.clear();
		sectionIndexCache.clear();
		itemIndexCache.clear();
		cachedCount = -1;
		cachedSectionCount = -1;
		super.notifyDataSetChanged();

	}

	/**
	 * Clear the caches before notifying that the data set is invalid.
	 */
	@Override
	public void notifyDataSetInvalidated() {

		itemCountCache.clear();
		sectionIndexCache.clear();
		itemIndexCache.clear();
		cachedCount = -1;
		cachedSectionCount = -1;
		super.notifyDataSetInvalidated();
	}

}
