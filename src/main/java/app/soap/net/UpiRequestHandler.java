/*
 * Maps app-side payment requests onto merchant web-service messages, one public convert per
 * request type. Each convert builds its message inside a lambda given to deliver, so building,
 * sending and any exception stay inside one try block. deliver then picks the typed response
 * through the method reference passed with the lambda. Shared helpers fill the common parts: upi
 * copies the transaction header, service sets up the MerchantService, and accountType and name
 * turn enum values into wire strings. The handler has no fields, so calls share no state and need
 * no particular order.
 */
package app.soap.net;

import app.payment.request.AccountNumberRequest;
import app.payment.request.ApiResponse;
import app.payment.request.BalanceResponse;
import app.payment.request.ConfirmCollectResponse;
import app.payment.request.BankAccountRequest;
import app.payment.request.BankOtpRequest;
import app.payment.request.BaseRequest;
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
import app.payment.request.DeviceDetails;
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
import app.payment.request.PayeeInfo;
import app.payment.request.PayeeRequest;
import app.payment.request.PayeeVpaRequest;
import app.payment.request.PayloadResponse;
import app.payment.request.PaymentRequest;
import app.payment.request.PinRequest;
import app.payment.request.PlainRequest;
import app.payment.request.ReferenceResponse;
import app.payment.request.RequestCallback;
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
import app.payment.request.UserDeviceDetails;
import app.payment.request.VpaRequest;
import app.payment.request.RemoveVpaRequest;
import app.payment.request.UpiSendMoneyRequest;
import app.payment.request.VpaResponse;
import app.payment.request.VpaTransferRequest;
import app.upi.codes.AccountType;
import app.upi.merchant.AccountPreferenceRequest;
import app.upi.merchant.BankAccount;
import app.upi.merchant.CardAccountRequest;
import app.upi.merchant.CheckRegVirAddrRequest;
import app.upi.merchant.CollectRequest;
import app.upi.merchant.GenerateOtpRequest;
import app.upi.merchant.MandateLimit;
import app.upi.merchant.MerchantService;
import app.upi.merchant.PayeeBlockRequest;
import app.upi.merchant.PayerDetails;
import app.upi.merchant.PayerRequest;
import app.upi.merchant.MerchantSendMoneyRequest;
import app.upi.merchant.GenerateBankOtpRequest;
import app.upi.merchant.ValidateVpaRequest;
import app.upi.merchant.ProfileCreationRequest;
import app.upi.merchant.RegisterAccRequest;
import app.upi.merchant.RemoveBankAccRequest;
import app.upi.merchant.RemoveRegVirAddrRequest;
import app.upi.merchant.RequestData;
import app.upi.merchant.TxnListRequest;
import app.upi.merchant.TxnStatusRequest;
import app.upi.merchant.UpdateRegProfileRequest;
import app.upi.merchant.UpiInfo;
import app.upi.merchant.UpiPayerRequest;
import app.upi.merchant.UpiRequest;
import app.upi.merchant.VirRequest;
import app.upi.soap.TxnResponseBroadcaster;

import java.util.function.Function;

import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * Turns each request type into exactly one MerchantService call. Every convert reads the request's
 * RequestCallback into the UPI header, fills the merchant message and sends it through a fresh
 * MerchantService (timeout, broadcasting listener and the PSP URL of the request). The reply, or
 * null when the call failed, is wrapped, passed to the callback and returned.
 */
public class UpiRequestHandler implements MessageConverter {

    /** Builds and sends one merchant message; returns the parsed reply or null. */
    private interface Call<T> {
        /**
         * Declared to throw Exception so the lambdas can call MerchantService and the helpers
         * without their own try blocks; deliver absorbs whatever they throw.
         */
        T send() throws Exception;
    }

    /**
     * Runs the call and always delivers a result: an exception, like a failed call, leaves the
     * reply null, which every wrapper turns into NW_FAILURE.
     */
    private static <T, R> R deliver(ResultCallback callback, Call<T> call, Function<T, R> wrapper) {
        // Starts as null so that, when send throws before assigning, the wrapper sees the same
        // value as a call that returned no reply.
        T response = null;
        try {
            // The lambda builds the message as well as sending it, so an exception from building
            // lands in the catch just like a transport failure, and no request reaches the
            // network. Examples are upi hitting a null payer type or a getter called on a null
            // nested object.
            response = call.send();
        } catch (Exception e) {
        }
        // The wrapper runs outside the try, so an exception thrown by a response constructor or
        // factory propagates to the caller and the callback below is not reached.
        R result = wrapper.apply(response);
        // The callback receives the same object that is returned, so a synchronous caller and the
        // callback see one instance.
        callback.accept(result);
        return result;
    }

