package app.soap.net;

import app.upi.soap.TxnResponseBroadcaster;
import app.upi.sdk.core.types.Frequency;
import app.upi.sdk.core.types.PayeeAddressType;
import app.upi.sdk.merchant.AccountListMessage;
import app.upi.sdk.merchant.AccountListReply;
import app.upi.sdk.merchant.BalanceMessage;
import app.upi.sdk.merchant.BalanceReply;
import app.upi.sdk.merchant.BlockVpaMessage;
import app.upi.sdk.merchant.BlockVpaReply;
import app.upi.sdk.merchant.CollectApprovalMessage;
import app.upi.sdk.merchant.CollectApprovalReply;
import app.upi.sdk.merchant.CollectMessage;
import app.upi.sdk.merchant.CollectReply;
import app.upi.sdk.merchant.ComplaintMessage;
import app.upi.sdk.merchant.ComplaintReply;
import app.upi.sdk.merchant.DeleteVpaMessage;
import app.upi.sdk.merchant.DeleteVpaReply;
import app.upi.sdk.merchant.GenerateOtpReply;
import app.upi.sdk.merchant.GenerateOtpRequest;
import app.upi.sdk.merchant.LinkAccountMessage;
import app.upi.sdk.merchant.LinkAccountReply;
import app.upi.sdk.merchant.MandateActionMessage;
import app.upi.sdk.merchant.MandateActionReply;
import app.upi.sdk.merchant.MandateMessage;
import app.upi.sdk.merchant.MandateReply;
import app.upi.merchant.MerchantService;
import app.upi.merchant.ModulusResponse2;
import app.upi.sdk.merchant.MpinMessage;
import app.upi.sdk.merchant.MpinReply;
import app.upi.sdk.merchant.OtpVerificationMessage;
import app.upi.sdk.merchant.OtpVerificationReply;
import app.upi.sdk.merchant.PayMessage;
import app.upi.sdk.merchant.PayReply;
import app.upi.sdk.merchant.PendingCollectsMessage;
import app.upi.sdk.merchant.PendingCollectsReply;
import app.upi.merchant.ProfileCreationRequest;
import app.upi.sdk.merchant.ProfileFetchMessage;
import app.upi.sdk.merchant.ProfileFetchReply;
import app.upi.sdk.merchant.RefundMessage;
import app.upi.sdk.merchant.RefundReply;
import app.upi.sdk.merchant.RegistrationMessage;
import app.upi.sdk.merchant.RegistrationReply;
import app.upi.merchant.RequestData;
import app.upi.sdk.merchant.ResetPinMessage;
import app.upi.sdk.merchant.ResetPinReply;
import app.upi.sdk.merchant.TokenMessage;
import app.upi.sdk.merchant.TokenReply;
import app.upi.sdk.merchant.TxnHistoryMessage;
import app.upi.sdk.merchant.TxnHistoryReply;
import app.upi.sdk.merchant.TxnStatusMessage;
import app.upi.sdk.merchant.TxnStatusReply;
import app.upi.merchant.UpiInfo;
import app.upi.merchant.VirListResponse2;
import app.upi.sdk.merchant.VirRequest2;
import app.upi.sdk.merchant.VpaListMessage;
import app.upi.sdk.merchant.VpaListReply;
import app.upi.sdk.merchant.VpaStatusMessage;
import app.upi.sdk.merchant.VpaStatusReply;
import app.upi.sdk.request.AccountInfo;
import app.upi.sdk.request.AccountListRequest;
import app.upi.merchant.AccountListResponse;
import app.upi.sdk.request.BalanceRequest;
import app.upi.sdk.request.BalanceResponse;
import app.upi.sdk.request.BankListRequest;
import app.upi.sdk.request.BankListResponse;
import app.upi.sdk.request.BlockVpaRequest;
import app.upi.sdk.request.BlockVpaResponse;
import app.upi.sdk.request.CollectApprovalRequest;
import app.upi.sdk.request.CollectApprovalResponse;
import app.upi.merchant.CollectRequest;
import app.upi.sdk.request.CollectResponse;
import app.upi.sdk.request.ComplaintRequest;
import app.upi.merchant.ComplaintResponse;
import app.upi.sdk.request.DeleteVpaRequest;
import app.upi.sdk.request.DeleteVpaResponse;
import app.upi.sdk.request.GenerateOtpResponse;
import app.upi.sdk.request.LinkAccountRequest;
import app.upi.sdk.request.LinkAccountResponse;
import app.upi.sdk.request.MandateActionRequest;
import app.upi.sdk.request.MandateActionResponse;
import app.upi.sdk.request.MandateRequest;
import app.upi.sdk.request.MandateResponse;
import app.payment.request.MessageRequest;
import app.upi.merchant.ModulusResponse;
import app.upi.sdk.request.MpinRequest;
import app.upi.sdk.request.MpinResponse;
import app.upi.sdk.request.OtpVerificationRequest;
import app.upi.sdk.request.OtpVerificationResponse;
import app.payment.request.PayRequest;
import app.upi.sdk.request.PayResponse;
import app.payment.request.PayeeRequest;
import app.upi.sdk.request.PendingCollectsRequest;
import app.upi.sdk.request.PendingCollectsResponse;
import app.upi.sdk.request.ProfileFetchRequest;
import app.upi.sdk.request.ProfileFetchResponse;
import app.upi.sdk.request.RefundRequest;
import app.upi.sdk.request.RefundResponse;
import app.upi.sdk.request.RegistrationRequest;
import app.upi.sdk.request.RegistrationResponse;
import app.payment.request.RequestCallback;
import app.upi.sdk.request.ResetPinRequest;
import app.upi.sdk.request.ResetPinResponse;
import app.upi.sdk.request.ResultCallback;
import app.payment.request.ServerResponse;
import app.upi.sdk.request.TokenRequest;
import app.payment.request.TokenResponse;
import app.upi.sdk.request.TxnHistoryRequest;
import app.upi.sdk.request.TxnHistoryResponse;
import app.upi.sdk.request.TxnInfo;
import app.upi.merchant.TxnStatusRequest;
import app.upi.sdk.request.TxnStatusResponse;
import app.upi.sdk.request.UnlinkAccountRequest;
import app.upi.sdk.request.UnlinkAccountResponse;
import app.payment.request.UserDetailsRequest;
import app.upi.sdk.request.VpaListRequest;
import app.upi.sdk.request.VpaListResponse;
import app.upi.sdk.request.VpaStatusRequest;
import app.upi.sdk.request.VpaStatusResponse;
import app.upi.service.UpiService;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * This class turns each request type into exactly one MerchantService call, and every supported
 * convert keeps the same order. It reads the request callback, builds UpiInfo, fills the message
 * and configures a fresh MerchantService. It then sends the message and, in finally, wraps the
 * reply and passes it to the callback. A new MerchantService is created on every call, so timeout,
 * listener and URL never carry over between requests. Some methods also return the result, while
 * others return null; callers should read results from the callback.
 */
