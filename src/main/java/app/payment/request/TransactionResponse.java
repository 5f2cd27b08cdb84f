/*
 * Parses a KYC reply into a UpiResponse and copies three of its fields: firstName into the
 * reference number, lastName into the UTR and email into the message. For a null reply, the result
 * is NW_FAILURE and all three stay null.
 */
package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.KycResponse;

public class TransactionResponse implements Response {

    private String referenceNumber;
    private String utr;
    private String message;
    private UpiResponse result;
    public TransactionResponse(KycResponse value){
        if (value != null) {
            result = UpiResponse.parseResponse(value.resp);
            referenceNumber = value.firstName;
            utr = value.lastName;
            message = value.email;
        }else
            result = new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
    }

    public String getMessage() {
        return message;
    }

    public String getReferenceNumber() {
        return referenceNumber;
    }

    public String getUtr() {
        return utr;
    }

    public UpiResponse getResult() {
        return result;
    }
}
