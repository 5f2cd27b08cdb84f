package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;

import java.io.IOException;

public final class ProtoWalletTopup {
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_ResponseData_fieldAccessorTable;

    /**
     * Each field has a has/get pair so a zero, false or empty value can be told apart from an
     * absent one.
     */
    public interface YesBankWalletOrBuilder extends MessageOrBuilder {

        boolean hasWalletId();
        int getWalletId();

        boolean hasEnabled();
        boolean getEnabled();

        boolean hasKycDone();
        boolean getKycDone();

        boolean hasAmountRemaining();
        int getAmountRemaining();

        boolean hasLastRechargeAmount();
        int getLastRechargeAmount();

        boolean hasLastRechargeDate();
        long getLastRechargeDate();

        boolean hasMonthlyRechargeRemaining();
        int getMonthlyRechargeRemaining();

        boolean hasMonthlyRechargedAmount();
        int getMonthlyRechargedAmount();

        boolean hasMonthlyRechargedCount();
        int getMonthlyRechargedCount();

        boolean hasCreatedAt();
        long getCreatedAt();

        boolean hasModifiedAt();
        long getModifiedAt();
    }

    public static final class ResponseData extends
            GeneratedMessage implements ResponseDataOrBuilder {

        /**
         * Parses without the required-field check. Callers that need status must call
         * isInitialized on the result.
         */
        public static Parser<ResponseData> PARSER =
                new AbstractParser<ResponseData>() {
                    @Override
                    public ResponseData parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        // parsePartialFrom does not enforce the required status field, so a parsed
                        // message may lack it.
                        return new ResponseData(input, extensionRegistry);
                    }
                };

