/*
 * Defines two protocol-buffer message types with their builders: a refund request holding
 * customer, transaction, timing and payee account fields, and a response holding a required status
 * enum plus an optional transaction id and message. A Builder collects field values and presence
 * bits, and buildPartial or build copies them into a new message whose field values do not change
 * afterwards. The message writes itself with getSerializedSize and writeTo, and reads back through
 * the static PARSER, which calls a private constructor that consumes tags until the input ends.
 * Both message classes read shared static descriptor fields that the outer class's static
 * initializer fills in. Every getDescriptor call and every field accessor table depends on those
 * fields.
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
 * Holds the two message types, their OrBuilder interfaces and the shared descriptor state. Every
 * member is static, so the class itself is never instantiated.
 */
public final class ProtoRefundMoney {
  /**
   * Private, so no instance of this holder can be created.
   */
  private ProtoRefundMoney() {
  }

  /**
   * Leaves the given registry unchanged.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by RefundMoneyRequest and its Builder, so code that only reads fields
   * can accept either one. Each of the ten fields has a has method that reports whether the field
   * was set, plus a getter. String fields also expose a ByteString getter that returns the raw
   * UTF-8 bytes. A getter whose has method is false returns the field default, which is zero for
   * numbers and the empty string for text.
   */
  public interface RefundMoneyRequestOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>optional int32 customer_id = 1;</code>
     */
    boolean hasCustomerId();
    /**
     * <code>optional int32 customer_id = 1;</code>
     */
    int getCustomerId();

    /**
     * <code>optional string txn_id = 2;</code>
     */
    boolean hasTxnId();
    /**
     * <code>optional string txn_id = 2;</code>
     */
    String getTxnId();
    /**
     * <code>optional string txn_id = 2;</code>
     */
    ByteString
    getTxnIdBytes();

    /**
     * <code>optional int64 request_time = 3;</code>
     */
    boolean hasRequestTime();
    /**
     * <code>optional int64 request_time = 3;</code>
     */
    long getRequestTime();

    /**
     * <code>optional string app_version_code = 4;</code>
     */
    boolean hasAppVersionCode();
    /**
     * <code>optional string app_version_code = 4;</code>
     */
    String getAppVersionCode();
    /**
     * <code>optional string app_version_code = 4;</code>
     */
    ByteString
    getAppVersionCodeBytes();

    /**
     * <code>optional int32 account_id = 5;</code>
     */
    boolean hasAccountId();
    /**
     * <code>optional int32 account_id = 5;</code>
     */
    int getAccountId();

    /**
     * <code>optional string nick_name = 6;</code>
     */
    boolean hasNickName();
    /**
     * <code>optional string nick_name = 6;</code>
     */
    String getNickName();
    /**
     * <code>optional string nick_name = 6;</code>
     */
    ByteString
    getNickNameBytes();

    /**
     * <code>optional string account_no = 7;</code>
     */
    boolean hasAccountNo();
    /**
     * <code>optional string account_no = 7;</code>
     */
    String getAccountNo();
    /**
     * <code>optional string account_no = 7;</code>
     */
    ByteString
    getAccountNoBytes();

    /**
     * <code>optional string ifsc_code = 8;</code>
     */
    boolean hasIfscCode();
    /**
     * <code>optional string ifsc_code = 8;</code>
     */
    String getIfscCode();
    /**
     * <code>optional string ifsc_code = 8;</code>
     */
    ByteString
    getIfscCodeBytes();

    /**
     * <code>optional string payee_bank_name = 9;</code>
     */
    boolean hasPayeeBankName();
    /**
     * <code>optional string payee_bank_name = 9;</code>
     */
    String getPayeeBankName();
    /**
     * <code>optional string payee_bank_name = 9;</code>
     */
    ByteString
    getPayeeBankNameBytes();

