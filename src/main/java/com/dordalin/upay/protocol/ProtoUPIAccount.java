package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds the descriptor state and the Response message types with their builders.
 */
public final class ProtoUPIAccount {
    /**
     * Read by getDescriptor, getDescriptorForType and internalGetFieldAccessorTable, so it must be
     * assigned before any of them is called.
     */
    private static Descriptors.Descriptor internal_static_upay_Response_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_Response_fieldAccessorTable;

    public interface ResponseOrBuilder extends MessageOrBuilder {
        boolean hasStatus();

        Response.STATUS_CODES getStatus();

        List<AccountData> getUpiAccountDataList();

        AccountData getUpiAccountData(int index);

        int getUpiAccountDataCount();

        List<? extends AccountDataOrBuilder>
                getUpiAccountDataOrBuilderList();

        AccountDataOrBuilder getUpiAccountDataOrBuilder(
                int index);

        boolean hasInvokeRegAccDialog();

        InvokeRegisterAccountDilogue getInvokeRegAccDialog();

        InvokeRegisterAccountDilogueOrBuilder getInvokeRegAccDialogOrBuilder();
    }

    public interface InvokeRegisterAccountDilogueOrBuilder extends MessageOrBuilder {
        InvokeRegisterAccountDilogue.ACTION_TYPE getActionType();

        String getBtnText();

        ByteString getBtnTextBytes();

        String getHeader();

        ByteString getHeaderBytes();

        boolean getIsCancelable();

        String getMessage();

        ByteString getMessageBytes();

        boolean hasActionType();

        boolean hasBtnText();

        boolean hasHeader();

        boolean hasIsCancelable();

        boolean hasMessage();
    }

