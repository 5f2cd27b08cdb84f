/*
 * Shows a dialog where the user picks a start date, an end date and a transaction count, then
 * hands them to the hosting activity. onCreateView binds the views, fills the fields from the
 * fragment arguments when there are any, and wires the click listeners. Each date row opens its
 * own DatePickerDialog, whose OK handler stores the picked date and rejects dates after today. On
 * apply, validateInput checks the count and the date order. The dialog then dismisses and sends
 * the values as Intent extras, under the same keys the arguments are read from.
 */
package com.jaldelor.upilibrary.filter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;

import com.jaldelor.upilibrary.LayoutRes;
import com.jaldelor.upilibrary.StyleRes;
import com.jaldelor.upilibrary.UpiViewIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TransactionFilterFragment extends DialogFragment {

  private RelativeLayout startDateLayout;
  private RelativeLayout endDateLayout;
  private TextView startDateText, endDateText;
  private EditText trxCountInput;
  private Button applyButton;

  /**
   * A new dialog is built on every click of its date row.
   */
  private DatePickerDialog startDatePicker, endDatePicker;

  /**
   * The currently selected dates, which apply sends. Months are zero-based, as in Calendar and
   * DatePicker.
   */
  private int startYear, startMonth, startDay, endYear, endMonth, endDay;
  /**
   * Today's date, captured once in setupListeners. The future-date checks compare against this
   * snapshot, not against the moment of the OK click.
   */
  private int currentYear, currentMonth, currentDay;
  /**
   * Values from the arguments, 0 when a key is absent. The pickers always open at these, not at
   * the last date chosen.
   */
  private int initialStartYear, initialStartMonth, initialStartDay,
      initialEndYear, initialEndMonth, initialEndDay, trxCount;
  private SimpleDateFormat dateFormat;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutRes.fragment_transaction_filter, container, false);
    ///--- initialize the views
    startDateLayout = view.findViewById(UpiViewIds.start_date_layout);
    endDateLayout = view.findViewById(UpiViewIds.end_date_layout);
    startDateText = view.findViewById(UpiViewIds.start_date);
    endDateText = view.findViewById(UpiViewIds.end_date);
    trxCountInput = view.findViewById(UpiViewIds.trx_count);
    applyButton = view.findViewById(UpiViewIds.apply);

    Bundle bundle = getArguments();
    // Created before restoreArguments, which formats dates with it. The pattern adds one to the
    // zero-based month, so month 2, day 5 shows as 05-03 followed by the year.
    dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    // Without arguments the selection fields stay 0, and the labels and count input keep their
    // layout text.
    if (bundle != null) {
      //initialize values from bundle
      restoreArguments(bundle);
    }

    // Must run after the views are bound, since it attaches listeners to them.
    setupListeners();
    return view;
  }

  @Override public void onDetach() {
    super.onDetach();
  }

  @SuppressLint("SetTextI18n")
  private void showStartDatePicker() {
    // On Lollipop and later the dialog gets the AppCompat alert style. Both branches pass a null
    // date-set listener, so the picked date is read only in the OK button handler below.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      startDatePicker = new DatePickerDialog(getActivity(), StyleRes.AppCompatAlertDialogStyle, null,
          initialStartYear, initialStartMonth, initialStartDay);
    } else {
      startDatePicker = new DatePickerDialog(getActivity(), null, initialStartYear, initialStartMonth,
          initialStartDay);
    }
    startDatePicker.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getString(android.R.string.ok),
        new DialogInterface.OnClickListener() {
          @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
          public void onClick(DialogInterface dialog, int which) {
            DatePicker datePicker = startDatePicker.getDatePicker();
            Calendar calendar = Calendar.getInstance();
            // The previous values are kept so a rejected pick can be rolled back, leaving the
            // earlier selection in place.
            int previousYear = startYear, previousMonth = startMonth, previousDay = startDay;
            startYear = datePicker.getYear();
            startMonth = datePicker.getMonth();
            startDay = datePicker.getDayOfMonth();
            if (isStartDateInFuture()) {
              //show message to the started date can not be a future date  and return
              startYear = previousYear;
              startMonth = previousMonth;
              startDay = previousDay;
              Toast.makeText(getActivity(), "Start date can not be a future date", Toast.LENGTH_LONG).show();
              return;
            }
            // Calendar.set changes only year, month and day and keeps the current time of day,
            // which the date-only format never shows.
            calendar.set(startYear, startMonth, startDay);
            startDateText.setText("Start Date: " + dateFormat.format(calendar.getTime()));
          }
        });
    // The cancel handler does nothing, so the selection fields keep their previous values.
    startDatePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getString(android.R.string.cancel),
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
          }
        });

    startDatePicker.show();
  }

  @SuppressLint("SetTextI18n")
  private void showEndDatePicker() {
    // Mirrors showStartDatePicker for the end fields, opening at the initial end date.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      endDatePicker =
          new DatePickerDialog(getActivity(), StyleRes.AppCompatAlertDialogStyle, null, initialEndYear, initialEndMonth,
              initialEndDay);
    } else {
      endDatePicker = new DatePickerDialog(getActivity(), null, initialEndYear, initialEndMonth, initialEndDay);
    }
    endDatePicker.setButton(DialogInterface.BUTTON_POSITIVE, getActivity().getString(android.R.string.ok),
        new DialogInterface.OnClickListener() {
          @RequiresApi(api = Build.VERSION_CODES.HONEYCOMB)
          public void onClick(DialogInterface dialog, int which) {
            DatePicker datePicker = endDatePicker.getDatePicker();
            Calendar calendar = Calendar.getInstance();
            int previousYear = endYear, previousMonth = endMonth, previousDay = endDay;
            endYear = datePicker.getYear();
            endMonth = datePicker.getMonth();
            endDay = datePicker.getDayOfMonth();
            // A future end date is rolled back the same way as a future start date, and the label
            // is left unchanged.
            if (isEndDateInFuture()) {
              endYear = previousYear;
              endMonth = previousMonth;
              endDay = previousDay;
              Toast.makeText(getActivity(), "End date can not be a future date", Toast.LENGTH_LONG).show();
              return;
            }
            calendar.set(endYear, endMonth, endDay);
            endDateText.setText("End Date:   " + dateFormat.format(calendar.getTime()));
          }
        });
    endDatePicker.setButton(DialogInterface.BUTTON_NEGATIVE, getActivity().getString(android.R.string.cancel),
        new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int which) {
          }
        });
    endDatePicker.show();
  }

  private void setupListeners() {
    Calendar calendar = Calendar.getInstance();
    currentYear = calendar.get(Calendar.YEAR);
    currentMonth = calendar.get(Calendar.MONTH);
    currentDay = calendar.get(Calendar.DAY_OF_MONTH);

    startDateLayout.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        showStartDatePicker();
      }
    });
    endDateLayout.setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        showEndDatePicker();
      }
    });

    applyButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        // When validation fails a toast has already been shown, and the dialog stays open.
        if (!validateInput()) {
          return;
        }
        // The dialog is dismissed before the result is built and delivered.
        dismiss();
        Intent intent = new Intent();
        intent.putExtra("startYear", startYear);
        intent.putExtra("startMonth", startMonth);
        intent.putExtra("startDay", startDay);
        intent.putExtra("endYear", endYear);
        intent.putExtra("endMonth", endMonth);
        intent.putExtra("endDay", endDay);
        // The hosting activity must implement TransactionFilterListener; the cast on the next line
        // throws ClassCastException otherwise.
        intent.putExtra("trxCount", Integer.parseInt(trxCountInput.getText().toString()));
        ((TransactionFilterListener) getActivity()).onFilterApplied(intent);
      }
    });
  }

  /**
   * Returns false and shows a toast when the count is empty or the start comes after the end.
   * Dates are compared by year, then month, then day. With equal years and months, start day 12
   * against end day 10 fails, while equal dates pass.
   */
  private boolean validateInput() {
    if (TextUtils.isEmpty(trxCountInput.getText().toString())) {
      Toast.makeText(getActivity(), "Number of transactions can not be empty", Toast.LENGTH_LONG).show();
      return false;
    }
    if (startYear > endYear) {
      Toast.makeText(getActivity(), "Please, check the selected Date", Toast.LENGTH_LONG).show();
      return false;
    }
    if (startYear == endYear && startMonth > endMonth) {
      Toast.makeText(getActivity(), "Please, check the selected Date", Toast.LENGTH_LONG).show();
      return false;
    }
    if (startYear == endYear && startMonth == endMonth && startDay > endDay) {
      Toast.makeText(getActivity(), "Please, check the selected Date", Toast.LENGTH_LONG).show();
      return false;
    }
    return true;
  }

  /**
   * Copies the arguments into both the initial fields and the current selection, so an untouched
   * dialog applies the dates it was opened with. Missing keys read as 0.
   */
  private void restoreArguments(Bundle bundle) {
    initialStartYear = bundle.getInt("startYear", 0);
    initialStartMonth = bundle.getInt("startMonth", 0);
    initialStartDay = bundle.getInt("startDay", 0);
    startYear = initialStartYear;
    startMonth = initialStartMonth;
    startDay = initialStartDay;

    // One Calendar is reused for both labels; each set replaces its year, month and day.
    Calendar calendar = Calendar.getInstance();
    calendar.set(initialStartYear, initialStartMonth, initialStartDay);
    startDateText.setText("Start Date: " + dateFormat.format(calendar.getTime()));

    initialEndYear = bundle.getInt("endYear", 0);
    initialEndMonth = bundle.getInt("endMonth", 0);
    initialEndDay = bundle.getInt("endDay", 0);

    endYear = initialEndYear;
    endMonth = initialEndMonth;
    endDay = initialEndDay;

    calendar.set(endYear, endMonth, endDay);
    endDateText.setText("End Date:   " + dateFormat.format(calendar.getTime()));

    // A missing count reads as 0 and is shown as the text 0 in the input.
    trxCount = bundle.getInt("trxCount", 0);
    trxCountInput.setText(String.valueOf(trxCount));
  }

  /**
   * Day is also taken into consideration
   *
   * @return whether the date selected for the end date field is in the future or not.
   */
  private boolean isEndDateInFuture() {
    // Only a later year, a later month in the current year, or a later day in the current month
    // counts as future. With equal year and month, end day 10 against current day 9 returns true.
    if (endYear > currentYear) {
      return true;
    } else if (endYear == currentYear) {
      if (endMonth > currentMonth) {
        return true;
      } else if (endMonth == currentMonth && endDay > currentDay) {
        return true;
      }
    }
    return false;
  }

  /**
   * Day is also taken into consideration
   *
   * @return whether the date selected for the start date field is in the future or not.
   */
  private boolean isStartDateInFuture() {
    // Uses the same year, month, day order as isEndDateInFuture, applied to the start fields.
    if (startYear > currentYear) {
      return true;
    } else if (startYear == currentYear) {
      if (startMonth > currentMonth) {
        return true;
      } else if (startMonth == currentMonth && startDay > currentDay) {
        return true;
      }
    }
    return false;
  }

  /**
   * The hosting activity implements this. onFilterApplied receives an Intent with startYear,
   * startMonth, startDay, endYear, endMonth, endDay and trxCount extras.
   */
  public interface TransactionFilterListener {
    void onFilterApplied(Intent filter);
  }
}
