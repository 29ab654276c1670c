// Stand-in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.TimePickerView): written
// from the app's calls (PersonDataActivity, UpdateActivity); shows the system DatePickerDialog.
package com.bigkoo.pickerview;

import android.app.DatePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker: show() opens a DatePickerDialog at the set date; a pick calls the listener.
 */
public class TimePickerView {
    private Context context;
    private OnTimeSelectListener listener;
    /** Shown fields: year, month, day, hours, minutes, seconds. */
    private boolean[] type;
    private Calendar date = Calendar.getInstance();

    private TimePickerView(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        type = builder.type;
    }

    /** The date the picker opens at. */
    public void setDate(Calendar date) {
        this.date = date;
    }

    public void show() {
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = (Calendar) date.clone();
                picked.set(year, month, dayOfMonth);
                // Time fields the picker does not show count as zero
                if (type != null && !type[3]) {
                    picked.set(Calendar.HOUR_OF_DAY, 0);
                }
                if (type != null && !type[4]) {
                    picked.set(Calendar.MINUTE, 0);
                }
                if (type != null && !type[5]) {
                    picked.set(Calendar.SECOND, 0);
                    picked.set(Calendar.MILLISECOND, 0);
                }
                listener.onTimeSelect(picked.getTime(), view);
            }
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).show();
    }

    public static class Builder {
        private Context context;
        private OnTimeSelectListener listener;
        private boolean[] type;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hours, minutes, seconds are picked. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }
}
