package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilder;

public final class ProtoWalletTopup {
    private static Descriptors.FileDescriptor descriptor;

    /**
     * Message whose instances come from Builder or from PARSER. Each field is paired with a
     * presence bit in bitField0_.
     */
    public static final class WalletTopupRequest extends GeneratedMessage implements WalletTopupRequestOrBuilder {
        public static Parser<WalletTopupRequest> PARSER = new AbstractParser<WalletTopupRequest>() {
            @Override
            public WalletTopupRequest parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
                    throws InvalidProtocolBufferException {
                // Parsing here does not check required fields; build() on a builder does.
                return new WalletTopupRequest(stream, lite);
            }
        };
        /**
         * Presence bits: 0x1 customerId, 0x2 refid, 0x4 requestTime, 0x8 appVersionCode, 0x10
         * payRequest, 0x20 walletType, 0x40 walletId, 0x80 upiTxnId, 0x100 upiMsisdn, 0x200
         * txnType, 0x400 deviceId, 0x800 payerType, 0x1000 appVersion, 0x2000 upiTxnType. A
         * has-method reflects only its bit, whatever the value.
         */
        private int bitField0_;
        private int customerId_;
        private PAYER_TYPE payerType_;
        private PayRequest payRequest_;
        private long requestTime_;
        private TXN_TYPE txnType_;
        private UPI_TXN_TYPE upiTxnType_;
        private int walletId_;
        private WALLET_TYPE walletType_;
        /**
         * String fields are typed Object because each holds either a String or a ByteString,
         * depending on how the value arrived.
         */
        private Object appVersion_;
        private Object deviceId_;
        private Object upiMsisdn_;
        private Object upiTxnId_;
        private Object appVersionCode_;
        private Object refid_;

        public static final class Builder extends GeneratedMessage.Builder<WalletTopupRequest.Builder>
                implements WalletTopupRequestOrBuilder {
            /**
             * Same bit layout as the message's bitField0_. buildPartial copies the bits one to
             * one.
             */
            private int bitField0_;
            private int customerId_;
            /**
             * Once created, this field builder holds the current PayRequest instead of
             * payRequest_, so every read and write must check it first.
             */
            private SingleFieldBuilder<PayRequest, PayRequest.Builder, PayRequestOrBuilder> payRequestBuilder_;
            private long requestTime_;
            private int walletId_;
            /**
             * These starting values must stay equal to the ones clear() restores, or a fresh
             * builder and a cleared one would differ.
             */
            private Object refid_ = "";
            private Object appVersionCode_ = "";
            private PayRequest payRequest_ = PayRequest.getDefaultInstance();
            private WALLET_TYPE walletType_ = WALLET_TYPE.YES_BANK_WALLET;
            private Object upiTxnId_ = "";
            private Object upiMsisdn_ = "";
            private TXN_TYPE txnType_ = TXN_TYPE.RECHARGE;
            private Object deviceId_ = "";
            private PAYER_TYPE payerType_ = PAYER_TYPE.PERSON;
            private Object appVersion_ = "";
            private UPI_TXN_TYPE upiTxnType_ = UPI_TXN_TYPE.MerchantCollectMoney;

            public WalletTopupRequest.Builder setTxnType(TXN_TYPE value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x200;
                this.txnType_ = value;
                onChanged();
                return this;
            }

            public WalletTopupRequest.Builder setUpiMsisdn(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x100;
                this.upiMsisdn_ = value;
                onChanged();
                return this;
            }

            /**
             * Stores the bytes as given, without turning them into a String. It shares bit 0x100
             * with setUpiMsisdn, so the last call wins.
             */
            public WalletTopupRequest.Builder setUpiMsisdnBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x100;
                this.upiMsisdn_ = value;
                onChanged();
                return this;
            }

            public WalletTopupRequest.Builder setUpiTxnId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x80;
                this.upiTxnId_ = value;
                onChanged();
                return this;
            }

