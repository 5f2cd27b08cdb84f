/*
 * Declares the contract that turns each payment request type into its own response type, with a
 * ResultCallback passed alongside every call. Callers depend only on this interface, so the
 * declared class of the request at a call site fixes which response class comes back. Only
 * VpaTransferRequest has two forms, and the extra timeout argument is what tells them apart.
 */
package app.soap.net;

import app.payment.request.AccountNumberRequest;
import app.payment.request.ApiResponse;
import app.payment.request.BalanceResponse;
import app.payment.request.ConfirmCollectResponse;
import app.payment.request.BankAccountRequest;
import app.payment.request.BankOtpRequest;
import app.payment.request.BasicRequest;
import app.payment.request.BasicResponse;
import app.payment.request.BasicResponse2;
import app.payment.request.BeneficiaryListResponse;
import app.payment.request.BulkCollectRequest;
import app.payment.request.ChainRequest;
import app.payment.request.ChangePinRequest;
import app.payment.request.CredentialRequest;
import app.payment.request.CreditResponse;
import app.payment.request.DebitResponse;
import app.payment.request.DetailListResponse;
import app.payment.request.EmptyRequest;
import app.payment.request.ViewProfileRequest;
import app.payment.request.FeedbackRequest;
import app.payment.request.GenerateOtpResponse;
import app.payment.request.ItemListResponse;
import app.payment.request.RegisteredAccountsResponse;
import app.payment.request.ListBankAccountsRequest;
import app.payment.request.ListBankAccountsResponse;
import app.payment.request.MessageRequest;
import app.payment.request.PayRequest;
import app.payment.request.PayeeRequest;
import app.payment.request.PayeeVpaRequest;
import app.payment.request.PayloadResponse;
import app.payment.request.PaymentRequest;
import app.payment.request.PinRequest;
import app.payment.request.PlainRequest;
import app.payment.request.ReferenceResponse;
import app.payment.request.ResponseWrapper;
import app.payment.request.ResultCallback;
import app.payment.request.ResultResponse;
import app.payment.request.ServerResponse;
import app.payment.request.SetMpinRequest;
import app.payment.request.SetMpinResponse;
import app.payment.request.SimpleResponse;
import app.payment.request.RemoveVpaResponse;
import app.payment.request.StatusResponse;
import app.payment.request.BankOtpResponse;
import app.payment.request.TokenResponse;
import app.payment.request.TransactionListRequest;
import app.payment.request.TransactionResponse;
import app.payment.request.UserDetailsRequest;
import app.payment.request.VpaRequest;
import app.payment.request.RemoveVpaRequest;
import app.payment.request.UpiSendMoneyRequest;
import app.payment.request.VpaResponse;
import app.payment.request.VpaTransferRequest;

/**
 * One convert overload per request type, each returning its own response type. Overloads are
 * picked at compile time from the argument's declared type. A new request class therefore needs an
 * overload here and in every implementation.
 */
public interface MessageConverter {

    /**
     * Request and response names need not correspond; BankAccountRequest yields DebitResponse.
     */
    public  DebitResponse convert(BankAccountRequest request, ResultCallback callback);

    /**
     * BulkCollectRequest yields CreditResponse, and PaymentRequest further down yields the
     * separate ConfirmCollectResponse. The two collect-related calls therefore return unrelated
     * types.
     */
    public  CreditResponse convert(BulkCollectRequest request, ResultCallback callback);

    /**
     * ChainRequest gets the general ApiResponse type. A caller needing more than ApiResponse
     * offers must know the concrete type an implementation returns.
     */
    public  ApiResponse convert(ChainRequest request, ResultCallback callback);

    public  BalanceResponse convert(CredentialRequest request, ResultCallback callback);

    public  StatusResponse convert(FeedbackRequest request, ResultCallback callback);

    public  SimpleResponse convert(PayRequest request, ResultCallback callback);

    /**
     * This is the two-argument form. The three-argument overload below takes the same request plus
     * a timeout, and the number of arguments at the call site picks between them, since both
     * return ReferenceResponse.
     */
    public  ReferenceResponse convert(VpaTransferRequest request, ResultCallback callback);

    public  PayloadResponse convert(UserDetailsRequest request, ResultCallback callback);

    /**
     * The parameter names differ from the other overloads here. That has no effect on which
     * overload is chosen, because only the parameter types count.
     */
    public  ItemListResponse convert(TransactionListRequest txnRequest , ResultCallback resultCallback);

    /**
     * ViewProfileRequest and EmptyRequest (below) are separate types with different responses. Passing
     * the wrong one selects the other overload.
     */
    public TransactionResponse convert(ViewProfileRequest request, ResultCallback callback);

    /**
     * AccountNumberRequest returns the general ServerResponse rather than a type named for
     * accounts. Response names cannot be inferred from request names.
     */
    public  ServerResponse convert(AccountNumberRequest request, ResultCallback callback);

    public  ResponseWrapper convert(PayeeRequest request, ResultCallback callback);

    /**
     * PlainRequest yields RegisteredAccountsResponse. ListBankAccountsRequest below has its own
     * ListBankAccountsResponse, so the two account listings are separate overloads with separate
     * results.
     */
    public  RegisteredAccountsResponse convert(PlainRequest request, ResultCallback callback);

    /**
     * Same request and response as the two-argument form, plus the SOAP timeout in seconds (validateVPA passes the caller's time-out).
     */
    public   ReferenceResponse convert(VpaTransferRequest request,
                                              ResultCallback callback, int timeout);

    public  ConfirmCollectResponse convert(PaymentRequest request, ResultCallback callback);

    /**
     * RemoveVpaRequest pairs with RemoveVpaResponse, while VpaRequest below returns the distinct
     * VpaResponse. Each VPA operation has its own overload.
     */
    public  RemoveVpaResponse convert(RemoveVpaRequest request, ResultCallback callback);

    /**
     * BasicRequest returns DetailListResponse, whereas ChangePinRequest returns BasicResponse. A
     * similar name on the request side does not carry over to the response.
     */
    public  DetailListResponse convert(BasicRequest request, ResultCallback callback);

    public  BeneficiaryListResponse convert(EmptyRequest request, ResultCallback callback);

    public  VpaResponse convert(VpaRequest request, ResultCallback callback);

    public  BasicResponse convert(ChangePinRequest request, ResultCallback callback);

    public  ListBankAccountsResponse convert(ListBankAccountsRequest request, ResultCallback callback);

    public  GenerateOtpResponse convert(MessageRequest request, ResultCallback callback);

    /**
     * SetMpinRequest, ChangePinRequest and PinRequest each have their own overload and response
     * type, so each PIN operation is a separate call.
     */
    public  SetMpinResponse convert(SetMpinRequest request, ResultCallback callback);

    public  TokenResponse convert(PinRequest request, ResultCallback callback);

    public ResultResponse convert(UpiSendMoneyRequest request, ResultCallback callback);

    /**
     * BankOtpRequest is a distinct type from BankAccountRequest and returns BankOtpResponse.
     */
    public BankOtpResponse convert(BankOtpRequest request, ResultCallback callback);

    /**
     * Returns BasicResponse2, a separate type from the BasicResponse that ChangePinRequest yields.
     * Code handling one cannot assume the other.
     */
    public BasicResponse2 convert(PayeeVpaRequest request, ResultCallback callback);

}
