/*
 * Builds the questionnaire's cards, one per question, and wires each card's inputs and buttons to
 * an AnswerListener supplied by the host. Each question type gets its own layout and holder: free
 * text, radio group, drop-down, or calendar with date, month or year entry. Answers go out through
 * onAnswerChanged as the user types or picks, and navigation through onOptionSelected with
 * direction 1 for next and 0 for back. Saved answers from the AnswerList are copied back into
 * cards at bind time. Some adapter fields are state shared by all cards: one click-debounce time,
 * the hasAnswer flag and the calendar holder the pickers write into.
 */
package com.dordalin.payment.ubeamclient.adapter;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.LendingActivity;
import com.dordalin.payment.ubeamclient.fragment.MerchantSelectorFragment;
import com.dordalin.payment.ubeamclient.model.AnswerList;
import com.dordalin.payment.ubeamclient.model.QuestionListModel;
import com.dordalin.payment.ubeamclient.questionModel.QuestionContent;
import com.dordalin.payment.ubeamclient.view.maskedEditText.MaskedEditText;
import app.util.log.Logger;
import com.dordalin.ubeamclient.ruleengine.QuestionRule.LendingCustomer;
import com.dordalin.ubeamclient.ruleengine.QuestionRule.Question;
import ch.maxant.rules.NoMatchingRuleFoundException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

public class QuestionAdapter extends BaseAdapter {

    /**
     * Receives every answer change and navigation request from all cards. The helper listener
     * classes in this package also read it directly.
     */
    AnswerListener listener;
    /**
     * Saved answers used to prefill cards. It may be null, and then nothing is prefilled.
     * DropDownSelectListener reads it when a selection happens rather than at bind time.
     */
    AnswerList answers;
    /**
     * Used for dialogs, toasts, resources, new radio buttons and the input method service.
     */
    Context context;
    /**
     * Shared by every calendar card. It is cleared when a calendar card is bound, set by the
     * pickers and by the field watchers once enough digits are typed, and checked by the next
     * button before an answer is reported.
     */
    public boolean hasAnswer;
    static final String TAG = QuestionAdapter.class.getSimpleName();
    /**
     * The card at position lastIndex - 1 keeps its layout's label on the next button, and every
     * other card is relabelled "Next". The label is passed to onOptionSelected, so the host can
     * tell the two apart.
     */
    private int lastIndex;
    private QuestionListModel questions;
    /**
     * Holds the calendar card bound or whose picker button was tapped most recently. The date,
     * month and year picker callbacks write into this holder, so a picker always fills that card.
     */
    CalenderHolder calenderHolder;

