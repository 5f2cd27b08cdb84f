package com.dordalin.upay.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Parser;

public final class ProtoUPIAccount {
    private static Descriptors.FileDescriptor descriptor;

    /**
     * Read access shared by the message and its builder. Each has...() reports whether the field
     * was set, and the matching getter returns the field's default when it was not.
     */
    public interface AccountDataOrBuilder
            extends com.google.protobuf.MessageOrBuilder {

        boolean hasAccountId();
        long getAccountId();

        boolean hasMaskedAccountNumber();
        String getMaskedAccountNumber();
        com.google.protobuf.ByteString
        getMaskedAccountNumberBytes();

        boolean hasUpiAccountType();
        AccountData.UPI_ACCOUNT_TYPE getUpiAccountType();

        boolean hasIfsc();
        String getIfsc();
        com.google.protobuf.ByteString
        getIfscBytes();

        boolean hasAccountStatus();
        AccountData.ACCOUNT_STATUS getAccountStatus();

        boolean hasPayerVpa();
        String getPayerVpa();
        com.google.protobuf.ByteString
        getPayerVpaBytes();

        boolean hasBankId();
        int getBankId();

        boolean hasBankName();
        String getBankName();
        com.google.protobuf.ByteString
        getBankNameBytes();

        boolean hasIsMpinSet();
        boolean getIsMpinSet();

        boolean hasAccountHolderName();
        String getAccountHolderName();
        com.google.protobuf.ByteString
        getAccountHolderNameBytes();

        boolean hasPinType();
        AccountData.PIN_TYPE getPinType();

        boolean hasPinLength();
        int getPinLength();

        boolean hasIsAadhaarPaymentEnabled();
        boolean getIsAadhaarPaymentEnabled();

        boolean hasAccountType();
        AccountData.ACCOUNT_TYPE getAccountType();

        boolean hasAccountRefNumber();
        String getAccountRefNumber();
        com.google.protobuf.ByteString
        getAccountRefNumberBytes();

        boolean hasOtpLength();
        String getOtpLength();
        com.google.protobuf.ByteString
        getOtpLengthBytes();
    }

    /**
     * One account record. Each field is optional and tracked by a presence bit in bitField0_;
     * instances come from Builder or PARSER.
     */
    public static final class AccountData extends
            com.google.protobuf.GeneratedMessage
            implements AccountDataOrBuilder {

        /**
         * Shared parser for AccountData; the builder's stream mergeFrom also goes through it.
         */
        public static Parser<AccountData> PARSER =
                new com.google.protobuf.AbstractParser<AccountData>() {
                    public AccountData parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        // parsePartialFrom builds through the stream constructor and does not
                        // check initialization, so callers that need a complete message must check
                        // it themselves.
                        return new AccountData(input, extensionRegistry);
                    }
                };

