/*
 * Describes a transfer between two payment addresses with a note. The payer code and transaction
 * type come from the field initialisers and have no setters, so only the two addresses and the
 * note differ between instances. validateSpecific checks the payer address, then the payee
 * address, then the two fixed values, and throws UpiException on the first failure.
 */
package app.payment.request;

import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

public class VpaTransferRequest extends BaseRequest {

    private String payerVpa;
    private String payeeVpa;
    private String note;
    private String payerCode = "0000";
    private String transactionType = "VIR";

    public VpaTransferRequest(ApiContext security, RequestCallback transaction, String payerVpa, String note, String payeeVpa) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.payerVpa = payerVpa;
        this.payeeVpa = payeeVpa;
        this.note = note;
        validate(this);
    }

    @Override
    public ApiContext getSecurity() {
        return security;
    }

    @Override
    public RequestCallback getTransaction() {
        return transaction;
    }

    public String getTransactionType() {
        return transactionType;
    }

    public String getPayerVpa() {
        return payerVpa;
    }

    public String getNote() {
        return note;
    }

    /**
     * Falls back to "0000" if the field is null and writes that default back, so later calls
     * return the same value.
     */
    public String getPayerCode() {
        if (payerCode == null)
            payerCode = "0000";
        return payerCode;
    }

    public String getPayeeVpa() {
        return payeeVpa;
    }


    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {
        // Both addresses are checked against the same pattern and give the same message. The note
        // is not checked, so null or "" is accepted.
        if (StringUtils.isEmpty(payerVpa) || !payerVpa.matches("[a-zA-Z0-9-.]+@[a-zA-Z0-9.-]+"))
            throw new UpiException("VPA NAME IS NOT CORRECT");
        if (StringUtils.isEmpty(payeeVpa) || !payeeVpa.matches("[a-zA-Z0-9-.]+@[a-zA-Z0-9.-]+"))
            throw new UpiException("VPA NAME IS NOT CORRECT");
        if (payerCode == null || StringUtils.isEmpty(payerCode))
            throw new UpiException("PAYER CODE CAN'T BE EMPTY");
        if (StringUtils.isEmpty(transactionType))
            throw new UpiException("ADDR TYPE IS NOT CORRECT");
    }
}
