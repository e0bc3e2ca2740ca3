/*
 * Orders City items by group heading. The recent group comes first, then the hot group, then every
 * other group by the code of its first character. Items in equal groups compare as 0.
 */
package com.tools;

import com.valroza.mty.model.City;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {
	private static int compareItems(City item1, City item2) {
		try {
			if (item1.getGroup().equals(item2.getGroup())) {
				return 0;
			}
			if (item1.getGroup().equals("近期")) {// 标题近期要居顶部
				return -1;
			}
			if (item2.getGroup().equals("近期")) {
				return 1;
			}
			if (item1.getGroup().equals("热门")) {// 标题热门要居近期和字母项之间
				return -1;
			}
			if (item2.getGroup().equals("热门")) {
				return 1;
			}
			// Only the first char counts, so "A" and "Ab" tie, while "B" against "A" gives 66 > 65
			// and returns 1. An empty or null group throws, and the catch turns that into 0.
			int l = item1.getGroup().toCharArray()[0];
			int r = item2.getGroup().toCharArray()[0];
			if (l > r) {
				return 1;
			} else if (l < r) {
				return -1;
			} else {
				return 0;
			}
		} catch (Exception e) {
			return 0;
		}
	}

	@Override
	public final int compare(Object item1, Object item2) {
		return compareItems((City) item1, (City) item2);
	}

}
