package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class ProtoUPIAccount {
    private static Descriptors.Descriptor internal_static_upay_AccountData_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_AccountData_fieldAccessorTable;

    /**
     * Immutable parsed message with sixteen optional fields. bitField0_ records which fields were
     * present on the wire, so has-methods can tell an absent field from one that was sent with its
     * default value.
     */
    public static final class AccountData extends GeneratedMessage implements AccountDataOrBuilder {
        /**
         * Shared parser used by every parseFrom overload.
         */
        public static Parser<AccountData> PARSER = new AbstractParser<AccountData>() {
            @Override
            public AccountData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // parsePartialFrom builds the message without an initialization check. The
                // library's parseFrom performs that check after this returns.
                return new AccountData(input, extensionRegistry);
            }
        };
        /**
         * One has-bit per field, assigned in field-number order: field n uses 1 << (n - 1). Field
         * 1 is 1, field 9 is 256, and field 16 is 32768.
         */
        private int bitField0_;
        private Object otpLength_;
        private Object accountRefNumber_;
        private ACCOUNT_TYPE accountType_;
        private boolean isAadhaarPaymentEnabled_;
        private int pinLength_;
        private PIN_TYPE pinType_;
        private Object accountHolderName_;
        private boolean isMpinSet_;
        private Object bankName_;
        private int bankId_;
        private Object payerVpa_;
        private ACCOUNT_STATUS accountStatus_;
        private Object ifsc_;
        private UPI_ACCOUNT_TYPE upiAccountType_;
        private Object maskedAccountNumber_;
        private long accountId_;
        private final UnknownFieldSet unknownFields;

        /**
         * Streaming parse constructor. Fields arrive in any order. A field that repeats is
         * overwritten, so for these scalar fields the last occurrence wins.
         */
        private AccountData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Runs before the read loop, so only fields present in the stream overwrite whatever
            // it assigns.
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    // A protobuf tag is (field number << 3) | wire type. Wire type 0 is varint and
                    // 2 is length-delimited. For example, 8 is field 1 varint, 18 is field 2
                    // length-delimited, and 130 is field 16 length-delimited.
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input is exhausted, so a clean end of stream stops the
                        // loop here.
                        case 0:
                            done = true;
                            break;
                        default:
                            // Fields this schema does not know are kept in unknownFields rather
                            // than dropped. A false result, such as an end-group tag, ends the
                            // loop.
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        case 8:
                            bitField0_ |= 1;
                            accountId_ = input.readInt64();
                            break;
                        case 18:
                            bitField0_ |= 2;
                            // String fields keep the raw bytes here. Accessors convert them to
                            // UTF-8 text only when it is first asked for.
                            maskedAccountNumber_ = input.readBytes();
                            break;
                        case 24:
                            // An enum number with no constant in UPI_ACCOUNT_TYPE is stored as an
                            // unknown varint under field 3. The has-bit stays clear and the
                            // default enum value stays in place.
                            int rawValue2 = input.readEnum();
                            UPI_ACCOUNT_TYPE value2 = UPI_ACCOUNT_TYPE.valueOf(rawValue2);
                            if (value2 == null) {
                                unknownFields.mergeVarintField(3, rawValue2);
                                break;
                            } else {
                                bitField0_ |= 4;
                                upiAccountType_ = value2;
                                break;
                            }
                        case 34:
                            bitField0_ |= 8;
                            ifsc_ = input.readBytes();
                            break;
                        case 40:
                            int rawValue3 = input.readEnum();
                            ACCOUNT_STATUS value3 = ACCOUNT_STATUS.valueOf(rawValue3);
                            if (value3 == null) {
                                unknownFields.mergeVarintField(5, rawValue3);
                                break;
                            } else {
                                bitField0_ |= 16;
                                accountStatus_ = value3;
                                break;
                            }
                        case 50:
                            bitField0_ |= 32;
                            payerVpa_ = input.readBytes();
                            break;
                        case 56:
                            bitField0_ |= 64;
                            bankId_ = input.readInt32();
                            break;
                        case 66:
                            bitField0_ |= 128;
                            bankName_ = input.readBytes();
                            break;
                        case 72:
                            bitField0_ |= 256;
                            isMpinSet_ = input.readBool();
                            break;
                        case 82:
                            bitField0_ |= 512;
                            accountHolderName_ = input.readBytes();
                            break;
                        case 88:
                            int rawValue11 = input.readEnum();
                            PIN_TYPE value11 = PIN_TYPE.valueOf(rawValue11);
                            if (value11 == null) {
                                unknownFields.mergeVarintField(11, rawValue11);
                                break;
                            } else {
                                bitField0_ |= 1024;
                                pinType_ = value11;
                                break;
                            }
                        case 96:
                            bitField0_ |= 2048;
                            pinLength_ = input.readInt32();
                            break;
                        case 104:
                            bitField0_ |= 4096;
                            isAadhaarPaymentEnabled_ = input.readBool();
                            break;
                        case 112:
                            int rawValue13 = input.readEnum();
                            ACCOUNT_TYPE value13 = ACCOUNT_TYPE.valueOf(rawValue13);
                            if (value13 == null) {
                                // Tag 112 is field 14 (14 << 3 | 0), so an unrecognised
                                // ACCOUNT_TYPE number is kept under field number 14.
                                unknownFields.mergeVarintField(14, rawValue13);
                                break;
                            } else {
                                bitField0_ |= 8192;
                                accountType_ = value13;
                                break;
                            }
                        case 122:
                            bitField0_ |= 16384;
                            accountRefNumber_ = input.readBytes();
                            break;
                        // Field 16 is length-delimited, so otpLength is carried as a string, not
                        // an integer.
                        case 130:
                            bitField0_ |= 32768;
                            otpLength_ = input.readBytes();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partially filled message so callers can inspect what was read
                // before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure is rethrown as InvalidProtocolBufferException, so the
                // parse methods declare only that one exception type.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs even when parsing throws, so the unfinished message attached to the
                // exception still has a built unknown-field set and immutable extensions.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        /**
         * Delegates to PARSER with no extension registry.
         */
        public static AccountData parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        /**
         * Same as the overload above, but extensions recognised by the registry are parsed rather
         * than kept as unknown fields.
         */
        public static AccountData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Mutable builder for AccountData. Its initial field values equal the values its clear
         * methods restore, so a fresh builder and a fully cleared one hold the same data.
         */
        public static final class Builder extends GeneratedMessage.Builder<AccountData.Builder> implements AccountDataOrBuilder {
            private int bitField0_;
            /**
             * String fields hold either a String or a ByteString. Whichever form an accessor
             * returns is cached back into the field.
             */
            private Object otpLength_ = "";
            private Object accountRefNumber_ = "";
            private ACCOUNT_TYPE accountType_ = ACCOUNT_TYPE.CREDIT;
            private boolean isAadhaarPaymentEnabled_;
            private int pinLength_;
            private PIN_TYPE pinType_ = PIN_TYPE.N;
            private Object accountHolderName_ = "";
            private boolean isMpinSet_;
            private Object bankName_ = "";
            private int bankId_;
            private Object payerVpa_ = "";
            private ACCOUNT_STATUS accountStatus_ = ACCOUNT_STATUS.ONUS;
            private Object ifsc_ = "";
            private UPI_ACCOUNT_TYPE upiAccountType_ = UPI_ACCOUNT_TYPE.SAVINGS;
            private Object maskedAccountNumber_ = "";
            private long accountId_;

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_upay_AccountData_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                // Only reads the field-builder flag; this message has no nested message fields to pre-build.
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                // Reflection accessors are bound lazily on first use, against both the message and
                // builder classes.
                return internal_static_upay_AccountData_fieldAccessorTable.ensureFieldAccessorsInitialized(AccountData.class, Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_upay_AccountData_descriptor;
            }

            /**
             * Reports whether the field was set, not whether its value differs from the default.
             */
            @Override
            public boolean hasAccountId() {
                return (bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasMaskedAccountNumber() {
                return (bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasUpiAccountType() {
                return (bitField0_ & 4) == 4;
            }

            @Override
            public boolean hasIfsc() {
                return (bitField0_ & 8) == 8;
            }

            @Override
            public boolean hasAccountStatus() {
                return (bitField0_ & 16) == 16;
            }

            @Override
            public boolean hasPayerVpa() {
                return (bitField0_ & 32) == 32;
            }

            @Override
            public boolean hasBankId() {
                return (bitField0_ & 64) == 64;
            }

            @Override
            public boolean hasBankName() {
                return (bitField0_ & 128) == 128;
            }

            @Override
            public boolean hasIsMpinSet() {
                return (bitField0_ & 256) == 256;
            }

            @Override
            public boolean hasAccountHolderName() {
                return (bitField0_ & 512) == 512;
            }

            @Override
            public boolean hasPinType() {
                return (bitField0_ & 1024) == 1024;
            }

            @Override
            public boolean hasPinLength() {
                return (bitField0_ & 2048) == 2048;
            }

            @Override
            public boolean hasIsAadhaarPaymentEnabled() {
                return (bitField0_ & 4096) == 4096;
            }

            @Override
            public boolean hasAccountType() {
                return (bitField0_ & 8192) == 8192;
            }

            @Override
            public boolean hasAccountRefNumber() {
                return (bitField0_ & 16384) == 16384;
            }

            @Override
            public boolean hasOtpLength() {
                return (bitField0_ & 32768) == 32768;
            }

            @Override
            public long getAccountId() {
                return accountId_;
            }

            /**
             * Every setter also sets the field's has-bit, so setting a field to its default value
             * still counts as present.
             */
            public Builder setAccountId(long value) {
                bitField0_ |= 1;
                accountId_ = value;
                // Notifies the builder framework of the change, for example so a parent builder
                // learns that it is dirty.
                this.onChanged();
                return this;
            }

            public Builder clearAccountId() {
                // -2 is ~1 in two's complement, so this clears bit 0 and leaves every other
                // has-bit intact. The other clear methods use ~mask the same way: -3 is ~2, and
                // -32769 is ~32768.
                bitField0_ &= -2;
                accountId_ = 0L;
                this.onChanged();
                return this;
            }

            @Override
            public String getMaskedAccountNumber() {
                // After the first call, a ByteString value is replaced by its decoded String.
                // Later calls then skip the conversion until the bytes form is requested again.
                Object ref = maskedAccountNumber_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    maskedAccountNumber_ = s;
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getMaskedAccountNumberBytes() {
                // The reverse of getMaskedAccountNumber: a String is encoded to UTF-8 once and
                // cached as a ByteString.
                Object ref = maskedAccountNumber_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    maskedAccountNumber_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setMaskedAccountNumber(String value) {
                // Null is rejected here, so the field always holds a non-null String or
                // ByteString.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2;
                maskedAccountNumber_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Stores the bytes without decoding. The conversion to text happens when
             * getMaskedAccountNumber is next called.
             */
            public Builder setMaskedAccountNumberBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2;
                maskedAccountNumber_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearMaskedAccountNumber() {
                bitField0_ &= -3;
                // The default comes from the default instance rather than a literal, so clearing
                // yields exactly what an unset message reports.
                maskedAccountNumber_ = ProtoUPIAccount.AccountData.getDefaultInstance().getMaskedAccountNumber();
                this.onChanged();
                return this;
            }

            @Override
            public UPI_ACCOUNT_TYPE getUpiAccountType() {
                return upiAccountType_;
            }

            public Builder clearUpiAccountType() {
                bitField0_ &= -5;
                // Must stay equal to the builder's initial value, SAVINGS, or a cleared builder
                // would differ from a new one.
                upiAccountType_ = UPI_ACCOUNT_TYPE.SAVINGS;
                this.onChanged();
                return this;
            }

            @Override
            public String getIfsc() {
                Object ref = ifsc_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    ifsc_ = s;
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getIfscBytes() {
                Object ref = ifsc_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    ifsc_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setIfsc(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 8;
                ifsc_ = value;
                this.onChanged();
                return this;
            }

            public Builder setIfscBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 8;
                ifsc_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIfsc() {
                bitField0_ &= -9;
                ifsc_ = ProtoUPIAccount.AccountData.getDefaultInstance().getIfsc();
                this.onChanged();
                return this;
            }

            @Override
            public ACCOUNT_STATUS getAccountStatus() {
                return accountStatus_;
            }

            /**
             * Enum setters reject null, so the enum accessors never return null.
             */
            public Builder setAccountStatus(ACCOUNT_STATUS value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 16;
                accountStatus_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearAccountStatus() {
                bitField0_ &= -17;
                // Restores ONUS, matching the builder's initial value for this field.
                accountStatus_ = ACCOUNT_STATUS.ONUS;
                this.onChanged();
                return this;
            }

            @Override
            public String getPayerVpa() {
                Object ref = payerVpa_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    payerVpa_ = s;
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getPayerVpaBytes() {
                Object ref = payerVpa_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    payerVpa_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder clearPayerVpa() {
                bitField0_ &= -33;
                payerVpa_ = ProtoUPIAccount.AccountData.getDefaultInstance().getPayerVpa();
                this.onChanged();
                return this;
            }

            @Override
            public int getBankId() {
                return bankId_;
            }

            public Builder setBankId(int value) {
                bitField0_ |= 64;
                bankId_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearBankId() {
                bitField0_ &= -65;
                bankId_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public String getBankName() {
                Object ref = bankName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    bankName_ = s;
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getBankNameBytes() {
                Object ref = bankName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    bankName_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setBankName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 128;
                bankName_ = value;
                this.onChanged();
                return this;
            }

            public Builder setBankNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 128;
                bankName_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearBankName() {
                bitField0_ &= -129;
                bankName_ = ProtoUPIAccount.AccountData.getDefaultInstance().getBankName();
                this.onChanged();
                return this;
            }

            @Override
            public boolean getIsMpinSet() {
                return isMpinSet_;
            }

            public Builder setIsMpinSet(boolean value) {
                bitField0_ |= 256;
                isMpinSet_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsMpinSet() {
                bitField0_ &= -257;
                isMpinSet_ = false;
                this.onChanged();
                return this;
            }

            @Override
            public String getAccountHolderName() {
                Object ref = accountHolderName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    accountHolderName_ = s;
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getAccountHolderNameBytes() {
                Object ref = accountHolderName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    accountHolderName_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setAccountHolderName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 512;
                accountHolderName_ = value;
                this.onChanged();
                return this;
            }

            public Builder setAccountHolderNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 512;
                accountHolderName_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearAccountHolderName() {
                bitField0_ &= -513;
                accountHolderName_ = ProtoUPIAccount.AccountData.getDefaultInstance().getAccountHolderName();
                this.onChanged();
                return this;
            }

            @Override
            public PIN_TYPE getPinType() {
                return pinType_;
            }

            public Builder clearPinType() {
                bitField0_ &= -1025;
                // Restores PIN_TYPE.N, matching the builder's initial value.
                pinType_ = PIN_TYPE.N;
                this.onChanged();
                return this;
            }

            @Override
            public int getPinLength() {
                return pinLength_;
            }

            public Builder clearPinLength() {
                bitField0_ &= -2049;
                pinLength_ = 0;
                this.onChanged();
                return this;
            }

            @Override
            public boolean getIsAadhaarPaymentEnabled() {
                return isAadhaarPaymentEnabled_;
            }

            public Builder setIsAadhaarPaymentEnabled(boolean value) {
                bitField0_ |= 4096;
                isAadhaarPaymentEnabled_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearIsAadhaarPaymentEnabled() {
                bitField0_ &= -4097;
                isAadhaarPaymentEnabled_ = false;
                this.onChanged();
                return this;
            }

            @Override
            public ACCOUNT_TYPE getAccountType() {
                return accountType_;
            }

            public Builder setAccountType(ACCOUNT_TYPE value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 8192;
                accountType_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearAccountType() {
                bitField0_ &= -8193;
                // Restores CREDIT, matching the builder's initial value for accountType.
                accountType_ = ACCOUNT_TYPE.CREDIT;
                this.onChanged();
                return this;
            }

            @Override
            public String getAccountRefNumber() {
                Object ref = accountRefNumber_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    accountRefNumber_ = s;
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getAccountRefNumberBytes() {
                Object ref = accountRefNumber_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    accountRefNumber_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            public Builder setAccountRefNumber(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 16384;
                accountRefNumber_ = value;
                this.onChanged();
                return this;
            }

            public Builder setAccountRefNumberBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 16384;
                accountRefNumber_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearAccountRefNumber() {
                bitField0_ &= -16385;
                accountRefNumber_ = ProtoUPIAccount.AccountData.getDefaultInstance().getAccountRefNumber();
                this.onChanged();
                return this;
            }

            @Override
            public String getOtpLength() {
                Object ref = otpLength_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    otpLength_ = s;
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getOtpLengthBytes() {
                Object ref = otpLength_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    otpLength_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            /**
             * Takes the text form of otpLength. Any string is accepted, because the field is not
             * checked as a number.
             */
            public Builder setOtpLength(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 32768;
                otpLength_ = value;
                this.onChanged();
                return this;
            }

            public Builder clearOtpLength() {
                bitField0_ &= -32769;
                // Resets to the default instance's otpLength and clears bit 32768, so hasOtpLength
                // becomes false.
                otpLength_ = ProtoUPIAccount.AccountData.getDefaultInstance().getOtpLength();
                this.onChanged();
                return this;
            }
        }
    }
}
