/*
 * Parses a TxnListResponse: resp becomes the UpiResponse, and on SUCCESS each TxnDetails in
 * txnList becomes a VpaInfo, in list order. A null reply yields NW_FAILURE.
 */
package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.TxnDetails;
import app.upi.merchant.TxnListResponse;
import java.util.ArrayList;
import java.util.List;

public class ItemListResponse implements Response {
    UpiResponse response;
    private List<VpaInfo> items;

    public ItemListResponse(TxnListResponse result){
        if(result!=null){
            response = UpiResponse.parseResponse(result.resp);
            if(ResultCode.SUCCESS.equals(response.getStatus())){
                if(result.txnList!=null&&result.txnList.size()>0){
                    for(TxnDetails details: result.txnList){
                        // items is created on the first entry, so getItems returns null rather
                        // than an empty list on failure or for an empty txnList.
                        if(items==null)
                            items = new ArrayList<>();
                        items.add(new VpaInfo(details));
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

    public List<VpaInfo> getItems() {
        return items;
    }
}