        /**
         * Presence bits for the built message, copied from the builder in buildPartial.
         */
        private int bitField0_;
        private STATUS status_;
        /**
         * Holds a String or a ByteString, depending on which form was last read or set.
         */
        private Object txnId_;
        private int bankAmount_;
        private int creditAmount_;
        private int remainingGenericCredits_;
        private int remainingMerchantCredits_;
        private long serverTimestamp_;
        private boolean invalidateOtp_;
        private Object extraData_;
        private YesBankWallet yesBankWallet_;
        private Object payeeVpa_;
        private Object upiInvokeUrl_;

        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements ResponseDataOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoWalletTopup.internal_static_upay_ResponseData_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(ResponseData.class, ResponseData.Builder.class);
            }

            /**
             * Resets every value to its default and clears every presence bit, including the
             * required status. A cleared builder fails build() until status is set again.
             */
            @Override
            public Builder clear() {
                // The superclass clear runs first so unknown fields are dropped along with the
                // declared ones.
                super.clear();
                status_ = STATUS.SUCCESS;
                bitField0_ = (bitField0_ & ~0x00000001);
                txnId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                bankAmount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                creditAmount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                remainingGenericCredits_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                remainingMerchantCredits_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                serverTimestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000040);
                invalidateOtp_ = false;
                bitField0_ = (bitField0_ & ~0x00000080);
                extraData_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                // An existing wallet builder is cleared in place rather than dropped, so code
                // holding its nested builder stays attached to this one.
                if (yesBankWalletBuilder_ == null) {
                    yesBankWallet_ = YesBankWallet.getDefaultInstance();
                } else {
                    yesBankWalletBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000200);
                payeeVpa_ = "";
                bitField0_ = (bitField0_ & ~0x00000400);
                upiInvokeUrl_ = "";
                bitField0_ = (bitField0_ & ~0x00000800);
                return this;
            }

            @Override
            public Builder clone() {
                // Goes through buildPartial so cloning a builder with no status does not throw.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public ResponseData getDefaultInstanceForType() {
                return ResponseData.getDefaultInstance();
            }

            /**
             * Throws when the required status is missing. Use buildPartial to get a message
             * without that check.
             */
            @Override
            public ResponseData build() {
                ResponseData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Every value is copied whatever its presence bit, but the result only gets the bits
             * that were set. Unset fields therefore travel with their defaults and report has...()
             * false. For example, builder bits 0x201 (status and wallet) give a result with
             * bitField0_ 0x201.
             */
            @Override
            public ResponseData buildPartial() {
                ResponseData result = new ResponseData(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.status_ = status_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.txnId_ = txnId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.bankAmount_ = bankAmount_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.creditAmount_ = creditAmount_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.remainingGenericCredits_ = remainingGenericCredits_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.remainingMerchantCredits_ = remainingMerchantCredits_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.serverTimestamp_ = serverTimestamp_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.invalidateOtp_ = invalidateOtp_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.extraData_ = extraData_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                // When a nested builder is active, the wallet is built from it now. Later edits
                // through that builder do not reach this result.
                if (yesBankWalletBuilder_ == null) {
                    result.yesBankWallet_ = yesBankWallet_;
                } else {
                    result.yesBankWallet_ = yesBankWalletBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.payeeVpa_ = payeeVpa_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.upiInvokeUrl_ = upiInvokeUrl_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Messages of any other type fall back to the superclass merge.
                if (other instanceof ResponseData) {
                    return mergeFrom((ResponseData)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Only fields present in other overwrite this builder, so absent fields never clear
             * values already set here. The nested wallet is merged rather than replaced.
             */
            public Builder mergeFrom(ResponseData other) {
                // Merging the shared default instance changes nothing, so it returns at once by
                // identity.
                if (other == getDefaultInstance()) return this;
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasTxnId()) {
                    // String fields are copied as stored, String or ByteString, without going
                    // through the setter, so no UTF-8 conversion happens here. The presence bit
                    // must be set by hand because no setter runs.
                    bitField0_ |= 0x00000002;
                    txnId_ = other.txnId_;
                    onChanged();
                }
                if (other.hasBankAmount()) {
                    setBankAmount(other.getBankAmount());
                }
                if (other.hasCreditAmount()) {
                    setCreditAmount(other.getCreditAmount());
                }
                if (other.hasRemainingGenericCredits()) {
                    setRemainingGenericCredits(other.getRemainingGenericCredits());
                }
                if (other.hasRemainingMerchantCredits()) {
                    setRemainingMerchantCredits(other.getRemainingMerchantCredits());
                }
                if (other.hasServerTimestamp()) {
                    setServerTimestamp(other.getServerTimestamp());
                }
                if (other.hasInvalidateOtp()) {
                    setInvalidateOtp(other.getInvalidateOtp());
                }
                if (other.hasExtraData()) {
                    bitField0_ |= 0x00000100;
                    extraData_ = other.extraData_;
                    onChanged();
                }
                if (other.hasYesBankWallet()) {
                    mergeYesBankWallet(other.getYesBankWallet());
                }
                if (other.hasPayeeVpa()) {
                    bitField0_ |= 0x00000400;
                    payeeVpa_ = other.payeeVpa_;
                    onChanged();
                }
                if (other.hasUpiInvokeUrl()) {
                    bitField0_ |= 0x00000800;
                    upiInvokeUrl_ = other.upiInvokeUrl_;
                    onChanged();
                }
                // Unknown fields from other are kept, so data this class does not declare survives
                // a merge.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * status is the only required field. build() throws while it is unset, even though
             * getStatus() already reads SUCCESS.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasStatus()) {

                    return false;
                }
                return true;
            }

            // Whatever was parsed is merged, even when parsing fails partway.
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ResponseData parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partly read message is kept so the finally block can merge it. The
                    // exception is still rethrown, so the caller sees the failure while the
                    // builder holds whatever fields were read before it.
                    parsedMessage = (ResponseData) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Presence bits: 0x1 status, 0x2 txnId, 0x4 bankAmount, 0x8 creditAmount, 0x10
             * remainingGenericCredits, 0x20 remainingMerchantCredits, 0x40 serverTimestamp, 0x80
             * invalidateOtp, 0x100 extraData, 0x200 yesBankWallet, 0x400 payeeVpa, 0x800
             * upiInvokeUrl. Setting status and txnId gives 0x3.
             */
            private int bitField0_;

            /**
             * Reads as SUCCESS before any set, but hasStatus() stays false until setStatus is
             * called.
             */
            private STATUS status_ = STATUS.SUCCESS;
            @Override
            public boolean hasStatus() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            @Override
            public STATUS getStatus() {
                return status_;
            }
            /**
             * A null status throws instead of clearing the field. Use clear() to reset it.
             */
            public Builder setStatus(STATUS value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                status_ = value;
                onChanged();
                return this;
            }

            private Object txnId_ = "";
            @Override
            public boolean hasTxnId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * The field holds either a String or the raw ByteString read from the wire. The first
             * String read decodes UTF-8 and caches the String in place of the bytes.
             */
            @Override
            public String getTxnId() {
                Object ref = txnId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    txnId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * The reverse of getTxnId: encodes the String once as UTF-8 and caches the ByteString,
             * so repeated calls return the same bytes.
             */
            @Override
            public ByteString getTxnIdBytes() {
                Object ref = txnId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    txnId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setTxnId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                txnId_ = value;
                onChanged();
                return this;
            }
            /**
             * Stores the bytes unchanged. No UTF-8 check happens here, and decoding happens only
             * when getTxnId is called.
             */
            public Builder setTxnIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                txnId_ = value;
                onChanged();
                return this;
            }

            private int bankAmount_ ;
            @Override
            public boolean hasBankAmount() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * No range check: any int, negative or zero, is stored and marked present.
             */
            public Builder setBankAmount(int value) {
                bitField0_ |= 0x00000004;
                bankAmount_ = value;
                onChanged();
                return this;
            }

            private int creditAmount_ ;
            @Override
            public boolean hasCreditAmount() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            public Builder setCreditAmount(int value) {
                bitField0_ |= 0x00000008;
                creditAmount_ = value;
                onChanged();
                return this;
            }

            private int remainingGenericCredits_ ;
            @Override
            public boolean hasRemainingGenericCredits() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            @Override
            public int getRemainingGenericCredits() {
                return remainingGenericCredits_;
            }
            public Builder setRemainingGenericCredits(int value) {
                bitField0_ |= 0x00000010;
                remainingGenericCredits_ = value;
                onChanged();
                return this;
            }

            private int remainingMerchantCredits_ ;
            @Override
            public boolean hasRemainingMerchantCredits() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            @Override
            public int getRemainingMerchantCredits() {
                return remainingMerchantCredits_;
            }
            public Builder setRemainingMerchantCredits(int value) {
                bitField0_ |= 0x00000020;
                remainingMerchantCredits_ = value;
                onChanged();
                return this;
            }

            private long serverTimestamp_ ;
            @Override
            public boolean hasServerTimestamp() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            @Override
            public long getServerTimestamp() {
                return serverTimestamp_;
            }
            /**
             * Any long is accepted. Zero set explicitly still reports hasServerTimestamp() true.
             */
            public Builder setServerTimestamp(long value) {
                bitField0_ |= 0x00000040;
                serverTimestamp_ = value;
                onChanged();
                return this;
            }

            private boolean invalidateOtp_ ;
            @Override
            public boolean hasInvalidateOtp() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            @Override
            public boolean getInvalidateOtp() {
                return invalidateOtp_;
            }
            /**
             * Presence is separate from the value, so an explicit false still counts as set.
             */
            public Builder setInvalidateOtp(boolean value) {
                bitField0_ |= 0x00000080;
                invalidateOtp_ = value;
                onChanged();
                return this;
            }

            private Object extraData_ = "";
            @Override
            public boolean hasExtraData() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            @Override
            public String getExtraData() {
                Object ref = extraData_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    extraData_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString getExtraDataBytes() {
                Object ref = extraData_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    extraData_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setExtraData(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                extraData_ = value;
                onChanged();
                return this;
            }
            public Builder setExtraDataBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                extraData_ = value;
                onChanged();
                return this;
            }

            private YesBankWallet yesBankWallet_ = YesBankWallet.getDefaultInstance();
            private SingleFieldBuilder<
                    YesBankWallet, YesBankWallet.Builder, YesBankWalletOrBuilder> yesBankWalletBuilder_;
            @Override
            public boolean hasYesBankWallet() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            @Override
            public YesBankWallet getYesBankWallet() {
                if (yesBankWalletBuilder_ == null) {
                    return yesBankWallet_;
                } else {
                    return yesBankWalletBuilder_.getMessage();
                }
            }
            /**
             * The null check only runs while no nested builder exists. Otherwise the value goes
             * straight to the field builder.
             */
            public Builder setYesBankWallet(YesBankWallet value) {
                if (yesBankWalletBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    yesBankWallet_ = value;
                    onChanged();
                } else {
                    yesBankWalletBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000200;
                return this;
            }
            /**
             * The given builder is built at once, so later changes to builderForValue do not reach
             * this field.
             */
            public Builder setYesBankWallet(
                    YesBankWallet.Builder builderForValue) {
                if (yesBankWalletBuilder_ == null) {
                    yesBankWallet_ = builderForValue.build();
                    onChanged();
                } else {
                    yesBankWalletBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000200;
                return this;
            }
            public Builder mergeYesBankWallet(YesBankWallet value) {
                if (yesBankWalletBuilder_ == null) {
                    // A wallet already present and not the shared default instance is merged field
                    // by field into a new copy. Otherwise the incoming wallet replaces it
                    // outright. The default-instance test is by identity, so an equal but separate
                    // empty wallet still takes the merge path.
                    if (((bitField0_ & 0x00000200) == 0x00000200) &&
                            yesBankWallet_ != YesBankWallet.getDefaultInstance()) {
                        yesBankWallet_ =
                                YesBankWallet.newBuilder(yesBankWallet_).mergeFrom(value).buildPartial();
                    } else {
                        yesBankWallet_ = value;
                    }
                    onChanged();
                } else {
                    yesBankWalletBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000200;
                return this;
            }
            /**
             * Marks the wallet present as soon as the builder is requested, even if nothing is
             * changed through it. From then on the wallet lives in the field builder, not in
             * yesBankWallet_.
             */
            public YesBankWallet.Builder getYesBankWalletBuilder() {
                bitField0_ |= 0x00000200;
                onChanged();
                return getYesBankWalletFieldBuilder().getBuilder();
            }
            @Override
            public YesBankWalletOrBuilder getYesBankWalletOrBuilder() {
                if (yesBankWalletBuilder_ != null) {
                    return yesBankWalletBuilder_.getMessageOrBuilder();
                } else {
                    return yesBankWallet_;
                }
            }

            private Object payeeVpa_ = "";
            @Override
            public boolean hasPayeeVpa() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }
            @Override
            public String getPayeeVpa() {
                Object ref = payeeVpa_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    payeeVpa_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString getPayeeVpaBytes() {
                Object ref = payeeVpa_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    payeeVpa_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setPayeeVpa(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                payeeVpa_ = value;
                onChanged();
                return this;
            }
            public Builder setPayeeVpaBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                payeeVpa_ = value;
                onChanged();
                return this;
            }

            private Object upiInvokeUrl_ = "";
            @Override
            public boolean hasUpiInvokeUrl() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }
            @Override
            public String getUpiInvokeUrl() {
                Object ref = upiInvokeUrl_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    upiInvokeUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString getUpiInvokeUrlBytes() {
                Object ref = upiInvokeUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    upiInvokeUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setUpiInvokeUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000800;
                upiInvokeUrl_ = value;
                onChanged();
                return this;
            }
            public Builder setUpiInvokeUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000800;
                upiInvokeUrl_ = value;
                onChanged();
                return this;
            }
        }
    }
}
