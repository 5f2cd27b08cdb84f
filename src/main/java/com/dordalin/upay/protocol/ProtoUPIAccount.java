/*
 * Defines the protocol buffer messages for one schema: Request, AccountData,
 * InvokeRegisterAccountDilogue and Response, each with a Builder, a read-only OrBuilder view and
 * nested enums. Each message is read by its static PARSER, whose stream constructor reads one tag
 * at a time, records which fields are present in a bitField0_ mask, and keeps unrecognised tags
 * and unmapped enum numbers in an UnknownFieldSet. writeTo and getSerializedSize emit only the
 * fields whose bit is set, followed by the unknown fields. Builders hold the same fields with
 * their own bit layout, and buildPartial translates builder bits into message bits. Request and
 * Response carry lists of AccountData, and Response also carries one dialog. The static block at
 * the end builds the file descriptor and, through its assigner callback, fills the static
 * descriptor and accessor-table fields, so every reflective call depends on that block having run.
 */
package com.dordalin.upay.protocol;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds every message type, builder, read-only view interface and enum as a static nested member,
 * together with the static descriptor fields they share. Descriptor and reflection accessors
 * return null until the static block at the bottom has assigned those fields.
 */
public final class ProtoUPIAccount {
    /**
     * Descriptor for Response, taken from message position 3 by the assigner in the bottom static
     * block. Both Response.getDescriptor and its Builder read it.
     */
    private static Descriptors.Descriptor internal_static_upay_Response_descriptor;
    /**
     * Reflection table for Response, built over its descriptor from the names Status,
     * UpiAccountData and InvokeRegAccDialog. internalGetFieldAccessorTable completes it lazily
     * against the Response and Builder classes on first use.
     */
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_Response_fieldAccessorTable;

    /**
     * Read-only view implemented by both Response and Response.Builder, so a caller can inspect a
     * built message, or one still being filled, through one type.
     */
    public interface ResponseOrBuilder extends MessageOrBuilder {
        /**
         * Reports whether the required status is present. getStatus alone cannot show this,
         * because an absent status still reads as SUCCESS.
         */
        boolean hasStatus();

        Response.STATUS_CODES getStatus();

        /**
         * A built Response returns its stored list directly, so callers should treat the result as
         * read-only.
         */
        List<AccountData> getUpiAccountDataList();

        AccountData getUpiAccountData(int index);

        int getUpiAccountDataCount();

        /**
         * On a builder this can return live child builders, so entries may change as those
         * builders are edited.
         */
        List<? extends AccountDataOrBuilder>
                getUpiAccountDataOrBuilderList();

        AccountDataOrBuilder getUpiAccountDataOrBuilder(
                int index);

        /**
         * Reports whether the optional dialog is present. When it is absent, getInvokeRegAccDialog
         * returns the dialog's default instance rather than null.
         */
        boolean hasInvokeRegAccDialog();

        InvokeRegisterAccountDilogue getInvokeRegAccDialog();

        InvokeRegisterAccountDilogueOrBuilder getInvokeRegAccDialogOrBuilder();
    }

    /**
     * Read-only view implemented by InvokeRegisterAccountDilogue and its Builder. Each text field
     * has a String getter and a ByteString getter over the same stored value.
     */
    public interface InvokeRegisterAccountDilogueOrBuilder extends MessageOrBuilder {
        InvokeRegisterAccountDilogue.ACTION_TYPE getActionType();

        String getBtnText();

        ByteString getBtnTextBytes();

        String getHeader();

        ByteString getHeaderBytes();

        /**
         * Returns false both when the flag is absent and when it was set to false; hasIsCancelable
         * tells the two cases apart.
         */
        boolean getIsCancelable();

        String getMessage();

        ByteString getMessageBytes();

        /**
         * Presence checks, one per field, each backed by its own bit of bitField0_ in the
         * implementing class.
         */
        boolean hasActionType();

        boolean hasBtnText();

        boolean hasHeader();

        boolean hasIsCancelable();

        boolean hasMessage();
    }

    /**
     * Immutable message with a required status, a repeated list of AccountData and an optional
     * InvokeRegisterAccountDilogue. Instances come from PARSER, from Builder.buildPartial, or from
     * the shared default instance.
     */
    public static final class Response extends
            GeneratedMessage implements ResponseOrBuilder {

        /**
         * Presence bits of the built message: 0x1 means status is set and 0x2 means the dialog is
         * set. The list needs no bit here, so the dialog takes 0x2, although the builder keeps it
         * at 0x4.
         */
        private int bitField0_;
        private STATUS_CODES status_;
        /**
         * Always an immutable list once the message exists. It is one of three lists: the empty
         * list from initFields, the list wrapped at the end of parsing, or the one handed over by
         * the builder.
         */
        private List<AccountData> upiAccountData_;
        /**
         * Holds the dialog's default instance when the field is absent, so the getters never
         * return null.
         */
        private InvokeRegisterAccountDilogue invokeRegAccDialog_;

        /**
         * Entry point for every parseFrom and parseDelimitedFrom overload below. Each parse builds
         * a new Response through the stream constructor.
         */
        public static Parser<Response> PARSER =
                new AbstractParser<Response>() {
                    @Override
                    public Response parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        // parsePartialFrom does not check the required status. The parseFrom
                        // helpers inherited from AbstractParser perform that check after this
                        // returns.
                        return new Response(input, extensionRegistry);
                    }
                };

        /**
         * Mutable builder for Response. Each non-scalar field has two storage forms: a plain value
         * or list, and a field builder created on demand. Once the field builder exists, the plain
         * field is set to null and every accessor for that field takes the field-builder branch.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder> implements ResponseOrBuilder {

            /**
             * Starts at SUCCESS, the constant with number 0, matching Response.initFields. An
             * unset status therefore still reads as SUCCESS while hasStatus is false.
             */
            private STATUS_CODES status_ = STATUS_CODES.SUCCESS;

            /**
             * Begins as the shared immutable empty list. The first edit replaces it with a private
             * ArrayList through ensureUpiAccountDataIsMutable.
             */
            private List<AccountData> upiAccountData_ =
                    Collections.emptyList();

