/*
 * Date picker callback that copies the chosen year, month and day into the Calendar held by a
 * DatePickerHelper and shows that date in the helper's TextView. Calendar fields 1, 2 and 5 are
 * YEAR, MONTH and DAY_OF_MONTH.
 */
package com.briderel.sarrasevn.utils;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import pickers.DatePickerHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    @Override
    public final void onDateSet(DatePicker v, int year, int month, int dayOfMonth) {
        ((Calendar) holder.calendar).set(1, year);
        ((Calendar) holder.calendar).set(2, month);
        ((Calendar) holder.calendar).set(5, dayOfMonth);
        // Month arrives zero-based and is stored as-is, and the formatter prints it one-based:
        // month 0 and day 5 show as 05/01/ followed by the year.
        DateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        ((TextView) holder.dateView).setText(sdf.format(((Calendar) holder.calendar).getTime()));
    }

    public DatePickerListener(DatePickerHelper pickerHelper) {
        super();
        holder = pickerHelper;
    }

    public final DatePickerHelper holder;
}
