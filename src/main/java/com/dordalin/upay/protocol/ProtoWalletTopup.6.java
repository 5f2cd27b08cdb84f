package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class ProtoWalletTopup {
    /**
     * Descriptors and accessor tables shared by each message and its builder.
     */
    private static com.google.protobuf.Descriptors.Descriptor internal_static_upay_PayRequest_descriptor;
    private static com.google.protobuf.Descriptors.Descriptor internal_static_upay_WalletTopupResponse_descriptor;
    private static
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
            internal_static_upay_WalletTopupResponse_fieldAccessorTable;

    /**
     * Read view shared by PayRequest and its builder. Each getter has a has-method that tells an
     * explicitly set value from the default.
     */
    public interface PayRequestOrBuilder
            extends com.google.protobuf.MessageOrBuilder {

        boolean hasAmount();

        int getAmount();

        boolean hasCredits();

        int getCredits();

        boolean hasAccountId();

        int getAccountId();

        boolean hasAccountType();

        PayRequest.ACCOUNT_TYPE getAccountType();

        boolean hasOtp();

        String getOtp();

        /**
         * UTF-8 bytes of the OTP string.
         */
        com.google.protobuf.ByteString
        getOtpBytes();

        boolean hasCvv();

        String getCvv();

        com.google.protobuf.ByteString
        getCvvBytes();
    }

    /**
     * Immutable response holding optional display HTML (field 1) and optional nested ResponseData
     * (field 2). Presence is tracked in bitField0_: bit 1 for displayHtml, bit 2 for responseData.
     */
    public static final class WalletTopupResponse extends GeneratedMessage
            implements WalletTopupResponseOrBuilder {
        public static final int DISPLAY_HTML_FIELD_NUMBER = 1;
        public static final int RESPONSE_DATA_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * parsePartialFrom skips the required-field check. The parseFrom overloads apply it.
         */
        public static Parser<WalletTopupResponse> PARSER = new AbstractParser<WalletTopupResponse>() {
            @Override
            public WalletTopupResponse parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new WalletTopupResponse(input, extensionRegistry);
            }
        };
        /**
         * Created with the no-init constructor; the static block below fills its fields.
         */
        private static final WalletTopupResponse defaultInstance = new WalletTopupResponse(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private ResponseData responseData_;
        private int bitField0_;
        private Object displayHtml_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        /**
         * Field values are copied in afterwards by Builder.buildPartial.
         */
        private WalletTopupResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Skips initFields; used only for the shared default instance.
         */
        private WalletTopupResponse(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private WalletTopupResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults are set first, so fields absent from the input read as "" and the
            // ResponseData default instance.
            initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input is exhausted, which ends the message.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // A false result means an end-group tag was read, so parsing of this
                            // message stops there.
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10. The raw
                        // bytes are stored and decoded to a String only when first read.
                        case 10: {
                            bitField0_ |= 1;
                            displayHtml_ = input.readBytes();
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2, since (2 << 3) | 2 = 18.
                        case 18: {
                            ResponseData.Builder subBuilder = null;
                            // A second occurrence of field 2 in the same input is merged into the
                            // earlier value rather than replacing it.
                            if ((bitField0_ & 2) == 2) {
                                subBuilder = responseData_.toBuilder();
                            }
                            responseData_ = input.readMessage(ResponseData.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(responseData_);
                                responseData_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 2;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this partially filled message lets callers such as Builder.mergeFrom
                // keep the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // This runs even when parsing fails, so the partial message handed to the caller
                // still carries the unknown fields seen before the error.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static WalletTopupResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoWalletTopup.internal_static_upay_WalletTopupResponse_descriptor;
        }

        private void initFields() {
            displayHtml_ = "";
            responseData_ = ResponseData.getDefaultInstance();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(WalletTopupResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Reads a varint length prefix and then that many bytes. Returns null if the stream is
         * already at its end.
         */
        public static WalletTopupResponse parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static WalletTopupResponse parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WalletTopupResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WalletTopupResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WalletTopupResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WalletTopupResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WalletTopupResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WalletTopupResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WalletTopupResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WalletTopupResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public String getDisplayHtml() {
            Object ref = displayHtml_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bytes = (ByteString) ref;
            // When the bytes are not valid UTF-8, the ByteString is kept so that serialization
            // writes the exact received bytes rather than a re-encoded string.
            String s = bytes.toStringUtf8();
            // Cache the decoded string only when the bytes are valid UTF-8
            if (bytes.isValidUtf8()) {
                displayHtml_ = s;
            }
            return s;
        }

        @Override
        public ByteString getDisplayHtmlBytes() {
            Object ref = displayHtml_;
            // The field switches between String and ByteString. The encoded form is cached so
            // repeated serialization does not re-encode.
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                displayHtml_ = bytes;
                return bytes;
            }
            return (ByteString) ref;
        }

        @Override
        public Parser<WalletTopupResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public ResponseData getResponseData() {
            return responseData_;
        }

        @Override
        public ResponseDataOrBuilder getResponseDataOrBuilder() {
            return responseData_;
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. Caching is possible because a built message never
            // changes.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getDisplayHtmlBytes());
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, responseData_);
            }
            // Unknown fields are counted so that re-serializing keeps fields this version does not
            // recognise.
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public boolean hasDisplayHtml() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasResponseData() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoWalletTopup.internal_static_upay_WalletTopupResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(WalletTopupResponse.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            // The cache holds -1 for not yet checked, 0 for false and 1 for true.
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            // This message has no required fields of its own, so only a present ResponseData can
            // make it uninitialized.
            if (hasResponseData() && !getResponseData().isInitialized()) {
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
            // Sizes are computed and cached before writing, because writeMessage prefixes the
            // nested message with its length.
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                output.writeBytes(1, getDisplayHtmlBytes());
            }
            if ((bitField0_ & 2) == 2) {
                output.writeMessage(2, responseData_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public WalletTopupResponse getDefaultInstanceForType() {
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

        /**
         * Mutable builder. responseData_ and responseDataBuilder_ are never both in use; once the
         * field builder exists, all access goes through it.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements WalletTopupResponseOrBuilder {
            private int bitField0_;
            private SingleFieldBuilder<ResponseData, ResponseData.Builder, ResponseDataOrBuilder> responseDataBuilder_;
            private Object displayHtml_ = "";
            private ResponseData responseData_ = ResponseData.getDefaultInstance();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoWalletTopup.internal_static_upay_WalletTopupResponse_descriptor;
            }

            private SingleFieldBuilder<ResponseData, ResponseData.Builder, ResponseDataOrBuilder> getResponseDataFieldBuilder() {
                if (responseDataBuilder_ == null) {
                    // Ownership of the value moves into the field builder. From here on only
                    // responseDataBuilder_ holds it, and responseData_ stays null.
                    responseDataBuilder_ = new SingleFieldBuilder<>(responseData_, getParentForChildren(), isClean());
                    responseData_ = null;
                }
                return responseDataBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                // When the library flag is set, the nested field builder is created eagerly
                // instead of on first use.
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getResponseDataFieldBuilder();
                }
            }

            public Builder clearDisplayHtml() {
                bitField0_ &= ~1;
                // Resets to the default value "" and clears the has-bit.
                displayHtml_ = WalletTopupResponse.getDefaultInstance().getDisplayHtml();
                onChanged();
                return this;
            }

            public Builder clearResponseData() {
                if (responseDataBuilder_ == null) {
                    responseData_ = ResponseData.getDefaultInstance();
                    onChanged();
                } else {
                    responseDataBuilder_.clear();
                }
                // The has-bit is cleared on both paths, so hasResponseData() is false afterwards.
                bitField0_ &= ~2;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ProtoWalletTopup.internal_static_upay_WalletTopupResponse_descriptor;
            }

            @Override
            public String getDisplayHtml() {
                Object ref = displayHtml_;
                // Unlike the message getter, the builder caches the decoded String even for
                // invalid UTF-8.
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    displayHtml_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getDisplayHtmlBytes() {
                Object ref = displayHtml_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    displayHtml_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public ResponseData getResponseData() {
                if (responseDataBuilder_ == null) {
                    return responseData_;
                }
                return responseDataBuilder_.getMessage();
            }

            public ResponseData.Builder getResponseDataBuilder() {
                // The has-bit is set up front because the caller may change the returned builder
                // without any later setter call.
                bitField0_ |= 2;
                onChanged();
                return getResponseDataFieldBuilder().getBuilder();
            }

            @Override
            public ResponseDataOrBuilder getResponseDataOrBuilder() {
                if (responseDataBuilder_ != null) {
                    return responseDataBuilder_.getMessageOrBuilder();
                }
                return responseData_;
            }

            @Override
            public boolean hasDisplayHtml() {
                return (bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasResponseData() {
                return (bitField0_ & 2) == 2;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoWalletTopup.internal_static_upay_WalletTopupResponse_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(WalletTopupResponse.class, Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                // No memoization here because the builder stays mutable.
                return !hasResponseData() || getResponseData().isInitialized();
            }

            public Builder mergeResponseData(ResponseData value) {
                if (responseDataBuilder_ == null) {
                    // The value is merged only when the field is already set to a non-default
                    // value. Otherwise the given instance is stored directly.
                    if ((bitField0_ & 2) == 2 && responseData_ != ResponseData.getDefaultInstance()) {
                        responseData_ = ResponseData.newBuilder(responseData_).mergeFrom(value).buildPartial();
                    } else {
                        responseData_ = value;
                    }
                    onChanged();
                } else {
                    responseDataBuilder_.mergeFrom(value);
                }
                bitField0_ |= 2;
                return this;
            }

            public Builder setDisplayHtml(String value) {
                // Null is rejected; clearDisplayHtml is the way to unset the field.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                displayHtml_ = value;
                onChanged();
                return this;
            }

            public Builder setDisplayHtmlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                displayHtml_ = value;
                onChanged();
                return this;
            }

            public Builder setResponseData(ResponseData value) {
                if (responseDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    responseData_ = value;
                    onChanged();
                } else {
                    responseDataBuilder_.setMessage(value);
                }
                bitField0_ |= 2;
                return this;
            }

            public Builder setResponseData(ResponseData.Builder builderForValue) {
                if (responseDataBuilder_ == null) {
                    // build() throws if builderForValue is missing required fields.
                    responseData_ = builderForValue.build();
                    onChanged();
                } else {
                    responseDataBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 2;
                return this;
            }

            @Override
            public WalletTopupResponse build() {
                WalletTopupResponse result = buildPartial();
                // build rejects messages whose nested ResponseData is missing required fields;
                // buildPartial does not.
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public WalletTopupResponse buildPartial() {
                WalletTopupResponse result = new WalletTopupResponse(this);
                int fromBitField0 = bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) == 1) {
                    toBitField0 |= 1;
                }
                // The value is copied even when its has-bit is clear. Only toBitField0 decides
                // whether it counts as present or is serialized.
                result.displayHtml_ = displayHtml_;
                if ((fromBitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }
                if (responseDataBuilder_ == null) {
                    result.responseData_ = responseData_;
                } else {
                    result.responseData_ = responseDataBuilder_.build();
                }
                result.bitField0_ = toBitField0;
                // Marks the builder clean, so later edits notify a parent builder again.
                onBuilt();
                return result;
            }

            @Override
            public WalletTopupResponse getDefaultInstanceForType() {
                return WalletTopupResponse.getDefaultInstance();
            }

            @Override
            public Builder clear() {
                super.clear();
                displayHtml_ = "";
                bitField0_ &= ~1;
                if (responseDataBuilder_ == null) {
                    responseData_ = ResponseData.getDefaultInstance();
                } else {
                    responseDataBuilder_.clear();
                }
                bitField0_ &= ~2;
                return this;
            }

            @Override
            public Builder clone() {
                // buildPartial lets a builder that is missing required nested fields still be
                // cloned.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof WalletTopupResponse) {
                    return mergeFrom((WalletTopupResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(WalletTopupResponse other) {
                // Identity check: merging the default instance is a no-op.
                if (other == WalletTopupResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDisplayHtml()) {
                    bitField0_ |= 1;
                    // Copies whichever representation the other message holds, either String or
                    // ByteString, without converting it.
                    displayHtml_ = other.displayHtml_;
                    onChanged();
                }
                if (other.hasResponseData()) {
                    // The nested message is merged field by field, not replaced.
                    mergeResponseData(other.getResponseData());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // On a parse error the fields read so far are still merged into this builder
                // before the exception propagates.
                WalletTopupResponse parsedMessage = null;
                try {
                    parsedMessage = WalletTopupResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keep whatever was parsed before the failure
                    parsedMessage = (WalletTopupResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read view shared by WalletTopupResponse and its builder.
     */
    public interface WalletTopupResponseOrBuilder extends MessageOrBuilder {
        String getDisplayHtml();

        ByteString getDisplayHtmlBytes();

        ResponseData getResponseData();

        ResponseDataOrBuilder getResponseDataOrBuilder();

        boolean hasDisplayHtml();

        boolean hasResponseData();
    }

    public static final class PayRequest extends
            com.google.protobuf.GeneratedMessage
            implements PayRequestOrBuilder {
        /**
         * Wire field numbers. These must match the .proto definition, not the declaration order
         * here.
         */
        public static final int ACCOUNT_ID_FIELD_NUMBER = 4;
        public static final int ACCOUNT_TYPE_FIELD_NUMBER = 5;
        public static final int AMOUNT_FIELD_NUMBER = 1;
        public static final int CREDITS_FIELD_NUMBER = 2;
        public static final int CVV_FIELD_NUMBER = 7;
        public static final int OTP_FIELD_NUMBER = 6;
        private static final long serialVersionUID = 0L;
        /**
         * Built before the static block runs initFields on it, so its fields hold the defaults
         * below.
         */
        private static final PayRequest defaultInstance = new PayRequest(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int bitField0_;
        private Object cvv_;
        private Object otp_;
        private ACCOUNT_TYPE accountType_;
        private int accountId_;
        private int credits_;
        private int amount_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return ProtoWalletTopup.internal_static_upay_PayRequest_descriptor;
        }

        public static PayRequest getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            amount_ = 0;
            credits_ = 0;
            accountId_ = 0;
            // CREDIT is what getAccountType returns when field 5 is absent.
            accountType_ = ACCOUNT_TYPE.CREDIT;
            otp_ = "";
            cvv_ = "";
        }

        public static com.google.protobuf.Parser<PayRequest> PARSER =
                new com.google.protobuf.AbstractParser<PayRequest>() {
                    @Override
                    public PayRequest parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new PayRequest(input, extensionRegistry);
                    }
                };
    }
}
