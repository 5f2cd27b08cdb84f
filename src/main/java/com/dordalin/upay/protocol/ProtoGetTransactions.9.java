package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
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
import java.util.List;

public final class ProtoGetTransactions {
  private static Descriptors.FileDescriptor
    descriptor;
  private static Descriptors.Descriptor
    internal_static_upay_Request_TxnStatusMap_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_Request_TxnStatusMap_fieldAccessorTable;
  public interface RequestOrBuilder extends
      MessageOrBuilder {

    int getBillerId();

    int getCustomerId();

    long getEndTime();

    boolean getGetAllTxn();

    int getMaxAmount();

    int getMinAmount();

    long getStartTime();

    int getTransactionType(int index);

    int getTransactionTypeCount();

    List<Integer> getTransactionTypeList();

    Request.TxnStatusMap getTxnStatusMap(int index);

    int getTxnStatusMapCount();

    List<Request.TxnStatusMap>
        getTxnStatusMapList();

    Request.TxnStatusMapOrBuilder getTxnStatusMapOrBuilder(
        int index);

    List<? extends Request.TxnStatusMapOrBuilder>
        getTxnStatusMapOrBuilderList();

    boolean hasBillerId();

    boolean hasCustomerId();

    boolean hasEndTime();

    boolean hasGetAllTxn();

    boolean hasMaxAmount();

    boolean hasMinAmount();

    boolean hasStartTime();
  }
  /**
   * Protobuf type {@code upay.Request}
   */
  public static final class Request extends
      GeneratedMessage implements
      RequestOrBuilder {

    public static Parser<Request> PARSER =
        new AbstractParser<Request>() {
      @Override
      public Request parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        return new Request(input, extensionRegistry);
      }
    };

