/*
 * Parses a PenTxnResponse: resp becomes the UpiResponse, and on SUCCESS each PenTransaction in
 * penTxnList is wrapped in a TransactionInfo, in list order. A null reply gives NW_FAILURE.
 */
package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.PenTransaction;
import app.upi.merchant.PenTxnResponse;
import java.util.ArrayList;
import java.util.List;

public class BeneficiaryListResponse implements Response {
    UpiResponse response;
    private List<TransactionInfo> beneficiaries;

    public BeneficiaryListResponse(PenTxnResponse result){

        if(result!=null){
            response = UpiResponse.parseResponse(result.resp);
            if(ResultCode.SUCCESS.equals(response.getStatus())){
                if(result.penTxnList!=null&&result.penTxnList.size()>0){
                    for(PenTransaction details: result.penTxnList){
                        // The list is created on the first entry, so getBeneficiaries returns
                        // null, not an empty list, for a failed status and for a null or empty
                        // penTxnList.
                        if(beneficiaries==null)
                            beneficiaries = new ArrayList<>();
                        beneficiaries.add(new TransactionInfo(details));
                    }
                }
            }
        }else{
            response = new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        }
    }

    public UpiResponse getResponse() {
        return response;
    }

    public List<TransactionInfo> getBeneficiaries() {
        return beneficiaries;
    }
}
