/*
 * Carries a credential type and subtype along with a SoapOperation keyType and a key code, index
 * and value. The constructor stores them and ends with validate. validateSpecific then rejects the
 * first missing piece, in the order keyType, keyCode, keyIndex, credType, credSubType.
 */
package app.payment.request;

import app.upi.codes.SoapOperation;
import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

/**
 * Request carrying a credential type and its key details
 */
public class CredentialRequest extends BaseRequest {
    private String credSubType;
    private String keyCode;
    private String keyIndex;
    private String keyValue;
    private String credType;
    private SoapOperation keyType;

    /**
     * Constructor for the credential request
     */
    public CredentialRequest(ApiContext security, RequestCallback transaction, SoapOperation keyType, String credType, String credSubType, String keyCode, String keyIndex, String keyValue) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.keyType = keyType;
        this.credType = credType;
        this.credSubType = credSubType;
        this.keyCode = keyCode;
        this.keyIndex = keyIndex;
        this.keyValue = keyValue;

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

    public String getKeyValue() {
        return keyValue;
    }

    public String getCredSubType() {
        return credSubType;
    }

    public String getCredType() {
        return credType
                ;
    }

    public String getKeyCode() {
        return keyCode;
    }
    public String getKeyIndex() {
        return keyIndex;
    }
    public SoapOperation getKeyType() {
        return keyType;
    }

    /**
     * keyValue is not checked, so it may still be null or "" after construction.
     * StringUtils.isEmpty lets whitespace-only strings such as " " through.
     */
    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {

        // A null keyType and an empty keyCode both give "KEY CODE IS NOT CORRECT", so the message
        // alone does not tell the two apart.
        if(keyType==null || StringUtils.isEmpty(keyType.name()))
            throw new UpiException("KEY CODE IS NOT CORRECT");
        else if (StringUtils.isEmpty(keyCode)) {
            throw new UpiException("KEY CODE IS NOT CORRECT");
        } else if (StringUtils.isEmpty(keyIndex)) {
            throw new UpiException("KEY INDEX IS NOT CORRECT");
        } else if (StringUtils.isEmpty(credType)) {
            throw new UpiException("CRED TYPE IS NOT CORRECT");
        } else if (StringUtils.isEmpty(credSubType)) {
            throw new UpiException("CRED SUB TYPE IS NOT CORRECT");
        }

    }

}
