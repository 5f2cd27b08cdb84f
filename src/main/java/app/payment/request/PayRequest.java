/*
 * Input for a pay request: device data, payer and payee codes, an address type, a BlockAction, and
 * free-text note, txnRef and remarks. The constructor stores every field and calls validate last.
 * validateSpecific checks the codes, block option, address type and device data in that order and
 * stops at the first failure.
 */
package app.payment.request;

import app.upi.codes.BlockAction;
import app.upi.error.UpiException;
import org.apache.commons.lang3.StringUtils;

/**
 * Implementation class used to create Pay Request
 */
public class PayRequest extends BaseRequest {
    /**
     * Package-private, unlike the other fields, so classes in this package can read it directly.
     */
    DeviceDetails deviceData;
    private String addrType;
    private String payerCode;
    private String payeeCode;
    private BlockAction blockOptions;
    private String note;
    private String txnRef;
    private String remarks;

    /**
     * Constructor for PayRequest
     */
    public PayRequest(ApiContext security, RequestCallback transaction, DeviceDetails deviceData, String payerCode, String addrType, String payeeCode, BlockAction blockOptions, String note, String txnRef, String remarks) throws UpiException {
        this.security = security;
        this.transaction = transaction;
        this.deviceData = deviceData;
        this.payerCode = payerCode;
        this.addrType = addrType;
        this.payeeCode = payeeCode;
        this.blockOptions = blockOptions;
        this.txnRef = txnRef;
        this.remarks = remarks;
        this.note = note;
        validate(this);
    }

    public String getAddrType() {
        return addrType;
    }

    public BlockAction getBlockOptions() {
        return blockOptions;
    }

    public DeviceDetails getDeviceData() {
        return deviceData;
    }

    public String getPayeeCode() {
        return payeeCode;
    }

    public String getNote() {
        return note;
    }

    public String getTxnRef() {
        return txnRef;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getPayerCode() {
        return payerCode;
    }

    @Override
    public void validateSpecific(BaseRequest request) throws UpiException {
        // payerCode and payeeCode must be non-null and not flagged by StringUtils.isEmpty, with StringUtils.length at most 4.
        if( payerCode == null || StringUtils.isEmpty(payerCode) || StringUtils.length(payerCode)>4 ) {
            throw  new UpiException("PAYER CODE CAN'T BE EMPTY");
        }
        // payeeCode follows the same rule: "1234" passes, while "" and "12345" fail, with the
        // "can't be empty" message even for the too-long case.
        if(payeeCode == null ||  StringUtils.isEmpty(payeeCode) || StringUtils.length(payeeCode)>4){
            throw  new UpiException("PAYEE CODE CAN'T BE EMPTY");
        }
        // blockOptions is in effect only tested for null, because every enum constant has a
        // non-empty name.
        if(blockOptions == null || StringUtils.isEmpty(blockOptions.name())){
            throw  new UpiException("WRONG BLOCK_OPTIONS ");
        }
        // addrType allows an StringUtils.length value of at most 10.
        if( StringUtils.isEmpty(addrType) || StringUtils.length(addrType)>10){
            // "ACCOUNT" (7 characters) passes, while an 11-character value fails.
            throw  new UpiException("ADDR TYPE IS NOT CORRECT");
        }
        // deviceData is checked last and then validates itself, so its own UpiException appears
        // only once every earlier field has passed. note, txnRef and remarks are never checked and
        // may be null.
        if(deviceData == null){
            throw  new UpiException("DEVICE DATA CAN'T BE EMPTY");
        }
        deviceData.validate();
    }

}
