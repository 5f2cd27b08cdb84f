package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

/**
 * Outer holder for the upay message types. The static descriptor and accessor-table fields are
 * shared by the nested classes and the builders below.
 */
public final class ProtoWalletTopup {
    private static Descriptors.Descriptor internal_static_upay_ResponseData_descriptor;
    private static Descriptors.Descriptor internal_static_upay_YesBankWallet_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_YesBankWallet_fieldAccessorTable;

    /**
     * Protobuf type {@code upay.YesBankWallet}
     */
    public static final class YesBankWallet extends
            GeneratedMessage implements YesBankWalletOrBuilder {
        /**
         * Parsing goes through the private stream constructor. Every parseFrom overload delegates
         * here, so all of them decode the same way.
         */
        public static Parser<YesBankWallet> PARSER
                = new AbstractParser<YesBankWallet>() {
            // Partial parse: the result is not checked for initialization. That check is left to
            // the parseFrom paths of AbstractParser.
            @Override
            public YesBankWallet parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return new YesBankWallet(input, extensionRegistry);
            }
        };
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private int walletId_;
        private int amountRemaining_;
        private boolean enabled_;
        private boolean kycDone_;
        private long createdAt_;
        private long modifiedAt_;
        private int monthlyRechargedAmount_;
        private int monthlyRechargedCount_;
        private long lastRechargeDate_;
        private int monthlyRechargeRemaining_;
        private int lastRechargeAmount_;

        /**
         * Used only for building the default instance. No fields are read, and unknownFields is
         * the shared empty set.
         */
        private YesBankWallet(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            throw (T) t;
        }

