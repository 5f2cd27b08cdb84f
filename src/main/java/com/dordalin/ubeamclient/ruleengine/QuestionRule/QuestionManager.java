/*
 * Defines the question flow as maxant rules, where each rule's outcome is the type string of the
 * next question to ask. The rules test a LendingCustomer input on its current question, its
 * salaried flag and its age. getQuestionFromType turns such an outcome into a Question through a
 * static cache keyed by type. main builds an engine from the rules and prepares a customer with an
 * empty question list.
 */
package com.dordalin.ubeamclient.ruleengine.QuestionRule;

import com.dordalin.payment.ubeamclient.model.QuestionListModel;
import com.dordalin.payment.ubeamclient.questionModel.QuestionContent;
import ch.maxant.rules.CompileException;
import ch.maxant.rules.DuplicateNameException;
import ch.maxant.rules.Engine;
import ch.maxant.rules.ParseException;
import ch.maxant.rules.Rule;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserDataManager;

import app.util.log.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

/**
 * Holds the question flow rules and looks up questions by their type.
 */
public class QuestionManager
{
    /**
     * Tag passed to the logger when building the engine fails.
     */
    private static final String TAG = QuestionManager.class.getSimpleName();
    private static QuestionListModel dataSet = null;
    /**
     * Shared by all callers, filled once by getQuestionFromType and never cleared in this class.
     */
    public static Map<String, Question> questionMap = new HashMap<>();
    public QuestionContent qC;

    /**
     * @param type the question type
     * @param dataSet the questions to fill the cache from when it is empty
     * @return question
     */
    public static Question getQuestionFromType(String type, QuestionListModel dataSet)
    {
        // Filling happens only while the map is empty, so dataSet is ignored on later calls and
        // must be non-null on the first; when two questions share a type, the later one in list
        // order wins.
        if (questionMap.isEmpty()){

            for (int i = 0 ; i < dataSet.getQuestions().size() ; i++){
                questionMap.put(dataSet.getQuestions().get(i).getType(), dataSet.getQuestions().get(i));
            }
        }
        return questionMap.get(type);
    }
    