    /**
     * <code>optional string payee_masked_account_no = 10;</code>
     */
    boolean hasPayeeMaskedAccountNo();
    /**
     * <code>optional string payee_masked_account_no = 10;</code>
     */
    String getPayeeMaskedAccountNo();
    /**
     * <code>optional string payee_masked_account_no = 10;</code>
     */
    ByteString
    getPayeeMaskedAccountNoBytes();
  }
  /**
   * Protobuf type {@code upay.RefundMoneyRequest}
   */
  public static final class RefundMoneyRequest extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:upay.RefundMoneyRequest)
      RefundMoneyRequestOrBuilder {
    // Use RefundMoneyRequest.newBuilder() to construct.
    private RefundMoneyRequest(GeneratedMessage.Builder<?> builder) {
      // Called only from Builder.buildPartial. The builder's unknown fields are carried into the
      // message, so fields this type does not recognise survive a parse-then-build round trip.
      // Field values and presence bits are assigned afterwards by buildPartial itself.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only to create the default instance. The flag is not read, no field is set here, and
     * the static block calls initFields right after this runs.
     */
    private RefundMoneyRequest(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty message, created in the static block at the end of this class. Its bitField0_
     * stays 0, so every has method on it returns false.
     */
    private static final RefundMoneyRequest defaultInstance;
    /**
     * Returns the same object on every call, which lets mergeFrom recognise it with == and skip
     * all work.
     */
    public static RefundMoneyRequest getDefaultInstance() {
      return defaultInstance;
    }

    public RefundMoneyRequest getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds fields read from the wire whose tags match no case in the parsing switch. writeTo
     * emits them after the known fields, so unrecognised data is passed through rather than
     * dropped.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one message from the stream. Defaults come first from initFields, then each tag
     * overwrites its field and sets its presence bit, so a field repeated in the input keeps its
     * last value. Each tag is field number * 8 + wire type, which produces the case labels below.
     * For example, 8 is field 1 as a varint (1 * 8 + 0), 18 is field 2 length-delimited (2 * 8 +
     * 2), and 82 is field 10 length-delimited (10 * 8 + 2).
     */
    private RefundMoneyRequest(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Must run before the loop. Otherwise any string field absent from the input would stay null
      // and its getter would fail on the cast.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at the end of the input or at the end of the current length limit,
          // and that value ends the loop through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Tags not listed below are stored in the unknown field set. parseUnknownField
              // returns false on an end-group tag, which also ends this message.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              // The bit is set even when the value read is 0, so hasCustomerId separates an
              // explicit zero from an absent field.
              bitField0_ |= 0x00000001;
              customerId_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              // String fields keep the raw ByteString at this point; decoding to a String waits
              // until the first getTxnId call.
              txnId_ = input.readBytes();
              break;
            }
            // Tag 24 is field 3 with the varint wire type (3 * 8 + 0), read as a signed 64-bit
            // value.
            case 24: {
              bitField0_ |= 0x00000004;
              requestTime_ = input.readInt64();
              break;
            }
            // Tags 34, 50, 58, 66, 74 and 82 are fields 4 and 6 through 10, all length-delimited
            // (field * 8 + 2). Each stores its raw bytes and sets its own presence bit, from 0x8
            // up to 0x200.
            case 34: {
              bitField0_ |= 0x00000008;
              appVersionCode_ = input.readBytes();
              break;
            }
            // Tag 40 is field 5 as a varint (5 * 8 + 0), with presence bit 0x10.
            case 40: {
              bitField0_ |= 0x00000010;
              accountId_ = input.readInt32();
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              nickName_ = input.readBytes();
              break;
            }
            case 58: {
              bitField0_ |= 0x00000040;
              accountNo_ = input.readBytes();
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              ifscCode_ = input.readBytes();
              break;
            }
            case 74: {
              bitField0_ |= 0x00000100;
              payeeBankName_ = input.readBytes();
              break;
            }
            case 82: {
              bitField0_ |= 0x00000200;
              payeeMaskedAccountNo_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches this partly filled message to the exception, so a caller such as
        // Builder.mergeFrom can still use the fields read before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O error is rewrapped as InvalidProtocolBufferException with the same message
        // text, so callers handle a single exception type.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so even an unfinished message attached to an exception
        // has its unknown fields set. This is the only assignment of the final unknownFields field
        // on the parsing path.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Reads the descriptor that the outer class's static initializer assigns. Touching that outer
     * static field runs the initializer first if it has not run yet.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return internal_static_upay_RefundMoneyRequest_descriptor;
    }

    /**
     * Binds the descriptor's fields to the accessor methods of this class and its Builder on first
     * use. Later calls return the table that is already bound.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_upay_RefundMoneyRequest_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RefundMoneyRequest.class, Builder.class);
    }

    /**
     * Parser behind every static parseFrom overload and behind Builder.mergeFrom. parsePartialFrom
     * builds the message without checking isInitialized, while the library's parseFrom variants
     * add that check on top.
     */
    public static Parser<RefundMoneyRequest> PARSER =
        new AbstractParser<RefundMoneyRequest>() {
      public RefundMoneyRequest parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RefundMoneyRequest(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RefundMoneyRequest> getParserForType() {
      return PARSER;
    }

    /**
     * Presence bits, one per field in field-number order: 0x1 for customer_id, 0x2 for txn_id, 0x4
     * for request_time, and so on up to 0x200 for payee_masked_account_no. For example, a message
     * with only customer_id and request_time set has the value 0x5.
     */
    private int bitField0_;
    // optional int32 customer_id = 1;
    public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
    /**
     * Encoded as an int32 varint, so a negative value is sign-extended and takes ten bytes on the
     * wire instead of at most five.
     */
    private int customerId_;
    /**
     * <code>optional int32 customer_id = 1;</code>
     */
    public boolean hasCustomerId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional int32 customer_id = 1;</code>
     */
    public int getCustomerId() {
      return customerId_;
    }

    // optional string txn_id = 2;
    public static final int TXN_ID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. Parsing stores bytes, a builder may pass either form,
     * and the two getters below swap in whichever form was last requested.
     */
    private Object txnId_;
    /**
     * <code>optional string txn_id = 2;</code>
     */
    public boolean hasTxnId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string txn_id = 2;</code>
     */
    public String getTxnId() {
      // Decodes the bytes as UTF-8 on the first call. The String replaces the bytes only when they
      // are valid UTF-8. For invalid input the original bytes stay in place and writeTo emits them
      // unchanged, while each call returns a fresh decoded String.
      Object ref = txnId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          txnId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string txn_id = 2;</code>
     */
    public ByteString
        getTxnIdBytes() {
      // Encodes a String once and keeps the resulting bytes. getSerializedSize and the writeTo
      // that follows then reuse the same ByteString instead of encoding twice.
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

    // optional int64 request_time = 3;
    public static final int REQUEST_TIME_FIELD_NUMBER = 3;
    /**
     * Signed 64-bit value written with writeInt64, so a negative value takes ten varint bytes.
     */
    private long requestTime_;
    /**
     * <code>optional int64 request_time = 3;</code>
     */
    public boolean hasRequestTime() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional int64 request_time = 3;</code>
     */
    public long getRequestTime() {
      return requestTime_;
    }

    // optional string app_version_code = 4;
    public static final int APP_VERSION_CODE_FIELD_NUMBER = 4;
    /**
     * Same String-or-ByteString storage as txnId_, with presence bit 0x8.
     */
    private Object appVersionCode_;
    /**
     * <code>optional string app_version_code = 4;</code>
     */
    public boolean hasAppVersionCode() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <code>optional string app_version_code = 4;</code>
     */
    public String getAppVersionCode() {
      // Same lazy decode as getTxnId: the String is cached only when the stored bytes are valid
      // UTF-8.
      Object ref = appVersionCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          appVersionCode_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string app_version_code = 4;</code>
     */
    public ByteString
        getAppVersionCodeBytes() {
      Object ref = appVersionCode_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appVersionCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int32 account_id = 5;
    public static final int ACCOUNT_ID_FIELD_NUMBER = 5;
    /**
     * Encoded like customerId_: a negative value takes ten bytes on the wire. Presence bit 0x10.
     */
    private int accountId_;
    /**
     * <code>optional int32 account_id = 5;</code>
     */
    public boolean hasAccountId() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <code>optional int32 account_id = 5;</code>
     */
    public int getAccountId() {
      return accountId_;
    }

    // optional string nick_name = 6;
    public static final int NICK_NAME_FIELD_NUMBER = 6;
    /**
     * Same String-or-ByteString storage and caching as txnId_, with presence bit 0x20.
     */
    private Object nickName_;
    /**
     * <code>optional string nick_name = 6;</code>
     */
    public boolean hasNickName() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <code>optional string nick_name = 6;</code>
     */
    public String getNickName() {
      Object ref = nickName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          nickName_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string nick_name = 6;</code>
     */
    public ByteString
        getNickNameBytes() {
      Object ref = nickName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        nickName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string account_no = 7;
    public static final int ACCOUNT_NO_FIELD_NUMBER = 7;
    /**
     * Same storage as txnId_, with presence bit 0x40.
     */
    private Object accountNo_;
    /**
     * <code>optional string account_no = 7;</code>
     */
    public boolean hasAccountNo() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <code>optional string account_no = 7;</code>
     */
    public String getAccountNo() {
      Object ref = accountNo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          accountNo_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string account_no = 7;</code>
     */
    public ByteString
        getAccountNoBytes() {
      Object ref = accountNo_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        accountNo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string ifsc_code = 8;
    public static final int IFSC_CODE_FIELD_NUMBER = 8;
    /**
     * Same storage as txnId_, with presence bit 0x80.
     */
    private Object ifscCode_;
    /**
     * <code>optional string ifsc_code = 8;</code>
     */
    public boolean hasIfscCode() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    /**
     * <code>optional string ifsc_code = 8;</code>
     */
    public String getIfscCode() {
      Object ref = ifscCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          ifscCode_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string ifsc_code = 8;</code>
     */
    public ByteString
        getIfscCodeBytes() {
      Object ref = ifscCode_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        ifscCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string payee_bank_name = 9;
    public static final int PAYEE_BANK_NAME_FIELD_NUMBER = 9;
    /**
     * Same storage as txnId_, with presence bit 0x100.
     */
    private Object payeeBankName_;
    /**
     * <code>optional string payee_bank_name = 9;</code>
     */
    public boolean hasPayeeBankName() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    /**
     * <code>optional string payee_bank_name = 9;</code>
     */
    public String getPayeeBankName() {
      Object ref = payeeBankName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          payeeBankName_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string payee_bank_name = 9;</code>
     */
    public ByteString
        getPayeeBankNameBytes() {
      Object ref = payeeBankName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        payeeBankName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string payee_masked_account_no = 10;
    public static final int PAYEE_MASKED_ACCOUNT_NO_FIELD_NUMBER = 10;
    /**
     * Same storage as txnId_, with presence bit 0x200, the highest bit this message uses.
     */
    private Object payeeMaskedAccountNo_;
    /**
     * <code>optional string payee_masked_account_no = 10;</code>
     */
    public boolean hasPayeeMaskedAccountNo() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    /**
     * <code>optional string payee_masked_account_no = 10;</code>
     */
    public String getPayeeMaskedAccountNo() {
      Object ref = payeeMaskedAccountNo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          payeeMaskedAccountNo_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string payee_masked_account_no = 10;</code>
     */
    public ByteString
        getPayeeMaskedAccountNoBytes() {
      Object ref = payeeMaskedAccountNo_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        payeeMaskedAccountNo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Sets each field to its protocol default. It is called by the parsing constructor and by the
     * static block. A built message does not need it, because buildPartial assigns all ten fields.
     */
    private void initFields() {
      customerId_ = 0;
      txnId_ = "";
      requestTime_ = 0L;
      appVersionCode_ = "";
      accountId_ = 0;
      nickName_ = "";
      accountNo_ = "";
      ifscCode_ = "";
      payeeBankName_ = "";
      payeeMaskedAccountNo_ = "";
    }
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * This message has no required fields, so the check always ends with true. The cached byte
     * only saves repeating the work.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes the present fields in field-number order, followed by the unknown fields. The first
     * getSerializedSize call fills the size cache and swaps each present String field for its
     * ByteString, so the writes below reuse those bytes.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      // Only fields whose presence bit is set are written. An explicit 0 for customer_id is sent,
      // while an absent customer_id is not.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, customerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTxnIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeInt64(3, requestTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getAppVersionCodeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        output.writeInt32(5, accountId_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getNickNameBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBytes(7, getAccountNoBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getIfscCodeBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeBytes(9, getPayeeBankNameBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeBytes(10, getPayeeMaskedAccountNoBytes());
      }
      // Unknown fields always come after all known fields, whatever their field numbers are.
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 means the size has not been computed. Field contents do not change after construction, so
     * the first computed size stays valid.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Adds the tag plus payload size for each present field. For example, customer_id 300 alone
     * gives one tag byte plus a two-byte varint, for a total of 3. Adding a 5-byte txn_id adds one
     * tag byte, one length byte and 5 data bytes, for a total of 10.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, customerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getTxnIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt64Size(3, requestTime_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getAppVersionCodeBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt32Size(5, accountId_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getNickNameBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBytesSize(7, getAccountNoBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getIfscCodeBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeBytesSize(9, getPayeeBankNameBytes());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeBytesSize(10, getPayeeMaskedAccountNoBytes());
      }
      // Unknown fields kept from parsing count toward the size, so the result matches exactly what
      // writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization uses the superclass's replacement object rather than this class's own
     * fields.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Every parseFrom overload delegates to PARSER. They differ only in the input source and in
     * whether an extension registry is supplied, and each throws InvalidProtocolBufferException on
     * malformed input.
     */
    public static RefundMoneyRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RefundMoneyRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RefundMoneyRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RefundMoneyRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RefundMoneyRequest parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static RefundMoneyRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can share one stream. The result is null when the stream is already at its end.
     */
    public static RefundMoneyRequest parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RefundMoneyRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    /**
     * Reads from the stream's current position, so the caller can keep reading whatever follows.
     */
    public static RefundMoneyRequest parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static RefundMoneyRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * A new builder starts with no fields set. newBuilder(prototype) copies the prototype's
     * present fields and its unknown fields through mergeFrom.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RefundMoneyRequest prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a separate builder seeded from this message; changes made through it never alter
     * this message.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder tied to a parent builder, for use when this message is nested inside
     * another message's builder. Its onChanged calls then notify that parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code upay.RefundMoneyRequest}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:upay.RefundMoneyRequest)
        RefundMoneyRequestOrBuilder {
      /**
       * The Builder keeps its own copy of every field plus its own bitField0_, and buildPartial
       * copies them into a new message. This static method returns the same descriptor as the
       * message class.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_upay_RefundMoneyRequest_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_upay_RefundMoneyRequest_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RefundMoneyRequest.class, Builder.class);
      }

      // Construct using com.dordalin.upay.protocol.ProtoRefundMoney.RefundMoneyRequest.newBuilder()
      private Builder() {
        // Private; builders are obtained through newBuilder, toBuilder or newBuilderForType.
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

      /**
       * Each field goes back to its default and loses its presence bit, so a cleared builder
       * builds a message whose content equals the default instance.
       */
      public Builder clear() {
        super.clear();
        customerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        txnId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        requestTime_ = 0L;
        bitField0_ = (bitField0_ & ~0x00000004);
        appVersionCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        accountId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000010);
        nickName_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        accountNo_ = "";
        bitField0_ = (bitField0_ & ~0x00000040);
        ifscCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        payeeBankName_ = "";
        bitField0_ = (bitField0_ & ~0x00000100);
        payeeMaskedAccountNo_ = "";
        bitField0_ = (bitField0_ & ~0x00000200);
        return this;
      }

      /**
       * Copies through a partial build, so the clone gets the current values and bits without the
       * required-field check. Later changes to either builder do not affect the other.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_upay_RefundMoneyRequest_descriptor;
      }

      public RefundMoneyRequest getDefaultInstanceForType() {
        return RefundMoneyRequest.getDefaultInstance();
      }

      /**
       * Throws an uninitialized-message exception when isInitialized is false. For this type that
       * check always passes, so build and buildPartial return the same result.
       */
      public RefundMoneyRequest build() {
        RefundMoneyRequest result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every field value whatever its bit, but carries over only the bits that are set, so
       * a cleared field arrives holding its default. The builder stays usable afterwards. String
       * and ByteString values are shared with the result because neither type can be changed.
       */
      public RefundMoneyRequest buildPartial() {
        RefundMoneyRequest result = new RefundMoneyRequest(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.customerId_ = customerId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.txnId_ = txnId_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.requestTime_ = requestTime_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.appVersionCode_ = appVersionCode_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.accountId_ = accountId_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.nickName_ = nickName_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.accountNo_ = accountNo_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.ifscCode_ = ifscCode_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.payeeBankName_ = payeeBankName_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.payeeMaskedAccountNo_ = payeeMaskedAccountNo_;
        // The bits are collected in to_bitField0_ and assigned in one step. With these ten bits
        // the result equals bitField0_ & 0x3FF.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * RefundMoneyRequest takes the typed merge below. Any other Message goes through the
       * superclass's general merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof RefundMoneyRequest) {
          return mergeFrom((RefundMoneyRequest)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Copies only the fields present in other, so a field absent in other keeps this builder's
       * value. For example, a builder with txn_id "A" and customer_id 7, merged with an other
       * holding only txn_id "B", ends with txn_id "B" and customer_id 7. Unknown fields are merged
       * in, not replaced.
       */
      public Builder mergeFrom(RefundMoneyRequest other) {
        // The default instance has no present fields and no unknown fields, so merging it would
        // change nothing.
        if (other == RefundMoneyRequest.getDefaultInstance()) return this;
        if (other.hasCustomerId()) {
          setCustomerId(other.getCustomerId());
        }
        if (other.hasTxnId()) {
          // String fields copy the stored object directly, keeping whichever String or ByteString
          // form other holds, with no decode or encode.
          bitField0_ |= 0x00000002;
          txnId_ = other.txnId_;
          onChanged();
        }
        if (other.hasRequestTime()) {
          setRequestTime(other.getRequestTime());
        }
        if (other.hasAppVersionCode()) {
          bitField0_ |= 0x00000008;
          appVersionCode_ = other.appVersionCode_;
          onChanged();
        }
        if (other.hasAccountId()) {
          setAccountId(other.getAccountId());
        }
        if (other.hasNickName()) {
          bitField0_ |= 0x00000020;
          nickName_ = other.nickName_;
          onChanged();
        }
        if (other.hasAccountNo()) {
          bitField0_ |= 0x00000040;
          accountNo_ = other.accountNo_;
          onChanged();
        }
        if (other.hasIfscCode()) {
          bitField0_ |= 0x00000080;
          ifscCode_ = other.ifscCode_;
          onChanged();
        }
        if (other.hasPayeeBankName()) {
          bitField0_ |= 0x00000100;
          payeeBankName_ = other.payeeBankName_;
          onChanged();
        }
        if (other.hasPayeeMaskedAccountNo()) {
          bitField0_ |= 0x00000200;
          payeeMaskedAccountNo_ = other.payeeMaskedAccountNo_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * There are no required fields, so a builder is always ready to build.
       */
      public final boolean isInitialized() {
        return true;
      }

      /**
       * Parses from the stream and merges the result into this builder. On a parse error, the
       * partly read message taken from the exception is still merged in the finally block before
       * the exception propagates, so fields read before the failure are kept.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RefundMoneyRequest parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RefundMoneyRequest) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * The builder's own presence bits, using the same layout as the message's bitField0_.
       */
      private int bitField0_;

      // optional int32 customer_id = 1;
      private int customerId_;
      /**
       * <code>optional int32 customer_id = 1;</code>
       */
      public boolean hasCustomerId() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional int32 customer_id = 1;</code>
       */
      public int getCustomerId() {
        return customerId_;
      }
      /**
       * <code>optional int32 customer_id = 1;</code>
       */
      public Builder setCustomerId(int value) {
        // The bit is set even for 0, so an explicit zero is written when the message is
        // serialized.
        bitField0_ |= 0x00000001;
        customerId_ = value;
        // onChanged notifies a parent builder when one is attached; each setter and clear method
        // in this class calls it.
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 customer_id = 1;</code>
       */
      public Builder clearCustomerId() {
        // Drops the bit and restores 0, so the next built message leaves customer_id out of its
        // output.
        bitField0_ = (bitField0_ & ~0x00000001);
        customerId_ = 0;
        onChanged();
        return this;
      }

      // optional string txn_id = 2;
      private Object txnId_ = "";
      /**
       * <code>optional string txn_id = 2;</code>
       */
      public boolean hasTxnId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string txn_id = 2;</code>
       */
      public String getTxnId() {
        // The decoded String replaces the bytes here without the UTF-8 validity test that the
        // message getter uses.
        Object ref = txnId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          txnId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string txn_id = 2;</code>
       */
      public ByteString
          getTxnIdBytes() {
        // Encodes a String once and keeps the bytes, so repeated calls return the same ByteString.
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
       * <code>optional string txn_id = 2;</code>
       */
      public Builder setTxnId(
          String value) {
        // Null is rejected before any state changes, so a failed call leaves the builder exactly
        // as it was.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        txnId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string txn_id = 2;</code>
       */
      public Builder clearTxnId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // The default instance's value is the empty string set by its initFields.
        txnId_ = getDefaultInstance().getTxnId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string txn_id = 2;</code>
       */
      public Builder setTxnIdBytes(
          ByteString value) {
        // Stores the bytes exactly as given, with no UTF-8 check. The message's getTxnId decodes
        // them later.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        txnId_ = value;
        onChanged();
        return this;
      }

      // optional int64 request_time = 3;
      private long requestTime_;
      /**
       * <code>optional int64 request_time = 3;</code>
       */
      public boolean hasRequestTime() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int64 request_time = 3;</code>
       */
      public long getRequestTime() {
        return requestTime_;
      }
      /**
       * <code>optional int64 request_time = 3;</code>
       */
      public Builder setRequestTime(long value) {
        // Sets bit 0x4; any long value is accepted, including negatives and 0.
        bitField0_ |= 0x00000004;
        requestTime_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 request_time = 3;</code>
       */
      public Builder clearRequestTime() {
        // Drops bit 0x4 and restores 0L.
        bitField0_ = (bitField0_ & ~0x00000004);
        requestTime_ = 0L;
        onChanged();
        return this;
      }

      // optional string app_version_code = 4;
      private Object appVersionCode_ = "";
      /**
       * <code>optional string app_version_code = 4;</code>
       */
      public boolean hasAppVersionCode() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional string app_version_code = 4;</code>
       */
      public String getAppVersionCode() {
        // Same decode-and-cache as the builder's getTxnId, for field 4.
        Object ref = appVersionCode_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          appVersionCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string app_version_code = 4;</code>
       */
      public ByteString
          getAppVersionCodeBytes() {
        Object ref = appVersionCode_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          appVersionCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string app_version_code = 4;</code>
       */
      public Builder setAppVersionCode(
          String value) {
        // Rejects null, then sets bit 0x8 and stores the String.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        appVersionCode_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string app_version_code = 4;</code>
       */
      public Builder clearAppVersionCode() {
        bitField0_ = (bitField0_ & ~0x00000008);
        // Restores the default instance's empty string and clears bit 0x8.
        appVersionCode_ = getDefaultInstance().getAppVersionCode();
        onChanged();
        return this;
      }
      /**
       * <code>optional string app_version_code = 4;</code>
       */
      public Builder setAppVersionCodeBytes(
          ByteString value) {
        // Stores raw bytes for field 4 without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        appVersionCode_ = value;
        onChanged();
        return this;
      }

      // optional int32 account_id = 5;
      private int accountId_;
      /**
       * <code>optional int32 account_id = 5;</code>
       */
      public boolean hasAccountId() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional int32 account_id = 5;</code>
       */
      public int getAccountId() {
        return accountId_;
      }
      /**
       * <code>optional int32 account_id = 5;</code>
       */
      public Builder setAccountId(int value) {
        // Sets bit 0x10 even when the value is 0.
        bitField0_ |= 0x00000010;
        accountId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 account_id = 5;</code>
       */
      public Builder clearAccountId() {
        bitField0_ = (bitField0_ & ~0x00000010);
        accountId_ = 0;
        onChanged();
        return this;
      }

      // optional string nick_name = 6;
      private Object nickName_ = "";
      /**
       * <code>optional string nick_name = 6;</code>
       */
      public boolean hasNickName() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional string nick_name = 6;</code>
       */
      public String getNickName() {
        // Same decode-and-cache as the builder's getTxnId, for field 6.
        Object ref = nickName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          nickName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string nick_name = 6;</code>
       */
      public ByteString
          getNickNameBytes() {
        Object ref = nickName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          nickName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string nick_name = 6;</code>
       */
      public Builder setNickName(
          String value) {
        // Rejects null, then sets bit 0x20.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        nickName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string nick_name = 6;</code>
       */
      public Builder clearNickName() {
        bitField0_ = (bitField0_ & ~0x00000020);
        nickName_ = getDefaultInstance().getNickName();
        onChanged();
        return this;
      }
      /**
       * <code>optional string nick_name = 6;</code>
       */
      public Builder setNickNameBytes(
          ByteString value) {
        // Stores raw bytes for field 6 without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        nickName_ = value;
        onChanged();
        return this;
      }

      // optional string account_no = 7;
      private Object accountNo_ = "";
      /**
       * <code>optional string account_no = 7;</code>
       */
      public boolean hasAccountNo() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional string account_no = 7;</code>
       */
      public String getAccountNo() {
        Object ref = accountNo_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          accountNo_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string account_no = 7;</code>
       */
      public ByteString
          getAccountNoBytes() {
        Object ref = accountNo_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          accountNo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string account_no = 7;</code>
       */
      public Builder setAccountNo(
          String value) {
        // Rejects null, then sets bit 0x40.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        accountNo_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string account_no = 7;</code>
       */
      public Builder clearAccountNo() {
        bitField0_ = (bitField0_ & ~0x00000040);
        accountNo_ = getDefaultInstance().getAccountNo();
        onChanged();
        return this;
      }
      /**
       * <code>optional string account_no = 7;</code>
       */
      public Builder setAccountNoBytes(
          ByteString value) {
        // Stores raw bytes for field 7 without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000040;
        accountNo_ = value;
        onChanged();
        return this;
      }

      // optional string ifsc_code = 8;
      private Object ifscCode_ = "";
      /**
       * <code>optional string ifsc_code = 8;</code>
       */
      public boolean hasIfscCode() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional string ifsc_code = 8;</code>
       */
      public String getIfscCode() {
        Object ref = ifscCode_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          ifscCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string ifsc_code = 8;</code>
       */
      public ByteString
          getIfscCodeBytes() {
        Object ref = ifscCode_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          ifscCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string ifsc_code = 8;</code>
       */
      public Builder setIfscCode(
          String value) {
        // Rejects null, then sets bit 0x80.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        ifscCode_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string ifsc_code = 8;</code>
       */
      public Builder clearIfscCode() {
        bitField0_ = (bitField0_ & ~0x00000080);
        ifscCode_ = getDefaultInstance().getIfscCode();
        onChanged();
        return this;
      }
      /**
       * <code>optional string ifsc_code = 8;</code>
       */
      public Builder setIfscCodeBytes(
          ByteString value) {
        // Stores raw bytes for field 8 without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        ifscCode_ = value;
        onChanged();
        return this;
      }

      // optional string payee_bank_name = 9;
      private Object payeeBankName_ = "";
      /**
       * <code>optional string payee_bank_name = 9;</code>
       */
      public boolean hasPayeeBankName() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional string payee_bank_name = 9;</code>
       */
      public String getPayeeBankName() {
        Object ref = payeeBankName_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          payeeBankName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string payee_bank_name = 9;</code>
       */
      public ByteString
          getPayeeBankNameBytes() {
        Object ref = payeeBankName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          payeeBankName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string payee_bank_name = 9;</code>
       */
      public Builder setPayeeBankName(
          String value) {
        // Rejects null, then sets bit 0x100.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        payeeBankName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string payee_bank_name = 9;</code>
       */
      public Builder clearPayeeBankName() {
        bitField0_ = (bitField0_ & ~0x00000100);
        payeeBankName_ = getDefaultInstance().getPayeeBankName();
        onChanged();
        return this;
      }
      /**
       * <code>optional string payee_bank_name = 9;</code>
       */
      public Builder setPayeeBankNameBytes(
          ByteString value) {
        // Stores raw bytes for field 9 without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000100;
        payeeBankName_ = value;
        onChanged();
        return this;
      }

      // optional string payee_masked_account_no = 10;
      private Object payeeMaskedAccountNo_ = "";
      /**
       * <code>optional string payee_masked_account_no = 10;</code>
       */
      public boolean hasPayeeMaskedAccountNo() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional string payee_masked_account_no = 10;</code>
       */
      public String getPayeeMaskedAccountNo() {
        Object ref = payeeMaskedAccountNo_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          payeeMaskedAccountNo_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string payee_masked_account_no = 10;</code>
       */
      public ByteString
          getPayeeMaskedAccountNoBytes() {
        Object ref = payeeMaskedAccountNo_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          payeeMaskedAccountNo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string payee_masked_account_no = 10;</code>
       */
      public Builder setPayeeMaskedAccountNo(
          String value) {
        // Rejects null, then sets bit 0x200, the highest bit in this builder.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        payeeMaskedAccountNo_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string payee_masked_account_no = 10;</code>
       */
      public Builder clearPayeeMaskedAccountNo() {
        bitField0_ = (bitField0_ & ~0x00000200);
        payeeMaskedAccountNo_ = getDefaultInstance().getPayeeMaskedAccountNo();
        onChanged();
        return this;
      }
      /**
       * <code>optional string payee_masked_account_no = 10;</code>
       */
      public Builder setPayeeMaskedAccountNoBytes(
          ByteString value) {
        // Stores raw bytes for field 10 without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000200;
        payeeMaskedAccountNo_ = value;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:upay.RefundMoneyRequest)
    }

    static {
      // Creates the default instance through the no-init constructor and then fills in its
      // defaults. This runs once, at class initialization, before getDefaultInstance can hand it
      // out.
      defaultInstance = new RefundMoneyRequest(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:upay.RefundMoneyRequest)
  }

  /**
   * Read-only view shared by RefundMoneyResponse and its Builder. status is the only required
   * field; txn_id and txn_msg are optional strings with both String and ByteString getters.
   * getStatus returns SUCCESS_SEND_MONEY when status is unset, so callers must check hasStatus to
   * tell the two apart.
   */
  public interface RefundMoneyResponseOrBuilder extends
      MessageOrBuilder {

    /**
     * <code>required .upay.RefundMoneyResponse.STATUS status = 1;</code>
     */
    boolean hasStatus();
    /**
     * <code>required .upay.RefundMoneyResponse.STATUS status = 1;</code>
     */
    RefundMoneyResponse.STATUS getStatus();

    /**
     * <code>optional string txn_id = 2;</code>
     */
    boolean hasTxnId();
    /**
     * <code>optional string txn_id = 2;</code>
     */
    String getTxnId();
    /**
     * <code>optional string txn_id = 2;</code>
     */
    ByteString
    getTxnIdBytes();

    /**
     * <code>optional string txn_msg = 3;</code>
     */
    boolean hasTxnMsg();
    /**
     * <code>optional string txn_msg = 3;</code>
     */
    String getTxnMsg();
    /**
     * <code>optional string txn_msg = 3;</code>
     */
    ByteString
    getTxnMsgBytes();
  }
  /**
   * Protobuf type {@code upay.RefundMoneyResponse}
   */
  public static final class RefundMoneyResponse extends
      GeneratedMessage implements
      // @@protoc_insertion_point(message_implements:upay.RefundMoneyResponse)
      RefundMoneyResponseOrBuilder {
    // Use RefundMoneyResponse.newBuilder() to construct.
    private RefundMoneyResponse(GeneratedMessage.Builder<?> builder) {
      // Called only from Builder.buildPartial. The builder's unknown fields are kept, and the
      // field values and bits are assigned afterwards.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance; the flag is not read, and initFields runs right after in
     * the static block.
     */
    private RefundMoneyResponse(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty response, with no presence bits set, so hasStatus on it is false.
     */
    private static final RefundMoneyResponse defaultInstance;
    public static RefundMoneyResponse getDefaultInstance() {
      return defaultInstance;
    }

    public RefundMoneyResponse getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds unrecognised fields from the wire, including a status number that matches no STATUS
     * constant.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads one response from the stream, using the same loop as the request. Tags are 8 for
     * status as a varint (1 * 8 + 0), 18 for txn_id (2 * 8 + 2) and 26 for txn_msg (3 * 8 + 2).
     * Parsing does not require status; that check happens later in isInitialized.
     */
    private RefundMoneyResponse(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Gives status, txnId_ and txnMsg_ their defaults before any tag is read, so absent fields
      // never stay null.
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
            case 8: {
              // Looks up the wire number. A number with no constant, such as 13, leaves status
              // unset and is kept under field 1 in the unknown fields, so writeTo still emits it.
              int rawValue = input.readEnum();
              STATUS value = STATUS.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(1, rawValue);
              } else {
                // Bit 0x1 is set only for a recognised constant, which is what hasStatus and
                // isInitialized test.
                bitField0_ |= 0x00000001;
                status_ = value;
              }
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              txnId_ = input.readBytes();
              break;
            }
            // Tag 26 is field 3, length-delimited (3 * 8 + 2).
            case 26: {
              bitField0_ |= 0x00000004;
              txnMsg_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled response, so Builder.mergeFrom can keep the fields read
        // before the failure.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on both success and failure, so an unfinished message still carries the unknown
        // fields read so far.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Reads the response descriptor that the outer static initializer assigns.
      return internal_static_upay_RefundMoneyResponse_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return internal_static_upay_RefundMoneyResponse_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RefundMoneyResponse.class, Builder.class);
    }

    /**
     * The library's parseFrom variants reject a result without a recognised status, because
     * isInitialized is then false. parsePartialFrom alone accepts such a message.
     */
    public static Parser<RefundMoneyResponse> PARSER =
        new AbstractParser<RefundMoneyResponse>() {
      public RefundMoneyResponse parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new RefundMoneyResponse(input, extensionRegistry);
      }
    };

    @Override
    public Parser<RefundMoneyResponse> getParserForType() {
      return PARSER;
    }

    /**
     * Protobuf enum {@code upay.RefundMoneyResponse.STATUS}
     */
    public enum STATUS
        implements ProtocolMessageEnum {
      /**
       * <code>SUCCESS_SEND_MONEY = 0;</code>
       */
      SUCCESS_SEND_MONEY(0, 0),
      /**
       * <code>FAILED_SEND_MONEY = 1;</code>
       */
      FAILED_SEND_MONEY(1, 1),
      /**
       * <code>IN_PROGRESS_SEND_MONEY = 2;</code>
       */
      IN_PROGRESS_SEND_MONEY(2, 2),
      /**
       * <code>CANCELLED_SEND_MONEY = 3;</code>
       */
      CANCELLED_SEND_MONEY(3, 3),
      /**
       * <code>IN_PROGRESS_ACCOUNT_INFO = 4;</code>
       */
      IN_PROGRESS_ACCOUNT_INFO(4, 4),
      /**
       * <code>FAILED_ACCOUNT_INFO = 5;</code>
       */
      FAILED_ACCOUNT_INFO(5, 5),
      /**
       * <code>SUCCESS_RECEIVE_MONEY = 6;</code>
       */
      SUCCESS_RECEIVE_MONEY(6, 6),
      /**
       * <code>FAILED_RECEIVE_MONEY = 7;</code>
       */
      FAILED_RECEIVE_MONEY(7, 7),
      /**
       * <code>IN_PROGRESS_RECEIVE_MONEY = 8;</code>
       */
      IN_PROGRESS_RECEIVE_MONEY(8, 8),
      /**
       * <code>SUCCESS_REFUND_MONEY = 9;</code>
       */
      SUCCESS_REFUND_MONEY(9, 9),
      /**
       * <code>FAILED_REFUND_MONEY = 10;</code>
       */
      FAILED_REFUND_MONEY(10, 10),
      /**
       * <code>IN_PROGRESS_REFUND_MONEY = 11;</code>
       */
      IN_PROGRESS_REFUND_MONEY(11, 11),
      /**
       * <code>CANCELLED_REFUND_MONEY = 12;</code>
       */
      CANCELLED_REFUND_MONEY(12, 12),
      /**
       * Each constant passes its declaration position as index and its wire number as value. For
       * these thirteen constants both run from 0 to 12, but only value is written to the wire.
       */
      ;

      /**
       * <code>SUCCESS_SEND_MONEY = 0;</code>
       */
      public static final int SUCCESS_SEND_MONEY_VALUE = 0;
      /**
       * <code>FAILED_SEND_MONEY = 1;</code>
       */
      public static final int FAILED_SEND_MONEY_VALUE = 1;
      /**
       * <code>IN_PROGRESS_SEND_MONEY = 2;</code>
       */
      public static final int IN_PROGRESS_SEND_MONEY_VALUE = 2;
      /**
       * <code>CANCELLED_SEND_MONEY = 3;</code>
       */
      public static final int CANCELLED_SEND_MONEY_VALUE = 3;
      /**
       * <code>IN_PROGRESS_ACCOUNT_INFO = 4;</code>
       */
      public static final int IN_PROGRESS_ACCOUNT_INFO_VALUE = 4;
      /**
       * <code>FAILED_ACCOUNT_INFO = 5;</code>
       */
      public static final int FAILED_ACCOUNT_INFO_VALUE = 5;
      /**
       * <code>SUCCESS_RECEIVE_MONEY = 6;</code>
       */
      public static final int SUCCESS_RECEIVE_MONEY_VALUE = 6;
      /**
       * <code>FAILED_RECEIVE_MONEY = 7;</code>
       */
      public static final int FAILED_RECEIVE_MONEY_VALUE = 7;
      /**
       * <code>IN_PROGRESS_RECEIVE_MONEY = 8;</code>
       */
      public static final int IN_PROGRESS_RECEIVE_MONEY_VALUE = 8;
      /**
       * <code>SUCCESS_REFUND_MONEY = 9;</code>
       */
      public static final int SUCCESS_REFUND_MONEY_VALUE = 9;
      /**
       * <code>FAILED_REFUND_MONEY = 10;</code>
       */
      public static final int FAILED_REFUND_MONEY_VALUE = 10;
      /**
       * <code>IN_PROGRESS_REFUND_MONEY = 11;</code>
       */
      public static final int IN_PROGRESS_REFUND_MONEY_VALUE = 11;
      /**
       * <code>CANCELLED_REFUND_MONEY = 12;</code>
       */
      public static final int CANCELLED_REFUND_MONEY_VALUE = 12;


      /**
       * Returns the wire number, for example 9 for SUCCESS_REFUND_MONEY. writeTo and
       * getSerializedSize send this number.
       */
      public final int getNumber() { return value; }

      /**
       * Maps a wire number back to its constant and returns null for anything outside 0 to 12,
       * such as 13 or -1. The parsing constructor relies on that null to move unknown numbers into
       * the unknown fields.
       */
      public static STATUS valueOf(int value) {
        switch (value) {
          case 0: return SUCCESS_SEND_MONEY;
          case 1: return FAILED_SEND_MONEY;
          case 2: return IN_PROGRESS_SEND_MONEY;
          case 3: return CANCELLED_SEND_MONEY;
          case 4: return IN_PROGRESS_ACCOUNT_INFO;
          case 5: return FAILED_ACCOUNT_INFO;
          case 6: return SUCCESS_RECEIVE_MONEY;
          case 7: return FAILED_RECEIVE_MONEY;
          case 8: return IN_PROGRESS_RECEIVE_MONEY;
          case 9: return SUCCESS_REFUND_MONEY;
          case 10: return FAILED_REFUND_MONEY;
          case 11: return IN_PROGRESS_REFUND_MONEY;
          case 12: return CANCELLED_REFUND_MONEY;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<STATUS>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup used by the protobuf runtime to resolve enum numbers; it defers to valueOf(int), so
       * it also yields null for unknown numbers.
       */
      private static Internal.EnumLiteMap<STATUS>
          internalValueMap =
            new Internal.EnumLiteMap<STATUS>() {
              public STATUS findValueByNumber(int number) {
                return STATUS.valueOf(number);
              }
            };

      /**
       * Looks up the descriptor by index, the declaration position, not by wire number.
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
       * Reads the first enum type declared inside RefundMoneyResponse's descriptor.
       */
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        return RefundMoneyResponse.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached copy of values() in declaration order, indexed by descriptor position in
       * valueOf(desc).
       */
      private static final STATUS[] VALUES = values();

      public static STATUS valueOf(
          Descriptors.EnumValueDescriptor desc) {
        // A descriptor from any other enum type is rejected with IllegalArgumentException. The
        // index mapping below depends on the constant order matching the descriptor's value order.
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

      // @@protoc_insertion_point(enum_scope:upay.RefundMoneyResponse.STATUS)
    }

    /**
     * Presence bits for the response: 0x1 for status, 0x2 for txn_id and 0x4 for txn_msg.
     */
    private int bitField0_;
    // required .upay.RefundMoneyResponse.STATUS status = 1;
    public static final int STATUS_FIELD_NUMBER = 1;
    /**
     * Not null once initFields or buildPartial has run. It defaults to SUCCESS_SEND_MONEY, so
     * hasStatus, not the value itself, shows whether a status arrived.
     */
    private STATUS status_;
    /**
     * <code>required .upay.RefundMoneyResponse.STATUS status = 1;</code>
     */
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>required .upay.RefundMoneyResponse.STATUS status = 1;</code>
     */
    public STATUS getStatus() {
      return status_;
    }

    // optional string txn_id = 2;
    public static final int TXN_ID_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString, with the same lazy conversion as the request's
     * txnId_.
     */
    private Object txnId_;
    /**
     * <code>optional string txn_id = 2;</code>
     */
    public boolean hasTxnId() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string txn_id = 2;</code>
     */
    public String getTxnId() {
      // The String is cached only when the bytes are valid UTF-8; otherwise the original bytes are
      // kept for writeTo.
      Object ref = txnId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          txnId_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string txn_id = 2;</code>
     */
    public ByteString
        getTxnIdBytes() {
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

    // optional string txn_msg = 3;
    public static final int TXN_MSG_FIELD_NUMBER = 3;
    /**
     * Same String-or-ByteString storage as txnId_, with presence bit 0x4.
     */
    private Object txnMsg_;
    /**
     * <code>optional string txn_msg = 3;</code>
     */
    public boolean hasTxnMsg() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <code>optional string txn_msg = 3;</code>
     */
    public String getTxnMsg() {
      // Same lazy decode as getTxnId, for field 3.
      Object ref = txnMsg_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          txnMsg_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string txn_msg = 3;</code>
     */
    public ByteString
        getTxnMsgBytes() {
      Object ref = txnMsg_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        txnMsg_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Sets the protocol defaults; status gets the constant with wire number 0.
     */
    private void initFields() {
      status_ = STATUS.SUCCESS_SEND_MONEY;
      txnId_ = "";
      txnMsg_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * status is required. Without its bit the result is false and is cached as 0, and build and
     * the checked parse methods then fail.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      if (!hasStatus()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes status, txn_id and txn_msg in that order when present, then the unknown fields.
     * getSerializedSize runs first to fill the size cache and to swap in the ByteString forms.
     */
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Writes the wire number from getNumber, for example 10 for FAILED_REFUND_MONEY.
        output.writeEnum(1, status_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getTxnIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getTxnMsgBytes());
      }
      // A status number kept as an unknown field is written here, after the known fields.
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Sums tag and payload sizes for the present fields. For example, status SUCCESS_REFUND_MONEY
     * (9) takes 2 bytes, and a 4-byte txn_msg takes 1 tag byte + 1 length byte + 4 = 6, for a
     * total of 8. The result is cached in memoizedSerializedSize.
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
          .computeBytesSize(2, getTxnIdBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getTxnMsgBytes());
      }
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Java serialization uses the superclass's replacement object rather than this class's fields.
     */
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Every parseFrom overload delegates to PARSER and fails when status is absent or
     * unrecognised, because the checked parse rejects a message whose isInitialized is false.
     */
    public static RefundMoneyResponse parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RefundMoneyResponse parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RefundMoneyResponse parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static RefundMoneyResponse parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static RefundMoneyResponse parseFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static RefundMoneyResponse parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes; it returns null when the
     * stream is already at its end.
     */
    public static RefundMoneyResponse parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }
    public static RefundMoneyResponse parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static RefundMoneyResponse parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static RefundMoneyResponse parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * A new builder has no status, so it must be given one before build succeeds.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(RefundMoneyResponse prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    /**
     * Returns a separate builder seeded from this response's present fields and unknown fields.
     */
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Creates a builder tied to a parent, whose onChanged calls notify that parent.
     */
    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code upay.RefundMoneyResponse}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:upay.RefundMoneyResponse)
        RefundMoneyResponseOrBuilder {
      /**
       * Returns the same descriptor as RefundMoneyResponse.getDescriptor.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return internal_static_upay_RefundMoneyResponse_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return internal_static_upay_RefundMoneyResponse_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                RefundMoneyResponse.class, Builder.class);
      }

      // Construct using com.dordalin.upay.protocol.ProtoRefundMoney.RefundMoneyResponse.newBuilder()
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

      /**
       * Resets all three fields and their bits, so a later build fails until status is set again.
       */
      public Builder clear() {
        super.clear();
        status_ = STATUS.SUCCESS_SEND_MONEY;
        bitField0_ = (bitField0_ & ~0x00000001);
        txnId_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        txnMsg_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        return this;
      }

      /**
       * Copies through buildPartial, which works even while status is unset.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return internal_static_upay_RefundMoneyResponse_descriptor;
      }

      public RefundMoneyResponse getDefaultInstanceForType() {
        return RefundMoneyResponse.getDefaultInstance();
      }

      /**
       * Throws when status has not been set, because isInitialized then returns false.
       * buildPartial skips that check and can return a response without status.
       */
      public RefundMoneyResponse build() {
        RefundMoneyResponse result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies all three values whatever their bits, and carries over only the set bits. The
       * String and ByteString values are shared with the result.
       */
      public RefundMoneyResponse buildPartial() {
        RefundMoneyResponse result = new RefundMoneyResponse(this);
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
        result.txnMsg_ = txnMsg_;
        // With these three bits the result equals bitField0_ & 0x7.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * RefundMoneyResponse takes the typed merge below; other message types go through the
       * superclass's general merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof RefundMoneyResponse) {
          return mergeFrom((RefundMoneyResponse)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Only the fields present in other overwrite this builder's values. For example, merging an
       * other with status FAILED_REFUND_MONEY and no txn_msg keeps this builder's txn_msg and
       * replaces its status.
       */
      public Builder mergeFrom(RefundMoneyResponse other) {
        if (other == RefundMoneyResponse.getDefaultInstance()) return this;
        // setStatus cannot throw here, because getStatus on a message is never null.
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasTxnId()) {
          bitField0_ |= 0x00000002;
          // Copies the stored object directly, keeping other's String or ByteString form.
          txnId_ = other.txnId_;
          onChanged();
        }
        if (other.hasTxnMsg()) {
          bitField0_ |= 0x00000004;
          txnMsg_ = other.txnMsg_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Mirrors the message check: a builder without status is not ready for build.
       */
      public final boolean isInitialized() {
        if (!hasStatus()) {
          
          return false;
        }
        return true;
      }

      /**
       * Merges whatever was parsed, including the partial message carried by a parse exception,
       * before that exception propagates.
       */
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        RefundMoneyResponse parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (RefundMoneyResponse) e.getUnfinishedMessage();
          throw e;
        } finally {
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder presence bits, using the same layout as the message's bitField0_.
       */
      private int bitField0_;

      // required .upay.RefundMoneyResponse.STATUS status = 1;
      private STATUS status_ = STATUS.SUCCESS_SEND_MONEY;
      /**
       * <code>required .upay.RefundMoneyResponse.STATUS status = 1;</code>
       */
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required .upay.RefundMoneyResponse.STATUS status = 1;</code>
       */
      public STATUS getStatus() {
        return status_;
      }
      /**
       * <code>required .upay.RefundMoneyResponse.STATUS status = 1;</code>
       */
      public Builder setStatus(STATUS value) {
        // A null status is rejected before the bit or the value changes.
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000001;
        status_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>required .upay.RefundMoneyResponse.STATUS status = 1;</code>
       */
      public Builder clearStatus() {
        // Restores the value-0 constant without the bit, so build fails until status is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        status_ = STATUS.SUCCESS_SEND_MONEY;
        onChanged();
        return this;
      }

      // optional string txn_id = 2;
      private Object txnId_ = "";
      /**
       * <code>optional string txn_id = 2;</code>
       */
      public boolean hasTxnId() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string txn_id = 2;</code>
       */
      public String getTxnId() {
        // The decoded String always replaces the stored bytes here.
        Object ref = txnId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          txnId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string txn_id = 2;</code>
       */
      public ByteString
          getTxnIdBytes() {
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
       * <code>optional string txn_id = 2;</code>
       */
      public Builder setTxnId(
          String value) {
        // Rejects null, then sets bit 0x2.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        txnId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string txn_id = 2;</code>
       */
      public Builder clearTxnId() {
        bitField0_ = (bitField0_ & ~0x00000002);
        txnId_ = getDefaultInstance().getTxnId();
        onChanged();
        return this;
      }
      /**
       * <code>optional string txn_id = 2;</code>
       */
      public Builder setTxnIdBytes(
          ByteString value) {
        // Stores raw bytes for txn_id without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        txnId_ = value;
        onChanged();
        return this;
      }

      // optional string txn_msg = 3;
      private Object txnMsg_ = "";
      /**
       * <code>optional string txn_msg = 3;</code>
       */
      public boolean hasTxnMsg() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional string txn_msg = 3;</code>
       */
      public String getTxnMsg() {
        // Same decode-and-cache as the builder's getTxnId, for txn_msg.
        Object ref = txnMsg_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          txnMsg_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string txn_msg = 3;</code>
       */
      public ByteString
          getTxnMsgBytes() {
        Object ref = txnMsg_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          txnMsg_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string txn_msg = 3;</code>
       */
      public Builder setTxnMsg(
          String value) {
        // Rejects null, then sets bit 0x4.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        txnMsg_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string txn_msg = 3;</code>
       */
      public Builder clearTxnMsg() {
        bitField0_ = (bitField0_ & ~0x00000004);
        // Restores the default instance's empty string and clears bit 0x4.
        txnMsg_ = getDefaultInstance().getTxnMsg();
        onChanged();
        return this;
      }
      /**
       * <code>optional string txn_msg = 3;</code>
       */
      public Builder setTxnMsgBytes(
          ByteString value) {
        // Stores raw bytes for txn_msg without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        txnMsg_ = value;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:upay.RefundMoneyResponse)
    }

    static {
      // Creates the shared default response, with defaults in place and no bits set.
      defaultInstance = new RefundMoneyResponse(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:upay.RefundMoneyResponse)
  }

  /**
   * These four descriptor fields are filled by the assigner in the static block below and are read
   * by both message classes and by the enum.
   */
  private static Descriptors.Descriptor
    internal_static_upay_RefundMoneyRequest_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_upay_RefundMoneyRequest_fieldAccessorTable;
  private static Descriptors.Descriptor
    internal_static_upay_RefundMoneyResponse_descriptor;
  private static
    GeneratedMessage.FieldAccessorTable internal_static_upay_RefundMoneyResponse_fieldAccessorTable;

  /**
   * Returns the file descriptor that the assigner stores; accessing it runs this class's static
   * initializer first if needed.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor, split across string literals that are joined into one value. It
    // is passed unchanged to the descriptor builder below, and the assigner then reads its message
    // types by position.
    String[] descriptorData = {
      "\n\021RefundMoney.proto\022\004upay\"\361\001\n\022RefundMone" +
      "yRequest\022\023\n\013customer_id\030\001 \001(\005\022\016\n\006txn_id" +
      "\030\002 \001(\t\022\024\n\014request_time\030\003 \001(\003\022\030\n\020app_ver" +
      "sion_code\030\004 \001(\t\022\022\n\naccount_id\030\005 \001(\005\022\021\n\tn" +
      "ick_name\030\006 \001(\t\022\022\n\naccount_no\030\007 \001(\t\022\021\n\tif" +
      "sc_code\030\010 \001(\t\022\027\n\017payee_bank_name\030\t \001(\t\022\037" +
      "\n\027payee_masked_account_no\030\n \001(\t\"\320\003\n\023Refu" +
      "ndMoneyResponse\0220\n\006status\030\001 \002(\0162 .upay.R" +
      "efundMoneyResponse.STATUS\022\016\n\006txn_id\030\002 \001(" +
      "\t\022\017\n\007txn_msg\030\003 \001(\t\"\345\002\n\006STATUS\022\026\n\022SUCCESS" +
      "_SEND_MONEY\020\000\022\025\n\021FAILED_SEND_MONEY\020\001\022\032\n\026" +
      "IN_PROGRESS_SEND_MONEY\020\002\022\030\n\024CANCELLED_SE" +
      "ND_MONEY\020\003\022\034\n\030IN_PROGRESS_ACCOUNT_INFO\020\004" +
      "\022\027\n\023FAILED_ACCOUNT_INFO\020\005\022\031\n\025SUCCESS_REC" +
      "EIVE_MONEY\020\006\022\030\n\024FAILED_RECEIVE_MONEY\020\007\022\035" +
      "\n\031IN_PROGRESS_RECEIVE_MONEY\020\010\022\030\n\024SUCCESS" +
      "_REFUND_MONEY\020\t\022\027\n\023FAILED_REFUND_MONEY\020\n" +
      "\022\034\n\030IN_PROGRESS_REFUND_MONEY\020\013\022\032\n\026CANCEL" +
      "LED_REFUND_MONEY\020\014B/\n\033com.dordalin.upay" +
      ".protocol_B\020ProtoRefundMoney"
    };
    // Called once the file descriptor is built. It stores the descriptor, then takes message type
    // 0 for RefundMoneyRequest and message type 1 for RefundMoneyResponse. Those positions must
    // match the serialized data above.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
        new Descriptors.FileDescriptor.    InternalDescriptorAssigner() {
      public ExtensionRegistry assignDescriptors(
          Descriptors.FileDescriptor root) {
        descriptor = root;
        internal_static_upay_RefundMoneyRequest_descriptor =
          getDescriptor().getMessageTypes().get(0);
        // The names are camel-case field names in field-number order. The table uses them to find
        // methods such as getCustomerId, hasCustomerId and setCustomerId by reflection.
        internal_static_upay_RefundMoneyRequest_fieldAccessorTable = new
          GeneratedMessage.FieldAccessorTable(
            internal_static_upay_RefundMoneyRequest_descriptor,
            new String[] { "CustomerId", "TxnId", "RequestTime", "AppVersionCode", "AccountId", "NickName", "AccountNo", "IfscCode", "PayeeBankName", "PayeeMaskedAccountNo", });
        internal_static_upay_RefundMoneyResponse_descriptor =
          getDescriptor().getMessageTypes().get(1);
        // Same binding for the response's three fields: Status, TxnId and TxnMsg.
        internal_static_upay_RefundMoneyResponse_fieldAccessorTable = new
          GeneratedMessage.FieldAccessorTable(
            internal_static_upay_RefundMoneyResponse_descriptor,
            new String[] { "Status", "TxnId", "TxnMsg", });
        // Returning null means no extension registry is needed to finish building the descriptor.
        return null;
      }
    };
    // No dependency files are passed, so this descriptor does not refer to types from other files.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }

  // @@protoc_insertion_point(outer_class_scope)
}