    /**
     * Immutable once built; the builder below hands over its list and dialog without copying them.
     */
    public static final class Response extends
            GeneratedMessage implements ResponseOrBuilder {

        /**
         * In the built message 0x1 marks status as set and 0x2 marks the dialog as set; the
         * account list has no presence bit.
         */
        private int bitField0_;
        private STATUS_CODES status_;
        private List<AccountData> upiAccountData_;
        private InvokeRegisterAccountDilogue invokeRegAccDialog_;

        /**
         * Parses without checking that status is present, so a parsed Response can report
         * hasStatus() as false.
         */
        public static Parser<Response> PARSER =
                new AbstractParser<Response>() {
                    @Override
                    public Response parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new Response(input, extensionRegistry);
                    }
                };

        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements ResponseOrBuilder {

            /**
             * getStatus() returns SUCCESS even when status was never set; only hasStatus() tells
             * the two apart.
             */
            private STATUS_CODES status_ = STATUS_CODES.SUCCESS;

            private List<AccountData> upiAccountData_ =
                    Collections.emptyList();

            /**
             * Copy-on-write guard. The list may be the shared immutable empty list, another
             * message's list or one already handed to a built message, and writing to any of those
             * would either throw or change that other object.
             */
            private void ensureUpiAccountDataIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    upiAccountData_ = new ArrayList<AccountData>(upiAccountData_);
                    bitField0_ |= 0x00000002;
                }
            }

            private RepeatedFieldBuilder<AccountData, AccountData.Builder, AccountDataOrBuilder> upiAccountDataBuilder_;

            /**
             * Never null while no field builder exists, so the getters can return it directly.
             */
            private InvokeRegisterAccountDilogue invokeRegAccDialog_ = InvokeRegisterAccountDilogue.getDefaultInstance();

            private SingleFieldBuilder<InvokeRegisterAccountDilogue, InvokeRegisterAccountDilogue.Builder, InvokeRegisterAccountDilogueOrBuilder> invokeRegAccDialogBuilder_;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoUPIAccount.internal_static_upay_Response_descriptor;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoUPIAccount.internal_static_upay_Response_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(Response.class, Builder.class);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getUpiAccountDataFieldBuilder();
                    getInvokeRegAccDialogFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                status_ = STATUS_CODES.SUCCESS;
                // Clearing only the bit would leave a stale value behind, so status is reset to
                // SUCCESS as well.
                bitField0_ = (bitField0_ & ~0x00000001);
                if (upiAccountDataBuilder_ == null) {
                    upiAccountData_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    upiAccountDataBuilder_.clear();
                }
                if (invokeRegAccDialogBuilder_ == null) {
                    invokeRegAccDialog_ = InvokeRegisterAccountDilogue.getDefaultInstance();
                } else {
                    invokeRegAccDialogBuilder_.clear();
                }
                // The dialog bit is cleared whichever storage mode is active.
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Builder clone() {
                // Goes through buildPartial so that a builder without a status can still be cloned
                // without throwing.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return ProtoUPIAccount.internal_static_upay_Response_descriptor;
            }

            @Override
            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override
            public Response build() {
                Response result = buildPartial();
                // Status is the only required field, so this throws exactly when status was never
                // set.
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public Response buildPartial() {
                Response result = new Response(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                // Status keeps the same bit (0x1) in the message as in the builder.
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied even when unset, so the message carries the SUCCESS default.
                result.status_ = status_;
                if (upiAccountDataBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        // Freezes the list and drops the private-copy bit, so the message and the
                        // builder share one list. The next edit in the builder copies it first,
                        // and the built message never sees that edit.
                        upiAccountData_ = Collections.unmodifiableList(upiAccountData_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.upiAccountData_ = upiAccountData_;
                } else {
                    result.upiAccountData_ = upiAccountDataBuilder_.build();
                }
                // the message keeps the dialog's presence in its second bit
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (invokeRegAccDialogBuilder_ == null) {
                    result.invokeRegAccDialog_ = invokeRegAccDialog_;
                } else {
                    result.invokeRegAccDialog_ = invokeRegAccDialogBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Messages of another type fall back to the superclass's field-by-field merge.
                if (other instanceof Response) {
                    return mergeFrom((Response)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Response other) {
                // The default instance holds nothing to merge, so an identity check is enough to
                // skip it.
                if (other == Response.getDefaultInstance()) return this;
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (upiAccountDataBuilder_ == null) {
                    if (!other.upiAccountData_.isEmpty()) {
                        if (upiAccountData_.isEmpty()) {
                            // Adopts the other message's list without copying it; clearing bit 0x2
                            // forces a copy before any later write, so the other message is never
                            // altered.
                            upiAccountData_ = other.upiAccountData_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureUpiAccountDataIsMutable();
                            upiAccountData_.addAll(other.upiAccountData_);
                        }
                        // Fires only when something was actually merged.
                        onChanged();
                    }
                } else {
                    if (!other.upiAccountData_.isEmpty()) {
                        // An empty field builder holds nothing worth keeping. It is dropped so the
                        // other list can be adopted as it is, and it is rebuilt only when nested
                        // builders are forced.
                        if (upiAccountDataBuilder_.isEmpty()) {
                            upiAccountDataBuilder_.dispose();
                            upiAccountDataBuilder_ = null;
                            upiAccountData_ = other.upiAccountData_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            upiAccountDataBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getUpiAccountDataFieldBuilder() : null;
                        } else {
                            upiAccountDataBuilder_.addAllMessages(other.upiAccountData_);
                        }
                    }
                }
                // A present dialog is merged field by field, not replaced outright.
                if (other.hasInvokeRegAccDialog()) {
                    mergeInvokeRegAccDialog(other.getInvokeRegAccDialog());
                }
                // Unknown fields from the other message are kept, not dropped.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Checks only status; the list and the dialog do not affect whether build()
                // succeeds.
                if (!hasStatus()) {
                    return false;
                }
                return true;
            }

            // whatever was parsed before a failure is still merged
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                Response parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial result is merged by the finally block and the exception is then
                    // rethrown, so the caller sees both the partial merge and the failure.
                    parsedMessage = (Response) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            // 0x1: status set, 0x2: account list is a private mutable copy, 0x4: dialog set
            private int bitField0_;

            @Override
            public boolean hasStatus() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public STATUS_CODES getStatus() {
                return status_;
            }

            public Builder setStatus(STATUS_CODES value) {
                // null is not a valid way to unset the field; use clearStatus, which also restores
                // SUCCESS.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                status_ = value;
                onChanged();
                return this;
            }

            public Builder clearStatus() {
                bitField0_ = (bitField0_ & ~0x00000001);
                status_ = STATUS_CODES.SUCCESS;
                onChanged();
                return this;
            }

            @Override
            public List<AccountData> getUpiAccountDataList() {
                // A read-only view, not a copy. It follows later edits only while the list is
                // already this builder's private copy; after a copy-on-write it keeps showing the
                // old contents.
                if (upiAccountDataBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(upiAccountData_);
                } else {
                    return upiAccountDataBuilder_.getMessageList();
                }
            }

            @Override
            public int getUpiAccountDataCount() {
                if (upiAccountDataBuilder_ == null) {
                    return upiAccountData_.size();
                } else {
                    return upiAccountDataBuilder_.getCount();
                }
            }

            @Override
            public AccountData getUpiAccountData(int index) {
                if (upiAccountDataBuilder_ == null) {
                    // Throws IndexOutOfBoundsException for an index outside 0..count-1.
                    return upiAccountData_.get(index);
                } else {
                    return upiAccountDataBuilder_.getMessage(index);
                }
            }

            public Builder setUpiAccountData(
                    int index, AccountData value) {
                if (upiAccountDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    // Must run before set(), since the current list may be shared or unmodifiable.
                    ensureUpiAccountDataIsMutable();
                    upiAccountData_.set(index, value);
                    onChanged();
                } else {
                    upiAccountDataBuilder_.setMessage(index, value);
                }
                return this;
            }

            public Builder setUpiAccountData(
                    int index, AccountData.Builder builderForValue) {
                if (upiAccountDataBuilder_ == null) {
                    ensureUpiAccountDataIsMutable();
                    // The value's builder is built at the time of the call; later edits to that
                    // builder are not seen here.
                    upiAccountData_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    upiAccountDataBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addUpiAccountData(AccountData value) {
                if (upiAccountDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUpiAccountDataIsMutable();
                    upiAccountData_.add(value);
                    onChanged();
                } else {
                    upiAccountDataBuilder_.addMessage(value);
                }
                return this;
            }

            public Builder addUpiAccountData(
                    int index, AccountData value) {
                if (upiAccountDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUpiAccountDataIsMutable();
                    upiAccountData_.add(index, value);
                    onChanged();
                } else {
                    upiAccountDataBuilder_.addMessage(index, value);
                }
                return this;
            }

            public Builder addUpiAccountData(
                    AccountData.Builder builderForValue) {
                if (upiAccountDataBuilder_ == null) {
                    ensureUpiAccountDataIsMutable();
                    upiAccountData_.add(builderForValue.build());
                    onChanged();
                } else {
                    upiAccountDataBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }

            public Builder addUpiAccountData(
                    int index, AccountData.Builder builderForValue) {
                if (upiAccountDataBuilder_ == null) {
                    ensureUpiAccountDataIsMutable();
                    upiAccountData_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    upiAccountDataBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }

            public Builder addAllUpiAccountData(
                    Iterable<? extends AccountData> values) {
                if (upiAccountDataBuilder_ == null) {
                    ensureUpiAccountDataIsMutable();
                    // Elements of values are appended in iteration order after the existing
                    // entries.
                    AbstractMessageLite.Builder.addAll(values, upiAccountData_);
                    onChanged();
                } else {
                    upiAccountDataBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Resets the list to the shared empty list instead of emptying it in place, which a
             * shared list could not allow.
             */
            public Builder clearUpiAccountData() {
                if (upiAccountDataBuilder_ == null) {
                    upiAccountData_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    upiAccountDataBuilder_.clear();
                }
                return this;
            }

            public Builder removeUpiAccountData(int index) {
                if (upiAccountDataBuilder_ == null) {
                    ensureUpiAccountDataIsMutable();
                    // A shifted index after earlier removals is the caller's concern; an index out
                    // of range throws IndexOutOfBoundsException.
                    upiAccountData_.remove(index);
                    onChanged();
                } else {
                    upiAccountDataBuilder_.remove(index);
                }
                return this;
            }

            public AccountData.Builder getUpiAccountDataBuilder(
                    int index) {
                // Switches the list permanently into field-builder mode; from then on the plain
                // field stays null.
                return getUpiAccountDataFieldBuilder().getBuilder(index);
            }

            @Override
            public AccountDataOrBuilder getUpiAccountDataOrBuilder(
                    int index) {
                if (upiAccountDataBuilder_ == null) {
                    return upiAccountData_.get(index);
                } else {
                    return upiAccountDataBuilder_.getMessageOrBuilder(index);
                }
            }

            @Override
            public List<? extends AccountDataOrBuilder>
                    getUpiAccountDataOrBuilderList() {
                if (upiAccountDataBuilder_ != null) {
                    return upiAccountDataBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(upiAccountData_);
                }
            }

            /**
             * Appends a default element and returns its builder, so the element can be edited
             * after it has been added.
             */
            public AccountData.Builder addUpiAccountDataBuilder() {
                return getUpiAccountDataFieldBuilder().addBuilder(
                        AccountData.getDefaultInstance());
            }

            public AccountData.Builder addUpiAccountDataBuilder(
                    int index) {
                return getUpiAccountDataFieldBuilder().addBuilder(
                        index, AccountData.getDefaultInstance());
            }

            public List<AccountData.Builder>
                    getUpiAccountDataBuilderList() {
                return getUpiAccountDataFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<AccountData, AccountData.Builder, AccountDataOrBuilder>
                    getUpiAccountDataFieldBuilder() {
                if (upiAccountDataBuilder_ == null) {
                    // The field builder takes ownership of the current list and is told whether
                    // that list is already a private copy, so it copies only when it must.
                    upiAccountDataBuilder_ = new RepeatedFieldBuilder<AccountData, AccountData.Builder, AccountDataOrBuilder>(
                            upiAccountData_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    // Nulled so that no path can read or write a list the field builder now owns.
                    // Every accessor checks the field builder first.
                    upiAccountData_ = null;
                }
                return upiAccountDataBuilder_;
            }

            @Override
            public boolean hasInvokeRegAccDialog() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            public InvokeRegisterAccountDilogue getInvokeRegAccDialog() {
                if (invokeRegAccDialogBuilder_ == null) {
                    return invokeRegAccDialog_;
                } else {
                    return invokeRegAccDialogBuilder_.getMessage();
                }
            }

            public Builder setInvokeRegAccDialog(InvokeRegisterAccountDilogue value) {
                if (invokeRegAccDialogBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    invokeRegAccDialog_ = value;
                    onChanged();
                } else {
                    invokeRegAccDialogBuilder_.setMessage(value);
                }
                // Set in both modes, so even a default-valued dialog counts as present and is kept
                // by buildPartial.
                bitField0_ |= 0x00000004;
                return this;
            }

            public Builder setInvokeRegAccDialog(
                    InvokeRegisterAccountDilogue.Builder builderForValue) {
                if (invokeRegAccDialogBuilder_ == null) {
                    invokeRegAccDialog_ = builderForValue.build();
                    onChanged();
                } else {
                    invokeRegAccDialogBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            public Builder mergeInvokeRegAccDialog(InvokeRegisterAccountDilogue value) {
                if (invokeRegAccDialogBuilder_ == null) {
                    // Merges only into a dialog that is both marked present and not the default
                    // instance. Merging into a default would give the same result as taking value
                    // as it is, so that case simply stores value.
                    if (((bitField0_ & 0x00000004) == 0x00000004) &&
                            invokeRegAccDialog_ != InvokeRegisterAccountDilogue.getDefaultInstance()) {
                        invokeRegAccDialog_ =
                                InvokeRegisterAccountDilogue.newBuilder(invokeRegAccDialog_).mergeFrom(value).buildPartial();
                    } else {
                        invokeRegAccDialog_ = value;
                    }
                    onChanged();
                } else {
                    invokeRegAccDialogBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000004;
                return this;
            }

            public Builder clearInvokeRegAccDialog() {
                if (invokeRegAccDialogBuilder_ == null) {
                    invokeRegAccDialog_ = InvokeRegisterAccountDilogue.getDefaultInstance();
                    onChanged();
                } else {
                    invokeRegAccDialogBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public InvokeRegisterAccountDilogue.Builder getInvokeRegAccDialogBuilder() {
                // Calling this alone marks the dialog as present, so a later build emits a dialog
                // even if the returned builder is never touched.
                bitField0_ |= 0x00000004;
                onChanged();
                return getInvokeRegAccDialogFieldBuilder().getBuilder();
            }

            @Override
            public InvokeRegisterAccountDilogueOrBuilder getInvokeRegAccDialogOrBuilder() {
                // Once a field builder exists it holds the live dialog; the plain field is then
                // null.
                if (invokeRegAccDialogBuilder_ != null) {
                    return invokeRegAccDialogBuilder_.getMessageOrBuilder();
                } else {
                    return invokeRegAccDialog_;
                }
            }

            private SingleFieldBuilder<InvokeRegisterAccountDilogue, InvokeRegisterAccountDilogue.Builder, InvokeRegisterAccountDilogueOrBuilder>
                    getInvokeRegAccDialogFieldBuilder() {
                if (invokeRegAccDialogBuilder_ == null) {
                    invokeRegAccDialogBuilder_ = new SingleFieldBuilder<InvokeRegisterAccountDilogue, InvokeRegisterAccountDilogue.Builder, InvokeRegisterAccountDilogueOrBuilder>(
                            invokeRegAccDialog_,
                            getParentForChildren(),
                            isClean());
                    // Cleared because the field builder now owns the dialog; reading this field
                    // afterwards would give null.
                    invokeRegAccDialog_ = null;
                }
                return invokeRegAccDialogBuilder_;
            }
        }
    }
}
