package com.dordalin.upay.protocol;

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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class ProtoCallDetailInfo
{
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_upay_Request_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_Request_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_upay_Response_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_Response_fieldAccessorTable;

    static
    {
        String[] descriptorData = {"\n\u0014CallDetailInfo.proto\u0012\u0004upay\u001a\u0012UserCallInfo.proto\"1\n\u0007Request\u0012\u0013\n\u000bcustomer_id\u0018\u0001 \u0002(\u0005\u0012\u0011\n\tuser_info\u0018\u0002 \u0002(\t\"\u0082\u0001\n\bResponse\u0012+\n\u0006status\u0018\u0001 \u0002(\u000e2\u001b.upay.Response.STATUS_CODES\u0012 \n\u0018user_call_info_timestamp\u0018\u0002 \u0002(\u0003\"'\n\fSTATUS_CODES\u0012\u000b\n\u0007SUCCESS\u0010\0\u0012\n\n\u0006FAILED\u0010\u0001B2\n\u001bcom.ultracash.upay.protocolB\u0013ProtoCallDetailInfo"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
        {
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
            {
                ProtoCallDetailInfo.descriptor = root;
                ProtoCallDetailInfo.internal_static_upay_Request_descriptor = ProtoCallDetailInfo.getDescriptor().getMessageTypes().get(0);
                ProtoCallDetailInfo.internal_static_upay_Request_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoCallDetailInfo.internal_static_upay_Request_descriptor, new String[]{"CustomerId", "UserInfo"});
                ProtoCallDetailInfo.internal_static_upay_Response_descriptor = ProtoCallDetailInfo.getDescriptor().getMessageTypes().get(1);
                ProtoCallDetailInfo.internal_static_upay_Response_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoCallDetailInfo.internal_static_upay_Response_descriptor, new String[]{"Status", "UserCallInfoTimestamp"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{ProtoUserCallInfo.getDescriptor()}, assigner);
    }

    private ProtoCallDetailInfo()
    {
    }

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry)
    {
    }

    public static final class Request extends GeneratedMessage implements ProtoCallDetailInfo.RequestOrBuilder
    {
        public static Parser<ProtoCallDetailInfo.Request> PARSER = new AbstractParser<ProtoCallDetailInfo.Request>()
        {
            public ProtoCallDetailInfo.Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            {
                return new ProtoCallDetailInfo.Request(input, extensionRegistry);
            }
        };
        private static final ProtoCallDetailInfo.Request defaultInstance = new ProtoCallDetailInfo.Request(true);
        public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
        private int customerId_;
        public static final int USER_INFO_FIELD_NUMBER = 2;
        private Object userInfo_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private final UnknownFieldSet unknownFields;
        private static final long serialVersionUID = 0L;

        static
        {
            defaultInstance.initFields();
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try
            {
                boolean done = false;

                while (!done)
                {
                    label79:
                    {
                        try
                        {
                            int tag = input.readTag();
                            switch (tag)
                            {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    this.bitField0_ |= 1;
                                    this.customerId_ = input.readInt32();
                                    break;
                                case 18:
                                    this.bitField0_ |= 2;
                                    this.userInfo_ = input.readBytes();
                                    break;
                                default:
                                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                    {
                                        break label79;
                                    }

                                    done = true;
                            }
                        }
                        catch (InvalidProtocolBufferException e)
                        {
                            throw e.setUnfinishedMessage(this);
                        }
                        catch (IOException e)
                        {
                            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                        }

                        continue;
                    }
                }
            }
            catch (Throwable thrown)
            {
                throw rethrowUnchecked(thrown);
            }
            finally
            {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor()
        {
            return ProtoCallDetailInfo.internal_static_upay_Request_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return ProtoCallDetailInfo.internal_static_upay_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoCallDetailInfo.Request.class, ProtoCallDetailInfo.Request.Builder.class);
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return this.unknownFields;
        }

        public Parser<ProtoCallDetailInfo.Request> getParserForType()
        {
            return PARSER;
        }

        public boolean hasCustomerId()
        {
            return (this.bitField0_ & 1) == 1;
        }

        public int getCustomerId()
        {
            return this.customerId_;
        }

        public boolean hasUserInfo()
        {
            return (this.bitField0_ & 2) == 2;
        }

        public String getUserInfo()
        {
            Object ref = this.userInfo_;
            if (ref instanceof String)
            {
                return (String) ref;
            }
            else
            {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8())
                {
                    this.userInfo_ = s;
                }

                return s;
            }
        }

        public ByteString getUserInfoBytes()
        {
            Object ref = this.userInfo_;
            if (ref instanceof String)
            {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.userInfo_ = b;
                return b;
            }
            else
            {
                return (ByteString) ref;
            }
        }

        private void initFields()
        {
            this.customerId_ = 0;
            this.userInfo_ = "";
        }

        public final boolean isInitialized()
        {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1)
            {
                return isInitialized == 1;
            }
            else if (!this.hasCustomerId())
            {
                this.memoizedIsInitialized = 0;
                return false;
            }
            else if (!this.hasUserInfo())
            {
                this.memoizedIsInitialized = 0;
                return false;
            }
            else
            {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException
        {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1)
            {
                output.writeInt32(1, this.customerId_);
            }

            if ((this.bitField0_ & 2) == 2)
            {
                output.writeBytes(2, this.getUserInfoBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize()
        {
            int size = this.memoizedSerializedSize;
            if (size != -1)
            {
                return size;
            }
            else
            {
                size = 0;
                if ((this.bitField0_ & 1) == 1)
                {
                    size += CodedOutputStream.computeInt32Size(1, this.customerId_);
                }

                if ((this.bitField0_ & 2) == 2)
                {
                    size += CodedOutputStream.computeBytesSize(2, this.getUserInfoBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException
        {
            return super.writeReplace();
        }

        public static ProtoCallDetailInfo.Request parseFrom(ByteString data) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Request) PARSER.parseFrom(data);
        }

        public static ProtoCallDetailInfo.Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Request) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoCallDetailInfo.Request parseFrom(byte[] data) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Request) PARSER.parseFrom(data);
        }

        public static ProtoCallDetailInfo.Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Request) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoCallDetailInfo.Request parseFrom(InputStream input) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Request) PARSER.parseFrom(input);
        }

        public static ProtoCallDetailInfo.Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Request) PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoCallDetailInfo.Request parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Request) PARSER.parseDelimitedFrom(input);
        }

        public static ProtoCallDetailInfo.Request parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Request) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ProtoCallDetailInfo.Request parseFrom(CodedInputStream input) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Request) PARSER.parseFrom(input);
        }

        public static ProtoCallDetailInfo.Request parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Request) PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoCallDetailInfo.Request.Builder newBuilder()
        {
            return ProtoCallDetailInfo.Request.Builder.create();
        }

        public ProtoCallDetailInfo.Request.Builder newBuilderForType()
        {
            return newBuilder();
        }

        public static ProtoCallDetailInfo.Request.Builder newBuilder(ProtoCallDetailInfo.Request prototype)
        {
            return newBuilder().mergeFrom(prototype);
        }

        public ProtoCallDetailInfo.Request.Builder toBuilder()
        {
            return newBuilder(this);
        }

        protected ProtoCallDetailInfo.Request.Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
        {
            Builder builder = new ProtoCallDetailInfo.Request.Builder(parent);
            return builder;
        }

        public static ProtoCallDetailInfo.Request getDefaultInstance()
        {
            return defaultInstance;
        }

        public ProtoCallDetailInfo.Request getDefaultInstanceForType()
        {
            return defaultInstance;
        }

        private Request(com.google.protobuf.GeneratedMessage.Builder<?> builder)
        {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private Request(boolean noInit)
        {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<ProtoCallDetailInfo.Request.Builder> implements ProtoCallDetailInfo.RequestOrBuilder
        {
            private int bitField0_;
            private int customerId_;
            private Object userInfo_;

            public static final Descriptors.Descriptor getDescriptor()
            {
                return ProtoCallDetailInfo.internal_static_upay_Request_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return ProtoCallDetailInfo.internal_static_upay_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoCallDetailInfo.Request.class, ProtoCallDetailInfo.Request.Builder.class);
            }

            private Builder()
            {
                this.userInfo_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent)
            {
                super(parent);
                this.userInfo_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if (alwaysUseFieldBuilders)
                {
                    ;
                }

            }

            private static ProtoCallDetailInfo.Request.Builder create()
            {
                return new ProtoCallDetailInfo.Request.Builder();
            }

            public ProtoCallDetailInfo.Request.Builder clear()
            {
                super.clear();
                this.customerId_ = 0;
                this.bitField0_ &= -2;
                this.userInfo_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public ProtoCallDetailInfo.Request.Builder clone()
            {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return ProtoCallDetailInfo.internal_static_upay_Request_descriptor;
            }

            public ProtoCallDetailInfo.Request getDefaultInstanceForType()
            {
                return ProtoCallDetailInfo.Request.getDefaultInstance();
            }

            public ProtoCallDetailInfo.Request build()
            {
                ProtoCallDetailInfo.Request result = this.buildPartial();
                if (!result.isInitialized())
                {
                    throw newUninitializedMessageException(result);
                }
                else
                {
                    return result;
                }
            }

            public ProtoCallDetailInfo.Request buildPartial()
            {
                ProtoCallDetailInfo.Request result = new ProtoCallDetailInfo.Request(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1)
                {
                    to_bitField0_ |= 1;
                }

                result.customerId_ = this.customerId_;
                if ((from_bitField0_ & 2) == 2)
                {
                    to_bitField0_ |= 2;
                }

                result.userInfo_ = this.userInfo_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ProtoCallDetailInfo.Request.Builder mergeFrom(Message other)
            {
                if (other instanceof ProtoCallDetailInfo.Request)
                {
                    return this.mergeFrom((ProtoCallDetailInfo.Request) other);
                }
                else
                {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ProtoCallDetailInfo.Request.Builder mergeFrom(ProtoCallDetailInfo.Request other)
            {
                if (other == ProtoCallDetailInfo.Request.getDefaultInstance())
                {
                    return this;
                }
                else
                {
                    if (other.hasCustomerId())
                    {
                        this.setCustomerId(other.getCustomerId());
                    }

                    if (other.hasUserInfo())
                    {
                        this.bitField0_ |= 2;
                        this.userInfo_ = other.userInfo_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized()
            {
                if (!this.hasCustomerId())
                {
                    return false;
                }
                else
                {
                    return this.hasUserInfo();
                }
            }

            public ProtoCallDetailInfo.Request.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
            {
                ProtoCallDetailInfo.Request parsedMessage = null;

                try
                {
                    parsedMessage = (ProtoCallDetailInfo.Request) ProtoCallDetailInfo.Request.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e)
                {
                    parsedMessage = (ProtoCallDetailInfo.Request) e.getUnfinishedMessage();
                    throw e;
                }
                finally
                {
                    if (parsedMessage != null)
                    {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasCustomerId()
            {
                return (this.bitField0_ & 1) == 1;
            }

            public int getCustomerId()
            {
                return this.customerId_;
            }

            public ProtoCallDetailInfo.Request.Builder setCustomerId(int value)
            {
                this.bitField0_ |= 1;
                this.customerId_ = value;
                this.onChanged();
                return this;
            }

            public ProtoCallDetailInfo.Request.Builder clearCustomerId()
            {
                this.bitField0_ &= -2;
                this.customerId_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasUserInfo()
            {
                return (this.bitField0_ & 2) == 2;
            }

            public String getUserInfo()
            {
                Object ref = this.userInfo_;
                if (!(ref instanceof String))
                {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    this.userInfo_ = s;
                    return s;
                }
                else
                {
                    return (String) ref;
                }
            }

            public ByteString getUserInfoBytes()
            {
                Object ref = this.userInfo_;
                if (ref instanceof String)
                {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.userInfo_ = b;
                    return b;
                }
                else
                {
                    return (ByteString) ref;
                }
            }

            public ProtoCallDetailInfo.Request.Builder setUserInfo(String value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                else
                {
                    this.bitField0_ |= 2;
                    this.userInfo_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoCallDetailInfo.Request.Builder clearUserInfo()
            {
                this.bitField0_ &= -3;
                this.userInfo_ = ProtoCallDetailInfo.Request.getDefaultInstance().getUserInfo();
                this.onChanged();
                return this;
            }

            public ProtoCallDetailInfo.Request.Builder setUserInfoBytes(ByteString value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                else
                {
                    this.bitField0_ |= 2;
                    this.userInfo_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }
    }

    public static final class Response extends GeneratedMessage implements ProtoCallDetailInfo.ResponseOrBuilder
    {
        public static Parser<ProtoCallDetailInfo.Response> PARSER = new AbstractParser<ProtoCallDetailInfo.Response>()
        {
            public ProtoCallDetailInfo.Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            {
                return new ProtoCallDetailInfo.Response(input, extensionRegistry);
            }
        };
        public static final int STATUS_FIELD_NUMBER = 1;
        private ProtoCallDetailInfo.Response.STATUS_CODES status_;
        private static final ProtoCallDetailInfo.Response defaultInstance = new ProtoCallDetailInfo.Response(true);
        public static final int USER_CALL_INFO_TIMESTAMP_FIELD_NUMBER = 2;
        private long userCallInfoTimestamp_;
        private int bitField0_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private final UnknownFieldSet unknownFields;
        private static final long serialVersionUID = 0L;

        static
        {
            defaultInstance.initFields();
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
        {
            throw (T) thrown;
        }

        private Response(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try
            {
                boolean done = false;

                while (!done)
                {
                    label90:
                    {
                        try
                        {
                            int tag = input.readTag();
                            switch (tag)
                            {
                                case 0:
                                    done = true;
                                    break;
                                case 8:
                                    int rawValue = input.readEnum();
                                    ProtoCallDetailInfo.Response.STATUS_CODES value = ProtoCallDetailInfo.Response.STATUS_CODES.valueOf(rawValue);

                                    if (value == null)
                                    {
                                        unknownFields.mergeVarintField(1, rawValue);
                                    }
                                    else
                                    {
                                        this.bitField0_ |= 1;
                                        this.status_ = value;
                                    }
                                    break;
                                case 16:
                                    this.bitField0_ |= 2;
                                    this.userCallInfoTimestamp_ = input.readInt64();
                                    break;
                                default:
                                    if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
                                    {
                                        break label90;
                                    }

                                    done = true;
                            }
                        }

                        catch (InvalidProtocolBufferException e)
                        {
                            throw e.setUnfinishedMessage(this);
                        }
                        catch (IOException e)
                        {
                            throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
                        }

                        continue;
                    }
                }
            }
            catch (Throwable thrown)
            {
                throw rethrowUnchecked(thrown);
            }
            finally
            {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor()
        {
            return ProtoCallDetailInfo.internal_static_upay_Response_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
        {
            return ProtoCallDetailInfo.internal_static_upay_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoCallDetailInfo.Response.class, ProtoCallDetailInfo.Response.Builder.class);
        }

        public final UnknownFieldSet getUnknownFields()
        {
            return this.unknownFields;
        }

        public Parser<ProtoCallDetailInfo.Response> getParserForType()
        {
            return PARSER;
        }

        public boolean hasStatus()
        {
            return (this.bitField0_ & 1) == 1;
        }

        public ProtoCallDetailInfo.Response.STATUS_CODES getStatus()
        {
            return this.status_;
        }

        public boolean hasUserCallInfoTimestamp()
        {
            return (this.bitField0_ & 2) == 2;
        }

        public long getUserCallInfoTimestamp()
        {
            return this.userCallInfoTimestamp_;
        }

        private void initFields()
        {
            this.status_ = ProtoCallDetailInfo.Response.STATUS_CODES.SUCCESS;
            this.userCallInfoTimestamp_ = 0L;
        }

        public final boolean isInitialized()
        {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != -1)
            {
                return isInitialized == 1;
            }
            else if (!this.hasStatus())
            {
                this.memoizedIsInitialized = 0;
                return false;
            }
            else if (!this.hasUserCallInfoTimestamp())
            {
                this.memoizedIsInitialized = 0;
                return false;
            }
            else
            {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException
        {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1)
            {
                output.writeEnum(1, this.status_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2)
            {
                output.writeInt64(2, this.userCallInfoTimestamp_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize()
        {
            int size = this.memoizedSerializedSize;
            if (size != -1)
            {
                return size;
            }
            else
            {
                size = 0;
                if ((this.bitField0_ & 1) == 1)
                {
                    size += CodedOutputStream.computeEnumSize(1, this.status_.getNumber());
                }

                if ((this.bitField0_ & 2) == 2)
                {
                    size += CodedOutputStream.computeInt64Size(2, this.userCallInfoTimestamp_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException
        {
            return super.writeReplace();
        }

        public static ProtoCallDetailInfo.Response parseFrom(ByteString data) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Response) PARSER.parseFrom(data);
        }

        public static ProtoCallDetailInfo.Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Response) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoCallDetailInfo.Response parseFrom(byte[] data) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Response) PARSER.parseFrom(data);
        }

        public static ProtoCallDetailInfo.Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Response) PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoCallDetailInfo.Response parseFrom(InputStream input) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Response) PARSER.parseFrom(input);
        }

        public static ProtoCallDetailInfo.Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Response) PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoCallDetailInfo.Response parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Response) PARSER.parseDelimitedFrom(input);
        }

        public static ProtoCallDetailInfo.Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Response) PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ProtoCallDetailInfo.Response parseFrom(CodedInputStream input) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Response) PARSER.parseFrom(input);
        }

        public static ProtoCallDetailInfo.Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
        {
            return (ProtoCallDetailInfo.Response) PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoCallDetailInfo.Response.Builder newBuilder()
        {
            return ProtoCallDetailInfo.Response.Builder.create();
        }

        public ProtoCallDetailInfo.Response.Builder newBuilderForType()
        {
            return newBuilder();
        }

        public static ProtoCallDetailInfo.Response.Builder newBuilder(ProtoCallDetailInfo.Response prototype)
        {
            return newBuilder().mergeFrom(prototype);
        }

        public ProtoCallDetailInfo.Response.Builder toBuilder()
        {
            return newBuilder(this);
        }

        protected ProtoCallDetailInfo.Response.Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
        {
            Builder builder = new ProtoCallDetailInfo.Response.Builder(parent);
            return builder;
        }

        public static ProtoCallDetailInfo.Response getDefaultInstance()
        {
            return defaultInstance;
        }

        public ProtoCallDetailInfo.Response getDefaultInstanceForType()
        {
            return defaultInstance;
        }

        private Response(com.google.protobuf.GeneratedMessage.Builder<?> builder)
        {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private Response(boolean noInit)
        {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static final class Builder extends com.google.protobuf.GeneratedMessage.Builder<ProtoCallDetailInfo.Response.Builder> implements ProtoCallDetailInfo.ResponseOrBuilder
        {
            private ProtoCallDetailInfo.Response.STATUS_CODES status_;
            private long userCallInfoTimestamp_;
            private int bitField0_;

            public static final Descriptors.Descriptor getDescriptor()
            {
                return ProtoCallDetailInfo.internal_static_upay_Response_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
            {
                return ProtoCallDetailInfo.internal_static_upay_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoCallDetailInfo.Response.class, ProtoCallDetailInfo.Response.Builder.class);
            }

            private Builder()
            {
                this.status_ = ProtoCallDetailInfo.Response.STATUS_CODES.SUCCESS;
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent)
            {
                super(parent);
                this.status_ = ProtoCallDetailInfo.Response.STATUS_CODES.SUCCESS;
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization()
            {
                if (alwaysUseFieldBuilders)
                {
                    ;
                }

            }

            private static ProtoCallDetailInfo.Response.Builder create()
            {
                return new ProtoCallDetailInfo.Response.Builder();
            }

            public ProtoCallDetailInfo.Response.Builder clear()
            {
                super.clear();
                this.status_ = ProtoCallDetailInfo.Response.STATUS_CODES.SUCCESS;
                this.bitField0_ &= -2;
                this.userCallInfoTimestamp_ = 0L;
                this.bitField0_ &= -3;
                return this;
            }

            public ProtoCallDetailInfo.Response.Builder clone()
            {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType()
            {
                return ProtoCallDetailInfo.internal_static_upay_Response_descriptor;
            }

            public ProtoCallDetailInfo.Response getDefaultInstanceForType()
            {
                return ProtoCallDetailInfo.Response.getDefaultInstance();
            }

            public ProtoCallDetailInfo.Response build()
            {
                ProtoCallDetailInfo.Response result = this.buildPartial();
                if (!result.isInitialized())
                {
                    throw newUninitializedMessageException(result);
                }
                else
                {
                    return result;
                }
            }

            public ProtoCallDetailInfo.Response buildPartial()
            {
                ProtoCallDetailInfo.Response result = new ProtoCallDetailInfo.Response(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1)
                {
                    to_bitField0_ |= 1;
                }

                result.status_ = this.status_;
                if ((from_bitField0_ & 2) == 2)
                {
                    to_bitField0_ |= 2;
                }

                result.userCallInfoTimestamp_ = this.userCallInfoTimestamp_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ProtoCallDetailInfo.Response.Builder mergeFrom(Message other)
            {
                if (other instanceof ProtoCallDetailInfo.Response)
                {
                    return this.mergeFrom((ProtoCallDetailInfo.Response) other);
                }
                else
                {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ProtoCallDetailInfo.Response.Builder mergeFrom(ProtoCallDetailInfo.Response other)
            {
                if (other == ProtoCallDetailInfo.Response.getDefaultInstance())
                {
                    return this;
                }
                else
                {
                    if (other.hasStatus())
                    {
                        this.setStatus(other.getStatus());
                    }

                    if (other.hasUserCallInfoTimestamp())
                    {
                        this.setUserCallInfoTimestamp(other.getUserCallInfoTimestamp());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized()
            {
                if (!this.hasStatus())
                {
                    return false;
                }
                else
                {
                    return this.hasUserCallInfoTimestamp();
                }
            }

            public ProtoCallDetailInfo.Response.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException
            {
                ProtoCallDetailInfo.Response parsedMessage = null;

                try
                {
                    parsedMessage = (ProtoCallDetailInfo.Response) ProtoCallDetailInfo.Response.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e)
                {
                    parsedMessage = (ProtoCallDetailInfo.Response) e.getUnfinishedMessage();
                    throw e;
                }
                finally
                {
                    if (parsedMessage != null)
                    {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasStatus()
            {
                return (this.bitField0_ & 1) == 1;
            }

            public ProtoCallDetailInfo.Response.STATUS_CODES getStatus()
            {
                return this.status_;
            }

            public ProtoCallDetailInfo.Response.Builder setStatus(ProtoCallDetailInfo.Response.STATUS_CODES value)
            {
                if (value == null)
                {
                    throw new NullPointerException();
                }
                else
                {
                    this.bitField0_ |= 1;
                    this.status_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoCallDetailInfo.Response.Builder clearStatus()
            {
                this.bitField0_ &= -2;
                this.status_ = ProtoCallDetailInfo.Response.STATUS_CODES.SUCCESS;
                this.onChanged();
                return this;
            }

            public boolean hasUserCallInfoTimestamp()
            {
                return (this.bitField0_ & 2) == 2;
            }

            public long getUserCallInfoTimestamp()
            {
                return this.userCallInfoTimestamp_;
            }

            public ProtoCallDetailInfo.Response.Builder setUserCallInfoTimestamp(long value)
            {
                this.bitField0_ |= 2;
                this.userCallInfoTimestamp_ = value;
                this.onChanged();
                return this;
            }

            public ProtoCallDetailInfo.Response.Builder clearUserCallInfoTimestamp()
            {
                this.bitField0_ &= -3;
                this.userCallInfoTimestamp_ = 0L;
                this.onChanged();
                return this;
            }
        }

        public enum STATUS_CODES implements ProtocolMessageEnum
        {
            SUCCESS(0, 0),
            FAILED(1, 1);

            public static final int SUCCESS_VALUE = 0;
            public static final int FAILED_VALUE = 1;
            private static Internal.EnumLiteMap<ProtoCallDetailInfo.Response.STATUS_CODES> internalValueMap = new Internal.EnumLiteMap<ProtoCallDetailInfo.Response.STATUS_CODES>()
            {
                public ProtoCallDetailInfo.Response.STATUS_CODES findValueByNumber(int number)
                {
                    return ProtoCallDetailInfo.Response.STATUS_CODES.valueOf(number);
                }
            };
            private static final ProtoCallDetailInfo.Response.STATUS_CODES[] VALUES = values();
            private final int index;
            private final int value;

            public final int getNumber()
            {
                return this.value;
            }

            public static STATUS_CODES valueOf(int value)
            {
                switch (value)
                {
                    case 0:
                        return SUCCESS;
                    case 1:
                        return FAILED;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ProtoCallDetailInfo.Response.STATUS_CODES> internalGetValueMap()
            {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor()
            {
                return getDescriptor().getValues().get(this.index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType()
            {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor()
            {
                return ProtoCallDetailInfo.Response.getDescriptor().getEnumTypes().get(0);
            }

            public static STATUS_CODES valueOf(Descriptors.EnumValueDescriptor desc)
            {
                if (desc.getType() != getDescriptor())
                {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                }
                else
                {
                    return VALUES[desc.getIndex()];
                }
            }

            private STATUS_CODES(int index, int value)
            {
                this.index = index;
                this.value = value;
            }
        }
    }

    public interface ResponseOrBuilder extends MessageOrBuilder
    {
        boolean hasStatus();

        ProtoCallDetailInfo.Response.STATUS_CODES getStatus();

        boolean hasUserCallInfoTimestamp();

        long getUserCallInfoTimestamp();
    }

    public interface RequestOrBuilder extends MessageOrBuilder
    {
        boolean hasCustomerId();

        int getCustomerId();

        boolean hasUserInfo();

        String getUserInfo();

        ByteString getUserInfoBytes();
    }
}
