/*
 * Holds a ready UpiResponse. fromRawResponse builds one from an alternate-address reply, parsing
 * its resp field or, when the reply is null, falling back to an NW_FAILURE response.
 */
package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.AlternateAddressResponse;

public class ResponseWrapper implements Response {

    UpiResponse result;
    public ResponseWrapper(UpiResponse res){
        result = res;
    }

    public static ResponseWrapper fromRawResponse(AlternateAddressResponse value){
        return new ResponseWrapper(value == null ?  new UpiResponse.Builder(ResultCode.NW_FAILURE).build():UpiResponse.parseResponse(value.resp));
    }

    public UpiResponse getResult() {
        return result;
    }
}
