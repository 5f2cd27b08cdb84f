/*
 * Reads a KeyListResponse into a UpiResponse plus account and balance strings. The status comes
 * from parsing resp, or is NW_FAILURE when the reply is null. The string fields are filled only
 * when that status is SUCCESS, so on any other status every getter except getResponse returns
 * null.
 */
package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.KeyInfo;
import app.upi.merchant.KeyListResponse;

public class BalanceResponse implements Response {
    UpiResponse response;
    private String accountName;
    private String accountId;
    private String balanceAmount;
    private String message;
    private String currency;
    private String statusText;

    public BalanceResponse(KeyListResponse result){
        if(result!=null){
            response = UpiResponse.parseResponse(result.resp);
        }else{
            response = new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        }
        // On SUCCESS, the first KeyInfo of keyList supplies accountId, accountName and currency
        // from its code, ki and keyValue. The other three fields come directly from the reply's
        // respListKeys, handles and txnType.
        if(response.getStatus().equals(ResultCode.SUCCESS)){
            KeyInfo info = result.keyList.firstElement();
            accountId = info.code;
            accountName = info.ki;
            currency = info.keyValue;
            balanceAmount = result.respListKeys;
            message = result.handles;
            statusText = result.txnType;
        }
    }

    public String getMessage() {
        return message;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getBalanceAmount() {
        return balanceAmount;
    }

    public UpiResponse getResponse() {
        return response;
    }

    public String getStatusText() {
        return statusText;
    }
}
