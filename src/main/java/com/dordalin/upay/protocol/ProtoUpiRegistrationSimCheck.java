package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractMessage;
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
import com.google.protobuf.Internal.EnumLiteMap;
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

public final class ProtoUpiRegistrationSimCheck {
   private ProtoUpiRegistrationSimCheck() {
   }

   public static void registerAllExtensions(ExtensionRegistry registry) {
   }

   public static FileDescriptor getDescriptor() {
      return descriptor;
   }

   private static Descriptor internal_static_upay_MessageContent_descriptor;
   private static FieldAccessorTable internal_static_upay_MessageContent_fieldAccessorTable;
   private static Descriptor internal_static_upay_Request_descriptor;
   private static FieldAccessorTable internal_static_upay_Request_fieldAccessorTable;
   private static Descriptor internal_static_upay_Response_descriptor;
   private static FieldAccessorTable internal_static_upay_Response_fieldAccessorTable;
   private static FileDescriptor descriptor;

   static {
      String[] descriptorData = new String[]{"\n\u001dUpiRegistrationSimCheck.proto\u0012\u0004upay\"T\n\u0007Request\u0012\u0013\n\u000bcustomer_id\u0018\u0001 \u0001(\u0005\u0012\u0011\n\tdevice_Id\u0018\u0002 \u0001(\t\u0012\u0010\n\bbankName\u0018\u0003 \u0001(\t\u0012\u000f\n\u0007bankIIN\u0018\u0004 \u0001(\t\"¾\u0001\n\bResponse\u0012+\n\u0006status\u0018\u0001 \u0001(\u000e2\u001b.upay.Response.STATUS_CODES\u0012-\n\u000fmessage_content\u0018\u0002 \u0001(\u000b2\u0014.upay.MessageContent\u0012\u001e\n\u0016only_uc_number_allowed\u0018\u0003 \u0001(\b\"6\n\fSTATUS_CODES\u0012\u000b\n\u0007SUCCESS\u0010\u0001\u0012\n\n\u0006FAILED\u0010\u0002\u0012\r\n\tSTOP_FLOW\u0010\u0003\"6\n\u000eMessageContent\u0012\u000e\n\u0006header\u0018\u0001 \u0001(\t\u0012\u0014\n\fheaderDetail\u0018\u0002 \u0001(\tB;\n\u001bcom.ultracash.upay.protocolB\u001cProtoUpiRegistrationSimCheck"};
      FileDescriptor.InternalDescriptorAssigner assigner = new FileDescriptor.InternalDescriptorAssigner() {
         public ExtensionRegistry assignDescriptors(FileDescriptor root) {
            ProtoUpiRegistrationSimCheck.descriptor = root;
            ProtoUpiRegistrationSimCheck.internal_static_upay_Request_descriptor = (Descriptor)ProtoUpiRegistrationSimCheck.getDescriptor().getMessageTypes().get(0);
            ProtoUpiRegistrationSimCheck.internal_static_upay_Request_fieldAccessorTable = new FieldAccessorTable(ProtoUpiRegistrationSimCheck.internal_static_upay_Request_descriptor, new String[]{"CustomerId", "DeviceId", "BankName", "BankIIN"});
            ProtoUpiRegistrationSimCheck.internal_static_upay_Response_descriptor = (Descriptor)ProtoUpiRegistrationSimCheck.getDescriptor().getMessageTypes().get(1);
            ProtoUpiRegistrationSimCheck.internal_static_upay_Response_fieldAccessorTable = new FieldAccessorTable(ProtoUpiRegistrationSimCheck.internal_static_upay_Response_descriptor, new String[]{"Status", "MessageContent", "OnlyUcNumberAllowed"});
            ProtoUpiRegistrationSimCheck.internal_static_upay_MessageContent_descriptor = (Descriptor)ProtoUpiRegistrationSimCheck.getDescriptor().getMessageTypes().get(2);
            ProtoUpiRegistrationSimCheck.internal_static_upay_MessageContent_fieldAccessorTable = new FieldAccessorTable(ProtoUpiRegistrationSimCheck.internal_static_upay_MessageContent_descriptor, new String[]{"Header", "HeaderDetail"});
            return null;
         }
      };
      FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new FileDescriptor[0], assigner);
   }

   public interface MessageContentOrBuilder extends MessageOrBuilder {
      boolean hasHeader();

      String getHeader();

      ByteString getHeaderBytes();

      boolean hasHeaderDetail();

      String getHeaderDetail();

      ByteString getHeaderDetailBytes();
   }

   public static final class MessageContent extends GeneratedMessage implements MessageContentOrBuilder {
      private int bitField0_;
      public static final int HEADER_FIELD_NUMBER = 1;
      private Object header_;
      public static final int HEADERDETAIL_FIELD_NUMBER = 2;
      private Object headerDetail_;
      private final UnknownFieldSet unknownFields;
      public static Parser<MessageContent> PARSER = new AbstractParser<MessageContent>() {
         public MessageContent parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
            return new MessageContent(stream, lite);
         }
      };
      private static final MessageContent defaultInstance = new MessageContent(true);
      private static final long serialVersionUID = 0L;
      private byte memoizedIsInitialized;
      private int memoizedSerializedSize;

      static {
         defaultInstance.initFields();
      }

      private MessageContent(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = builder.getUnknownFields();
      }

      private MessageContent(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public static MessageContent getDefaultInstance() {
         return defaultInstance;
      }

      public MessageContent getDefaultInstanceForType() {
         return defaultInstance;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public static final Descriptor getDescriptor() {
         return ProtoUpiRegistrationSimCheck.internal_static_upay_MessageContent_descriptor;
      }

      private MessageContent(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.initFields();
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = stream.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.bitField0_ |= 1;
                  this.header_ = stream.readBytes();
                  break;
               case 18:
                  this.bitField0_ |= 2;
                  this.headerDetail_ = stream.readBytes();
                  break;
               default:
                  if (!this.parseUnknownField(stream, unknownFieldsBuilder, lite, tag)) {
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

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return ProtoUpiRegistrationSimCheck.internal_static_upay_MessageContent_fieldAccessorTable.ensureFieldAccessorsInitialized(MessageContent.class, MessageContent.Builder.class);
      }

      public Parser<MessageContent> getParserForType() {
         return PARSER;
      }

      public boolean hasHeader() {
         return (this.bitField0_ & 1) == 1;
      }

      public String getHeader() {
         Object ref = this.header_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.header_ = s;
            }

            return s;
         }
      }

      public ByteString getHeaderBytes() {
         Object ref = this.header_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.header_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasHeaderDetail() {
         return (this.bitField0_ & 2) == 2;
      }

      public String getHeaderDetail() {
         Object ref = this.headerDetail_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.headerDetail_ = s;
            }

            return s;
         }
      }

      public ByteString getHeaderDetailBytes() {
         Object ref = this.headerDetail_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.headerDetail_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      private void initFields() {
         this.header_ = "";
         this.headerDetail_ = "";
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream stream) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            stream.writeBytes(1, this.getHeaderBytes());
         }

         if ((this.bitField0_ & 2) == 2) {
            stream.writeBytes(2, this.getHeaderDetailBytes());
         }

         this.getUnknownFields().writeTo(stream);
      }

      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeBytesSize(1, this.getHeaderBytes());
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeBytesSize(2, this.getHeaderDetailBytes());
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      protected Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static MessageContent parseFrom(ByteString string) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(string);
      }

      public static MessageContent parseFrom(ByteString string, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(string, lite);
      }

      public static MessageContent parseFrom(byte[] bs) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(bs);
      }

      public static MessageContent parseFrom(byte[] bs, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(bs, lite);
      }

      public static MessageContent parseFrom(InputStream stream) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(stream);
      }

      public static MessageContent parseFrom(InputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(stream, lite);
      }

      public static MessageContent parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
         return PARSER.parseDelimitedFrom(stream);
      }

      public static MessageContent parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseDelimitedFrom(stream, lite);
      }

      public static MessageContent parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(stream);
      }

      public static MessageContent parseFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(stream, lite);
      }

      public static Builder newBuilder() {
         return Builder.create();
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder(MessageContent content) {
         return newBuilder().mergeFrom(content);
      }

      public Builder toBuilder() {
         return newBuilder(this);
      }

      protected Builder newBuilderForType(BuilderParent parent) {
         Builder builder = new Builder(parent);
         return builder;
      }

      public static final class Builder extends GeneratedMessage.Builder<Builder> implements MessageContentOrBuilder {
         private int bitField0_;
         private Object header_;
         private Object headerDetail_;

         public static final Descriptor getDescriptor() {
            return ProtoUpiRegistrationSimCheck.internal_static_upay_MessageContent_descriptor;
         }

         protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoUpiRegistrationSimCheck.internal_static_upay_MessageContent_fieldAccessorTable.ensureFieldAccessorsInitialized(MessageContent.class, Builder.class);
         }

         private Builder() {
            this.header_ = "";
            this.headerDetail_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(BuilderParent parent) {
            super(parent);
            this.header_ = "";
            this.headerDetail_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
            }

         }

         private static Builder create() {
            return new Builder();
         }

         public Builder clear() {
            super.clear();
            this.header_ = "";
            this.bitField0_ &= -2;
            this.headerDetail_ = "";
            this.bitField0_ &= -3;
            return this;
         }

         public Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public Descriptor getDescriptorForType() {
            return ProtoUpiRegistrationSimCheck.internal_static_upay_MessageContent_descriptor;
         }

         public MessageContent getDefaultInstanceForType() {
            return MessageContent.getDefaultInstance();
         }

         public MessageContent build() {
            MessageContent content = this.buildPartial();
            if (!content.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(content);
            } else {
               return content;
            }
         }

         public MessageContent buildPartial() {
            MessageContent content = new MessageContent(this);
            int fromBits = this.bitField0_;
            int toBits = 0;
            if ((fromBits & 1) == 1) {
               toBits = 0 | 1;
            }

            content.header_ = this.header_;
            if ((fromBits & 2) == 2) {
               toBits |= 2;
            }

            content.headerDetail_ = this.headerDetail_;
            content.bitField0_ = toBits;
            this.onBuilt();
            return content;
         }

         public Builder mergeFrom(Message message) {
            if (message instanceof MessageContent) {
               return this.mergeFrom((MessageContent)message);
            } else {
               super.mergeFrom(message);
               return this;
            }
         }

         public Builder mergeFrom(MessageContent content) {
            if (content == MessageContent.getDefaultInstance()) {
               return this;
            } else {
               if (content.hasHeader()) {
                  this.bitField0_ |= 1;
                  this.header_ = content.header_;
                  this.onChanged();
               }

               if (content.hasHeaderDetail()) {
                  this.bitField0_ |= 2;
                  this.headerDetail_ = content.headerDetail_;
                  this.onChanged();
               }

               this.mergeUnknownFields(content.getUnknownFields());
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
            MessageContent unfinished = null;

            MessageContent parsed;
            try {
               parsed = MessageContent.PARSER.parsePartialFrom(stream, lite);
            } catch (InvalidProtocolBufferException e) {
               unfinished = (MessageContent)e.getUnfinishedMessage();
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

         public boolean hasHeader() {
            return (this.bitField0_ & 1) == 1;
         }

         public String getHeader() {
            Object ref = this.header_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String s = bytes.toStringUtf8();
               this.header_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getHeaderBytes() {
            Object ref = this.header_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.header_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setHeader(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.header_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearHeader() {
            this.bitField0_ &= -2;
            this.header_ = MessageContent.getDefaultInstance().getHeader();
            this.onChanged();
            return this;
         }

         public Builder setHeaderBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.header_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasHeaderDetail() {
            return (this.bitField0_ & 2) == 2;
         }

         public String getHeaderDetail() {
            Object ref = this.headerDetail_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String s = bytes.toStringUtf8();
               this.headerDetail_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getHeaderDetailBytes() {
            Object ref = this.headerDetail_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.headerDetail_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setHeaderDetail(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.headerDetail_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearHeaderDetail() {
            this.bitField0_ &= -3;
            this.headerDetail_ = MessageContent.getDefaultInstance().getHeaderDetail();
            this.onChanged();
            return this;
         }

         public Builder setHeaderDetailBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.headerDetail_ = value;
               this.onChanged();
               return this;
            }
         }
      }
   }

   public static final class Response extends GeneratedMessage implements ResponseOrBuilder {
      private int bitField0_;
      public static final int STATUS_FIELD_NUMBER = 1;
      private STATUS_CODES status_;
      public static final int MESSAGE_CONTENT_FIELD_NUMBER = 2;
      private MessageContent messageContent_;
      public static final int ONLY_UC_NUMBER_ALLOWED_FIELD_NUMBER = 3;
      private boolean onlyUcNumberAllowed_;
      private final UnknownFieldSet unknownFields;
      public static Parser<Response> PARSER = new AbstractParser<Response>() {
         public Response parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
            return new Response(stream, lite);
         }
      };
      private static final Response defaultInstance = new Response(true);
      private static final long serialVersionUID = 0L;
      private byte memoizedIsInitialized;
      private int memoizedSerializedSize;

      static {
         defaultInstance.initFields();
      }

      private Response(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = builder.getUnknownFields();
      }

      private Response(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public static Response getDefaultInstance() {
         return defaultInstance;
      }

      public Response getDefaultInstanceForType() {
         return defaultInstance;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public static final Descriptor getDescriptor() {
         return ProtoUpiRegistrationSimCheck.internal_static_upay_Response_descriptor;
      }

      private Response(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.initFields();
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = stream.readTag();
               MessageContent.Builder subBuilder;
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  int rawValue = stream.readEnum();
                  STATUS_CODES codes = Response.STATUS_CODES.valueOf(rawValue);
                  if (codes == null) {
                     // unknown enum numbers are kept as unknown fields
                     unknownFieldsBuilder.mergeVarintField(1, rawValue);
                  } else {
                     this.bitField0_ |= 1;
                     this.status_ = codes;
                  }
                  break;
               case 18:
                  subBuilder = null;
                  if ((this.bitField0_ & 2) == 2) {
                     subBuilder = this.messageContent_.toBuilder();
                  }

                  this.messageContent_ = stream.readMessage(MessageContent.PARSER, lite);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.messageContent_);
                     this.messageContent_ = subBuilder.buildPartial();
                  }

                  this.bitField0_ |= 2;
                  break;
               case 24:
                  this.bitField0_ |= 4;
                  this.onlyUcNumberAllowed_ = stream.readBool();
                  break;
               default:
                  if (!this.parseUnknownField(stream, unknownFieldsBuilder, lite, tag)) {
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

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return ProtoUpiRegistrationSimCheck.internal_static_upay_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, Response.Builder.class);
      }

      public Parser<Response> getParserForType() {
         return PARSER;
      }

      public boolean hasStatus() {
         return (this.bitField0_ & 1) == 1;
      }

      public STATUS_CODES getStatus() {
         return this.status_;
      }

      public boolean hasMessageContent() {
         return (this.bitField0_ & 2) == 2;
      }

      public MessageContent getMessageContent() {
         return this.messageContent_;
      }

      public MessageContentOrBuilder getMessageContentOrBuilder() {
         return this.messageContent_;
      }

      public boolean hasOnlyUcNumberAllowed() {
         return (this.bitField0_ & 4) == 4;
      }

      public boolean getOnlyUcNumberAllowed() {
         return this.onlyUcNumberAllowed_;
      }

      private void initFields() {
         this.status_ = Response.STATUS_CODES.SUCCESS;
         this.messageContent_ = MessageContent.getDefaultInstance();
         this.onlyUcNumberAllowed_ = false;
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream stream) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            stream.writeEnum(1, this.status_.getNumber());
         }

         if ((this.bitField0_ & 2) == 2) {
            stream.writeMessage(2, this.messageContent_);
         }

         if ((this.bitField0_ & 4) == 4) {
            stream.writeBool(3, this.onlyUcNumberAllowed_);
         }

         this.getUnknownFields().writeTo(stream);
      }

      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeEnumSize(1, this.status_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeMessageSize(2, this.messageContent_);
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeBoolSize(3, this.onlyUcNumberAllowed_);
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      protected Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static Response parseFrom(ByteString string) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(string);
      }

      public static Response parseFrom(ByteString string, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(string, lite);
      }

      public static Response parseFrom(byte[] bs) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(bs);
      }

      public static Response parseFrom(byte[] bs, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(bs, lite);
      }

      public static Response parseFrom(InputStream stream) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(stream);
      }

      public static Response parseFrom(InputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(stream, lite);
      }

      public static Response parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
         return PARSER.parseDelimitedFrom(stream);
      }

      public static Response parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseDelimitedFrom(stream, lite);
      }

      public static Response parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(stream);
      }

      public static Response parseFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(stream, lite);
      }

      public static Builder newBuilder() {
         return Builder.create();
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder(Response response) {
         return newBuilder().mergeFrom(response);
      }

      public Builder toBuilder() {
         return newBuilder(this);
      }

      protected Builder newBuilderForType(BuilderParent parent) {
         Builder builder = new Builder(parent);
         return builder;
      }

      public static enum STATUS_CODES implements ProtocolMessageEnum {
         SUCCESS(0, 1),
         FAILED(1, 2),
         STOP_FLOW(2, 3);

         public static final int SUCCESS_VALUE = 1;
         public static final int FAILED_VALUE = 2;
         public static final int STOP_FLOW_VALUE = 3;
         private static EnumLiteMap<STATUS_CODES> internalValueMap = new EnumLiteMap<STATUS_CODES>() {
            public STATUS_CODES findValueByNumber(int number) {
               return STATUS_CODES.valueOf(number);
            }
         };
         private final int value;
         private final int index;
         private static final STATUS_CODES[] VALUES = values();

         public final int getNumber() {
            return this.value;
         }

         public static STATUS_CODES valueOf(int number) {
            switch(number) {
            case 1:
               return SUCCESS;
            case 2:
               return FAILED;
            case 3:
               return STOP_FLOW;
            default:
               return null;
            }
         }

         public static EnumLiteMap<STATUS_CODES> internalGetValueMap() {
            return internalValueMap;
         }

         public final EnumValueDescriptor getValueDescriptor() {
            return (EnumValueDescriptor)getDescriptor().getValues().get(this.index);
         }

         public final EnumDescriptor getDescriptorForType() {
            return getDescriptor();
         }

         public static final EnumDescriptor getDescriptor() {
            return (EnumDescriptor)Response.getDescriptor().getEnumTypes().get(0);
         }

         public static STATUS_CODES valueOf(EnumValueDescriptor descriptor) {
            if (descriptor.getType() != getDescriptor()) {
               throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
               return VALUES[descriptor.getIndex()];
            }
         }

         private STATUS_CODES(int index, int value) {
            this.index = index;
            this.value = value;
         }
      }

      public static final class Builder extends GeneratedMessage.Builder<Builder> implements ResponseOrBuilder {
         private int bitField0_;
         private STATUS_CODES status_;
         private MessageContent messageContent_;
         private SingleFieldBuilder<MessageContent, MessageContent.Builder, MessageContentOrBuilder> messageContentBuilder_;
         private boolean onlyUcNumberAllowed_;

         public static final Descriptor getDescriptor() {
            return ProtoUpiRegistrationSimCheck.internal_static_upay_Response_descriptor;
         }

         protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoUpiRegistrationSimCheck.internal_static_upay_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, Builder.class);
         }

         private Builder() {
            this.status_ = Response.STATUS_CODES.SUCCESS;
            this.messageContent_ = MessageContent.getDefaultInstance();
            this.maybeForceBuilderInitialization();
         }

         private Builder(BuilderParent parent) {
            super(parent);
            this.status_ = Response.STATUS_CODES.SUCCESS;
            this.messageContent_ = MessageContent.getDefaultInstance();
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
               this.getMessageContentFieldBuilder();
            }

         }

         private static Builder create() {
            return new Builder();
         }

         public Builder clear() {
            super.clear();
            this.status_ = Response.STATUS_CODES.SUCCESS;
            this.bitField0_ &= -2;
            if (this.messageContentBuilder_ == null) {
               this.messageContent_ = MessageContent.getDefaultInstance();
            } else {
               this.messageContentBuilder_.clear();
            }

            this.bitField0_ &= -3;
            this.onlyUcNumberAllowed_ = false;
            this.bitField0_ &= -5;
            return this;
         }

         public Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public Descriptor getDescriptorForType() {
            return ProtoUpiRegistrationSimCheck.internal_static_upay_Response_descriptor;
         }

         public Response getDefaultInstanceForType() {
            return Response.getDefaultInstance();
         }

         public Response build() {
            Response response = this.buildPartial();
            if (!response.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(response);
            } else {
               return response;
            }
         }

         public Response buildPartial() {
            Response response = new Response(this);
            int fromBits = this.bitField0_;
            int toBits = 0;
            if ((fromBits & 1) == 1) {
               toBits = 0 | 1;
            }

            response.status_ = this.status_;
            if ((fromBits & 2) == 2) {
               toBits |= 2;
            }

            if (this.messageContentBuilder_ == null) {
               response.messageContent_ = this.messageContent_;
            } else {
               response.messageContent_ = this.messageContentBuilder_.build();
            }

            if ((fromBits & 4) == 4) {
               toBits |= 4;
            }

            response.onlyUcNumberAllowed_ = this.onlyUcNumberAllowed_;
            response.bitField0_ = toBits;
            this.onBuilt();
            return response;
         }

         public Builder mergeFrom(Message message) {
            if (message instanceof Response) {
               return this.mergeFrom((Response)message);
            } else {
               super.mergeFrom(message);
               return this;
            }
         }

         public Builder mergeFrom(Response response) {
            if (response == Response.getDefaultInstance()) {
               return this;
            } else {
               if (response.hasStatus()) {
                  this.setStatus(response.getStatus());
               }

               if (response.hasMessageContent()) {
                  this.mergeMessageContent(response.getMessageContent());
               }

               if (response.hasOnlyUcNumberAllowed()) {
                  this.setOnlyUcNumberAllowed(response.getOnlyUcNumberAllowed());
               }

               this.mergeUnknownFields(response.getUnknownFields());
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
            Response unfinished = null;

            Response parsed;
            try {
               parsed = Response.PARSER.parsePartialFrom(stream, lite);
            } catch (InvalidProtocolBufferException e) {
               unfinished = (Response)e.getUnfinishedMessage();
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

         public boolean hasStatus() {
            return (this.bitField0_ & 1) == 1;
         }

         public STATUS_CODES getStatus() {
            return this.status_;
         }

         public Builder setStatus(STATUS_CODES value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 1;
               this.status_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearStatus() {
            this.bitField0_ &= -2;
            this.status_ = Response.STATUS_CODES.SUCCESS;
            this.onChanged();
            return this;
         }

         public boolean hasMessageContent() {
            return (this.bitField0_ & 2) == 2;
         }

         public MessageContent getMessageContent() {
            return this.messageContentBuilder_ == null ? this.messageContent_ : this.messageContentBuilder_.getMessage();
         }

         public Builder setMessageContent(MessageContent value) {
            if (this.messageContentBuilder_ == null) {
               if (value == null) {
                  throw new NullPointerException();
               }

               this.messageContent_ = value;
               this.onChanged();
            } else {
               this.messageContentBuilder_.setMessage(value);
            }

            this.bitField0_ |= 2;
            return this;
         }

         public Builder setMessageContent(MessageContent.Builder builder) {
            if (this.messageContentBuilder_ == null) {
               this.messageContent_ = builder.build();
               this.onChanged();
            } else {
               this.messageContentBuilder_.setMessage(builder.build());
            }

            this.bitField0_ |= 2;
            return this;
         }

         public Builder mergeMessageContent(MessageContent value) {
            if (this.messageContentBuilder_ == null) {
               if ((this.bitField0_ & 2) == 2 && this.messageContent_ != MessageContent.getDefaultInstance()) {
                  this.messageContent_ = MessageContent.newBuilder(this.messageContent_).mergeFrom(value).buildPartial();
               } else {
                  this.messageContent_ = value;
               }

               this.onChanged();
            } else {
               this.messageContentBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 2;
            return this;
         }

         public Builder clearMessageContent() {
            if (this.messageContentBuilder_ == null) {
               this.messageContent_ = MessageContent.getDefaultInstance();
               this.onChanged();
            } else {
               this.messageContentBuilder_.clear();
            }

            this.bitField0_ &= -3;
            return this;
         }

         public MessageContent.Builder getMessageContentBuilder() {
            this.bitField0_ |= 2;
            this.onChanged();
            return (MessageContent.Builder)this.getMessageContentFieldBuilder().getBuilder();
         }

         public MessageContentOrBuilder getMessageContentOrBuilder() {
            return this.messageContentBuilder_ != null ? this.messageContentBuilder_.getMessageOrBuilder() : this.messageContent_;
         }

         private SingleFieldBuilder<MessageContent, MessageContent.Builder, MessageContentOrBuilder> getMessageContentFieldBuilder() {
            if (this.messageContentBuilder_ == null) {
               this.messageContentBuilder_ = new SingleFieldBuilder<>(this.messageContent_, this.getParentForChildren(), this.isClean());
               this.messageContent_ = null;
            }

            return this.messageContentBuilder_;
         }

         public boolean hasOnlyUcNumberAllowed() {
            return (this.bitField0_ & 4) == 4;
         }

         public boolean getOnlyUcNumberAllowed() {
            return this.onlyUcNumberAllowed_;
         }

         public Builder setOnlyUcNumberAllowed(boolean value) {
            this.bitField0_ |= 4;
            this.onlyUcNumberAllowed_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearOnlyUcNumberAllowed() {
            this.bitField0_ &= -5;
            this.onlyUcNumberAllowed_ = false;
            this.onChanged();
            return this;
         }
      }
   }

   public interface ResponseOrBuilder extends MessageOrBuilder {
      boolean hasStatus();

      Response.STATUS_CODES getStatus();

      boolean hasMessageContent();

      MessageContent getMessageContent();

      MessageContentOrBuilder getMessageContentOrBuilder();

      boolean hasOnlyUcNumberAllowed();

      boolean getOnlyUcNumberAllowed();
   }

   public static final class Request extends GeneratedMessage implements RequestOrBuilder {
      private int bitField0_;
      public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
      private int customerId_;
      public static final int DEVICE_ID_FIELD_NUMBER = 2;
      private Object deviceId_;
      public static final int BANKNAME_FIELD_NUMBER = 3;
      private Object bankName_;
      public static final int BANKIIN_FIELD_NUMBER = 4;
      private Object bankIIN_;
      private final UnknownFieldSet unknownFields;
      public static Parser<Request> PARSER = new AbstractParser<Request>() {
         public Request parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
            return new Request(stream, lite);
         }
      };
      private static final Request defaultInstance = new Request(true);
      private static final long serialVersionUID = 0L;
      private byte memoizedIsInitialized;
      private int memoizedSerializedSize;

      static {
         defaultInstance.initFields();
      }

      private Request(GeneratedMessage.Builder<?> builder) {
         super(builder);
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = builder.getUnknownFields();
      }

      private Request(boolean noInit) {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.unknownFields = UnknownFieldSet.getDefaultInstance();
      }

      public static Request getDefaultInstance() {
         return defaultInstance;
      }

      public Request getDefaultInstanceForType() {
         return defaultInstance;
      }

      public final UnknownFieldSet getUnknownFields() {
         return this.unknownFields;
      }

      public static final Descriptor getDescriptor() {
         return ProtoUpiRegistrationSimCheck.internal_static_upay_Request_descriptor;
      }

      private Request(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         this.memoizedIsInitialized = -1;
         this.memoizedSerializedSize = -1;
         this.initFields();
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = stream.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  this.bitField0_ |= 1;
                  this.customerId_ = stream.readInt32();
                  break;
               case 18:
                  this.bitField0_ |= 2;
                  this.deviceId_ = stream.readBytes();
                  break;
               case 26:
                  this.bitField0_ |= 4;
                  this.bankName_ = stream.readBytes();
                  break;
               case 34:
                  this.bitField0_ |= 8;
                  this.bankIIN_ = stream.readBytes();
                  break;
               default:
                  if (!this.parseUnknownField(stream, unknownFieldsBuilder, lite, tag)) {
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

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return ProtoUpiRegistrationSimCheck.internal_static_upay_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Request.Builder.class);
      }

      public Parser<Request> getParserForType() {
         return PARSER;
      }

      public boolean hasCustomerId() {
         return (this.bitField0_ & 1) == 1;
      }

      public int getCustomerId() {
         return this.customerId_;
      }

      public boolean hasDeviceId() {
         return (this.bitField0_ & 2) == 2;
      }

      public String getDeviceId() {
         Object ref = this.deviceId_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.deviceId_ = s;
            }

            return s;
         }
      }

      public ByteString getDeviceIdBytes() {
         Object ref = this.deviceId_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.deviceId_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasBankName() {
         return (this.bitField0_ & 4) == 4;
      }

      public String getBankName() {
         Object ref = this.bankName_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.bankName_ = s;
            }

            return s;
         }
      }

      public ByteString getBankNameBytes() {
         Object ref = this.bankName_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.bankName_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public boolean hasBankIIN() {
         return (this.bitField0_ & 8) == 8;
      }

      public String getBankIIN() {
         Object ref = this.bankIIN_;
         if (ref instanceof String) {
            return (String)ref;
         } else {
            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            if (bytes.isValidUtf8()) {
               this.bankIIN_ = s;
            }

            return s;
         }
      }

      public ByteString getBankIINBytes() {
         Object ref = this.bankIIN_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.bankIIN_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      private void initFields() {
         this.customerId_ = 0;
         this.deviceId_ = "";
         this.bankName_ = "";
         this.bankIIN_ = "";
      }

      public final boolean isInitialized() {
         byte isInitialized = this.memoizedIsInitialized;
         if (isInitialized != -1) {
            return isInitialized == 1;
         } else {
            this.memoizedIsInitialized = 1;
            return true;
         }
      }

      public void writeTo(CodedOutputStream stream) throws IOException {
         this.getSerializedSize();
         if ((this.bitField0_ & 1) == 1) {
            stream.writeInt32(1, this.customerId_);
         }

         if ((this.bitField0_ & 2) == 2) {
            stream.writeBytes(2, this.getDeviceIdBytes());
         }

         if ((this.bitField0_ & 4) == 4) {
            stream.writeBytes(3, this.getBankNameBytes());
         }

         if ((this.bitField0_ & 8) == 8) {
            stream.writeBytes(4, this.getBankIINBytes());
         }

         this.getUnknownFields().writeTo(stream);
      }

      public int getSerializedSize() {
         int size = this.memoizedSerializedSize;
         if (size != -1) {
            return size;
         } else {
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
               size += CodedOutputStream.computeInt32Size(1, this.customerId_);
            }

            if ((this.bitField0_ & 2) == 2) {
               size += CodedOutputStream.computeBytesSize(2, this.getDeviceIdBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
               size += CodedOutputStream.computeBytesSize(3, this.getBankNameBytes());
            }

            if ((this.bitField0_ & 8) == 8) {
               size += CodedOutputStream.computeBytesSize(4, this.getBankIINBytes());
            }

            size += this.getUnknownFields().getSerializedSize();
            this.memoizedSerializedSize = size;
            return size;
         }
      }

      protected Object writeReplace() throws ObjectStreamException {
         return super.writeReplace();
      }

      public static Request parseFrom(ByteString string) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(string);
      }

      public static Request parseFrom(ByteString string, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(string, lite);
      }

      public static Request parseFrom(byte[] bs) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(bs);
      }

      public static Request parseFrom(byte[] bs, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(bs, lite);
      }

      public static Request parseFrom(InputStream stream) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(stream);
      }

      public static Request parseFrom(InputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(stream, lite);
      }

      public static Request parseDelimitedFrom(InputStream stream) throws InvalidProtocolBufferException {
         return PARSER.parseDelimitedFrom(stream);
      }

      public static Request parseDelimitedFrom(InputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseDelimitedFrom(stream, lite);
      }

      public static Request parseFrom(CodedInputStream stream) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(stream);
      }

      public static Request parseFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
         return PARSER.parseFrom(stream, lite);
      }

      public static Builder newBuilder() {
         return Builder.create();
      }

      public Builder newBuilderForType() {
         return newBuilder();
      }

      public static Builder newBuilder(Request request) {
         return newBuilder().mergeFrom(request);
      }

      public Builder toBuilder() {
         return newBuilder(this);
      }

      protected Builder newBuilderForType(BuilderParent parent) {
         Builder builder = new Builder(parent);
         return builder;
      }

      public static final class Builder extends GeneratedMessage.Builder<Builder> implements RequestOrBuilder {
         private int bitField0_;
         private int customerId_;
         private Object deviceId_;
         private Object bankName_;
         private Object bankIIN_;

         public static final Descriptor getDescriptor() {
            return ProtoUpiRegistrationSimCheck.internal_static_upay_Request_descriptor;
         }

         protected FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoUpiRegistrationSimCheck.internal_static_upay_Request_fieldAccessorTable.ensureFieldAccessorsInitialized(Request.class, Builder.class);
         }

         private Builder() {
            this.deviceId_ = "";
            this.bankName_ = "";
            this.bankIIN_ = "";
            this.maybeForceBuilderInitialization();
         }

         private Builder(BuilderParent parent) {
            super(parent);
            this.deviceId_ = "";
            this.bankName_ = "";
            this.bankIIN_ = "";
            this.maybeForceBuilderInitialization();
         }

         private void maybeForceBuilderInitialization() {
            if (GeneratedMessage.alwaysUseFieldBuilders) {
            }

         }

         private static Builder create() {
            return new Builder();
         }

         public Builder clear() {
            super.clear();
            this.customerId_ = 0;
            this.bitField0_ &= -2;
            this.deviceId_ = "";
            this.bitField0_ &= -3;
            this.bankName_ = "";
            this.bitField0_ &= -5;
            this.bankIIN_ = "";
            this.bitField0_ &= -9;
            return this;
         }

         public Builder clone() {
            return create().mergeFrom(this.buildPartial());
         }

         public Descriptor getDescriptorForType() {
            return ProtoUpiRegistrationSimCheck.internal_static_upay_Request_descriptor;
         }

         public Request getDefaultInstanceForType() {
            return Request.getDefaultInstance();
         }

         public Request build() {
            Request request = this.buildPartial();
            if (!request.isInitialized()) {
               throw AbstractMessage.Builder.newUninitializedMessageException(request);
            } else {
               return request;
            }
         }

         public Request buildPartial() {
            Request request = new Request(this);
            int fromBits = this.bitField0_;
            int toBits = 0;
            if ((fromBits & 1) == 1) {
               toBits = 0 | 1;
            }

            request.customerId_ = this.customerId_;
            if ((fromBits & 2) == 2) {
               toBits |= 2;
            }

            request.deviceId_ = this.deviceId_;
            if ((fromBits & 4) == 4) {
               toBits |= 4;
            }

            request.bankName_ = this.bankName_;
            if ((fromBits & 8) == 8) {
               toBits |= 8;
            }

            request.bankIIN_ = this.bankIIN_;
            request.bitField0_ = toBits;
            this.onBuilt();
            return request;
         }

         public Builder mergeFrom(Message message) {
            if (message instanceof Request) {
               return this.mergeFrom((Request)message);
            } else {
               super.mergeFrom(message);
               return this;
            }
         }

         public Builder mergeFrom(Request request) {
            if (request == Request.getDefaultInstance()) {
               return this;
            } else {
               if (request.hasCustomerId()) {
                  this.setCustomerId(request.getCustomerId());
               }

               if (request.hasDeviceId()) {
                  this.bitField0_ |= 2;
                  this.deviceId_ = request.deviceId_;
                  this.onChanged();
               }

               if (request.hasBankName()) {
                  this.bitField0_ |= 4;
                  this.bankName_ = request.bankName_;
                  this.onChanged();
               }

               if (request.hasBankIIN()) {
                  this.bitField0_ |= 8;
                  this.bankIIN_ = request.bankIIN_;
                  this.onChanged();
               }

               this.mergeUnknownFields(request.getUnknownFields());
               return this;
            }
         }

         public final boolean isInitialized() {
            return true;
         }

         public Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) throws IOException {
            Request unfinished = null;

            Request parsed;
            try {
               parsed = Request.PARSER.parsePartialFrom(stream, lite);
            } catch (InvalidProtocolBufferException e) {
               unfinished = (Request)e.getUnfinishedMessage();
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

         public boolean hasCustomerId() {
            return (this.bitField0_ & 1) == 1;
         }

         public int getCustomerId() {
            return this.customerId_;
         }

         public Builder setCustomerId(int value) {
            this.bitField0_ |= 1;
            this.customerId_ = value;
            this.onChanged();
            return this;
         }

         public Builder clearCustomerId() {
            this.bitField0_ &= -2;
            this.customerId_ = 0;
            this.onChanged();
            return this;
         }

         public boolean hasDeviceId() {
            return (this.bitField0_ & 2) == 2;
         }

         public String getDeviceId() {
            Object ref = this.deviceId_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String s = bytes.toStringUtf8();
               this.deviceId_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getDeviceIdBytes() {
            Object ref = this.deviceId_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.deviceId_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setDeviceId(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.deviceId_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearDeviceId() {
            this.bitField0_ &= -3;
            this.deviceId_ = Request.getDefaultInstance().getDeviceId();
            this.onChanged();
            return this;
         }

         public Builder setDeviceIdBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 2;
               this.deviceId_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasBankName() {
            return (this.bitField0_ & 4) == 4;
         }

         public String getBankName() {
            Object ref = this.bankName_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String s = bytes.toStringUtf8();
               this.bankName_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getBankNameBytes() {
            Object ref = this.bankName_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.bankName_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setBankName(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 4;
               this.bankName_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearBankName() {
            this.bitField0_ &= -5;
            this.bankName_ = Request.getDefaultInstance().getBankName();
            this.onChanged();
            return this;
         }

         public Builder setBankNameBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 4;
               this.bankName_ = value;
               this.onChanged();
               return this;
            }
         }

         public boolean hasBankIIN() {
            return (this.bitField0_ & 8) == 8;
         }

         public String getBankIIN() {
            Object ref = this.bankIIN_;
            if (!(ref instanceof String)) {
               ByteString bytes = (ByteString)ref;
               String s = bytes.toStringUtf8();
               this.bankIIN_ = s;
               return s;
            } else {
               return (String)ref;
            }
         }

         public ByteString getBankIINBytes() {
            Object ref = this.bankIIN_;
            if (ref instanceof String) {
               ByteString bytes = ByteString.copyFromUtf8((String)ref);
               this.bankIIN_ = bytes;
               return bytes;
            } else {
               return (ByteString)ref;
            }
         }

         public Builder setBankIIN(String value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 8;
               this.bankIIN_ = value;
               this.onChanged();
               return this;
            }
         }

         public Builder clearBankIIN() {
            this.bitField0_ &= -9;
            this.bankIIN_ = Request.getDefaultInstance().getBankIIN();
            this.onChanged();
            return this;
         }

         public Builder setBankIINBytes(ByteString value) {
            if (value == null) {
               throw new NullPointerException();
            } else {
               this.bitField0_ |= 8;
               this.bankIIN_ = value;
               this.onChanged();
               return this;
            }
         }
      }
   }

   public interface RequestOrBuilder extends MessageOrBuilder {
      boolean hasCustomerId();

      int getCustomerId();

      boolean hasDeviceId();

      String getDeviceId();

      ByteString getDeviceIdBytes();

      boolean hasBankName();

      String getBankName();

      ByteString getBankNameBytes();

      boolean hasBankIIN();

      String getBankIIN();

      ByteString getBankIINBytes();
   }
}
