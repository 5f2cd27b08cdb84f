/*
 * Runs a rule-driven loan questionnaire as a stack of cards, adding questions one at a time and
 * finally handing the answers to the host activity. onCreateView reads the questions, rules, prior
 * answers and event type from arguments, builds a maxant rules Engine and asks it for the first
 * question for a fresh LendingCustomer. The QuestionAdapter reports text edits through
 * onAnswerChanged, which keeps answerEntries keyed by question id. It reports card actions through
 * onOptionSelected, which records the answer on the customer, asks the engine for the next
 * question and appends it to remainingQuestions. handleSwipeResult animates or removes cards and
 * rebuilds the AnswerList shared with the adapter, and the continue button sends the answers to
 * the QuestionListener only when the answer count matches the card count.
 */
package com.dordalin.payment.ubeamclient.fragment;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dordalin.payment.customer.R;
import com.dordalin.payment.ubeamclient.adapter.QuestionAdapter;
import com.dordalin.payment.ubeamclient.model.ActionType;
import com.dordalin.payment.ubeamclient.model.AnswerEntry;
import com.dordalin.payment.ubeamclient.model.AnswerList;
import com.dordalin.payment.ubeamclient.model.QuestionList;
import com.dordalin.payment.ubeamclient.model.QuestionListModel;
import com.dordalin.payment.ubeamclient.questionModel.QuestionRules;
import com.dordalin.payment.ubeamclient.util.AppUtils;
import com.dordalin.payment.ubeamclient.view.cardstackview.CardStackView;
import com.dordalin.payment.ubeamclient.view.cardstackview.SwipeDirection;
import com.dordalin.payment.ubeamclient.view.cardstackview.internal.CardContainerView;
import com.dordalin.ubeamclient.ruleengine.QuestionRule.LendingCustomer;
import com.dordalin.ubeamclient.ruleengine.QuestionRule.Question;
import com.dordalin.ubeamclient.ruleengine.QuestionRule.QuestionManager;
import ch.maxant.rules.CompileException;
import ch.maxant.rules.DuplicateNameException;
import ch.maxant.rules.Engine;
import ch.maxant.rules.NoMatchingRuleFoundException;
import ch.maxant.rules.ParseException;
import ch.maxant.rules.Rule;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

