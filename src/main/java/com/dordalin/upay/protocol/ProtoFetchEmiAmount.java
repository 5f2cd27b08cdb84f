/*
 * Builds, encodes and decodes three Protocol Buffers message types: a Request holding a customer
 * id, a credit line id and a list of EmiList entries; a Response holding a status, EmiList
 * entries, a payable total and a required payee account; and the EmiList entry, with a required
 * purpose and nine optional fields. Every message is immutable and is made in one of two ways: by
 * a Builder (setters, then build or buildPartial) or by its PARSER, which runs a private
 * constructor that reads from a CodedInputStream. Each class tracks which optional fields are
 * present in a private bitField0_ word, so has-methods can tell an explicit default from an absent
 * field. The outer static block builds the shared file descriptor and the per-message accessor
 * tables. The reflective accessors, getDescriptor and the STATUS_CODES enum all depend on those
 * tables.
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

/**
 * Holds the nested message types and the file-level descriptor; the private constructor keeps the
 * class from being instantiated.
 */
public final class ProtoFetchEmiAmount {
  private ProtoFetchEmiAmount() {}
  /**
   * Empty because none of the messages below extend ExtendableMessage; this matches the null
   * registry returned by the assigner in the static block.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by Request and Request.Builder, so code that only reads fields can
   * accept either a finished message or a builder in progress.
   */
  public interface RequestOrBuilder
      extends MessageOrBuilder {
    
    // optional int32 customer_id = 1;
    
    boolean hasCustomerId();
    
    /**
     * Returns 0 when the field was never set; only hasCustomerId tells an absent value from an
     * explicit 0.
     */
    int getCustomerId();
    
    
    // optional int64 credit_line_id = 2;
    
    boolean hasCreditLineId();
    
    /**
     * Returns 0L when absent; check hasCreditLineId to tell an absent value from an explicit zero.
     */
    long getCreditLineId();
    
    
    // repeated .upay.EmiList emi_list = 3;
    
    java.util.List<EmiList> 
        getEmiListList();
    
    /**
     * Index is zero-based; an index outside 0 to getEmiListCount()-1 throws from the backing list
     * or field builder.
     */
    EmiList getEmiList(int index);
    
    int getEmiListCount();
    
    java.util.List<? extends EmiListOrBuilder> 
        getEmiListOrBuilderList();
    
    EmiListOrBuilder getEmiListOrBuilder(
        int index);
    
  }
  
