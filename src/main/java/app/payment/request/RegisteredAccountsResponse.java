/*
 * Turns an account-list reply into a status UpiResponse and a list of TransactionDetail, one per
 * BankAccount in accList. It uses parseStatusResponse, so unlike the other wrappers its status
 * also carries the incoming and outgoing account values.
 */
package app.payment.request;

import app.upi.merchant.AadharAccountResponse;
import app.upi.merchant.BankAccount;
import app.soap.net.ResultCode;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class RegisteredAccountsResponse implements Response {

    /**
     * Null, not empty, when there is no reply, no accList or no entries.
     */
    private List<TransactionDetail> items;
    private UpiResponse response;

    public RegisteredAccountsResponse(AadharAccountResponse response) {
        if (response != null) {
            // Parsed before the list is built; a non-success code still yields items if accList is
            // present.
            UpiResponse tempResponse = UpiResponse.parseStatusResponse(response.resp);
            if (response != null) {
                Vector accList = response.accList;
                if (accList != null) {
                    for (BankAccount account : (Vector<BankAccount>) accList) {
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        items.add(new TransactionDetail(account));
                    }
                }
            }
            this.response = tempResponse;
        } else {
            this.response = new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        }
    }

    public List<TransactionDetail> getItems() {
        return items;
    }

    public UpiResponse getResponse() {
        return response;
    }
}
