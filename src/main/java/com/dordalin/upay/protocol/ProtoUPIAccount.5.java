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
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ProtoUPIAccount {
    private static Descriptors.Descriptor
            internal_static_upay_Request_descriptor;
    private static GeneratedMessage.FieldAccessorTable
            internal_static_upay_Request_fieldAccessorTable;

    public interface RequestOrBuilder extends
            MessageOrBuilder {
        AccountData getAccountData(int index);

        int getAccountDataCount();

        List<AccountData> getAccountDataList();

        AccountDataOrBuilder getAccountDataOrBuilder(int index);

        List<? extends AccountDataOrBuilder> getAccountDataOrBuilderList();

        int getCustomerId();

        String getDefaultVpa();

        ByteString getDefaultVpaBytes();

        String getDeviceId();

        ByteString getDeviceIdBytes();

        String getMobile();

        ByteString getMobileBytes();

        Request.REQUEST_TYPE getRequestType();

        String getViewRegAccountResp();

        ByteString getViewRegAccountRespBytes();

        boolean hasCustomerId();

        boolean hasDefaultVpa();

        boolean hasDeviceId();

        boolean hasMobile();

        boolean hasRequestType();

        boolean hasViewRegAccountResp();
    }

    public static final class Request extends
            GeneratedMessage implements RequestOrBuilder {

        /**
         * parsePartialFrom skips the required-field check, so a parsed Request may lack customerId
         * or requestType.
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
         * Presence bits of the built message: 0x01 customerId, 0x02 requestType, 0x04 mobile, 0x08
         * deviceId, 0x10 defaultVpa, 0x20 viewRegAccountResp.
         */
        private int bitField0_;
        private Object viewRegAccountResp_;
        private Object defaultVpa_;
        private Object deviceId_;
        private Object mobile_;
        private REQUEST_TYPE requestType_;
        private List<AccountData> accountData_;
        private int customerId_;

        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements RequestOrBuilder {
            public static final Descriptors.Descriptor
            getDescriptor() {
                return internal_static_upay_Request_descriptor;
            }

            /**
             * Field accessors for reflection are set up lazily, on first use.
             */
            protected FieldAccessorTable
            internalGetFieldAccessorTable() {
                return internal_static_upay_Request_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                Request.class, Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * With a parent, changes to this builder are reported to the enclosing builder.
             */
            private Builder(
                    BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }
            /**
             * When alwaysUseFieldBuilders is set, the account field builder is created up front,
             * so the plain-list paths are never used.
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
             * Resets each field to its default and clears its presence bit. requestType goes back
             * to ADD_ACCOUNT but counts as unset, so build() fails until it is set again.
             */
            public Builder clear() {
                super.clear();
                customerId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                // In field-builder mode the field builder is cleared instead, and the mode stays
                // in place.
                if (accountDataBuilder_ == null) {
                    accountData_ = java.util.Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x00000002);
                } else {
                    accountDataBuilder_.clear();
                }
                // ADD_ACCOUNT is also the value getRequestType() returns when the field is unset,
                // so hasRequestType() is the only way to tell them apart.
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

            /**
             * Uses buildPartial, so a builder with required fields still unset can be cloned
             * without throwing.
             */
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
             * Unlike buildPartial, this refuses a message that lacks a required field.
             */
            public Request build() {
                Request result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builder and message use different bit layouts. In the builder, bit 0x02 only records
             * that accountData_ is a private mutable copy and is not a presence bit. The message
             * has no bit for the list, so each later presence bit moves down one place. For
             * example, builder bits 0x04|0x08 (request type and mobile set) become message bits
             * 0x02|0x04 = 0x06.
             */
            public Request buildPartial() {
                Request result = new Request(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.customerId_ = customerId_;
                if (accountDataBuilder_ == null) {
                    if (((bitField0_ & 0x00000002) == 0x00000002)) {
                        // The built message keeps this same list object. It is wrapped read-only
                        // and the ownership bit is cleared, so the next builder edit copies it
                        // first and never changes a message that was already built.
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
                // Only the translated bits reach the message. Builder bit 0x02 has no counterpart
                // there.
                result.bitField0_ = to_bitField0_;
                // onBuilt lets a parent builder know this child produced a message, so later
                // changes here are reported again.
                onBuilt();
                return result;
            }

            /**
             * A message of another type falls back to the generic descriptor-based merge.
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
                // Merging the shared default instance changes nothing, so it returns early.
                if (other == Request.getDefaultInstance()) return this;
                // Scalar and string fields are taken from other only when set there. Fields unset
                // in other keep this builder's values, while account entries are appended rather
                // than replaced.
                if (other.hasCustomerId()) {
                    setCustomerId(other.getCustomerId());
                }
                if (accountDataBuilder_ == null) {
                    if (!other.accountData_.isEmpty()) {
                        // An empty builder list just shares the other message's list without
                        // copying. Clearing the ownership bit makes any later add copy that list
                        // first, so the other message's list is never written through.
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
                        // An empty field builder is dropped and replaced by the other message's
                        // list for the same reason. The field builder is recreated only when
                        // alwaysUseFieldBuilders forces it; otherwise later edits go through the
                        // plain list again.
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
                // The value is copied in its stored form (String or ByteString), with no
                // conversion.
                if (other.hasMobile()) {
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
                // Unknown fields are merged last so they are kept alongside the known fields.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * customerId and requestType are the only required fields. build() throws while either
             * is unset. buildPartial(), clone() and the parser do not check them.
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
                Request parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure
                    parsedMessage = (Request) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // This runs on success and on a parse failure alike. A failed parse still
                    // merges the part that was read into this builder before the exception goes
                    // out, so the builder can hold a partial message after an IOException.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder bits: 0x01 customerId, 0x02 accountData_ ownership, 0x04 requestType, 0x08
             * mobile, 0x10 deviceId, 0x20 defaultVpa, 0x40 viewRegAccountResp.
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
             * Any int is accepted, including 0. Presence is tracked by the bit alone, so an
             * explicit 0 counts as set.
             */
            public Builder setCustomerId(int value) {
                bitField0_ |= 0x00000001;
                customerId_ = value;
                onChanged();
                return this;
            }
            /**
             * Clearing resets the value to 0 and drops presence, which fails the required-field
             * check in build().
             */
            public Builder clearCustomerId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                customerId_ = 0;
                onChanged();
                return this;
            }

            private List<AccountData> accountData_ =
                    java.util.Collections.emptyList();
            /**
             * Copy-on-write: the first edit after sharing or building copies accountData_ into a
             * new ArrayList and marks it owned. Later edits reuse that copy until the ownership
             * bit is cleared again.
             */
            private void ensureAccountDataIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    accountData_ = new ArrayList<AccountData>(accountData_);
                    bitField0_ |= 0x00000002;
                }
            }

            private RepeatedFieldBuilder<
                    AccountData, AccountData.Builder, AccountDataOrBuilder> accountDataBuilder_;

            /**
             * The plain list is returned through a read-only view, so callers cannot edit the
             * builder's storage through it.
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
                    // This null check guards only the plain-list path; the field-builder path
                    // passes the value straight on.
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
            /**
             * The nested builder is built at call time. Later changes to builderForValue do not
             * reach this list.
             */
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
             * The list is made mutable and owned before the values are appended.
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
             * Dropping back to the shared empty list also drops ownership, so the next add
             * allocates a fresh list.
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
             * Calling this moves the builder into field-builder mode for good, even if it only
             * reads.
             */
            public AccountData.Builder getAccountDataBuilder(
                    int index) {
                return getAccountDataFieldBuilder().getBuilder(index);
            }
            public AccountDataOrBuilder getAccountDataOrBuilder(
                    int index) {
                if (accountDataBuilder_ == null) {
                    // Without a field builder this returns the stored immutable message itself.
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
             * Adds a default AccountData and returns its live builder. Like getAccountDataBuilder,
             * it switches to field-builder mode.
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
            private RepeatedFieldBuilder<
                    AccountData, AccountData.Builder, AccountDataOrBuilder>
            getAccountDataFieldBuilder() {
                // Once created, the field builder takes over and accountData_ becomes null. From
                // then on every list method goes through accountDataBuilder_. The ownership bit
                // tells the field builder whether it may change the passed list in place.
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

            private REQUEST_TYPE requestType_ = REQUEST_TYPE.ADD_ACCOUNT;
            public boolean hasRequestType() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            public REQUEST_TYPE getRequestType() {
                return requestType_;
            }
            /**
             * Null is rejected; an unset request type is expressed with clearRequestType().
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
            /**
             * Clears presence and restores ADD_ACCOUNT as the stored value.
             */
            public Builder clearRequestType() {
                bitField0_ = (bitField0_ & ~0x00000004);
                requestType_ = REQUEST_TYPE.ADD_ACCOUNT;
                onChanged();
                return this;
            }

            /**
             * Holds either a String or a ByteString. Each getter converts to the form it returns
             * and caches that form in the field, so repeated calls in one form do not convert
             * again.
             */
            private Object mobile_ = "";
            public boolean hasMobile() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            public String getMobile() {
                Object ref = mobile_;
                if (!(ref instanceof String)) {
                    // A ByteString read from the wire is decoded as UTF-8 on first String access,
                    // and the result replaces the bytes.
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
             * Takes the default instance's value rather than a literal, so it matches what an
             * unset field reads as on a built message.
             */
            public Builder clearMobile() {
                bitField0_ = (bitField0_ & ~0x00000008);
                mobile_ = getDefaultInstance().getMobile();
                onChanged();
                return this;
            }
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

    }

}
