/*
 * Declares protocol-buffer message classes for a wallet top-up exchange. WalletTopupRequest may
 * embed a PayRequest. WalletTopupResponse may embed ResponseData, which may in turn embed a
 * YesBankWallet. Each message is immutable once built and records which fields are present in a
 * bit mask. It is produced by a mutable Builder or by a static PARSER that reads the input tag by
 * tag, and it is written by writeTo after getSerializedSize has memoized its byte count. The outer
 * class's static initializer builds every descriptor and reflection table, so getDescriptor and
 * reflective access depend on it having run. Unknown tags and unknown enum numbers are kept and
 * written back out.
 */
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
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Never instantiated: it owns the shared descriptor statics that every nested message class reads.
 * The nested message, builder, enum and OrBuilder types are what callers use. Touching any nested
 * class's getDescriptor or field accessor table forces this class's static initializer to run
 * first, because those methods read the private static fields declared further down.
 */
public final class ProtoWalletTopup {

  private ProtoWalletTopup() {}
  /**
   * The body is empty, so the registry passed in is left untouched. It exists so that callers can
   * hand this holder the same registry they use for other descriptor holders, and parsing with
   * such a registry reads these messages the same way as parsing without one.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by YesBankWallet and its Builder, so code that only reads wallet fields
   * can accept either one. Each hasX reports whether the field was explicitly set or parsed. Each
   * getX returns the stored value, which is the type default (0, 0L or false) whenever hasX is
   * false. Callers therefore have to check hasX to tell an explicit zero from an absent field.
   */
  public interface YesBankWalletOrBuilder
      extends MessageOrBuilder {

    // optional int32 wallet_id = 1;
    boolean hasWalletId();
    int getWalletId();

    // optional int32 amount_remaining = 2;
    boolean hasAmountRemaining();
    int getAmountRemaining();

    // optional bool enabled = 3;
    boolean hasEnabled();
    boolean getEnabled();

    // optional bool kyc_done = 4;
    boolean hasKycDone();
    boolean getKycDone();

    // optional int64 created_at = 5;
    boolean hasCreatedAt();
    /**
     * The int64 fields (created, modified and last recharge date) come back as raw longs. This
     * class applies no unit, epoch or time-zone conversion to them; whatever the sender wrote is
     * returned unchanged.
     */
    long getCreatedAt();

    // optional int64 modified_at = 6;
    boolean hasModifiedAt();
    long getModifiedAt();

    // optional int32 monthly_recharged_amount = 7;
    boolean hasMonthlyRechargedAmount();
    int getMonthlyRechargedAmount();

    // optional int32 monthly_recharged_count = 8;
    boolean hasMonthlyRechargedCount();
    int getMonthlyRechargedCount();

    // optional int64 last_recharge_date = 9;
    boolean hasLastRechargeDate();
    long getLastRechargeDate();

    // optional int32 monthly_recharge_remaining = 10;
    boolean hasMonthlyRechargeRemaining();
    int getMonthlyRechargeRemaining();

    // optional int32 last_recharge_amount = 11;
    boolean hasLastRechargeAmount();
    int getLastRechargeAmount();
  }
  /**
   * Immutable message with eleven optional scalar fields, each paired with one bit of bitField0_
   * that records presence, plus any unrecognised fields read from the wire. Instances come from
   * Builder.buildPartial, from PARSER through the stream constructor, or from the shared default
   * instance. After construction, only the lazy memo fields for size and initialization ever
   * change.
   */
  public static final class YesBankWallet extends
      GeneratedMessage
      implements YesBankWalletOrBuilder {
    // Use YesBankWallet.newBuilder() to construct.
    private YesBankWallet(GeneratedMessage.Builder<?> builder) {
      // Used only by Builder.buildPartial, which fills the field values and presence mask after
      // this constructor returns. The unknown fields are taken from the builder at this moment, so
      // unknown data merged into the builder later does not reach this instance.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Shared instance with every field unset. It is assigned in the static block further down
     * rather than inline, so it is null until that block runs during class initialization.
     * Builder.mergeFrom compares against it by reference to skip merging an empty message.
     */
    private static final YesBankWallet defaultInstance;
    public static YesBankWallet getDefaultInstance() {
      return defaultInstance;
    }

    /**
     * Instance-level access to the same shared default, for library code that holds only a Message
     * reference and needs an empty message of the same type.
     */
    public YesBankWallet getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds fields whose tags this class does not handle. writeTo emits them after the known
     * fields and getSerializedSize counts them, so unrecognised data survives a parse-then-write
     * round trip, though it moves to the end of the output.
     */
    private final UnknownFieldSet unknownFields;
    @java.lang.Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads the message descriptor that the outer class's assigner stored at position 4 of the
     * file descriptor. Calling this forces the outer static initializer to have completed.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ProtoWalletTopup.internal_static_upay_YesBankWallet_descriptor;
    }

    /**
     * Binds the reflection table to this class and its Builder the first time it is needed; later
     * calls return the same table. Reflective get, set and has by field descriptor go through it.
     * The camel-case names listed for YesBankWallet in the outer initializer are matched against
     * this class's hasX and getX methods, so renaming an accessor breaks reflection.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ProtoWalletTopup.internal_static_upay_YesBankWallet_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              YesBankWallet.class, Builder.class);
    }

    /**
     * Parses by delegating to the stream constructor. parsePartialFrom skips the required-field
     * check, while the library's parseFrom variants call isInitialized afterwards and throw if it
     * fails. For this message isInitialized is always true, so the partial and checked parse paths
     * give the same result.
     */
    public static Parser<YesBankWallet> PARSER =
        new AbstractParser<YesBankWallet>() {
      public YesBankWallet parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new YesBankWallet(input, extensionRegistry);
      }
    };

    @java.lang.Override
    public Parser<YesBankWallet> getParserForType() {
      return PARSER;
    }

    /**
     * Presence mask in which bit n (value 1 << n) is set when field number n + 1 was set or
     * parsed. For example, 0x00000400 is bit 10, which belongs to field 11, last_recharge_amount.
     * The mask is written only by the parse constructor and by Builder.buildPartial, before the
     * instance is handed out.
     */
    private int bitField0_;
    // optional int32 wallet_id = 1;
    public static final int WALLET_ID_FIELD_NUMBER = 1;
    private int walletId_;
    /**
     * Tests presence, not value. A wallet id explicitly set to 0 reports true, while an unset one
     * reports false, even though getWalletId returns 0 in both cases.
     */
    public boolean hasWalletId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getWalletId() {
      return walletId_;
    }

    // optional int32 amount_remaining = 2;
    public static final int AMOUNT_REMAINING_FIELD_NUMBER = 2;
    private int amountRemaining_;
    /**
     * Same presence test on bit 1 (0x00000002). The remaining has methods follow the pattern:
     * field k uses mask 1 << (k - 1), up to 0x00000400 for field 11.
     */
    public boolean hasAmountRemaining() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public int getAmountRemaining() {
      return amountRemaining_;
    }

    // optional bool enabled = 3;
    public static final int ENABLED_FIELD_NUMBER = 3;
    private boolean enabled_;
    public boolean hasEnabled() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public boolean getEnabled() {
      return enabled_;
    }

    // optional bool kyc_done = 4;
    public static final int KYC_DONE_FIELD_NUMBER = 4;
    private boolean kycDone_;
    public boolean hasKycDone() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public boolean getKycDone() {
      return kycDone_;
    }

    // optional int64 created_at = 5;
    public static final int CREATED_AT_FIELD_NUMBER = 5;
    private long createdAt_;
    public boolean hasCreatedAt() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getCreatedAt() {
      return createdAt_;
    }

    // optional int64 modified_at = 6;
    public static final int MODIFIED_AT_FIELD_NUMBER = 6;
    private long modifiedAt_;
    public boolean hasModifiedAt() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public long getModifiedAt() {
      return modifiedAt_;
    }

    // optional int32 monthly_recharged_amount = 7;
    public static final int MONTHLY_RECHARGED_AMOUNT_FIELD_NUMBER = 7;
    private int monthlyRechargedAmount_;
    public boolean hasMonthlyRechargedAmount() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public int getMonthlyRechargedAmount() {
      return monthlyRechargedAmount_;
    }

    // optional int32 monthly_recharged_count = 8;
    public static final int MONTHLY_RECHARGED_COUNT_FIELD_NUMBER = 8;
    private int monthlyRechargedCount_;
    public boolean hasMonthlyRechargedCount() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public int getMonthlyRechargedCount() {
      return monthlyRechargedCount_;
    }

    // optional int64 last_recharge_date = 9;
    public static final int LAST_RECHARGE_DATE_FIELD_NUMBER = 9;
    private long lastRechargeDate_;
    public boolean hasLastRechargeDate() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public long getLastRechargeDate() {
      return lastRechargeDate_;
    }

    // optional int32 monthly_recharge_remaining = 10;
    public static final int MONTHLY_RECHARGE_REMAINING_FIELD_NUMBER = 10;
    private int monthlyRechargeRemaining_;
    public boolean hasMonthlyRechargeRemaining() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getMonthlyRechargeRemaining() {
      return monthlyRechargeRemaining_;
    }

    // optional int32 last_recharge_amount = 11;
    public static final int LAST_RECHARGE_AMOUNT_FIELD_NUMBER = 11;
    private int lastRechargeAmount_;
    public boolean hasLastRechargeAmount() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getLastRechargeAmount() {
      return lastRechargeAmount_;
    }