    public interface TxnStatusMapOrBuilder extends
        MessageOrBuilder {

      /**
       * <code>required string customer_ref_id = 1;</code>
       */
      String getCustomerRefId();

      /**
       * <code>required string customer_ref_id = 1;</code>
       */
      ByteString
          getCustomerRefIdBytes();

      /**
       * <code>required .upay.STATUS txn_status = 2;</code>
       */
      STATUS getTxnStatus();

      /**
       * <code>required string customer_ref_id = 1;</code>
       */
      boolean hasCustomerRefId();

      /**
       * <code>required .upay.STATUS txn_status = 2;</code>
       */
      boolean hasTxnStatus();
    }
    /**
     * Protobuf type {@code upay.Request.TxnStatusMap}
     */
    public static final class TxnStatusMap extends
        GeneratedMessage implements
        TxnStatusMapOrBuilder {
      // Use TxnStatusMap.newBuilder() to construct.
      private TxnStatusMap(GeneratedMessage.Builder<?> builder) {
        super(builder);
        // Unknown fields collected by the builder carry over into the built message.
        this.unknownFields = builder.getUnknownFields();
      }
      /**
       * Used only for the default instance, whose fields are filled by initFields() in the static
       * block.
       */
      private TxnStatusMap(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

      private static final TxnStatusMap defaultInstance;
      public static TxnStatusMap getDefaultInstance() {
        return defaultInstance;
      }

      public TxnStatusMap getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final UnknownFieldSet unknownFields;
      @Override
      public final UnknownFieldSet
          getUnknownFields() {
        return this.unknownFields;
      }
      private TxnStatusMap(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        // Defaults are set before parsing so fields absent from the input read as "" and success.
        initFields();
        UnknownFieldSet.Builder unknownFieldsBuilder =
            UnknownFieldSet.newBuilder();
        try {
          boolean done = false;
          while (!done) {
            int tag = input.readTag();
            switch (tag) {
              case 0:
                done = true;
                break;
              // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited string. Tag 16
              // below is field 2 with wire type 0 (2 << 3 | 0), a varint enum. Tag 0 means the
              // input is exhausted.
              case 10: {
                // Bit 0x1 marks customer_ref_id present and bit 0x2 marks txn_status present. Only
                // these bits, not the field values, decide what is serialized.
                bitField0_ |= 0x00000001;
                // Kept as raw bytes and decoded lazily on the first getCustomerRefId().
                customerRefId_ = input.readBytes();
                break;
              }
              case 16: {
                int rawValue = input.readEnum();
                STATUS value = STATUS.valueOf(rawValue);
                // STATUS.valueOf returns null for numbers outside 0..10. Such a value is kept as
                // an unknown varint under field 2, so it is written back out unchanged. The has
                // bit stays clear, so isInitialized() then reports false.
                if (value == null) {
                  unknownFieldsBuilder.mergeVarintField(2, rawValue);
                } else {
                  bitField0_ |= 0x00000002;
                  txnStatus_ = value;
                }
                break;
              }
              default: {
                // parseUnknownField returns false on an end-group tag, which ends this message.
                // Any other unrecognised field is copied into the unknown set.
                if (!parseUnknownField(input, unknownFieldsBuilder,
                                       extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly parsed message travels with the exception, and Builder.mergeFrom merges it
          // before rethrowing.
          throw sneakyThrow(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw sneakyThrow(new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this));
        } finally {
          // This runs in finally so the partial message attached to a thrown exception still has
          // its unknown fields set.
          this.unknownFields = unknownFieldsBuilder.build();
          makeExtensionsImmutable();
        }
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns this cast into a no-op, so a checked exception escapes without a throws
        // clause. The RuntimeException return type lets callers write "throw sneakyThrow(e)" as a
        // terminating statement.
        throw (T) thrown;
      }

      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_upay_Request_TxnStatusMap_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_upay_Request_TxnStatusMap_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                TxnStatusMap.class, Builder.class);
      }

      public static Parser<TxnStatusMap> PARSER =
          new AbstractParser<TxnStatusMap>() {
        @Override
        public TxnStatusMap parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
          return new TxnStatusMap(input, extensionRegistry);
        }
      };

      @Override
      public Parser<TxnStatusMap> getParserForType() {
        return PARSER;
      }

      private int bitField0_;
      public static final int CUSTOMER_REF_ID_FIELD_NUMBER = 1;
      private Object customerRefId_;
      /**
       * <code>required string customer_ref_id = 1;</code>
       */
      public boolean hasCustomerRefId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string customer_ref_id = 1;</code>
       */
      public String getCustomerRefId() {
        Object ref = customerRefId_;
        // The field holds either a String or the raw ByteString read from the wire. The decoded
        // String is cached only when the bytes are valid UTF-8, so invalid bytes are written back
        // untouched.
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            customerRefId_ = s;
          }
          return s;
        }
      }
      /**
       * <code>required string customer_ref_id = 1;</code>
       */
      public ByteString
          getCustomerRefIdBytes() {
        Object ref = customerRefId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          // The encoded form is cached, so writeTo and getSerializedSize do not re-encode the
          // String on every call.
          customerRefId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }

      public static final int TXN_STATUS_FIELD_NUMBER = 2;
      private STATUS txnStatus_;
      /**
       * <code>required .upay.STATUS txn_status = 2;</code>
       */
      public boolean hasTxnStatus() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required .upay.STATUS txn_status = 2;</code>
       */
      public STATUS getTxnStatus() {
        return txnStatus_;
      }

      private void initFields() {
        customerRefId_ = "";
        // An unset txn_status reads as success (0). Only hasTxnStatus() tells "absent" apart from
        // "success".
        txnStatus_ = STATUS.success;
      }
      /**
       * Tri-state cache: -1 not yet checked, 0 false, 1 true. It is valid because the message
       * cannot change after construction.
       */
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // Both fields are required, so a message missing either one fails isInitialized() and
        // Builder.build() rejects it.
        if (!hasCustomerRefId()) {
          memoizedIsInitialized = 0;
          return false;
        }
        if (!hasTxnStatus()) {
          memoizedIsInitialized = 0;
          return false;
        }
        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Fills the size cache before writing. Fields then go out in field-number order, followed
        // by unknown fields kept from parsing.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          output.writeBytes(1, getCustomerRefIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          output.writeEnum(2, txnStatus_.getNumber());
        }
        getUnknownFields().writeTo(output);
      }

