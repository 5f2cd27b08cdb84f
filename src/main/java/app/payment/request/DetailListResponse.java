/*
 * Turns a VPA list reply into a parsed UpiResponse plus a list of PayeeInfo, one per entry in the
 * reply's virList, kept in the same order.
 */
package app.payment.request;

import app.upi.merchant.VirAddrLimit;
import app.upi.merchant.VirListResponse;
import app.soap.net.ResultCode;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class DetailListResponse implements Response {

    /**
     * Stays null, not empty, when the reply is null, has no virList, or the list has no entries,
     * so callers must check for null.
     */
    private List<PayeeInfo> details;
    private UpiResponse response;

    public DetailListResponse(VirListResponse response) {
        if (response != null) {
            UpiResponse tempResponse = UpiResponse.parseResponse(response.resp);
            if (response != null) {
                Vector virList = response.virList;
                if (virList != null) {
                    // The raw Vector is read as VirAddrLimit elements; an element of another type
                    // raises ClassCastException during iteration.
                    for (VirAddrLimit detail : (Vector<VirAddrLimit>) virList) {
                        if (this.details == null) {
                            this.details = new ArrayList<>();
                        }
                        details.add(new PayeeInfo(detail));
                    }
                }
            }
            this.response = tempResponse;
        } else {
            this.response = new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        }
    }

    public UpiResponse getResponse() {
        return response;
    }

    public List<PayeeInfo> getDetails() {
        return details;
    }
}
