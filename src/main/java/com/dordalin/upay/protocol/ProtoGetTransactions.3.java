package com.dordalin.upay.protocol;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoGetTransactions {
    private static Descriptors.Descriptor internal_static_upay_Transaction_descriptor;

    /**
     * A read-only view of a ParamMap. The has methods report whether each field was set rather
     * than left at its default.
     */
    public interface ParamMapOrBuilder extends MessageOrBuilder {

        String getParamLable();

        ByteString getParamLableBytes();

        String getParamValue();

        ByteString getParamValueBytes();

        boolean hasParamLable();

        boolean hasParamValue();
    }

    /**
     * A transaction record as sent on the wire. Each optional field is tracked by a presence bit,
     * customerDetails is a repeated list of ParamMap entries, and unrecognised fields are kept and
     * written back out.
     */
    public static final class Transaction extends GeneratedMessage implements TransactionOrBuilder {
        public static Parser<Transaction> PARSER = new AbstractParser<Transaction>() {
            @Override
            public Transaction parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Every parse goes through the reading constructor. A partial parse skips any
                // required-field check.
                return new Transaction(input, extensionRegistry);
            }
        };

        private static final Transaction defaultInstance;

        static {
            defaultInstance = new Transaction(true);
        }

        private float accountAmount_;
        private int accountId_;
        /**
         * String fields hold either a String or a ByteString. The parser stores the raw ByteString
         * from readBytes, without decoding it at parse time.
         */
        private Object bbpsTxnId_;
        private int billerId_;
        private Object billerLogo_;
        private Object billerName_;
        private Object billerRefNo_;
        /**
         * Bit n marks field n + 1 as present. For example, 0x00000020 is bit 5, which is field 6
         * (accountAmount), and 0x08000000 is bit 27, which is field 28
         * (shouldCheckComplaintStatus).
         */
        private int bitField0_;
        private boolean canRaiseDispute_;
        private int categoryId_;
        private float convenienceFee_;
        private List<ParamMap> customerDetails_;
        private Object customerRefId_;
        private long disputeDate_;
        private Object disputeDescription_;
        private Object disputeStatus_;
        private Object disputeiDisplayId_;
        private boolean isBbps_;
        private int merchantId_;
        private Object merchantName_;
        private Object otherMsisdn_;
        private Object partnerDisputeId_;
        private Object paymentType_;
        private int pk_;
        private boolean shouldCheckComplaintStatus_;
        private STATUS status_;
        private int transactionMode_;
        private int transactionType_;
        private long txnTime_;
        private float ubonaCreditAmount_;
        private final UnknownFieldSet unknownFields;

        private Transaction(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        private Transaction(CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // This is kept separate from bitField0_ so the list's ownership state never ends up in
            // the message's presence bits.
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // Each tag packs the field number and the wire type as (field << 3) | type, so
                    // the case labels below are computed rather than plain field numbers. Tag 0
                    // means the input has ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Placing default before the other cases does not affect which case
                        // matches. When parseUnknownField returns false (an end-group tag),
                        // parsing stops without an error.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            // The presence bit is set before the value is read, so a read that
                            // fails here leaves the bit set on the unfinished message.
                            bitField0_ |= 0x00000001;
                            pk_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            // A number with no matching STATUS constant is kept as an unknown
                            // varint under field 2, so it is written back out unchanged. The
                            // presence bit stays clear, and status_ keeps its initialised value.
                            int rawValue = input.readEnum();
                            STATUS value = STATUS.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                bitField0_ |= 0x00000002;
                                status_ = value;
                            }
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            merchantId_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            accountId_ = input.readInt32();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            txnTime_ = input.readInt64();
                            break;
                        }
                        // Tag 53 is field 6 with wire type 5 (a fixed 32-bit value): 6 * 8 + 5 =
                        // 53. Tags 77 (field 9) and 117 (field 14) follow the same rule for the
                        // other float fields.
                        case 53: {
                            bitField0_ |= 0x00000020;
                            accountAmount_ = input.readFloat();
                            break;
                        }
                        case 58: {
                            bitField0_ |= 0x00000040;
                            customerRefId_ = input.readBytes();
                            break;
                        }
                        case 66: {
                            bitField0_ |= 0x00000080;
                            merchantName_ = input.readBytes();
                            break;
                        }
                        case 77: {
                            bitField0_ |= 0x00000100;
                            ubonaCreditAmount_ = input.readFloat();
                            break;
                        }
                        case 80: {
                            bitField0_ |= 0x00000200;
                            transactionType_ = input.readInt32();
                            break;
                        }
                        case 88: {
                            bitField0_ |= 0x00000400;
                            transactionMode_ = input.readInt32();
                            break;
                        }
                        case 98: {
                            bitField0_ |= 0x00000800;
                            otherMsisdn_ = input.readBytes();
                            break;
                        }
                        case 106: {
                            bitField0_ |= 0x00001000;
                            paymentType_ = input.readBytes();
                            break;
                        }
                        case 117: {
                            bitField0_ |= 0x00002000;
                            convenienceFee_ = input.readFloat();
                            break;
                        }
                        case 120: {
                            bitField0_ |= 0x00004000;
                            billerId_ = input.readInt32();
                            break;
                        }
                        case 128: {
                            bitField0_ |= 0x00008000;
                            categoryId_ = input.readInt32();
                            break;
                        }
                        case 138: {
                            bitField0_ |= 0x00010000;
                            billerName_ = input.readBytes();
                            break;
                        }
                        case 146: {
                            bitField0_ |= 0x00020000;
                            billerLogo_ = input.readBytes();
                            break;
                        }
                        case 152: {
                            bitField0_ |= 0x00040000;
                            isBbps_ = input.readBool();
                            break;
                        }
                        case 160: {
                            bitField0_ |= 0x00080000;
                            canRaiseDispute_ = input.readBool();
                            break;
                        }
                        case 170: {
                            bitField0_ |= 0x00100000;
                            bbpsTxnId_ = input.readBytes();
                            break;
                        }
                        case 178: {
                            bitField0_ |= 0x00200000;
                            billerRefNo_ = input.readBytes();
                            break;
                        }
                        case 186: {
                            bitField0_ |= 0x00400000;
                            disputeiDisplayId_ = input.readBytes();
                            break;
                        }
                        case 194: {
                            bitField0_ |= 0x00800000;
                            partnerDisputeId_ = input.readBytes();
                            break;
                        }
                        case 200: {
                            bitField0_ |= 0x01000000;
                            disputeDate_ = input.readInt64();
                            break;
                        }
                        case 210: {
                            bitField0_ |= 0x02000000;
                            disputeStatus_ = input.readBytes();
                            break;
                        }
                        case 218: {
                            bitField0_ |= 0x04000000;
                            disputeDescription_ = input.readBytes();
                            break;
                        }
                        case 224: {
                            bitField0_ |= 0x08000000;
                            shouldCheckComplaintStatus_ = input.readBool();
                            break;
                        }
                        // Tag 314 is field 39 with wire type 2 (length-delimited): 39 * 8 + 2 =
                        // 314. This is the only repeated field, and it has no presence bit in
                        // bitField0_.
                        case 314: {
                            // mutable_bitField0_ only records whether this parse has already
                            // allocated the list. The first occurrence allocates it, and later
                            // occurrences append in wire order.
                            if ((mutable_bitField0_ & 0x10000000) != 0x10000000) {
                                customerDetails_ = new ArrayList<ParamMap>();
                                mutable_bitField0_ |= 0x10000000;
                            }
                            // Each nested message is parsed with the same extension registry as
                            // the outer one.
                            customerDetails_.add(input.readMessage(ParamMap.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception, so a caller can inspect
                // whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // This runs on both success and failure. The list is frozen only if this parse
                // created it, and unknownFields is always assigned, so even an unfinished message
                // is consistent.
                if ((mutable_bitField0_ & 0x10000000) == 0x10000000) {
                    customerDetails_ = Collections.unmodifiableList(customerDetails_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        /**
         * This constructor only sets an empty unknown-field set, and it is used just for the
         * default instance.
         */
        private Transaction(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * The message is preceded by a varint byte count. If the stream is already at its end, the
         * protobuf parser returns null instead of throwing.
         */
        public static Transaction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Transaction parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Transaction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Transaction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Transaction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static Transaction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Transaction parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static Transaction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public Transaction getDefaultInstanceForType() {
            return defaultInstance;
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
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // This computes and caches the serialized sizes first. The length prefix written for
            // each nested customerDetails message depends on those cached sizes.
            getSerializedSize();
            // Only fields whose presence bit is set are written, in ascending field number. A
            // field set to 0, false or "" is still written if its bit is set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, pk_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeEnum(2, status_.getNumber());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, merchantId_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(4, accountId_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt64(5, txnTime_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeFloat(6, accountAmount_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getCustomerRefIdBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(8, getMerchantNameBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeFloat(9, ubonaCreditAmount_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeInt32(10, transactionType_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeInt32(11, transactionMode_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeBytes(12, getOtherMsisdnBytes());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeBytes(13, getPaymentTypeBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeFloat(14, convenienceFee_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeInt32(15, billerId_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeInt32(16, categoryId_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeBytes(17, getBillerNameBytes());
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                output.writeBytes(18, getBillerLogoBytes());
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                output.writeBool(19, isBbps_);
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                output.writeBool(20, canRaiseDispute_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                output.writeBytes(21, getBbpsTxnIdBytes());
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                output.writeBytes(22, getBillerRefNoBytes());
            }
            if (((bitField0_ & 0x00400000) == 0x00400000)) {
                output.writeBytes(23, getDisputeiDisplayIdBytes());
            }
            if (((bitField0_ & 0x00800000) == 0x00800000)) {
                output.writeBytes(24, getPartnerDisputeIdBytes());
            }
            if (((bitField0_ & 0x01000000) == 0x01000000)) {
                output.writeInt64(25, disputeDate_);
            }
            if (((bitField0_ & 0x02000000) == 0x02000000)) {
                output.writeBytes(26, getDisputeStatusBytes());
            }
            if (((bitField0_ & 0x04000000) == 0x04000000)) {
                output.writeBytes(27, getDisputeDescriptionBytes());
            }
            if (((bitField0_ & 0x08000000) == 0x08000000)) {
                output.writeBool(28, shouldCheckComplaintStatus_);
            }
            // Each element is written as a separate field-39 record, in list order. An empty list
            // writes nothing.
            for (int i = 0; i < customerDetails_.size(); i++) {
                output.writeMessage(39, customerDetails_.get(i));
            }
            // Unknown fields, including unrecognised status numbers kept during parsing, are
            // written last.
            getUnknownFields().writeTo(output);
        }

        /**
         * The new builder starts from a full copy of the prototype's set fields, customerDetails
         * and unknown fields. Later edits do not affect the prototype.
         */
        public static Builder newBuilder(Transaction prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder> implements TransactionOrBuilder {
            private float accountAmount_;
            private int accountId_;
            /**
             * String fields start as "" so that getters on a new builder never return null.
             */
            private Object bbpsTxnId_ = "";
            private int billerId_;
            private Object billerLogo_ = "";
            private Object billerName_ = "";
            private Object billerRefNo_ = "";
            /**
             * Bits 0 to 27 mirror the message's presence bits. Bit 0x10000000 is used only here:
             * it means customerDetails_ is an ArrayList owned by this builder rather than a shared
             * list.
             */
            private int bitField0_;
            private boolean canRaiseDispute_;
            private int categoryId_;
            private float convenienceFee_;
            /**
             * Only one of the two is active at a time. Once the field builder exists,
             * customerDetails_ is null and every list operation must go through
             * customerDetailsBuilder_.
             */
            private RepeatedFieldBuilder<ParamMap, ParamMap.Builder, ParamMapOrBuilder> customerDetailsBuilder_;
            private List<ParamMap> customerDetails_ = Collections.emptyList();
            private Object customerRefId_ = "";
            private long disputeDate_;
            private Object disputeDescription_ = "";
            private Object disputeStatus_ = "";
            private Object disputeiDisplayId_ = "";
            private boolean isBbps_;
            private int merchantId_;
            private Object merchantName_ = "";
            private Object otherMsisdn_ = "";
            private Object partnerDisputeId_ = "";
            private Object paymentType_ = "";
            private int pk_;
            private boolean shouldCheckComplaintStatus_;
            /**
             * A new builder reports STATUS.success until status is set. hasStatus stays false
             * until then.
             */
            private STATUS status_ = STATUS.success;
            private int transactionMode_;
            private int transactionType_;
            private long txnTime_;
            private float ubonaCreditAmount_;

            /**
             * Until the ownership bit is set, customerDetails_ may be the shared empty list or
             * another message's unmodifiable list. It is copied before the first write so that
             * neither list is changed.
             */
            private void ensureCustomerDetailsIsMutable() {
                if ((bitField0_ & 0x10000000) != 0x10000000) {
                    customerDetails_ = new ArrayList<ParamMap>(customerDetails_);
                    bitField0_ |= 0x10000000;
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * The current list and its ownership bit are passed to the field builder, which then
             * owns the elements. customerDetails_ is nulled so that stale reads fail fast instead
             * of silently diverging.
             */
            private RepeatedFieldBuilder<ParamMap, ParamMap.Builder, ParamMapOrBuilder> getCustomerDetailsFieldBuilder() {
                if (customerDetailsBuilder_ == null) {
                    customerDetailsBuilder_ = new RepeatedFieldBuilder<ParamMap, ParamMap.Builder, ParamMapOrBuilder>(
                            customerDetails_,
                            ((bitField0_ & 0x10000000) == 0x10000000),
                            getParentForChildren(),
                            isClean());
                    customerDetails_ = null;
                }
                return customerDetailsBuilder_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoGetTransactions.internal_static_upay_Transaction_descriptor;
            }

            /**
             * When access$4500() returns true, the field builder is created up front instead of on
             * first nested-builder use.
             */
            private void maybeForceBuilderInitialization() {
                if (ProtoGetTransactions.Transaction.access$4500()) {
                    getCustomerDetailsFieldBuilder();
                }
            }

            /**
             * The values are appended after any existing entries, in iteration order. In list mode
             * the list is first made private to this builder.
             */
            public Builder addAllCustomerDetails(
                    Iterable<? extends ParamMap> values) {
                if (customerDetailsBuilder_ == null) {
                    ensureCustomerDetailsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, customerDetails_);
                    onChanged();
                } else {
                    customerDetailsBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * A null element is rejected before the list is touched, so a failed call leaves the
             * builder unchanged.
             */
            public Builder addCustomerDetails(ParamMap value) {
                if (customerDetailsBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCustomerDetailsIsMutable();
                    customerDetails_.add(value);
                    onChanged();
                } else {
                    customerDetailsBuilder_.addMessage(value);
                }
                return this;
            }

            /**
             * Calling this always switches the builder to field-builder mode, even if plain lists
             * were used before.
             */
            public ParamMap.Builder addCustomerDetailsBuilder() {
                return getCustomerDetailsFieldBuilder().addBuilder(
                        ParamMap.getDefaultInstance());
            }

            /**
             * Each clear method drops the presence bit, so writeTo omits the field, and resets the
             * stored value to the type's zero.
             */
            public Builder clearAccountAmount() {
                bitField0_ = (bitField0_ & ~0x00000020);
                accountAmount_ = 0F;
                onChanged();
                return this;
            }

            public Builder clearAccountId() {
                bitField0_ = (bitField0_ & ~0x00000008);
                accountId_ = 0;
                onChanged();
                return this;
            }

            /**
             * String fields are reset to the default instance's value, not to a literal, so clear
             * and a fresh builder agree.
             */
            public Builder clearBbpsTxnId() {
                bitField0_ = (bitField0_ & ~0x00100000);
                bbpsTxnId_ = getDefaultInstance().getBbpsTxnId();
                onChanged();
                return this;
            }

            public Builder clearBillerId() {
                bitField0_ = (bitField0_ & ~0x00004000);
                billerId_ = 0;
                onChanged();
                return this;
            }

            public Builder clearBillerLogo() {
                bitField0_ = (bitField0_ & ~0x00020000);
                billerLogo_ = getDefaultInstance().getBillerLogo();
                onChanged();
                return this;
            }

            public Builder clearBillerName() {
                bitField0_ = (bitField0_ & ~0x00010000);
                billerName_ = getDefaultInstance().getBillerName();
                onChanged();
                return this;
            }

            public Builder clearBillerRefNo() {
                bitField0_ = (bitField0_ & ~0x00200000);
                billerRefNo_ = getDefaultInstance().getBillerRefNo();
                onChanged();
                return this;
            }

            public Builder clearCanRaiseDispute() {
                bitField0_ = (bitField0_ & ~0x00080000);
                canRaiseDispute_ = false;
                onChanged();
                return this;
            }

            public Builder clearCategoryId() {
                bitField0_ = (bitField0_ & ~0x00008000);
                categoryId_ = 0;
                onChanged();
                return this;
            }

            public Builder clearConvenienceFee() {
                bitField0_ = (bitField0_ & ~0x00002000);
                convenienceFee_ = 0F;
                onChanged();
                return this;
            }

            /**
             * In list mode this swaps back to the shared empty list and clears the ownership bit,
             * so the next add copies again instead of writing into the shared list.
             */
            public Builder clearCustomerDetails() {
                if (customerDetailsBuilder_ == null) {
                    customerDetails_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x10000000);
                    onChanged();
                } else {
                    customerDetailsBuilder_.clear();
                }
                return this;
            }

            public Builder clearCustomerRefId() {
                bitField0_ = (bitField0_ & ~0x00000040);
                customerRefId_ = getDefaultInstance().getCustomerRefId();
                onChanged();
                return this;
            }

            public Builder clearDisputeDate() {
                bitField0_ = (bitField0_ & ~0x01000000);
                disputeDate_ = 0L;
                onChanged();
                return this;
            }

            public Builder clearDisputeDescription() {
                bitField0_ = (bitField0_ & ~0x04000000);
                disputeDescription_ = getDefaultInstance().getDisputeDescription();
                onChanged();
                return this;
            }

            public Builder clearDisputeStatus() {
                bitField0_ = (bitField0_ & ~0x02000000);
                disputeStatus_ = getDefaultInstance().getDisputeStatus();
                onChanged();
                return this;
            }

            public Builder clearDisputeiDisplayId() {
                bitField0_ = (bitField0_ & ~0x00400000);
                disputeiDisplayId_ = getDefaultInstance().getDisputeiDisplayId();
                onChanged();
                return this;
            }

            public Builder clearIsBbps() {
                bitField0_ = (bitField0_ & ~0x00040000);
                isBbps_ = false;
                onChanged();
                return this;
            }

            public Builder clearMerchantId() {
                bitField0_ = (bitField0_ & ~0x00000004);
                merchantId_ = 0;
                onChanged();
                return this;
            }

            public Builder clearMerchantName() {
                bitField0_ = (bitField0_ & ~0x00000080);
                merchantName_ = getDefaultInstance().getMerchantName();
                onChanged();
                return this;
            }

            public Builder clearOtherMsisdn() {
                bitField0_ = (bitField0_ & ~0x00000800);
                otherMsisdn_ = getDefaultInstance().getOtherMsisdn();
                onChanged();
                return this;
            }

            public Builder clearPartnerDisputeId() {
                bitField0_ = (bitField0_ & ~0x00800000);
                partnerDisputeId_ = getDefaultInstance().getPartnerDisputeId();
                onChanged();
                return this;
            }

            public Builder clearPaymentType() {
                bitField0_ = (bitField0_ & ~0x00001000);
                paymentType_ = getDefaultInstance().getPaymentType();
                onChanged();
                return this;
            }
        }
    }

}