        private YesBankWallet(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            // The outer try exists only to rethrow through sneakyThrow. This lets the constructor
            // surface InvalidProtocolBufferException without a throws clause.
            try {
                initFields();
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        // Each tag is (field number << 3) | wire type. Every field here is a
                        // varint (wire type 0), so field 1 gives 8 and field 11 gives 88.
                        int tag = input.readTag();
                        switch (tag) {
                            // Tag 0 is returned at end of input and ends the loop normally.
                            case 0:
                                done = true;
                                break;
                            // Java matches switch cases by value, so the default case being placed
                            // first does not shadow the numbered cases. Unknown tags are kept in
                            // unknownFields. A false return from parseUnknownField, which happens
                            // on an end-group tag, stops parsing.
                            default: {
                                if (!parseUnknownField(input, unknownFields,
                                        extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // If a field appears more than once, the later value overwrites the
                            // earlier one. Its presence bit is just set again.
                            case 8: {
                                // Presence bits follow field order: field n uses bit n-1, from
                                // 0x001 for walletId up to 0x400 for lastRechargeAmount. has*,
                                // buildPartial and clear all rely on this mapping.
                                bitField0_ |= 0x00000001;
                                // readInt32 keeps only the low 32 bits of the varint. A negative
                                // value therefore round-trips as a 10-byte varint.
                                walletId_ = input.readInt32();
                                break;
                            }
                            case 16: {
                                bitField0_ |= 0x00000002;
                                amountRemaining_ = input.readInt32();
                                break;
                            }
                            case 24: {
                                bitField0_ |= 0x00000004;
                                enabled_ = input.readBool();
                                break;
                            }
                            case 32: {
                                bitField0_ |= 0x00000008;
                                kycDone_ = input.readBool();
                                break;
                            }
                            case 40: {
                                bitField0_ |= 0x00000010;
                                createdAt_ = input.readInt64();
                                break;
                            }
                            case 48: {
                                bitField0_ |= 0x00000020;
                                modifiedAt_ = input.readInt64();
                                break;
                            }
                            case 56: {
                                bitField0_ |= 0x00000040;
                                monthlyRechargedAmount_ = input.readInt32();
                                break;
                            }
                            case 64: {
                                bitField0_ |= 0x00000080;
                                monthlyRechargedCount_ = input.readInt32();
                                break;
                            }
                            case 72: {
                                bitField0_ |= 0x00000100;
                                lastRechargeDate_ = input.readInt64();
                                break;
                            }
                            case 80: {
                                bitField0_ |= 0x00000200;
                                monthlyRechargeRemaining_ = input.readInt32();
                                break;
                            }
                            case 88: {
                                bitField0_ |= 0x00000400;
                                lastRechargeAmount_ = input.readInt32();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaching this partly filled object lets callers recover the fields read
                    // before the error. Builder.mergeFrom does this.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Plain I/O failures are rewrapped so callers only ever see
                    // InvalidProtocolBufferException, with the partial message attached.
                    throw new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    // Runs on success and on failure alike. This means an unfinished message still
                    // carries the unknown fields collected so far.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public static YesBankWallet parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static YesBankWallet parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static YesBankWallet parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static YesBankWallet parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static YesBankWallet parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart of YesBankWallet. It keeps the same fields and the same presence-bit
         * layout as the message.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements YesBankWalletOrBuilder {
            private int bitField0_;
            private int walletId_;
            private int amountRemaining_;
            private boolean enabled_;
            private boolean kycDone_;
            private long createdAt_;
            private long modifiedAt_;
            private int monthlyRechargedAmount_;
            private int monthlyRechargedCount_;
            private long lastRechargeDate_;
            private int monthlyRechargeRemaining_;
            private int lastRechargeAmount_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_upay_YesBankWallet_descriptor;
            }

            protected
            FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Binds the reflection accessors to these two classes on first use. Later calls
                // return the already-initialized table.
                return internal_static_upay_YesBankWallet_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                YesBankWallet.class, Builder.class);
            }

            // Construct using ProtoWalletTopup.YesBankWallet.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every value to its protobuf default and drops its presence bit. Afterwards
             * has* returns false for all eleven fields.
             */
            @Override
            public Builder clear() {
                super.clear();
                walletId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                amountRemaining_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                enabled_ = false;
                bitField0_ = (bitField0_ & ~0x00000004);
                kycDone_ = false;
                bitField0_ = (bitField0_ & ~0x00000008);
                createdAt_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000010);
                modifiedAt_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000020);
                monthlyRechargedAmount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                monthlyRechargedCount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000080);
                lastRechargeDate_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000100);
                monthlyRechargeRemaining_ = 0;
                bitField0_ = (bitField0_ & ~0x00000200);
                lastRechargeAmount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000400);
                return this;
            }

            @Override
            public Builder clone() {
                // Round-trips through buildPartial and mergeFrom. Only fields whose presence bits
                // are set are copied back, so unset fields stay unset in the clone.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_upay_YesBankWallet_descriptor;
            }

            @Override
            public YesBankWallet getDefaultInstanceForType() {
                return YesBankWallet.getDefaultInstance();
            }