        public enum PIN_TYPE
                implements com.google.protobuf.ProtocolMessageEnum {
            /**
             * <code>N = 1;</code>
             */
            N(0, 1),
            /**
             * <code>A = 2;</code>
             */
            A(1, 2),
            ;

            /**
             * <code>N = 1;</code>
             */
            public static final int N_VALUE = 1;
            /**
             * <code>A = 2;</code>
             */
            public static final int A_VALUE = 2;


            public final int getNumber() { return value; }

            /**
             * Maps a wire number to its constant and returns null for any number outside 1..2,
             * including 0. Callers decoding numbers they did not write must handle null.
             */
            public static PIN_TYPE valueOf(int value) {
                switch (value) {
                    case 1: return N;
                    case 2: return A;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<PIN_TYPE>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Used by the protobuf runtime to turn decoded numbers into constants. It delegates to
             * valueOf(int), so an unknown number yields null rather than an exception.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<PIN_TYPE>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<PIN_TYPE>() {
                        public PIN_TYPE findValueByNumber(int number) {
                            return PIN_TYPE.valueOf(number);
                        }
                    };

            public final com.google.protobuf.Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }
            public final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptor() {
                // Index 3 in the schema's enum order; see ACCOUNT_TYPE.getDescriptor().
                return AccountData.getDescriptor().getEnumTypes().get(3);
            }

            private static final PIN_TYPE[] VALUES = values();

            public static PIN_TYPE valueOf(
                    com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
                // Rejects a value descriptor from another enum type, whose index would otherwise
                // pick an unrelated constant.
                if (desc.getType() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                // desc.getIndex() is the position in the descriptor's value list, which matches
                // the first constructor argument and the ordinal. VALUES[index] is the right
                // constant only while constants are declared in descriptor order.
                return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            /**
             * index is the zero-based position in the descriptor; value is the number on the wire.
             * For example, A has index 1 and number 2.
             */
            private PIN_TYPE(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        public enum ACCOUNT_STATUS
                implements com.google.protobuf.ProtocolMessageEnum {
            /**
             * <code>ONUS = 1;</code>
             */
            ONUS(0, 1),
            /**
             * <code>OFFUS = 2;</code>
             */
            OFFUS(1, 2),
            ;

            /**
             * <code>ONUS = 1;</code>
             */
            public static final int ONUS_VALUE = 1;
            /**
             * <code>OFFUS = 2;</code>
             */
            public static final int OFFUS_VALUE = 2;


            public final int getNumber() { return value; }

            /**
             * Returns null for any number outside 1..2.
             */
            public static ACCOUNT_STATUS valueOf(int value) {
                switch (value) {
                    case 1: return ONUS;
                    case 2: return OFFUS;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<ACCOUNT_STATUS>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<ACCOUNT_STATUS>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<ACCOUNT_STATUS>() {
                        public ACCOUNT_STATUS findValueByNumber(int number) {
                            return ACCOUNT_STATUS.valueOf(number);
                        }
                    };

            public final com.google.protobuf.Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }
            public final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptor() {
                // Index 2 in the schema's enum order; see ACCOUNT_TYPE.getDescriptor().
                return AccountData.getDescriptor().getEnumTypes().get(2);
            }

            private static final ACCOUNT_STATUS[] VALUES = values();

            public static ACCOUNT_STATUS valueOf(
                    com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            private ACCOUNT_STATUS(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        public enum UPI_ACCOUNT_TYPE
                implements com.google.protobuf.ProtocolMessageEnum {
            /**
             * <code>SAVINGS = 1;</code>
             */
            SAVINGS(0, 1),
            /**
             * <code>CURRENT = 2;</code>
             */
            CURRENT(1, 2),
            /**
             * <code>SOD = 3;</code>
             */
            SOD(2, 3),
            /**
             * <code>UOD = 4;</code>
             */
            UOD(3, 4),
            /**
             * <code>NRO = 5;</code>
             */
            NRO(4, 5),
            /**
             * <code>NRE = 6;</code>
             */
            NRE(5, 6),
            /**
             * <code>PPIWALLET = 7;</code>
             */
            PPIWALLET(6, 7),
            /**
             * <code>UPI_CREDIT = 8;</code>
             */
            UPI_CREDIT(7, 8),
            /**
             * <code>BANKWALLET = 9;</code>
             */
            BANKWALLET(8, 9),
            /**
             * <code>DEFAULT = 10;</code>
             */
            DEFAULT(9, 10),
            /**
             * <code>UNKNOWN = 11;</code>
             */
            UNKNOWN(10, 11),
            ;

            /**
             * <code>SAVINGS = 1;</code>
             */
            public static final int SAVINGS_VALUE = 1;
            /**
             * <code>CURRENT = 2;</code>
             */
            public static final int CURRENT_VALUE = 2;
            /**
             * <code>SOD = 3;</code>
             */
            public static final int SOD_VALUE = 3;
            /**
             * <code>UOD = 4;</code>
             */
            public static final int UOD_VALUE = 4;
            /**
             * <code>NRO = 5;</code>
             */
            public static final int NRO_VALUE = 5;
            /**
             * <code>NRE = 6;</code>
             */
            public static final int NRE_VALUE = 6;
            /**
             * <code>PPIWALLET = 7;</code>
             */
            public static final int PPIWALLET_VALUE = 7;
            /**
             * <code>UPI_CREDIT = 8;</code>
             */
            public static final int UPI_CREDIT_VALUE = 8;
            /**
             * <code>BANKWALLET = 9;</code>
             */
            public static final int BANKWALLET_VALUE = 9;
            /**
             * <code>DEFAULT = 10;</code>
             */
            public static final int DEFAULT_VALUE = 10;
            /**
             * <code>UNKNOWN = 11;</code>
             */
            public static final int UNKNOWN_VALUE = 11;


            public final int getNumber() { return value; }

            /**
             * Returns null for any number outside 1..11.
             */
            public static UPI_ACCOUNT_TYPE valueOf(int value) {
                switch (value) {
                    case 1: return SAVINGS;
                    case 2: return CURRENT;
                    case 3: return SOD;
                    case 4: return UOD;
                    case 5: return NRO;
                    case 6: return NRE;
                    case 7: return PPIWALLET;
                    case 8: return UPI_CREDIT;
                    case 9: return BANKWALLET;
                    case 10: return DEFAULT;
                    case 11: return UNKNOWN;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<UPI_ACCOUNT_TYPE>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<UPI_ACCOUNT_TYPE>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<UPI_ACCOUNT_TYPE>() {
                        public UPI_ACCOUNT_TYPE findValueByNumber(int number) {
                            return UPI_ACCOUNT_TYPE.valueOf(number);
                        }
                    };

            public final com.google.protobuf.Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }
            public final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptor() {
                // Index 1 in the schema's enum order; see ACCOUNT_TYPE.getDescriptor().
                return AccountData.getDescriptor().getEnumTypes().get(1);
            }

            private static final UPI_ACCOUNT_TYPE[] VALUES = values();

            public static UPI_ACCOUNT_TYPE valueOf(
                    com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            private UPI_ACCOUNT_TYPE(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        public enum ACCOUNT_TYPE
                implements com.google.protobuf.ProtocolMessageEnum {
            /**
             * <code>CREDIT = 1;</code>
             */
            CREDIT(0, 1),
            /**
             * <code>WALLET = 2;</code>
             */
            WALLET(1, 2),
            /**
             * <code>CARD = 3;</code>
             */
            CARD(2, 3),
            /**
             * <code>ACCOUNT = 4;</code>
             */
            ACCOUNT(3, 4),
            /**
             * <code>UPI = 5;</code>
             */
            UPI(4, 5),
            ;

            /**
             * <code>CREDIT = 1;</code>
             */
            public static final int CREDIT_VALUE = 1;
            /**
             * <code>WALLET = 2;</code>
             */
            public static final int WALLET_VALUE = 2;
            /**
             * <code>CARD = 3;</code>
             */
            public static final int CARD_VALUE = 3;
            /**
             * <code>ACCOUNT = 4;</code>
             */
            public static final int ACCOUNT_VALUE = 4;
            /**
             * <code>UPI = 5;</code>
             */
            public static final int UPI_VALUE = 5;


            public final int getNumber() { return value; }

            /**
             * Returns null for any number outside 1..5.
             */
            public static ACCOUNT_TYPE valueOf(int value) {
                switch (value) {
                    case 1: return CREDIT;
                    case 2: return WALLET;
                    case 3: return CARD;
                    case 4: return ACCOUNT;
                    case 5: return UPI;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<ACCOUNT_TYPE>
            internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<ACCOUNT_TYPE>
                    internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<ACCOUNT_TYPE>() {
                        public ACCOUNT_TYPE findValueByNumber(int number) {
                            return ACCOUNT_TYPE.valueOf(number);
                        }
                    };

            public final com.google.protobuf.Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }
            public final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final com.google.protobuf.Descriptors.EnumDescriptor
            getDescriptor() {
                // Descriptor enum indices follow the order the enums are declared in the schema,
                // not the order of the nested classes here: ACCOUNT_TYPE is 0, UPI_ACCOUNT_TYPE 1,
                // ACCOUNT_STATUS 2, PIN_TYPE 3. Reordering the schema enums means updating each of
                // these indices.
                return AccountData.getDescriptor().getEnumTypes().get(0);
            }

            private static final ACCOUNT_TYPE[] VALUES = values();

            public static ACCOUNT_TYPE valueOf(
                    com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            private ACCOUNT_TYPE(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * One presence bit per optional field, in the same layout as the builder's bitField0_;
         * buildPartial() fills it from the builder.
         */
        private int bitField0_;
        private long accountId_;
        /**
         * String-valued fields are held as Object: either a String or a ByteString, depending on
         * which setter or parse stored the value.
         */
        private Object maskedAccountNumber_;
        private UPI_ACCOUNT_TYPE upiAccountType_;
        private Object ifsc_;
        private ACCOUNT_STATUS accountStatus_;
        private Object payerVpa_;
        private int bankId_;
        private Object bankName_;
        private boolean isMpinSet_;
        private Object accountHolderName_;
        private PIN_TYPE pinType_;
        private int pinLength_;
        private boolean isAadhaarPaymentEnabled_;
        private ACCOUNT_TYPE accountType_;
        private Object accountRefNumber_;
        private Object otpLength_;

        /**
         * Mutable builder for AccountData. Setters record presence in bitField0_ and call
         * onChanged() so a parent builder, if any, sees the change.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessage.Builder<Builder>
                implements AccountDataOrBuilder {

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Used when this builder is nested inside a parent builder, which is notified through
             * onChanged().
             */
            private Builder(
                    com.google.protobuf.GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public AccountData.Builder setOtpLengthBytes(
                    ByteString value) {
                // Null is rejected before any state changes, so the presence bit is never set over
                // a null value.
                if (value == null) {
                    throw new NullPointerException();
                }
                // 0x8000 is the otpLength presence bit.
                bitField0_ |= 0x00008000;
                otpLength_ = value;
                onChanged();
                return this;
            }

            public AccountData.Builder setPayerVpa(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // 0x0020 is the payerVpa presence bit; the String and ByteString setters share it
                // and the same field slot.
                bitField0_ |= 0x00000020;
                payerVpa_ = value;
                onChanged();
                return this;
            }

            public AccountData.Builder setPayerVpaBytes(
                    com.google.protobuf.ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                payerVpa_ = value;
                onChanged();
                return this;
            }

            /**
             * Any int is accepted, including zero and negatives; no range is enforced here.
             */
            public AccountData.Builder setPinLength(int value) {
                // 0x0800 is the pinLength presence bit.
                bitField0_ |= 0x00000800;
                pinLength_ = value;
                onChanged();
                return this;
            }

            public AccountData.Builder setPinType(PIN_TYPE value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // 0x0400 is the pinType presence bit.
                bitField0_ |= 0x00000400;
                pinType_ = value;
                onChanged();
                return this;
            }

            public AccountData.Builder setUpiAccountType(UPI_ACCOUNT_TYPE value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // 0x0004 is the upiAccountType presence bit.
                bitField0_ |= 0x00000004;
                upiAccountType_ = value;
                onChanged();
                return this;
            }


            /**
             * Throws only if the built message reports itself uninitialized; buildPartial() skips
             * that check.
             */
            public AccountData build() {
                AccountData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Every field value is copied whether or not it was set, but only the presence bits
             * that are set carry over. An unset field therefore keeps its default in the result
             * and reports has...() as false. The bit layout matches the message: 0x0001 accountId,
             * 0x0002 maskedAccountNumber, doubling per field in declaration order up to 0x8000 for
             * otpLength.
             */
            public AccountData buildPartial() {
                AccountData result = new AccountData(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.accountId_ = accountId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.maskedAccountNumber_ = maskedAccountNumber_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.upiAccountType_ = upiAccountType_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.ifsc_ = ifsc_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.accountStatus_ = accountStatus_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.payerVpa_ = payerVpa_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.bankId_ = bankId_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.bankName_ = bankName_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.isMpinSet_ = isMpinSet_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.accountHolderName_ = accountHolderName_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.pinType_ = pinType_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.pinLength_ = pinLength_;
                if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
                    to_bitField0_ |= 0x00001000;
                }
                result.isAadhaarPaymentEnabled_ = isAadhaarPaymentEnabled_;
                if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
                    to_bitField0_ |= 0x00002000;
                }
                result.accountType_ = accountType_;
                if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
                    to_bitField0_ |= 0x00004000;
                }
                result.accountRefNumber_ = accountRefNumber_;
                if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
                    to_bitField0_ |= 0x00008000;
                }
                result.otpLength_ = otpLength_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public AccountData getDefaultInstanceForType() {
                return AccountData.getDefaultInstance();
            }

            /**
             * Resets every field to its schema default and clears its presence bit, leaving the
             * same state as a new builder. Enum defaults are the first declared constant: SAVINGS,
             * ONUS, N and CREDIT.
             */
            public AccountData.Builder clear() {
                super.clear();
                accountId_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000001);
                maskedAccountNumber_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                upiAccountType_ = UPI_ACCOUNT_TYPE.SAVINGS;
                bitField0_ = (bitField0_ & ~0x00000004);
                ifsc_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                accountStatus_ = ACCOUNT_STATUS.ONUS;
                bitField0_ = (bitField0_ & ~0x00000010);
                payerVpa_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                bankId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                bankName_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                isMpinSet_ = false;
                bitField0_ = (bitField0_ & ~0x00000100);
                accountHolderName_ = "";
                bitField0_ = (bitField0_ & ~0x00000200);
                pinType_ = PIN_TYPE.N;
                bitField0_ = (bitField0_ & ~0x00000400);
                pinLength_ = 0;
                bitField0_ = (bitField0_ & ~0x00000800);
                isAadhaarPaymentEnabled_ = false;
                bitField0_ = (bitField0_ & ~0x00001000);
                accountType_ = ACCOUNT_TYPE.CREDIT;
                bitField0_ = (bitField0_ & ~0x00002000);
                accountRefNumber_ = "";
                bitField0_ = (bitField0_ & ~0x00004000);
                otpLength_ = "";
                bitField0_ = (bitField0_ & ~0x00008000);
                return this;
            }

            /**
             * Snapshots through buildPartial() and merges the snapshot into a new builder. Because
             * mergeFrom copies only fields whose presence bit is set, the clone keeps the same
             * presence state.
             */
            public AccountData.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * Routes an AccountData to the typed merge; any other message type goes to the
             * generic, descriptor-based merge in the superclass.
             */
            public AccountData.Builder mergeFrom(com.google.protobuf.Message other) {
                if (other instanceof AccountData) {
                    return mergeFrom((AccountData)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Fields present in other overwrite this builder's values; absent ones leave them
             * untouched. The identity check against the default instance skips the work because
             * that instance has no fields set.
             */
            public AccountData.Builder mergeFrom(AccountData other) {
                if (other == AccountData.getDefaultInstance()) return this;
                if (other.hasAccountId()) {
                    setAccountId(other.getAccountId());
                }
                if (other.hasMaskedAccountNumber()) {
                    bitField0_ |= 0x00000002;
                    // Copies the stored object as is, which may be a String or a ByteString, so no
                    // UTF-8 conversion happens during a merge.
                    maskedAccountNumber_ = other.maskedAccountNumber_;
                    onChanged();
                }
                if (other.hasUpiAccountType()) {
                    setUpiAccountType(other.getUpiAccountType());
                }
                if (other.hasIfsc()) {
                    bitField0_ |= 0x00000008;
                    ifsc_ = other.ifsc_;
                    onChanged();
                }
                if (other.hasAccountStatus()) {
                    setAccountStatus(other.getAccountStatus());
                }
                if (other.hasPayerVpa()) {
                    bitField0_ |= 0x00000020;
                    payerVpa_ = other.payerVpa_;
                    onChanged();
                }
                if (other.hasBankId()) {
                    setBankId(other.getBankId());
                }
                if (other.hasBankName()) {
                    bitField0_ |= 0x00000080;
                    bankName_ = other.bankName_;
                    onChanged();
                }
                if (other.hasIsMpinSet()) {
                    setIsMpinSet(other.getIsMpinSet());
                }
                if (other.hasAccountHolderName()) {
                    bitField0_ |= 0x00000200;
                    accountHolderName_ = other.accountHolderName_;
                    onChanged();
                }
                if (other.hasPinType()) {
                    setPinType(other.getPinType());
                }
                if (other.hasPinLength()) {
                    setPinLength(other.getPinLength());
                }
                if (other.hasIsAadhaarPaymentEnabled()) {
                    setIsAadhaarPaymentEnabled(other.getIsAadhaarPaymentEnabled());
                }
                if (other.hasAccountType()) {
                    setAccountType(other.getAccountType());
                }
                if (other.hasAccountRefNumber()) {
                    bitField0_ |= 0x00004000;
                    accountRefNumber_ = other.accountRefNumber_;
                    onChanged();
                }
                if (other.hasOtpLength()) {
                    bitField0_ |= 0x00008000;
                    otpLength_ = other.otpLength_;
                    onChanged();
                }
                // Unknown fields from other are merged too, so data carried under field numbers
                // this class does not declare survives the merge.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * No field is required, so a builder always counts as complete whatever has been set.
             */
            public final boolean isInitialized() {
                return true;
            }

            /**
             * Parses from the stream and merges the result into this builder. If parsing fails
             * partway, the fields read before the failure are still merged in the finally block
             * and the exception then propagates. On error the builder holds that partial merge,
             * not its earlier state.
             */
            public AccountData.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                AccountData parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                    // Recovers the partly parsed message so the finally block can merge it before
                    // the exception leaves this method.
                    parsedMessage = (AccountData) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            // Throws the given throwable without declaring its checked type.
            private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                // The cast is erased at run time, so it never fails and the throwable is thrown
                // unchanged; T is whatever the call site infers.
                throw (T) thrown;
            }

            /**
             * These initial values must agree with clear() so a new builder and a cleared one
             * behave the same.
             */
            private int bitField0_;
            private long accountId_ ;
            private Object maskedAccountNumber_ = "";
            private UPI_ACCOUNT_TYPE upiAccountType_ = UPI_ACCOUNT_TYPE.SAVINGS;
            private Object ifsc_ = "";
            private ACCOUNT_STATUS accountStatus_ = ACCOUNT_STATUS.ONUS;
            private Object payerVpa_ = "";
            private int bankId_ ;
            private Object bankName_ = "";
            private boolean isMpinSet_ ;
            private Object accountHolderName_ = "";
            private PIN_TYPE pinType_ = PIN_TYPE.N;
            private int pinLength_ ;
            private boolean isAadhaarPaymentEnabled_ ;
            private ACCOUNT_TYPE accountType_ = ACCOUNT_TYPE.CREDIT;
            private Object accountRefNumber_ = "";
            private Object otpLength_ = "";
        }
    }
}