            /**
             * Copy-on-write for the plain list. Bit 0x2 means the builder owns a private
             * ArrayList; without it, the list may be the shared empty list, a list taken from
             * another message, or one already given to a built Response. Example: buildPartial
             * wraps the list and clears 0x2, so the next addUpiAccountData copies into a new
             * ArrayList and the built message is unchanged.
             */
            private void ensureUpiAccountDataIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    upiAccountData_ = new ArrayList<AccountData>(upiAccountData_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Created on first demand by getUpiAccountDataFieldBuilder. From then on it holds the
             * list contents, and upiAccountData_ stays null.
             */
            private RepeatedFieldBuilder<AccountData, AccountData.Builder, AccountDataOrBuilder> upiAccountDataBuilder_;

            /**
             * Plain storage for the dialog while no field builder exists. It holds the default
             * instance whenever bit 0x4 is clear.
             */
            private InvokeRegisterAccountDilogue invokeRegAccDialog_ = InvokeRegisterAccountDilogue.getDefaultInstance();

            /**
             * Field builder for the dialog, created by getInvokeRegAccDialogFieldBuilder. Once it
             * is set, invokeRegAccDialog_ is null and all dialog accessors go through it.
             */
            private SingleFieldBuilder<InvokeRegisterAccountDilogue, InvokeRegisterAccountDilogue.Builder, InvokeRegisterAccountDilogueOrBuilder> invokeRegAccDialogBuilder_;

            /**
             * Reached through create(), so Response.newBuilder() returns a builder with no parent.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Builder attached to a parent builder, so edits made here are reported to the parent
             * through the library's onChanged mechanism.
             */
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

            /**
             * When the library flag alwaysUseFieldBuilders is on, both field builders are created
             * at construction. The builder then never takes the plain-field branches.
             */
            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getUpiAccountDataFieldBuilder();
                    getInvokeRegAccDialogFieldBuilder();
                }
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears its presence bit. A field builder that
             * already exists is cleared in place and kept, so later calls still go through it.
             */
            @Override
            public Builder clear() {
                super.clear();
                status_ = STATUS_CODES.SUCCESS;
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
                // Cleared after both branches, because the dialog bit must drop whichever storage
                // form is in use.
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            @Override
            public Builder clone() {
                // Copies by building a partial message and merging it into a fresh builder. The
                // buildPartial step also hands this builder's plain list to that message and
                // clears 0x2, so the next list edit here makes a new copy.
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

            /**
             * Throws an uninitialized-message exception when status was never set, because status
             * is the only field isInitialized checks. buildPartial skips this check.
             */
            @Override
            public Response build() {
                Response result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builds a Response from the current state and translates builder bits into message
             * bits. Example: builder bits 0x5 (status and dialog set) become message bits 0x3,
             * because builder bit 0x4 maps to message bit 0x2 and builder bit 0x2 has no message
             * counterpart.
             */
            @Override
            public Response buildPartial() {
                Response result = new Response(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Copied whether or not the bit is set. An unset status carries SUCCESS, and the
                // missing bit keeps it from being written.
                result.status_ = status_;
                // On the plain path, the built message receives this builder's list object itself,
                // not a copy.
                if (upiAccountDataBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        // Wrapped before sharing so the message cannot be changed through this
                        // builder. Clearing 0x2 makes the builder copy again before its next edit.
                        upiAccountData_ = Collections.unmodifiableList(upiAccountData_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.upiAccountData_ = upiAccountData_;
                } else {
                    // With a field builder, the list comes from building each child in order.
                    result.upiAccountData_ = upiAccountDataBuilder_.build();
                }
                // the message keeps the dialog's presence in its second bit
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                if (invokeRegAccDialogBuilder_ == null) {
                    // Copied even when unset; the default instance is stored then, and only the
                    // presence bit decides whether field 3 is written.
                    result.invokeRegAccDialog_ = invokeRegAccDialog_;
                } else {
                    result.invokeRegAccDialog_ = invokeRegAccDialogBuilder_.build();
                }
                result.bitField0_ = to_bitField0_;
                // Library hook telling the builder that a message has been produced from it.
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // Another Response goes to the typed merge below. Any other message type goes
                // through the superclass, which merges field by field using descriptors.
                if (other instanceof Response) {
                    return mergeFrom((Response)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(Response other) {
                // Identity test against the shared default instance. Merging it would add nothing,
                // so the method returns at once.
                if (other == Response.getDefaultInstance()) return this;
                // Only a status that is present in other overwrites ours; an absent one leaves
                // this builder's status as it is.
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                // Repeated entries are appended, never replaced. Example: ours holds [a] and other
                // holds [b, c]; the list is made private and extended to [a, b, c].
                if (upiAccountDataBuilder_ == null) {
                    if (!other.upiAccountData_.isEmpty()) {
                        // When ours is empty, the other message's list is shared rather than
                        // copied. 0x2 is cleared so any later edit copies it first.
                        if (upiAccountData_.isEmpty()) {
                            upiAccountData_ = other.upiAccountData_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureUpiAccountDataIsMutable();
                            upiAccountData_.addAll(other.upiAccountData_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.upiAccountData_.isEmpty()) {
                        // An empty field builder is dropped and the other list is adopted
                        // directly, avoiding one child builder per element. A new field builder is
                        // made again only if the library flag forces field builders.
                        if (upiAccountDataBuilder_.isEmpty()) {
                            upiAccountDataBuilder_.dispose();
                            upiAccountDataBuilder_ = null;
                            upiAccountData_ = other.upiAccountData_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            upiAccountDataBuilder_ =
                                    GeneratedMessage.alwaysUseFieldBuilders ?
                                            getUpiAccountDataFieldBuilder() : null;
                        } else {
                            // Otherwise each message from other is appended to the existing field
                            // builder.
                            upiAccountDataBuilder_.addAllMessages(other.upiAccountData_);
                        }
                    }
                }
                // A present dialog is merged field by field into ours rather than substituted; see
                // mergeInvokeRegAccDialog.
                if (other.hasInvokeRegAccDialog()) {
                    mergeInvokeRegAccDialog(other.getInvokeRegAccDialog());
                }
                // Unknown fields are carried over too, so values this schema does not recognise
                // survive a merge and later serialization.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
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
                    // Parses without the required-field check, so a stream lacking status still
                    // merges, and only build() would reject the result.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The stream constructor has already turned plain IOExceptions into
                    // InvalidProtocolBufferException with the partial message attached, so this
                    // branch covers both kinds of failure.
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
                // Bit 0x1 of the builder's mask. Only for this field does it match the position in
                // the message's mask.
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            @Override
            public STATUS_CODES getStatus() {
                return status_;
            }

            /**
             * Null is rejected because absence is expressed by the cleared bit. Setting the value
             * marks the field present even when it is SUCCESS.
             */
            public Builder setStatus(STATUS_CODES value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                status_ = value;
                onChanged();
                return this;
            }

            /**
             * Restores SUCCESS and clears the bit, so getStatus still returns SUCCESS while
             * hasStatus returns false.
             */
            public Builder clearStatus() {
                bitField0_ = (bitField0_ & ~0x00000001);
                status_ = STATUS_CODES.SUCCESS;
                onChanged();
                return this;
            }

            /**
             * Returns an unmodifiable view of the plain list, not a copy. While this builder owns
             * its ArrayList, later edits show through the view.
             */
            @Override
            public List<AccountData> getUpiAccountDataList() {
                if (upiAccountDataBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(upiAccountData_);
                } else {
                    return upiAccountDataBuilder_.getMessageList();
                }
            }

            /**
             * Counts from whichever storage form is live, so the result is the same before and
             * after the switch to a field builder.
             */
            @Override
            public int getUpiAccountDataCount() {
                if (upiAccountDataBuilder_ == null) {
                    return upiAccountData_.size();
                } else {
                    return upiAccountDataBuilder_.getCount();
                }
            }

            /**
             * The index must be in 0..count-1; on the plain path, List.get throws
             * IndexOutOfBoundsException outside that range.
             */
            @Override
            public AccountData getUpiAccountData(int index) {
                if (upiAccountDataBuilder_ == null) {
                    return upiAccountData_.get(index);
                } else {
                    return upiAccountDataBuilder_.getMessage(index);
                }
            }

            /**
             * Replaces the element at index, which must already exist. The explicit null check
             * covers only the plain path; on the field-builder path the value goes straight to
             * setMessage.
             */
            public Builder setUpiAccountData(
                    int index, AccountData value) {
                if (upiAccountDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureUpiAccountDataIsMutable();
                    upiAccountData_.set(index, value);
                    onChanged();
                } else {
                    upiAccountDataBuilder_.setMessage(index, value);
                }
                return this;
            }

            /**
             * Builds the given builder immediately, so later edits to builderForValue do not reach
             * this list. AccountData.build never fails, since that message has no required fields.
             */
            public Builder setUpiAccountData(
                    int index, AccountData.Builder builderForValue) {
                if (upiAccountDataBuilder_ == null) {
                    ensureUpiAccountDataIsMutable();
                    upiAccountData_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    upiAccountDataBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }

            /**
             * Appends at the end. The list is made private first, so built messages sharing the
             * old list are unaffected.
             */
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

            /**
             * Inserts before index and shifts later elements right; index may range from 0 to the
             * current count.
             */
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

            /**
             * Stores a snapshot of builderForValue, built at this moment.
             */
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

            /**
             * Inserts a snapshot built from builderForValue at index, shifting later elements
             * right.
             */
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

            /**
             * On the plain path, appends every element of values in iteration order to the private
             * list, using the library's addAll helper.
             */
            public Builder addAllUpiAccountData(
                    Iterable<? extends AccountData> values) {
                if (upiAccountDataBuilder_ == null) {
                    ensureUpiAccountDataIsMutable();
                    AbstractMessageLite.Builder.addAll(values, upiAccountData_);
                    onChanged();
                } else {
                    upiAccountDataBuilder_.addAllMessages(values);
                }
                return this;
            }

            /**
             * Returns to the shared empty list and clears ownership, so no copy is made until the
             * next edit.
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

            /**
             * Removes by position and shifts later elements left. On the plain path, the list is
             * copied first if it is shared.
             */
            public Builder removeUpiAccountData(int index) {
                if (upiAccountDataBuilder_ == null) {
                    ensureUpiAccountDataIsMutable();
                    upiAccountData_.remove(index);
                    onChanged();
                } else {
                    upiAccountDataBuilder_.remove(index);
                }
                return this;
            }

            /**
             * Switches this builder to the field builder permanently, then returns a live builder
             * for one element. Edits made to it appear when this builder is built.
             */
            public AccountData.Builder getUpiAccountDataBuilder(
                    int index) {
                return getUpiAccountDataFieldBuilder().getBuilder(index);
            }

            /**
             * Returns the stored message on the plain path, and a message or child builder on the
             * field-builder path.
             */
            @Override
            public AccountDataOrBuilder getUpiAccountDataOrBuilder(
                    int index) {
                if (upiAccountDataBuilder_ == null) {
                    return upiAccountData_.get(index);
                } else {
                    return upiAccountDataBuilder_.getMessageOrBuilder(index);
                }
            }

            /**
             * Returns the field builder's list when one exists; otherwise an unmodifiable view of
             * the plain list.
             */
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
             * Appends a default AccountData and returns its live builder; the new element is
             * filled in by editing that builder.
             */
            public AccountData.Builder addUpiAccountDataBuilder() {
                return getUpiAccountDataFieldBuilder().addBuilder(
                        AccountData.getDefaultInstance());
            }

            /**
             * Inserts a default AccountData at index and returns its live builder.
             */
            public AccountData.Builder addUpiAccountDataBuilder(
                    int index) {
                return getUpiAccountDataFieldBuilder().addBuilder(
                        index, AccountData.getDefaultInstance());
            }

            /**
             * Returns live builders for every element, turning each stored message into a builder
             * through the field builder.
             */
            public List<AccountData.Builder>
                    getUpiAccountDataBuilderList() {
                return getUpiAccountDataFieldBuilder().getBuilderList();
            }

            /**
             * Creates the field builder on first use and moves the list into it. The ownership
             * flag from bit 0x2 tells it whether it may edit the list in place or must copy it
             * first. isClean passes on whether this builder has unreported changes.
             */
            private RepeatedFieldBuilder<AccountData, AccountData.Builder, AccountDataOrBuilder>
                    getUpiAccountDataFieldBuilder() {
                if (upiAccountDataBuilder_ == null) {
                    upiAccountDataBuilder_ = new RepeatedFieldBuilder<AccountData, AccountData.Builder, AccountDataOrBuilder>(
                            upiAccountData_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    // Set to null so only one representation is live; every list accessor checks
                    // the field builder before touching this field.
                    upiAccountData_ = null;
                }
                return upiAccountDataBuilder_;
            }

            @Override
            public boolean hasInvokeRegAccDialog() {
                // The dialog sits at 0x4 in the builder because 0x2 is taken by list ownership;
                // buildPartial moves it to 0x2.
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            public InvokeRegisterAccountDilogue getInvokeRegAccDialog() {
                // Without a field builder, this returns the stored message, or the default
                // instance when the field is unset.
                if (invokeRegAccDialogBuilder_ == null) {
                    return invokeRegAccDialog_;
                } else {
                    return invokeRegAccDialogBuilder_.getMessage();
                }
            }

            /**
             * Replaces the whole dialog and marks it present. The null check applies on the plain
             * path.
             */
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
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * Stores a snapshot of builderForValue, built at this moment.
             */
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

            /**
             * Merges value into the current dialog. If a dialog is present and is not the default
             * instance, the two are merged field by field into a new message; otherwise value
             * simply takes its place. Example: a current header "H" and a value carrying message
             * "M" give a dialog with both.
             */
            public Builder mergeInvokeRegAccDialog(InvokeRegisterAccountDilogue value) {
                if (invokeRegAccDialogBuilder_ == null) {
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
                // Marks the dialog present after either branch, even when value was the default
                // instance.
                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * Returns to the default instance with the bit cleared, whichever storage form is
             * live.
             */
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

            /**
             * Marks the dialog present before returning the live builder, so building afterwards
             * writes field 3 even if the caller changes nothing.
             */
            public InvokeRegisterAccountDilogue.Builder getInvokeRegAccDialogBuilder() {
                bitField0_ |= 0x00000004;
                onChanged();
                return getInvokeRegAccDialogFieldBuilder().getBuilder();
            }

            @Override
            public InvokeRegisterAccountDilogueOrBuilder getInvokeRegAccDialogOrBuilder() {
                // Uses the field builder when it exists, returning a view that follows its edits.
                if (invokeRegAccDialogBuilder_ != null) {
                    return invokeRegAccDialogBuilder_.getMessageOrBuilder();
                } else {
                    return invokeRegAccDialog_;
                }
            }

            /**
             * Creates the dialog field builder on first use, seeded with the current message. It
             * then sets the plain field to null so accessors take the field-builder branch.
             */
            private SingleFieldBuilder<InvokeRegisterAccountDilogue, InvokeRegisterAccountDilogue.Builder, InvokeRegisterAccountDilogueOrBuilder>
                    getInvokeRegAccDialogFieldBuilder() {
                if (invokeRegAccDialogBuilder_ == null) {
                    invokeRegAccDialogBuilder_ = new SingleFieldBuilder<InvokeRegisterAccountDilogue, InvokeRegisterAccountDilogue.Builder, InvokeRegisterAccountDilogueOrBuilder>(
                            invokeRegAccDialog_,
                            getParentForChildren(),
                            isClean());
                    invokeRegAccDialog_ = null;
                }
                return invokeRegAccDialogBuilder_;
            }
        }

        /**
         * Protobuf enum {@code upay.Response.STATUS_CODES}
         */
        public enum STATUS_CODES
                implements ProtocolMessageEnum {
            /**
             * <code>SUCCESS = 0;</code>
             */
            SUCCESS(0, 0),
            /**
             * <code>FAILED = 1;</code>
             */
            FAILED(1, 1),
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
             * Returns the wire number, which writeTo encodes as the status varint.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * Maps a wire number to a constant. Any number other than 0 or 1 gives null, which the
             * parsing constructor turns into an unknown field instead of a status.
             */
            public static STATUS_CODES valueOf(int value) {
                switch (value) {
                    case 0:
                        return SUCCESS;
                    case 1:
                        return FAILED;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<STATUS_CODES>
            internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Lookup object the library uses to turn numbers into constants; it delegates to
             * valueOf(int).
             */
            private static Internal.EnumLiteMap<STATUS_CODES>
                    internalValueMap =
                    new Internal.EnumLiteMap<STATUS_CODES>() {
                        public STATUS_CODES findValueByNumber(int number) {
                            return STATUS_CODES.valueOf(number);
                        }
                    };

            public final Descriptors.EnumValueDescriptor
            getValueDescriptor() {
                // Finds the descriptor value by declaration position, not by wire number.
                return getDescriptor().getValues().get(index);
            }

            public final Descriptors.EnumDescriptor
            getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor
            getDescriptor() {
                // Response declares one enum, found at position 0 of its enum types.
                return Response.getDescriptor().getEnumTypes().get(0);
            }

            /**
             * Cached because values() returns a new array on each call.
             */
            private static final STATUS_CODES[] VALUES = values();

            /**
             * Converts a reflective enum value back to a constant by position, after checking that
             * the descriptor belongs to STATUS_CODES and not to another enum.
             */
            public static STATUS_CODES valueOf(
                    Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                return VALUES[desc.getIndex()];
            }

            /**
             * Position in the descriptor versus number on the wire. Both are 0 and 1 here, but
             * they differ in other enums below; for example, PIN_TYPE.N is at position 0 with
             * number 1.
             */
            private final int index;
            private final int value;

            private STATUS_CODES(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }
    // Use Response.newBuilder() to construct.
    private Response(GeneratedMessage.Builder<?> builder) {
      // Takes the builder's unknown fields; buildPartial copies the field values in afterwards.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Leaves the fields unset so the static block can call initFields on the default instance.
     */
    private Response(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Single shared instance with all fields at their defaults and no bits set. Builder.mergeFrom
     * compares against it by identity as a quick no-op test.
     */
    private static final Response defaultInstance;
    public static Response getDefaultInstance() {
      return defaultInstance;
    }

    public Response getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Fields met while parsing that this type does not recognise, plus enum numbers it cannot map.
     * They are written back out after the known fields.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private Response(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults are set first, so any field absent from the input reads as its default.
      initFields();
      // Local to this parse: bit 0x2 means a fresh ArrayList has been made for field 2, so
      // repeated entries append to it instead of to the shared empty list.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag of 0 marks the end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Any tag not listed is stored by parseUnknownField. A false return means an end-group
            // tag and stops the loop.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0). Example: a raw value of 7
            // matches no constant, so it goes to the unknown fields under number 1. hasStatus then
            // stays false, and the strict parseFrom helpers reject the message.
            case 8: {
              int rawValue = input.readEnum();
              ProtoUPIAccount.Response.STATUS_CODES value = ProtoUPIAccount.Response.STATUS_CODES.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                status_ = value;
              }
              break;
            }
            // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2); each occurrence
            // appends one AccountData.
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                upiAccountData_ = new ArrayList<ProtoUPIAccount.AccountData>();
                mutable_bitField0_ |= 0x00000002;
              }
              upiAccountData_.add(input.readMessage(ProtoUPIAccount.AccountData.PARSER, extensionRegistry));
              break;
            }
            // Tag 26 is field 3, length-delimited. If the dialog already appeared, the new
            // occurrence is merged into the earlier one instead of replacing it.
            case 26: {
              ProtoUPIAccount.InvokeRegisterAccountDilogue.Builder subBuilder = null;
              // Tests the message layout's dialog bit, 0x2, which the end of this case set for an
              // earlier occurrence.
              if (((bitField0_ & 0x00000002) == 0x00000002)) {
                subBuilder = invokeRegAccDialog_.toBuilder();
              }
              invokeRegAccDialog_ = input.readMessage(ProtoUPIAccount.InvokeRegisterAccountDilogue.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(invokeRegAccDialog_);
                invokeRegAccDialog_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00000002;
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partially filled object, so callers such as Builder.mergeFrom can keep
        // what was read.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other IOException from the stream is rewrapped as a protocol exception with the same
        // message and the partial object attached.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure, so even a partial message never exposes a mutable list.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          upiAccountData_ = Collections.unmodifiableList(upiAccountData_);
        }
        // Unknown fields are frozen last, after all tags have been read or the parse has failed.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ProtoUPIAccount.internal_static_upay_Response_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Completes the lazily initialised accessor table for Response and its Builder on first
      // call.
      return ProtoUPIAccount.internal_static_upay_Response_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ProtoUPIAccount.Response.class, ProtoUPIAccount.Response.Builder.class);
    }

    @Override
    public Parser<Response> getParserForType() {
      return PARSER;
    }
    // required .upay.Response.STATUS_CODES status = 1;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * <code>required .upay.Response.STATUS_CODES status = 1;</code>
     */
    public boolean hasStatus() {
      // Message bit 0x1; the builder keeps its own separate mask.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .upay.Response.STATUS_CODES status = 1;</code>
     */
    public ProtoUPIAccount.Response.STATUS_CODES getStatus() {
      return status_;
    }

    // repeated .upay.AccountData upi_account_data = 2;
    public static final int UPI_ACCOUNT_DATA_FIELD_NUMBER = 2;
    /**
     * <code>repeated .upay.AccountData upi_account_data = 2;</code>
     */
    public List<ProtoUPIAccount.AccountData> getUpiAccountDataList() {
      // Returns the stored list directly, without a copy or wrapper.
      return upiAccountData_;
    }
    /**
     * <code>repeated .upay.AccountData upi_account_data = 2;</code>
     */
    public List<? extends ProtoUPIAccount.AccountDataOrBuilder> 
        getUpiAccountDataOrBuilderList() {
      return upiAccountData_;
    }
    /**
     * <code>repeated .upay.AccountData upi_account_data = 2;</code>
     */
    public int getUpiAccountDataCount() {
      // Zero when the field never appeared, because initFields starts it as the empty list.
      return upiAccountData_.size();
    }
    /**
     * <code>repeated .upay.AccountData upi_account_data = 2;</code>
     */
    public ProtoUPIAccount.AccountData getUpiAccountData(int index) {
      return upiAccountData_.get(index);
    }
    /**
     * <code>repeated .upay.AccountData upi_account_data = 2;</code>
     */
    public ProtoUPIAccount.AccountDataOrBuilder getUpiAccountDataOrBuilder(
        int index) {
      return upiAccountData_.get(index);
    }

    // optional .upay.InvokeRegisterAccountDilogue invoke_reg_acc_dialog = 3;
    public static final int INVOKE_REG_ACC_DIALOG_FIELD_NUMBER = 3;
    /**
     * <code>optional .upay.InvokeRegisterAccountDilogue invoke_reg_acc_dialog = 3;</code>
     */
    public boolean hasInvokeRegAccDialog() {
      // Message bit 0x2 marks the dialog, unlike bit 0x4 in the builder.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional .upay.InvokeRegisterAccountDilogue invoke_reg_acc_dialog = 3;</code>
     */
    public ProtoUPIAccount.InvokeRegisterAccountDilogue getInvokeRegAccDialog() {
      // Returns the default instance when the field is absent, never null.
      return invokeRegAccDialog_;
    }
    /**
     * <code>optional .upay.InvokeRegisterAccountDilogue invoke_reg_acc_dialog = 3;</code>
     */
    public ProtoUPIAccount.InvokeRegisterAccountDilogueOrBuilder getInvokeRegAccDialogOrBuilder() {
      return invokeRegAccDialog_;
    }

    /**
     * Field defaults used by the default instance, and by the stream constructor before it reads
     * anything.
     */
    private void initFields() {
      status_ = ProtoUPIAccount.Response.STATUS_CODES.SUCCESS;
      upiAccountData_ = Collections.emptyList();
      invokeRegAccDialog_ = ProtoUPIAccount.InvokeRegisterAccountDilogue.getDefaultInstance();
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true. It never
     * resets, which fits an object whose fields do not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // Status is the only required field.
      if (!hasStatus()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes fields in number order: status, then each AccountData, then the dialog when present,
     * then the unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Called first so that sizes, including those of nested messages, are computed and cached
      // before writeMessage needs them for length prefixes.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, status_.getNumber());
      }
      // Every element is written with tag 2; an empty list writes nothing.
      for (int i = 0; i < upiAccountData_.size(); i++) {
        output.writeMessage(2, upiAccountData_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeMessage(3, invokeRegAccDialog_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * Uses the same -1 marker scheme as memoizedIsInitialized. Caching is sound because a built
     * message does not change.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds the tag-and-value size of each set field, plus the unknown fields. Example: status
     * FAILED alone needs one tag byte for field 1 and one byte for the value 1, so 2 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeEnumSize(1, status_.getNumber());
      }
      for (int i = 0; i < upiAccountData_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, upiAccountData_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeMessageSize(3, invokeRegAccDialog_);
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      // Java serialization goes through the superclass's replacement object.
      return super.writeReplace();
    }

    /**
     * The parseFrom overloads throw if the result lacks the required status; partial results are
     * available only through Builder.mergeFrom.
     */
    public static ProtoUPIAccount.Response parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoUPIAccount.Response parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoUPIAccount.Response parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoUPIAccount.Response parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoUPIAccount.Response parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoUPIAccount.Response parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes, so several messages can follow one
     * another in one stream.
     */
    public static ProtoUPIAccount.Response parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ProtoUPIAccount.Response parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ProtoUPIAccount.Response parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoUPIAccount.Response parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Returns a fresh builder with all defaults and no parent.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled by merging prototype. List fields are shared until the builder
     * first edits them.
     */
    public static Builder newBuilder(ProtoUPIAccount.Response prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used by the library when a Response is edited as a child of another builder.
     */
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    static {
      // Runs at class initialisation: creates the unfilled instance, then sets its defaults.
      defaultInstance = new Response(true);
      defaultInstance.initFields();
    }
    }

    /**
     * Protobuf type {@code upay.InvokeRegisterAccountDilogue}
     */
    public static final class InvokeRegisterAccountDilogue extends
            GeneratedMessage
            implements InvokeRegisterAccountDilogueOrBuilder {
        // Use InvokeRegisterAccountDilogue.newBuilder() to construct.
        private InvokeRegisterAccountDilogue(GeneratedMessage.Builder<?> builder) {
            // Takes the builder's unknown fields; buildPartial copies the five field values
            // afterwards.
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Leaves the fields unset so the static block can call initFields on the default instance.
         */
        private InvokeRegisterAccountDilogue(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Shared instance with every field at its default and no bits set. Builder.mergeFrom
         * returns early when handed this instance.
         */
        private static final InvokeRegisterAccountDilogue defaultInstance;

        public static InvokeRegisterAccountDilogue getDefaultInstance() {
            return defaultInstance;
        }

        public InvokeRegisterAccountDilogue getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final UnknownFieldSet unknownFields;

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Parses the five optional fields. With no repeated fields, it needs no local ownership
         * bits.
         */
        private InvokeRegisterAccountDilogue(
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
                        // Tag 10 is field 1, length-delimited. The raw bytes are stored and
                        // decoded only when getHeader is first called.
                        case 10: {
                            bitField0_ |= 0x00000001;
                            header_ = input.readBytes();
                            break;
                        }
                        // Tag 34 is field 4, length-delimited (4 << 3 | 2).
                        case 34: {
                            bitField0_ |= 0x00000002;
                            message_ = input.readBytes();
                            break;
                        }
                        // Tag 58 is field 7, length-delimited (7 << 3 | 2).
                        case 58: {
                            bitField0_ |= 0x00000004;
                            btnText_ = input.readBytes();
                            break;
                        }
                        // Tag 112 is field 14 with varint wire type (14 << 3 | 0).
                        case 112: {
                            bitField0_ |= 0x00000008;
                            isCancelable_ = input.readBool();
                            break;
                        }
                        // Tag 136 is field 17 with varint wire type; it takes two bytes on the
                        // wire because it exceeds 127. A number with no ACTION_TYPE constant is
                        // kept under unknown field 17, and hasActionType stays false.
                        case 136: {
                            int rawValue = input.readEnum();
                            ACTION_TYPE value = ACTION_TYPE.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(17, rawValue);
                            } else {
                                bitField0_ |= 0x00000010;
                                actionType_ = value;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partial object so that Builder.mergeFrom can still merge what was
                // read.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return com.dordalin.upay.protocol.ProtoUPIAccount.internal_static_upay_InvokeRegisterAccountDilogue_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return com.dordalin.upay.protocol.ProtoUPIAccount.internal_static_upay_InvokeRegisterAccountDilogue_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            InvokeRegisterAccountDilogue.class, InvokeRegisterAccountDilogue.Builder.class);
        }

        /**
         * Shared parser; every static parse method below and getParserForType use it.
         */
        public static Parser<InvokeRegisterAccountDilogue> PARSER =
                new AbstractParser<InvokeRegisterAccountDilogue>() {
                    public InvokeRegisterAccountDilogue parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new InvokeRegisterAccountDilogue(input, extensionRegistry);
                    }
                };

        @Override
        public Parser<InvokeRegisterAccountDilogue> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits, laid out as in the Builder: 0x1 header, 0x2 message, 0x4 btnText, 0x8
         * isCancelable, 0x10 actionType. buildPartial copies them one to one.
         */
        private int bitField0_;
        public static final int HEADER_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; the two getters below convert between them and
         * cache the result here.
         */
        private Object header_;

        public boolean hasHeader() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Decodes stored bytes as UTF-8. The String replaces the bytes only when they are valid
         * UTF-8, so invalid input keeps its exact bytes for getHeaderBytes and writeTo, while
         * every call decodes again.
         */
        public String getHeader() {
            Object ref = header_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    header_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a stored String once and keeps the ByteString, which writeTo and
         * getSerializedSize then reuse.
         */
        public ByteString
        getHeaderBytes() {
            Object ref = header_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                header_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * The field numbers here are 1, 4, 7, 14 and 17, not consecutive, while the presence bits
         * run from 0x1 to 0x10 in order.
         */
        public static final int MESSAGE_FIELD_NUMBER = 4;
        private Object message_;

        public boolean hasMessage() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Same lazy decoding rule as getHeader, applied to field 4.
         */
        public String getMessage() {
            Object ref = message_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    message_ = s;
                }
                return s;
            }
        }

        /**
         * Same caching as getHeaderBytes, applied to field 4.
         */
        public ByteString
        getMessageBytes() {
            Object ref = message_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                message_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int BTN_TEXT_FIELD_NUMBER = 7;
        private Object btnText_;

        public boolean hasBtnText() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Same lazy decoding rule as getHeader, applied to field 7.
         */
        public String getBtnText() {
            Object ref = btnText_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    btnText_ = s;
                }
                return s;
            }
        }

        public ByteString
        getBtnTextBytes() {
            Object ref = btnText_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                btnText_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int IS_CANCELABLE_FIELD_NUMBER = 14;
        private boolean isCancelable_;

        public boolean hasIsCancelable() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }


        /**
         * Returns false both when the field is absent and when it was sent as false.
         */
        public boolean getIsCancelable() {
            return isCancelable_;
        }

        public static final int ACTIONTYPE_FIELD_NUMBER = 17;
        private ACTION_TYPE actionType_;

        public boolean hasActionType() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * Returns ADD_ACCOUNT when the field is absent, since that is both the only constant and
         * the initFields default.
         */
        public ACTION_TYPE getActionType() {
            return actionType_;
        }

        /**
         * Defaults are empty strings, false and ADD_ACCOUNT.
         */
        private void initFields() {
            header_ = "";
            message_ = "";
            btnText_ = "";
            isCancelable_ = false;
            actionType_ = ACTION_TYPE.ADD_ACCOUNT;
        }

        private byte memoizedIsInitialized = -1;

        /**
         * There are no required fields, so this always ends true; the cache only skips the work on
         * later calls.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) return isInitialized == 1;

            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes set fields in number order 1, 4, 7, 14, 17, then the unknown fields.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getHeaderBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(4, getMessageBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(7, getBtnTextBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBool(14, isCancelable_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeEnum(17, actionType_.getNumber());
            }
            getUnknownFields().writeTo(output);
        }

        private int memoizedSerializedSize = -1;

        /**
         * Example: header "Hi" alone costs 1 tag byte, 1 length byte and 2 data bytes, 4 in total.
         * isCancelable adds 2 bytes. actionType adds 3 bytes, because tag 136 needs two bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1, getHeaderBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(4, getMessageBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(7, getBtnTextBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream.computeBoolSize(14, isCancelable_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream.computeEnumSize(17, actionType_.getNumber());
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Since isInitialized is always true, these parse helpers fail only on malformed input.
         */
        public static InvokeRegisterAccountDilogue parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InvokeRegisterAccountDilogue parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static InvokeRegisterAccountDilogue parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static InvokeRegisterAccountDilogue parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * This overload declares only InvalidProtocolBufferException.
         */
        public static InvokeRegisterAccountDilogue parseFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static InvokeRegisterAccountDilogue parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static InvokeRegisterAccountDilogue parseDelimitedFrom(java.io.InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static InvokeRegisterAccountDilogue parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static InvokeRegisterAccountDilogue parseFrom(
                CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static InvokeRegisterAccountDilogue parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns a fresh builder with the defaults empty string, false and ADD_ACCOUNT, and no
         * bits set.
         */
        public static InvokeRegisterAccountDilogue.Builder newBuilder() {
            return InvokeRegisterAccountDilogue.Builder.create();
        }

        public InvokeRegisterAccountDilogue.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Returns a builder pre-filled from prototype; only fields present there are copied.
         */
        public static InvokeRegisterAccountDilogue.Builder newBuilder(InvokeRegisterAccountDilogue prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public InvokeRegisterAccountDilogue.Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Used by the library when this dialog is edited as a child of a Response builder.
         */
        @Override
        protected InvokeRegisterAccountDilogue.Builder newBuilderForType(
                BuilderParent parent) {
            InvokeRegisterAccountDilogue.Builder builder = new InvokeRegisterAccountDilogue.Builder(parent);
            return builder;
        }

        static {
            // Class initialisation creates the default instance first, then sets its defaults.
            defaultInstance = new InvokeRegisterAccountDilogue(true);
            defaultInstance.initFields();
        }

    /**
     * Enum with one constant, ADD_ACCOUNT, at position 0 with number 0.
     */
    public enum ACTION_TYPE
        implements ProtocolMessageEnum {
      ADD_ACCOUNT(0, 0);

      private final int index;
      private final int value;

      ACTION_TYPE(int index, int value) {
        this.index = index;
        this.value = value;
      }

      /**
       * Lookup object the library uses to resolve wire numbers; it delegates to valueOf(int).
       */
      private static Internal.EnumLiteMap<ACTION_TYPE> internalValueMap =
          new Internal.EnumLiteMap<ACTION_TYPE>() {
            public ACTION_TYPE findValueByNumber(int number) {
              return ACTION_TYPE.valueOf(number);
            }
          };
      /**
       * Cached once, because values() returns a new array on each call.
       */
      private static final ACTION_TYPE[] VALUES = values();
      public static final int ADD_ACCOUNT_VALUE = 0;
      /**
       * Any number other than 0 yields null; the parser then stores it as an unknown field.
       */
      public static ACTION_TYPE valueOf(int value) {
        switch (value) {
          case 0: return ADD_ACCOUNT;
          default: return null;
        }
      }

      /**
       * Rejects descriptors from other enums, then picks the constant by declaration position.
       */
      public static ACTION_TYPE valueOf(
          final Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }
      public static Internal.EnumLiteMap<ACTION_TYPE> internalGetValueMap() {
        return internalValueMap;
      }
      public final int getNumber() { return value; }
      public final Descriptors.EnumValueDescriptor getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
      getDescriptor() {
        // The only enum type of InvokeRegisterAccountDilogue, at position 0.
        return InvokeRegisterAccountDilogue.getDescriptor().getEnumTypes().get(0);
      }

    }

    /**
     * Builder for InvokeRegisterAccountDilogue. Its fields and bits mirror the message one to one,
     * and string fields hold a String or a ByteString exactly as set or merged.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements InvokeRegisterAccountDilogueOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ProtoUPIAccount.internal_static_upay_InvokeRegisterAccountDilogue_descriptor;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
        return ProtoUPIAccount.internal_static_upay_InvokeRegisterAccountDilogue_descriptor;
      }

      @Override
      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ProtoUPIAccount.internal_static_upay_InvokeRegisterAccountDilogue_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                InvokeRegisterAccountDilogue.class, Builder.class);
      }

      // This message has no nested message fields, so there are no field builders to create.
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }

      /**
       * Public no-argument constructor, usable without newBuilder, with the same effect as
       * create().
       */
      public Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          final GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Clears every field to its default and clears its bit, so a later build writes nothing
       * except unknown fields.
       */
      @Override
      public Builder clear() {
        super.clear();
        header_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        message_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        btnText_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        isCancelable_ = false;
        bitField0_ = (bitField0_ & ~0x00000008);
        actionType_ = ACTION_TYPE.ADD_ACCOUNT;
        bitField0_ = (bitField0_ & ~0x00000010);
        return this;
      }

      /**
       * Copies by building a partial message and merging it into a fresh builder.
       */
      @Override
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      @Override
      public InvokeRegisterAccountDilogue getDefaultInstanceForType() {
        return InvokeRegisterAccountDilogue.getDefaultInstance();
      }

      /**
       * Cannot throw here, because isInitialized always returns true.
       */
      @Override
      public InvokeRegisterAccountDilogue build() {
        final InvokeRegisterAccountDilogue result = buildPartial();
        if (!result.isInitialized()) {
          throw AbstractMessage.Builder.newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each value and maps each bit to the same position. Unset strings pass "" with their
       * bits clear, so writeTo skips them.
       */
      @Override
      public InvokeRegisterAccountDilogue buildPartial() {
        final InvokeRegisterAccountDilogue result = new InvokeRegisterAccountDilogue(this);
        final int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.header_ = header_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.message_ = message_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.btnText_ = btnText_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.isCancelable_ = isCancelable_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.actionType_ = actionType_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Another dialog goes to the typed merge below; other message types go through the
       * superclass's descriptor-based merge.
       */
      @Override
      public Builder mergeFrom(final Message other) {
        if (other instanceof InvokeRegisterAccountDilogue) {
          return mergeFrom((InvokeRegisterAccountDilogue) other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present fields in other overwrite ours; absent ones leave ours alone. Strings are copied
       * in their stored form, String or ByteString, without conversion.
       */
      public Builder mergeFrom(final InvokeRegisterAccountDilogue other) {
        if (other == InvokeRegisterAccountDilogue.getDefaultInstance()) {
          return this;
        }
        if (other.hasHeader()) {
          bitField0_ |= 0x00000001;
          header_ = other.header_;
          onChanged();
        }
        if (other.hasMessage()) {
          bitField0_ |= 0x00000002;
          message_ = other.message_;
          onChanged();
        }
        if (other.hasBtnText()) {
          bitField0_ |= 0x00000004;
          btnText_ = other.btnText_;
          onChanged();
        }
        if (other.hasIsCancelable()) {
          // Boolean and enum values go through their setters, which also set the bit and report
          // the change.
          setIsCancelable(other.getIsCancelable());
        }
        if (other.hasActionType()) {
          setActionType(other.getActionType());
        }
        mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * There are no required fields, so the builder is always complete.
       */
      @Override
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Declares no checked exception even though parsing can fail; the failure is rethrown
       * unchanged through sneakyThrow.
       */
      @Override
      public Builder mergeFrom(
          final CodedInputStream input,
          final ExtensionRegistryLite extensionRegistry) {
        InvokeRegisterAccountDilogue parsedMessage = null;
        try {
          parsedMessage = InvokeRegisterAccountDilogue.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (final InvalidProtocolBufferException e) {
          // Keep whatever was read before the failure, then pass the error on.
          parsedMessage = (InvokeRegisterAccountDilogue) e.getUnfinishedMessage();
          // sneakyThrow never returns. Writing throw before it lets the compiler treat this line
          // as the end of the catch block.
          throw sneakyThrow(e);
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }

      // Throws a checked exception without declaring it.
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original InvalidProtocolBufferException
        // propagates as it is.
        throw (T) thrown;
      }

      /**
       * Same bit layout as the message's bitField0_.
       */
      private int bitField0_;

      private Object header_ = "";
      public boolean hasHeader() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Unlike the message getter, this always replaces stored bytes with the decoded String,
       * without checking UTF-8 validity. The next getHeaderBytes then re-encodes that decoded
       * text.
       */
      public String getHeader() {
        final Object ref = header_;
        if (!(ref instanceof String)) {
          final String s = ((ByteString) ref).toStringUtf8();
          header_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getHeaderBytes() {
        final Object ref = header_;
        if (ref instanceof String) {
          final ByteString b = ByteString.copyFromUtf8((String) ref);
          header_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null because absence is shown by the cleared bit. An empty string still marks the
       * field present.
       */
      public Builder setHeader(final String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        header_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores "" through the default instance's getter and clears the bit.
       */
      public Builder clearHeader() {
        bitField0_ = (bitField0_ & ~0x00000001);
        header_ = getDefaultInstance().getHeader();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes as given; they are not checked for UTF-8 here.
       */
      public Builder setHeaderBytes(
          final ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        header_ = value;
        onChanged();
        return this;
      }

      private Object message_ = "";
      public boolean hasMessage() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Same decode-and-cache behaviour as this builder's getHeader, applied to the message field.
       */
      public String getMessage() {
        final Object ref = message_;
        if (!(ref instanceof String)) {
          final String s = ((ByteString) ref).toStringUtf8();
          message_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getMessageBytes() {
        final Object ref = message_;
        if (ref instanceof String) {
          final ByteString b = ByteString.copyFromUtf8((String) ref);
          message_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Marks field 4 present; an empty string counts as set.
       */
      public Builder setMessage(final String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        message_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores "" and clears bit 0x2, so field 4 is no longer written.
       */
      public Builder clearMessage() {
        bitField0_ = (bitField0_ & ~0x00000002);
        message_ = getDefaultInstance().getMessage();
        onChanged();
        return this;
      }
      public Builder setMessageBytes(
          final ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000002;
        message_ = value;
        onChanged();
        return this;
      }

      private Object btnText_ = "";
      public boolean hasBtnText() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * Same decode-and-cache behaviour as this builder's getHeader, applied to the button text.
       */
      public String getBtnText() {
        final Object ref = btnText_;
        if (!(ref instanceof String)) {
          final String s = ((ByteString) ref).toStringUtf8();
          btnText_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString getBtnTextBytes() {
        final Object ref = btnText_;
        if (ref instanceof String) {
          final ByteString b = ByteString.copyFromUtf8((String) ref);
          btnText_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Marks field 7 present with bit 0x4.
       */
      public Builder setBtnText(final String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        btnText_ = value;
        onChanged();
        return this;
      }
      public Builder clearBtnText() {
        bitField0_ = (bitField0_ & ~0x00000004);
        btnText_ = getDefaultInstance().getBtnText();
        onChanged();
        return this;
      }
      public Builder setBtnTextBytes(
          final ByteString value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        btnText_ = value;
        onChanged();
        return this;
      }

      private boolean isCancelable_;
      public boolean hasIsCancelable() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public boolean getIsCancelable() {
        return isCancelable_;
      }
      /**
       * Marks the field present even when value is false, so writeTo then emits field 14 with
       * false.
       */
      public Builder setIsCancelable(final boolean value) {
        bitField0_ |= 0x00000008;
        isCancelable_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsCancelable() {
        bitField0_ = (bitField0_ & ~0x00000008);
        isCancelable_ = false;
        onChanged();
        return this;
      }

      private ACTION_TYPE actionType_ = ACTION_TYPE.ADD_ACCOUNT;
      public boolean hasActionType() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public ACTION_TYPE getActionType() {
        return actionType_;
      }
      /**
       * Rejects null because absence is carried by bit 0x10, not by the value.
       */
      public Builder setActionType(final ACTION_TYPE value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        actionType_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores ADD_ACCOUNT and clears bit 0x10, so field 17 is no longer written.
       */
      public Builder clearActionType() {
        bitField0_ = (bitField0_ & ~0x00000010);
        actionType_ = ACTION_TYPE.ADD_ACCOUNT;
        onChanged();
        return this;
      }
    }
    }

    /**
     * Descriptor for InvokeRegisterAccountDilogue, from message position 2, assigned in the bottom
     * static block.
     */
    private static Descriptors.Descriptor
            internal_static_upay_InvokeRegisterAccountDilogue_descriptor;
    /**
     * Reflection table for the dialog, keyed by Header, Message, BtnText, IsCancelable and
     * ActionType.
     */
    private static
    GeneratedMessage.FieldAccessorTable
            internal_static_upay_InvokeRegisterAccountDilogue_fieldAccessorTable;

    /**
     * Descriptor for the whole schema, set by the assigner and returned by the outer
     * getDescriptor.
     */
    private static Descriptors.FileDescriptor
            descriptor;
  /**
   * Descriptor for Request, from message position 0.
   */
  private static Descriptors.Descriptor
    internal_static_upay_Request_descriptor;

/**
 * Immutable message with a required customerId and requestType, a repeated AccountData list and
 * four optional strings. It follows the same pattern as Response: PARSER feeds a stream
 * constructor, writeTo tests bits, and a Builder's bits are translated in buildPartial.
 */
public static final class Request extends
    GeneratedMessage
    implements RequestOrBuilder {
  private static final long serialVersionUID = 0L;

  /**
   * Created before the static block below, which sets its defaults; static initialisers run in
   * source order.
   */
  private static final Request defaultInstance = new Request(true);

  static {
    defaultInstance.initFields();
  }

  /**
   * Cache for isInitialized: -1 means unknown, 0 means false and 1 means true.
   */
  private byte memoizedIsInitialized = -1;
  private int memoizedSerializedSize = -1;
  private final UnknownFieldSet unknownFields;

  public static Request getDefaultInstance() {
    return defaultInstance;
  }

  /**
   * Request defaults: 0, the empty list, ADD_ACCOUNT and empty strings.
   */
  private void initFields() {
    customerId_ = 0;
    accountData_ = Collections.emptyList();
    requestType_ = REQUEST_TYPE.ADD_ACCOUNT;
    mobile_ = "";
    deviceId_ = "";
    defaultVpa_ = "";
    viewRegAccountResp_ = "";
  }

  public static Builder newBuilder() {
    return Builder.create();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return ProtoUPIAccount.internal_static_upay_Request_descriptor;
  }

  /**
   * Shared parser behind every static parse method of Request.
   */
  public static Parser<Request> PARSER =
      new AbstractParser<Request>() {
    @Override
    public Request parsePartialFrom(
        final CodedInputStream input,
        final ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new Request(input, extensionRegistry);
    }
  };

  @Override
  public Parser<Request> getParserForType() {
    return PARSER;
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes.
   */
  public static Request parseDelimitedFrom(final InputStream input)
      throws InvalidProtocolBufferException {
    return PARSER.parseDelimitedFrom(input);
  }
  public static Request parseFrom(final ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  /**
   * Message presence bits: 0x1 customerId, 0x2 requestType, 0x4 mobile, 0x8 deviceId, 0x10
   * defaultVpa, 0x20 viewRegAccountResp. The builder keeps each of the last five one position
   * higher, because its 0x2 marks list ownership.
   */
  private int bitField0_;

  public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
  private int customerId_;
  /**
   * Returns 0 when the field is absent; hasCustomerId distinguishes the two cases.
   */
  public int getCustomerId() {
    return customerId_;
  }

  public static final int ACCOUNT_DATA_FIELD_NUMBER = 2;
  private List<AccountData> accountData_;
  /**
   * Returns the stored list without a copy.
   */
  public List<AccountData> getAccountDataList() {
    return accountData_;
  }
  public List<? extends AccountDataOrBuilder>
      getAccountDataOrBuilderList() {
    return accountData_;
  }
  public int getAccountDataCount() {
    return accountData_.size();
  }
  public AccountData getAccountData(final int index) {
    return accountData_.get(index);
  }
  public AccountDataOrBuilder getAccountDataOrBuilder(
      final int index) {
    return accountData_.get(index);
  }

  public static final int REQUEST_TYPE_FIELD_NUMBER = 3;
  private REQUEST_TYPE requestType_;
  /**
   * Returns ADD_ACCOUNT when the field is absent.
   */
  public REQUEST_TYPE getRequestType() {
    return requestType_;
  }

  public static final int MOBILE_FIELD_NUMBER = 4;
  private Object mobile_;
  /**
   * Decodes stored bytes, and caches the String only when the bytes are valid UTF-8, so invalid
   * input keeps its exact bytes.
   */
  public String getMobile() {
    final Object ref = mobile_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString byteString =
          (ByteString) ref;
      final String s = byteString.toStringUtf8();
      if (byteString.isValidUtf8()) {
        mobile_ = s;
      }
      return s;
    }
  }
  /**
   * Encodes a stored String once and caches the ByteString for writeTo.
   */
  public ByteString
      getMobileBytes() {
    final Object ref = mobile_;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      mobile_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DEVICE_ID_FIELD_NUMBER = 5;
  private Object deviceId_;
  /**
   * Same decoding rule as getMobile, applied to field 5.
   */
  public String getDeviceId() {
    final Object ref = deviceId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString byteString =
          (ByteString) ref;
      final String s = byteString.toStringUtf8();
      if (byteString.isValidUtf8()) {
        deviceId_ = s;
      }
      return s;
    }
  }
  public ByteString
      getDeviceIdBytes() {
    final Object ref = deviceId_;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      deviceId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DEFAULT_VPA_FIELD_NUMBER = 6;
  private Object defaultVpa_;
  /**
   * Same decoding rule as getMobile, applied to field 6.
   */
  public String getDefaultVpa() {
    final Object ref = defaultVpa_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      final ByteString byteString =
          (ByteString) ref;
      final String s = byteString.toStringUtf8();
      if (byteString.isValidUtf8()) {
        defaultVpa_ = s;
      }
      return s;
    }
  }
  public ByteString
      getDefaultVpaBytes() {
    final Object ref = defaultVpa_;
    if (ref instanceof String) {
      final ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      defaultVpa_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field number 10; numbers 7 to 9 are not used by this message.
   */
  public static final int VIEW_REG_ACCOUNT_RESP_FIELD_NUMBER = 10;
  private Object viewRegAccountResp_;

		@Override
		public int getSerializedSize() {
			// This local shadows the cached field; the field is read through this. and written
			// back only at the end.
			int memoizedSerializedSize = this.memoizedSerializedSize;
			if (memoizedSerializedSize != -1)
				return memoizedSerializedSize;

			memoizedSerializedSize = 0;
			// Comparing with 1 is the same test as comparing with the mask 0x1; in each check
			// below, the compared value equals its mask.
			if ((bitField0_ & 0x1) == 1) {
				memoizedSerializedSize += CodedOutputStream.computeInt32Size(1, customerId_);
			}
			// Each list element adds one tag byte for field 2, a length prefix and the element's
			// own size.
			for (int i = 0; i < accountData_.size(); i++) {
				memoizedSerializedSize += CodedOutputStream.computeMessageSize(2, accountData_.get(i));
			}
			if ((bitField0_ & 0x2) == 2) {
				// Example: requestType VIEW_ACCOUNT adds 1 tag byte and 1 value byte; with
				// customerId 5, the total is 4 bytes. A negative customerId is a 10-byte varint,
				// so field 1 then costs 11 bytes.
				memoizedSerializedSize += CodedOutputStream.computeEnumSize(3, requestType_.getNumber());
			}
			if ((bitField0_ & 0x4) == 4) {
				memoizedSerializedSize += CodedOutputStream.computeBytesSize(4, getMobileBytes());
			}
			if ((bitField0_ & 0x8) == 8) {
				memoizedSerializedSize += CodedOutputStream.computeBytesSize(5, getDeviceIdBytes());
			}
			if ((bitField0_ & 0x10) == 16) {
				memoizedSerializedSize += CodedOutputStream.computeBytesSize(6, getDefaultVpaBytes());
			}
			// Field 10 uses bit 0x20, since the bits follow field order rather than field numbers.
			if ((bitField0_ & 0x20) == 32) {
				memoizedSerializedSize += CodedOutputStream.computeBytesSize(10, getViewRegAccountRespBytes());
			}
			memoizedSerializedSize += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = memoizedSerializedSize;
			return memoizedSerializedSize;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		@Override
		public String getViewRegAccountResp() {
			Object ref = viewRegAccountResp_;
			if ((ref instanceof String))
				return (String) ref;
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8())
				viewRegAccountResp_ = s;
			return s;
		}

		@Override
		public ByteString getViewRegAccountRespBytes() {
			Object ref = viewRegAccountResp_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				viewRegAccountResp_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		/**
		 * Message bit 0x1.
		 */
		@Override
		public boolean hasCustomerId() {
			return (bitField0_ & 0x1) == 1;
		}

		@Override
		public boolean hasDefaultVpa() {
			return (bitField0_ & 0x10) == 16;
		}

		@Override
		public boolean hasDeviceId() {
			return (bitField0_ & 0x8) == 8;
		}

		@Override
		public boolean hasMobile() {
			return (bitField0_ & 0x4) == 4;
		}

		@Override
		public boolean hasRequestType() {
			// Message bit 0x2, which the builder keeps at 0x4.
			return (bitField0_ & 0x2) == 2;
		}

		@Override
		public boolean hasViewRegAccountResp() {
			return (bitField0_ & 0x20) == 32;
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ProtoUPIAccount.internal_static_upay_Request_fieldAccessorTable
					.ensureFieldAccessorsInitialized(ProtoUPIAccount.Request.class,
							ProtoUPIAccount.Request.Builder.class);
		}

		/**
		 * Both customerId and requestType are required; whichever check fails first sets the cache
		 * to 0. Example: input with only field 1 gives false here, so parseFrom throws.
		 */
		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			if (!hasCustomerId()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasRequestType()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if ((bitField0_ & 0x1) == 1) {
				output.writeInt32(1, customerId_);
			}
			for (int i = 0; i < accountData_.size(); i++) {
				output.writeMessage(2, accountData_.get(i));
			}
			if ((bitField0_ & 0x2) == 2) {
				output.writeEnum(3, requestType_.getNumber());
			}
			if ((bitField0_ & 0x4) == 4) {
				output.writeBytes(4, getMobileBytes());
			}
			if ((bitField0_ & 0x8) == 8) {
				output.writeBytes(5, getDeviceIdBytes());
			}
			if ((bitField0_ & 0x10) == 16) {
				output.writeBytes(6, getDefaultVpaBytes());
			}
			if ((bitField0_ & 0x20) == 32) {
				output.writeBytes(10, getViewRegAccountRespBytes());
			}
			getUnknownFields().writeTo(output);
		}

		/**
		 * Returns a builder pre-filled by merging prototype.
		 */
		public static ProtoUPIAccount.Request.Builder newBuilder(ProtoUPIAccount.Request prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public static ProtoUPIAccount.Request parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static ProtoUPIAccount.Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * Takes the builder's unknown fields; buildPartial copies the field values afterwards.
		 */
		private Request(GeneratedMessage.Builder<?> builder) {
			super(builder);
			unknownFields = builder.getUnknownFields();
		}

		public static ProtoUPIAccount.Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		@Override
		public ProtoUPIAccount.Request getDefaultInstanceForType() {
			return defaultInstance;
		}

		@Override
		public ProtoUPIAccount.Request.Builder toBuilder() {
			return newBuilder(this);
		}

		public static ProtoUPIAccount.Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		@Override
		public ProtoUPIAccount.Request.Builder newBuilderForType() {
			return newBuilder();
		}

		public static ProtoUPIAccount.Request parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		@Override
		protected ProtoUPIAccount.Request.Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
			return new ProtoUPIAccount.Request.Builder(builderParent);
		}

		public static ProtoUPIAccount.Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Leaves the fields unset so the static block can set the defaults of the default
		 * instance.
		 */
		private Request(boolean noInit) {
			unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		public static ProtoUPIAccount.Request parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static ProtoUPIAccount.Request parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		// Reads fields from the wire until end of input or an unhandled tag.
		private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// Defaults are set first, so any absent field reads as its default.
			initFields();
			// Bit 0x2 means this parse has made its own ArrayList for field 2.
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			boolean done = false;
			try {
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default:
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							done = true;
						break;
					// Tag 8 is field 1 with varint wire type, read as int32.
					case 8:
						bitField0_ |= 1;
						customerId_ = input.readInt32();
						break;
					// Tag 18 is field 2, length-delimited. The first occurrence swaps the shared
					// empty list for a new ArrayList.
					case 18:
						if ((mutable_bitField0_ & 0x2) != 2) {
							accountData_ = new ArrayList<>();
							mutable_bitField0_ |= 2;
						}
						accountData_.add(input.readMessage(ProtoUPIAccount.AccountData.PARSER, extensionRegistry));
						break;
					// Tag 24 is field 3 with varint wire type. An unmapped number goes to unknown
					// field 3 and leaves hasRequestType false, so the message fails isInitialized.
					case 24:
						int rawValue = input.readEnum();
						REQUEST_TYPE value = REQUEST_TYPE.valueOf(rawValue);
						if (value == null) {
							unknownFields.mergeVarintField(3, rawValue);
						} else {
							bitField0_ |= 2;
							requestType_ = value;
						}

						break;
					// Tag 34 is field 4, length-delimited; the bytes are decoded only on first
					// getMobile.
					case 34:
						bitField0_ |= 4;
						mobile_ = input.readBytes();
						break;
					// Tag 42 is field 5, length-delimited.
					case 42:
						bitField0_ |= 8;
						deviceId_ = input.readBytes();
						break;
					// Tag 50 is field 6, length-delimited.
					case 50:
						bitField0_ |= 16;
						defaultVpa_ = input.readBytes();
						break;
					// Tag 82 is field 10, length-delimited (10 << 3 | 2). As the last case it
					// needs no break, but a case added after it would need one.
					case 82:
						bitField0_ |= 32;
						viewRegAccountResp_ = input.readBytes();
					}

				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partial message so that Builder.mergeFrom can keep what was read.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure, so the list is never exposed as mutable.
				if ((mutable_bitField0_ & 0x2) == 2) {
					accountData_ = Collections.unmodifiableList(accountData_);
				}
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

        /**
         * Mutable builder for Request. Its list field works like the Response builder's: a
         * copy-on-write plain list, or a RepeatedFieldBuilder created on demand that then takes
         * over.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements RequestOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_upay_Request_descriptor;
            }

            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_upay_Request_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Request.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * Request.alwaysUseFieldBuilders is the library flag inherited from GeneratedMessage;
             * when it is on, the list field builder exists from the start.
             */
            private void maybeForceBuilderInitialization() {
                if (Request.alwaysUseFieldBuilders) {
                    getAccountDataFieldBuilder();
                }
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field and clears builder bits 0x1 through 0x40, one per field,
             * including list ownership at 0x2.
             */
            public Builder clear() {
                super.clear();
                customerId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                if (accountDataBuilder_ == null) {
                    accountData_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    accountDataBuilder_.clear();
                }
                requestType_ = REQUEST_TYPE.ADD_ACCOUNT;
                bitField0_ = (bitField0_ & ~0x00000004);
                mobile_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                deviceId_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                defaultVpa_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                viewRegAccountResp_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_upay_Request_descriptor;
            }

            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            /**
             * Throws when customerId or requestType was never set.
             */
            public Request build() {
                Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Translates builder bits into message bits, dropping list ownership and shifting the
             * rest down one position. Example: builder bits 0x45 (customerId, requestType,
             * viewRegAccountResp) become message bits 0x23.
             */
            public Request buildPartial() {
                Request result = new Request(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.customerId_ = customerId_;
                // On the plain path, the list is wrapped and handed over as in the Response
                // builder, and ownership is cleared so the next edit copies.
                if (accountDataBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        accountData_ = java.util.Collections.unmodifiableList(accountData_);
                        bitField0_ = (bitField0_ & ~0x00000002);
                    }
                    result.accountData_ = accountData_;
                } else {
                    result.accountData_ = accountDataBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.requestType_ = requestType_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.mobile_ = mobile_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.deviceId_ = deviceId_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.defaultVpa_ = defaultVpa_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.viewRegAccountResp_ = viewRegAccountResp_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof Request) {
                    return mergeFrom((Request)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Present fields in other overwrite ours, list entries are appended, and strings are
             * copied in their stored form.
             */
            public Builder mergeFrom(Request other) {
                if (other == Request.getDefaultInstance()) return this;
                if (other.hasCustomerId()) {
                    setCustomerId(other.getCustomerId());
                }
                if (accountDataBuilder_ == null) {
                    if (!other.accountData_.isEmpty()) {
                        // When ours is empty, the other list is shared instead of copied, and
                        // ownership is cleared so the first edit copies.
                        if (accountData_.isEmpty()) {
                            accountData_ = other.accountData_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                        } else {
                            ensureAccountDataIsMutable();
                            accountData_.addAll(other.accountData_);
                        }
                        onChanged();
                    }
                } else {
                    if (!other.accountData_.isEmpty()) {
                        // An empty field builder is dropped and the other list adopted directly;
                        // otherwise the messages are appended to it.
                        if (accountDataBuilder_.isEmpty()) {
                            accountDataBuilder_.dispose();
                            accountDataBuilder_ = null;
                            accountData_ = other.accountData_;
                            bitField0_ = (bitField0_ & ~0x00000002);
                            accountDataBuilder_ =
                                    Request.alwaysUseFieldBuilders ?
                                            getAccountDataFieldBuilder() : null;
                        } else {
                            accountDataBuilder_.addAllMessages(other.accountData_);
                        }
                    }
                }
                if (other.hasRequestType()) {
                    setRequestType(other.getRequestType());
                }
                if (other.hasMobile()) {
                    // Builder bit 0x8 marks mobile, one position above the message's 0x4.
                    bitField0_ |= 0x00000008;
                    mobile_ = other.mobile_;
                    onChanged();
                }
                if (other.hasDeviceId()) {
                    bitField0_ |= 0x00000010;
                    deviceId_ = other.deviceId_;
                    onChanged();
                }
                if (other.hasDefaultVpa()) {
                    bitField0_ |= 0x00000020;
                    defaultVpa_ = other.defaultVpa_;
                    onChanged();
                }
                if (other.hasViewRegAccountResp()) {
                    bitField0_ |= 0x00000040;
                    viewRegAccountResp_ = other.viewRegAccountResp_;
                    onChanged();
                }
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Checks the same two required fields as the message.
             */
            public final boolean isInitialized() {
                if (!hasCustomerId()) {
                    return false;
                }
                if (!hasRequestType()) {
                    return false;
                }
                return true;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // On a parse failure, the partial message from the exception is merged in the
                // finally block before the exception propagates.
                Request parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure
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
             * Builder bits: 0x1 customerId, 0x2 list ownership, 0x4 requestType, 0x8 mobile, 0x10
             * deviceId, 0x20 defaultVpa, 0x40 viewRegAccountResp.
             */
            private int bitField0_;

            private int customerId_ ;
            public boolean hasCustomerId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public int getCustomerId() {
                return customerId_;
            }
            /**
             * Any int is accepted, including 0, which then counts as present.
             */
            public Builder setCustomerId(int value) {
                bitField0_ |= 0x00000001;
                customerId_ = value;
                onChanged();
                return this;
            }
            public Builder clearCustomerId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                customerId_ = 0;
                onChanged();
                return this;
            }

            /**
             * Starts as the shared empty list and is copied into a private ArrayList on first
             * edit.
             */
            private List<AccountData> accountData_ =
                    java.util.Collections.emptyList();
            /**
             * Same copy-on-write rule as the Response builder: bit 0x2 means the list is this
             * builder's own ArrayList.
             */
            private void ensureAccountDataIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    accountData_ = new ArrayList<AccountData>(accountData_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Created by getAccountDataFieldBuilder; once set, accountData_ is null and list
             * accessors use this.
             */
            private RepeatedFieldBuilder<
                    AccountData, AccountData.Builder, AccountDataOrBuilder> accountDataBuilder_;

            /**
             * Returns an unmodifiable view of the plain list, which reflects later edits while
             * this builder owns it.
             */
            public List<AccountData> getAccountDataList() {
                if (accountDataBuilder_ == null) {
                    return java.util.Collections.unmodifiableList(accountData_);
                } else {
                    return accountDataBuilder_.getMessageList();
                }
            }
            public int getAccountDataCount() {
                if (accountDataBuilder_ == null) {
                    return accountData_.size();
                } else {
                    return accountDataBuilder_.getCount();
                }
            }
            public AccountData getAccountData(int index) {
                if (accountDataBuilder_ == null) {
                    return accountData_.get(index);
                } else {
                    return accountDataBuilder_.getMessage(index);
                }
            }
            public Builder setAccountData(
                    int index, AccountData value) {
                if (accountDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAccountDataIsMutable();
                    accountData_.set(index, value);
                    onChanged();
                } else {
                    accountDataBuilder_.setMessage(index, value);
                }
                return this;
            }
            public Builder setAccountData(
                    int index, AccountData.Builder builderForValue) {
                if (accountDataBuilder_ == null) {
                    ensureAccountDataIsMutable();
                    accountData_.set(index, builderForValue.build());
                    onChanged();
                } else {
                    accountDataBuilder_.setMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * Appends after making the list private, so messages built earlier keep their list.
             */
            public Builder addAccountData(AccountData value) {
                if (accountDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAccountDataIsMutable();
                    accountData_.add(value);
                    onChanged();
                } else {
                    accountDataBuilder_.addMessage(value);
                }
                return this;
            }
            public Builder addAccountData(
                    int index, AccountData value) {
                if (accountDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureAccountDataIsMutable();
                    accountData_.add(index, value);
                    onChanged();
                } else {
                    accountDataBuilder_.addMessage(index, value);
                }
                return this;
            }
            public Builder addAccountData(
                    AccountData.Builder builderForValue) {
                if (accountDataBuilder_ == null) {
                    ensureAccountDataIsMutable();
                    accountData_.add(builderForValue.build());
                    onChanged();
                } else {
                    accountDataBuilder_.addMessage(builderForValue.build());
                }
                return this;
            }
            public Builder addAccountData(
                    int index, AccountData.Builder builderForValue) {
                if (accountDataBuilder_ == null) {
                    ensureAccountDataIsMutable();
                    accountData_.add(index, builderForValue.build());
                    onChanged();
                } else {
                    accountDataBuilder_.addMessage(index, builderForValue.build());
                }
                return this;
            }
            /**
             * Appends each element of values in order through the library's addAll helper on the
             * plain path.
             */
            public Builder addAllAccountData(
                    Iterable<? extends AccountData> values) {
                if (accountDataBuilder_ == null) {
                    ensureAccountDataIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, accountData_);
                    onChanged();
                } else {
                    accountDataBuilder_.addAllMessages(values);
                }
                return this;
            }
            /**
             * Returns to the shared empty list without copying, and clears ownership.
             */
            public Builder clearAccountData() {
                if (accountDataBuilder_ == null) {
                    accountData_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                    onChanged();
                } else {
                    accountDataBuilder_.clear();
                }
                return this;
            }
            public Builder removeAccountData(int index) {
                if (accountDataBuilder_ == null) {
                    ensureAccountDataIsMutable();
                    accountData_.remove(index);
                    onChanged();
                } else {
                    accountDataBuilder_.remove(index);
                }
                return this;
            }
            /**
             * Switches this builder permanently to the field builder and returns a live builder
             * for one element.
             */
            public AccountData.Builder getAccountDataBuilder(
                    int index) {
                return getAccountDataFieldBuilder().getBuilder(index);
            }
            public AccountDataOrBuilder getAccountDataOrBuilder(
                    int index) {
                if (accountDataBuilder_ == null) {
                    return accountData_.get(index);  } else {
                    return accountDataBuilder_.getMessageOrBuilder(index);
                }
            }
            public List<? extends AccountDataOrBuilder>
            getAccountDataOrBuilderList() {
                if (accountDataBuilder_ != null) {
                    return accountDataBuilder_.getMessageOrBuilderList();
                } else {
                    return java.util.Collections.unmodifiableList(accountData_);
                }
            }
            /**
             * Appends a default AccountData and returns its live builder.
             */
            public AccountData.Builder addAccountDataBuilder() {
                return getAccountDataFieldBuilder().addBuilder(
                        AccountData.getDefaultInstance());
            }
            public AccountData.Builder addAccountDataBuilder(
                    int index) {
                return getAccountDataFieldBuilder().addBuilder(
                        index, AccountData.getDefaultInstance());
            }
            public List<AccountData.Builder>
            getAccountDataBuilderList() {
                return getAccountDataFieldBuilder().getBuilderList();
            }
            /**
             * Creates the field builder on first use, passing the current list and whether this
             * builder owns it, then sets the plain field to null.
             */
            private RepeatedFieldBuilder<
                    AccountData, AccountData.Builder, AccountDataOrBuilder>
            getAccountDataFieldBuilder() {
                if (accountDataBuilder_ == null) {
                    accountDataBuilder_ = new RepeatedFieldBuilder<
                            AccountData, AccountData.Builder, AccountDataOrBuilder>(
                            accountData_,
                            ((bitField0_ & 0x00000002) == 0x00000002),
                            getParentForChildren(),
                            isClean());
                    accountData_ = null;
                }
                return accountDataBuilder_;
            }

            /**
             * Defaults to ADD_ACCOUNT, the constant with number 0, matching Request.initFields.
             */
            private REQUEST_TYPE requestType_ = REQUEST_TYPE.ADD_ACCOUNT;
            public boolean hasRequestType() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            public REQUEST_TYPE getRequestType() {
                return requestType_;
            }
            /**
             * Rejects null; setting ADD_ACCOUNT explicitly still marks the required field present.
             */
            public Builder setRequestType(REQUEST_TYPE value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                requestType_ = value;
                onChanged();
                return this;
            }
            public Builder clearRequestType() {
                bitField0_ = (bitField0_ & ~0x00000004);
                requestType_ = REQUEST_TYPE.ADD_ACCOUNT;
                onChanged();
                return this;
            }

            /**
             * Holds a String or a ByteString, as set or merged.
             */
            private Object mobile_ = "";
            public boolean hasMobile() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            /**
             * Decodes stored bytes and always caches the String, with no UTF-8 validity check in
             * the builder.
             */
            public String getMobile() {
                Object ref = mobile_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    mobile_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getMobileBytes() {
                Object ref = mobile_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    mobile_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setMobile(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                mobile_ = value;
                onChanged();
                return this;
            }
            /**
             * Restores "" from the default instance and clears bit 0x8.
             */
            public Builder clearMobile() {
                bitField0_ = (bitField0_ & ~0x00000008);
                mobile_ = getDefaultInstance().getMobile();
                onChanged();
                return this;
            }
            /**
             * Stores the bytes as given, without a UTF-8 check.
             */
            public Builder setMobileBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                mobile_ = value;
                onChanged();
                return this;
            }

            private Object deviceId_ = "";
            public boolean hasDeviceId() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            public String getDeviceId() {
                Object ref = deviceId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    deviceId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getDeviceIdBytes() {
                Object ref = deviceId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    deviceId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setDeviceId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Builder bit 0x10 marks deviceId; the message uses 0x8.
                bitField0_ |= 0x00000010;
                deviceId_ = value;
                onChanged();
                return this;
            }
            public Builder clearDeviceId() {
                bitField0_ = (bitField0_ & ~0x00000010);
                deviceId_ = getDefaultInstance().getDeviceId();
                onChanged();
                return this;
            }
            public Builder setDeviceIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                deviceId_ = value;
                onChanged();
                return this;
            }

            private Object defaultVpa_ = "";
            public boolean hasDefaultVpa() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            public String getDefaultVpa() {
                Object ref = defaultVpa_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    defaultVpa_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getDefaultVpaBytes() {
                Object ref = defaultVpa_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    defaultVpa_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setDefaultVpa(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Builder bit 0x20 marks defaultVpa; the message uses 0x10.
                bitField0_ |= 0x00000020;
                defaultVpa_ = value;
                onChanged();
                return this;
            }
            public Builder clearDefaultVpa() {
                bitField0_ = (bitField0_ & ~0x00000020);
                defaultVpa_ = getDefaultInstance().getDefaultVpa();
                onChanged();
                return this;
            }
            public Builder setDefaultVpaBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                defaultVpa_ = value;
                onChanged();
                return this;
            }

            private Object viewRegAccountResp_ = "";
            public boolean hasViewRegAccountResp() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            public String getViewRegAccountResp() {
                Object ref = viewRegAccountResp_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    viewRegAccountResp_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            public ByteString
            getViewRegAccountRespBytes() {
                Object ref = viewRegAccountResp_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    viewRegAccountResp_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            public Builder setViewRegAccountResp(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // Builder bit 0x40 marks viewRegAccountResp; the message uses 0x20.
                bitField0_ |= 0x00000040;
                viewRegAccountResp_ = value;
                onChanged();
                return this;
            }
            public Builder clearViewRegAccountResp() {
                bitField0_ = (bitField0_ & ~0x00000040);
                viewRegAccountResp_ = getDefaultInstance().getViewRegAccountResp();
                onChanged();
                return this;
            }
            public Builder setViewRegAccountRespBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                viewRegAccountResp_ = value;
                onChanged();
                return this;
            }

        }

    /**
     * Protobuf enum {@code upay.Request.REQUEST_TYPE}
     */
    public enum REQUEST_TYPE
        implements ProtocolMessageEnum {
      /**
       * <code>ADD_ACCOUNT = 0;</code>
       */
      ADD_ACCOUNT(0, 0),
      /**
       * <code>VIEW_ACCOUNT = 1;</code>
       */
      VIEW_ACCOUNT(1, 1),
      ;

      /**
       * <code>ADD_ACCOUNT = 0;</code>
       */
      public static final int ADD_ACCOUNT_VALUE = 0;
      /**
       * <code>VIEW_ACCOUNT = 1;</code>
       */
      public static final int VIEW_ACCOUNT_VALUE = 1;


      /**
       * Returns the wire number, which writeTo encodes for field 3.
       */
      public final int getNumber() { return value; }

      /**
       * Maps 0 and 1 to constants; any other number gives null, which the parser stores as unknown
       * field 3.
       */
      public static REQUEST_TYPE valueOf(int value) {
        switch (value) {
          case 0: return ADD_ACCOUNT;
          case 1: return VIEW_ACCOUNT;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<REQUEST_TYPE>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static Internal.EnumLiteMap<REQUEST_TYPE>
          internalValueMap =
            new Internal.EnumLiteMap<REQUEST_TYPE>() {
              public REQUEST_TYPE findValueByNumber(int number) {
                return REQUEST_TYPE.valueOf(number);
              }
            };

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // Request declares one enum, at position 0 of its enum types.
        return ProtoUPIAccount.Request.getDescriptor().getEnumTypes().get(0);
      }

      private static final REQUEST_TYPE[] VALUES = values();

      public static REQUEST_TYPE valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        // Picks the constant by declaration position, which equals the wire number for both values
        // here.
        return VALUES[desc.getIndex()];
      }

      private final int index;
      private final int value;

      private REQUEST_TYPE(int index, int value) {
        this.index = index;
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:upay.Request.REQUEST_TYPE)
    }
}

/**
 * Read-only view implemented by Request and Request.Builder; each has-method reports the
 * corresponding presence bit.
 */
public interface RequestOrBuilder
    extends MessageOrBuilder {

  boolean hasCustomerId();
  int getCustomerId();

  List<AccountData> 
      getAccountDataList();
  AccountData getAccountData(int index);
  int getAccountDataCount();
  List<? extends AccountDataOrBuilder>
      getAccountDataOrBuilderList();
  AccountDataOrBuilder getAccountDataOrBuilder(
      int index);

  boolean hasRequestType();
  Request.REQUEST_TYPE getRequestType();

  boolean hasMobile();
  String getMobile();
  ByteString
      getMobileBytes();

  boolean hasDeviceId();
  String getDeviceId();
  ByteString
      getDeviceIdBytes();

  boolean hasDefaultVpa();
  String getDefaultVpa();
  ByteString
      getDefaultVpaBytes();

  boolean hasViewRegAccountResp();
  String getViewRegAccountResp();
  ByteString
      getViewRegAccountRespBytes();
}
	/**
	 * Reflection table for Request, keyed by the seven names given in the assigner below.
	 */
	private static GeneratedMessage.FieldAccessorTable internal_static_upay_Request_fieldAccessorTable;
    /**
     * Descriptor for AccountData, from message position 1.
     */
    private static Descriptors.Descriptor internal_static_upay_AccountData_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_AccountData_fieldAccessorTable;

    /**
     * Immutable message with sixteen optional fields and no required ones. Enum fields fall back
     * to their first declared constant, because none of these enums has a 0 value.
     */
    public static final class AccountData extends GeneratedMessage implements AccountDataOrBuilder {
        /**
         * Parser used by this type's static parse methods, and by Request and Response when they
         * read nested entries.
         */
        public static Parser<AccountData> PARSER = new AbstractParser<AccountData>() {
            @Override
            public AccountData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AccountData(input, extensionRegistry);
            }
        };
        /**
         * Presence bits follow field numbers, with bit = 1 << (field - 1). Example: field 14,
         * accountType, uses 1 << 13 = 8192.
         */
        private int bitField0_;
        /**
         * Holds a String or a ByteString like the other string fields; getOtpLength returns text,
         * not a number.
         */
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
        /**
         * Read as int64 from field 1.
         */
        private long accountId_;
        private final UnknownFieldSet unknownFields;

        /**
         * Parses all sixteen optional fields; with nothing repeated, no local ownership bits are
         * needed.
         */
        private AccountData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Stores unlisted tags; a false return means an end-group tag and stops
                        // the loop.
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                                break;
                            }
                            break;
                        // Tag 8 is field 1 with varint wire type, read as int64.
                        case 8:
                            bitField0_ |= 1;
                            accountId_ = input.readInt64();
                            break;
                        // Tag 18 is field 2, length-delimited; the bytes are decoded on first use.
                        case 18:
                            bitField0_ |= 2;
                            maskedAccountNumber_ = input.readBytes();
                            break;
                        // Tag 24 is field 3. A number outside 1..11 goes to unknown field 3 and
                        // leaves the field unset.
                        case 24:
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
                        // Tag 40 is field 5. Numbers other than 1 and 2 are kept as unknown field
                        // 5.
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
                        // Tag 88 is field 11. Numbers other than 1 and 2 are kept as unknown field
                        // 11.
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
                        // Tag 112 is field 14. Numbers outside 1..5 are kept as unknown field 14.
                        case 112:
                            int rawValue13 = input.readEnum();
                            ACCOUNT_TYPE value13 = ACCOUNT_TYPE.valueOf(rawValue13);
                            if (value13 == null) {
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
                        // Tag 130 is field 16, length-delimited (16 << 3 | 2); it takes two bytes
                        // on the wire.
                        case 130:
                            bitField0_ |= 32768;
                            otpLength_ = input.readBytes();
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partial message so that callers can recover what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static AccountData parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static AccountData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Builder for AccountData. Its bits use the same layout as the message, so buildPartial
         * copies them one to one.
         */
        public static final class Builder extends GeneratedMessage.Builder<AccountData.Builder> implements AccountDataOrBuilder {
            private int bitField0_;
            private Object otpLength_ = "";
            private Object accountRefNumber_ = "";
            /**
             * Defaults to CREDIT, the first declared constant, with number 1.
             */
            private ACCOUNT_TYPE accountType_ = ACCOUNT_TYPE.CREDIT;
            private boolean isAadhaarPaymentEnabled_;
            private int pinLength_;
            /**
             * Defaults to PIN_TYPE.N, the constant at position 0.
             */
            private PIN_TYPE pinType_ = PIN_TYPE.N;
            private Object accountHolderName_ = "";
            private boolean isMpinSet_;
            private Object bankName_ = "";
            private int bankId_;
            private Object payerVpa_ = "";
            /**
             * Defaults to ONUS, the first declared constant.
             */
            private ACCOUNT_STATUS accountStatus_ = ACCOUNT_STATUS.ONUS;
            private Object ifsc_ = "";
            /**
             * Defaults to SAVINGS, the first declared constant.
             */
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
                return internal_static_upay_AccountData_fieldAccessorTable.ensureFieldAccessorsInitialized(AccountData.class, Builder.class);
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_upay_AccountData_descriptor;
            }

            /**
             * Bit 1, for field 1.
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
             * Marks field 1 present even when value is 0.
             */
            public Builder setAccountId(long value) {
                bitField0_ |= 1;
                accountId_ = value;
                this.onChanged();
                return this;
            }

            /**
             * -2 is ~1 in two's complement, so only bit 0x1 is cleared.
             */
            public Builder clearAccountId() {
                bitField0_ &= -2;
                accountId_ = 0L;
                this.onChanged();
                return this;
            }

            /**
             * Always caches the decoded String, with no UTF-8 validity check in the builder.
             */
            @Override
            public String getMaskedAccountNumber() {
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
                Object ref = maskedAccountNumber_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    maskedAccountNumber_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            /**
             * Rejects null; an empty string still marks field 2 present.
             */
            public Builder setMaskedAccountNumber(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 2;
                maskedAccountNumber_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Stores the bytes as given, without a UTF-8 check.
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

            /**
             * -3 is ~2, clearing only the masked-account-number bit.
             */
            public Builder clearMaskedAccountNumber() {
                bitField0_ &= -3;
                maskedAccountNumber_ = ProtoUPIAccount.AccountData.getDefaultInstance().getMaskedAccountNumber();
                this.onChanged();
                return this;
            }

            @Override
            public UPI_ACCOUNT_TYPE getUpiAccountType() {
                return upiAccountType_;
            }

            /**
             * -5 is ~4, clearing only bit 0x4.
             */
            public Builder clearUpiAccountType() {
                bitField0_ &= -5;
                upiAccountType_ = UPI_ACCOUNT_TYPE.SAVINGS;
                this.onChanged();
                return this;
            }

            /**
             * Same decode-and-cache behaviour as getMaskedAccountNumber, applied to field 4.
             */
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

            /**
             * -9 is ~8, clearing only bit 0x8.
             */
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
             * Rejects null; any constant, including ONUS, marks field 5 present.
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

            /**
             * -17 is ~16, clearing only bit 0x10.
             */
            public Builder clearAccountStatus() {
                bitField0_ &= -17;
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

            /**
             * -33 is ~32, clearing only bit 0x20.
             */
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

            /**
             * Accepts any int and marks field 7 present.
             */
            public Builder setBankId(int value) {
                bitField0_ |= 64;
                bankId_ = value;
                this.onChanged();
                return this;
            }

            /**
             * -65 is ~64, clearing only bit 0x40.
             */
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

            /**
             * Marks field 8 present with bit 128.
             */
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

            /**
             * -129 is ~128, clearing only bit 0x80.
             */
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

            /**
             * Marks field 9 present even when value is false.
             */
            public Builder setIsMpinSet(boolean value) {
                bitField0_ |= 256;
                isMpinSet_ = value;
                this.onChanged();
                return this;
            }

            /**
             * -257 is ~256, clearing only bit 0x100.
             */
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

            /**
             * Marks field 10 present with bit 512.
             */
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

            /**
             * -513 is ~512, clearing only bit 0x200.
             */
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

            /**
             * -1025 is ~1024, clearing only bit 0x400.
             */
            public Builder clearPinType() {
                bitField0_ &= -1025;
                pinType_ = PIN_TYPE.N;
                this.onChanged();
                return this;
            }

            @Override
            public int getPinLength() {
                return pinLength_;
            }

            /**
             * -2049 is ~2048, clearing only bit 0x800.
             */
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

            /**
             * Marks field 13 present even when value is false.
             */
            public Builder setIsAadhaarPaymentEnabled(boolean value) {
                bitField0_ |= 4096;
                isAadhaarPaymentEnabled_ = value;
                this.onChanged();
                return this;
            }

            /**
             * -4097 is ~4096, clearing only bit 0x1000.
             */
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

            /**
             * Rejects null; any constant marks field 14 present.
             */
            public Builder setAccountType(ACCOUNT_TYPE value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 8192;
                accountType_ = value;
                this.onChanged();
                return this;
            }

            /**
             * -8193 is ~8192, clearing only bit 0x2000.
             */
            public Builder clearAccountType() {
                bitField0_ &= -8193;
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

            /**
             * Marks field 15 present with bit 16384.
             */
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

            /**
             * -16385 is ~16384, clearing only bit 0x4000.
             */
            public Builder clearAccountRefNumber() {
                bitField0_ &= -16385;
                accountRefNumber_ = ProtoUPIAccount.AccountData.getDefaultInstance().getAccountRefNumber();
                this.onChanged();
                return this;
            }

            /**
             * Always caches the decoded String, like the other builder string getters.
             */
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
             * Marks field 16 present with bit 32768.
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

            /**
             * -32769 is ~32768, clearing only bit 0x8000.
             */
            public Builder clearOtpLength() {
                bitField0_ &= -32769;
                otpLength_ = ProtoUPIAccount.AccountData.getDefaultInstance().getOtpLength();
                this.onChanged();
                return this;
            }

            /**
             * Reached through create(), so AccountData.newBuilder() returns a builder with no
             * parent.
             */
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    com.google.protobuf.GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            /**
             * 0x00008000 is 32768, the same bit that setOtpLength uses.
             */
            public AccountData.Builder setOtpLengthBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00008000;
                otpLength_ = value;
                onChanged();
                return this;
            }

            /**
             * 0x00000020 is 32, the payerVpa bit that clearPayerVpa clears with -33.
             */
            public AccountData.Builder setPayerVpa(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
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
             * Accepts any int, including negative values; there is no range check.
             */
            public AccountData.Builder setPinLength(int value) {
                bitField0_ |= 0x00000800;
                pinLength_ = value;
                onChanged();
                return this;
            }

            /**
             * 0x00000400 is 1024, the bit for field 11.
             */
            public AccountData.Builder setPinType(PIN_TYPE value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                pinType_ = value;
                onChanged();
                return this;
            }

            /**
             * 0x00000004 is 4, the bit for field 3.
             */
            public AccountData.Builder setUpiAccountType(UPI_ACCOUNT_TYPE value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                upiAccountType_ = value;
                onChanged();
                return this;
            }


            /**
             * Cannot throw here, because AccountData has no required fields.
             */
            public AccountData build() {
                AccountData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies every value and maps each bit to the same position, since builder and message
             * share one layout.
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
             * Resets all sixteen fields to their defaults and clears bits 0x1 through 0x8000.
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
             * Copies by building a partial message and merging it into a fresh builder.
             */
            public AccountData.Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            /**
             * An AccountData goes to the typed merge; other message types go through the
             * superclass's descriptor-based merge.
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
             * Present fields in other overwrite ours and absent ones are skipped; merging the
             * default instance returns at once.
             */
            public AccountData.Builder mergeFrom(AccountData other) {
                if (other == AccountData.getDefaultInstance()) return this;
                if (other.hasAccountId()) {
                    setAccountId(other.getAccountId());
                }
                if (other.hasMaskedAccountNumber()) {
                    // String fields are copied in their stored form, String or ByteString, without
                    // decoding.
                    bitField0_ |= 0x00000002;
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
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Always true, since no field is required.
             */
            public final boolean isInitialized() {
                return true;
            }

            public AccountData.Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // If parsing fails, the partial message from the exception is still merged before
                // the exception propagates.
                AccountData parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (com.google.protobuf.InvalidProtocolBufferException e) {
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
                throw (T) thrown;
            }
        }

        /**
         * Enum whose positions differ from its numbers: N is at position 0 with number 1, and A is
         * at position 1 with number 2.
         */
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
             * Wire number 0 gives null, so a 0 on the wire is stored as an unknown field rather
             * than read as N.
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
                // PIN_TYPE is at position 3 of AccountData's enum types.
                return AccountData.getDescriptor().getEnumTypes().get(3);
            }

            private static final PIN_TYPE[] VALUES = values();

            public static PIN_TYPE valueOf(
                    com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new java.lang.IllegalArgumentException(
                            "EnumValueDescriptor is not for this type.");
                }
                // Indexes by declaration position, not by wire number.
                return VALUES[desc.getIndex()];
            }

            private final int index;
            private final int value;

            private PIN_TYPE(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Enum with ONUS at number 1 and OFFUS at number 2; positions are 0 and 1.
         */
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
             * Only 1 and 2 map to constants; any other number yields null.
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
                // ACCOUNT_STATUS is at position 2 of AccountData's enum types.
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

        /**
         * Eleven constants numbered 1 to 11, each at position number minus 1.
         */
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
             * Numbers 1 to 11 map to constants; 0 or anything above 11 gives null.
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
                // UPI_ACCOUNT_TYPE is at position 1 of AccountData's enum types.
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

        /**
         * Five constants numbered 1 to 5, each at position number minus 1.
         */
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
             * Numbers 1 to 5 map to constants; any other number gives null.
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
                // ACCOUNT_TYPE is at position 0 of AccountData's enum types.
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
    // Use AccountData.newBuilder() to construct.
    private AccountData(GeneratedMessage.Builder<?> builder) {
      // Takes the builder's unknown fields; buildPartial copies the sixteen values afterwards.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Leaves the fields unset so the static block can set the defaults of the default instance.
     */
    private AccountData(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared instance with all defaults and no bits set; Builder.mergeFrom returns early when
     * handed it.
     */
    private static final AccountData defaultInstance;
    public static AccountData getDefaultInstance() {
      return defaultInstance;
    }

    public AccountData getDefaultInstanceForType() {
      return defaultInstance;
    }
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ProtoUPIAccount.internal_static_upay_AccountData_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ProtoUPIAccount.internal_static_upay_AccountData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ProtoUPIAccount.AccountData.class, ProtoUPIAccount.AccountData.Builder.class);
    }

    /**
     * Returns PARSER, which Request and Response also use for nested entries.
     */
    @Override
    public Parser<AccountData> getParserForType() {
      return PARSER;
    }
    // optional int64 account_id = 1;
    public static final int ACCOUNT_ID_FIELD_NUMBER = 1;
    /**
     * <code>optional int64 account_id = 1;</code>
     */
    public boolean hasAccountId() {
      // Bit 0x1, for field 1.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int64 account_id = 1;</code>
     */
    public long getAccountId() {
      // Returns 0 when the field is absent.
      return accountId_;
    }

    // optional string masked_account_number = 2;
    public static final int MASKED_ACCOUNT_NUMBER_FIELD_NUMBER = 2;
    /**
     * <code>optional string masked_account_number = 2;</code>
     */
    public boolean hasMaskedAccountNumber() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string masked_account_number = 2;</code>
     */
    public String getMaskedAccountNumber() {
      // Decodes stored bytes, and caches the String only when the bytes are valid UTF-8, so
      // invalid input keeps its original bytes for writing.
      Object ref = maskedAccountNumber_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          maskedAccountNumber_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string masked_account_number = 2;</code>
     */
    public ByteString
        getMaskedAccountNumberBytes() {
      // Encodes a stored String once and caches the ByteString.
      Object ref = maskedAccountNumber_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        maskedAccountNumber_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional .upay.AccountData.UPI_ACCOUNT_TYPE upi_account_type = 3;
    public static final int UPI_ACCOUNT_TYPE_FIELD_NUMBER = 3;
    /**
     * <code>optional .upay.AccountData.UPI_ACCOUNT_TYPE upi_account_type = 3;</code>
     */
    public boolean hasUpiAccountType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .upay.AccountData.UPI_ACCOUNT_TYPE upi_account_type = 3;</code>
     */
    public ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE getUpiAccountType() {
      // Returns SAVINGS when the field is absent.
      return upiAccountType_;
    }

    // optional string ifsc = 4;
    public static final int IFSC_FIELD_NUMBER = 4;
    /**
     * <code>optional string ifsc = 4;</code>
     */
    public boolean hasIfsc() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string ifsc = 4;</code>
     */
    public String getIfsc() {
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
     * <code>optional string ifsc = 4;</code>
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

    // optional .upay.AccountData.ACCOUNT_STATUS account_status = 5;
    public static final int ACCOUNT_STATUS_FIELD_NUMBER = 5;
    /**
     * <code>optional .upay.AccountData.ACCOUNT_STATUS account_status = 5;</code>
     */
    public boolean hasAccountStatus() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional .upay.AccountData.ACCOUNT_STATUS account_status = 5;</code>
     */
    public ProtoUPIAccount.AccountData.ACCOUNT_STATUS getAccountStatus() {
      return accountStatus_;
    }

    // optional string payer_vpa = 6;
    public static final int PAYER_VPA_FIELD_NUMBER = 6;
    /**
     * <code>optional string payer_vpa = 6;</code>
     */
    public boolean hasPayerVpa() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string payer_vpa = 6;</code>
     */
    public String getPayerVpa() {
      Object ref = payerVpa_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          payerVpa_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string payer_vpa = 6;</code>
     */
    public ByteString
        getPayerVpaBytes() {
      Object ref = payerVpa_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        payerVpa_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 bank_id = 7;
    public static final int BANK_ID_FIELD_NUMBER = 7;
    /**
     * <code>optional int32 bank_id = 7;</code>
     */
    public boolean hasBankId() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional int32 bank_id = 7;</code>
     */
    public int getBankId() {
      // Returns 0 when the field is absent.
      return bankId_;
    }

    // optional string bank_name = 8;
    public static final int BANK_NAME_FIELD_NUMBER = 8;
    /**
     * <code>optional string bank_name = 8;</code>
     */
    public boolean hasBankName() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional string bank_name = 8;</code>
     */
    public String getBankName() {
      Object ref = bankName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          bankName_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string bank_name = 8;</code>
     */
    public ByteString
        getBankNameBytes() {
      Object ref = bankName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        bankName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional bool is_mpin_set = 9;
    public static final int IS_MPIN_SET_FIELD_NUMBER = 9;
    /**
     * <code>optional bool is_mpin_set = 9;</code>
     */
    public boolean hasIsMpinSet() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional bool is_mpin_set = 9;</code>
     */
    public boolean getIsMpinSet() {
      // Returns false when the field is absent.
      return isMpinSet_;
    }

    // optional string account_holder_name = 10;
    public static final int ACCOUNT_HOLDER_NAME_FIELD_NUMBER = 10;
    /**
     * <code>optional string account_holder_name = 10;</code>
     */
    public boolean hasAccountHolderName() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional string account_holder_name = 10;</code>
     */
    public String getAccountHolderName() {
      Object ref = accountHolderName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          accountHolderName_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string account_holder_name = 10;</code>
     */
    public ByteString
        getAccountHolderNameBytes() {
      Object ref = accountHolderName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        accountHolderName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional .upay.AccountData.PIN_TYPE pin_type = 11;
    public static final int PIN_TYPE_FIELD_NUMBER = 11;
    /**
     * <code>optional .upay.AccountData.PIN_TYPE pin_type = 11;</code>
     */
    public boolean hasPinType() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    /**
     * <code>optional .upay.AccountData.PIN_TYPE pin_type = 11;</code>
     */
    public ProtoUPIAccount.AccountData.PIN_TYPE getPinType() {
      // Returns N when the field is absent, the initFields default.
      return pinType_;
    }

    // optional int32 pin_length = 12;
    public static final int PIN_LENGTH_FIELD_NUMBER = 12;
    /**
     * <code>optional int32 pin_length = 12;</code>
     */
    public boolean hasPinLength() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    /**
     * <code>optional int32 pin_length = 12;</code>
     */
    public int getPinLength() {
      // Returns 0 when the field is absent.
      return pinLength_;
    }

    // optional bool is_aadhaar_payment_enabled = 13;
    public static final int IS_AADHAAR_PAYMENT_ENABLED_FIELD_NUMBER = 13;
    /**
     * <code>optional bool is_aadhaar_payment_enabled = 13;</code>
     */
    public boolean hasIsAadhaarPaymentEnabled() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    /**
     * <code>optional bool is_aadhaar_payment_enabled = 13;</code>
     */
    public boolean getIsAadhaarPaymentEnabled() {
      return isAadhaarPaymentEnabled_;
    }

    // optional .upay.AccountData.ACCOUNT_TYPE account_type = 14;
    public static final int ACCOUNT_TYPE_FIELD_NUMBER = 14;
    /**
     * <code>optional .upay.AccountData.ACCOUNT_TYPE account_type = 14;</code>
     */
    public boolean hasAccountType() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    /**
     * <code>optional .upay.AccountData.ACCOUNT_TYPE account_type = 14;</code>
     */
    public ProtoUPIAccount.AccountData.ACCOUNT_TYPE getAccountType() {
      return accountType_;
    }

    // optional string account_ref_number = 15;
    public static final int ACCOUNT_REF_NUMBER_FIELD_NUMBER = 15;
    /**
     * <code>optional string account_ref_number = 15;</code>
     */
    public boolean hasAccountRefNumber() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    /**
     * <code>optional string account_ref_number = 15;</code>
     */
    public String getAccountRefNumber() {
      Object ref = accountRefNumber_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          accountRefNumber_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string account_ref_number = 15;</code>
     */
    public ByteString
        getAccountRefNumberBytes() {
      Object ref = accountRefNumber_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        accountRefNumber_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string otp_length = 16;
    public static final int OTP_LENGTH_FIELD_NUMBER = 16;
    /**
     * <code>optional string otp_length = 16;</code>
     */
    public boolean hasOtpLength() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    /**
     * <code>optional string otp_length = 16;</code>
     */
    public String getOtpLength() {
      Object ref = otpLength_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          otpLength_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string otp_length = 16;</code>
     */
    public ByteString
        getOtpLengthBytes() {
      Object ref = otpLength_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        otpLength_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults are 0, empty strings, false, and the first constant of each enum.
     */
    private void initFields() {
      accountId_ = 0L;
      maskedAccountNumber_ = "";
      upiAccountType_ = ProtoUPIAccount.AccountData.UPI_ACCOUNT_TYPE.SAVINGS;
      ifsc_ = "";
      accountStatus_ = ProtoUPIAccount.AccountData.ACCOUNT_STATUS.ONUS;
      payerVpa_ = "";
      bankId_ = 0;
      bankName_ = "";
      isMpinSet_ = false;
      accountHolderName_ = "";
      pinType_ = ProtoUPIAccount.AccountData.PIN_TYPE.N;
      pinLength_ = 0;
      isAadhaarPaymentEnabled_ = false;
      accountType_ = ProtoUPIAccount.AccountData.ACCOUNT_TYPE.CREDIT;
      accountRefNumber_ = "";
      otpLength_ = "";
    }
    /**
     * Cache with -1 for not yet computed; with no required fields, it always settles at 1.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes set fields in number order 1 to 16, then the unknown fields.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt64(1, accountId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getMaskedAccountNumberBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, upiAccountType_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getIfscBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeEnum(5, accountStatus_.getNumber());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getPayerVpaBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, bankId_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getBankNameBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBool(9, isMpinSet_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getAccountHolderNameBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeEnum(11, pinType_.getNumber());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeInt32(12, pinLength_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBool(13, isAadhaarPaymentEnabled_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeEnum(14, accountType_.getNumber());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBytes(15, getAccountRefNumberBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBytes(16, getOtpLengthBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: accountId 1 costs 2 bytes, one tag byte and one value byte. otpLength "6" costs 4
     * bytes, because tag 130 takes two bytes plus one length byte and one data byte. Together they
     * total 6 bytes.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt64Size(1, accountId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getMaskedAccountNumberBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeEnumSize(3, upiAccountType_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getIfscBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeEnumSize(5, accountStatus_.getNumber());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getPayerVpaBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(7, bankId_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getBankNameBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBoolSize(9, isMpinSet_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeBytesSize(10, getAccountHolderNameBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeEnumSize(11, pinType_.getNumber());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
          .computeInt32Size(12, pinLength_);
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream
          .computeBoolSize(13, isAadhaarPaymentEnabled_);
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream
          .computeEnumSize(14, accountType_.getNumber());
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += CodedOutputStream
          .computeBytesSize(15, getAccountRefNumberBytes());
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        size += CodedOutputStream
          .computeBytesSize(16, getOtpLengthBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Java serialization goes through the superclass's replacement object.
     */
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * These parse helpers fail only on malformed input, since isInitialized is always true.
     */
    public static ProtoUPIAccount.AccountData parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoUPIAccount.AccountData parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoUPIAccount.AccountData parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoUPIAccount.AccountData parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoUPIAccount.AccountData parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoUPIAccount.AccountData parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then that many bytes.
     */
    public static ProtoUPIAccount.AccountData parseDelimitedFrom(InputStream input)
        throws IOException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static ProtoUPIAccount.AccountData parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    /**
     * Returns a fresh builder with all defaults and no parent.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Returns a builder pre-filled from prototype, copying only present fields.
     */
    public static Builder newBuilder(ProtoUPIAccount.AccountData prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used by the library when an AccountData is edited as a child of a Request or Response list
     * field builder.
     */
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }

    static {
      // Class initialisation creates the default instance first, then sets its defaults.
      defaultInstance = new AccountData(true);
      defaultInstance.initFields();
    }
    }

    /**
     * Read-only view implemented by AccountData and its Builder, with a has-method and a getter
     * for each of the sixteen fields.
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
   * Private constructor; the outer class is a holder for nested types and statics.
   */
  private ProtoUPIAccount() {}
  /**
   * Registers nothing, since this schema declares no extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }

  /**
   * Returns null until the static block below has run.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  static {
    // Serialized schema for the four messages and their enums, split across string literals. It
    // must stay in step with the field numbers, enum positions and accessor names used throughout
    // this class.
    String[] descriptorData = {
      "\n\020UPIAccount.proto\022\004upay\"\203\002\n\007Request\022\023\n\013" +
      "customer_id\030\001 \002(\005\022\'\n\014account_data\030\002 \003(\0132" +
      "\021.upay.AccountData\0220\n\014request_type\030\003 \002(\016" +
      "2\032.upay.Request.REQUEST_TYPE\022\016\n\006mobile\030\004" +
      " \001(\t\022\021\n\tdevice_id\030\005 \001(\t\022\023\n\013default_vpa\030\006" +
      " \001(\t\022\035\n\025view_reg_account_resp\030\n \001(\t\"1\n\014R" +
      "EQUEST_TYPE\022\017\n\013ADD_ACCOUNT\020\000\022\020\n\014VIEW_ACC" +
      "OUNT\020\001\"\240\006\n\013AccountData\022\022\n\naccount_id\030\001 \001" +
      "(\003\022\035\n\025masked_account_number\030\002 \001(\t\022<\n\020upi" +
      "_account_type\030\003 \001(\0162\".upay.AccountData.U",
      "PI_ACCOUNT_TYPE\022\014\n\004ifsc\030\004 \001(\t\0228\n\016account" +
      "_status\030\005 \001(\0162 .upay.AccountData.ACCOUNT" +
      "_STATUS\022\021\n\tpayer_vpa\030\006 \001(\t\022\017\n\007bank_id\030\007 " +
      "\001(\005\022\021\n\tbank_name\030\010 \001(\t\022\023\n\013is_mpin_set\030\t " +
      "\001(\010\022\033\n\023account_holder_name\030\n \001(\t\022,\n\010pin_" +
      "type\030\013 \001(\0162\032.upay.AccountData.PIN_TYPE\022\022" +
      "\n\npin_length\030\014 \001(\005\022\"\n\032is_aadhaar_payment" +
      "_enabled\030\r \001(\010\0224\n\014account_type\030\016 \001(\0162\036.u" +
      "pay.AccountData.ACCOUNT_TYPE\022\032\n\022account_" +
      "ref_number\030\017 \001(\t\022\022\n\notp_length\030\020 \001(\t\"F\n\014",
      "ACCOUNT_TYPE\022\n\n\006CREDIT\020\001\022\n\n\006WALLET\020\002\022\010\n\004" +
      "CARD\020\003\022\013\n\007ACCOUNT\020\004\022\007\n\003UPI\020\005\"\231\001\n\020UPI_ACC" +
      "OUNT_TYPE\022\013\n\007SAVINGS\020\001\022\013\n\007CURRENT\020\002\022\007\n\003S" +
      "OD\020\003\022\007\n\003UOD\020\004\022\007\n\003NRO\020\005\022\007\n\003NRE\020\006\022\r\n\tPPIWA" +
      "LLET\020\007\022\016\n\nUPI_CREDIT\020\010\022\016\n\nBANKWALLET\020\t\022\013" +
      "\n\007DEFAULT\020\n\022\013\n\007UNKNOWN\020\013\"%\n\016ACCOUNT_STAT" +
      "US\022\010\n\004ONUS\020\001\022\t\n\005OFFUS\020\002\"\030\n\010PIN_TYPE\022\005\n\001N" +
      "\020\001\022\005\n\001A\020\002\"\314\001\n\034InvokeRegisterAccountDilog" +
      "ue\022\016\n\006header\030\001 \001(\t\022\017\n\007message\030\004 \001(\t\022\020\n\010b" +
      "tn_text\030\007 \001(\t\022\025\n\ris_cancelable\030\016 \001(\010\022B\n\n",
      "actionType\030\021 \001(\0162..upay.InvokeRegisterAc" +
      "countDilogue.ACTION_TYPE\"\036\n\013ACTION_TYPE\022" +
      "\017\n\013ADD_ACCOUNT\020\000\"\320\001\n\010Response\022+\n\006status\030" +
      "\001 \002(\0162\033.upay.Response.STATUS_CODES\022+\n\020up" +
      "i_account_data\030\002 \003(\0132\021.upay.AccountData\022" +
      "A\n\025invoke_reg_acc_dialog\030\003 \001(\0132\".upay.In" +
      "vokeRegisterAccountDilogue\"\'\n\014STATUS_COD" +
      "ES\022\013\n\007SUCCESS\020\000\022\n\n\006FAILED\020\001B-\n\032com.dorda" +
      "lin.upay.protocolB\017ProtoUPIAccount"
    };
    // Callback invoked once the file descriptor is built; it fills every static descriptor and
    // accessor-table field.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          // Messages are picked by position: Request 0, AccountData 1,
          // InvokeRegisterAccountDilogue 2, Response 3.
          internal_static_upay_Request_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // Accessor names are matched to the get, set and has methods by name. For example,
          // "CustomerId" resolves to getCustomerId and hasCustomerId, so renaming a method
          // requires renaming its entry here.
          internal_static_upay_Request_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Request_descriptor,
              new String[] { "CustomerId", "AccountData", "RequestType", "Mobile", "DeviceId", "DefaultVpa", "ViewRegAccountResp", });
          internal_static_upay_AccountData_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_upay_AccountData_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_AccountData_descriptor,
              new String[] { "AccountId", "MaskedAccountNumber", "UpiAccountType", "Ifsc", "AccountStatus", "PayerVpa", "BankId", "BankName", "IsMpinSet", "AccountHolderName", "PinType", "PinLength", "IsAadhaarPaymentEnabled", "AccountType", "AccountRefNumber", "OtpLength", });
          internal_static_upay_InvokeRegisterAccountDilogue_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_upay_InvokeRegisterAccountDilogue_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_InvokeRegisterAccountDilogue_descriptor,
              new String[] { "Header", "Message", "BtnText", "IsCancelable", "ActionType", });
          // Response is at position 3, after the three messages it can refer to.
          internal_static_upay_Response_descriptor =
            getDescriptor().getMessageTypes().get(3);
          internal_static_upay_Response_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Response_descriptor,
              new String[] { "Status", "UpiAccountData", "InvokeRegAccDialog", });
          // Returns no extension registry, since there are no extensions to register.
          return null;
        }
      };
    // Builds the descriptor with an empty dependency array, because this schema imports no other
    // files.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