      /**
       * -1 means not yet computed. The message is immutable once built, so the cached size never
       * goes stale. Example: customer_ref_id "abc" costs 1 tag + 1 length + 3 bytes = 5, and
       * refund_eligible (4) costs 1 tag + 1 varint = 2, giving 7 plus any unknown fields.
       */
      private int memoizedSerializedSize = -1;
      public int getSerializedSize() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          size += CodedOutputStream
            .computeBytesSize(1, getCustomerRefIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          size += CodedOutputStream
            .computeEnumSize(2, txnStatus_.getNumber());
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      private static final long serialVersionUID = 0L;
      @Override
      protected Object writeReplace()
          throws ObjectStreamException {
        // Java serialization is routed through GeneratedMessage's replacement object.
        return super.writeReplace();
      }

      public static TxnStatusMap parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static TxnStatusMap parseFrom(
          ByteString data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static TxnStatusMap parseFrom(byte[] data)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
      }
      public static TxnStatusMap parseFrom(
          byte[] data,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
      }
      public static TxnStatusMap parseFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static TxnStatusMap parseFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }
      /**
       * Reads a varint length prefix and then that many bytes. Returns null if the stream is
       * already at end of input.
       */
      public static TxnStatusMap parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input);
      }
      public static TxnStatusMap parseDelimitedFrom(
          InputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseDelimitedFrom(input, extensionRegistry);
      }
      public static TxnStatusMap parseFrom(
          CodedInputStream input)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input);
      }
      public static TxnStatusMap parseFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return PARSER.parseFrom(input, extensionRegistry);
      }

      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(TxnStatusMap prototype) {
        // Copies only the fields the prototype has set, plus its unknown fields.
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
      }
      /**
       * Protobuf type {@code upay.Request.TxnStatusMap}
       */
      public static final class Builder extends
          GeneratedMessage.Builder<Builder> implements
          TxnStatusMapOrBuilder {
        public static final Descriptors.Descriptor
            getDescriptor() {
          return internal_static_upay_Request_TxnStatusMap_descriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          return internal_static_upay_Request_TxnStatusMap_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  TxnStatusMap.class, Builder.class);
        }

        // Construct using com.dordalin.upay.protocol.ProtoGetTransactions.Request.TxnStatusMap.newBuilder()
        private Builder() {
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          super(parent);
          maybeForceBuilderInitialization();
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
          customerRefId_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
          txnStatus_ = STATUS.success;
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        /**
         * Goes through buildPartial(), so a builder missing required fields can still be cloned.
         */
        public Builder clone() {
          return create().mergeFrom(buildPartial());
        }

        public Descriptors.Descriptor
            getDescriptorForType() {
          return internal_static_upay_Request_TxnStatusMap_descriptor;
        }

        public TxnStatusMap getDefaultInstanceForType() {
          return TxnStatusMap.getDefaultInstance();
        }

        public TxnStatusMap build() {
          TxnStatusMap result = buildPartial();
          // Throws when either required field is missing; use buildPartial() to get an incomplete
          // message.
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        public TxnStatusMap buildPartial() {
          // Values are copied whether or not their has bit is set, so unset fields carry their
          // defaults. Only the set bits are transferred to the result.
          TxnStatusMap result = new TxnStatusMap(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          // The String or ByteString reference is shared with the message; both types are
          // immutable.
          result.customerRefId_ = customerRefId_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.txnStatus_ = txnStatus_;
          result.bitField0_ = to_bitField0_;
          onBuilt();
          return result;
        }

        public Builder mergeFrom(Message other) {
          if (other instanceof TxnStatusMap) {
            return mergeFrom((TxnStatusMap)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(TxnStatusMap other) {
          // Identity check only: merging the default instance changes nothing, so it returns
          // early.
          if (other == TxnStatusMap.getDefaultInstance()) return this;
          if (other.hasCustomerRefId()) {
            bitField0_ |= 0x00000001;
            // Copies the raw field, String or ByteString, without decoding, so the original bytes
            // are preserved.
            customerRefId_ = other.customerRefId_;
            onChanged();
          }
          if (other.hasTxnStatus()) {
            setTxnStatus(other.getTxnStatus());
          }
          // Unknown fields, including unrecognised STATUS numbers, are merged too and will be
          // re-serialized.
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        public final boolean isInitialized() {
          if (!hasCustomerRefId()) {
            
            return false;
          }
          if (!hasTxnStatus()) {
            
            return false;
          }
          return true;
        }

        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
          TxnStatusMap parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // On a parse failure, whatever was read before the error is still merged in by the
            // finally block, and then the exception is rethrown.
            parsedMessage = (TxnStatusMap) e.getUnfinishedMessage();
            throw sneakyThrow(e);
          } finally {
            if (parsedMessage != null) {
              mergeFrom(parsedMessage);
            }
          }
          return this;
        }

        // Throws a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
          throw (T) thrown;
        }

        private int bitField0_;

        private Object customerRefId_ = "";
        /**
         * <code>required string customer_ref_id = 1;</code>
         */
        public boolean hasCustomerRefId() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required string customer_ref_id = 1;</code>
         */
        public String getCustomerRefId() {
          Object ref = customerRefId_;
          // Unlike the message getter, this caches the decoded String even when the bytes are not
          // valid UTF-8. A later getCustomerRefIdBytes then re-encodes the decoded text.
          if (!(ref instanceof String)) {
            String s = ((ByteString) ref).toStringUtf8();
            customerRefId_ = s;
            return s;
          } else {
            return (String) ref;
          }
        }
        /**
         * <code>required string customer_ref_id = 1;</code>
         */
        public ByteString
            getCustomerRefIdBytes() {
          Object ref = customerRefId_;
          if (ref instanceof String) {
            ByteString b = 
                ByteString.copyFromUtf8(
                    (String) ref);
            customerRefId_ = b;
            return b;
          } else {
            return (ByteString) ref;
          }
        }
        /**
         * <code>required string customer_ref_id = 1;</code>
         */
        public Builder setCustomerRefId(
            String value) {
          // Null is rejected; use clearCustomerRefId() to unset the field.
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
          customerRefId_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>required string customer_ref_id = 1;</code>
         */
        public Builder clearCustomerRefId() {
          bitField0_ = (bitField0_ & ~0x00000001);
          // Resets to the default instance's value, which is "".
          customerRefId_ = getDefaultInstance().getCustomerRefId();
          onChanged();
          return this;
        }
        /**
         * <code>required string customer_ref_id = 1;</code>
         */
        public Builder setCustomerRefIdBytes(
            ByteString value) {
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
          customerRefId_ = value;
          onChanged();
          return this;
        }

        private STATUS txnStatus_ = STATUS.success;
        /**
         * <code>required .upay.STATUS txn_status = 2;</code>
         */
        public boolean hasTxnStatus() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * <code>required .upay.STATUS txn_status = 2;</code>
         */
        public STATUS getTxnStatus() {
          return txnStatus_;
        }
        /**
         * <code>required .upay.STATUS txn_status = 2;</code>
         */
        public Builder setTxnStatus(STATUS value) {
          if (value == null) {
            throw new NullPointerException();
          }
          bitField0_ |= 0x00000002;
          txnStatus_ = value;
          onChanged();
          return this;
        }
        /**
         * <code>required .upay.STATUS txn_status = 2;</code>
         */
        public Builder clearTxnStatus() {
          bitField0_ = (bitField0_ & ~0x00000002);
          // Clearing restores success as the value and drops the has bit, so hasTxnStatus() turns
          // false.
          txnStatus_ = STATUS.success;
          onChanged();
          return this;
        }
      }

      static {
        // The default instance has no has bits set, so it writes zero bytes and is not
        // initialized.
        defaultInstance = new TxnStatusMap(true);
        defaultInstance.initFields();
      }
    }

    private byte memoizedIsInitialized = -1;
    private int memoizedSerializedSize = -1;
    private int bitField0_;
  }

  /**
   * Protobuf enum {@code upay.STATUS}
   */
  public enum STATUS
      implements ProtocolMessageEnum {
    /**
     * <code>success = 0;</code>
     */
    success(0, 0),
    /**
     * <code>failed = 1;</code>
     */
    failed(1, 1),
    /**
     * <code>pending = 2;</code>
     */
    pending(2, 2),
    /**
     * <code>cancelled = 3;</code>
     */
    cancelled(3, 3),
    /**
     * <code>refund_eligible = 4;</code>
     */
    refund_eligible(4, 4),
    /**
     * <code>refund_success = 5;</code>
     */
    refund_success(5, 5),
    /**
     * <code>refund_pending = 6;</code>
     */
    refund_pending(6, 6),
    /**
     * <code>refund_failed = 7;</code>
     */
    refund_failed(7, 7),
    /**
     * <code>accepted = 8;</code>
     */
    accepted(8, 8),
    /**
     * <code>action_pending = 9;</code>
     */
    action_pending(9, 9),
    /**
     * <code>expired = 10;</code>
     */
    expired(10, 10),
    ;

    /**
     * <code>success = 0;</code>
     */
    public static final int success_VALUE = 0;
    /**
     * <code>failed = 1;</code>
     */
    public static final int failed_VALUE = 1;
    /**
     * <code>pending = 2;</code>
     */
    public static final int pending_VALUE = 2;
    /**
     * <code>cancelled = 3;</code>
     */
    public static final int cancelled_VALUE = 3;
    /**
     * <code>refund_eligible = 4;</code>
     */
    public static final int refund_eligible_VALUE = 4;
    /**
     * <code>refund_success = 5;</code>
     */
    public static final int refund_success_VALUE = 5;
    /**
     * <code>refund_pending = 6;</code>
     */
    public static final int refund_pending_VALUE = 6;
    /**
     * <code>refund_failed = 7;</code>
     */
    public static final int refund_failed_VALUE = 7;
    /**
     * <code>accepted = 8;</code>
     */
    public static final int accepted_VALUE = 8;
    /**
     * <code>action_pending = 9;</code>
     */
    public static final int action_pending_VALUE = 9;
    /**
     * <code>expired = 10;</code>
     */
    public static final int expired_VALUE = 10;


    public final int getNumber() { return value; }

    /**
     * Returns null for any number not declared in upay.STATUS. Callers must handle null; the
     * parser above stores such numbers as unknown fields.
     */
    public static STATUS valueOf(int value) {
      switch (value) {
        case 0: return success;
        case 1: return failed;
        case 2: return pending;
        case 3: return cancelled;
        case 4: return refund_eligible;
        case 5: return refund_success;
        case 6: return refund_pending;
        case 7: return refund_failed;
        case 8: return accepted;
        case 9: return action_pending;
        case 10: return expired;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<STATUS>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static Internal.EnumLiteMap<STATUS>
        internalValueMap =
          new Internal.EnumLiteMap<STATUS>() {
            public STATUS findValueByNumber(int number) {
              return STATUS.valueOf(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // index is the constant's position in the descriptor's value list. Here it equals the wire
      // number, but only the number is used on the wire.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      return ProtoGetTransactions.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached because values() returns a fresh array copy on each call.
     */
    private static final STATUS[] VALUES = values();

    public static STATUS valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // Only descriptors of this enum type are accepted. The descriptor's index is then used
      // directly as an array position into VALUES.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      return VALUES[desc.getIndex()];
    }

    private final int index;
    private final int value;

    private STATUS(int index, int value) {
      this.index = index;
      this.value = value;
    }
  }
}
