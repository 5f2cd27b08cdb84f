/*
 * Holds one question in the question flow, with its display data, its options and the customer's
 * answer. It can be built field by field or from a ProtoLoanApprovalInfo.Question message. The
 * message constructor copies the scalar fields, maps both enums by constant name and wraps each
 * content entry in a QuestionContent. Neither constructor sets the answer, so it stays null until
 * setAnswer is called.
 */
package com.dordalin.ubeamclient.ruleengine.QuestionRule;

import com.dordalin.payment.ubeamclient.questionModel.QuestionContent;
import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Question implements Serializable  {
    private int questionId;
    private String questionText;
    private String type;
    /**
     * Enum form of the input kind, kept apart from the free-form type string; QuestionManager
     * caches questions under that string.
     */
    private QUESTION_TYPE questionType;
    /**
     * The message constructor sets this to true when any content entry reports a default option,
     * and otherwise leaves it false.
     */
    private boolean isOtherAllowed;
    private List<QuestionContent> options;
    public CALENDER_TYPE calenderType;
    /**
     * The calendar bounds and default are stored as given, and nothing in this class checks that
     * min ≤ default ≤ max.
     */
    public long maxCalenderDate;
    public long minCalenderDate ;
    public long defaultCalenderDate ;
    private String errorText;
    /**
     * Answer given by the customer, which the flow rules read as input.currentQuestion.answer and
     * compare with strings such as 'Salaried'.
     */
    private String answer;
    private String answerText;
    
    
    /**
     * The parameter list takes min before max, while answer is not a parameter and starts as null.
     */
    public Question(int questionId, String questionText, QUESTION_TYPE questionType, String type, boolean isOtherAllowed, List<QuestionContent> options, 
    		CALENDER_TYPE calenderType, long minCalenderDate, long maxCalenderDate, long defaultCalenderDate, String errorText, String answerText) {
        this.questionId = questionId;
        this.questionText = questionText;
        this.type = type;
        this.questionType = questionType;
        this.isOtherAllowed = isOtherAllowed;
        this.options = options;
        this.calenderType = calenderType;
        
        this.maxCalenderDate = maxCalenderDate;
        this.minCalenderDate = minCalenderDate;
        this.defaultCalenderDate = defaultCalenderDate;
        this.errorText = errorText;
        this.answerText = answerText;
    }

    public String getAnswer() {
		return answer;
	}
    
    public String getAnswerText() {
		return answerText;
	}
    
    public CALENDER_TYPE getCalenderType() {
		return calenderType;
	}

	public long getDefaultCalenderDate() {
		return defaultCalenderDate;
	}
	
	public String getErrorText() {
		return errorText;
	}

	public long getMaxCalenderDate() {
		return maxCalenderDate;
	}

	public long getMinCalenderDate() {
		return minCalenderDate;
	}

	public List<QuestionContent> getOptions() {
        return options;
    }

    public int getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public QUESTION_TYPE getQuestionType() {
        return questionType;
    }

    public String getType() {
        return type;
    }

    public boolean isOtherAllowed() {
        return isOtherAllowed;
    }
    
    public void setAnswer(String answer) {
		this.answer = answer;
	}
    
    public void setAnswerText(String answerText) {
		this.answerText = answerText;
	}

	public void setCalenderType(CALENDER_TYPE calenderType) {
		this.calenderType = calenderType;
	}

	public void setDefaultCalenderDate(long defaultCalenderDate) {
		this.defaultCalenderDate = defaultCalenderDate;
	}

	public void setErrorText(String errorText) {
		this.errorText = errorText;
	}

	public void setMaxCalenderDate(long maxCalenderDate) {
		this.maxCalenderDate = maxCalenderDate;
	}

	public void setMinCalenderDate(long minCalenderDate) {
		this.minCalenderDate = minCalenderDate;
	}

	public void setOptions(List<QuestionContent> options) {
		this.options = options;
	}

	public void setOtherAllowed(boolean isOtherAllowed) {
        this.isOtherAllowed = isOtherAllowed;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public void setQuestionType(QUESTION_TYPE questionType) {
        this.questionType = questionType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public enum QUESTION_TYPE {
    	EDITTEXT, RADIO, DROP_DOWN, CALENDER
    }
    
    public enum CALENDER_TYPE {
    	YEAR, MONTH, DATE, TIME
    }

    /**
     * Type, calendar fields, error text and answers are left out, so two questions that differ
     * only there print the same.
     */
    @Override
    public String toString() {
        return "Question{" +
                "questionId='" + questionId + '\'' +
                ", questionText='" + questionText + '\'' +
                ", questionType=" + questionType +
                ", options=" + options +
                '}';
    }
    
    public Question(ProtoLoanApprovalInfo.Question question) {
    	questionId = question.getQuestionId();
    	questionText = question.getQuestionCover();
    	type =  question.getType();
    	minCalenderDate = question.getMinCalenderDate();
    	maxCalenderDate = question.getMaxCalenderDate();
    	defaultCalenderDate = question.getDefaultCalenderDate();
    	errorText = question.getErrorText();
    	answerText = question.getAnswerText();
    	
    	// valueOf throws IllegalArgumentException when the message's constant has no same-named
    	// constant here; CALENDER_TYPE, for instance, has only YEAR, MONTH, DATE and TIME.
    	calenderType = CALENDER_TYPE.valueOf(question.getCalenderType().name());
    	questionType = QUESTION_TYPE.valueOf(question.getQuestionType().name());
    	
    	// With a null or empty content list, options stays null rather than an empty list, and
    	// isOtherAllowed stays false.
    	if (question.getQuestionContentList() != null && question.getQuestionContentList().size() > 0) {
    		options = new ArrayList<>();
    		QuestionContent option;
    		for (ProtoLoanApprovalInfo.QuestionContent questionContent : question.getQuestionContentList()) {
    			option = new QuestionContent(questionContent);
    			// One entry with a default option is enough, and the loop never resets the flag,
    			// so the order of entries does not change the result.
    			if (questionContent.getIsDefaultOptionAvailable()) {
    				isOtherAllowed = true;
    			}
    			options.add(option);
    		}
    	}
    }
}
