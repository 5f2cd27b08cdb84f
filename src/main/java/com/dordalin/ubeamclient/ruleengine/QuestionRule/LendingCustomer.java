package com.dordalin.ubeamclient.ruleengine.QuestionRule;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * The type Lending customer.
 */
public class LendingCustomer {
    private int customerId;
    private Calendar currentEmploymentDate;
    private Calendar currentResidenceDate;
    private int currentMonthlyIncome;
    private boolean isSalaried;
    private String cityOfResidence;
    private Question currentQuestion;
    private ArrayList<Question> question;
    private String panNo;
    private String vid;
    private String lastQuestionIdAnswered;
    private boolean isPanVarified;
    private String name;
    private Calendar dateOfBirth;
    private int age;

    /**
     * Instantiates a new Lending customer.
     *
     * @param customerId the customer id
     */
    public LendingCustomer(int customerId) {
        this.customerId = customerId;
    }

    /**
     * Builds a new Calendar for the date in the default time zone with a US locale, so callers can
     * change it without affecting the Date.
     */
    public static Calendar getCalendar(Date date) {
        Calendar cal = Calendar.getInstance(Locale.US);
        cal.setTime(date);
        return cal;
    }

    /**
     * Counts whole years from first to last, taking one off until first's month and day come round
     * in last's year; time of day is ignored. Example: 2000-06-15 to 2024-06-14 gives 24 - 1 = 23,
     * and 2024-06-15 gives 24. A 29 February start counts its year only from 1 March in non-leap
     * years. If last is before first, the result is negative.
     */
    public static int getDiffYears(Date first, Date last) {
        Calendar a = getCalendar(first);
        Calendar b = getCalendar(last);
        int diff = b.get(Calendar.YEAR) - a.get(Calendar.YEAR);
        if (a.get(Calendar.MONTH) > b.get(Calendar.MONTH) ||
                (a.get(Calendar.MONTH) == b.get(Calendar.MONTH) && a.get(Calendar.DATE) > b.get(Calendar.DATE))) {
            diff--;
        }
        return diff;
    }

    /**
     * Add question.
     *
     * @param question the question
     */
    public void addQuestion(Question question) {
        // An empty list is replaced just like a null one, so a list passed to setQuestion while
        // still empty is no longer the one appended to.
        if (this.question == null || this.question.isEmpty()) {
            this.question = new ArrayList();
        }
        this.question.add(question);
        // getCurrentQuestion reads the last list element, not this field. The two agree only while
        // the list is changed through this method.
        this.currentQuestion = question;
    }

    /**
     * Computed fresh from dateOfBirth and the current time on every call, unlike the age field.
     * dateOfBirth must be set first, or this throws NullPointerException.
     */
    public int getAge() {
        return getDiffYears(this.dateOfBirth.getTime(), Calendar.getInstance().getTime());
    }

    /**
     * Gets city of residence.
     *
     * @return the city of residence
     */
    public String getCityOfResidence() {
        return cityOfResidence;
    }

    /**
     * Gets current employment date.
     *
     * @return the current employment date
     */
    public Calendar getCurrentEmploymentDate() {
        return currentEmploymentDate;
    }

    /**
     * Gets current monthly income.
     *
     * @return the current monthly income
     */
    public int getCurrentMonthlyIncome() {
        return currentMonthlyIncome;
    }

    /**
     * Gets current question.
     *
     * @return the current question
     */
    public Question getCurrentQuestion() {
        // The most recently added question is the current one. Returns null when there is no list
        // or the list is empty.
        if (question != null && !question.isEmpty()) {
            return question.get(question.size() - 1);
        }
        return null;
    }

    /**
     * Gets current residence date.
     *
     * @return the current residence date
     */
    public Calendar getCurrentResidenceDate() {
        return currentResidenceDate;
    }

    /**
     * Gets customer id.
     *
     * @return the customer id
     */
    public int getCustomerId() {
        return customerId;
    }

    public Calendar getDateOfBirth() {
        return dateOfBirth;
    }

    /**
     * Gets last question id answered.
     *
     * @return the last question id answered
     */
    public String getLastQuestionIdAnswered() {
        return lastQuestionIdAnswered;
    }

    /**
     * Gets name.
     *
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Gets pan no.
     *
     * @return the pan no
     */
    public String getPanNo() {
        return panNo;
    }

    /**
     * Gets question.
     *
     * @return the question
     */
    public ArrayList<Question> getQuestion() {
        return question;
    }

    /**
     * Gets vid.
     *
     * @return the vid
     */
    public String getVid() {
        return vid;
    }

    /**
     * Is pan varified boolean.
     *
     * @return the boolean
     */
    public boolean isPanVarified() {
        return isPanVarified;
    }

    /**
     * Is salaried boolean.
     *
     * @return the boolean
     */
    public boolean isSalaried() {
        return isSalaried;
    }

    /**
     * Removes the question at the given position.
     *
     * @param position the position of the question
     */
    public void removeQuestion(int position) {
        // Throws if the list was never created or position is outside 0 to size - 1. Removing the
        // last entry changes what getCurrentQuestion returns.
        question.remove(position);

    }

    /**
     * Sets city of residence.
     *
     * @param cityOfResidence the city of residence
     */
    public void setCityOfResidence(String cityOfResidence) {
        this.cityOfResidence = cityOfResidence;
    }

    /**
     * Sets current employment date.
     *
     * @param currentEmploymentDate the current employment date
     */
    public void setCurrentEmploymentDate(Calendar currentEmploymentDate) {
        this.currentEmploymentDate = currentEmploymentDate;
    }

    /**
     * Sets current monthly income.
     *
     * @param currentMonthlyIncome the current monthly income
     */
    public void setCurrentMonthlyIncome(int currentMonthlyIncome) {
        this.currentMonthlyIncome = currentMonthlyIncome;
    }

    /**
     * Sets current question.
     *
     * @param currentQuestion the current question
     */
    public void setCurrentQuestion(Question currentQuestion) {
        this.currentQuestion = currentQuestion;
    }

    /**
     * Sets current residence date.
     *
     * @param currentResidenceDate the current residence date
     */
    public void setCurrentResidenceDate(Calendar currentResidenceDate) {
        this.currentResidenceDate = currentResidenceDate;
    }

    /**
     * Sets customer id.
     *
     * @param customerId the customer id
     */
    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    /**
     * A null argument is stored and then throws NullPointerException from the age calculation.
     */
    public void setDateOfBirth(Calendar dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
        // age is a snapshot taken here and is not refreshed as time passes; getAge always
        // recomputes. The assignment above must come first, because getAge reads dateOfBirth.
        this.age = getAge();
    }

    /**
     * Sets last question id answered.
     *
     * @param lastQuestionIdAnswered the last question id answered
     */
    public void setLastQuestionIdAnswered(String lastQuestionIdAnswered) {
        this.lastQuestionIdAnswered = lastQuestionIdAnswered;
    }

    /**
     * Sets name.
     *
     * @param name the name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets pan no.
     *
     * @param panNo the pan no
     */
    public void setPanNo(String panNo) {
        this.panNo = panNo;
    }

    /**
     * Sets pan varified.
     *
     * @param panVarified the pan varified
     */
    public void setPanVarified(boolean panVarified) {
        isPanVarified = panVarified;
    }

    /**
     * Sets question.
     *
     * @param question the question
     */
    public void setQuestion(ArrayList<Question> question) {
        this.question = question;
    }

    /**
     * Sets salaried.
     *
     * @param salaried the salaried
     */
    public void setSalaried(boolean salaried) {
        isSalaried = salaried;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