  /**
   * Immutable request message: after construction none of its fields change, which is what makes
   * the memoized isInitialized and size values below valid for the life of the object.
   */
  public static final class Request extends
      GeneratedMessage
      implements RequestOrBuilder {
    // Use Request.newBuilder() to construct.
    private Request(GeneratedMessage.Builder<?> builder) {
      // The superclass constructor takes over the builder's shared state before the unknown fields
      // are copied.
      super(builder);
      // Keeps fields that this schema does not know, so that writeTo emits them again and a
      // rebuild does not lose them.
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance: it parses nothing and gets an empty unknown-field set,
     * and the static block calls initFields afterwards.
     */
    private Request(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    /**
     * Shared empty Request, created once in the static block; Builder.mergeFrom compares against
     * it by identity to skip a merge that could change nothing.
     */
    private static final Request defaultInstance;
    public static Request getDefaultInstance() {
      return defaultInstance;
    }
    
    public Request getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    /**
     * Fields read from the wire that have no case in the parse loop; they are kept and written
     * back by writeTo.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads fields until end of input or an end-group tag. PARSER is the only caller. Fields may
     * arrive in any order and any number of times.
     */
    private Request(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Sets defaults first, so a field missing from the input reads as 0 or as an empty list.
      initFields();
      // Local bit 0x4 records that emiList_ has been replaced by a fresh ArrayList during this
      // parse; it is kept apart from bitField0_, which only records presence.
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is fieldNumber*8 + wireType, so 8 is field 1 as a varint, 16 is field 2 as a
          // varint and 26 is field 3 length-delimited (3*8+2); readTag returns 0 at the end of the
          // input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            // Any other tag, including a known field number with an unexpected wire type, is
            // stored as an unknown field; parseUnknownField returns false on an end-group tag,
            // which ends this message. Placing the default before the numbered cases has no
            // effect, since Java matches by value.
            default: {
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              // A repeated occurrence of field 1 overwrites the earlier value, so the last one on
              // the wire wins.
              bitField0_ |= 0x00000001;
              customerId_ = input.readInt32();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              creditLineId_ = input.readInt64();
              break;
            }
            case 26: {
              // The list still holds the shared immutable emptyList from initFields, so the first
              // entry swaps in a new ArrayList before adding; later entries reuse it.
              if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
                emiList_ = new java.util.ArrayList<EmiList>();
                mutable_bitField0_ |= 0x00000004;
              }
              // Each entry is a length-prefixed nested EmiList. readMessage parses it without the
              // required-field check, so an entry lacking purpose is only rejected later by the
              // outer isInitialized check.
              emiList_.add(input.readMessage(EmiList.PARSER, extensionRegistry));
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so callers such as Builder.mergeFrom can keep the
        // fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Other I/O errors are rewrapped, so this constructor only ever throws
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and on failure alike, so even the unfinished message handed out with an
        // exception has an unmodifiable list and a built unknown-field set.
        if (((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
          emiList_ = java.util.Collections.unmodifiableList(emiList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the descriptor assigned in the outer class's static block; that block has run by the
     * time any message of this file can be used.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ProtoFetchEmiAmount.internal_static_upay_Request_descriptor;
    }
    
    /**
     * Reflection table tying descriptor fields to the accessors of Request and its Builder;
     * ensureFieldAccessorsInitialized resolves the methods on first use.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ProtoFetchEmiAmount.internal_static_upay_Request_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Request.class, Request.Builder.class);
    }
    
    /**
     * Used by every parseFrom overload. parsePartialFrom only runs the reading constructor;
     * AbstractParser's parseFrom methods add the isInitialized check after it.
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
     * Presence bits: 0x1 customer_id, 0x2 credit_line_id. The repeated list has no bit; an empty
     * list stands for absence.
     */
    private int bitField0_;
    // optional int32 customer_id = 1;
    public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
    private int customerId_;
    public boolean hasCustomerId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getCustomerId() {
      return customerId_;
    }
    
    // optional int64 credit_line_id = 2;
    public static final int CREDIT_LINE_ID_FIELD_NUMBER = 2;
    private long creditLineId_;
    public boolean hasCreditLineId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getCreditLineId() {
      return creditLineId_;
    }
    
    // repeated .upay.EmiList emi_list = 3;
    public static final int EMI_LIST_FIELD_NUMBER = 3;
    private java.util.List<EmiList> emiList_;
    /**
     * Returns the internal list without copying it; that list is either the shared emptyList or an
     * unmodifiable list fixed at parse or build time.
     */
    public java.util.List<EmiList> getEmiListList() {
      return emiList_;
    }
    /**
     * Same list seen through its read-only interface type; no copy is made.
     */
    public java.util.List<? extends EmiListOrBuilder> 
        getEmiListOrBuilderList() {
      return emiList_;
    }
    public int getEmiListCount() {
      return emiList_.size();
    }
    public EmiList getEmiList(int index) {
      return emiList_.get(index);
    }
    public EmiListOrBuilder getEmiListOrBuilder(
        int index) {
      return emiList_.get(index);
    }
    
    /**
     * Defaults shared by the parsing constructor and the default instance; the empty list is the
     * immutable Collections.emptyList.
     */
    private void initFields() {
      customerId_ = 0;
      creditLineId_ = 0L;
      emiList_ = java.util.Collections.emptyList();
    }
    /**
     * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // Request has no required fields of its own, so it is initialized exactly when every EmiList
      // entry has its purpose; an empty list passes.
      for (int i = 0; i < getEmiListCount(); i++) {
        if (!getEmiList(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the total size first; this also caches each nested EmiList size, which
      // writeMessage reuses for the length prefixes.
      getSerializedSize();
      // Only fields whose presence bit is set are written, so an explicitly set 0 is sent while an
      // unset field is left out.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, customerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt64(2, creditLineId_);
      }
      // Entries are written in list order, each as its own field-3 record.
      for (int i = 0; i < emiList_.size(); i++) {
        output.writeMessage(3, emiList_.get(i));
      }
      // Unknown fields kept from parsing go out after the known fields.
      getUnknownFields().writeTo(output);
    }
    
    /**
     * -1 means the size has not been computed; after the first call the sum is reused.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // A negative int32 is sign-extended to ten bytes on the wire, so customer_id -1 costs 1
        // tag byte plus 10, while 150 costs 1 plus 2.
        size += CodedOutputStream
          .computeInt32Size(1, customerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt64Size(2, creditLineId_);
      }
      for (int i = 0; i < emiList_.size(); i++) {
        // computeMessageSize counts the tag, the varint length prefix and the nested size; an
        // EmiList of 200 bytes costs 1 + 2 + 200 = 203.
        size += CodedOutputStream
          .computeMessageSize(3, emiList_.get(i));
      }
      size += getUnknownFields().getSerializedSize();
      // Safe to store because the message never changes after construction.
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    /**
     * Java serialization goes through the superclass's replacement object, which carries the
     * encoded bytes instead of these fields.
     */
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Throws InvalidProtocolBufferException on malformed bytes, and also when any EmiList entry
     * lacks purpose, through AbstractParser's initialization check.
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
    public static Request parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static Request parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow one another in one stream; returns null if the stream is already at its end.
     */
    public static Request parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Request parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Request parseFrom(CodedInputStream input)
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
     * Starts from defaults with no presence bits set and the list in plain-list form.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields the prototype has set, plus its unknown fields, by way of mergeFrom.
     */
    public static Builder newBuilder(Request prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Editing the returned builder never affects this message; buildPartial later wraps or copies
     * the list before handing it out.
     */
    public Builder toBuilder() { return newBuilder(this); }
    
    /**
     * Builder nested under a parent builder; its onChanged calls tell the parent that its own
     * state has changed.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Mutable staging area for a Request. Its emi_list lives in one of two forms: a plain List in
     * emiList_, or a RepeatedFieldBuilder in emiListBuilder_ once a nested builder is asked for.
     * Each list method branches on which form is active.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements RequestOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ProtoFetchEmiAmount.internal_static_upay_Request_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ProtoFetchEmiAmount.internal_static_upay_Request_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Request.class, Request.Builder.class);
      }
      
      // Construct using ProtoFetchEmiAmount.Request.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the library flag alwaysUseFieldBuilders is on, the list switches to field-builder
       * form at once; otherwise that only happens when a nested builder is first requested.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getEmiListFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets each field and its bit. In field-builder mode the nested builder is emptied rather
       * than dropped, so the builder stays in that form.
       */
      public Builder clear() {
        super.clear();
        customerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        creditLineId_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000002);
        if (emiListBuilder_ == null) {
          emiList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
        } else {
          emiListBuilder_.clear();
        }
        return this;
      }
      
      /**
       * Takes a snapshot with buildPartial, so cloning works even while nested entries still lack
       * purpose.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ProtoFetchEmiAmount.internal_static_upay_Request_descriptor;
      }
      
      public Request getDefaultInstanceForType() {
        return Request.getDefaultInstance();
      }
      
      /**
       * Throws if any EmiList entry lacks purpose; buildPartial is the variant that skips this
       * check.
       */
      public Request build() {
        Request result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Converts builder presence bits to the message layout. The first two bits line up; builder
       * bit 0x4 only marks list ownership and is not carried over.
       */
      public Request buildPartial() {
        Request result = new Request(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        // Values are copied even when unset; they then hold defaults, and the has-methods of the
        // result return false.
        result.customerId_ = customerId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.creditLineId_ = creditLineId_;
        if (emiListBuilder_ == null) {
          // Wrapping the list and clearing the ownership bit means a later edit in this builder
          // copies the list first (ensureEmiListIsMutable), so the list of the built message is
          // never changed afterwards.
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            emiList_ = java.util.Collections.unmodifiableList(emiList_);
            bitField0_ = (bitField0_ & ~0x00000004);
          }
          result.emiList_ = emiList_;
        } else {
          // In field-builder mode the nested builders are built into a list of messages for the
          // result.
          result.emiList_ = emiListBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean, so the next edit notifies a parent builder again.
        onBuilt();
        return result;
      }
      
      /**
       * Fast path for another Request. Any other message type goes to the superclass's reflective
       * merge, which works by descriptor and rejects a message of a different type.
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
        // Identity check against the shared default, whose merge could not change anything.
        if (other == Request.getDefaultInstance()) return this;
        // Singular fields are overwritten only when set in other, so a field left unset there
        // never clears a value here.
        if (other.hasCustomerId()) {
          setCustomerId(other.getCustomerId());
        }
        if (other.hasCreditLineId()) {
          setCreditLineId(other.getCreditLineId());
        }
        if (emiListBuilder_ == null) {
          // Entries are appended. If this list is empty, other's immutable list is shared and the
          // ownership bit cleared, so a later edit copies it; otherwise both are joined, e.g. 2
          // entries here plus 3 in other give 5, in that order.
          if (!other.emiList_.isEmpty()) {
            if (emiList_.isEmpty()) {
              emiList_ = other.emiList_;
              bitField0_ = (bitField0_ & ~0x00000004);
            } else {
              ensureEmiListIsMutable();
              emiList_.addAll(other.emiList_);
            }
            onChanged();
          }
        } else {
          if (!other.emiList_.isEmpty()) {
            // An empty field builder is discarded and other's list adopted directly, which avoids
            // wrapping each entry in a nested builder; the field builder is recreated only when
            // the library flag forces that mode.
            if (emiListBuilder_.isEmpty()) {
              emiListBuilder_.dispose();
              emiListBuilder_ = null;
              emiList_ = other.emiList_;
              bitField0_ = (bitField0_ & ~0x00000004);
              emiListBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getEmiListFieldBuilder() : null;
            } else {
              emiListBuilder_.addAllMessages(other.emiList_);
            }
          }
        }
        // Unknown fields are merged too, so data from fields this schema lacks is kept.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Same rule as the message version but not cached, since the builder may still change.
       */
      public final boolean isInitialized() {
        for (int i = 0; i < getEmiListCount(); i++) {
          if (!getEmiList(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      /**
       * Parses one Request from the stream and merges it in. On a parse error the finally block
       * still merges the unfinished message before the exception propagates, so the builder keeps
       * the fields read before the failure.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        Request parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (Request) e.getUnfinishedMessage();
          throw e;
        } finally {
          // Null only when the stream threw something other than InvalidProtocolBufferException
          // before any message existed.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder bits: 0x1 customer_id, 0x2 credit_line_id, and 0x4 meaning emiList_ is this
       * builder's own ArrayList and may be edited in place.
       */
      private int bitField0_;
      
      // optional int32 customer_id = 1;
      private int customerId_ ;
      public boolean hasCustomerId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getCustomerId() {
        return customerId_;
      }
      /**
       * Setting any value, 0 included, marks the field present, so it will be serialized.
       */
      public Builder setCustomerId(int value) {
        bitField0_ |= 0x00000001;
        customerId_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears the bit as well as the value, so the field is once more left out of the output.
       */
      public Builder clearCustomerId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        customerId_ = 0;
        onChanged();
        return this;
      }
      
      // optional int64 credit_line_id = 2;
      private long creditLineId_ ;
      public boolean hasCreditLineId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public long getCreditLineId() {
        return creditLineId_;
      }
      public Builder setCreditLineId(long value) {
        bitField0_ |= 0x00000002;
        creditLineId_ = value;
        onChanged();
        return this;
      }
      public Builder clearCreditLineId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        creditLineId_ = 0L;
        onChanged();
        return this;
      }
      
      // repeated .upay.EmiList emi_list = 3;
      private java.util.List<EmiList> emiList_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write: the list may be the shared empty list, the list of a built message, or one
       * taken over from another message in mergeFrom. It is copied into a new ArrayList before the
       * first in-place change.
       */
      private void ensureEmiListIsMutable() {
        if (!((bitField0_ & 0x00000004) == 0x00000004)) {
          emiList_ = new java.util.ArrayList<EmiList>(emiList_);
          bitField0_ |= 0x00000004;
         }
      }
      
      /**
       * Non-null once nested builders are in use; from then on emiList_ is null and this object
       * holds the entries.
       */
      private RepeatedFieldBuilder<
          EmiList, EmiList.Builder, EmiListOrBuilder> emiListBuilder_;
      
      /**
       * In plain-list mode the caller gets a read-only view, so changes cannot bypass the
       * ownership bit.
       */
      public java.util.List<EmiList> getEmiListList() {
        if (emiListBuilder_ == null) {
          return java.util.Collections.unmodifiableList(emiList_);
        } else {
          return emiListBuilder_.getMessageList();
        }
      }
      public int getEmiListCount() {
        if (emiListBuilder_ == null) {
          return emiList_.size();
        } else {
          return emiListBuilder_.getCount();
        }
      }
      public EmiList getEmiList(int index) {
        if (emiListBuilder_ == null) {
          return emiList_.get(index);
        } else {
          return emiListBuilder_.getMessage(index);
        }
      }
      /**
       * Replaces an existing entry; the index must already exist, since List.set does not grow a
       * list. Null is refused up front in plain-list mode.
       */
      public Builder setEmiList(
          int index, EmiList value) {
        if (emiListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEmiListIsMutable();
          emiList_.set(index, value);
          onChanged();
        } else {
          emiListBuilder_.setMessage(index, value);
        }
        return this;
      }
      /**
       * The given builder is built at call time, so its later edits do not reach this list, and
       * build throws if that entry has no purpose.
       */
      public Builder setEmiList(
          int index, EmiList.Builder builderForValue) {
        if (emiListBuilder_ == null) {
          ensureEmiListIsMutable();
          emiList_.set(index, builderForValue.build());
          onChanged();
        } else {
          emiListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends at the end; null is refused before any copy of the list is made.
       */
      public Builder addEmiList(EmiList value) {
        if (emiListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEmiListIsMutable();
          emiList_.add(value);
          onChanged();
        } else {
          emiListBuilder_.addMessage(value);
        }
        return this;
      }
      /**
       * Inserts at index and shifts later entries up by one; an index equal to the count appends.
       */
      public Builder addEmiList(
          int index, EmiList value) {
        if (emiListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEmiListIsMutable();
          emiList_.add(index, value);
          onChanged();
        } else {
          emiListBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addEmiList(
          EmiList.Builder builderForValue) {
        if (emiListBuilder_ == null) {
          ensureEmiListIsMutable();
          emiList_.add(builderForValue.build());
          onChanged();
        } else {
          emiListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addEmiList(
          int index, EmiList.Builder builderForValue) {
        if (emiListBuilder_ == null) {
          ensureEmiListIsMutable();
          emiList_.add(index, builderForValue.build());
          onChanged();
        } else {
          emiListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      /**
       * Appends the values in iteration order through the superclass helper, after making sure the
       * list is owned.
       */
      public Builder addAllEmiList(
          Iterable<? extends EmiList> values) {
        if (emiListBuilder_ == null) {
          ensureEmiListIsMutable();
          super.addAll(values, emiList_);
          onChanged();
        } else {
          emiListBuilder_.addAllMessages(values);
        }
        return this;
      }
      /**
       * In plain-list mode this returns to the shared empty list and drops ownership instead of
       * clearing in place, because the current list may be shared.
       */
      public Builder clearEmiList() {
        if (emiListBuilder_ == null) {
          emiList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000004);
          onChanged();
        } else {
          emiListBuilder_.clear();
        }
        return this;
      }
      /**
       * Shifts later entries down by one; an out-of-range index throws from the list.
       */
      public Builder removeEmiList(int index) {
        if (emiListBuilder_ == null) {
          ensureEmiListIsMutable();
          emiList_.remove(index);
          onChanged();
        } else {
          emiListBuilder_.remove(index);
        }
        return this;
      }
      /**
       * Moves the builder into field-builder mode for good, so edits made through the returned
       * nested builder show up in this builder.
       */
      public EmiList.Builder getEmiListBuilder(
          int index) {
        return getEmiListFieldBuilder().getBuilder(index);
      }
      public EmiListOrBuilder getEmiListOrBuilder(
          int index) {
        // Returns the stored message itself in plain-list mode, or the nested builder if one
        // exists for that entry.
        if (emiListBuilder_ == null) {
          return emiList_.get(index);  } else {
          return emiListBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends EmiListOrBuilder> 
           getEmiListOrBuilderList() {
        if (emiListBuilder_ != null) {
          return emiListBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(emiList_);
        }
      }
      /**
       * Appends an empty EmiList and returns its builder; that entry has no purpose yet, so build
       * fails until setPurpose is called on it.
       */
      public EmiList.Builder addEmiListBuilder() {
        return getEmiListFieldBuilder().addBuilder(
            EmiList.getDefaultInstance());
      }
      public EmiList.Builder addEmiListBuilder(
          int index) {
        return getEmiListFieldBuilder().addBuilder(
            index, EmiList.getDefaultInstance());
      }
      public java.util.List<EmiList.Builder> 
           getEmiListBuilderList() {
        return getEmiListFieldBuilder().getBuilderList();
      }
      /**
       * Hands the current list to a RepeatedFieldBuilder, together with whether this builder owns
       * it, so a shared list is copied before any change; it also links to this builder as parent
       * and passes the clean state.
       */
      private RepeatedFieldBuilder<
          EmiList, EmiList.Builder, EmiListOrBuilder> 
          getEmiListFieldBuilder() {
        if (emiListBuilder_ == null) {
          emiListBuilder_ = new RepeatedFieldBuilder<
              EmiList, EmiList.Builder, EmiListOrBuilder>(
                  emiList_,
                  ((bitField0_ & 0x00000004) == 0x00000004),
                  getParentForChildren(),
                  isClean());
          // After this, emiListBuilder_ is the single holder of the entries; each list method
          // takes the field-builder branch.
          emiList_ = null;
        }
        return emiListBuilder_;
      }
    }
    
    static {
      // Built with the constructor that parses nothing, then given defaults; this runs once, when
      // Request is first initialized.
      defaultInstance = new Request(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view shared by Response and Response.Builder.
   */
  public interface ResponseOrBuilder
      extends MessageOrBuilder {
    
    // optional .upay.Response.STATUS_CODES status = 1;
    
    boolean hasStatus();
    
    /**
     * Returns SUCCESS when the field is absent, so getStatus alone cannot tell an unset status
     * from SUCCESS; use hasStatus.
     */
    Response.STATUS_CODES getStatus();
    
    
    // repeated .upay.EmiList emi_list = 2;
    
    java.util.List<EmiList> 
        getEmiListList();
    
    EmiList getEmiList(int index);
    
    int getEmiListCount();
    
    java.util.List<? extends EmiListOrBuilder> 
        getEmiListOrBuilderList();
    
    EmiListOrBuilder getEmiListOrBuilder(
        int index);
    
    
    // optional int32 total_payable_amount = 3;
    
    boolean hasTotalPayableAmount();
    
    int getTotalPayableAmount();
    
    
    // required string payee_account = 4;
    
    boolean hasPayeeAccount();
    
    /**
     * Returns "" when absent; the field is required, so a message that passed build or parseFrom
     * has it set.
     */
    String getPayeeAccount();
    
    ByteString
        getPayeeAccountBytes();
    
  }
  
  /**
   * Immutable reply message. payee_account is its only required field, so a Response without it
   * fails build and every checking parseFrom overload.
   */
  public static final class Response extends
      GeneratedMessage
      implements ResponseOrBuilder {
    // Use Response.newBuilder() to construct.
    private Response(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Response(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    /**
     * Shared empty Response, set up in the static block; compared by identity in
     * Builder.mergeFrom.
     */
    private static final Response defaultInstance;
    public static Response getDefaultInstance() {
      return defaultInstance;
    }
    
    public Response getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Same read loop as Request, with tags 8 for status (varint), 18 for each emi_list entry, 24
     * for total_payable_amount and 34 for payee_account (4*8+2).
     */
    private Response(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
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
            case 8: {
              // A number outside the enum, e.g. 3, makes valueOf return null. The raw number is
              // then kept as an unknown varint on field 1, status keeps its SUCCESS default and
              // hasStatus stays false, while writeTo still emits the number through the unknown
              // fields.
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
            case 18: {
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                emiList_ = new java.util.ArrayList<EmiList>();
                mutable_bitField0_ |= 0x00000002;
              }
              emiList_.add(input.readMessage(EmiList.PARSER, extensionRegistry));
              break;
            }
            case 24: {
              // Message presence bits: 0x1 status, 0x2 total_payable_amount, 0x4 payee_account;
              // list entries use the local mutable bit instead.
              bitField0_ |= 0x00000002;
              totalPayableAmount_ = input.readInt32();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000004;
              // Kept as raw bytes; decoding to a String waits until getPayeeAccount is first
              // called.
              payeeAccount_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // As in Request, runs even when parsing fails, so the unfinished message has an
        // unmodifiable list.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          emiList_ = java.util.Collections.unmodifiableList(emiList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ProtoFetchEmiAmount.internal_static_upay_Response_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ProtoFetchEmiAmount.internal_static_upay_Response_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Response.class, Response.Builder.class);
    }
    
    /**
     * parseFrom overloads reach the reading constructor through this parser; the required
     * payee_account is checked by AbstractParser afterwards, not here.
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
     * Protobuf enum {@code upay.Response.STATUS_CODES}
     */
    public enum STATUS_CODES
        implements ProtocolMessageEnum {
      /**
       * <code>SUCCESS = 1;</code>
       */
      SUCCESS(0, 1),
      /**
       * <code>FAILED = 2;</code>
       */
      FAILED(1, 2),
      ;
      
      /**
       * <code>SUCCESS = 1;</code>
       */
      public static final int SUCCESS_VALUE = 1;
      /**
       * <code>FAILED = 2;</code>
       */
      public static final int FAILED_VALUE = 2;
      
      
      /**
       * Wire number, not the position: SUCCESS gives 1 and FAILED 2, while their positions in the
       * descriptor are 0 and 1.
       */
      public final int getNumber() { return value; }
      
      /**
       * Maps a wire number to a constant and returns null for any other number instead of
       * throwing; the parsing constructor relies on that null to divert unknown values.
       */
      public static STATUS_CODES valueOf(int value) {
        switch (value) {
          case 1: return SUCCESS;
          case 2: return FAILED;
          default: return null;
        }
      }
      
      public static Internal.EnumLiteMap<STATUS_CODES>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Number-to-constant lookup exposed to the library; it delegates to valueOf and so also
       * returns null for unknown numbers.
       */
      private static Internal.EnumLiteMap<STATUS_CODES>
          internalValueMap =
            new Internal.EnumLiteMap<STATUS_CODES>() {
              public STATUS_CODES findValueByNumber(int number) {
                return STATUS_CODES.valueOf(number);
              }
            };
      
      /**
       * Looks up by position (index), not by wire number.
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
       * Taken from the first enum type declared inside Response's descriptor.
       */
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        return Response.getDescriptor().getEnumTypes().get(0);
      }
      
      /**
       * Cached once, because values() returns a new array on each call.
       */
      private static final STATUS_CODES[] VALUES = values();
      
      /**
       * Looks up by descriptor position. A descriptor from another enum type is rejected first, so
       * VALUES[desc.getIndex()] cannot pick a constant for the wrong type.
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
       * Position in the descriptor's value list, used with VALUES and getValueDescriptor.
       */
      private final int index;
      private final int value;
      
      private STATUS_CODES(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }
    
    /**
     * Presence bits 0x1 status, 0x2 total_payable_amount, 0x4 payee_account; the Builder uses a
     * different layout.
     */
    private int bitField0_;
    // optional .upay.Response.STATUS_CODES status = 1;
    public static final int STATUS_FIELD_NUMBER = 1;
    private Response.STATUS_CODES status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Never null: initFields sets SUCCESS, and the parser only stores recognised constants.
     */
    public Response.STATUS_CODES getStatus() {
      return status_;
    }
    
    // repeated .upay.EmiList emi_list = 2;
    public static final int EMI_LIST_FIELD_NUMBER = 2;
    private java.util.List<EmiList> emiList_;
    public java.util.List<EmiList> getEmiListList() {
      return emiList_;
    }
    public java.util.List<? extends EmiListOrBuilder> 
        getEmiListOrBuilderList() {
      return emiList_;
    }
    public int getEmiListCount() {
      return emiList_.size();
    }
    public EmiList getEmiList(int index) {
      return emiList_.get(index);
    }
    public EmiListOrBuilder getEmiListOrBuilder(
        int index) {
      return emiList_.get(index);
    }
    
    // optional int32 total_payable_amount = 3;
    public static final int TOTAL_PAYABLE_AMOUNT_FIELD_NUMBER = 3;
    private int totalPayableAmount_;
    public boolean hasTotalPayableAmount() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getTotalPayableAmount() {
      return totalPayableAmount_;
    }
    
    // required string payee_account = 4;
    public static final int PAYEE_ACCOUNT_FIELD_NUMBER = 4;
    /**
     * Holds either a String or the ByteString read from the wire; the two getters below convert
     * between them on demand and cache the result.
     */
    private Object payeeAccount_;
    public boolean hasPayeeAccount() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * Decodes stored bytes as UTF-8. The String replaces the bytes only when they are valid UTF-8;
     * otherwise the original bytes stay for getPayeeAccountBytes and for writeTo, and each call
     * decodes them again.
     */
    public String getPayeeAccount() {
      Object ref = payeeAccount_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          payeeAccount_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a stored String once and keeps the ByteString, so the size and write paths reuse the
     * same bytes.
     */
    public ByteString
        getPayeeAccountBytes() {
      Object ref = payeeAccount_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        payeeAccount_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Defaults for the parser and the default instance; the status default is SUCCESS, not a
     * separate unset value.
     */
    private void initFields() {
      status_ = Response.STATUS_CODES.SUCCESS;
      emiList_ = java.util.Collections.emptyList();
      totalPayableAmount_ = 0;
      payeeAccount_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // A missing payee_account is enough to fail, even for a FAILED status with nothing else set.
      if (!hasPayeeAccount()) {
        memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getEmiListCount(); i++) {
        if (!getEmiList(i).isInitialized()) {
          memoizedIsInitialized = 0;
          return false;
        }
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Caches sizes first, as in Request; fields are then written in ascending field number:
      // status, entries, total, account.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, status_.getNumber());
      }
      for (int i = 0; i < emiList_.size(); i++) {
        output.writeMessage(2, emiList_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(3, totalPayableAmount_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // Writes the cached ByteString from getPayeeAccountBytes, the same bytes that
        // getSerializedSize counted.
        output.writeBytes(4, getPayeeAccountBytes());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // SUCCESS costs 2 bytes: 1 tag byte and a 1-byte varint for the number 1.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeEnumSize(1, status_.getNumber());
      }
      for (int i = 0; i < emiList_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(2, emiList_.get(i));
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(3, totalPayableAmount_);
      }
      // computeBytesSize counts the tag, a varint length and the UTF-8 bytes; a 12-character ASCII
      // account takes 1 + 1 + 12 = 14 bytes.
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(4, getPayeeAccountBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Throws when the input lacks payee_account, because AbstractParser checks isInitialized after
     * parsing; PARSER.parsePartialFrom would accept such input.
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
    public static Response parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static Response parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read as in Request; returns null at end of stream, and the required-field
     * check still applies.
     */
    public static Response parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static Response parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static Response parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static Response parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Response prototype) {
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
     * Mutable staging area for a Response. Its bit layout differs from the message's: 0x1 status,
     * 0x2 list ownership, 0x4 total_payable_amount, 0x8 payee_account. buildPartial moves the last
     * two down one place.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ResponseOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ProtoFetchEmiAmount.internal_static_upay_Response_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ProtoFetchEmiAmount.internal_static_upay_Response_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Response.class, Response.Builder.class);
      }
      
      // Construct using ProtoFetchEmiAmount.Response.newBuilder()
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
          getEmiListFieldBuilder();
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Resets each field and bit, including the list ownership bit 0x2, and leaves the builder in
       * whichever list form it was in.
       */
      public Builder clear() {
        super.clear();
        status_ = Response.STATUS_CODES.SUCCESS;
        bitField0_ = (bitField0_ & ~0x00000001);
        if (emiListBuilder_ == null) {
          emiList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          emiListBuilder_.clear();
        }
        totalPayableAmount_ = 0;
        bitField0_ = (bitField0_ & ~0x00000004);
        payeeAccount_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        return this;
      }
      
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ProtoFetchEmiAmount.internal_static_upay_Response_descriptor;
      }
      
      public Response getDefaultInstanceForType() {
        return Response.getDefaultInstance();
      }
      
      public Response build() {
        Response result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Translates presence bits: a builder with status and payee set has 0x1|0x8 = 0x9, which
       * yields a message with 0x1|0x4 = 0x5.
       */
      public Response buildPartial() {
        Response result = new Response(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.status_ = status_;
        if (emiListBuilder_ == null) {
          // Same wrap-and-release step as in Request, here with bit 0x2 as the ownership mark.
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            emiList_ = java.util.Collections.unmodifiableList(emiList_);
            bitField0_ = (bitField0_ & ~0x00000002);
          }
          result.emiList_ = emiList_;
        } else {
          result.emiList_ = emiListBuilder_.build();
        }
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000002;
        }
        result.totalPayableAmount_ = totalPayableAmount_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000004;
        }
        result.payeeAccount_ = payeeAccount_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof Response) {
          return mergeFrom((Response)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Overwrites singular fields set in other, appends its entries and merges unknown fields,
       * following the same list rules as Request.Builder.mergeFrom.
       */
      public Builder mergeFrom(Response other) {
        if (other == Response.getDefaultInstance()) return this;
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (emiListBuilder_ == null) {
          if (!other.emiList_.isEmpty()) {
            if (emiList_.isEmpty()) {
              emiList_ = other.emiList_;
              bitField0_ = (bitField0_ & ~0x00000002);
            } else {
              ensureEmiListIsMutable();
              emiList_.addAll(other.emiList_);
            }
            onChanged();
          }
        } else {
          if (!other.emiList_.isEmpty()) {
            if (emiListBuilder_.isEmpty()) {
              emiListBuilder_.dispose();
              emiListBuilder_ = null;
              emiList_ = other.emiList_;
              bitField0_ = (bitField0_ & ~0x00000002);
              emiListBuilder_ = 
                GeneratedMessage.alwaysUseFieldBuilders ?
                   getEmiListFieldBuilder() : null;
            } else {
              emiListBuilder_.addAllMessages(other.emiList_);
            }
          }
        }
        if (other.hasTotalPayableAmount()) {
          setTotalPayableAmount(other.getTotalPayableAmount());
        }
        // Takes other's stored String or ByteString as it is, with no UTF-8 conversion or check.
        if (other.hasPayeeAccount()) {
          bitField0_ |= 0x00000008;
          payeeAccount_ = other.payeeAccount_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Checks the required account, then each nested entry; not cached, since the builder can
       * still change.
       */
      public final boolean isInitialized() {
        if (!hasPayeeAccount()) {
          
          return false;
        }
        for (int i = 0; i < getEmiListCount(); i++) {
          if (!getEmiList(i).isInitialized()) {
            
            return false;
          }
        }
        return true;
      }
      
      /**
       * As in Request: the fields read before a parse error are merged in before the exception
       * propagates.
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
       * Builder bits, laid out as in the class note; bit 0x2 means emiList_ is owned and may be
       * edited in place.
       */
      private int bitField0_;
      
      // optional .upay.Response.STATUS_CODES status = 1;
      private Response.STATUS_CODES status_ = Response.STATUS_CODES.SUCCESS;
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Response.STATUS_CODES getStatus() {
        return status_;
      }
      /**
       * Null is refused; to unset the field, clearStatus drops the bit and restores the SUCCESS
       * default.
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
       * After this hasStatus is false and getStatus again returns SUCCESS.
       */
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000001);
        status_ = Response.STATUS_CODES.SUCCESS;
        onChanged();
        return this;
      }
      
      // repeated .upay.EmiList emi_list = 2;
      private java.util.List<EmiList> emiList_ =
        java.util.Collections.emptyList();
      /**
       * Copy-on-write as in Request.Builder, keyed on bit 0x2 here.
       */
      private void ensureEmiListIsMutable() {
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          emiList_ = new java.util.ArrayList<EmiList>(emiList_);
          bitField0_ |= 0x00000002;
         }
      }
      
      private RepeatedFieldBuilder<
          EmiList, EmiList.Builder, EmiListOrBuilder> emiListBuilder_;
      
      /**
       * Read-only view in plain-list mode; in field-builder mode the list comes from the nested
       * builders.
       */
      public java.util.List<EmiList> getEmiListList() {
        if (emiListBuilder_ == null) {
          return java.util.Collections.unmodifiableList(emiList_);
        } else {
          return emiListBuilder_.getMessageList();
        }
      }
      public int getEmiListCount() {
        if (emiListBuilder_ == null) {
          return emiList_.size();
        } else {
          return emiListBuilder_.getCount();
        }
      }
      public EmiList getEmiList(int index) {
        if (emiListBuilder_ == null) {
          return emiList_.get(index);
        } else {
          return emiListBuilder_.getMessage(index);
        }
      }
      public Builder setEmiList(
          int index, EmiList value) {
        if (emiListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEmiListIsMutable();
          emiList_.set(index, value);
          onChanged();
        } else {
          emiListBuilder_.setMessage(index, value);
        }
        return this;
      }
      public Builder setEmiList(
          int index, EmiList.Builder builderForValue) {
        if (emiListBuilder_ == null) {
          ensureEmiListIsMutable();
          emiList_.set(index, builderForValue.build());
          onChanged();
        } else {
          emiListBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addEmiList(EmiList value) {
        if (emiListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEmiListIsMutable();
          emiList_.add(value);
          onChanged();
        } else {
          emiListBuilder_.addMessage(value);
        }
        return this;
      }
      public Builder addEmiList(
          int index, EmiList value) {
        if (emiListBuilder_ == null) {
          if (value == null) {
            throw new NullPointerException();
          }
          ensureEmiListIsMutable();
          emiList_.add(index, value);
          onChanged();
        } else {
          emiListBuilder_.addMessage(index, value);
        }
        return this;
      }
      public Builder addEmiList(
          EmiList.Builder builderForValue) {
        if (emiListBuilder_ == null) {
          ensureEmiListIsMutable();
          emiList_.add(builderForValue.build());
          onChanged();
        } else {
          emiListBuilder_.addMessage(builderForValue.build());
        }
        return this;
      }
      public Builder addEmiList(
          int index, EmiList.Builder builderForValue) {
        if (emiListBuilder_ == null) {
          ensureEmiListIsMutable();
          emiList_.add(index, builderForValue.build());
          onChanged();
        } else {
          emiListBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addAllEmiList(
          Iterable<? extends EmiList> values) {
        if (emiListBuilder_ == null) {
          ensureEmiListIsMutable();
          super.addAll(values, emiList_);
          onChanged();
        } else {
          emiListBuilder_.addAllMessages(values);
        }
        return this;
      }
      public Builder clearEmiList() {
        if (emiListBuilder_ == null) {
          emiList_ = java.util.Collections.emptyList();
          bitField0_ = (bitField0_ & ~0x00000002);
          onChanged();
        } else {
          emiListBuilder_.clear();
        }
        return this;
      }
      public Builder removeEmiList(int index) {
        if (emiListBuilder_ == null) {
          ensureEmiListIsMutable();
          emiList_.remove(index);
          onChanged();
        } else {
          emiListBuilder_.remove(index);
        }
        return this;
      }
      public EmiList.Builder getEmiListBuilder(
          int index) {
        return getEmiListFieldBuilder().getBuilder(index);
      }
      public EmiListOrBuilder getEmiListOrBuilder(
          int index) {
        if (emiListBuilder_ == null) {
          return emiList_.get(index);  } else {
          return emiListBuilder_.getMessageOrBuilder(index);
        }
      }
      public java.util.List<? extends EmiListOrBuilder> 
           getEmiListOrBuilderList() {
        if (emiListBuilder_ != null) {
          return emiListBuilder_.getMessageOrBuilderList();
        } else {
          return java.util.Collections.unmodifiableList(emiList_);
        }
      }
      public EmiList.Builder addEmiListBuilder() {
        return getEmiListFieldBuilder().addBuilder(
            EmiList.getDefaultInstance());
      }
      public EmiList.Builder addEmiListBuilder(
          int index) {
        return getEmiListFieldBuilder().addBuilder(
            index, EmiList.getDefaultInstance());
      }
      public java.util.List<EmiList.Builder> 
           getEmiListBuilderList() {
        return getEmiListFieldBuilder().getBuilderList();
      }
      /**
       * Switches to field-builder mode with ownership bit 0x2 passed along; emiList_ is then
       * nulled.
       */
      private RepeatedFieldBuilder<
          EmiList, EmiList.Builder, EmiListOrBuilder> 
          getEmiListFieldBuilder() {
        if (emiListBuilder_ == null) {
          emiListBuilder_ = new RepeatedFieldBuilder<
              EmiList, EmiList.Builder, EmiListOrBuilder>(
                  emiList_,
                  ((bitField0_ & 0x00000002) == 0x00000002),
                  getParentForChildren(),
                  isClean());
          emiList_ = null;
        }
        return emiListBuilder_;
      }
      
      // optional int32 total_payable_amount = 3;
      private int totalPayableAmount_ ;
      public boolean hasTotalPayableAmount() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public int getTotalPayableAmount() {
        return totalPayableAmount_;
      }
      /**
       * Marks bit 0x4 even for 0, so an explicit zero total is serialized.
       */
      public Builder setTotalPayableAmount(int value) {
        bitField0_ |= 0x00000004;
        totalPayableAmount_ = value;
        onChanged();
        return this;
      }
      public Builder clearTotalPayableAmount() {
        bitField0_ = (bitField0_ & ~0x00000004);
        totalPayableAmount_ = 0;
        onChanged();
        return this;
      }
      
      // required string payee_account = 4;
      private Object payeeAccount_ = "";
      public boolean hasPayeeAccount() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * Unlike the message getter, this replaces stored bytes with the decoded String whether or
       * not they are valid UTF-8; getPayeeAccountBytes afterwards re-encodes that String.
       */
      public String getPayeeAccount() {
        Object ref = payeeAccount_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          payeeAccount_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPayeeAccountBytes() {
        Object ref = payeeAccount_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          payeeAccount_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is refused; setting any String, including "", marks the required field present, so
       * build then passes that check.
       */
      public Builder setPayeeAccount(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        payeeAccount_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores the default instance's value, the empty string, and drops presence, so build
       * fails again until a new account is set.
       */
      public Builder clearPayeeAccount() {
        bitField0_ = (bitField0_ & ~0x00000008);
        payeeAccount_ = getDefaultInstance().getPayeeAccount();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes without a UTF-8 check; they are decoded only when a String getter is
       * called.
       */
      public Builder setPayeeAccountBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        payeeAccount_ = value;
        onChanged();
        return this;
      }
    }
    
    static {
      // Default instance set up once when Response is initialized; status SUCCESS, no entries,
      // empty account and no presence bits.
      defaultInstance = new Response(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Read-only view shared by EmiList and EmiList.Builder; every text field has both a String and a
   * ByteString getter.
   */
  public interface EmiListOrBuilder
      extends MessageOrBuilder {
    
    // required string purpose = 1;
    
    boolean hasPurpose();
    
    /**
     * Returns "" when absent; a message that passed build or a checking parse always has it set.
     */
    String getPurpose();
    
    ByteString
        getPurposeBytes();
    
    
    // optional int32 loan_id = 2;
    
    boolean hasLoanId();
    
    int getLoanId();
    
    
    // optional string date = 3;
    
    boolean hasDate();
    
    String getDate();
    
    ByteString
        getDateBytes();
    
    
    // optional string tenure = 4;
    
    boolean hasTenure();
    
    String getTenure();
    
    ByteString
        getTenureBytes();
    
    
    // optional string total_loan_amount = 5;
    
    boolean hasTotalLoanAmount();
    
    String getTotalLoanAmount();
    
    ByteString
        getTotalLoanAmountBytes();
    
    
    // optional string emi_detail = 6;
    
    boolean hasEmiDetail();
    
    String getEmiDetail();
    
    ByteString
        getEmiDetailBytes();
    
    
    // optional string overdue_charges = 7;
    
    boolean hasOverdueCharges();
    
    String getOverdueCharges();
    
    ByteString
        getOverdueChargesBytes();
    
    
    // optional string nach_bounce_charges = 8;
    
    boolean hasNachBounceCharges();
    
    String getNachBounceCharges();
    
    ByteString
        getNachBounceChargesBytes();
    
    
    // optional string emi_amount = 9;
    
    boolean hasEmiAmount();
    
    String getEmiAmount();
    
    ByteString
        getEmiAmountBytes();
    
    
    // optional string total_amount = 10;
    
    boolean hasTotalAmount();
    
    String getTotalAmount();
    
    ByteString
        getTotalAmountBytes();
    
  }
  
  /**
   * One entry in the lists carried by Request and Response. purpose is required and the other nine
   * fields are optional; loan_id is the only number, and the rest are kept as text.
   */
  public static final class EmiList extends
      GeneratedMessage
      implements EmiListOrBuilder {
    // Use EmiList.newBuilder() to construct.
    private EmiList(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private EmiList(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }
    
    private static final EmiList defaultInstance;
    public static EmiList getDefaultInstance() {
      return defaultInstance;
    }
    
    public EmiList getDefaultInstanceForType() {
      return defaultInstance;
    }
    
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * No repeated field here, so unlike the other parsing constructors there is no local mutable
     * bit to finish off in the finally block.
     */
    private EmiList(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // Text fields arrive as length-delimited tags fieldNumber*8+2, e.g. 82 for total_amount
          // (10*8+2); loan_id, an int32, uses 16 (2*8+0).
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
            case 10: {
              bitField0_ |= 0x00000001;
              // Each text field is kept as raw bytes until it is first read as a String.
              purpose_ = input.readBytes();
              break;
            }
            case 16: {
              bitField0_ |= 0x00000002;
              // The last occurrence wins if loan_id appears more than once.
              loanId_ = input.readInt32();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              date_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              tenure_ = input.readBytes();
              break;
            }
            case 42: {
              bitField0_ |= 0x00000010;
              totalLoanAmount_ = input.readBytes();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              emiDetail_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              overdueCharges_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              nachBounceCharges_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000100;
              emiAmount_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x00000200;
              totalAmount_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs even on failure, so the unfinished message attached to the exception has its
        // unknown fields built.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ProtoFetchEmiAmount.internal_static_upay_EmiList_descriptor;
    }
    
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ProtoFetchEmiAmount.internal_static_upay_EmiList_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              EmiList.class, EmiList.Builder.class);
    }
    
    public static Parser<EmiList> PARSER =
        new AbstractParser<EmiList>() {
      public EmiList parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new EmiList(input, extensionRegistry);
      }
    };
    
    @Override
    public Parser<EmiList> getParserForType() {
      return PARSER;
    }
    
    /**
     * Presence bits follow field numbers: bit 1<<(n-1) stands for field n, so 0x1 is purpose and
     * 0x100 is emi_amount (field 9).
     */
    private int bitField0_;
    // required string purpose = 1;
    public static final int PURPOSE_FIELD_NUMBER = 1;
    private Object purpose_;
    public boolean hasPurpose() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * Same lazy decoding as Response.getPayeeAccount: the String is cached only for valid UTF-8.
     */
    public String getPurpose() {
      Object ref = purpose_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          purpose_ = s;
        }
        return s;
      }
    }
    /**
     * Caches the encoded form so size and write calls reuse it.
     */
    public ByteString
        getPurposeBytes() {
      Object ref = purpose_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        purpose_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional int32 loan_id = 2;
    public static final int LOAN_ID_FIELD_NUMBER = 2;
    /**
     * Defaults to 0; use hasLoanId to tell an unset loan_id from 0.
     */
    private int loanId_;
    public boolean hasLoanId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getLoanId() {
      return loanId_;
    }
    
    // optional string date = 3;
    public static final int DATE_FIELD_NUMBER = 3;
    /**
     * Like the other text fields, holds a String or a ByteString; the getters below convert and
     * cache.
     */
    private Object date_;
    public boolean hasDate() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public String getDate() {
      Object ref = date_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          date_ = s;
        }
        return s;
      }
    }
    public ByteString
        getDateBytes() {
      Object ref = date_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        date_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string tenure = 4;
    public static final int TENURE_FIELD_NUMBER = 4;
    private Object tenure_;
    public boolean hasTenure() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public String getTenure() {
      Object ref = tenure_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          tenure_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTenureBytes() {
      Object ref = tenure_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        tenure_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string total_loan_amount = 5;
    public static final int TOTAL_LOAN_AMOUNT_FIELD_NUMBER = 5;
    /**
     * Text, not a number: this message does no numeric parsing or checking of amounts.
     */
    private Object totalLoanAmount_;
    public boolean hasTotalLoanAmount() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public String getTotalLoanAmount() {
      Object ref = totalLoanAmount_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          totalLoanAmount_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTotalLoanAmountBytes() {
      Object ref = totalLoanAmount_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        totalLoanAmount_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string emi_detail = 6;
    public static final int EMI_DETAIL_FIELD_NUMBER = 6;
    private Object emiDetail_;
    public boolean hasEmiDetail() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public String getEmiDetail() {
      Object ref = emiDetail_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          emiDetail_ = s;
        }
        return s;
      }
    }
    public ByteString
        getEmiDetailBytes() {
      Object ref = emiDetail_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        emiDetail_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string overdue_charges = 7;
    public static final int OVERDUE_CHARGES_FIELD_NUMBER = 7;
    private Object overdueCharges_;
    public boolean hasOverdueCharges() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getOverdueCharges() {
      Object ref = overdueCharges_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          overdueCharges_ = s;
        }
        return s;
      }
    }
    public ByteString
        getOverdueChargesBytes() {
      Object ref = overdueCharges_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        overdueCharges_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string nach_bounce_charges = 8;
    public static final int NACH_BOUNCE_CHARGES_FIELD_NUMBER = 8;
    private Object nachBounceCharges_;
    public boolean hasNachBounceCharges() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getNachBounceCharges() {
      Object ref = nachBounceCharges_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          nachBounceCharges_ = s;
        }
        return s;
      }
    }
    public ByteString
        getNachBounceChargesBytes() {
      Object ref = nachBounceCharges_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        nachBounceCharges_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string emi_amount = 9;
    public static final int EMI_AMOUNT_FIELD_NUMBER = 9;
    private Object emiAmount_;
    public boolean hasEmiAmount() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public String getEmiAmount() {
      Object ref = emiAmount_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          emiAmount_ = s;
        }
        return s;
      }
    }
    public ByteString
        getEmiAmountBytes() {
      Object ref = emiAmount_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        emiAmount_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    // optional string total_amount = 10;
    public static final int TOTAL_AMOUNT_FIELD_NUMBER = 10;
    private Object totalAmount_;
    public boolean hasTotalAmount() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public String getTotalAmount() {
      Object ref = totalAmount_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          totalAmount_ = s;
        }
        return s;
      }
    }
    public ByteString
        getTotalAmountBytes() {
      Object ref = totalAmount_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        totalAmount_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    
    /**
     * Defaults: empty text for each string field and 0 for loan_id, with no presence bits.
     */
    private void initFields() {
      purpose_ = "";
      loanId_ = 0;
      date_ = "";
      tenure_ = "";
      totalLoanAmount_ = "";
      emiDetail_ = "";
      overdueCharges_ = "";
      nachBounceCharges_ = "";
      emiAmount_ = "";
      totalAmount_ = "";
    }
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;
      
      // purpose is the only required field. An EmiList with only loan_id set is uninitialized, and
      // that also makes a Request or Response containing it uninitialized.
      if (!hasPurpose()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Fields go out in ascending field number, each only when its presence bit is set.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Primes the cached size before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeBytes(1, getPurposeBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, loanId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getDateBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getTenureBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeBytes(5, getTotalLoanAmountBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getEmiDetailBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getOverdueChargesBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getNachBounceChargesBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getEmiAmountBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getTotalAmountBytes());
      }
      getUnknownFields().writeTo(output);
    }
    
    private int memoizedSerializedSize = -1;
    /**
     * Sum over the fields that are present plus unknown fields, computed once.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      size = 0;
      // A 5-character ASCII purpose costs 1 tag byte + 1 length byte + 5 = 7 bytes.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getPurposeBytes());
      }
      // loan_id 300 costs 1 tag byte plus a 2-byte varint, 3 in all.
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, loanId_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getDateBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getTenureBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeBytesSize(5, getTotalLoanAmountBytes());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getEmiDetailBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getOverdueChargesBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getNachBounceChargesBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBytesSize(9, getEmiAmountBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeBytesSize(10, getTotalAmountBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
    
    /**
     * Throws on malformed input or when purpose is missing; use PARSER.parsePartialFrom to accept
     * an entry without it.
     */
    public static EmiList parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EmiList parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EmiList parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static EmiList parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static EmiList parseFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static EmiList parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Length-prefixed read; returns null at end of stream.
     */
    public static EmiList parseDelimitedFrom(java.io.InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static EmiList parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static EmiList parseFrom(CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static EmiList parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Starts with empty text fields, loan_id 0 and no presence bits, so build fails until
     * setPurpose is called.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(EmiList prototype) {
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
     * Mutable staging area for an EmiList. Its bits match the message one to one, because there is
     * no repeated field that needs an ownership bit.
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements EmiListOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ProtoFetchEmiAmount.internal_static_upay_EmiList_descriptor;
      }
      
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ProtoFetchEmiAmount.internal_static_upay_EmiList_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                EmiList.class, EmiList.Builder.class);
      }
      
      // Construct using ProtoFetchEmiAmount.EmiList.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }
      
      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * Nothing to force: EmiList has no message-typed fields.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }
      
      /**
       * Each field goes back to its default and its bit is cleared, so the builder is in the same
       * state as a fresh newBuilder().
       */
      public Builder clear() {
        super.clear();
        purpose_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        loanId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000002);
        date_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        tenure_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        totalLoanAmount_ = "";
        bitField0_ = (bitField0_ & ~0x00000010);
        emiDetail_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        overdueCharges_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        nachBounceCharges_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        emiAmount_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        totalAmount_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }
      
      /**
       * Snapshots with buildPartial, so a builder without purpose can still be cloned.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }
      
      public Descriptors.Descriptor
          getDescriptorForType() {
        return ProtoFetchEmiAmount.internal_static_upay_EmiList_descriptor;
      }
      
      public EmiList getDefaultInstanceForType() {
        return EmiList.getDefaultInstance();
      }
      
      /**
       * Throws if purpose is not set.
       */
      public EmiList build() {
        EmiList result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }
      
      /**
       * Each value and its presence bit are copied straight across, with no renumbering.
       */
      public EmiList buildPartial() {
        EmiList result = new EmiList(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.purpose_ = purpose_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.loanId_ = loanId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.date_ = date_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.tenure_ = tenure_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.totalLoanAmount_ = totalLoanAmount_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.emiDetail_ = emiDetail_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.overdueCharges_ = overdueCharges_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.nachBounceCharges_ = nachBounceCharges_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.emiAmount_ = emiAmount_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.totalAmount_ = totalAmount_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }
      
      public Builder mergeFrom(Message other) {
        if (other instanceof EmiList) {
          return mergeFrom((EmiList)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }
      
      /**
       * Fields set in other overwrite those here; fields unset there are left alone.
       */
      public Builder mergeFrom(EmiList other) {
        if (other == EmiList.getDefaultInstance()) return this;
        if (other.hasPurpose()) {
          bitField0_ |= 0x00000001;
          // Text fields take the other message's stored String or ByteString directly, with no
          // conversion.
          purpose_ = other.purpose_;
          onChanged();
        }
        // loan_id goes through setLoanId, which also marks presence and calls onChanged.
        if (other.hasLoanId()) {
          setLoanId(other.getLoanId());
        }
        if (other.hasDate()) {
          bitField0_ |= 0x00000004;
          date_ = other.date_;
          onChanged();
        }
        if (other.hasTenure()) {
          bitField0_ |= 0x00000008;
          tenure_ = other.tenure_;
          onChanged();
        }
        if (other.hasTotalLoanAmount()) {
          bitField0_ |= 0x00000010;
          totalLoanAmount_ = other.totalLoanAmount_;
          onChanged();
        }
        if (other.hasEmiDetail()) {
          bitField0_ |= 0x00000020;
          emiDetail_ = other.emiDetail_;
          onChanged();
        }
        if (other.hasOverdueCharges()) {
          bitField0_ |= 0x00000040;
          overdueCharges_ = other.overdueCharges_;
          onChanged();
        }
        if (other.hasNachBounceCharges()) {
          bitField0_ |= 0x00000080;
          nachBounceCharges_ = other.nachBounceCharges_;
          onChanged();
        }
        if (other.hasEmiAmount()) {
          bitField0_ |= 0x00000100;
          emiAmount_ = other.emiAmount_;
          onChanged();
        }
        if (other.hasTotalAmount()) {
          bitField0_ |= 0x00000200;
          totalAmount_ = other.totalAmount_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }
      
      /**
       * Not cached, since the builder may still change.
       */
      public final boolean isInitialized() {
        if (!hasPurpose()) {
          
          return false;
        }
        return true;
      }
      
      /**
       * As in the other builders, the fields read before a parse error are merged in before the
       * exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        EmiList parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (EmiList) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Presence bits laid out as in the message: 0x1 purpose through 0x200 total_amount.
       */
      private int bitField0_;
      
      // required string purpose = 1;
      private Object purpose_ = "";
      public boolean hasPurpose() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * Replaces stored bytes with the decoded String without a UTF-8 check, unlike the message
       * getter.
       */
      public String getPurpose() {
        Object ref = purpose_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          purpose_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getPurposeBytes() {
        Object ref = purpose_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          purpose_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is refused; any String, including "", marks the required purpose present.
       */
      public Builder setPurpose(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        purpose_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores the default instance's value, an empty string, and clears presence, so build
       * fails again.
       */
      public Builder clearPurpose() {
        bitField0_ = (bitField0_ & ~0x00000001);
        purpose_ = getDefaultInstance().getPurpose();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes as given; they are decoded only when getPurpose is called.
       */
      public Builder setPurposeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        purpose_ = value;
        onChanged();
        return this;
      }
      
      // optional int32 loan_id = 2;
      private int loanId_ ;
      public boolean hasLoanId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      public int getLoanId() {
        return loanId_;
      }
      /**
       * Marks presence even for 0, so an explicit loan_id of 0 is serialized.
       */
      public Builder setLoanId(int value) {
        bitField0_ |= 0x00000002;
        loanId_ = value;
        onChanged();
        return this;
      }
      public Builder clearLoanId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        loanId_ = 0;
        onChanged();
        return this;
      }
      
      // optional string date = 3;
      private Object date_ = "";
      public boolean hasDate() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getDate() {
        Object ref = date_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          date_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getDateBytes() {
        Object ref = date_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          date_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Stored as given; no date format is checked here.
       */
      public Builder setDate(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        date_ = value;
        onChanged();
        return this;
      }
      public Builder clearDate() {
        bitField0_ = (bitField0_ & ~0x00000004);
        date_ = getDefaultInstance().getDate();
        onChanged();
        return this;
      }
      public Builder setDateBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        date_ = value;
        onChanged();
        return this;
      }
      
      // optional string tenure = 4;
      private Object tenure_ = "";
      public boolean hasTenure() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getTenure() {
        Object ref = tenure_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          tenure_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTenureBytes() {
        Object ref = tenure_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          tenure_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setTenure(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        tenure_ = value;
        onChanged();
        return this;
      }
      /**
       * Clearing drops the bit, so writeTo leaves tenure out again.
       */
      public Builder clearTenure() {
        bitField0_ = (bitField0_ & ~0x00000008);
        tenure_ = getDefaultInstance().getTenure();
        onChanged();
        return this;
      }
      public Builder setTenureBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        tenure_ = value;
        onChanged();
        return this;
      }
      
      // optional string total_loan_amount = 5;
      private Object totalLoanAmount_ = "";
      public boolean hasTotalLoanAmount() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public String getTotalLoanAmount() {
        Object ref = totalLoanAmount_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          totalLoanAmount_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTotalLoanAmountBytes() {
        Object ref = totalLoanAmount_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          totalLoanAmount_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setTotalLoanAmount(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        totalLoanAmount_ = value;
        onChanged();
        return this;
      }
      public Builder clearTotalLoanAmount() {
        bitField0_ = (bitField0_ & ~0x00000010);
        totalLoanAmount_ = getDefaultInstance().getTotalLoanAmount();
        onChanged();
        return this;
      }
      /**
       * Byte form of setTotalLoanAmount; the bytes are written back unchanged unless a String
       * getter replaces them.
       */
      public Builder setTotalLoanAmountBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
        totalLoanAmount_ = value;
        onChanged();
        return this;
      }
      
      // optional string emi_detail = 6;
      private Object emiDetail_ = "";
      public boolean hasEmiDetail() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public String getEmiDetail() {
        Object ref = emiDetail_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          emiDetail_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getEmiDetailBytes() {
        Object ref = emiDetail_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          emiDetail_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is refused; the value is stored as a String and encoded when first needed for size or
       * output.
       */
      public Builder setEmiDetail(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        emiDetail_ = value;
        onChanged();
        return this;
      }
      public Builder clearEmiDetail() {
        bitField0_ = (bitField0_ & ~0x00000020);
        emiDetail_ = getDefaultInstance().getEmiDetail();
        onChanged();
        return this;
      }
      public Builder setEmiDetailBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        emiDetail_ = value;
        onChanged();
        return this;
      }
      
      // optional string overdue_charges = 7;
      private Object overdueCharges_ = "";
      public boolean hasOverdueCharges() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public String getOverdueCharges() {
        Object ref = overdueCharges_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          overdueCharges_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getOverdueChargesBytes() {
        Object ref = overdueCharges_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          overdueCharges_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Null is refused; "" still counts as present and is serialized as an empty field 7.
       */
      public Builder setOverdueCharges(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        overdueCharges_ = value;
        onChanged();
        return this;
      }
      public Builder clearOverdueCharges() {
        bitField0_ = (bitField0_ & ~0x00000040);
        overdueCharges_ = getDefaultInstance().getOverdueCharges();
        onChanged();
        return this;
      }
      public Builder setOverdueChargesBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        overdueCharges_ = value;
        onChanged();
        return this;
      }
      
      // optional string nach_bounce_charges = 8;
      private Object nachBounceCharges_ = "";
      public boolean hasNachBounceCharges() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public String getNachBounceCharges() {
        Object ref = nachBounceCharges_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          nachBounceCharges_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getNachBounceChargesBytes() {
        Object ref = nachBounceCharges_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          nachBounceCharges_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Same rule as the other text setters: a non-null value marks bit 0x80.
       */
      public Builder setNachBounceCharges(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        nachBounceCharges_ = value;
        onChanged();
        return this;
      }
      public Builder clearNachBounceCharges() {
        bitField0_ = (bitField0_ & ~0x00000080);
        nachBounceCharges_ = getDefaultInstance().getNachBounceCharges();
        onChanged();
        return this;
      }
      public Builder setNachBounceChargesBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        nachBounceCharges_ = value;
        onChanged();
        return this;
      }
      
      // optional string emi_amount = 9;
      private Object emiAmount_ = "";
      public boolean hasEmiAmount() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public String getEmiAmount() {
        Object ref = emiAmount_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          emiAmount_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getEmiAmountBytes() {
        Object ref = emiAmount_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          emiAmount_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Marks bit 0x100; the text is kept as given.
       */
      public Builder setEmiAmount(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        emiAmount_ = value;
        onChanged();
        return this;
      }
      public Builder clearEmiAmount() {
        bitField0_ = (bitField0_ & ~0x00000100);
        emiAmount_ = getDefaultInstance().getEmiAmount();
        onChanged();
        return this;
      }
      public Builder setEmiAmountBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        emiAmount_ = value;
        onChanged();
        return this;
      }
      
      // optional string total_amount = 10;
      private Object totalAmount_ = "";
      public boolean hasTotalAmount() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public String getTotalAmount() {
        Object ref = totalAmount_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          totalAmount_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getTotalAmountBytes() {
        Object ref = totalAmount_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          totalAmount_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setTotalAmount(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        totalAmount_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores "" and clears bit 0x200.
       */
      public Builder clearTotalAmount() {
        bitField0_ = (bitField0_ & ~0x00000200);
        totalAmount_ = getDefaultInstance().getTotalAmount();
        onChanged();
        return this;
      }
      /**
       * Last text field, stored as raw bytes like the other byte setters.
       */
      public Builder setTotalAmountBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        totalAmount_ = value;
        onChanged();
        return this;
      }
    }
    
    static {
      // Default instance for EmiList, set up once when the class is initialized.
      defaultInstance = new EmiList(true);
      defaultInstance.initFields();
    }
  }
  
  /**
   * Set by the assigner in the static block below; null until that block has run.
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
    internal_static_upay_EmiList_descriptor;
  private static 
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_EmiList_fieldAccessorTable;
  
  /**
   * The file-level descriptor that the per-message descriptors come from.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized description of the three messages, split into string pieces.
    // internalBuildGeneratedFileFrom parses it, and it has to stay in step with the field numbers,
    // types and names used by the classes above.
    String[] descriptorData = {
      "\n\024FetchEmiAmount.proto\022\004upay\"W\n\007Request" +
      "\022\023\n\013customer_id\030\001 \001(\005\022\026\n\016credit_line_id\030" +
      "\002 \001(\003\022\037\n\010emi_list\030\003 \003(\0132\r.upay.EmiList\"" +
      "\266\001\n\010Response\022+\n\006status\030\001 \001(\0162\033.upay.Resp" +
      "onse.STATUS_CODES\022\037\n\010emi_list\030\002 \003(\0132\r.up" +
      "ay.EmiList\022\034\n\024total_payable_amount\030\003 \001(\005" +
      "\022\025\n\rpayee_account\030\004 \002(\t\"\'\n\014STATUS_CODES\022" +
      "\013\n\007SUCCESS\020\001\022\n\n\006FAILED\020\002\"\330\001\n\007EmiList\022\017\n" +
      "\007purpose\030\001 \002(\t\022\017\n\007loan_id\030\002 \001(\005\022\014\n\004date\030" +
      "\003 \001(\t\022\016\n\006tenure\030\004 \001(\t\022\031\n\021total_loan_amou",
      "nt\030\005 \001(\t\022\022\n\nemi_detail\030\006 \001(\t\022\027\n\017overdue_c" +
      "harges\030\007 \001(\t\022\033\n\023nach_bounce_charges\030\010 \001(" +
      "\t\022\022\n\nemi_amount\030\t \001(\t\022\024\n\014total_amount\030\n " +
      "\001(\tB2\n\033com.dordalin.upay.protocol_B\023Prot" +
      "oFetchEmiAmount"
    };
    // Callback run once the file descriptor is built. It records the root and then assigns each
    // message descriptor and accessor table.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          // Message types are taken by position: 0 Request, 1 Response, 2 EmiList.
          internal_static_upay_Request_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // Names are in descriptor field order. Each is the stem of the accessors found by
          // reflection, e.g. CustomerId gives getCustomerId, hasCustomerId and setCustomerId.
          internal_static_upay_Request_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Request_descriptor,
              new String[] { "CustomerId", "CreditLineId", "EmiList", });
          internal_static_upay_Response_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_upay_Response_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Response_descriptor,
              new String[] { "Status", "EmiList", "TotalPayableAmount", "PayeeAccount", });
          // Position 2 is the EmiList descriptor, which Request and Response both refer to for
          // their lists.
          internal_static_upay_EmiList_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_upay_EmiList_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_EmiList_descriptor,
              new String[] { "Purpose", "LoanId", "Date", "Tenure", "TotalLoanAmount", "EmiDetail", "OverdueCharges", "NachBounceCharges", "EmiAmount", "TotalAmount", });
          // Null means no extension registry is needed for this file.
          return null;
        }
      };
    // An empty dependency array is passed, so the messages in this file refer only to each other.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
