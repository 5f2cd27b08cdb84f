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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoComplaintMetaInfo {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_upay_DisputeDescription_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_DisputeDescription_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_upay_Request_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_Request_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_upay_Response_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_Response_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u0017ComplaintMetaInfo.proto\u0012\u0004upay\"7\n\u0007Request\u0012\u0013\n\u000bcustomer_id\u0018\u0001 \u0002(\u0005\u0012\u0017\n\u000fcustomer_ref_id\u0018\u0002 \u0002(\t\"\u0087\u0001\n\bResponse\u0012'\n\bres_code\u0018\u0001 \u0002(\u000e2\u0015.upay.Response.STATUS\u0012.\n\fdispute_data\u0018\u0002 \u0003(\u000b2\u0018.upay.DisputeDescription\"\"\n\u0006STATUS\u0012\u000b\n\u0007SUCCESS\u0010\0\u0012\u000b\n\u0007FAILURE\u0010\u0001\"7\n\u0012DisputeDescription\u0012\f\n\u0004code\u0018\u0001 \u0002(\u0005\u0012\u0013\n\u000bdescription\u0018\u0002 \u0002(\tB5\n\u001bcom.ultracash.upay.protocolB\u0016ProtoComplaintMetaInfo"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ProtoComplaintMetaInfo.descriptor = root;
                ProtoComplaintMetaInfo.internal_static_upay_Request_descriptor = ProtoComplaintMetaInfo.getDescriptor().getMessageTypes().get(0);
                ProtoComplaintMetaInfo.internal_static_upay_Request_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoComplaintMetaInfo.internal_static_upay_Request_descriptor, new String[]{"CustomerId", "CustomerRefId"});
                ProtoComplaintMetaInfo.internal_static_upay_Response_descriptor = ProtoComplaintMetaInfo.getDescriptor().getMessageTypes().get(1);
                ProtoComplaintMetaInfo.internal_static_upay_Response_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoComplaintMetaInfo.internal_static_upay_Response_descriptor, new String[]{"ResCode", "DisputeData"});
                ProtoComplaintMetaInfo.internal_static_upay_DisputeDescription_descriptor = ProtoComplaintMetaInfo.getDescriptor().getMessageTypes().get(2);
                ProtoComplaintMetaInfo.internal_static_upay_DisputeDescription_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoComplaintMetaInfo.internal_static_upay_DisputeDescription_descriptor, new String[]{"Code", "Description"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private ProtoComplaintMetaInfo() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static final class DisputeDescription extends GeneratedMessage implements DisputeDescriptionOrBuilder {
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int DESCRIPTION_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        public static Parser<DisputeDescription> PARSER = new AbstractParser<DisputeDescription>() {
            @Override
            public DisputeDescription parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new DisputeDescription(input, extensionRegistry);
            }
        };
        private static final DisputeDescription defaultInstance = new DisputeDescription(true);
        private int bitField0_;
        private int code_;
        private Object description_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private DisputeDescription(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.code_ = input.readInt32();
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.description_ = input.readBytes();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }

        }

        private DisputeDescription(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private DisputeDescription(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static DisputeDescription getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoComplaintMetaInfo.internal_static_upay_DisputeDescription_descriptor;
        }

        private void initFields() {
            this.code_ = 0;
            this.description_ = "";
        }

        public static ProtoComplaintMetaInfo.DisputeDescription.Builder newBuilder() {
            return ProtoComplaintMetaInfo.DisputeDescription.Builder.create();
        }

        public static ProtoComplaintMetaInfo.DisputeDescription.Builder newBuilder(ProtoComplaintMetaInfo.DisputeDescription prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static ProtoComplaintMetaInfo.DisputeDescription parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.DisputeDescription)PARSER.parseDelimitedFrom(input);
        }

        public static ProtoComplaintMetaInfo.DisputeDescription parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.DisputeDescription)PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ProtoComplaintMetaInfo.DisputeDescription parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.DisputeDescription)PARSER.parseFrom(data);
        }

        public static ProtoComplaintMetaInfo.DisputeDescription parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.DisputeDescription)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoComplaintMetaInfo.DisputeDescription parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.DisputeDescription)PARSER.parseFrom(input);
        }

        public static ProtoComplaintMetaInfo.DisputeDescription parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.DisputeDescription)PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoComplaintMetaInfo.DisputeDescription parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.DisputeDescription)PARSER.parseFrom(input);
        }

        public static ProtoComplaintMetaInfo.DisputeDescription parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.DisputeDescription)PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoComplaintMetaInfo.DisputeDescription parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.DisputeDescription)PARSER.parseFrom(data);
        }

        public static ProtoComplaintMetaInfo.DisputeDescription parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.DisputeDescription)PARSER.parseFrom(data, extensionRegistry);
        }

        public int getCode() {
            return this.code_;
        }

        public ProtoComplaintMetaInfo.DisputeDescription getDefaultInstanceForType() {
            return defaultInstance;
        }

        public String getDescription() {
            Object ref = this.description_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String text = bytes.toStringUtf8();
                if (bytes.isValidUtf8()) {
                    this.description_ = text;
                }

                return text;
            }
        }

        public ByteString getDescriptionBytes() {
            Object ref = this.description_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.description_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public Parser<ProtoComplaintMetaInfo.DisputeDescription> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                int total = 0;
                if ((this.bitField0_ & 1) == 1) {
                    total = 0 + CodedOutputStream.computeInt32Size(1, this.code_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    total += CodedOutputStream.computeBytesSize(2, this.getDescriptionBytes());
                }

                total += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = total;
                return total;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasCode() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasDescription() {
            return (this.bitField0_ & 2) == 2;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoComplaintMetaInfo.internal_static_upay_DisputeDescription_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoComplaintMetaInfo.DisputeDescription.class, ProtoComplaintMetaInfo.DisputeDescription.Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else if (!this.hasCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasDescription()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public ProtoComplaintMetaInfo.DisputeDescription.Builder newBuilderForType() {
            return newBuilder();
        }

        protected ProtoComplaintMetaInfo.DisputeDescription.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new ProtoComplaintMetaInfo.DisputeDescription.Builder(parent);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.code_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getDescriptionBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        public ProtoComplaintMetaInfo.DisputeDescription.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<ProtoComplaintMetaInfo.DisputeDescription.Builder> implements ProtoComplaintMetaInfo.DisputeDescriptionOrBuilder {
            private int bitField0_;
            private int code_;
            private Object description_ = "";

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private static ProtoComplaintMetaInfo.DisputeDescription.Builder create() {
                return new ProtoComplaintMetaInfo.DisputeDescription.Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoComplaintMetaInfo.internal_static_upay_DisputeDescription_descriptor;
            }

            private void maybeForceBuilderInitialization() {
            }

            public ProtoComplaintMetaInfo.DisputeDescription build() {
                ProtoComplaintMetaInfo.DisputeDescription result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public ProtoComplaintMetaInfo.DisputeDescription buildPartial() {
                ProtoComplaintMetaInfo.DisputeDescription result = new ProtoComplaintMetaInfo.DisputeDescription(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) == 1) {
                    toBitField0 |= 1;
                }
                result.code_ = this.code_;
                if ((fromBitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }
                result.description_ = this.description_;
                result.bitField0_ = toBitField0;
                this.onBuilt();
                return result;
            }

            public ProtoComplaintMetaInfo.DisputeDescription.Builder clear() {
                super.clear();
                this.code_ = 0;
                this.bitField0_ &= -2;
                this.description_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public ProtoComplaintMetaInfo.DisputeDescription.Builder clearCode() {
                this.bitField0_ &= -2;
                this.code_ = 0;
                this.onChanged();
                return this;
            }

            public ProtoComplaintMetaInfo.DisputeDescription.Builder clearDescription() {
                this.bitField0_ &= -3;
                this.description_ = ProtoComplaintMetaInfo.DisputeDescription.getDefaultInstance().getDescription();
                this.onChanged();
                return this;
            }

            public ProtoComplaintMetaInfo.DisputeDescription.Builder clone() {
                return (ProtoComplaintMetaInfo.DisputeDescription.Builder)create().mergeFrom(this.buildPartial());
            }

            public int getCode() {
                return this.code_;
            }

            public ProtoComplaintMetaInfo.DisputeDescription getDefaultInstanceForType() {
                return ProtoComplaintMetaInfo.DisputeDescription.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ProtoComplaintMetaInfo.internal_static_upay_DisputeDescription_descriptor;
            }

            public String getDescription() {
                Object ref = this.description_;
                if (ref instanceof String) {
                    return (String)ref;
                } else {
                    String text = ((ByteString)ref).toStringUtf8();
                    this.description_ = text;
                    return text;
                }
            }

            public ByteString getDescriptionBytes() {
                Object ref = this.description_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.description_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public boolean hasCode() {
                return (this.bitField0_ & 1) == 1;
            }

            public boolean hasDescription() {
                return (this.bitField0_ & 2) == 2;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoComplaintMetaInfo.internal_static_upay_DisputeDescription_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoComplaintMetaInfo.DisputeDescription.class, ProtoComplaintMetaInfo.DisputeDescription.Builder.class);
            }

            public final boolean isInitialized() {
                if (!this.hasCode()) {
                    return false;
                } else if (!this.hasDescription()) {
                    return false;
                } else {
                    return true;
                }
            }

            public ProtoComplaintMetaInfo.DisputeDescription.Builder mergeFrom(ProtoComplaintMetaInfo.DisputeDescription other) {
                if (other == ProtoComplaintMetaInfo.DisputeDescription.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasCode()) {
                        this.setCode(other.getCode());
                    }

                    if (other.hasDescription()) {
                        this.bitField0_ |= 2;
                        this.description_ = other.description_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public ProtoComplaintMetaInfo.DisputeDescription.Builder mergeFrom(Message other) {
                if (other instanceof ProtoComplaintMetaInfo.DisputeDescription) {
                    return this.mergeFrom((ProtoComplaintMetaInfo.DisputeDescription)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ProtoComplaintMetaInfo.DisputeDescription.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ProtoComplaintMetaInfo.DisputeDescription unfinished = null;

                ProtoComplaintMetaInfo.DisputeDescription parsed;
                try {
                    parsed = ProtoComplaintMetaInfo.DisputeDescription.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (ProtoComplaintMetaInfo.DisputeDescription)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (unfinished != null) {
                        this.mergeFrom(unfinished);
                    }

                }

                if (parsed != null) {
                    this.mergeFrom(parsed);
                }

                return this;
            }

            public ProtoComplaintMetaInfo.DisputeDescription.Builder setCode(int value) {
                this.bitField0_ |= 1;
                this.code_ = value;
                this.onChanged();
                return this;
            }

            public ProtoComplaintMetaInfo.DisputeDescription.Builder setDescription(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.description_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoComplaintMetaInfo.DisputeDescription.Builder setDescriptionBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.description_ = value;
                    this.onChanged();
                    return this;
                }
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }
        }
    }

    public interface DisputeDescriptionOrBuilder extends MessageOrBuilder {
        int getCode();

        String getDescription();

        ByteString getDescriptionBytes();

        boolean hasCode();

        boolean hasDescription();
    }

    public static final class Response extends GeneratedMessage implements ProtoComplaintMetaInfo.ResponseOrBuilder {
        public static final int DISPUTE_DATA_FIELD_NUMBER = 2;
        public static final int RES_CODE_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        public static Parser<ProtoComplaintMetaInfo.Response> PARSER = new AbstractParser<ProtoComplaintMetaInfo.Response>() {
            @Override
            public ProtoComplaintMetaInfo.Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ProtoComplaintMetaInfo.Response(input, extensionRegistry);
            }
        };
        private static final ProtoComplaintMetaInfo.Response defaultInstance = new ProtoComplaintMetaInfo.Response(true);
        private int bitField0_;
        private List<ProtoComplaintMetaInfo.DisputeDescription> disputeData_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private ProtoComplaintMetaInfo.Response.STATUS resCode_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            int mutableBitField0 = 0;
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            int number = input.readEnum();
                            ProtoComplaintMetaInfo.Response.STATUS status = ProtoComplaintMetaInfo.Response.STATUS.valueOf(number);
                            if (status == null) {
                                unknownFieldsBuilder.mergeVarintField(1, number);
                            } else {
                                this.bitField0_ |= 1;
                                this.resCode_ = status;
                            }
                            break;
                        case 18:
                            if ((mutableBitField0 & 2) != 2) {
                                this.disputeData_ = new ArrayList<>();
                                mutableBitField0 |= 2;
                            }

                            this.disputeData_.add(input.readMessage(ProtoComplaintMetaInfo.DisputeDescription.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                if ((mutableBitField0 & 2) == 2) {
                    this.disputeData_ = Collections.unmodifiableList(this.disputeData_);
                }

                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }

        }

        private Response(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Response(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ProtoComplaintMetaInfo.Response getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoComplaintMetaInfo.internal_static_upay_Response_descriptor;
        }

        private void initFields() {
            this.resCode_ = ProtoComplaintMetaInfo.Response.STATUS.SUCCESS;
            this.disputeData_ = Collections.emptyList();
        }

        public static ProtoComplaintMetaInfo.Response.Builder newBuilder() {
            return ProtoComplaintMetaInfo.Response.Builder.create();
        }

        public static ProtoComplaintMetaInfo.Response.Builder newBuilder(ProtoComplaintMetaInfo.Response prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static ProtoComplaintMetaInfo.Response parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Response)PARSER.parseDelimitedFrom(input);
        }

        public static ProtoComplaintMetaInfo.Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Response)PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ProtoComplaintMetaInfo.Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Response)PARSER.parseFrom(data);
        }

        public static ProtoComplaintMetaInfo.Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Response)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoComplaintMetaInfo.Response parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Response)PARSER.parseFrom(input);
        }

        public static ProtoComplaintMetaInfo.Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Response)PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoComplaintMetaInfo.Response parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Response)PARSER.parseFrom(input);
        }

        public static ProtoComplaintMetaInfo.Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Response)PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoComplaintMetaInfo.Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Response)PARSER.parseFrom(data);
        }

        public static ProtoComplaintMetaInfo.Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Response)PARSER.parseFrom(data, extensionRegistry);
        }

        public ProtoComplaintMetaInfo.DisputeDescription getDisputeData(int index) {
            return (ProtoComplaintMetaInfo.DisputeDescription)this.disputeData_.get(index);
        }

        public int getDisputeDataCount() {
            return this.disputeData_.size();
        }

        public List<ProtoComplaintMetaInfo.DisputeDescription> getDisputeDataList() {
            return this.disputeData_;
        }

        public ProtoComplaintMetaInfo.DisputeDescriptionOrBuilder getDisputeDataOrBuilder(int index) {
            return (ProtoComplaintMetaInfo.DisputeDescriptionOrBuilder)this.disputeData_.get(index);
        }

        public List<? extends ProtoComplaintMetaInfo.DisputeDescriptionOrBuilder> getDisputeDataOrBuilderList() {
            return this.disputeData_;
        }

        public ProtoComplaintMetaInfo.Response getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Parser<ProtoComplaintMetaInfo.Response> getParserForType() {
            return PARSER;
        }

        public ProtoComplaintMetaInfo.Response.STATUS getResCode() {
            return this.resCode_;
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                int total = 0;
                if ((this.bitField0_ & 1) == 1) {
                    total = 0 + CodedOutputStream.computeEnumSize(1, this.resCode_.getNumber());
                }

                for(int i = 0; i < this.disputeData_.size(); ++i) {
                    total += CodedOutputStream.computeMessageSize(2, this.disputeData_.get(i));
                }

                total += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = total;
                return total;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasResCode() {
            return (this.bitField0_ & 1) == 1;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoComplaintMetaInfo.internal_static_upay_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoComplaintMetaInfo.Response.class, ProtoComplaintMetaInfo.Response.Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                if (isInitialized == 1) {
                    return true;
                } else {
                    return false;
                }
            } else if (!this.hasResCode()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                for(int i = 0; i < this.getDisputeDataCount(); ++i) {
                    if (!this.getDisputeData(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }

                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public ProtoComplaintMetaInfo.Response.Builder newBuilderForType() {
            return newBuilder();
        }

        protected ProtoComplaintMetaInfo.Response.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new ProtoComplaintMetaInfo.Response.Builder(parent);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.resCode_.getNumber());
            }

            for(int i = 0; i < this.disputeData_.size(); ++i) {
                output.writeMessage(2, this.disputeData_.get(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        public ProtoComplaintMetaInfo.Response.Builder toBuilder() {
            return newBuilder(this);
        }

        public enum STATUS implements ProtocolMessageEnum {
            SUCCESS(0, 0),
            FAILURE(1, 1);

            public static final int FAILURE_VALUE = 1;
            public static final int SUCCESS_VALUE = 0;
            private static Internal.EnumLiteMap<ProtoComplaintMetaInfo.Response.STATUS> internalValueMap = new Internal.EnumLiteMap<ProtoComplaintMetaInfo.Response.STATUS>() {
                @Override
                public ProtoComplaintMetaInfo.Response.STATUS findValueByNumber(int number) {
                    return ProtoComplaintMetaInfo.Response.STATUS.valueOf(number);
                }
            };
            private static final ProtoComplaintMetaInfo.Response.STATUS[] VALUES = values();
            private final int index;
            private final int value;

            STATUS(int index, int value) {
                this.index = index;
                this.value = value;
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return (Descriptors.EnumDescriptor)ProtoComplaintMetaInfo.Response.getDescriptor().getEnumTypes().get(0);
            }

            public static Internal.EnumLiteMap<ProtoComplaintMetaInfo.Response.STATUS> internalGetValueMap() {
                return internalValueMap;
            }

            public static ProtoComplaintMetaInfo.Response.STATUS valueOf(int number) {
                switch(number) {
                    case 0:
                        return SUCCESS;
                    case 1:
                        return FAILURE;
                    default:
                        return null;
                }
            }

            public static ProtoComplaintMetaInfo.Response.STATUS valueOf(Descriptors.EnumValueDescriptor valueDescriptor) {
                if (valueDescriptor.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else {
                    return VALUES[valueDescriptor.getIndex()];
                }
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public final int getNumber() {
                return this.value;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.index);
            }
        }

        public static final class Builder extends GeneratedMessage.Builder<ProtoComplaintMetaInfo.Response.Builder> implements ProtoComplaintMetaInfo.ResponseOrBuilder {
            private int bitField0_;
            private RepeatedFieldBuilder<ProtoComplaintMetaInfo.DisputeDescription, ProtoComplaintMetaInfo.DisputeDescription.Builder, ProtoComplaintMetaInfo.DisputeDescriptionOrBuilder> disputeDataBuilder_;
            private List<ProtoComplaintMetaInfo.DisputeDescription> disputeData_;
            private ProtoComplaintMetaInfo.Response.STATUS resCode_;

            private Builder() {
                this.resCode_ = ProtoComplaintMetaInfo.Response.STATUS.SUCCESS;
                this.disputeData_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.resCode_ = ProtoComplaintMetaInfo.Response.STATUS.SUCCESS;
                this.disputeData_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void ensureDisputeDataIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.disputeData_ = new ArrayList<>(this.disputeData_);
                    this.bitField0_ |= 2;
                }

            }

            private static ProtoComplaintMetaInfo.Response.Builder create() {
                return new ProtoComplaintMetaInfo.Response.Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoComplaintMetaInfo.internal_static_upay_Response_descriptor;
            }

            private RepeatedFieldBuilder<ProtoComplaintMetaInfo.DisputeDescription, ProtoComplaintMetaInfo.DisputeDescription.Builder, ProtoComplaintMetaInfo.DisputeDescriptionOrBuilder> getDisputeDataFieldBuilder() {
                if (this.disputeDataBuilder_ == null) {
                    this.disputeDataBuilder_ = new RepeatedFieldBuilder<>(this.disputeData_, (this.bitField0_ & 2) == 2, this.getParentForChildren(), this.isClean());
                    this.disputeData_ = null;
                }

                return this.disputeDataBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    this.getDisputeDataFieldBuilder();
                }

            }

            public ProtoComplaintMetaInfo.Response.Builder addAllDisputeData(Iterable<? extends ProtoComplaintMetaInfo.DisputeDescription> values) {
                if (this.disputeDataBuilder_ == null) {
                    this.ensureDisputeDataIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.disputeData_);
                    this.onChanged();
                } else {
                    this.disputeDataBuilder_.addAllMessages(values);
                }

                return this;
            }

            public ProtoComplaintMetaInfo.Response.Builder addDisputeData(int index, ProtoComplaintMetaInfo.DisputeDescription value) {
                if (this.disputeDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureDisputeDataIsMutable();
                    this.disputeData_.add(index, value);
                    this.onChanged();
                } else {
                    this.disputeDataBuilder_.addMessage(index, value);
                }

                return this;
            }

            public ProtoComplaintMetaInfo.Response.Builder addDisputeData(ProtoComplaintMetaInfo.DisputeDescription value) {
                if (this.disputeDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureDisputeDataIsMutable();
                    this.disputeData_.add(value);
                    this.onChanged();
                } else {
                    this.disputeDataBuilder_.addMessage(value);
                }

                return this;
            }

            public ProtoComplaintMetaInfo.Response.Builder addDisputeData(int index, ProtoComplaintMetaInfo.DisputeDescription.Builder builderForValue) {
                if (this.disputeDataBuilder_ == null) {
                    this.ensureDisputeDataIsMutable();
                    this.disputeData_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.disputeDataBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public ProtoComplaintMetaInfo.Response.Builder addDisputeData(ProtoComplaintMetaInfo.DisputeDescription.Builder builderForValue) {
                if (this.disputeDataBuilder_ == null) {
                    this.ensureDisputeDataIsMutable();
                    this.disputeData_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.disputeDataBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public ProtoComplaintMetaInfo.DisputeDescription.Builder addDisputeDataBuilder() {
                return (ProtoComplaintMetaInfo.DisputeDescription.Builder)this.getDisputeDataFieldBuilder().addBuilder(ProtoComplaintMetaInfo.DisputeDescription.getDefaultInstance());
            }

            public ProtoComplaintMetaInfo.DisputeDescription.Builder addDisputeDataBuilder(int index) {
                return (ProtoComplaintMetaInfo.DisputeDescription.Builder)this.getDisputeDataFieldBuilder().addBuilder(index, ProtoComplaintMetaInfo.DisputeDescription.getDefaultInstance());
            }

            public ProtoComplaintMetaInfo.Response build() {
                ProtoComplaintMetaInfo.Response result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public ProtoComplaintMetaInfo.Response buildPartial() {
                ProtoComplaintMetaInfo.Response result = new ProtoComplaintMetaInfo.Response(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) == 1) {
                    toBitField0 |= 1;
                }
                result.resCode_ = this.resCode_;
                if (this.disputeDataBuilder_ == null) {
                    if ((this.bitField0_ & 2) == 2) {
                        this.disputeData_ = Collections.unmodifiableList(this.disputeData_);
                        this.bitField0_ &= -3;
                    }
                    result.disputeData_ = this.disputeData_;
                } else {
                    result.disputeData_ = this.disputeDataBuilder_.build();
                }
                result.bitField0_ = toBitField0;
                this.onBuilt();
                return result;
            }

            public ProtoComplaintMetaInfo.Response.Builder clear() {
                super.clear();
                this.resCode_ = ProtoComplaintMetaInfo.Response.STATUS.SUCCESS;
                this.bitField0_ &= -2;
                if (this.disputeDataBuilder_ == null) {
                    this.disputeData_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                } else {
                    this.disputeDataBuilder_.clear();
                }

                return this;
            }

            public ProtoComplaintMetaInfo.Response.Builder clearDisputeData() {
                if (this.disputeDataBuilder_ == null) {
                    this.disputeData_ = Collections.emptyList();
                    this.bitField0_ &= -3;
                    this.onChanged();
                } else {
                    this.disputeDataBuilder_.clear();
                }

                return this;
            }

            public ProtoComplaintMetaInfo.Response.Builder clearResCode() {
                this.bitField0_ &= -2;
                this.resCode_ = ProtoComplaintMetaInfo.Response.STATUS.SUCCESS;
                this.onChanged();
                return this;
            }

            public ProtoComplaintMetaInfo.Response.Builder clone() {
                return (ProtoComplaintMetaInfo.Response.Builder)create().mergeFrom(this.buildPartial());
            }

            public ProtoComplaintMetaInfo.DisputeDescription getDisputeData(int index) {
                return this.disputeDataBuilder_ == null ? (ProtoComplaintMetaInfo.DisputeDescription)this.disputeData_.get(index) : (ProtoComplaintMetaInfo.DisputeDescription)this.disputeDataBuilder_.getMessage(index);
            }

            public ProtoComplaintMetaInfo.DisputeDescription.Builder getDisputeDataBuilder(int index) {
                return (ProtoComplaintMetaInfo.DisputeDescription.Builder)this.getDisputeDataFieldBuilder().getBuilder(index);
            }

            public List<ProtoComplaintMetaInfo.DisputeDescription.Builder> getDisputeDataBuilderList() {
                return this.getDisputeDataFieldBuilder().getBuilderList();
            }

            public int getDisputeDataCount() {
                return this.disputeDataBuilder_ == null ? this.disputeData_.size() : this.disputeDataBuilder_.getCount();
            }

            public List<ProtoComplaintMetaInfo.DisputeDescription> getDisputeDataList() {
                return this.disputeDataBuilder_ == null ? Collections.unmodifiableList(this.disputeData_) : this.disputeDataBuilder_.getMessageList();
            }

            public ProtoComplaintMetaInfo.DisputeDescriptionOrBuilder getDisputeDataOrBuilder(int index) {
                return this.disputeDataBuilder_ == null ? (ProtoComplaintMetaInfo.DisputeDescriptionOrBuilder)this.disputeData_.get(index) : (ProtoComplaintMetaInfo.DisputeDescriptionOrBuilder)this.disputeDataBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends ProtoComplaintMetaInfo.DisputeDescriptionOrBuilder> getDisputeDataOrBuilderList() {
                return this.disputeDataBuilder_ != null ? this.disputeDataBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.disputeData_);
            }

            public ProtoComplaintMetaInfo.Response getDefaultInstanceForType() {
                return ProtoComplaintMetaInfo.Response.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ProtoComplaintMetaInfo.internal_static_upay_Response_descriptor;
            }

            public ProtoComplaintMetaInfo.Response.STATUS getResCode() {
                return this.resCode_;
            }

            public boolean hasResCode() {
                return (this.bitField0_ & 1) == 1;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoComplaintMetaInfo.internal_static_upay_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoComplaintMetaInfo.Response.class, ProtoComplaintMetaInfo.Response.Builder.class);
            }

            public final boolean isInitialized() {
                if (!this.hasResCode()) {
                    return false;
                } else {
                    for(int i = 0; i < this.getDisputeDataCount(); ++i) {
                        if (!this.getDisputeData(i).isInitialized()) {
                            return false;
                        }
                    }

                    return true;
                }
            }

            public ProtoComplaintMetaInfo.Response.Builder mergeFrom(ProtoComplaintMetaInfo.Response other) {
                if (other == ProtoComplaintMetaInfo.Response.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasResCode()) {
                        this.setResCode(other.getResCode());
                    }

                    if (this.disputeDataBuilder_ == null) {
                        if (!other.disputeData_.isEmpty()) {
                            if (this.disputeData_.isEmpty()) {
                                this.disputeData_ = other.disputeData_;
                                this.bitField0_ &= -3;
                            } else {
                                this.ensureDisputeDataIsMutable();
                                this.disputeData_.addAll(other.disputeData_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.disputeData_.isEmpty()) {
                        if (this.disputeDataBuilder_.isEmpty()) {
                            this.disputeDataBuilder_.dispose();
                            this.disputeDataBuilder_ = null;
                            this.disputeData_ = other.disputeData_;
                            this.bitField0_ &= -3;
                            this.disputeDataBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? this.getDisputeDataFieldBuilder() : null;
                        } else {
                            this.disputeDataBuilder_.addAllMessages(other.disputeData_);
                        }
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public ProtoComplaintMetaInfo.Response.Builder mergeFrom(Message other) {
                if (other instanceof ProtoComplaintMetaInfo.Response) {
                    return this.mergeFrom((ProtoComplaintMetaInfo.Response)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ProtoComplaintMetaInfo.Response.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ProtoComplaintMetaInfo.Response unfinished = null;

                ProtoComplaintMetaInfo.Response parsed;
                try {
                    parsed = ProtoComplaintMetaInfo.Response.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (ProtoComplaintMetaInfo.Response)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (unfinished != null) {
                        this.mergeFrom(unfinished);
                    }

                }

                if (parsed != null) {
                    this.mergeFrom(parsed);
                }

                return this;
            }

            public ProtoComplaintMetaInfo.Response.Builder removeDisputeData(int index) {
                if (this.disputeDataBuilder_ == null) {
                    this.ensureDisputeDataIsMutable();
                    this.disputeData_.remove(index);
                    this.onChanged();
                } else {
                    this.disputeDataBuilder_.remove(index);
                }

                return this;
            }

            public ProtoComplaintMetaInfo.Response.Builder setDisputeData(int index, ProtoComplaintMetaInfo.DisputeDescription value) {
                if (this.disputeDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureDisputeDataIsMutable();
                    this.disputeData_.set(index, value);
                    this.onChanged();
                } else {
                    this.disputeDataBuilder_.setMessage(index, value);
                }

                return this;
            }

            public ProtoComplaintMetaInfo.Response.Builder setDisputeData(int index, ProtoComplaintMetaInfo.DisputeDescription.Builder builderForValue) {
                if (this.disputeDataBuilder_ == null) {
                    this.ensureDisputeDataIsMutable();
                    this.disputeData_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.disputeDataBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public ProtoComplaintMetaInfo.Response.Builder setResCode(ProtoComplaintMetaInfo.Response.STATUS value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.resCode_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }
    }

    public interface ResponseOrBuilder extends MessageOrBuilder {
        ProtoComplaintMetaInfo.DisputeDescription getDisputeData(int index);

        int getDisputeDataCount();

        List<ProtoComplaintMetaInfo.DisputeDescription> getDisputeDataList();

        ProtoComplaintMetaInfo.DisputeDescriptionOrBuilder getDisputeDataOrBuilder(int index);

        List<? extends ProtoComplaintMetaInfo.DisputeDescriptionOrBuilder> getDisputeDataOrBuilderList();

        ProtoComplaintMetaInfo.Response.STATUS getResCode();

        boolean hasResCode();
    }

    public static final class Request extends GeneratedMessage implements ProtoComplaintMetaInfo.RequestOrBuilder {
        public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
        public static final int CUSTOMER_REF_ID_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        public static Parser<ProtoComplaintMetaInfo.Request> PARSER = new AbstractParser<ProtoComplaintMetaInfo.Request>() {
            @Override
            public ProtoComplaintMetaInfo.Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ProtoComplaintMetaInfo.Request(input, extensionRegistry);
            }
        };
        private static final ProtoComplaintMetaInfo.Request defaultInstance = new ProtoComplaintMetaInfo.Request(true);
        private int bitField0_;
        private int customerId_;
        private Object customerRefId_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.initFields();
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            this.bitField0_ |= 1;
                            this.customerId_ = input.readInt32();
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.customerRefId_ = input.readBytes();
                            break;
                        default:
                            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }

        }

        private Request(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private Request(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ProtoComplaintMetaInfo.Request getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoComplaintMetaInfo.internal_static_upay_Request_descriptor;
        }

        private void initFields() {
            this.customerId_ = 0;
            this.customerRefId_ = "";
        }

        public static ProtoComplaintMetaInfo.Request.Builder newBuilder() {
            return ProtoComplaintMetaInfo.Request.Builder.create();
        }

        public static ProtoComplaintMetaInfo.Request.Builder newBuilder(ProtoComplaintMetaInfo.Request prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static ProtoComplaintMetaInfo.Request parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Request)PARSER.parseDelimitedFrom(input);
        }

        public static ProtoComplaintMetaInfo.Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Request)PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ProtoComplaintMetaInfo.Request parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Request)PARSER.parseFrom(data);
        }

        public static ProtoComplaintMetaInfo.Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Request)PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoComplaintMetaInfo.Request parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Request)PARSER.parseFrom(input);
        }

        public static ProtoComplaintMetaInfo.Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Request)PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoComplaintMetaInfo.Request parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Request)PARSER.parseFrom(input);
        }

        public static ProtoComplaintMetaInfo.Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Request)PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoComplaintMetaInfo.Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Request)PARSER.parseFrom(data);
        }

        public static ProtoComplaintMetaInfo.Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return (ProtoComplaintMetaInfo.Request)PARSER.parseFrom(data, extensionRegistry);
        }

        public int getCustomerId() {
            return this.customerId_;
        }

        public String getCustomerRefId() {
            Object ref = this.customerRefId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bytes = (ByteString)ref;
                String text = bytes.toStringUtf8();
                if (bytes.isValidUtf8()) {
                    this.customerRefId_ = text;
                }

                return text;
            }
        }

        public ByteString getCustomerRefIdBytes() {
            Object ref = this.customerRefId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.customerRefId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public ProtoComplaintMetaInfo.Request getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Parser<ProtoComplaintMetaInfo.Request> getParserForType() {
            return PARSER;
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                int total = 0;
                if ((this.bitField0_ & 1) == 1) {
                    total = 0 + CodedOutputStream.computeInt32Size(1, this.customerId_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    total += CodedOutputStream.computeBytesSize(2, this.getCustomerRefIdBytes());
                }

                total += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = total;
                return total;
            }
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        public boolean hasCustomerId() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasCustomerRefId() {
            return (this.bitField0_ & 2) == 2;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoComplaintMetaInfo.internal_static_upay_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoComplaintMetaInfo.Request.class, ProtoComplaintMetaInfo.Request.Builder.class);
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            } else if (!this.hasCustomerId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasCustomerRefId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public ProtoComplaintMetaInfo.Request.Builder newBuilderForType() {
            return newBuilder();
        }

        protected ProtoComplaintMetaInfo.Request.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new ProtoComplaintMetaInfo.Request.Builder(parent);
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.customerId_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getCustomerRefIdBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        public ProtoComplaintMetaInfo.Request.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessage.Builder<ProtoComplaintMetaInfo.Request.Builder> implements ProtoComplaintMetaInfo.RequestOrBuilder {
            private int bitField0_;
            private int customerId_;
            private Object customerRefId_ = "";

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private static ProtoComplaintMetaInfo.Request.Builder create() {
                return new ProtoComplaintMetaInfo.Request.Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoComplaintMetaInfo.internal_static_upay_Request_descriptor;
            }

            private void maybeForceBuilderInitialization() {
            }

            public ProtoComplaintMetaInfo.Request build() {
                ProtoComplaintMetaInfo.Request result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public ProtoComplaintMetaInfo.Request buildPartial() {
                ProtoComplaintMetaInfo.Request result = new ProtoComplaintMetaInfo.Request(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) == 1) {
                    toBitField0 |= 1;
                }
                result.customerId_ = this.customerId_;
                if ((fromBitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }
                result.customerRefId_ = this.customerRefId_;
                result.bitField0_ = toBitField0;
                this.onBuilt();
                return result;
            }

            public ProtoComplaintMetaInfo.Request.Builder clear() {
                super.clear();
                this.customerId_ = 0;
                this.bitField0_ &= -2;
                this.customerRefId_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public ProtoComplaintMetaInfo.Request.Builder clearCustomerId() {
                this.bitField0_ &= -2;
                this.customerId_ = 0;
                this.onChanged();
                return this;
            }

            public ProtoComplaintMetaInfo.Request.Builder clearCustomerRefId() {
                this.bitField0_ &= -3;
                this.customerRefId_ = ProtoComplaintMetaInfo.Request.getDefaultInstance().getCustomerRefId();
                this.onChanged();
                return this;
            }

            public ProtoComplaintMetaInfo.Request.Builder clone() {
                return (ProtoComplaintMetaInfo.Request.Builder)create().mergeFrom(this.buildPartial());
            }

            public int getCustomerId() {
                return this.customerId_;
            }

            public String getCustomerRefId() {
                Object ref = this.customerRefId_;
                if (!(ref instanceof String)) {
                    String text = ((ByteString)ref).toStringUtf8();
                    this.customerRefId_ = text;
                    return text;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getCustomerRefIdBytes() {
                Object ref = this.customerRefId_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String)ref);
                    this.customerRefId_ = bytes;
                    return bytes;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoComplaintMetaInfo.Request getDefaultInstanceForType() {
                return ProtoComplaintMetaInfo.Request.getDefaultInstance();
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ProtoComplaintMetaInfo.internal_static_upay_Request_descriptor;
            }

            public boolean hasCustomerId() {
                return (this.bitField0_ & 1) == 1;
            }

            public boolean hasCustomerRefId() {
                return (this.bitField0_ & 2) == 2;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoComplaintMetaInfo.internal_static_upay_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoComplaintMetaInfo.Request.class, ProtoComplaintMetaInfo.Request.Builder.class);
            }

            public final boolean isInitialized() {
                if (!this.hasCustomerId()) {
                    return false;
                } else if (!this.hasCustomerRefId()) {
                    return false;
                } else {
                    return true;
                }
            }

            public ProtoComplaintMetaInfo.Request.Builder mergeFrom(ProtoComplaintMetaInfo.Request other) {
                if (other == ProtoComplaintMetaInfo.Request.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasCustomerId()) {
                        this.setCustomerId(other.getCustomerId());
                    }

                    if (other.hasCustomerRefId()) {
                        this.bitField0_ |= 2;
                        this.customerRefId_ = other.customerRefId_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public ProtoComplaintMetaInfo.Request.Builder mergeFrom(Message other) {
                if (other instanceof ProtoComplaintMetaInfo.Request) {
                    return this.mergeFrom((ProtoComplaintMetaInfo.Request)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ProtoComplaintMetaInfo.Request.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ProtoComplaintMetaInfo.Request unfinished = null;

                ProtoComplaintMetaInfo.Request parsed;
                try {
                    parsed = ProtoComplaintMetaInfo.Request.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (ProtoComplaintMetaInfo.Request)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (unfinished != null) {
                        this.mergeFrom(unfinished);
                    }

                }

                if (parsed != null) {
                    this.mergeFrom(parsed);
                }

                return this;
            }

            public ProtoComplaintMetaInfo.Request.Builder setCustomerId(int value) {
                this.bitField0_ |= 1;
                this.customerId_ = value;
                this.onChanged();
                return this;
            }

            public ProtoComplaintMetaInfo.Request.Builder setCustomerRefId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.customerRefId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoComplaintMetaInfo.Request.Builder setCustomerRefIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.customerRefId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }
        }
    }

    public interface RequestOrBuilder extends MessageOrBuilder {
        int getCustomerId();

        String getCustomerRefId();

        ByteString getCustomerRefIdBytes();

        boolean hasCustomerId();

        boolean hasCustomerRefId();
    }
}