            @Override
            public YesBankWallet build() {
                // Unlike buildPartial, this rejects a result that reports itself uninitialized.
                YesBankWallet result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public YesBankWallet buildPartial() {
                YesBankWallet result = new YesBankWallet(this);
                // Values are always copied, but a presence bit is carried over only when it was
                // set. A cleared field therefore reaches the message as 0 or false with has*
                // returning false.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.walletId_ = walletId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.amountRemaining_ = amountRemaining_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.enabled_ = enabled_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.kycDone_ = kycDone_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.createdAt_ = createdAt_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.modifiedAt_ = modifiedAt_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.monthlyRechargedAmount_ = monthlyRechargedAmount_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.monthlyRechargedCount_ = monthlyRechargedCount_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.lastRechargeDate_ = lastRechargeDate_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.monthlyRechargeRemaining_ = monthlyRechargeRemaining_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.lastRechargeAmount_ = lastRechargeAmount_;
                // Assigned after all values are copied, so the message's has* answers match the
                // builder exactly at this moment.
                result.bitField0_ = to_bitField0_;
                // Lets the base builder know a message was produced from the current state.
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Same-type messages take the typed field-by-field merge. Any other Message goes
                // through the base class's reflective merge.
                if (other instanceof YesBankWallet) {
                    return mergeFrom((YesBankWallet) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(YesBankWallet other) {
                // Identity shortcut for the shared default instance. An equal but distinct empty
                // message still passes through every check below, changing nothing.
                if (other == YesBankWallet.getDefaultInstance()) return this;
                // Only fields present in other overwrite this builder. Absent fields leave the
                // current values and bits untouched, even when other holds 0 or false there.
                if (other.hasWalletId()) {
                    setWalletId(other.getWalletId());
                }
                if (other.hasAmountRemaining()) {
                    setAmountRemaining(other.getAmountRemaining());
                }
                if (other.hasEnabled()) {
                    setEnabled(other.getEnabled());
                }
                if (other.hasKycDone()) {
                    setKycDone(other.getKycDone());
                }
                if (other.hasCreatedAt()) {
                    setCreatedAt(other.getCreatedAt());
                }
                if (other.hasModifiedAt()) {
                    setModifiedAt(other.getModifiedAt());
                }
                if (other.hasMonthlyRechargedAmount()) {
                    setMonthlyRechargedAmount(other.getMonthlyRechargedAmount());
                }
                if (other.hasMonthlyRechargedCount()) {
                    setMonthlyRechargedCount(other.getMonthlyRechargedCount());
                }
                if (other.hasLastRechargeDate()) {
                    setLastRechargeDate(other.getLastRechargeDate());
                }
                if (other.hasMonthlyRechargeRemaining()) {
                    setMonthlyRechargeRemaining(other.getMonthlyRechargeRemaining());
                }
                if (other.hasLastRechargeAmount()) {
                    setLastRechargeAmount(other.getLastRechargeAmount());
                }
                // Unknown fields from other are merged too, so fields this class does not know
                // still survive a merge.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public Builder clearAmountRemaining() {
                // Clearing drops the presence bit as well as zeroing the value. Setting the value
                // to 0 instead would keep has* true.
                bitField0_ = (bitField0_ & ~0x00000002);
                amountRemaining_ = 0;
                onChanged();
                return this;
            }

            public Builder clearCreatedAt() {
                bitField0_ = (bitField0_ & ~0x00000010);
                createdAt_ = 0L;
                onChanged();
                return this;
            }

            public Builder clearEnabled() {
                bitField0_ = (bitField0_ & ~0x00000004);
                enabled_ = false;
                onChanged();
                return this;
            }

            public Builder clearKycDone() {
                bitField0_ = (bitField0_ & ~0x00000008);
                kycDone_ = false;
                onChanged();
                return this;
            }

            public Builder clearLastRechargeAmount() {
                bitField0_ = (bitField0_ & ~0x00000400);
                lastRechargeAmount_ = 0;
                onChanged();
                return this;
            }

            public Builder clearLastRechargeDate() {
                bitField0_ = (bitField0_ & ~0x00000100);
                lastRechargeDate_ = 0L;
                onChanged();
                return this;
            }

            public Builder clearModifiedAt() {
                bitField0_ = (bitField0_ & ~0x00000020);
                modifiedAt_ = 0L;
                onChanged();
                return this;
            }

            public Builder clearMonthlyRechargeRemaining() {
                bitField0_ = (bitField0_ & ~0x00000200);
                monthlyRechargeRemaining_ = 0;
                onChanged();
                return this;
            }

            public Builder clearMonthlyRechargedAmount() {
                bitField0_ = (bitField0_ & ~0x00000040);
                monthlyRechargedAmount_ = 0;
                onChanged();
                return this;
            }

            public Builder clearMonthlyRechargedCount() {
                bitField0_ = (bitField0_ & ~0x00000080);
                monthlyRechargedCount_ = 0;
                onChanged();
                return this;
            }

            public Builder clearWalletId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                walletId_ = 0;
                onChanged();
                return this;
            }

            public int getAmountRemaining() {
                return amountRemaining_;
            }

            public Builder setAmountRemaining(int value) {
                // The presence bit is set even for 0, so an explicit zero stays distinguishable
                // from an unset field.
                bitField0_ |= 0x00000002;
                amountRemaining_ = value;
                onChanged();
                return this;
            }

            public long getCreatedAt() {
                return createdAt_;
            }

            public Builder setCreatedAt(long value) {
                bitField0_ |= 0x00000010;
                createdAt_ = value;
                onChanged();
                return this;
            }

            public boolean getEnabled() {
                return enabled_;
            }

            public Builder setEnabled(boolean value) {
                bitField0_ |= 0x00000004;
                enabled_ = value;
                onChanged();
                return this;
            }

            public boolean getKycDone() {
                return kycDone_;
            }

            public Builder setKycDone(boolean value) {
                bitField0_ |= 0x00000008;
                kycDone_ = value;
                onChanged();
                return this;
            }

            public int getLastRechargeAmount() {
                return lastRechargeAmount_;
            }

            public Builder setLastRechargeAmount(int value) {
                bitField0_ |= 0x00000400;
                lastRechargeAmount_ = value;
                onChanged();
                return this;
            }

            public long getLastRechargeDate() {
                return lastRechargeDate_;
            }

            public Builder setLastRechargeDate(long value) {
                bitField0_ |= 0x00000100;
                lastRechargeDate_ = value;
                onChanged();
                return this;
            }

            public long getModifiedAt() {
                return modifiedAt_;
            }

            public Builder setModifiedAt(long value) {
                bitField0_ |= 0x00000020;
                modifiedAt_ = value;
                onChanged();
                return this;
            }

            public int getMonthlyRechargeRemaining() {
                return monthlyRechargeRemaining_;
            }

            public Builder setMonthlyRechargeRemaining(int value) {
                bitField0_ |= 0x00000200;
                monthlyRechargeRemaining_ = value;
                onChanged();
                return this;
            }

            public int getMonthlyRechargedAmount() {
                return monthlyRechargedAmount_;
            }

            public Builder setMonthlyRechargedAmount(int value) {
                bitField0_ |= 0x00000040;
                monthlyRechargedAmount_ = value;
                onChanged();
                return this;
            }

            public int getMonthlyRechargedCount() {
                return monthlyRechargedCount_;
            }

            public Builder setMonthlyRechargedCount(int value) {
                bitField0_ |= 0x00000080;
                monthlyRechargedCount_ = value;
                onChanged();
                return this;
            }

            public int getWalletId() {
                return walletId_;
            }

            public Builder setWalletId(int value) {
                bitField0_ |= 0x00000001;
                walletId_ = value;
                onChanged();
                return this;
            }

            @Override
            public boolean hasAmountRemaining() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            @Override
            public boolean hasCreatedAt() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            @Override
            public boolean hasEnabled() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            public boolean hasKycDone() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            @Override
            public boolean hasLastRechargeAmount() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            @Override
            public boolean hasLastRechargeDate() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            @Override
            public boolean hasModifiedAt() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            @Override
            public boolean hasMonthlyRechargeRemaining() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            @Override
            public boolean hasMonthlyRechargedAmount() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            @Override
            public boolean hasMonthlyRechargedCount() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            @Override
            public boolean hasWalletId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Always true for this builder, so build() fails only if the built message itself
             * reports otherwise.
             */
            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                // The outer try only rethrows through sneakyThrow. That lets this override throw
                // InvalidProtocolBufferException without declaring it.
                try {
                    YesBankWallet parsedMessage = null;
                    try {
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // On a parse error the partly read message is taken from the exception. It
                        // is then merged before the exception propagates.
                        parsedMessage = (YesBankWallet) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        // Runs on success and on failure. After a failed parse, this builder holds
                        // every field read before the error. parsedMessage stays null only when no
                        // message object was produced.
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                throw (T) t;
            }
        }
    }

    /**
     * Read view shared by YesBankWallet and its Builder. Each has* reports the matching presence
     * bit, and each getter returns the stored value or its default when unset.
     */
    public interface YesBankWalletOrBuilder extends
            MessageOrBuilder {

        int getAmountRemaining();

        long getCreatedAt();

        boolean getEnabled();

        boolean getKycDone();

        int getLastRechargeAmount();

        long getLastRechargeDate();

        long getModifiedAt();

        int getMonthlyRechargeRemaining();

        int getMonthlyRechargedAmount();

        int getMonthlyRechargedCount();

        int getWalletId();

        boolean hasAmountRemaining();

        boolean hasCreatedAt();

        boolean hasEnabled();

        boolean hasKycDone();

        boolean hasLastRechargeAmount();

        boolean hasLastRechargeDate();

        boolean hasModifiedAt();

        boolean hasMonthlyRechargeRemaining();

        boolean hasMonthlyRechargedAmount();

        boolean hasMonthlyRechargedCount();

        boolean hasWalletId();
    }


    /**
     * Protobuf type {@code upay.ResponseData}
     */
    public static final class ResponseData extends
            GeneratedMessage implements ResponseDataOrBuilder {
        /**
         * These numbers are the wire identities of the fields, each used in the tag as number <<
         * 3. Changing one breaks decoding of data written with the old number. The constants are
         * in name order, not number order: status is 1 and upiInvokeUrl is 12.
         */
        public static final int BANK_AMOUNT_FIELD_NUMBER = 3;
        public static final int CREDIT_AMOUNT_FIELD_NUMBER = 4;
        public static final int EXTRA_DATA_FIELD_NUMBER = 9;
        public static final int INVALIDATE_OTP_FIELD_NUMBER = 8;
        public static final int PAYEE_VPA_FIELD_NUMBER = 11;
        public static final int REMAINING_GENERIC_CREDITS_FIELD_NUMBER = 5;
        public static final int REMAINING_MERCHANT_CREDITS_FIELD_NUMBER = 6;
        public static final int SERVER_TIMESTAMP_FIELD_NUMBER = 7;
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int TXN_ID_FIELD_NUMBER = 2;
        public static final int UPI_INVOKE_URL_FIELD_NUMBER = 12;
        public static final int YES_BANK_WALLET_FIELD_NUMBER = 10;
        public static Parser<ResponseData> PARSER
                = new AbstractParser<ResponseData>() {
            @Override
            public ResponseData parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                return new ResponseData(input, extensionRegistry);
            }
        };
        /**
         * Kept at 0 so the serialized class identity stays fixed across builds.
         */
        private static final long serialVersionUID = 0L;
        /**
         * Built with the no-init constructor; its fields are filled by the static block below.
         * That block must come after this declaration, because static initializers run in textual
         * order.
         */
        private static final ResponseData defaultInstance
                = new ResponseData(true);

        static {
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        /**
         * -1 means not yet computed. Other values cache the result of the first check.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * -1 means the size has not been computed yet.
         */
        private int memoizedSerializedSize = -1;
        private Object upiInvokeUrl_;
        private Object payeeVpa_;
        private YesBankWallet yesBankWallet_;
        private Object extraData_;
        private boolean invalidateOtp_;
        private long serverTimestamp_;
        private int remainingMerchantCredits_;
        private int remainingGenericCredits_;
        private int creditAmount_;
        private int bankAmount_;
        private Object txnId_;
        private STATUS status_;

        /**
         * Shared single instance. Builder merge code compares against it by identity.
         */
        public static ResponseData getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_upay_ResponseData_descriptor;
        }

    }
}
