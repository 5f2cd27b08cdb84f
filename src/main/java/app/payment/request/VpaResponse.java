/*
 * Wraps a CheckRegVirAddrResponse as a UpiResponse. A null reply gives NW_FAILURE, a status other
 * than SUCCESS passes through unchanged, and a SUCCESS status is rebuilt under a different code.
 */
package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.CheckRegVirAddrResponse;

public class VpaResponse implements Response {
    UpiResponse response;

    /**
     * Entity Class for VPA Response; a successful lookup is reported as VPA_UNAVAILABLE
     */
    public VpaResponse(CheckRegVirAddrResponse result){
        if(result!=null){
            response = UpiResponse.parseResponse(result.resp);
            if(response!=null&&ResultCode.SUCCESS.compareTo(response.getStatus())==0){
                // Every other field of the parsed response is copied onto the new builder, so the
                // result differs from what parseResponse returned only in its status.
                UpiResponse.Builder builder = new UpiResponse.Builder(ResultCode.VPA_UNAVAILABLE);
                builder.setIncomingAccount(response.getIncomingAccount());
                builder.setOutgoingAccount(response.getOutgoingAccount());
                builder.setTimeStamp(response.getTimeStamp());
                builder.setMsgId(response.getMsgId());
                builder.setTxnId(response.getTxnId());
                builder.setRescCode(response.getRescCode());
                builder.setRescDesc(response.getRescDesc());
                response = builder.build();
            }
        }else{
            response = new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        }
    }

    public UpiResponse getResponse() {
        return response;
    }

}
