package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractMessage;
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

public final class ProtoUPIRemoteLogging {
    private ProtoUPIRemoteLogging() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public static final class Request extends GeneratedMessage implements
            RequestOrBuilder {

        public static final int USERID_FIELD_NUMBER = 1;
        public static final int UPILOGDATA_FIELD_NUMBER = 2;

        private static final long serialVersionUID = 0L;

        public static Parser<Request> PARSER = new AbstractParser<Request>() {
            @Override
            public Request parsePartialFrom(CodedInputStream input,
                                            ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Request(input, extensionRegistry);
            }
        };
        private static final Request defaultInstance;

        static {
            defaultInstance = new Request(true);
            defaultInstance.initFields();
        }

        private final UnknownFieldSet unknownFields;

        private Request(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        private byte memoizedIsInitialized = -1;
        private Request(GeneratedMessage.Builder<?> builder) {
            super(builder);
            unknownFields = builder.getUnknownFields();
        }

        public static Request getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoUPIRemoteLogging.internal_static_upay_Request_descriptor;
        }

        private int bitField0_;
        private Request(CodedInputStream codedInputstream, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder builder = UnknownFieldSet.newBuilder();
            int mutable_bitField0_ = 0;
            boolean flag1 = false;
            try {
                while (!flag1) {
                    int integer = codedInputstream.readTag();
                    switch (integer) {
                        default:
                            if (!parseUnknownField(codedInputstream, builder, extensionRegistry, integer)) {
                                flag1 = true;
                            }
                            break;
                        case 0:
                            flag1 = true;
                            break;
                        case 8:
                            bitField0_ |= 1;
                            userId_ = codedInputstream.readInt32();
                            break;
                        case 18:
                            if ((mutable_bitField0_ & 0x2) != 2) {
                                upiLogData_ = new ArrayList<UpiLogData>();
                                mutable_bitField0_ |= 0x2;
                            }
                            upiLogData_.add(codedInputstream.readMessage(UpiLogData.PARSER, extensionRegistry));
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 0x2) == 2) {
                    upiLogData_ = Collections.unmodifiableList(upiLogData_);
                }
                this.unknownFields = builder.build();
                makeExtensionsImmutable();
            }
        }

        private int memoizedSerializedSize = -1;
        private int userId_;
        private List<UpiLogData> upiLogData_;

        public static Builder newBuilder() {
            return Request.Builder.create();
        }

        public static Builder newBuilder(Request request) {
            return newBuilder().mergeFrom(request);
        }

        public static Request parseDelimitedFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static Request parseDelimitedFrom(InputStream inputStream,
                                                 ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static Request parseFrom(ByteString byteString)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Request parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Request parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static Request parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static Request parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputStream);
        }

