/*
 * Receives the string DateTimePicker formats when the user confirms a date.
 */
package com.tools;

public interface DateSelectedCallback {
	public void onDateSelected(String dateStr);
}