import app.data.sync.Analytics;
import app.data.sync.UIUtil;
import app.util.log.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class QuestionFragment extends androidx.fragment.app.Fragment implements View.OnClickListener, QuestionAdapter.AnswerListener {
    private QuestionRules rules;
    /**
     * Full question set from arguments; each entry is wrapped into questionStack, the pool that
     * engine outcomes are looked up in.
     */
    private QuestionList questionPayload;
    /**
     * Every question the engine may choose from, including ones never shown.
     */
    private QuestionListModel questionStack;
    /**
     * Questions actually shown as cards, in the order the engine chose them; the adapter, the
     * dismiss logic and the continue check all index into this list.
     */
    private QuestionListModel remainingQuestions;
    private QuestionListener listener;
    /**
     * Answers in proto form, shared with the adapter; rebuilt from answerEntries at the end of
     * every handleSwipeResult call.
     */
    private AnswerList answerList;
    private QuestionAdapter cardAdapter;
    private static String TAG = QuestionFragment.class.getSimpleName();
    private CardStackView cardStack;
    private Button continueButton;
    /**
     * Working answers, matched to questions by question id everywhere in this class; the continue
     * button compares its size with the card count.
     */
    private ArrayList<AnswerEntry> answerEntries ;
    private QuestionAdapter.AnswerListener swipeListener;
    /**
     * Fact object the rule engine evaluates; each confirmed answer is added to it, so the engine's
     * best outcome can change as the user advances.
     */
    private LendingCustomer lendingCustomer ;
    private Engine engine ;
    private TextView headerText,subHeaderText,headerErrorText;
    private LinearLayout headerLayout;
    /**
     * ActionType taken from the "QUESTION_SET" argument and passed back unchanged to the listener
     * when answers are sent.
     */
    private ActionType questionSetEvent;

    @Override
    public void onAnswerChanged(int switeController, Question.QUESTION_TYPE type, int quesId, String ans, int whichOptionFilled, boolean alreadyExist) {

        try {
            Analytics.log("LENDING", "LENDING_DATA"+"answer list size = " + String.valueOf(answerEntries.size()));

            int k;
            boolean alreadyFilled = false;
            // The first pass only checks whether the id is present; a new id is appended, so the
            // second pass below always finds an entry for quesId.
            for(k=0;k<answerEntries.size();k++){
                if(answerEntries.get(k).getQuestionId()==quesId){
                    alreadyFilled = true;
                }
            }
            if(!alreadyFilled) {
                answerEntries.add(new AnswerEntry(quesId, ans, whichOptionFilled, alreadyExist));
            }

            // Second pass: a non-empty answer replaces the entry, and an empty one removes it, so
            // clearing a field drops that question's answer.
            for(k=0;k<answerEntries.size();k++){
                if(answerEntries.get(k).getQuestionId()==quesId){

                    if(ans.length()!=0){
                        answerEntries.set(k,new AnswerEntry(quesId,ans,whichOptionFilled,alreadyExist));
                    }
                    else{
                        answerEntries.remove(k);
                    }
                    // For non-EDITTEXT types with alreadyExist true and a non-empty answer, the
                    // entry just written at k is removed again.
                    if(ans.length()!=0 && alreadyExist && type!=Question.QUESTION_TYPE.EDITTEXT){
                        answerEntries.remove(k);

                    }
                }
            }
        }
        catch (Exception ex){
            // Any exception in this bookkeeping ends in the same generic alert, with nothing
            // logged.
            UIUtil.showAlertDialog(getContext(),"Oops!!","Something went wrong");
        }
    }

    @Override
    public void onOptionSelected(int position, int dismiss, String direction, int quesNumber,final Question question) {

        boolean alreadyFilled = false;

        for(int k=0;k<answerEntries.size();k++){
            if(answerEntries.get(k).getQuestionId()==quesNumber){
                alreadyFilled = true;
            }
        }
        // Advancing requires an answerEntries entry for this card's question id; without one, the
        // user gets a toast and the card stays.
        if(!alreadyFilled && dismiss==1)
        {
            Toast.makeText(getActivity(), "please fill the valid detail", Toast.LENGTH_LONG).show();
            return;
        }

        if(dismiss==1)
        {
            int questionRepeat = 0;
            // The answer is read by question id, so answerEntries may be in any order.
            for(int k=0;k<answerEntries.size();k++){
                if(answerEntries.get(k).getQuestionId()==quesNumber){
                    // The text stored by onAnswerChanged becomes the Question's answer before it
                    // is given to the customer facts.
                    question.setAnswer(answerEntries.get(k).getText());
                }
            }

            try {
                lendingCustomer.addQuestion(question);
                // An EMPLOYMENT_TYPE answer sets the salaried flag only on a case-insensitive
                // "Salaried"; any other answer sets it false.
                if("EMPLOYMENT_TYPE".equalsIgnoreCase(question.getType())) {
                    lendingCustomer.setSalaried("Salaried".equalsIgnoreCase(question.getAnswer()));
                }
                else if("DATE_OF_BIRTH".equalsIgnoreCase(question.getType())
                        && question.getQuestionType().equals(Question.QUESTION_TYPE.CALENDER)) {
                    // Calendar answers to DATE_OF_BIRTH are parsed as dd/MM/yyyy in an English
                    // locale, and after parse the formatter's calendar holds that date;
                    // "05/03/1990" gives 5 March 1990. A string in another format throws
                    // ParseException, which is caught below.
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy",
                            Locale.ENGLISH);
                    simpleDateFormat.parse(question.getAnswer());
                    Calendar calendar = simpleDateFormat.getCalendar();
                    lendingCustomer.setDateOfBirth(calendar);
                }
                // The engine picks the best outcome for the customer's current facts, and
                // QuestionManager maps it to a Question in questionStack; null means there is no
                // further question, so the continue path runs and handleSwipeResult is skipped.
                Question nextQuestion = QuestionManager.getQuestionFromType(engine.getBestOutcome(lendingCustomer), questionStack);

                if (nextQuestion == null) {
                    continueButton.performClick();
                    return;
                } else {
                    // A question already among the cards is not added again, so an outcome that
                    // repeats an earlier question leaves the stack unchanged.
                    for(int jj=0;jj<remainingQuestions.getQuestions().size();jj++)
                    {
                        if(remainingQuestions.getQuestions().get(jj).getQuestionId()==nextQuestion.getQuestionId())
                        {
                            questionRepeat = 1;
                        }
                    }
                    if(questionRepeat==0) {
                        // prepareUpdate is called before the list changes and the adapter is
                        // notified after it, the same order used when a card is removed in
                        // handleSwipeResult.
                        cardStack.prepareUpdate();
                        remainingQuestions.addQuestion(nextQuestion);
                        cardAdapter.notifyDataSetChanged();
                    }
                }
            } catch (NoMatchingRuleFoundException e) {
                Logger.verbose(TAG, "NoMatchingRuleFoundException in  question from rule engine: " + e.getMessage());
                UIUtil.showAlertDialog(getContext(),"Oops!!","Something went wrong");
            } catch (java.text.ParseException e) {
                Logger.verbose(TAG, "ParseException in  question from rule engine: " + e.getMessage());
                UIUtil.showAlertDialog(getContext(),"Oops!!","Something went wrong");
            }
            Analytics.log("LENDING", "LENDING_DATA" + "swipeController = " + String.valueOf(position) + "," + String.valueOf(dismiss) + "," + direction + "," + String.valueOf(question.getQuestionId())
                    + "," + question);
            handleSwipeResult(position, dismiss, direction, question.getQuestionId(), question);
        }
        else {
            Analytics.log("LENDING", "LENDING_DATA" + "swipeController else part = " + String.valueOf(position) + "," + String.valueOf(dismiss) + "," + direction + "," + String.valueOf(question.getQuestionId())
                    + "," + question);
            handleSwipeResult(position,dismiss,direction,question.getQuestionId(),question);
        }
    }



    /**
     * "next" and "back" act on the top card according to dismiss, and "finish" clicks the continue
     * button; for any direction, answerList is then rebuilt from answerEntries and handed to the
     * adapter.
     */
    public void handleSwipeResult(int position,int dismiss,String direction, int quesNumber, Question inputQuestion){
        try {
            if (direction.equalsIgnoreCase("next") || direction.equalsIgnoreCase("back")) {
                CardContainerView topView = cardStack.getTopView();
                ViewGroup overlayContainer = cardStack.getTopView().getOverlayContainer();
                // Dismiss animation: a 10 degree rotation over 200 ms, while the card moves 2000
                // px right and 500 px down over 500 ms after a 100 ms delay, ending at 600 ms.
                ValueAnimator rotation = ObjectAnimator.ofPropertyValuesHolder(topView
                        , PropertyValuesHolder.ofFloat("rotation", 10f)
                );
                rotation.setDuration(200);
                ValueAnimator translationX = ObjectAnimator.ofPropertyValuesHolder(topView
                        , PropertyValuesHolder.ofFloat("translationX", 0f, 2000f)
                );
                ValueAnimator translationY = ObjectAnimator.ofPropertyValuesHolder(topView
                        , PropertyValuesHolder.ofFloat("translationY", 0f, 500f)
                );

                translationX.setStartDelay(100);
                translationY.setStartDelay(100);
                translationX.setDuration(500);
                translationY.setDuration(500);
                AnimatorSet dismissCardRight = new AnimatorSet();

                // API 23 gets no rotation
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.M) {
                    dismissCardRight.playTogether(translationX, translationY);
                } else {
                    dismissCardRight.playTogether(rotation, translationX, translationY);
                }


                ObjectAnimator canceldislike = ObjectAnimator.ofFloat(overlayContainer, "alpha", 0.0f, 1.0f);
                canceldislike.setDuration(200);

                AnimatorSet bouceBackSet = new AnimatorSet();

                bouceBackSet.playTogether(canceldislike);
                // Only dismiss values 0 and 1 do anything to the cards; other values skip straight
                // to rebuilding the answers.
                switch (dismiss) {

                    case 0:
                        // dismiss 0 removes the card at position, first dropping any answer for
                        // that card's question so that answerEntries and the cards stay in step,
                        // then reloads the stack.
                        cardStack.prepareUpdate();
                        for (int k = 0; k < answerEntries.size(); k++) {
                            if (answerEntries.get(k).getQuestionId() == remainingQuestions.getQuestions().get(position).getQuestionId()) {
                                answerEntries.remove(k);
                            }
                        }
                        remainingQuestions.removeQuestion(position);
                        cardAdapter.notifyDataSetChanged();
                        cardStack.reloadCards();
                        break;

                    case 1:
                        boolean ansFilled = false;
                        // Swipes right with the dismiss animation when an answer for quesNumber
                        // exists; otherwise the user is asked to fill the detail and the card
                        // stays.
                        for (int k = 0; k < answerEntries.size(); k++) {
                            if (answerEntries.get(k).getQuestionId() == quesNumber) {
                                cardStack.swipe(SwipeDirection.Right, dismissCardRight);
                                ansFilled = true;
                            }
                        }
                        if (ansFilled == false) {
                            Toast.makeText(getActivity(), "please fill the detail", Toast.LENGTH_LONG).show();
                        }
                        break;

                }

            } else if (direction.equalsIgnoreCase("finish")) {
                // "finish" goes through the same answer-count check and send as a tap on the
                // button.
                continueButton.performClick();
            }
            if (answerList == null) {
                // Created here when the arguments supplied no answer list.
                answerList = new AnswerList();
            }
            // The Request builder is only used to collect proto Answer objects, and its answer
            // list becomes the adapter's AnswerList.
            ProtoLoanApprovalInfo.Request.Builder builder = ProtoLoanApprovalInfo.Request.newBuilder();
            for (int i = 0; i < answerEntries.size(); i++) {
                ProtoLoanApprovalInfo.Answer answer = ProtoLoanApprovalInfo.Answer.newBuilder().setAnswerText(answerEntries.get(i).getText()).setQuestionId(answerEntries.get(i).getQuestionId()).setQuestionContentId(answerEntries.get(i).getQuestionContentId()).build();
                builder.addAnswer(answer);
            }

            answerList.setAnswers(builder.getAnswerList());
            cardAdapter.setAnswerList(answerList);
            // notifyAll needs cardStack's monitor, hence the synchronized block; it wakes any
            // thread waiting on that object.
            synchronized (cardStack) {
                cardStack.notifyAll();
            }
        }
        catch(Exception ex)
        {
            // Any failure in animation, removal or rebuilding ends in the same generic alert.
            UIUtil.showAlertDialog(getContext(), "Oops!!", "Something went wrong");
        }
    }

    @Override
    public void onAttach(Activity activity) {

        super.onAttach(activity);

        try {
            listener = (QuestionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() +
                    " must implement FragmentInteraction");
        }

        // The fragment is its own AnswerListener; onCreateView passes this reference to the
        // adapter, so onAttach must have run before onCreateView.
        swipeListener = this;
    }

    @Override
    public void onClick(View view){
        switch (view.getId())
        {
            case R.id.continue_btn:
                AppUtils.hideKeyboard(getActivity());
                ProtoLoanApprovalInfo.Request.Builder builder = ProtoLoanApprovalInfo.Request.newBuilder();

                // Answers are sent only when their count equals the number of cards; this compares
                // sizes, not question ids.
                if(answerEntries.size()==remainingQuestions.getQuestions().size()){
                    for(int i=0;i<answerEntries.size();i++){
                        ProtoLoanApprovalInfo.Answer answer = ProtoLoanApprovalInfo.Answer.newBuilder().setAnswerText(answerEntries.get(i).getText()).setQuestionId(answerEntries.get(i).getQuestionId()).setQuestionContentId(answerEntries.get(i).getQuestionContentId()).build();
                        builder.addAnswer(answer);
                    }
                    // The builder is passed unbuilt, so the host receives a Request.Builder rather
                    // than a Request.
                    listener.onSelfieEvent(questionSetEvent, builder,getString(R.string.please_wait));
                }
                // Otherwise, the first card with no matching answer is reported: its first
                // option's validation message if that is non-empty, else a numbered prompt; the
                // third card gives "Please fill 3 number Question".
                if(answerEntries.size()!=remainingQuestions.getQuestions().size())
                {
                    boolean alreadyFound = false;
                    for(int i=0;i<remainingQuestions.getQuestions().size();i++){
                        alreadyFound = false;
                        for(int j=0;j<answerEntries.size();j++){
                            if(remainingQuestions.getQuestions().get(i).getQuestionId() == answerEntries.get(j).getQuestionId()){
                                alreadyFound = true;
                                break ;
                            }
                        }
                        if(!alreadyFound) {
                            if(!(remainingQuestions.getQuestions().get(i).getOptions().get(0).getQuestionValidationMessage().equals("")))
                            Toast.makeText(getActivity(), remainingQuestions.getQuestions().get(i).getOptions().get(0).getQuestionValidationMessage(), Toast.LENGTH_LONG).show();
                            else {
                                Toast.makeText(getActivity(), "Please fill " + (i + 1) + " number Question", Toast.LENGTH_LONG).show();
                            }
                            break ;
                        }
                    }
                }

                break;

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.question_fragment_redesign, container, false);
        headerLayout = view.findViewById(R.id.header_layout);
        headerText = view.findViewById(R.id.header);
        subHeaderText = view.findViewById(R.id.sub_header);
        headerErrorText = view.findViewById(R.id.header_error);
        // The header views start hidden and are shown below only for non-empty argument strings.
        headerLayout.setVisibility(View.GONE);
        subHeaderText.setVisibility(View.GONE);
        headerText.setVisibility(View.GONE);

        Bundle bun = getArguments();
        if(bun!=null) {
             questionPayload = (QuestionList) bun.getSerializable("list2");
             rules = (QuestionRules) bun.getSerializable("rules");
             answerList = (AnswerList) bun.getSerializable("answer_list");
             questionSetEvent = (ActionType) bun.getSerializable("QUESTION_SET");
             // The header container becomes visible if either header or subHeader is non-empty;
             // headerError is toggled separately from both.
             if ((bun.getString("header") != null && !bun.getString("header").isEmpty())|| (bun.getString("subHeader") != null && !bun.getString("subHeader").isEmpty()))
                 headerLayout.setVisibility(View.VISIBLE);
             if(bun.getString("header") != null && !bun.getString("header").isEmpty()) {
                 headerText.setText(bun.getString("header"));
                 headerText.setVisibility(View.VISIBLE);
             }
             else
                 headerText.setVisibility(View.GONE);
             if(bun.getString("subHeader") != null && !bun.getString("subHeader").isEmpty()) {
                 subHeaderText.setText(bun.getString("subHeader"));
                 subHeaderText.setVisibility(View.VISIBLE);
             }
             else
                 subHeaderText.setVisibility(View.GONE);
             if(bun.getString("headerError") != null && !bun.getString("headerError").isEmpty()) {
                 headerErrorText.setText(bun.getString("headerError"));
                 headerErrorText.setVisibility(View.VISIBLE);
             }
             else
                 headerErrorText.setVisibility(View.GONE);
        }
        else{
            // Without arguments, answerList starts empty so that the answer seeding below has a
            // list to read.
            answerList = new AnswerList();
        }

        // Every payload question is wrapped here so that engine outcomes can be matched against
        // the full set, while only engine-chosen questions become cards.
        questionStack = new QuestionListModel();
        for(int i=0;i<questionPayload.questions.size();i++){
            questionStack.addQuestion(new Question(questionPayload.getQuestions().get(i)));
        }
        answerEntries = new ArrayList<AnswerEntry>();
        if(answerList!=null){
            // Prior answers seed answerEntries with alreadyExist false, so answers from an earlier
            // round count toward the continue check.
            for(int i=0;i<answerList.getAnswers().size();i++) {
                answerEntries.add(new AnswerEntry(answerList.getAnswers().get(i).getQuestionId(), answerList.getAnswers().get(i).getAnswerText(), answerList.getAnswers().get(i).getQuestionContentId(),false));
            }
        }
        List<Rule> ruleList = new ArrayList<Rule>();
        // Each rule argument is copied field by field into a maxant Rule: name, expression,
        // outcome, priority and namespace.
        for(int k=0;k<rules.getrulesList().size();k++){
            ruleList.add(new Rule(rules.getrulesList().get(k).getName(),rules.getrulesList().get(k).getExpression(),rules.getrulesList().get(k).getOutcome(),rules.getrulesList().get(k).getPriority(),rules.getrulesList().get(k).getNamespace()));
        }
        remainingQuestions = new QuestionListModel();
        try {
            // The true flag makes the Engine throw when a rule fails to compile, which the
            // CompileException catch below handles.
            engine = new Engine(ruleList,true);
            UserData userData = UserDataManager.getInstance().getUserData();
            // The customer starts with only the stored customer id, before any answer from this
            // screen is added, so the first question comes from rules matching that state.
            lendingCustomer = new LendingCustomer(userData.getCustomerId());
            Question nextQuestion = QuestionManager.getQuestionFromType(engine.getBestOutcome(lendingCustomer),questionStack);
            // Only this one question is on the stack at first; later ones are appended by
            // onOptionSelected.
            remainingQuestions.addQuestion(nextQuestion);
        }
        catch (ParseException e) {
            Logger.verbose(TAG,"ParseException in fetching loan question from rule engine: "+e.getMessage());
            UIUtil.showAlertDialog(getContext(),"Oops!!","Something Went Wrong");
        }
        catch (CompileException e) {
            Logger.verbose(TAG,"CompileException in fetching loan question from rule engine: "+e.getMessage());
            UIUtil.showAlertDialog(getContext(),"Oops!!","Something Went Wrong");
        }
        catch (DuplicateNameException e) {
            Logger.verbose(TAG,"DuplicateNameException in fetching loan question from rule engine: "+e.getMessage());
            UIUtil.showAlertDialog(getContext(),"Oops!!","Something Went Wrong");
        }
        catch (NoMatchingRuleFoundException e) {
            Logger.verbose(TAG,"NoMatchingRuleFoundException in fetching loan question from rule engine: "+e.getMessage());
            UIUtil.showAlertDialog(getContext(),"Oops!!","Something Went Wrong");
        }

        // The adapter gets the total payload size alongside the shown list, which starts with at
        // most the one question chosen above.
        cardAdapter = new QuestionAdapter(answerList,remainingQuestions,getActivity(),swipeListener,questionPayload.questions.size());
        cardStack = view.findViewById(R.id.recyclerView);
        cardStack.setAdapter(cardAdapter);
        // Gesture swiping is off, so cards move only through the swipe and reload calls in
        // handleSwipeResult.
        cardStack.setSwipeEnabled(false);
        cardStack.setSwipeDirection(SwipeDirection.HORIZONTAL);
        // The visible count is set to the full payload size, not to the single card shown at the
        // start.
        cardStack.setVisibleCount(questionPayload.getQuestions().size());
        cardStack.setMultipleReverseEnabled(true);

        continueButton = view.findViewById(R.id.continue_btn);
        continueButton.setOnClickListener(this);
        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releasing the reference keeps the fragment from holding the detached activity.
        listener = null;
    }



    /**
     * The host receives questionSetEvent, the Request.Builder holding the collected answers, and
     * the please_wait string.
     */
    public interface QuestionListener{
        public void onSelfieEvent(ActionType action, Object data,String progress);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
