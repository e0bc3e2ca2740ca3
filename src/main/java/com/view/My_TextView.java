/*
 * A TextView that installs a click listener built around itself in its constructor and can build a
 * 24-hour TimePickerDialog that opens at the current hour and minute. Before building the dialog
 * it saves the current text in savedText, and the set, cancel and dismiss listeners each receive
 * this view.
 */
package com.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

/**查询选择时间
 *
 *
 */
public class My_TextView extends TextView {
	View.OnClickListener clickListener = new MyTextViewClickListener(this);
	private Context context;
	String savedText;
	private Calendar calendar = null;
	public My_TextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.setOnClickListener(clickListener);
	}
	
	protected final TimePickerDialog createTimePickerDialog() {
		// The text is captured anew on every call, so savedText holds what was shown just before
		// this dialog was built.
		savedText = this.getText().toString();
		calendar = Calendar.getInstance();
		TimePickerDialog tpd = new TimePickerDialog(getContext(), new TimeSetListener(this),
				calendar.get(Calendar.HOUR_OF_DAY),
				calendar.get(Calendar.MINUTE), true);
		tpd.setOnCancelListener(new TimePickerCancelListener(this));
		tpd.setOnDismissListener(new TimePickerDismissListener(this));
		return tpd;
	}
}