    /**
     * Puts every field at its type default without touching bitField0_, so every has method still
     * reports false. Both the default instance and the parse constructor start from this state, so
     * fields missing from the input read as 0, 0L or false.
     */
    private void initFields() {
      walletId_ = 0;
      amountRemaining_ = 0;
      enabled_ = false;
      kycDone_ = false;
      createdAt_ = 0L;
      modifiedAt_ = 0L;
      monthlyRechargedAmount_ = 0;
      monthlyRechargedCount_ = 0;
      lastRechargeDate_ = 0L;
      monthlyRechargeRemaining_ = 0;
      lastRechargeAmount_ = 0;
    }
    /**
     * Tri-state cache: -1 means not yet computed, 1 means initialized and 0 means not. This
     * message has no required fields, so the first call stores 1 and later calls return it at
     * once.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      // There are no required fields and no nested messages to check, so every call that gets this
      // far records and returns true.
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and memoizes the total size before any bytes are written; the returned value is
      // discarded here. Enclosing messages call getSerializedSize themselves to write the length
      // prefix, so by the time writeTo runs the memo is usually already filled.
      getSerializedSize();
      // Fields are written in ascending field-number order, and only when their presence bit is
      // set. A field that was never set produces no bytes, even though its getter still returns a
      // default.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // writeInt32 emits tag byte 8 (field 1 shifted left by 3, wire type 0) followed by the
        // value as a varint. A negative id is sign-extended to 64 bits and takes ten varint bytes.
        output.writeInt32(1, walletId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, amountRemaining_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        // A bool always costs two bytes here: tag 24 (field 3, varint) and a single 0 or 1 byte.
        output.writeBool(3, enabled_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(4, kycDone_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // Field 5 is tagged 40. A value such as 1000 needs two varint bytes, so the field costs
        // three bytes in total, while a typical millisecond timestamp needs six varint bytes.
        output.writeInt64(5, createdAt_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeInt64(6, modifiedAt_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeInt32(7, monthlyRechargedAmount_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeInt32(8, monthlyRechargedCount_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeInt64(9, lastRechargeDate_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, monthlyRechargeRemaining_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeInt32(11, lastRechargeAmount_);
      }
      // Unknown fields go after every known field. Data from tags this class does not declare is
      // therefore preserved, but its position relative to the known fields can change after a
      // round trip.
      getUnknownFields().writeTo(output);
    }

    /**
     * Holds -1 until getSerializedSize first runs. The message does not change after construction,
     * so the first computed value stays valid for the life of the instance.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      // Every call after the first returns the cached total at once. writeTo and an enclosing
      // message's length prefix both rely on this being the same number each time.
      if (size != -1) return size;

      // Example: with only wallet_id = 5 and enabled = true set and no unknown fields,
      // computeInt32Size(1, 5) is 2 (one tag byte and one value byte) and computeBoolSize(3, true)
      // is 2, so the memoized total is 4.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, walletId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeInt32Size(2, amountRemaining_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBoolSize(3, enabled_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBoolSize(4, kycDone_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // An int64 is written as a plain varint, not zigzag, so negative values cost the full ten
        // value bytes plus the tag byte.
        size += CodedOutputStream
          .computeInt64Size(5, createdAt_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeInt64Size(6, modifiedAt_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeInt32Size(7, monthlyRechargedAmount_);
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeInt32Size(8, monthlyRechargedCount_);
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeInt64Size(9, lastRechargeDate_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeInt32Size(10, monthlyRechargeRemaining_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeInt32Size(11, lastRechargeAmount_);
      }
      // Unknown field bytes are counted too, so the memoized total matches exactly what writeTo
      // emits and any length prefix written from it is correct.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Hands the work to the library. During Java serialization it replaces this object with a form
     * that holds the encoded bytes, so the private field layout of this class is not what gets
     * serialized.
     */
    @java.lang.Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Each static parse helper delegates to PARSER. The non-delimited forms treat the whole input
     * as one message and throw InvalidProtocolBufferException when the bytes are malformed or a
     * required field is missing.
     */
    public static YesBankWallet parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static YesBankWallet parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static YesBankWallet parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can follow
     * one another on a single stream. When the stream is already at its end, the library returns
     * null instead of throwing.
     */
    public static YesBankWallet parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static YesBankWallet parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }

    /**
     * Starts an empty builder. newBuilder(prototype) then copies only the fields that are present
     * in the prototype, plus its unknown fields, so absent fields stay unset in the builder too.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public static Builder newBuilder(YesBankWallet prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    static {
      // The noInit constructor leaves the fields at Java defaults, and initFields then applies the
      // message defaults. Both steps run during class initialization, before any caller can reach
      // defaultInstance.
      defaultInstance = new YesBankWallet(true);
      defaultInstance.initFields();
    }

        /**
         * Used only to create the default instance. It installs the library's empty unknown-field
         * set and leaves the field values to initFields.
         */
        private YesBankWallet(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
            // The cast to T is erased at run time, so the original throwable, checked or not,
            // leaves unchanged. The RuntimeException return type only lets callers write throw
            // sneakyThrow(...) so that the compiler treats the call as ending the path.
            throw (T) t;
        }

        /**
         * Reads tags until it sees tag 0 (end of input or end of the enclosing length limit) or
         * until parseUnknownField meets an end-group tag. Each known tag is the field number
         * shifted left by 3 plus the wire type, so 8 is field 1 as a varint and 40 is field 5.
         * When a field appears twice, the later value wins and the bit stays set. Any other tag,
         * including a known field number with an unexpected wire type, goes into unknownFields.
         */
        private YesBankWallet(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) {
            // The outer try lets a checked exception leave this constructor, which declares none,
            // by passing it to sneakyThrow. PARSER's parsePartialFrom still declares
            // InvalidProtocolBufferException for its callers.
            try {
                // Every field starts at its default, so anything missing from the input reads as
                // 0, 0L or false with its bit clear.
                initFields();
                UnknownFieldSet.Builder unknownFields =
                        UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        // Returns 0 at the end of the buffer or at the current length limit. The 0
                        // case then ends the loop normally.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            default: {
                                // parseUnknownField stores the field and returns true, or returns
                                // false when it meets an end-group tag. False stops the loop
                                // without reading further input.
                                if (!parseUnknownField(input, unknownFields,
                                        extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                            // Tag 8 is field 1, wire type 0 (varint).
                            case 8: {
                                bitField0_ |= 0x00000001;
                                // readInt32 keeps the low 32 bits of the varint, so a value the
                                // sender encoded as a wider number is truncated here rather than
                                // rejected.
                                walletId_ = input.readInt32();
                                break;
                            }
                            case 16: {
                                bitField0_ |= 0x00000002;
                                amountRemaining_ = input.readInt32();
                                break;
                            }
                            case 24: {
                                bitField0_ |= 0x00000004;
                                // readBool treats any non-zero varint as true, so a sender writing
                                // 2 still yields true.
                                enabled_ = input.readBool();
                                break;
                            }
                            case 32: {
                                bitField0_ |= 0x00000008;
                                kycDone_ = input.readBool();
                                break;
                            }
                            case 40: {
                                bitField0_ |= 0x00000010;
                                // Reads the varint as a signed 64-bit value. Because int64 is not
                                // zigzag encoded, negative values arrive as ten-byte varints and
                                // are still read correctly.
                                createdAt_ = input.readInt64();
                                break;
                            }
                            case 48: {
                                bitField0_ |= 0x00000020;
                                modifiedAt_ = input.readInt64();
                                break;
                            }
                            case 56: {
                                bitField0_ |= 0x00000040;
                                monthlyRechargedAmount_ = input.readInt32();
                                break;
                            }
                            case 64: {
                                bitField0_ |= 0x00000080;
                                monthlyRechargedCount_ = input.readInt32();
                                break;
                            }
                            case 72: {
                                bitField0_ |= 0x00000100;
                                lastRechargeDate_ = input.readInt64();
                                break;
                            }
                            case 80: {
                                bitField0_ |= 0x00000200;
                                monthlyRechargeRemaining_ = input.readInt32();
                                break;
                            }
                            // Tag 88 is field 11 with wire type 0, that is (11 << 3) | 0.
                            case 88: {
                                bitField0_ |= 0x00000400;
                                lastRechargeAmount_ = input.readInt32();
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception, so Builder.mergeFrom
                    // can keep whatever was read before the failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Other IO failures are re-wrapped as InvalidProtocolBufferException with the
                    // same message text. Callers then handle a single exception type and still get
                    // the partial message.
                    throw new InvalidProtocolBufferException(
                            e.getMessage()).setUnfinishedMessage(this);
                } finally {
                    // Runs on success and on failure alike, so even a partial message attached to
                    // an exception has a built, non-null unknown-field set.
                    this.unknownFields = unknownFields.build();
                    // Finalizes extension storage. This class declares no extensions, so there is
                    // nothing else to freeze.
                    makeExtensionsImmutable();
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Same as parseFrom(byte[]), but with an extension registry passed through. The registry
         * has no effect on the fields declared here.
         */
        public static YesBankWallet parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as one message, unlike parseDelimitedFrom. If the stream
         * holds two encoded wallets back to back, they are merged into a single message, with
         * later scalar values winning.
         */
        public static YesBankWallet parseFrom(InputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        /**
         * Registry-taking form of the stream parse; it consumes the whole stream in the same way.
         */
        public static YesBankWallet parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads from the stream's current position to its end or its current limit, then applies
         * the checked-parse rule. For this message that check always passes.
         */
        public static YesBankWallet parseFrom(CodedInputStream input)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        /**
         * Same as the previous overload, with an extension registry.
         */
        public static YesBankWallet parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns a new builder seeded with this message's present fields and unknown fields.
         * Edits to that builder never affect this instance.
         */
        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Returns a fresh, empty builder, as newBuilder() does. Library code calls it when it only
         * has an instance of the type.
         */
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(
                GeneratedMessage.BuilderParent parent) {
            // The library uses this when the message is edited as a nested field. The parent is
            // then told through onChanged whenever the child builder changes.
            Builder builder = new Builder(parent);
            return builder;
        }

        /**
         * Mutable counterpart that keeps its own copy of each field and its own presence mask.
         * Setters set the bit and clear methods reset it, and both notify any parent builder
         * through onChanged. build and buildPartial copy the current state into a new immutable
         * YesBankWallet, so the builder stays usable afterwards.
         */
        public static final class Builder extends
                GeneratedMessage.Builder<Builder>
                implements YesBankWalletOrBuilder {
            /**
             * Uses the same bit layout as the message's mask: bit 0 is wallet_id and so on up to
             * bit 10 for last_recharge_amount. buildPartial carries it over bit by bit.
             */
            private int bitField0_;
            private int walletId_;
            private int amountRemaining_;
            private boolean enabled_;
            private boolean kycDone_;
            private long createdAt_;
            private long modifiedAt_;
            private int monthlyRechargedAmount_;
            private int monthlyRechargedCount_;
            private long lastRechargeDate_;
            private int monthlyRechargeRemaining_;
            private int lastRechargeAmount_;

            public static final Descriptors.Descriptor getDescriptor() {
                return internal_static_upay_YesBankWallet_descriptor;
            }

            protected
            FieldAccessorTable
            internalGetFieldAccessorTable() {
                // Same lazily bound reflection table the message class uses, looked up through the
                // same static field, so message and builder share a single table.
                return internal_static_upay_YesBankWallet_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(
                                YesBankWallet.class, Builder.class);
            }

            // Construct using ProtoWalletTopup.YesBankWallet.newBuilder()
            private Builder() {
                // Has no effect for this message, which has no nested message fields that could be
                // wrapped in field builders.
                maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                // Registering the parent means that edits made through this builder mark the
                // enclosing builder as changed.
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                // super.clear drops the unknown fields. Every value then goes back to its default
                // and every presence bit is cleared one at a time, so afterwards all eleven bits
                // used are 0.
                super.clear();
                walletId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                amountRemaining_ = 0;
                bitField0_ = (bitField0_ & ~0x00000002);
                enabled_ = false;
                bitField0_ = (bitField0_ & ~0x00000004);
                kycDone_ = false;
                bitField0_ = (bitField0_ & ~0x00000008);
                createdAt_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000010);
                modifiedAt_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000020);
                monthlyRechargedAmount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000040);
                monthlyRechargedCount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000080);
                lastRechargeDate_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000100);
                monthlyRechargeRemaining_ = 0;
                bitField0_ = (bitField0_ & ~0x00000200);
                lastRechargeAmount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000400);
                return this;
            }

            @Override
            public Builder clone() {
                // Copies through a partial build. The clone has the same values, presence bits and
                // unknown fields, but shares no mutable state with this builder.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return internal_static_upay_YesBankWallet_descriptor;
            }

            @Override
            public YesBankWallet getDefaultInstanceForType() {
                return YesBankWallet.getDefaultInstance();
            }

            @Override
            public YesBankWallet build() {
                // Unlike buildPartial, build checks isInitialized. This message has no required
                // fields, so the check always passes and build never throws here.
                YesBankWallet result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public YesBankWallet buildPartial() {
                // Every value is copied whether or not its bit is set. Only the bits decide what
                // the result reports as present and what its writeTo emits.
                YesBankWallet result = new YesBankWallet(this);
                int from_bitField0_ = bitField0_;
                // Example: a builder mask of 0x00000005 (wallet_id and enabled set) yields a
                // result mask of 0x00000005. The other nine values are still copied, but they read
                // as absent.
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.walletId_ = walletId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.amountRemaining_ = amountRemaining_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.enabled_ = enabled_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.kycDone_ = kycDone_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.createdAt_ = createdAt_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.modifiedAt_ = modifiedAt_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.monthlyRechargedAmount_ = monthlyRechargedAmount_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.monthlyRechargedCount_ = monthlyRechargedCount_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.lastRechargeDate_ = lastRechargeDate_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                result.monthlyRechargeRemaining_ = monthlyRechargeRemaining_;
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.lastRechargeAmount_ = lastRechargeAmount_;
                result.bitField0_ = to_bitField0_;
                // Marks this builder as clean. Later edits then notify a parent builder again, if
                // there is one.
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                // A YesBankWallet argument takes the direct field-by-field merge. Any other
                // Message falls back to the library's reflective merge, which rejects a message
                // whose descriptor differs from this type's.
                if (other instanceof YesBankWallet) {
                    return mergeFrom((YesBankWallet) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(YesBankWallet other) {
                // Merging the shared default instance is a no-op, detected by reference. A
                // distinct empty message still goes through every check below with the same
                // effect.
                if (other == YesBankWallet.getDefaultInstance()) return this;
                // Only fields present in other overwrite this builder. For example, merging an
                // other that has only amount_remaining = 50 leaves wallet_id and every other field
                // exactly as it was here.
                if (other.hasWalletId()) {
                    setWalletId(other.getWalletId());
                }
                if (other.hasAmountRemaining()) {
                    setAmountRemaining(other.getAmountRemaining());
                }
                if (other.hasEnabled()) {
                    setEnabled(other.getEnabled());
                }
                if (other.hasKycDone()) {
                    setKycDone(other.getKycDone());
                }
                if (other.hasCreatedAt()) {
                    setCreatedAt(other.getCreatedAt());
                }
                if (other.hasModifiedAt()) {
                    setModifiedAt(other.getModifiedAt());
                }
                if (other.hasMonthlyRechargedAmount()) {
                    setMonthlyRechargedAmount(other.getMonthlyRechargedAmount());
                }
                if (other.hasMonthlyRechargedCount()) {
                    setMonthlyRechargedCount(other.getMonthlyRechargedCount());
                }
                if (other.hasLastRechargeDate()) {
                    setLastRechargeDate(other.getLastRechargeDate());
                }
                if (other.hasMonthlyRechargeRemaining()) {
                    setMonthlyRechargeRemaining(other.getMonthlyRechargeRemaining());
                }
                if (other.hasLastRechargeAmount()) {
                    setLastRechargeAmount(other.getLastRechargeAmount());
                }
                // Unknown fields are merged as well, so data from unrecognised tags builds up
                // across repeated merges instead of being replaced.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Each clearX resets one value to its default and clears its presence bit, so hasX
             * turns false and the field is left out of the next built message's output. onChanged
             * then notifies any parent builder.
             */
            public Builder clearAmountRemaining() {
                bitField0_ = (bitField0_ & ~0x00000002);
                amountRemaining_ = 0;
                onChanged();
                return this;
            }

            public Builder clearCreatedAt() {
                bitField0_ = (bitField0_ & ~0x00000010);
                createdAt_ = 0L;
                onChanged();
                return this;
            }

            public Builder clearEnabled() {
                bitField0_ = (bitField0_ & ~0x00000004);
                enabled_ = false;
                onChanged();
                return this;
            }

            public Builder clearKycDone() {
                bitField0_ = (bitField0_ & ~0x00000008);
                kycDone_ = false;
                onChanged();
                return this;
            }

            public Builder clearLastRechargeAmount() {
                bitField0_ = (bitField0_ & ~0x00000400);
                lastRechargeAmount_ = 0;
                onChanged();
                return this;
            }

            public Builder clearLastRechargeDate() {
                bitField0_ = (bitField0_ & ~0x00000100);
                lastRechargeDate_ = 0L;
                onChanged();
                return this;
            }

            public Builder clearModifiedAt() {
                bitField0_ = (bitField0_ & ~0x00000020);
                modifiedAt_ = 0L;
                onChanged();
                return this;
            }

            public Builder clearMonthlyRechargeRemaining() {
                bitField0_ = (bitField0_ & ~0x00000200);
                monthlyRechargeRemaining_ = 0;
                onChanged();
                return this;
            }

            public Builder clearMonthlyRechargedAmount() {
                bitField0_ = (bitField0_ & ~0x00000040);
                monthlyRechargedAmount_ = 0;
                onChanged();
                return this;
            }

            public Builder clearMonthlyRechargedCount() {
                bitField0_ = (bitField0_ & ~0x00000080);
                monthlyRechargedCount_ = 0;
                onChanged();
                return this;
            }

            /**
             * Same pattern for wallet_id on bit 0. Clearing a field that was never set still calls
             * onChanged.
             */
            public Builder clearWalletId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                walletId_ = 0;
                onChanged();
                return this;
            }

            public int getAmountRemaining() {
                return amountRemaining_;
            }

            /**
             * Each setX stores the value and sets its bit even when the value equals the default.
             * Setting 0 therefore makes the field present, and it is written on the wire as two
             * bytes.
             */
            public Builder setAmountRemaining(int value) {
                bitField0_ |= 0x00000002;
                amountRemaining_ = value;
                onChanged();
                return this;
            }

            public long getCreatedAt() {
                return createdAt_;
            }

            public Builder setCreatedAt(long value) {
                bitField0_ |= 0x00000010;
                createdAt_ = value;
                onChanged();
                return this;
            }

            public boolean getEnabled() {
                return enabled_;
            }

            public Builder setEnabled(boolean value) {
                bitField0_ |= 0x00000004;
                enabled_ = value;
                onChanged();
                return this;
            }

            public boolean getKycDone() {
                return kycDone_;
            }

            public Builder setKycDone(boolean value) {
                bitField0_ |= 0x00000008;
                kycDone_ = value;
                onChanged();
                return this;
            }

            public int getLastRechargeAmount() {
                return lastRechargeAmount_;
            }

            public Builder setLastRechargeAmount(int value) {
                bitField0_ |= 0x00000400;
                lastRechargeAmount_ = value;
                onChanged();
                return this;
            }

            public long getLastRechargeDate() {
                return lastRechargeDate_;
            }

            public Builder setLastRechargeDate(long value) {
                bitField0_ |= 0x00000100;
                lastRechargeDate_ = value;
                onChanged();
                return this;
            }

            public long getModifiedAt() {
                return modifiedAt_;
            }

            public Builder setModifiedAt(long value) {
                bitField0_ |= 0x00000020;
                modifiedAt_ = value;
                onChanged();
                return this;
            }

            public int getMonthlyRechargeRemaining() {
                return monthlyRechargeRemaining_;
            }

            public Builder setMonthlyRechargeRemaining(int value) {
                bitField0_ |= 0x00000200;
                monthlyRechargeRemaining_ = value;
                onChanged();
                return this;
            }

            public int getMonthlyRechargedAmount() {
                return monthlyRechargedAmount_;
            }

            public Builder setMonthlyRechargedAmount(int value) {
                bitField0_ |= 0x00000040;
                monthlyRechargedAmount_ = value;
                onChanged();
                return this;
            }

            public int getMonthlyRechargedCount() {
                return monthlyRechargedCount_;
            }

            public Builder setMonthlyRechargedCount(int value) {
                bitField0_ |= 0x00000080;
                monthlyRechargedCount_ = value;
                onChanged();
                return this;
            }

            public int getWalletId() {
                return walletId_;
            }

            /**
             * Sets bit 0. Together with getWalletId, this is the usual way to identify the wallet
             * in a built message.
             */
            public Builder setWalletId(int value) {
                bitField0_ |= 0x00000001;
                walletId_ = value;
                onChanged();
                return this;
            }

            /**
             * Builder presence checks read the builder's own mask, so they reflect the setters,
             * clears and merges made so far, not the state of any message built earlier.
             */
            @Override
            public boolean hasAmountRemaining() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            @Override
            public boolean hasCreatedAt() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            @Override
            public boolean hasEnabled() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            @Override
            public boolean hasKycDone() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            @Override
            public boolean hasLastRechargeAmount() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }

            @Override
            public boolean hasLastRechargeDate() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }

            @Override
            public boolean hasModifiedAt() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            @Override
            public boolean hasMonthlyRechargeRemaining() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }

            @Override
            public boolean hasMonthlyRechargedAmount() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            @Override
            public boolean hasMonthlyRechargedCount() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            @Override
            public boolean hasWalletId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                }
            }

            @Override
            public final boolean isInitialized() {
                // Always true because the message has no required fields, which is why build never
                // fails for this builder.
                return true;
            }

            /**
             * Parses a whole message from the stream and merges it in. When parsing fails, the
             * partial message attached to the exception is still merged in the finally block
             * before the exception moves on, so the builder can hold part of the input afterwards.
             */
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) {
                try {
                    YesBankWallet parsedMessage = null;
                    try {
                        // parsePartialFrom skips the required-field check. The check happens
                        // later, and only if build is called.
                        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (YesBankWallet) e.getUnfinishedMessage();
                        throw e;
                    } finally {
                        if (parsedMessage != null) {
                            // Runs for both the full and the partial result. Merging applies only
                            // the fields that are present, so unread fields keep this builder's
                            // earlier values.
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                } catch (Throwable thrown) {
                    // This override declares no checked exception, so sneakyThrow lets the
                    // InvalidProtocolBufferException through unchanged.
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows a checked exception without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
                // Same erasure trick as the message class uses. The throwable's real type reaches
                // the caller untouched.
                throw (T) t;
            }
        }
  }

  /**
   * Descriptors and reflection tables for the five message types. They stay null until the
   * assigner in the static initializer below sets them. The message classes reach them through
   * getDescriptor and internalGetFieldAccessorTable.
   */
  private static Descriptors.Descriptor
    internal_static_upay_WalletTopupRequest_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_WalletTopupRequest_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_upay_PayRequest_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_PayRequest_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_upay_WalletTopupResponse_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_WalletTopupResponse_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_upay_ResponseData_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_ResponseData_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_upay_YesBankWallet_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable
      internal_static_upay_YesBankWallet_fieldAccessorTable;

  /**
   * Returns the file descriptor built in the static initializer. The message descriptors are its
   * children and are looked up by position.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Set inside the assigner callback, not directly by the initializer. It must be set before the
   * message descriptors are read from it.
   */
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // The serialized descriptor of the whole schema, split into concatenated string literals in
    // which each character stands for one byte. The library reads field numbers, types, defaults
    // and the order of message and enum types from it. The Java classes here have to agree with
    // it, including the positions used for lookups.
    String[] descriptorData = {
      "\n\021WalletTopup.proto\022\004upay\"\323\005\n\022WalletTopu" +
      "pRequest\022\023\n\013customer_id\030\001 \001(\005\022\r\n\005refid\030\002" +
      " \001(\t\022\024\n\014request_time\030\003 \001(\003\022\030\n\020app_versi" +
      "on_code\030\004 \001(\t\022$\n\npayRequest\030\006 \001(\0132\020.upay" +
      ".PayRequest\0229\n\013wallet_type\030\007 \001(\0162$.upay." +
      "WalletTopupRequest.WALLET_TYPE\022\021\n\twallet" +
      "_id\030\010 \001(\005\022\022\n\nupi_txn_id\030\t \001(\t\022\022\n\nupi_msi" +
      "sdn\030\n \001(\t\0222\n\007txnType\030\013 \001(\0162!.upay.Wallet" +
      "TopupRequest.TXN_TYPE\022\020\n\010deviceId\030\014 \001(\t\022" +
      ">\n\tpayerType\030\r \001(\0162#.upay.WalletTopupReq" +
      "uest.PAYER_TYPE:\006PERSON\022\022\n\nappVersion\030" +
      "\016 \001(\t\0229\n\nupiTxnType\030\017 \001(\0162%.upay.WalletTo" +
      "pupRequest.UPI_TXN_TYPE\"8\n\013WALLET_TYPE\022\023" +
      "\n\017YES_BANK_WALLET\020\001\022\024\n\020DORDALIN_WALLET_\020" +
      "\002\"H\n\010TXN_TYPE\022\014\n\010RECHARGE\020\000\022\014\n\010MERCHANT" +
      "\020\001\022\020\n\014WALLET_TOPUP\020\002\022\016\n\nSEND_MONEY\020\003\"3\n\n" +
      "PAYER_TYPE\022\n\n\006PERSON\020\000\022\n\n\006ENTITY\020\001\022\r\n\tCO" +
      "RPORATE\020\002\"?\n\014UPI_TXN_TYPE\022\030\n\024MerchantCol" +
      "lectMoney\020\000\022\025\n\021MerchantSendMoney\020\001\"\314\001\n\nP" +
      "ayRequest\022\016\n\006amount\030\001 \002(\005\022\017\n\007credits\030\002 \002" +
      "(\005\022\022\n\naccount_id\030\004 \001(\005\0223\n\014account_type\030\005" +
      " \001(\0162\035.upay.PayRequest.ACCOUNT_TYPE\022\013\n\003ot" +
      "p\030\006 \001(\t\022\013\n\003cvv\030\007 \001(\t\":\n\014ACCOUNT_TYPE\022\n\n\006" +
      "CREDIT\020\001\022\010\n\004CARD\020\002\022\013\n\007ACCOUNT\020\003\022\007\n\003UPI\020\004\"" +
      "V\n\023WalletTopupResponse\022\024\n\014display_html\030\001" +
      " \001(\t\022)\n\rresponse_data\030\002 \001(\0132\022.upay.Respo" +
      "nseData\"\255\003\n\014ResponseData\022)\n\006status\030\001 \002(" +
      "\0162\031.upay.ResponseData.STATUS\022\016\n\006txn_id\030\002" +
      " \001(\t\022\023\n\013bank_amount\030\003 \001(\005\022\025\n\rcredit_amou" +
      "nt\030\004 \001(\005\022!\n\031remaining_generic_credits\030\005 " +
      "\001(\005\022\"\n\032remaining_merchant_credits\030\006 \001(\005\022\030" +
      "\n\020server_timestamp\030\007 \001(\003\022\026\n\016invalidate_o" +
      "tp\030\010 \001(\010\022\022\n\nextra_data\030\t \001(\t\022,\n\017yes_bank" +
      "_wallet\030\n \001(\0132\023.upay.YesBankWallet\022\021\n\tpa" +
      "yee_vpa\030\013 \001(\t\022\026\n\016upi_invoke_url\030\014 \001(\t\"P\n" +
      "\006STATUS\022\013\n\007SUCCESS\020\000\022\n\n\006FAILED\020\001\022\r\n\tNOT_" +
      "FOUND\020\002\022\017\n\013IN_PROGRESS\020\003\022\r\n\tCANCELLED\020\004\"" +
      "\251\002\n\rYesBankWallet\022\021\n\twallet_id\030\001 \001(\005\022\030\n" +
      "\020amount_remaining\030\002 \001(\005\022\017\n\007enabled\030\003 \001(\010" +
      "\022\020\n\010kyc_done\030\004 \001(\010\022\022\n\ncreated_at\030\005 \001(\003\022\023" +
      "\n\013modified_at\030\006 \001(\003\022 \n\030monthly_recharged" +
      "_amount\030\007 \001(\005\022\037\n\027monthly_recharged_count\030" +
      "\010 \001(\005\022\032\n\022last_recharge_date\030\t \001(\003\022\"\n\032mon" +
      "thly_recharge_remaining\030\n \001(\005\022\034\n\024last_re" +
      "charge_amount\030\013 \001(\005B/\n\033com.dordalin.upa" +
      "y.protocol_B\020ProtoWalletTopup"
    };
    // Callback the library runs once descriptorData has been parsed. It stores the root and then
    // binds each message by its position in the file: 0 to WalletTopupRequest, 1 to PayRequest, 2
    // to WalletTopupResponse, 3 to ResponseData and 4 to YesBankWallet. Each name array lists
    // camel-case field names in descriptor field order.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          // Assigned first, because every lookup below goes through getDescriptor(), which reads
          // this field.
          descriptor = root;
          internal_static_upay_WalletTopupRequest_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // Fourteen names for the fourteen request fields. Their count and order must line up
          // with the descriptor's field list, or reflective access reaches the wrong accessors.
          internal_static_upay_WalletTopupRequest_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_WalletTopupRequest_descriptor,
              new String[] { "CustomerId", "Refid", "RequestTime", "AppVersionCode", "PayRequest", "WalletType", "WalletId", "UpiTxnId", "UpiMsisdn", "TxnType", "DeviceId", "PayerType", "AppVersion", "UpiTxnType", });
          internal_static_upay_PayRequest_descriptor =
            getDescriptor().getMessageTypes().get(1);
          // Six names for PayRequest's six fields, in descriptor order, matched to the hasX, getX
          // and setX methods of PayRequest and its Builder.
          internal_static_upay_PayRequest_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_PayRequest_descriptor,
              new String[] { "Amount", "Credits", "AccountId", "AccountType", "Otp", "Cvv", });
          internal_static_upay_WalletTopupResponse_descriptor =
            getDescriptor().getMessageTypes().get(2);
          // Two names, matched to getDisplayHtml and getResponseData and their has and set
          // methods.
          internal_static_upay_WalletTopupResponse_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_WalletTopupResponse_descriptor,
              new String[] { "DisplayHtml", "ResponseData", });
          internal_static_upay_ResponseData_descriptor =
            getDescriptor().getMessageTypes().get(3);
          // Twelve names in descriptor order. YesBankWallet appears here as the name of a nested
          // message field, so its accessors return a message rather than a scalar.
          internal_static_upay_ResponseData_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_ResponseData_descriptor,
              new String[] { "Status", "TxnId", "BankAmount", "CreditAmount", "RemainingGenericCredits", "RemainingMerchantCredits", "ServerTimestamp", "InvalidateOtp", "ExtraData", "YesBankWallet", "PayeeVpa", "UpiInvokeUrl", });
          internal_static_upay_YesBankWallet_descriptor =
            getDescriptor().getMessageTypes().get(4);
          // Eleven names in descriptor order, one for each optional scalar in YesBankWallet.
          internal_static_upay_YesBankWallet_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_YesBankWallet_descriptor,
              new String[] { "WalletId", "AmountRemaining", "Enabled", "KycDone", "CreatedAt", "ModifiedAt", "MonthlyRechargedAmount", "MonthlyRechargedCount", "LastRechargeDate", "MonthlyRechargeRemaining", "LastRechargeAmount", });
          // Returning null tells the library there is no extension registry to load after
          // assignment.
          return null;
        }
      };
    // Parses descriptorData with an empty dependency array, so this schema imports no other
    // descriptor file, and then calls the assigner above exactly once.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }


    /**
     * Protobuf type {@code upay.ResponseData}
     */
    public static final class ResponseData extends
            GeneratedMessage implements ResponseDataOrBuilder {
        /**
         * ResponseData holds a required status, an optional transaction id, int amounts and credit
         * counters, a server timestamp, an OTP invalidation flag, string fields and an optional
         * nested YesBankWallet. The number constants are listed alphabetically. The tag of each
         * field is number * 8 + wire type, so TXN_ID (2, length-delimited) reads as tag 18.
         */
        public static final int BANK_AMOUNT_FIELD_NUMBER = 3;
        public static final int CREDIT_AMOUNT_FIELD_NUMBER = 4;
        public static final int EXTRA_DATA_FIELD_NUMBER = 9;
        public static final int INVALIDATE_OTP_FIELD_NUMBER = 8;
        public static final int PAYEE_VPA_FIELD_NUMBER = 11;
        public static final int REMAINING_GENERIC_CREDITS_FIELD_NUMBER = 5;
        public static final int REMAINING_MERCHANT_CREDITS_FIELD_NUMBER = 6;
        public static final int SERVER_TIMESTAMP_FIELD_NUMBER = 7;
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int TXN_ID_FIELD_NUMBER = 2;
        public static final int UPI_INVOKE_URL_FIELD_NUMBER = 12;
        public static final int YES_BANK_WALLET_FIELD_NUMBER = 10;
        /**
         * This message has a required field. The library's checked parseFrom variants therefore
         * throw when status is missing, while parsePartialFrom, which nested reads use, does not
         * check.
         */
        public static Parser<ResponseData> PARSER
                = new AbstractParser<ResponseData>() {
            @Override
            public ResponseData parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new ResponseData(input, extensionRegistry);
            }
        };
        private static final long serialVersionUID = 0L;
        /**
         * Created during static field initialization. The static block below then calls
         * initFields, which pulls in YesBankWallet's default instance and so initializes that
         * class first.
         */
        private static final ResponseData defaultInstance
                = new ResponseData(true);

        static {
            // Sets status to SUCCESS, the strings to their defaults and the nested wallet to its
            // default instance, all with presence bits still clear.
            defaultInstance.initFields();
        }

        /**
         * Holds tags this class does not handle and unknown status numbers. writeTo appends them
         * after the known fields.
         */
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * String fields are typed Object. Each holds either a ByteString straight from the wire or
         * a String after decoding, and the accessors switch between the two forms lazily.
         */
        private Object upiInvokeUrl_;
        private Object payeeVpa_;
        /**
         * Never null on a built or parsed message. It starts as YesBankWallet's default instance,
         * so getYesBankWallet returns an empty wallet when hasYesBankWallet is false.
         */
        private YesBankWallet yesBankWallet_;
        private Object extraData_;
        private boolean invalidateOtp_;
        private long serverTimestamp_;
        private int remainingMerchantCredits_;
        private int remainingGenericCredits_;
        private int creditAmount_;
        private int bankAmount_;
        private Object txnId_;
        /**
         * Holds SUCCESS when unset, so getStatus returns SUCCESS for a message that carries no
         * status. Only hasStatus tells those two cases apart.
         */
        private STATUS status_;

        public static ResponseData getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return internal_static_upay_ResponseData_descriptor;
        }
		// Use ResponseData.newBuilder() to construct.
		private ResponseData(GeneratedMessage.Builder<?> builder) {
			// Used only by Builder.buildPartial, which assigns every field and the presence mask
			// afterwards.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only for the default instance. Field values come from initFields in the static
		 * block.
		 */
		private ResponseData(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		@Override
		public ResponseData getDefaultInstanceForType() {
			return defaultInstance;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		/**
		 * Same loop as YesBankWallet's, but the enum, string and nested-message cases need extra
		 * handling. This constructor declares InvalidProtocolBufferException directly instead of
		 * using sneakyThrow.
		 */
		private ResponseData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			initFields();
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
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					case 8: {
						// readEnum reads a raw varint. An unknown number such as 7 makes valueOf
						// return null, so 7 is stored as unknown varint field 1 and the bit stays
						// clear. hasStatus is then false, the message fails isInitialized, and the
						// raw 7 is still written back out with the unknown fields.
						int rawValue = input.readEnum();
						STATUS value = STATUS.valueOf(rawValue);
						if (value == null) {
							unknownFields.mergeVarintField(1, rawValue);
						} else {
							bitField0_ |= 0x00000001;
							status_ = value;
						}
						break;
					}
					case 18: {
						bitField0_ |= 0x00000002;
						// Stored as raw bytes. UTF-8 decoding is put off until the first getTxnId
						// call, so invalid UTF-8 does not fail the parse.
						txnId_ = input.readBytes();
						break;
					}
					case 24: {
						bitField0_ |= 0x00000004;
						bankAmount_ = input.readInt32();
						break;
					}
					case 32: {
						bitField0_ |= 0x00000008;
						creditAmount_ = input.readInt32();
						break;
					}
					case 40: {
						bitField0_ |= 0x00000010;
						remainingGenericCredits_ = input.readInt32();
						break;
					}
					case 48: {
						bitField0_ |= 0x00000020;
						remainingMerchantCredits_ = input.readInt32();
						break;
					}
					case 56: {
						bitField0_ |= 0x00000040;
						serverTimestamp_ = input.readInt64();
						break;
					}
					case 64: {
						bitField0_ |= 0x00000080;
						invalidateOtp_ = input.readBool();
						break;
					}
					case 74: {
						bitField0_ |= 0x00000100;
						extraData_ = input.readBytes();
						break;
					}
					case 82: {
						// If field 10 already appeared earlier in the input, the new occurrence is
						// merged into the earlier one instead of replacing it. Example: a first
						// occurrence with wallet_id = 3 and a second with only enabled = true end
						// up as one wallet with both fields set.
						YesBankWallet.Builder subBuilder = null;
						if (((bitField0_ & 0x00000200) == 0x00000200)) {
							subBuilder = yesBankWallet_.toBuilder();
						}
						// readMessage reads the length prefix, limits the stream to that many
						// bytes and parses the sub-message partially. A nested message's own
						// required fields are not checked at this point.
						yesBankWallet_ = input.readMessage(YesBankWallet.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(yesBankWallet_);
							yesBankWallet_ = subBuilder.buildPartial();
						}
						// The bit is set after the read, so the check above sees only whether an
						// earlier occurrence existed.
						bitField0_ |= 0x00000200;
						break;
					}
					case 90: {
						bitField0_ |= 0x00000400;
						payeeVpa_ = input.readBytes();
						break;
					}
					case 98: {
						bitField0_ |= 0x00000800;
						upiInvokeUrl_ = input.readBytes();
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// As in YesBankWallet, the partly filled message travels with the exception so a
				// builder can merge it.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs on every path, so a partial message attached to an exception also has its
				// unknown fields, including any unknown status number.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			// Binds the ResponseData reflection table, built from the twelve names given in the
			// outer assigner, the first time it is needed.
			return ProtoWalletTopup.internal_static_upay_ResponseData_fieldAccessorTable
					.ensureFieldAccessorsInitialized(ResponseData.class, Builder.class);
		}

		@Override
		public Parser<ResponseData> getParserForType() {
			return PARSER;
		}

		public boolean hasStatus() {
			// Bit 0 is status. Without it, isInitialized fails, build throws and checked parsing
			// throws.
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public STATUS getStatus() {
			return status_;
		}

		public boolean hasTxnId() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * Returns the cached String if there is one. Otherwise it decodes the bytes and caches the
		 * String only when they are valid UTF-8, so invalid bytes are decoded again, with
		 * replacement characters, on every call. The original bytes then stay available for
		 * getTxnIdBytes and writeTo.
		 */
		public String getTxnId() {
			Object ref = txnId_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					txnId_ = s;
				}
				return s;
			}
		}

		/**
		 * Encodes a cached String to UTF-8 once and keeps the bytes in its place. writeTo and
		 * getSerializedSize use these bytes, and a later getTxnId decodes them again.
		 */
		public ByteString getTxnIdBytes() {
			Object ref = txnId_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				txnId_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public boolean hasBankAmount() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getBankAmount() {
			return bankAmount_;
		}

		public boolean hasCreditAmount() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getCreditAmount() {
			return creditAmount_;
		}

		public boolean hasRemainingGenericCredits() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public int getRemainingGenericCredits() {
			return remainingGenericCredits_;
		}

		public boolean hasRemainingMerchantCredits() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public int getRemainingMerchantCredits() {
			return remainingMerchantCredits_;
		}

		public boolean hasServerTimestamp() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		public long getServerTimestamp() {
			return serverTimestamp_;
		}

		public boolean hasInvalidateOtp() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		public boolean getInvalidateOtp() {
			return invalidateOtp_;
		}

		public boolean hasExtraData() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}

		/**
		 * Same decoding and caching rule as getTxnId: only valid UTF-8 replaces the stored bytes
		 * with a String.
		 */
		public String getExtraData() {
			Object ref = extraData_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					extraData_ = s;
				}
				return s;
			}
		}

		public ByteString getExtraDataBytes() {
			Object ref = extraData_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				extraData_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public boolean hasYesBankWallet() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}

		/**
		 * Returns the stored wallet itself, which is never null on this class. When
		 * hasYesBankWallet is false it is YesBankWallet's default instance, with every field
		 * unset.
		 */
		public YesBankWallet getYesBankWallet() {
			return yesBankWallet_;
		}

		public YesBankWalletOrBuilder getYesBankWalletOrBuilder() {
			// On the message, the stored wallet also serves as its own read-only OrBuilder view;
			// no builder is involved.
			return yesBankWallet_;
		}

		public boolean hasPayeeVpa() {
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}

		/**
		 * Decodes on demand and caches only valid UTF-8, as the other string getters of this
		 * message do.
		 */
		public String getPayeeVpa() {
			Object ref = payeeVpa_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					payeeVpa_ = s;
				}
				return s;
			}
		}

		public ByteString getPayeeVpaBytes() {
			Object ref = payeeVpa_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				payeeVpa_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public boolean hasUpiInvokeUrl() {
			return ((bitField0_ & 0x00000800) == 0x00000800);
		}

		/**
		 * Same lazy String or ByteString switch. An unset field returns the default held since
		 * initFields.
		 */
		public String getUpiInvokeUrl() {
			Object ref = upiInvokeUrl_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					upiInvokeUrl_ = s;
				}
				return s;
			}
		}

		public ByteString getUpiInvokeUrlBytes() {
			Object ref = upiInvokeUrl_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				upiInvokeUrl_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Strings start as String values, so getters return them without decoding until a parse
		 * replaces them with bytes.
		 */
		private void initFields() {
			status_ = STATUS.SUCCESS;
			txnId_ = "";
			bankAmount_ = 0;
			creditAmount_ = 0;
			remainingGenericCredits_ = 0;
			remainingMerchantCredits_ = 0;
			serverTimestamp_ = 0L;
			invalidateOtp_ = false;
			extraData_ = "";
			yesBankWallet_ = YesBankWallet.getDefaultInstance();
			payeeVpa_ = "";
			upiInvokeUrl_ = "";
		}

		/**
		 * Only status is checked. The answer is cached, with 0 meaning status is missing, and
		 * since the message does not change after construction the cache never goes stale.
		 */
		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			// The nested wallet needs no check of its own, because YesBankWallet.isInitialized
			// always returns true.
			if (!hasStatus()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// Enums go on the wire as their number, not their position. For example, CANCELLED
				// is written as tag 8 followed by 4.
				output.writeEnum(1, status_.getNumber());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				// Converts a String field to bytes through getTxnIdBytes, which caches the encoded
				// form. getSerializedSize has already done this conversion, so here the cached
				// bytes come straight back.
				output.writeBytes(2, getTxnIdBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeInt32(3, bankAmount_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeInt32(4, creditAmount_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeInt32(5, remainingGenericCredits_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeInt32(6, remainingMerchantCredits_);
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				output.writeInt64(7, serverTimestamp_);
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				output.writeBool(8, invalidateOtp_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				output.writeBytes(9, getExtraDataBytes());
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				// writeMessage writes tag 82, then the nested size taken from the wallet's own
				// memoized getSerializedSize, then the wallet's bytes.
				output.writeMessage(10, yesBankWallet_);
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				output.writeBytes(11, getPayeeVpaBytes());
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				output.writeBytes(12, getUpiInvokeUrlBytes());
			}
			getUnknownFields().writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			// Example: status FAILED (number 1) alone gives computeEnumSize(1, 1) = 2 bytes.
			// Adding txn_id "abc" adds one tag byte, one length byte and three data bytes, 5 more,
			// for a total of 7.
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeEnumSize(1, status_.getNumber());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeBytesSize(2, getTxnIdBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream.computeInt32Size(3, bankAmount_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += CodedOutputStream.computeInt32Size(4, creditAmount_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += CodedOutputStream.computeInt32Size(5, remainingGenericCredits_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += CodedOutputStream.computeInt32Size(6, remainingMerchantCredits_);
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				size += CodedOutputStream.computeInt64Size(7, serverTimestamp_);
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				size += CodedOutputStream.computeBoolSize(8, invalidateOtp_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				size += CodedOutputStream.computeBytesSize(9, getExtraDataBytes());
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				// Counts the tag byte, the length prefix and the wallet's own size. An empty
				// wallet with its bit set still costs two bytes.
				size += CodedOutputStream.computeMessageSize(10, yesBankWallet_);
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				size += CodedOutputStream.computeBytesSize(11, getPayeeVpaBytes());
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				size += CodedOutputStream.computeBytesSize(12, getUpiInvokeUrlBytes());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		protected Object writeReplace() throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Checked parse: throws if status is absent, even when the bytes are otherwise well
		 * formed.
		 */
		public static ResponseData parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ResponseData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ResponseData parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ResponseData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ResponseData parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static ResponseData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Reads one length-prefixed ResponseData and returns null at the end of the stream. A
		 * message without status still throws.
		 */
		public static ResponseData parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static ResponseData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static ResponseData parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static ResponseData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies only the present fields of the prototype. Its nested wallet is merged into the
		 * new builder through mergeYesBankWallet.
		 */
		public static Builder newBuilder(ResponseData prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
			// Used when a WalletTopupResponse builder hands out this builder for its nested field.
			// Edits here then mark that parent builder as changed.
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Builder for ResponseData, with each field declared next to its clear method. The nested
		 * wallet is held either in yesBankWallet_ or, once a field builder has been requested, in
		 * yesBankWalletBuilder_, never in both. getYesBankWalletFieldBuilder moves the wallet over
		 * and nulls the plain field.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> implements ResponseDataOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return ProtoWalletTopup.internal_static_upay_ResponseData_descriptor;
			}

			/**
			 * When the library flag alwaysUseFieldBuilders is set, the wallet field builder is
			 * created eagerly instead of on first request.
			 */
			private void maybeForceBuilderInitialization() {
				if (GeneratedMessage.alwaysUseFieldBuilders) {
					getYesBankWalletFieldBuilder();
				}
			}

			private static Builder create() {
				return new Builder();
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return ProtoWalletTopup.internal_static_upay_ResponseData_descriptor;
			}

			private int bitField0_;

			/**
			 * Starts equal to the message default. The bit, not the value, records whether a
			 * status was set, and build fails while the bit is clear.
			 */
			private STATUS status_ = STATUS.SUCCESS;

			/**
			 * Clearing status makes the builder unbuildable with build until setStatus is called
			 * again. buildPartial still works.
			 */
			public Builder clearStatus() {
				bitField0_ = (bitField0_ & ~0x00000001);
				status_ = STATUS.SUCCESS;
				onChanged();
				return this;
			}

			private Object txnId_ = "";

			public Builder clearTxnId() {
				bitField0_ = (bitField0_ & ~0x00000002);
				// Takes the reset value from the default instance's getter, so it always matches
				// what an unset field reads as on a built message.
				txnId_ = getDefaultInstance().getTxnId();
				onChanged();
				return this;
			}

			private int bankAmount_;

			@Override
			public int getBankAmount() {
				return bankAmount_;
			}

			/**
			 * Resets the amount to 0 and clears bit 2, so the field is left out of the next built
			 * message.
			 */
			public Builder clearBankAmount() {
				bitField0_ = (bitField0_ & ~0x00000004);
				bankAmount_ = 0;
				onChanged();
				return this;
			}

			private int creditAmount_;

			@Override
			public int getCreditAmount() {
				return creditAmount_;
			}

			public Builder clearCreditAmount() {
				bitField0_ = (bitField0_ & ~0x00000008);
				creditAmount_ = 0;
				onChanged();
				return this;
			}

			private int remainingGenericCredits_;

			public Builder clearRemainingGenericCredits() {
				bitField0_ = (bitField0_ & ~0x00000010);
				remainingGenericCredits_ = 0;
				onChanged();
				return this;
			}

			private int remainingMerchantCredits_;

			public Builder clearRemainingMerchantCredits() {
				bitField0_ = (bitField0_ & ~0x00000020);
				remainingMerchantCredits_ = 0;
				onChanged();
				return this;
			}

			private long serverTimestamp_;

			public Builder clearServerTimestamp() {
				bitField0_ = (bitField0_ & ~0x00000040);
				serverTimestamp_ = 0L;
				onChanged();
				return this;
			}

			private boolean invalidateOtp_;

			public Builder clearInvalidateOtp() {
				bitField0_ = (bitField0_ & ~0x00000080);
				invalidateOtp_ = false;
				onChanged();
				return this;
			}

			private Object extraData_ = "";

			public Builder clearExtraData() {
				bitField0_ = (bitField0_ & ~0x00000100);
				extraData_ = getDefaultInstance().getExtraData();
				onChanged();
				return this;
			}

			/**
			 * Holds the wallet until a field builder takes over, and is null from then on.
			 * Accessors check yesBankWalletBuilder_ first, so this null is never returned.
			 */
			private YesBankWallet yesBankWallet_ = YesBankWallet.getDefaultInstance();
			private SingleFieldBuilder<YesBankWallet, YesBankWallet.Builder, YesBankWalletOrBuilder> yesBankWalletBuilder_;

			/**
			 * Either branch puts the wallet back to its default. With a field builder present, the
			 * reset is delegated to it, and the presence bit is cleared afterwards in both cases.
			 */
			public Builder clearYesBankWallet() {
				if (yesBankWalletBuilder_ == null) {
					yesBankWallet_ = YesBankWallet.getDefaultInstance();
					onChanged();
				} else {
					yesBankWalletBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000200);
				return this;
			}

			/**
			 * Created on first use from the current wallet, with this builder as its parent, so
			 * nested edits mark this builder as changed. yesBankWallet_ is then nulled, making the
			 * field builder the only holder of the value.
			 */
			private SingleFieldBuilder<YesBankWallet, YesBankWallet.Builder, YesBankWalletOrBuilder> getYesBankWalletFieldBuilder() {
				if (yesBankWalletBuilder_ == null) {
					yesBankWalletBuilder_ = new SingleFieldBuilder<YesBankWallet, YesBankWallet.Builder, YesBankWalletOrBuilder>(
							yesBankWallet_, getParentForChildren(), isClean());
					yesBankWallet_ = null;
				}
				return yesBankWalletBuilder_;
			}

			private Object payeeVpa_ = "";

			public Builder clearPayeeVpa() {
				bitField0_ = (bitField0_ & ~0x00000400);
				payeeVpa_ = getDefaultInstance().getPayeeVpa();
				onChanged();
				return this;
			}

			private Object upiInvokeUrl_ = "";

			public Builder clearUpiInvokeUrl() {
				bitField0_ = (bitField0_ & ~0x00000800);
				upiInvokeUrl_ = getDefaultInstance().getUpiInvokeUrl();
				onChanged();
				return this;
			}
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessage.BuilderParent parent) {
                super(parent);
                // The parent passed here is notified whenever this builder's state changes after a
                // build.
                maybeForceBuilderInitialization();
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                // Shares the message class's table. The Builder class is given so that reflective
                // setters resolve to the setX methods declared below.
                return ProtoWalletTopup.internal_static_upay_ResponseData_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(ResponseData.class, ResponseData.Builder.class);
            }

            @Override
            public Builder clear() {
                // Same reset pattern as the other builders, plus the wallet branch: the plain
                // field is reset when there is no field builder, and otherwise the field builder
                // is cleared.
                super.clear();
                status_ = STATUS.SUCCESS;
                bitField0_ = (bitField0_ & ~0x00000001);
                txnId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                bankAmount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                creditAmount_ = 0;
                bitField0_ = (bitField0_ & ~0x00000008);
                remainingGenericCredits_ = 0;
                bitField0_ = (bitField0_ & ~0x00000010);
                remainingMerchantCredits_ = 0;
                bitField0_ = (bitField0_ & ~0x00000020);
                serverTimestamp_ = 0L;
                bitField0_ = (bitField0_ & ~0x00000040);
                invalidateOtp_ = false;
                bitField0_ = (bitField0_ & ~0x00000080);
                extraData_ = "";
                bitField0_ = (bitField0_ & ~0x00000100);
                if (yesBankWalletBuilder_ == null) {
                    yesBankWallet_ = YesBankWallet.getDefaultInstance();
                } else {
                    yesBankWalletBuilder_.clear();
                }
                bitField0_ = (bitField0_ & ~0x00000200);
                payeeVpa_ = "";
                bitField0_ = (bitField0_ & ~0x00000400);
                upiInvokeUrl_ = "";
                bitField0_ = (bitField0_ & ~0x00000800);
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public ResponseData getDefaultInstanceForType() {
                return ResponseData.getDefaultInstance();
            }

            @Override
            public ResponseData build() {
                // Throws UninitializedMessageException when status was never set. buildPartial
                // returns the same object without that check.
                ResponseData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public ResponseData buildPartial() {
                // String fields are handed over in whatever form they are stored, String or
                // ByteString. The nested wallet comes from the field builder's build when a field
                // builder exists.
                ResponseData result = new ResponseData(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.status_ = status_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.txnId_ = txnId_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.bankAmount_ = bankAmount_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.creditAmount_ = creditAmount_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.remainingGenericCredits_ = remainingGenericCredits_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.remainingMerchantCredits_ = remainingMerchantCredits_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.serverTimestamp_ = serverTimestamp_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.invalidateOtp_ = invalidateOtp_;
                if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
                    to_bitField0_ |= 0x00000100;
                }
                result.extraData_ = extraData_;
                if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
                    to_bitField0_ |= 0x00000200;
                }
                // With a field builder the plain field is null, so the nested value must be read
                // from the field builder.
                if (yesBankWalletBuilder_ == null) {
                    result.yesBankWallet_ = yesBankWallet_;
                } else {
                    result.yesBankWallet_ = yesBankWalletBuilder_.build();
                }
                if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
                    to_bitField0_ |= 0x00000400;
                }
                result.payeeVpa_ = payeeVpa_;
                if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
                    to_bitField0_ |= 0x00000800;
                }
                result.upiInvokeUrl_ = upiInvokeUrl_;
                result.bitField0_ = to_bitField0_;
                onBuilt();
                return result;
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof ResponseData) {
                    // A ResponseData argument takes the direct merge below. Any other type goes
                    // through the library's reflective merge, which rejects a different
                    // descriptor.
                    return mergeFrom((ResponseData)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public Builder mergeFrom(ResponseData other) {
                // Merging the shared default instance changes nothing, so it returns at once.
                if (other == getDefaultInstance()) return this;
                if (other.hasStatus()) {
                    setStatus(other.getStatus());
                }
                if (other.hasTxnId()) {
                    // String fields are copied in their stored form, with no decoding, and their
                    // bit is set directly instead of going through setTxnId.
                    bitField0_ |= 0x00000002;
                    txnId_ = other.txnId_;
                    onChanged();
                }
                if (other.hasBankAmount()) {
                    setBankAmount(other.getBankAmount());
                }
                if (other.hasCreditAmount()) {
                    setCreditAmount(other.getCreditAmount());
                }
                if (other.hasRemainingGenericCredits()) {
                    setRemainingGenericCredits(other.getRemainingGenericCredits());
                }
                if (other.hasRemainingMerchantCredits()) {
                    setRemainingMerchantCredits(other.getRemainingMerchantCredits());
                }
                if (other.hasServerTimestamp()) {
                    setServerTimestamp(other.getServerTimestamp());
                }
                if (other.hasInvalidateOtp()) {
                    setInvalidateOtp(other.getInvalidateOtp());
                }
                if (other.hasExtraData()) {
                    bitField0_ |= 0x00000100;
                    extraData_ = other.extraData_;
                    onChanged();
                }
                if (other.hasYesBankWallet()) {
                    // The nested wallet is merged field by field through mergeYesBankWallet, not
                    // replaced. Fields absent from the incoming wallet keep this builder's values.
                    mergeYesBankWallet(other.getYesBankWallet());
                }
                if (other.hasPayeeVpa()) {
                    bitField0_ |= 0x00000400;
                    payeeVpa_ = other.payeeVpa_;
                    onChanged();
                }
                if (other.hasUpiInvokeUrl()) {
                    bitField0_ |= 0x00000800;
                    upiInvokeUrl_ = other.upiInvokeUrl_;
                    onChanged();
                }
                // Unknown fields from other are added to this builder's, including any unknown
                // status number kept by its parse.
                this.mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public final boolean isInitialized() {
                // Mirrors the message check, but without caching, since builder state can change
                // between calls.
                if (!hasStatus()) {

                    return false;
                }
                return true;
            }

            // Whatever was parsed is merged, even when parsing fails partway.
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                ResponseData parsedMessage = null;
                try {
                    // This override declares IOException, so unlike YesBankWallet's builder it
                    // rethrows directly without sneakyThrow.
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ResponseData) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            @Override
            public boolean hasStatus() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            @Override
            public STATUS getStatus() {
                return status_;
            }
            public Builder setStatus(STATUS value) {
                // Null throws NullPointerException before any state changes, so a failed call
                // leaves both the bit and the value untouched.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                status_ = value;
                onChanged();
                return this;
            }
            @Override
            public boolean hasTxnId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }
            @Override
            public String getTxnId() {
                // Unlike the message getter, the builder caches the decoded String even when the
                // bytes are not valid UTF-8. From then on the decoded text, not the original
                // bytes, is what gets built and written.
                Object ref = txnId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    txnId_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString getTxnIdBytes() {
                Object ref = txnId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    txnId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * Stores the String as given and sets bit 1. It is encoded to UTF-8 only when bytes
             * are needed.
             */
            public Builder setTxnId(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                txnId_ = value;
                onChanged();
                return this;
            }
            /**
             * Stores the bytes as given, with no UTF-8 check. getTxnId decodes them later.
             */
            public Builder setTxnIdBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                txnId_ = value;
                onChanged();
                return this;
            }
            @Override
            public boolean hasBankAmount() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            /**
             * Setting 0 still marks the field present, so a built message writes it as two bytes.
             */
            public Builder setBankAmount(int value) {
                bitField0_ |= 0x00000004;
                bankAmount_ = value;
                onChanged();
                return this;
            }
            @Override
            public boolean hasCreditAmount() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }
            public Builder setCreditAmount(int value) {
                bitField0_ |= 0x00000008;
                creditAmount_ = value;
                onChanged();
                return this;
            }
            @Override
            public boolean hasRemainingGenericCredits() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }
            @Override
            public int getRemainingGenericCredits() {
                return remainingGenericCredits_;
            }
            public Builder setRemainingGenericCredits(int value) {
                bitField0_ |= 0x00000010;
                remainingGenericCredits_ = value;
                onChanged();
                return this;
            }
            @Override
            public boolean hasRemainingMerchantCredits() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }
            @Override
            public int getRemainingMerchantCredits() {
                return remainingMerchantCredits_;
            }
            public Builder setRemainingMerchantCredits(int value) {
                bitField0_ |= 0x00000020;
                remainingMerchantCredits_ = value;
                onChanged();
                return this;
            }
            @Override
            public boolean hasServerTimestamp() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }
            @Override
            public long getServerTimestamp() {
                return serverTimestamp_;
            }
            /**
             * The timestamp is stored as a raw long; no unit conversion is applied.
             */
            public Builder setServerTimestamp(long value) {
                bitField0_ |= 0x00000040;
                serverTimestamp_ = value;
                onChanged();
                return this;
            }
            @Override
            public boolean hasInvalidateOtp() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }
            @Override
            public boolean getInvalidateOtp() {
                return invalidateOtp_;
            }
            /**
             * Marks the flag present even when false, so the receiver sees an explicit false
             * instead of an absent field.
             */
            public Builder setInvalidateOtp(boolean value) {
                bitField0_ |= 0x00000080;
                invalidateOtp_ = value;
                onChanged();
                return this;
            }
            @Override
            public boolean hasExtraData() {
                return ((bitField0_ & 0x00000100) == 0x00000100);
            }
            @Override
            public String getExtraData() {
                Object ref = extraData_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    extraData_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString getExtraDataBytes() {
                Object ref = extraData_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    extraData_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * Same String-storing rule as setTxnId, on bit 8.
             */
            public Builder setExtraData(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                extraData_ = value;
                onChanged();
                return this;
            }
            public Builder setExtraDataBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000100;
                extraData_ = value;
                onChanged();
                return this;
            }
            @Override
            public boolean hasYesBankWallet() {
                return ((bitField0_ & 0x00000200) == 0x00000200);
            }
            @Override
            public YesBankWallet getYesBankWallet() {
                // With a field builder, getMessage returns the nested builder's current state as a
                // message.
                if (yesBankWalletBuilder_ == null) {
                    return yesBankWallet_;
                } else {
                    return yesBankWalletBuilder_.getMessage();
                }
            }
            /**
             * Replaces the whole wallet, discarding any wallet fields set earlier.
             * mergeYesBankWallet combines instead.
             */
            public Builder setYesBankWallet(YesBankWallet value) {
                if (yesBankWalletBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    yesBankWallet_ = value;
                    onChanged();
                } else {
                    yesBankWalletBuilder_.setMessage(value);
                }
                bitField0_ |= 0x00000200;
                return this;
            }
            /**
             * Calls build on the given builder, which always succeeds for YesBankWallet, and
             * stores the result. Later edits to that builder are not seen here.
             */
            public Builder setYesBankWallet(
                    YesBankWallet.Builder builderForValue) {
                if (yesBankWalletBuilder_ == null) {
                    yesBankWallet_ = builderForValue.build();
                    onChanged();
                } else {
                    yesBankWalletBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 0x00000200;
                return this;
            }
            /**
             * Without a field builder, the incoming wallet is merged into the current one only
             * when the bit is set and the current wallet is not the default instance; otherwise
             * the incoming wallet is stored as it is. Example: a current wallet_id = 3 plus an
             * incoming amount_remaining = 50 gives a wallet with both.
             */
            public Builder mergeYesBankWallet(YesBankWallet value) {
                if (yesBankWalletBuilder_ == null) {
                    if (((bitField0_ & 0x00000200) == 0x00000200) &&
                            yesBankWallet_ != YesBankWallet.getDefaultInstance()) {
                        yesBankWallet_ =
                                YesBankWallet.newBuilder(yesBankWallet_).mergeFrom(value).buildPartial();
                    } else {
                        yesBankWallet_ = value;
                    }
                    onChanged();
                } else {
                    yesBankWalletBuilder_.mergeFrom(value);
                }
                bitField0_ |= 0x00000200;
                return this;
            }
            /**
             * Marks the wallet present before returning the nested builder. Just asking for it
             * makes hasYesBankWallet true, and the field is written on build even if it is never
             * edited.
             */
            public YesBankWallet.Builder getYesBankWalletBuilder() {
                bitField0_ |= 0x00000200;
                onChanged();
                return getYesBankWalletFieldBuilder().getBuilder();
            }
            @Override
            public YesBankWalletOrBuilder getYesBankWalletOrBuilder() {
                // Returns a live view through the field builder when one exists, which avoids
                // building. Otherwise it returns the stored wallet.
                if (yesBankWalletBuilder_ != null) {
                    return yesBankWalletBuilder_.getMessageOrBuilder();
                } else {
                    return yesBankWallet_;
                }
            }
            @Override
            public boolean hasPayeeVpa() {
                return ((bitField0_ & 0x00000400) == 0x00000400);
            }
            @Override
            public String getPayeeVpa() {
                Object ref = payeeVpa_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    payeeVpa_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString getPayeeVpaBytes() {
                Object ref = payeeVpa_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    payeeVpa_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * Null is rejected before any change. The value is stored as a String and encoded only
             * when bytes are needed.
             */
            public Builder setPayeeVpa(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                payeeVpa_ = value;
                onChanged();
                return this;
            }
            public Builder setPayeeVpaBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000400;
                payeeVpa_ = value;
                onChanged();
                return this;
            }
            @Override
            public boolean hasUpiInvokeUrl() {
                return ((bitField0_ & 0x00000800) == 0x00000800);
            }
            @Override
            public String getUpiInvokeUrl() {
                Object ref = upiInvokeUrl_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    upiInvokeUrl_ = s;
                    return s;
                } else {
                    return (String) ref;
                }
            }
            @Override
            public ByteString getUpiInvokeUrlBytes() {
                Object ref = upiInvokeUrl_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    upiInvokeUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }
            /**
             * Same String-storing rule, on bit 11 (0x00000800).
             */
            public Builder setUpiInvokeUrl(
                    String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000800;
                upiInvokeUrl_ = value;
                onChanged();
                return this;
            }
            public Builder setUpiInvokeUrlBytes(
                    ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000800;
                upiInvokeUrl_ = value;
                onChanged();
                return this;
            }

			// @@protoc_insertion_point(builder_scope:upay.ResponseData)
		}

    /* ====== Enum - ResponseData.STATUS ====== */

    /**
     * Protobuf enum {@code ResponseData.STATUS}
     */
    public enum STATUS
        implements ProtocolMessageEnum {
      /**
       * <code>SUCCESS = 0;</code>
       */
      SUCCESS(0, 0),
      /**
       * <code>FAILED = 1;</code>
       */
      FAILED(1, 1),
      /**
       * <code>NOT_FOUND = 2;</code>
       */
      NOT_FOUND(2, 2),
      /**
       * <code>IN_PROGRESS = 3;</code>
       */
      IN_PROGRESS(3, 3),
      /**
       * <code>CANCELLED = 4;</code>
       */
      CANCELLED(4, 4),
      /**
       * Ends the constant list. Each constant carries its declaration index and its wire number,
       * and for STATUS the two are equal.
       */
      ;

      /**
       * <code>SUCCESS = 0;</code>
       */
      public static final int SUCCESS_VALUE = 0;
      /**
       * <code>FAILED = 1;</code>
       */
      public static final int FAILED_VALUE = 1;
      /**
       * <code>NOT_FOUND = 2;</code>
       */
      public static final int NOT_FOUND_VALUE = 2;
      /**
       * <code>IN_PROGRESS = 3;</code>
       */
      public static final int IN_PROGRESS_VALUE = 3;
      /**
       * <code>CANCELLED = 4;</code>
       */
      public static final int CANCELLED_VALUE = 4;


      /**
       * Returns the wire number. For STATUS it matches the declaration index, but storing and
       * comparing should still go through getNumber and valueOf.
       */
      public final int getNumber() { return value; }

      /**
       * Returns null for any number outside 0 to 4 instead of throwing. The parse constructor
       * relies on that null to send unknown numbers into the unknown-field set.
       */
      public static STATUS valueOf(int value) {
        switch (value) {
          case 0: return SUCCESS;
          case 1: return FAILED;
          case 2: return NOT_FOUND;
          case 3: return IN_PROGRESS;
          case 4: return CANCELLED;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<STATUS>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup by number for library code. It delegates to valueOf, so unknown numbers also give
       * null here.
       */
      private static Internal.EnumLiteMap<STATUS>
          internalValueMap =
            new Internal.EnumLiteMap<STATUS>() {
              public STATUS findValueByNumber(int number) {
                return STATUS.valueOf(number);
              }
            };

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        // Looks up by declaration index, so the descriptor's values must be listed in the same
        // order as the constants here.
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // STATUS is the first enum, position 0, declared inside ResponseData's descriptor.
        return com.dordalin.upay.protocol.ProtoWalletTopup.ResponseData.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * A cached copy of values(), so descriptor lookups do not allocate a new array each time.
       */
      private static final STATUS[] VALUES = values();

      /**
       * Rejects a descriptor that belongs to another enum type, then maps by index, not by number.
       */
      public static STATUS valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int index;
      private final int value;

      /**
       * index is the position used for descriptor lookups, and value is the number used on the
       * wire.
       */
      private STATUS(int index, int value) {
        this.index = index;
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:ResponseData.STATUS)
    }

    }

  /**
   * Read view shared by ResponseData and its Builder. Every string field is offered both decoded
   * and as raw UTF-8 bytes, and every getter returns a default when its has method is false.
   */
  public interface ResponseDataOrBuilder extends MessageOrBuilder {

    boolean hasStatus();
    com.dordalin.upay.protocol.ProtoWalletTopup.ResponseData.STATUS getStatus();

    boolean hasExtraData();
    java.lang.String getExtraData();
    ByteString
        getExtraDataBytes();

    boolean hasBankAmount();
    int getBankAmount();

    boolean hasCreditAmount();
    int getCreditAmount();

    boolean hasYesBankWallet();
    YesBankWallet getYesBankWallet();
    YesBankWalletOrBuilder getYesBankWalletOrBuilder();

    boolean hasServerTimestamp();
    long getServerTimestamp();

    boolean hasRemainingMerchantCredits();
    int getRemainingMerchantCredits();

    boolean hasRemainingGenericCredits();
    int getRemainingGenericCredits();

    boolean hasTxnId();
    java.lang.String getTxnId();
    ByteString
        getTxnIdBytes();

    boolean hasInvalidateOtp();
    boolean getInvalidateOtp();

    boolean hasPayeeVpa();
    java.lang.String getPayeeVpa();
    ByteString
        getPayeeVpaBytes();

    boolean hasUpiInvokeUrl();
    java.lang.String getUpiInvokeUrl();
    ByteString
        getUpiInvokeUrlBytes();
  }

    /**
     * Read view for PayRequest and its Builder. Amount and credits have presence checks like the
     * rest, but the message treats them as required, so build fails when either is absent.
     */
    public interface PayRequestOrBuilder
            extends com.google.protobuf.MessageOrBuilder {

        boolean hasAmount();

        int getAmount();

        boolean hasCredits();

        int getCredits();

        boolean hasAccountId();

        int getAccountId();

        boolean hasAccountType();

        /**
         * Returns CREDIT when unset. CREDIT is the first constant, and its wire number is 1, not
         * 0.
         */
        PayRequest.ACCOUNT_TYPE getAccountType();

        boolean hasOtp();

        String getOtp();

        com.google.protobuf.ByteString
        getOtpBytes();

        boolean hasCvv();

        String getCvv();

        com.google.protobuf.ByteString
        getCvvBytes();
    }

    /**
     * Top-level response wrapping a display string and an optional nested ResponseData. Its
     * isInitialized looks into the nested ResponseData. A response carrying a ResponseData without
     * status therefore fails build and checked parsing, even though the outer fields are all
     * optional.
     */
    public static final class WalletTopupResponse extends GeneratedMessage
            implements WalletTopupResponseOrBuilder {
        public static final int DISPLAY_HTML_FIELD_NUMBER = 1;
        public static final int RESPONSE_DATA_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        /**
         * Delegates to the stream constructor. Only checked parse variants apply isInitialized,
         * and that check reaches into the nested ResponseData.
         */
        public static Parser<WalletTopupResponse> PARSER = new AbstractParser<WalletTopupResponse>() {
            @Override
            public WalletTopupResponse parsePartialFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new WalletTopupResponse(input, extensionRegistry);
            }
        };
        /**
         * Built before the static block below fills in its defaults. The nested default comes from
         * ResponseData.getDefaultInstance, which initializes that class.
         */
        private static final WalletTopupResponse defaultInstance = new WalletTopupResponse(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private ResponseData responseData_;
        private int bitField0_;
        private Object displayHtml_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        private WalletTopupResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private WalletTopupResponse(boolean noInit) {
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        /**
         * Only two tags are known: 10 (field 1, length-delimited) and 18 (field 2,
         * length-delimited). Everything else goes to unknown fields.
         */
        private WalletTopupResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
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
                            if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 10: {
                            // Masks here are written as plain decimals: bit value 1 is
                            // display_html and bit value 2 is response_data.
                            bitField0_ |= 1;
                            displayHtml_ = input.readBytes();
                            break;
                        }
                        case 18: {
                            // A second response_data occurrence merges into the first. readMessage
                            // parses ResponseData partially, so a missing status is not caught
                            // here; it shows up when the outer message's isInitialized is checked.
                            ResponseData.Builder subBuilder = null;
                            if ((bitField0_ & 2) == 2) {
                                subBuilder = responseData_.toBuilder();
                            }
                            responseData_ = input.readMessage(ResponseData.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(responseData_);
                                responseData_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 2;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static WalletTopupResponse getDefaultInstance() {
            return defaultInstance;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoWalletTopup.internal_static_upay_WalletTopupResponse_descriptor;
        }

        /**
         * Sets the defaults with both bits clear. getResponseData then returns ResponseData's
         * default instance rather than null.
         */
        private void initFields() {
            displayHtml_ = "";
            responseData_ = ResponseData.getDefaultInstance();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(WalletTopupResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static WalletTopupResponse parseDelimitedFrom(InputStream input)
                throws InvalidProtocolBufferException {
            // Reads one length-prefixed response. The nested status check applies, so an
            // incomplete nested ResponseData throws.
            return PARSER.parseDelimitedFrom(input);
        }

        public static WalletTopupResponse parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WalletTopupResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WalletTopupResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WalletTopupResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static WalletTopupResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static WalletTopupResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WalletTopupResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static WalletTopupResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static WalletTopupResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Same lazy String or ByteString switch as the other message getters. The text is stored
         * and returned as it is, with no interpretation.
         */
        @Override
        public String getDisplayHtml() {
            Object ref = displayHtml_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bytes = (ByteString) ref;
            String s = bytes.toStringUtf8();
            // Cache the decoded string only when the bytes are valid UTF-8
            if (bytes.isValidUtf8()) {
                displayHtml_ = s;
            }
            return s;
        }

        @Override
        public ByteString getDisplayHtmlBytes() {
            Object ref = displayHtml_;
            // Encodes once and keeps the bytes for size and write. A later getDisplayHtml decodes
            // them again.
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String) ref);
                displayHtml_ = bytes;
                return bytes;
            }
            return (ByteString) ref;
        }

        @Override
        public Parser<WalletTopupResponse> getParserForType() {
            return PARSER;
        }

        @Override
        public ResponseData getResponseData() {
            // Never null. An absent response_data reads as ResponseData's default, whose status
            // reads SUCCESS, so check hasResponseData before trusting the status.
            return responseData_;
        }

        @Override
        public ResponseDataOrBuilder getResponseDataOrBuilder() {
            // Returns the stored nested message as its own read-only view.
            return responseData_;
        }

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            // Example: a display_html of 10 ASCII characters and no response data gives 1 tag byte
            // + 1 length byte + 10 data bytes = 12 bytes.
            size = 0;
            if ((bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getDisplayHtmlBytes());
            }
            if ((bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeMessageSize(2, responseData_);
            }
            size += getUnknownFields().getSerializedSize();
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        @Override
        public boolean hasDisplayHtml() {
            return (bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasResponseData() {
            return (bitField0_ & 2) == 2;
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoWalletTopup.internal_static_upay_WalletTopupResponse_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(WalletTopupResponse.class, Builder.class);
        }

        /**
         * Only the nested message can fail this check, and only when it is present. An absent
         * response_data passes, even though the default ResponseData would fail on its own.
         */
        @Override
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized != -1) {
                return isInitialized == 1;
            }
            if (hasResponseData() && !getResponseData().isInitialized()) {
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

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Memoizes the total first. The nested message's own size is memoized when
            // computeMessageSize asks for it.
            getSerializedSize();
            if ((bitField0_ & 1) == 1) {
                output.writeBytes(1, getDisplayHtmlBytes());
            }
            if ((bitField0_ & 2) == 2) {
                output.writeMessage(2, responseData_);
            }
            getUnknownFields().writeTo(output);
        }

        @Override
        public WalletTopupResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            return new Builder(parent);
        }

        /**
         * Holds the response data either directly or through responseDataBuilder_, never both,
         * just as ResponseData.Builder does for its wallet.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder>
                implements WalletTopupResponseOrBuilder {
            private int bitField0_;
            private SingleFieldBuilder<ResponseData, ResponseData.Builder, ResponseDataOrBuilder> responseDataBuilder_;
            private Object displayHtml_ = "";
            private ResponseData responseData_ = ResponseData.getDefaultInstance();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoWalletTopup.internal_static_upay_WalletTopupResponse_descriptor;
            }

            /**
             * Created on first use with this builder as parent. The plain field is then nulled, so
             * every later access goes through responseDataBuilder_.
             */
            private SingleFieldBuilder<ResponseData, ResponseData.Builder, ResponseDataOrBuilder> getResponseDataFieldBuilder() {
                if (responseDataBuilder_ == null) {
                    responseDataBuilder_ = new SingleFieldBuilder<>(responseData_, getParentForChildren(), isClean());
                    responseData_ = null;
                }
                return responseDataBuilder_;
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    getResponseDataFieldBuilder();
                }
            }

            /**
             * Restores the default instance's display text and clears bit value 1.
             */
            public Builder clearDisplayHtml() {
                bitField0_ &= ~1;
                displayHtml_ = WalletTopupResponse.getDefaultInstance().getDisplayHtml();
                onChanged();
                return this;
            }

            /**
             * Resets the nested data, or clears the field builder, and then clears the presence
             * bit in both cases.
             */
            public Builder clearResponseData() {
                if (responseDataBuilder_ == null) {
                    responseData_ = ResponseData.getDefaultInstance();
                    onChanged();
                } else {
                    responseDataBuilder_.clear();
                }
                bitField0_ &= ~2;
                return this;
            }

            @Override
            public Descriptors.Descriptor getDescriptorForType() {
                return ProtoWalletTopup.internal_static_upay_WalletTopupResponse_descriptor;
            }

            @Override
            public String getDisplayHtml() {
                Object ref = displayHtml_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString) ref).toStringUtf8();
                    displayHtml_ = s;
                    return s;
                }
                return (String) ref;
            }

            @Override
            public ByteString getDisplayHtmlBytes() {
                Object ref = displayHtml_;
                if (ref instanceof String) {
                    ByteString bytes = ByteString.copyFromUtf8((String) ref);
                    displayHtml_ = bytes;
                    return bytes;
                }
                return (ByteString) ref;
            }

            @Override
            public ResponseData getResponseData() {
                if (responseDataBuilder_ == null) {
                    return responseData_;
                }
                return responseDataBuilder_.getMessage();
            }

            /**
             * Sets the presence bit up front, so an untouched nested builder still puts
             * response_data on the message. build then fails unless a status is set on that nested
             * builder.
             */
            public ResponseData.Builder getResponseDataBuilder() {
                bitField0_ |= 2;
                onChanged();
                return getResponseDataFieldBuilder().getBuilder();
            }

            @Override
            public ResponseDataOrBuilder getResponseDataOrBuilder() {
                if (responseDataBuilder_ != null) {
                    return responseDataBuilder_.getMessageOrBuilder();
                }
                return responseData_;
            }

            @Override
            public boolean hasDisplayHtml() {
                return (bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasResponseData() {
                return (bitField0_ & 2) == 2;
            }

            @Override
            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoWalletTopup.internal_static_upay_WalletTopupResponse_fieldAccessorTable
                        .ensureFieldAccessorsInitialized(WalletTopupResponse.class, Builder.class);
            }

            /**
             * Evaluated fresh on each call. With a field builder present, getResponseData builds
             * the nested state just to check its status.
             */
            @Override
            public final boolean isInitialized() {
                return !hasResponseData() || getResponseData().isInitialized();
            }

            /**
             * Merges into the current data only when it is present and not the default instance,
             * and otherwise takes value as it is. Example: a current txn_id plus an incoming
             * status FAILED gives both.
             */
            public Builder mergeResponseData(ResponseData value) {
                if (responseDataBuilder_ == null) {
                    if ((bitField0_ & 2) == 2 && responseData_ != ResponseData.getDefaultInstance()) {
                        responseData_ = ResponseData.newBuilder(responseData_).mergeFrom(value).buildPartial();
                    } else {
                        responseData_ = value;
                    }
                    onChanged();
                } else {
                    responseDataBuilder_.mergeFrom(value);
                }
                bitField0_ |= 2;
                return this;
            }

            public Builder setDisplayHtml(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                displayHtml_ = value;
                onChanged();
                return this;
            }

            public Builder setDisplayHtmlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 1;
                displayHtml_ = value;
                onChanged();
                return this;
            }

            /**
             * Replaces the whole nested ResponseData, including its wallet. Null is rejected on
             * the plain-field path.
             */
            public Builder setResponseData(ResponseData value) {
                if (responseDataBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    responseData_ = value;
                    onChanged();
                } else {
                    responseDataBuilder_.setMessage(value);
                }
                bitField0_ |= 2;
                return this;
            }

            /**
             * builderForValue.build() throws if that builder has no status, before anything here
             * changes.
             */
            public Builder setResponseData(ResponseData.Builder builderForValue) {
                if (responseDataBuilder_ == null) {
                    responseData_ = builderForValue.build();
                    onChanged();
                } else {
                    responseDataBuilder_.setMessage(builderForValue.build());
                }
                bitField0_ |= 2;
                return this;
            }

            @Override
            public WalletTopupResponse build() {
                WalletTopupResponse result = buildPartial();
                if (!result.isInitialized()) {
                    // The library builds an exception listing the missing required fields, with a
                    // nested path such as response_data.status.
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public WalletTopupResponse buildPartial() {
                // Copies the display text in its stored form and takes the nested message from the
                // field builder when one exists. Only the bits that were set carry over.
                WalletTopupResponse result = new WalletTopupResponse(this);
                int fromBitField0 = bitField0_;
                int toBitField0 = 0;
                if ((fromBitField0 & 1) == 1) {
                    toBitField0 |= 1;
                }
                result.displayHtml_ = displayHtml_;
                if ((fromBitField0 & 2) == 2) {
                    toBitField0 |= 2;
                }
                if (responseDataBuilder_ == null) {
                    result.responseData_ = responseData_;
                } else {
                    result.responseData_ = responseDataBuilder_.build();
                }
                result.bitField0_ = toBitField0;
                onBuilt();
                return result;
            }

            @Override
            public WalletTopupResponse getDefaultInstanceForType() {
                return WalletTopupResponse.getDefaultInstance();
            }

            @Override
            public Builder clear() {
                super.clear();
                displayHtml_ = "";
                bitField0_ &= ~1;
                if (responseDataBuilder_ == null) {
                    responseData_ = ResponseData.getDefaultInstance();
                } else {
                    responseDataBuilder_.clear();
                }
                bitField0_ &= ~2;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public Builder mergeFrom(Message other) {
                if (other instanceof WalletTopupResponse) {
                    return mergeFrom((WalletTopupResponse) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(WalletTopupResponse other) {
                // Merging the default instance is skipped. Otherwise display text is copied in
                // stored form and response_data is merged field by field.
                if (other == WalletTopupResponse.getDefaultInstance()) {
                    return this;
                }
                if (other.hasDisplayHtml()) {
                    bitField0_ |= 1;
                    displayHtml_ = other.displayHtml_;
                    onChanged();
                }
                if (other.hasResponseData()) {
                    mergeResponseData(other.getResponseData());
                }
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                WalletTopupResponse parsedMessage = null;
                try {
                    // Uses the static PARSER explicitly. Partial parsing means a missing nested
                    // status is not reported until build.
                    parsedMessage = WalletTopupResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Keep whatever was parsed before the failure
                    parsedMessage = (WalletTopupResponse) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
        }
    }

    /**
     * Read view shared by WalletTopupResponse and its Builder. getResponseData never returns null,
     * even when hasResponseData is false.
     */
    public interface WalletTopupResponseOrBuilder extends MessageOrBuilder {
        String getDisplayHtml();

        ByteString getDisplayHtmlBytes();

        ResponseData getResponseData();

        ResponseDataOrBuilder getResponseDataOrBuilder();

        boolean hasDisplayHtml();

        boolean hasResponseData();
    }

    /**
     * Payment details embedded in a top-up request: two required ints (amount and credits), an
     * optional account id and account type, and two optional strings (otp and cvv). The required
     * pair makes build and checked parsing fail when either is missing.
     */
    public static final class PayRequest extends
            com.google.protobuf.GeneratedMessage
            implements PayRequestOrBuilder {
        /**
         * Field numbers skip 3. The parser's tags follow from these numbers; for example,
         * account_id 4 as a varint is tag 32.
         */
        public static final int ACCOUNT_ID_FIELD_NUMBER = 4;
        public static final int ACCOUNT_TYPE_FIELD_NUMBER = 5;
        public static final int AMOUNT_FIELD_NUMBER = 1;
        public static final int CREDITS_FIELD_NUMBER = 2;
        public static final int CVV_FIELD_NUMBER = 7;
        public static final int OTP_FIELD_NUMBER = 6;
        private static final long serialVersionUID = 0L;
        /**
         * Built first, then given defaults in the static block. Merges compare against it by
         * reference.
         */
        private static final PayRequest defaultInstance = new PayRequest(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private int bitField0_;
        private Object cvv_;
        private Object otp_;
        /**
         * Defaults to CREDIT, whose wire number is 1. A payload without account_type therefore
         * reads as CREDIT with hasAccountType false.
         */
        private ACCOUNT_TYPE accountType_;
        private int accountId_;
        private int credits_;
        private int amount_;
        private final UnknownFieldSet unknownFields;

        static {
            defaultInstance.initFields();
        }

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return ProtoWalletTopup.internal_static_upay_PayRequest_descriptor;
        }

        public static PayRequest getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Puts both required ints at 0 with their bits clear, so the default instance itself fails
         * isInitialized.
         */
        private void initFields() {
            amount_ = 0;
            credits_ = 0;
            accountId_ = 0;
            accountType_ = ACCOUNT_TYPE.CREDIT;
            otp_ = "";
            cvv_ = "";
        }

        public static com.google.protobuf.Parser<PayRequest> PARSER =
                new com.google.protobuf.AbstractParser<PayRequest>() {
                    @Override
                    public PayRequest parsePartialFrom(
                            com.google.protobuf.CodedInputStream input,
                            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                            throws com.google.protobuf.InvalidProtocolBufferException {
                        return new PayRequest(input, extensionRegistry);
                    }
                };

		/**
		 * Tags: 8 amount, 16 credits, 32 account_id, 40 account_type, 50 otp, 58 cvv. An
		 * account_type varint of 0 has no constant, since ACCOUNT_TYPE starts at 1, so it lands in
		 * unknown fields and hasAccountType stays false.
		 */
		private PayRequest(com.google.protobuf.CodedInputStream input,
						   com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			initFields();
			com.google.protobuf.UnknownFieldSet.Builder unknownFields =
					com.google.protobuf.UnknownFieldSet.newBuilder();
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
							bitField0_ |= 0x00000001;
							amount_ = input.readInt32();
							break;
						}
						case 16: {
							bitField0_ |= 0x00000002;
							credits_ = input.readInt32();
							break;
						}
						case 32: {
							bitField0_ |= 0x00000004;
							accountId_ = input.readInt32();
							break;
						}
						case 40: {
							int rawValue = input.readEnum();
							// Unknown account type numbers go to unknown field 5, keeping the raw
							// value for re-encoding, while accountType_ stays at its default.
							ACCOUNT_TYPE value = ACCOUNT_TYPE.valueOf(rawValue);
							if (value == null) {
								unknownFields.mergeVarintField(5, rawValue);
							} else {
								bitField0_ |= 0x00000008;
								accountType_ = value;
							}
							break;
						}
						case 50: {
							bitField0_ |= 0x00000010;
							// Raw bytes are kept as they are; decoding waits for getOtp, and
							// invalid UTF-8 does not fail the parse.
							otp_ = input.readBytes();
							break;
						}
						case 58: {
							bitField0_ |= 0x00000020;
							cvv_ = input.readBytes();
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// The partial message travels with the exception, so a builder can merge amount or
				// credits read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		private PayRequest(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		private PayRequest(boolean noInit) {
			this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
		}

		public static Builder newBuilder() { return Builder.create(); }
		public static Builder newBuilder(PayRequest prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public PayRequest getDefaultInstanceForType() {
			return defaultInstance;
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ProtoWalletTopup.internal_static_upay_PayRequest_fieldAccessorTable
					.ensureFieldAccessorsInitialized(PayRequest.class, Builder.class);
		}

		public Parser<PayRequest> getParserForType() {
			return PARSER;
		}

		/**
		 * Example: with amount 100 and credits 0 both set, computeInt32Size(1, 100) is 2 and
		 * computeInt32Size(2, 0) is 2, giving 4. A set zero still costs its bytes, because
		 * presence, not value, decides what is counted.
		 */
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(1, amount_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(2, credits_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(4, accountId_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				// The enum is sized by its number; UPI counts as number 4, not its index 3.
				size += com.google.protobuf.CodedOutputStream
						.computeEnumSize(5, accountType_.getNumber());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(6, getOtpBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(7, getCvvBytes());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}
		public boolean hasAmount() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getAmount() {
			return amount_;
		}

		public boolean hasCredits() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getCredits() {
			return credits_;
		}

		public boolean hasAccountId() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getAccountId() {
			return accountId_;
		}

		public boolean hasAccountType() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public ACCOUNT_TYPE getAccountType() {
			return accountType_;
		}

		public boolean hasOtp() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		/**
		 * Same decoding rule as the other message string getters: only valid UTF-8 is cached back
		 * as a String.
		 */
		public String getOtp() {
			Object ref = otp_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					otp_ = s;
				}
				return s;
			}
		}

		public com.google.protobuf.ByteString getOtpBytes() {
			Object ref = otp_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				otp_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		public boolean hasCvv() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		/**
		 * Decodes on demand; invalid UTF-8 stays stored as bytes and is decoded again on each
		 * call.
		 */
		public String getCvv() {
			Object ref = cvv_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					cvv_ = s;
				}
				return s;
			}
		}

		/**
		 * Encodes a stored String once and keeps the bytes for size and write.
		 */
		public com.google.protobuf.ByteString getCvvBytes() {
			Object ref = cvv_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				cvv_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		public Builder newBuilderForType() { return newBuilder(); }
		public Builder toBuilder() { return newBuilder(this); }
		protected Builder newBuilderForType(
				com.google.protobuf.GeneratedMessage.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Builder for PayRequest. It has no nested messages, so no field builders are involved and
		 * every accessor reads the plain fields.
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder>
				implements PayRequestOrBuilder {
			private int bitField0_;

			// required int32 amount = 1;
			private int amount_ ;

			// required int32 credits = 2;
			private int credits_ ;

			// optional int32 accountId = 4;
			private int accountId_ ;

			// optional .upay.PayRequest.ACCOUNT_TYPE accountType = 5;
			private ACCOUNT_TYPE accountType_ = ACCOUNT_TYPE.CREDIT;

			private Object otp_ = "";

			private Object cvv_ = "";

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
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

			public static final Descriptors.Descriptor getDescriptor() {
				return ProtoWalletTopup.internal_static_upay_PayRequest_descriptor;
			}

			public Builder clear() {
				// super.clear drops the unknown fields. All six values reset, and all six bits
				// from 0x01 to 0x20 are cleared.
				super.clear();
				amount_ = 0;
				bitField0_ = (bitField0_ & ~0x00000001);
				credits_ = 0;
				bitField0_ = (bitField0_ & ~0x00000002);
				accountId_ = 0;
				bitField0_ = (bitField0_ & ~0x00000004);
				accountType_ = ACCOUNT_TYPE.CREDIT;
				bitField0_ = (bitField0_ & ~0x00000008);
				otp_ = "";
				bitField0_ = (bitField0_ & ~0x00000010);
				cvv_ = "";
				bitField0_ = (bitField0_ & ~0x00000020);
				return this;
			}

			public Builder clone() {
				// Copies through a partial build, so a clone can be taken even while amount or
				// credits is missing.
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return ProtoWalletTopup.internal_static_upay_PayRequest_descriptor;
			}

			public PayRequest getDefaultInstanceForType() {
				return PayRequest.getDefaultInstance();
			}

			public PayRequest build() {
				// Fails with UninitializedMessageException unless both setAmount and setCredits
				// were called, or merged in. Values of 0 count as set.
				PayRequest result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public PayRequest buildPartial() {
				// Copies all six values and only the set bits; otp and cvv are handed over in
				// their stored form.
				PayRequest result = new PayRequest(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.amount_ = amount_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.credits_ = credits_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.accountId_ = accountId_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.accountType_ = accountType_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.otp_ = otp_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.cvv_ = cvv_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Builder mergeFrom(Message other) {
				// A PayRequest takes the direct merge; any other message type goes through the
				// library's reflective merge, which rejects a different descriptor.
				if (other instanceof PayRequest) {
					return mergeFrom((PayRequest) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * otp and cvv are copied in stored form without decoding; the other fields go through
			 * their setters, which set the bits.
			 */
			public Builder mergeFrom(PayRequest other) {
				if (other == PayRequest.getDefaultInstance()) return this;
				if (other.hasAmount()) {
					setAmount(other.getAmount());
				}
				if (other.hasCredits()) {
					setCredits(other.getCredits());
				}
				if (other.hasAccountId()) {
					setAccountId(other.getAccountId());
				}
				if (other.hasAccountType()) {
					setAccountType(other.getAccountType());
				}
				if (other.hasOtp()) {
					bitField0_ |= 0x00000010;
					otp_ = other.otp_;
					onChanged();
				}
				if (other.hasCvv()) {
					bitField0_ |= 0x00000020;
					cvv_ = other.cvv_;
					onChanged();
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Mirrors the message check, uncached, in the same order: amount is checked first,
			 * then credits.
			 */
			public final boolean isInitialized() {
				if (!hasAmount()) {

					return false;
				}
				if (!hasCredits()) {

					return false;
				}
				return true;
			}

			/**
			 * Declares IOException and rethrows directly. A partly read message is merged first,
			 * so amount may be set even when parsing failed before credits.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				PayRequest parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (PayRequest) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return ProtoWalletTopup.internal_static_upay_PayRequest_fieldAccessorTable
						.ensureFieldAccessorsInitialized(PayRequest.class, Builder.class);
			}

			public boolean hasAmount() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			public int getAmount() {
				return amount_;
			}

			/**
			 * Sets bit 0. Together with setCredits, this is needed before build succeeds.
			 */
			public Builder setAmount(int value) {
				bitField0_ |= 0x00000001;
				amount_ = value;
				onChanged();
				return this;
			}

			public Builder clearAmount() {
				bitField0_ = (bitField0_ & ~0x00000001);
				amount_ = 0;
				onChanged();
				return this;
			}

			public boolean hasCredits() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			public int getCredits() {
				return credits_;
			}

			/**
			 * Sets bit 1, the second required field.
			 */
			public Builder setCredits(int value) {
				bitField0_ |= 0x00000002;
				credits_ = value;
				onChanged();
				return this;
			}

			public Builder clearCredits() {
				bitField0_ = (bitField0_ & ~0x00000002);
				credits_ = 0;
				onChanged();
				return this;
			}

			public boolean hasAccountId() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			public int getAccountId() {
				return accountId_;
			}

			/**
			 * Optional account id on bit 2. Setting 0 still makes it present.
			 */
			public Builder setAccountId(int value) {
				bitField0_ |= 0x00000004;
				accountId_ = value;
				onChanged();
				return this;
			}

			public Builder clearAccountId() {
				bitField0_ = (bitField0_ & ~0x00000004);
				accountId_ = 0;
				onChanged();
				return this;
			}

			public boolean hasAccountType() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			public ACCOUNT_TYPE getAccountType() {
				return accountType_;
			}

			/**
			 * Null throws. To remove the type, use clearAccountType, which restores CREDIT with
			 * the bit cleared.
			 */
			public Builder setAccountType(ACCOUNT_TYPE value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000008;
				accountType_ = value;
				onChanged();
				return this;
			}

			public Builder clearAccountType() {
				bitField0_ = (bitField0_ & ~0x00000008);
				accountType_ = ACCOUNT_TYPE.CREDIT;
				onChanged();
				return this;
			}

			public boolean hasOtp() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}

			/**
			 * Caches the decoded String even for invalid UTF-8, unlike the message getter, so the
			 * decoded text replaces the original bytes.
			 */
			public String getOtp() {
				Object ref = otp_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref)
							.toStringUtf8();
					otp_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString
				getOtpBytes() {
				Object ref = otp_;
				if (ref instanceof String) {
					ByteString b =
							ByteString.copyFromUtf8((String) ref);
					otp_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Stores the String as given on bit 4; it is encoded only when bytes are needed.
			 */
			public Builder setOtp(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000010;
				otp_ = value;
				onChanged();
				return this;
			}

			public Builder clearOtp() {
				bitField0_ = (bitField0_ & ~0x00000010);
				otp_ = PayRequest.getDefaultInstance().getOtp();
				onChanged();
				return this;
			}

			/**
			 * Stores bytes without a UTF-8 check; decoding happens later in getOtp.
			 */
			public Builder setOtpBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000010;
				otp_ = value;
				onChanged();
				return this;
			}

			public boolean hasCvv() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}

			public String getCvv() {
				Object ref = cvv_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref)
							.toStringUtf8();
					cvv_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public com.google.protobuf.ByteString
				getCvvBytes() {
				Object ref = cvv_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = 
							com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					cvv_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * Stores the String as given on bit 5 (0x20).
			 */
			public Builder setCvv(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				cvv_ = value;
				onChanged();
				return this;
			}

			public Builder clearCvv() {
				bitField0_ = (bitField0_ & ~0x00000020);
				cvv_ = PayRequest.getDefaultInstance().getCvv();
				onChanged();
				return this;
			}

			public Builder setCvvBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				cvv_ = value;
				onChanged();
				return this;
			}
		}

		/**
		 * Checks the cached byte for 1 and for 0 separately; -1 falls through to the evaluation.
		 * Amount is checked before credits, and if either is missing, 0 is stored for good on this
		 * instance.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) return true;
			if (isInitialized == 0) return false;

			if (!hasAmount()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasCredits()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}


		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Memoizes the size first, including the UTF-8 conversion of otp and cvv, before any
			// bytes go out.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeInt32(1, amount_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeInt32(2, credits_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeInt32(4, accountId_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				// Writes the account type's number: UPI goes out as 4 even though its index is 3.
				output.writeEnum(5, accountType_.getNumber());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeBytes(6, getOtpBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeBytes(7, getCvvBytes());
			}
			// Unknown fields, including an account type number that had no constant, are appended
			// after field 7.
			getUnknownFields().writeTo(output);
		}

		public static PayRequest parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static PayRequest parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static PayRequest parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static PayRequest parseFrom(byte[] data,
										   com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static PayRequest parseFrom(java.io.InputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static PayRequest parseFrom(java.io.InputStream input,
										   com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Reads one length-prefixed PayRequest and returns null at the end of the stream. A
		 * message lacking amount or credits throws.
		 */
		public static PayRequest parseDelimitedFrom(java.io.InputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input);
		}
		public static PayRequest parseDelimitedFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static PayRequest parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static PayRequest parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
    	
    	/**
    	 * Index and wire number differ by one: CREDIT is index 0 but number 1, and UPI is index 3
    	 * but number 4. Persist or transmit getNumber, not ordinal.
    	 */
    	public enum ACCOUNT_TYPE implements ProtocolMessageEnum {
    		CREDIT(0, 1),
    		CARD(1, 2),
    		ACCOUNT(2, 3),
    		UPI(3, 4);

    		public static final int CREDIT_VALUE = 1;
    		public static final int CARD_VALUE = 2;
    		public static final int ACCOUNT_VALUE = 3;
    		public static final int UPI_VALUE = 4;
    		
    		/**
    		 * Lookup by number for library code, delegating to valueOf; 0 and anything above 4
    		 * give null.
    		 */
    		private static Internal.EnumLiteMap<ACCOUNT_TYPE> internalValueMap =
    			new Internal.EnumLiteMap<ACCOUNT_TYPE>() {
    				public ACCOUNT_TYPE findValueByNumber(int number) {
    					return ACCOUNT_TYPE.valueOf(number);
    				}
    		};

    		public final int getNumber() { return value; }

    		/**
    		 * valueOf(0) returns null, because number 0 has no constant here.
    		 */
    		public static ACCOUNT_TYPE valueOf(int value) {
	    		switch (value) {
	    			case 1: return CREDIT;
	    			case 2: return CARD;
	    			case 3: return ACCOUNT;
	    			case 4: return UPI;
	    			default: return null;
	    		}
    		}

    		public static Internal.EnumLiteMap<ACCOUNT_TYPE> internalGetValueMap() {
    			return internalValueMap;
    		}
    		public final Descriptors.EnumValueDescriptor getValueDescriptor() {
    			// Uses index, not value: UPI looks up descriptor value position 3.
    			return getDescriptor().getValues().get(index);
    		}
    		public final Descriptors.EnumDescriptor getDescriptorForType() {
    			return getDescriptor();
    		}
    		public static final Descriptors.EnumDescriptor getDescriptor() {
    			// ACCOUNT_TYPE is the first enum in PayRequest's descriptor.
    			return PayRequest.getDescriptor().getEnumTypes().get(0);
    		}

    		private static final ACCOUNT_TYPE[] VALUES = values();

    		/**
    		 * Maps by index, so VALUES must stay in declaration order.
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

    		/**
    		 * index feeds descriptor lookups, while value is what getNumber returns and what goes
    		 * on the wire.
    		 */
    		private ACCOUNT_TYPE(int index, int value) {
    			this.index = index;
    			this.value = value;
    		}
    	}
    }

    /**
     * Top-level request carrying customer and wallet identifiers, request metadata strings, an
     * optional nested PayRequest and four enum fields. Every field is optional; only a present
     * PayRequest lacking amount or credits makes it uninitialized. Field numbers run from 1 to 15
     * with 5 absent, so tags jump from 34 to 50.
     */
    public static final class WalletTopupRequest extends
    		GeneratedMessage
    		implements WalletTopupRequestOrBuilder {

        public static final int APPVERSION_FIELD_NUMBER = 14;
        public static final int APP_VERSION_CODE_FIELD_NUMBER = 4;
        public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
        public static final int DEVICEID_FIELD_NUMBER = 12;
        public static final int PAYERTYPE_FIELD_NUMBER = 13;
        public static final int PAYREQUEST_FIELD_NUMBER = 6;
        public static final int REFID_FIELD_NUMBER = 2;
        public static final int REQUEST_TIME_FIELD_NUMBER = 3;
        public static final int TXNTYPE_FIELD_NUMBER = 11;
        public static final int UPITXNTYPE_FIELD_NUMBER = 15;
        public static final int UPI_MSISDN_FIELD_NUMBER = 10;
        public static final int UPI_TXN_ID_FIELD_NUMBER = 9;
        public static final int WALLET_ID_FIELD_NUMBER = 8;
        public static final int WALLET_TYPE_FIELD_NUMBER = 7;
        private static final long serialVersionUID = 0L;

        /**
         * Delegates to the stream constructor. Checked variants apply isInitialized, which looks
         * into a present PayRequest.
         */
        public static Parser<WalletTopupRequest> PARSER =
            new AbstractParser<WalletTopupRequest>() {
              @Override
              public WalletTopupRequest parsePartialFrom(
                  CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
                return new WalletTopupRequest(input, extensionRegistry);
              }
        };

        /**
         * Default instance whose fields are set by initFields in the static block below.
         */
        private static final WalletTopupRequest defaultInstance = new WalletTopupRequest(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        // presence bits of the optional fields
        private int bitField0_;
        /**
         * Bits run in field-number order with field 5 skipped: bit 0 is customer_id and bit 13
         * (0x2000) is upi_txn_type. pay_request, which is field 6, uses bit 4 (0x10).
         */
        private UPI_TXN_TYPE upiTxnType_;
        private Object appVersion_;
        private PAYER_TYPE payerType_;
        private Object deviceId_;
        private TXN_TYPE txnType_;
        private Object upiMsisdn_;
        private Object upiTxnId_;
        private int walletId_;
        private WALLET_TYPE walletType_;
        private PayRequest payRequest_;
        private Object appVersionCode_;
        private long requestTime_;
        private Object refid_;
        private int customerId_;
        private final UnknownFieldSet unknownFields;

        static {
          defaultInstance.initFields();
        }

        public static WalletTopupRequest getDefaultInstance() {
          return defaultInstance;
        }

        public static final Descriptors.Descriptor
            getDescriptor() {
          return ProtoWalletTopup.internal_static_upay_WalletTopupRequest_descriptor;
        }

        /**
         * Enum defaults are the first constant of each: the first WALLET_TYPE constant (number 1),
         * then RECHARGE, PERSON and MerchantCollectMoney (each number 0). The bits stay clear.
         */
        private void initFields() {
          customerId_ = 0;
          refid_ = "";
          requestTime_ = 0L;
          appVersionCode_ = "";
          payRequest_ = PayRequest.getDefaultInstance();
          walletType_ = WALLET_TYPE.YES_BANK_WALLET;
          walletId_ = 0;
          upiTxnId_ = "";
          upiMsisdn_ = "";
          txnType_ = TXN_TYPE.RECHARGE;
          deviceId_ = "";
          payerType_ = PAYER_TYPE.PERSON;
          appVersion_ = "";
          upiTxnType_ = UPI_TXN_TYPE.MerchantCollectMoney;
        }

        public static WalletTopupRequest.Builder newBuilder() {
          return WalletTopupRequest.Builder.create();
        }

        public static WalletTopupRequest parseDelimitedFrom(InputStream input)
            throws InvalidProtocolBufferException {
          return PARSER.parseDelimitedFrom(input);
        }

        public static WalletTopupRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        /**
         * Same lazy decode rule as the other message string getters; only valid UTF-8 is cached as
         * a String.
         */
        @Override
        public String getAppVersion() {
          Object ref = appVersion_;
          if (ref instanceof String) {
            return (String) ref;
          }
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            appVersion_ = s;
          }
          return s;
        }

        @Override
        public ByteString
            getAppVersionBytes() {
          // Encodes once to UTF-8 and keeps the bytes, which writeTo and getSerializedSize then
          // reuse.
          Object ref = appVersion_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            appVersion_ = b;
            return b;
          }
          return (ByteString) ref;
        }

        @Override
        public String getAppVersionCode() {
          Object ref = appVersionCode_;
          if (ref instanceof String) {
            return (String) ref;
          }
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            appVersionCode_ = s;
          }
          return s;
        }

        @Override
        public ByteString
            getAppVersionCodeBytes() {
          Object ref = appVersionCode_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            appVersionCode_ = b;
            return b;
          }
          return (ByteString) ref;
        }

        @Override
        public int getCustomerId() {
          return customerId_;
        }

        @Override
        public String getDeviceId() {
          Object ref = deviceId_;
          if (ref instanceof String) {
            return (String) ref;
          }
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            deviceId_ = s;
          }
          return s;
        }

        @Override
        public ByteString
            getDeviceIdBytes() {
          Object ref = deviceId_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            deviceId_ = b;
            return b;
          }
          return (ByteString) ref;
        }

        @Override
        public Parser<WalletTopupRequest> getParserForType() {
          return PARSER;
        }

        @Override
        public PayRequest getPayRequest() {
          return payRequest_;
        }

        @Override
        public PayRequestOrBuilder getPayRequestOrBuilder() {
          return payRequest_;
        }

        @Override
        public PAYER_TYPE getPayerType() {
          return payerType_;
        }

        @Override
        public String getRefid() {
          Object ref = refid_;
          if (ref instanceof String) {
            return (String) ref;
          }
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            refid_ = s;
          }
          return s;
        }

        @Override
        public ByteString
            getRefidBytes() {
          Object ref = refid_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            refid_ = b;
            return b;
          }
          return (ByteString) ref;
        }

        @Override
        public long getRequestTime() {
          return requestTime_;
        }

        @Override
        public int getSerializedSize() {
          // Example: customer_id 42 and txn_type MERCHANT (number 1) set cost 2 bytes each, 4 in
          // total; the enum costs tag 88 plus one varint byte.
          int size = memoizedSerializedSize;
          if (size != -1) return size;

          size = 0;
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            size += CodedOutputStream.computeInt32Size(1, customerId_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            size += CodedOutputStream.computeBytesSize(2, getRefidBytes());
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            size += CodedOutputStream.computeInt64Size(3, requestTime_);
          }
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            size += CodedOutputStream.computeBytesSize(4, getAppVersionCodeBytes());
          }
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            // The nested request counts tag 50, a length prefix and PayRequest's own memoized
            // size.
            size += CodedOutputStream.computeMessageSize(6, payRequest_);
          }
          if (((bitField0_ & 0x00000020) == 0x00000020)) {
            size += CodedOutputStream.computeEnumSize(7, walletType_.getNumber());
          }
          if (((bitField0_ & 0x00000040) == 0x00000040)) {
            size += CodedOutputStream.computeInt32Size(8, walletId_);
          }
          if (((bitField0_ & 0x00000080) == 0x00000080)) {
            size += CodedOutputStream.computeBytesSize(9, getUpiTxnIdBytes());
          }
          if (((bitField0_ & 0x00000100) == 0x00000100)) {
            size += CodedOutputStream.computeBytesSize(10, getUpiMsisdnBytes());
          }
          if (((bitField0_ & 0x00000200) == 0x00000200)) {
            size += CodedOutputStream.computeEnumSize(11, txnType_.getNumber());
          }
          if (((bitField0_ & 0x00000400) == 0x00000400)) {
            size += CodedOutputStream.computeBytesSize(12, getDeviceIdBytes());
          }
          if (((bitField0_ & 0x00000800) == 0x00000800)) {
            size += CodedOutputStream.computeEnumSize(13, payerType_.getNumber());
          }
          if (((bitField0_ & 0x00001000) == 0x00001000)) {
            size += CodedOutputStream.computeBytesSize(14, getAppVersionBytes());
          }
          if (((bitField0_ & 0x00002000) == 0x00002000)) {
            size += CodedOutputStream.computeEnumSize(15, upiTxnType_.getNumber());
          }
          size += getUnknownFields().getSerializedSize();
          memoizedSerializedSize = size;
          return size;
        }

        @Override
        public TXN_TYPE getTxnType() {
          return txnType_;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
          return unknownFields;
        }

        @Override
        public String getUpiMsisdn() {
          Object ref = upiMsisdn_;
          if (ref instanceof String) {
            return (String) ref;
          }
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            upiMsisdn_ = s;
          }
          return s;
        }

        @Override
        public ByteString
            getUpiMsisdnBytes() {
          Object ref = upiMsisdn_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            upiMsisdn_ = b;
            return b;
          }
          return (ByteString) ref;
        }

        /**
         * Decoded lazily; invalid UTF-8 is decoded again on each call and stays stored as bytes.
         */
        @Override
        public String getUpiTxnId() {
          Object ref = upiTxnId_;
          if (ref instanceof String) {
            return (String) ref;
          }
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            upiTxnId_ = s;
          }
          return s;
        }

        @Override
        public ByteString
            getUpiTxnIdBytes() {
          Object ref = upiTxnId_;
          if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            upiTxnId_ = b;
            return b;
          }
          return (ByteString) ref;
        }

        @Override
        public UPI_TXN_TYPE getUpiTxnType() {
          return upiTxnType_;
        }

        @Override
        public int getWalletId() {
          return walletId_;
        }

        @Override
        public WALLET_TYPE getWalletType() {
          return walletType_;
        }

        @Override
        public boolean hasAppVersion() {
          return ((bitField0_ & 0x00001000) == 0x00001000);
        }

        @Override
        public boolean hasAppVersionCode() {
          return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        @Override
        public boolean hasCustomerId() {
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        @Override
        public boolean hasDeviceId() {
          return ((bitField0_ & 0x00000400) == 0x00000400);
        }

        @Override
        public boolean hasPayRequest() {
          return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        @Override
        public boolean hasPayerType() {
          return ((bitField0_ & 0x00000800) == 0x00000800);
        }

        @Override
        public boolean hasRefid() {
          return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        @Override
        public boolean hasRequestTime() {
          return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        @Override
        public boolean hasTxnType() {
          return ((bitField0_ & 0x00000200) == 0x00000200);
        }

        @Override
        public boolean hasUpiMsisdn() {
          return ((bitField0_ & 0x00000100) == 0x00000100);
        }

        @Override
        public boolean hasUpiTxnId() {
          return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        @Override
        public boolean hasUpiTxnType() {
          return ((bitField0_ & 0x00002000) == 0x00002000);
        }

        @Override
        public boolean hasWalletId() {
          return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        @Override
        public boolean hasWalletType() {
          return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        @Override
        protected GeneratedMessage.FieldAccessorTable
            internalGetFieldAccessorTable() {
          return ProtoWalletTopup.internal_static_upay_WalletTopupRequest_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  WalletTopupRequest.class, WalletTopupRequest.Builder.class);
        }

        @Override
        public final boolean isInitialized() {
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized != -1) return isInitialized == 1;

          // A present PayRequest lacking amount or credits makes the whole request uninitialized;
          // an absent one passes.
          if (hasPayRequest() && !getPayRequest().isInitialized()) {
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

        @Override
        public void writeTo(CodedOutputStream output)
                            throws IOException {
          // Memoizes the total first. Set fields then go out in tag order 8, 18, 24, 34, 50, 56,
          // 64, 74, 82, 88, 98, 104, 114, 120, followed by unknown fields.
          getSerializedSize();
          if (((bitField0_ & 0x00000001) == 0x00000001)) {
            output.writeInt32(1, customerId_);
          }
          if (((bitField0_ & 0x00000002) == 0x00000002)) {
            output.writeBytes(2, getRefidBytes());
          }
          if (((bitField0_ & 0x00000004) == 0x00000004)) {
            output.writeInt64(3, requestTime_);
          }
          if (((bitField0_ & 0x00000008) == 0x00000008)) {
            output.writeBytes(4, getAppVersionCodeBytes());
          }
          if (((bitField0_ & 0x00000010) == 0x00000010)) {
            // Writes tag 50, the nested request's memoized size as a length, then its bytes.
            output.writeMessage(6, payRequest_);
          }
          if (((bitField0_ & 0x00000020) == 0x00000020)) {
            output.writeEnum(7, walletType_.getNumber());
          }
          if (((bitField0_ & 0x00000040) == 0x00000040)) {
            output.writeInt32(8, walletId_);
          }
          if (((bitField0_ & 0x00000080) == 0x00000080)) {
            output.writeBytes(9, getUpiTxnIdBytes());
          }
          if (((bitField0_ & 0x00000100) == 0x00000100)) {
            output.writeBytes(10, getUpiMsisdnBytes());
          }
          if (((bitField0_ & 0x00000200) == 0x00000200)) {
            output.writeEnum(11, txnType_.getNumber());
          }
          if (((bitField0_ & 0x00000400) == 0x00000400)) {
            output.writeBytes(12, getDeviceIdBytes());
          }
          if (((bitField0_ & 0x00000800) == 0x00000800)) {
            output.writeEnum(13, payerType_.getNumber());
          }
          if (((bitField0_ & 0x00001000) == 0x00001000)) {
            output.writeBytes(14, getAppVersionBytes());
          }
          if (((bitField0_ & 0x00002000) == 0x00002000)) {
            output.writeEnum(15, upiTxnType_.getNumber());
          }
          getUnknownFields().writeTo(output);
        }

        public static WalletTopupRequest.Builder newBuilder(WalletTopupRequest prototype) {
          // Copies the present fields of the prototype; a present PayRequest is merged into the
          // builder's, not replaced.
          return newBuilder().mergeFrom(prototype);
        }

        public static WalletTopupRequest parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static WalletTopupRequest parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        private WalletTopupRequest(GeneratedMessage.Builder<?> builder) {
          super(builder);
          this.unknownFields = builder.getUnknownFields();
        }

        public static WalletTopupRequest parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        @Override
        public WalletTopupRequest getDefaultInstanceForType() {
          return defaultInstance;
        }

        @Override
        public WalletTopupRequest.Builder toBuilder() {
          return newBuilder(this);
        }

        public static WalletTopupRequest parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data, extensionRegistry);
        }

        @Override
        public WalletTopupRequest.Builder newBuilderForType() {
          return newBuilder();
        }

        public static WalletTopupRequest parseFrom(InputStream input)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(input);
        }

        @Override
        protected WalletTopupRequest.Builder newBuilderForType(
            GeneratedMessage.BuilderParent parent) {
          return new WalletTopupRequest.Builder(parent);
        }

        public static WalletTopupRequest parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(input, extensionRegistry);
        }

        private WalletTopupRequest(boolean noInit) {
          this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static WalletTopupRequest parseFrom(CodedInputStream input)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(input);
        }

        public static WalletTopupRequest parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(input, extensionRegistry);
        }

		/**
		 * Same loop as the other messages, with default placed last and plain case labels. Tags
		 * 56, 88, 104 and 120 are enums: an unknown number is kept as a varint under its own field
		 * number (7, 11, 13 or 15) in the unknown fields, leaving the default value and a clear
		 * bit.
		 */
		private WalletTopupRequest(CodedInputStream stream, ExtensionRegistryLite lite) throws InvalidProtocolBufferException {
			initFields();
			UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int readTag = stream.readTag();
					switch (readTag) {
					case 0:
						done = true;
						break;
					case 8:
						bitField0_ |= 0x00000001;
						customerId_ = stream.readInt32();
						break;
					case 18:
						bitField0_ |= 0x00000002;
						refid_ = stream.readBytes();
						break;
					case 24:
						bitField0_ |= 0x00000004;
						requestTime_ = stream.readInt64();
						break;
					case 34:
						bitField0_ |= 0x00000008;
						appVersionCode_ = stream.readBytes();
						break;
					case 50: {
						// A second pay_request occurrence merges into the first rather than
						// replacing it; amount from the first and credits from the second both
						// survive.
						PayRequest.Builder subBuilder = null;
						if ((bitField0_ & 0x00000010) == 0x00000010) {
							subBuilder = payRequest_.toBuilder();
						}
						// readMessage parses PayRequest partially, so a missing amount or credits
						// is not reported until isInitialized runs on the outer message.
						payRequest_ = stream.readMessage(PayRequest.PARSER, lite);
						if (subBuilder != null) {
							subBuilder.mergeFrom(payRequest_);
							payRequest_ = subBuilder.buildPartial();
						}
						bitField0_ |= 0x00000010;
						break;
					}
					case 56: {
						int rawValue = stream.readEnum();
						// Example: a wire value of 3 has no WALLET_TYPE constant, so it is stored
						// as unknown field 7 and getWalletType keeps returning the default.
						WALLET_TYPE value = WALLET_TYPE.valueOf(rawValue);
						if (value == null) {
							unknownFieldsBuilder.mergeVarintField(7, rawValue);
						} else {
							bitField0_ |= 0x00000020;
							walletType_ = value;
						}
						break;
					}
					case 64:
						bitField0_ |= 0x00000040;
						walletId_ = stream.readInt32();
						break;
					case 74:
						bitField0_ |= 0x00000080;
						upiTxnId_ = stream.readBytes();
						break;
					case 82:
						bitField0_ |= 0x00000100;
						upiMsisdn_ = stream.readBytes();
						break;
					case 88: {
						int rawValue = stream.readEnum();
						TXN_TYPE value = TXN_TYPE.valueOf(rawValue);
						if (value == null) {
							unknownFieldsBuilder.mergeVarintField(11, rawValue);
						} else {
							bitField0_ |= 0x00000200;
							txnType_ = value;
						}
						break;
					}
					case 98:
						bitField0_ |= 0x00000400;
						deviceId_ = stream.readBytes();
						break;
					case 104: {
						int rawValue = stream.readEnum();
						PAYER_TYPE value = PAYER_TYPE.valueOf(rawValue);
						if (value == null) {
							unknownFieldsBuilder.mergeVarintField(13, rawValue);
						} else {
							bitField0_ |= 0x00000800;
							payerType_ = value;
						}
						break;
					}
					case 114:
						bitField0_ |= 0x00001000;
						appVersion_ = stream.readBytes();
						break;
					case 120: {
						int rawValue = stream.readEnum();
						UPI_TXN_TYPE value = UPI_TXN_TYPE.valueOf(rawValue);
						if (value == null) {
							unknownFieldsBuilder.mergeVarintField(15, rawValue);
						} else {
							bitField0_ |= 0x00002000;
							upiTxnType_ = value;
						}
						break;
					}
					default:
						if (!parseUnknownField(stream, unknownFieldsBuilder, lite, readTag)) {
							done = true;
						}
						break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partly read request travels with the exception for Builder.mergeFrom to
				// merge.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally {
				unknownFields = unknownFieldsBuilder.build();
				makeExtensionsImmutable();
			}
		}

		/**
		 * Builder for WalletTopupRequest. The nested PayRequest follows the same two-holder rule
		 * as the other nested fields: it lives in payRequest_ until getPayRequestFieldBuilder is
		 * called, then in payRequestBuilder_ alone.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> implements WalletTopupRequestOrBuilder {

			private int bitField0_;
			private Object refid_ = "";

			private UPI_TXN_TYPE upiTxnType_ = UPI_TXN_TYPE.MerchantCollectMoney;

			private Object deviceId_ = "";

			private PAYER_TYPE payerType_ = PAYER_TYPE.PERSON;

			private Object appVersion_ = "";

			private PayRequest payRequest_ = PayRequest.getDefaultInstance();

			/**
			 * Null until first requested, and from then on the only holder of the pay request,
			 * with payRequest_ set to null.
			 */
			private SingleFieldBuilder<PayRequest, PayRequest.Builder, PayRequestOrBuilder> payRequestBuilder_;
			private int customerId_;
			private long requestTime_;
			private Object appVersionCode_ = "";
			private WALLET_TYPE walletType_ = WALLET_TYPE.YES_BANK_WALLET;
			private int walletId_;
			private Object upiTxnId_ = "";
			private Object upiMsisdn_ = "";
			private TXN_TYPE txnType_ = TXN_TYPE.RECHARGE;

			private static Builder create() {
				return new Builder();
			}

			public static final Descriptors.Descriptor getDescriptor() {
				return internal_static_upay_WalletTopupRequest_descriptor;
			}

			// Moves the pay request into a nested field builder on first use.
			private SingleFieldBuilder<PayRequest, PayRequest.Builder, PayRequestOrBuilder> getPayRequestFieldBuilder() {
				// isClean passes this builder's current clean state, so the nested builder knows
				// whether the next edit has to notify this builder.
				if (payRequestBuilder_ == null) {
					payRequestBuilder_ = new SingleFieldBuilder<PayRequest, PayRequest.Builder, PayRequestOrBuilder>(payRequest_,
							getParentForChildren(), isClean());
					payRequest_ = null;
				}
				return payRequestBuilder_;
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessage.alwaysUseFieldBuilders) {
					// Eagerly creates the pay request field builder when the library flag
					// alwaysUseFieldBuilders is set.
					getPayRequestFieldBuilder();
				}
			}

			/**
			 * String clear methods restore the default instance's value and clear the bit; the
			 * numeric and enum clear methods use literal defaults.
			 */
			public Builder clearAppVersion() {
				bitField0_ = (bitField0_ & ~0x00001000);
				appVersion_ = getDefaultInstance().getAppVersion();
				onChanged();
				return this;
			}

			public Builder clearAppVersionCode() {
				bitField0_ = (bitField0_ & ~0x00000008);
				appVersionCode_ = getDefaultInstance().getAppVersionCode();
				onChanged();
				return this;
			}

			public Builder clearCustomerId() {
				bitField0_ = (bitField0_ & ~0x00000001);
				customerId_ = 0;
				onChanged();
				return this;
			}

			public Builder clearDeviceId() {
				bitField0_ = (bitField0_ & ~0x00000400);
				deviceId_ = getDefaultInstance().getDeviceId();
				onChanged();
				return this;
			}
			
			/**
			 * With a field builder present it is cleared in place; in both branches the bit is
			 * cleared afterwards.
			 */
			public Builder clearPayRequest() {
				if (payRequestBuilder_ == null) {
					payRequest_ = PayRequest.getDefaultInstance();
					onChanged();
				} else {
					payRequestBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00000010);
				return this;
			}

			/**
			 * Restores PERSON and clears bit 11 (0x800); the built message then omits field 13.
			 */
			public Builder clearPayerType() {
				bitField0_ = (bitField0_ & ~0x00000800);
				payerType_ = PAYER_TYPE.PERSON;
				onChanged();
				return this;
			}

			public Builder clearRefid() {
				bitField0_ = (bitField0_ & ~0x00000002);
				refid_ = getDefaultInstance().getRefid();
				onChanged();
				return this;
			}

			public Builder clearRequestTime() {
				bitField0_ = (bitField0_ & ~0x00000004);
				requestTime_ = 0L;
				onChanged();
				return this;
			}

			public Builder clearTxnType() {
				bitField0_ = (bitField0_ & ~0x00000200);
				txnType_ = TXN_TYPE.RECHARGE;
				onChanged();
				return this;
			}

			public Builder clearUpiMsisdn() {
				bitField0_ = (bitField0_ & ~0x00000100);
				upiMsisdn_ = getDefaultInstance().getUpiMsisdn();
				onChanged();
				return this;
			}

			public Builder clearUpiTxnId() {
				bitField0_ = (bitField0_ & ~0x00000080);
				upiTxnId_ = getDefaultInstance().getUpiTxnId();
				onChanged();
				return this;
			}

			public Builder clearUpiTxnType() {
				bitField0_ = (bitField0_ & ~0x00002000);
				upiTxnType_ = UPI_TXN_TYPE.MerchantCollectMoney;
				onChanged();
				return this;
			}

			public Builder clearWalletId() {
				bitField0_ = (bitField0_ & ~0x00000040);
				walletId_ = 0;
				onChanged();
				return this;
			}

			public Builder clearWalletType() {
				bitField0_ = (bitField0_ & ~0x00000020);
				walletType_ = WALLET_TYPE.YES_BANK_WALLET;
				onChanged();
				return this;
			}

			// optional string appVersion = 14;
			@Override
			public String getAppVersion() {
				// Caches the decoded String without checking UTF-8 validity, unlike the message
				// getter, so the decoded text replaces the original bytes.
				Object ref = appVersion_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					appVersion_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			@Override
			public ByteString getAppVersionBytes() {
				Object ref = appVersion_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					appVersion_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			// optional string appVersion = 14;
			@Override
			public boolean hasAppVersion() {
				return ((bitField0_ & 0x00001000) == 0x00001000);
			}

			@Override
			public String getAppVersionCode() {
				Object ref = appVersionCode_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					appVersionCode_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			@Override
			public ByteString getAppVersionCodeBytes() {
				Object ref = appVersionCode_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					appVersionCode_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			// optional string appVersionCode = 4;
			@Override
			public boolean hasAppVersionCode() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			@Override
			public int getCustomerId() {
				return customerId_;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return getDescriptor();
			}

			// optional string deviceId = 12;
			@Override
			public String getDeviceId() {
				Object ref = deviceId_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					deviceId_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			@Override
			public ByteString getDeviceIdBytes() {
				Object ref = deviceId_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					deviceId_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}


			// optional string deviceId = 12;
			@Override
			public boolean hasDeviceId() {
				return ((bitField0_ & 0x00000400) == 0x00000400);
			}

			@Override
			public PayRequest getPayRequest() {
				// With a field builder, getMessage returns the nested builder's current state as a
				// message.
				if (payRequestBuilder_ == null) {
					return payRequest_;
				} else {
					return payRequestBuilder_.getMessage();
				}
			}

			/**
			 * Marks pay_request present at once, so build will then demand amount and credits on
			 * it even if the caller never edits it.
			 */
			public PayRequest.Builder getPayRequestBuilder() {
				bitField0_ |= 0x00000010;
				onChanged();
				return getPayRequestFieldBuilder().getBuilder();
			}

			@Override
			public PayRequestOrBuilder getPayRequestOrBuilder() {
				// Returns a live view through the field builder when one exists, which avoids a
				// build; otherwise it returns the stored request.
				if (payRequestBuilder_ != null) {
					return payRequestBuilder_.getMessageOrBuilder();
				} else {
					return payRequest_;
				}
			}

			@Override
			public PAYER_TYPE getPayerType() {
				return payerType_;
			}

			// optional string refid = 2;
			@Override
			public String getRefid() {
				Object ref = refid_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					refid_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			@Override
			public ByteString getRefidBytes() {
				Object ref = refid_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					refid_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			@Override
			public long getRequestTime() {
				return requestTime_;
			}

			@Override
			public TXN_TYPE getTxnType() {
				return txnType_;
			}

			// optional string upiMsisdn = 10;
			@Override
			public String getUpiMsisdn() {
				Object ref = upiMsisdn_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					upiMsisdn_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			@Override
			public ByteString getUpiMsisdnBytes() {
				Object ref = upiMsisdn_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					upiMsisdn_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			// optional string upiTxnId = 9;
			@Override
			public String getUpiTxnId() {
				Object ref = upiTxnId_;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					upiTxnId_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}
			
			@Override
			public ByteString getUpiTxnIdBytes() {
				Object ref = upiTxnId_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					upiTxnId_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			@Override
			public UPI_TXN_TYPE getUpiTxnType() {
				return upiTxnType_;
			}

			@Override
			public int getWalletId() {
				return walletId_;
			}

			@Override
			public WALLET_TYPE getWalletType() {
				return walletType_;
			}

			@Override
			public boolean hasCustomerId() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			@Override
			public boolean hasPayRequest() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}
			
			// optional string upiTxnId = 9;
			@Override
			public boolean hasUpiTxnId() {
				return ((bitField0_ & 0x00000080) == 0x00000080);
			}
			
			// optional string upiMsisdn = 10;
			@Override
			public boolean hasUpiMsisdn() {
				return ((bitField0_ & 0x00000100) == 0x00000100);
			}
			
			@Override
			public boolean hasTxnType() {
				return ((bitField0_ & 0x00000200) == 0x00000200);
			}

			@Override
			public boolean hasUpiTxnType() {
				return ((bitField0_ & 0x00002000) == 0x00002000);
			}
			
			@Override
			public boolean hasWalletId() {
				return ((bitField0_ & 0x00000040) == 0x00000040);
			}

			@Override
			public boolean hasWalletType() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}
			
			@Override
			public boolean hasPayerType() {
				return ((bitField0_ & 0x00000800) == 0x00000800);
			}

			@Override
			public boolean hasRefid() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			@Override
			public boolean hasRequestTime() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}
			
			@Override
			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return internal_static_upay_WalletTopupRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(WalletTopupRequest.class,
						Builder.class);
			}

			/**
			 * Uncached. With a nested builder, getPayRequest builds it just to check amount and
			 * credits.
			 */
			@Override
			public final boolean isInitialized() {
				if (hasPayRequest()) {
					if (!getPayRequest().isInitialized()) {

						return false;
					}
				}
				return true;
			}

			/**
			 * Merges into the current request only when one is present and not the default
			 * instance; otherwise value is taken as it is. Example: current amount 100 plus
			 * incoming credits 5 gives both set.
			 */
			public Builder mergePayRequest(PayRequest value) {
				if (payRequestBuilder_ == null) {
					if (((bitField0_ & 0x00000010) == 0x00000010) && payRequest_ != PayRequest.getDefaultInstance()) {
						payRequest_ = PayRequest.newBuilder(payRequest_).mergeFrom(value).buildPartial();
					} else {
						payRequest_ = value;
					}
					onChanged();
				} else {
					payRequestBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00000010;
				return this;
			}

			/**
			 * String setters reject null and store the String as given; the ByteString variants
			 * store bytes without checking UTF-8.
			 */
			public Builder setAppVersion(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00001000;
				appVersion_ = value;
				onChanged();
				return this;
			}

			public Builder setAppVersionBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00001000;
				appVersion_ = value;
				onChanged();
				return this;
			}

			public Builder setAppVersionCode(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000008;
				appVersionCode_ = value;
				onChanged();
				return this;
			}

			// optional string appVersionCode = 4;
			public Builder setAppVersionCodeBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000008;
				appVersionCode_ = value;
				onChanged();
				return this;
			}

			/**
			 * Sets bit 0 even for 0, so customer_id 0 is written as two bytes.
			 */
			public Builder setCustomerId(int value) {
				bitField0_ |= 0x00000001;
				customerId_ = value;
				onChanged();
				return this;
			}

			public Builder setDeviceId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000400;
				deviceId_ = value;
				onChanged();
				return this;
			}

			// optional string deviceId = 12;
			public Builder setDeviceIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000400;
				deviceId_ = value;
				onChanged();
				return this;
			}

			/**
			 * Replaces the whole nested request. Null is rejected on the plain-field path before
			 * any change.
			 */
			public Builder setPayRequest(PayRequest value) {
				if (payRequestBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					payRequest_ = value;
					onChanged();
				} else {
					payRequestBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00000010;
				return this;
			}
			
			public Builder setPayerType(PAYER_TYPE value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000800;
				payerType_ = value;
				onChanged();
				return this;
			}
		

			public Builder setRefid(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				refid_ = value;
				onChanged();
				return this;
			}

			// optional string refid = 2;
			public Builder setRefidBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				refid_ = value;
				onChanged();
				return this;
			}
			
			/**
			 * The time is stored as a raw long; no unit conversion is applied.
			 */
			public Builder setRequestTime(long value) {
				bitField0_ |= 0x00000004;
				requestTime_ = value;
				onChanged();
				return this;
			}

            /**
             * These setters write bits as short hex literals; 0x200 is the same bit as the
             * 0x00000200 that hasTxnType tests.
             */
            public WalletTopupRequest.Builder setTxnType(TXN_TYPE value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x200;
                this.txnType_ = value;
                onChanged();
                return this;
            }

            public WalletTopupRequest.Builder setUpiMsisdn(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x100;
                this.upiMsisdn_ = value;
                onChanged();
                return this;
            }

            public WalletTopupRequest.Builder setUpiMsisdnBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x100;
                this.upiMsisdn_ = value;
                onChanged();
                return this;
            }

            public WalletTopupRequest.Builder setUpiTxnId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x80;
                this.upiTxnId_ = value;
                onChanged();
                return this;
            }

            public WalletTopupRequest.Builder setUpiTxnIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x80;
                this.upiTxnId_ = value;
                onChanged();
                return this;
            }

            public WalletTopupRequest.Builder setUpiTxnType(UPI_TXN_TYPE value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x2000;
                this.upiTxnType_ = value;
                onChanged();
                return this;
            }

            /**
             * Optional wallet id on bit 6; it is independent of the nested ResponseData wallet's
             * own id.
             */
            public WalletTopupRequest.Builder setWalletId(int value) {
                this.bitField0_ |= 0x40;
                this.walletId_ = value;
                onChanged();
                return this;
            }

            /**
             * Rejects null; to return to the default, use clearWalletType, which also clears bit
             * 5.
             */
            public WalletTopupRequest.Builder setWalletType(WALLET_TYPE value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 0x20;
                this.walletType_ = value;
                onChanged();
                return this;
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            @Override
            public WalletTopupRequest build() {
                // Throws UninitializedMessageException only when a present PayRequest lacks amount
                // or credits.
                WalletTopupRequest result = buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public WalletTopupRequest buildPartial() {
                // The result shares the builder's stored values, including the nested PayRequest
                // instance, which is immutable.
                WalletTopupRequest result = new WalletTopupRequest(this);
                int fromBits = this.bitField0_;
                int toBits = 0;
                // every field is copied; only the presence bits that were set are carried over
                if ((fromBits & 0x1) == 0x1) {
                    toBits |= 0x1;
                }
                result.customerId_ = this.customerId_;
                if ((fromBits & 0x2) == 0x2) {
                    toBits |= 0x2;
                }
                result.refid_ = this.refid_;
                if ((fromBits & 0x4) == 0x4) {
                    toBits |= 0x4;
                }
                result.requestTime_ = this.requestTime_;
                if ((fromBits & 0x8) == 0x8) {
                    toBits |= 0x8;
                }
                result.appVersionCode_ = this.appVersionCode_;
                if ((fromBits & 0x10) == 0x10) {
                    toBits |= 0x10;
                }
                // With a field builder, the nested message is taken from it; otherwise the stored
                // request, possibly the default instance, is copied even when bit 4 is clear.
                if (this.payRequestBuilder_ == null) {
                    result.payRequest_ = this.payRequest_;
                } else {
                    result.payRequest_ = this.payRequestBuilder_.build();
                }
                if ((fromBits & 0x20) == 0x20) {
                    toBits |= 0x20;
                }
                result.walletType_ = this.walletType_;
                if ((fromBits & 0x40) == 0x40) {
                    toBits |= 0x40;
                }
                result.walletId_ = this.walletId_;
                if ((fromBits & 0x80) == 0x80) {
                    toBits |= 0x80;
                }
                result.upiTxnId_ = this.upiTxnId_;
                if ((fromBits & 0x100) == 0x100) {
                    toBits |= 0x100;
                }
                result.upiMsisdn_ = this.upiMsisdn_;
                if ((fromBits & 0x200) == 0x200) {
                    toBits |= 0x200;
                }
                result.txnType_ = this.txnType_;
                if ((fromBits & 0x400) == 0x400) {
                    toBits |= 0x400;
                }
                result.deviceId_ = this.deviceId_;
                if ((fromBits & 0x800) == 0x800) {
                    toBits |= 0x800;
                }
                result.payerType_ = this.payerType_;
                if ((fromBits & 0x1000) == 0x1000) {
                    toBits |= 0x1000;
                }
                result.appVersion_ = this.appVersion_;
                if ((fromBits & 0x2000) == 0x2000) {
                    toBits |= 0x2000;
                }
                result.upiTxnType_ = this.upiTxnType_;
                result.bitField0_ = toBits;
                onBuilt();
                return result;
            }

            @Override
            public WalletTopupRequest getDefaultInstanceForType() {
                return WalletTopupRequest.getDefaultInstance();
            }

            @Override
            public WalletTopupRequest.Builder clear() {
                // super.clear drops the unknown fields; then each of the fourteen fields resets
                // and its bit, from 0x1 to 0x2000, is cleared.
                super.clear();
                this.customerId_ = 0;
                this.bitField0_ &= ~0x1;
                this.refid_ = "";
                this.bitField0_ &= ~0x2;
                this.requestTime_ = 0L;
                this.bitField0_ &= ~0x4;
                this.appVersionCode_ = "";
                this.bitField0_ &= ~0x8;
                if (this.payRequestBuilder_ == null) {
                    this.payRequest_ = PayRequest.getDefaultInstance();
                } else {
                    this.payRequestBuilder_.clear();
                }
                this.bitField0_ &= ~0x10;
                this.walletType_ = WALLET_TYPE.YES_BANK_WALLET;
                this.bitField0_ &= ~0x20;
                this.walletId_ = 0;
                this.bitField0_ &= ~0x40;
                this.upiTxnId_ = "";
                this.bitField0_ &= ~0x80;
                this.upiMsisdn_ = "";
                this.bitField0_ &= ~0x100;
                this.txnType_ = TXN_TYPE.RECHARGE;
                this.bitField0_ &= ~0x200;
                this.deviceId_ = "";
                this.bitField0_ &= ~0x400;
                this.payerType_ = PAYER_TYPE.PERSON;
                this.bitField0_ &= ~0x800;
                this.appVersion_ = "";
                this.bitField0_ &= ~0x1000;
                this.upiTxnType_ = UPI_TXN_TYPE.MerchantCollectMoney;
                this.bitField0_ &= ~0x2000;
                return this;
            }

            @Override
            public WalletTopupRequest.Builder clone() {
                // Copies through a partial build, so cloning works even while the nested pay
                // request is incomplete.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public WalletTopupRequest.Builder mergeFrom(Message other) {
                if (other instanceof WalletTopupRequest) {
                    return mergeFrom((WalletTopupRequest) other);
                }
                super.mergeFrom(other);
                return this;
            }

            /**
             * Calls build on the given builder, so it throws if that PayRequest lacks amount or
             * credits, before anything here changes.
             */
            public WalletTopupRequest.Builder setPayRequest(PayRequest.Builder builderForValue) {
                if (this.payRequestBuilder_ == null) {
                    this.payRequest_ = builderForValue.build();
                    onChanged();
                } else {
                    this.payRequestBuilder_.setMessage(builderForValue.build());
                }
                this.bitField0_ |= 0x10;
                return this;
            }

            /**
             * String fields are copied in stored form; enums, ints and the timestamp go through
             * their setters; pay_request is merged, not replaced.
             */
            public WalletTopupRequest.Builder mergeFrom(WalletTopupRequest other) {
                if (other == WalletTopupRequest.getDefaultInstance()) {
                    return this;
                }
                if (other.hasCustomerId()) {
                    setCustomerId(other.getCustomerId());
                }
                if (other.hasRefid()) {
                    this.bitField0_ |= 0x2;
                    this.refid_ = other.refid_;
                    onChanged();
                }
                if (other.hasRequestTime()) {
                    setRequestTime(other.getRequestTime());
                }
                if (other.hasAppVersionCode()) {
                    this.bitField0_ |= 0x8;
                    this.appVersionCode_ = other.appVersionCode_;
                    onChanged();
                }
                if (other.hasPayRequest()) {
                    mergePayRequest(other.getPayRequest());
                }
                if (other.hasWalletType()) {
                    setWalletType(other.getWalletType());
                }
                if (other.hasWalletId()) {
                    setWalletId(other.getWalletId());
                }
                if (other.hasUpiTxnId()) {
                    this.bitField0_ |= 0x80;
                    this.upiTxnId_ = other.upiTxnId_;
                    onChanged();
                }
                if (other.hasUpiMsisdn()) {
                    this.bitField0_ |= 0x100;
                    this.upiMsisdn_ = other.upiMsisdn_;
                    onChanged();
                }
                if (other.hasTxnType()) {
                    setTxnType(other.getTxnType());
                }
                if (other.hasDeviceId()) {
                    this.bitField0_ |= 0x400;
                    this.deviceId_ = other.deviceId_;
                    onChanged();
                }
                if (other.hasPayerType()) {
                    setPayerType(other.getPayerType());
                }
                if (other.hasAppVersion()) {
                    this.bitField0_ |= 0x1000;
                    this.appVersion_ = other.appVersion_;
                    onChanged();
                }
                if (other.hasUpiTxnType()) {
                    setUpiTxnType(other.getUpiTxnType());
                }
                // Unknown fields, including unknown enum numbers from the other request's parse,
                // are added to this builder's.
                mergeUnknownFields(other.getUnknownFields());
                return this;
            }

            /**
             * Declares no checked exception, so failures leave through sneakyThrow. The inner
             * catch captures the partial message, the middle catch merges it before rethrowing,
             * and on success the parsed message is merged.
             */
            @Override
            public WalletTopupRequest.Builder mergeFrom(CodedInputStream stream, ExtensionRegistryLite lite) {
                try {
                    WalletTopupRequest unfinished = null;
                    WalletTopupRequest parsed;
                    try {
                        try {
                            parsed = WalletTopupRequest.PARSER.parsePartialFrom(stream, lite);
                        } catch (InvalidProtocolBufferException e) {
                            // The unfinished message is remembered here so the outer catch can
                            // merge it; other throwables leave it null and nothing is merged.
                            unfinished = (WalletTopupRequest) e.getUnfinishedMessage();
                            throw e;
                        }
                    } catch (Throwable e) {
                        // keep whatever was read before the failure
                        if (unfinished != null) {
                            mergeFrom(unfinished);
                        }
                        throw e;
                    }
                    if (parsed != null) {
                        mergeFrom(parsed);
                    }
                    return this;
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // Rethrows any throwable, checked or not, without declaring it.
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }

		}

        /**
         * Index and number coincide, from RECHARGE 0 to SEND_MONEY 3. Its descriptor is
         * WalletTopupRequest's enum at position 1.
         */
        public enum TXN_TYPE implements ProtocolMessageEnum {
            RECHARGE(0, 0),
            MERCHANT(1, 1),
            WALLET_TOPUP(2, 2),
            SEND_MONEY(3, 3);
            
            public static final int MERCHANT_VALUE = 1;
            public static final int RECHARGE_VALUE = 0;
            public static final int SEND_MONEY_VALUE = 3;
            public static final int WALLET_TOPUP_VALUE = 2;
            private final int index;
            /**
             * Filled in the static block at the end of the enum, which runs after all constants
             * exist, so values() is valid there.
             */
            private static Internal.EnumLiteMap<TXN_TYPE> internalValueMap;
            private static final TXN_TYPE[] VALUES;
            private final int value;

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return WalletTopupRequest.getDescriptor().getEnumTypes().get(1);
            }

            public static Internal.EnumLiteMap<TXN_TYPE> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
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

            /**
             * Switches on the _VALUE constants; an unknown number, such as 4, gives null.
             */
            public static TXN_TYPE valueOf(int value) {
                switch (value) {
                    case RECHARGE_VALUE:
                        return RECHARGE;
                    case MERCHANT_VALUE:
                        return MERCHANT;
                    case WALLET_TOPUP_VALUE:
                        return WALLET_TOPUP;
                    case SEND_MONEY_VALUE:
                        return SEND_MONEY;
                    default:
                        return null;
                }
            }

            /**
             * Accepts only this enum's own descriptor and maps by index.
             */
            public static TXN_TYPE valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private TXN_TYPE(int index, int value) {
                this.index = index;
                this.value = value;
            }

            static {
                internalValueMap = new Internal.EnumLiteMap<TXN_TYPE>() {
                    @Override
                    public TXN_TYPE findValueByNumber(int number) {
                        return TXN_TYPE.valueOf(number);
                    }
                };
                VALUES = values();
            }
        }

        /**
         * PERSON, ENTITY and CORPORATE map to 0, 1 and 2; the enum is WalletTopupRequest's third,
         * at position 2.
         */
        public enum PAYER_TYPE implements ProtocolMessageEnum {
            PERSON(0, 0),
            ENTITY(1, 1),
            CORPORATE(2, 2);
            
            public static final int CORPORATE_VALUE = 2;
            public static final int ENTITY_VALUE = 1;
            public static final int PERSON_VALUE = 0;
            private final int index;
            private static Internal.EnumLiteMap<PAYER_TYPE> internalValueMap;
            private static final PAYER_TYPE[] VALUES;
            private final int value;

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return WalletTopupRequest.getDescriptor().getEnumTypes().get(2);
            }

            public static Internal.EnumLiteMap<PAYER_TYPE> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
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

            /**
             * Unknown numbers give null, which the parser turns into unknown field 13.
             */
            public static PAYER_TYPE valueOf(int value) {
                switch (value) {
                    case PERSON_VALUE:
                        return PERSON;
                    case ENTITY_VALUE:
                        return ENTITY;
                    case CORPORATE_VALUE:
                        return CORPORATE;
                    default:
                        return null;
                }
            }

            public static PAYER_TYPE valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private PAYER_TYPE(int index, int value) {
                this.index = index;
                this.value = value;
            }

            static {
                internalValueMap = new Internal.EnumLiteMap<PAYER_TYPE>() {
                    @Override
                    public PAYER_TYPE findValueByNumber(int number) {
                        return PAYER_TYPE.valueOf(number);
                    }
                };
                VALUES = values();
            }
        }

        /**
         * Two constants, numbers 0 and 1; anything else parses into unknown field 15. Its
         * descriptor sits at position 3, and the _VALUE names keep the constants' mixed case.
         */
        public enum UPI_TXN_TYPE implements ProtocolMessageEnum {
            MerchantCollectMoney(0, 0),
            MerchantSendMoney(1, 1);
            
            public static final int MerchantCollectMoney_VALUE = 0;
            public static final int MerchantSendMoney_VALUE = 1;
            private final int index;
            private static Internal.EnumLiteMap<UPI_TXN_TYPE> internalValueMap;
            private static final UPI_TXN_TYPE[] VALUES;
            private final int value;

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return WalletTopupRequest.getDescriptor().getEnumTypes().get(3);
            }

            public static Internal.EnumLiteMap<UPI_TXN_TYPE> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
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

            /**
             * Unknown numbers, such as 2, give null rather than throwing.
             */
            public static UPI_TXN_TYPE valueOf(int value) {
                switch (value) {
                    case MerchantCollectMoney_VALUE:
                        return MerchantCollectMoney;
                    case MerchantSendMoney_VALUE:
                        return MerchantSendMoney;
                    default:
                        return null;
                }
            }

            public static UPI_TXN_TYPE valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private UPI_TXN_TYPE(int index, int value) {
                this.index = index;
                this.value = value;
            }

            static {
                internalValueMap = new Internal.EnumLiteMap<UPI_TXN_TYPE>() {
                    @Override
                    public UPI_TXN_TYPE findValueByNumber(int number) {
                        return UPI_TXN_TYPE.valueOf(number);
                    }
                };
                VALUES = values();
            }
        }

        /**
         * Wire numbers start at 1 here. YES_BANK_WALLET has position 0 and number 1, and
         * DORDALIN_WALLET has position 1 and number 2. Conversions must use getNumber() or
         * valueOf, never the ordinal.
         */
        public enum WALLET_TYPE implements ProtocolMessageEnum {
            YES_BANK_WALLET(0, 1),
            DORDALIN_WALLET(1, 2);
            
            public static final int DORDALIN_WALLET_VALUE = 2;
            public static final int YES_BANK_WALLET_VALUE = 1;
            private final int index;
            private static Internal.EnumLiteMap<WALLET_TYPE> internalValueMap;
            private static final WALLET_TYPE[] VALUES;
            private final int value;

            public static final Descriptors.EnumDescriptor getDescriptor() {
                // WALLET_TYPE is the first enum of WalletTopupRequest, at position 0. Because its
                // numbers start at 1, a wire value of 0 has no constant and is kept as unknown
                // field 7.
                return WalletTopupRequest.getDescriptor().getEnumTypes().get(0);
            }

            public static Internal.EnumLiteMap<WALLET_TYPE> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final Descriptors.EnumDescriptor getDescriptorForType() {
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

            /**
             * Maps numbers 1 and 2 to constants; 0 and anything above 2 give null.
             */
            public static WALLET_TYPE valueOf(int value) {
                switch (value) {
                    case YES_BANK_WALLET_VALUE:
                        return YES_BANK_WALLET;
                    case DORDALIN_WALLET_VALUE:
                        return DORDALIN_WALLET;
                    default:
                        return null;
                }
            }

            public static WALLET_TYPE valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() == getDescriptor()) {
                    return VALUES[desc.getIndex()];
                }
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            }

            private WALLET_TYPE(int index, int value) {
                this.index = index;
                this.value = value;
            }

            static {
                internalValueMap = new Internal.EnumLiteMap<WALLET_TYPE>() {
                    @Override
                    public WALLET_TYPE findValueByNumber(int number) {
                        return WALLET_TYPE.valueOf(number);
                    }
                };
                VALUES = values();
            }
        }
      }

    /**
     * Read view shared by WalletTopupRequest and its Builder, listed alphabetically. Every getter
     * returns the field's default when its has method is false, and getPayRequest never returns
     * null.
     */
    public interface WalletTopupRequestOrBuilder extends MessageOrBuilder {
        String getAppVersion();

        ByteString getAppVersionBytes();

        String getAppVersionCode();

        ByteString getAppVersionCodeBytes();

        int getCustomerId();

        String getDeviceId();

        ByteString getDeviceIdBytes();

        PayRequest getPayRequest();

        PayRequestOrBuilder getPayRequestOrBuilder();

        WalletTopupRequest.PAYER_TYPE getPayerType();

        String getRefid();

        ByteString getRefidBytes();

        long getRequestTime();

        WalletTopupRequest.TXN_TYPE getTxnType();

        String getUpiMsisdn();

        ByteString getUpiMsisdnBytes();

        String getUpiTxnId();

        ByteString getUpiTxnIdBytes();

        WalletTopupRequest.UPI_TXN_TYPE getUpiTxnType();

        int getWalletId();

        WalletTopupRequest.WALLET_TYPE getWalletType();

        boolean hasAppVersion();

        boolean hasAppVersionCode();

        boolean hasCustomerId();

        boolean hasDeviceId();

        boolean hasPayRequest();

        boolean hasPayerType();

        boolean hasRefid();

        boolean hasRequestTime();

        boolean hasTxnType();

        boolean hasUpiMsisdn();

        boolean hasUpiTxnId();

        boolean hasUpiTxnType();

        boolean hasWalletId();

        boolean hasWalletType();
    }
}
