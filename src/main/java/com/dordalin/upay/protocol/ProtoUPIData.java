/*
 * Defines three Protocol Buffers message types, Request, Response and the nested Response.Code,
 * each as an immutable message class paired with a mutable Builder, plus the static descriptors
 * that reflection on them relies on. Incoming bytes go through the static parseFrom overloads to
 * each PARSER, whose private stream constructor reads tags into fields and sets presence bits.
 * Outgoing data leaves through writeTo, after getSerializedSize has summed and memoized the
 * encoded length. Builders keep their own presence bits and copy values into a fresh message in
 * buildPartial, and build also rejects a message that lacks a required field. Each type shares one
 * default instance, made in a static block, that stands for the empty message and short-circuits
 * merges; the outer class's last static block fills the descriptors and accessor tables when the
 * outer class is first initialized.
 */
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.InputStream;

/**
 * Outer holder for the message classes and the descriptor state they share; the private
 * constructor keeps it from being instantiated, so everything here is reached through static
 * members or nested types.
 */
public final class ProtoUPIData {
  private ProtoUPIData() {}
  /**
   * Leaves the registry untouched: none of the messages in this file declare extensions, so there
   * is nothing to add for any registry passed in.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view implemented by both Request and Request.Builder, so code that only reads the
   * customer id and msisdn can take either a finished message or one still being filled in.
   */
  public interface RequestOrBuilder extends
      MessageOrBuilder {

    /**
     * Returns 0 when the field was never set, which is the same value as an explicit 0, so callers
     * that care about presence must ask hasCustomerId.
     */
    int getCustomerId();
    boolean hasCustomerId();

    /**
     * Both accessors read one stored value that may be held as text or as raw bytes; the getter
     * called converts and may cache the other form.
     */
    String getMsisdn();
    ByteString
        getMsisdnBytes();
    boolean hasMsisdn();
  }
  /**
   * Immutable message with two required fields, a 32-bit customer id as field 1 and an msisdn
   * string as field 2; it is created by its Builder, by PARSER, or as the shared default instance.
   */
  public static final class Request extends
      GeneratedMessage implements RequestOrBuilder {
    /**
     * Used by Builder.buildPartial: it takes only the builder's unknown fields here, and
     * buildPartial then copies the field values and presence bits into the new object.
     */
    private Request(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create the default instance; the field values stay null until the static block
     * calls initFields, and the unknown field set is the shared empty one.
     */
    private Request(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty Request, assigned once in the static block at the end of this class; merges
     * compare against it by identity to skip work.
     */
    private static final Request defaultInstance;
    public static Request getDefaultInstance() {
      return defaultInstance;
    }

    public Request getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds fields whose numbers this class does not know, for example a field 3 sent by a newer
     * peer, so that writeTo and getSerializedSize can carry them through unchanged.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one Request from the stream tag by tag until the end of input or an end-group tag. A
     * field that appears more than once keeps its last value, because each case simply overwrites
     * the stored one.
     */
    private Request(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets the defaults first, so that a field missing from the input reads as 0 or the empty
      // string instead of null.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and the wire type as number << 3 | type; readTag returns
          // 0 once the input is used up.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Any tag not handled below is kept in the unknown field set; parseUnknownField
            // returns false on an end-group tag, which also ends this message.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with varint wire type (1 << 3 | 0).
            case 8: {
              bitField0_ |= 0x00000001;
              customerId_ = input.readInt32();
              break;
            }
            // Tag 18 is field 2 with length-delimited wire type (2 << 3 | 2); the raw bytes are
            // stored without a UTF-8 check and are only decoded when getMsisdn is called.
            case 18: {
              bitField0_ |= 0x00000002;
              msisdn_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the fields read so far to the exception, so Builder.mergeFrom can still merge
        // the partial result before rethrowing.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is turned into the protocol exception type the parser API
        // declares, again carrying the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even an unfinished message keeps the unknown
        // fields read before the error.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor that the outer class's static block stored; it is reached through the
     * outer class, so that block has already run by the time this returns.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ProtoUPIData.internal_static_upay_Request_descriptor;
    }

    /**
     * Binds the reflective getters and setters of Request and its Builder to the descriptor's
     * fields; ensureFieldAccessorsInitialized does that binding once, on first use.
     */
    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ProtoUPIData.internal_static_upay_Request_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Request.class, Request.Builder.class);
    }

    /**
     * Each parse builds a new Request through the stream constructor. The parseFrom methods that
     * AbstractParser provides on top of parsePartialFrom check isInitialized and fail when a
     * required field is missing, while parsePartialFrom returns whatever was read.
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

    @Override
    public Parser<Request> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits: 0x1 is set once the customer id is present and 0x2 once the msisdn is
     * present, so a value of 3 means both required fields arrived.
     */
    private int bitField0_;
    public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
    private int customerId_;
    /**
     * Tests the presence bit, not the value, so a customer id explicitly sent as 0 still counts as
     * present.
     */
    public boolean hasCustomerId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getCustomerId() {
      return customerId_;
    }

    public static final int MSISDN_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; the two getters below switch the stored form lazily,
     * and whichever form was last requested is the one kept.
     */
    private Object msisdn_;
    public boolean hasMsisdn() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Decodes the bytes on first call and caches the String only when the bytes are valid UTF-8.
     * Invalid input keeps the ByteString, so getMsisdnBytes still returns the original bytes,
     * while the String returned has malformed sequences replaced.
     */
    public String getMsisdn() {
      Object ref = msisdn_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          msisdn_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a cached String to UTF-8 bytes and stores the bytes in place of the String, so
     * repeated serialization does not re-encode; a later getMsisdn call decodes again.
     */
    public ByteString
        getMsisdnBytes() {
      Object ref = msisdn_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        msisdn_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Defaults used by the stream constructor and the default instance: customer id 0 and an empty
     * msisdn, with no presence bits set.
     */
    private void initFields() {
      customerId_ = 0;
      msisdn_ = "";
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 0 false and 1 true; caching works here
     * because a built message never changes.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Both fields are required, so the answer is true only when both presence bits are set; a
     * message parsed with parsePartialFrom can still return false here.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasCustomerId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMsisdn()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the set fields in field-number order, each with its tag, and then appends any unknown
     * fields exactly as they were read.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the size before writing; for a Request this has no effect on the bytes
      // written.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, customerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getMsisdnBytes());
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks the size as not yet computed; any real size, including 0 for an empty message, is
     * cached on the first call.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Sums the tag and payload sizes of the set fields plus the unknown fields. Example: customer
     * id 150 costs 1 tag byte and a 2-byte varint, 3 in all; msisdn "abc" costs 1 tag, 1 length
     * and 3 data bytes, 5 in all; so the total is 8.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // A negative customer id is sign-extended to a 10-byte varint, so -1 costs 11 bytes with
        // its tag.
        size += CodedOutputStream
          .computeInt32Size(1, customerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getMsisdnBytes());
      }
      // Unknown fields count too, so a message re-serialized after parsing has the same size as
      // the bytes it came from plus or minus only known-field changes.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Hands Java serialization over to the base class's replacement object rather than writing the
     * fields of this class directly.
     */
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a complete Request from a ByteString and fails when a required field is missing; the
     * other overloads differ only in the input source and the optional extension registry.
     */
    public static Request parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Request parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Request parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Request parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Request parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static Request parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow each other on one stream; returns null when the stream is already at its end.
     */
    public static Request parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Request parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Request parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static Request parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts from an empty builder with no presence bits set.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields that are present in the prototype, plus its unknown fields, into a
     * new builder.
     */
    public static Builder newBuilder(Request prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder that reports changes to the given parent builder, the mechanism used when
     * a message is edited as a field of another builder.
     */
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of Request: setters record values and presence bits, and build or
     * buildPartial produce an immutable Request; one builder can be built more than once.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RequestOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ProtoUPIData.internal_static_upay_Request_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ProtoUPIData.internal_static_upay_Request_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Request.class, Request.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The body is empty whether or not the library flag is set, because Request has no
       * message-typed field that would need a nested field builder.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets both fields to their defaults and clears their presence bits, after the base class
       * has cleared the unknown fields.
       */
      public Builder clear() {
        super.clear();
        customerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        msisdn_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Copies the current state through buildPartial into a new builder, so later changes to
       * either one do not affect the other.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return ProtoUPIData.internal_static_upay_Request_descriptor;
      }

      public Request getDefaultInstanceForType() {
        return Request.getDefaultInstance();
      }

      /**
       * Same as buildPartial but throws when either required field is missing; for example, a
       * builder with only setCustomerId(5) fails here and succeeds in buildPartial.
       */
      public Request build() {
        Request result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value into the new message, but only the presence bits that are set; after
       * clearCustomerId the value 0 is copied and bit 0x1 stays clear, so the result reports the
       * field as absent.
       */
      public Request buildPartial() {
        Request result = new Request(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.customerId_ = customerId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.msisdn_ = msisdn_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * A Request is merged field by field below; any other message type goes to the base class's
       * reflective merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof Request) {
          return mergeFrom((Request)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites each field of this builder that is present in other, leaves the rest alone, and
       * then merges the unknown fields.
       */
      public Builder mergeFrom(Request other) {
        // The shared default instance has no fields set, so merging it would change nothing and is
        // skipped by an identity check.
        if (other == Request.getDefaultInstance()) return this;
        if (other.hasCustomerId()) {
          setCustomerId(other.getCustomerId());
        }
        if (other.hasMsisdn()) {
          bitField0_ |= 0x00000002;
          // Copies the stored String or ByteString object as is, so no UTF-8 conversion happens
          // during the merge.
          msisdn_ = other.msisdn_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Not cached, unlike the message's version, because the builder can change between calls.
       */
      public final boolean isInitialized() {
        if (!hasCustomerId()) {
          return false;
        }
        if (!hasMsisdn()) {
          return false;
        }
        return true;
      }

      /**
       * Parses a Request from the stream and merges it into this builder; required fields are not
       * checked here.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Request parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Keeps the partly parsed message from the exception so the finally block can merge what
          // was read before the error is rethrown.
          parsedMessage = (Request) e.getUnfinishedMessage();
          throw e;
        } finally {
          // Merges on success and on a protocol error alike; only a failure that yields no partial
          // message leaves the builder unchanged.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message: 0x1 for the customer id and 0x2 for the msisdn.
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
       * Sets the value and its presence bit and notifies any parent builder through onChanged.
       */
      public Builder setCustomerId(int value) {
        bitField0_ |= 0x00000001;
        customerId_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears the presence bit and resets the value to 0, so buildPartial produces a message
       * without this field.
       */
      public Builder clearCustomerId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        customerId_ = 0;
        onChanged();
        return this;
      }

      /**
       * Starts as an empty String; like the message's field it may later hold a ByteString after
       * setMsisdnBytes or getMsisdnBytes.
       */
      private Object msisdn_ = "";
      public boolean hasMsisdn() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getMsisdn() {
        Object ref = msisdn_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            msisdn_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getMsisdnBytes() {
        Object ref = msisdn_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          msisdn_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null so that the field always holds a String or a ByteString, the only two forms
       * the getters handle.
       */
      public Builder setMsisdn(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        msisdn_ = value;
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without checking UTF-8, so invalid bytes are accepted here and only show
       * up when getMsisdn decodes them.
       */
      public Builder setMsisdnBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        msisdn_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears the presence bit and takes the default instance's value, the empty string.
       */
      public Builder clearMsisdn() {
        bitField0_ = (bitField0_ & ~0x00000002);
        msisdn_ = getDefaultInstance().getMsisdn();
        onChanged();
        return this;
      }

    }

    static {
      // Builds the empty default Request once, when the class is initialized, and fills its
      // defaults.
      defaultInstance = new Request(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Read-only view shared by Response and Response.Builder; every string field has a String
   * getter, a ByteString getter and a presence check, and the nested code field also has an
   * OrBuilder getter.
   */
  public interface ResponseOrBuilder extends
      MessageOrBuilder {

    Response.STATUS_CODES getStatus();
    boolean hasStatus();

    String getOrgId();
    ByteString
        getOrgIdBytes();
    boolean hasOrgId();

    String getBankId();
    ByteString
        getBankIdBytes();
    boolean hasBankId();

    String getMerchantID();
    ByteString
        getMerchantIDBytes();
    boolean hasMerchantID();

    String getSubMerchantID();
    ByteString
        getSubMerchantIDBytes();
    boolean hasSubMerchantID();

    String getTerminalID();
    ByteString
        getTerminalIDBytes();
    boolean hasTerminalID();

    String getDek();
    ByteString
        getDekBytes();
    boolean hasDek();

    String getKek();
    ByteString
        getKekBytes();
    boolean hasKek();

    String getTerminalPassword();
    ByteString
        getTerminalPasswordBytes();
    boolean hasTerminalPassword();

    String getChannel();
    ByteString
        getChannelBytes();
    boolean hasChannel();

    String getPspLongCode();
    ByteString
        getPspLongCodeBytes();
    boolean hasPspLongCode();

    String getPspUrl();
    ByteString
        getPspUrlBytes();
    boolean hasPspUrl();

    String getInitiatorMobile();
    ByteString
        getInitiatorMobileBytes();
    boolean hasInitiatorMobile();

    /**
     * Returns the nested Code message, or Code's default instance when none was set, never null.
     */
    Response.Code getCode();
    Response.CodeOrBuilder getCodeOrBuilder();
    boolean hasCode();

    boolean getIsListKeyFetch();
    boolean hasIsListKeyFetch();

    boolean getIsTokenFetch();
    boolean hasIsTokenFetch();

    String getAppId();
    ByteString
        getAppIdBytes();
    boolean hasAppId();
  }
  /**
   * Immutable message with seventeen fields: a status enum, thirteen required strings, a required
   * nested Code, two optional booleans and an optional appId string.
   */
  public static final class Response extends
      GeneratedMessage implements ResponseOrBuilder {
    /**
     * Used by Builder.buildPartial, which copies the field values and presence bits into the new
     * object right after this call.
     */
    private Response(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Only used for the default instance; the fields stay null until the static block runs
     * initFields.
     */
    private Response(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final Response defaultInstance;
    public static Response getDefaultInstance() {
      return defaultInstance;
    }

    public Response getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds fields with numbers this class does not know, and also any status value outside the
     * enum, so they survive a read and re-write.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one Response tag by tag; string fields are stored as raw bytes and decoded lazily, and
     * a repeated scalar field keeps its last occurrence.
     */
    private Response(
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
            // Tag 8 is field 1 as a varint. A number outside the enum, for example 7, is kept in
            // the unknown fields under field 1; status stays SUCCESS with its presence bit clear,
            // so isInitialized fails because status is required.
            case 8: {
              int rawValue = input.readEnum();
              Response.STATUS_CODES value = Response.STATUS_CODES.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                status_ = value;
              }
              break;
            }
            // Tags 18 through 106 are fields 2 through 13 as length-delimited values; for field n
            // the tag is n * 8 + 2, so bankId (3) is 26 and initiatorMobile (13) is 106.
            case 18: {
              bitField0_ |= 0x00000002;
              orgId_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              bankId_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              merchantID_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              subMerchantID_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              terminalID_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              dek_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              kek_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000100;
              terminalPassword_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x00000200;
              channel_ = input.readBytes();
              break;
            }
            case 90: {
              bitField0_ |= 0x00000400;
              pspLongCode_ = input.readBytes();
              break;
            }
            case 98: {
              bitField0_ |= 0x00000800;
              pspUrl_ = input.readBytes();
              break;
            }
            case 106: {
              bitField0_ |= 0x00001000;
              initiatorMobile_ = input.readBytes();
              break;
            }
            // Tag 114 is field 14 (14 * 8 + 2). When the field has already been read, the new
            // occurrence is merged into the earlier one instead of replacing it, so split parts of
            // the nested Code combine.
            case 114: {
              Response.Code.Builder subBuilder = null;
              if (((bitField0_ & 0x00002000) == 0x00002000)) {
                subBuilder = code_.toBuilder();
              }
              code_ = input.readMessage(Response.Code.PARSER, extensionRegistry);
              if (subBuilder != null) {
                subBuilder.mergeFrom(code_);
                code_ = subBuilder.buildPartial();
              }
              bitField0_ |= 0x00002000;
              break;
            }
            // Tag 120 is field 15 as a varint (15 * 8 + 0).
            case 120: {
              bitField0_ |= 0x00004000;
              isListKeyFetch_ = input.readBool();
              break;
            }
            // Tag 128 is field 16 as a varint; because 128 needs two varint bytes, this tag takes
            // two bytes on the wire, unlike the tags of fields 1 to 15.
            case 128: {
              bitField0_ |= 0x00008000;
              isTokenFetch_ = input.readBool();
              break;
            }
            // Tag 138 is field 17, length-delimited (17 * 8 + 2), again a two-byte tag.
            case 138: {
              bitField0_ |= 0x00010000;
              appId_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the fields read so far, so Builder.mergeFrom can keep them before rethrowing.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Built on success and on failure, so an unfinished message still carries its unknown
        // fields.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor stored by the outer class's static block, at message index 1 of the
     * file.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ProtoUPIData.internal_static_upay_Response_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ProtoUPIData.internal_static_upay_Response_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Response.class, Response.Builder.class);
    }

    /**
     * Every parse makes a new Response through the stream constructor; parseFrom on AbstractParser
     * additionally rejects a result whose isInitialized is false.
     */
    public static Parser<Response> PARSER =
        new AbstractParser<Response>() {
      public Response parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Response(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Response> getParserForType() {
      return PARSER;
    }

    /**
     * Status enum whose constants carry both a declaration index, used against the enum
     * descriptor, and a wire number, used in encoding; for both constants here the two happen to
     * be equal.
     */
    public enum STATUS_CODES
        implements ProtocolMessageEnum {
      SUCCESS(0, 0),
      FAILED(1, 1),
      ;

      public static final int SUCCESS_VALUE = 0;
      public static final int FAILED_VALUE = 1;


      public final int getNumber() { return value; }

      /**
       * Maps a wire number to its constant and returns null for anything else, which the Response
       * parser checks to send unknown numbers to the unknown field set.
       */
      public static STATUS_CODES valueOf(int value) {
        switch (value) {
          case 0: return SUCCESS;
          case 1: return FAILED;
          default: return null;
        }
      }

      /**
       * Exposes the number-to-constant lookup to the library, which uses it when resolving this
       * enum from encoded data.
       */
      public static Internal.EnumLiteMap<STATUS_CODES>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static Internal.EnumLiteMap<STATUS_CODES>
          internalValueMap =
            new Internal.EnumLiteMap<STATUS_CODES>() {
              public STATUS_CODES findValueByNumber(int number) {
                return STATUS_CODES.valueOf(number);
              }
            };

      /**
       * Looks up this constant's descriptor by its declaration index, not by its wire number.
       */
      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      /**
       * This enum is the first enum type declared inside Response, hence index 0.
       */
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        return Response.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached copy of values() so valueOf(descriptor) does not allocate a new array on each call.
       */
      private static final STATUS_CODES[] VALUES = values();

      /**
       * Accepts only descriptors of this enum type and maps them by index into VALUES; a
       * descriptor of any other enum raises IllegalArgumentException.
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
       * index is the position among the enum's values in the descriptor; value is the number
       * written on the wire.
       */
      private final int index;
      private final int value;

      private STATUS_CODES(int index, int value) {
        this.index = index;
        this.value = value;
      }

    }

    /**
     * Read-only view shared by Code and Code.Builder for its two string fields.
     */
    public interface CodeOrBuilder extends
        MessageOrBuilder {

      String getPersonCode();
      ByteString
          getPersonCodeBytes();
      boolean hasPersonCode();

      String getEntityCode();
      ByteString
          getEntityCodeBytes();
      boolean hasEntityCode();
    }
    /**
     * Nested message with two required strings, personCode as field 1 and entityCode as field 2,
     * used as field 14 of Response.
     */
    public static final class Code extends
        GeneratedMessage implements CodeOrBuilder {
      private Code(GeneratedMessage.Builder<?> builder) {
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }
      private Code(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

      private static final Code defaultInstance;
      public static Code getDefaultInstance() {
        return defaultInstance;
      }

      public Code getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final UnknownFieldSet unknownFields;
      @Override
      public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
      }
      /**
       * Reads one Code from the stream; when it arrives inside a Response, readMessage limits the
       * stream to the nested message's length, so the end of that slice ends this loop.
       */
      private Code(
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
              // Tag 10 is field 1, length-delimited (1 * 8 + 2); the bytes are kept raw until
              // getPersonCode decodes them.
              case 10: {
                bitField0_ |= 0x00000001;
                personCode_ = input.readBytes();
                break;
              }
              // Tag 18 is field 2, length-delimited.
              case 18: {
                bitField0_ |= 0x00000002;
                entityCode_ = input.readBytes();
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // Keeps the partly read Code available to the caller through the exception.
          throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
          throw new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this);
        } finally {
          // Builds the unknown fields even after an error, so the unfinished message is complete
          // as far as it was read.
          this.unknownFields = unknownFields.build();
          makeExtensionsImmutable();
        }
      }
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ProtoUPIData.internal_static_upay_Response_Code_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ProtoUPIData.internal_static_upay_Response_Code_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Response.Code.class, Response.Code.Builder.class);
      }

      /**
       * Creates a Code through the stream constructor; Response's parser uses this same PARSER for
       * field 14.
       */
      public static Parser<Code> PARSER =
          new AbstractParser<Code>() {
        public Code parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return new Code(input, extensionRegistry);
        }
      };

      @Override
      public Parser<Code> getParserForType() {
        return PARSER;
      }

      /**
       * Presence bits: 0x1 for personCode and 0x2 for entityCode.
       */
      private int bitField0_;
      public static final int PERSON_CODE_FIELD_NUMBER = 1;
      private Object personCode_;
      public boolean hasPersonCode() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Caches the decoded String only when the bytes are valid UTF-8, leaving invalid bytes
       * untouched for getPersonCodeBytes.
       */
      public String getPersonCode() {
        Object ref = personCode_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            personCode_ = s;
          }
          return s;
        }
      }
      /**
       * Encodes and caches the UTF-8 bytes, which writeTo and getSerializedSize then reuse without
       * encoding again.
       */
      public ByteString
          getPersonCodeBytes() {
        Object ref = personCode_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          personCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public static final int ENTITY_CODE_FIELD_NUMBER = 2;
      private Object entityCode_;
      public boolean hasEntityCode() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getEntityCode() {
        Object ref = entityCode_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            entityCode_ = s;
          }
          return s;
        }
      }
      public ByteString
          getEntityCodeBytes() {
        Object ref = entityCode_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          entityCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      /**
       * Both strings default to empty; neither presence bit is set.
       */
      private void initFields() {
        personCode_ = "";
        entityCode_ = "";
      }
      /**
       * -1 means not computed, 0 false, 1 true; Response.isInitialized relies on this to check a
       * nested Code cheaply more than once.
       */
      private byte memoizedIsInitialized = -1;
      /**
       * True only when both required strings are present; an empty string set explicitly still
       * counts as present.
       */
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        if (!hasPersonCode()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasEntityCode()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      /**
       * Writes personCode and then entityCode, each only when present, followed by the unknown
       * fields.
       */
      public void writeTo(CodedOutputStream output)
                          throws java.io.IOException {
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBytes(1, getPersonCodeBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeBytes(2, getEntityCodeBytes());
        }
        getUnknownFields().writeTo(output);
      }

      private int memoizedSerializedSize = -1;
      /**
       * Example: personCode "ab" costs 1 tag, 1 length and 2 data bytes, 4 in all; entityCode "c"
       * costs 3; the total 7 is cached and later read by Response when it writes the length prefix
       * of field 14.
       */
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeBytesSize(1, getPersonCodeBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeBytesSize(2, getEntityCodeBytes());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      /**
       * Fixed Java serialization version for this class.
       */
      private static final long serialVersionUID = 0L;
      @Override
      protected Object writeReplace()
          throws java.io.ObjectStreamException {
        return super.writeReplace();
      }

      /**
       * Parses a complete Code and fails when either required string is missing; the overloads
       * differ only in input source and registry.
       */
      public static Code parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Code parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Code parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static Code parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static Code parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static Code parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Reads a varint length and then that many bytes; returns null when the stream is already at
       * its end.
       */
      public static Code parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static Code parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static Code parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static Code parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      /**
       * Fresh builder with no fields present.
       */
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      /**
       * Starts a builder holding the fields present in the prototype and its unknown fields.
       */
      public static Builder newBuilder(Response.Code prototype) {
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      /**
       * Builder variant that reports changes to a parent builder, which Response's builder uses
       * when code is edited in place through getCodeBuilder.
       */
      @Override
      protected Builder newBuilderForType(
          GeneratedMessage.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Mutable counterpart of Code; its onChanged calls reach a parent builder when it was
       * created through Response.Builder.getCodeBuilder.
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder>
         implements Response.CodeOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return ProtoUPIData.internal_static_upay_Response_Code_descriptor;
        }

        @Override
        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return ProtoUPIData.internal_static_upay_Response_Code_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  Response.Code.class, Response.Code.Builder.class);
        }

        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            GeneratedMessage.BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
        }
        /**
         * Empty in both cases, since Code has no message-typed fields.
         */
        private void maybeForceBuilderInitialization() {
          if (GeneratedMessage.alwaysUseFieldBuilders) {
          }
        }
        private static Builder create() {
          return new Builder();
        }

        /**
         * Resets both strings to empty and clears both presence bits after the base class clears
         * the unknown fields.
         */
        public Builder clear() {
          super.clear();
          personCode_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
          entityCode_ = "";
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        /**
         * Snapshots the current state through buildPartial into an independent builder.
         */
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public Descriptors.Descriptor
            getDescriptorForType() {
          return ProtoUPIData.internal_static_upay_Response_Code_descriptor;
        }

        public Response.Code getDefaultInstanceForType() {
          return Response.Code.getDefaultInstance();
        }

        /**
         * Throws when personCode or entityCode is missing, unlike buildPartial.
         */
        public Response.Code build() {
          Response.Code result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        /**
         * Copies both values but only the presence bits that are set, so a cleared field is
         * reported as absent in the result.
         */
        public Response.Code buildPartial() {
          Response.Code result = new Response.Code(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.personCode_ = personCode_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.entityCode_ = entityCode_;
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        /**
         * A Code is merged field by field; any other message goes to the base class's reflective
         * merge.
         */
        public Builder mergeFrom(Message other) {
          if (other instanceof Response.Code) {
            return mergeFrom((Response.Code)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        /**
         * Present fields of other overwrite this builder's values; absent ones leave them alone.
         * For example, merging a Code with only entityCode "b" into a builder holding personCode
         * "a" yields both.
         */
        public Builder mergeFrom(Response.Code other) {
          if (other == Response.Code.getDefaultInstance()) return this;
          if (other.hasPersonCode()) {
            bitField0_ |= 0x00000001;
            personCode_ = other.personCode_;
            onChanged();
          }
          if (other.hasEntityCode()) {
            bitField0_ |= 0x00000002;
            entityCode_ = other.entityCode_;
            onChanged();
          }
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        /**
         * Not cached, because the builder may still change.
         */
        public final boolean isInitialized() {
          if (!hasPersonCode()) {
            return false;
          }
          if (!hasEntityCode()) {
            return false;
          }
          return true;
        }

        /**
         * Parses and merges a Code without checking required fields; on a protocol error the
         * partial result is merged before the exception propagates.
         */
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
          Response.Code parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            parsedMessage = (Response.Code) e.getUnfinishedMessage();
            throw e;
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }
        /**
         * 0x1 marks personCode and 0x2 marks entityCode as set.
         */
        private int bitField0_;

        private Object personCode_ = "";
        public boolean hasPersonCode() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public String getPersonCode() {
          Object ref = personCode_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              personCode_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }
        public ByteString
            getPersonCodeBytes() {
          Object ref = personCode_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8((String) ref);
            personCode_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * Rejects null so the field holds only a String or a ByteString.
         */
        public Builder setPersonCode(
            String value) {
          if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
          personCode_ = value;
          onChanged();
          return this;
        }
        /**
         * Stores raw bytes without a UTF-8 check.
         */
        public Builder setPersonCodeBytes(
            ByteString value) {
          if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000001;
          personCode_ = value;
          onChanged();
          return this;
        }
        /**
         * Clears the presence bit and takes the empty string from the default instance.
         */
        public Builder clearPersonCode() {
          bitField0_ = (bitField0_ & ~0x00000001);
          personCode_ = getDefaultInstance().getPersonCode();
          onChanged();
          return this;
        }

        private Object entityCode_ = "";
        public boolean hasEntityCode() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        public String getEntityCode() {
          Object ref = entityCode_;
          if (!(ref instanceof String)) {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
              entityCode_ = s;
            }
            return s;
          } else {
            return (String) ref;
          }
        }
        public ByteString
            getEntityCodeBytes() {
          Object ref = entityCode_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8((String) ref);
            entityCode_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * Rejects null and marks entityCode present, even for an empty string.
         */
        public Builder setEntityCode(
            String value) {
          if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
          entityCode_ = value;
          onChanged();
          return this;
        }
        /**
         * Stores raw bytes as given; invalid UTF-8 only shows up when getEntityCode decodes them.
         */
        public Builder setEntityCodeBytes(
            ByteString value) {
          if (value == null) {
      throw new NullPointerException();
    }
    bitField0_ |= 0x00000002;
          entityCode_ = value;
          onChanged();
          return this;
        }
        /**
         * Clears the presence bit and resets the value to the default instance's empty string.
         */
        public Builder clearEntityCode() {
          bitField0_ = (bitField0_ & ~0x00000002);
          entityCode_ = getDefaultInstance().getEntityCode();
          onChanged();
          return this;
        }

      }

      static {
        // Creates the shared empty Code once during class initialization.
        defaultInstance = new Code(true);
        defaultInstance.initFields();
      }

    }

    /**
     * Presence bits for the seventeen fields: field n uses bit 1 << (n - 1), so status is 0x1,
     * initiatorMobile (13) is 0x1000, code (14) is 0x2000 and appId (17) is 0x10000.
     */
    private int bitField0_;
    /**
     * The FIELD_NUMBER constants give the number each field has on the wire; they are the numbers
     * encoded into the tags the parser matches and writeTo emits.
     */
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Defaults to SUCCESS, so getStatus alone cannot tell an absent status from one sent as
     * SUCCESS; hasStatus tells them apart.
     */
    private Response.STATUS_CODES status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public Response.STATUS_CODES getStatus() {
      return status_;
    }

    public static final int ORGID_FIELD_NUMBER = 2;
    /**
     * Like every string field of Response, holds either a String or a ByteString and switches
     * between them lazily in the two getters.
     */
    private Object orgId_;
    public boolean hasOrgId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * Returns the cached String if present; otherwise decodes the bytes and keeps the String only
     * if they are valid UTF-8.
     */
    public String getOrgId() {
      Object ref = orgId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          orgId_ = s;
        }
        return s;
      }
    }
    /**
     * Converts a cached String to UTF-8 bytes and keeps the bytes, which serialization then
     * reuses.
     */
    public ByteString
        getOrgIdBytes() {
      Object ref = orgId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        orgId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int BANKID_FIELD_NUMBER = 3;
    private Object bankId_;
    public boolean hasBankId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getBankId() {
      Object ref = bankId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          bankId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getBankIdBytes() {
      Object ref = bankId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        bankId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int MERCHANTID_FIELD_NUMBER = 4;
    private Object merchantID_;
    public boolean hasMerchantID() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getMerchantID() {
      Object ref = merchantID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          merchantID_ = s;
        }
        return s;
      }
    }
    public ByteString
        getMerchantIDBytes() {
      Object ref = merchantID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        merchantID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int SUBMERCHANTID_FIELD_NUMBER = 5;
    private Object subMerchantID_;
    public boolean hasSubMerchantID() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getSubMerchantID() {
      Object ref = subMerchantID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          subMerchantID_ = s;
        }
        return s;
      }
    }
    public ByteString
        getSubMerchantIDBytes() {
      Object ref = subMerchantID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        subMerchantID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TERMINALID_FIELD_NUMBER = 6;
    private Object terminalID_;
    public boolean hasTerminalID() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getTerminalID() {
      Object ref = terminalID_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          terminalID_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTerminalIDBytes() {
      Object ref = terminalID_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        terminalID_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int DEK_FIELD_NUMBER = 7;
    private Object dek_;
    public boolean hasDek() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * Decodes dek the same way as the other string fields: cached as a String only when its bytes
     * are valid UTF-8.
     */
    public String getDek() {
      Object ref = dek_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          dek_ = s;
        }
        return s;
      }
    }
    public ByteString
        getDekBytes() {
      Object ref = dek_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        dek_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int KEK_FIELD_NUMBER = 8;
    private Object kek_;
    public boolean hasKek() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getKek() {
      Object ref = kek_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          kek_ = s;
        }
        return s;
      }
    }
    public ByteString
        getKekBytes() {
      Object ref = kek_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        kek_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int TERMINALPASSWORD_FIELD_NUMBER = 9;
    private Object terminalPassword_;
    public boolean hasTerminalPassword() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public String getTerminalPassword() {
      Object ref = terminalPassword_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          terminalPassword_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTerminalPasswordBytes() {
      Object ref = terminalPassword_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        terminalPassword_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int CHANNEL_FIELD_NUMBER = 10;
    private Object channel_;
    public boolean hasChannel() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public String getChannel() {
      Object ref = channel_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          channel_ = s;
        }
        return s;
      }
    }
    public ByteString
        getChannelBytes() {
      Object ref = channel_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        channel_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PSPLONGCODE_FIELD_NUMBER = 11;
    private Object pspLongCode_;
    public boolean hasPspLongCode() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public String getPspLongCode() {
      Object ref = pspLongCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pspLongCode_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPspLongCodeBytes() {
      Object ref = pspLongCode_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        pspLongCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int PSPURL_FIELD_NUMBER = 12;
    private Object pspUrl_;
    public boolean hasPspUrl() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public String getPspUrl() {
      Object ref = pspUrl_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          pspUrl_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPspUrlBytes() {
      Object ref = pspUrl_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        pspUrl_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int INITIATORMOBILE_FIELD_NUMBER = 13;
    private Object initiatorMobile_;
    public boolean hasInitiatorMobile() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public String getInitiatorMobile() {
      Object ref = initiatorMobile_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          initiatorMobile_ = s;
        }
        return s;
      }
    }
    public ByteString
        getInitiatorMobileBytes() {
      Object ref = initiatorMobile_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        initiatorMobile_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int CODE_FIELD_NUMBER = 14;
    /**
     * Never null after initFields or parsing: it is the Code default instance when field 14 is
     * absent.
     */
    private Response.Code code_;
    public boolean hasCode() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public Response.Code getCode() {
      return code_;
    }
    /**
     * A built message has no nested builder, so the message itself serves as the read-only view.
     */
    public Response.CodeOrBuilder getCodeOrBuilder() {
      return code_;
    }

    public static final int IS_LIST_KEY_FETCH_FIELD_NUMBER = 15;
    /**
     * Optional field 15; absent and false read the same through the getter, so callers must check
     * hasIsListKeyFetch to tell them apart.
     */
    private boolean isListKeyFetch_;
    public boolean hasIsListKeyFetch() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public boolean getIsListKeyFetch() {
      return isListKeyFetch_;
    }

    public static final int IS_TOKEN_FETCH_FIELD_NUMBER = 16;
    /**
     * Optional field 16, defaulting to false when absent.
     */
    private boolean isTokenFetch_;
    public boolean hasIsTokenFetch() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public boolean getIsTokenFetch() {
      return isTokenFetch_;
    }

    public static final int APPID_FIELD_NUMBER = 17;
    /**
     * Optional field 17; it is the only optional string here, and isInitialized does not check it.
     */
    private Object appId_;
    public boolean hasAppId() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public String getAppId() {
      Object ref = appId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          appId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getAppIdBytes() {
      Object ref = appId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Sets every field to its default: SUCCESS, empty strings, the Code default instance and false
     * for both booleans.
     */
    private void initFields() {
      status_ = Response.STATUS_CODES.SUCCESS;
      orgId_ = "";
      bankId_ = "";
      merchantID_ = "";
      subMerchantID_ = "";
      terminalID_ = "";
      dek_ = "";
      kek_ = "";
      terminalPassword_ = "";
      channel_ = "";
      pspLongCode_ = "";
      pspUrl_ = "";
      initiatorMobile_ = "";
      code_ = Response.Code.getDefaultInstance();
      isListKeyFetch_ = false;
      isTokenFetch_ = false;
      appId_ = "";
    }
    /**
     * -1 means not computed, 0 false and 1 true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Checks the fourteen required fields, status through code, in field order and stops at the
     * first one missing; isListKeyFetch, isTokenFetch and appId are optional and not checked.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasStatus()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOrgId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasBankId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMerchantID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSubMerchantID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTerminalID()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDek()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasKek()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTerminalPassword()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasChannel()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPspLongCode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPspUrl()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasInitiatorMobile()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCode()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // A present Code must also have both of its own strings, so a Response whose Code lacks
      // entityCode is not initialized.
      if (!getCode().isInitialized()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in field-number order and then appends the unknown fields as they
     * were read.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the sizes first, including the nested Code's, which writeMessage reads
      // back when it writes that field's length prefix.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // The enum is written by its wire number, so FAILED is written as 1.
        output.writeEnum(1, status_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getOrgIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getBankIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getMerchantIDBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getSubMerchantIDBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getTerminalIDBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getDekBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getKekBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getTerminalPasswordBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getChannelBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getPspLongCodeBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getPspUrlBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getInitiatorMobileBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        // Writes tag 114, the nested message's length and then its bytes.
        output.writeMessage(14, code_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        output.writeBool(15, isListKeyFetch_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        output.writeBool(16, isTokenFetch_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        output.writeBytes(17, getAppIdBytes());
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks the size as not yet computed.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds up each present field's tag, length and data. Example: status FAILED costs 2 bytes, and
     * a Code of 7 bytes as field 14 costs 1 tag, 1 length and 7 data bytes, 9 in all.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeEnumSize(1, status_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getOrgIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getBankIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getMerchantIDBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getSubMerchantIDBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getTerminalIDBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getDekBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getKekBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBytesSize(9, getTerminalPasswordBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeBytesSize(10, getChannelBytes());
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeBytesSize(11, getPspLongCodeBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
          .computeBytesSize(12, getPspUrlBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream
          .computeBytesSize(13, getInitiatorMobileBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream
          .computeMessageSize(14, code_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        // Field 15 has a one-byte tag, so a boolean costs 2 bytes.
        size += CodedOutputStream
          .computeBoolSize(15, isListKeyFetch_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // Field 16's tag needs two bytes, so this boolean costs 3 bytes; appId "x" as field 17
        // likewise costs 2 + 1 + 1 = 4.
        size += CodedOutputStream
          .computeBoolSize(16, isTokenFetch_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += CodedOutputStream
          .computeBytesSize(17, getAppIdBytes());
      }
      // Unknown fields, including an out-of-range status kept during parsing, are counted and
      // written back.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Fixed Java serialization version for this class.
     */
    private static final long serialVersionUID = 0L;
    /**
     * Lets the base class supply the object that Java serialization writes in place of this one.
     */
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Parses a complete Response and fails when any of the fourteen required fields, or a required
     * field inside Code, is missing.
     */
    public static Response parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Response parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Response parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static Response parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static Response parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static Response parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then the message; returns null when the stream is already
     * at its end.
     */
    public static Response parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Response parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Response parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static Response parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builder with no fields present.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Builder preloaded with the prototype's present fields; the nested Code is merged through
     * mergeCode.
     */
    public static Builder newBuilder(Response prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder that reports changes to the given parent builder.
     */
    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable counterpart of Response. The nested code field lives either in code_ or, once
     * getCodeBuilder or getCodeFieldBuilder has been used, in codeBuilder_, and every access goes
     * through getCode or getCodeOrBuilder to see the current one.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ResponseOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ProtoUPIData.internal_static_upay_Response_descriptor;
      }

      @Override
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ProtoUPIData.internal_static_upay_Response_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Response.class, Response.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library's static flag is on, creates the nested field builder up front, which
       * from then on holds the code value instead of code_.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getCodeFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field and presence bit; code is reset in whichever holder is active, because
       * code_ is null once codeBuilder_ exists.
       */
      public Builder clear() {
        super.clear();
        status_ = Response.STATUS_CODES.SUCCESS;
        bitField0_ = (bitField0_ & ~0x00000001);
        orgId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        bankId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        merchantID_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        subMerchantID_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        terminalID_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        dek_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        kek_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        terminalPassword_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        channel_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        pspLongCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        pspUrl_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        initiatorMobile_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        if (codeBuilder_ == null) {
          code_ = Response.Code.getDefaultInstance();
        } else {
          codeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00002000);
        isListKeyFetch_ = false;
        bitField0_ = (bitField0_ & ~0x00004000);
        isTokenFetch_ = false;
        bitField0_ = (bitField0_ & ~0x00008000);
        appId_ = "";
        bitField0_ = (bitField0_ & ~0x00010000);
        return this;
      }

      /**
       * Snapshots the current state through buildPartial into a new, independent builder.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return ProtoUPIData.internal_static_upay_Response_descriptor;
      }

      public Response getDefaultInstanceForType() {
        return Response.getDefaultInstance();
      }

      /**
       * Throws when any of the fourteen required fields, or a required field of the nested Code,
       * is missing.
       */
      public Response build() {
        Response result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value but only the presence bits that are set, so fields set and then cleared
       * come out as absent even though their values are copied.
       */
      public Response buildPartial() {
        Response result = new Response(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.orgId_ = orgId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.bankId_ = bankId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.merchantID_ = merchantID_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.subMerchantID_ = subMerchantID_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.terminalID_ = terminalID_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.dek_ = dek_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.kek_ = kek_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.terminalPassword_ = terminalPassword_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.channel_ = channel_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.pspLongCode_ = pspLongCode_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.pspUrl_ = pspUrl_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.initiatorMobile_ = initiatorMobile_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        // Takes code from the nested field builder when one exists, since code_ is null in that
        // case.
        if (codeBuilder_ == null) {
          result.code_ = code_;
        } else {
          result.code_ = codeBuilder_.build();
        }
        if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
          to_bitField0_ |= 0x00004000;
        }
        result.isListKeyFetch_ = isListKeyFetch_;
        if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
          to_bitField0_ |= 0x00008000;
        }
        result.isTokenFetch_ = isTokenFetch_;
        if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
          to_bitField0_ |= 0x00010000;
        }
        result.appId_ = appId_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * A Response is merged field by field; any other message type goes to the base class's
       * reflective merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof Response) {
          return mergeFrom((Response)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Each field present in other overwrites the one here, except code, which is merged field by
       * field; unknown fields are merged last.
       */
      public Builder mergeFrom(Response other) {
        if (other == Response.getDefaultInstance()) return this;
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasOrgId()) {
          bitField0_ |= 0x00000002;
          // Copies the stored String or ByteString object directly, with no UTF-8 conversion.
          orgId_ = other.orgId_;
          onChanged();
        }
        if (other.hasBankId()) {
          bitField0_ |= 0x00000004;
          bankId_ = other.bankId_;
          onChanged();
        }
        if (other.hasMerchantID()) {
          bitField0_ |= 0x00000008;
          merchantID_ = other.merchantID_;
          onChanged();
        }
        if (other.hasSubMerchantID()) {
          bitField0_ |= 0x00000010;
          subMerchantID_ = other.subMerchantID_;
          onChanged();
        }
        if (other.hasTerminalID()) {
          bitField0_ |= 0x00000020;
          terminalID_ = other.terminalID_;
          onChanged();
        }
        if (other.hasDek()) {
          bitField0_ |= 0x00000040;
          dek_ = other.dek_;
          onChanged();
        }
        if (other.hasKek()) {
          bitField0_ |= 0x00000080;
          kek_ = other.kek_;
          onChanged();
        }
        if (other.hasTerminalPassword()) {
          bitField0_ |= 0x00000100;
          terminalPassword_ = other.terminalPassword_;
          onChanged();
        }
        if (other.hasChannel()) {
          bitField0_ |= 0x00000200;
          channel_ = other.channel_;
          onChanged();
        }
        if (other.hasPspLongCode()) {
          bitField0_ |= 0x00000400;
          pspLongCode_ = other.pspLongCode_;
          onChanged();
        }
        if (other.hasPspUrl()) {
          bitField0_ |= 0x00000800;
          pspUrl_ = other.pspUrl_;
          onChanged();
        }
        if (other.hasInitiatorMobile()) {
          bitField0_ |= 0x00001000;
          initiatorMobile_ = other.initiatorMobile_;
          onChanged();
        }
        if (other.hasCode()) {
          // Goes through mergeCode so that a Code already present here is combined with other's
          // rather than replaced.
          mergeCode(other.getCode());
        }
        if (other.hasIsListKeyFetch()) {
          setIsListKeyFetch(other.getIsListKeyFetch());
        }
        if (other.hasIsTokenFetch()) {
          setIsTokenFetch(other.getIsTokenFetch());
        }
        if (other.hasAppId()) {
          bitField0_ |= 0x00010000;
          appId_ = other.appId_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Not cached, since the builder can change between calls; the checks mirror the message's
       * version.
       */
      public final boolean isInitialized() {
        if (!hasStatus()) {
          return false;
        }
        if (!hasOrgId()) {
          return false;
        }
        if (!hasBankId()) {
          return false;
        }
        if (!hasMerchantID()) {
          return false;
        }
        if (!hasSubMerchantID()) {
          return false;
        }
        if (!hasTerminalID()) {
          return false;
        }
        if (!hasDek()) {
          return false;
        }
        if (!hasKek()) {
          return false;
        }
        if (!hasTerminalPassword()) {
          return false;
        }
        if (!hasChannel()) {
          return false;
        }
        if (!hasPspLongCode()) {
          return false;
        }
        if (!hasPspUrl()) {
          return false;
        }
        if (!hasInitiatorMobile()) {
          return false;
        }
        if (!hasCode()) {
          return false;
        }
        if (!getCode().isInitialized()) {
          return false;
        }
        return true;
      }

      /**
       * Parses a Response and merges it here without checking required fields; a partial result is
       * merged before a protocol error is rethrown.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Response parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Response) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message: bit 1 << (n - 1) for field n.
       */
      private int bitField0_;

      /**
       * Defaults to SUCCESS with its presence bit clear.
       */
      private Response.STATUS_CODES status_ = Response.STATUS_CODES.SUCCESS;
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Response.STATUS_CODES getStatus() {
        return status_;
      }
      /**
       * Rejects null, so status always holds a constant of the enum.
       */
      public Builder setStatus(Response.STATUS_CODES value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        status_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears the presence bit and puts back SUCCESS, the default.
       */
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000001);
        status_ = Response.STATUS_CODES.SUCCESS;
        onChanged();
        return this;
      }

      /**
       * orgId, field 2 with presence bit 0x2; it starts as an empty String.
       */
      private Object orgId_ = "";
      public boolean hasOrgId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public String getOrgId() {
        Object ref = orgId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            orgId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getOrgIdBytes() {
        Object ref = orgId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          orgId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and marks orgId present, even for an empty string.
       */
      public Builder setOrgId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        orgId_ = value;
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without a UTF-8 check; decoding happens only in getOrgId.
       */
      public Builder setOrgIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        orgId_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x2 and takes the default instance's empty string.
       */
      public Builder clearOrgId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        orgId_ = getDefaultInstance().getOrgId();
        onChanged();
        return this;
      }

      /**
       * bankId, field 3 with presence bit 0x4.
       */
      private Object bankId_ = "";
      public boolean hasBankId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getBankId() {
        Object ref = bankId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            bankId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getBankIdBytes() {
        Object ref = bankId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          bankId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null, stores the String and marks bankId present.
       */
      public Builder setBankId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        bankId_ = value;
        onChanged();
        return this;
      }
      public Builder setBankIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        bankId_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x4 and resets bankId to the empty string.
       */
      public Builder clearBankId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        bankId_ = getDefaultInstance().getBankId();
        onChanged();
        return this;
      }

      /**
       * merchantID, field 4 with presence bit 0x8.
       */
      private Object merchantID_ = "";
      public boolean hasMerchantID() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getMerchantID() {
        Object ref = merchantID_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            merchantID_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getMerchantIDBytes() {
        Object ref = merchantID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          merchantID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets bit 0x8.
       */
      public Builder setMerchantID(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        merchantID_ = value;
        onChanged();
        return this;
      }
      public Builder setMerchantIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        merchantID_ = value;
        onChanged();
        return this;
      }
      public Builder clearMerchantID() {
        bitField0_ = (bitField0_ & ~0x00000008);
        merchantID_ = getDefaultInstance().getMerchantID();
        onChanged();
        return this;
      }

      /**
       * subMerchantID, field 5 with presence bit 0x10.
       */
      private Object subMerchantID_ = "";
      public boolean hasSubMerchantID() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getSubMerchantID() {
        Object ref = subMerchantID_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            subMerchantID_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getSubMerchantIDBytes() {
        Object ref = subMerchantID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          subMerchantID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets bit 0x10.
       */
      public Builder setSubMerchantID(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        subMerchantID_ = value;
        onChanged();
        return this;
      }
      public Builder setSubMerchantIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        subMerchantID_ = value;
        onChanged();
        return this;
      }
      public Builder clearSubMerchantID() {
        bitField0_ = (bitField0_ & ~0x00000010);
        subMerchantID_ = getDefaultInstance().getSubMerchantID();
        onChanged();
        return this;
      }

      /**
       * terminalID, field 6 with presence bit 0x20.
       */
      private Object terminalID_ = "";
      public boolean hasTerminalID() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getTerminalID() {
        Object ref = terminalID_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            terminalID_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTerminalIDBytes() {
        Object ref = terminalID_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          terminalID_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets bit 0x20.
       */
      public Builder setTerminalID(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        terminalID_ = value;
        onChanged();
        return this;
      }
      public Builder setTerminalIDBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        terminalID_ = value;
        onChanged();
        return this;
      }
      public Builder clearTerminalID() {
        bitField0_ = (bitField0_ & ~0x00000020);
        terminalID_ = getDefaultInstance().getTerminalID();
        onChanged();
        return this;
      }

      /**
       * dek, field 7 with presence bit 0x40, held as a String or raw ByteString like the other
       * strings.
       */
      private Object dek_ = "";
      public boolean hasDek() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getDek() {
        Object ref = dek_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            dek_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getDekBytes() {
        Object ref = dek_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          dek_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets bit 0x40.
       */
      public Builder setDek(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        dek_ = value;
        onChanged();
        return this;
      }
      /**
       * Stores raw bytes without a UTF-8 check; getDek decodes them and caches the String only if
       * they are valid.
       */
      public Builder setDekBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        dek_ = value;
        onChanged();
        return this;
      }
      public Builder clearDek() {
        bitField0_ = (bitField0_ & ~0x00000040);
        dek_ = getDefaultInstance().getDek();
        onChanged();
        return this;
      }

      /**
       * kek, field 8 with presence bit 0x80.
       */
      private Object kek_ = "";
      public boolean hasKek() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public String getKek() {
        Object ref = kek_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            kek_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getKekBytes() {
        Object ref = kek_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          kek_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets bit 0x80.
       */
      public Builder setKek(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        kek_ = value;
        onChanged();
        return this;
      }
      public Builder setKekBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        kek_ = value;
        onChanged();
        return this;
      }
      public Builder clearKek() {
        bitField0_ = (bitField0_ & ~0x00000080);
        kek_ = getDefaultInstance().getKek();
        onChanged();
        return this;
      }

      /**
       * terminalPassword, field 9 with presence bit 0x100.
       */
      private Object terminalPassword_ = "";
      public boolean hasTerminalPassword() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getTerminalPassword() {
        Object ref = terminalPassword_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            terminalPassword_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTerminalPasswordBytes() {
        Object ref = terminalPassword_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          terminalPassword_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets bit 0x100.
       */
      public Builder setTerminalPassword(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        terminalPassword_ = value;
        onChanged();
        return this;
      }
      public Builder setTerminalPasswordBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        terminalPassword_ = value;
        onChanged();
        return this;
      }
      public Builder clearTerminalPassword() {
        bitField0_ = (bitField0_ & ~0x00000100);
        terminalPassword_ = getDefaultInstance().getTerminalPassword();
        onChanged();
        return this;
      }

      /**
       * channel, field 10 with presence bit 0x200.
       */
      private Object channel_ = "";
      public boolean hasChannel() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public String getChannel() {
        Object ref = channel_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            channel_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getChannelBytes() {
        Object ref = channel_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          channel_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets bit 0x200.
       */
      public Builder setChannel(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        channel_ = value;
        onChanged();
        return this;
      }
      public Builder setChannelBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        channel_ = value;
        onChanged();
        return this;
      }
      public Builder clearChannel() {
        bitField0_ = (bitField0_ & ~0x00000200);
        channel_ = getDefaultInstance().getChannel();
        onChanged();
        return this;
      }

      /**
       * pspLongCode, field 11 with presence bit 0x400.
       */
      private Object pspLongCode_ = "";
      public boolean hasPspLongCode() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public String getPspLongCode() {
        Object ref = pspLongCode_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            pspLongCode_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPspLongCodeBytes() {
        Object ref = pspLongCode_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          pspLongCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets bit 0x400.
       */
      public Builder setPspLongCode(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        pspLongCode_ = value;
        onChanged();
        return this;
      }
      public Builder setPspLongCodeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        pspLongCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearPspLongCode() {
        bitField0_ = (bitField0_ & ~0x00000400);
        pspLongCode_ = getDefaultInstance().getPspLongCode();
        onChanged();
        return this;
      }

      /**
       * pspUrl, field 12 with presence bit 0x800.
       */
      private Object pspUrl_ = "";
      public boolean hasPspUrl() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public String getPspUrl() {
        Object ref = pspUrl_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            pspUrl_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPspUrlBytes() {
        Object ref = pspUrl_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          pspUrl_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets bit 0x800.
       */
      public Builder setPspUrl(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        pspUrl_ = value;
        onChanged();
        return this;
      }
      public Builder setPspUrlBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        pspUrl_ = value;
        onChanged();
        return this;
      }
      public Builder clearPspUrl() {
        bitField0_ = (bitField0_ & ~0x00000800);
        pspUrl_ = getDefaultInstance().getPspUrl();
        onChanged();
        return this;
      }

      /**
       * initiatorMobile, field 13 with presence bit 0x1000, the last required string.
       */
      private Object initiatorMobile_ = "";
      public boolean hasInitiatorMobile() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      public String getInitiatorMobile() {
        Object ref = initiatorMobile_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            initiatorMobile_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getInitiatorMobileBytes() {
        Object ref = initiatorMobile_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          initiatorMobile_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets bit 0x1000.
       */
      public Builder setInitiatorMobile(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        initiatorMobile_ = value;
        onChanged();
        return this;
      }
      public Builder setInitiatorMobileBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        initiatorMobile_ = value;
        onChanged();
        return this;
      }
      public Builder clearInitiatorMobile() {
        bitField0_ = (bitField0_ & ~0x00001000);
        initiatorMobile_ = getDefaultInstance().getInitiatorMobile();
        onChanged();
        return this;
      }

      /**
       * Holds the nested Code only while codeBuilder_ is null; getCodeFieldBuilder sets it to null
       * when the nested builder takes over.
       */
      private Response.Code code_ = Response.Code.getDefaultInstance();
      /**
       * Created lazily by getCodeFieldBuilder; once present it owns the code value, and its
       * changes reach this builder through getParentForChildren.
       */
      private SingleFieldBuilder<
          Response.Code, Response.Code.Builder, Response.CodeOrBuilder> codeBuilder_;
      public boolean hasCode() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      /**
       * Reads from whichever holder is active; with a nested builder, getMessage builds the
       * current value from it.
       */
      public Response.Code getCode() {
        if (codeBuilder_ == null) {
          return code_;
        } else {
          return codeBuilder_.getMessage();
        }
      }
      /**
       * Replaces code completely, with no merge, and marks field 14 present; null is rejected in
       * the direct branch.
       */
      public Builder setCode(Response.Code value) {
        if (codeBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          code_ = value;
          onChanged();
        } else {
          codeBuilder_.setMessage(value);
        }
        bitField0_ |= 0x00002000;
        return this;
      }
      /**
       * Calls build on the given Code builder, which throws when that builder lacks personCode or
       * entityCode.
       */
      public Builder setCode(
          Response.Code.Builder builderForValue) {
        if (codeBuilder_ == null) {
          code_ = builderForValue.build();
          onChanged();
        } else {
          codeBuilder_.setMessage(builderForValue.build());
        }
        bitField0_ |= 0x00002000;
        return this;
      }
      /**
       * Merges into an existing, non-default Code field by field; otherwise value replaces it.
       * Example: existing personCode "a" merged with a value holding only entityCode "b" gives
       * both, while a value with personCode "z" would overwrite "a".
       */
      public Builder mergeCode(Response.Code value) {
        if (codeBuilder_ == null) {
          if (((bitField0_ & 0x00002000) == 0x00002000) &&
              code_ != Response.Code.getDefaultInstance()) {
            code_ =
              Response.Code.newBuilder(code_).mergeFrom(value).buildPartial();
          } else {
            code_ = value;
          }
          onChanged();
        } else {
          codeBuilder_.mergeFrom(value);
        }
        bitField0_ |= 0x00002000;
        return this;
      }
      /**
       * Resets code in the active holder and clears bit 0x2000, so buildPartial produces a
       * Response without field 14.
       */
      public Builder clearCode() {
        if (codeBuilder_ == null) {
          code_ = Response.Code.getDefaultInstance();
          onChanged();
        } else {
          codeBuilder_.clear();
        }
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
      }
      /**
       * Marks code present before returning the editable nested builder, so merely calling this
       * makes field 14 present even if nothing is changed.
       */
      public Response.Code.Builder getCodeBuilder() {
        bitField0_ |= 0x00002000;
        onChanged();
        return getCodeFieldBuilder().getBuilder();
      }
      /**
       * Avoids building a message: returns the nested builder's view when one exists, else the
       * stored Code.
       */
      public Response.CodeOrBuilder getCodeOrBuilder() {
        if (codeBuilder_ != null) {
          return codeBuilder_.getMessageOrBuilder();
        } else {
          return code_;
        }
      }
      /**
       * Creates the nested builder on first call from the current Code, hands it this builder as
       * parent and its clean flag, and returns the same instance on later calls.
       */
      private SingleFieldBuilder<
          Response.Code, Response.Code.Builder, Response.CodeOrBuilder>
          getCodeFieldBuilder() {
        if (codeBuilder_ == null) {
          codeBuilder_ = new SingleFieldBuilder<
              Response.Code, Response.Code.Builder, Response.CodeOrBuilder>(
                  getCode(),
                  getParentForChildren(),
                  isClean());
          // From here on the value lives only in codeBuilder_; reading code_ directly would see
          // null.
          code_ = null;
        }
        return codeBuilder_;
      }

      /**
       * Optional flag, field 15 with presence bit 0x4000.
       */
      private boolean isListKeyFetch_ ;
      public boolean hasIsListKeyFetch() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      public boolean getIsListKeyFetch() {
        return isListKeyFetch_;
      }
      /**
       * Sets the flag and marks it present, so an explicit false is still written by writeTo.
       */
      public Builder setIsListKeyFetch(boolean value) {
        bitField0_ |= 0x00004000;
        isListKeyFetch_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsListKeyFetch() {
        bitField0_ = (bitField0_ & ~0x00004000);
        isListKeyFetch_ = false;
        onChanged();
        return this;
      }

      /**
       * Optional flag, field 16 with presence bit 0x8000.
       */
      private boolean isTokenFetch_ ;
      public boolean hasIsTokenFetch() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      public boolean getIsTokenFetch() {
        return isTokenFetch_;
      }
      /**
       * Sets the value and bit 0x8000; an explicit false is then written as field 16.
       */
      public Builder setIsTokenFetch(boolean value) {
        bitField0_ |= 0x00008000;
        isTokenFetch_ = value;
        onChanged();
        return this;
      }
      public Builder clearIsTokenFetch() {
        bitField0_ = (bitField0_ & ~0x00008000);
        isTokenFetch_ = false;
        onChanged();
        return this;
      }

      /**
       * Optional appId, field 17 with presence bit 0x10000; build does not require it.
       */
      private Object appId_ = "";
      public boolean hasAppId() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      public String getAppId() {
        Object ref = appId_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            appId_ = s;
          }
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getAppIdBytes() {
        Object ref = appId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8((String) ref);
          appId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null and sets bit 0x10000.
       */
      public Builder setAppId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        appId_ = value;
        onChanged();
        return this;
      }
      public Builder setAppIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        appId_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears bit 0x10000 and restores the empty default.
       */
      public Builder clearAppId() {
        bitField0_ = (bitField0_ & ~0x00010000);
        appId_ = getDefaultInstance().getAppId();
        onChanged();
        return this;
      }

    }

    static {
      // Builds the shared empty Response once at class initialization.
      defaultInstance = new Response(true);
      defaultInstance.initFields();
    }

  }

  /**
   * Descriptor and accessor table for each of the three message types, all assigned once by the
   * static block at the end of this class and read by each type's getDescriptor and
   * internalGetFieldAccessorTable.
   */
  private static Descriptors.Descriptor
    internal_static_upay_Request_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_Request_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_upay_Response_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_Response_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_upay_Response_Code_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_Response_Code_fieldAccessorTable;

  /**
   * Returns the file descriptor that the assigner stored while the static block below ran.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor, split into string literals and joined by the library; the field
    // numbers and names it contains must match those hard-coded in the classes above and in the
    // accessor tables below.
    String[] descriptorData = {
      "\n\rUPIData.proto\022\004upay\".\n\007Request\022\023\n\013cus" +
      "tomer_id\030\001 \002(\005\022\016\n\006msisdn\030\002 \002(\t\"\330\003\n\010Resp" +
      "onse\022+\n\006status\030\001 \002(\0162\033.upay.Response.STA" +
      "TUS_CODES\022\r\n\005orgId\030\002 \002(\t\022\016\n\006bankId\030\003 \002(\t" +
      "\022\022\n\nmerchantID\030\004 \002(\t\022\025\n\rsubMerchantID\030\005 " +
      "\002(\t\022\022\n\nterminalID\030\006 \002(\t\022\013\n\003dek\030\007 \002(\t\022\013\n\003" +
      "kek\030\010 \002(\t\022\030\n\020terminalPassword\030\t \002(\t\022\017\n\007c" +
      "hannel\030\n \002(\t\022\023\n\013pspLongCode\030\013 \002(\t\022\016\n\006psp" +
      "Url\030\014 \002(\t\022\027\n\017initiatorMobile\030\r \002(\t\022!\n\004c" +
      "ode\030\016 \002(\0132\023.upay.Response.Code\022\031\n\021is_li" +
      "st_key_fetch\030\017 \001(\010\022\026\n\016is_token_fetch\030\020 \001",
      "(\010\022\r\n\005appId\030\021 \001(\t\0320\n\004Code\022\023\n\013person_code" +
      "\030\001 \002(\t\022\023\n\013entity_code\030\002 \002(\t\"\'\n\014STATUS_CO" +
      "DES\022\013\n\007SUCCESS\020\000\022\n\n\006FAILED\020\001B+\n\033com.ultr" +
      "acash.upay.protocolB\014ProtoUPIData"
    };
    // Receives the built file descriptor and stores it; returning null means no extension registry
    // has to be filled.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          return null;
        }
      };
    // Builds the file descriptor from the serialized data with no dependent files and passes it to
    // the assigner.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
    // Request is the first message type in the file, hence index 0.
    internal_static_upay_Request_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names are matched, in field order, to accessor methods such as getCustomerId and
    // setMsisdn for reflective access; renaming a method without this list breaks that lookup.
    internal_static_upay_Request_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_upay_Request_descriptor,
        new String[] { "CustomerId", "Msisdn", });
    // Response is the second message type, hence index 1.
    internal_static_upay_Response_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // Seventeen names, one per field in field-number order, which reflective access uses to find
    // each getter and setter pair.
    internal_static_upay_Response_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_upay_Response_descriptor,
        new String[] { "Status", "OrgId", "BankId", "MerchantID", "SubMerchantID", "TerminalID", "Dek", "Kek", "TerminalPassword", "Channel", "PspLongCode", "PspUrl", "InitiatorMobile", "Code", "IsListKeyFetch", "IsTokenFetch", "AppId", });
    // Code is the only nested type declared in Response, so it sits at index 0 of Response's
    // nested types.
    internal_static_upay_Response_Code_descriptor =
      internal_static_upay_Response_descriptor.getNestedTypes().get(0);
    // Accessor names for personCode and entityCode, matched to the Code getters and setters by
    // name.
    internal_static_upay_Response_Code_fieldAccessorTable = new
      GeneratedMessage.FieldAccessorTable(
        internal_static_upay_Response_Code_descriptor,
        new String[] { "PersonCode", "EntityCode", });
  }
}
