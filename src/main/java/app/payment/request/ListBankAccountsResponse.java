package app.payment.request;

import app.soap.net.ResultCode;
import app.upi.merchant.AccountListResponse;
import app.upi.merchant.BankAccount;

import java.util.ArrayList;
import java.util.List;

public class ListBankAccountsResponse implements Response {
    UpiResponse response;
    private List<TransactionDetail> accounts;

    /**
     * A null result maps to NW_FAILURE; otherwise each listed BankAccount becomes one
     * TransactionDetail.
     */
    public ListBankAccountsResponse(AccountListResponse result) {
        if (result != null) {
            response = UpiResponse.parseResponse(result.resp);
            if (result.accList != null) {
                accounts = new ArrayList<>();
                for (BankAccount account : result.accList) {
                    accounts.add(new TransactionDetail(account));
                }
            }
        } else {
            response = new UpiResponse.Builder(ResultCode.NW_FAILURE).build();
        }
    }

    public UpiResponse getResponse() {
        return response;
    }

    public List<TransactionDetail> getAccounts() {
        return accounts;
    }
}
