/*
 * Declares every action this client can name as an enum constant, mixing upper-case, camel-case
 * and snake-case spellings; Enum.valueOf is case-sensitive, so any stored or parsed name must
 * match a constant exactly.
 */
package com.dordalin.payment.ubeamclient.model;

/**
 * Constants keep declaration order, so ordinal() values shift whenever a constant is inserted or
 * moved.
 */
public enum ActionType {PAN, SELFIEDONECALLNEXT, CaptureSelfieRequest, EMIOPTIONCHOSENCALLNEXT, ADDFRESHUPIACCOUNT,
    PAYIN, PAYINADDNEWACCOUNT, ADDUPISUPPORTBANK, SIACCOUNTWITHCVV, ADDNEWSIACCOUNT, FINISH,
    FROM_VIDEO, QUESTION_SET_ONE, QUESTION_SET_TWO, QUESTION_SET_THREE,
    QUESTION_SET_FOUR, QUESTION_SET_FIVE, QUESTION_SET_SIX, QUESTION_SET_SEVEN,
    QUESTION_SET_EIGHT, QUESTION_SET_NINE,QUESTION_SET_TEN , DONE, loanIntro, TestLoop,
    summary_cancel, summary_continue, summary_continue_new_credit_line, Esign_done
    , eSignPDFRead, eSignNotLoaded, NachNotLoaded, Enach_done, nachSignedDocument, pending_document_page,
    address_page, rejection_page, pending_generic_page, SelfieCameraDenied, capturedSelfie, LoanDetailConfirmed , KNOWMORECALLED,
    LDS_done, LDSNotLoaded,SingleLoanTransactionDetails, LOANINFODETAIL, PAY_CLICKED, CREDITLINE_PAY, WITHDRAW_LOAN, ADD_BANK_ACCOUNT
}
