/*
 * Holds the display and input settings for one question: its id and text, which keypad to show,
 * whether default and "others" options are offered, the maximum input length and the message shown
 * for invalid input. An instance is built either from the seven values directly or by copying them
 * out of a protocol QuestionContent message. After construction, each value can be read or
 * replaced through its getter and setter. The nested KEYPAD_TYPE enum is the local counterpart of
 * the protocol's keypad type, and the two are matched by constant name.
 */
package com.dordalin.payment.ubeamclient.questionModel;

import com.dordalin.upay.protocol.ProtoLoanApprovalInfo;

public class QuestionContent {
    private int questionContentId;
    private String questionContentText;
    private KEYPAD_TYPE keypadType;
    private boolean isDefaultOptionAvailable;
    private boolean isOthersOptionAvailable;
    private int inputMaxLength;
    private String questionValidationMessage;


    public QuestionContent(int questionContentId, String questionContentText, KEYPAD_TYPE keypadType, boolean isDefaultOptionAvailable, boolean isOthersOptionAvailable, int inputMaxLength, String questionValidationMessage) {
        this.questionContentId = questionContentId;
        this.questionContentText = questionContentText;
        this.keypadType = keypadType;
        this.isDefaultOptionAvailable = isDefaultOptionAvailable;
        this.isOthersOptionAvailable = isOthersOptionAvailable;
        this.inputMaxLength = inputMaxLength;
        this.questionValidationMessage = questionValidationMessage;
    }

    public int getInputMaxLength() {
        return inputMaxLength;
    }

    /**
     * Returns the same field as isDefaultOptionAvailable(), so the two getters give the same
     * answer.
     */
    public boolean getIsDefaultOptionAvailable() {
        return isDefaultOptionAvailable;
    }

    public KEYPAD_TYPE getKeypadType() {
        return keypadType;
    }

    public int getQuestionContentId() {
        return questionContentId;
    }

    public String getQuestionContentText() {
        return questionContentText;
    }

    public String getQuestionValidationMessage() {
        return questionValidationMessage;
    }

    public boolean isDefaultOptionAvailable() {
        return isDefaultOptionAvailable;
    }

    public boolean isOthersOptionAvailable() {
        return isOthersOptionAvailable;
    }

    public void setDefaultOptionAvailable(boolean defaultOptionAvailable) {
        isDefaultOptionAvailable = defaultOptionAvailable;
    }

    public void setInputMaxLength(int inputMaxLength) {
        this.inputMaxLength = inputMaxLength;
    }

    public void setKeypadType(KEYPAD_TYPE keypadType) {
        this.keypadType = keypadType;
    }

    public void setOthersOptionAvailable(boolean othersOptionAvailable) {
        isOthersOptionAvailable = othersOptionAvailable;
    }

    public void setQuestionContentId(int questionContentId) {
        this.questionContentId = questionContentId;
    }

    public void setQuestionContentText(String questionContentText) {
        this.questionContentText = questionContentText;
    }

    public void setQuestionValidationMessage(String questionValidationMessage) {
        this.questionValidationMessage = questionValidationMessage;
    }

    /**
     * These constant names must match the protocol enum's names exactly, because the protocol
     * constructor converts between the two by name.
     */
    public enum KEYPAD_TYPE {
        NUMERIC,
        ALPHANUMERIC
    }

    /**
     * Copies each of the seven fields out of the protocol message; only the keypad type needs
     * converting, from the protocol enum to KEYPAD_TYPE.
     */
    public QuestionContent(ProtoLoanApprovalInfo.QuestionContent qc) {
        this.questionContentId = qc.getQuestionContentId();
        this.questionContentText = qc.getQuestionContentText();
        // Enum.valueOf throws IllegalArgumentException if the protocol keypad type has a name
        // other than NUMERIC or ALPHANUMERIC.
        this.keypadType = KEYPAD_TYPE.valueOf(qc.getKeypadType().name());
        this.isDefaultOptionAvailable = qc.getIsDefaultOptionAvailable();
        this.isOthersOptionAvailable = qc.getIsOthersOptionAvailable();
        this.inputMaxLength = qc.getInputMaxLength();
        this.questionValidationMessage = qc.getQuestionValidationMessage();
    }
}