    /**
     * Time of the last accepted button press on any card. Every next and back handler ignores a
     * press within 800 ms of it, so a double tap cannot move two steps. A press on one card also
     * blocks presses on other cards for that time.
     */
    private long mLastClickTime = 0;
    /**
     * Applied to every free-text field, ahead of the length filter. Each inserted chunk is checked
     * character by character. If any character is outside the allowed set, the whole chunk is
     * dropped by returning "". Otherwise null keeps the chunk unchanged. For example, typing "ab"
     * passes, but pasting "ab#" inserts nothing.
     */
    InputFilter alphanumericFilter =
            new InputFilter() {
                public CharSequence filter(
                        CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890 @!.,\\-_=&*()/;:]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                            return "";
                        }
                    }
                    return null;
                }
            };

    /**
     * Result of checkDateRange. The calendar next button uses it to choose between moving forward
     * and which warning to show.
     */
    private enum DateRange {
        GRTR_MAX,
        LESS_MIN,
        IN_BETWEEN
    }

    /**
     * answers may be null. lastIndex only affects the next-button label, as described on the
     * field.
     */
    public QuestionAdapter(AnswerList answers, QuestionListModel questions, Context context, AnswerListener listener, int lastIndex) {
        this.questions = questions;
        this.context = context;
        this.listener = listener;
        this.answers = answers;
        this.lastIndex = lastIndex;
    }

    @Override
    public int getCount() {
        // One card per question, null entries included.
        return questions.getQuestions().size();
    }

    @Override
    public Object getItem(int position) {
        return questions.getQuestions().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Question question = questions.getQuestions().get(position);
        // Maps question types to view types 1 to 4. A null question or any other type gives -1,
        // and getView then returns null.
        if (question != null) {
            switch (question.getQuestionType()) {
                case EDITTEXT:
                    return 1;
                case RADIO:
                    return 2;
                case DROP_DOWN:
                    return 3;
                case CALENDER:
                    return 4;
                default:
                    return -1;
            }
        } else {
            return -1;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh card and binds it completely, so every listener, prefill and
        // delayed restore runs again whenever the list asks for the view.
        switch (getItemViewType(position)) {
            case 1:
                LayoutInflater inflaterEdit = LayoutInflater.from(parent.getContext());
                View viewEdit = inflaterEdit.inflate(R.layout.edittext_question_card, parent, false);
                EditTextHolder editTextHolder = new EditTextHolder(viewEdit);
                bindViewHolder(position, editTextHolder);
                return viewEdit;
            case 2:
                LayoutInflater inflaterSingle = LayoutInflater.from(parent.getContext());
                View viewSingle = inflaterSingle.inflate(R.layout.radio_question_card, parent, false);
                RadioHolder radioHolder = new RadioHolder(viewSingle);
                bindViewHolder(position, radioHolder);
                return viewSingle;
            case 3:
                LayoutInflater inflaterDrop = LayoutInflater.from(parent.getContext());
                View viewDrop = inflaterDrop.inflate(R.layout.dropdown_question_card, parent, false);
                DropDownHolder dropDownHolder = new DropDownHolder(viewDrop);
                bindViewHolder(position, dropDownHolder);
                return viewDrop;
            case 4:
                LayoutInflater inflaterCalender = LayoutInflater.from(parent.getContext());
                View viewCalender = inflaterCalender.inflate(R.layout.calender_question_card, parent, false);
                CalenderHolder calenderHolder = new CalenderHolder(viewCalender);
                bindViewHolder(position, calenderHolder);
                return viewCalender;
            default:
                return null;
        }
    }



    /**
     * Opens a full date picker that starts at selected and is limited to the range min to max. The
     * chosen date is written to the current calenderHolder as ddMMyyyy digits with no separators.
     * For example, day 5 with month index 2 gives "05" + "03" + the four-digit year. It lands on
     * whichever card calenderHolder points at when the user confirms.
     */
    private void showDateDialog(Calendar min, Calendar max, Calendar selected) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.myCalender, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                String toDt = String.valueOf(day);
                if (day < 10) {
                    toDt = "0" + String.valueOf(day);
                }
                // DatePicker months count from 0, so 1 is added before zero-padding to two digits.
                int month1 = month + 1;
                calenderHolder.answerEdit.setText(toDt + String.format("%02d", month1) + year);
                // A confirmed pick counts as a complete answer for the next button.
                hasAnswer = true;
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        // Any exception from clicking the picker's first touchable child is swallowed, so the
        // dialog still opens.
        try {
            datePickerDialog.getDatePicker().getTouchables().get(0).performClick();
        } catch (Exception e) {
        }
        // A NullPointerException in this block is logged. Because show() comes last, the dialog is
        // then not shown.
        try {
            datePickerDialog.getDatePicker().setMinDate(min.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(max.getTimeInMillis());
            datePickerDialog.setTitle(null);
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            datePickerDialog.show();
        } catch (NullPointerException e) {
            Logger.error(TAG, "exception open calender dialog");
        }
    }

    /**
     * Works like showDateDialog but writes only month and year. Month index 2 becomes "03"
     * followed by the four-digit year, six digits in all, which is what the month field's watcher
     * counts as complete.
     */
    private void showMonthDialog(Calendar min, Calendar max, Calendar selected) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.myCalender, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                month = month + 1;
                String monthNumber = String.format("%02d", month);
                calenderHolder.monthEdit.setText(monthNumber + year);
                hasAnswer = true;
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        try {
            // Hides the picker's day column by looking up the platform's "day" view id. If that
            // view does not exist, the resulting NullPointerException is swallowed and the dialog
            // is never shown.
            int daySpinnerId = context.getResources().getIdentifier("day", "id", "android");
            datePickerDialog.getDatePicker().findViewById(daySpinnerId).setVisibility(View.GONE);
            datePickerDialog.getDatePicker().setMinDate(min.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(max.getTimeInMillis());
            datePickerDialog.setTitle(null);
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            datePickerDialog.show();
        } catch (NullPointerException e) {
        }
    }

    /**
     * Writes the picked year alone, four digits, into the year field. The day and month columns
     * are hidden the same way as in showMonthDialog, and the dialog is skipped just as silently if
     * either view is not found.
     */
    private void showYearDialog(Calendar min, Calendar max, Calendar selected) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.myCalender, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker view, int year, int month, int day) {
                calenderHolder.yearEdit.setText(String.valueOf(year));
                hasAnswer = true;
            }

        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));

        try{

            int daySpinnerId = context.getResources().getIdentifier("day", "id", "android");
            datePickerDialog.getDatePicker().findViewById(daySpinnerId).setVisibility(View.GONE);

            // With the month column hidden too, only the year can be chosen.
            int monthSpinnerId = context.getResources().getIdentifier("month", "id", "android");
            datePickerDialog.getDatePicker().findViewById(monthSpinnerId).setVisibility(View.GONE);

            datePickerDialog.getDatePicker().setMinDate(min.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(max.getTimeInMillis());
            datePickerDialog.setTitle(null);
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            datePickerDialog.show();
        }
        catch (NullPointerException e){

        }

    }

    /**
     * Fills a holder for the question at position and attaches all of its listeners. The holder's
     * class must match the question type, which getView ensures. For free-text and radio questions
     * everything happens inside the loop over options, so a question with no options leaves those
     * cards unbound. Saved answers are matched by question id and copied in, in some branches
     * after a 200 ms delay.
     */
    private void bindViewHolder(final int position, final RecyclerView.ViewHolder holder) {
        final Question question = questions.getQuestions().get(position);
        if (question != null) {
            switch (question.getQuestionType()) {
                case EDITTEXT:
                    // The setup runs once per option. Only the last pass adds the text
                    // listener, so one edit is reported once, with the last option's content
                    // id.
                    for (int i = 0; i < question.getOptions().size(); i++) {
                        ((EditTextHolder) holder).typeText.setText(question.getQuestionText());
                        ((EditTextHolder) holder).answerEdit.setTag(position);
                        // Non-empty error text is shown under the question. A null or empty one
                        // hides the error line.
                        if (question.getErrorText() != null && !"".equals(question.getErrorText())) {
                            ((EditTextHolder) holder).errorText.setText(question.getErrorText());
                            ((EditTextHolder) holder).errorText.setVisibility(View.VISIBLE);
                        } else {
                            ((EditTextHolder) holder).errorText.setVisibility(View.GONE);
                        }
                        // A numeric option switches the field to digits only. Nothing switches it
                        // back, so if any option is numeric the field stays numeric.
                        if (question.getOptions().get(i).getKeypadType() == QuestionContent.KEYPAD_TYPE.NUMERIC) {
                            ((EditTextHolder) holder).answerEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                            ((EditTextHolder) holder).answerEdit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
                        }

                        // The hint ends up as the content text of the last option whose text is
                        // not empty.
                        if (!question.getOptions().get(i).getQuestionContentText().equals("")) {
                            ((EditTextHolder) holder).answerEdit.setHint(question.getOptions().get(i).getQuestionContentText());
                        }
                        // Later passes replace earlier filters, so the last option's max length
                        // applies, with 0 meaning 50.
                        if (question.getOptions().get(i).getInputMaxLength() == 0) {
                            ((EditTextHolder) holder).answerEdit.setFilters(new InputFilter[]{alphanumericFilter, new InputFilter.LengthFilter(50)});
                        } else {
                            ((EditTextHolder) holder).answerEdit.setFilters(new InputFilter[]{alphanumericFilter, new InputFilter.LengthFilter(question.getOptions().get(i).getInputMaxLength())});
                        }


                        ((EditTextHolder) holder).answerEdit.setOnFocusChangeListener(new EditFocusListener(this, question, holder));
                        ((EditTextHolder) holder).answerEdit.requestFocus();
                        ((EditTextHolder) holder).answerEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                            public boolean onEditorAction(TextView v, int actionId,
                                                          KeyEvent event) {
                                // Done hides the keyboard and presses next, so submitting from the
                                // keyboard goes through the same debounce and navigation as a tap.
                                if (actionId == EditorInfo.IME_ACTION_DONE) {
                                    hideKeyboard(((EditTextHolder) holder).answerEdit);
                                    ((EditTextHolder) holder).nextButton.performClick();
                                    return true;
                                }
                                return false;
                            }
                        });

                        // Besides that option's content id, the watcher also sends its
                        // default-option flag as hideLayout.
                        final int finalI = i;
                        if (i == question.getOptions().size() - 1) {
                        ((EditTextHolder) holder).answerEdit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                                try {
                                    listener.onAnswerChanged(((EditTextHolder) holder).getAdapterPosition(), Question.QUESTION_TYPE.EDITTEXT, question.getQuestionId(), charSequence.toString(), question.getOptions().get(finalI).getQuestionContentId(), question.getOptions().get(finalI).getIsDefaultOptionAvailable());
                                } catch (NoMatchingRuleFoundException e) {
                                    Logger.verbose(TAG, "NoMatchingRuleFoundException in answerListnerMethod: " + e.getMessage());
                                }
                            }

                            @Override
                            public void afterTextChanged(Editable editable) {

                            }
                        });
                        }
                        // The first card has no back button.
                        if (position == 0) {
                            ((EditTextHolder) holder).backButton.setVisibility(View.GONE);
                        }

                        // Only the card at lastIndex - 1 keeps its layout label.
                        if (lastIndex != position + 1) {
                            ((EditTextHolder) holder).nextButton.setText("Next");
                        }
                        ((EditTextHolder) holder).backButton.setText("back");
                        ((EditTextHolder) holder).nextButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Uses the debounce shared with every other button: a press within
                                // 800 ms of the last accepted one is dropped.
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();
                                // Direction 1 means forward. The button's current label goes along
                                // with it.
                                listener.onOptionSelected(position, 1, ((EditTextHolder) holder).nextButton.getText().toString(), question.getQuestionId(), question);
                            }
                        });

                        ((EditTextHolder) holder).backButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();
                                // Direction 0 means back, and it needs no answer.
                                listener.onOptionSelected(position, 0, ((EditTextHolder) holder).backButton.getText().toString(), question.getQuestionId(), question);
                            }
                        });

                        // The saved text is set after 200 ms. It is posted once per option pass
                        // for each matching answer, and by then the watcher from the last pass is
                        // attached. Setting it fires that watcher, which reports the restored text
                        // as a fresh change.
                        if (answers != null) {
                            for (int j = 0; j < answers.getAnswers().size(); j++) {
                                if (question.getQuestionId() == answers.getAnswers().get(j).getQuestionId()) {
                                    final int finalJ = j;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            ((EditTextHolder) holder).answerEdit.setText(answers.getAnswers().get(finalJ).getAnswerText());
                                        }
                                    }, 200);
                                }
                            }
                        }
                    }
                    break;
                case RADIO:
                    // Radio cards take no typing, so the keyboard is closed when one is bound.
                    MerchantSelectorFragment.hideKeyboard(context);
                    // Each pass rebinds the same text, error line and buttons. Only the new radio
                    // button and the group listener differ from pass to pass.
                    for (int i = 0; i < question.getOptions().size(); i++) {
                        hideKeyboard(((RadioHolder) holder).otherAnswerEdit);
                        // Each option pass gets a fresh flag array. The RadioCheckedListener
                        // attached in the same pass receives it, so the check below sees whether
                        // clicking this pass's button opened the other field.
                        final boolean[] hasText = {false};
                        ((RadioHolder) holder).typeText.setText(question.getQuestionText());
                        ((RadioHolder) holder).radioGroup.setTag(position);
                        if (question.getErrorText() != null && !"".equals(question.getErrorText())) {
                            ((RadioHolder) holder).errorText.setText(question.getErrorText());
                            ((RadioHolder) holder).errorText.setVisibility(View.VISIBLE);
                        } else {
                            ((RadioHolder) holder).errorText.setVisibility(View.GONE);
                        }
                        if (position == 0) {
                            ((RadioHolder) holder).backButton.setVisibility(View.GONE);
                        }

                        if (lastIndex != position + 1) {
                            ((RadioHolder) holder).nextButton.setText("Next");
                        }
                        ((RadioHolder) holder).backButton.setText("back");
                        ((RadioHolder) holder).nextButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Shared 800 ms debounce, as on the other cards.
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();

                                // Forward navigation carries the button's label and the whole
                                // question object.
                                listener.onOptionSelected(position, 1, ((RadioHolder) holder).nextButton.getText().toString(), question.getQuestionId(), question);
                            }
                        });

                        ((RadioHolder) holder).backButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();
                                listener.onOptionSelected(position, 0, ((RadioHolder) holder).backButton.getText().toString(), question.getQuestionId(), question);
                            }
                        });

                        // One radio button per option, with the option's content id as its view
                        // id. RadioCheckedListener maps the checked button back to an option by
                        // its child index, which matches the option index because buttons are
                        // added in option order.
                        AppCompatRadioButton r = new AppCompatRadioButton(context);
                        int padding = (int) context.getResources().getDimension(R.dimen.small_padding);
                        r.setButtonDrawable(R.drawable.custom_radio_lending);
                        r.setPadding(padding, padding, padding, padding);
                        r.setText(question.getOptions().get(i).getQuestionContentText());
                        r.setId(question.getOptions().get(i).getQuestionContentId());
                        r.setTextColor(Color.parseColor("#8a000000"));
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT);
                        r.setLayoutParams(layoutParams);
                        ((RadioHolder) holder).radioGroup.addView(r);
                        ((RadioHolder) holder).radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, question, holder, hasText));


                        // A saved answer for this question checks its button by clicking it. That
                        // fires the group's listener, which reports the answer again.
                        if (answers != null) {
                            for (int j = 0; j < answers.getAnswers().size(); j++) {
                                if (question.getQuestionId() == answers.getAnswers().get(j).getQuestionId()) {
                                    if (r.getId() == answers.getAnswers().get(j).getQuestionContentId()) {
                                        r.performClick();
                                    }

                                    // When that click opened the other field, its saved text is
                                    // filled in after 200 ms.
                                    if (hasText[0]) {
                                        final int finalJ = j;
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                ((RadioHolder) holder).otherAnswerEdit.setText(answers.getAnswers().get(finalJ).getAnswerText());
                                            }
                                        }, 200);
                                    }
                                }
                            }
                        }
                    }
                    break;
                case DROP_DOWN:
                    // items is built in option order, so spinner positions equal option indexes,
                    // which DropDownSelectListener relies on.
                    List<String> items = new ArrayList<String>();
                    final boolean[] hasText = {false};
                    int spinnerId = 0;
                    for (int i = 0; i < question.getOptions().size(); i++) {
                        ((DropDownHolder) holder).typeText.setText(question.getQuestionText());
                        items.add(question.getOptions().get(i).getQuestionContentText());
                        // The error line is set once per option with the same result each time.
                        if (question.getErrorText() != null && !"".equals(question.getErrorText())) {
                            ((DropDownHolder) holder).errorText.setText(question.getErrorText());
                            ((DropDownHolder) holder).errorText.setVisibility(View.VISIBLE);
                        } else {
                            ((DropDownHolder) holder).errorText.setVisibility(View.GONE);
                        }
                        // spinnerId ends as the index of the last option whose content id appears
                        // in any saved answer, whatever question that answer belongs to. It stays
                        // 0 when nothing matches.
                        if (answers != null) {
                            for (int j = 0; j < answers.getAnswers().size(); j++) {
                                if (question.getOptions().get(i).getQuestionContentId() == answers.getAnswers().get(j).getQuestionContentId()) {
                                    spinnerId = i;
                                }
                            }
                        }
                    }
                    // Buttons are wired once, outside the option loop, unlike on text and radio
                    // cards.
                    if (position == 0) {
                        ((DropDownHolder) holder).backButton.setVisibility(View.GONE);
                    }

                    if (lastIndex != position + 1) {
                        ((DropDownHolder) holder).nextButton.setText("Next");
                    }
                    ((DropDownHolder) holder).backButton.setText("back");
                    final int finalSpinnerId = spinnerId;
                    ((DropDownHolder) holder).nextButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Shared 800 ms debounce.
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();
                            listener.onOptionSelected(position, 1, ((DropDownHolder) holder).nextButton.getText().toString(), question.getQuestionId(), question);
                        }
                    });

                    ((DropDownHolder) holder).backButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                                return;
                            }
                            mLastClickTime = SystemClock.elapsedRealtime();
                            listener.onOptionSelected(position, 0, ((DropDownHolder) holder).backButton.getText().toString(), question.getQuestionId(), question);
                        }
                    });
                    // The spinner shows the option texts using the platform's simple item and
                    // drop-down layouts.
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items);
                    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    ((DropDownHolder) holder).spinner.setAdapter(dataAdapter);
                    ((DropDownHolder) holder).spinner.setTag(spinnerId);
                    ((DropDownHolder) holder).spinner.setOnItemSelectedListener(new DropDownSelectListener(this, question, holder, hasText));
                    // The restored index is selected only when a saved answer belongs to this
                    // question, and the listener then handles it like any other selection.
                    if (answers != null) {
                        for (int j = 0; j < answers.getAnswers().size(); j++) {
                            if (question.getQuestionId() == answers.getAnswers().get(j).getQuestionId()) {
                                ((DropDownHolder) holder).spinner.setSelection(finalSpinnerId);
                            }
                        }
                    }

                    break;
                case CALENDER:
                    // Binding a calendar card resets the shared flag and makes this card the
                    // picker target. A card bound later therefore takes over both from an earlier
                    // one.
                    hasAnswer = false;
                    calenderHolder = ((CalenderHolder) holder);
                    hideKeyboard(calenderHolder.answerEdit);
                    // Everything in the loop repeats once per option, so each field collects one
                    // set of watchers per option.
                    for (int i = 0; i < question.getOptions().size(); i++) {
                        ((CalenderHolder) holder).typeText.setText(question.getQuestionText());
                        ((CalenderHolder) holder).answerEdit.setTag(position);
                        if (question.getErrorText() != null && !"".equals(question.getErrorText())) {
                            ((CalenderHolder) holder).errorText.setText(question.getErrorText());
                            ((CalenderHolder) holder).errorText.setVisibility(View.VISIBLE);
                        } else {
                            ((CalenderHolder) holder).errorText.setVisibility(View.GONE);
                        }

                        // Only the field for the question's calendar type is shown: answerEdit for
                        // DATE, monthEdit for MONTH and yearEdit for YEAR.
                        if (question.getCalenderType() == Question.CALENDER_TYPE.DATE) {

                            ((CalenderHolder) holder).answerEdit.setVisibility(View.VISIBLE);
                            ((CalenderHolder) holder).answerEdit.requestFocus();
                            ((CalenderHolder) holder).monthEdit.setVisibility(View.GONE);
                            ((CalenderHolder) holder).answerEdit.setTag(position);
                            ((CalenderHolder) holder).yearEdit.setVisibility(View.GONE);
                            ((CalenderHolder) holder).answerEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                                    // Done on the visible field hides the keyboard and presses
                                    // next, as on text cards.
                                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                                        hideKeyboard(((CalenderHolder) holder).answerEdit);
                                        ((CalenderHolder) holder).nextButton.performClick();
                                        return true;
                                    }
                                    return false;
                                }
                            });
                            hideKeyboard(calenderHolder.answerEdit);
                        } else if (question.getCalenderType() == Question.CALENDER_TYPE.MONTH) {
                            ((CalenderHolder) holder).answerEdit.setVisibility(View.GONE);
                            ((CalenderHolder) holder).yearEdit.setVisibility(View.GONE);
                            ((CalenderHolder) holder).monthEdit.setTag(position);
                            ((CalenderHolder) holder).monthEdit.setVisibility(View.VISIBLE);
                            ((CalenderHolder) holder).monthEdit.requestFocus();

                            ((CalenderHolder) holder).monthEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                                        hideKeyboard(((CalenderHolder) holder).monthEdit);
                                        ((CalenderHolder) holder).nextButton.performClick();
                                        return true;
                                    }
                                    return false;
                                }
                            });
                            hideKeyboard(calenderHolder.monthEdit);

                        } else if (question.getCalenderType() == Question.CALENDER_TYPE.YEAR) {
                            ((CalenderHolder) holder).answerEdit.setVisibility(View.GONE);
                            ((CalenderHolder) holder).yearEdit.setVisibility(View.generateViewId());
                            ((CalenderHolder) holder).yearEdit.setTag(position);
                            ((CalenderHolder) holder).yearEdit.setVisibility(View.VISIBLE);
                            hideKeyboard(((CalenderHolder) holder).yearEdit);

                            ((CalenderHolder) holder).yearEdit.requestFocus();

                            ((CalenderHolder) holder).yearEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                                @Override
                                public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                                        hideKeyboard(((CalenderHolder) holder).yearEdit);
                                        ((CalenderHolder) holder).nextButton.performClick();
                                        return true;
                                    }
                                    return false;
                                }
                            });

                        }

                        ((CalenderHolder) holder).answerEdit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // The three watchers are identical and check the question's
                                // calendar type, not the field they sit on. Non-digits are
                                // stripped and the count is compared with 8 for DATE, 6 for MONTH
                                // and 4 for YEAR. Equal sets hasAnswer, fewer clears it, and more
                                // leaves it as it was. For example, "05/03/" plus a four-digit
                                // year has 8 digits and marks a date as answered.
                                String text = editable.toString().replaceAll("[^0-9]", "");
                                if (question.getCalenderType() == Question.CALENDER_TYPE.DATE) {
                                    if (text.length() == 8) {
                                        hasAnswer = true;
                                    } else if (text.length() < 8) {
                                        hasAnswer = false;
                                    }
                                } else if (question.getCalenderType() == Question.CALENDER_TYPE.MONTH) {
                                    if (text.length() == 6) {
                                        hasAnswer = true;
                                    } else if (text.length() < 6) {
                                        hasAnswer = false;
                                    }

                                } else if (question.getCalenderType() == Question.CALENDER_TYPE.YEAR) {
                                    if (text.length() == 4) {
                                        hasAnswer = true;
                                    } else if (text.length() < 4) {
                                        hasAnswer = false;
                                    }
                                }


                            }
                        });

                        ((CalenderHolder) holder).monthEdit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // Same digit-count rule as the date field's watcher.
                                String text = editable.toString().replaceAll("[^0-9]", "");
                                if (question.getCalenderType() == Question.CALENDER_TYPE.DATE) {
                                    if (text.length() == 8) {
                                        hasAnswer = true;
                                    } else if (text.length() < 8) {
                                        hasAnswer = false;
                                    }
                                } else if (question.getCalenderType() == Question.CALENDER_TYPE.MONTH) {
                                    if (text.length() == 6) {
                                        hasAnswer = true;
                                    } else if (text.length() < 6) {
                                        hasAnswer = false;
                                    }

                                } else if (question.getCalenderType() == Question.CALENDER_TYPE.YEAR) {
                                    if (text.length() == 4) {
                                        hasAnswer = true;
                                    } else if (text.length() < 4) {
                                        hasAnswer = false;
                                    }
                                }
                            }
                        });

                        ((CalenderHolder) holder).yearEdit.addTextChangedListener(new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable editable) {
                                // Same digit-count rule again. Editing any calendar field updates
                                // the one shared flag.
                                String text = editable.toString().replaceAll("[^0-9]", "");
                                if (question.getCalenderType() == Question.CALENDER_TYPE.DATE) {
                                    if (text.length() == 8) {
                                        hasAnswer = true;
                                    } else if (text.length() < 8) {
                                        hasAnswer = false;
                                    }
                                } else if (question.getCalenderType() == Question.CALENDER_TYPE.MONTH) {
                                    if (text.length() == 6) {
                                        hasAnswer = true;
                                    } else if (text.length() < 6) {
                                        hasAnswer = false;
                                    }

                                } else if (question.getCalenderType() == Question.CALENDER_TYPE.YEAR) {
                                    if (text.length() == 4) {
                                        hasAnswer = true;
                                    } else if (text.length() < 4) {
                                        hasAnswer = false;
                                    }
                                }
                            }
                        });
                        if (position == 0) {
                            ((CalenderHolder) holder).backButton.setVisibility(View.GONE);
                        }

                        if (lastIndex != position + 1) {
                            ((CalenderHolder) holder).nextButton.setText("Next");
                        }
                        ((CalenderHolder) holder).backButton.setText("back");
                        ((CalenderHolder) holder).nextButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();

                                // selectedDate becomes dd/MM/yyyy text only when the visible field
                                // matches its pattern exactly. A month becomes the first of that
                                // month, a year becomes the first of January, and anything else
                                // leaves it empty.
                                String selectedDate = "";
                                if (question.getCalenderType() == Question.CALENDER_TYPE.MONTH && isValidDateFormat("MM/yyyy", ((CalenderHolder) holder).monthEdit.getText().toString())) {
                                    selectedDate = "01/" + ((CalenderHolder) holder).monthEdit.getText().toString();
                                } else if (question.getCalenderType() == Question.CALENDER_TYPE.YEAR && isValidDateFormat("yyyy", ((CalenderHolder) holder).yearEdit.getText().toString())) {
                                    selectedDate = "01/01/" + ((CalenderHolder) holder).yearEdit.getText().toString();
                                } else if (question.getCalenderType() == Question.CALENDER_TYPE.DATE && isValidDateFormat("dd/MM/yyyy", ((CalenderHolder) holder).answerEdit.getText().toString())) {
                                    selectedDate = ((CalenderHolder) holder).answerEdit.getText().toString();
                                }

                                String max = "";
                                // Without a configured maximum, today is the upper bound.
                                // Formatting and reparsing drops the time of day, so today itself
                                // is in range.
                                if (question.getMaxCalenderDate() != 0) {
                                    max = new SimpleDateFormat("dd/MM/yyyy").format((new Date(question.getMaxCalenderDate())));
                                } else {
                                    Calendar cal = Calendar.getInstance();
                                    max = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());
                                }

                                String min = "";
                                // Without a configured minimum, the lower bound is day 1 of
                                // Calendar month 1, which is February because Calendar months
                                // count from 0, sixty years before the current year.
                                if (question.getMinCalenderDate() != 0) {
                                    min = new SimpleDateFormat("dd/MM/yyyy").format((new Date(question.getMinCalenderDate())));
                                } else {
                                    Calendar ca = Calendar.getInstance();
                                    Date dt = new Date();
                                    ca.setTime(dt);
                                    int year = ca.get(Calendar.YEAR);
                                    ca.set(year - 60, 1, 1);
                                    min = new SimpleDateFormat("dd/MM/yyyy").format(ca.getTime());
                                }

                                // The answer is reported only when hasAnswer is set and the date
                                // is in range, and the button is then made unclickable. An empty
                                // selectedDate parses to the current time in parseDate, so it can
                                // pass this range check when hasAnswer is set.
                                try {
                                    if (hasAnswer && DateRange.IN_BETWEEN == checkDateRange(parseDate(selectedDate), parseDate(max), parseDate(min))) {
                                        ((CalenderHolder) holder).nextButton.setClickable(false);
                                        // Each type reports the raw text of its own field, not
                                        // selectedDate, with the first option's content id. Month
                                        // and year answers therefore go out without a leading
                                        // "01/".
                                        if (question.getCalenderType() == Question.CALENDER_TYPE.DATE) {
                                            listener.onAnswerChanged(((CalenderHolder) holder).getAdapterPosition(), Question.QUESTION_TYPE.CALENDER, question.getQuestionId(), ((CalenderHolder) holder).answerEdit.getText().toString(), question.getOptions().get(0).getQuestionContentId(), question.getOptions().get(0).getIsDefaultOptionAvailable());
                                        } else if (question.getCalenderType() == Question.CALENDER_TYPE.MONTH) {
                                            listener.onAnswerChanged(((CalenderHolder) holder).getAdapterPosition(), Question.QUESTION_TYPE.CALENDER, question.getQuestionId(), ((CalenderHolder) holder).monthEdit.getText().toString(), question.getOptions().get(0).getQuestionContentId(), question.getOptions().get(0).getIsDefaultOptionAvailable());
                                        } else if (question.getCalenderType() == Question.CALENDER_TYPE.YEAR) {
                                            listener.onAnswerChanged(((CalenderHolder) holder).getAdapterPosition(), Question.QUESTION_TYPE.CALENDER, question.getQuestionId(), ((CalenderHolder) holder).yearEdit.getText().toString(), question.getOptions().get(0).getQuestionContentId(), question.getOptions().get(0).getIsDefaultOptionAvailable());
                                        }
                                    }
                                } catch (NoMatchingRuleFoundException e) {
                                    Logger.verbose(TAG, "NoMatchingRuleFoundException in answerListnerMethod: " + e.getMessage());
                                }
                                // Moving forward needs a well-formed date that passes the
                                // range check.
                                if (!"".equals(selectedDate) && DateRange.IN_BETWEEN == checkDateRange(parseDate(selectedDate), parseDate(max), parseDate(min))) {
                                    // Forward navigation happens whether or not the answer was
                                    // reported above.
                                    listener.onOptionSelected(position, 1, ((CalenderHolder) holder).nextButton.getText().toString(), question.getQuestionId(), question);
                                } else if (DateRange.GRTR_MAX == checkDateRange(parseDate(selectedDate), parseDate(max), parseDate(min)) && ((question.getCalenderType() == Question.CALENDER_TYPE.MONTH && isValidDateFormat("MM/yyyy", ((CalenderHolder) holder).monthEdit.getText().toString())) || (question.getCalenderType() == Question.CALENDER_TYPE.YEAR && isValidDateFormat("yyyy", ((CalenderHolder) holder).yearEdit.getText().toString())) || (question.getCalenderType() == Question.CALENDER_TYPE.DATE && isValidDateFormat("dd/MM/yyyy", ((CalenderHolder) holder).answerEdit.getText().toString())))) {


                                    // Past the maximum: for a date-of-birth question with a
                                    // configured maximum, the toast gives the gap in calendar
                                    // years between now and that maximum. A gap of 0 falls back to
                                    // the generic message. These worded toasts appear only when
                                    // the context is a LendingActivity.
                                    if ("DATE_OF_BIRTH".equalsIgnoreCase(question.getType()) && question.getMaxCalenderDate() != 0) {
                                        Date d = new Date(question.getMaxCalenderDate());
                                        Date d1 = new Date();
                                        // The sign is dropped, so a maximum 18 calendar years back
                                        // gives "above 18 years".
                                        int years = yearsBetween(d1, d);
                                        if (years < 0) {
                                            years = -years;
                                        }
                                        if (context instanceof LendingActivity) {
                                            if (years != 0) {
                                                Toast.makeText(context, "Date of birth should be above " + String.valueOf(years) + " years", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(context, "Please enter a valid date", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    } else if (question.getMaxCalenderDate() != 0) {
                                        // Other question types with a maximum get the same message
                                        // without the date-of-birth wording.
                                        Date d = new Date(question.getMaxCalenderDate());
                                        Date d1 = new Date();
                                        int years = yearsBetween(d1, d);
                                        if (years < 0) {
                                            years = -years;
                                        }
                                        if (context instanceof LendingActivity) {
                                            if (years != 0) {
                                                Toast.makeText(context, "Date should be above " + String.valueOf(years) + " years", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(context, "Please enter a valid date", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    } else {
                                        // With no configured maximum the bound was today, so the
                                        // generic message is shown whatever the context is.
                                        Toast.makeText(context, "Please enter a valid date", Toast.LENGTH_LONG).show();
                                    }


                                } else if (DateRange.LESS_MIN == checkDateRange(parseDate(selectedDate), parseDate(max), parseDate(min)) && ((question.getCalenderType() == Question.CALENDER_TYPE.MONTH && isValidDateFormat("MM/yyyy", ((CalenderHolder) holder).monthEdit.getText().toString())) || (question.getCalenderType() == Question.CALENDER_TYPE.YEAR && isValidDateFormat("yyyy", ((CalenderHolder) holder).yearEdit.getText().toString())) || (question.getCalenderType() == Question.CALENDER_TYPE.DATE && isValidDateFormat("dd/MM/yyyy", ((CalenderHolder) holder).answerEdit.getText().toString())))) {
                                    // Before the minimum: this mirrors the branch above, with the
                                    // gap measured from the minimum to now.
                                    if ("DATE_OF_BIRTH".equalsIgnoreCase(question.getType()) && question.getMinCalenderDate() != 0) {
                                        Date d = new Date(question.getMinCalenderDate());
                                        Date d1 = new Date();
                                        // The arguments are swapped compared with the maximum
                                        // case, but the sign is dropped anyway.
                                        int years = yearsBetween(d, d1);
                                        if (years < 0) {
                                            years = -years;
                                        }
                                        if (context instanceof LendingActivity) {
                                            if (years != 0) {
                                                Toast.makeText(context, "Date of birth should be below " + String.valueOf(years) + " years", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(context, "Please enter a valid date", Toast.LENGTH_LONG).show();
                                            }

                                        }
                                    } else if (question.getMinCalenderDate() != 0) {
                                        Date d = new Date(question.getMinCalenderDate());
                                        Date d1 = new Date();
                                        int years = yearsBetween(d, d1);
                                        if (years < 0) {
                                            years = -years;
                                        }
                                        if (context instanceof LendingActivity) {
                                            if (years != 0) {
                                                Toast.makeText(context, "Date should be below " + String.valueOf(years) + " years", Toast.LENGTH_LONG).show();
                                            } else {
                                                Toast.makeText(context, "Please enter a valid date", Toast.LENGTH_LONG).show();
                                            }
                                        }
                                    } else {
                                        Toast.makeText(context, "Please enter a valid date", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    // Reached when the visible field does not match its pattern,
                                    // so no real date was range-checked.
                                    Toast.makeText(context, "Please enter a valid date", Toast.LENGTH_LONG).show();
                                }
                            }
                        });

                        ((CalenderHolder) holder).backButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (SystemClock.elapsedRealtime() - mLastClickTime < 800) {
                                    return;
                                }
                                mLastClickTime = SystemClock.elapsedRealtime();
                                // Back needs no valid date and sends the back button's label.
                                listener.onOptionSelected(position, 0, ((CalenderHolder) holder).backButton.getText().toString(), question.getQuestionId(), question);
                            }
                        });

                        ((CalenderHolder) holder).calendarButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // The picker starts at the field's current date when it is well
                                // formed. Otherwise it uses the question's default date, and
                                // failing that, today.
                                String toDt = "";
                                if (question.getCalenderType() == Question.CALENDER_TYPE.MONTH && isValidDateFormat("MM/yyyy", ((CalenderHolder) holder).monthEdit.getText().toString())) {
                                    toDt = "01/" + ((CalenderHolder) holder).monthEdit.getText().toString();
                                } else if (question.getCalenderType() == Question.CALENDER_TYPE.YEAR && isValidDateFormat("yyyy", ((CalenderHolder) holder).yearEdit.getText().toString())) {
                                    toDt = "01/01/" + ((CalenderHolder) holder).yearEdit.getText().toString();
                                } else if (question.getCalenderType() == Question.CALENDER_TYPE.DATE && isValidDateFormat("dd/MM/yyyy", ((CalenderHolder) holder).answerEdit.getText().toString())) {
                                    toDt = ((CalenderHolder) holder).answerEdit.getText().toString();
                                }

                                if ("".equals(toDt) && question.getDefaultCalenderDate() != 0) {
                                    toDt = new SimpleDateFormat("dd/MM/yyyy").format(new Date(question.getDefaultCalenderDate()));
                                }
                                if ("".equals(toDt)) {
                                    Calendar cal = Calendar.getInstance();
                                    toDt = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());
                                }

                                // The bounds are the same as for the next button and are
                                // recomputed on each tap.
                                String max = "";
                                if (question.getMaxCalenderDate() != 0) {
                                    max = new SimpleDateFormat("dd/MM/yyyy").format(new Date(question.getMaxCalenderDate()));
                                } else {
                                    Calendar cal = Calendar.getInstance();
                                    max = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());
                                }

                                String min = "";
                                if (question.getMinCalenderDate() != 0) {
                                    min = new SimpleDateFormat("dd/MM/yyyy").format(new Date(question.getMinCalenderDate()));
                                } else {
                                    Calendar cal = Calendar.getInstance();
                                    Date date = new Date();
                                    cal.setTime(date);
                                    int year = cal.get(Calendar.YEAR);
                                    cal.set(year - 60, 1, 1);
                                    min = new SimpleDateFormat("dd/MM/yyyy").format(cal.getTime());
                                }

                                // This card becomes the picker target just before the dialog
                                // opens, so the chosen value lands here even if another calendar
                                // card was bound later.
                                calenderHolder = ((CalenderHolder) holder);
                                if (question.getCalenderType() == Question.CALENDER_TYPE.DATE) {
                                    showDateDialog(parseDate(min), parseDate(max), parseDate(toDt));
                                } else if (question.getCalenderType() == Question.CALENDER_TYPE.MONTH) {
                                    showMonthDialog(parseDate(min), parseDate(max), parseDate(toDt));
                                } else if (question.getCalenderType() == Question.CALENDER_TYPE.YEAR) {
                                    showYearDialog(parseDate(min), parseDate(max), parseDate(toDt));
                                } else {
                                    // Any other calendar type falls back to the full date picker.
                                    showDateDialog(parseDate(min), parseDate(max), parseDate(toDt));
                                }
                            }
                        });
                        // Saved answers have their slashes removed before being set, which matches
                        // the digits-only form the pickers write. setText fires the watchers, and
                        // hasAnswer is then forced to true.
                        if (answers != null) {
                            for (int j = 0; j < answers.getAnswers().size(); j++) {
                                if (question.getQuestionId() == answers.getAnswers().get(j).getQuestionId()) {
                                    if (question.getCalenderType() == Question.CALENDER_TYPE.DATE) {
                                        ((CalenderHolder) holder).answerEdit.setText(answers.getAnswers().get(j).getAnswerText().replace("/",""));
                                        hasAnswer = true;
                                    } else if (question.getCalenderType() == Question.CALENDER_TYPE.MONTH) {
                                        ((CalenderHolder) holder).monthEdit.setText(answers.getAnswers().get(j).getAnswerText().replace("/",""));
                                        hasAnswer = true;
                                    } else if (question.getCalenderType() == Question.CALENDER_TYPE.YEAR) {
                                        ((CalenderHolder) holder).yearEdit.setText(answers.getAnswers().get(j).getAnswerText().replace("/",""));
                                        hasAnswer = true;
                                    }

                                }
                            }

                        }
                    }
                    break;
            }
        }
    }

    /**
     * Returns IN_BETWEEN when min <= selected <= max, both ends included. Otherwise it returns
     * GRTR_MAX when selected is at or after max, and LESS_MIN in all other cases. Note the
     * parameter order: selected, max, min.
     */
    private DateRange checkDateRange(Calendar selected, Calendar max, Calendar min){
        Date selectedTime = selected.getTime();
        Date maxDate = max.getTime();
        Date minDate = min.getTime();

        // With the bounds parsed at midnight, a selected date equal to max gives 0 from both
        // comparisons and counts as IN_BETWEEN.
        if (maxDate.compareTo(selectedTime) >= 0 && selectedTime.compareTo(minDate) >= 0 ) {
            return DateRange.IN_BETWEEN;
        } else if(selectedTime.compareTo(maxDate) >= 0) {
            return DateRange.GRTR_MAX;
        } else {
            return DateRange.LESS_MIN;
        }
    }

    /**
     * Parses dd/MM/yyyy into a Calendar. Text that does not parse, including "", is logged, and
     * the calendar keeps the current date and time.
     */
    private Calendar parseDate(String date) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        try {
            calendar.setTime(formatter.parse(date));
        } catch (ParseException pe) {
            Logger.verbose(TAG, "ParseException in dateFormatter: " + pe.getMessage());
        }
        return calendar;
    }

    public static class DropDownHolder extends RecyclerView.ViewHolder {
        TextView typeText, errorText;
        Spinner spinner;
        EditText otherAnswerEdit;
        Button nextButton, backButton;
        ProgressBar progressBar;

        /**
         * Looks up the card's views by id. The layout must contain customProgress, which is hidden
         * at once.
         */
        public DropDownHolder(View view) {
            super(view);
            this.typeText = view.findViewById(R.id.txtTypedropdown);
            this.errorText = view.findViewById(R.id.error_text);
            this.spinner = view.findViewById(R.id.content_spinner);
            this.otherAnswerEdit = view.findViewById(R.id.dropdown_other_answer_et);
            this.nextButton = view.findViewById(R.id.next_btn);
            this.backButton = view.findViewById(R.id.back_btn);
            progressBar = view.findViewById(R.id.customProgress);
            progressBar.setVisibility(View.GONE);

        }
    }

    public static class CalenderHolder extends RecyclerView.ViewHolder {
        TextView typeText, errorText;
        /**
         * Only one of these three fields is shown, chosen by the question's calendar type.
         */
        MaskedEditText answerEdit, monthEdit, yearEdit;
        Button nextButton, backButton;
        ImageButton calendarButton;
        ProgressBar progressBar;

        /**
         * The calendar button opens the picker that fills the visible field.
         */
        public CalenderHolder(View view) {
            super(view);
            this.typeText = view.findViewById(R.id.type);
            this.errorText = view.findViewById(R.id.error_text);
            this.answerEdit = view.findViewById(R.id.answer_tv);
            this.monthEdit = view.findViewById(R.id.month_answer_tv);
            this.yearEdit = view.findViewById(R.id.year_answer_tv);
            this.nextButton = view.findViewById(R.id.next_btn);
            this.calendarButton = view.findViewById(R.id.dob_cal);
            this.backButton = view.findViewById(R.id.back_btn);
            progressBar = view.findViewById(R.id.customProgress);
            progressBar.setVisibility(View.GONE);

        }
    }

    public static class EditTextHolder extends RecyclerView.ViewHolder {
        TextView typeText, errorText;
        EditText answerEdit;
        Button nextButton, backButton;
        ProgressBar progressBar;

        /**
         * The progress bar starts hidden on text cards too.
         */
        public EditTextHolder(View view) {
            super(view);
            this.errorText = view.findViewById(R.id.error_text);
            this.typeText = view.findViewById(R.id.type);
            this.answerEdit = view.findViewById(R.id.answer_et);
            this.nextButton = view.findViewById(R.id.next_btn);
            this.backButton = view.findViewById(R.id.back_btn);
            progressBar = view.findViewById(R.id.customProgress);
            progressBar.setVisibility(View.GONE);
        }
    }

    public static class RadioHolder extends RecyclerView.ViewHolder {
        TextView typeText, errorText;
        RadioGroup radioGroup;
        EditText otherAnswerEdit;
        Button nextButton, backButton;
        ProgressBar progressBar;

        /**
         * otherAnswerEdit is opened by RadioCheckedListener when a free-text option is checked.
         */
        public RadioHolder(View view) {
            super(view);
            this.typeText = view.findViewById(R.id.type);
            this.errorText = view.findViewById(R.id.error_text);
            this.radioGroup = view.findViewById(R.id.radio_answers);
            this.otherAnswerEdit = view.findViewById(R.id.radio_other_answer_et);
            this.nextButton = view.findViewById(R.id.next_btn);
            this.backButton = view.findViewById(R.id.back_btn);
            progressBar = view.findViewById(R.id.customProgress);
            progressBar.setVisibility(View.GONE);

        }
    }

    /**
     * Replaces the answers consulted by later binds and by drop-down selections. The stored value
     * is always the argument passed in.
     */
    public void setAnswerList(AnswerList answers) {
        if (this.answers == null) {
            this.answers = new AnswerList();
        }
        this.answers = answers;
    }

    /**
     * Host callbacks. selectdId is the card's position, and hideLayout carries the option's
     * default-option flag.
     */
    public interface AnswerListener {

        /**
         * direction is 1 for next and 0 for back. btnText is the pressed button's current label.
         */
        public void onOptionSelected(int selectdId, int direction, String btnText, int questionId, Question question);

        /**
         * Called for each answer change. Each caller in these classes logs and swallows a
         * NoMatchingRuleFoundException.
         */
        public void onAnswerChanged(int selectdId, Question.QUESTION_TYPE type, int questionId, String optionSelected, int contentId, boolean hideLayout) throws NoMatchingRuleFoundException;
    }

    /**
     * Subtracts the YEAR fields only, so months and days are ignored: a date late in one year and
     * one early in the next differ by 1. The result is negative when d2 falls in an earlier year.
     */
    public static int yearsBetween(Date d1, Date d2) {
        Calendar c1 = LendingCustomer.getCalendar(d1);
        Calendar c2 = LendingCustomer.getCalendar(d2);

        return c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
    }

    public void hideKeyboard(View view) {
        // Closes the soft keyboard for the window that holds the view.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A value is valid only if it parses and formatting it back gives the same string. This
     * rejects unpadded input, such as "5/3/" plus a year against dd/MM/yyyy. It also rejects a
     * lenient rollover such as day 31 of month 02, which formats back as a March date.
     */
    public static boolean isValidDateFormat(String format, String value) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            date = sdf.parse(value);
            if (!value.equals(sdf.format(date))) {
                date = null;
            }
        } catch (ParseException ex) {
            Logger.verbose(TAG, "ParseException in isValidFormat date: " + ex.getMessage());
        }
        return date != null;
    }
}
