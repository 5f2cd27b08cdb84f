package app.upi.service;

import app.payment.request.AccountNumberRequest;
import app.payment.request.ApiResponse;
import app.payment.request.BalanceResponse;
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
import app.payment.request.PayeeRequest;
import app.payment.request.PayeeVpaRequest;
import app.payment.request.PayloadResponse;
import app.payment.request.PinRequest;
import app.payment.request.PlainRequest;
import app.payment.request.ReferenceResponse;
import app.payment.request.ResponseWrapper;
import app.payment.request.ResultCallback;
import app.payment.request.ResultResponse;
import app.payment.request.ServerResponse;
import app.payment.request.SetMpinRequest;
import app.payment.request.SetMpinResponse;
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

import app.soap.net.MessageConverterFactory;

/**
 * Entry point of the UPI operations. Each call runs synchronously on the caller's thread (callers
 * use worker threads), sends one SOAP request to the PSP URL of the request and hands the wrapped
 * reply to callback.accept; the same reply is returned.
 */
public enum UpiService {
    INSTANCE;

    public BalanceResponse listKeys(CredentialRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public DetailListResponse viewRegisteredVirtualAddress(BasicRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public RegisteredAccountsResponse viewRegisteredAccounts(PlainRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public ReferenceResponse validateVPA(VpaTransferRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    /**
     * As validateVPA(request, callback), with the SOAP timeout in seconds.
     */
    public ReferenceResponse validateVPA(VpaTransferRequest request, ResultCallback callback, int timeout) {
        return MessageConverterFactory.createConverter().convert(request, callback, timeout);
    }

    public BasicResponse2 setAccountPreference(PayeeVpaRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public BankOtpResponse generateBankOTP(BankOtpRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public TransactionResponse viewProfile(ViewProfileRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public ResponseWrapper createVpa(PayeeRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public VpaResponse checkVPAAvailability(VpaRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public ApiResponse updateRegisteredProfile(ChainRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public SetMpinResponse setMpin(SetMpinRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public ResultResponse sendMoney(UpiSendMoneyRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public RemoveVpaResponse removeRegisterVpa(RemoveVpaRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public ServerResponse removeRegisterAccount(AccountNumberRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public StatusResponse registerFeedback(FeedbackRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public DebitResponse registerAccount(BankAccountRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public BeneficiaryListResponse pendingApproval(EmptyRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public ListBankAccountsResponse listBankAccounts(ListBankAccountsRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public ItemListResponse getTransactionList(TransactionListRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public GenerateOtpResponse generateOTP(MessageRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public TokenResponse fetcchBalance(PinRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public PayloadResponse createProfile(UserDetailsRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public CreditResponse collectMoney(BulkCollectRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }

    public BasicResponse changeMpin(ChangePinRequest request, ResultCallback callback) {
        return MessageConverterFactory.createConverter().convert(request, callback);
    }
}
