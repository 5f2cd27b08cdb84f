/*
 * Defines four protobuf message types for a wallet redeem exchange, on the protobuf
 * GeneratedMessage runtime: Request (which nests AccountDetail and uses two enums), AccountDetail,
 * ResponseData (a required STATUS plus an optional nested YesBankWallet) and YesBankWallet. Each
 * message is immutable once built and is made either by its Builder, which records set fields in a
 * presence bit mask and copies them out in buildPartial, or by its PARSER, which reads the wire
 * format tag by tag into a private parsing constructor. Messages and builders share read-only
 * views through the *OrBuilder interfaces, so callers can read from either. Reflection, the enum
 * descriptors and the field accessor tables all read descriptor statics that the outer static
 * initializer fills from an embedded serialized file descriptor. ResponseData is the only type
 * with a required field, so its build() and strict parsing are the only ones here that can reject
 * a message as incomplete.
 */
package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holder class with a private constructor, so it is never instantiated; it only nests the message,
 * builder and enum types and owns the static descriptors that every nested type looks up through
 * its getDescriptor methods.
 */
public final class ProtoWalletRedeem {
    private ProtoWalletRedeem() {
    }
    /**
     * The schema declares no extensions, so the body is empty and calling it with any registry,
     * including an empty one, leaves that registry unchanged.
     */
    public static void registerAllExtensions(
            ExtensionRegistry registry) {
    }
    /**
     * Read-only view implemented by both YesBankWallet and its Builder, so code that only reads
     * can accept either; each has* method reports the presence bit, and each get* method returns 0
     * or false when that bit is clear, so an explicit zero and an absent field look the same
     * unless has* is checked.
     */
    public interface YesBankWalletOrBuilder extends
            // @@protoc_insertion_point(interface_extends:upay.YesBankWallet)
            MessageOrBuilder {

        /**
         * <code>optional int32 wallet_id = 1;</code>
         */
        boolean hasWalletId();
        /**
         * <code>optional int32 wallet_id = 1;</code>
         */
        int getWalletId();

        /**
         * <code>optional int32 amount_remaining = 2;</code>
         */
        boolean hasAmountRemaining();
        /**
         * <code>optional int32 amount_remaining = 2;</code>
         */
        int getAmountRemaining();

        /**
         * <code>optional bool enabled = 3;</code>
         */
        boolean hasEnabled();
        /**
         * <code>optional bool enabled = 3;</code>
         */
        boolean getEnabled();

        /**
         * <code>optional bool kyc_done = 4;</code>
         */
        boolean hasKycDone();
        /**
         * <code>optional bool kyc_done = 4;</code>
         */
        boolean getKycDone();

        /**
         * <code>optional int64 created_at = 5;</code>
         */
        boolean hasCreatedAt();
        /**
         * <code>optional int64 created_at = 5;</code>
         */
        long getCreatedAt();

        /**
         * <code>optional int64 modified_at = 6;</code>
         */
        boolean hasModifiedAt();
        /**
         * <code>optional int64 modified_at = 6;</code>
         */
        long getModifiedAt();

        /**
         * <code>optional int32 monthly_recharged_amount = 7;</code>
         */
        boolean hasMonthlyRechargedAmount();
        /**
         * <code>optional int32 monthly_recharged_amount = 7;</code>
         */
        int getMonthlyRechargedAmount();

        /**
         * <code>optional int32 monthly_recharged_count = 8;</code>
         */
        boolean hasMonthlyRechargedCount();
        /**
         * <code>optional int32 monthly_recharged_count = 8;</code>
         */
        int getMonthlyRechargedCount();

        /**
         * <code>optional int64 last_recharge_date = 9;</code>
         */
        boolean hasLastRechargeDate();
        /**
         * <code>optional int64 last_recharge_date = 9;</code>
         */
        long getLastRechargeDate();

        /**
         * <code>optional int32 monthly_recharge_remaining = 10;</code>
         */
        boolean hasMonthlyRechargeRemaining();
        /**
         * <code>optional int32 monthly_recharge_remaining = 10;</code>
         */
        int getMonthlyRechargeRemaining();

        /**
         * <code>optional int32 last_recharge_amount = 11;</code>
         */
        boolean hasLastRechargeAmount();
        /**
         * <code>optional int32 last_recharge_amount = 11;</code>
         */
        int getLastRechargeAmount();
    }
    /**
     * Protobuf type {@code upay.YesBankWallet}
     */
    public static final class YesBankWallet extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:upay.YesBankWallet)
            YesBankWalletOrBuilder {
        // Use YesBankWallet.newBuilder() to construct.
        private YesBankWallet(GeneratedMessage.Builder<?> builder) {
            // Only the unknown fields are taken from the builder here; the field values and
            // presence bits are copied afterwards by Builder.buildPartial, which writes straight
            // into the new instance's private fields.
            super(builder);
            // Reusing the builder's unknown field set means tags the schema does not know survive
            // a builder round trip and are written back out by writeTo.
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Used only to create the shared default instance; the boolean is ignored and fields stay
         * at Java defaults until the static block calls initFields.
         */
        private YesBankWallet(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

        /**
         * Shared instance with every presence bit clear; getters on it return 0 or false, and
         * Builder.mergeFrom compares against it by identity to skip work.
         */
        private static final YesBankWallet defaultInstance;
        public static YesBankWallet getDefaultInstance() {
            return defaultInstance;
        }

        public YesBankWallet getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Holds every tag the schema does not define, so parsing and then writing a message does
         * not silently drop data sent by a newer schema.
         */
        private final UnknownFieldSet unknownFields;
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Parsing constructor used only by PARSER; it reads tags until the input ends, sets the
         * presence bit for each known field it sees and stores everything else in the unknown
         * field set.
         */
        private YesBankWallet(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults go in before any tag is read, so a field that never appears in the input
            // reads as 0 or false rather than an uninitialised value.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                // Stops either at the end of input or when an unknown-field parse reports an
                // end-group tag, which ends this message when it is nested inside a group.
                while (!done) {
                    // readTag returns 0 when the stream or the current length limit is exhausted,
                    // which is why tag 0 means done rather than a real field.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Any tag not matched by a case lands here, including known field numbers
                        // sent with an unexpected wire type; parseUnknownField keeps the raw bytes
                        // and returns false only for an end-group tag.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // A tag is the field number shifted left three bits OR the wire type;
                        // wallet_id is field 1 with varint wire type 0, so 1<<3|0 = 8. A repeated
                        // occurrence simply overwrites the value, so the last one wins.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            walletId_ = input.readInt32();
                            break;
                        }
                        // amount_remaining is field 2 as a varint, so its tag is 2<<3 = 16; it
                        // takes the second presence bit, 0x2.
                        case 16: {
                            bitField0_ |= 0x00000002;
                            amountRemaining_ = input.readInt32();
                            break;
                        }
                        // enabled is field 3 encoded as a varint bool, so its tag is 3<<3 = 24;
                        // readBool treats any non-zero varint as true.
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
                        // created_at is field 5 as an int64 varint, tag 5<<3 = 40; readInt64 keeps
                        // the full 64-bit value.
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
                        // monthly_recharged_amount is field 7, tag 7<<3 = 56, and takes bit 0x40,
                        // the seventh presence bit.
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
                        // last_recharge_date is field 9, tag 9<<3 = 72, stored as a 64-bit value
                        // under bit 0x100.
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
                        // last_recharge_amount is field 11, tag 11<<3 = 88; its presence bit is
                        // 1<<10 = 0x400, the highest bit this message uses.
                        case 88: {
                            bitField0_ |= 0x00000400;
                            lastRechargeAmount_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this partly filled message lets Builder.mergeFrom recover every field
                // read before the error, then rethrow.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other I/O failure from the stream is wrapped so callers only have to handle
                // InvalidProtocolBufferException, again carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even a partial message handed back through
                // the exception has a usable, immutable unknown field set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        /**
         * Reads the outer class's static descriptor, which exists only after the outer static
         * initializer has run the descriptor assigner.
         */
        public static final Descriptor
        getDescriptor() {
            return ProtoWalletRedeem.internal_static_upay_YesBankWallet_descriptor;
        }

        /**
         * The accessor table binds reflective getters and setters to the property names listed in
         * the outer initializer the first time it is asked for; the two class arguments tell it
         * where to find those methods.
         */
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProtoWalletRedeem.internal_static_upay_YesBankWallet_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            YesBankWallet.class, Builder.class);
        }

        /**
         * Every static parseFrom and parseDelimitedFrom overload on this class delegates here;
         * parsePartialFrom itself performs no required-field check, and the inherited parseFrom
         * variants add that check afterwards.
         */
        public static Parser<YesBankWallet> PARSER =
                new AbstractParser<YesBankWallet>() {
                    public YesBankWallet parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new YesBankWallet(input, extensionRegistry);
                    }
                };

        /**
         * Lets generic protobuf code parse this type from any instance, including the default
         * instance, without naming the class.
         */
        @Override
        public Parser<YesBankWallet> getParserForType() {
            return PARSER;
        }

        /**
         * One presence bit per field in declaration order: 0x1 wallet_id, 0x2 amount_remaining,
         * and so on up to 0x400 last_recharge_amount. Only the parser sets it on a message, and
         * buildPartial writes it once.
         */
        private int bitField0_;
        // optional int32 wallet_id = 1;
        public static final int WALLET_ID_FIELD_NUMBER = 1;
        private int walletId_;
        /**
         * <code>optional int32 wallet_id = 1;</code>
         */
        public boolean hasWalletId() {
            // Distinguishes a wallet_id explicitly set to 0 from one never sent, which getWalletId
            // alone cannot do.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional int32 wallet_id = 1;</code>
         */
        public int getWalletId() {
            // Returns the stored value whether or not the presence bit is set, so an absent field
            // yields the 0 placed there by initFields.
            return walletId_;
        }

        // optional int32 amount_remaining = 2;
        public static final int AMOUNT_REMAINING_FIELD_NUMBER = 2;
        private int amountRemaining_;
        /**
         * <code>optional int32 amount_remaining = 2;</code>
         */
        public boolean hasAmountRemaining() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional int32 amount_remaining = 2;</code>
         */
        public int getAmountRemaining() {
            return amountRemaining_;
        }

        // optional bool enabled = 3;
        public static final int ENABLED_FIELD_NUMBER = 3;
        private boolean enabled_;
        /**
         * <code>optional bool enabled = 3;</code>
         */
        public boolean hasEnabled() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional bool enabled = 3;</code>
         */
        public boolean getEnabled() {
            return enabled_;
        }

        // optional bool kyc_done = 4;
        public static final int KYC_DONE_FIELD_NUMBER = 4;
        private boolean kycDone_;
        /**
         * <code>optional bool kyc_done = 4;</code>
         */
        public boolean hasKycDone() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional bool kyc_done = 4;</code>
         */
        public boolean getKycDone() {
            return kycDone_;
        }

        // optional int64 created_at = 5;
        public static final int CREATED_AT_FIELD_NUMBER = 5;
        private long createdAt_;
        /**
         * <code>optional int64 created_at = 5;</code>
         */
        public boolean hasCreatedAt() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional int64 created_at = 5;</code>
         */
        public long getCreatedAt() {
            return createdAt_;
        }

        // optional int64 modified_at = 6;
        public static final int MODIFIED_AT_FIELD_NUMBER = 6;
        private long modifiedAt_;
        /**
         * <code>optional int64 modified_at = 6;</code>
         */
        public boolean hasModifiedAt() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional int64 modified_at = 6;</code>
         */
        public long getModifiedAt() {
            return modifiedAt_;
        }

        // optional int32 monthly_recharged_amount = 7;
        public static final int MONTHLY_RECHARGED_AMOUNT_FIELD_NUMBER = 7;
        private int monthlyRechargedAmount_;
        /**
         * <code>optional int32 monthly_recharged_amount = 7;</code>
         */
        public boolean hasMonthlyRechargedAmount() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <code>optional int32 monthly_recharged_amount = 7;</code>
         */
        public int getMonthlyRechargedAmount() {
            return monthlyRechargedAmount_;
        }

        // optional int32 monthly_recharged_count = 8;
        public static final int MONTHLY_RECHARGED_COUNT_FIELD_NUMBER = 8;
        private int monthlyRechargedCount_;
        /**
         * <code>optional int32 monthly_recharged_count = 8;</code>
         */
        public boolean hasMonthlyRechargedCount() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * <code>optional int32 monthly_recharged_count = 8;</code>
         */
        public int getMonthlyRechargedCount() {
            return monthlyRechargedCount_;
        }

        // optional int64 last_recharge_date = 9;
        public static final int LAST_RECHARGE_DATE_FIELD_NUMBER = 9;
        private long lastRechargeDate_;
        /**
         * <code>optional int64 last_recharge_date = 9;</code>
         */
        public boolean hasLastRechargeDate() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
         * <code>optional int64 last_recharge_date = 9;</code>
         */
        public long getLastRechargeDate() {
            return lastRechargeDate_;
        }

        // optional int32 monthly_recharge_remaining = 10;
        public static final int MONTHLY_RECHARGE_REMAINING_FIELD_NUMBER = 10;
        private int monthlyRechargeRemaining_;
        /**
         * <code>optional int32 monthly_recharge_remaining = 10;</code>
         */
        public boolean hasMonthlyRechargeRemaining() {
            return ((bitField0_ & 0x00000200) == 0x00000200);
        }
        /**
         * <code>optional int32 monthly_recharge_remaining = 10;</code>
         */
        public int getMonthlyRechargeRemaining() {
            return monthlyRechargeRemaining_;
        }

        // optional int32 last_recharge_amount = 11;
        public static final int LAST_RECHARGE_AMOUNT_FIELD_NUMBER = 11;
        private int lastRechargeAmount_;
        /**
         * <code>optional int32 last_recharge_amount = 11;</code>
         */
        public boolean hasLastRechargeAmount() {
            return ((bitField0_ & 0x00000400) == 0x00000400);
        }
        /**
         * <code>optional int32 last_recharge_amount = 11;</code>
         */
        public int getLastRechargeAmount() {
            return lastRechargeAmount_;
        }

        /**
         * Zero and false defaults for every field; the parsing constructor and the default
         * instance rely on this to make absent fields readable.
         */
        private void initFields() {
            walletId_ = 0;
            amountRemaining_ = 0;
            enabled_ = false;
            kycDone_ = false;
            createdAt_ = 0L;
            modifiedAt_ = 0L;
            monthlyRechargedAmount_ = 0;
            monthlyRechargedCount_ = 0;
            lastRechargeDate_ = 0L;
            monthlyRechargeRemaining_ = 0;
            lastRechargeAmount_ = 0;
        }
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means missing required fields, 1
         * means complete.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // The schema has no required fields here, so the answer is always true and is cached
            // after the first call.
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only fields whose presence bit is set, in field-number order, and then the
         * unknown fields; a field set to 0 is still written because presence, not value, decides.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size cache before writing; the result is discarded here, but it keeps
            // cached sizes available for any code that needs them while writing.
            getSerializedSize();
            // Each presence test masks one bit; for example with bitField0_ = 0x5 only wallet_id
            // (0x1) and enabled (0x4) are written.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, walletId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, amountRemaining_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBool(3, enabled_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBool(4, kycDone_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt64(5, createdAt_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeInt64(6, modifiedAt_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeInt32(7, monthlyRechargedAmount_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt32(8, monthlyRechargedCount_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt64(9, lastRechargeDate_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeInt32(10, monthlyRechargeRemaining_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeInt32(11, lastRechargeAmount_);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Size cache with -1 meaning not computed; caching works because the message's field
         * values never change after construction.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each term is tag size plus value size: wallet_id = 5 costs 1 tag byte plus 1 varint
            // byte = 2, while a negative int32 such as -1 is sign-extended to a 10-byte varint,
            // giving 11.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, walletId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, amountRemaining_);
            }
            // A bool always costs 2 bytes here, one for tag 24 and one for the 0 or 1 value.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBoolSize(3, enabled_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBoolSize(4, kycDone_);
            }
            // An int64 varint grows with magnitude, so a large created_at value can take up to 10
            // value bytes plus the 1-byte tag.
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeInt64Size(5, createdAt_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeInt64Size(6, modifiedAt_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeInt32Size(7, monthlyRechargedAmount_);
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeInt32Size(8, monthlyRechargedCount_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeInt64Size(9, lastRechargeDate_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                size += CodedOutputStream
                        .computeInt32Size(10, monthlyRechargeRemaining_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                size += CodedOutputStream
                        .computeInt32Size(11, lastRechargeAmount_);
            }
            // Unknown fields are added last, matching writeTo, so the cached size covers
            // everything writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization of this message goes through the superclass's writeReplace, so the
         * fields of this class are not serialized directly.
         */
        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete message from a ByteString; malformed input raises
         * InvalidProtocolBufferException, and since nothing is required here any well-formed input
         * succeeds.
         */
        public static YesBankWallet parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        /**
         * The registry parameter is passed through for extension lookup; with no extensions
         * declared it does not change how known fields are read.
         */
        public static YesBankWallet parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Same as the ByteString form but reads from a byte array; the whole array must be one
         * message.
         */
        public static YesBankWallet parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static YesBankWallet parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        /**
         * Reads the stream to its end as one message, so it cannot be used when more data follows
         * on the same stream.
         */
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
        /**
         * Reads a varint length prefix and then exactly that many bytes, so several messages can
         * share one stream; it returns null when the stream is already at its end.
         */
        public static YesBankWallet parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static YesBankWallet parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        /**
         * Reads from an existing CodedInputStream, consuming up to that stream's current limit or
         * end.
         */
        public static YesBankWallet parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static YesBankWallet parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts from an empty builder with all presence bits clear.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Merging copies only fields set on the prototype, so the new builder reproduces its
         * presence bits exactly.
         */
        public static Builder newBuilder(YesBankWallet prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        /**
         * Returns an independent builder; changing it leaves this immutable message untouched.
         */
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Used by the runtime when this message is a field inside another builder; the parent link
         * lets changes here be reported upward.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code upay.YesBankWallet}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:upay.YesBankWallet)
                YesBankWalletOrBuilder {
            /**
             * Builder side of the message; it keeps its own copies of every field and presence bit
             * until buildPartial copies them into a new message.
             */
            public static final Descriptor
            getDescriptor() {
                return ProtoWalletRedeem.internal_static_upay_YesBankWallet_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProtoWalletRedeem.internal_static_upay_YesBankWallet_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                YesBankWallet.class, Builder.class);
            }

            // Construct using YesBankWallet.newBuilder()
            private Builder() {
                // Nothing to pre-create because YesBankWallet has no message-typed fields; the
                // empty flag check stays for consistency with builders that do.
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * Only builders with nested message fields do work when the runtime flag is set; this
             * one has none, so the body is empty.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * super.clear() drops unknown fields; each following pair restores the default and
             * clears the matching presence bit, so hasX() is false afterwards.
             */
            public Builder clear() {
                super.clear();
                walletId_ = 0;
                // AND with the complement clears only bit 0x1 and leaves the others, for example
                // 0x7 & ~0x1 = 0x6.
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

            /**
             * Copies current state by building a partial message and merging it into a fresh
             * builder, so the clone carries the same presence bits but no link to a parent
             * builder.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptor
            getDescriptorForType() {
                return ProtoWalletRedeem.internal_static_upay_YesBankWallet_descriptor;
            }

            public YesBankWallet getDefaultInstanceForType() {
                return YesBankWallet.getDefaultInstance();
            }

            /**
             * With no required fields isInitialized always returns true, so build never throws for
             * this type and behaves like buildPartial.
             */
            public YesBankWallet build() {
                YesBankWallet result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Field values are always copied, but presence bits only where set, so an unset field
             * carries its default and reads as absent.
             */
            public YesBankWallet buildPartial() {
                YesBankWallet result = new YesBankWallet(this);
                // Working on a local copy of the bits builds the result mask in one pass; for
                // example from_bitField0_ = 0x401 yields to_bitField0_ = 0x401, wallet_id and
                // last_recharge_amount present.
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
                // The mask is assigned once, after all values, so the new message never shows a
                // presence bit without its value.
                result.bitField0_ = to_bitField0_;
                // Tells the builder infrastructure a message has been produced from this state,
                // which it uses when tracking later changes against a parent builder.
                onBuilt();
                return result;
            }

            /**
             * Fast path for the same concrete type; any other Message goes to the superclass,
             * which merges reflectively and rejects a message whose descriptor differs.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof YesBankWallet) {
                    return mergeFrom((YesBankWallet)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(YesBankWallet other) {
                // Merging the shared empty instance would change nothing, so the identity check
                // returns early.
                if (other == YesBankWallet.getDefaultInstance()) return this;
                // Only fields present on the other message overwrite this builder; for scalars the
                // incoming value wins, so merging {amount_remaining:50} into {amount_remaining:10,
                // enabled:true} gives 50 and true.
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
                // Unknown fields are combined rather than replaced, so both sides' unrecognised
                // tags are kept.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                YesBankWallet parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // On failure the partial message carried by the exception is picked up so the
                    // finally block can still merge it before the exception propagates.
                    parsedMessage = (YesBankWallet) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // The null check covers a failure before any message object existed; otherwise
                    // every field read so far reaches this builder even when parsing fails.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder's own presence mask, separate from any message's; setters OR bits in,
             * clearers mask them out.
             */
            private int bitField0_;

            // optional int32 wallet_id = 1;
            private int walletId_ ;
            /**
             * <code>optional int32 wallet_id = 1;</code>
             */
            public boolean hasWalletId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional int32 wallet_id = 1;</code>
             */
            public int getWalletId() {
                return walletId_;
            }
            /**
             * <code>optional int32 wallet_id = 1;</code>
             */
            public Builder setWalletId(int value) {
                // Setting the bit before storing the value means even a 0 counts as present and
                // will be written by writeTo.
                bitField0_ |= 0x00000001;
                walletId_ = value;
                // Lets a parent builder, if any, know this builder changed so the parent's view
                // stays current.
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 wallet_id = 1;</code>
             */
            public Builder clearWalletId() {
                // Clears presence and restores 0, so the next buildPartial yields a message where
                // hasWalletId() is false.
                bitField0_ = (bitField0_ & ~0x00000001);
                walletId_ = 0;
                onChanged();
                return this;
            }

            // optional int32 amount_remaining = 2;
            private int amountRemaining_ ;
            /**
             * <code>optional int32 amount_remaining = 2;</code>
             */
            public boolean hasAmountRemaining() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional int32 amount_remaining = 2;</code>
             */
            public int getAmountRemaining() {
                return amountRemaining_;
            }
            /**
             * <code>optional int32 amount_remaining = 2;</code>
             */
            public Builder setAmountRemaining(int value) {
                // amount_remaining uses bit 0x2; any int is accepted, negatives included, and
                // encodes as a 10-byte varint when negative.
                bitField0_ |= 0x00000002;
                amountRemaining_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 amount_remaining = 2;</code>
             */
            public Builder clearAmountRemaining() {
                bitField0_ = (bitField0_ & ~0x00000002);
                amountRemaining_ = 0;
                onChanged();
                return this;
            }

            // optional bool enabled = 3;
            private boolean enabled_ ;
            /**
             * <code>optional bool enabled = 3;</code>
             */
            public boolean hasEnabled() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional bool enabled = 3;</code>
             */
            public boolean getEnabled() {
                return enabled_;
            }
            /**
             * <code>optional bool enabled = 3;</code>
             */
            public Builder setEnabled(boolean value) {
                // Setting false still sets bit 0x4, so an explicit false is written on the wire
                // and differs from absent.
                bitField0_ |= 0x00000004;
                enabled_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool enabled = 3;</code>
             */
            public Builder clearEnabled() {
                bitField0_ = (bitField0_ & ~0x00000004);
                enabled_ = false;
                onChanged();
                return this;
            }

            // optional bool kyc_done = 4;
            private boolean kycDone_ ;
            /**
             * <code>optional bool kyc_done = 4;</code>
             */
            public boolean hasKycDone() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <code>optional bool kyc_done = 4;</code>
             */
            public boolean getKycDone() {
                return kycDone_;
            }
            /**
             * <code>optional bool kyc_done = 4;</code>
             */
            public Builder setKycDone(boolean value) {
                bitField0_ |= 0x00000008;
                kycDone_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool kyc_done = 4;</code>
             */
            public Builder clearKycDone() {
                bitField0_ = (bitField0_ & ~0x00000008);
                kycDone_ = false;
                onChanged();
                return this;
            }

            // optional int64 created_at = 5;
            private long createdAt_ ;
            /**
             * <code>optional int64 created_at = 5;</code>
             */
            public boolean hasCreatedAt() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <code>optional int64 created_at = 5;</code>
             */
            public long getCreatedAt() {
                return createdAt_;
            }
            /**
             * <code>optional int64 created_at = 5;</code>
             */
            public Builder setCreatedAt(long value) {
                // Stores any long without range checks; the value is written as an int64 varint
                // only while bit 0x10 is set.
                bitField0_ |= 0x00000010;
                createdAt_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int64 created_at = 5;</code>
             */
            public Builder clearCreatedAt() {
                bitField0_ = (bitField0_ & ~0x00000010);
                createdAt_ = 0L;
                onChanged();
                return this;
            }

            // optional int64 modified_at = 6;
            private long modifiedAt_ ;
            /**
             * <code>optional int64 modified_at = 6;</code>
             */
            public boolean hasModifiedAt() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            /**
             * <code>optional int64 modified_at = 6;</code>
             */
            public long getModifiedAt() {
                return modifiedAt_;
            }
            /**
             * <code>optional int64 modified_at = 6;</code>
             */
            public Builder setModifiedAt(long value) {
                bitField0_ |= 0x00000020;
                modifiedAt_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int64 modified_at = 6;</code>
             */
            public Builder clearModifiedAt() {
                bitField0_ = (bitField0_ & ~0x00000020);
                modifiedAt_ = 0L;
                onChanged();
                return this;
            }

            // optional int32 monthly_recharged_amount = 7;
            private int monthlyRechargedAmount_ ;
            /**
             * <code>optional int32 monthly_recharged_amount = 7;</code>
             */
            public boolean hasMonthlyRechargedAmount() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            /**
             * <code>optional int32 monthly_recharged_amount = 7;</code>
             */
            public int getMonthlyRechargedAmount() {
                return monthlyRechargedAmount_;
            }
            /**
             * <code>optional int32 monthly_recharged_amount = 7;</code>
             */
            public Builder setMonthlyRechargedAmount(int value) {
                // monthly_recharged_amount takes bit 0x40; like the other int32 setters it stores
                // the value unchecked.
                bitField0_ |= 0x00000040;
                monthlyRechargedAmount_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 monthly_recharged_amount = 7;</code>
             */
            public Builder clearMonthlyRechargedAmount() {
                bitField0_ = (bitField0_ & ~0x00000040);
                monthlyRechargedAmount_ = 0;
                onChanged();
                return this;
            }

            // optional int32 monthly_recharged_count = 8;
            private int monthlyRechargedCount_ ;
            /**
             * <code>optional int32 monthly_recharged_count = 8;</code>
             */
            public boolean hasMonthlyRechargedCount() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            /**
             * <code>optional int32 monthly_recharged_count = 8;</code>
             */
            public int getMonthlyRechargedCount() {
                return monthlyRechargedCount_;
            }
            /**
             * <code>optional int32 monthly_recharged_count = 8;</code>
             */
            public Builder setMonthlyRechargedCount(int value) {
                bitField0_ |= 0x00000080;
                monthlyRechargedCount_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 monthly_recharged_count = 8;</code>
             */
            public Builder clearMonthlyRechargedCount() {
                bitField0_ = (bitField0_ & ~0x00000080);
                monthlyRechargedCount_ = 0;
                onChanged();
                return this;
            }

            // optional int64 last_recharge_date = 9;
            private long lastRechargeDate_ ;
            /**
             * <code>optional int64 last_recharge_date = 9;</code>
             */
            public boolean hasLastRechargeDate() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            /**
             * <code>optional int64 last_recharge_date = 9;</code>
             */
            public long getLastRechargeDate() {
                return lastRechargeDate_;
            }
            /**
             * <code>optional int64 last_recharge_date = 9;</code>
             */
            public Builder setLastRechargeDate(long value) {
                // last_recharge_date takes bit 0x100, the ninth presence bit, and holds a full
                // 64-bit value.
                bitField0_ |= 0x00000100;
                lastRechargeDate_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int64 last_recharge_date = 9;</code>
             */
            public Builder clearLastRechargeDate() {
                bitField0_ = (bitField0_ & ~0x00000100);
                lastRechargeDate_ = 0L;
                onChanged();
                return this;
            }

            // optional int32 monthly_recharge_remaining = 10;
            private int monthlyRechargeRemaining_ ;
            /**
             * <code>optional int32 monthly_recharge_remaining = 10;</code>
             */
            public boolean hasMonthlyRechargeRemaining() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            /**
             * <code>optional int32 monthly_recharge_remaining = 10;</code>
             */
            public int getMonthlyRechargeRemaining() {
                return monthlyRechargeRemaining_;
            }
            /**
             * <code>optional int32 monthly_recharge_remaining = 10;</code>
             */
            public Builder setMonthlyRechargeRemaining(int value) {
                // monthly_recharge_remaining takes bit 0x200; no relation to the other monthly
                // fields is enforced here.
                bitField0_ |= 0x00000200;
                monthlyRechargeRemaining_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 monthly_recharge_remaining = 10;</code>
             */
            public Builder clearMonthlyRechargeRemaining() {
                bitField0_ = (bitField0_ & ~0x00000200);
                monthlyRechargeRemaining_ = 0;
                onChanged();
                return this;
            }

            // optional int32 last_recharge_amount = 11;
            private int lastRechargeAmount_ ;
            /**
             * <code>optional int32 last_recharge_amount = 11;</code>
             */
            public boolean hasLastRechargeAmount() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }
            /**
             * <code>optional int32 last_recharge_amount = 11;</code>
             */
            public int getLastRechargeAmount() {
                return lastRechargeAmount_;
            }
            /**
             * <code>optional int32 last_recharge_amount = 11;</code>
             */
            public Builder setLastRechargeAmount(int value) {
                // Highest bit this builder uses, 0x400, matching field 11 as the eleventh declared
                // field.
                bitField0_ |= 0x00000400;
                lastRechargeAmount_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 last_recharge_amount = 11;</code>
             */
            public Builder clearLastRechargeAmount() {
                bitField0_ = (bitField0_ & ~0x00000400);
                lastRechargeAmount_ = 0;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:upay.YesBankWallet)
        }

        static {
            // Built once when the class loads: the no-init constructor leaves fields at Java
            // defaults and initFields then sets the schema defaults.
            defaultInstance = new YesBankWallet(true);
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:upay.YesBankWallet)
    }

    /**
     * Read-only view shared by Request and its Builder; field numbers skip 3 and 4, so presence
     * bits follow declaration order rather than field numbers.
     */
    public interface RequestOrBuilder extends
            // @@protoc_insertion_point(interface_extends:upay.Request)
            MessageOrBuilder {

        /**
         * <code>optional int32 customer_id = 1;</code>
         */
        boolean hasCustomerId();
        /**
         * <code>optional int32 customer_id = 1;</code>
         */
        int getCustomerId();

        /**
         * <code>optional int32 wallet_id = 2;</code>
         */
        boolean hasWalletId();
        /**
         * <code>optional int32 wallet_id = 2;</code>
         */
        int getWalletId();

        /**
         * <code>optional int32 amount = 5;</code>
         */
        boolean hasAmount();
        /**
         * <code>optional int32 amount = 5;</code>
         */
        int getAmount();

        /**
         * <code>optional .upay.AccountDetail account_detail = 6;</code>
         */
        boolean hasAccountDetail();
        /**
         * <code>optional .upay.AccountDetail account_detail = 6;</code>
         */
        AccountDetail getAccountDetail();
        /**
         * <code>optional .upay.AccountDetail account_detail = 6;</code>
         */
        AccountDetailOrBuilder getAccountDetailOrBuilder();

        /**
         * <code>optional .upay.Request.WALLET_TYPE wallet_type = 7;</code>
         */
        boolean hasWalletType();
        /**
         * <code>optional .upay.Request.WALLET_TYPE wallet_type = 7;</code>
         */
        Request.WALLET_TYPE getWalletType();

        /**
         * <code>optional .upay.Request.PAY_MODE pay_mode = 8;</code>
         */
        boolean hasPayMode();
        /**
         * <code>optional .upay.Request.PAY_MODE pay_mode = 8;</code>
         */
        Request.PAY_MODE getPayMode();

        /**
         * <code>optional string refid = 9;</code>
         */
        boolean hasRefid();
        /**
         * <code>optional string refid = 9;</code>
         */
        String getRefid();
        /**
         * <code>optional string refid = 9;</code>
         */
        ByteString
        getRefidBytes();

        /**
         * <code>optional int64 request_time = 10;</code>
         */
        boolean hasRequestTime();
        /**
         * <code>optional int64 request_time = 10;</code>
         */
        long getRequestTime();

        /**
         * <code>optional int32 convenience_fee = 11;</code>
         */
        boolean hasConvenienceFee();
        /**
         * <code>optional int32 convenience_fee = 11;</code>
         */
        int getConvenienceFee();
    }
    /**
     * Protobuf type {@code upay.Request}
     */
    public static final class Request extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:upay.Request)
            RequestOrBuilder {
        // Use Request.newBuilder() to construct.
        private Request(GeneratedMessage.Builder<?> builder) {
            // Unknown fields come from the builder; every other field, including the nested
            // account detail, is filled afterwards by Builder.buildPartial.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Creates the default instance only; the static block calls initFields so the nested
         * account detail and enums have defaults.
         */
        private Request(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

        /**
         * Shared empty Request; its accountDetail_ is AccountDetail's default instance and its
         * enums are the first declared constants.
         */
        private static final Request defaultInstance;
        public static Request getDefaultInstance() {
            return defaultInstance;
        }

        public Request getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Parses the wire form into a new Request; scalars overwrite on repeat, the nested account
         * detail merges on repeat, and enum numbers outside the declared set are kept as unknown
         * fields.
         */
        private Request(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults go in first so absent fields read as 0, the empty string, the first enum
            // constant or the empty account detail.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Catches both unknown field numbers and known ones sent with the
                            // wrong wire type; they are stored raw and written back unchanged.
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // customer_id is field 1 as a varint, tag 8, and takes presence bit 0x1.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            customerId_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            bitField0_ |= 0x00000002;
                            walletId_ = input.readInt32();
                            break;
                        }
                        // amount is field 5, so its tag is 5<<3 = 40, but it takes presence bit
                        // 0x4 because it is the third declared field.
                        case 40: {
                            bitField0_ |= 0x00000004;
                            amount_ = input.readInt32();
                            break;
                        }
                        // Field 6 with length-delimited wire type 2 gives tag 6<<3|2 = 50; the
                        // nested bytes are parsed by AccountDetail.PARSER under the same registry.
                        case 50: {
                            AccountDetail.Builder subBuilder = null;
                            // If account_detail already appeared, its current value becomes a
                            // builder so a second occurrence merges into the first instead of
                            // replacing it.
                            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                                subBuilder = accountDetail_.toBuilder();
                            }
                            accountDetail_ = input.readMessage(AccountDetail.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                // Merging follows the scalar rule inside AccountDetail: strings
                                // present in the later occurrence win and others are kept, for
                                // example {ifsc:"A"} then {mmid:"B"} gives both.
                                subBuilder.mergeFrom(accountDetail_);
                                accountDetail_ = subBuilder.buildPartial();
                            }
                            // The bit is set after the read so a read failure does not mark the
                            // field present.
                            bitField0_ |= 0x00000008;
                            break;
                        }
                        // wallet_type is field 7 as a varint enum, tag 56; the raw number is read
                        // before deciding whether it is a known constant.
                        case 56: {
                            int rawValue = input.readEnum();
                            WALLET_TYPE value = WALLET_TYPE.valueOf(rawValue);
                            // A number with no constant, such as 5, is kept in the unknown fields
                            // under field 7, so it round-trips but hasWalletType() stays false and
                            // getWalletType() returns YES_BANK_WALLET.
                            if (value == null) {
                                unknownFields.mergeVarintField(7, rawValue);
                            } else {
                                bitField0_ |= 0x00000010;
                                walletType_ = value;
                            }
                            break;
                        }
                        // pay_mode is field 8, tag 8<<3 = 64, handled like wallet_type: known
                        // numbers set bit 0x20, unknown ones go to the unknown fields under field
                        // 8.
                        case 64: {
                            int rawValue = input.readEnum();
                            PAY_MODE value = PAY_MODE.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(8, rawValue);
                            } else {
                                bitField0_ |= 0x00000020;
                                payMode_ = value;
                            }
                            break;
                        }
                        // refid is field 9, length-delimited, tag 9<<3|2 = 74; the raw bytes are
                        // stored without UTF-8 decoding, which getRefid does later on demand.
                        case 74: {
                            bitField0_ |= 0x00000040;
                            refid_ = input.readBytes();
                            break;
                        }
                        case 80: {
                            bitField0_ |= 0x00000080;
                            requestTime_ = input.readInt64();
                            break;
                        }
                        // convenience_fee is field 11, tag 88, and takes bit 0x100 because it is
                        // the ninth declared field.
                        case 88: {
                            bitField0_ |= 0x00000100;
                            convenienceFee_ = input.readInt32();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial Request so a builder merging from the stream keeps what was
                // read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Frozen in every outcome so the partial message attached to a thrown exception is
                // still usable.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptor
        getDescriptor() {
            // Reads the static set by the outer descriptor assigner; calling it before the outer
            // class initialises would see no descriptor.
            return ProtoWalletRedeem.internal_static_upay_Request_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProtoWalletRedeem.internal_static_upay_Request_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Request.class, Builder.class);
        }

        /**
         * Entry point used by every static parse method and by the nested readMessage calls of
         * other messages; it does not check required fields itself.
         */
        public static Parser<Request> PARSER =
                new AbstractParser<Request>() {
                    public Request parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new Request(input, extensionRegistry);
                    }
                };

        /**
         * Lets generic code obtain the parser from any Request instance.
         */
        @Override
        public Parser<Request> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf enum {@code upay.Request.WALLET_TYPE}
         */
        public enum WALLET_TYPE
                implements
                ProtocolMessageEnum {
            /**
             * <code>YES_BANK_WALLET = 1;</code>
             */
            YES_BANK_WALLET(0, 1),
            /**
             * <code>DORDALIN_WALLET = 2;</code>
             */
            DORDALIN_WALLET(1, 2),
            ;

            /**
             * <code>YES_BANK_WALLET = 1;</code>
             */
            public static final int YES_BANK_WALLET_VALUE = 1;
            /**
             * <code>DORDALIN_WALLET = 2;</code>
             */
            public static final int DORDALIN_WALLET_VALUE = 2;


            /**
             * Returns the wire number, not the declaration position; for DORDALIN_WALLET that is 2
             * while its index is 1.
             */
            public final int getNumber() { return value; }

            /**
             * Maps a wire number to a constant and returns null for anything else, including 0 and
             * negatives, which is how the parser detects unknown values.
             */
            public static WALLET_TYPE valueOf(int value) {
                switch (value) {
                    case 1: return YES_BANK_WALLET;
                    case 2: return DORDALIN_WALLET;
                    default: return null;
                }
            }

            /**
             * Exposes the number lookup to runtime code that handles enums generically.
             */
            public static Internal.EnumLiteMap<WALLET_TYPE>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Thin adapter over valueOf(int), so unknown numbers also yield null through this
             * path.
             */
            private static Internal.EnumLiteMap<WALLET_TYPE>
                    internalValueMap =
                    new Internal.EnumLiteMap<WALLET_TYPE>() {
                        public WALLET_TYPE findValueByNumber(int number) {
                            return WALLET_TYPE.valueOf(number);
                        }
                    };

            /**
             * Uses the declaration index, not the wire number, to find the descriptor value; both
             * constants rely on indexes 0 and 1 matching the descriptor's order.
             */
            public final EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }
            public final EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final EnumDescriptor
            getDescriptor() {
                // WALLET_TYPE is the first enum nested in Request in the descriptor, hence index
                // 0; PAY_MODE uses index 1, so reordering the enums would swap them.
                return Request.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached copy of values(), indexed by declaration position, so
             * valueOf(EnumValueDescriptor) avoids cloning the array on every call.
             */
            private static final WALLET_TYPE[] VALUES = values();

            /**
             * Rejects a descriptor from any other enum type, then picks the constant by the
             * descriptor's index, which matches constructor index order.
             */
            public static WALLET_TYPE valueOf(
                    EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            /**
             * index is the position within the enum's descriptor and value is the wire number; the
             * two differ by one for both WALLET_TYPE constants.
             */
            private final int index;
            private final int value;

            private WALLET_TYPE(int index, int value) {
                this.index = index;
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:upay.Request.WALLET_TYPE)
        }

        /**
         * Protobuf enum {@code upay.Request.PAY_MODE}
         */
        public enum PAY_MODE
                implements
                ProtocolMessageEnum {
            /**
             * <code>TNP = 1;</code>
             */
            TNP(0, 1),
            /**
             * <code>AIR_PAY = 2;</code>
             */
            AIR_PAY(1, 2),
            ;

            /**
             * <code>TNP = 1;</code>
             */
            public static final int TNP_VALUE = 1;
            /**
             * <code>AIR_PAY = 2;</code>
             */
            public static final int AIR_PAY_VALUE = 2;


            /**
             * Wire number used by writeEnum and computeEnumSize; TNP gives 1 and AIR_PAY gives 2.
             */
            public final int getNumber() { return value; }

            /**
             * Only 1 and 2 map to constants; any other number yields null and is then kept as an
             * unknown field by the parser.
             */
            public static PAY_MODE valueOf(int value) {
                switch (value) {
                    case 1: return TNP;
                    case 2: return AIR_PAY;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<PAY_MODE>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Adapter over valueOf(int), so number lookup behaves the same whether reached
             * directly or through the runtime.
             */
            private static Internal.EnumLiteMap<PAY_MODE>
                    internalValueMap =
                    new Internal.EnumLiteMap<PAY_MODE>() {
                        public PAY_MODE findValueByNumber(int number) {
                            return PAY_MODE.valueOf(number);
                        }
                    };

            /**
             * Index-based lookup, so TNP at index 0 maps to the first value in PAY_MODE's
             * descriptor.
             */
            public final EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }
            public final EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final EnumDescriptor
            getDescriptor() {
                // Second enum nested in Request in the descriptor, so index 1; this index and
                // WALLET_TYPE's 0 must match the declared order.
                return Request.getDescriptor().getEnumTypes().get(1);
            }

            /**
             * Position-indexed table used by valueOf(EnumValueDescriptor); built once when the
             * enum class loads.
             */
            private static final PAY_MODE[] VALUES = values();

            /**
             * Same type check and index lookup as WALLET_TYPE, so passing a WALLET_TYPE descriptor
             * value throws IllegalArgumentException.
             */
            public static PAY_MODE valueOf(
                    EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            private PAY_MODE(int index, int value) {
                this.index = index;
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:upay.Request.PAY_MODE)
        }

        /**
         * Presence bits in declaration order: 0x1 customer_id, 0x2 wallet_id, 0x4 amount, 0x8
         * account_detail, 0x10 wallet_type, 0x20 pay_mode, 0x40 refid, 0x80 request_time, 0x100
         * convenience_fee.
         */
        private int bitField0_;
        // optional int32 customer_id = 1;
        public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
        private int customerId_;
        /**
         * <code>optional int32 customer_id = 1;</code>
         */
        public boolean hasCustomerId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional int32 customer_id = 1;</code>
         */
        public int getCustomerId() {
            return customerId_;
        }

        // optional int32 wallet_id = 2;
        public static final int WALLET_ID_FIELD_NUMBER = 2;
        private int walletId_;
        /**
         * <code>optional int32 wallet_id = 2;</code>
         */
        public boolean hasWalletId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional int32 wallet_id = 2;</code>
         */
        public int getWalletId() {
            return walletId_;
        }

        // optional int32 amount = 5;
        public static final int AMOUNT_FIELD_NUMBER = 5;
        private int amount_;
        /**
         * <code>optional int32 amount = 5;</code>
         */
        public boolean hasAmount() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional int32 amount = 5;</code>
         */
        public int getAmount() {
            return amount_;
        }

        // optional .upay.AccountDetail account_detail = 6;
        public static final int ACCOUNT_DETAIL_FIELD_NUMBER = 6;
        /**
         * Never null on a built or parsed message: it is either a real AccountDetail or the shared
         * empty default, so callers can read it without a null check.
         */
        private AccountDetail accountDetail_;
        /**
         * <code>optional .upay.AccountDetail account_detail = 6;</code>
         */
        public boolean hasAccountDetail() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional .upay.AccountDetail account_detail = 6;</code>
         */
        public AccountDetail getAccountDetail() {
            // Returns the empty default when absent, so hasAccountDetail() is the only way to tell
            // an omitted detail from an empty one.
            return accountDetail_;
        }
        /**
         * <code>optional .upay.AccountDetail account_detail = 6;</code>
         */
        public AccountDetailOrBuilder getAccountDetailOrBuilder() {
            return accountDetail_;
        }

        // optional .upay.Request.WALLET_TYPE wallet_type = 7;
        public static final int WALLET_TYPE_FIELD_NUMBER = 7;
        /**
         * Holds a declared constant only; unknown wire numbers never reach this field and stay in
         * the unknown field set.
         */
        private WALLET_TYPE walletType_;
        /**
         * <code>optional .upay.Request.WALLET_TYPE wallet_type = 7;</code>
         */
        public boolean hasWalletType() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional .upay.Request.WALLET_TYPE wallet_type = 7;</code>
         */
        public WALLET_TYPE getWalletType() {
            // Returns YES_BANK_WALLET when the field is absent or was sent with an unknown number,
            // so check hasWalletType() before relying on it.
            return walletType_;
        }

        // optional .upay.Request.PAY_MODE pay_mode = 8;
        public static final int PAY_MODE_FIELD_NUMBER = 8;
        private PAY_MODE payMode_;
        /**
         * <code>optional .upay.Request.PAY_MODE pay_mode = 8;</code>
         */
        public boolean hasPayMode() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional .upay.Request.PAY_MODE pay_mode = 8;</code>
         */
        public PAY_MODE getPayMode() {
            return payMode_;
        }

        // optional string refid = 9;
        public static final int REFID_FIELD_NUMBER = 9;
        /**
         * Holds either a String or a ByteString; the parser stores bytes and the getters swap in
         * whichever form was last asked for.
         */
        private Object refid_;
        /**
         * <code>optional string refid = 9;</code>
         */
        public boolean hasRefid() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <code>optional string refid = 9;</code>
         */
        public String getRefid() {
            // Returns directly when a String is already cached; otherwise decodes the bytes as
            // UTF-8.
            Object ref = refid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                // The decoded String replaces the bytes only when they are valid UTF-8, so invalid
                // input keeps its original bytes for writing back while the returned text may not
                // round-trip.
                if (bs.isValidUtf8()) {
                    refid_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string refid = 9;</code>
         */
        public ByteString
        getRefidBytes() {
            // Encodes and caches the bytes on first use, so repeated serialisation of the same
            // message encodes refid only once.
            Object ref = refid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                refid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional int64 request_time = 10;
        public static final int REQUEST_TIME_FIELD_NUMBER = 10;
        private long requestTime_;
        /**
         * <code>optional int64 request_time = 10;</code>
         */
        public boolean hasRequestTime() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }
        /**
         * <code>optional int64 request_time = 10;</code>
         */
        public long getRequestTime() {
            return requestTime_;
        }

        // optional int32 convenience_fee = 11;
        public static final int CONVENIENCE_FEE_FIELD_NUMBER = 11;
        private int convenienceFee_;
        /**
         * <code>optional int32 convenience_fee = 11;</code>
         */
        public boolean hasConvenienceFee() {
            return ((bitField0_ & 0x00000100) == 0x00000100);
        }
        /**
         * <code>optional int32 convenience_fee = 11;</code>
         */
        public int getConvenienceFee() {
            return convenienceFee_;
        }

        /**
         * Defaults for absent fields; refid_ starts as the empty String, so getRefid on the
         * default instance returns "" without decoding.
         */
        private void initFields() {
            customerId_ = 0;
            walletId_ = 0;
            amount_ = 0;
            accountDetail_ = AccountDetail.getDefaultInstance();
            walletType_ = WALLET_TYPE.YES_BANK_WALLET;
            payMode_ = PAY_MODE.TNP;
            refid_ = "";
            requestTime_ = 0L;
            convenienceFee_ = 0;
        }
        /**
         * Memoised as -1, 0 or 1; Request has no required fields, so the value is always 1 after
         * the first call.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits each present field in field-number order, then unknown fields; presence bits alone
         * decide what is written.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computing the total size first caches the nested account detail's size, which
            // writeMessage needs for the length prefix before writing the nested bytes.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, customerId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeInt32(2, walletId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(5, amount_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // Writes tag 50, the nested message's length and then its fields; the default
                // empty instance is written as a zero-length message when the bit is set.
                output.writeMessage(6, accountDetail_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // Enums travel as their wire number, so WALLET_TYPE.DORDALIN_WALLET writes the
                // varint 2 under field 7.
                output.writeEnum(7, walletType_.getNumber());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeEnum(8, payMode_.getNumber());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                // Writes the cached or freshly encoded bytes, so a refid holding invalid UTF-8 is
                // written back unchanged.
                output.writeBytes(9, getRefidBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeInt64(10, requestTime_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeInt32(11, convenienceFee_);
            }
            getUnknownFields().writeTo(output);
        }

        /**
         * Cached after the first call; valid because the message's field values never change once
         * built.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeInt32Size(1, customerId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeInt32Size(2, walletId_);
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                // amount is field 5 with a one-byte tag 40; an amount of 300 needs a 2-byte
                // varint, so this term adds 3.
                size += CodedOutputStream
                        .computeInt32Size(5, amount_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                // Counts the tag, the length varint and the nested size; an empty account detail
                // still adds 2 bytes, tag plus a zero length.
                size += CodedOutputStream
                        .computeMessageSize(6, accountDetail_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                // A one-byte tag plus the enum number as a varint, so either WALLET_TYPE value
                // adds 2.
                size += CodedOutputStream
                        .computeEnumSize(7, walletType_.getNumber());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeEnumSize(8, payMode_.getNumber());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                // Calling getRefidBytes here caches the encoded bytes, so the later writeTo reuses
                // them; a refid "abc" adds 1 tag + 1 length + 3 = 5 bytes.
                size += CodedOutputStream
                        .computeBytesSize(9, getRefidBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeInt64Size(10, requestTime_);
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                size += CodedOutputStream
                        .computeInt32Size(11, convenienceFee_);
            }
            // Unknown fields, including unknown enum numbers kept during parsing, are counted so
            // the size matches what writeTo emits.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization delegates to the superclass's writeReplace rather than writing these
         * fields directly.
         */
        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses one complete Request; since no field is required, any well-formed input yields a
         * message, possibly with every field absent.
         */
        public static Request parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Request parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Request parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static Request parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static Request parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static Request parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Length-prefixed variant for reading several Requests from one stream; returns null when
         * the stream is already at its end.
         */
        public static Request parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static Request parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static Request parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static Request parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Fresh builder with no presence bits and the same defaults as the default instance.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies only the prototype's present fields, including merging its account detail, so
         * presence is reproduced.
         */
        public static Builder newBuilder(Request prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Builder created as a child of another builder, so edits can be reported to the parent.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code upay.Request}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:upay.Request)
                RequestOrBuilder {
            /**
             * Builder for Request; it keeps its own copies of all fields and may hold the account
             * detail either as a plain message or inside a nested field builder.
             */
            public static final Descriptor
            getDescriptor() {
                return ProtoWalletRedeem.internal_static_upay_Request_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProtoWalletRedeem.internal_static_upay_Request_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Request.class, Builder.class);
            }

            // Construct using Request.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When the runtime flag is set the nested account detail builder is created up front;
             * otherwise it is made lazily the first time getAccountDetailBuilder is called.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getAccountDetailFieldBuilder();
                }
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field and clears its bit; unknown fields are dropped by super.clear().
             */
            public Builder clear() {
                super.clear();
                customerId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                walletId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                amount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                // If a nested builder exists it is cleared in place rather than replaced, so an
                // AccountDetail.Builder handed out earlier stays attached to this builder.
                if (accountDetailBuilder_ == null) {
                    accountDetail_ = AccountDetail.getDefaultInstance();
                } else {
                    accountDetailBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                // Enums return to the first declared constant, matching what an absent field reads
                // as on a message.
                walletType_ = WALLET_TYPE.YES_BANK_WALLET;
                bitField0_ = (bitField0_ & ~0x00000010);
                payMode_ = PAY_MODE.TNP;
                bitField0_ = (bitField0_ & ~0x00000020);
                refid_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                requestTime_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000080);
                convenienceFee_ = 0;
                bitField0_ = (bitField0_ & ~0x00000100);
                return this;
            }

            /**
             * Snapshot through buildPartial, so the clone has the same presence bits and values
             * but its own nested state.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptor
            getDescriptorForType() {
                return ProtoWalletRedeem.internal_static_upay_Request_descriptor;
            }

            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            /**
             * Request has no required fields, so this check always passes and build never throws
             * here.
             */
            public Request build() {
                Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies values unconditionally and presence bits selectively; a field that was never
             * set arrives with its default and a clear bit.
             */
            public Request buildPartial() {
                Request result = new Request(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.customerId_ = customerId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.walletId_ = walletId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.amount_ = amount_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                // When a nested builder is active the plain field is null, so the value must come
                // from building that nested builder.
                if (accountDetailBuilder_ == null) {
                    result.accountDetail_ = accountDetail_;
                } else {
                    result.accountDetail_ = accountDetailBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.walletType_ = walletType_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.payMode_ = payMode_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                // Copies the reference as is, String or ByteString; both are immutable, so message
                // and builder can share it.
                result.refid_ = refid_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.requestTime_ = requestTime_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.convenienceFee_ = convenienceFee_;
                // Presence is published once, after every field value has been copied into the
                // result.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Same-type messages use the field-by-field merge below; other Message types fall back
             * to the superclass's reflective merge, which rejects mismatched descriptors.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof Request) {
                    return mergeFrom((Request)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Request other) {
                // Returning early for the shared default avoids touching presence bits when there
                // is nothing to merge.
                if (other == Request.getDefaultInstance()) return this;
                if (other.hasCustomerId()) {
                    setCustomerId(other.getCustomerId());
                }
                if (other.hasWalletId()) {
                    setWalletId(other.getWalletId());
                }
                if (other.hasAmount()) {
                    setAmount(other.getAmount());
                }
                // The account detail is merged, not replaced, so present fields in the incoming
                // detail win and others are kept; the bit becomes set either way.
                if (other.hasAccountDetail()) {
                    mergeAccountDetail(other.getAccountDetail());
                }
                if (other.hasWalletType()) {
                    setWalletType(other.getWalletType());
                }
                if (other.hasPayMode()) {
                    setPayMode(other.getPayMode());
                }
                // Copies the raw String or ByteString reference without decoding, preserving bytes
                // that are not valid UTF-8.
                if (other.hasRefid()) {
                    bitField0_ |= 0x00000040;
                    refid_ = other.refid_;
                    onChanged();
                }
                if (other.hasRequestTime()) {
                    setRequestTime(other.getRequestTime());
                }
                if (other.hasConvenienceFee()) {
                    setConvenienceFee(other.getConvenienceFee());
                }
                // Appends the other message's unknown fields, so enum numbers this code does not
                // know are carried across merges.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Request parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keeps the partly parsed Request so the finally block merges what was read
                    // before the exception is rethrown.
                    parsedMessage = (Request) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder-side presence mask using the same bit layout as the message's bitField0_.
             */
            private int bitField0_;

            // optional int32 customer_id = 1;
            private int customerId_ ;
            /**
             * <code>optional int32 customer_id = 1;</code>
             */
            public boolean hasCustomerId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional int32 customer_id = 1;</code>
             */
            public int getCustomerId() {
                return customerId_;
            }
            /**
             * <code>optional int32 customer_id = 1;</code>
             */
            public Builder setCustomerId(int value) {
                // Sets customer_id's bit 0x1 so even 0 is treated as present and serialised.
                bitField0_ |= 0x00000001;
                customerId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 customer_id = 1;</code>
             */
            public Builder clearCustomerId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                customerId_ = 0;
                onChanged();
                return this;
            }

            // optional int32 wallet_id = 2;
            private int walletId_ ;
            /**
             * <code>optional int32 wallet_id = 2;</code>
             */
            public boolean hasWalletId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional int32 wallet_id = 2;</code>
             */
            public int getWalletId() {
                return walletId_;
            }
            /**
             * <code>optional int32 wallet_id = 2;</code>
             */
            public Builder setWalletId(int value) {
                // wallet_id here is field 2 with bit 0x2, unlike YesBankWallet where wallet_id is
                // field 1 with bit 0x1.
                bitField0_ |= 0x00000002;
                walletId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 wallet_id = 2;</code>
             */
            public Builder clearWalletId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                walletId_ = 0;
                onChanged();
                return this;
            }

            // optional int32 amount = 5;
            private int amount_ ;
            /**
             * <code>optional int32 amount = 5;</code>
             */
            public boolean hasAmount() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional int32 amount = 5;</code>
             */
            public int getAmount() {
                return amount_;
            }
            /**
             * <code>optional int32 amount = 5;</code>
             */
            public Builder setAmount(int value) {
                // amount uses bit 0x4 though its field number is 5; the bit follows declaration
                // order.
                bitField0_ |= 0x00000004;
                amount_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 amount = 5;</code>
             */
            public Builder clearAmount() {
                bitField0_ = (bitField0_ & ~0x00000004);
                amount_ = 0;
                onChanged();
                return this;
            }

            // optional .upay.AccountDetail account_detail = 6;
            private AccountDetail accountDetail_ = AccountDetail.getDefaultInstance();
            /**
             * Lazily created nested builder; at any moment exactly one of it and accountDetail_
             * holds the current value.
             */
            private SingleFieldBuilder<
                    AccountDetail, AccountDetail.Builder, AccountDetailOrBuilder> accountDetailBuilder_;
            /**
             * <code>optional .upay.AccountDetail account_detail = 6;</code>
             */
            public boolean hasAccountDetail() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <code>optional .upay.AccountDetail account_detail = 6;</code>
             */
            public AccountDetail getAccountDetail() {
                // Reads from whichever holder is active, so the result is correct before and after
                // the switch to a nested builder.
                if (accountDetailBuilder_ == null) {
                    return accountDetail_;
                } else {
                    return accountDetailBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .upay.AccountDetail account_detail = 6;</code>
             */
            public Builder setAccountDetail(AccountDetail value) {
                // In plain mode a null value throws NullPointerException before any state changes;
                // in nested mode the value is handed to the field builder instead.
                if (accountDetailBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    accountDetail_ = value;
                    onChanged();
                } else {
                    accountDetailBuilder_.setMessage(value);
                }
                // Presence is set after the value is stored in either mode.
                bitField0_ |= 0x00000008;
                return this;
            }
            /**
             * <code>optional .upay.AccountDetail account_detail = 6;</code>
             */
            public Builder setAccountDetail(
                    AccountDetail.Builder builderForValue) {
                // Builds the passed builder immediately, so later edits to builderForValue do not
                // affect this Request; AccountDetail has no required fields, so build cannot fail
                // here.
                if (accountDetailBuilder_ == null) {
                    accountDetail_ = builderForValue.build();
                    onChanged();
                } else {
                    accountDetailBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000008;
                return this;
            }
            /**
             * <code>optional .upay.AccountDetail account_detail = 6;</code>
             */
            public Builder mergeAccountDetail(AccountDetail value) {
                // Merges into the existing detail only when one is present and is not the shared
                // default; otherwise the incoming detail replaces it outright.
                if (accountDetailBuilder_ == null) {
                    // Example: with a present detail {account_no:"1"} merging {ifsc:"X"} gives
                    // {account_no:"1", ifsc:"X"}; with the bit clear the incoming {ifsc:"X"}
                    // simply becomes the detail.
                    if (((bitField0_ & 0x00000008) == 0x00000008) &&
                            accountDetail_ != AccountDetail.getDefaultInstance()) {
                        accountDetail_ =
                                AccountDetail.newBuilder(accountDetail_).mergeFrom(value).buildPartial();
                    } else {
                        accountDetail_ = value;
                    }
                    onChanged();
                } else {
                    accountDetailBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000008;
                return this;
            }
            /**
             * <code>optional .upay.AccountDetail account_detail = 6;</code>
             */
            public Builder clearAccountDetail() {
                // Resets to the empty default in plain mode or clears the nested builder in place,
                // then clears bit 0x8.
                if (accountDetailBuilder_ == null) {
                    accountDetail_ = AccountDetail.getDefaultInstance();
                    onChanged();
                } else {
                    accountDetailBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }
            /**
             * <code>optional .upay.AccountDetail account_detail = 6;</code>
             */
            public AccountDetail.Builder getAccountDetailBuilder() {
                // Marks the field present before returning the nested builder, so asking for it
                // alone makes account_detail serialise, even if nothing is changed on it.
                bitField0_ |= 0x00000008;
                onChanged();
                return getAccountDetailFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .upay.AccountDetail account_detail = 6;</code>
             */
            public AccountDetailOrBuilder getAccountDetailOrBuilder() {
                // Returns a live view: the nested builder's message-or-builder when active,
                // otherwise the plain message.
                if (accountDetailBuilder_ != null) {
                    return accountDetailBuilder_.getMessageOrBuilder();
                } else {
                    return accountDetail_;
                }
            }
            /**
             * <code>optional .upay.AccountDetail account_detail = 6;</code>
             */
            private SingleFieldBuilder<
                    AccountDetail, AccountDetail.Builder, AccountDetailOrBuilder>
            getAccountDetailFieldBuilder() {
                // Created on first use from the current value; clearing accountDetail_ afterwards
                // keeps a single owner for the nested value.
                if (accountDetailBuilder_ == null) {
                    accountDetailBuilder_ = new SingleFieldBuilder<
                            AccountDetail, AccountDetail.Builder, AccountDetailOrBuilder>(
                            accountDetail_,
                            getParentForChildren(),
                            isClean());
                    accountDetail_ = null;
                }
                return accountDetailBuilder_;
            }

            // optional .upay.Request.WALLET_TYPE wallet_type = 7;
            private WALLET_TYPE walletType_ = WALLET_TYPE.YES_BANK_WALLET;
            /**
             * <code>optional .upay.Request.WALLET_TYPE wallet_type = 7;</code>
             */
            public boolean hasWalletType() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <code>optional .upay.Request.WALLET_TYPE wallet_type = 7;</code>
             */
            public WALLET_TYPE getWalletType() {
                return walletType_;
            }
            /**
             * <code>optional .upay.Request.WALLET_TYPE wallet_type = 7;</code>
             */
            public Builder setWalletType(WALLET_TYPE value) {
                // A null enum is rejected because writeTo and getSerializedSize call getNumber on
                // it.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                walletType_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional .upay.Request.WALLET_TYPE wallet_type = 7;</code>
             */
            public Builder clearWalletType() {
                // Clearing restores YES_BANK_WALLET and clears bit 0x10, so a built message
                // reports the field absent.
                bitField0_ = (bitField0_ & ~0x00000010);
                walletType_ = WALLET_TYPE.YES_BANK_WALLET;
                onChanged();
                return this;
            }

            // optional .upay.Request.PAY_MODE pay_mode = 8;
            private PAY_MODE payMode_ = PAY_MODE.TNP;
            /**
             * <code>optional .upay.Request.PAY_MODE pay_mode = 8;</code>
             */
            public boolean hasPayMode() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            /**
             * <code>optional .upay.Request.PAY_MODE pay_mode = 8;</code>
             */
            public PAY_MODE getPayMode() {
                return payMode_;
            }
            /**
             * <code>optional .upay.Request.PAY_MODE pay_mode = 8;</code>
             */
            public Builder setPayMode(PAY_MODE value) {
                // Same null rule as setWalletType, for bit 0x20.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                payMode_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional .upay.Request.PAY_MODE pay_mode = 8;</code>
             */
            public Builder clearPayMode() {
                bitField0_ = (bitField0_ & ~0x00000020);
                payMode_ = PAY_MODE.TNP;
                onChanged();
                return this;
            }

            // optional string refid = 9;
            private Object refid_ = "";
            /**
             * <code>optional string refid = 9;</code>
             */
            public boolean hasRefid() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            /**
             * <code>optional string refid = 9;</code>
             */
            public String getRefid() {
                Object ref = refid_;
                // Unlike the message getter, the builder caches the decoded String without
                // checking UTF-8 validity, so invalid bytes are replaced by their decoded text
                // from then on.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    refid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string refid = 9;</code>
             */
            public ByteString
            getRefidBytes() {
                // Encodes and caches the String form; the builder keeps whichever form was last
                // produced.
                Object ref = refid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    refid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string refid = 9;</code>
             */
            public Builder setRefid(
                    String value) {
                // Null is rejected; an empty String is accepted and, with bit 0x40 set, is written
                // as a present zero-length field.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                refid_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string refid = 9;</code>
             */
            public Builder clearRefid() {
                bitField0_ = (bitField0_ & ~0x00000040);
                // Takes the default from the default instance, which is the empty String, and
                // clears bit 0x40.
                refid_ = getDefaultInstance().getRefid();
                onChanged();
                return this;
            }
            /**
             * <code>optional string refid = 9;</code>
             */
            public Builder setRefidBytes(
                    ByteString value) {
                // Stores bytes without UTF-8 validation; they are written unchanged and only
                // decoded when getRefid is called.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                refid_ = value;
                onChanged();
                return this;
            }

            // optional int64 request_time = 10;
            private long requestTime_ ;
            /**
             * <code>optional int64 request_time = 10;</code>
             */
            public boolean hasRequestTime() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            /**
             * <code>optional int64 request_time = 10;</code>
             */
            public long getRequestTime() {
                return requestTime_;
            }
            /**
             * <code>optional int64 request_time = 10;</code>
             */
            public Builder setRequestTime(long value) {
                // request_time is stored as any long and written as an int64 varint under field 10
                // when bit 0x80 is set.
                bitField0_ |= 0x00000080;
                requestTime_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int64 request_time = 10;</code>
             */
            public Builder clearRequestTime() {
                bitField0_ = (bitField0_ & ~0x00000080);
                requestTime_ = 0L;
                onChanged();
                return this;
            }

            // optional int32 convenience_fee = 11;
            private int convenienceFee_ ;
            /**
             * <code>optional int32 convenience_fee = 11;</code>
             */
            public boolean hasConvenienceFee() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            /**
             * <code>optional int32 convenience_fee = 11;</code>
             */
            public int getConvenienceFee() {
                return convenienceFee_;
            }
            /**
             * <code>optional int32 convenience_fee = 11;</code>
             */
            public Builder setConvenienceFee(int value) {
                // convenience_fee takes bit 0x100, the ninth declared field; no range is enforced.
                bitField0_ |= 0x00000100;
                convenienceFee_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int32 convenience_fee = 11;</code>
             */
            public Builder clearConvenienceFee() {
                bitField0_ = (bitField0_ & ~0x00000100);
                convenienceFee_ = 0;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:upay.Request)
        }

        static {
            // Default instance is created once at class load; its accountDetail_ is
            // AccountDetail's default, so AccountDetail must be able to load first.
            defaultInstance = new Request(true);
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:upay.Request)
    }

    /**
     * Read-only view over four string fields, each with String and ByteString accessors for the
     * same value.
     */
    public interface AccountDetailOrBuilder extends
            // @@protoc_insertion_point(interface_extends:upay.AccountDetail)
            MessageOrBuilder {

        /**
         * <code>optional string account_no = 1;</code>
         */
        boolean hasAccountNo();
        /**
         * <code>optional string account_no = 1;</code>
         */
        String getAccountNo();
        /**
         * <code>optional string account_no = 1;</code>
         */
        ByteString
        getAccountNoBytes();

        /**
         * <code>optional string ifsc = 2;</code>
         */
        boolean hasIfsc();
        /**
         * <code>optional string ifsc = 2;</code>
         */
        String getIfsc();
        /**
         * <code>optional string ifsc = 2;</code>
         */
        ByteString
        getIfscBytes();

        /**
         * <code>optional string mmid = 3;</code>
         */
        boolean hasMmid();
        /**
         * <code>optional string mmid = 3;</code>
         */
        String getMmid();
        /**
         * <code>optional string mmid = 3;</code>
         */
        ByteString
        getMmidBytes();

        /**
         * <code>optional string mobile_no = 4;</code>
         */
        boolean hasMobileNo();
        /**
         * <code>optional string mobile_no = 4;</code>
         */
        String getMobileNo();
        /**
         * <code>optional string mobile_no = 4;</code>
         */
        ByteString
        getMobileNoBytes();
    }
    /**
     * Protobuf type {@code upay.AccountDetail}
     */
    public static final class AccountDetail extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:upay.AccountDetail)
            AccountDetailOrBuilder {
        // Use AccountDetail.newBuilder() to construct.
        private AccountDetail(GeneratedMessage.Builder<?> builder) {
            // Field values are filled later by Builder.buildPartial; only unknown fields are taken
            // here.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        private AccountDetail(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

        /**
         * Shared empty AccountDetail; Request and its builder use it as the value of an absent
         * account_detail.
         */
        private static final AccountDetail defaultInstance;
        public static AccountDetail getDefaultInstance() {
            return defaultInstance;
        }

        public AccountDetail getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Parses four length-delimited string fields whose tags are field<<3|2: 10, 18, 26 and 34;
         * each value is kept as raw bytes until read.
         */
        private AccountDetail(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // account_no is field 1 with wire type 2, so 1<<3|2 = 10; a repeat
                        // overwrites the earlier bytes.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            accountNo_ = input.readBytes();
                            break;
                        }
                        // ifsc is field 2, tag 18, bit 0x2.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            ifsc_ = input.readBytes();
                            break;
                        }
                        // mmid is field 3, tag 26, bit 0x4.
                        case 26: {
                            bitField0_ |= 0x00000004;
                            mmid_ = input.readBytes();
                            break;
                        }
                        // mobile_no is field 4, tag 4<<3|2 = 34, bit 0x8, the last known field of
                        // this message.
                        case 34: {
                            bitField0_ |= 0x00000008;
                            mobileNo_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial message so a builder merging from the stream keeps strings
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptor
        getDescriptor() {
            return ProtoWalletRedeem.internal_static_upay_AccountDetail_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProtoWalletRedeem.internal_static_upay_AccountDetail_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AccountDetail.class, Builder.class);
        }

        /**
         * Used both by the static parse methods and by Request's parser for its nested
         * account_detail.
         */
        public static Parser<AccountDetail> PARSER =
                new AbstractParser<AccountDetail>() {
                    public AccountDetail parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new AccountDetail(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<AccountDetail> getParserForType() {
            return PARSER;
        }

        /**
         * Four presence bits: 0x1 account_no, 0x2 ifsc, 0x4 mmid, 0x8 mobile_no.
         */
        private int bitField0_;
        // optional string account_no = 1;
        public static final int ACCOUNT_NO_FIELD_NUMBER = 1;
        /**
         * String or ByteString; starts as the empty String from initFields and holds raw bytes
         * after parsing.
         */
        private Object accountNo_;
        /**
         * <code>optional string account_no = 1;</code>
         */
        public boolean hasAccountNo() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>optional string account_no = 1;</code>
         */
        public String getAccountNo() {
            // Decodes on first call; the String is cached only when the bytes are valid UTF-8, so
            // invalid input is kept for re-serialisation.
            Object ref = accountNo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    accountNo_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string account_no = 1;</code>
         */
        public ByteString
        getAccountNoBytes() {
            // Encodes a String to UTF-8 once and caches the ByteString for later writes and size
            // computations.
            Object ref = accountNo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                accountNo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string ifsc = 2;
        public static final int IFSC_FIELD_NUMBER = 2;
        private Object ifsc_;
        /**
         * <code>optional string ifsc = 2;</code>
         */
        public boolean hasIfsc() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional string ifsc = 2;</code>
         */
        public String getIfsc() {
            // Same lazy decode as account_no: valid UTF-8 is cached as a String, invalid bytes
            // stay as they are.
            Object ref = ifsc_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    ifsc_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string ifsc = 2;</code>
         */
        public ByteString
        getIfscBytes() {
            Object ref = ifsc_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                ifsc_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string mmid = 3;
        public static final int MMID_FIELD_NUMBER = 3;
        private Object mmid_;
        /**
         * <code>optional string mmid = 3;</code>
         */
        public boolean hasMmid() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional string mmid = 3;</code>
         */
        public String getMmid() {
            // mmid follows the same decode-and-cache rule; the returned text for invalid bytes may
            // not round-trip.
            Object ref = mmid_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mmid_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string mmid = 3;</code>
         */
        public ByteString
        getMmidBytes() {
            Object ref = mmid_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                mmid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional string mobile_no = 4;
        public static final int MOBILE_NO_FIELD_NUMBER = 4;
        private Object mobileNo_;
        /**
         * <code>optional string mobile_no = 4;</code>
         */
        public boolean hasMobileNo() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional string mobile_no = 4;</code>
         */
        public String getMobileNo() {
            // mobile_no is decoded lazily like the other strings; no format is checked.
            Object ref = mobileNo_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    mobileNo_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string mobile_no = 4;</code>
         */
        public ByteString
        getMobileNoBytes() {
            Object ref = mobileNo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                mobileNo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * All four strings default to "", so absent fields read as empty; only has* tells absent
         * from explicitly empty.
         */
        private void initFields() {
            accountNo_ = "";
            ifsc_ = "";
            mmid_ = "";
            mobileNo_ = "";
        }
        private byte memoizedIsInitialized = -1;
        /**
         * No required fields, so the cached answer is always 1 after the first call.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes each present string as bytes, in field-number order, then the unknown fields.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills the size cache, and through it the cached byte forms of the strings, before
            // anything is written.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getAccountNoBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getIfscBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getMmidBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getMobileNoBytes());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Each string costs tag + length varint + bytes; account_no "abc" adds 1 + 1 + 3 = 5,
            // and an explicitly set empty string adds 2.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getAccountNoBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getIfscBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getMmidBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, getMobileNoBytes());
            }
            // Unknown fields are counted after the known ones, matching writeTo's order.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        public static AccountDetail parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AccountDetail parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AccountDetail parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static AccountDetail parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static AccountDetail parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static AccountDetail parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads a varint length and then exactly that many bytes; returns null when the stream is
         * already at its end.
         */
        public static AccountDetail parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static AccountDetail parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static AccountDetail parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static AccountDetail parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Empty builder; all strings start as "" with presence bits clear.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies only present strings, as raw references, so the new builder matches the
         * prototype's presence bits.
         */
        public static Builder newBuilder(AccountDetail prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code upay.AccountDetail}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:upay.AccountDetail)
                AccountDetailOrBuilder {
            public static final Descriptor
            getDescriptor() {
                return ProtoWalletRedeem.internal_static_upay_AccountDetail_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProtoWalletRedeem.internal_static_upay_AccountDetail_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                AccountDetail.class, Builder.class);
            }

            // Construct using AccountDetail.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * AccountDetail has no nested message fields, so there is nothing to pre-create even
             * when the runtime flag is set.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets each string to "" and clears its bit; super.clear() drops unknown fields.
             */
            public Builder clear() {
                super.clear();
                accountNo_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                ifsc_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                mmid_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                mobileNo_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Snapshot through buildPartial into a fresh builder with the same presence bits.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptor
            getDescriptorForType() {
                return ProtoWalletRedeem.internal_static_upay_AccountDetail_descriptor;
            }

            public AccountDetail getDefaultInstanceForType() {
                return AccountDetail.getDefaultInstance();
            }

            /**
             * No required fields, so the check always passes and build returns the same as
             * buildPartial.
             */
            public AccountDetail build() {
                AccountDetail result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * String references are shared with the result; both String and ByteString are
             * immutable, so later builder edits do not reach the built message.
             */
            public AccountDetail buildPartial() {
                AccountDetail result = new AccountDetail(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.accountNo_ = accountNo_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.ifsc_ = ifsc_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.mmid_ = mmid_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.mobileNo_ = mobileNo_;
                // The presence mask is set once after all four values are copied.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Same-type merge goes field by field; any other Message type is merged reflectively
             * by the superclass, which rejects a different descriptor.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof AccountDetail) {
                    return mergeFrom((AccountDetail)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Strings present on the other message overwrite this builder's values; for example
             * merging {mmid:"B"} into {ifsc:"A"} leaves both set.
             */
            public Builder mergeFrom(AccountDetail other) {
                if (other == AccountDetail.getDefaultInstance()) return this;
                if (other.hasAccountNo()) {
                    bitField0_ |= 0x00000001;
                    // The raw reference is copied without decoding, so bytes that are not valid
                    // UTF-8 pass through unchanged.
                    accountNo_ = other.accountNo_;
                    onChanged();
                }
                if (other.hasIfsc()) {
                    bitField0_ |= 0x00000002;
                    ifsc_ = other.ifsc_;
                    onChanged();
                }
                if (other.hasMmid()) {
                    bitField0_ |= 0x00000004;
                    mmid_ = other.mmid_;
                    onChanged();
                }
                if (other.hasMobileNo()) {
                    bitField0_ |= 0x00000008;
                    mobileNo_ = other.mobileNo_;
                    onChanged();
                }
                // Unknown fields from both sides are kept.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            /**
             * Merges stream data into the builder; on a parse error the partly read message is
             * merged first and the exception then propagates.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                AccountDetail parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AccountDetail) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder presence mask with the same bit layout as the message's.
             */
            private int bitField0_;

            // optional string account_no = 1;
            private Object accountNo_ = "";
            /**
             * <code>optional string account_no = 1;</code>
             */
            public boolean hasAccountNo() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>optional string account_no = 1;</code>
             */
            public String getAccountNo() {
                // Builder getter decodes and caches without a UTF-8 check, unlike the message
                // getter.
                Object ref = accountNo_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    accountNo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string account_no = 1;</code>
             */
            public ByteString
            getAccountNoBytes() {
                Object ref = accountNo_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    accountNo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string account_no = 1;</code>
             */
            public Builder setAccountNo(
                    String value) {
                // Rejects null; any other String, including "", sets bit 0x1 and will be
                // serialised.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                accountNo_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string account_no = 1;</code>
             */
            public Builder clearAccountNo() {
                bitField0_ = (bitField0_ & ~0x00000001);
                // Default comes from the default instance, which is "", and bit 0x1 is cleared.
                accountNo_ = getDefaultInstance().getAccountNo();
                onChanged();
                return this;
            }
            /**
             * <code>optional string account_no = 1;</code>
             */
            public Builder setAccountNoBytes(
                    ByteString value) {
                // Accepts raw bytes without validation; they are written unchanged and decoded
                // only on a String read.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                accountNo_ = value;
                onChanged();
                return this;
            }

            // optional string ifsc = 2;
            private Object ifsc_ = "";
            /**
             * <code>optional string ifsc = 2;</code>
             */
            public boolean hasIfsc() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional string ifsc = 2;</code>
             */
            public String getIfsc() {
                Object ref = ifsc_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    ifsc_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string ifsc = 2;</code>
             */
            public ByteString
            getIfscBytes() {
                Object ref = ifsc_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    ifsc_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string ifsc = 2;</code>
             */
            public Builder setIfsc(
                    String value) {
                // Sets ifsc's bit 0x2; no length or format is checked.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                ifsc_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string ifsc = 2;</code>
             */
            public Builder clearIfsc() {
                bitField0_ = (bitField0_ & ~0x00000002);
                ifsc_ = getDefaultInstance().getIfsc();
                onChanged();
                return this;
            }
            /**
             * <code>optional string ifsc = 2;</code>
             */
            public Builder setIfscBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                ifsc_ = value;
                onChanged();
                return this;
            }

            // optional string mmid = 3;
            private Object mmid_ = "";
            /**
             * <code>optional string mmid = 3;</code>
             */
            public boolean hasMmid() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional string mmid = 3;</code>
             */
            public String getMmid() {
                Object ref = mmid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    mmid_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string mmid = 3;</code>
             */
            public ByteString
            getMmidBytes() {
                Object ref = mmid_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    mmid_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string mmid = 3;</code>
             */
            public Builder setMmid(
                    String value) {
                // Sets mmid's bit 0x4; the String is encoded to bytes only when serialised or when
                // getMmidBytes is called.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                mmid_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string mmid = 3;</code>
             */
            public Builder clearMmid() {
                bitField0_ = (bitField0_ & ~0x00000004);
                mmid_ = getDefaultInstance().getMmid();
                onChanged();
                return this;
            }
            /**
             * <code>optional string mmid = 3;</code>
             */
            public Builder setMmidBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                mmid_ = value;
                onChanged();
                return this;
            }

            // optional string mobile_no = 4;
            private Object mobileNo_ = "";
            /**
             * <code>optional string mobile_no = 4;</code>
             */
            public boolean hasMobileNo() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <code>optional string mobile_no = 4;</code>
             */
            public String getMobileNo() {
                Object ref = mobileNo_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    mobileNo_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string mobile_no = 4;</code>
             */
            public ByteString
            getMobileNoBytes() {
                Object ref = mobileNo_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    mobileNo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string mobile_no = 4;</code>
             */
            public Builder setMobileNo(
                    String value) {
                // Sets mobile_no's bit 0x8; any String other than null is accepted as is.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                mobileNo_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string mobile_no = 4;</code>
             */
            public Builder clearMobileNo() {
                bitField0_ = (bitField0_ & ~0x00000008);
                mobileNo_ = getDefaultInstance().getMobileNo();
                onChanged();
                return this;
            }
            /**
             * <code>optional string mobile_no = 4;</code>
             */
            public Builder setMobileNoBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                mobileNo_ = value;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:upay.AccountDetail)
        }

        static {
            // Default AccountDetail is built once at class load; Request and its builder use it as
            // the empty account detail.
            defaultInstance = new AccountDetail(true);
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:upay.AccountDetail)
    }

    /**
     * Read-only view over the response; status is the one required field, and its getter returns
     * SUCCESS even when absent, so hasStatus() must be checked.
     */
    public interface ResponseDataOrBuilder extends
            // @@protoc_insertion_point(interface_extends:upay.ResponseData)
            MessageOrBuilder {

        /**
         * <code>required .upay.ResponseData.STATUS status = 1;</code>
         */
        boolean hasStatus();
        /**
         * <code>required .upay.ResponseData.STATUS status = 1;</code>
         */
        ResponseData.STATUS getStatus();

        /**
         * <code>optional string txn_id = 2;</code>
         */
        boolean hasTxnId();
        /**
         * <code>optional string txn_id = 2;</code>
         */
        String getTxnId();
        /**
         * <code>optional string txn_id = 2;</code>
         */
        ByteString
        getTxnIdBytes();

        /**
         * <code>optional int64 server_timestamp = 3;</code>
         */
        boolean hasServerTimestamp();
        /**
         * <code>optional int64 server_timestamp = 3;</code>
         */
        long getServerTimestamp();

        /**
         * <code>optional bool invalidate_otp = 4;</code>
         */
        boolean hasInvalidateOtp();
        /**
         * <code>optional bool invalidate_otp = 4;</code>
         */
        boolean getInvalidateOtp();

        /**
         * <code>optional string extra_data = 5;</code>
         */
        boolean hasExtraData();
        /**
         * <code>optional string extra_data = 5;</code>
         */
        String getExtraData();
        /**
         * <code>optional string extra_data = 5;</code>
         */
        ByteString
        getExtraDataBytes();

        /**
         * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
         */
        boolean hasYesBankWallet();
        /**
         * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
         */
        YesBankWallet getYesBankWallet();
        /**
         * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
         */
        YesBankWalletOrBuilder getYesBankWalletOrBuilder();

        /**
         * <code>optional string user_message = 7;</code>
         */
        boolean hasUserMessage();
        /**
         * <code>optional string user_message = 7;</code>
         */
        String getUserMessage();
        /**
         * <code>optional string user_message = 7;</code>
         */
        ByteString
        getUserMessageBytes();
    }
    /**
     * Protobuf type {@code upay.ResponseData}
     */
    public static final class ResponseData extends
            GeneratedMessage implements
            // @@protoc_insertion_point(message_implements:upay.ResponseData)
            ResponseDataOrBuilder {
        // Use ResponseData.newBuilder() to construct.
        private ResponseData(GeneratedMessage.Builder<?> builder) {
            // Field values come later from Builder.buildPartial; only unknown fields are taken
            // from the builder here.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        private ResponseData(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

        /**
         * Shared ResponseData with no fields present; it fails isInitialized because status is
         * missing.
         */
        private static final ResponseData defaultInstance;
        public static ResponseData getDefaultInstance() {
            return defaultInstance;
        }

        public ResponseData getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;
        @Override
        public final UnknownFieldSet
        getUnknownFields() {
            return this.unknownFields;
        }
        /**
         * Parses a response: status is an enum that may be unknown, the nested wallet merges on
         * repeat, and the three strings are kept as bytes until read.
         */
        private ResponseData(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults first, so a missing status reads as SUCCESS while hasStatus() stays false.
            initFields();
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // status is field 1 varint, tag 8; the raw number is checked against the
                        // declared constants before being stored.
                        case 8: {
                            int rawValue = input.readEnum();
                            STATUS value = STATUS.valueOf(rawValue);
                            // Numbers without a constant, such as 2 which STATUS skips, go into
                            // the unknown fields; status then stays absent, and the strict
                            // parseFrom methods reject the message as uninitialised.
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                bitField0_ |= 0x00000001;
                                status_ = value;
                            }
                            break;
                        }
                        // txn_id is field 2, length-delimited, tag 2<<3|2 = 18, kept as raw bytes.
                        case 18: {
                            bitField0_ |= 0x00000002;
                            txnId_ = input.readBytes();
                            break;
                        }
                        // server_timestamp is field 3 as an int64 varint, tag 24, bit 0x4.
                        case 24: {
                            bitField0_ |= 0x00000004;
                            serverTimestamp_ = input.readInt64();
                            break;
                        }
                        // invalidate_otp is field 4, tag 32; any non-zero varint reads as true.
                        case 32: {
                            bitField0_ |= 0x00000008;
                            invalidateOtp_ = input.readBool();
                            break;
                        }
                        // extra_data is field 5, tag 5<<3|2 = 42, bit 0x10.
                        case 42: {
                            bitField0_ |= 0x00000010;
                            extraData_ = input.readBytes();
                            break;
                        }
                        // yes_bank_wallet is field 6, tag 50; a second occurrence merges into the
                        // first through a builder, so scalars in the later one win and others are
                        // kept.
                        case 50: {
                            YesBankWallet.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                                subBuilder = yesBankWallet_.toBuilder();
                            }
                            // The nested wallet is parsed with YesBankWallet.PARSER under the same
                            // extension registry.
                            yesBankWallet_ = input.readMessage(YesBankWallet.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(yesBankWallet_);
                                yesBankWallet_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000020;
                            break;
                        }
                        // user_message is field 7, tag 7<<3|2 = 58, bit 0x40, the last known
                        // field.
                        case 58: {
                            bitField0_ |= 0x00000040;
                            userMessage_ = input.readBytes();
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial response; it may lack status, which Builder.mergeFrom
                // accepts since it only merges.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }
        public static final Descriptor
        getDescriptor() {
            return ProtoWalletRedeem.internal_static_upay_ResponseData_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ProtoWalletRedeem.internal_static_upay_ResponseData_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ResponseData.class, Builder.class);
        }

        /**
         * Every static parse method delegates here; parsePartialFrom accepts a missing status,
         * while the inherited strict parseFrom variants check isInitialized and throw if status is
         * absent.
         */
        public static Parser<ResponseData> PARSER =
                new AbstractParser<ResponseData>() {
                    public ResponseData parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new ResponseData(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<ResponseData> getParserForType() {
            return PARSER;
        }

        /**
         * Protobuf enum {@code upay.ResponseData.STATUS}
         */
        public enum STATUS
                implements
                ProtocolMessageEnum {
            /**
             * <code>SUCCESS = 0;</code>
             */
            SUCCESS(0, 0),
            /**
             * <code>FAILED = 1;</code>
             */
            FAILED(1, 1),
            /**
             * <code>IN_PROGRESS = 3;</code>
             */
            IN_PROGRESS(2, 3),
            ;

            /**
             * <code>SUCCESS = 0;</code>
             */
            public static final int SUCCESS_VALUE = 0;
            /**
             * <code>FAILED = 1;</code>
             */
            public static final int FAILED_VALUE = 1;
            /**
             * <code>IN_PROGRESS = 3;</code>
             */
            public static final int IN_PROGRESS_VALUE = 3;


            /**
             * Wire number, which for IN_PROGRESS is 3 although it is the third constant with index
             * 2.
             */
            public final int getNumber() { return value; }

            /**
             * Numbers 0, 1 and 3 map to constants; 2 and every other number yield null, which the
             * parser treats as unknown.
             */
            public static STATUS valueOf(int value) {
                switch (value) {
                    case 0: return SUCCESS;
                    case 1: return FAILED;
                    case 3: return IN_PROGRESS;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<STATUS>
            internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Adapter over valueOf(int), giving runtime code the same gap at 2.
             */
            private static Internal.EnumLiteMap<STATUS>
                    internalValueMap =
                    new Internal.EnumLiteMap<STATUS>() {
                        public STATUS findValueByNumber(int number) {
                            return STATUS.valueOf(number);
                        }
                    };

            /**
             * Looks up by declaration index, so IN_PROGRESS uses index 2, not its wire number 3.
             */
            public final EnumValueDescriptor
            getValueDescriptor() {
                return getDescriptor().getValues().get(index);
            }
            public final EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }
            public static final EnumDescriptor
            getDescriptor() {
                // STATUS is the only enum nested in ResponseData in the descriptor, so index 0.
                return ResponseData.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Position-indexed table, so VALUES[2] is IN_PROGRESS even though its number is 3.
             */
            private static final STATUS[] VALUES = values();

            /**
             * Rejects descriptors from other enums, then selects by descriptor index, never by
             * wire number.
             */
            public static STATUS valueOf(
                    EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            /**
             * index and value differ for IN_PROGRESS (2 and 3), so code must not use one in place
             * of the other.
             */
            private final int index;
            private final int value;

            private STATUS(int index, int value) {
                this.index = index;
                this.value = value;
            }

            // @@protoc_insertion_point(enum_scope:upay.ResponseData.STATUS)
        }

        /**
         * Presence bits: 0x1 status, 0x2 txn_id, 0x4 server_timestamp, 0x8 invalidate_otp, 0x10
         * extra_data, 0x20 yes_bank_wallet, 0x40 user_message.
         */
        private int bitField0_;
        // required .upay.ResponseData.STATUS status = 1;
        public static final int STATUS_FIELD_NUMBER = 1;
        /**
         * Holds a declared constant only; defaults to SUCCESS, so a response without status would
         * read as success if hasStatus() were not checked.
         */
        private STATUS status_;
        /**
         * <code>required .upay.ResponseData.STATUS status = 1;</code>
         */
        public boolean hasStatus() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required .upay.ResponseData.STATUS status = 1;</code>
         */
        public STATUS getStatus() {
            return status_;
        }

        // optional string txn_id = 2;
        public static final int TXN_ID_FIELD_NUMBER = 2;
        private Object txnId_;
        /**
         * <code>optional string txn_id = 2;</code>
         */
        public boolean hasTxnId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>optional string txn_id = 2;</code>
         */
        public String getTxnId() {
            // Decodes txn_id lazily and caches the String only for valid UTF-8, keeping invalid
            // bytes for writing back.
            Object ref = txnId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    txnId_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string txn_id = 2;</code>
         */
        public ByteString
        getTxnIdBytes() {
            // Encodes and caches the bytes form for writing and sizing.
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

        // optional int64 server_timestamp = 3;
        public static final int SERVER_TIMESTAMP_FIELD_NUMBER = 3;
        private long serverTimestamp_;
        /**
         * <code>optional int64 server_timestamp = 3;</code>
         */
        public boolean hasServerTimestamp() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }
        /**
         * <code>optional int64 server_timestamp = 3;</code>
         */
        public long getServerTimestamp() {
            return serverTimestamp_;
        }

        // optional bool invalidate_otp = 4;
        public static final int INVALIDATE_OTP_FIELD_NUMBER = 4;
        private boolean invalidateOtp_;
        /**
         * <code>optional bool invalidate_otp = 4;</code>
         */
        public boolean hasInvalidateOtp() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }
        /**
         * <code>optional bool invalidate_otp = 4;</code>
         */
        public boolean getInvalidateOtp() {
            return invalidateOtp_;
        }

        // optional string extra_data = 5;
        public static final int EXTRA_DATA_FIELD_NUMBER = 5;
        private Object extraData_;
        /**
         * <code>optional string extra_data = 5;</code>
         */
        public boolean hasExtraData() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }
        /**
         * <code>optional string extra_data = 5;</code>
         */
        public String getExtraData() {
            // extra_data is decoded lazily under the same rule; no structure of its content is
            // interpreted.
            Object ref = extraData_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    extraData_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string extra_data = 5;</code>
         */
        public ByteString
        getExtraDataBytes() {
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

        // optional .upay.YesBankWallet yes_bank_wallet = 6;
        public static final int YES_BANK_WALLET_FIELD_NUMBER = 6;
        /**
         * Never null on a built or parsed response: absent means YesBankWallet's default instance,
         * whose getters return 0 and false.
         */
        private YesBankWallet yesBankWallet_;
        /**
         * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
         */
        public boolean hasYesBankWallet() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }
        /**
         * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
         */
        public YesBankWallet getYesBankWallet() {
            // Returns the empty default when absent; hasYesBankWallet() is the only presence
            // signal.
            return yesBankWallet_;
        }
        /**
         * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
         */
        public YesBankWalletOrBuilder getYesBankWalletOrBuilder() {
            return yesBankWallet_;
        }

        // optional string user_message = 7;
        public static final int USER_MESSAGE_FIELD_NUMBER = 7;
        private Object userMessage_;
        /**
         * <code>optional string user_message = 7;</code>
         */
        public boolean hasUserMessage() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }
        /**
         * <code>optional string user_message = 7;</code>
         */
        public String getUserMessage() {
            // user_message is decoded lazily like the other strings; the text is returned as is.
            Object ref = userMessage_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    userMessage_ = s;
                }
                return s;
            }
        }
        /**
         * <code>optional string user_message = 7;</code>
         */
        public ByteString
        getUserMessageBytes() {
            Object ref = userMessage_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                userMessage_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Defaults for every field; the nested wallet defaults to YesBankWallet's shared empty
         * instance.
         */
        private void initFields() {
            status_ = STATUS.SUCCESS;
            txnId_ = "";
            serverTimestamp_ = 0L;
            invalidateOtp_ = false;
            extraData_ = "";
            yesBankWallet_ = YesBankWallet.getDefaultInstance();
            userMessage_ = "";
        }
        private byte memoizedIsInitialized = -1;
        /**
         * Result is cached in memoizedIsInitialized; the only requirement checked is that status
         * is present.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            // A response parsed with an unknown status number, or built without setStatus, fails
            // here and caches 0.
            if (!hasStatus()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes present fields in field-number order and then unknown fields; it does not itself
         * check that status is set, so buildPartial output without status is written without field
         * 1.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes sizes first so the nested wallet's size is cached before writeMessage
            // writes its length prefix.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Writes the enum number, so FAILED writes the varint 1 under field 1; SUCCESS
                // writes 0 when explicitly set.
                output.writeEnum(1, status_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getTxnIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt64(3, serverTimestamp_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBool(4, invalidateOtp_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getExtraDataBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // The nested wallet is written as tag 50, its length and its own fields.
                output.writeMessage(6, yesBankWallet_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getUserMessageBytes());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;
        /**
         * Cached after the first call; the total includes the nested wallet's own cached size.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // One tag byte plus a one-byte number for any STATUS value, so status adds 2.
                size += CodedOutputStream
                        .computeEnumSize(1, status_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getTxnIdBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeInt64Size(3, serverTimestamp_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBoolSize(4, invalidateOtp_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(5, getExtraDataBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                // Tag + length varint + nested size; a wallet with only wallet_id = 5 is 2 bytes,
                // so this term adds 1 + 1 + 2 = 4.
                size += CodedOutputStream
                        .computeMessageSize(6, yesBankWallet_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeBytesSize(7, getUserMessageBytes());
            }
            // Unknown fields, including an unknown status number kept during parsing, are counted
            // so size and output match.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization goes through the superclass's writeReplace rather than these fields.
         */
        private static final long serialVersionUID = 0L;
        @Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Strict parse: malformed bytes or a missing status both raise
         * InvalidProtocolBufferException.
         */
        public static ResponseData parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ResponseData parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ResponseData parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static ResponseData parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static ResponseData parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static ResponseData parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Length-prefixed strict parse; returns null when the stream is already at its end and
         * throws if the message lacks status.
         */
        public static ResponseData parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static ResponseData parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static ResponseData parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }
        public static ResponseData parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Empty builder; it is not buildable until setStatus is called.
         */
        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies only present fields, so a prototype without status yields a builder that build()
         * will still reject.
         */
        public static Builder newBuilder(ResponseData prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Child builder form, so edits can be reported to a parent builder.
         */
        @Override
        protected Builder newBuilderForType(
                BuilderParent parent) {
            Builder builder = new Builder(parent);
            return builder;
        }
        /**
         * Protobuf type {@code upay.ResponseData}
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements
                // @@protoc_insertion_point(builder_implements:upay.ResponseData)
                ResponseDataOrBuilder {
            /**
             * Builder for ResponseData; it holds the wallet either as a plain message or inside a
             * nested field builder, and enforces the required status only in build().
             */
            public static final Descriptor
            getDescriptor() {
                return ProtoWalletRedeem.internal_static_upay_ResponseData_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return ProtoWalletRedeem.internal_static_upay_ResponseData_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                ResponseData.class, Builder.class);
            }

            // Construct using ResponseData.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When the runtime flag is set the nested wallet builder is created up front;
             * otherwise it is made lazily by getYesBankWalletBuilder.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getYesBankWalletFieldBuilder();
                }
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field including status, so the builder is no longer buildable until
             * setStatus is called again.
             */
            public Builder clear() {
                super.clear();
                status_ = STATUS.SUCCESS;
                bitField0_ = (bitField0_ & ~0x00000001);
                txnId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                serverTimestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000004);
                invalidateOtp_ = false;
                bitField0_ = (bitField0_ & ~0x00000008);
                extraData_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                // An existing nested wallet builder is cleared in place, so a
                // YesBankWallet.Builder handed out earlier stays attached.
                if (yesBankWalletBuilder_ == null) {
                    yesBankWallet_ = YesBankWallet.getDefaultInstance();
                } else {
                    yesBankWalletBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                userMessage_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            /**
             * Snapshot through buildPartial, so it works even when status is missing.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptor
            getDescriptorForType() {
                return ProtoWalletRedeem.internal_static_upay_ResponseData_descriptor;
            }

            public ResponseData getDefaultInstanceForType() {
                return ResponseData.getDefaultInstance();
            }

            /**
             * Throws an uninitialised-message exception when status was never set; use
             * buildPartial to get an incomplete response instead.
             */
            public ResponseData build() {
                ResponseData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Never checks status; the result may fail isInitialized and still be written by
             * writeTo.
             */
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
                result.serverTimestamp_ = serverTimestamp_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.invalidateOtp_ = invalidateOtp_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.extraData_ = extraData_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                // With a nested builder active the plain field is null, so the wallet must be
                // built from that builder.
                if (yesBankWalletBuilder_ == null) {
                    result.yesBankWallet_ = yesBankWallet_;
                } else {
                    result.yesBankWallet_ = yesBankWalletBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.userMessage_ = userMessage_;
                // The presence mask is assigned after every value is copied.
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            /**
             * Same-type merge uses the field-by-field path; other types go through the
             * superclass's reflective merge, which rejects a different descriptor.
             */
            public Builder mergeFrom(Message other) {
                if (other instanceof ResponseData) {
                    return mergeFrom((ResponseData)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Present fields on the other response overwrite scalars and strings; the nested
             * wallet merges instead of being replaced.
             */
            public Builder mergeFrom(ResponseData other) {
                if (other == ResponseData.getDefaultInstance()) return this;
                // Merging a response that has status sets it here, which can make an otherwise
                // unbuildable builder buildable.
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                // The raw String or ByteString reference is copied, so invalid UTF-8 survives the
                // merge.
                if (other.hasTxnId()) {
                    bitField0_ |= 0x00000002;
                    txnId_ = other.txnId_;
                    onChanged();
                }
                if (other.hasServerTimestamp()) {
                    setServerTimestamp(other.getServerTimestamp());
                }
                if (other.hasInvalidateOtp()) {
                    setInvalidateOtp(other.getInvalidateOtp());
                }
                if (other.hasExtraData()) {
                    bitField0_ |= 0x00000010;
                    extraData_ = other.extraData_;
                    onChanged();
                }
                // Merges wallet fields, so merging {amount_remaining:100} into a present wallet
                // {wallet_id:7} gives both fields.
                if (other.hasYesBankWallet()) {
                    mergeYesBankWallet(other.getYesBankWallet());
                }
                if (other.hasUserMessage()) {
                    bitField0_ |= 0x00000040;
                    userMessage_ = other.userMessage_;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Builder-side check mirrors the message's: only a set status is required.
             */
            public final boolean isInitialized() {
                if (!hasStatus()) {

                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Strict checks are not applied here; a stream lacking status still merges, and
                // the required check waits for build().
                ResponseData parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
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
             * Builder presence mask with the same layout as the message's.
             */
            private int bitField0_;

            // required .upay.ResponseData.STATUS status = 1;
            private STATUS status_ = STATUS.SUCCESS;
            /**
             * <code>required .upay.ResponseData.STATUS status = 1;</code>
             */
            public boolean hasStatus() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            /**
             * <code>required .upay.ResponseData.STATUS status = 1;</code>
             */
            public STATUS getStatus() {
                return status_;
            }
            /**
             * <code>required .upay.ResponseData.STATUS status = 1;</code>
             */
            public Builder setStatus(STATUS value) {
                // Null is rejected; setting any constant, SUCCESS included, sets bit 0x1 and
                // satisfies the required check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                status_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>required .upay.ResponseData.STATUS status = 1;</code>
             */
            public Builder clearStatus() {
                // Clears presence and restores SUCCESS, so build() throws until status is set
                // again.
                bitField0_ = (bitField0_ & ~0x00000001);
                status_ = STATUS.SUCCESS;
                onChanged();
                return this;
            }

            // optional string txn_id = 2;
            private Object txnId_ = "";
            /**
             * <code>optional string txn_id = 2;</code>
             */
            public boolean hasTxnId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            /**
             * <code>optional string txn_id = 2;</code>
             */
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
             * <code>optional string txn_id = 2;</code>
             */
            public ByteString
            getTxnIdBytes() {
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
            /**
             * <code>optional string txn_id = 2;</code>
             */
            public Builder setTxnId(
                    String value) {
                // Rejects null; other strings set bit 0x2 and are encoded to UTF-8 only when
                // serialised.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                txnId_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string txn_id = 2;</code>
             */
            public Builder clearTxnId() {
                bitField0_ = (bitField0_ & ~0x00000002);
                txnId_ = getDefaultInstance().getTxnId();
                onChanged();
                return this;
            }
            /**
             * <code>optional string txn_id = 2;</code>
             */
            public Builder setTxnIdBytes(
                    ByteString value) {
                // Stores raw bytes without validation; they are written unchanged.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                txnId_ = value;
                onChanged();
                return this;
            }

            // optional int64 server_timestamp = 3;
            private long serverTimestamp_ ;
            /**
             * <code>optional int64 server_timestamp = 3;</code>
             */
            public boolean hasServerTimestamp() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * <code>optional int64 server_timestamp = 3;</code>
             */
            public long getServerTimestamp() {
                return serverTimestamp_;
            }
            /**
             * <code>optional int64 server_timestamp = 3;</code>
             */
            public Builder setServerTimestamp(long value) {
                // Any long is accepted and written as an int64 varint under field 3.
                bitField0_ |= 0x00000004;
                serverTimestamp_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional int64 server_timestamp = 3;</code>
             */
            public Builder clearServerTimestamp() {
                bitField0_ = (bitField0_ & ~0x00000004);
                serverTimestamp_ = 0L;
                onChanged();
                return this;
            }

            // optional bool invalidate_otp = 4;
            private boolean invalidateOtp_ ;
            /**
             * <code>optional bool invalidate_otp = 4;</code>
             */
            public boolean hasInvalidateOtp() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * <code>optional bool invalidate_otp = 4;</code>
             */
            public boolean getInvalidateOtp() {
                return invalidateOtp_;
            }
            /**
             * <code>optional bool invalidate_otp = 4;</code>
             */
            public Builder setInvalidateOtp(boolean value) {
                // Setting false still marks the field present, so an explicit false is written.
                bitField0_ |= 0x00000008;
                invalidateOtp_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional bool invalidate_otp = 4;</code>
             */
            public Builder clearInvalidateOtp() {
                bitField0_ = (bitField0_ & ~0x00000008);
                invalidateOtp_ = false;
                onChanged();
                return this;
            }

            // optional string extra_data = 5;
            private Object extraData_ = "";
            /**
             * <code>optional string extra_data = 5;</code>
             */
            public boolean hasExtraData() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            /**
             * <code>optional string extra_data = 5;</code>
             */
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
            /**
             * <code>optional string extra_data = 5;</code>
             */
            public ByteString
            getExtraDataBytes() {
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
            /**
             * <code>optional string extra_data = 5;</code>
             */
            public Builder setExtraData(
                    String value) {
                // extra_data accepts any non-null String and sets bit 0x10.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                extraData_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string extra_data = 5;</code>
             */
            public Builder clearExtraData() {
                bitField0_ = (bitField0_ & ~0x00000010);
                extraData_ = getDefaultInstance().getExtraData();
                onChanged();
                return this;
            }
            /**
             * <code>optional string extra_data = 5;</code>
             */
            public Builder setExtraDataBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                extraData_ = value;
                onChanged();
                return this;
            }

            // optional .upay.YesBankWallet yes_bank_wallet = 6;
            private YesBankWallet yesBankWallet_ = YesBankWallet.getDefaultInstance();
            /**
             * Lazily created nested builder; exactly one of it and yesBankWallet_ holds the
             * current wallet.
             */
            private SingleFieldBuilder<
                    YesBankWallet, YesBankWallet.Builder, YesBankWalletOrBuilder> yesBankWalletBuilder_;
            /**
             * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
             */
            public boolean hasYesBankWallet() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            /**
             * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
             */
            public YesBankWallet getYesBankWallet() {
                // Reads from whichever holder is active, so results are consistent before and
                // after the switch.
                if (yesBankWalletBuilder_ == null) {
                    return yesBankWallet_;
                } else {
                    return yesBankWalletBuilder_.getMessage();
                }
            }
            /**
             * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
             */
            public Builder setYesBankWallet(YesBankWallet value) {
                // In plain mode null throws before any change; in nested mode the value goes to
                // the field builder.
                if (yesBankWalletBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    yesBankWallet_ = value;
                    onChanged();
                } else {
                    yesBankWalletBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000020;
                return this;
            }
            /**
             * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
             */
            public Builder setYesBankWallet(
                    YesBankWallet.Builder builderForValue) {
                // Builds the passed builder immediately, so later edits to it do not leak in;
                // YesBankWallet has no required fields, so this build cannot fail.
                if (yesBankWalletBuilder_ == null) {
                    yesBankWallet_ = builderForValue.build();
                    onChanged();
                } else {
                    yesBankWalletBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000020;
                return this;
            }
            /**
             * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
             */
            public Builder mergeYesBankWallet(YesBankWallet value) {
                // Merges only into a present, non-default wallet; otherwise the incoming wallet
                // replaces the stored one.
                if (yesBankWalletBuilder_ == null) {
                    // The identity check against the default avoids building a merged copy when
                    // the stored wallet is the shared empty instance.
                    if (((bitField0_ & 0x00000020) == 0x00000020) &&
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
                bitField0_ |= 0x00000020;
                return this;
            }
            /**
             * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
             */
            public Builder clearYesBankWallet() {
                // Resets to the empty default or clears the nested builder in place, then clears
                // bit 0x20.
                if (yesBankWalletBuilder_ == null) {
                    yesBankWallet_ = YesBankWallet.getDefaultInstance();
                    onChanged();
                } else {
                    yesBankWalletBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000020);
                return this;
            }
            /**
             * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
             */
            public YesBankWallet.Builder getYesBankWalletBuilder() {
                // Marks the wallet present as soon as its builder is requested, so it serialises
                // even if left unchanged.
                bitField0_ |= 0x00000020;
                onChanged();
                return getYesBankWalletFieldBuilder().getBuilder();
            }
            /**
             * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
             */
            public YesBankWalletOrBuilder getYesBankWalletOrBuilder() {
                // Returns a live view from the nested builder when active, otherwise the plain
                // message.
                if (yesBankWalletBuilder_ != null) {
                    return yesBankWalletBuilder_.getMessageOrBuilder();
                } else {
                    return yesBankWallet_;
                }
            }
            /**
             * <code>optional .upay.YesBankWallet yes_bank_wallet = 6;</code>
             */
            private SingleFieldBuilder<
                    YesBankWallet, YesBankWallet.Builder, YesBankWalletOrBuilder>
            getYesBankWalletFieldBuilder() {
                // Created on first use from the current wallet; the plain reference is then nulled
                // so only one holder remains.
                if (yesBankWalletBuilder_ == null) {
                    yesBankWalletBuilder_ = new SingleFieldBuilder<
                            YesBankWallet, YesBankWallet.Builder, YesBankWalletOrBuilder>(
                            yesBankWallet_,
                            getParentForChildren(),
                            isClean());
                    yesBankWallet_ = null;
                }
                return yesBankWalletBuilder_;
            }

            // optional string user_message = 7;
            private Object userMessage_ = "";
            /**
             * <code>optional string user_message = 7;</code>
             */
            public boolean hasUserMessage() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            /**
             * <code>optional string user_message = 7;</code>
             */
            public String getUserMessage() {
                Object ref = userMessage_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    userMessage_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            /**
             * <code>optional string user_message = 7;</code>
             */
            public ByteString
            getUserMessageBytes() {
                Object ref = userMessage_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    userMessage_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * <code>optional string user_message = 7;</code>
             */
            public Builder setUserMessage(
                    String value) {
                // Any non-null String is accepted and sets bit 0x40.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                userMessage_ = value;
                onChanged();
                return this;
            }
            /**
             * <code>optional string user_message = 7;</code>
             */
            public Builder clearUserMessage() {
                bitField0_ = (bitField0_ & ~0x00000040);
                // Restores the default instance's "" and clears bit 0x40.
                userMessage_ = getDefaultInstance().getUserMessage();
                onChanged();
                return this;
            }
            /**
             * <code>optional string user_message = 7;</code>
             */
            public Builder setUserMessageBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                userMessage_ = value;
                onChanged();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:upay.ResponseData)
        }

        static {
            // Default response built once at class load; its nested wallet default comes from
            // YesBankWallet, and its missing status makes it fail isInitialized.
            defaultInstance = new ResponseData(true);
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:upay.ResponseData)
    }

    /**
     * Message descriptor and accessor statics are assigned exactly once, inside the descriptor
     * assigner below, and are read by every getDescriptor and internalGetFieldAccessorTable in the
     * nested types.
     */
    private static Descriptor
            internal_static_upay_Request_descriptor;
    private static
    FieldAccessorTable internal_static_upay_Request_fieldAccessorTable;
    private static Descriptor
            internal_static_upay_AccountDetail_descriptor;
    private static
    FieldAccessorTable internal_static_upay_AccountDetail_fieldAccessorTable;
    private static Descriptor
            internal_static_upay_ResponseData_descriptor;
    private static
    FieldAccessorTable internal_static_upay_ResponseData_fieldAccessorTable;
    private static Descriptor
            internal_static_upay_YesBankWallet_descriptor;
    private static
    FieldAccessorTable internal_static_upay_YesBankWallet_fieldAccessorTable;

    /**
     * Returns the file descriptor built in the static block; it is available once this outer class
     * has initialised.
     */
    public static FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    /**
     * Set by the assigner callback, not by a direct assignment in the static block.
     */
    private static FileDescriptor descriptor;
    static {
        // Serialized file descriptor for the schema, split across several string literals; the
        // runtime joins and parses them, and the bytes must match the field layout the classes
        // above read and write.
        String[] descriptorData = {
            "\n\022WalletRedeem.proto\022\004upay\"\342\002\n\007Request\022\023" +
                "\n\013customer_id\030\001 \001(\005\022\021\n\twallet_id\030\002 \001(\005\022\016\n" +
                "\006amount\030\005 \001(\005\022+\n\016account_detail\030\006 \001(\0132\023." +
                "upay.AccountDetail\022.\n\013wallet_type\030\007 \001(\016" +
                "2\031.upay.Request.WALLET_TYPE\022(\n\010pay_mode\030" +
                "\010 \001(\0162\026.upay.Request.PAY_MODE\022\r\n\005refid\030\t " +
                "\001(\t\022\024\n\014request_time\030\n \001(\003\022\027\n\017convenience" +
                "_fee\030\013 \001(\005\"8\n\013WALLET_TYPE\022\023\n\017YES_BANK_WA" +
                "LLET\020\001\022\024\n\020DORDALIN_WALLET_\020\002\" \n\010PAY_MODE" +
                "\022\007\n\003TNP\020\001\022\013\n\007AIR_PAY\020\002\"R\n\rAccountDetail",
            "\022\022\n\naccount_no\030\001 \001(\t\022\014\n\004ifsc\030\002 \001(\t\022\014\n\004mmi" +
                "d\030\003 \001(\t\022\021\n\tmobile_no\030\004 \001(\t\"\207\002\n\014ResponseD" +
                "ata\022)\n\006status\030\001 \002(\0162\031.upay.ResponseData." +
                "STATUS\022\016\n\006txn_id\030\002 \001(\t\022\030\n\020server_timest" +
                "amp\030\003 \001(\003\022\026\n\016invalidate_otp\030\004 \001(\010\022\022\n\next" +
                "ra_data\030\005 \001(\t\022,\n\017yes_bank_wallet\030\006 \001(\0132\023" +
                ".upay.YesBankWallet\022\024\n\014user_message\030\007 \001(" +
                "\t\"2\n\006STATUS\022\013\n\007SUCCESS\020\000\022\n\n\006FAILED\020\001\022\017\n\013" +
                "IN_PROGRESS\020\003\"\251\002\n\rYesBankWallet\022\021\n\twalle" +
                "t_id\030\001 \001(\005\022\030\n\020amount_remaining\030\002 \001(\005\022\017\n\007",
            "enabled\030\003 \001(\010\022\020\n\010kyc_done\030\004 \001(\010\022\022\n\ncreate" +
                "d_at\030\005 \001(\003\022\023\n\013modified_at\030\006 \001(\003\022 \n\030month" +
                "ly_recharged_amount\030\007 \001(\005\022\037\n\027monthly_rec" +
                "harged_count\030\010 \001(\005\022\032\n\022last_recharge_date" +
                "\030\t \001(\003\022\"\n\032monthly_recharge_remaining\030\n \001" +
                "(\005\022\034\n\024last_recharge_amount\030\013 \001(\005B0\n\033com" +
                ".dordalin.upay.protocol_B\021ProtoWalletRedeem"
        };
        // Callback the runtime invokes with the built FileDescriptor; it stores it and derives
        // each message's descriptor and accessor table from it.
        FileDescriptor.InternalDescriptorAssigner assigner =
                new FileDescriptor.InternalDescriptorAssigner() {
                    public ExtensionRegistry assignDescriptors(
                            FileDescriptor root) {
                        descriptor = root;
                        // Message index 0 is Request; the indexes 0 to 3 used here must follow the
                        // message order inside the serialized descriptor or each class would get
                        // another message's descriptor.
                        internal_static_upay_Request_descriptor =
                                getDescriptor().getMessageTypes().get(0);
                        // Property names are listed in field declaration order and are matched to
                        // getX, setX and hasX methods by reflection, so renaming an accessor
                        // without updating this list breaks reflective access.
                        internal_static_upay_Request_fieldAccessorTable = new
                                FieldAccessorTable(
                                internal_static_upay_Request_descriptor,
                                new String[] { "CustomerId", "WalletId", "Amount", "AccountDetail", "WalletType", "PayMode", "Refid", "RequestTime", "ConvenienceFee", });
                        // Index 1 is AccountDetail; its four names map to the account_no, ifsc,
                        // mmid and mobile_no accessors.
                        internal_static_upay_AccountDetail_descriptor =
                                getDescriptor().getMessageTypes().get(1);
                        internal_static_upay_AccountDetail_fieldAccessorTable = new
                                FieldAccessorTable(
                                internal_static_upay_AccountDetail_descriptor,
                                new String[] { "AccountNo", "Ifsc", "Mmid", "MobileNo", });
                        // Index 2 is ResponseData; the seven names follow its declared field
                        // order, starting with Status.
                        internal_static_upay_ResponseData_descriptor =
                                getDescriptor().getMessageTypes().get(2);
                        internal_static_upay_ResponseData_fieldAccessorTable = new
                                FieldAccessorTable(
                                internal_static_upay_ResponseData_descriptor,
                                new String[] { "Status", "TxnId", "ServerTimestamp", "InvalidateOtp", "ExtraData", "YesBankWallet", "UserMessage", });
                        // Index 3 is YesBankWallet, declared last in the descriptor even though
                        // its class appears first in this file.
                        internal_static_upay_YesBankWallet_descriptor =
                                getDescriptor().getMessageTypes().get(3);
                        internal_static_upay_YesBankWallet_fieldAccessorTable = new
                                FieldAccessorTable(
                                internal_static_upay_YesBankWallet_descriptor,
                                new String[] { "WalletId", "AmountRemaining", "Enabled", "KycDone", "CreatedAt", "ModifiedAt", "MonthlyRechargedAmount", "MonthlyRechargedCount", "LastRechargeDate", "MonthlyRechargeRemaining", "LastRechargeAmount", });
                        // Returning null tells the runtime there is no extension registry to
                        // populate, matching the empty registerAllExtensions.
                        return null;
                    }
                };
        // Parses the joined descriptor data with an empty dependency array, since the schema
        // imports no other files, then calls the assigner so all descriptor statics are set before
        // this initializer finishes.
        FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new FileDescriptor[] {
                        }, assigner);
    }

    // @@protoc_insertion_point(outer_class_scope)
}