    public static List<Rule> getRules()
    {
        // The last rule has no next question, which ends the flow
        final Rule startingPoint = new Rule("StartingQuestion", "input.currentQuestion==null", "EMPLOYMENT_TYPE", 1, "com.dordalin.lending.dmi.api");
        // Matches a customer flagged salaried and also one who has just answered 'Salaried', but
        // only while the current question is EMPLOYMENT_TYPE. EmploymentType then matches too, and
        // this rule alone has priority 2 against 1 everywhere else.
        final Rule salariedEmploymentType = new Rule("SalariedEmploymentType", "((input.isSalaried==true) || (input.currentQuestion!=null && input.currentQuestion.questionType == 'EMPLOYMENT_TYPE' && input.currentQuestion.answer =='Salaried')) && input.currentQuestion!=null && input.currentQuestion.questionType == 'EMPLOYMENT_TYPE'", "EMPLOYMENT_TYPE_CONTRACT_EMPLOYEE", 2, "com.dordalin.lending.dmi.api");
        final Rule contractTypeEmployee = new Rule("ContractTypeEmployee", "input.currentQuestion!=null && input.currentQuestion.questionType == 'EMPLOYMENT_TYPE_CONTRACT_EMPLOYEE'", "TOTAL_WORK_DURATION", 1, "com.dordalin.lending.dmi.api");
        final Rule employmentType = new Rule("EmploymentType", "input.currentQuestion!=null && input.currentQuestion.questionType == 'EMPLOYMENT_TYPE'", "TOTAL_WORK_DURATION", 1, "com.dordalin.lending.dmi.api");
        // The age split is at 28 inclusive: age 28 goes to monthly income, while age 27 branches
        // on the salaried flag. LendingCustomer computes age in whole years from the date of
        // birth.
        final Rule workDurationAgeAbove28 = new Rule("WorkDurationAgeAbove28", "input.currentQuestion!=null && input.currentQuestion.questionType == 'TOTAL_WORK_DURATION' && (input.age >= 28)", "CURRENT_MONTHLY_INCOME", 1, "com.dordalin.lending.dmi.api");
        final Rule nonSalariedWorkDurationAgeAbove28 = new Rule("NonSalariedWorkDurationAgeAbove28", "!(input.isSalaried==true)  && !(input.age >= 28) && input.currentQuestion!=null && input.currentQuestion.questionType == 'TOTAL_WORK_DURATION'", "CURRENT_RESIDENCE_DURATION", 1, "com.dordalin.lending.dmi.api");
        // Example: a salaried customer aged 25 who takes the priority-2 branch goes
        // EMPLOYMENT_TYPE, EMPLOYMENT_TYPE_CONTRACT_EMPLOYEE, TOTAL_WORK_DURATION,
        // CURRENT_ORGANIZATION_DURATION, CURRENT_RESIDENCE_DURATION, CURRENT_MONTHLY_INCOME; at
        // age 30 the step after TOTAL_WORK_DURATION would be CURRENT_MONTHLY_INCOME.
        final Rule salariedWorkDurationAgeAbove28 = new Rule("SalariedWorkDurationAgeAbove28", "(input.isSalaried==true) " +
                " && !(input.age >= 28) && input.currentQuestion!=null && input.currentQuestion.questionType == 'TOTAL_WORK_DURATION'", "CURRENT_ORGANIZATION_DURATION", 1, "com.dordalin.lending.dmi.api");
        final Rule currentOrganizationDuration = new Rule("CurrentOrganizationDuration", "input.currentQuestion!=null && input.currentQuestion.questionType == 'CURRENT_ORGANIZATION_DURATION'", "CURRENT_RESIDENCE_DURATION", 1, "com.dordalin.lending.dmi.api");
        final Rule currentResidenceDuration = new Rule("CurrentResidenceDuration", "input.currentQuestion!=null && input.currentQuestion.questionType == 'CURRENT_RESIDENCE_DURATION'", "CURRENT_MONTHLY_INCOME", 1, "com.dordalin.lending.dmi.api");
        final Rule stopCondition = new Rule("StopCondition", "input.currentQuestion!=null && input.currentQuestion.questionType == 'CURRENT_MONTHLY_INCOME'", null, 1, "com.dordalin.lending.dmi.api");

        // Each call builds a fresh list. Double-brace initialisation makes an anonymous ArrayList
        // subclass, which captures no outer instance because this method is static.
        return new ArrayList<Rule>() {{
            add(startingPoint);
            add(salariedEmploymentType);
            add(contractTypeEmployee);
            add(employmentType);


            add(workDurationAgeAbove28);
            add(nonSalariedWorkDurationAgeAbove28);
            add(salariedWorkDurationAgeAbove28);


            add(currentOrganizationDuration);
            add(currentResidenceDuration);
            add(stopCondition);
        }};
    }

    
    public static void main(String[] args)
    {
        try {
            // If the rules cannot be parsed or compiled, the error is logged and main carries on.
            new Engine(getRules(), true);
        } catch (ParseException | DuplicateNameException | CompileException e) {
            Logger.verbose(TAG,"ParseException in QuestionManager: "+e.getMessage());
        }


        Scanner s = new Scanner(System.in);
        // The user data comes from the UserDataManager singleton, and its customer id seeds the
        // LendingCustomer.
        UserData user = UserDataManager.getInstance().getUserData();

        LendingCustomer customer = new LendingCustomer(user.getCustomerId());
        // With an empty list, getCurrentQuestion returns null, which is exactly what the
        // StartingQuestion condition tests for.
        customer.setQuestion(new ArrayList<>());

        List<Question> questionList = dataSet.getQuestions();


        // get(0) throws IndexOutOfBoundsException when the question list is empty.
        Question currentQuestion = questionList.get(0);
    }
}
