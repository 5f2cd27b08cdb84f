/*
 * Defines two Protocol Buffers message classes, OTPRequest and OTPResponse, each with nested
 * enums, a mutable Builder and a read-only OrBuilder interface. Each message keeps an int bit mask
 * of which fields are present, so a field set to its default can be told apart from one never set.
 * Data comes in through the static PARSER, which runs the stream-reading constructor, or through a
 * Builder whose build or buildPartial copies values and presence bits into a new message. Data
 * goes out through getSerializedSize and writeTo, which emit only present fields plus any unknown
 * fields kept from parsing. Descriptor, enum-descriptor and reflection calls all rely on the outer
 * class's static block having built the file descriptor and accessor tables first.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holder for both message types and the shared descriptor state; the private constructor below
 * means it is only reached through its static members.
 */
public final class ProtoSendOTP {
  private ProtoSendOTP() {}
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }

  /**
   * Protobuf type {@code upay.OTPResponse}
   */
  public static final class OTPResponse extends
      GeneratedMessage
      implements OTPResponseOrBuilder {

    /**
     * Used only by Builder.buildPartial: the superclass takes the builder's state and the unknown
     * fields are taken here, while buildPartial assigns field values and presence bits directly
     * afterward.
     */
    private OTPResponse(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create the default instance; the flag is ignored, and fields stay null until
     * the static block at the end of the class calls initFields.
     */
    private OTPResponse(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Single shared empty message. Its presence bits are all clear, so every has method returns
     * false and the getters return WAIT, 0 and "". Builder.mergeFrom recognises it by identity and
     * skips it.
     */
    private static final OTPResponse defaultInstance;
    public static OTPResponse getDefaultInstance() {
      return defaultInstance;
    }

    public OTPResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds fields whose tag is not one of the three known ones, plus status values with no
     * STATUS_CODES constant; writeTo appends them so they survive a parse and re-serialize.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Reads tag after tag, where each tag is (field number << 3) | wire type, and stores each
     * known field while setting its presence bit. The loop ends on tag 0 or when parseUnknownField
     * reports an end-group tag. The finally block builds the unknown-field set even on failure, so
     * a partly read message carried by an exception is still consistent.
     */
    private OTPResponse(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Fills defaults first so fields missing from the input read as WAIT, 0 and "" rather than
      // null.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // readTag returns 0 at the end of the input, which ends the message normally.
            case 0:
              done = true;
              break;
            // Any other tag is copied into the unknown-field set; a false result means an
            // end-group tag closed this message. Java picks the case by value, so this default
            // placed before the numbered cases still catches only unmatched tags.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), the status enum as a varint.
            case 8: {
              int rawValue = input.readEnum();
              com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.STATUS_CODES value = com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.STATUS_CODES.valueOf(rawValue);
              // Example: a raw value of 7 has no constant, so valueOf returns null. The number is
              // kept as unknown varint field 1, hasStatus stays false, and getStatus still returns
              // WAIT.
              if (value == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                bitField0_ |= 0x00000001;
                status_ = value;
              }
              break;
            }
            // Tag 16 is field 2 with wire type 0, read as a signed 64-bit varint.
            case 16: {
              bitField0_ |= 0x00000002;
              waitTimeInSec_ = input.readInt64();
              break;
            }
            // Tag 26 is field 3 with wire type 2 (3 << 3 | 2), a length-prefixed byte run. It is
            // stored as a ByteString, and decoding to a String waits until getHtmlpage is called.
            case 26: {
              bitField0_ |= 0x00000004;
              htmlpage_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly filled object so a caller such as Builder.mergeFrom can keep the
        // fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Other I/O failures are wrapped so callers only ever see InvalidProtocolBufferException,
        // again carrying the partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so the final field never stays unassigned.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the static field set by the outer class's static block; referring to it forces that
     * block to run first.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.dordalin.upay.protocol.ProtoSendOTP.internal_static_upay_OTPResponse_descriptor;
    }

    /**
     * Binds the descriptor's fields to this class's and the Builder's accessor methods by the
     * names listed in the outer assigner; the binding is done on first use and reused afterward.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.dordalin.upay.protocol.ProtoSendOTP.internal_static_upay_OTPResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.class, com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.Builder.class);
    }

    /**
     * parsePartialFrom builds a message without checking the required status field; the inherited
     * parseFrom methods of AbstractParser call it and then throw if isInitialized is false.
     */
    public static Parser<OTPResponse> PARSER =
        new AbstractParser<OTPResponse>() {
      public OTPResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new OTPResponse(input, extensionRegistry);
      }
    };

    @Override
    public Parser<OTPResponse> getParserForType() {
      return PARSER;
    }

    /**
     * Protobuf enum {@code upay.OTPResponse.STATUS_CODES}
     */
    public enum STATUS_CODES
        implements ProtocolMessageEnum {
      /**
       * <code>WAIT = 0;</code>
       */
      WAIT(0, 0),
      /**
       * <code>REUSE = 1;</code>
       */
      REUSE(1, 1),
      /**
       * <code>REQUEST = 2;</code>
       */
      REQUEST(2, 2),
      /**
       * <code>FAILED = 3;</code>
       */
      FAILED(3, 3),
      /**
       * <code>USE_HTML = 4;</code>
       */
      USE_HTML(4, 4),
      ;

      /**
       * <code>WAIT = 0;</code>
       */
      public static final int WAIT_VALUE = 0;
      /**
       * <code>REUSE = 1;</code>
       */
      public static final int REUSE_VALUE = 1;
      /**
       * <code>REQUEST = 2;</code>
       */
      public static final int REQUEST_VALUE = 2;
      /**
       * <code>FAILED = 3;</code>
       */
      public static final int FAILED_VALUE = 3;
      /**
       * <code>USE_HTML = 4;</code>
       */
      public static final int USE_HTML_VALUE = 4;


      /**
       * Returns the wire number written by writeTo and getSerializedSize.
       */
      public final int getNumber() { return value; }

      /**
       * Maps wire numbers to constants; any number outside 0 through 4 gives null, which the parse
       * constructor treats as an unknown field.
       */
      public static STATUS_CODES valueOf(int value) {
        switch (value) {
          case 0: return WAIT;
          case 1: return REUSE;
          case 2: return REQUEST;
          case 3: return FAILED;
          case 4: return USE_HTML;
          default: return null;
        }
      }

      /**
       * Lets library code look up constants by wire number; it goes through the same valueOf, so
       * unknown numbers also give null there.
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
       * Uses the index, the position among the descriptor's values, rather than the wire number;
       * the two are equal for every constant here.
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
       * Index 0 selects the first enum declared inside the OTPResponse descriptor; the position
       * must match the serialized descriptor in the outer static block.
       */
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        return com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached once because values() returns a fresh array copy on every call.
       */
      private static final STATUS_CODES[] VALUES = values();

      /**
       * Rejects a value descriptor that belongs to another enum type, then indexes VALUES by
       * position. This relies on the constants being declared in the same order as the
       * descriptor's values.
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
       * Position of the constant in the descriptor's value list, used by getValueDescriptor.
       */
      private final int index;
      /**
       * Wire number of the constant, returned by getNumber.
       */
      private final int value;

      private STATUS_CODES(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Presence bits, one per field in declaration order: 0x1 status, 0x2 wait_time_in_sec, 0x4
     * htmlpage. They are set by the parse constructor or copied by buildPartial and never change
     * afterward.
     */
    private int bitField0_;
    public static final int STATUS_FIELD_NUMBER = 1;
    private com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.STATUS_CODES status_;
    /**
     * <code>required .upay.OTPResponse.STATUS_CODES status = 1;</code>
     */
    public boolean hasStatus() {
      // The only way to tell an explicit WAIT from an absent status, since getStatus returns WAIT
      // in both cases.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .upay.OTPResponse.STATUS_CODES status = 1;</code>
     */
    public com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.STATUS_CODES getStatus() {
      return status_;
    }

    public static final int WAIT_TIME_IN_SEC_FIELD_NUMBER = 2;
    private long waitTimeInSec_;
    /**
     * <code>optional int64 wait_time_in_sec = 2;</code>
     */
    public boolean hasWaitTimeInSec() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int64 wait_time_in_sec = 2;</code>
     */
    public long getWaitTimeInSec() {
      return waitTimeInSec_;
    }

    public static final int HTMLPAGE_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString; the two getters below convert between them and cache
     * the result in this field.
     */
    private Object htmlpage_;
    /**
     * <code>optional string htmlpage = 3;</code>
     */
    public boolean hasHtmlpage() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string htmlpage = 3;</code>
     */
    public String getHtmlpage() {
      // If the field still holds parsed bytes, they are decoded as UTF-8 on each call until a
      // valid decode has been cached.
      Object ref = htmlpage_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // The String is cached only for valid UTF-8; invalid bytes stay stored as they are, so
        // writeTo re-emits the original bytes rather than a lossy decoding.
        if (bs.isValidUtf8()) {
          htmlpage_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string htmlpage = 3;</code>
     */
    public ByteString
        getHtmlpageBytes() {
      // Encodes a cached String as UTF-8 once and stores the ByteString in its place, so
      // getSerializedSize and writeTo reuse the same bytes.
      Object ref = htmlpage_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        htmlpage_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Sets every field to its default; called by the parse constructor before reading and by the
     * static block for the default instance.
     */
    private void initFields() {
      status_ = com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.STATUS_CODES.WAIT;
      waitTimeInSec_ = 0L;
      htmlpage_ = "";
    }
    /**
     * Cache of the required-field check: -1 not computed yet, 0 false, 1 true. Caching holds
     * because presence bits never change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // status is the only required field, so a message without it reports false and build or
      // parseFrom rejects it.
      if (!hasStatus()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in field-number order, then unknown fields. The getSerializedSize call
     * fills the size cache before any bytes are written.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // Example: a message with only status FAILED writes tag 8 followed by value 3, two bytes in
      // total.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, status_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, waitTimeInSec_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getHtmlpageBytes());
      }
      // Unknown fields kept from parsing come last, after the known fields.
      getUnknownFields().writeTo(output);
    }

    /**
     * Cached byte length, -1 until first computed; it is never reset because the message does not
     * change.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Example: status REUSE costs computeEnumSize(1, 1) = 2 (one tag byte, one value byte), and
      // a wait time of 300 adds 1 tag byte plus a 2-byte varint, giving 5 bytes with no htmlpage
      // and no unknown fields.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeEnumSize(1, status_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, waitTimeInSec_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // computeBytesSize counts the tag, the length prefix and the bytes; getHtmlpageBytes may
        // turn a cached String into a ByteString here.
        size += CodedOutputStream
          .computeBytesSize(3, getHtmlpageBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the GeneratedMessage superclass's replacement object rather
     * than this class's fields.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Each static parse method below hands its input to PARSER. Because these are the checking
     * variants, they all throw InvalidProtocolBufferException when the input has no status field.
     */
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Starts from an empty builder; nothing is present until a setter or merge runs.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the prototype's present fields and its unknown fields into a fresh builder.
     */
    public static Builder newBuilder(com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a new builder seeded from this message; changes to it never affect this immutable
     * message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Used when this message is edited inside a parent builder; the parent is told of changes
     * through onChanged.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code upay.OTPResponse}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements com.dordalin.upay.protocol.ProtoSendOTP.OTPResponseOrBuilder {
      /**
       * Same descriptor the message class returns, read from the outer static state.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.dordalin.upay.protocol.ProtoSendOTP.internal_static_upay_OTPResponse_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.dordalin.upay.protocol.ProtoSendOTP.internal_static_upay_OTPResponse_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.class, com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.Builder.class);
      }

      // Construct using com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.newBuilder()
      private Builder() {
        // Constructor for a standalone builder that has no parent to notify.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Registers the parent so setters that call onChanged notify it.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets each field to its default and clears its bit; super.clear also drops unknown
       * fields. After this, build fails until status is set again.
       */
      public Builder clear() {
        super.clear();
        status_ = com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.STATUS_CODES.WAIT;
        bitField0_ = (bitField0_ & ~0x00000001);
        waitTimeInSec_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        htmlpage_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Copies through buildPartial and a merge, so the copy keeps the same presence bits and the
       * required-field check is skipped.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.dordalin.upay.protocol.ProtoSendOTP.internal_static_upay_OTPResponse_descriptor;
      }

      public com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse getDefaultInstanceForType() {
        return com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.getDefaultInstance();
      }

      /**
       * Example: a builder where only setWaitTimeInSec(5) was called fails the check, since status
       * is unset, and an UninitializedMessageException is thrown instead of returning a message.
       */
      public com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse build() {
        com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value whether present or not, then copies presence bits one at a time; absent
       * fields still hold defaults, so the result reads the same either way. String fields share
       * their String or ByteString object with the builder.
       */
      public com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse buildPartial() {
        com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse result = new com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.waitTimeInSec_ = waitTimeInSec_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.htmlpage_ = htmlpage_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Uses the typed merge for another OTPResponse, and otherwise the library's descriptor-based
       * merge, which handles messages of this same type that arrive as a different class.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse) {
          return mergeFrom((com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Fields present in other overwrite this builder's values; absent ones leave them alone. The
       * default instance has nothing set, so the identity check returns early.
       */
      public Builder mergeFrom(com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse other) {
        if (other == com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.getDefaultInstance()) return this;
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasWaitTimeInSec()) {
          setWaitTimeInSec(other.getWaitTimeInSec());
        }
        // Copies the stored object directly, String or ByteString, without converting it, and sets
        // the bit itself instead of going through setHtmlpage.
        if (other.hasHtmlpage()) {
          bitField0_ |= 0x00000004;
          htmlpage_ = other.htmlpage_;
          onChanged();
        }
        // Unknown fields from other are added to this builder's unknown fields.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Computed each time rather than cached, because a builder's fields keep changing.
       */
      public final boolean isInitialized() {
        if (!hasStatus()) {
          
          return false;
        }
        return true;
      }

      /**
       * Parses a whole message from the stream and merges it. On a parse error the finally block
       * still merges the partial message taken from the exception before it propagates, so fields
       * read before the error stay in this builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same bit layout as the message's bitField0_, which buildPartial copies bit by bit.
       */
      private int bitField0_;

      /**
       * Starts at WAIT with its bit clear, matching the message's default.
       */
      private com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.STATUS_CODES status_ = com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.STATUS_CODES.WAIT;
      /**
       * <code>required .upay.OTPResponse.STATUS_CODES status = 1;</code>
       */
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required .upay.OTPResponse.STATUS_CODES status = 1;</code>
       */
      public com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.STATUS_CODES getStatus() {
        return status_;
      }
      /**
       * <code>required .upay.OTPResponse.STATUS_CODES status = 1;</code>
       */
      public Builder setStatus(com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.STATUS_CODES value) {
        // Null is rejected, as an enum field has no null state; absence is expressed with
        // clearStatus instead.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        status_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required .upay.OTPResponse.STATUS_CODES status = 1;</code>
       */
      public Builder clearStatus() {
        // Clearing the bit makes build fail again until setStatus is called.
        bitField0_ = (bitField0_ & ~0x00000001);
        status_ = com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.STATUS_CODES.WAIT;
        onChanged();
        return this;
      }

      private long waitTimeInSec_ ;
      /**
       * <code>optional int64 wait_time_in_sec = 2;</code>
       */
      public boolean hasWaitTimeInSec() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int64 wait_time_in_sec = 2;</code>
       */
      public long getWaitTimeInSec() {
        return waitTimeInSec_;
      }
      /**
       * <code>optional int64 wait_time_in_sec = 2;</code>
       */
      public Builder setWaitTimeInSec(long value) {
        // Any long is accepted, including 0 and negative values; the bit is set even for 0, so
        // that value is written explicitly.
        bitField0_ |= 0x00000002;
        waitTimeInSec_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 wait_time_in_sec = 2;</code>
       */
      public Builder clearWaitTimeInSec() {
        // Restores 0 and clears the bit, so the field is left out of writeTo.
        bitField0_ = (bitField0_ & ~0x00000002);
        waitTimeInSec_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Holds a String or a ByteString, whichever setter or merge stored last.
       */
      private Object htmlpage_ = "";
      /**
       * <code>optional string htmlpage = 3;</code>
       */
      public boolean hasHtmlpage() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string htmlpage = 3;</code>
       */
      public String getHtmlpage() {
        // Decodes a stored ByteString and caches the String whether or not the bytes were valid
        // UTF-8; later byte access re-encodes that String.
        Object ref = htmlpage_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          htmlpage_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string htmlpage = 3;</code>
       */
      public ByteString
          getHtmlpageBytes() {
        // Encodes a stored String and caches the ByteString in its place.
        Object ref = htmlpage_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          htmlpage_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string htmlpage = 3;</code>
       */
      public Builder setHtmlpage(
          String value) {
        // Null is rejected; an empty string is a valid value and still sets the bit.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        htmlpage_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string htmlpage = 3;</code>
       */
      public Builder clearHtmlpage() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Takes the default instance's value, which initFields set to "".
        htmlpage_ = getDefaultInstance().getHtmlpage();
        onChanged();
        return this;
      }
      /**
       * <code>optional string htmlpage = 3;</code>
       */
      public Builder setHtmlpageBytes(
          ByteString value) {
        // Stores the bytes as given, without checking UTF-8; decoding happens only when
        // getHtmlpage is read.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        htmlpage_ = value;
        onChanged();
        return this;
      }
    }

    static {
      // The default instance is made during class initialisation with the no-init constructor and
      // then given defaults, so getDefaultInstance returns a fully set up empty message.
      defaultInstance = new OTPResponse(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Protobuf type {@code upay.OTPRequest}
   */
  public static final class OTPRequest extends
      GeneratedMessage
      implements OTPRequestOrBuilder {

    /**
     * Used only by Builder.buildPartial, which fills the eight fields and the presence mask after
     * this returns.
     */
    private OTPRequest(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance; fields are filled later by initFields in the static
     * block.
     */
    private OTPRequest(boolean noInit) {
      this.unknownFields = UnknownFieldSet.getDefaultInstance();
    }

    /**
     * Shared empty request: all eight presence bits clear, so customer_id and amount are missing
     * and isInitialized is false for it.
     */
    private static final OTPRequest defaultInstance;
    public static OTPRequest getDefaultInstance() {
      return defaultInstance;
    }

    public OTPRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Keeps unrecognised tags, such as a field-4 tag, and enum numbers with no constant, for
     * re-emission by writeTo.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * Same tag loop as OTPResponse: tags 10, 16, 24, 40, 50, 56, 64 and 72 are fields 1, 2, 3, 5,
     * 6, 7, 8 and 9 shifted left by 3 with their wire types; every other tag goes to the
     * unknown-field set.
     */
    private OTPRequest(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults first, so fields missing from the input read as "", 0, BANK or AIR rather than
      // null.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
            // End of input ends the message normally.
            case 0:
              done = true;
              break;
            // End-group tags stop parsing; every other unknown tag is stored and skipped.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            // Tag 10 is field 1 with wire type 2 (1 << 3 | 2); msisdn is kept as raw bytes until
            // getMsisdn decodes it.
            case 10: {
              bitField0_ |= 0x00000001;
              msisdn_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              // int32 values are read as varints; a negative number takes 10 bytes on the wire
              // because it is sign-extended to 64 bits.
              accountId_ = input.readInt32();
              break;
            }
            case 24: {
              // Tag 24 is field 3. An account_type number other than 0 or 1 is kept as unknown
              // varint field 3, and hasAccountType stays false.
              int rawValue = input.readEnum();
              com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.ACCOUNT_TYPE value = com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.ACCOUNT_TYPE.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(3, rawValue);
              } else {
                bitField0_ |= 0x00000004;
                accountType_ = value;
              }
              break;
            }
            // Tag 40 is field 5 (5 << 3); no case exists for field 4, so such a tag falls to the
            // default branch.
            case 40: {
              bitField0_ |= 0x00000008;
              lastOtpReceivedTimeInIST_ = input.readInt64();
              break;
            }
            // Tag 50 is field 6 with wire type 2, stored as raw bytes like msisdn.
            case 50: {
              bitField0_ |= 0x00000010;
              cvv_ = input.readBytes();
              break;
            }
            // Tag 56 is field 7; a number other than 0 or 1 is kept as unknown varint field 7.
            case 56: {
              int rawValue = input.readEnum();
              com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.LAST_MODE value = com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.LAST_MODE.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(7, rawValue);
              } else {
                bitField0_ |= 0x00000020;
                lastOtpMode_ = value;
              }
              break;
            }
            // Tag 64 is field 8, one of the two fields isInitialized requires.
            case 64: {
              bitField0_ |= 0x00000040;
              customerId_ = input.readInt32();
              break;
            }
            // Tag 72 is field 9, the other required field.
            case 72: {
              bitField0_ |= 0x00000080;
              amount_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly read request so Builder.mergeFrom can keep the fields read before
        // the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on both paths, so even a failed parse leaves a built unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return com.dordalin.upay.protocol.ProtoSendOTP.internal_static_upay_OTPRequest_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return com.dordalin.upay.protocol.ProtoSendOTP.internal_static_upay_OTPRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.class, com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.Builder.class);
    }

    /**
     * Parses without checking required fields; the inherited checking parse methods reject input
     * that lacks customer_id or amount.
     */
    public static Parser<OTPRequest> PARSER =
        new AbstractParser<OTPRequest>() {
      public OTPRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new OTPRequest(input, extensionRegistry);
      }
    };

    @Override
    public Parser<OTPRequest> getParserForType() {
      return PARSER;
    }

    /**
     * Protobuf enum {@code upay.OTPRequest.LAST_MODE}
     */
    public enum LAST_MODE
        implements ProtocolMessageEnum {
      /**
       * <code>AIR = 0;</code>
       */
      AIR(0, 0),
      /**
       * <code>SMS = 1;</code>
       */
      SMS(1, 1),
      ;

      /**
       * <code>AIR = 0;</code>
       */
      public static final int AIR_VALUE = 0;
      /**
       * <code>SMS = 1;</code>
       */
      public static final int SMS_VALUE = 1;


      public final int getNumber() { return value; }

      /**
       * Only 0 and 1 map to constants; anything else gives null and is treated as unknown by the
       * parse constructor.
       */
      public static LAST_MODE valueOf(int value) {
        switch (value) {
          case 0: return AIR;
          case 1: return SMS;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<LAST_MODE>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Number-to-constant lookup for library code, backed by valueOf.
       */
      private static Internal.EnumLiteMap<LAST_MODE>
          internalValueMap =
            new Internal.EnumLiteMap<LAST_MODE>() {
              public LAST_MODE findValueByNumber(int number) {
                return LAST_MODE.valueOf(number);
              }
            };

      /**
       * Looked up by index, the position among the descriptor's values, which equals the wire
       * number here.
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
       * Index 0 of the request descriptor's enum list; ACCOUNT_TYPE uses index 1, and both indexes
       * must match the serialized descriptor.
       */
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        return com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.getDescriptor().getEnumTypes().get(0);
      }

      private static final LAST_MODE[] VALUES = values();

      /**
       * Rejects a value descriptor from another enum; otherwise its index picks from VALUES, so
       * constant order must match descriptor order.
       */
      public static LAST_MODE valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int index;
      private final int value;

      private LAST_MODE(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Protobuf enum {@code upay.OTPRequest.ACCOUNT_TYPE}
     */
    public enum ACCOUNT_TYPE
        implements ProtocolMessageEnum {
      /**
       * <code>BANK = 0;</code>
       */
      BANK(0, 0),
      /**
       * <code>CARD = 1;</code>
       */
      CARD(1, 1),
      ;

      /**
       * <code>BANK = 0;</code>
       */
      public static final int BANK_VALUE = 0;
      /**
       * <code>CARD = 1;</code>
       */
      public static final int CARD_VALUE = 1;


      public final int getNumber() { return value; }

      /**
       * Only 0 (BANK) and 1 (CARD) map to constants; other numbers give null.
       */
      public static ACCOUNT_TYPE valueOf(int value) {
        switch (value) {
          case 0: return BANK;
          case 1: return CARD;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<ACCOUNT_TYPE>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static Internal.EnumLiteMap<ACCOUNT_TYPE>
          internalValueMap =
            new Internal.EnumLiteMap<ACCOUNT_TYPE>() {
              public ACCOUNT_TYPE findValueByNumber(int number) {
                return ACCOUNT_TYPE.valueOf(number);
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
      /**
       * Position 1 in the request descriptor's enum list; swapping it with LAST_MODE's 0 would
       * give each enum the other's value descriptors.
       */
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        return com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.getDescriptor().getEnumTypes().get(1);
      }

      private static final ACCOUNT_TYPE[] VALUES = values();

      /**
       * Index-based lookup, valid only while the constants keep the descriptor's order.
       */
      public static ACCOUNT_TYPE valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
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

    /**
     * Presence bits in declaration order, not by field number: 0x01 msisdn, 0x02 account_id, 0x04
     * account_type, 0x08 last_otp_received_time_in_IST (field 5), 0x10 cvv, 0x20 last_otp_mode,
     * 0x40 customer_id, 0x80 amount.
     */
    private int bitField0_;
    public static final int MSISDN_FIELD_NUMBER = 1;
    /**
     * String or ByteString; the getters convert and cache as for htmlpage.
     */
    private Object msisdn_;
    /**
     * <code>optional string msisdn = 1;</code>
     */
    public boolean hasMsisdn() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string msisdn = 1;</code>
     */
    public String getMsisdn() {
      // A parsed ByteString is decoded on each call until a valid UTF-8 decode is cached; invalid
      // bytes remain stored unchanged for writeTo.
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
     * <code>optional string msisdn = 1;</code>
     */
    public ByteString
        getMsisdnBytes() {
      // Encodes a String once and caches the ByteString for size computation and writing.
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

    public static final int ACCOUNT_ID_FIELD_NUMBER = 2;
    /**
     * Defaults to 0; hasAccountId tells an explicit 0 from an absent field.
     */
    private int accountId_;
    /**
     * <code>optional int32 account_id = 2;</code>
     */
    public boolean hasAccountId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional int32 account_id = 2;</code>
     */
    public int getAccountId() {
      return accountId_;
    }

    public static final int ACCOUNT_TYPE_FIELD_NUMBER = 3;
    /**
     * Defaults to BANK whether absent or set to BANK; only hasAccountType tells them apart.
     */
    private com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.ACCOUNT_TYPE accountType_;
    /**
     * <code>optional .upay.OTPRequest.ACCOUNT_TYPE account_type = 3;</code>
     */
    public boolean hasAccountType() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional .upay.OTPRequest.ACCOUNT_TYPE account_type = 3;</code>
     */
    public com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.ACCOUNT_TYPE getAccountType() {
      return accountType_;
    }

    public static final int LAST_OTP_RECEIVED_TIME_IN_IST_FIELD_NUMBER = 5;
    /**
     * Stored exactly as read with readInt64; no unit or time-zone conversion is applied anywhere
     * in this class.
     */
    private long lastOtpReceivedTimeInIST_;
    /**
     * <code>optional int64 last_otp_received_time_in_IST = 5;</code>
     */
    public boolean hasLastOtpReceivedTimeInIST() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional int64 last_otp_received_time_in_IST = 5;</code>
     */
    public long getLastOtpReceivedTimeInIST() {
      return lastOtpReceivedTimeInIST_;
    }

    public static final int CVV_FIELD_NUMBER = 6;
    /**
     * Same String-or-ByteString storage as msisdn, with conversion and caching in the two getters
     * below.
     */
    private Object cvv_;
    /**
     * <code>optional string cvv = 6;</code>
     */
    public boolean hasCvv() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional string cvv = 6;</code>
     */
    public String getCvv() {
      // Decodes stored bytes and caches the String only when they are valid UTF-8.
      Object ref = cvv_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          cvv_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string cvv = 6;</code>
     */
    public ByteString
        getCvvBytes() {
      // Encodes a cached String and keeps the bytes for later calls.
      Object ref = cvv_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        cvv_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    public static final int LAST_OTP_MODE_FIELD_NUMBER = 7;
    /**
     * Defaults to AIR when absent; hasLastOtpMode shows whether it was sent.
     */
    private com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.LAST_MODE lastOtpMode_;
    /**
     * <code>optional .upay.OTPRequest.LAST_MODE last_otp_mode = 7;</code>
     */
    public boolean hasLastOtpMode() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional .upay.OTPRequest.LAST_MODE last_otp_mode = 7;</code>
     */
    public com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.LAST_MODE getLastOtpMode() {
      return lastOtpMode_;
    }

    public static final int CUSTOMER_ID_FIELD_NUMBER = 8;
    /**
     * Required: isInitialized fails without it, so build and the checking parse methods reject a
     * request missing it.
     */
    private int customerId_;
    /**
     * <code>required int32 customer_id = 8;</code>
     */
    public boolean hasCustomerId() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>required int32 customer_id = 8;</code>
     */
    public int getCustomerId() {
      return customerId_;
    }

    public static final int AMOUNT_FIELD_NUMBER = 9;
    /**
     * Required like customer_id; 0 is a valid present value once its bit is set.
     */
    private int amount_;
    /**
     * <code>required int32 amount = 9;</code>
     */
    public boolean hasAmount() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>required int32 amount = 9;</code>
     */
    public int getAmount() {
      return amount_;
    }

    /**
     * Sets each of the eight fields to its default; called before parsing and once for the default
     * instance.
     */
    private void initFields() {
      msisdn_ = "";
      accountId_ = 0;
      accountType_ = com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.ACCOUNT_TYPE.BANK;
      lastOtpReceivedTimeInIST_ = 0L;
      cvv_ = "";
      lastOtpMode_ = com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.LAST_MODE.AIR;
      customerId_ = 0;
      amount_ = 0;
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Cached the same way as in OTPResponse. Example: customer_id set but amount absent caches 0
     * and returns false.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasCustomerId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAmount()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Emits present fields in ascending field-number order; the size call first fills the cache.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // Each field is written only when its bit is set, so an absent field costs no bytes at all.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getMsisdnBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, accountId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeEnum(3, accountType_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt64(5, lastOtpReceivedTimeInIST_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(6, getCvvBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeEnum(7, lastOtpMode_.getNumber());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(8, customerId_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(9, amount_);
      }
      // Unknown fields from parsing are written after the known ones.
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: customer_id 42 costs 2 bytes (tag plus 1-byte varint) and amount 1500 costs 3 (tag
     * plus 2-byte varint), so a request with only those two totals 5 bytes. An amount of -1 would
     * cost 11.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Counts tag, length prefix and UTF-8 bytes; may convert a cached String to a ByteString.
        size += CodedOutputStream
          .computeBytesSize(1, getMsisdnBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, accountId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeEnumSize(3, accountType_.getNumber());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt64Size(5, lastOtpReceivedTimeInIST_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(6, getCvvBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeEnumSize(7, lastOtpMode_.getNumber());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(8, customerId_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt32Size(9, amount_);
      }
      // Adds the unknown fields, then caches the total, which is never reset because the message
      // is immutable.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization is handed to GeneratedMessage's replacement object.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Each static parse method below delegates to PARSER and throws InvalidProtocolBufferException
     * when customer_id or amount is missing from the input.
     */
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes, so requests can be read one
     * after another from one stream.
     */
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builder with all eight bits clear.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Seeds a builder with the prototype's present fields and its unknown fields.
     */
    public static Builder newBuilder(com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder that notifies a parent builder on each change.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code upay.OTPRequest}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements com.dordalin.upay.protocol.ProtoSendOTP.OTPRequestOrBuilder {
      /**
       * Same descriptor as the message class, from the outer static state.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return com.dordalin.upay.protocol.ProtoSendOTP.internal_static_upay_OTPRequest_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return com.dordalin.upay.protocol.ProtoSendOTP.internal_static_upay_OTPRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.class, com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.Builder.class);
      }

      // Construct using com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.newBuilder()
      private Builder() {
        // Standalone builder with no parent.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // Registers the parent so later onChanged calls reach it.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets all eight fields and their bits; super.clear drops unknown fields. build then fails
       * until customer_id and amount are set again.
       */
      public Builder clear() {
        super.clear();
        msisdn_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        accountId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        accountType_ = com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.ACCOUNT_TYPE.BANK;
        bitField0_ = (bitField0_ & ~0x00000004);
        lastOtpReceivedTimeInIST_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        cvv_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        lastOtpMode_ = com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.LAST_MODE.AIR;
        bitField0_ = (bitField0_ & ~0x00000020);
        customerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        amount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000080);
        return this;
      }

      /**
       * Copies through buildPartial, so the copy may be missing required fields without failing.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return com.dordalin.upay.protocol.ProtoSendOTP.internal_static_upay_OTPRequest_descriptor;
      }

      public com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest getDefaultInstanceForType() {
        return com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.getDefaultInstance();
      }

      /**
       * Example: setCustomerId(42) alone leaves amount unset, so this throws; buildPartial would
       * return a request whose isInitialized is false.
       */
      public com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest build() {
        com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all eight values regardless of presence and rebuilds the mask bit by bit; string
       * fields share their String or ByteString object with the builder.
       */
      public com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest buildPartial() {
        com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest result = new com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.msisdn_ = msisdn_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.accountId_ = accountId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.accountType_ = accountType_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.lastOtpReceivedTimeInIST_ = lastOtpReceivedTimeInIST_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.cvv_ = cvv_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.lastOtpMode_ = lastOtpMode_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.customerId_ = customerId_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.amount_ = amount_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Typed merge for OTPRequest instances, otherwise the library's descriptor-based merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest) {
          return mergeFrom((com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Present fields of other overwrite this builder; absent fields leave existing values.
       * Merging the default instance changes nothing and returns at once.
       */
      public Builder mergeFrom(com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest other) {
        if (other == com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.getDefaultInstance()) return this;
        // Copies the stored String or ByteString directly and sets bit 0x01, skipping the setter's
        // conversion-free null check.
        if (other.hasMsisdn()) {
          bitField0_ |= 0x00000001;
          msisdn_ = other.msisdn_;
          onChanged();
        }
        if (other.hasAccountId()) {
          setAccountId(other.getAccountId());
        }
        if (other.hasAccountType()) {
          setAccountType(other.getAccountType());
        }
        if (other.hasLastOtpReceivedTimeInIST()) {
          setLastOtpReceivedTimeInIST(other.getLastOtpReceivedTimeInIST());
        }
        // Copies cvv the same direct way and sets bit 0x10.
        if (other.hasCvv()) {
          bitField0_ |= 0x00000010;
          cvv_ = other.cvv_;
          onChanged();
        }
        if (other.hasLastOtpMode()) {
          setLastOtpMode(other.getLastOtpMode());
        }
        if (other.hasCustomerId()) {
          setCustomerId(other.getCustomerId());
        }
        if (other.hasAmount()) {
          setAmount(other.getAmount());
        }
        // Unknown fields of other are merged into this builder's unknown fields.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Checked on every call rather than cached, since the builder is mutable.
       */
      public final boolean isInitialized() {
        if (!hasCustomerId()) {
          
          return false;
        }
        if (!hasAmount()) {
          
          return false;
        }
        return true;
      }

      /**
       * On a parse error, the partial request in the exception is merged in the finally block
       * before the exception propagates, so fields read before the error stay in the builder.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Same eight-bit layout as the message's bitField0_.
       */
      private int bitField0_;

      /**
       * Starts as "" with its bit clear.
       */
      private Object msisdn_ = "";
      /**
       * <code>optional string msisdn = 1;</code>
       */
      public boolean hasMsisdn() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string msisdn = 1;</code>
       */
      public String getMsisdn() {
        // Decodes and caches whatever the stored bytes give, without a UTF-8 validity check.
        Object ref = msisdn_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          msisdn_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string msisdn = 1;</code>
       */
      public ByteString
          getMsisdnBytes() {
        // Encodes and caches the bytes in place of the String.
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
       * <code>optional string msisdn = 1;</code>
       */
      public Builder setMsisdn(
          String value) {
        // Null is rejected; "" is accepted and still marks the field present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        msisdn_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string msisdn = 1;</code>
       */
      public Builder clearMsisdn() {
        bitField0_ = (bitField0_ & ~0x00000001);
        // Restores the default instance's value, "".
        msisdn_ = getDefaultInstance().getMsisdn();
        onChanged();
        return this;
      }
      /**
       * <code>optional string msisdn = 1;</code>
       */
      public Builder setMsisdnBytes(
          ByteString value) {
        // Stores the bytes without checking UTF-8; decoding waits until getMsisdn.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        msisdn_ = value;
        onChanged();
        return this;
      }

      private int accountId_ ;
      /**
       * <code>optional int32 account_id = 2;</code>
       */
      public boolean hasAccountId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional int32 account_id = 2;</code>
       */
      public int getAccountId() {
        return accountId_;
      }
      /**
       * <code>optional int32 account_id = 2;</code>
       */
      public Builder setAccountId(int value) {
        // Any int, including negatives, is accepted and marked present.
        bitField0_ |= 0x00000002;
        accountId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 account_id = 2;</code>
       */
      public Builder clearAccountId() {
        // Restores 0 and clears the bit, so the field is not written.
        bitField0_ = (bitField0_ & ~0x00000002);
        accountId_ = 0;
        onChanged();
        return this;
      }

      private com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.ACCOUNT_TYPE accountType_ = com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.ACCOUNT_TYPE.BANK;
      /**
       * <code>optional .upay.OTPRequest.ACCOUNT_TYPE account_type = 3;</code>
       */
      public boolean hasAccountType() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional .upay.OTPRequest.ACCOUNT_TYPE account_type = 3;</code>
       */
      public com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.ACCOUNT_TYPE getAccountType() {
        return accountType_;
      }
      /**
       * <code>optional .upay.OTPRequest.ACCOUNT_TYPE account_type = 3;</code>
       */
      public Builder setAccountType(com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.ACCOUNT_TYPE value) {
        // Null is rejected because the enum field has no null state.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000004;
        accountType_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional .upay.OTPRequest.ACCOUNT_TYPE account_type = 3;</code>
       */
      public Builder clearAccountType() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Back to BANK with the bit clear, so writeTo omits it.
        accountType_ = com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.ACCOUNT_TYPE.BANK;
        onChanged();
        return this;
      }

      private long lastOtpReceivedTimeInIST_ ;
      /**
       * <code>optional int64 last_otp_received_time_in_IST = 5;</code>
       */
      public boolean hasLastOtpReceivedTimeInIST() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional int64 last_otp_received_time_in_IST = 5;</code>
       */
      public long getLastOtpReceivedTimeInIST() {
        return lastOtpReceivedTimeInIST_;
      }
      /**
       * <code>optional int64 last_otp_received_time_in_IST = 5;</code>
       */
      public Builder setLastOtpReceivedTimeInIST(long value) {
        // Stored as given; the bit is set even for 0.
        bitField0_ |= 0x00000008;
        lastOtpReceivedTimeInIST_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 last_otp_received_time_in_IST = 5;</code>
       */
      public Builder clearLastOtpReceivedTimeInIST() {
        bitField0_ = (bitField0_ & ~0x00000008);
        lastOtpReceivedTimeInIST_ = 0L;
        onChanged();
        return this;
      }

      /**
       * Starts as "" with bit 0x10 clear.
       */
      private Object cvv_ = "";
      /**
       * <code>optional string cvv = 6;</code>
       */
      public boolean hasCvv() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional string cvv = 6;</code>
       */
      public String getCvv() {
        // Decodes and caches stored bytes without a validity check.
        Object ref = cvv_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          cvv_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string cvv = 6;</code>
       */
      public ByteString
          getCvvBytes() {
        // Encodes a String and caches the bytes in its place.
        Object ref = cvv_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          cvv_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string cvv = 6;</code>
       */
      public Builder setCvv(
          String value) {
        // Null is rejected; any other string marks cvv present.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        cvv_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string cvv = 6;</code>
       */
      public Builder clearCvv() {
        bitField0_ = (bitField0_ & ~0x00000010);
        // Restores the default instance's "".
        cvv_ = getDefaultInstance().getCvv();
        onChanged();
        return this;
      }
      /**
       * <code>optional string cvv = 6;</code>
       */
      public Builder setCvvBytes(
          ByteString value) {
        // Stores raw bytes without checking UTF-8.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        cvv_ = value;
        onChanged();
        return this;
      }

      private com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.LAST_MODE lastOtpMode_ = com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.LAST_MODE.AIR;
      /**
       * <code>optional .upay.OTPRequest.LAST_MODE last_otp_mode = 7;</code>
       */
      public boolean hasLastOtpMode() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional .upay.OTPRequest.LAST_MODE last_otp_mode = 7;</code>
       */
      public com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.LAST_MODE getLastOtpMode() {
        return lastOtpMode_;
      }
      /**
       * <code>optional .upay.OTPRequest.LAST_MODE last_otp_mode = 7;</code>
       */
      public Builder setLastOtpMode(com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.LAST_MODE value) {
        // Null is rejected; absence is expressed with clearLastOtpMode instead.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000020;
        lastOtpMode_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional .upay.OTPRequest.LAST_MODE last_otp_mode = 7;</code>
       */
      public Builder clearLastOtpMode() {
        // Back to AIR with the bit clear.
        bitField0_ = (bitField0_ & ~0x00000020);
        lastOtpMode_ = com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.LAST_MODE.AIR;
        onChanged();
        return this;
      }

      private int customerId_ ;
      /**
       * <code>required int32 customer_id = 8;</code>
       */
      public boolean hasCustomerId() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>required int32 customer_id = 8;</code>
       */
      public int getCustomerId() {
        return customerId_;
      }
      /**
       * <code>required int32 customer_id = 8;</code>
       */
      public Builder setCustomerId(int value) {
        // Sets the required customer_id; 0 counts as present once this is called.
        bitField0_ |= 0x00000040;
        customerId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 customer_id = 8;</code>
       */
      public Builder clearCustomerId() {
        // Clearing it makes build fail again.
        bitField0_ = (bitField0_ & ~0x00000040);
        customerId_ = 0;
        onChanged();
        return this;
      }

      private int amount_ ;
      /**
       * <code>required int32 amount = 9;</code>
       */
      public boolean hasAmount() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>required int32 amount = 9;</code>
       */
      public int getAmount() {
        return amount_;
      }
      /**
       * <code>required int32 amount = 9;</code>
       */
      public Builder setAmount(int value) {
        // Sets the required amount; any int is accepted, including 0 and negatives.
        bitField0_ |= 0x00000080;
        amount_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required int32 amount = 9;</code>
       */
      public Builder clearAmount() {
        // Clearing it makes build fail until setAmount is called again.
        bitField0_ = (bitField0_ & ~0x00000080);
        amount_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      // Creates the shared empty request during class initialisation and gives it defaults.
      defaultInstance = new OTPRequest(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by OTPResponse and its Builder, so code that only reads can take either.
   */
  public interface OTPResponseOrBuilder
      extends MessageOrBuilder {

    /**
     * <code>required .upay.OTPResponse.STATUS_CODES status = 1;</code>
     */
    boolean hasStatus();
    /**
     * <code>required .upay.OTPResponse.STATUS_CODES status = 1;</code>
     */
    com.dordalin.upay.protocol.ProtoSendOTP.OTPResponse.STATUS_CODES getStatus();

    /**
     * <code>optional int64 wait_time_in_sec = 2;</code>
     */
    boolean hasWaitTimeInSec();
    /**
     * <code>optional int64 wait_time_in_sec = 2;</code>
     */
    long getWaitTimeInSec();

    /**
     * <code>optional string htmlpage = 3;</code>
     */
    boolean hasHtmlpage();
    /**
     * <code>optional string htmlpage = 3;</code>
     */
    String getHtmlpage();
    /**
     * <code>optional string htmlpage = 3;</code>
     */
    ByteString
        getHtmlpageBytes();
  }

  /**
   * Read-only view shared by OTPRequest and its Builder, covering the has and get methods of all
   * eight fields.
   */
  public interface OTPRequestOrBuilder
      extends MessageOrBuilder {

    /**
     * <code>optional string msisdn = 1;</code>
     */
    boolean hasMsisdn();
    /**
     * <code>optional string msisdn = 1;</code>
     */
    String getMsisdn();
    /**
     * <code>optional string msisdn = 1;</code>
     */
    ByteString
        getMsisdnBytes();

    /**
     * <code>optional int32 account_id = 2;</code>
     */
    boolean hasAccountId();
    /**
     * <code>optional int32 account_id = 2;</code>
     */
    int getAccountId();

    /**
     * <code>optional .upay.OTPRequest.ACCOUNT_TYPE account_type = 3;</code>
     */
    boolean hasAccountType();
    /**
     * <code>optional .upay.OTPRequest.ACCOUNT_TYPE account_type = 3;</code>
     */
    com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.ACCOUNT_TYPE getAccountType();

    /**
     * <code>optional int64 last_otp_received_time_in_IST = 5;</code>
     */
    boolean hasLastOtpReceivedTimeInIST();
    /**
     * <code>optional int64 last_otp_received_time_in_IST = 5;</code>
     */
    long getLastOtpReceivedTimeInIST();

    /**
     * <code>optional string cvv = 6;</code>
     */
    boolean hasCvv();
    /**
     * <code>optional string cvv = 6;</code>
     */
    String getCvv();
    /**
     * <code>optional string cvv = 6;</code>
     */
    ByteString
        getCvvBytes();

    /**
     * <code>optional .upay.OTPRequest.LAST_MODE last_otp_mode = 7;</code>
     */
    boolean hasLastOtpMode();
    /**
     * <code>optional .upay.OTPRequest.LAST_MODE last_otp_mode = 7;</code>
     */
    com.dordalin.upay.protocol.ProtoSendOTP.OTPRequest.LAST_MODE getLastOtpMode();

    /**
     * <code>required int32 customer_id = 8;</code>
     */
    boolean hasCustomerId();
    /**
     * <code>required int32 customer_id = 8;</code>
     */
    int getCustomerId();

    /**
     * <code>required int32 amount = 9;</code>
     */
    boolean hasAmount();
    /**
     * <code>required int32 amount = 9;</code>
     */
    int getAmount();
  }

  /**
   * Descriptor of OTPRequest, null until the assigner in the static block below runs.
   */
  private static Descriptors.Descriptor
    internal_static_upay_OTPRequest_descriptor;
  /**
   * Accessor table for OTPRequest, created by the assigner and bound to accessor methods on first
   * use.
   */
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_OTPRequest_fieldAccessorTable;
  /**
   * Descriptor of OTPResponse, set by the same assigner.
   */
  private static Descriptors.Descriptor
    internal_static_upay_OTPResponse_descriptor;
  /**
   * Accessor table for OTPResponse, created by the assigner.
   */
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_OTPResponse_fieldAccessorTable;

  /**
   * File-level descriptor holding both message types; set once by the assigner.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized form of the file descriptor, split into string pieces and passed to the library,
    // which joins and parses them.
    String[] descriptorData = {
      "\n\rSendOTP.proto\022\004upay\"\264\002\n\nOTPRequest\022\016\n\006" +
      "msisdn\030\001 \001(\t\022\022\n\naccount_id\030\002 \001(\005\0223\n\014acco" +
      "unt_type\030\003 \001(\0162\035.upay.OTPRequest.ACCOUNT" +
      "_TYPE\022%\n\035last_otp_received_time_in_IST\030\005" +
      " \001(\003\022\013\n\003cvv\030\006 \001(\t\0221\n\rlast_otp_mode\030\007 \001(\0162" +
      "\032.upay.OTPRequest.LAST_MODE\022\023\n\013customer_" +
      "id\030\010 \002(\005\022\016\n\006amount\030\t \002(\005\"\035\n\tLAST_MODE\022\007" +
      "\n\003AIR\020\000\022\007\n\003SMS\020\001\"\"\n\014ACCOUNT_TYPE\022\010\n\004BAN",
      "K\020\000\022\010\n\004CARD\020\001\"\265\001\n\013OTPResponse\022.\n\006status\030" +
      "\001 \002(\0162\036.upay.OTPResponse.STATUS_CODES\022\030\n" +
      "\020wait_time_in_sec\030\002 \001(\003\022\020\n\010htmlpage\030\003 \001(" +
      "\t\"J\n\014STATUS_CODES\022\010\n\004WAIT\020\000\022\t\n\005REUSE\020\001\022\013" +
      "\n\007REQUEST\020\002\022\n\n\006FAILED\020\003\022\014\n\010USE_HTML\020\004B+\n" +
      "\033com.dordalin.upay.protocol_B\014ProtoSendO" +
      "TP"
    };
    // Callback the library runs once the file descriptor is built. It stores the root and takes
    // message types by position, 0 for OTPRequest and 1 for OTPResponse, so the positions must
    // follow the serialized descriptor's order. Each name list gives accessor suffixes in field
    // order; for example "AccountId" binds hasAccountId, getAccountId and setAccountId.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
          public ExtensionRegistry assignDescriptors(
              Descriptors.FileDescriptor root) {
            descriptor = root;
            internal_static_upay_OTPRequest_descriptor =
              getDescriptor().getMessageTypes().get(0);
            internal_static_upay_OTPRequest_fieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                internal_static_upay_OTPRequest_descriptor,
                new String[] { "Msisdn", "AccountId", "AccountType", "LastOtpReceivedTimeInIST", "Cvv", "LastOtpMode", "CustomerId", "Amount", });
            internal_static_upay_OTPResponse_descriptor =
              getDescriptor().getMessageTypes().get(1);
            internal_static_upay_OTPResponse_fieldAccessorTable = new
              GeneratedMessage.FieldAccessorTable(
                internal_static_upay_OTPResponse_descriptor,
                new String[] { "Status", "WaitTimeInSec", "Htmlpage", });
            // Null means no extensions need registering for this file.
            return null;
          }
        };
    // Builds the file descriptor with no dependency files (empty array) and then calls the
    // assigner, which fills every static descriptor field before any message class uses one.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