        public static Request parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static Request parseFrom(byte[] byteArray) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteArray);
        }

        public static Request parseFrom(byte[] byteArray, ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteArray, extensionRegistryLite);
        }

        @Override
        public Request getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<Request> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int serializedSize = this.memoizedSerializedSize;
            if (serializedSize != -1) {
                return serializedSize;
            }
            serializedSize = 0;
            if ((bitField0_ & 0x1) == 1) {
                serializedSize += CodedOutputStream.computeInt32Size(1, userId_);
            }
            for (int i = 0; i < upiLogData_.size(); i++) {
                serializedSize += CodedOutputStream.computeMessageSize(2, upiLogData_.get(i));
            }
            serializedSize += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = serializedSize;

            return serializedSize;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        @Override
        public UpiLogData getUpiLogData(final int byte_) {
            return this.upiLogData_.get(byte_);
        }

        @Override
        public int getUpiLogDataCount() {
            return upiLogData_.size();
        }

        @Override
        public List<UpiLogData> getUpiLogDataList() {
            return upiLogData_;
        }

        @Override
        public UpiLogDataOrBuilder getUpiLogDataOrBuilder(final int byte_) {
            return upiLogData_.get(byte_);
        }

        @Override
        public List<? extends UpiLogDataOrBuilder> getUpiLogDataOrBuilderList() {
            return upiLogData_;
        }

        @Override
        public int getUserId() {
            return userId_;
        }

        @Override
        public boolean hasUserId() {
            return (bitField0_ & 0x1) == 1;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_upay_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte byte_ = memoizedIsInitialized;
            if (byte_ != -1) {
                return byte_ == 1;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        private void initFields() {
            userId_ = 0;
            upiLogData_ = Collections.emptyList();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent buildeParent) {
            return new Builder(buildeParent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            this.getSerializedSize();
            if ((bitField0_ & 0x1) == 1) {
                codedOutputStream.writeInt32(1, userId_);
            }

            for (int i = 0; i < upiLogData_.size(); i++) {
                codedOutputStream.writeMessage(2, upiLogData_.get(i));
            }

            this.getUnknownFields().writeTo(codedOutputStream);
        }


        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements RequestOrBuilder {
            private int bitField0_;
            private int userId_;
            private List<UpiLogData> upiLogData_ = Collections.emptyList();
            private RepeatedFieldBuilder<UpiLogData, UpiLogData.Builder, UpiLogDataOrBuilder> upiLogDataBuilder_;

            private static Builder create() {
                Builder builder = new Builder();
                return builder;
            }

            private void ensureUpiLogDataIsMutable() {
                if ((bitField0_ & 2) != 2) {
                    upiLogData_ = new ArrayList<UpiLogData>(upiLogData_);
                    bitField0_ |= 2;
                }
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoUPIRemoteLogging.internal_static_upay_Request_descriptor;
            }

            private RepeatedFieldBuilder<UpiLogData, UpiLogData.Builder, UpiLogDataOrBuilder> getUpiLogDataFieldBuilder() {
                if (upiLogDataBuilder_ == null) {
                    upiLogDataBuilder_ = new RepeatedFieldBuilder<UpiLogData, UpiLogData.Builder, UpiLogDataOrBuilder>(upiLogData_, (bitField0_ & 0x2) == 2, getParentForChildren(), isClean());
                    upiLogData_ = null;
                }
                return upiLogDataBuilder_;

            }

            private void maybeForceBuilderInitialization() {
                if (alwaysUseFieldBuilders) {
                    getUpiLogDataFieldBuilder();
                }
            }

            public Builder addAllUpiLogData(Iterable<? extends UpiLogData> iterable) {
                if (upiLogDataBuilder_ == null) {
                    ensureUpiLogDataIsMutable();
                    addAll(iterable, upiLogData_);
                    onChanged();
                } else {
                    upiLogDataBuilder_.addAllMessages(iterable);
                }
                return this;
            }

            public Builder addUpiLogData(int valueAdded, UpiLogData.Builder upiLogDataBuilder) {
                if (upiLogDataBuilder_ == null) {
                    ensureUpiLogDataIsMutable();
                    upiLogData_.add(valueAdded, upiLogDataBuilder.build());
                    onChanged();
                } else {
                    upiLogDataBuilder_.addMessage(valueAdded, upiLogDataBuilder.build());
                }
                return this;
            }

            public Builder addUpiLogData(int valueAdded, UpiLogData upiLogData) {
                if (upiLogDataBuilder_ == null) {
                    if (upiLogData == null) {
                        throw new NullPointerException();
                    }
                    ensureUpiLogDataIsMutable();
                    upiLogData_.add(valueAdded, upiLogData);
                    onChanged();
                } else {
                    upiLogDataBuilder_.addMessage(valueAdded, upiLogData);
                }
                return this;
            }

            public Builder addUpiLogData(UpiLogData.Builder upiLogDataBuilder) {
                if (upiLogDataBuilder_ == null) {
                    ensureUpiLogDataIsMutable();
                    upiLogData_.add(upiLogDataBuilder.build());
                    onChanged();
                } else {
                    upiLogDataBuilder_.addMessage(upiLogDataBuilder.build());
                }
                return this;
            }

            public Builder addUpiLogData(UpiLogData upiLogData) {
                if (upiLogDataBuilder_ == null) {
                    if (upiLogData == null) {
                        throw new NullPointerException();
                    }

                    ensureUpiLogDataIsMutable();
                    upiLogData_.add(upiLogData);
                    onChanged();
                } else {
                    upiLogDataBuilder_.addMessage(upiLogData);
                }
                return this;
            }

            public UpiLogData.Builder addUpiLogDataBuilder() {
                return getUpiLogDataFieldBuilder().addBuilder(UpiLogData.getDefaultInstance());

            }

            public UpiLogData.Builder addUpiLogDataBuilder(int byteBuildet) {
                return getUpiLogDataFieldBuilder().addBuilder(byteBuildet, UpiLogData.getDefaultInstance());
            }

            @Override
            public Request build() {
                Request request = buildPartial();
                if (!request.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(request);
                }
                return request;
            }

            @Override
            public Request buildPartial() {
                Request request = new Request(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1) {
                    to_bitField0_ |= 1;
                }
                request.userId_ = userId_;
                if (upiLogDataBuilder_ == null) {
                	if((bitField0_&0x2)==2) {
                		upiLogData_ = Collections.unmodifiableList(upiLogData_);
                		bitField0_ = bitField0_&~0x2;
                    }
                    request.upiLogData_ = upiLogData_;
                } else {
                    request.upiLogData_ = upiLogDataBuilder_.build();
                }
                request.bitField0_ = to_bitField0_;
                onBuilt();
                return request;
            }

            @Override
            public Request getDefaultInstanceForType() {
                return Request.getDefaultInstance();
            }

            @Override
            public UpiLogData getUpiLogData(int byteValue) {
                if (upiLogDataBuilder_ != null) {
                    return upiLogDataBuilder_.getMessage(byteValue);
                }
            	return upiLogData_.get(byteValue);
            }

            public UpiLogData.Builder getUpiLogDataBuilder(int byteVar) {
                return getUpiLogDataFieldBuilder().getBuilder(byteVar);
            }

            public List<UpiLogData.Builder> getUpiLogDataBuilderList() {
                return getUpiLogDataFieldBuilder().getBuilderList();
            }

            @Override
            public int getUpiLogDataCount() {
                if (upiLogDataBuilder_ != null) {
                    return upiLogDataBuilder_.getCount();
                }
                return upiLogData_.size();
            }

            @Override
            public List<UpiLogData> getUpiLogDataList() {
				if (upiLogDataBuilder_ != null) {
					return upiLogDataBuilder_.getMessageList();
				}

                return Collections.unmodifiableList(upiLogData_);
            }

            @Override
            public UpiLogDataOrBuilder getUpiLogDataOrBuilder(int byteCount) {
				if (upiLogDataBuilder_ == null) {
					return upiLogData_.get(byteCount);
				}

                return upiLogDataBuilder_.getMessageOrBuilder(byteCount);
            }

            @Override
            public List<? extends UpiLogDataOrBuilder> getUpiLogDataOrBuilderList() {
                if (upiLogDataBuilder_ != null) {
                    return upiLogDataBuilder_.getMessageOrBuilderList();
                }

                return Collections.unmodifiableList(upiLogData_);
            }

            @Override
            public int getUserId() {
                return userId_;
            }

            @Override
            public boolean hasUserId() {
                return (bitField0_ & 1) == 1;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_upay_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(com.dordalin.upay.protocol.ProtoUPIRemoteLogging.Request.class, com.dordalin.upay.protocol.ProtoUPIRemoteLogging.Request.Builder.class);
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Request.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistient)
                    throws IOException {
				Request request = null;
				try {
					request = Request.PARSER.parsePartialFrom(codedInputStream, extensionRegistient);
				} catch (InvalidProtocolBufferException e) {
					request = (Request) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (request != null) {
						this.mergeFrom(request);
					}
				}
				return this;
			}

            @Override
            public Request.Builder mergeFrom(Message message) {
                if (message instanceof Request) {
                    return this.mergeFrom((Request) message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Request.Builder mergeFrom(Request request) {
                if (request == Request.getDefaultInstance()) {
                    return this;
                }
                if (request.hasUserId()) {
                    setUserId(request.getUserId());
                }

                if (upiLogDataBuilder_ == null) {
                    if (!request.upiLogData_.isEmpty()) {
                        if (upiLogData_.isEmpty()) {
                            upiLogData_ = request.upiLogData_;
                            bitField0_ = bitField0_& ~2;
                        } else {
                            ensureUpiLogDataIsMutable();
                            upiLogData_.addAll(request.upiLogData_);
                        }
                        onChanged();
                    }
                } else {
                    if (!request.upiLogData_.isEmpty()) {
                        if (upiLogDataBuilder_.isEmpty()) {
                            upiLogDataBuilder_.dispose();
                            upiLogDataBuilder_ = null;
                            upiLogData_ = request.upiLogData_;
                            bitField0_ = bitField0_& ~2;
                            upiLogDataBuilder_ = !alwaysUseFieldBuilders?null:getUpiLogDataFieldBuilder();
                        } else {
                            upiLogDataBuilder_.addAllMessages(request.upiLogData_);
                        }
                    }
                }

                this.mergeUnknownFields(request.getUnknownFields());
                return this;
            }

            public Builder removeUpiLogData(final int index) {
                if (upiLogDataBuilder_ == null) {
                    ensureUpiLogDataIsMutable();
                    upiLogData_.remove(index);
                    onChanged();
                } else {
                    upiLogDataBuilder_.remove(index);
                }
                return this;
            }

            public Builder setUpiLogData(final int n, final UpiLogData upiLogData) {
                if (upiLogDataBuilder_ == null) {
                    if (upiLogData == null) {
                        throw new NullPointerException();
                    }

                    ensureUpiLogDataIsMutable();
                    upiLogData_.set(n, upiLogData);
                    onChanged();
                } else {
                    upiLogDataBuilder_.setMessage(n, upiLogData);
                }
                return this;
            }

            public Builder setUpiLogData(final int n, final UpiLogData.Builder upiLogDataBuilder) {
                if (upiLogDataBuilder_ == null) {
                    this.ensureUpiLogDataIsMutable();
                    upiLogData_.set(n, upiLogDataBuilder.build());
                    onChanged();
                } else {
                    upiLogDataBuilder_.setMessage(n, upiLogDataBuilder.build());
                }
                return this;
            }

            public Request.Builder setUserId(int v) {
                bitField0_ |= 1;
                this.userId_ = v;
                this.onChanged();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                maybeForceBuilderInitialization();
            }

            @Override
            public Builder clear() {
                super.clear();
				userId_=0;
				bitField0_ = bitField0_&~0x1;
                if (upiLogDataBuilder_ == null) {
                    upiLogData_ = Collections.emptyList();
                    bitField0_ = bitField0_&~0x2;
                } else {
                    upiLogDataBuilder_.clear();
                }
                return this;
            }

            public Builder clearUpiLogData() {
                if (upiLogDataBuilder_ == null) {
                    upiLogData_ = Collections.emptyList();
                    bitField0_ = bitField0_&0xFFFFFFFD;
                    onChanged();
                } else {
                    upiLogDataBuilder_.clear();
                }
                return this;
            }

            public Builder clearUserId() {
                bitField0_ = bitField0_&0xFFFFFFFE;
                userId_ = 0;
                onChanged();
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return internal_static_upay_Request_descriptor;
			}
        }
    }

    public static interface RequestOrBuilder extends MessageOrBuilder {
        public abstract UpiLogData getUpiLogData(int byteVar);
        public abstract int getUpiLogDataCount();
        public abstract List<UpiLogData> getUpiLogDataList();
        public abstract UpiLogDataOrBuilder getUpiLogDataOrBuilder(int byteValue);
        public abstract List<? extends UpiLogDataOrBuilder> getUpiLogDataOrBuilderList();
        public abstract int getUserId();
        public abstract boolean hasUserId();
    }

    public static final class Response extends GeneratedMessage implements
            ResponseOrBuilder {

        public static final int STATUS_FIELD_NUMBER = 1;
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;

        public static Parser<Response> PARSER = new AbstractParser<Response>() {
            @Override
            public Response parsePartialFrom(CodedInputStream input,
                                             ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new Response(input, extensionRegistry);
            }
        };

        private Response(boolean noInit) {
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoUPIRemoteLogging.internal_static_upay_Response_descriptor;
        }


        private byte memoizedIsInitialized = -1;
        private Response(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private static final Response defaultInstance;

        static {
            defaultInstance = new Response(true);
            defaultInstance.initFields();
        }

        public static Response getDefaultInstance() {
            return defaultInstance;
        }

        private int bitField0_;
        private Response(CodedInputStream codedInputStream, ExtensionRegistryLite extentionLite)
                throws InvalidProtocolBufferException {
            initFields();
            UnknownFieldSet.Builder unknownbuilder = UnknownFieldSet.newBuilder();
            boolean flag1 = false;
            try {
                while (!flag1) {
                    int int_field = codedInputStream.readTag();
                    switch (int_field) {
                        default: {
                            if (!parseUnknownField(codedInputStream, unknownbuilder, extentionLite, int_field)) {
                                flag1 = true;
                            }
                            break;
                        }
                        case 0: {
                            flag1 = true;
                            break;
                        }

                        case 8: {
                            int enum_ = codedInputStream.readEnum();
                            Response.STATUS_CODES status_lev = Response.STATUS_CODES.valueOf(enum_);
                            if (status_lev == null) {
                                unknownbuilder.mergeVarintField(1, enum_);

                                break;
                            }
                            bitField0_ |= 1;
                            status_ = status_lev;
                            break;
                        }

                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownbuilder.build();
                makeExtensionsImmutable();
            }
        }

        private int memoizedSerializedSize = -1;
        private Response.STATUS_CODES status_;

        public static Response.Builder newBuilder() {
            return Response.Builder.create();
        }

        public static Builder newBuilder(final Response response) {
            return newBuilder().mergeFrom(response);
        }

        public static Response parseDelimitedFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static Response parseDelimitedFrom(final InputStream inputStream,
                                                  final ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static Response parseFrom(final ByteString byteString)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static Response parseFrom(final ByteString byteString,
                                         final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static Response parseFrom(final CodedInputStream codedInputStream)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static Response parseFrom(final CodedInputStream codedInputStream,
                                         final ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static Response parseFrom(final InputStream inputStream) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputStream);
        }

        public static Response parseFrom(final InputStream inputStream,
                                         final ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static Response parseFrom(final byte[] byteArray)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteArray);
        }

        public static Response parseFrom(final byte[] byteArray, final ExtensionRegistryLite extensionRegistryLite)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteArray, extensionRegistryLite);
        }

        @Override
        public Response getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<Response> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int serializedSize = memoizedSerializedSize;
            if (serializedSize != -1) {
                return serializedSize;
            }
            serializedSize = 0;
            if ((bitField0_ & 0x1) == 1) {
                serializedSize += CodedOutputStream.computeEnumSize(1, status_
                        .getNumber());
            }
            serializedSize += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = serializedSize;

            return serializedSize;
        }

        @Override
        public Response.STATUS_CODES getStatus() {
            return status_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public boolean hasStatus() {
            return (bitField0_ & 0x1) == 1;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoUPIRemoteLogging.internal_static_upay_Response_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            Response.class, Builder.class);
        }

        @Override
        public final boolean isInitialized() {
            byte initVar = memoizedIsInitialized;
            if (initVar != -1) {
                return (initVar == 1);
            }
            if (!hasStatus()) {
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

        private void initFields() {
        	status_ = Response.STATUS_CODES.SUCCESS;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(final GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public void writeTo(CodedOutputStream outStream) throws IOException {
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
            	outStream.writeEnum(1, status_.getNumber());
            }
            getUnknownFields().writeTo(outStream);
        }

        public enum STATUS_CODES implements ProtocolMessageEnum {
            SUCCESS(0, 0), FAILED(1, 1);

            private static final Response.STATUS_CODES[] VALUES = STATUS_CODES.values();

            private static Internal.EnumLiteMap<Response.STATUS_CODES> internalValueMap = new Internal.EnumLiteMap<Response.STATUS_CODES>() {
                @Override
                public Response.STATUS_CODES findValueByNumber(int number) {
                    return Response.STATUS_CODES.valueOf(number);
                }
            };
            private final int index;

            private final int value;
            public static final int FAILED_VALUE = 1;
            public static final int SUCCESS_VALUE = 0;

            STATUS_CODES(final int index, final int value) {
                this.index = index;
                this.value = value;
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                   return ProtoUPIRemoteLogging.Response.getDescriptor().getEnumTypes().get(0);
            }

            public static Internal.EnumLiteMap<Response.STATUS_CODES> internalGetValueMap() {
                   return internalValueMap;
            }

            @Override
            public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
                   return getDescriptor();
            }

            @Override
            public final int getNumber() {
                return this.value;
            }

            @Override
            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.index);
            }

            public static Response.STATUS_CODES valueOf(final int number) {
                switch (number) {
                    case 0:
                        return SUCCESS;
                    case 1:
                        return FAILED;
                    default:
                        return null;
                }
            }


            public static Response.STATUS_CODES valueOf(final com.google.protobuf.Descriptors.EnumValueDescriptor descriptor) {
                if (descriptor.getType() != getDescriptor()) {
                        throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }

                return VALUES[descriptor.getIndex()];
            }
        }

        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements ResponseOrBuilder {
            private int bitField0_;

            private static Response.Builder create(){
                return new Builder();
            }
			public static final Descriptors.Descriptor getDescriptor() {
				return ProtoUPIRemoteLogging.internal_static_upay_Response_descriptor;
			}

            // No nested message fields, so there are no field builders to create.
            private void maybeForceBuilderInitialization() {
            }

			private Response.STATUS_CODES status_;
            @Override
 			public Builder clear() {
               super.clear();
               status_ = STATUS_CODES.SUCCESS;
               bitField0_ = (bitField0_ & 0xFFFFFFFE);
                return this;
            }

            public Response.Builder clearStatus() {
               this.bitField0_ = (this.bitField0_ & 0xFFFFFFFE);
               this.status_ = STATUS_CODES.SUCCESS;
               onChanged();
               return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ProtoUPIRemoteLogging.internal_static_upay_Response_descriptor;
            }

            @Override
            public Response.STATUS_CODES getStatus() {
               return status_;
            }

            @Override
            public boolean hasStatus() {
                return (bitField0_ & 1) == 1;
            }

			@Override
			protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return ProtoUPIRemoteLogging.internal_static_upay_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, Builder.class);
			}

            @Override
            public final boolean isInitialized() {
				if((bitField0_&0x1)==1) {
	                   return true;
                }

				return false;
            }

            @Override
            public Response.Builder mergeFrom(CodedInputStream codedInputStead, ExtensionRegistryLite extentionRegistery)
                    throws IOException {
                Response response = null;
                try {
                    response = Response.PARSER.parsePartialFrom(codedInputStead, extentionRegistery);
                } catch (InvalidProtocolBufferException e) {
                    response = (Response) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (response != null) {
                        this.mergeFrom(response);
                    }
                }
                return this;
            }

            public Response.Builder mergeFrom(Response response) {
                if (response == Response.getDefaultInstance()) {
                    return this;
                }

				if(response.hasStatus()) {
					setStatus(response.getStatus());
				}
                mergeUnknownFields(response.getUnknownFields());
                return this;

            }

            @Override
            public Response.Builder mergeFrom(Message message) {
                if ((message instanceof Response)) {
                    return mergeFrom((Response)message);
                }
                super.mergeFrom(message);
                return this;
            }

            public Response.Builder setStatus(Response.STATUS_CODES status) {
                 if (status == null) {
                    throw new NullPointerException();
                     }
                 bitField0_ = (bitField0_ | 0x1);
				 this.status_ = status;
                 onChanged();
                 return this;
            }

            private Builder() {
                this.status_ = STATUS_CODES.SUCCESS;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent builderParent) {
                super(builderParent);
                this.status_ = STATUS_CODES.SUCCESS;
                maybeForceBuilderInitialization();
            }


            @Override
            public Response build() {
                Response response = buildPartial();
                if (!response.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(response);
                }

                return response;
            }

            @Override
            public Response buildPartial() {
                Response response = new Response(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 0x1) {
                       to_bitField0_ |= 1;
                }
                response.status_ = status_;
                response.bitField0_ = to_bitField0_;
                onBuilt();
                return response;

            }

            @Override
            public Response getDefaultInstanceForType() {
                return Response.getDefaultInstance();
            }

            @Override
            public Response.Builder clone() {
                return create().mergeFrom(buildPartial());
            }
        }
    }

    public static interface ResponseOrBuilder extends MessageOrBuilder{
        public abstract Response.STATUS_CODES getStatus();
        public abstract boolean hasStatus();
    }


    public static final class UpiLogData extends GeneratedMessage implements
            UpiLogDataOrBuilder {

        public static final int END_TIME_FIELD_NUMBER = 9;
		public static final int LOG_TIME_FIELD_NUMBER = 4;
		public static final int REQUEST_FIELD_NUMBER = 6;
		public static final int RESPONSE_FIELD_NUMBER = 7;
		public static final int START_TIME_FIELD_NUMBER = 8;
		public static final int STATUS_FIELD_NUMBER = 10;
		public static final int TIME_TAKEN_FIELD_NUMBER = 5;
		public static final int TXN_ID_FIELD_NUMBER = 1;
		public static final int TXN_TYPE_FIELD_NUMBER = 2;
		public static final int UPI_LOG_FIELD_NUMBER = 3;
		private static final long serialVersionUID = 0L;
		private final UnknownFieldSet unknownFields;

		public static Parser<UpiLogData> PARSER = new AbstractParser<UpiLogData>() {
			@Override
			public UpiLogData parsePartialFrom(CodedInputStream input,
											   ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new UpiLogData(input, extensionRegistry);
			}
		};

		private static final UpiLogData defaultInstance;

		static {
			defaultInstance = new UpiLogData(true);
			defaultInstance.initFields();
		}

		private UpiLogData(boolean noInit) {
			super();
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		private int bitField0_;
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;
		private Object txnId_;
		private Object txnType_;
		private Object upiLog_;
		private long logTime_;
		private long timeTaken_;
		private Object request_;
		private Object response_;
		private Object startTime_;
		private Object endTime_;
		private Object status_;

		private UpiLogData(GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		public static UpiLogData getDefaultInstance() {
			return UpiLogData.defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return ProtoUPIRemoteLogging.internal_static_upay_UpiLogData_descriptor;
		}

		private UpiLogData(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
				throws InvalidProtocolBufferException {
			super();
			this.initFields();
			UnknownFieldSet.Builder unknownFields0 = UnknownFieldSet.newBuilder();
			boolean flag = false;
			try {
				while(!flag) {
					int tag = codedInputStream.readTag();
					switch(tag) {
						default:
							if(!this.parseUnknownField(codedInputStream, unknownFields0, extensionRegistryLite, tag)) {
								flag = true;
							}
							break;
						case 0: {
							flag = true;
							break;
						}
						case 10:
							this.bitField0_ |= 1;
							this.txnId_ = codedInputStream.readBytes();
							break;
						case 18:
							this.bitField0_ |= 2;
							this.txnType_ = codedInputStream.readBytes();
							break;
						case 26:
							this.bitField0_ |= 4;
							this.upiLog_ = codedInputStream.readBytes();
							break;
						case 32:
							this.bitField0_ |= 8;
							this.logTime_ = codedInputStream.readInt64();
							break;
						case 40:
							this.bitField0_ |= 16;
							this.timeTaken_ = codedInputStream.readInt64();
							break;
						case 50:
							this.bitField0_ |= 32;
							this.request_ = codedInputStream.readBytes();
							break;
						case 58:
							this.bitField0_ |= 64;
							this.response_ = codedInputStream.readBytes();
							break;
						case 66:
							this.bitField0_ |= 128;
							this.startTime_ = codedInputStream.readBytes();
							break;
						case 74:
							this.bitField0_ |= 256;
							this.endTime_ = codedInputStream.readBytes();
							break;
						case 82:
							this.bitField0_ |= 512;
							this.status_ = codedInputStream.readBytes();
							break;
					}
				}
			}
			catch(InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			}
			catch(IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally {
				this.unknownFields = unknownFields0.build();
				this.makeExtensionsImmutable();
			}
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public static Builder newBuilder(UpiLogData upiLogData) {
			return newBuilder().mergeFrom(upiLogData);
		}

		public static UpiLogData parseDelimitedFrom(InputStream inputStream)
				throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(inputStream);
		}

		public static UpiLogData parseDelimitedFrom(InputStream inputStream,
													ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
		}

		public static UpiLogData parseFrom(ByteString byteString)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteString);
		}

		public static UpiLogData parseFrom(ByteString byteString,
										   ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteString, extensionRegistryLite);
		}

		public static UpiLogData parseFrom(CodedInputStream codedInputStream)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(codedInputStream);
		}

		public static UpiLogData parseFrom(CodedInputStream codedInputStream,
										   ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
		}

		public static UpiLogData parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(inputStream);
		}

		public static UpiLogData parseFrom(InputStream inputStream,
										   ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(inputStream, extensionRegistryLite);
		}

		public static UpiLogData parseFrom(byte[] byteArray)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteArray);
		}

		public static UpiLogData parseFrom(byte[] byteArray,
										   ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(byteArray, extensionRegistryLite);
		}

		@Override
		public UpiLogData getDefaultInstanceForType() {
			return defaultInstance;
		}

		@Override
		public String getEndTime() {
			Object endTimeObj = endTime_;
			if (endTimeObj instanceof String) {
				return (String) endTimeObj;
			} else {
				ByteString endTimeByter = (ByteString) endTimeObj;
				String endTimeVal = endTimeByter.toStringUtf8();
				if (endTimeByter.isValidUtf8()) {
					endTime_ = endTimeVal;
				}
				return endTimeVal;
			}
		}

		@Override
		public ByteString getEndTimeBytes() {
			Object endTimeByteObj = endTime_;
			if (endTimeByteObj instanceof String) {
				ByteString endTimeBytes = ByteString
						.copyFromUtf8((String) endTimeByteObj);
				endTime_ = endTimeBytes;
				return endTimeBytes;
			} else {
				return (ByteString) endTimeByteObj;
			}
		}

		@Override
		public long getLogTime() {
			return logTime_;
		}

		@Override
		public Parser<UpiLogData> getParserForType() {
			return PARSER;
		}

		@Override
		public String getRequest() {
			Object requestobj = request_;
			if (requestobj instanceof String) {
				return (String) requestobj;
			} else {
				ByteString requestByte = (ByteString) requestobj;
				String requestVal = requestByte.toStringUtf8();
				if (requestByte.isValidUtf8()) {
					request_ = requestVal;
				}
				return requestVal;
			}
		}

		@Override
		public ByteString getRequestBytes() {
			Object requestByteObj = request_;
			if (requestByteObj instanceof String) {
				ByteString requestBytes = ByteString
						.copyFromUtf8((String) requestByteObj);
				request_ = requestBytes;
				return requestBytes;
			} else {
				return (ByteString) requestByteObj;
			}
		}

		@Override
		public String getResponse() {
			Object responseObj = response_;
			if (responseObj instanceof String) {
				return (String) responseObj;
			} else {
				ByteString responseByte = (ByteString) responseObj;
				String str = responseByte.toStringUtf8();
				if (responseByte.isValidUtf8()) {
					response_ = str;
				}
				return str;
			}
		}

		@Override
		public ByteString getResponseBytes() {
			Object obj = response_;
			if (obj instanceof String) {
				ByteString bite = ByteString.copyFromUtf8((String) obj);
				response_ = bite;
				return bite;
			} else {
				return (ByteString) obj;
			}
		}

		@Override
		public int getSerializedSize() {
			int sizeVal = memoizedSerializedSize;
			if (sizeVal != -1) {
				return sizeVal;
			}
			sizeVal = 0;
			if ((bitField0_ & 0x1) == 1) {
				sizeVal += CodedOutputStream
						.computeBytesSize(1, getTxnIdBytes());
			}
			if ((bitField0_ & 0x2) == 2) {
				sizeVal += CodedOutputStream.computeBytesSize(2,
						getTxnTypeBytes());
			}
			if ((bitField0_ & 0x4) == 4) {
				sizeVal += CodedOutputStream.computeBytesSize(3,
						getUpiLogBytes());
			}
			if ((bitField0_ & 0x8) == 8) {
				sizeVal += CodedOutputStream.computeInt64Size(4, logTime_);
			}
			if ((bitField0_ & 0x10) == 16) {
				sizeVal += CodedOutputStream.computeInt64Size(5, timeTaken_);
			}
			if ((bitField0_ & 0x20) == 32) {
				sizeVal += CodedOutputStream.computeBytesSize(6,
						getRequestBytes());
			}
			if ((bitField0_ & 0x40) == 64) {
				sizeVal += CodedOutputStream.computeBytesSize(7,
						getResponseBytes());
			}
			if ((bitField0_ & 0x80) == 128) {
				sizeVal += CodedOutputStream.computeBytesSize(8,
						getStartTimeBytes());
			}
			if ((bitField0_ & 0x100) == 256) {
				sizeVal += CodedOutputStream.computeBytesSize(9,
						getEndTimeBytes());
			}
			if ((bitField0_ & 0x200) == 512) {
				sizeVal += CodedOutputStream.computeBytesSize(10,
						getStatusBytes());
			}
			sizeVal += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = sizeVal;
			return sizeVal;
		}

		@Override
		public String getStartTime() {
			Object startTimeObj = startTime_;
			if (startTimeObj instanceof String) {
				return (String) startTimeObj;
			} else {
				ByteString startTimeByte = (ByteString) startTimeObj;
				String startTimeVal = startTimeByte.toStringUtf8();
				if (startTimeByte.isValidUtf8()) {
					startTime_ = startTimeVal;
				}
				return startTimeVal;
			}
		}

		@Override
		public ByteString getStartTimeBytes() {
			Object startTimeByteObj = startTime_;
			if (startTimeByteObj instanceof String) {
				ByteString startTimeByte = ByteString
						.copyFromUtf8((String) startTimeByteObj);
				startTime_ = startTimeByte;
				return startTimeByte;
			} else {
				return (ByteString) startTimeByteObj;
			}
		}

		@Override
		public String getStatus() {
			Object statusObj = status_;
			if (statusObj instanceof String) {
				return (String) statusObj;
			} else {
				ByteString statusByte = (ByteString) statusObj;
				String statusVal = statusByte.toStringUtf8();
				if (statusByte.isValidUtf8()) {
					status_ = statusVal;
				}
				return statusVal;
			}
		}

		@Override
		public ByteString getStatusBytes() {
			Object statusByteObj = status_;
			if (statusByteObj instanceof String) {
				String statusByteObjStr = (String) statusByteObj;
				ByteString statusByte = ByteString.copyFromUtf8(statusByteObjStr);
				status_ = statusByte;
				return statusByte;
			} else {
				return (ByteString) statusByteObj;
			}
		}

		@Override
		public long getTimeTaken() {
			return timeTaken_;
		}

		@Override
		public String getTxnId() {
			Object txnIdObj = txnId_;
			if (txnIdObj instanceof String) {
				return (String) txnIdObj;
			} else {
				ByteString txnIdByte = (ByteString) txnIdObj;
				String txnVal = txnIdByte.toStringUtf8();
				if (txnIdByte.isValidUtf8()) {
					txnId_ = txnVal;
				}
				return txnVal;
			}
		}

		@Override
		public ByteString getTxnIdBytes() {
			Object txnByteObj = txnId_;
			if (txnByteObj instanceof String) {
				ByteString txnByte = ByteString.copyFromUtf8((String) txnByteObj);
				txnId_ = txnByte;
				return txnByte;
			} else {
				return (ByteString) txnByteObj;
			}
		}

		@Override
		public String getTxnType() {
			Object txnObj = txnType_;
			if (txnObj instanceof String) {
				return (String) txnObj;
			} else {
				ByteString txnByte = (ByteString) txnObj;
				String txnVal = txnByte.toStringUtf8();
				if (txnByte.isValidUtf8()) {
					txnType_ = txnVal;
				}
				return txnVal;
			}
		}

		@Override
		public ByteString getTxnTypeBytes() {
			Object txnObjTypeByte = txnType_;
			if (txnObjTypeByte instanceof String) {
				String txnObjTypeStr = (String) txnObjTypeByte;
				ByteString txnObjTypeByteStr = ByteString
						.copyFromUtf8(txnObjTypeStr);
				txnType_ = txnObjTypeByteStr;
				return txnObjTypeByteStr;
			} else {
				return (ByteString) txnObjTypeByte;
			}
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		@Override
		public String getUpiLog() {
			Object upiLogObj = upiLog_;
			if (upiLogObj instanceof String) {
				return (String) upiLogObj;
			} else {
				ByteString upiLogByte = (ByteString) upiLogObj;
				String upiLogStr = upiLogByte.toStringUtf8();
				if (upiLogByte.isValidUtf8()) {
					upiLog_ = upiLogStr;
				}
				return upiLogStr;
			}
		}

		@Override
		public ByteString getUpiLogBytes() {
			Object UpiLogByteObj = upiLog_;
			if (UpiLogByteObj instanceof String) {
				String UpiLogObjByte = (String) UpiLogByteObj;
				ByteString UpiLogByteFitness = ByteString
						.copyFromUtf8(UpiLogObjByte);
				upiLog_ = UpiLogByteFitness;
				return UpiLogByteFitness;
			} else {
				return (ByteString) UpiLogByteObj;
			}
		}

		@Override
		public boolean hasEndTime() {
			return (this.bitField0_ & 0x100) == 0x100;
		}

		@Override
		public boolean hasLogTime() {
			return (bitField0_ & 0x8) == 8;
		}

		@Override
		public boolean hasRequest() {
			return (bitField0_ & 0x20) == 32;
		}

		@Override
		public boolean hasResponse() {
			return (bitField0_ & 0x40) == 64;
		}

		@Override
		public boolean hasStartTime() {
			return (bitField0_ & 0x80) == 128;
		}

		@Override
		public boolean hasStatus() {
			return (bitField0_ & 0x200) == 512;
		}

		@Override
		public boolean hasTimeTaken() {
			return (bitField0_ & 0x10) == 16;
		}

		@Override
		public boolean hasTxnId() {
			return (bitField0_ & 0x1) == 1;
		}

		@Override
		public boolean hasTxnType() {
			return (bitField0_ & 0x2) == 2;
		}

		@Override
		public boolean hasUpiLog() {
			return (bitField0_ & 0x4) == 4;
		}

		@Override
		public UpiLogData.Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		public UpiLogData.Builder newBuilderForType() {
			return newBuilder();
		}

		@Override
		protected UpiLogData.Builder newBuilderForType(
				GeneratedMessage.BuilderParent builderParent) {
			return new Builder(builderParent);
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ProtoUPIRemoteLogging.internal_static_upay_UpiLogData_fieldAccessorTable
					.ensureFieldAccessorsInitialized(UpiLogData.class,
							Builder.class);
		}

		private void initFields() {
			txnId_ = "";
			txnType_ = "";
			upiLog_ = "";
			logTime_ = 0;
			timeTaken_ = 0;
			request_ = "";
			response_ = "";
			startTime_ = "";
			endTime_ = "";
			status_ = "";
		}

		@Override
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		@Override
		public final boolean isInitialized() {
			byte bite = memoizedIsInitialized;
			if (bite == 1) {
				return true;
			}
			if (bite == 0) {
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream outStream) throws IOException {
			getSerializedSize();
			if ((bitField0_ & 0x1) == 1) {
				outStream.writeBytes(1, getTxnIdBytes());
			}
			if ((bitField0_ & 0x2) == 2) {
				outStream.writeBytes(2, getTxnTypeBytes());
			}
			if ((bitField0_ & 0x4) == 4) {
				outStream.writeBytes(3, getUpiLogBytes());
			}
			if ((bitField0_ & 0x8) == 8) {
				outStream.writeInt64(4, logTime_);
			}
			if ((bitField0_ & 0x10) == 16) {
				outStream.writeInt64(5, timeTaken_);
			}
			if ((bitField0_ & 0x20) == 32) {
				outStream.writeBytes(6, getRequestBytes());
			}
			if ((bitField0_ & 0x40) == 64) {
				outStream.writeBytes(7, getResponseBytes());
			}
			if ((bitField0_ & 0x80) == 128) {
				outStream.writeBytes(8, getStartTimeBytes());
			}
			if ((bitField0_ & 0x100) == 256) {
				outStream.writeBytes(9, getEndTimeBytes());
			}
			if ((bitField0_ & 0x200) == 512) {
				outStream.writeBytes(10, getStatusBytes());

			}
			getUnknownFields().writeTo(outStream);
		}


		public static final class Builder extends GeneratedMessage.Builder<Builder> implements UpiLogDataOrBuilder {

			private int bitField0_;
			private long logTime_;
			private long timeTaken_;
			private Object request_ = "";
			private Object response_ = "";
			private Object startTime_ = "";
			private Object endTime_ = "";
			private Object status_ = "";
			private Object txnId_ = "";
			private Object txnType_ = "";
			private Object upiLog_ = "";

			private Builder() {
				this.maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent builderParent) {
				super(builderParent);
				this.maybeForceBuilderInitialization();
			}

			private static Builder create() {
				Builder builder = new Builder();
				return builder;
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return ProtoUPIRemoteLogging.internal_static_upay_UpiLogData_descriptor;
			}

			// No nested message fields, so there are no field builders to create.
			private void maybeForceBuilderInitialization() {
			}

			public Builder clearEndTime() {
				this.bitField0_ = this.bitField0_ & -257;
				this.endTime_ = getDefaultInstance().getEndTime();
				this.onChanged();
				return this;
			}

			public Builder clearLogTime() {
				this.bitField0_ = this.bitField0_ & -9;
				this.logTime_ = 0;
				this.onChanged();
				return this;
			}

			public Builder clearRequest() {
				this.bitField0_ = this.bitField0_ & -33;
				this.request_ = getDefaultInstance().getRequest();
				this.onChanged();
				return this;
			}

			public Builder clearResponse() {
				this.bitField0_ = this.bitField0_ & -65;
				this.response_ = getDefaultInstance().getResponse();
				this.onChanged();
				return this;
			}

			public Builder clearStartTime() {
				this.bitField0_ = this.bitField0_ & -129;
				this.startTime_ = getDefaultInstance().getStartTime();
				this.onChanged();
				return this;
			}

			public Builder clearStatus() {
				this.bitField0_ = this.bitField0_ & -513;
				this.status_ = getDefaultInstance().getStatus();
				this.onChanged();
				return this;
			}

			public Builder clearTimeTaken() {
				this.bitField0_ = this.bitField0_ & -17;
				this.timeTaken_ = 0;
				this.onChanged();
				return this;
			}

			public Builder clearTxnId() {
				this.bitField0_ = this.bitField0_ & -2;
				this.txnId_ = getDefaultInstance().getTxnId();
				this.onChanged();
				return this;
			}

			public Builder clearTxnType() {
				this.bitField0_ = this.bitField0_ & -3;
				this.txnType_ = getDefaultInstance().getTxnType();
				this.onChanged();
				return this;
			}

			public Builder clearUpiLog() {
				this.bitField0_ = this.bitField0_ & -5;
				this.upiLog_ = getDefaultInstance().getUpiLog();
				this.onChanged();
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return ProtoUPIRemoteLogging.internal_static_upay_UpiLogData_descriptor;
			}

			@Override
			public String getEndTime() {
				Object value = this.endTime_;
				if(!(value instanceof String)) {
					ByteString bytes = (ByteString)value;
					String text = bytes.toStringUtf8();
					this.endTime_ = text;
					return text;
				}

				return (String)value;
			}

			@Override
			public ByteString getEndTimeBytes() {
				Object value = this.endTime_;
				if((value instanceof String)) {
					ByteString bytes = ByteString.copyFromUtf8(((String)value));
					this.endTime_ = bytes;
					return bytes;
				}

				return (ByteString)value;
			}

			@Override
			public long getLogTime() {
				return this.logTime_;
			}

			@Override
			public String getRequest() {
				Object value = this.request_;
				if(!(value instanceof String)) {
					ByteString bytes = (ByteString)value;
					String text = bytes.toStringUtf8();
					this.request_ = text;
					return text;
				}

				return (String)value;
			}

			@Override
			public ByteString getRequestBytes() {
				Object value = this.request_;
				if((value instanceof String)) {
					ByteString bytes = ByteString.copyFromUtf8(((String)value));
					this.request_ = bytes;
					return bytes;
				}

				return (ByteString)value;
			}

			@Override
			public String getResponse() {
				Object value = this.response_;
				if(!(value instanceof String)) {
					ByteString bytes = (ByteString)value;
					String text = bytes.toStringUtf8();
					this.response_ = text;
					return text;
				}

				return (String)value;
			}

			@Override
			public ByteString getResponseBytes() {
				Object value = this.response_;
				if((value instanceof String)) {
					ByteString bytes = ByteString.copyFromUtf8(((String)value));
					this.response_ = bytes;
					return bytes;
				}

				return (ByteString)value;
			}

			@Override
			public String getStartTime() {
				Object value = this.startTime_;
				if(!(value instanceof String)) {
					ByteString bytes = (ByteString)value;
					String text = bytes.toStringUtf8();
					this.startTime_ = text;
					return text;
				}

				return (String)value;
			}

			@Override
			public ByteString getStartTimeBytes() {
				Object value = this.startTime_;
				if((value instanceof String)) {
					ByteString bytes = ByteString.copyFromUtf8(((String)value));
					this.startTime_ = bytes;
					return bytes;
				}

				return (ByteString)value;
			}

			@Override
			public String getStatus() {
				Object value = this.status_;
				if(!(value instanceof String)) {
					ByteString bytes = (ByteString)value;
					String text = bytes.toStringUtf8();
					this.status_ = text;
					return text;
				}

				return (String)value;
			}

			@Override
			public ByteString getStatusBytes() {
				Object value = this.status_;
				if((value instanceof String)) {
					ByteString bytes = ByteString.copyFromUtf8(((String)value));
					this.status_ = bytes;
					return bytes;
				}

				return (ByteString)value;
			}

			@Override
			public long getTimeTaken() {
				return this.timeTaken_;
			}

			@Override
			public String getTxnId() {
				Object value = this.txnId_;
				if(!(value instanceof String)) {
					ByteString bytes = (ByteString)value;
					String text = bytes.toStringUtf8();
					this.txnId_ = text;
					return text;
				}

				return (String)value;
			}

			@Override
			public ByteString getTxnIdBytes() {
				Object value = this.txnId_;
				if((value instanceof String)) {
					ByteString bytes = ByteString.copyFromUtf8(((String)value));
					this.txnId_ = bytes;
					return bytes;
				}

				return (ByteString)value;
			}

			@Override
			public String getTxnType() {
				Object value = this.txnType_;
				if(!(value instanceof String)) {
					ByteString bytes = (ByteString)value;
					String text = bytes.toStringUtf8();
					this.txnType_ = text;
					return text;
				}

				return (String)value;
			}

			@Override
			public ByteString getTxnTypeBytes() {
				Object value = this.txnType_;
				if((value instanceof String)) {
					ByteString bytes = ByteString.copyFromUtf8(((String)value));
					this.txnType_ = bytes;
					return bytes;
				}

				return (ByteString)value;
			}

			@Override
			public String getUpiLog() {
				Object value = this.upiLog_;
				if(!(value instanceof String)) {
					ByteString bytes = (ByteString)value;
					String text = bytes.toStringUtf8();
					this.upiLog_ = text;
					return text;
				}

				return (String)value;
			}

			@Override
			public ByteString getUpiLogBytes() {
				Object value = this.upiLog_;
				if((value instanceof String)) {
					ByteString bytes = ByteString.copyFromUtf8(((String)value));
					this.upiLog_ = bytes;
					return bytes;
				}

				return (ByteString)value;
			}

			@Override
			public boolean hasEndTime() {
				return (this.bitField0_ & 256) == 256;
			}

			@Override
			public boolean hasLogTime() {
				return (this.bitField0_ & 8) == 8;
			}

			@Override
			public boolean hasRequest() {
				return (this.bitField0_ & 32) == 32;
			}

			@Override
			public boolean hasResponse() {
				return (this.bitField0_ & 64) == 64;
			}

			@Override
			public boolean hasStartTime() {
				return (this.bitField0_ & 128) == 128;
			}

			@Override
			public boolean hasStatus() {
				return (this.bitField0_ & 512) == 512;
			}

			@Override
			public boolean hasTimeTaken() {
				return (this.bitField0_ & 16) == 16;
			}

			@Override
			public boolean hasTxnId() {
				return (this.bitField0_ & 1) == 1;
			}

			@Override
			public boolean hasTxnType() {
				return (this.bitField0_ & 2) == 2;
			}

			@Override
			public boolean hasUpiLog() {
				return (this.bitField0_ & 4) == 4;
			}

			@Override
			protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return ProtoUPIRemoteLogging.internal_static_upay_UpiLogData_fieldAccessorTable.ensureFieldAccessorsInitialized(UpiLogData.class, Builder.class);
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public UpiLogData build() {
				UpiLogData data = buildPartial();
				if (!data.isInitialized()) {
					throw AbstractMessage.Builder.newUninitializedMessageException(data);
				}
				return data;
			}

			@Override
			public UpiLogData buildPartial() {
				UpiLogData data = new UpiLogData(this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 1) == 1) {
					to_bitField0_ |= 1;
				}
				data.txnId_ = txnId_;
				if ((from_bitField0_ & 2) == 2) {
					to_bitField0_ |= 2;
				}
				data.txnType_ = txnType_;
				if ((from_bitField0_ & 4) == 4) {
					to_bitField0_ |= 4;
				}
				data.upiLog_ = upiLog_;
				if ((from_bitField0_ & 8) == 8) {
					to_bitField0_ |= 8;
				}
				data.logTime_ = logTime_;
				if ((from_bitField0_ & 16) == 16) {
					to_bitField0_ |= 16;
				}
				data.timeTaken_ = timeTaken_;
				if ((from_bitField0_ & 32) == 32) {
					to_bitField0_ |= 32;
				}
				data.request_ = request_;
				if ((from_bitField0_ & 64) == 64) {
					to_bitField0_ |= 64;
				}
				data.response_ = response_;
				if ((from_bitField0_ & 128) == 128) {
					to_bitField0_ |= 128;
				}
				data.startTime_ = startTime_;
				if ((from_bitField0_ & 256) == 256) {
					to_bitField0_ |= 256;
				}
				data.endTime_ = endTime_;
				if ((from_bitField0_ & 512) == 512) {
					to_bitField0_ |= 512;
				}
				data.status_ = status_;
				data.bitField0_ = to_bitField0_;
				onBuilt();
				return data;
			}

			@Override
			public UpiLogData getDefaultInstanceForType() {
				return UpiLogData.getDefaultInstance();
			}

			@Override
			public Builder clear() {
				super.clear();
				txnId_ = "";
				bitField0_ &= ~1;
				txnType_ = "";
				bitField0_ &= ~2;
				upiLog_ = "";
				bitField0_ &= ~4;
				logTime_ = 0L;
				bitField0_ &= ~8;
				timeTaken_ = 0L;
				bitField0_ &= ~16;
				request_ = "";
				bitField0_ &= ~32;
				response_ = "";
				bitField0_ &= ~64;
				startTime_ = "";
				bitField0_ &= ~128;
				endTime_ = "";
				bitField0_ &= ~256;
				status_ = "";
				bitField0_ &= ~512;
				return this;
			}

			@Override
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			@Override
			public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite)
					throws IOException {
				UpiLogData parsed = null;
				try {
					parsed = UpiLogData.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
				} catch(InvalidProtocolBufferException e) {
					parsed = (UpiLogData)e.getUnfinishedMessage();
					throw e;
				} finally {
					if(parsed != null) {
						this.mergeFrom(parsed);
					}
				}

				return this;
			}

			@Override
			public Builder mergeFrom(Message message) {
				if((message instanceof UpiLogData)) {
					return this.mergeFrom(((UpiLogData)message));
				}

				super.mergeFrom(message);
				return this;
			}

			public Builder mergeFrom(UpiLogData upiLogData) {
				if(upiLogData == UpiLogData.getDefaultInstance()) {
					return this;
				}

				if(upiLogData.hasTxnId()) {
					this.bitField0_ |= 1;
					this.txnId_ = upiLogData.txnId_;
					this.onChanged();
				}

				if(upiLogData.hasTxnType()) {
					this.bitField0_ |= 2;
					this.txnType_ = upiLogData.txnType_;
					this.onChanged();
				}

				if(upiLogData.hasUpiLog()) {
					this.bitField0_ |= 4;
					this.upiLog_ = upiLogData.upiLog_;
					this.onChanged();
				}

				if(upiLogData.hasLogTime()) {
					this.setLogTime(upiLogData.getLogTime());
				}

				if(upiLogData.hasTimeTaken()) {
					this.setTimeTaken(upiLogData.getTimeTaken());
				}

				if(upiLogData.hasRequest()) {
					this.bitField0_ |= 32;
					this.request_ = upiLogData.request_;
					this.onChanged();
				}

				if(upiLogData.hasResponse()) {
					this.bitField0_ |= 64;
					this.response_ = upiLogData.response_;
					this.onChanged();
				}

				if(upiLogData.hasStartTime()) {
					this.bitField0_ |= 128;
					this.startTime_ = upiLogData.startTime_;
					this.onChanged();
				}

				if(upiLogData.hasEndTime()) {
					this.bitField0_ |= 256;
					this.endTime_ = upiLogData.endTime_;
					this.onChanged();
				}

				if(upiLogData.hasStatus()) {
					this.bitField0_ |= 512;
					this.status_ = upiLogData.status_;
					this.onChanged();
				}

				this.mergeUnknownFields(upiLogData.getUnknownFields());
				return this;
			}

			public Builder setEndTime(String endTime) {
				if(endTime == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 256;
				this.endTime_ = endTime;
				this.onChanged();
				return this;
			}

			public Builder setEndTimeBytes(ByteString byteString) {
				if(byteString == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 256;
				this.endTime_ = byteString;
				this.onChanged();
				return this;
			}

			public Builder setLogTime(long logTime) {
				this.bitField0_ |= 8;
				this.logTime_ = logTime;
				this.onChanged();
				return this;
			}

			public Builder setRequest(String request) {
				if(request == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 32;
				this.request_ = request;
				this.onChanged();
				return this;
			}

			public Builder setRequestBytes(ByteString byteString) {
				if(byteString == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 32;
				this.request_ = byteString;
				this.onChanged();
				return this;
			}

			public Builder setResponse(String response) {
				if(response == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 64;
				this.response_ = response;
				this.onChanged();
				return this;
			}

			public Builder setResponseBytes(ByteString byteString) {
				if(byteString == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 64;
				this.response_ = byteString;
				this.onChanged();
				return this;
			}

			public Builder setStartTime(String startTime) {
				if(startTime == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 128;
				this.startTime_ = startTime;
				this.onChanged();
				return this;
			}

			public Builder setStartTimeBytes(ByteString byteString) {
				if(byteString == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 128;
				this.startTime_ = byteString;
				this.onChanged();
				return this;
			}

			public Builder setStatus(String status) {
				if(status == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 512;
				this.status_ = status;
				this.onChanged();
				return this;
			}

			public Builder setStatusBytes(ByteString byteString) {
				if(byteString == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 512;
				this.status_ = byteString;
				this.onChanged();
				return this;
			}

			public Builder setTimeTaken(long timeTaken) {
				this.bitField0_ |= 16;
				this.timeTaken_ = timeTaken;
				this.onChanged();
				return this;
			}

			public Builder setTxnId(String txnId) {
				if(txnId == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 1;
				this.txnId_ = txnId;
				this.onChanged();
				return this;
			}

			public Builder setTxnIdBytes(ByteString byteString) {
				if(byteString == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 1;
				this.txnId_ = byteString;
				this.onChanged();
				return this;
			}

			public Builder setTxnType(String txnType) {
				if(txnType == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 2;
				this.txnType_ = txnType;
				this.onChanged();
				return this;
			}

			public Builder setTxnTypeBytes(ByteString byteString) {
				if(byteString == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 2;
				this.txnType_ = byteString;
				this.onChanged();
				return this;
			}

			public Builder setUpiLog(String upiLog) {
				if(upiLog == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 4;
				this.upiLog_ = upiLog;
				this.onChanged();
				return this;
			}

			public Builder setUpiLogBytes(ByteString byteString) {
				if(byteString == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 4;
				this.upiLog_ = byteString;
				this.onChanged();
				return this;
			}
		}
    }

    public static interface UpiLogDataOrBuilder extends MessageOrBuilder {
        public abstract String getEndTime();
        public abstract ByteString getEndTimeBytes();
        public abstract long getLogTime();
        public abstract String getRequest();
        public abstract ByteString getRequestBytes();
        public abstract String getResponse();
        public abstract ByteString getResponseBytes();
        public abstract String getStartTime();
        public abstract ByteString getStartTimeBytes();
        public abstract String getStatus();
        public abstract ByteString getStatusBytes();
        public abstract long getTimeTaken();
        public abstract String getTxnId();
        public abstract ByteString getTxnIdBytes();
        public abstract String getTxnType();
        public abstract ByteString getTxnTypeBytes();
        public abstract String getUpiLog();
        public abstract ByteString getUpiLogBytes();
        public abstract boolean hasEndTime();
        public abstract boolean hasLogTime();
        public abstract boolean hasRequest();
        public abstract boolean hasResponse();
        public abstract boolean hasStartTime();
        public abstract boolean hasStatus();
        public abstract boolean hasTimeTaken();
        public abstract boolean hasTxnId();
        public abstract boolean hasTxnType();
        public abstract boolean hasUpiLog();
    }

    private static Descriptors.Descriptor internal_static_upay_Request_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_Request_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_upay_UpiLogData_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_UpiLogData_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_upay_Response_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_Response_fieldAccessorTable;

    private static Descriptors.FileDescriptor descriptor;

    public static Descriptors.FileDescriptor getDescriptor() {
        return ProtoUPIRemoteLogging.descriptor;
    }

    static {
        String[] v0 = new String[]{"\n\u0016UPIRemoteLogging.proto\u0012\u0004upay\"?\n\u0007Request\u0012\u000E\n\u0006userId\u0018\u0001 \u0001(\u0005\u0012$\n\nupiLogData\u0018\u0002 \u0003(\u000B2\u0010.upay.UpiLogData\"\u00BE\u0001\n\nUpiLogData\u0012\u000E\n\u0006txn_id\u0018\u0001 \u0001(\t\u0012\u0010\n\btxn_type\u0018\u0002 \u0001(\t\u0012\u000F\n\u0007upi_log\u0018\u0003 \u0001(\t\u0012\u0010\n\blog_time\u0018\u0004 \u0001(\u0003\u0012\u0012\n\ntime_taken\u0018\u0005 \u0001(\u0003\u0012\u000F\n\u0007request\u0018\u0006 \u0001(\t\u0012\u0010\n\bresponse\u0018\u0007 \u0001(\t\u0012\u0012\n\nstart_time\u0018\b \u0001(\t\u0012\u0010\n\bend_time\u0018\t \u0001(\t\u0012\u000E\n\u0006status\u0018\n \u0001(\t\"`\n\bResponse\u0012+\n\u0006status\u0018\u0001 \u0002(\u000E2\u001B.upay.Response.STATUS_CODES\"\'\n\fSTATUS_CODES\u0012\u000B\n\u0007SUCCESS\u0010\u0000\u0012\n\n\u0006FAILED\u0010\u0001B4\n\u001Bcom.ultracash.upay.protocolB\u0015ProtoUPIRemoteLogging"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor) {
                ProtoUPIRemoteLogging.descriptor = fileDescriptor;
                ProtoUPIRemoteLogging.internal_static_upay_Request_descriptor = ProtoUPIRemoteLogging.getDescriptor().getMessageTypes().get(0);
                ProtoUPIRemoteLogging.internal_static_upay_Request_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoUPIRemoteLogging.internal_static_upay_Request_descriptor, new String[]{"UserId", "UpiLogData"});
                ProtoUPIRemoteLogging.internal_static_upay_UpiLogData_descriptor = ProtoUPIRemoteLogging.getDescriptor().getMessageTypes().get(1);
                ProtoUPIRemoteLogging.internal_static_upay_UpiLogData_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoUPIRemoteLogging.internal_static_upay_UpiLogData_descriptor, new String[]{"TxnId", "TxnType", "UpiLog", "LogTime", "TimeTaken", "Request", "Response", "StartTime", "EndTime", "Status"});
                ProtoUPIRemoteLogging.internal_static_upay_Response_descriptor = ProtoUPIRemoteLogging.getDescriptor().getMessageTypes().get(2);
                ProtoUPIRemoteLogging.internal_static_upay_Response_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoUPIRemoteLogging.internal_static_upay_Response_descriptor, new String[]{"Status"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(v0, new Descriptors.FileDescriptor[0], assigner);
    }
}
