package pickers;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.widget.TextView;

import com.briderel.sarrasevn.utils.DatePickerListener;

import java.util.Calendar;

/**
 * Opens the date picker on today's date; DatePickerListener writes the chosen day into dateView.
 */
public final class DatePickerHelper {
    public Object calendar;
    public Object dateView;

    public DatePickerHelper(Activity activity, TextView dateView) {
        Calendar today = Calendar.getInstance();
        this.calendar = today;
        this.dateView = dateView;
        new DatePickerDialog(activity, new DatePickerListener(this), today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