public class UpiRequestHandler implements MessageConverter {

    /**
     * This validates the payee virtual address along with payee type, merchant type, genre and
     * name.
     */
    @Override
    public ServerResponse convert(PayeeRequest request, ResultCallback callback) {
        VirListResponse2 response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            // This call sits inside the try. A null request callback or a null device type
            // therefore throws here, and the request ends with a result built from a null
            // response. The last two arguments are fixed to true for every request.
            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            VirRequest2 virReq2 = new VirRequest2();
            virReq2.upi = upiObj;
            virReq2.virtualAddress = request.getPayee().getVirtualAddress();
            // String concatenation turns each value into text. A null value becomes the four
            // characters "null", not an empty field.
            virReq2.payeeType = request.getPayee().getPayeeType() + "";
            virReq2.merchantType = request.getPayee().getMerchantType() + "";
            virReq2.merchantGenre = request.getPayee().getMerchantGenre() + "";
            virReq2.payeeName = request.getPayee().getPayeeName();
            virReq2.reqData = reqTxn.getReqData();
            virReq2.data = new RequestData();

            MerchantService merchantService = new MerchantService();
            // The timeout must be set before validateVpa runs. All calls here use 60, except OTP
            // generation (120) and the OTP check, which takes its timeout from the caller.
            merchantService.setTimeout(60);
            // The same callback is given to the listener and later receives the result in finally.
            merchantService.listener = new TxnResponseBroadcaster(callback);
            // The URL is read from the request callback on every call, so each request can target
            // its own endpoint.
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.validateVpa(virReq2, null);
        } catch (Exception e) {
        } finally {
            // This block runs after success and after any Exception, which the empty catch above
            // drops. On failure, response is still null, so the wrapper is built from null, and
            // that is the only sign of failure the caller gets. An Error is not caught, but this
            // block still delivers a result before the Error propagates. If callback.accept itself
            // throws, that exception leaves the method.
            final ServerResponse result = ServerResponse.fromRawResponse(response);
            callback.accept(result);
        }
        // The result is delivered only through the callback; this method always returns null.
        return null;
    }

    /**
     * This creates a profile from the user details. The result goes to the callback, and null is
     * returned.
     */
    @Override
    public ModulusResponse convert(UserDetailsRequest request, ResultCallback callback) {
        ModulusResponse2 response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            ProfileCreationRequest profCreReq = new ProfileCreationRequest();
            profCreReq.upi = upiObj;
            profCreReq.firstName = request.getUserDetails().getFirstName();
            profCreReq.lastName = request.getUserDetails().getLastName();
            profCreReq.mobile = request.getUserDetails().getMobile();
            profCreReq.email = request.getUserDetails().getEmail();
            // Gender is the only enum here that is null-checked. A missing gender is sent as null
            // instead of failing on name().
            profCreReq.gender = request.getUserDetails().getGender() != null ? request.getUserDetails().getGender().name() : null;
            profCreReq.dateOfBirth = request.getUserDetails().getDateOfBirth();
            profCreReq.address = request.getUserDetails().getAddress();
            profCreReq.city = request.getUserDetails().getCity();
            profCreReq.state = request.getUserDetails().getState();
            profCreReq.pinCode = request.getUserDetails().getPinCode();
            profCreReq.country = request.getUserDetails().getCountry();
            profCreReq.panNumber = request.getUserDetails().getPanNumber();
            profCreReq.preferredVpa = request.getUserDetails().getPreferredVpa();
            profCreReq.reqData = reqTxn.getReqData();
            profCreReq.data = new RequestData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.createProfile(profCreReq, null);
        } catch (Exception e) {
        } finally {
            final ModulusResponse result = new ModulusResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This generates an OTP for the given message. The result goes to the callback, and null is
     * returned.
     */
    @Override
    public GenerateOtpResponse convert(MessageRequest request, ResultCallback callback) {
        GenerateOtpReply response = null;
        try {
            RequestCallback transaction = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    transaction.getMerchantId(),
                    transaction.getChannelId(),
                    transaction.getSubMerchantId(),
                    transaction.getDeviceId(),
                    transaction.getDeviceType().name(),
                    transaction.getMobileNumber(),
                    transaction.getAppId(),
                    transaction.getLocation(),
                    transaction.getIpAddress(),
                    transaction.getOsVersion(),
                    transaction.getCapability(),
                    transaction.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            GenerateOtpRequest requestOtp = new GenerateOtpRequest();
            requestOtp.upi = upiObj;
            requestOtp.message = request.getMessage();
            requestOtp.data = new RequestData();
            requestOtp.reqData = transaction.getReqData();

            MerchantService merchantService = new MerchantService();
            // OTP generation is the only fixed timeout that differs from the others, at 120, twice
            // the 60 used elsewhere. The value is passed as-is to setTimeout.
            merchantService.setTimeout(120);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(transaction.getUrl());
            response = merchantService.generateOtp(requestOtp, null);
        } catch (Exception e) {
        } finally {
            final GenerateOtpResponse result = new GenerateOtpResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This fetches the account list for one bank code. The result goes to the callback, and null
     * is returned.
     */
    @Override
    public AccountListResponse convert(AccountListRequest request, ResultCallback callback) {
        AccountListReply response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            AccountListMessage listMessage = new AccountListMessage();
            listMessage.upi = upiObj;
            listMessage.bankCode = request.getBankCode();
            listMessage.reqData = reqTxn.getReqData();
            listMessage.data = new RequestData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.getAccountList(listMessage, null);
        } catch (Exception e) {
        } finally {
            final AccountListResponse result = new AccountListResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This sets or changes the MPIN. The result goes to the callback, and null is returned.
     */
    @Override
    public MpinResponse convert(MpinRequest request, ResultCallback callback) {
        MpinReply response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            MpinMessage mpinMessage = new MpinMessage();
            mpinMessage.upi = upiObj;
            mpinMessage.accountRef = request.getAccountRef();
            mpinMessage.cardDigits = request.getCardDigits();
            mpinMessage.expiryDate = request.getExpiryDate();
            mpinMessage.otpCredential = request.getOtpCredential();
            mpinMessage.newPinCredential = request.getNewPinCredential();
            mpinMessage.oldPinCredential = request.getOldPinCredential();
            mpinMessage.virtualAddress = request.getVirtualAddress();
            mpinMessage.bankCode = request.getBankCode();
            // A null pin action throws NullPointerException here. No request is sent, and the
            // result is built from a null response.
            mpinMessage.pinAction = request.getPinAction().name();
            mpinMessage.reqData = reqTxn.getReqData();
            mpinMessage.data = new RequestData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.setMpin(mpinMessage, null);
        } catch (Exception e) {
        } finally {
            final MpinResponse result = new MpinResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This links a bank account to a virtual address. The result goes to the callback, and null is
     * returned.
     */
    @Override
    public LinkAccountResponse convert(LinkAccountRequest request, ResultCallback callback) {
        LinkAccountReply response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            LinkAccountMessage linkMessage = new LinkAccountMessage();
            // The account must be non-null. A null account throws on the first field copied,
            // before any request is sent.
            AccountInfo account = request.getAccount();
            linkMessage.upi = upiObj;
            linkMessage.accountRefNumber = account.getAccountRefNumber();
            linkMessage.maskedAccountNumber = account.getMaskedAccountNumber();
            linkMessage.ifsc = account.getIfsc();
            linkMessage.accountType = account.getAccountType();
            linkMessage.name = account.getName();
            linkMessage.mmid = account.getMmid();
            linkMessage.aeba = account.getAeba();
            linkMessage.credsAllowed = account.getCredsAllowed();
            linkMessage.virtualAddress = request.getVirtualAddress();
            linkMessage.mobileNumber = request.getMobileNumber();
            linkMessage.customerName = request.getCustomerName();
            linkMessage.bankCode = request.getBankCode();
            linkMessage.defaultFlag = request.getDefaultFlag();
            linkMessage.credential = request.getCredential();
            linkMessage.otp = request.getOtp();
            linkMessage.data = new RequestData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.linkAccount(linkMessage, null);
        } catch (Exception e) {
        } finally {
            final LinkAccountResponse result = new LinkAccountResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This checks the balance of one account. The result goes to the callback, and null is
     * returned.
     */
    @Override
    public BalanceResponse convert(BalanceRequest request, ResultCallback callback) {
        BalanceReply response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();
            // The account is read before UpiInfo is built, but a null account only fails when its
            // fields are copied. By then, UpiService has already been called.
            AccountInfo account = request.getAccount();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            BalanceMessage balanceMessage = new BalanceMessage();
            balanceMessage.upi = upiObj;
            balanceMessage.virtualAddress = request.getVirtualAddress();
            balanceMessage.pinCredential = request.getPinCredential();
            balanceMessage.mobileNumber = request.getMobileNumber();
            balanceMessage.bankCode = request.getBankCode();
            balanceMessage.txnNote = request.getTxnNote();
            balanceMessage.accountRefNumber = account.getAccountRefNumber();
            balanceMessage.maskedAccountNumber = account.getMaskedAccountNumber();
            balanceMessage.ifsc = account.getIfsc();
            balanceMessage.accountType = account.getAccountType();
            balanceMessage.name = account.getName();
            balanceMessage.mmid = account.getMmid();
            balanceMessage.aeba = account.getAeba();
            balanceMessage.credsAllowed = account.getCredsAllowed();
            balanceMessage.data = new RequestData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.checkBalance(balanceMessage, null);
        } catch (Exception e) {
        } finally {
            final BalanceResponse result = new BalanceResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * Unlink is not sent anywhere. If reading the request callback throws an Exception, the
     * callback receives a response built from null and the method returns null. An Error is
     * handled the same way and is then rethrown. When the read succeeds, the method throws
     * NullPointerException and the callback is never invoked, so callers cannot count on a
     * callback here.
     */
    @Override
    public UnlinkAccountResponse convert(UnlinkAccountRequest request, ResultCallback callback) {
        try {
            request.getRequestCallback();
        } catch (Exception e) {
            callback.accept(new UnlinkAccountResponse(null));
            return null;
        } catch (Throwable t) {
            callback.accept(new UnlinkAccountResponse(null));
            // Rethrowing a plain Throwable compiles without a throws clause only because the try
            // body can throw nothing but unchecked exceptions. Adding a call that declares a
            // checked exception to that try stops this line from compiling.
            throw t;
        }
        // Not supported: always fails once the configuration has been read
        throw new NullPointerException();
    }

    /**
     * This checks the status of one virtual address. The result goes to the callback, and null is
     * returned.
     */
    @Override
    public VpaStatusResponse convert(VpaStatusRequest request, ResultCallback callback) {
        VpaStatusReply response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            VpaStatusMessage statusMessage = new VpaStatusMessage();
            statusMessage.upi = upiObj;
            statusMessage.virtualAddress = request.getVirtualAddress();
            statusMessage.data = new RequestData();
            statusMessage.reqData = reqTxn.getReqData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.checkVpaStatus(statusMessage, null);
        } catch (Exception e) {
        } finally {
            final VpaStatusResponse result = new VpaStatusResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This sends a collect request. The result is passed to the callback and also returned.
     */
    @Override
    public CollectResponse convert(CollectRequest request, ResultCallback callback) {
        CollectReply response = null;
        // The result is assigned only in finally, which always runs before the return. That is why
        // the compiler accepts it as definitely assigned, even though the try may exit early
        // through the catch.
        CollectResponse result;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            CollectMessage collectMessage = new CollectMessage();
            collectMessage.upi = upiObj;
            collectMessage.payerVirtualAddress = request.getPayerVirtualAddress();
            collectMessage.amount = request.getAmount();
            collectMessage.payeeVirtualAddress = request.getPayeeVirtualAddress();
            collectMessage.expiry = request.getExpiry();
            collectMessage.remarks = request.getRemarks();
            // The collect type must be non-null, because name() is called on it directly.
            collectMessage.collectType = request.getCollectType().name();
            collectMessage.data = new RequestData();
            collectMessage.reqData = reqTxn.getReqData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.sendCollect(collectMessage, null);
        } catch (Exception e) {
        } finally {
            result = new CollectResponse(response);
            callback.accept(result);
        }
        return result;
    }

    /**
     * This raises a complaint against an earlier transaction. The result goes to the callback, and
     * null is returned.
     */
    @Override
    public ComplaintResponse convert(ComplaintRequest request, ResultCallback callback) {
        ComplaintReply response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            ComplaintMessage complaintMessage = new ComplaintMessage();
            complaintMessage.upi = upiObj;
            complaintMessage.originalTxnId = request.getOriginalTxnId();
            complaintMessage.originalTxnDate = request.getOriginalTxnDate();
            complaintMessage.amount = request.getAmount();
            complaintMessage.remarks = request.getRemarks();
            // A null complaint type throws here, and the result is built from a null response.
            complaintMessage.complaintType = request.getComplaintType().name();
            complaintMessage.refCategory = request.getRefCategory();
            complaintMessage.virtualAddress = request.getVirtualAddress();
            complaintMessage.data = new RequestData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.raiseComplaint(complaintMessage, null);
        } catch (Exception e) {
        } finally {
            final ComplaintResponse result = new ComplaintResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This fetches the customer profile. The result is passed to the callback and also returned.
     */
    @Override
    public ProfileFetchResponse convert(ProfileFetchRequest request, ResultCallback callback) {
        ProfileFetchReply response = null;
        ProfileFetchResponse result;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            ProfileFetchMessage profileMessage = new ProfileFetchMessage();
            profileMessage.upi = upiObj;
            profileMessage.data = new RequestData();
            profileMessage.reqData = reqTxn.getReqData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.fetchProfile(profileMessage, null);
        } catch (Exception e) {
        } finally {
            result = new ProfileFetchResponse(response);
            callback.accept(result);
        }
        return result;
    }

    /**
     * This registers a customer. The result goes to the callback, and null is returned.
     */
    @Override
    public RegistrationResponse convert(RegistrationRequest request, ResultCallback callback) {
        RegistrationReply response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            RegistrationMessage registrationMessage = new RegistrationMessage();
            registrationMessage.upi = upiObj;
            registrationMessage.virtualAddress = request.getVirtualAddress();
            registrationMessage.mobileNumber = request.getMobileNumber();
            // The bank id is sent as text, so id 7 becomes "7". A null bank throws before the id
            // is read.
            registrationMessage.bankId = "" + request.getBank().getId();
            registrationMessage.name = request.getName();
            registrationMessage.email = request.getEmail();
            // Unlike profile creation, gender is not null-checked here. A null gender, or a null
            // account type two lines below, throws, and the result is built from a null response.
            registrationMessage.gender = request.getGender().name();
            registrationMessage.dateOfBirth = request.getDateOfBirth();
            registrationMessage.deviceToken = request.getDeviceToken();
            registrationMessage.simSerial = request.getSimSerial();
            registrationMessage.accountType = request.getAccountType().name();
            registrationMessage.otp = request.getOtp();
            registrationMessage.reqData = reqTxn.getReqData();
            registrationMessage.referralCode = request.getReferralCode();
            registrationMessage.data = new RequestData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.register(registrationMessage, null);
        } catch (Exception e) {
        } finally {
            final RegistrationResponse result = new RegistrationResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This blocks a virtual address. The result goes to the callback, and null is returned.
     */
    @Override
    public BlockVpaResponse convert(BlockVpaRequest request, ResultCallback callback) {
        BlockVpaReply response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            BlockVpaMessage blockMessage = new BlockVpaMessage();
            blockMessage.upi = upiObj;
            blockMessage.virtualAddress = request.getVirtualAddress();
            blockMessage.data = new RequestData();
            blockMessage.reqData = reqTxn.getReqData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.blockVpa(blockMessage, null);
        } catch (Exception e) {
        } finally {
            final BlockVpaResponse result = new BlockVpaResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This deletes a virtual address. The result goes to the callback, and null is returned.
     */
    @Override
    public DeleteVpaResponse convert(DeleteVpaRequest request, ResultCallback callback) {
        DeleteVpaReply response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            DeleteVpaMessage deleteMessage = new DeleteVpaMessage();
            deleteMessage.upi = upiObj;
            deleteMessage.virtualAddress = request.getVirtualAddress();
            deleteMessage.data = new RequestData();
            deleteMessage.reqData = reqTxn.getReqData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.deleteVpa(deleteMessage, null);
        } catch (Exception e) {
        } finally {
            final DeleteVpaResponse result = new DeleteVpaResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This lists the customer's virtual addresses. The result goes to the callback, and null is
     * returned.
     */
    @Override
    public VpaListResponse convert(VpaListRequest request, ResultCallback callback) {
        VpaListReply response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            VpaListMessage listMessage = new VpaListMessage();
            listMessage.upi = upiObj;
            listMessage.data = new RequestData();
            listMessage.reqData = reqTxn.getReqData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.getVpaList(listMessage, null);
        } catch (Exception e) {
        } finally {
            final VpaListResponse result = new VpaListResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This follows the same rules as unlink. A failing read of the request callback leads to one
     * callback with a response built from null, and an Error is rethrown after that callback. A
     * successful read ends in NullPointerException with no callback at all.
     */
    @Override
    public BankListResponse convert(BankListRequest request, ResultCallback callback) {
        try {
            request.getRequestCallback();
        } catch (Exception e) {
            callback.accept(new BankListResponse(null));
            return null;
        } catch (Throwable t) {
            callback.accept(new BankListResponse(null));
            throw t;
        }
        // Not supported: always fails once the configuration has been read
        throw new NullPointerException();
    }

    /**
     * This creates a mandate. The result goes to the callback, and null is returned.
     */
    @Override
    public MandateResponse convert(MandateRequest request, ResultCallback callback) {
        MandateReply response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            MandateMessage mandateMessage = new MandateMessage();
            mandateMessage.upi = upiObj;
            // When the request has no mandate, the message is sent carrying only upi and data.
            // Neither the mandate fields nor reqData are set in that case.
            if (request.getMandate() != null) {
                mandateMessage.mandateName = request.getMandate().getMandateName();
                // Concatenating with an empty string gives the text form of the value, so an
                // amount of 150 is sent as "150". If getAmount() returns an object and it is null,
                // the text "null" is sent instead.
                mandateMessage.amount = "" + request.getMandate().getAmount();
                mandateMessage.recurrenceValue = "" + request.getMandate().getRecurrenceValue();
                // The payer address is taken from the UpiInfo that UpiService resolved, not from
                // the mandate. A mandate cannot name a different payer. If UpiService returns
                // null, this line throws and the result is built from a null response.
                mandateMessage.payerVirtualAddress = mandateMessage.upi.customerVpa;
                mandateMessage.payeeVirtualAddress = request.getMandate().getPayeeVirtualAddress();
                mandateMessage.remarks = request.getMandate().getRemarks();
                mandateMessage.startDate = request.getMandate().getStartDate();
                mandateMessage.endDate = request.getMandate().getEndDate();
                mandateMessage.amountRule = request.getMandate().getAmountRule();
                // Frequency.M is used when the mandate gives none
                mandateMessage.frequency = (request.getMandate().getFrequency() != null
                        ? request.getMandate().getFrequency() : Frequency.M).name();
                mandateMessage.purpose = request.getMandate().getPurpose();
                mandateMessage.blockFund = request.getMandate().getBlockFund();
                mandateMessage.revokeable = request.getMandate().getRevokeable();
                mandateMessage.reqData = reqTxn.getReqData();
            }
            mandateMessage.data = new RequestData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.createMandate(mandateMessage, null);
        } catch (Exception e) {
        } finally {
            final MandateResponse result = new MandateResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This sends a payment. When an aggregator address is set, UpiInfo is built with the
     * aggregator id, address and key placed after the sub-merchant id. All other arguments match
     * the plain form. The result goes to the callback, and null is returned.
     */
    @Override
    public PayResponse convert(PayRequest request, ResultCallback callback) {
        PayReply response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            // The aggregator form is used only when an aggregator address is set
            final UpiInfo upiObj = !l.a.a.c.f_2.d(reqTxn.getAggregatorVpa())
                    ? UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getAggregatorId(),
                    reqTxn.getAggregatorVpa(),
                    reqTxn.getAggregatorKey(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true)
                    : UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            PayMessage payMessage = new PayMessage();
            AccountInfo account = request.getAccount();
            payMessage.upi = upiObj;
            payMessage.accountRefNumber = account.getAccountRefNumber();
            payMessage.maskedAccountNumber = account.getMaskedAccountNumber();
            payMessage.ifsc = account.getIfsc();
            payMessage.accountType = account.getAccountType();
            payMessage.name = account.getName();
            payMessage.mmid = account.getMmid();
            payMessage.aeba = account.getAeba();
            payMessage.credsAllowed = account.getCredsAllowed();
            payMessage.payerName = request.getPayerName();
            payMessage.amount = request.getAmount();
            payMessage.payeeAddress = request.getPayeeAddress();
            payMessage.payeeName = request.getPayeeName();
            payMessage.payeeCode = request.getPayeeCode();
            payMessage.txnNote = request.getTxnNote();
            // The pay type must be non-null. The suffix below extends this value, but only for
            // addresses containing "|".
            payMessage.payType = request.getPayType().name();
            // Worked example: payee address "9876|xyz.ifsc.npci" splits into "9876" and
            // "xyz.ifsc.npci". The second part contains "ifsc", so ACC is chosen, while
            // "abc|user@bank" gives VIR. Only the text after the first "|" and before any second
            // one is checked, and the match on "ifsc" is case-sensitive. An address ending in "|",
            // such as "abc|", splits into a single element because String.split drops trailing
            // empty strings. Reading index 1 then throws ArrayIndexOutOfBoundsException, and the
            // result is built from a null response.
            if (request.getPayeeAddress() != null && request.getPayeeAddress().contains("|")) {
                // The part after "|" tells an account (with IFSC) from a virtual address
                PayeeAddressType addressType = request.getPayeeAddress().split("\\|")[1].contains("ifsc")
                        ? PayeeAddressType.ACC
                        : PayeeAddressType.VIR;
                // The pipe is escaped in split because split takes a regular expression, where "|"
                // means alternation. The type suffix is appended with a literal "|", so a pay type
                // named X is sent as "X|ACC" or "X|VIR".
                payMessage.payType = request.getPayType().name() + "|" + addressType.name();
            }
            payMessage.refUrl = request.getRefUrl();
            payMessage.refId = request.getRefId();
            payMessage.initiationMode = request.getInitiationMode();
            payMessage.reqData = request.getTxnReference();
            payMessage.purpose = request.getPurpose();
            payMessage.pinCredential = request.getPinCredential();
            payMessage.orgTxnId = request.getOrgTxnId();
            payMessage.reqData = reqTxn.getReqData();
            payMessage.data = new RequestData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.pay(payMessage, null);
        } catch (Exception e) {
        } finally {
            final PayResponse result = new PayResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This approves or declines a pending collect. The result goes to the callback, and null is
     * returned.
     */
    @Override
    public CollectApprovalResponse convert(CollectApprovalRequest request, ResultCallback callback) {
        CollectApprovalReply response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            CollectApprovalMessage approvalMessage = new CollectApprovalMessage();
            AccountInfo account = request.getAccount();
            approvalMessage.upi = upiObj;
            approvalMessage.accountRefNumber = account.getAccountRefNumber();
            approvalMessage.maskedAccountNumber = account.getMaskedAccountNumber();
            approvalMessage.ifsc = account.getIfsc();
            approvalMessage.accountType = account.getAccountType();
            approvalMessage.name = account.getName();
            approvalMessage.mmid = account.getMmid();
            approvalMessage.aeba = account.getAeba();
            approvalMessage.credsAllowed = account.getCredsAllowed();
            approvalMessage.amount = request.getAmount();
            approvalMessage.action = request.getAction().name();
            approvalMessage.payerVirtualAddress = request.getPayerVirtualAddress();
            approvalMessage.payeeVirtualAddress = request.getPayeeVirtualAddress();
            approvalMessage.txnId = request.getTxnId();
            // The approved amount is always the requested amount; this method never sends a
            // partial approval.
            approvalMessage.approvedAmount = request.getAmount();
            approvalMessage.txnNote = request.getTxnNote();
            approvalMessage.pinCredential = request.getPinCredential();
            approvalMessage.payeeName = request.getPayeeName();
            approvalMessage.expiry = request.getExpiry();
            approvalMessage.refId = request.getRefId();
            approvalMessage.refUrl = request.getRefUrl();
            approvalMessage.reqData = reqTxn.getReqData();
            approvalMessage.data = new RequestData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.approveCollect(approvalMessage, null);
        } catch (Exception e) {
        } finally {
            final CollectApprovalResponse result = new CollectApprovalResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This checks the status of one transaction. The result goes to the callback, and null is
     * returned.
     */
    @Override
    public TxnStatusResponse convert(TxnStatusRequest request, ResultCallback callback) {
        TxnStatusReply response = null;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            TxnStatusMessage statusMessage = new TxnStatusMessage();
            // A null transaction throws on the next field copy, and the result is built from a
            // null response.
            TxnInfo txn = request.getTransaction();
            statusMessage.upi = upiObj;
            statusMessage.txnId = txn.getTxnId();
            statusMessage.txnDate = txn.getTxnDate();
            statusMessage.txnType = txn.getTxnType();
            statusMessage.reqData = reqTxn.getReqData();
            statusMessage.data = new RequestData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.checkTxnStatus(statusMessage, null);
        } catch (Exception e) {
        } finally {
            final TxnStatusResponse result = new TxnStatusResponse(response);
            callback.accept(result);
        }
        return null;
    }

    /**
     * This form exists so callers that give no timeout get 60, the same value the other calls use.
     */
    @Override
    public OtpVerificationResponse convert(OtpVerificationRequest request, ResultCallback callback) {
        return convert(request, callback, 60);
    }

    /**
     * The timeout is passed to setTimeout unchanged, with no range check. The two-argument form
     * supplies 60.
     */
    @Override
    public OtpVerificationResponse convert(OtpVerificationRequest request, ResultCallback callback, int timeout) {
        OtpVerificationReply response = null;
        OtpVerificationResponse result;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            OtpVerificationMessage otpMessage = new OtpVerificationMessage();
            // All five values are read before any field is set. A getter that throws leaves the
            // message unsent.
            String mobileNumber = request.getMobileNumber();
            String otp = request.getOtp();
            String deviceId = request.getDeviceId();
            String simSerial = request.getSimSerial();
            String otpReference = request.getOtpReference();
            otpMessage.upi = upiObj;
            otpMessage.mobileNumber = mobileNumber;
            otpMessage.deviceId = deviceId;
            otpMessage.otp = otp;
            otpMessage.simSerial = simSerial;
            otpMessage.otpReference = otpReference;
            otpMessage.data = new RequestData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(timeout);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.verifyOtp(otpMessage, null);
        } catch (Exception e) {
        } finally {
            result = new OtpVerificationResponse(response);
            callback.accept(result);
        }
        return result;
    }

    /**
     * This requests a token for a challenge. The result is passed to the callback and also
     * returned.
     */
    @Override
    public TokenResponse convert(TokenRequest request, ResultCallback callback) {
        TokenReply response = null;
        TokenResponse result;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            TokenMessage tokenMessage = new TokenMessage();
            tokenMessage.upi = upiObj;
            tokenMessage.data = new RequestData();
            tokenMessage.challenge = request.getChallenge();
            // A null challenge type throws here, and the result is built from a null response.
            tokenMessage.challengeType = request.getChallengeType().name();
            tokenMessage.reqData = reqTxn.getReqData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.getToken(tokenMessage, null);
        } catch (Exception e) {
        } finally {
            result = new TokenResponse(response);
            callback.accept(result);
        }
        return result;
    }

    /**
     * This lists pending collect requests. The result is passed to the callback and also returned.
     */
    @Override
    public PendingCollectsResponse convert(PendingCollectsRequest request, ResultCallback callback) {
        PendingCollectsReply response = null;
        PendingCollectsResponse result;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            PendingCollectsMessage pendingMessage = new PendingCollectsMessage();
            pendingMessage.upi = upiObj;
            pendingMessage.data = new RequestData();
            pendingMessage.reqData = reqTxn.getReqData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.getPendingCollects(pendingMessage, null);
        } catch (Exception e) {
        } finally {
            result = new PendingCollectsResponse(response);
            callback.accept(result);
        }
        return result;
    }

    /**
     * This performs an action on an existing mandate. The result is passed to the callback and
     * also returned.
     */
    @Override
    public MandateActionResponse convert(MandateActionRequest request, ResultCallback callback) {
        MandateActionReply response = null;
        MandateActionResponse result;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            MandateActionMessage actionMessage = new MandateActionMessage();
            AccountInfo account = request.getAccount();
            actionMessage.upi = upiObj;
            actionMessage.data = new RequestData();
            actionMessage.accountRefNumber = account.getAccountRefNumber();
            actionMessage.maskedAccountNumber = account.getMaskedAccountNumber();
            actionMessage.ifsc = account.getIfsc();
            actionMessage.accountType = account.getAccountType();
            actionMessage.name = account.getName();
            actionMessage.mmid = account.getMmid();
            actionMessage.aeba = account.getAeba();
            actionMessage.credsAllowed = account.getCredsAllowed();
            actionMessage.umn = request.getUmn();
            actionMessage.amount = request.getAmount();
            actionMessage.payeeVirtualAddress = request.getPayeeVirtualAddress();
            actionMessage.payerVirtualAddress = request.getPayerVirtualAddress();
            actionMessage.txnNote = request.getTxnNote();
            // The action and mandate type must both be non-null, because name() is called on each.
            actionMessage.action = request.getAction().name();
            actionMessage.startDate = request.getStartDate();
            actionMessage.endDate = request.getEndDate();
            actionMessage.frequencyValue = request.getFrequencyValue();
            actionMessage.pinCredential = request.getPinCredential();
            actionMessage.mandateType = request.getMandateType().name();
            actionMessage.refId = request.getRefId();
            actionMessage.expiry = request.getExpiry();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.performMandateAction(actionMessage, null);
        } catch (Exception e) {
        } finally {
            result = new MandateActionResponse(response);
            callback.accept(result);
        }
        return result;
    }

    /**
     * This fetches transaction history for a date range. The result is passed to the callback and
     * also returned.
     */
    @Override
    public TxnHistoryResponse convert(TxnHistoryRequest request, ResultCallback callback) {
        TxnHistoryReply response = null;
        TxnHistoryResponse result;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            TxnHistoryMessage historyMessage = new TxnHistoryMessage();
            Date fromDate = request.getFromDate();
            Date toDate = request.getToDate();
            // The count is a primitive int, so it is always sent as digits: 20 becomes "20", and 0
            // or a negative value is sent unchanged.
            int count = request.getCount();
            request.getFilter();
            historyMessage.upi = upiObj;
            // A new formatter is created per call because SimpleDateFormat keeps mutable state and
            // must not be shared between threads. The pattern gives a zero-padded two-digit day
            // and month and a four-digit year, separated by dashes, in the default time zone.
            SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
            historyMessage.count = "" + count;
            // A null fromDate or toDate makes format throw here. The request then ends with a
            // result built from a null response.
            historyMessage.fromDate = format.format(fromDate);
            historyMessage.toDate = format.format(toDate);
            historyMessage.reqData = reqTxn.getReqData();
            historyMessage.data = new RequestData();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.getTxnHistory(historyMessage, null);
        } catch (Exception e) {
        } finally {
            result = new TxnHistoryResponse(response);
            callback.accept(result);
        }
        return result;
    }

    /**
     * This resets the PIN for one account. The result is passed to the callback and also returned.
     */
    @Override
    public ResetPinResponse convert(ResetPinRequest request, ResultCallback callback) {
        ResetPinReply response = null;
        ResetPinResponse result;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            ResetPinMessage resetMessage = new ResetPinMessage();
            AccountInfo account = request.getAccount();
            resetMessage.upi = upiObj;
            resetMessage.data = new RequestData();
            resetMessage.accountRefNumber = account.getAccountRefNumber();
            resetMessage.maskedAccountNumber = account.getMaskedAccountNumber();
            resetMessage.ifsc = account.getIfsc();
            resetMessage.accountType = account.getAccountType();
            resetMessage.name = account.getName();
            resetMessage.mmid = account.getMmid();
            resetMessage.aeba = account.getAeba();
            resetMessage.credsAllowed = account.getCredsAllowed();
            resetMessage.cardDigits = request.getCardDigits();
            resetMessage.expiryDate = request.getExpiryDate();
            resetMessage.otpCredential = request.getOtpCredential();
            resetMessage.newPinCredential = request.getNewPinCredential();
            resetMessage.mobileNumber = request.getMobileNumber();
            resetMessage.virtualAddress = request.getVirtualAddress();
            resetMessage.bankCode = request.getBankCode();
            resetMessage.deviceId = request.getDeviceId();
            // A null pin action throws here, after the account fields are copied but before
            // anything is sent.
            resetMessage.pinAction = request.getPinAction().name();

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.resetPin(resetMessage, null);
        } catch (Exception e) {
        } finally {
            result = new ResetPinResponse(response);
            callback.accept(result);
        }
        return result;
    }

    /**
     * This refunds an earlier transaction. The result is passed to the callback and also returned.
     */
    @Override
    public RefundResponse convert(RefundRequest request, ResultCallback callback) {
        RefundReply response = null;
        RefundResponse result;
        try {
            RequestCallback reqTxn = request.getRequestCallback();

            final UpiInfo upiObj = UpiService.getMerchantUpiData(
                    reqTxn.getMerchantId(),
                    reqTxn.getChannelId(),
                    reqTxn.getSubMerchantId(),
                    reqTxn.getDeviceId(),
                    reqTxn.getDeviceType().name(),
                    reqTxn.getMobileNumber(),
                    reqTxn.getAppId(),
                    reqTxn.getLocation(),
                    reqTxn.getIpAddress(),
                    reqTxn.getOsVersion(),
                    reqTxn.getCapability(),
                    reqTxn.getAppVersion(),
                    request.getContext(),
                    true,
                    true);

            RefundMessage refundMessage = new RefundMessage();
            AccountInfo account = request.getAccount();
            refundMessage.upi = upiObj;
            refundMessage.data = new RequestData();
            refundMessage.accountRefNumber = account.getAccountRefNumber();
            refundMessage.maskedAccountNumber = account.getMaskedAccountNumber();
            refundMessage.ifsc = account.getIfsc();
            refundMessage.accountType = account.getAccountType();
            refundMessage.name = account.getName();
            refundMessage.mmid = account.getMmid();
            refundMessage.aeba = account.getAeba();
            refundMessage.credsAllowed = account.getCredsAllowed();
            refundMessage.originalTxnId = request.getOriginalTxnId();
            refundMessage.amount = request.getAmount();
            refundMessage.payerVirtualAddress = request.getPayerVirtualAddress();
            // A null refund type throws here, and the result is built from a null response.
            refundMessage.refundType = request.getRefundType().name();
            refundMessage.payeeVirtualAddress = request.getPayeeVirtualAddress();
            refundMessage.txnNote = request.getTxnNote();
            refundMessage.remarks = l.a.a.c.f_2.c(request.getRemarks());

            MerchantService merchantService = new MerchantService();
            merchantService.setTimeout(60);
            merchantService.listener = new TxnResponseBroadcaster(callback);
            merchantService.setUrl(reqTxn.getUrl());
            response = merchantService.refund(refundMessage, null);
        } catch (Exception e) {
        } finally {
            result = new RefundResponse(response);
            callback.accept(result);
        }
        return result;
    }
}