    /**
     * Creates a new MerchantService for every call, so timeout, URL and listener never carry over
     * between requests. The timeout is passed to setTimeout unchanged: 60 in most converts, 120
     * for OTP generation, or the caller's value for VPA validation.
     */
    private static MerchantService service(BaseRequest request, ResultCallback callback, int timeout) {
        MerchantService merchantService = new MerchantService();
        merchantService.setTimeout(timeout);
        // The callback given to deliver is also wrapped in a TxnResponseBroadcaster and assigned
        // straight to the service's public listener field.
        merchantService.listener = new TxnResponseBroadcaster(callback);
        // The endpoint comes from each request's own transaction, so requests can target different
        // PSP URLs. A request without a transaction fails here, inside the lambda, and deliver
        // catches the exception.
        merchantService.setUrl(request.getTransaction().getPspUrl());
        return merchantService;
    }

    /**
     * Copies the transaction header of the request field by field into a new UpiInfo. Every
     * convert calls it first, so every message carries the same header fields from its own
     * request.
     */
    private static UpiInfo upi(BaseRequest request) {
        RequestCallback txn = request.getTransaction();
        UpiInfo upi = new UpiInfo();
        upi.msgId = txn.getMsgId();
        upi.txnId = txn.getTxnId();
        upi.orgId = txn.getOrgId();
        upi.bankId = txn.getBankId();
        // Concatenation with an empty string turns the timestamp into its String.valueOf text; for
        // example, a numeric value 1234 is sent as "1234".
        upi.timeStamp = "" + txn.getTimestamp();
        upi.channel = txn.getChannel();
        upi.deviceId = txn.getDeviceId();
        upi.mobileNo = txn.getMobileNumber();
        upi.merchantId = txn.getMerchantId();
        upi.subMerchantId = txn.getSubMerchantId();
        upi.terminalId = txn.getTerminalId();
        upi.appVersion = txn.getAppVersion();
        upi.remarks = txn.getRemarks();
        // Unlike the other header fields, this one dereferences its value. A null payer type
        // throws here, and deliver then returns the failure wrapper without any network call.
        upi.payerType = txn.getPayerType().name();
        upi.qrTxnId = txn.getQrTxnId();
        upi.qrTxnRefId = txn.getQrTxnRefId();
        upi.qrTxnRefUrl = txn.getQrTxnRefUrl();
        return upi;
    }

    /** Account types travel as their numeric id, the form TransactionDetail reads back. */
    private static String accountType(AccountType type) {
        // For example, a type whose getId returns 3 is sent as "3". A null type stays null instead
        // of becoming the text "null", as plain concatenation would make it.
        return type != null ? "" + type.getId() : null;
    }

    private static String name(Enum<?> value) {
        // Null-safe enum-to-text, used for every enum-valued field in the messages: a constant
        // named ABC becomes "ABC", and an unset option is sent as null instead of throwing.
        return value != null ? value.name() : null;
    }

