/*
 * Opens themed DatePickerDialogs whose selectable range is bounded by a minimum and a maximum
 * date. The range comes from a passenger type, from calendars the caller supplies, or from fixed
 * spans relative to today. Every variant sets the bounds after building the dialog, then shows it,
 * and only then recolours its buttons.
 */
package com.valretor.biletsatis.view.util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.valretor.biletsatis.R;
import com.valretor.biletsatis.model.availabilityflight.PassengerType;

import java.util.Calendar;
import java.util.Date;

public class DatePickerUtils {

    private DatePickerUtils() {

    }

    /**
     * With no passenger type the range runs from 200 years ago up to now.
     */
    public static void showDatePicker(Context context, Calendar initialDate, DatePickerDialog.OnDateSetListener onDateSetListener) {
        showDatePicker(context, null, initialDate, null, null, onDateSetListener);
    }

    public static void showDatePicker(Context context,
                                      PassengerType passengerType,
                                      Calendar initCalendar,
                                      Date currentDate,
                                      Date departureDate,
                                      DatePickerDialog.OnDateSetListener onDateSetListener) {

        // Both bounds are filled in by the branches below and are never null when they are used.
        Calendar startCalendar = null;
        Calendar endCalendar = null;

        if (passengerType != null) {
            switch (passengerType) {
                // An infant's birth date must fall after the day two years before departure and on
                // or before two days ago; departureDate must be non-null here, since
                // dateToCalendar returns null for null.
                case INFT:
                    startCalendar = DateTimeUtil.dateToCalendar(departureDate);
                    startCalendar.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR) - 2); // decrease departure year
                    // Calendar is lenient by default, so adding one to the last day of the year
                    // rolls over into the next year.
                    startCalendar.set(Calendar.DAY_OF_YEAR, startCalendar.get(Calendar.DAY_OF_YEAR) + 1);

                    endCalendar = Calendar.getInstance();
                    endCalendar.add(Calendar.DAY_OF_YEAR, -2);
                    break;
                // A child's birth date runs from the day after twelve years before departure to
                // the day before the two-year mark; departureDate must be non-null here as well.
                case CHLD:
                    endCalendar = DateTimeUtil.dateToCalendar(departureDate);
                    startCalendar = DateTimeUtil.dateToCalendar(departureDate);
                    // The year is set from startCalendar while it still holds the departure date,
                    // before the lines below shift it back twelve years.
                    endCalendar.set(Calendar.YEAR, startCalendar.get(Calendar.YEAR) - 2);
                    endCalendar.add(Calendar.DAY_OF_YEAR, -1);

                    startCalendar.add(Calendar.YEAR, -12);
                    startCalendar.add(Calendar.DAY_OF_YEAR, 1);

                    break;
                // Any other passenger type is treated as an adult: born from 100 years before
                // currentDate up to the day before the twelve-year mark, and currentDate must be
                // non-null.
                default:
                    startCalendar = DateTimeUtil.dateToCalendar(currentDate);
                    endCalendar = DateTimeUtil.dateToCalendar(currentDate);

                    startCalendar.add(Calendar.YEAR, -100);
                    endCalendar.add(Calendar.YEAR, -12);
                    endCalendar.add(Calendar.DAY_OF_YEAR, -1);
                    break;
            }
        } else {
            startCalendar = Calendar.getInstance();
            endCalendar = Calendar.getInstance();
            startCalendar.add(Calendar.YEAR, -200);
        }

        // Without an initial date the picker opens on the latest allowed date.
        if (initCalendar == null) {
            initCalendar = endCalendar;
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                R.style.CustomDatePickerDialogTheme,
                onDateSetListener,
                initCalendar.get(Calendar.YEAR), initCalendar.get(Calendar.MONTH), initCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());

        datePickerDialog.show();

        // The dialog's buttons are only available after show(), so the colours are applied
        // afterwards.
        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.kam_text_color));
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.kam_blue));
    }

    /**
     * A null start falls back to 200 years ago and a null end to now; initCalendar is read
     * directly and must not be null.
     */
    public static void showDatePickerMinDate(Context context,
                                             Calendar initCalendar,
                                             Calendar startCalendar,
                                             Calendar endCalendar,
                                             DatePickerDialog.OnDateSetListener onDateSetListener) {

        if (startCalendar == null) {
            startCalendar = Calendar.getInstance();
            startCalendar.add(Calendar.YEAR, -200);
        }

        if (endCalendar == null) {
            endCalendar = Calendar.getInstance();
        }

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                R.style.CustomDatePickerDialogTheme,
                onDateSetListener,
                initCalendar.get(Calendar.YEAR), initCalendar.get(Calendar.MONTH), initCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());

        datePickerDialog.show();

        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.kam_text_color));
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.kam_blue));
    }

    /**
     * Allows dates from now up to 20 years ahead and opens on today.
     */
    public static void showDatePickerForFuture(Context context, DatePickerDialog.OnDateSetListener onDateSetListener) {
        Calendar startCalendar = Calendar.getInstance();
        Calendar endCalendar = Calendar.getInstance();

        endCalendar.add(Calendar.YEAR, 20);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                context,
                R.style.CustomDatePickerDialogTheme,
                onDateSetListener,
                startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(endCalendar.getTimeInMillis());

        datePickerDialog.show();

        datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.kam_text_color));
        datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.kam_blue));
    }
}
