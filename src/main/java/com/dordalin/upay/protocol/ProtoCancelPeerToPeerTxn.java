package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.EnumDescriptor;
import com.google.protobuf.Descriptors.EnumValueDescriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.GeneratedMessage.FieldAccessorTable;
import com.google.protobuf.Internal.EnumLiteMap;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class ProtoCancelPeerToPeerTxn {
    private static Descriptors.Descriptor internal_static_upay_CancelPeerToPeerTxnRequest_descriptor;
    private static FieldAccessorTable internal_static_upay_CancelPeerToPeerTxnRequest_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_upay_CancelPeerToPeerTxnResponse_descriptor;
    private static FieldAccessorTable internal_static_upay_CancelPeerToPeerTxnResponse_fieldAccessorTable;
    private static FileDescriptor descriptor;

    public interface CancelPeerToPeerTxnRequestOrBuilder extends MessageOrBuilder {
        int getCustomerId();

        String getTxnId();

        ByteString getTxnIdBytes();

        boolean hasCustomerId();

        boolean hasTxnId();
    }

    public interface CancelPeerToPeerTxnResponseOrBuilder extends MessageOrBuilder {
        CancelPeerToPeerTxnResponse.STATUS_CODES getStatus();

        String getTxnId();

        ByteString getTxnIdBytes();

        String getTxnMsg();

        ByteString getTxnMsgBytes();

        boolean hasStatus();

        boolean hasTxnId();

        boolean hasTxnMsg();
    }

    public static final class CancelPeerToPeerTxnRequest extends GeneratedMessage implements CancelPeerToPeerTxnRequestOrBuilder {
        public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
        public static Parser<CancelPeerToPeerTxnRequest> PARSER = new AbstractParser<CancelPeerToPeerTxnRequest>() {
            public CancelPeerToPeerTxnRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CancelPeerToPeerTxnRequest(input, extensionRegistry);
            }
        };
        public static final int TXN_ID_FIELD_NUMBER = 2;
        private static final CancelPeerToPeerTxnRequest defaultInstance = new CancelPeerToPeerTxnRequest(true);
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private int customerId_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private Object txnId_;
        private final UnknownFieldSet unknownFields;

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements CancelPeerToPeerTxnRequestOrBuilder {
            private int bitField0_;
            private int customerId_;
            private Object txnId_;

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptor getDescriptor() {
                return ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnRequest_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
            }

            public Builder clearCustomerId() {
                this.bitField0_ &= -2;
                this.customerId_ = 0;
                onChanged();
                return this;
            }

            public Builder clearTxnId() {
                this.bitField0_ &= -3;
                this.txnId_ = CancelPeerToPeerTxnRequest.getDefaultInstance().getTxnId();
                onChanged();
                return this;
            }

            public int getCustomerId() {
                return this.customerId_;
            }

            public Descriptor getDescriptorForType() {
                return ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnRequest_descriptor;
            }

            public String getTxnId() {
                Object ref = this.txnId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.txnId_ = s;
                return s;
            }

            public ByteString getTxnIdBytes() {
                Object ref = this.txnId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.txnId_ = b;
                return b;
            }

            public boolean hasCustomerId() {
                return (this.bitField0_ & 1) == 1;
            }

            public boolean hasTxnId() {
                return (this.bitField0_ & 2) == 2;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(CancelPeerToPeerTxnRequest.class, Builder.class);
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder setCustomerId(int value) {
                this.bitField0_ |= 1;
                this.customerId_ = value;
                onChanged();
                return this;
            }

            public Builder setTxnId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.txnId_ = value;
                onChanged();
                return this;
            }

            public Builder setTxnIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.txnId_ = value;
                onChanged();
                return this;
            }

            private Builder() {
                this.txnId_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.txnId_ = "";
                maybeForceBuilderInitialization();
            }

            public CancelPeerToPeerTxnRequest build() {
                CancelPeerToPeerTxnRequest result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public CancelPeerToPeerTxnRequest buildPartial() {
                CancelPeerToPeerTxnRequest result = new CancelPeerToPeerTxnRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.customerId_ = this.customerId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.txnId_ = this.txnId_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clear() {
                super.clear();
                this.customerId_ = 0;
                this.bitField0_ &= -2;
                this.txnId_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public CancelPeerToPeerTxnRequest getDefaultInstanceForType() {
                return CancelPeerToPeerTxnRequest.getDefaultInstance();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CancelPeerToPeerTxnRequest) {
                    return mergeFrom((CancelPeerToPeerTxnRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CancelPeerToPeerTxnRequest other) {
                if (other == CancelPeerToPeerTxnRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCustomerId()) {
                    setCustomerId(other.getCustomerId());
                }
                if (other.hasTxnId()) {
                    this.bitField0_ |= 2;
                    this.txnId_ = other.txnId_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CancelPeerToPeerTxnRequest parsedMessage = null;
                try {
                    parsedMessage = CancelPeerToPeerTxnRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CancelPeerToPeerTxnRequest) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Merge whatever was read, including a partially parsed message.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }

        static {
            defaultInstance.initFields();
        }

        private CancelPeerToPeerTxnRequest(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private CancelPeerToPeerTxnRequest(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private CancelPeerToPeerTxnRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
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
                        case 8:
                            this.bitField0_ |= 1;
                            this.customerId_ = input.readInt32();
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.txnId_ = input.readBytes();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static CancelPeerToPeerTxnRequest getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptor getDescriptor() {
            return ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnRequest_descriptor;
        }

        private void initFields() {
            this.customerId_ = 0;
            this.txnId_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(CancelPeerToPeerTxnRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static CancelPeerToPeerTxnRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static CancelPeerToPeerTxnRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static CancelPeerToPeerTxnRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CancelPeerToPeerTxnRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CancelPeerToPeerTxnRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static CancelPeerToPeerTxnRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static CancelPeerToPeerTxnRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static CancelPeerToPeerTxnRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static CancelPeerToPeerTxnRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CancelPeerToPeerTxnRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public int getCustomerId() {
            return this.customerId_;
        }

        public CancelPeerToPeerTxnRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Parser<CancelPeerToPeerTxnRequest> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeInt32Size(1, this.customerId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getTxnIdBytes());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public String getTxnId() {
            Object ref = this.txnId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.txnId_ = s;
            }
            return s;
        }

        public ByteString getTxnIdBytes() {
            Object ref = this.txnId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.txnId_ = b;
            return b;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasCustomerId() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasTxnId() {
            return (this.bitField0_ & 2) == 2;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(CancelPeerToPeerTxnRequest.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            this.memoizedIsInitialized = (byte) 1;
            return true;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.customerId_);
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getTxnIdBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }
    }

    public static final class CancelPeerToPeerTxnResponse extends GeneratedMessage implements CancelPeerToPeerTxnResponseOrBuilder {
        public static Parser<CancelPeerToPeerTxnResponse> PARSER = new AbstractParser<CancelPeerToPeerTxnResponse>() {
            public CancelPeerToPeerTxnResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new CancelPeerToPeerTxnResponse(input, extensionRegistry);
            }
        };
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int TXN_ID_FIELD_NUMBER = 2;
        public static final int TXN_MSG_FIELD_NUMBER = 3;
        private static final CancelPeerToPeerTxnResponse defaultInstance = new CancelPeerToPeerTxnResponse(true);
        private static final long serialVersionUID = 0;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private STATUS_CODES status_;
        private Object txnId_;
        private Object txnMsg_;
        private final UnknownFieldSet unknownFields;

        public enum STATUS_CODES implements ProtocolMessageEnum {
            SUCCESS(0, 0),
            FAILED(1, 1);
            
            public static final int FAILED_VALUE = 1;
            public static final int SUCCESS_VALUE = 0;
            private static EnumLiteMap<STATUS_CODES> internalValueMap;
            private static final STATUS_CODES[] VALUES;
            private final int index;
            private final int value;

            static {
                internalValueMap = new EnumLiteMap<STATUS_CODES>() {
                    public STATUS_CODES findValueByNumber(int number) {
                        return STATUS_CODES.valueOf(number);
                    }
                };
                VALUES = values();
            }

            public static EnumLiteMap<STATUS_CODES> internalGetValueMap() {
                return internalValueMap;
            }

            public final EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public final int getNumber() {
                return this.value;
            }

            public final EnumValueDescriptor getValueDescriptor() {
                return (EnumValueDescriptor) getDescriptor().getValues().get(this.index);
            }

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

            public static STATUS_CODES valueOf(EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            public static final EnumDescriptor getDescriptor() {
                return (EnumDescriptor) CancelPeerToPeerTxnResponse.getDescriptor().getEnumTypes().get(0);
            }

            private STATUS_CODES(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<Builder> implements CancelPeerToPeerTxnResponseOrBuilder {
            private int bitField0_;
            private STATUS_CODES status_;
            private Object txnId_;
            private Object txnMsg_;

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptor getDescriptor() {
                return ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnResponse_descriptor;
            }

            private void maybeForceBuilderInitialization() {
                boolean alwaysUseFieldBuilders = GeneratedMessage.alwaysUseFieldBuilders;
            }

            public Builder clearStatus() {
                this.bitField0_ &= -2;
                this.status_ = STATUS_CODES.SUCCESS;
                onChanged();
                return this;
            }

            public Builder clearTxnId() {
                this.bitField0_ &= -3;
                this.txnId_ = CancelPeerToPeerTxnResponse.getDefaultInstance().getTxnId();
                onChanged();
                return this;
            }

            public Builder clearTxnMsg() {
                this.bitField0_ &= -5;
                this.txnMsg_ = CancelPeerToPeerTxnResponse.getDefaultInstance().getTxnMsg();
                onChanged();
                return this;
            }

            public Descriptor getDescriptorForType() {
                return ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnResponse_descriptor;
            }

            public STATUS_CODES getStatus() {
                return this.status_;
            }

            public String getTxnId() {
                Object ref = this.txnId_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.txnId_ = s;
                return s;
            }

            public ByteString getTxnIdBytes() {
                Object ref = this.txnId_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.txnId_ = b;
                return b;
            }

            public String getTxnMsg() {
                Object ref = this.txnMsg_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                String s = ((ByteString) ref).toStringUtf8();
                this.txnMsg_ = s;
                return s;
            }

            public ByteString getTxnMsgBytes() {
                Object ref = this.txnMsg_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.txnMsg_ = b;
                return b;
            }

            public boolean hasStatus() {
                return (this.bitField0_ & 1) == 1;
            }

            public boolean hasTxnId() {
                return (this.bitField0_ & 2) == 2;
            }

            public boolean hasTxnMsg() {
                return (this.bitField0_ & 4) == 4;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(CancelPeerToPeerTxnResponse.class, Builder.class);
            }

            public final boolean isInitialized() {
                if (hasStatus()) {
                    return true;
                }
                return false;
            }

            public Builder setStatus(STATUS_CODES value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.status_ = value;
                onChanged();
                return this;
            }

            public Builder setTxnId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.txnId_ = value;
                onChanged();
                return this;
            }

            public Builder setTxnIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.txnId_ = value;
                onChanged();
                return this;
            }

            public Builder setTxnMsg(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.txnMsg_ = value;
                onChanged();
                return this;
            }

            public Builder setTxnMsgBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.txnMsg_ = value;
                onChanged();
                return this;
            }

            private Builder() {
                this.status_ = STATUS_CODES.SUCCESS;
                this.txnId_ = "";
                this.txnMsg_ = "";
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.status_ = STATUS_CODES.SUCCESS;
                this.txnId_ = "";
                this.txnMsg_ = "";
                maybeForceBuilderInitialization();
            }

            public CancelPeerToPeerTxnResponse build() {
                CancelPeerToPeerTxnResponse result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            public CancelPeerToPeerTxnResponse buildPartial() {
                CancelPeerToPeerTxnResponse result = new CancelPeerToPeerTxnResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.status_ = this.status_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.txnId_ = this.txnId_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.txnMsg_ = this.txnMsg_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            public Builder clear() {
                super.clear();
                this.status_ = STATUS_CODES.SUCCESS;
                this.bitField0_ &= -2;
                this.txnId_ = "";
                this.bitField0_ &= -3;
                this.txnMsg_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public CancelPeerToPeerTxnResponse getDefaultInstanceForType() {
                return CancelPeerToPeerTxnResponse.getDefaultInstance();
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof CancelPeerToPeerTxnResponse) {
                    return mergeFrom((CancelPeerToPeerTxnResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(CancelPeerToPeerTxnResponse other) {
                if (other == CancelPeerToPeerTxnResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasTxnId()) {
                    this.bitField0_ |= 2;
                    this.txnId_ = other.txnId_;
                    onChanged();
                }
                if (other.hasTxnMsg()) {
                    this.bitField0_ |= 4;
                    this.txnMsg_ = other.txnMsg_;
                    onChanged();
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                CancelPeerToPeerTxnResponse parsedMessage = null;
                try {
                    parsedMessage = CancelPeerToPeerTxnResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (CancelPeerToPeerTxnResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // Merge whatever was read, including a partially parsed message.
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }

        static {
            defaultInstance.initFields();
        }

        private CancelPeerToPeerTxnResponse(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private CancelPeerToPeerTxnResponse(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private CancelPeerToPeerTxnResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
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
                        case 8:
                            int rawValue = input.readEnum();
                            STATUS_CODES value = STATUS_CODES.valueOf(rawValue);
                            // Unknown enum numbers are kept as unknown fields.
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.status_ = value;
                            }
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.txnId_ = input.readBytes();
                            break;
                        case 26:
                            this.bitField0_ |= 4;
                            this.txnMsg_ = input.readBytes();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static CancelPeerToPeerTxnResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptor getDescriptor() {
            return ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnResponse_descriptor;
        }

        private void initFields() {
            this.status_ = STATUS_CODES.SUCCESS;
            this.txnId_ = "";
            this.txnMsg_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(CancelPeerToPeerTxnResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static CancelPeerToPeerTxnResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static CancelPeerToPeerTxnResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static CancelPeerToPeerTxnResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CancelPeerToPeerTxnResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static CancelPeerToPeerTxnResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static CancelPeerToPeerTxnResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static CancelPeerToPeerTxnResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static CancelPeerToPeerTxnResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static CancelPeerToPeerTxnResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static CancelPeerToPeerTxnResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public CancelPeerToPeerTxnResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Parser<CancelPeerToPeerTxnResponse> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeEnumSize(1, this.status_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getTxnIdBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getTxnMsgBytes());
            }
            size += getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
        }

        public STATUS_CODES getStatus() {
            return this.status_;
        }

        public String getTxnId() {
            Object ref = this.txnId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.txnId_ = s;
            }
            return s;
        }

        public ByteString getTxnIdBytes() {
            Object ref = this.txnId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.txnId_ = b;
            return b;
        }

        public String getTxnMsg() {
            Object ref = this.txnMsg_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.txnMsg_ = s;
            }
            return s;
        }

        public ByteString getTxnMsgBytes() {
            Object ref = this.txnMsg_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.txnMsg_ = b;
            return b;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasTxnId() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasTxnMsg() {
            return (this.bitField0_ & 4) == 4;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(CancelPeerToPeerTxnResponse.class, Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != (byte) -1) {
                return isInitialized == (byte) 1;
            }
            if (hasStatus()) {
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            this.memoizedIsInitialized = (byte) 0;
            return false;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        protected Builder newBuilderForType(BuilderParent parent) {
            return new Builder(parent);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.status_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, getTxnIdBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getTxnMsgBytes());
            }
            getUnknownFields().writeTo(output);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }
    }

    static {
        String[] descriptorData = new String[]{"\n\u0019CancelPeerToPeerTxn.proto\u0012\u0004upay\"A\n\u001aCancelPeerToPeerTxnRequest\u0012\u0013\n\u000bcustomer_id\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006txn_id\u0018\u0002 \u0001(\t\"\u00a7\u0001\n\u001bCancelPeerToPeerTxnResponse\u0012>\n\u0006status\u0018\u0001 \u0002(\u000e2..upay.CancelPeerToPeerTxnResponse.STATUS_CODES\u0012\u000e\n\u0006txn_id\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007txn_msg\u0018\u0003 \u0001(\t\"'\n\fSTATUS_CODES\u0012\u000b\n\u0007SUCCESS\u0010\0\u0012\n\n\u0006FAILED\u0010\u0001B7\n\u001bcom.ultracash.upay.protocolB\u0018ProtoCancelPeerToPeerTxn"};
        FileDescriptor.InternalDescriptorAssigner assigner = new FileDescriptor.InternalDescriptorAssigner() {
            public ExtensionRegistry assignDescriptors(FileDescriptor root) {
                ProtoCancelPeerToPeerTxn.descriptor = root;
                ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnRequest_descriptor = (Descriptor) ProtoCancelPeerToPeerTxn.getDescriptor().getMessageTypes().get(0);
                ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnRequest_fieldAccessorTable = new FieldAccessorTable(ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnRequest_descriptor, new String[]{"CustomerId", "TxnId"});
                ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnResponse_descriptor = (Descriptor) ProtoCancelPeerToPeerTxn.getDescriptor().getMessageTypes().get(1);
                ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnResponse_fieldAccessorTable = new FieldAccessorTable(ProtoCancelPeerToPeerTxn.internal_static_upay_CancelPeerToPeerTxnResponse_descriptor, new String[]{"Status", "TxnId", "TxnMsg"});
                return null;
            }
        };
        FileDescriptor[] dependencies = new FileDescriptor[0];
        FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, dependencies, assigner);
    }

    private ProtoCancelPeerToPeerTxn() {
    }

    public static FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }
}
