package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilder;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class ProtoGetTransactions {
  private static Descriptors.Descriptor
    internal_static_upay_Request_descriptor;
  private static GeneratedMessage.FieldAccessorTable
    internal_static_upay_Request_fieldAccessorTable;

  public interface RequestOrBuilder
      extends MessageOrBuilder {

    boolean hasCustomerId();
    int getCustomerId();

    List<Integer> getTransactionTypeList();
    int getTransactionTypeCount();
    int getTransactionType(int index);

    boolean hasStartTime();
    long getStartTime();

    boolean hasEndTime();
    long getEndTime();

    boolean hasMinAmount();
    int getMinAmount();

    boolean hasMaxAmount();
    int getMaxAmount();

    boolean hasBillerId();
    int getBillerId();

    List<Request.TxnStatusMap> 
        getTxnStatusMapList();
    Request.TxnStatusMap getTxnStatusMap(int index);
    int getTxnStatusMapCount();
    List<? extends Request.TxnStatusMapOrBuilder> 
        getTxnStatusMapOrBuilderList();
    Request.TxnStatusMapOrBuilder getTxnStatusMapOrBuilder(
        int index);

    boolean hasGetAllTxn();
    boolean getGetAllTxn();
  }
  /**
   * Protobuf type {@code upay.Request}
   */
  public static final class Request extends
      GeneratedMessage
      implements RequestOrBuilder {
    /**
     * parsePartialFrom does not check required fields, so a message without customerId can be
     * parsed.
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
     * Message presence bits: 0x01 customerId, 0x02 startTime, 0x04 endTime, 0x08 minAmount, 0x10
     * maxAmount, 0x20 billerId, 0x40 getAllTxn.
     */
    private int bitField0_;
    private int customerId_;
    private List<Integer> transactionType_;
    private long startTime_;
    private long endTime_;
    private int minAmount_;
    private int maxAmount_;
    private int billerId_;
    private List<Request.TxnStatusMap> txnStatusMap_;
    private boolean getAllTxn_;

    /**
     * Protobuf type {@code upay.Request}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RequestOrBuilder {
      /**
       * The reflection accessors are bound on first use against the static table of the outer
       * class.
       */
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ProtoGetTransactions.internal_static_upay_Request_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Request.class, Request.Builder.class);
      }

      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * Both the values and their presence bits are reset, so getters return 0, false or an empty
       * list and every hasX() returns false.
       */
      public Builder clear() {
        super.clear();
        customerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        transactionType_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        startTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        endTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000008);
        minAmount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        maxAmount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000020);
        billerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000040);
        // In builder mode the entries are cleared inside the field builder, and bit 0x80 is left
        // as it is.
        if (txnStatusMapBuilder_ == null) {
          txnStatusMap_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
        } else {
          txnStatusMapBuilder_.clear();
        }
        getAllTxn_ = false;
        bitField0_ = (bitField0_ & ~0x00000100);
        return this;
      }

      /**
       * This goes through buildPartial, so a builder still missing customerId can be cloned.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return ProtoGetTransactions.internal_static_upay_Request_descriptor;
      }

      public Request getDefaultInstanceForType() {
        return Request.getDefaultInstance();
      }

      public Request build() {
        Request result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Request buildPartial() {
        Request result = new Request(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // The message keeps no presence bit for the repeated fields, so the
        // builder's bits are shifted down when copied into the message.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.customerId_ = customerId_;
        // Bit 0x02 means the builder owns a private, mutable list. The list is frozen and handed
        // to the message, and the bit is cleared. A later change then has to go through
        // ensureTransactionTypeIsMutable instead of writing into a list the message now holds.
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          transactionType_ = Collections.unmodifiableList(transactionType_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.transactionType_ = transactionType_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.startTime_ = startTime_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.endTime_ = endTime_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000008;
        }
        result.minAmount_ = minAmount_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000010;
        }
        result.maxAmount_ = maxAmount_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000020;
        }
        result.billerId_ = billerId_;
        // Exactly one store is live. If txnStatusMapBuilder_ exists, it holds the entries and
        // txnStatusMap_ is not read.
        if (txnStatusMapBuilder_ == null) {
          if (((bitField0_ & 0x00000080) == 0x00000080)) {
            txnStatusMap_ = Collections.unmodifiableList(txnStatusMap_);
            bitField0_ = (bitField0_ & ~0x00000080);
          }
          result.txnStatusMap_ = txnStatusMap_;
        } else {
          result.txnStatusMap_ = txnStatusMapBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000040;
        }
        result.getAllTxn_ = getAllTxn_;
        result.bitField0_ = to_bitField0_;
        // This tells the superclass that a message was built from the current state.
        onBuilt();
        return result;
      }

      /**
       * Messages of another type are merged reflectively by the superclass, field by field.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof Request) {
          return mergeFrom((Request)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Request other) {
        // Merging the default instance would change nothing, so it returns early.
        if (other == Request.getDefaultInstance()) return this;
        if (other.hasCustomerId()) {
          setCustomerId(other.getCustomerId());
        }
        // Repeated fields are appended, never replaced, so merging the same message twice
        // duplicates its entries.
        if (!other.transactionType_.isEmpty()) {
          if (transactionType_.isEmpty()) {
            // This adopts the other message's list without copying it. The ownership bit is
            // cleared so the shared list is copied before any change.
            transactionType_ = other.transactionType_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureTransactionTypeIsMutable();
            transactionType_.addAll(other.transactionType_);
          }
          onChanged();
        }
        if (other.hasStartTime()) {
          setStartTime(other.getStartTime());
        }
        if (other.hasEndTime()) {
          setEndTime(other.getEndTime());
        }
        if (other.hasMinAmount()) {
          setMinAmount(other.getMinAmount());
        }
        if (other.hasMaxAmount()) {
          setMaxAmount(other.getMaxAmount());
        }
        if (other.hasBillerId()) {
          setBillerId(other.getBillerId());
        }
        if (txnStatusMapBuilder_ == null) {
          if (!other.txnStatusMap_.isEmpty()) {
            if (txnStatusMap_.isEmpty()) {
              txnStatusMap_ = other.txnStatusMap_;
              bitField0_ = (bitField0_ & ~0x00000080);
            } else {
              ensureTxnStatusMapIsMutable();
              txnStatusMap_.addAll(other.txnStatusMap_);
            }
            onChanged();
          }
        } else {
          if (!other.txnStatusMap_.isEmpty()) {
            // An empty field builder is dropped so the other message's list can be adopted without
            // copying. It is recreated at once only when alwaysUseFieldBuilders forces builder
            // mode.
            if (txnStatusMapBuilder_.isEmpty()) {
              txnStatusMapBuilder_.dispose();
              txnStatusMapBuilder_ = null;
              txnStatusMap_ = other.txnStatusMap_;
              bitField0_ = (bitField0_ & ~0x00000080);
              txnStatusMapBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getTxnStatusMapFieldBuilder() : null;
            } else {
              txnStatusMapBuilder_.addAllMessages(other.txnStatusMap_);
            }
          }
        }
        if (other.hasGetAllTxn()) {
          setGetAllTxn(other.getGetAllTxn());
        }
        // Unknown fields from the other message are kept, so data from newer field numbers
        // survives a merge.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * customerId is required, and each TxnStatusMap entry must be initialized too. build()
       * throws when this is false, while buildPartial() and clone() do not check it.
       */
      public final boolean isInitialized() {
        if (!hasCustomerId()) {
          
          return false;
        }
        for (int i = 0; i < getTxnStatusMapCount(); i++) {
          if (!getTxnStatusMap(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // If parsing fails partway, the fields read before the error are still merged through the
        // finally block, and then the exception is rethrown. parsedMessage stays null only if
        // there was nothing to merge.
        Request parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Request) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x01 customerId, 0x02 transactionType owned, 0x04 startTime, 0x08 endTime,
       * 0x10 minAmount, 0x20 maxAmount, 0x40 billerId, 0x80 txnStatusMap owned, 0x100 getAllTxn.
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
       * The presence bit is set even for 0, so an explicit 0 can be told apart from an unset field
       * by hasCustomerId().
       */
      public Builder setCustomerId(int value) {
        bitField0_ |= 0x00000001;
        customerId_ = value;
        onChanged();
        return this;
      }

      private List<Integer> transactionType_ = Collections.emptyList();
      public List<Integer>
          getTransactionTypeList() {
        // Callers get a read-only view, so changes must go through the builder's setters.
        return Collections.unmodifiableList(transactionType_);
      }
      public int getTransactionTypeCount() {
        return transactionType_.size();
      }
      /**
       * An index outside 0..count-1 throws from List.get.
       */
      public int getTransactionType(int index) {
        return transactionType_.get(index);
      }
      /**
       * Only an existing index can be replaced. set does not grow the list.
       */
      public Builder setTransactionType(
          int index, int value) {
        ensureTransactionTypeIsMutable();
        transactionType_.set(index, value);
        onChanged();
        return this;
      }

      private long startTime_ ;
      public boolean hasStartTime() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getStartTime() {
        return startTime_;
      }
      public Builder setStartTime(long value) {
        bitField0_ |= 0x00000004;
        startTime_ = value;
        onChanged();
        return this;
      }

      private long endTime_ ;
      public boolean hasEndTime() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getEndTime() {
        return endTime_;
      }
      public Builder setEndTime(long value) {
        bitField0_ |= 0x00000008;
        endTime_ = value;
        onChanged();
        return this;
      }

      private int minAmount_ ;
      public boolean hasMinAmount() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getMinAmount() {
        return minAmount_;
      }
      public Builder setMinAmount(int value) {
        bitField0_ |= 0x00000010;
        minAmount_ = value;
        onChanged();
        return this;
      }

      private int maxAmount_ ;
      public boolean hasMaxAmount() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getMaxAmount() {
        return maxAmount_;
      }
      public Builder setMaxAmount(int value) {
        bitField0_ |= 0x00000020;
        maxAmount_ = value;
        onChanged();
        return this;
      }

      private int billerId_ ;
      public boolean hasBillerId() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getBillerId() {
        return billerId_;
      }
      public Builder setBillerId(int value) {
        bitField0_ |= 0x00000040;
        billerId_ = value;
        onChanged();
        return this;
      }

      private List<Request.TxnStatusMap> txnStatusMap_ =
        Collections.emptyList();

      private RepeatedFieldBuilder<
          Request.TxnStatusMap, Request.TxnStatusMap.Builder, Request.TxnStatusMapOrBuilder> txnStatusMapBuilder_;

      public List<Request.TxnStatusMap> getTxnStatusMapList() {
        if (txnStatusMapBuilder_ == null) {
          return Collections.unmodifiableList(txnStatusMap_);
        } else {
          return txnStatusMapBuilder_.getMessageList();
        }
      }
      public int getTxnStatusMapCount() {
        if (txnStatusMapBuilder_ == null) {
          return txnStatusMap_.size();
        } else {
          return txnStatusMapBuilder_.getCount();
        }
      }
      public Request.TxnStatusMap getTxnStatusMap(int index) {
        if (txnStatusMapBuilder_ == null) {
          return txnStatusMap_.get(index);
        } else {
          return txnStatusMapBuilder_.getMessage(index);
        }
      }
      public Builder setTxnStatusMap(
          int index, Request.TxnStatusMap value) {
        if (txnStatusMapBuilder_ == null) {
          // A null entry is rejected here before the list is made mutable, so the list is never
          // changed by a failed call.
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTxnStatusMapIsMutable();
          txnStatusMap_.set(index, value);
          onChanged();
        } else {
          txnStatusMapBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setTxnStatusMap(
          int index, Request.TxnStatusMap.Builder builderForValue) {
        if (txnStatusMapBuilder_ == null) {
          ensureTxnStatusMapIsMutable();
          // build() on the entry builder throws if that entry is not initialized, and then nothing
          // is stored.
          txnStatusMap_.set(index, builderForValue.build());
          onChanged();
        } else {
          txnStatusMapBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addTxnStatusMap(
          int index, Request.TxnStatusMap value) {
        if (txnStatusMapBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureTxnStatusMapIsMutable();
          txnStatusMap_.add(index, value);
          onChanged();
        } else {
          txnStatusMapBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addTxnStatusMap(
          Request.TxnStatusMap.Builder builderForValue) {
        if (txnStatusMapBuilder_ == null) {
          ensureTxnStatusMapIsMutable();
          txnStatusMap_.add(builderForValue.build());
          onChanged();
        } else {
          txnStatusMapBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addTxnStatusMap(
          int index, Request.TxnStatusMap.Builder builderForValue) {
        if (txnStatusMapBuilder_ == null) {
          ensureTxnStatusMapIsMutable();
          txnStatusMap_.add(index, builderForValue.build());
          onChanged();
        } else {
          txnStatusMapBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder clearTxnStatusMap() {
        if (txnStatusMapBuilder_ == null) {
          txnStatusMap_ = Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000080);
          onChanged();
        } else {
          txnStatusMapBuilder_.clear();
        }
        return this;
      }
      public Builder removeTxnStatusMap(int index) {
        if (txnStatusMapBuilder_ == null) {
          ensureTxnStatusMapIsMutable();
          txnStatusMap_.remove(index);
          onChanged();
        } else {
          txnStatusMapBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Asking for an entry builder switches the field to builder mode for the rest of this
       * builder's life.
       */
      public Request.TxnStatusMap.Builder getTxnStatusMapBuilder(
          int index) {
        return getTxnStatusMapFieldBuilder().getBuilder(index);
      }
      public Request.TxnStatusMapOrBuilder getTxnStatusMapOrBuilder(
          int index) {
        if (txnStatusMapBuilder_ == null) {
          return txnStatusMap_.get(index);
        } else {
          return txnStatusMapBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends Request.TxnStatusMapOrBuilder> 
           getTxnStatusMapOrBuilderList() {
        if (txnStatusMapBuilder_ != null) {
          return txnStatusMapBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(txnStatusMap_);
        }
      }
      public Request.TxnStatusMap.Builder addTxnStatusMapBuilder(
          int index) {
        // The new entry starts as the TxnStatusMap default instance, and it must be filled before
        // build() will accept the request.
        return getTxnStatusMapFieldBuilder().addBuilder(
            index, Request.TxnStatusMap.getDefaultInstance());
      }
      public List<Request.TxnStatusMap.Builder> 
           getTxnStatusMapBuilderList() {
        return getTxnStatusMapFieldBuilder().getBuilderList();
      }

      private boolean getAllTxn_ ;
      public boolean hasGetAllTxn() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public boolean getGetAllTxn() {
        return getAllTxn_;
      }
      public Builder setGetAllTxn(boolean value) {
        bitField0_ |= 0x00000100;
        getAllTxn_ = value;
        onChanged();
        return this;
      }
    }
  }
}
