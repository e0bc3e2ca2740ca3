/*
 * Shows a date picker inside an AlertDialog and keeps selectedDate formatted with the caller's
 * pattern after every change. The constructor seeds the picker from the initial string, shows the
 * dialog at once, then formats the starting date. ConfirmClickListener later passes selectedDate
 * to the callback from setDateCallback, so that callback must be set before the user confirms.
 */
package com.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.valroza.mty.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class DateTimePicker implements DatePicker.OnDateChangedListener,
		TimePicker.OnTimeChangedListener {

	private DatePicker datePicker;
	private AlertDialog dialog;

	DateSelectedCallback callback;

	String selectedDate;

	/**
	 * Default pattern only; the constructor always replaces it with fmt.
	 */
	private String dateFormat = "yy年MM月dd日";
	private Activity activity;

	private String initialDate;

	public DateTimePicker(Activity activity, String initial, String fmt) {
		this.activity = activity;
		initialDate = initial;
		dateFormat = fmt;

		LinearLayout dateTimeLayout = (LinearLayout) this.activity.getLayoutInflater()
				.inflate(R.layout.layout_datepicker, null);
		datePicker = dateTimeLayout.findViewById(R.id.datepicker);

		Calendar mcal = Calendar.getInstance();

		// With no initial string, mcal stays at the current date. The string built here is stored
		// in initialDate but is never parsed.
		if (initialDate == null || "".equals(initialDate)) {
			initialDate = mcal.get(Calendar.YEAR) + "年"
					+ mcal.get(Calendar.MONTH) + "月"
					+ mcal.get(Calendar.DAY_OF_MONTH) + "日 ";
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
			Date date = null;
			// A string that does not match dateFormat leaves date null, so the picker opens on
			// today.
			try {
				date = sdf.parse(initialDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (date != null) {
				mcal.setTime(date);
			}
		}

		// Passing this as listener makes every wheel change call onDateChanged.
		datePicker.init(mcal.get(Calendar.YEAR),
				mcal.get(Calendar.MONTH), mcal.get(Calendar.DAY_OF_MONTH), this);

		dialog = new AlertDialog.Builder(this.activity)
				.setTitle("时间选择").setView(dateTimeLayout)
				.setPositiveButton("确定", new ConfirmClickListener(this))
				.setNegativeButton("取消", new CancelClickListener(this))
				.show();

		// Formats the starting date, so selectedDate is filled even if the user confirms without
		// moving the picker.
		onDateChanged(null, 0, 0, 0);

	}

	public final void setDateCallback(DateSelectedCallback callback) {
		this.callback = callback;

	}

	@Override
	public final void onDateChanged(DatePicker view, int year, int monthOfYear,
			int dayOfMonth) {
		Calendar calendar = Calendar.getInstance();

		// Reads the picker directly and ignores the arguments, which is why callers pass null and
		// zeros. The time of day comes from Calendar.getInstance(), so only the pattern decides
		// whether it appears.
		calendar.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
		SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
		selectedDate = sdf.format(calendar.getTime());
	}


	@Override
	public final void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
		// The time arguments are unused; this only re-formats selectedDate from the date picker.
		onDateChanged(null, 0, 0, 0);
	}
}