            public WalletTopupRequest.Builder setUpiTxnIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x80;
                this.upiTxnId_ = value;
                onChanged();
                return this;
            }

            public WalletTopupRequest.Builder setUpiTxnType(UPI_TXN_TYPE value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2000;
                this.upiTxnType_ = value;
                onChanged();
                return this;
            }

            /**
             * A primitive field, so there is no null check. Setting 0 still sets the bit, which
             * tells an explicit 0 apart from absence.
             */
            public WalletTopupRequest.Builder setWalletId(int value) {
                this.bitField0_ |= 0x40;
                this.walletId_ = value;
                onChanged();
                return this;
            }

            public WalletTopupRequest.Builder setWalletType(WALLET_TYPE value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x20;
                this.walletType_ = value;
                onChanged();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * A parent is passed when this builder is nested in another builder, so changes here
             * can notify it.
             */
            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            public WalletTopupRequest build() {
                // build rejects a message whose required fields are missing; buildPartial does
                // not.
                WalletTopupRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public WalletTopupRequest buildPartial() {
                WalletTopupRequest result = new WalletTopupRequest(this);
                int fromBits = this.bitField0_;
                int toBits = 0;
                // every field is copied; only the presence bits that were set are carried over
                if ((fromBits & 0x1) == 0x1) {
                    toBits |= 0x1;
                }
                result.customerId_ = this.customerId_;
                if ((fromBits & 0x2) == 0x2) {
                    toBits |= 0x2;
                }
                result.refid_ = this.refid_;
                if ((fromBits & 0x4) == 0x4) {
                    toBits |= 0x4;
                }
                result.requestTime_ = this.requestTime_;
                if ((fromBits & 0x8) == 0x8) {
                    toBits |= 0x8;
                }
                result.appVersionCode_ = this.appVersionCode_;
                if ((fromBits & 0x10) == 0x10) {
                    toBits |= 0x10;
                }
                // When a field builder exists, its content is built here. Otherwise the stored
                // message is shared as is.
                if (this.payRequestBuilder_ == null) {
                    result.payRequest_ = this.payRequest_;
                } else {
                    result.payRequest_ = this.payRequestBuilder_.build();
                }
                if ((fromBits & 0x20) == 0x20) {
                    toBits |= 0x20;
                }
                result.walletType_ = this.walletType_;
                if ((fromBits & 0x40) == 0x40) {
                    toBits |= 0x40;
                }
                result.walletId_ = this.walletId_;
                if ((fromBits & 0x80) == 0x80) {
                    toBits |= 0x80;
                }
                result.upiTxnId_ = this.upiTxnId_;
                if ((fromBits & 0x100) == 0x100) {
                    toBits |= 0x100;
                }
                result.upiMsisdn_ = this.upiMsisdn_;
                if ((fromBits & 0x200) == 0x200) {
                    toBits |= 0x200;
                }
                result.txnType_ = this.txnType_;
                if ((fromBits & 0x400) == 0x400) {
                    toBits |= 0x400;
                }
                result.deviceId_ = this.deviceId_;
                if ((fromBits & 0x800) == 0x800) {
                    toBits |= 0x800;
                }
                result.payerType_ = this.payerType_;
                if ((fromBits & 0x1000) == 0x1000) {
                    toBits |= 0x1000;
                }
                result.appVersion_ = this.appVersion_;
                if ((fromBits & 0x2000) == 0x2000) {
                    toBits |= 0x2000;
                }
                result.upiTxnType_ = this.upiTxnType_;
                // The bits are assigned in one step at the end. Example: with only customerId and
                // walletType set the builder has 0x1|0x20 = 0x21, and the result gets exactly
                // 0x21.
                result.bitField0_ = toBits;
                onBuilt();
                return result;
            }

            @Override
            public WalletTopupRequest getDefaultInstanceForType() {
                return WalletTopupRequest.getDefaultInstance();
            }

            @Override
            public WalletTopupRequest.Builder clear() {
                // The super call resets state held by the base builder. Each field then goes back
                // to its default and drops its bit.
                super.clear();
                this.customerId_ = 0;
                this.bitField0_ &= ~0x1;
                this.refid_ = "";
                this.bitField0_ &= ~0x2;
                this.requestTime_ = 0L;
                this.bitField0_ &= ~0x4;
                this.appVersionCode_ = "";
                this.bitField0_ &= ~0x8;
                if (this.payRequestBuilder_ == null) {
                    this.payRequest_ = PayRequest.getDefaultInstance();
                } else {
                    // An existing field builder is reset in place, not dropped, so anyone holding
                    // it keeps seeing the same builder.
                    this.payRequestBuilder_.clear();
                }
                this.bitField0_ &= ~0x10;
                this.walletType_ = WALLET_TYPE.YES_BANK_WALLET;
                this.bitField0_ &= ~0x20;
                this.walletId_ = 0;
                this.bitField0_ &= ~0x40;
                this.upiTxnId_ = "";
                this.bitField0_ &= ~0x80;
                this.upiMsisdn_ = "";
                this.bitField0_ &= ~0x100;
                this.txnType_ = TXN_TYPE.RECHARGE;
                this.bitField0_ &= ~0x200;
                this.deviceId_ = "";
                this.bitField0_ &= ~0x400;
                this.payerType_ = PAYER_TYPE.PERSON;
                this.bitField0_ &= ~0x800;
                this.appVersion_ = "";
                this.bitField0_ &= ~0x1000;
                this.upiTxnType_ = UPI_TXN_TYPE.MerchantCollectMoney;
                this.bitField0_ &= ~0x2000;
                return this;
            }

            @Override
            public WalletTopupRequest.Builder clone() {
                // Goes through buildPartial, so cloning works even when required fields are
                // missing.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WalletTopupRequest.Builder mergeFrom(Message other) {
                // A message of this type takes the field-by-field path. Any other Message goes
                // through the generic descriptor-based merge.
                if (other instanceof WalletTopupRequest) {
                    return mergeFrom((WalletTopupRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * The given builder is built right away, so later changes to builderForValue do not
             * reach this field.
             */
            public WalletTopupRequest.Builder setPayRequest(PayRequest.Builder builderForValue) {
                if (this.payRequestBuilder_ == null) {
                    this.payRequest_ = builderForValue.build();
                    onChanged();
                } else {
                    this.payRequestBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 0x10;
                return this;
            }

            public WalletTopupRequest.Builder mergeFrom(WalletTopupRequest other) {
                // Merging the default instance changes nothing, so it returns early. The test is
                // by identity, not content.
                if (other == WalletTopupRequest.getDefaultInstance()) {
                    return this;
                }
                // Only fields present in other are taken. Absent ones leave this builder's values
                // untouched.
                if (other.hasCustomerId()) {
                    setCustomerId(other.getCustomerId());
                }
                if (other.hasRefid()) {
                    // The raw String or ByteString is copied as it is, so no conversion happens
                    // during the merge.
                    this.bitField0_ |= 0x2;
                    this.refid_ = other.refid_;
                    onChanged();
                }
                if (other.hasRequestTime()) {
                    setRequestTime(other.getRequestTime());
                }
                if (other.hasAppVersionCode()) {
                    this.bitField0_ |= 0x8;
                    this.appVersionCode_ = other.appVersionCode_;
                    onChanged();
                }
                if (other.hasPayRequest()) {
                    // A present PayRequest is merged into the current one field by field, not
                    // swapped in whole.
                    mergePayRequest(other.getPayRequest());
                }
                if (other.hasWalletType()) {
                    setWalletType(other.getWalletType());
                }
                if (other.hasWalletId()) {
                    setWalletId(other.getWalletId());
                }
                if (other.hasUpiTxnId()) {
                    this.bitField0_ |= 0x80;
                    this.upiTxnId_ = other.upiTxnId_;
                    onChanged();
                }
                if (other.hasUpiMsisdn()) {
                    this.bitField0_ |= 0x100;
                    this.upiMsisdn_ = other.upiMsisdn_;
                    onChanged();
                }
                if (other.hasTxnType()) {
                    setTxnType(other.getTxnType());
                }
                if (other.hasDeviceId()) {
                    this.bitField0_ |= 0x400;
                    this.deviceId_ = other.deviceId_;
                    onChanged();
                }
                if (other.hasPayerType()) {
                    setPayerType(other.getPayerType());
                }
                if (other.hasAppVersion()) {
                    this.bitField0_ |= 0x1000;
                    this.appVersion_ = other.appVersion_;
                    onChanged();
                }
                if (other.hasUpiTxnType()) {
                    setUpiTxnType(other.getUpiTxnType());
                }
                // Unknown fields from other are merged too, so data this class cannot read
                // survives the merge.
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public WalletTopupRequest.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) {
                try {
                    WalletTopupRequest unfinished = null;
                    WalletTopupRequest parsed;
                    try {
                        try {
                            // The input is parsed into a separate message and then merged. Fields
                            // already set here are overwritten only where the input has them.
                            parsed = WalletTopupRequest.PARSER.parsePartialFrom(stream, lite);
                        } catch (InvalidProtocolBufferException e) {
                            // The partly parsed message is kept so the handler below can merge it
                            // before rethrowing.
                            unfinished = (WalletTopupRequest) e.getUnfinishedMessage();
                            throw e;
                        }
                    } catch (Throwable e) {
                        // keep whatever was read before the failure
                        if (unfinished != null) {
                            mergeFrom(unfinished);
                        }
                        throw e;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (Throwable thrown) {
                    // Rethrows the original throwable unchanged, although the method declares no
                    // checked exception.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows any throwable, checked or not, without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        }

        /**
         * Position in the enum and wire number are equal for every constant here.
         */
        public enum TXN_TYPE implements ProtocolMessageEnum {
            RECHARGE(0, 0),
            MERCHANT(1, 1),
            WALLET_TOPUP(2, 2),
            SEND_MONEY(3, 3);
            
            /**
             * Wire numbers as constants for use in switch statements. They must match the numbers
             * given to the constants above.
             */
            public static final int MERCHANT_VALUE = 1;
            public static final int RECHARGE_VALUE = 0;
            public static final int SEND_MONEY_VALUE = 3;
            public static final int WALLET_TOPUP_VALUE = 2;
            private final int index;
            private static Internal.EnumLiteMap<TXN_TYPE> internalValueMap;
            private static final TXN_TYPE[] VALUES;
            private final int value;

            public static final Descriptors.EnumDescriptor getDescriptor() {
                // Position 1 in the message descriptor's enum list. The position follows the
                // descriptor, not the order in this class; see WALLET_TYPE.
                return WalletTopupRequest.getDescriptor().getEnumTypes().get(1);
            }

            public static Internal.EnumLiteMap<TXN_TYPE> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                // Looks up by position, not by wire number. For WALLET_TYPE the two differ.
                return getDescriptor().getValues().get(this.index);
            }

            /**
             * Returns null for any number outside 0 to 3 instead of throwing, so callers must
             * handle null.
             */
            public static TXN_TYPE valueOf(int value) {
                switch (value) {
                    case RECHARGE_VALUE:
                        return RECHARGE;
                    case MERCHANT_VALUE:
                        return MERCHANT;
                    case WALLET_TOPUP_VALUE:
                        return WALLET_TOPUP;
                    case SEND_MONEY_VALUE:
                        return SEND_MONEY;
                    default:
                        return null;
                }
            }

            public static TXN_TYPE valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    // Indexing VALUES by descriptor position relies on the constants being
                    // declared in the descriptor's order.
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private TXN_TYPE(int index, int value) {
                this.index = index;
                this.value = value;
            }

            static {
                // Lookup by wire number delegates to valueOf(int), so unknown numbers give null
                // here too.
                internalValueMap = new Internal.EnumLiteMap<TXN_TYPE>() {
                    @Override
                    public TXN_TYPE findValueByNumber(int number) {
                        return TXN_TYPE.valueOf(number);
                    }
                };
                VALUES = values();
            }
        }

        public enum PAYER_TYPE implements ProtocolMessageEnum {
            PERSON(0, 0),
            ENTITY(1, 1),
            CORPORATE(2, 2);
            
            public static final int CORPORATE_VALUE = 2;
            public static final int ENTITY_VALUE = 1;
            public static final int PERSON_VALUE = 0;
            private final int index;
            private static Internal.EnumLiteMap<PAYER_TYPE> internalValueMap;
            private static final PAYER_TYPE[] VALUES;
            private final int value;

            public static final Descriptors.EnumDescriptor getDescriptor() {
                // Position 2 in the message descriptor's enum list.
                return WalletTopupRequest.getDescriptor().getEnumTypes().get(2);
            }

            public static Internal.EnumLiteMap<PAYER_TYPE> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.index);
            }

            /**
             * Returns null for any number outside 0 to 2.
             */
            public static PAYER_TYPE valueOf(int value) {
                switch (value) {
                    case PERSON_VALUE:
                        return PERSON;
                    case ENTITY_VALUE:
                        return ENTITY;
                    case CORPORATE_VALUE:
                        return CORPORATE;
                    default:
                        return null;
                }
            }

            public static PAYER_TYPE valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private PAYER_TYPE(int index, int value) {
                this.index = index;
                this.value = value;
            }

            static {
                internalValueMap = new Internal.EnumLiteMap<PAYER_TYPE>() {
                    @Override
                    public PAYER_TYPE findValueByNumber(int number) {
                        return PAYER_TYPE.valueOf(number);
                    }
                };
                VALUES = values();
            }
        }

        public enum UPI_TXN_TYPE implements ProtocolMessageEnum {
            MerchantCollectMoney(0, 0),
            MerchantSendMoney(1, 1);
            
            public static final int MerchantCollectMoney_VALUE = 0;
            public static final int MerchantSendMoney_VALUE = 1;
            private final int index;
            private static Internal.EnumLiteMap<UPI_TXN_TYPE> internalValueMap;
            private static final UPI_TXN_TYPE[] VALUES;
            private final int value;

            public static final Descriptors.EnumDescriptor getDescriptor() {
                // Position 3 in the message descriptor's enum list.
                return WalletTopupRequest.getDescriptor().getEnumTypes().get(3);
            }

            public static Internal.EnumLiteMap<UPI_TXN_TYPE> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.index);
            }

            /**
             * Returns null for any number other than 0 and 1.
             */
            public static UPI_TXN_TYPE valueOf(int value) {
                switch (value) {
                    case MerchantCollectMoney_VALUE:
                        return MerchantCollectMoney;
                    case MerchantSendMoney_VALUE:
                        return MerchantSendMoney;
                    default:
                        return null;
                }
            }

            public static UPI_TXN_TYPE valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private UPI_TXN_TYPE(int index, int value) {
                this.index = index;
                this.value = value;
            }

            static {
                internalValueMap = new Internal.EnumLiteMap<UPI_TXN_TYPE>() {
                    @Override
                    public UPI_TXN_TYPE findValueByNumber(int number) {
                        return UPI_TXN_TYPE.valueOf(number);
                    }
                };
                VALUES = values();
            }
        }

        /**
         * Wire numbers start at 1 here. YES_BANK_WALLET has position 0 and number 1, and
         * DORDALIN_WALLET has position 1 and number 2. Conversions must use getNumber() or
         * valueOf, never the ordinal.
         */
        public enum WALLET_TYPE implements ProtocolMessageEnum {
            YES_BANK_WALLET(0, 1),
            DORDALIN_WALLET(1, 2);
            
            public static final int DORDALIN_WALLET_VALUE = 2;
            public static final int YES_BANK_WALLET_VALUE = 1;
            private final int index;
            private static Internal.EnumLiteMap<WALLET_TYPE> internalValueMap;
            private static final WALLET_TYPE[] VALUES;
            private final int value;

            public static final Descriptors.EnumDescriptor getDescriptor() {
                // This is the first enum in the message descriptor, so it sits at position 0 even
                // though it comes last in this class.
                return WalletTopupRequest.getDescriptor().getEnumTypes().get(0);
            }

            public static Internal.EnumLiteMap<WALLET_TYPE> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.index);
            }

            /**
             * 0 is not a valid number for this enum and yields null. So does any number other than
             * 1 or 2.
             */
            public static WALLET_TYPE valueOf(int value) {
                switch (value) {
                    case YES_BANK_WALLET_VALUE:
                        return YES_BANK_WALLET;
                    case DORDALIN_WALLET_VALUE:
                        return DORDALIN_WALLET;
                    default:
                        return null;
                }
            }

            public static WALLET_TYPE valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private WALLET_TYPE(int index, int value) {
                this.index = index;
                this.value = value;
            }

            static {
                internalValueMap = new Internal.EnumLiteMap<WALLET_TYPE>() {
                    @Override
                    public WALLET_TYPE findValueByNumber(int number) {
                        return WALLET_TYPE.valueOf(number);
                    }
                };
                VALUES = values();
            }
        }
    }

    /**
     * Read access shared by the message and its builder, so code can accept either.
     */
    public interface WalletTopupRequestOrBuilder extends MessageOrBuilder {
        String getAppVersion();

        ByteString getAppVersionBytes();

        String getAppVersionCode();

        ByteString getAppVersionCodeBytes();

        int getCustomerId();

        String getDeviceId();

        ByteString getDeviceIdBytes();

        PayRequest getPayRequest();

        PayRequestOrBuilder getPayRequestOrBuilder();

        WalletTopupRequest.PAYER_TYPE getPayerType();

        String getRefid();

        ByteString getRefidBytes();

        long getRequestTime();

        WalletTopupRequest.TXN_TYPE getTxnType();

        String getUpiMsisdn();

        ByteString getUpiMsisdnBytes();

        String getUpiTxnId();

        ByteString getUpiTxnIdBytes();

        WalletTopupRequest.UPI_TXN_TYPE getUpiTxnType();

        int getWalletId();

        WalletTopupRequest.WALLET_TYPE getWalletType();

        boolean hasAppVersion();

        boolean hasAppVersionCode();

        boolean hasCustomerId();

        boolean hasDeviceId();

        boolean hasPayRequest();

        boolean hasPayerType();

        boolean hasRefid();

        boolean hasRequestTime();

        boolean hasTxnType();

        boolean hasUpiMsisdn();

        boolean hasUpiTxnId();

        boolean hasUpiTxnType();

        boolean hasWalletId();

        boolean hasWalletType();
    }

    /**
     * Read access to PayRequest shared by the message and its builder.
     */
    public interface PayRequestOrBuilder extends MessageOrBuilder {
        com.dordalin.upay.protocol.ProtoWalletTopup.PayRequest.ACCOUNT_TYPE getAccountType();

        int getAmount();

        int getAccountId();

        int getCredits();

        String getCvv();

        ByteString getCvvBytes();

        String getOtp();

        ByteString getOtpBytes();

        boolean hasAccountType();

        boolean hasAmount();

        boolean hasAccountId();

        boolean hasCredits();

        boolean hasCvv();

        boolean hasOtp();
    }
}