    /**
     * Sends the PIN request as a merchant PaymentRequest to merchantBalanceInquiry. The qualified
     * class name keeps it apart from the imported app.payment.request.PaymentRequest, which
     * another convert takes as its parameter.
     */
    @Override
    public TokenResponse convert(PinRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            app.upi.merchant.PaymentRequest req = new app.upi.merchant.PaymentRequest();
            req.upi = upi(request);
            DeviceDetails device = request.getDevice();
            // Device details are optional. When they are absent, the device fields of the message
            // are left unset and the call still goes out.
            if (device != null) {
                req.geoCode = device.getGeocode();
                req.devLocation = device.getLocation();
                req.devIp = device.getDevIp();
                req.devId = device.getDevId();
                req.devType = device.getDevType();
                req.devOs = device.getOsName();
                req.devApp = device.getAppName();
                req.devCapability = device.getCapability();
            }
            // PIN, key index, credential type and key code travel together in the message; no
            // encoding or checking of them happens in this method.
            req.pin = request.getPin();
            req.keyIndex = request.getKeyIndex();
            req.credType = request.getCredType();
            req.keyCode = request.getKeyCode();
            req.accNo = request.getPayerAccount();
            req.payerCode = request.getPayerCode();
            req.addrType = request.getAddrType();
            // Each message gets its own new RequestData, so no instance is shared between calls.
            req.requestData = new RequestData();
            return service(request, callback, 60).merchantBalanceInquiry(req, null);
        }, TokenResponse::new);
    }

    /**
     * Removes a bank account through removeBankAccount. The payer code is read from the
     * transaction here, while the PIN convert above reads it from the request itself.
     */
    @Override
    public ServerResponse convert(AccountNumberRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            RemoveBankAccRequest req = new RemoveBankAccRequest();
            req.upi = upi(request);
            req.accNo = request.getAccountNumber();
            req.payerCode = request.getTransaction().getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).removeBankAccount(req, null);
        }, ServerResponse::new);
    }

    /**
     * A PlainRequest contributes only its transaction, so the header and the payer code are all
     * that viewRegisteredAccounts receives.
     */
    @Override
    public RegisteredAccountsResponse convert(PlainRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            PayerDetails req = new PayerDetails();
            req.upi = upi(request);
            req.payerCode = request.getTransaction().getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).viewRegisteredAccounts(req, null);
        }, RegisteredAccountsResponse::new);
    }

    @Override
    public ResultResponse convert(UpiSendMoneyRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            // UpiMakePaymentActivity passes the amount as refId, the payee VPA as customerName,
            // the payee name as customerId, the payer VPA as vpa and the payee type as payerType.
            MerchantSendMoneyRequest req = new MerchantSendMoneyRequest();
            req.upi = upi(request);
            // The amount is copied from refId without any parsing or formatting here, so whatever
            // the caller stored there is what sendMoney receives.
            req.amount = request.getRefId();
            req.payerVirAddr = request.getVpa();
            req.nickName = request.getCustomerId();
            req.pin = request.getPin();
            req.addrType = request.getAddrType();
            req.keyCode = request.getKeyCode();
            req.credType = request.getCredType();
            req.payeeVirAddr = request.getCustomerName();
            // The request's account number becomes the payer account, the account the money is
            // taken from.
            req.payerAccNo = request.getAccountNumber();
            req.keyIndex = request.getKeyIndex();
            DeviceDetails device = request.getDevice();
            if (device != null) {
                req.geoCode = device.getGeocode();
                req.devLocation = device.getLocation();
                req.devIp = device.getDevIp();
                req.devId = device.getDevId();
                req.devType = device.getDevType();
                req.devOs = device.getOsName();
                req.devApp = device.getAppName();
                req.devCapability = device.getCapability();
            }
            req.payerCode = request.getPayerCode();
            req.currencyCode = request.getCurrencyCode();
            // The payee type arrives through getPayerType and is sent by enum name in
            // payeeTranserType, or as null when it is unset.
            req.payeeTranserType = name(request.getPayerType());
            req.reqData = new RequestData();
            return service(request, callback, 60).sendMoney(req, null);
        }, ResultResponse::new);
    }

    /**
     * Creates a profile through createProfile; all field mapping is shared with the update path
     * below through the profile helper.
     */
    @Override
    public PayloadResponse convert(UserDetailsRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            ProfileCreationRequest req = profile(new ProfileCreationRequest(), request, request.getUserDetails());
            return service(request, callback, 60).createProfile(req, null);
        }, PayloadResponse::new);
    }

    /**
     * The chain supplies the same user-detail fields as profile creation. It is sent to
     * updateMerchantRegProfile, and the helper accepts UpdateRegProfileRequest because it is a
     * ProfileCreationRequest subtype.
     */
    @Override
    public ApiResponse convert(ChainRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            UpdateRegProfileRequest req = profile(new UpdateRegProfileRequest(), request, request.getChain());
            return service(request, callback, 60).updateMerchantRegProfile(req, null);
        }, ApiResponse::new);
    }

    /**
     * Fills the profile fields shared by creation and update into the given message and returns it
     * typed as the passed-in subclass, so neither caller needs a cast. A null user makes the first
     * getter throw, which deliver turns into a failure result.
     */
    private static <T extends ProfileCreationRequest> T profile(T req, BaseRequest request, UserDeviceDetails user) {
        req.upi = upi(request);
        req.firstName = user.getFirstName();
        req.email = user.getEmail();
        req.gender = name(user.getKycStatus());
        req.deviceId = user.getDeviceId();
        req.deviceName = user.getDeviceName();
        req.deviceBrand = user.getDeviceBrand();
        req.deviceModel = user.getDeviceModel();
        req.appName = user.getAppName();
        req.osName = user.getOsName();
        req.osVersion = user.getOsVersion();
        req.locale = user.getLocale();
        req.pincode = user.getPincode();
        req.identifier = user.getSanitizedIdentifier();
        req.payerCode = request.getTransaction().getPayerCode();
        req.reqData = new RequestData();
        return req;
    }

    /**
     * Registers mobile banking through registerMobBank, using card digits, expiry date, IFSC, OTP
     * and PIN taken from the request.
     */
    @Override
    public SetMpinResponse convert(SetMpinRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            CardAccountRequest req = new CardAccountRequest();
            req.upi = upi(request);
            req.cardDigits = request.getCardNumber();
            req.expDate = request.getExpiryDate();
            req.ifsc = request.getIfsc();
            req.otp = request.getOtp();
            req.pin = request.getPin();
            // The account reference fills both accNo here and payerAccNo further down, so the two
            // fields always carry the same value.
            req.accNo = request.getAccountRef();
            // accountType sends the numeric id of the account type as text, or null when no type
            // is set.
            req.accType = accountType(request.getAccountType());
            DeviceDetails device = request.getDevice();
            if (device != null) {
                req.geoCode = device.getGeocode();
                req.devLocation = device.getLocation();
                req.devIp = device.getDevIp();
                req.devType = device.getDevType();
                req.devOs = device.getOsName();
                req.devApp = device.getAppName();
                req.devCapability = device.getCapability();
                req.devId = device.getDevId();
            }
            req.keyIndex = request.getKeyIndex();
            req.credType = request.getCredType();
            req.keyCode = request.getKeyCode();
            req.addrType = request.getAddrType();
            req.payerAccNo = request.getAccountRef();
            req.payerCode = request.getTransaction().getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).registerMobBank(req, null);
        }, SetMpinResponse::new);
    }

    /**
     * An EmptyRequest contributes only its transaction header and payer code to
     * listPendingApprovals.
     */
    @Override
    public BeneficiaryListResponse convert(EmptyRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            UpiPayerRequest req = new UpiPayerRequest();
            req.upi = upi(request);
            req.payerCode = request.getTransaction().getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).listPendingApprovals(req, null);
        }, BeneficiaryListResponse::new);
    }

    /**
     * The two-argument form delegates with 60, the same timeout the other converts use.
     */
    @Override
    public ReferenceResponse convert(VpaTransferRequest request, ResultCallback callback) {
        return convert(request, callback, 60);
    }

    /**
     * Validates a payer and payee VPA pair through validateVpa, with a timeout chosen by the
     * caller. addrType is taken from the request's transaction type.
     */
    @Override
    public ReferenceResponse convert(VpaTransferRequest request, ResultCallback callback, int timeout) {
        return deliver(callback, () -> {
            ValidateVpaRequest req = new ValidateVpaRequest();
            req.upi = upi(request);
            req.payerVirAddr = request.getPayerVpa();
            req.payerCode = request.getPayerCode();
            req.addrType = request.getTransactionType();
            req.payeeVirAddr = request.getPayeeVpa();
            req.reqData = new RequestData();
            return service(request, callback, timeout).validateVpa(req, null);
        }, ReferenceResponse::new);
    }

    /**
     * Sends feedback through sendRegisterFeedback inside a TxnStatusRequest. The comment text goes
     * in comments, and the feedback type's enum name goes in txnType.
     */
    @Override
    public StatusResponse convert(FeedbackRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            TxnStatusRequest req = new TxnStatusRequest();
            req.upi = upi(request);
            req.comments = request.getComment();
            req.txnType = name(request.getFeedbackType());
            req.payerCode = request.getTransaction().getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).sendRegisterFeedback(req, null);
        }, StatusResponse::new);
    }

    /**
     * Reads the payee info first. If getPayeeInfo returns null, the first getter throws inside the
     * lambda, and the call ends as a failure result without reaching getAccountPreference.
     */
    @Override
    public BasicResponse2 convert(PayeeVpaRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            PayeeInfo payee = request.getPayeeInfo();
            AccountPreferenceRequest req = new AccountPreferenceRequest();
            req.upi = upi(request);
            req.virAddr = payee.getVpa();
            req.payeeName = payee.getPayeeName();
            req.verifiedName = payee.getVerifiedName();
            req.usageType = payee.getUsageType();
            req.expiryDate = payee.getExpiryDate();
            // Concatenation sends both limits as their String.valueOf text; for example, an int
            // 500 becomes "500".
            req.maxAmount = "" + payee.getMaxAmount();
            req.dailyLimit = "" + payee.getDailyLimit();
            req.payerCode = request.getTransaction().getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).getAccountPreference(req, null);
        }, BasicResponse2::new);
    }

    /**
     * Fetches the registered profile through getRegProfile; only the header and the payer code are
     * sent.
     */
    @Override
    public TransactionResponse convert(ViewProfileRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            PayerRequest req = new PayerRequest();
            req.upi = upi(request);
            req.payerCode = request.getTransaction().getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).getRegProfile(req, null);
        }, TransactionResponse::new);
    }

    /**
     * Registers a bank account by nesting a BankAccount inside a RegisterAccRequest. The header
     * and payer code go on the outer message, and the account fields go on the nested one.
     */
    @Override
    public DebitResponse convert(BankAccountRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            BankAccount account = new BankAccount();
            account.accNo = request.getAccountNumber();
            account.accType = accountType(request.getAccountType());
            account.ifsc = request.getIfsc();
            account.bankName = request.getBankName();
            account.payerVirAddr = request.getVpa();
            account.accRefNumber = request.getAccountReferenceNumber();
            // Both mbeba and aeba are enums sent by name, so an unset value becomes null instead
            // of throwing.
            account.mbeba = name(request.getMbeba());
            account.verifiedName = request.getVerifiedName();
            account.dataType = request.getDtype();
            account.dataLength = request.getDlength();
            account.aeba = name(request.getAeba());
            account.otpLength = request.getOtpLength();
            RegisterAccRequest req = new RegisterAccRequest();
            req.upi = upi(request);
            req.bankAccount = account;
            req.payerCode = request.getTransaction().getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).registerAccount(req, null);
        }, DebitResponse::new);
    }

    /**
     * Lists bank accounts. The auth mode enum's name is sent as credType, and the payer code comes
     * from the request rather than its transaction.
     */
    @Override
    public ListBankAccountsResponse convert(ListBankAccountsRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            UpiRequest req = new UpiRequest();
            req.upi = upi(request);
            req.credType = name(request.getAuthMode());
            req.keyIndex = request.getKeyIndex();
            req.keyCode = request.getKeyCode();
            req.bankName = request.getBankName();
            req.payerCode = request.getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).listBankAccounts(req, null);
        }, ListBankAccountsResponse::new);
    }

    /**
     * Removes a registered virtual address through removeRegVirAddr, sending the VPA from the
     * request as virAddr.
     */
    @Override
    public RemoveVpaResponse convert(RemoveVpaRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            RemoveRegVirAddrRequest req = new RemoveRegVirAddrRequest();
            req.upi = upi(request);
            req.virAddr = request.getVpa();
            req.payerCode = request.getTransaction().getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).removeRegVirAddr(req, null);
        }, RemoveVpaResponse::new);
    }

    /**
     * Sends a credential request to listMerchantPublicKeys. The key value becomes credData, and
     * the key type's enum name becomes txnType.
     */
    @Override
    public BalanceResponse convert(CredentialRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            app.upi.merchant.CredentialRequest req = new app.upi.merchant.CredentialRequest();
            req.upi = upi(request);
            req.credData = request.getKeyValue();
            req.credSubType = request.getCredSubType();
            req.credType = request.getCredType();
            req.keyIndex = request.getKeyIndex();
            req.keyCode = request.getKeyCode();
            req.txnType = name(request.getKeyType());
            req.payerCode = request.getTransaction().getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).listMerchantPublicKeys(req, null);
        }, BalanceResponse::new);
    }

    /**
     * Changes the PIN through changeMerchantPin. Old and new PINs each travel with their own key
     * code and key index, and the bank type's enum name is sent as credType.
     */
    @Override
    public BasicResponse convert(ChangePinRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            app.upi.merchant.ChangePinRequest req = new app.upi.merchant.ChangePinRequest();
            req.upi = upi(request);
            req.bankName = request.getBankName();
            req.payerAccNo = request.getPayerAccountNumber();
            req.oldPin = request.getOldPin();
            req.newPin = request.getNewPin();
            req.oldKeyCode = request.getOldKeyCode();
            req.newKeyCode = request.getNewKeyCode();
            req.credType = name(request.getBankType());
            req.oldKeyIndex = request.getOldKeyIndex();
            req.newKeyIndex = request.getNewKeyIndex();
            req.payerCode = request.getTransaction().getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).changeMerchantPin(req, null);
        }, BasicResponse::new);
    }

    /**
     * Sends a MandateLimit to generateVirAddr. The result is built with the static
     * ResponseWrapper.fromRawResponse instead of a constructor, and it still receives null when
     * the call failed.
     */
    @Override
    public ResponseWrapper convert(PayeeRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            PayeeInfo payee = request.getPayee();
            MandateLimit req = new MandateLimit();
            req.upi = upi(request);
            // Unlike the account-preference convert, the daily limit goes to avlLmt and the
            // maximum amount to totalLmt. The usage type becomes frequency, and both limits are
            // turned into text by concatenation.
            req.avlLmt = "" + payee.getDailyLimit();
            req.frequency = payee.getUsageType();
            req.totalLmt = "" + payee.getMaxAmount();
            req.validTo = payee.getExpiryDate();
            req.virAddr = payee.getVpa();
            req.payerCode = request.getTransaction().getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).generateVirAddr(req, null);
        }, ResponseWrapper::fromRawResponse);
    }

    /**
     * Lists registered virtual addresses through viewRegVirAddr, using the same PayerRequest shape
     * as the profile lookup.
     */
    @Override
    public DetailListResponse convert(BasicRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            PayerRequest req = new PayerRequest();
            req.upi = upi(request);
            req.payerCode = request.getTransaction().getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).viewRegVirAddr(req, null);
        }, DetailListResponse::new);
    }

    /**
     * Checks whether a VPA is registered through checkRegVirAddr, sending it as virAddr.
     */
    @Override
    public VpaResponse convert(VpaRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            CheckRegVirAddrRequest req = new CheckRegVirAddrRequest();
            req.upi = upi(request);
            req.virAddr = request.getVpa();
            req.payerCode = request.getTransaction().getPayerCode();
            req.reqData = new RequestData();
            return service(request, callback, 60).checkRegVirAddr(req, null);
        }, VpaResponse::new);
    }

    /**
     * Fetches a transaction list for a date range, capped by the request's count, through
     * getMerchantTxnList.
     */
    @Override
    public ItemListResponse convert(TransactionListRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            TxnListRequest req = new TxnListRequest();
            req.upi = upi(request);
            // DateFormatUtils formats in the default time zone, producing two-digit day, two-digit
            // month and four-digit year separated by dashes. The end date below uses the same
            // pattern.
            req.startDate = DateFormatUtils.format(request.getStartDate(), "dd-MM-yyyy");
            req.endDate = DateFormatUtils.format(request.getEndDate(), "dd-MM-yyyy");
            req.payerCode = request.getPayerCode();
            // The count is sent as text by concatenation; for example, 10 becomes "10".
            req.count = "" + request.getCount();
            req.reqData = new RequestData();
            return service(request, callback, 60).getMerchantTxnList(req, null);
        }, ItemListResponse::new);
    }

    /**
     * Generates an OTP from the request's message. This is the only convert that uses a 120
     * timeout, and it sets no payer code.
     */
    @Override
    public GenerateOtpResponse convert(MessageRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            GenerateOtpRequest req = new GenerateOtpRequest();
            req.upi = upi(request);
            req.message = request.getMessage();
            req.reqData = new RequestData();
            return service(request, callback, 120).generateOtp(req, null);
        }, GenerateOtpResponse::new);
    }

    /**
     * Requests a bank OTP. The account type fills addrType, and both the payer and payee codes are
     * read from the request itself.
     */
    @Override
    public BankOtpResponse convert(BankOtpRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            GenerateBankOtpRequest req = new GenerateBankOtpRequest();
            req.upi = upi(request);
            req.bankName = request.getBankName();
            req.addrType = request.getAccountType();
            req.payerCode = request.getPayerCode();
            req.payeeCode = request.getPayeeCode();
            req.payerAccNo = request.getAccountNumber();
            DeviceDetails device = request.getDevice();
            if (device != null) {
                req.geoCode = device.getGeocode();
                req.devLocation = device.getLocation();
                req.devIp = device.getDevIp();
                req.devId = device.getDevId();
                req.devType = device.getDevType();
                req.devOs = device.getOsName();
                req.devApp = device.getAppName();
                req.devCapability = device.getCapability();
            }
            req.reqData = new RequestData();
            return service(request, callback, 60).generateBankOtp(req, null);
        }, BankOtpResponse::new);
    }

    /**
     * Sends a collect request through collectMoney. The request's single VPA fills both
     * payeeVirAddr and virAddr, while the plural getters supply amount and payerVirAddr.
     */
    @Override
    public CreditResponse convert(BulkCollectRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            VirRequest req = new VirRequest();
            req.upi = upi(request);
            req.payeeCode = request.getPayeeCode();
            req.payeeVirAddr = request.getVpa();
            req.payeeTransferType = name(request.getPayeeType());
            req.currencyCode = request.getCurrency();
            req.amount = request.getAmounts();
            req.payerVirAddr = request.getVpas();
            req.payerCode = request.getPayerCode();
            req.virAddr = request.getVpa();
            // The merchant reference is sent as nickName, and the date list as expDate.
            req.nickName = request.getMerchantRef();
            req.expDate = request.getDateList();
            req.addrType = request.getAccountType();
            // Device details come from getDeviceData here, not getDevice; a null value leaves the
            // device fields unset.
            DeviceDetails device = request.getDeviceData();
            if (device != null) {
                req.devId = device.getDevId();
                req.devCapability = device.getCapability();
                req.devApp = device.getAppName();
                req.devOs = device.getOsName();
                req.devType = device.getDevType();
                req.devIp = device.getDevIp();
                req.devLocation = device.getLocation();
                req.geoCode = device.getGeocode();
            }
            // The transfer mode enum is sent by name, or as null when unset.
            req.transferMode = name(request.getMode());
            req.reqData = new RequestData();
            return service(request, callback, 60).collectMoney(req, null);
        }, CreditResponse::new);
    }

    /**
     * Confirms a collect through confirmCollectMoney, using credential, PIN and key data together
     * with the chosen collect option's enum name.
     */
    @Override
    public ConfirmCollectResponse convert(PaymentRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            CollectRequest req = new CollectRequest();
            req.upi = upi(request);
            // This txnId comes from the request and is set on the message itself, separately from
            // the header txnId that upi copies from the transaction.
            req.txnId = request.getTxnId();
            req.credType = request.getCredType();
            req.pin = request.getPin();
            req.keyIndex = request.getKeyIndex();
            req.keyCode = request.getKeyCode();
            req.collectOption = name(request.getCollectOptions());
            DeviceDetails device = request.getDeviceData();
            if (device != null) {
                req.geoCode = device.getGeocode();
                req.devLocation = device.getLocation();
                req.devIp = device.getDevIp();
                req.devId = device.getDevId();
                req.devType = device.getDevType();
                req.devOs = device.getOsName();
                req.devApp = device.getAppName();
                req.devCapability = device.getCapability();
            }
            req.payerCode = request.getPayerCode();
            req.payeeCode = request.getPayeeCode();
            req.addrType = request.getAddrType();
            req.reqData = new RequestData();
            return service(request, callback, 60).confirmCollectMoney(req, null);
        }, ConfirmCollectResponse::new);
    }

    /**
     * Blocks or unblocks a payee through payeeBlockUnblock; the block option's enum name becomes
     * action.
     */
    @Override
    public SimpleResponse convert(PayRequest request, ResultCallback callback) {
        return deliver(callback, () -> {
            PayeeBlockRequest req = new PayeeBlockRequest();
            req.upi = upi(request);
            req.payerCode = request.getPayerCode();
            req.payeeCode = request.getPayeeCode();
            req.addrType = request.getAddrType();
            req.action = name(request.getBlockOptions());
            req.note = request.getNote();
            // The transaction reference and the remarks here come from the request and sit on the
            // message itself, apart from the header remarks copied from the transaction.
            req.txnRefId = request.getTxnRef();
            req.remarks = request.getRemarks();
            req.reqData = new RequestData();
            return service(request, callback, 60).payeeBlockUnblock(req, null);
        }, SimpleResponse::new);
    }
}
