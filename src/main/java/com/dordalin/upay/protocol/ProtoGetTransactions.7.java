package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoGetTransactions {

  public interface RequestOrBuilder
      extends MessageOrBuilder {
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

    List<Request.TxnStatusMap> getTxnStatusMapList();

    Request.TxnStatusMapOrBuilder getTxnStatusMapOrBuilder(int index);

    List<? extends Request.TxnStatusMapOrBuilder> getTxnStatusMapOrBuilderList();

    boolean hasBillerId();

    boolean hasCustomerId();

    boolean hasEndTime();

    boolean hasGetAllTxn();

    boolean hasMaxAmount();

    boolean hasMinAmount();

    boolean hasStartTime();
  }

  public static final class Request extends
      GeneratedMessage
      implements RequestOrBuilder {
    // Use Request.newBuilder() to construct.
    private Request(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance, which has no unknown fields.
     */
    private Request(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final Request defaultInstance;
    public static Request getDefaultInstance() {
      return defaultInstance;
    }

    public Request getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    private Request(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      // Local ownership bits use the builder layout: 0x02 means transactionType_ is a fresh
      // ArrayList and 0x80 means txnStatusMap_ is. They are not presence bits and never reach
      // bitField0_.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left by three, ORed with the wire type. For example
          // 8 is field 1 as a varint, 18 is field 2 length-delimited, and 66 is field 8
          // length-delimited.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognised tags are kept in unknownFields so writeTo can re-emit them. A false
              // return signals an end-group tag, which ends this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              bitField0_ |= 0x00000001;
              customerId_ = input.readInt32();
              break;
            }
            // Unpacked encoding: one tag per transactionType element.
            case 16: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                transactionType_ = new ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000002;
              }
              transactionType_.add(input.readInt32());
              break;
            }
            // Packed encoding: one length prefix followed by back-to-back varints. pushLimit keeps
            // the inner loop from reading past that length. The list is allocated only if bytes
            // remain, so an empty packed run leaves the shared empty list in place.
            case 18: {
              int length = input.readRawVarint32();
              int limit = input.pushLimit(length);
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002) && input.getBytesUntilLimit() > 0) {
                transactionType_ = new ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000002;
              }
              while (input.getBytesUntilLimit() > 0) {
                transactionType_.add(input.readInt32());
              }
              input.popLimit(limit);
              break;
            }
            case 24: {
              bitField0_ |= 0x00000002;
              startTime_ = input.readInt64();
              break;
            }
            case 32: {
              bitField0_ |= 0x00000004;
              endTime_ = input.readInt64();
              break;
            }
            case 40: {
              bitField0_ |= 0x00000008;
              minAmount_ = input.readInt32();
              break;
            }
            case 48: {
              bitField0_ |= 0x00000010;
              maxAmount_ = input.readInt32();
              break;
            }
            case 56: {
              bitField0_ |= 0x00000020;
              billerId_ = input.readInt32();
              break;
            }
            case 66: {
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                txnStatusMap_ = new ArrayList<TxnStatusMap>();
                mutable_bitField0_ |= 0x00000080;
              }
              txnStatusMap_.add(input.readMessage(TxnStatusMap.PARSER, extensionRegistry));
              break;
            }
            case 72: {
              bitField0_ |= 0x00000040;
              getAllTxn_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled message is attached so callers can inspect whatever was read before
        // the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // This runs even on failure, so the message never exposes a mutable list. Lists that were
        // never allocated stay the immutable empty lists set by initFields.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          transactionType_ = Collections.unmodifiableList(transactionType_);
        }
        if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
          txnStatusMap_ = Collections.unmodifiableList(txnStatusMap_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T) thrown;
    }

    public static final Descriptors.Descriptor
        getDescriptor() {
      return ProtoGetTransactions.internal_static_upay_Request_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ProtoGetTransactions.internal_static_upay_Request_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Request.class, Builder.class);
    }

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

    public interface TxnStatusMapOrBuilder
        extends MessageOrBuilder {

      boolean hasCustomerRefId();

      String getCustomerRefId();

      ByteString
          getCustomerRefIdBytes();

      boolean hasTxnStatus();

      STATUS getTxnStatus();
    }

    /**
     * Message presence bits cover scalars only: 0x01 customerId, 0x02 startTime, 0x04 endTime,
     * 0x08 minAmount, 0x10 maxAmount, 0x20 billerId, 0x40 getAllTxn. A getter on an unset field
     * returns the default from initFields, so check the has-method to tell zero from absent.
     */
    private int bitField0_;
    /**
     * Field numbers must match the tags used in parsing and in writeTo, since each tag is number
     * << 3 | wire type.
     */
    public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
    private int customerId_;
    public boolean hasCustomerId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getCustomerId() {
      return customerId_;
    }

    public static final int TRANSACTION_TYPE_FIELD_NUMBER = 2;
    private List<Integer> transactionType_;
    /**
     * Returns an unmodifiable list, either the shared empty list or the wrapped parsed list.
     */
    public List<Integer> getTransactionTypeList() {
      return transactionType_;
    }
    public int getTransactionTypeCount() {
      return transactionType_.size();
    }
    /**
     * Auto-unboxes the stored Integer. An index outside 0..count-1 throws from List.get.
     */
    public int getTransactionType(int index) {
      return transactionType_.get(index);
    }

    public static final int START_TIME_FIELD_NUMBER = 3;
    private long startTime_;
    public boolean hasStartTime() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getStartTime() {
      return startTime_;
    }

    public static final int END_TIME_FIELD_NUMBER = 4;
    private long endTime_;
    public boolean hasEndTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getEndTime() {
      return endTime_;
    }

    public static final int MIN_AMOUNT_FIELD_NUMBER = 5;
    private int minAmount_;
    public boolean hasMinAmount() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getMinAmount() {
      return minAmount_;
    }

    public static final int MAX_AMOUNT_FIELD_NUMBER = 6;
    private int maxAmount_;
    public boolean hasMaxAmount() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getMaxAmount() {
      return maxAmount_;
    }

    public static final int BILLER_ID_FIELD_NUMBER = 7;
    private int billerId_;
    public boolean hasBillerId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getBillerId() {
      return billerId_;
    }

    public static final int TXN_STATUS_MAP_FIELD_NUMBER = 8;
    private List<TxnStatusMap> txnStatusMap_;
    public List<TxnStatusMap> getTxnStatusMapList() {
      return txnStatusMap_;
    }
    public List<? extends TxnStatusMapOrBuilder>
        getTxnStatusMapOrBuilderList() {
      return txnStatusMap_;
    }
    public int getTxnStatusMapCount() {
      return txnStatusMap_.size();
    }
    public TxnStatusMap getTxnStatusMap(int index) {
      return txnStatusMap_.get(index);
    }
    public TxnStatusMapOrBuilder getTxnStatusMapOrBuilder(
        int index) {
      return txnStatusMap_.get(index);
    }

    public static final int GET_ALL_TXN_FIELD_NUMBER = 9;
    private boolean getAllTxn_;
    public boolean hasGetAllTxn() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public boolean getGetAllTxn() {
      return getAllTxn_;
    }

    private void initFields() {
      // Defaults used when a field is absent. The repeated fields start as shared immutable empty
      // lists.
      customerId_ = 0;
      transactionType_ = Collections.emptyList();
      startTime_ = 0L;
      endTime_ = 0L;
      minAmount_ = 0;
      maxAmount_ = 0;
      billerId_ = 0;
      txnStatusMap_ = Collections.emptyList();
      getAllTxn_ = false;
    }
    /**
     * Cache states: -1 not yet computed, 0 false, 1 true. Caching is valid only because the
     * message does not change after construction.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // customerId is the only required field, and every txnStatusMap entry must itself be
      // initialized. The default instance therefore reports false.
      if (!hasCustomerId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getTxnStatusMapCount(); i++) {
        if (!getTxnStatusMap(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computing the size first caches the sizes of nested txnStatusMap messages, so writeMessage
      // can reuse them for its length prefixes.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, customerId_);
      }
      // Elements are written unpacked, each with its own tag. The parser accepts this form as well
      // as packed.
      for (int i = 0; i < transactionType_.size(); i++) {
        output.writeInt32(2, transactionType_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(3, startTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(4, endTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeInt32(5, minAmount_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(6, maxAmount_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt32(7, billerId_);
      }
      for (int i = 0; i < txnStatusMap_.size(); i++) {
        output.writeMessage(8, txnStatusMap_.get(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(9, getAllTxn_);
      }
      // Unknown fields are written last, after all known fields in field-number order.
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, customerId_);
      }
      {
        int dataSize = 0;
        for (int i = 0; i < transactionType_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt32SizeNoTag(transactionType_.get(i));
        }
        size += dataSize;
        // Each element costs one tag byte because tag 16 fits in a single varint byte. For
        // example, [1, 300] gives 1 + 2 data bytes plus 2 tag bytes, 5 in total. Negative values
        // take 10 data bytes each.
        size += 1 * getTransactionTypeList().size();
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(3, startTime_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt64Size(4, endTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(5, minAmount_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(6, maxAmount_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt32Size(7, billerId_);
      }
      for (int i = 0; i < txnStatusMap_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(8, txnStatusMap_.get(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBoolSize(9, getAllTxn_);
      }
      size += getUnknownFields().getSerializedSize();
      // The memo is never reset, which is correct only because the message is immutable.
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws ObjectStreamException {
      return super.writeReplace();
    }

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

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Request prototype) {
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
     * Protobuf type {@code upay.Request}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RequestOrBuilder {
      /**
       * Builder presence bits give every field its own bit in declaration order, repeated fields
       * included: 0x01 customerId, 0x02 transactionType owned, 0x04 startTime, 0x08 endTime, 0x10
       * minAmount, 0x20 maxAmount, 0x40 billerId, 0x80 txnStatusMap owned, 0x100 getAllTxn. The
       * message's own bitField0_ packs only the scalars, so the two masks differ for the same
       * field.
       */
      private int bitField0_;
      private int customerId_;
      private List<Integer> transactionType_ = Collections.emptyList();
      private long startTime_;
      private long endTime_;
      private int minAmount_;
      private int maxAmount_;
      private int billerId_;
      private List<TxnStatusMap> txnStatusMap_ = Collections.emptyList();
      private RepeatedFieldBuilder<
          TxnStatusMap, TxnStatusMap.Builder, TxnStatusMapOrBuilder> txnStatusMapBuilder_;
      private boolean getAllTxn_;

      public static final Descriptors.Descriptor
          getDescriptor() {
        return ProtoGetTransactions.internal_static_upay_Request_descriptor;
      }

      /**
       * When alwaysUseFieldBuilders is set, the repeated field builder is created eagerly instead
       * of on first nested-builder access.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getTxnStatusMapFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Copy-on-write: the list may be the shared empty list or one held by a built message. Bit
       * 0x02 marks that this builder owns a private ArrayList, so later adds skip the copy.
       */
      private void ensureTransactionTypeIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          transactionType_ = new ArrayList<Integer>(transactionType_);
          bitField0_ |= 0x00000002;
        }
      }

      /**
       * Same copy-on-write rule as transactionType, using ownership bit 0x80.
       */
      private void ensureTxnStatusMapIsMutable() {
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          txnStatusMap_ = new ArrayList<TxnStatusMap>(txnStatusMap_);
          bitField0_ |= 0x00000080;
        }
      }

      /**
       * Creating the field builder hands the list over to it and sets txnStatusMap_ to null. From
       * then on every txnStatusMap access has to go through txnStatusMapBuilder_. The ownership
       * bit tells it whether the list may be modified in place.
       */
      private RepeatedFieldBuilder<
          TxnStatusMap, TxnStatusMap.Builder, TxnStatusMapOrBuilder>
          getTxnStatusMapFieldBuilder() {
        if (txnStatusMapBuilder_ == null) {
          txnStatusMapBuilder_ = new RepeatedFieldBuilder<
              TxnStatusMap, TxnStatusMap.Builder, TxnStatusMapOrBuilder>(
                  txnStatusMap_,
                  ((bitField0_ & 0x00000080) == 0x00000080),
                  getParentForChildren(),
                  isClean());
          // A null here is how the other methods detect that the field builder has taken over.
          txnStatusMap_ = null;
        }
        return txnStatusMapBuilder_;
      }

      public Builder addAllTransactionType(
          Iterable<? extends Integer> values) {
        ensureTransactionTypeIsMutable();
        AbstractMessageLite.Builder.addAll(values, transactionType_);
        onChanged();
        return this;
      }

      public Builder addAllTxnStatusMap(
          Iterable<? extends TxnStatusMap> values) {
        // Writes go to the plain list until a field builder exists, then always to the builder.
        if (txnStatusMapBuilder_ == null) {
          ensureTxnStatusMapIsMutable();
          AbstractMessageLite.Builder.addAll(values, txnStatusMap_);
          onChanged();
        } else {
          txnStatusMapBuilder_.addAllMessages(values);
        }
        return this;
      }

      public Builder addTransactionType(int value) {
        ensureTransactionTypeIsMutable();
        transactionType_.add(value);
        onChanged();
        return this;
      }

      public Builder addTxnStatusMap(TxnStatusMap value) {
        if (txnStatusMapBuilder_ == null) {
          // Null entries are rejected before they reach the list.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTxnStatusMapIsMutable();
          txnStatusMap_.add(value);
          onChanged();
        } else {
          txnStatusMapBuilder_.addMessage(value);
        }
        return this;
      }

      /**
       * This forces creation of the field builder, so later adds go through it.
       */
      public TxnStatusMap.Builder addTxnStatusMapBuilder() {
        return getTxnStatusMapFieldBuilder().addBuilder(
            TxnStatusMap.getDefaultInstance());
      }

      public Builder clearCustomerId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        customerId_ = 0;
        onChanged();
        return this;
      }

      /**
       * Resetting to the shared empty list and clearing the ownership bit means the next add
       * copies again and never changes that shared instance.
       */
      public Builder clearTransactionType() {
        transactionType_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }

      public Builder clearStartTime() {
        bitField0_ = (bitField0_ & ~0x00000004);
        startTime_ = 0L;
        onChanged();
        return this;
      }

      public Builder clearEndTime() {
        bitField0_ = (bitField0_ & ~0x00000008);
        endTime_ = 0L;
        onChanged();
        return this;
      }

      public Builder clearMinAmount() {
        bitField0_ = (bitField0_ & ~0x00000010);
        minAmount_ = 0;
        onChanged();
        return this;
      }

      public Builder clearMaxAmount() {
        bitField0_ = (bitField0_ & ~0x00000020);
        maxAmount_ = 0;
        onChanged();
        return this;
      }

      public Builder clearBillerId() {
        // 0x40 is billerId's bit in the builder layout. In the message, 0x40 means getAllTxn.
        bitField0_ = (bitField0_ & ~0x00000040);
        billerId_ = 0;
        onChanged();
        return this;
      }

      public Builder clearGetAllTxn() {
        // 0x100 is getAllTxn's bit in the builder layout, not the message's 0x40.
        bitField0_ = (bitField0_ & ~0x00000100);
        getAllTxn_ = false;
        onChanged();
        return this;
      }
    }

    static {
      // The no-init constructor skips parsing. initFields then gives every field its default and
      // leaves no presence bit set.
      defaultInstance = new Request(true);
      defaultInstance.initFields();
    }
  }

  private static Descriptors.Descriptor
    internal_static_upay_Request_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_Request_fieldAccessorTable;
}
