/*
 * Holds the protocol buffer message classes for a transaction query exchange. Request carries a
 * required customer id plus optional filters. Response carries a status code, a list of
 * Transaction records and a timestamp. Transaction holds one record's fields and a repeated list
 * of ParamMap label/value entries, and STATUS and Response.STATUS_CODES are the enums. The outer
 * class's static block builds the file descriptor from embedded serialized data, and its assigner
 * callback fills the static descriptor and accessor-table fields that every message and builder
 * reads for reflection. Each message is parsed through its PARSER into a private stream
 * constructor, built through a Builder whose buildPartial copies values and remaps presence bits,
 * and written through a memoized getSerializedSize followed by writeTo.
 */
package com.dordalin.upay.protocol;
import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Non-instantiable holder for the whole protocol. The private constructor below blocks instances,
 * and the static fields carry the descriptor state that every nested message, builder and enum
 * reads.
 */
public final class ProtoGetTransactions {
  private ProtoGetTransactions() {}
  /**
   * The body is empty, so the registry passed in is left unchanged.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
  }
  /**
   * Descriptor of the Request message. Like the other internal_static fields, it stays null until
   * the assigner in the static block below runs. Nested classes reach it only through this outer
   * class, and that access forces the block to run first.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_upay_Request_descriptor;
  /**
   * Reflection table binding Request's fields to its Java accessors. The
   * ensureFieldAccessorsInitialized call in Request and Request.Builder finishes the binding on
   * first use.
   */
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_upay_Request_fieldAccessorTable;
  /**
   * Descriptor of TxnStatusMap, taken from Request's nested types rather than from the file's
   * top-level messages.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_upay_Request_TxnStatusMap_descriptor;
  /**
   * Accessor table for TxnStatusMap, bound to TxnStatusMap and its Builder on first reflective
   * access.
   */
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_upay_Request_TxnStatusMap_fieldAccessorTable;
  /**
   * Descriptor of Response; Response.STATUS_CODES derives its enum descriptor from this one.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_upay_Response_descriptor;
  /**
   * Accessor table for Response and Response.Builder, with three accessor names in field order.
   */
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_upay_Response_fieldAccessorTable;
  /**
   * Descriptor of Transaction, returned by Transaction.getDescriptor and by its Builder's
   * descriptor methods.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_upay_Transaction_descriptor;
  /**
   * Accessor table for Transaction. The assigner below lists its 29 accessor names, one per field
   * including the repeated CustomerDetails.
   */
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_upay_Transaction_fieldAccessorTable;
  /**
   * Descriptor of ParamMap, the entry type of Transaction's customer_details list.
   */
  private static com.google.protobuf.Descriptors.Descriptor
    internal_static_upay_ParamMap_descriptor;
  /**
   * Accessor table for ParamMap and ParamMap.Builder, with two names.
   */
  private static 
    com.google.protobuf.GeneratedMessage.FieldAccessorTable
      internal_static_upay_ParamMap_fieldAccessorTable;

  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    // Returns the file descriptor built in the static block; STATUS.getDescriptor reads its enum
    // list through this method.
    return descriptor;
  }
  /**
   * Assigned once, by the assigner callback during internalBuildGeneratedFileFrom.
   */
  private static com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor split across several string literals.
    // internalBuildGeneratedFileFrom joins the pieces and parses them, so the text must stay
    // exactly as it is and in this order; any change alters the message and field layout that
    // every class here relies on.
    java.lang.String[] descriptorData = {
      "\n\025GetTransactions.proto\022\004upay\"\255\002\n\007Reques" +
      "t\022\023\n\013customer_id\030\001 \002(\005\022\030\n\020transaction_t" +
      "ype\030\002 \003(\005\022\022\n\nstart_time\030\003 \001(\003\022\020\n\010end_tim" +
      "e\030\004 \001(\003\022\022\n\nmin_amount\030\005 \001(\005\022\022\n\nmax_amoun" +
      "t\030\006 \001(\005\022\021\n\tbiller_id\030\007 \001(\005\0222\n\016txn_status" +
      "_map\030\010 \003(\0132\032.upay.Request.TxnStatusMap\022\023" +
      "\n\013get_all_txn\030\t \001(\b\032I\n\014TxnStatusMap\022\027\n\017c" +
      "ustomer_ref_id\030\001 \002(\t\022 \n\ntxn_status\030\002 \002(\016" +
      "2\014.upay.STATUS\"\260\001\n\010Response\022+\n\006status\030\001 " +
      "\001(\0162\033.upay.Response.STATUS_CODES\022/\n\024upda" +
      "ted_transactions\030\002 \003(\0132\021.upay.Transactio" +
      "n\022\035\n\025last_get_all_txn_time\030\003 \001(\003\"\'\n\014STATU",
      "S_CODES\022\013\n\007SUCCESS\020\000\022\n\n\006FAILED\020\001\"\317\005\n\013Tra" +
      "nsaction\022\n\n\002pk\030\001 \001(\005\022\034\n\006status\030\002 \001(\0162\014.u" +
      "pay.STATUS\022\023\n\013merchant_id\030\003 \001(\005\022\022\n\naccou" +
      "nt_id\030\004 \001(\005\022\020\n\010txn_time\030\005 \001(\003\022\026\n\016account" +
      "_amount\030\006 \001(\002\022\027\n\017customer_ref_id\030\007 \001(\t\022\025" +
      "\n\rmerchant_name\030\010 \001(\t\022\033\n\023ubona_credit_am" +
      "ount\030\t \001(\002\022\030\n\020transaction_type\030\n \001(\005\022\030\n\020" +
      "transaction_mode\030\013 \001(\005\022\024\n\014other_msisdn\030\f" +
      " \001(\t\022\024\n\014payment_type\030\r \001(\t\022\027\n\017convenienc" +
      "e_fee\030\016 \001(\002\022\021\n\tbiller_id\030\017 \001(\005\022\023\n\013catego" +
      "ry_id\030\020 \001(\005\022\023\n\013biller_name\030\021 \001(\t\022\023\n\013bill",
      "er_logo\030\022 \001(\t\022\017\n\007is_bbps\030\023 \001(\b\022\031\n\021can_ra" +
      "ise_dispute\030\024 \001(\b\022\023\n\013bbps_txn_id\030\025 \001(\t\022\025" +
      "\n\rbiller_ref_no\030\026 \001(\t\022\033\n\023disputei_displa" +
      "y_id\030\027 \001(\t\022\032\n\022partner_dispute_id\030\030 \001(\t\022\024" +
      "\n\014dispute_date\030\031 \001(\003\022\026\n\016dispute_status\030\032" +
      " \001(\t\022\033\n\023dispute_description\030\033 \001(\t\022%\n\035sho" +
      "uld_check_complaint_status\030\034 \001(\b\022(\n\020cust" +
      "omer_details\030\' \003(\0132\016.upay.ParamMap\"2\n\010Pa" +
      "ramMap\022\022\n\nparamLable\030\001 \001(\t\022\022\n\nparamValue" +
      "\030\002 \001(\t*\274\001\n\006STATUS\022\013\n\007success\020\000\022\n\n\006failed" +
      "\020\001\022\013\n\007pending\020\002\022\r\n\tcancelled\020\003\022\023\n\017refund",
      "_eligible\020\004\022\022\n\016refund_success\020\005\022\022\n\016refun" +
      "d_pending\020\006\022\021\n\rrefund_failed\020\007\022\014\n\010accept" +
      "ed\020\010\022\022\n\016action_pending\020\t\022\013\n\007expired\020\nB3\n" +
      "\033com.dordalin.upay.protocol_B\024ProtoGetTr" +
      "ansactions"
    };
    // Callback that the descriptor builder invokes once the FileDescriptor exists. It copies the
    // root descriptor and the per-message tables into the static fields above.
    com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        @Override
        public com.google.protobuf.ExtensionRegistry assignDescriptors(
            com.google.protobuf.Descriptors.FileDescriptor root) {
          // Stored first because every following line reads it back through getDescriptor().
          descriptor = root;
          // Top-level message types are looked up by position, so indices 0 to 3 here must match
          // the order of messages in the serialized data. A mismatch would pair a class with
          // another message's fields.
          internal_static_upay_Request_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // Names are given in field order and resolved to accessor methods such as getCustomerId
          // or hasStartTime on the message and builder. Renaming any of those Java methods breaks
          // reflective access.
          internal_static_upay_Request_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Request_descriptor,
              new java.lang.String[] { "CustomerId", "TransactionType", "StartTime", "EndTime", "MinAmount", "MaxAmount", "BillerId", "TxnStatusMap", "GetAllTxn", });
          // TxnStatusMap is nested inside Request, so it comes from Request's nested types at
          // index 0.
          internal_static_upay_Request_TxnStatusMap_descriptor =
            internal_static_upay_Request_descriptor.getNestedTypes().get(0);
          internal_static_upay_Request_TxnStatusMap_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Request_TxnStatusMap_descriptor,
              new java.lang.String[] { "CustomerRefId", "TxnStatus", });
          // Index 1 feeds the Response descriptor and its table of three accessor names.
          internal_static_upay_Response_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_upay_Response_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Response_descriptor,
              new java.lang.String[] { "Status", "UpdatedTransactions", "LastGetAllTxnTime", });
          // Index 2 feeds Transaction, whose table lists 29 names that must stay in step with the
          // field declarations.
          internal_static_upay_Transaction_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_upay_Transaction_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_upay_Transaction_descriptor,
              new java.lang.String[] { "Pk", "Status", "MerchantId", "AccountId", "TxnTime", "AccountAmount", "CustomerRefId", "MerchantName", "UbonaCreditAmount", "TransactionType", "TransactionMode", "OtherMsisdn", "PaymentType", "ConvenienceFee", "BillerId", "CategoryId", "BillerName", "BillerLogo", "IsBbps", "CanRaiseDispute", "BbpsTxnId", "BillerRefNo", "DisputeiDisplayId", "PartnerDisputeId", "DisputeDate", "DisputeStatus", "DisputeDescription", "ShouldCheckComplaintStatus", "CustomerDetails", });
          // Index 3 feeds ParamMap, a two-field label and value pair.
          internal_static_upay_ParamMap_descriptor =
            getDescriptor().getMessageTypes().get(3);
          internal_static_upay_ParamMap_fieldAccessorTable = new
            com.google.protobuf.GeneratedMessage.FieldAccessorTable(
              internal_static_upay_ParamMap_descriptor,
              new java.lang.String[] { "ParamLable", "ParamValue", });
          // A null return tells the descriptor builder there is no extension registry to apply.
          return null;
        }
      };
    // The empty array means the descriptor depends on no other file. The assigner runs inside this
    // call, so every static descriptor field is set by the time the static block ends.
    com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
        }, assigner);
  }

  /**
   * Read-only view shared by ParamMap and ParamMap.Builder, so code can read a built entry or one
   * still being edited through the same interface.
   */
  public interface ParamMapOrBuilder extends MessageOrBuilder {
    boolean hasParamLable();
    /**
     * Returns the label as text; the Bytes variant returns its UTF-8 encoding, and an
     * implementation may cache whichever form was last asked for.
     */
    String getParamLable();
    ByteString getParamLableBytes();
    boolean hasParamValue();
    String getParamValue();
    ByteString getParamValueBytes();
  }

  /**
   * Record of one transaction with 28 optional fields numbered 1 to 28 plus the repeated
   * customer_details (field 39) of ParamMap entries. Values are set once, by the stream
   * constructor or by Builder.buildPartial. After that, only the lazy string caches and the
   * memoized sizes change.
   */
  public static final class Transaction extends
      GeneratedMessage implements
      TransactionOrBuilder {
    /**
     * Holds wire data the parser did not map to a field, including STATUS numbers that
     * STATUS.valueOf does not know. writeTo appends it after the known fields so it survives a
     * round trip.
     */
    private final UnknownFieldSet unknownFields;

    /**
     * Presence mask: optional field n owns bit 1 << (n-1), so field 7 customer_ref_id is
     * 0x00000040 and field 28 is 0x08000000. A clear bit makes has...() false and keeps the field
     * off the wire even when its value is non-zero.
     */
    private int bitField0_;
    private int pk_;
    /**
     * Non-null after initFields or buildPartial and defaults to STATUS.success, so getStatus alone
     * cannot tell an absent status from success.
     */
    private STATUS status_;
    private int merchantId_;
    private int accountId_;
    private long txnTime_;
    private float accountAmount_;
    /**
     * Holds a String or a ByteString. The parser stores raw bytes, builders may store either form,
     * and the getters swap in the other form on demand; the other Object-typed string fields below
     * work the same way.
     */
    private Object customerRefId_;
    private Object merchantName_;
    private float ubonaCreditAmount_;
    private int transactionType_;
    private int transactionMode_;
    private Object otherMsisdn_;
    private Object paymentType_;
    private float convenienceFee_;
    private int billerId_;
    private int categoryId_;
    private Object billerName_;
    private Object billerLogo_;
    private boolean isBbps_;
    private boolean canRaiseDispute_;
    private Object bbpsTxnId_;
    private Object billerRefNo_;
    private Object disputeiDisplayId_;
    private Object partnerDisputeId_;
    private long disputeDate_;
    private Object disputeStatus_;
    private Object disputeDescription_;
    private boolean shouldCheckComplaintStatus_;
    /**
     * Unmodifiable after construction. It is either the shared empty list from initFields, a list
     * wrapped in the parser's finally block, or a list frozen or built by Builder.buildPartial.
     */
    private List<ParamMap> customerDetails_;
    /**
     * Every static parse method funnels into this parser, which calls the private stream
     * constructor. The parser's parseFrom variants also run isInitialized, which for Transaction
     * always passes.
     */
    public static Parser<Transaction> PARSER =
        new AbstractParser<Transaction>() {
      @Override
      public Transaction parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Any InvalidProtocolBufferException thrown from here already carries the partly filled
        // message.
        return new Transaction(input, extensionRegistry);
      }
    };

    @Override
    public final UnknownFieldSet getUnknownFields() {
      // Fixed at construction; the default instance holds the empty set.
      return this.unknownFields;
    }

    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binding happens on the first reflective call; later calls get the already bound table.
      return ProtoGetTransactions.internal_static_upay_Transaction_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Transaction.class, Transaction.Builder.class);
    }

    @Override
    public Parser<Transaction> getParserForType() {
      // Returns the shared static parser, so getParserForType().parseFrom(...) behaves like the
      // static parseFrom methods.
      return PARSER;
    }

    public static Transaction parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      // Throws InvalidProtocolBufferException on malformed bytes; the exception's unfinished
      // message holds what was read before the error.
      return PARSER.parseFrom(data);
    }

    public static Transaction parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      // Reads a varint length prefix, then exactly that many bytes, so several length-prefixed
      // messages can be read one after another from a single stream.
      return PARSER.parseDelimitedFrom(input);
    }

    // optional int32 pk = 1;
    public boolean hasPk() {
      // Bit 0x00000001 is set only when tag 8 (field 1 << 3, varint type 0) was read, or when the
      // builder had set pk.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getPk() {
      // Returns 0 when absent; callers that must tell zero from missing check hasPk first.
      return pk_;
    }

    // optional .upay.Transaction.STATUS status = 2;
    public boolean hasStatus() {
      // Stays false when the wire carried a status number that STATUS does not define, because the
      // parser keeps that number in the unknown fields instead.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public STATUS getStatus() {
      // Returns STATUS.success when absent, the default set by initFields.
      return status_;
    }

    // optional int32 merchant_id = 3;
    public boolean hasMerchantId() {
      // Bit 0x00000004, set by tag 24 (field 3, varint).
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getMerchantId() {
      // Returns 0 when absent.
      return merchantId_;
    }

    // optional int32 account_id = 4;
    public boolean hasAccountId() {
      // Bit 0x00000008, set by tag 32 (field 4, varint).
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getAccountId() {
      // Returns 0 when absent.
      return accountId_;
    }

    // optional int64 txn_time = 5;
    public boolean hasTxnTime() {
      // Bit 0x00000010, set by tag 40 (field 5, varint). The value is a signed 64-bit integer, and
      // the code implies no unit for it.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getTxnTime() {
      return txnTime_;
    }

    // optional float account_amount = 6;
    public boolean hasAccountAmount() {
      // Bit 0x00000020, set by tag 53: field 6 with wire type 5, the 4-byte fixed encoding used
      // for float.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public float getAccountAmount() {
      // Returns 0.0f when absent; the value always travels as 4 fixed bytes, whatever its
      // magnitude.
      return accountAmount_;
    }

    // optional string customer_ref_id = 7;
    public boolean hasCustomerRefId() {
      // Bit 0x00000040, set by tag 58 (field 7, length-delimited).
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public String getCustomerRefId() {
      // Starts from whichever form is cached: a String from a builder or an earlier decode, or the
      // raw ByteString the parser stored.
      Object ref = customerRefId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        // toStringUtf8 replaces malformed sequences, so the String is cached only when the bytes
        // are valid UTF-8. Otherwise the raw bytes stay, writeTo re-emits exactly what was read,
        // and each call decodes again.
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          customerRefId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getCustomerRefIdBytes() {
      // Encodes a cached String once and stores the ByteString, so getSerializedSize and writeTo,
      // which both call this, reuse one encoding.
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

    // optional string merchant_name = 8;
    public boolean hasMerchantName() {
      // Bit 0x00000080, set by tag 66 (field 8, length-delimited).
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getMerchantName() {
      // Same decode-and-cache rule as getCustomerRefId: the String replaces the bytes only after
      // isValidUtf8 confirms them.
      Object ref = merchantName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          merchantName_ = s;
        }
        return s;
      }
    }
    public ByteString
        getMerchantNameBytes() {
      // Encodes a cached String once; later calls return the stored ByteString directly.
      Object ref = merchantName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        merchantName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional float ubona_credit_amount = 9;
    public boolean hasUbonaCreditAmount() {
      // Bit 0x00000100, set by tag 77: field 9 << 3 is 72, plus wire type 5 for the 4-byte float.
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public float getUbonaCreditAmount() {
      // Returns 0.0f when absent.
      return ubonaCreditAmount_;
    }

    // optional int32 transaction_type = 10;
    public boolean hasTransactionType() {
      // Bit 0x00000200, set by tag 80 (field 10, varint).
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getTransactionType() {
      // Returns 0 when absent. A negative value costs 10 bytes on the wire because int32 varints
      // are sign-extended to 64 bits.
      return transactionType_;
    }

    // optional int32 transaction_mode = 11;
    public boolean hasTransactionMode() {
      // Bit 0x00000400, set by tag 88 (field 11, varint).
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getTransactionMode() {
      return transactionMode_;
    }

    // optional string other_msisdn = 12;
    public boolean hasOtherMsisdn() {
      // Bit 0x00000800, set by tag 98 (field 12, length-delimited).
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public String getOtherMsisdn() {
      // Bytes that are not valid UTF-8 are never replaced by the String, so they are decoded again
      // on every call.
      Object ref = otherMsisdn_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          otherMsisdn_ = s;
        }
        return s;
      }
    }
    public ByteString
        getOtherMsisdnBytes() {
      // After this swap to bytes, the next getOtherMsisdn call has to decode again.
      Object ref = otherMsisdn_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        otherMsisdn_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string payment_type = 13;
    public boolean hasPaymentType() {
      // Bit 0x00001000, set by tag 106 (field 13, length-delimited).
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public String getPaymentType() {
      // Returns the empty string when absent, since initFields stores "".
      Object ref = paymentType_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          paymentType_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPaymentTypeBytes() {
      // Same one-time encoding cache as the other Bytes getters.
      Object ref = paymentType_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        paymentType_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional float convenience_fee = 14;
    public boolean hasConvenienceFee() {
      // Bit 0x00002000, set by tag 117: field 14 << 3 is 112, plus wire type 5.
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public float getConvenienceFee() {
      return convenienceFee_;
    }

    // optional int32 biller_id = 15;
    public boolean hasBillerId() {
      // Bit 0x00004000, set by tag 120 (field 15, varint), the last field whose tag fits in one
      // byte.
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public int getBillerId() {
      return billerId_;
    }

    // optional int32 category_id = 16;
    public boolean hasCategoryId() {
      // Bit 0x00008000, set by tag 128 (field 16, varint). From this field on, every tag needs two
      // varint bytes, because 128 exceeds the one-byte limit of 127.
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public int getCategoryId() {
      return categoryId_;
    }

    // optional string biller_name = 17;
    public boolean hasBillerName() {
      // Bit 0x00010000, set by tag 138: field 17 << 3 is 136, plus type 2.
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public String getBillerName() {
      // Lazy decode with the same caching rule as the other string getters.
      Object ref = billerName_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          billerName_ = s;
        }
        return s;
      }
    }
    public ByteString
        getBillerNameBytes() {
      // Lazy encode with the same caching rule as the other Bytes getters.
      Object ref = billerName_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        billerName_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string biller_logo = 18;
    public boolean hasBillerLogo() {
      // Bit 0x00020000, set by tag 146 (field 18, length-delimited).
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public String getBillerLogo() {
      // Returns "" when absent.
      Object ref = billerLogo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          billerLogo_ = s;
        }
        return s;
      }
    }
    public ByteString
        getBillerLogoBytes() {
      // The cached ByteString is reused by size computation and by writing.
      Object ref = billerLogo_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        billerLogo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional bool is_bbps = 19;
    public boolean hasIsBbps() {
      // Bit 0x00040000, set by tag 152 (field 19, varint).
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public boolean getIsBbps() {
      // Returns false both when the field is absent and when it was sent as false; hasIsBbps tells
      // the two apart.
      return isBbps_;
    }

    // optional bool can_raise_dispute = 20;
    public boolean hasCanRaiseDispute() {
      // Bit 0x00080000, set by tag 160 (field 20, varint).
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public boolean getCanRaiseDispute() {
      // Returns false when absent.
      return canRaiseDispute_;
    }

    // optional string bbps_txn_id = 21;
    public boolean hasBbpsTxnId() {
      // Bit 0x00100000, set by tag 170: field 21 << 3 is 168, plus type 2.
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    public String getBbpsTxnId() {
      // Lazy decode of field 21; the String is cached only for valid UTF-8.
      Object ref = bbpsTxnId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          bbpsTxnId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getBbpsTxnIdBytes() {
      // Lazy encode of field 21.
      Object ref = bbpsTxnId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        bbpsTxnId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string biller_ref_no = 22;
    public boolean hasBillerRefNo() {
      // Bit 0x00200000, set by tag 178 (field 22, length-delimited).
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    public String getBillerRefNo() {
      // Lazy decode of field 22.
      Object ref = billerRefNo_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          billerRefNo_ = s;
        }
        return s;
      }
    }
    public ByteString
        getBillerRefNoBytes() {
      // Lazy encode of field 22.
      Object ref = billerRefNo_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        billerRefNo_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string disputei_display_id = 23;
    public boolean hasDisputeiDisplayId() {
      // Bit 0x00400000, set by tag 186 (field 23, length-delimited).
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    public String getDisputeiDisplayId() {
      // Lazy decode of field 23.
      Object ref = disputeiDisplayId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          disputeiDisplayId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getDisputeiDisplayIdBytes() {
      // Lazy encode of field 23.
      Object ref = disputeiDisplayId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        disputeiDisplayId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string partner_dispute_id = 24;
    public boolean hasPartnerDisputeId() {
      // Bit 0x00800000, set by tag 194 (field 24, length-delimited).
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    public String getPartnerDisputeId() {
      // Lazy decode of field 24.
      Object ref = partnerDisputeId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          partnerDisputeId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getPartnerDisputeIdBytes() {
      // Lazy encode of field 24.
      Object ref = partnerDisputeId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        partnerDisputeId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional int64 dispute_date = 25;
    public boolean hasDisputeDate() {
      // Bit 0x01000000, set by tag 200 (field 25, varint); it holds a 64-bit value like txn_time.
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }
    public long getDisputeDate() {
      return disputeDate_;
    }

    // optional string dispute_status = 26;
    public boolean hasDisputeStatus() {
      // Bit 0x02000000, set by tag 210: field 26 << 3 is 208, plus type 2. This status is free
      // text, unlike the STATUS enum in field 2.
      return ((bitField0_ & 0x02000000) == 0x02000000);
    }
    public String getDisputeStatus() {
      // Lazy decode of field 26.
      Object ref = disputeStatus_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          disputeStatus_ = s;
        }
        return s;
      }
    }
    public ByteString
        getDisputeStatusBytes() {
      // Lazy encode of field 26.
      Object ref = disputeStatus_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        disputeStatus_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string dispute_description = 27;
    public boolean hasDisputeDescription() {
      // Bit 0x04000000, set by tag 218 (field 27, length-delimited).
      return ((bitField0_ & 0x04000000) == 0x04000000);
    }
    public String getDisputeDescription() {
      // Lazy decode of field 27.
      Object ref = disputeDescription_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          disputeDescription_ = s;
        }
        return s;
      }
    }
    public ByteString
        getDisputeDescriptionBytes() {
      // Lazy encode of field 27.
      Object ref = disputeDescription_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        disputeDescription_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional bool should_check_complaint_status = 28;
    public boolean hasShouldCheckComplaintStatus() {
      // Bit 0x08000000, set by tag 224 (field 28, varint), the highest presence bit this message
      // uses.
      return ((bitField0_ & 0x08000000) == 0x08000000);
    }
    public boolean getShouldCheckComplaintStatus() {
      return shouldCheckComplaintStatus_;
    }

    // repeated .upay.ParamMap customer_details = 39;
    public List<ParamMap> getCustomerDetailsList() {
      // Returns the stored list itself; it is unmodifiable, so the message cannot be altered
      // through it.
      return customerDetails_;
    }
    public List<? extends ParamMapOrBuilder>
        getCustomerDetailsOrBuilderList() {
      // Same list object, typed as the read-only interface view.
      return customerDetails_;
    }
    public int getCustomerDetailsCount() {
      // Zero when the wire had no field-39 entries.
      return customerDetails_.size();
    }
    public ParamMap getCustomerDetails(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to count-1.
      return customerDetails_.get(index);
    }
    public ParamMapOrBuilder getCustomerDetailsOrBuilder(
        int index) {
      // Returns the built entry itself, since a built message has no entry builders.
      return customerDetails_.get(index);
    }

    /**
     * Tri-state cache: -1 means not yet computed, 1 means initialized, 0 means not.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // Once computed, the cached answer is returned without checking again.
      if (isInitialized != -1) return isInitialized == 1;

      // No field of Transaction is checked, so the result is always true.
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * -1 until first computed. The fields do not change after construction, so the first result
     * stays valid.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Sums the encoded size, tag plus value, of each present field. For example, pk 150 with
      // is_bbps true gives 3 bytes for pk (one tag byte, two varint bytes) plus 3 for is_bbps (two
      // tag bytes, one value byte): 6 in all before unknown fields.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeInt32Size(1, pk_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Enums are sized by their wire number, so success costs 2 bytes: one for tag 16 and one
        // for the value 0.
        size += CodedOutputStream
          .computeEnumSize(2, status_.getNumber());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeInt32Size(3, merchantId_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeInt32Size(4, accountId_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        size += CodedOutputStream
          .computeInt64Size(5, txnTime_);
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        // A float field always costs 5 bytes here: one tag byte plus 4 fixed bytes.
        size += CodedOutputStream
          .computeFloatSize(6, accountAmount_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        // Calls the Bytes getter, which caches the encoded form that writeTo then reuses.
        size += CodedOutputStream
          .computeBytesSize(7, getCustomerRefIdBytes());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getMerchantNameBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeFloatSize(9, ubonaCreditAmount_);
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeInt32Size(10, transactionType_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeInt32Size(11, transactionMode_);
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
          .computeBytesSize(12, getOtherMsisdnBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream
          .computeBytesSize(13, getPaymentTypeBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream
          .computeFloatSize(14, convenienceFee_);
      }
      if (((bitField0_ & 0x00004000) == 0x00004000)) {
        size += CodedOutputStream
          .computeInt32Size(15, billerId_);
      }
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
        // Fields 16 and above need a two-byte tag, so category_id 5 costs 3 bytes.
        size += CodedOutputStream
          .computeInt32Size(16, categoryId_);
      }
      if (((bitField0_ & 0x00010000) == 0x00010000)) {
        size += CodedOutputStream
          .computeBytesSize(17, getBillerNameBytes());
      }
      if (((bitField0_ & 0x00020000) == 0x00020000)) {
        size += CodedOutputStream
          .computeBytesSize(18, getBillerLogoBytes());
      }
      // Two tag bytes plus one value byte: 3 bytes whatever the value.
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        size += CodedOutputStream
          .computeBoolSize(19, isBbps_);
      }
      if (((bitField0_ & 0x00080000) == 0x00080000)) {
        size += CodedOutputStream
          .computeBoolSize(20, canRaiseDispute_);
      }
      if (((bitField0_ & 0x00100000) == 0x00100000)) {
        size += CodedOutputStream
          .computeBytesSize(21, getBbpsTxnIdBytes());
      }
      if (((bitField0_ & 0x00200000) == 0x00200000)) {
        size += CodedOutputStream
          .computeBytesSize(22, getBillerRefNoBytes());
      }
      if (((bitField0_ & 0x00400000) == 0x00400000)) {
        size += CodedOutputStream
          .computeBytesSize(23, getDisputeiDisplayIdBytes());
      }
      if (((bitField0_ & 0x00800000) == 0x00800000)) {
        size += CodedOutputStream
          .computeBytesSize(24, getPartnerDisputeIdBytes());
      }
      if (((bitField0_ & 0x01000000) == 0x01000000)) {
        size += CodedOutputStream
          .computeInt64Size(25, disputeDate_);
      }
      if (((bitField0_ & 0x02000000) == 0x02000000)) {
        size += CodedOutputStream
          .computeBytesSize(26, getDisputeStatusBytes());
      }
      if (((bitField0_ & 0x04000000) == 0x04000000)) {
        size += CodedOutputStream
          .computeBytesSize(27, getDisputeDescriptionBytes());
      }
      if (((bitField0_ & 0x08000000) == 0x08000000)) {
        size += CodedOutputStream
          .computeBoolSize(28, shouldCheckComplaintStatus_);
      }
      // Each entry costs the two-byte tag 314, a length varint and the entry's own size. An entry
      // holding only a two-letter label is 4 bytes, so it adds 2 + 1 + 4 = 7.
      for (int i = 0; i < customerDetails_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(39, customerDetails_.get(i));
      }
      // Unknown fields kept from parsing are counted, so writeTo and the reported size agree.
      size += getUnknownFields().getSerializedSize();
      // Cached for writeTo and for any parent message that sizes this one as a nested field.
      memoizedSerializedSize = size;
      return size;
    }

    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      // Leaves Java serialization to the GeneratedMessage superclass's replacement object.
      return super.writeReplace();
    }

        /**
         * Shared empty instance with no presence bits and every value at its initFields default.
         * mergeFrom compares against it by identity to skip work.
         */
        private static final Transaction defaultInstance;

        static {
            // The no-init constructor leaves references null, so initFields must run before
            // anything reads the instance.
            defaultInstance = new Transaction(true);
            defaultInstance.initFields();
        }

        private Transaction(GeneratedMessage.Builder<?> builder) {
            // Called only from Builder.buildPartial, which fills every field and the presence mask
            // right after this call.
            super(builder);
            // Takes the builder's unknown fields as they stand.
            unknownFields = builder.getUnknownFields();
        }

        /**
         * Reads tags until end of input or an end-group tag, filling fields in whatever order they
         * arrive. A scalar field seen twice keeps the last value, and field-39 entries append.
         */
        private Transaction(CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults go in first, so fields missing from the input read as 0, "", false or
            // success instead of null.
            initFields();
            // Local flag recording that customerDetails_ has been replaced by a fresh ArrayList.
            // Its bit 0x10000000 sits above the 28 presence bits and never reaches bitField0_.
            int mutable_bitField0_ = 0;
            // Collects unrecognised fields and unknown enum numbers; it is built into the final
            // field in the finally block.
            UnknownFieldSet.Builder unknownFields =
                    UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at end of input, which case 0 handles.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // parseUnknownField stores an unrecognised field. It returns false on an
                        // end-group tag, which also ends this message.
                        default: {
                            if (!parseUnknownField(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        case 8: {
                            // Varint field 1; a repeated tag 8 overwrites the earlier value.
                            bitField0_ |= 0x00000001;
                            pk_ = input.readInt32();
                            break;
                        }
                        case 16: {
                            // Unknown numbers do not fail the parse. For raw value 42, valueOf
                            // returns null, 42 goes into the unknown fields under field 2,
                            // hasStatus stays false and getStatus returns success.
                            int rawValue = input.readEnum();
                            STATUS value = STATUS.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(2, rawValue);
                            } else {
                                bitField0_ |= 0x00000002;
                                status_ = value;
                            }
                            break;
                        }
                        case 24: {
                            bitField0_ |= 0x00000004;
                            merchantId_ = input.readInt32();
                            break;
                        }
                        case 32: {
                            bitField0_ |= 0x00000008;
                            accountId_ = input.readInt32();
                            break;
                        }
                        case 40: {
                            bitField0_ |= 0x00000010;
                            txnTime_ = input.readInt64();
                            break;
                        }
                        case 53: {
                            // Tag 53 is 6 << 3 | 5; readFloat takes 4 little-endian bytes.
                            bitField0_ |= 0x00000020;
                            accountAmount_ = input.readFloat();
                            break;
                        }
                        case 58: {
                            bitField0_ |= 0x00000040;
                            // Bytes are stored without a UTF-8 check; getCustomerRefId decodes
                            // them when first read.
                            customerRefId_ = input.readBytes();
                            break;
                        }
                        case 66: {
                            bitField0_ |= 0x00000080;
                            merchantName_ = input.readBytes();
                            break;
                        }
                        case 77: {
                            bitField0_ |= 0x00000100;
                            ubonaCreditAmount_ = input.readFloat();
                            break;
                        }
                        case 80: {
                            bitField0_ |= 0x00000200;
                            transactionType_ = input.readInt32();
                            break;
                        }
                        case 88: {
                            bitField0_ |= 0x00000400;
                            transactionMode_ = input.readInt32();
                            break;
                        }
                        case 98: {
                            bitField0_ |= 0x00000800;
                            otherMsisdn_ = input.readBytes();
                            break;
                        }
                        case 106: {
                            bitField0_ |= 0x00001000;
                            paymentType_ = input.readBytes();
                            break;
                        }
                        case 117: {
                            bitField0_ |= 0x00002000;
                            convenienceFee_ = input.readFloat();
                            break;
                        }
                        case 120: {
                            bitField0_ |= 0x00004000;
                            // Tag 120 is 15 << 3, the last single-byte tag in this switch.
                            billerId_ = input.readInt32();
                            break;
                        }
                        case 128: {
                            // Tag 128 is 16 << 3, read from two tag bytes.
                            bitField0_ |= 0x00008000;
                            categoryId_ = input.readInt32();
                            break;
                        }
                        case 138: {
                            bitField0_ |= 0x00010000;
                            billerName_ = input.readBytes();
                            break;
                        }
                        case 146: {
                            bitField0_ |= 0x00020000;
                            billerLogo_ = input.readBytes();
                            break;
                        }
                        case 152: {
                            bitField0_ |= 0x00040000;
                            // Any non-zero varint reads as true.
                            isBbps_ = input.readBool();
                            break;
                        }
                        case 160: {
                            bitField0_ |= 0x00080000;
                            canRaiseDispute_ = input.readBool();
                            break;
                        }
                        case 170: {
                            bitField0_ |= 0x00100000;
                            bbpsTxnId_ = input.readBytes();
                            break;
                        }
                        case 178: {
                            bitField0_ |= 0x00200000;
                            billerRefNo_ = input.readBytes();
                            break;
                        }
                        case 186: {
                            bitField0_ |= 0x00400000;
                            disputeiDisplayId_ = input.readBytes();
                            break;
                        }
                        case 194: {
                            bitField0_ |= 0x00800000;
                            partnerDisputeId_ = input.readBytes();
                            break;
                        }
                        case 200: {
                            bitField0_ |= 0x01000000;
                            disputeDate_ = input.readInt64();
                            break;
                        }
                        case 210: {
                            bitField0_ |= 0x02000000;
                            disputeStatus_ = input.readBytes();
                            break;
                        }
                        case 218: {
                            bitField0_ |= 0x04000000;
                            disputeDescription_ = input.readBytes();
                            break;
                        }
                        case 224: {
                            bitField0_ |= 0x08000000;
                            // Tag 224 is 28 << 3, the last optional field.
                            shouldCheckComplaintStatus_ = input.readBool();
                            break;
                        }
                        // Tag 314 is 39 << 3 | 2. The list is created on the first entry, so a
                        // message without entries keeps the shared empty list.
                        case 314: {
                            if ((mutable_bitField0_ & 0x10000000) != 0x10000000) {
                                customerDetails_ = new ArrayList<ParamMap>();
                                mutable_bitField0_ |= 0x10000000;
                            }
                            // readMessage honours the entry's length prefix and parses it with
                            // ParamMap's parser; entries keep wire order.
                            customerDetails_.add(input.readMessage(ParamMap.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled message so callers such as Builder.mergeFrom can
                // still use what was read.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Other I/O failures are rewrapped the same way, so callers handle one exception
                // type.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even an unfinished message handed out with
                // an exception holds an unmodifiable list and a built unknown-field set.
                if ((mutable_bitField0_ & 0x10000000) == 0x10000000) {
                    customerDetails_ = Collections.unmodifiableList(customerDetails_);
                }
                this.unknownFields = unknownFields.build();
                // Freezes the superclass's extension state; this class extends plain
                // GeneratedMessage and declares no extensions of its own.
                makeExtensionsImmutable();
            }
        }

        private Transaction(boolean noInit) {
            // Used only for the default instance; initFields runs right after.
            unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static Transaction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Length-prefixed variant that also passes an extension registry on to nested parsing.
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Transaction parseFrom(byte[] data) throws InvalidProtocolBufferException {
            // Parses a whole byte array as one message.
            return PARSER.parseFrom(data);
        }

        public static Transaction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Transaction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Transaction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            // Reads from an already positioned CodedInputStream up to its current limit or its
            // end.
            return PARSER.parseFrom(input);
        }

        public static Transaction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Transaction parseFrom(InputStream input) throws InvalidProtocolBufferException {
            // Consumes the stream to its end as one message; parseDelimitedFrom reads one of
            // several messages from the same stream instead.
            return PARSER.parseFrom(input);
        }

        public static Transaction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        @Override
        public Transaction getDefaultInstanceForType() {
            // The shared empty instance from the static block.
            return defaultInstance;
        }

        @Override
        public Builder toBuilder() {
            // A fresh Builder merged from this message, so only fields with presence bits set are
            // copied.
            return newBuilder(this);
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            // Used when a Transaction is edited as a nested field of a parent builder, such as a
            // Response builder's transaction list, so edits notify that parent.
            return new Builder(parent);
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fills the memoized sizes first, including the nested ParamMap sizes needed for the
            // length prefixes that writeMessage writes.
            getSerializedSize();
            // Fields go out in field-number order, each only when its presence bit is set.
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeInt32(1, pk_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeEnum(2, status_.getNumber());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeInt32(3, merchantId_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeInt32(4, accountId_);
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeInt64(5, txnTime_);
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeFloat(6, accountAmount_);
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                // Writes the cached or freshly encoded bytes without validating them again.
                output.writeBytes(7, getCustomerRefIdBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(8, getMerchantNameBytes());
            }
            if (((bitField0_ & 0x00000100) == 0x00000100)) {
                output.writeFloat(9, ubonaCreditAmount_);
            }
            if (((bitField0_ & 0x00000200) == 0x00000200)) {
                output.writeInt32(10, transactionType_);
            }
            if (((bitField0_ & 0x00000400) == 0x00000400)) {
                output.writeInt32(11, transactionMode_);
            }
            if (((bitField0_ & 0x00000800) == 0x00000800)) {
                output.writeBytes(12, getOtherMsisdnBytes());
            }
            if (((bitField0_ & 0x00001000) == 0x00001000)) {
                output.writeBytes(13, getPaymentTypeBytes());
            }
            if (((bitField0_ & 0x00002000) == 0x00002000)) {
                output.writeFloat(14, convenienceFee_);
            }
            if (((bitField0_ & 0x00004000) == 0x00004000)) {
                output.writeInt32(15, billerId_);
            }
            if (((bitField0_ & 0x00008000) == 0x00008000)) {
                output.writeInt32(16, categoryId_);
            }
            if (((bitField0_ & 0x00010000) == 0x00010000)) {
                output.writeBytes(17, getBillerNameBytes());
            }
            if (((bitField0_ & 0x00020000) == 0x00020000)) {
                output.writeBytes(18, getBillerLogoBytes());
            }
            if (((bitField0_ & 0x00040000) == 0x00040000)) {
                output.writeBool(19, isBbps_);
            }
            if (((bitField0_ & 0x00080000) == 0x00080000)) {
                output.writeBool(20, canRaiseDispute_);
            }
            if (((bitField0_ & 0x00100000) == 0x00100000)) {
                output.writeBytes(21, getBbpsTxnIdBytes());
            }
            if (((bitField0_ & 0x00200000) == 0x00200000)) {
                output.writeBytes(22, getBillerRefNoBytes());
            }
            if (((bitField0_ & 0x00400000) == 0x00400000)) {
                output.writeBytes(23, getDisputeiDisplayIdBytes());
            }
            if (((bitField0_ & 0x00800000) == 0x00800000)) {
                output.writeBytes(24, getPartnerDisputeIdBytes());
            }
            if (((bitField0_ & 0x01000000) == 0x01000000)) {
                output.writeInt64(25, disputeDate_);
            }
            if (((bitField0_ & 0x02000000) == 0x02000000)) {
                output.writeBytes(26, getDisputeStatusBytes());
            }
            if (((bitField0_ & 0x04000000) == 0x04000000)) {
                output.writeBytes(27, getDisputeDescriptionBytes());
            }
            if (((bitField0_ & 0x08000000) == 0x08000000)) {
                output.writeBool(28, shouldCheckComplaintStatus_);
            }
            for (int i = 0; i < customerDetails_.size(); i++) {
                // Each entry is written as tag 314, its length, then its bytes.
                output.writeMessage(39, customerDetails_.get(i));
            }
            // Unknown fields go last, after field 39.
            getUnknownFields().writeTo(output);
        }

        public static Builder newBuilder(Transaction prototype) {
            // Starts from an empty builder and copies only the fields that prototype has set.
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Mutable counterpart of Transaction. Its presence mask uses the same bit per field as the
         * message, plus bit 0x10000000, which means customerDetails_ is a private mutable copy.
         * The repeated field lives either in customerDetails_ or, once a nested builder is
         * requested, in customerDetailsBuilder_, never in both.
         */
        public static final class Builder extends GeneratedMessage.Builder<Builder> implements TransactionOrBuilder {
            private float accountAmount_;
            private int accountId_;
            private Object bbpsTxnId_ = "";
            private int billerId_;
            private Object billerLogo_ = "";
            private Object billerName_ = "";
            private Object billerRefNo_ = "";
            private int bitField0_;
            private boolean canRaiseDispute_;
            private int categoryId_;
            private float convenienceFee_;
            /**
             * Non-null only after a nested builder has been requested or forced; while it is set,
             * customerDetails_ is null and this object holds the entries.
             */
            private RepeatedFieldBuilder<ParamMap, ParamMap.Builder, ParamMapOrBuilder> customerDetailsBuilder_;
            /**
             * Starts as the shared immutable empty list and is replaced by an owned ArrayList on
             * the first edit.
             */
            private List<ParamMap> customerDetails_ = Collections.emptyList();
            /**
             * Builder string fields start as "" and hold a String or a ByteString, depending on
             * the last setter or merge used.
             */
            private Object customerRefId_ = "";
            private long disputeDate_;
            private Object disputeDescription_ = "";
            private Object disputeStatus_ = "";
            private Object disputeiDisplayId_ = "";
            private boolean isBbps_;
            private int merchantId_;
            private Object merchantName_ = "";
            private Object otherMsisdn_ = "";
            private Object partnerDisputeId_ = "";
            private Object paymentType_ = "";
            private int pk_;
            private boolean shouldCheckComplaintStatus_;
            /**
             * Default enum value, matching the message default.
             */
            private STATUS status_ = STATUS.success;
            private int transactionMode_;
            private int transactionType_;
            private long txnTime_;
            private float ubonaCreditAmount_;

            private void ensureCustomerDetailsIsMutable() {
                // Copy-on-write: the list may be the shared empty list or one taken from a
                // message, and neither may be changed. A new ArrayList is made before the first
                // edit, and bit 0x10000000 marks it as owned.
                if ((bitField0_ & 0x10000000) != 0x10000000) {
                    customerDetails_ = new ArrayList<ParamMap>(customerDetails_);
                    bitField0_ |= 0x10000000;
                }
            }

            private static Builder create() {
                // Used by newBuilder() and clone().
                return new Builder();
            }

            private RepeatedFieldBuilder<ParamMap, ParamMap.Builder, ParamMapOrBuilder> getCustomerDetailsFieldBuilder() {
                // Created once and handed the list and its ownership bit. getParentForChildren
                // lets nested entry builders notify this builder, and isClean passes along whether
                // this builder has changed since it was last built.
                if (customerDetailsBuilder_ == null) {
                    customerDetailsBuilder_ = new RepeatedFieldBuilder<ParamMap, ParamMap.Builder, ParamMapOrBuilder>(
                            customerDetails_,
                            ((bitField0_ & 0x10000000) == 0x10000000),
                            getParentForChildren(),
                            isClean());
                    // From here on the plain list is null, which is why every list method below
                    // branches on customerDetailsBuilder_.
                    customerDetails_ = null;
                }
                return customerDetailsBuilder_;
            }

            public static final Descriptors.Descriptor getDescriptor() {
                // Same descriptor the message class returns.
                return ProtoGetTransactions.internal_static_upay_Transaction_descriptor;
            }

            /**
             * When alwaysUseFieldBuilders is true, the field builder is created up front instead of on
             * first nested-builder use.
             */
            private void maybeForceBuilderInitialization() {
                if (ProtoGetTransactions.Transaction.alwaysUseFieldBuilders) {
                    getCustomerDetailsFieldBuilder();
                }
            }

            public Builder addAllCustomerDetails(
                    Iterable<? extends ParamMap> values) {
                // In plain-list mode the list is made owned, every value is appended in iteration
                // order, and one change notice covers the batch.
                if (customerDetailsBuilder_ == null) {
                    ensureCustomerDetailsIsMutable();
                    AbstractMessageLite.Builder.addAll(
                            values, customerDetails_);
                    onChanged();
                } else {
                    // In field-builder mode the values go to the RepeatedFieldBuilder instead.
                    customerDetailsBuilder_.addAllMessages(values);
                }
                return this;
            }

            public Builder addCustomerDetails(ParamMap value) {
                if (customerDetailsBuilder_ == null) {
                    // The null check comes before the copy, so a rejected call leaves the list as
                    // it was.
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    ensureCustomerDetailsIsMutable();
                    customerDetails_.add(value);
                    onChanged();
                } else {
                    // In field-builder mode the entry is appended there.
                    customerDetailsBuilder_.addMessage(value);
                }
                return this;
            }

            public ParamMap.Builder addCustomerDetailsBuilder() {
                // Switches to field-builder mode and appends a builder seeded from the empty
                // ParamMap; edits to it show up in this builder's entries.
                return getCustomerDetailsFieldBuilder().addBuilder(
                        ParamMap.getDefaultInstance());
            }

            public Builder clearAccountAmount() {
                // Clearing drops the presence bit and resets the value, so the field is left out
                // of the next build's output.
                bitField0_ = (bitField0_ & ~0x00000020);
                accountAmount_ = 0F;
                onChanged();
                return this;
            }

            public Builder clearAccountId() {
                // Drops bit 0x00000008 and resets account_id to 0.
                bitField0_ = (bitField0_ & ~0x00000008);
                accountId_ = 0;
                onChanged();
                return this;
            }

            public Builder clearBbpsTxnId() {
                // Resets from the default instance's value, which is the empty string set by
                // initFields.
                bitField0_ = (bitField0_ & ~0x00100000);
                bbpsTxnId_ = getDefaultInstance().getBbpsTxnId();
                onChanged();
                return this;
            }

            public Builder clearBillerId() {
                // Drops bit 0x00004000 and resets biller_id to 0.
                bitField0_ = (bitField0_ & ~0x00004000);
                billerId_ = 0;
                onChanged();
                return this;
            }

            public Builder clearBillerLogo() {
                // Resets to the default instance's empty string and drops bit 0x00020000.
                bitField0_ = (bitField0_ & ~0x00020000);
                billerLogo_ = getDefaultInstance().getBillerLogo();
                onChanged();
                return this;
            }

            public Builder clearBillerName() {
                // Resets to the default instance's empty string and drops bit 0x00010000.
                bitField0_ = (bitField0_ & ~0x00010000);
                billerName_ = getDefaultInstance().getBillerName();
                onChanged();
                return this;
            }

            public Builder clearBillerRefNo() {
                // Resets to the default instance's empty string and drops bit 0x00200000.
                bitField0_ = (bitField0_ & ~0x00200000);
                billerRefNo_ = getDefaultInstance().getBillerRefNo();
                onChanged();
                return this;
            }

            public Builder clearCanRaiseDispute() {
                // Drops bit 0x00080000; getCanRaiseDispute then returns false.
                bitField0_ = (bitField0_ & ~0x00080000);
                canRaiseDispute_ = false;
                onChanged();
                return this;
            }

            public Builder clearCategoryId() {
                // Drops bit 0x00008000 and resets category_id to 0.
                bitField0_ = (bitField0_ & ~0x00008000);
                categoryId_ = 0;
                onChanged();
                return this;
            }

            public Builder clearConvenienceFee() {
                // Drops bit 0x00002000 and resets convenience_fee to 0.0f.
                bitField0_ = (bitField0_ & ~0x00002000);
                convenienceFee_ = 0F;
                onChanged();
                return this;
            }

            public Builder clearCustomerDetails() {
                // Plain-list mode drops the list and its ownership bit, so the next add starts a
                // fresh copy; field-builder mode empties the field builder instead.
                if (customerDetailsBuilder_ == null) {
                    customerDetails_ = Collections.emptyList();
                    bitField0_ = (bitField0_ & ~0x10000000);
                    onChanged();
                } else {
                    customerDetailsBuilder_.clear();
                }
                return this;
            }

            public Builder clearCustomerRefId() {
                // Resets to the default instance's empty string and drops bit 0x00000040.
                bitField0_ = (bitField0_ & ~0x00000040);
                customerRefId_ = getDefaultInstance().getCustomerRefId();
                onChanged();
                return this;
            }

            public Builder clearDisputeDate() {
                // Drops bit 0x01000000 and resets dispute_date to 0.
                bitField0_ = (bitField0_ & ~0x01000000);
                disputeDate_ = 0L;
                onChanged();
                return this;
            }

            public Builder clearDisputeDescription() {
                // Resets to the default instance's empty string and drops bit 0x04000000.
                bitField0_ = (bitField0_ & ~0x04000000);
                disputeDescription_ = getDefaultInstance().getDisputeDescription();
                onChanged();
                return this;
            }

            public Builder clearDisputeStatus() {
                // Resets to the default instance's empty string and drops bit 0x02000000.
                bitField0_ = (bitField0_ & ~0x02000000);
                disputeStatus_ = getDefaultInstance().getDisputeStatus();
                onChanged();
                return this;
            }

            public Builder clearDisputeiDisplayId() {
                // Resets to the default instance's empty string and drops bit 0x00400000.
                bitField0_ = (bitField0_ & ~0x00400000);
                disputeiDisplayId_ = getDefaultInstance().getDisputeiDisplayId();
                onChanged();
                return this;
            }

            public Builder clearIsBbps() {
                // Drops bit 0x00040000; getIsBbps then returns false.
                bitField0_ = (bitField0_ & ~0x00040000);
                isBbps_ = false;
                onChanged();
                return this;
            }

            public Builder clearMerchantId() {
                // Drops bit 0x00000004 and resets merchant_id to 0.
                bitField0_ = (bitField0_ & ~0x00000004);
                merchantId_ = 0;
                onChanged();
                return this;
            }

            public Builder clearMerchantName() {
                // Resets to the default instance's empty string and drops bit 0x00000080.
                bitField0_ = (bitField0_ & ~0x00000080);
                merchantName_ = getDefaultInstance().getMerchantName();
                onChanged();
                return this;
            }

            public Builder clearOtherMsisdn() {
                // Resets to the default instance's empty string and drops bit 0x00000800.
                bitField0_ = (bitField0_ & ~0x00000800);
                otherMsisdn_ = getDefaultInstance().getOtherMsisdn();
                onChanged();
                return this;
            }

            public Builder clearPartnerDisputeId() {
                // Resets to the default instance's empty string and drops bit 0x00800000.
                bitField0_ = (bitField0_ & ~0x00800000);
                partnerDisputeId_ = getDefaultInstance().getPartnerDisputeId();
                onChanged();
                return this;
            }

            public Builder clearPaymentType() {
                // Resets to the default instance's empty string and drops bit 0x00001000.
                bitField0_ = (bitField0_ & ~0x00001000);
                paymentType_ = getDefaultInstance().getPaymentType();
                onChanged();
                return this;
            }


			public Builder setBillerNameBytes(com.google.protobuf.ByteString value) {
				// The bytes are stored unchecked; getBillerName later decodes them and caches the
				// text, with malformed sequences replaced.
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x00010000;
				billerName_ = value;
				onChanged();
				return this;
			}

			public Builder setBillerRefNo(String value) {
				// Null is rejected; an empty string is accepted and written, because the bit is
				// set.
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x00200000;
				billerRefNo_ = value;
				onChanged();
				return this;
			}
			public Builder setBillerRefNoBytes(com.google.protobuf.ByteString value) {
				// Stores the bytes as given, without a UTF-8 check.
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x00200000;
				billerRefNo_ = value;
				onChanged();
				return this;
			}

			public Builder setCanRaiseDispute(boolean value) {
				// Setting false still sets the bit, so an explicit false is written.
				bitField0_ |= 0x00080000;
				canRaiseDispute_ = value;
				onChanged();
				return this;
			}

			public Builder setCategoryId(int value) {
				// Any int is accepted; the value goes out with a two-byte tag.
				bitField0_ |= 0x00008000;
				categoryId_ = value;
				onChanged();
				return this;
			}

			public Builder setConvenienceFee(float value) {
				// Any float is accepted; it goes out as 4 fixed bytes.
				bitField0_ |= 0x00002000;
				convenienceFee_ = value;
				onChanged();
				return this;
			}


			public Builder setCustomerDetails(
					int index, ParamMap value) {
				// Replaces the entry at index, which must be within 0 to count-1 or the list
				// throws IndexOutOfBoundsException.
				if (customerDetailsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureCustomerDetailsIsMutable();
					customerDetails_.set(index, value);
					onChanged();
				} else {
					customerDetailsBuilder_.setMessage(index, value);
				}
				return this;
			}
			public Builder setCustomerDetails(
					int index, ParamMap.Builder builderForValue) {
				if (customerDetailsBuilder_ == null) {
					ensureCustomerDetailsIsMutable();
					// The value is built at call time, so later edits to builderForValue do not
					// reach this list.
					customerDetails_.set(index, builderForValue.build());
					onChanged();
				} else {
					customerDetailsBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}
			public Builder addCustomerDetails(
					int index, ParamMap value) {
				if (customerDetailsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureCustomerDetailsIsMutable();
					// Inserts at index and shifts later entries; index may equal the count, which
					// appends.
					customerDetails_.add(index, value);
					onChanged();
				} else {
					customerDetailsBuilder_.addMessage(index, value);
				}
				return this;
			}
			public ParamMap.Builder addCustomerDetailsBuilder(
					int index) {
				// Switches to field-builder mode and inserts a fresh entry builder at index.
				return getCustomerDetailsFieldBuilder().addBuilder(
						index, ParamMap.getDefaultInstance());
			}

			public Builder setPk(int value) {
				// Any int is accepted, including 0, which is then written because the bit is set.
				bitField0_ |= 0x00000001;
				pk_ = value;
				onChanged();
				return this;
			}

			public Builder setStatus(STATUS value) {
				// Null is rejected because the wire form needs the enum's number.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				status_ = value;
				onChanged();
				return this;
			}

			public Builder setMerchantId(int value) {
				// Sets bit 0x00000004; mergeFrom also copies merchant_id through this setter.
				bitField0_ |= 0x00000004;
				merchantId_ = value;
				onChanged();
				return this;
			}

			public Builder setTxnTime(long value) {
				// Sets bit 0x00000010; mergeFrom also copies txn_time through this setter.
				bitField0_ |= 0x00000010;
				txnTime_ = value;
				onChanged();
				return this;
			}

			public Builder setCustomerRefId(String value) {
				// Null is rejected; the String is cached and encoded only when bytes are first
				// asked for.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000040;
				customerRefId_ = value;
				onChanged();
				return this;
			}

				public Builder setCustomerRefIdBytes(
					com.google.protobuf.ByteString value) {
				// Stores the given bytes as they are; getCustomerRefId decodes them when read.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000040;
				customerRefId_ = value;
				onChanged();
				return this;
			}

			public Builder setMerchantName(String value) {
				// Null is rejected; the text is encoded to UTF-8 at write time.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000080;
				merchantName_ = value;
				onChanged();
				return this;
			}

				public Builder setMerchantNameBytes(
					com.google.protobuf.ByteString value) {
				// Stores the bytes as they are; getMerchantName decodes them when read.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000080;
				merchantName_ = value;
				onChanged();
				return this;
			}

			public Builder setUbonaCreditAmount(float value) {
				// Sets bit 0x00000100; mergeFrom copies field 9 through here.
				bitField0_ |= 0x00000100;
				ubonaCreditAmount_ = value;
				onChanged();
				return this;
			}

			public Builder setTransactionType(int value) {
				// Sets bit 0x00000200; mergeFrom copies field 10 through here.
				bitField0_ |= 0x00000200;
				transactionType_ = value;
				onChanged();
				return this;
			}

			public Builder setTransactionMode(int value) {
				// Sets bit 0x00000400; mergeFrom copies field 11 through here.
				bitField0_ |= 0x00000400;
				transactionMode_ = value;
				onChanged();
				return this;
			}

			public Builder setOtherMsisdn(String value) {
				// Null is rejected; an empty string still marks field 12 present.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000800;
				otherMsisdn_ = value;
				onChanged();
				return this;
			}

				public Builder setOtherMsisdnBytes(
					com.google.protobuf.ByteString value) {
				// Stores the bytes for field 12 without a UTF-8 check.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000800;
				otherMsisdn_ = value;
				onChanged();
				return this;
			}

			public Builder setPaymentType(String value) {
				// Null is rejected; an empty string still marks field 13 present.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00001000;
				paymentType_ = value;
				onChanged();
				return this;
			}

				public Builder setPaymentTypeBytes(
					com.google.protobuf.ByteString value) {
				// Stores the bytes for field 13 without a UTF-8 check.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00001000;
				paymentType_ = value;
				onChanged();
				return this;
			}

			public Builder setIsBbps(boolean value) {
				// Sets bit 0x00040000 even for false, so the value is written explicitly.
				bitField0_ |= 0x00040000;
				isBbps_ = value;
				onChanged();
				return this;
			}

			public Builder setDisputeiDisplayId(String value) {
				// Null is rejected; sets bit 0x00400000 for field 23.
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x00400000;
				disputeiDisplayId_ = value;
				onChanged();
				return this;
			}
			public Builder setDisputeiDisplayIdBytes(com.google.protobuf.ByteString value) {
				// Stores the bytes for field 23 without a UTF-8 check.
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x00400000;
				disputeiDisplayId_ = value;
				onChanged();
				return this;
			}

			public Builder setPartnerDisputeId(String value) {
				// Null is rejected; sets bit 0x00800000 for field 24.
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x00800000;
				partnerDisputeId_ = value;
				onChanged();
				return this;
			}
			public Builder setPartnerDisputeIdBytes(com.google.protobuf.ByteString value) {
				// Stores the bytes for field 24 without a UTF-8 check.
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x00800000;
				partnerDisputeId_ = value;
				onChanged();
				return this;
			}

			public Builder setDisputeDate(long value) {
				// Sets bit 0x01000000; mergeFrom copies field 25 through here.
				bitField0_ |= 0x01000000;
				disputeDate_ = value;
				onChanged();
				return this;
			}

			public Builder setDisputeStatus(String value) {
				// Null is rejected; sets bit 0x02000000 for field 26.
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x02000000;
				disputeStatus_ = value;
				onChanged();
				return this;
			}
			public Builder setDisputeStatusBytes(com.google.protobuf.ByteString value) {
				// Stores the bytes for field 26 without a UTF-8 check.
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x02000000;
				disputeStatus_ = value;
				onChanged();
				return this;
			}

			public Builder setDisputeDescription(String value) {
				// Null is rejected; sets bit 0x04000000 for field 27.
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x04000000;
				disputeDescription_ = value;
				onChanged();
				return this;
			}
			public Builder setDisputeDescriptionBytes(com.google.protobuf.ByteString value) {
				// Stores the bytes for field 27 without a UTF-8 check.
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x04000000;
				disputeDescription_ = value;
				onChanged();
				return this;
			}

			public Builder setShouldCheckComplaintStatus(boolean value) {
				// Sets bit 0x08000000, the highest presence bit, even for false.
				bitField0_ |= 0x08000000;
				shouldCheckComplaintStatus_ = value;
				onChanged();
				return this;
			}


			private Builder() {
				// Private constructor: instances come from newBuilder, toBuilder or clone.
				maybeForceBuilderInitialization();
			}

			public Transaction build() {
				Transaction result = buildPartial();
				// Transaction.isInitialized always returns true, so this check never throws here.
				if (!result.isInitialized()) {
					throw AbstractMessage.Builder.newUninitializedMessageException(result);
				}
				return result;
			}

			// Copies the builder's values into a new message; only fields marked as set keep their presence bits.
			public Transaction buildPartial() {
				// The constructor takes only the unknown fields; everything else is copied below.
				Transaction result = new Transaction(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				// Values are copied whether or not their bit is set. An unset field holds its
				// initial or cleared default, and the result still reports it absent.
				result.pk_ = pk_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.status_ = status_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.merchantId_ = merchantId_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.accountId_ = accountId_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.txnTime_ = txnTime_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.accountAmount_ = accountAmount_;
				if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
					to_bitField0_ |= 0x00000040;
				}
				// The String or ByteString object is shared with the message, not converted.
				result.customerRefId_ = customerRefId_;
				if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
					to_bitField0_ |= 0x00000080;
				}
				result.merchantName_ = merchantName_;
				if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
					to_bitField0_ |= 0x00000100;
				}
				result.ubonaCreditAmount_ = ubonaCreditAmount_;
				if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
					to_bitField0_ |= 0x00000200;
				}
				result.transactionType_ = transactionType_;
				if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
					to_bitField0_ |= 0x00000400;
				}
				result.transactionMode_ = transactionMode_;
				if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
					to_bitField0_ |= 0x00000800;
				}
				result.otherMsisdn_ = otherMsisdn_;
				if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
					to_bitField0_ |= 0x00001000;
				}
				result.paymentType_ = paymentType_;
				if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
					to_bitField0_ |= 0x00002000;
				}
				result.convenienceFee_ = convenienceFee_;
				if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
					to_bitField0_ |= 0x00004000;
				}
				result.billerId_ = billerId_;
				if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
					to_bitField0_ |= 0x00008000;
				}
				result.categoryId_ = categoryId_;
				if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
					to_bitField0_ |= 0x00010000;
				}
				result.billerName_ = billerName_;
				if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
					to_bitField0_ |= 0x00020000;
				}
				result.billerLogo_ = billerLogo_;
				if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
					to_bitField0_ |= 0x00040000;
				}
				result.isBbps_ = isBbps_;
				if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
					to_bitField0_ |= 0x00080000;
				}
				result.canRaiseDispute_ = canRaiseDispute_;
				if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
					to_bitField0_ |= 0x00100000;
				}
				result.bbpsTxnId_ = bbpsTxnId_;
				if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
					to_bitField0_ |= 0x00200000;
				}
				result.billerRefNo_ = billerRefNo_;
				if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
					to_bitField0_ |= 0x00400000;
				}
				result.disputeiDisplayId_ = disputeiDisplayId_;
				if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
					to_bitField0_ |= 0x00800000;
				}
				result.partnerDisputeId_ = partnerDisputeId_;
				if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
					to_bitField0_ |= 0x01000000;
				}
				result.disputeDate_ = disputeDate_;
				if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
					to_bitField0_ |= 0x02000000;
				}
				result.disputeStatus_ = disputeStatus_;
				if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
					to_bitField0_ |= 0x04000000;
				}
				result.disputeDescription_ = disputeDescription_;
				if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
					to_bitField0_ |= 0x08000000;
				}
				result.shouldCheckComplaintStatus_ = shouldCheckComplaintStatus_;
				// Plain-list mode freezes the owned list and drops the ownership bit. The message
				// and builder then share one unmodifiable list, and the next builder edit copies
				// it first.
				if (customerDetailsBuilder_ == null) {
					if (((bitField0_ & 0x10000000) == 0x10000000)) {
						customerDetails_ = java.util.Collections.unmodifiableList(customerDetails_);
						bitField0_ = (bitField0_ & ~0x10000000);
					}
					result.customerDetails_ = customerDetails_;
				} else {
					// The field builder builds each entry and returns the resulting list.
					result.customerDetails_ = customerDetailsBuilder_.build();
				}
				// Bit 0x10000000 is never copied; the message receives only presence bits
				// 0x00000001 to 0x08000000.
				result.bitField0_ = to_bitField0_;
				// Tells the superclass a build has happened, which governs the change notices it
				// later sends to a parent builder.
				onBuilt();
				return result;
			}

			public Transaction getDefaultInstanceForType() {
				return Transaction.getDefaultInstance();
			}

			public Builder clear() {
				// super.clear() drops the unknown fields; the lines below reset each field and
				// clear its bit.
				super.clear();
				pk_ = 0;
				bitField0_ = (bitField0_ & ~0x00000001);
				status_ = STATUS.success;
				bitField0_ = (bitField0_ & ~0x00000002);
				merchantId_ = 0;
				bitField0_ = (bitField0_ & ~0x00000004);
				accountId_ = 0;
				bitField0_ = (bitField0_ & ~0x00000008);
				txnTime_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000010);
				accountAmount_ = 0F;
				bitField0_ = (bitField0_ & ~0x00000020);
				customerRefId_ = "";
				bitField0_ = (bitField0_ & ~0x00000040);
				merchantName_ = "";
				bitField0_ = (bitField0_ & ~0x00000080);
				ubonaCreditAmount_ = 0F;
				bitField0_ = (bitField0_ & ~0x00000100);
				transactionType_ = 0;
				bitField0_ = (bitField0_ & ~0x00000200);
				transactionMode_ = 0;
				bitField0_ = (bitField0_ & ~0x00000400);
				otherMsisdn_ = "";
				bitField0_ = (bitField0_ & ~0x00000800);
				paymentType_ = "";
				bitField0_ = (bitField0_ & ~0x00001000);
				convenienceFee_ = 0F;
				bitField0_ = (bitField0_ & ~0x00002000);
				billerId_ = 0;
				bitField0_ = (bitField0_ & ~0x00004000);
				categoryId_ = 0;
				bitField0_ = (bitField0_ & ~0x00008000);
				billerName_ = "";
				bitField0_ = (bitField0_ & ~0x00010000);
				billerLogo_ = "";
				bitField0_ = (bitField0_ & ~0x00020000);
				isBbps_ = false;
				bitField0_ = (bitField0_ & ~0x00040000);
				canRaiseDispute_ = false;
				bitField0_ = (bitField0_ & ~0x00080000);
				bbpsTxnId_ = "";
				bitField0_ = (bitField0_ & ~0x00100000);
				billerRefNo_ = "";
				bitField0_ = (bitField0_ & ~0x00200000);
				disputeiDisplayId_ = "";
				bitField0_ = (bitField0_ & ~0x00400000);
				partnerDisputeId_ = "";
				bitField0_ = (bitField0_ & ~0x00800000);
				disputeDate_ = 0L;
				bitField0_ = (bitField0_ & ~0x01000000);
				disputeStatus_ = "";
				bitField0_ = (bitField0_ & ~0x02000000);
				disputeDescription_ = "";
				bitField0_ = (bitField0_ & ~0x04000000);
				shouldCheckComplaintStatus_ = false;
				bitField0_ = (bitField0_ & ~0x08000000);
				// The repeated field is emptied in whichever mode is active.
				if (customerDetailsBuilder_ == null) {
					customerDetails_ = java.util.Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x10000000);
				} else {
					customerDetailsBuilder_.clear();
				}
				return this;
			}

			public Builder clone() {
				// buildPartial freezes this builder's list, so the next edit here copies it rather
				// than touching the snapshot the clone now holds.
				return create().mergeFrom(buildPartial());
			}
			public Builder mergeFrom(Message other) {
				// A Transaction takes the typed path below; any other message goes through the
				// superclass's reflective merge.
				if (other instanceof Transaction) {
					return mergeFrom((Transaction)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Transaction.Builder mergeFrom(Transaction other) {
				// Identity check only; an equal but distinct empty message still runs the merge,
				// which then changes nothing.
				if (other == Transaction.getDefaultInstance()) {
					return this;
				}
				// Scalars set in other overwrite this builder's values through the setters, which
				// also set the bits and send change notices.
				if (other.hasPk()) {
					setPk(other.getPk());
				}
				if (other.hasStatus()) {
					setStatus(other.getStatus());
				}
				if (other.hasMerchantId()) {
					setMerchantId(other.getMerchantId());
				}
				if (other.hasAccountId()) {
					setAccountId(other.getAccountId());
				}
				if (other.hasTxnTime()) {
					setTxnTime(other.getTxnTime());
				}
				if (other.hasAccountAmount()) {
					setAccountAmount(other.getAccountAmount());
				}
				if (other.hasCustomerRefId()) {
					// String fields copy the stored object directly, String or ByteString, without
					// decoding it.
					this.bitField0_ |= 0x00000040;
					this.customerRefId_ = other.customerRefId_;
					onChanged();
				}
				if (other.hasMerchantName()) {
					this.bitField0_ |= 0x00000080;
					this.merchantName_ = other.merchantName_;
					onChanged();
				}
				if (other.hasUbonaCreditAmount()) {
					setUbonaCreditAmount(other.getUbonaCreditAmount());
				}
				if (other.hasTransactionType()) {
					setTransactionType(other.getTransactionType());
				}
				if (other.hasTransactionMode()) {
					setTransactionMode(other.getTransactionMode());
				}
				if (other.hasOtherMsisdn()) {
					this.bitField0_ |= 0x00000800;
					this.otherMsisdn_ = other.otherMsisdn_;
					onChanged();
				}
				if (other.hasPaymentType()) {
					this.bitField0_ |= 0x00001000;
					this.paymentType_ = other.paymentType_;
					onChanged();
				}
				if (other.hasConvenienceFee()) {
					setConvenienceFee(other.getConvenienceFee());
				}
				if (other.hasBillerId()) {
					setBillerId(other.getBillerId());
				}
				if (other.hasCategoryId()) {
					setCategoryId(other.getCategoryId());
				}
				if (other.hasBillerName()) {
					this.bitField0_ |= 0x00010000;
					this.billerName_ = other.billerName_;
					onChanged();
				}
				if (other.hasBillerLogo()) {
					this.bitField0_ |= 0x00020000;
					this.billerLogo_ = other.billerLogo_;
					onChanged();
				}
				if (other.hasIsBbps()) {
					setIsBbps(other.getIsBbps());
				}
				if (other.hasCanRaiseDispute()) {
					setCanRaiseDispute(other.getCanRaiseDispute());
				}
				if (other.hasBbpsTxnId()) {
					this.bitField0_ |= 0x00100000;
					this.bbpsTxnId_ = other.bbpsTxnId_;
					onChanged();
				}
				if (other.hasBillerRefNo()) {
					this.bitField0_ |= 0x00200000;
					this.billerRefNo_ = other.billerRefNo_;
					onChanged();
				}
				if (other.hasDisputeiDisplayId()) {
					this.bitField0_ |= 0x00400000;
					this.disputeiDisplayId_ = other.disputeiDisplayId_;
					onChanged();
				}
				if (other.hasPartnerDisputeId()) {
					this.bitField0_ |= 0x00800000;
					this.partnerDisputeId_ = other.partnerDisputeId_;
					onChanged();
				}
				if (other.hasDisputeDate()) {
					setDisputeDate(other.getDisputeDate());
				}
				if (other.hasDisputeStatus()) {
					this.bitField0_ |= 0x02000000;
					this.disputeStatus_ = other.disputeStatus_;
					onChanged();
				}
				if (other.hasDisputeDescription()) {
					this.bitField0_ |= 0x04000000;
					this.disputeDescription_ = other.disputeDescription_;
					onChanged();
				}
				if (other.hasShouldCheckComplaintStatus()) {
					setShouldCheckComplaintStatus(other.getShouldCheckComplaintStatus());
				}
				// Repeated entries are appended, not replaced.
				if (this.customerDetailsBuilder_ == null) {
					if (!other.customerDetails_.isEmpty()) {
						if (this.customerDetails_.isEmpty()) {
							// This list is empty, so other's unmodifiable list is shared rather
							// than copied. The 0xEFFFFFFF mask clears bit 0x10000000 to mark it
							// not owned, so a later add copies it first.
							this.customerDetails_ = other.customerDetails_;
							this.bitField0_ = (this.bitField0_ & 0xEFFFFFFF);
						} else {
							ensureCustomerDetailsIsMutable();
							// Both lists have entries, so the owned copy gets other's entries
							// after its own.
							this.customerDetails_.addAll(other.customerDetails_);
						}
						onChanged();
					}
				} else if (!other.customerDetails_.isEmpty()) {
					// An empty field builder is dropped and the list shared the same way. A new
					// field builder is made right away only when alwaysUseFieldBuilders is on.
					if (this.customerDetailsBuilder_.isEmpty()) {
						this.customerDetailsBuilder_.dispose();
						this.customerDetailsBuilder_ = null;
						this.customerDetails_ = other.customerDetails_;
						this.bitField0_ = (this.bitField0_ & 0xEFFFFFFF);
						this.customerDetailsBuilder_ = (GeneratedMessage.alwaysUseFieldBuilders ? getCustomerDetailsFieldBuilder()
								: null);
					} else {
						// A non-empty field builder appends other's entries.
						this.customerDetailsBuilder_.addAllMessages(other.customerDetails_);
					}
				}
				// Unknown fields are merged into this builder's set, field by field.
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Transaction.Builder addCustomerDetails(ParamMap.Builder builderForValue) {
				// Builds the value now, so later edits to builderForValue do not reach this list.
				if (this.customerDetailsBuilder_ == null) {
					ensureCustomerDetailsIsMutable();
					this.customerDetails_.add(builderForValue.build());
					onChanged();
				} else {
					this.customerDetailsBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			private Builder(GeneratedMessage.BuilderParent parent) {
				// A builder created with a parent notifies that parent when it changes.
				super(parent);
				maybeForceBuilderInitialization();
			}

			public Transaction.Builder addCustomerDetails(int index, ParamMap.Builder builderForValue) {
				if (this.customerDetailsBuilder_ == null) {
					ensureCustomerDetailsIsMutable();
					// Inserts the built value at index, shifting later entries.
					this.customerDetails_.add(index, builderForValue.build());
					onChanged();
				} else {
					this.customerDetailsBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			@Override
			public Transaction.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				// Parses one Transaction from input and merges it; on failure, the part already
				// read is merged before the exception propagates.
				try {
					Transaction unfinishedMessage = null;
					Transaction parsedMessage;
					try {
						try {
							// parsePartialFrom skips the required-field check.
							parsedMessage = Transaction.PARSER.parsePartialFrom(input, extensionRegistry);
						} catch (InvalidProtocolBufferException e) {
							// The exception carries the message as far as parsing got; it is kept
							// for the handler below.
							unfinishedMessage = (Transaction) e.getUnfinishedMessage();
							throw e;
						}
					} catch (Throwable e) {
						if (unfinishedMessage != null) {
							// Merged even though the call fails, so a caller that catches the
							// exception still finds every field read before the error in this
							// builder.
							mergeFrom(unfinishedMessage);
						}
						throw e;
					}
					if (parsedMessage != null) {
						// On success the fully parsed message is merged like any other.
						mergeFrom(parsedMessage);
					}
					return this;
				} catch (Throwable thrown) {
					// rethrowUnchecked throws the original exception object, letting this override
					// do without a throws clause.
					throw rethrowUnchecked(thrown);
				}
			}

			@Override
			public final boolean isInitialized() {
				// Nothing in Transaction is required, so a builder is always ready to build.
				return true;
			}

			// Rethrows any throwable, checked ones included, without declaring it.
			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
				throw (T) thrown;
			}

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Same table binding as the message uses.
        return ProtoGetTransactions.internal_static_upay_Transaction_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ProtoGetTransactions.Transaction.class, ProtoGetTransactions.Transaction.Builder.class);
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return ProtoGetTransactions.internal_static_upay_Transaction_descriptor;
      }
      /**
       * <code>optional int32 pk = 1;</code>
       */
      public boolean hasPk() {
        // Builder bits match the message's for fields 1 to 28, so this mirrors Transaction.hasPk.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional int32 pk = 1;</code>
       */
      public int getPk() {
        // Returns 0 until set.
        return pk_;
      }
      /**
       * <code>optional int32 pk = 1;</code>
       */
      public Builder clearPk() {
        // Drops bit 0x00000001; pk is omitted from the next build's output.
        bitField0_ = (bitField0_ & ~0x00000001);
        pk_ = 0;
        onChanged();
        return this;
      }
      /**
       * <code>optional .upay.STATUS status = 2;</code>
       */
      public boolean hasStatus() {
        // Bit 0x00000002, set by setStatus or a merge.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional .upay.STATUS status = 2;</code>
       */
      public ProtoGetTransactions.STATUS getStatus() {
        return status_;
      }
      /**
       * <code>optional .upay.STATUS status = 2;</code>
       */
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000002);
        // Reset to success, the default enum value.
        status_ = ProtoGetTransactions.STATUS.success;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 merchant_id = 3;</code>
       */
      public boolean hasMerchantId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      /**
       * <code>optional int32 merchant_id = 3;</code>
       */
      public int getMerchantId() {
        return merchantId_;
      }
      /**
       * <code>optional int32 account_id = 4;</code>
       */
      public boolean hasAccountId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      /**
       * <code>optional int32 account_id = 4;</code>
       */
      public int getAccountId() {
        return accountId_;
      }
      /**
       * <code>optional int32 account_id = 4;</code>
       */
      public Builder setAccountId(int value) {
        // Sets bit 0x00000008; mergeFrom copies other's account_id through here.
        bitField0_ |= 0x00000008;
        accountId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int64 txn_time = 5;</code>
       */
      public boolean hasTxnTime() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      /**
       * <code>optional int64 txn_time = 5;</code>
       */
      public long getTxnTime() {
        return txnTime_;
      }
      /**
       * <code>optional int64 txn_time = 5;</code>
       */
      public Builder clearTxnTime() {
        bitField0_ = (bitField0_ & ~0x00000010);
        txnTime_ = 0L;
        onChanged();
        return this;
      }
      /**
       * <code>optional float account_amount = 6;</code>
       */
      public boolean hasAccountAmount() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      /**
       * <code>optional float account_amount = 6;</code>
       */
      public float getAccountAmount() {
        return accountAmount_;
      }
      /**
       * <code>optional float account_amount = 6;</code>
       */
      public Builder setAccountAmount(float value) {
        // Sets bit 0x00000020; mergeFrom copies other's account_amount through here.
        bitField0_ |= 0x00000020;
        accountAmount_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string customer_ref_id = 7;</code>
       */
      public boolean hasCustomerRefId() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      /**
       * <code>optional string customer_ref_id = 7;</code>
       */
      public String getCustomerRefId() {
        Object ref = customerRefId_;
        // Unlike the message getter, the builder caches the decoded String without checking UTF-8
        // validity, so later writes encode the decoded text, with replacement characters where the
        // bytes were malformed.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          customerRefId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string customer_ref_id = 7;</code>
       */
      public ByteString
          getCustomerRefIdBytes() {
        Object ref = customerRefId_;
        // Encodes a String once and keeps the ByteString for later calls.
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
       * <code>optional string merchant_name = 8;</code>
       */
      public boolean hasMerchantName() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      /**
       * <code>optional string merchant_name = 8;</code>
       */
      public String getMerchantName() {
        Object ref = merchantName_;
        // Decodes and caches the String with the same unconditional rule as the builder's
        // getCustomerRefId.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          merchantName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string merchant_name = 8;</code>
       */
      public ByteString
          getMerchantNameBytes() {
        // Encodes a String once and keeps the ByteString.
        Object ref = merchantName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          merchantName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional float ubona_credit_amount = 9;</code>
       */
      public boolean hasUbonaCreditAmount() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      /**
       * <code>optional float ubona_credit_amount = 9;</code>
       */
      public float getUbonaCreditAmount() {
        return ubonaCreditAmount_;
      }
      /**
       * <code>optional float ubona_credit_amount = 9;</code>
       */
      public Builder clearUbonaCreditAmount() {
        bitField0_ = (bitField0_ & ~0x00000100);
        // Drops bit 0x00000100 and resets to 0.0f.
        ubonaCreditAmount_ = 0F;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 transaction_type = 10;</code>
       */
      public boolean hasTransactionType() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      /**
       * <code>optional int32 transaction_type = 10;</code>
       */
      public int getTransactionType() {
        return transactionType_;
      }
      /**
       * <code>optional int32 transaction_type = 10;</code>
       */
      public Builder clearTransactionType() {
        bitField0_ = (bitField0_ & ~0x00000200);
        // Drops bit 0x00000200 and resets to 0.
        transactionType_ = 0;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 transaction_mode = 11;</code>
       */
      public boolean hasTransactionMode() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      /**
       * <code>optional int32 transaction_mode = 11;</code>
       */
      public int getTransactionMode() {
        return transactionMode_;
      }
      /**
       * <code>optional int32 transaction_mode = 11;</code>
       */
      public Builder clearTransactionMode() {
        bitField0_ = (bitField0_ & ~0x00000400);
        // Drops bit 0x00000400 and resets to 0.
        transactionMode_ = 0;
        onChanged();
        return this;
      }
      /**
       * <code>optional string other_msisdn = 12;</code>
       */
      public boolean hasOtherMsisdn() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      /**
       * <code>optional string other_msisdn = 12;</code>
       */
      public String getOtherMsisdn() {
        Object ref = otherMsisdn_;
        // Decodes and caches unconditionally, as the other builder string getters do.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          otherMsisdn_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string other_msisdn = 12;</code>
       */
      public ByteString
          getOtherMsisdnBytes() {
        Object ref = otherMsisdn_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          otherMsisdn_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string payment_type = 13;</code>
       */
      public boolean hasPaymentType() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
      /**
       * <code>optional string payment_type = 13;</code>
       */
      public String getPaymentType() {
        Object ref = paymentType_;
        // Decodes and caches unconditionally.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          paymentType_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string payment_type = 13;</code>
       */
      public ByteString
          getPaymentTypeBytes() {
        Object ref = paymentType_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          paymentType_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional float convenience_fee = 14;</code>
       */
      public boolean hasConvenienceFee() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      /**
       * <code>optional float convenience_fee = 14;</code>
       */
      public float getConvenienceFee() {
        return convenienceFee_;
      }
      /**
       * <code>optional int32 biller_id = 15;</code>
       */
      public boolean hasBillerId() {
        return ((bitField0_ & 0x00004000) == 0x00004000);
      }
      /**
       * <code>optional int32 biller_id = 15;</code>
       */
      public int getBillerId() {
        return billerId_;
      }
      /**
       * <code>optional int32 biller_id = 15;</code>
       */
      public Builder setBillerId(int value) {
        // Sets bit 0x00004000; mergeFrom copies other's biller_id through here.
        bitField0_ |= 0x00004000;
        billerId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional int32 category_id = 16;</code>
       */
      public boolean hasCategoryId() {
        return ((bitField0_ & 0x00008000) == 0x00008000);
      }
      /**
       * <code>optional int32 category_id = 16;</code>
       */
      public int getCategoryId() {
        return categoryId_;
      }
      /**
       * <code>optional string biller_name = 17;</code>
       */
      public boolean hasBillerName() {
        return ((bitField0_ & 0x00010000) == 0x00010000);
      }
      /**
       * <code>optional string biller_name = 17;</code>
       */
      public String getBillerName() {
        Object ref = billerName_;
        // Decodes and caches unconditionally.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          billerName_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string biller_name = 17;</code>
       */
      public ByteString
          getBillerNameBytes() {
        Object ref = billerName_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          billerName_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string biller_name = 17;</code>
       */
      public Builder setBillerName(
          String value) {
        // Null is rejected; an empty string is accepted and written, because the bit is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00010000;
        billerName_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string biller_logo = 18;</code>
       */
      public boolean hasBillerLogo() {
        return ((bitField0_ & 0x00020000) == 0x00020000);
      }
      /**
       * <code>optional string biller_logo = 18;</code>
       */
      public String getBillerLogo() {
        Object ref = billerLogo_;
        // Decodes and caches unconditionally.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          billerLogo_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string biller_logo = 18;</code>
       */
      public ByteString
          getBillerLogoBytes() {
        Object ref = billerLogo_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          billerLogo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string biller_logo = 18;</code>
       */
      public Builder setBillerLogo(
          String value) {
        if (value == null) {
    // Null is rejected; sets bit 0x00020000 for field 18.
    throw new NullPointerException();
  }
  bitField0_ |= 0x00020000;
        billerLogo_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string biller_logo = 18;</code>
       */
      public Builder setBillerLogoBytes(
          ByteString value) {
        if (value == null) {
    // Stores the bytes for field 18 without a UTF-8 check.
    throw new NullPointerException();
  }
  bitField0_ |= 0x00020000;
        billerLogo_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional bool is_bbps = 19;</code>
       */
      public boolean hasIsBbps() {
        return ((bitField0_ & 0x00040000) == 0x00040000);
      }
      /**
       * <code>optional bool is_bbps = 19;</code>
       */
      public boolean getIsBbps() {
        return isBbps_;
      }
      /**
       * <code>optional bool can_raise_dispute = 20;</code>
       */
      public boolean hasCanRaiseDispute() {
        return ((bitField0_ & 0x00080000) == 0x00080000);
      }
      /**
       * <code>optional bool can_raise_dispute = 20;</code>
       */
      public boolean getCanRaiseDispute() {
        return canRaiseDispute_;
      }
      /**
       * <code>optional string bbps_txn_id = 21;</code>
       */
      public boolean hasBbpsTxnId() {
        return ((bitField0_ & 0x00100000) == 0x00100000);
      }
      /**
       * <code>optional string bbps_txn_id = 21;</code>
       */
      public String getBbpsTxnId() {
        Object ref = bbpsTxnId_;
        // Decodes and caches unconditionally.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          bbpsTxnId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string bbps_txn_id = 21;</code>
       */
      public ByteString
          getBbpsTxnIdBytes() {
        Object ref = bbpsTxnId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          bbpsTxnId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string bbps_txn_id = 21;</code>
       */
      public Builder setBbpsTxnId(
          String value) {
        if (value == null) {
    // Null is rejected; sets bit 0x00100000 for field 21.
    throw new NullPointerException();
  }
  bitField0_ |= 0x00100000;
        bbpsTxnId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string bbps_txn_id = 21;</code>
       */
      public Builder setBbpsTxnIdBytes(
          ByteString value) {
        if (value == null) {
    // Stores the bytes for field 21 without a UTF-8 check.
    throw new NullPointerException();
  }
  bitField0_ |= 0x00100000;
        bbpsTxnId_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string biller_ref_no = 22;</code>
       */
      public boolean hasBillerRefNo() {
        return ((bitField0_ & 0x00200000) == 0x00200000);
      }
      /**
       * <code>optional string biller_ref_no = 22;</code>
       */
      public String getBillerRefNo() {
        Object ref = billerRefNo_;
        // Decodes and caches unconditionally.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          billerRefNo_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string biller_ref_no = 22;</code>
       */
      public ByteString
          getBillerRefNoBytes() {
        Object ref = billerRefNo_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          billerRefNo_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string disputei_display_id = 23;</code>
       */
      public boolean hasDisputeiDisplayId() {
        return ((bitField0_ & 0x00400000) == 0x00400000);
      }
      /**
       * <code>optional string disputei_display_id = 23;</code>
       */
      public String getDisputeiDisplayId() {
        Object ref = disputeiDisplayId_;
        // Decodes and caches unconditionally.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          disputeiDisplayId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string disputei_display_id = 23;</code>
       */
      public ByteString
          getDisputeiDisplayIdBytes() {
        Object ref = disputeiDisplayId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          disputeiDisplayId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string partner_dispute_id = 24;</code>
       */
      public boolean hasPartnerDisputeId() {
        return ((bitField0_ & 0x00800000) == 0x00800000);
      }
      /**
       * <code>optional string partner_dispute_id = 24;</code>
       */
      public String getPartnerDisputeId() {
        Object ref = partnerDisputeId_;
        // Decodes and caches unconditionally.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          partnerDisputeId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string partner_dispute_id = 24;</code>
       */
      public ByteString
          getPartnerDisputeIdBytes() {
        Object ref = partnerDisputeId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          partnerDisputeId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional int64 dispute_date = 25;</code>
       */
      public boolean hasDisputeDate() {
        return ((bitField0_ & 0x01000000) == 0x01000000);
      }
      /**
       * <code>optional int64 dispute_date = 25;</code>
       */
      public long getDisputeDate() {
        return disputeDate_;
      }
      /**
       * <code>optional string dispute_status = 26;</code>
       */
      public boolean hasDisputeStatus() {
        return ((bitField0_ & 0x02000000) == 0x02000000);
      }
      /**
       * <code>optional string dispute_status = 26;</code>
       */
      public String getDisputeStatus() {
        Object ref = disputeStatus_;
        // Decodes and caches unconditionally.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          disputeStatus_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string dispute_status = 26;</code>
       */
      public ByteString
          getDisputeStatusBytes() {
        Object ref = disputeStatus_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          disputeStatus_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string dispute_description = 27;</code>
       */
      public boolean hasDisputeDescription() {
        return ((bitField0_ & 0x04000000) == 0x04000000);
      }
      /**
       * <code>optional string dispute_description = 27;</code>
       */
      public String getDisputeDescription() {
        Object ref = disputeDescription_;
        // Decodes and caches unconditionally.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          disputeDescription_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string dispute_description = 27;</code>
       */
      public ByteString
          getDisputeDescriptionBytes() {
        Object ref = disputeDescription_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          disputeDescription_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional bool should_check_complaint_status = 28;</code>
       */
      public boolean hasShouldCheckComplaintStatus() {
        return ((bitField0_ & 0x08000000) == 0x08000000);
      }
      /**
       * <code>optional bool should_check_complaint_status = 28;</code>
       */
      public boolean getShouldCheckComplaintStatus() {
        return shouldCheckComplaintStatus_;
      }
      /**
       * <code>optional bool should_check_complaint_status = 28;</code>
       */
      public Builder clearShouldCheckComplaintStatus() {
        bitField0_ = (bitField0_ & ~0x08000000);
        // Drops bit 0x08000000 and resets to false.
        shouldCheckComplaintStatus_ = false;
        onChanged();
        return this;
      }

      /**
       * <code>repeated .upay.ParamMap customer_details = 39;</code>
       */
      public List<ProtoGetTransactions.ParamMap> getCustomerDetailsList() {
        if (customerDetailsBuilder_ == null) {
          // Wraps the plain list in a read-only view, so edits must go through the methods that
          // send change notices; in field-builder mode the field builder supplies the list.
          return Collections.unmodifiableList(customerDetails_);
        } else {
          return customerDetailsBuilder_.getMessageList();
        }
      }
      /**
       * <code>repeated .upay.ParamMap customer_details = 39;</code>
       */
      public int getCustomerDetailsCount() {
        if (customerDetailsBuilder_ == null) {
          // Counts entries in whichever mode is active.
          return customerDetails_.size();
        } else {
          return customerDetailsBuilder_.getCount();
        }
      }
      /**
       * <code>repeated .upay.ParamMap customer_details = 39;</code>
       */
      public ProtoGetTransactions.ParamMap getCustomerDetails(int index) {
        if (customerDetailsBuilder_ == null) {
          // In field-builder mode, returns the entry built from its builder when one exists.
          return customerDetails_.get(index);
        } else {
          return customerDetailsBuilder_.getMessage(index);
        }
      }
      /**
       * <code>repeated .upay.ParamMap customer_details = 39;</code>
       */
      public Builder removeCustomerDetails(int index) {
        if (customerDetailsBuilder_ == null) {
          // In plain-list mode the list is copied first if it is not owned; an index outside 0 to
          // count-1 throws.
          ensureCustomerDetailsIsMutable();
          customerDetails_.remove(index);
          onChanged();
        } else {
          customerDetailsBuilder_.remove(index);
        }
        return this;
      }
      /**
       * <code>repeated .upay.ParamMap customer_details = 39;</code>
       */
      public ProtoGetTransactions.ParamMap.Builder getCustomerDetailsBuilder(
          int index) {
        // Switches to field-builder mode; the returned builder edits the entry in place.
        return getCustomerDetailsFieldBuilder().getBuilder(index);
      }
      /**
       * <code>repeated .upay.ParamMap customer_details = 39;</code>
       */
      public ProtoGetTransactions.ParamMapOrBuilder getCustomerDetailsOrBuilder(
          int index) {
        if (customerDetailsBuilder_ == null) {
          // Returns the stored message in plain-list mode, or the live entry builder when one
          // exists.
          return customerDetails_.get(index);  } else {
          return customerDetailsBuilder_.getMessageOrBuilder(index);
        }
      }
      /**
       * <code>repeated .upay.ParamMap customer_details = 39;</code>
       */
      public List<? extends ProtoGetTransactions.ParamMapOrBuilder> 
           getCustomerDetailsOrBuilderList() {
        if (customerDetailsBuilder_ != null) {
          // In field-builder mode the list mixes built entries and live builders.
          return customerDetailsBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(customerDetails_);
        }
      }
      /**
       * <code>repeated .upay.ParamMap customer_details = 39;</code>
       */
      public List<ProtoGetTransactions.ParamMap.Builder> 
           getCustomerDetailsBuilderList() {
        // Switches to field-builder mode and returns a builder for every entry.
        return getCustomerDetailsFieldBuilder().getBuilderList();
      }
        }
    public static Transaction getDefaultInstance() {
      // Shared empty instance; mergeFrom compares against it by identity.
      return defaultInstance;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Static form of the descriptor lookup, usable without an instance.
      return ProtoGetTransactions.internal_static_upay_Transaction_descriptor;
    }
    // optional int32 pk = 1;
    public static final int PK_FIELD_NUMBER = 1;

    // optional .upay.STATUS status = 2;
    public static final int STATUS_FIELD_NUMBER = 2;

    // optional int32 merchant_id = 3;
    public static final int MERCHANT_ID_FIELD_NUMBER = 3;

    // optional int32 account_id = 4;
    public static final int ACCOUNT_ID_FIELD_NUMBER = 4;

    // optional int64 txn_time = 5;
    public static final int TXN_TIME_FIELD_NUMBER = 5;

    // optional float account_amount = 6;
    public static final int ACCOUNT_AMOUNT_FIELD_NUMBER = 6;

    // optional string customer_ref_id = 7;
    public static final int CUSTOMER_REF_ID_FIELD_NUMBER = 7;

    // optional string merchant_name = 8;
    public static final int MERCHANT_NAME_FIELD_NUMBER = 8;

    // optional float ubona_credit_amount = 9;
    public static final int UBONA_CREDIT_AMOUNT_FIELD_NUMBER = 9;

    // optional int32 transaction_type = 10;
    public static final int TRANSACTION_TYPE_FIELD_NUMBER = 10;

    // optional int32 transaction_mode = 11;
    public static final int TRANSACTION_MODE_FIELD_NUMBER = 11;

    // optional string other_msisdn = 12;
    public static final int OTHER_MSISDN_FIELD_NUMBER = 12;

    // optional string payment_type = 13;
    public static final int PAYMENT_TYPE_FIELD_NUMBER = 13;

    // optional float convenience_fee = 14;
    public static final int CONVENIENCE_FEE_FIELD_NUMBER = 14;

    // optional int32 biller_id = 15;
    public static final int BILLER_ID_FIELD_NUMBER = 15;

    // optional int32 category_id = 16;
    public static final int CATEGORY_ID_FIELD_NUMBER = 16;

    // optional string biller_name = 17;
    public static final int BILLER_NAME_FIELD_NUMBER = 17;

    // optional string biller_logo = 18;
    public static final int BILLER_LOGO_FIELD_NUMBER = 18;

    // optional bool is_bbps = 19;
    public static final int IS_BBPS_FIELD_NUMBER = 19;

    // optional bool can_raise_dispute = 20;
    public static final int CAN_RAISE_DISPUTE_FIELD_NUMBER = 20;

    // optional string bbps_txn_id = 21;
    public static final int BBPS_TXN_ID_FIELD_NUMBER = 21;

    // optional string biller_ref_no = 22;
    public static final int BILLER_REF_NO_FIELD_NUMBER = 22;

    // optional string disputei_display_id = 23;
    public static final int DISPUTEI_DISPLAY_ID_FIELD_NUMBER = 23;

    // optional string partner_dispute_id = 24;
    public static final int PARTNER_DISPUTE_ID_FIELD_NUMBER = 24;

    // optional int64 dispute_date = 25;
    public static final int DISPUTE_DATE_FIELD_NUMBER = 25;

    // optional string dispute_status = 26;
    public static final int DISPUTE_STATUS_FIELD_NUMBER = 26;

    // optional string dispute_description = 27;
    public static final int DISPUTE_DESCRIPTION_FIELD_NUMBER = 27;

    // optional bool should_check_complaint_status = 28;
    public static final int SHOULD_CHECK_COMPLAINT_STATUS_FIELD_NUMBER = 28;

    // repeated .upay.ParamMap customer_details = 39;
    public static final int CUSTOMER_DETAILS_FIELD_NUMBER = 39;

    private void initFields() {
      // Gives every field its default. It runs before parsing and on the default instance only,
      // since built messages receive their values from buildPartial.
      pk_ = 0;
      status_ = ProtoGetTransactions.STATUS.success;
      merchantId_ = 0;
      accountId_ = 0;
      txnTime_ = 0L;
      accountAmount_ = 0F;
      customerRefId_ = "";
      merchantName_ = "";
      ubonaCreditAmount_ = 0F;
      transactionType_ = 0;
      transactionMode_ = 0;
      otherMsisdn_ = "";
      paymentType_ = "";
      convenienceFee_ = 0F;
      billerId_ = 0;
      categoryId_ = 0;
      billerName_ = "";
      billerLogo_ = "";
      isBbps_ = false;
      canRaiseDispute_ = false;
      bbpsTxnId_ = "";
      billerRefNo_ = "";
      disputeiDisplayId_ = "";
      partnerDisputeId_ = "";
      disputeDate_ = 0L;
      disputeStatus_ = "";
      disputeDescription_ = "";
      shouldCheckComplaintStatus_ = false;
      // The shared immutable empty list, so a message without entries allocates no list.
      customerDetails_ = Collections.emptyList();
    }

    private static final long serialVersionUID = 0L;

    /**
     * Each call returns an independent empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
  }

	/**
	 * Read-only view shared by Response and Response.Builder. The builder's list getters return
	 * views that follow its field builder when one exists.
	 */
	public interface ResponseOrBuilder extends MessageOrBuilder {
		long getLastGetAllTxnTime();

		Response.STATUS_CODES getStatus();

		/**
		 * Throws IndexOutOfBoundsException outside 0 to count-1.
		 */
		Transaction getUpdatedTransactions(int index);

		int getUpdatedTransactionsCount();

		List<Transaction> getUpdatedTransactionsList();

		TransactionOrBuilder getUpdatedTransactionsOrBuilder(int index);

		List<? extends TransactionOrBuilder> getUpdatedTransactionsOrBuilderList();

		boolean hasLastGetAllTxnTime();

		boolean hasStatus();
	}

	/**
	 * Read-only view shared by Transaction and Transaction.Builder. Every field has a get method
	 * and, except customer_details, a has method; each string field also has a Bytes method.
	 */
	public interface TransactionOrBuilder extends MessageOrBuilder {
		float getAccountAmount();

		int getAccountId();

		String getBbpsTxnId();

		ByteString getBbpsTxnIdBytes();

		int getBillerId();

		String getBillerLogo();

		ByteString getBillerLogoBytes();

		String getBillerName();

		ByteString getBillerNameBytes();

		String getBillerRefNo();

		ByteString getBillerRefNoBytes();

		boolean getCanRaiseDispute();

		int getCategoryId();

		float getConvenienceFee();

		/**
		 * Entries are indexed from 0 to getCustomerDetailsCount() - 1.
		 */
		ParamMap getCustomerDetails(int index);

		int getCustomerDetailsCount();

		List<ParamMap> getCustomerDetailsList();

		ParamMapOrBuilder getCustomerDetailsOrBuilder(int index);

		List<? extends ParamMapOrBuilder> getCustomerDetailsOrBuilderList();

		String getCustomerRefId();

		ByteString getCustomerRefIdBytes();

		long getDisputeDate();

		String getDisputeDescription();

		ByteString getDisputeDescriptionBytes();

		String getDisputeStatus();

		ByteString getDisputeStatusBytes();

		String getDisputeiDisplayId();

		ByteString getDisputeiDisplayIdBytes();

		boolean getIsBbps();

		int getMerchantId();

		String getMerchantName();

		ByteString getMerchantNameBytes();

		String getOtherMsisdn();

		ByteString getOtherMsisdnBytes();

		String getPartnerDisputeId();

		ByteString getPartnerDisputeIdBytes();

		String getPaymentType();

		ByteString getPaymentTypeBytes();

		int getPk();

		boolean getShouldCheckComplaintStatus();

		ProtoGetTransactions.STATUS getStatus();

		int getTransactionMode();

		int getTransactionType();

		long getTxnTime();

		float getUbonaCreditAmount();

		boolean hasAccountAmount();

		boolean hasAccountId();

		boolean hasBbpsTxnId();

		boolean hasBillerId();

		boolean hasBillerLogo();

		boolean hasBillerName();

		boolean hasBillerRefNo();

		boolean hasCanRaiseDispute();

		boolean hasCategoryId();

		boolean hasConvenienceFee();

		boolean hasCustomerRefId();

		boolean hasDisputeDate();

		boolean hasDisputeDescription();

		boolean hasDisputeStatus();

		boolean hasDisputeiDisplayId();

		boolean hasIsBbps();

		boolean hasMerchantId();

		boolean hasMerchantName();

		boolean hasOtherMsisdn();

		boolean hasPartnerDisputeId();

		boolean hasPaymentType();

		boolean hasPk();

		boolean hasShouldCheckComplaintStatus();

		boolean hasStatus();

		boolean hasTransactionMode();

		boolean hasTransactionType();

		boolean hasTxnTime();

		boolean hasUbonaCreditAmount();
	}

	/**
	 * Response message: a status code, a repeated Transaction list and a 64-bit timestamp, as
	 * fields 1, 2 and 3.
	 */
	public static final class Response extends GeneratedMessage implements
			ResponseOrBuilder {

		/**
		 * On the wire these numbers give tag 24 for field 3, tag 8 for field 1 and tag 18 for
		 * field 2.
		 */
		public static final int LAST_GET_ALL_TXN_TIME_FIELD_NUMBER = 3;
		public static final int STATUS_FIELD_NUMBER = 1;
		public static final int UPDATED_TRANSACTIONS_FIELD_NUMBER = 2;
		private static final long serialVersionUID = 0L;
		/**
		 * Funnels every static parse method into the private stream constructor.
		 */
		public static Parser<Response> PARSER = new AbstractParser<Response>() {
			@Override
			public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new Response(input, extensionRegistry);
			}
		};
		/**
		 * Built by the no-init constructor. initFields runs in the static block below because
		 * static initialisers run in text order.
		 */
		private static final Response defaultInstance = new Response(true);
		/**
		 * -1 means not computed, 1 initialized, 0 not.
		 */
		private byte memoizedIsInitialized = -1;
		/**
		 * -1 until getSerializedSize first runs.
		 */
		private int memoizedSerializedSize = -1;
		/**
		 * Bit 0x1 marks status and 0x2 marks last_get_all_txn_time; the repeated list has no bit.
		 */
		private int bitField0_;
		private long lastGetAllTxnTime_;
		/**
		 * Unmodifiable after construction.
		 */
		private List<Transaction> updatedTransactions_;
		private Response.STATUS_CODES status_;
		/**
		 * Fields the parser did not recognise, written back after the known ones.
		 */
		private final UnknownFieldSet unknownFields;

		static {
			// Without this call, the default instance's references would stay null.
			defaultInstance.initFields();
		}

		public static Response getDefaultInstance() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return ProtoGetTransactions.internal_static_upay_Response_descriptor;
		}

		private void initFields() {
			// SUCCESS is the default, so getStatus alone cannot tell an absent status from
			// SUCCESS.
			this.status_ = Response.STATUS_CODES.SUCCESS;
			this.updatedTransactions_ = Collections.emptyList();
			// The int literal 0 is widened to long.
			this.lastGetAllTxnTime_ = 0;
		}

		public static Response.Builder newBuilder() {
			return Response.Builder.create();
		}

		public static Response parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
			// Reads one length-prefixed Response and leaves the stream positioned after it.
			return PARSER.parseDelimitedFrom(input);
		}

		public static Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		@Override
		public long getLastGetAllTxnTime() {
			// Returns 0 when absent.
			return this.lastGetAllTxnTime_;
		}

		@Override
		public Parser<Response> getParserForType() {
			return PARSER;
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			// Example: status FAILED plus one Transaction holding only pk 1. Status costs 2 bytes
			// (tag 8, value 1); the entry costs 4 (tag 18, length 2, then tag 8 and value 1); 6 in
			// all.
			size = 0;
			if ((bitField0_ & 0x00000001) == 0x00000001) {
				size += CodedOutputStream.computeEnumSize(1, status_.getNumber());
			}
			// Each entry costs tag 18, a length varint and the entry's own memoized size.
			for (int i = 0; i < updatedTransactions_.size(); i++) {
				size += CodedOutputStream.computeMessageSize(2, updatedTransactions_.get(i));
			}
			if ((bitField0_ & 0x00000002) == 0x00000002) {
				// Tag 24 plus the 64-bit varint: 2 to 11 bytes.
				size += CodedOutputStream.computeInt64Size(3, lastGetAllTxnTime_);
			}

			// Unknown fields are counted so size and output agree.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		public Response.STATUS_CODES getStatus() {
			return this.status_;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		@Override
		public Transaction getUpdatedTransactions(int index) {
			return this.updatedTransactions_.get(index);
		}

		@Override
		public int getUpdatedTransactionsCount() {
			return this.updatedTransactions_.size();
		}

		@Override
		public List<Transaction> getUpdatedTransactionsList() {
			// Returns the stored unmodifiable list itself.
			return this.updatedTransactions_;
		}

		@Override
		public TransactionOrBuilder getUpdatedTransactionsOrBuilder(int index) {
			// Returns the built Transaction, since a built message has no entry builders.
			return this.updatedTransactions_.get(index);
		}

		@Override
		public List<? extends TransactionOrBuilder> getUpdatedTransactionsOrBuilderList() {
			return this.updatedTransactions_;
		}

		@Override
		public boolean hasLastGetAllTxnTime() {
			// Message bit 0x2, although the builder tracks this field with bit 0x4.
			return (this.bitField0_ & 0x00000002) == 0x00000002;
		}

		@Override
		public boolean hasStatus() {
			return (this.bitField0_ & 0x00000001) == 0x00000001;
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ProtoGetTransactions.internal_static_upay_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, Response.Builder.class);
		}

		@Override
		public final boolean isInitialized() {
			// No field is required and entries are not checked, so the result is always true.
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Fills the memoized sizes, including every nested Transaction's, before writing.
			getSerializedSize();
			if ((bitField0_ & 0x00000001) == 0x00000001) {
				output.writeEnum(1, status_.getNumber());
			}
			// Entries go out in list order between fields 1 and 3, keeping field-number order.
			for (int i = 0; i < updatedTransactions_.size(); i++) {
				output.writeMessage(2, updatedTransactions_.get(i));
			}
			if ((bitField0_ & 0x00000002) == 0x00000002) {
				output.writeInt64(3, lastGetAllTxnTime_);
			}
			// Unknown fields go last.
			getUnknownFields().writeTo(output);
		}

		public static Response.Builder newBuilder(Response prototype) {
			// Copies only the fields prototype has set.
			return newBuilder().mergeFrom(prototype);
		}

		public static Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		private Response(GeneratedMessage.Builder<?> builder) {
			// Used only by Builder.buildPartial, which fills the fields and mask next.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		@Override
		public Response getDefaultInstanceForType() {
			return defaultInstance;
		}

		@Override
		public Response.Builder toBuilder() {
			// A fresh builder merged from this message.
			return newBuilder(this);
		}

		public static Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		@Override
		public Response.Builder newBuilderForType() {
			return newBuilder();
		}

		public static Response parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		@Override
		protected Response.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
			// Used when a Response is edited as a nested field of a parent builder.
			return new Response.Builder(parent);
		}

		public static Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		private Response(boolean noInit) {
			// Used only for the default instance, followed by initFields.
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		public static Response parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
		private Response(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			// Defaults first, so absent fields do not read as null.
			initFields();
			// Local flag: bit 0x2 means updatedTransactions_ was replaced by a fresh ArrayList.
			int mutable_bitField0_ = 0;
			com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
					.newBuilder();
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
						// An unknown number, such as 5, is kept in the unknown fields under field
						// 1 and leaves hasStatus false.
						int rawValue = input.readEnum();
						STATUS_CODES value = STATUS_CODES.valueOf(rawValue);
						if (value == null) {
							unknownFields.mergeVarintField(1, rawValue);
						} else {
							bitField0_ |= 0x00000001;
							status_ = value;
						}
						break;
					}
					case 18: {
						// Tag 18 is 2 << 3 | 2; the list is created on the first entry only.
						if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
							updatedTransactions_ = new java.util.ArrayList<Transaction>();
							mutable_bitField0_ |= 0x00000002;
						}
						// Each entry is parsed by Transaction's parser within its length prefix.
						updatedTransactions_
								.add(input.readMessage(Transaction.PARSER,
										extensionRegistry));
						break;
					}
					case 24: {
						// Tag 24 is 3 << 3 | 0; a repeated tag keeps the last value.
						bitField0_ |= 0x00000002;
						lastGetAllTxnTime_ = input.readInt64();
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partially filled Response travels with the exception.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				// The list is frozen even when parsing fails.
				if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
					updatedTransactions_ = java.util.Collections
							.unmodifiableList(updatedTransactions_);
				}
				// The collected unknown fields become final here.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		/**
		 * Mutable counterpart of Response. Its bits differ from the message's: 0x1 for status, 0x2
		 * meaning updatedTransactions_ is owned, 0x4 for last_get_all_txn_time. buildPartial maps
		 * 0x4 to the message's 0x2.
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder> implements
				ResponseOrBuilder {
			private Builder() {
				// Creates the field builder at once only when alwaysUseFieldBuilders is on.
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
				return com.dordalin.upay.protocol.ProtoGetTransactions.internal_static_upay_Response_descriptor;
			}

			protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return com.dordalin.upay.protocol.ProtoGetTransactions.internal_static_upay_Response_fieldAccessorTable
						.ensureFieldAccessorsInitialized(Response.class,
								Builder.class);
			}

			private void maybeForceBuilderInitialization() {
				// Forcing the field builder nulls the plain list from the start.
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
					getUpdatedTransactionsFieldBuilder();
				}
			}

			private static Builder create() {
				// Used by newBuilder() and clone().
				return new Builder();
			}

			public Builder clear() {
				// super.clear() drops the unknown fields; each field returns to its default with
				// its bit cleared.
				super.clear();
				status_ = STATUS_CODES.SUCCESS;
				bitField0_ = (bitField0_ & ~0x00000001);
				if (updatedTransactionsBuilder_ == null) {
					updatedTransactions_ = java.util.Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000002);
				} else {
					updatedTransactionsBuilder_.clear();
				}
				lastGetAllTxnTime_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000004);
				return this;
			}

			public Builder clone() {
				// buildPartial freezes this builder's list, so the next edit here copies it.
				return create().mergeFrom(buildPartial());
			}

			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return com.dordalin.upay.protocol.ProtoGetTransactions.internal_static_upay_Response_descriptor;
			}

			public Response getDefaultInstanceForType() {
				return Response.getDefaultInstance();
			}

			public Response build() {
				// Response.isInitialized always returns true, so this never throws.
				Response result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public Response buildPartial() {
				// The constructor takes only the unknown fields.
				Response result = new Response(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				// status_ is copied regardless; the bit decides whether it counts as set.
				result.status_ = status_;
				if (updatedTransactionsBuilder_ == null) {
					// Freezes an owned list and drops ownership, so the next builder edit copies
					// it.
					if (((bitField0_ & 0x00000002) == 0x00000002)) {
						updatedTransactions_ = java.util.Collections
								.unmodifiableList(updatedTransactions_);
						bitField0_ = (bitField0_ & ~0x00000002);
					}
					result.updatedTransactions_ = updatedTransactions_;
				} else {
					result.updatedTransactions_ = updatedTransactionsBuilder_
							.build();
				}
				// Builder bit 0x4 becomes message bit 0x2. A builder mask 0x7 (status, owned list,
				// time) yields the message mask 0x3.
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000002;
				}
				result.lastGetAllTxnTime_ = lastGetAllTxnTime_;
				result.bitField0_ = to_bitField0_;
				// Tells the superclass a build has happened.
				onBuilt();
				return result;
			}

			public Builder mergeFrom(com.google.protobuf.Message other) {
				// Other message types go through the superclass's reflective merge.
				if (other instanceof Response) {
					return mergeFrom((Response) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(Response other) {
				// Identity shortcut for the shared empty instance.
				if (other == Response.getDefaultInstance())
					return this;
				// A status set in other overwrites this one.
				if (other.hasStatus()) {
					setStatus(other.getStatus());
				}
				if (updatedTransactionsBuilder_ == null) {
					if (!other.updatedTransactions_.isEmpty()) {
						// Shares other's unmodifiable list when this one is empty, clearing the
						// ownership bit so a later edit copies it.
						if (updatedTransactions_.isEmpty()) {
							updatedTransactions_ = other.updatedTransactions_;
							bitField0_ = (bitField0_ & ~0x00000002);
						} else {
							// Appends other's entries after this builder's own.
							ensureUpdatedTransactionsIsMutable();
							updatedTransactions_
									.addAll(other.updatedTransactions_);
						}
						onChanged();
					}
				} else {
					if (!other.updatedTransactions_.isEmpty()) {
						// Drops an empty field builder and shares the list; a field builder is
						// rebuilt at once only when alwaysUseFieldBuilders is on.
						if (updatedTransactionsBuilder_.isEmpty()) {
							updatedTransactionsBuilder_.dispose();
							updatedTransactionsBuilder_ = null;
							updatedTransactions_ = other.updatedTransactions_;
							bitField0_ = (bitField0_ & ~0x00000002);
							updatedTransactionsBuilder_ = com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ? getUpdatedTransactionsFieldBuilder()
									: null;
						} else {
							// A non-empty field builder appends other's entries.
							updatedTransactionsBuilder_
									.addAllMessages(other.updatedTransactions_);
						}
					}
				}
				// A timestamp set in other overwrites this one.
				if (other.hasLastGetAllTxnTime()) {
					setLastGetAllTxnTime(other.getLastGetAllTxnTime());
				}
				// Unknown fields are merged field by field.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public final boolean isInitialized() {
				// Nothing is required, so a builder is always ready to build.
				return true;
			}

			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				// Stays null until parsing returns or fails with an unfinished message.
				Response parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					// Keeps the partly read message so the finally block merges it before the
					// exception leaves.
					parsedMessage = (Response) e.getUnfinishedMessage();
					throw e;
				} finally {
					// Merging happens on success and failure alike.
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder mask: 0x1 status, 0x2 owned list, 0x4 last_get_all_txn_time.
			 */
			private int bitField0_;

			// optional .upay.Response.STATUS_CODES status = 1;
			private STATUS_CODES status_ = STATUS_CODES.SUCCESS;

			/**
			 * <code>optional .upay.Response.STATUS_CODES status = 1;</code>
			 */
			public boolean hasStatus() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			/**
			 * <code>optional .upay.Response.STATUS_CODES status = 1;</code>
			 */
			public STATUS_CODES getStatus() {
				// Returns SUCCESS until set.
				return status_;
			}

			/**
			 * <code>optional .upay.Response.STATUS_CODES status = 1;</code>
			 */
			public Builder setStatus(STATUS_CODES value) {
				if (value == null) {
					// Null is rejected because the wire form needs the enum's number.
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				status_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional .upay.Response.STATUS_CODES status = 1;</code>
			 */
			public Builder clearStatus() {
				// Drops bit 0x1 and resets to SUCCESS.
				bitField0_ = (bitField0_ & ~0x00000001);
				status_ = STATUS_CODES.SUCCESS;
				onChanged();
				return this;
			}

			// repeated .upay.Transaction updated_transactions = 2;
			private java.util.List<Transaction> updatedTransactions_ = java.util.Collections
					.emptyList();

			private void ensureUpdatedTransactionsIsMutable() {
				// Copy-on-write before the first edit, as in Transaction.Builder's list.
				if (!((bitField0_ & 0x00000002) == 0x00000002)) {
					updatedTransactions_ = new java.util.ArrayList<Transaction>(
							updatedTransactions_);
					bitField0_ |= 0x00000002;
				}
			}

			/**
			 * Non-null once a nested builder has been requested; updatedTransactions_ is null from
			 * then on.
			 */
			private com.google.protobuf.RepeatedFieldBuilder<Transaction, Transaction.Builder, TransactionOrBuilder> updatedTransactionsBuilder_;

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public java.util.List<Transaction> getUpdatedTransactionsList() {
				// A read-only view of the plain list, or the field builder's list in field-builder
				// mode.
				if (updatedTransactionsBuilder_ == null) {
					return java.util.Collections
							.unmodifiableList(updatedTransactions_);
				} else {
					return updatedTransactionsBuilder_.getMessageList();
				}
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public int getUpdatedTransactionsCount() {
				if (updatedTransactionsBuilder_ == null) {
					// Counts entries in whichever mode is active.
					return updatedTransactions_.size();
				} else {
					return updatedTransactionsBuilder_.getCount();
				}
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Transaction getUpdatedTransactions(int index) {
				if (updatedTransactionsBuilder_ == null) {
					// Throws IndexOutOfBoundsException outside 0 to count-1.
					return updatedTransactions_.get(index);
				} else {
					return updatedTransactionsBuilder_.getMessage(index);
				}
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder setUpdatedTransactions(int index, Transaction value) {
				if (updatedTransactionsBuilder_ == null) {
					// Null is rejected before the list is copied, so a failed call changes
					// nothing.
					if (value == null) {
						throw new NullPointerException();
					}
					ensureUpdatedTransactionsIsMutable();
					updatedTransactions_.set(index, value);
					onChanged();
				} else {
					updatedTransactionsBuilder_.setMessage(index, value);
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder setUpdatedTransactions(int index,
					Transaction.Builder builderForValue) {
				if (updatedTransactionsBuilder_ == null) {
					// The value is built now, so later edits to builderForValue do not reach the
					// list.
					ensureUpdatedTransactionsIsMutable();
					updatedTransactions_.set(index, builderForValue.build());
					onChanged();
				} else {
					updatedTransactionsBuilder_.setMessage(index,
							builderForValue.build());
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder addUpdatedTransactions(Transaction value) {
				if (updatedTransactionsBuilder_ == null) {
					// Null is rejected before the list is made owned.
					if (value == null) {
						throw new NullPointerException();
					}
					ensureUpdatedTransactionsIsMutable();
					updatedTransactions_.add(value);
					onChanged();
				} else {
					updatedTransactionsBuilder_.addMessage(value);
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder addUpdatedTransactions(int index, Transaction value) {
				if (updatedTransactionsBuilder_ == null) {
					// Inserts at index and shifts later entries; index may equal the count.
					if (value == null) {
						throw new NullPointerException();
					}
					ensureUpdatedTransactionsIsMutable();
					updatedTransactions_.add(index, value);
					onChanged();
				} else {
					updatedTransactionsBuilder_.addMessage(index, value);
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder addUpdatedTransactions(
					Transaction.Builder builderForValue) {
				if (updatedTransactionsBuilder_ == null) {
					// The built value is appended; the builder passed in stays independent.
					ensureUpdatedTransactionsIsMutable();
					updatedTransactions_.add(builderForValue.build());
					onChanged();
				} else {
					updatedTransactionsBuilder_.addMessage(builderForValue
							.build());
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder addUpdatedTransactions(int index,
					Transaction.Builder builderForValue) {
				if (updatedTransactionsBuilder_ == null) {
					// Inserts the built value at index.
					ensureUpdatedTransactionsIsMutable();
					updatedTransactions_.add(index, builderForValue.build());
					onChanged();
				} else {
					updatedTransactionsBuilder_.addMessage(index,
							builderForValue.build());
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder addAllUpdatedTransactions(
					Iterable<? extends Transaction> values) {
				if (updatedTransactionsBuilder_ == null) {
					// Makes the list owned, then appends every value in iteration order through
					// the static addAll helper inherited from the superclass.
					ensureUpdatedTransactionsIsMutable();
					super.addAll(values, updatedTransactions_);
					onChanged();
				} else {
					updatedTransactionsBuilder_.addAllMessages(values);
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder clearUpdatedTransactions() {
				if (updatedTransactionsBuilder_ == null) {
					// Plain-list mode drops the list and its ownership bit; field-builder mode
					// empties the field builder.
					updatedTransactions_ = java.util.Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000002);
					onChanged();
				} else {
					updatedTransactionsBuilder_.clear();
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder removeUpdatedTransactions(int index) {
				if (updatedTransactionsBuilder_ == null) {
					// In plain-list mode the list is copied first if it is not owned.
					ensureUpdatedTransactionsIsMutable();
					updatedTransactions_.remove(index);
					onChanged();
				} else {
					updatedTransactionsBuilder_.remove(index);
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Transaction.Builder getUpdatedTransactionsBuilder(int index) {
				// Switches to field-builder mode so the returned builder edits the entry in place.
				return getUpdatedTransactionsFieldBuilder().getBuilder(index);
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public TransactionOrBuilder getUpdatedTransactionsOrBuilder(
					int index) {
				if (updatedTransactionsBuilder_ == null) {
					// Returns the message in plain-list mode, or the live entry builder when one
					// exists.
					return updatedTransactions_.get(index);
				} else {
					return updatedTransactionsBuilder_.getMessageOrBuilder(index);
				}
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public java.util.List<? extends TransactionOrBuilder> getUpdatedTransactionsOrBuilderList() {
				if (updatedTransactionsBuilder_ != null) {
					// In field-builder mode the list mixes built entries and live builders.
					return updatedTransactionsBuilder_.getMessageOrBuilderList();
				} else {
					return java.util.Collections
							.unmodifiableList(updatedTransactions_);
				}
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Transaction.Builder addUpdatedTransactionsBuilder() {
				// Switches to field-builder mode and appends a builder seeded from the empty
				// Transaction.
				return getUpdatedTransactionsFieldBuilder().addBuilder(
						Transaction.getDefaultInstance());
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Transaction.Builder addUpdatedTransactionsBuilder(int index) {
				// Inserts a fresh entry builder at index.
				return getUpdatedTransactionsFieldBuilder().addBuilder(index,
						Transaction.getDefaultInstance());
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public java.util.List<Transaction.Builder> getUpdatedTransactionsBuilderList() {
				// Switches to field-builder mode and returns a builder for every entry.
				return getUpdatedTransactionsFieldBuilder().getBuilderList();
			}

			private com.google.protobuf.RepeatedFieldBuilder<Transaction, Transaction.Builder, TransactionOrBuilder> getUpdatedTransactionsFieldBuilder() {
				// Hands the list and its ownership bit to a new RepeatedFieldBuilder, which
				// notifies this builder of nested edits.
				if (updatedTransactionsBuilder_ == null) {
					updatedTransactionsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<Transaction, Transaction.Builder, TransactionOrBuilder>(
							updatedTransactions_,
							((bitField0_ & 0x00000002) == 0x00000002),
							getParentForChildren(), isClean());
					// The plain list is null from here on, so the list methods branch on the field
					// builder.
					updatedTransactions_ = null;
				}
				return updatedTransactionsBuilder_;
			}

			// optional int64 last_get_all_txn_time = 3;
			private long lastGetAllTxnTime_;

			/**
			 * <code>optional int64 last_get_all_txn_time = 3;</code>
			 */
			public boolean hasLastGetAllTxnTime() {
				// Builder bit 0x4, mapped to message bit 0x2 in buildPartial.
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			/**
			 * <code>optional int64 last_get_all_txn_time = 3;</code>
			 */
			public long getLastGetAllTxnTime() {
				// Returns 0 until set.
				return lastGetAllTxnTime_;
			}

			/**
			 * <code>optional int64 last_get_all_txn_time = 3;</code>
			 */
			public Builder setLastGetAllTxnTime(long value) {
				// Any long, including 0, is written once the bit is set.
				bitField0_ |= 0x00000004;
				lastGetAllTxnTime_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional int64 last_get_all_txn_time = 3;</code>
			 */
			public Builder clearLastGetAllTxnTime() {
				// Drops bit 0x4 and resets to 0.
				bitField0_ = (bitField0_ & ~0x00000004);
				lastGetAllTxnTime_ = 0L;
				onChanged();
				return this;
			}
		}

		/**
		 * Two-value status for Response. valueOf(int) maps 0 and 1 and returns null for any other
		 * number, which the parser then stores as an unknown field.
		 */
		public enum STATUS_CODES implements
				com.google.protobuf.ProtocolMessageEnum {
			/**
			 * <code>SUCCESS = 0;</code>
			 */SUCCESS(0, 0),
			/**
			 * <code>FAILED = 1;</code>
			 */
			FAILED(1, 1), ;

			/**
			 * <code>SUCCESS = 0;</code>
			 */
			public static final int SUCCESS_VALUE = 0;
			/**
			 * <code>FAILED = 1;</code>
			 */
			public static final int FAILED_VALUE = 1;

			public final int getNumber() {
				// The wire number, written by writeEnum.
				return value;
			}

			public static STATUS_CODES valueOf(int value) {
				// The switch must list every constant; a number missing here is treated as unknown
				// when parsing.
				switch (value) {
				case 0:
					return SUCCESS;
				case 1:
					return FAILED;
				default:
					return null;
				}
			}

			public static com.google.protobuf.Internal.EnumLiteMap<STATUS_CODES> internalGetValueMap() {
				// Exposes the number-to-constant lookup as an EnumLiteMap.
				return internalValueMap;
			}

			private static com.google.protobuf.Internal.EnumLiteMap<STATUS_CODES> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<STATUS_CODES>() {
				public STATUS_CODES findValueByNumber(int number) {
					// Delegates to valueOf, so unknown numbers give null here too.
					return STATUS_CODES.valueOf(number);
				}
			};

			public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
				// index is the position in the descriptor's value list; here it equals the number.
				return getDescriptor().getValues().get(index);
			}

			public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
				return getDescriptor();
			}

			public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
				// STATUS_CODES is the first enum nested in Response's descriptor.
				return Response.getDescriptor().getEnumTypes().get(0);
			}

			/**
			 * Cached because values() returns a new array copy on every call.
			 */
			private static final STATUS_CODES[] VALUES = values();

			public static STATUS_CODES valueOf(
					com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
				// A descriptor of another enum type is rejected with IllegalArgumentException.
				if (desc.getType() != getDescriptor()) {
					throw new java.lang.IllegalArgumentException(
							"EnumValueDescriptor is not for this type.");
				}
				// Indexed by the descriptor's position, which matches constant order.
				return VALUES[desc.getIndex()];
			}

			private final int index;
			private final int value;

			private STATUS_CODES(int index, int value) {
				// index is the descriptor position and value the wire number; both constants use
				// the same figure for each.
				this.index = index;
				this.value = value;
			}
		}
	}

  /**
   * Read-only view shared by Request and Request.Builder. transaction_type and txn_status_map are
   * lists with count and indexed getters; the other fields have get and has methods.
   */
  public interface RequestOrBuilder
      extends MessageOrBuilder {
    int getBillerId();

    int getCustomerId();

    long getEndTime();

    boolean getGetAllTxn();

    int getMaxAmount();

    int getMinAmount();

    long getStartTime();

    /**
     * Unboxes the stored Integer at index.
     */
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

  /**
   * Request message. customer_id is the only required scalar, txn_status_map entries carry their
   * own required fields, and isInitialized checks both.
   */
  public static final class Request extends
      GeneratedMessage
      implements RequestOrBuilder {
    // Use Request.newBuilder() to construct.
    private Request(GeneratedMessage.Builder<?> builder) {
      // Used only by Builder.buildPartial, which fills the fields and mask next.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance, followed by initFields in the static block.
     */
    private Request(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final Request defaultInstance;
    public static Request getDefaultInstance() {
      // Shared empty instance; it fails isInitialized because customer_id is unset.
      return defaultInstance;
    }

    public Request getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      // Unrecognised fields kept for writing back.
      return this.unknownFields;
    }
    /**
     * Reads tags until end of input or an end-group tag. transaction_type values are accepted both
     * one per tag and packed, and both forms append to the same list.
     */
    private Request(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults first, so absent fields and lists are not null.
      initFields();
      // Local flags for fresh lists: 0x2 for transactionType_, 0x80 for txnStatusMap_.
      int mutable_bitField0_ = 0;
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
              // Tag 8 is field 1, varint; message bit 0x1.
              bitField0_ |= 0x00000001;
              customerId_ = input.readInt32();
              break;
            }
            case 16: {
              // Tag 16 is an unpacked transaction_type, one varint per tag.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                transactionType_ = new ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000002;
              }
              transactionType_.add(input.readInt32());
              break;
            }
            case 18: {
              // Tag 18 is the packed form of field 2: a length, then varints until that many bytes
              // are used. For example, length 3 covering varints 1 and 150 (150 takes two bytes)
              // appends 1 then 150.
              int length = input.readRawVarint32();
              // pushLimit caps reading at the packed block's end and returns the previous limit
              // for popLimit.
              int limit = input.pushLimit(length);
              // The list is created only for a non-empty block, so a zero-length block keeps the
              // shared empty list.
              if (!((mutable_bitField0_ & 0x00000002) == 0x00000002) && input.getBytesUntilLimit() > 0) {
                transactionType_ = new ArrayList<Integer>();
                mutable_bitField0_ |= 0x00000002;
              }
              while (input.getBytesUntilLimit() > 0) {
                transactionType_.add(input.readInt32());
              }
              // Restores the outer limit so reading continues after the block.
              input.popLimit(limit);
              break;
            }
            case 24: {
              // Message bit 0x2 for start_time; the builder uses 0x4 for the same field.
              bitField0_ |= 0x00000002;
              startTime_ = input.readInt64();
              break;
            }
            case 32: {
              // Message bit 0x4 for end_time; the builder uses 0x8.
              bitField0_ |= 0x00000004;
              endTime_ = input.readInt64();
              break;
            }
            case 40: {
              // Message bit 0x8 for min_amount; the builder uses 0x10.
              bitField0_ |= 0x00000008;
              minAmount_ = input.readInt32();
              break;
            }
            case 48: {
              // Message bit 0x10 for max_amount; the builder uses 0x20.
              bitField0_ |= 0x00000010;
              maxAmount_ = input.readInt32();
              break;
            }
            case 56: {
              // Message bit 0x20 for biller_id; the builder uses 0x40.
              bitField0_ |= 0x00000020;
              billerId_ = input.readInt32();
              break;
            }
            case 66: {
              // Tag 66 is 8 << 3 | 2, one TxnStatusMap entry per tag.
              if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                txnStatusMap_ = new ArrayList<TxnStatusMap>();
                mutable_bitField0_ |= 0x00000080;
              }
              // readMessage parses entries without required-field checks; isInitialized checks
              // them afterwards.
              txnStatusMap_.add(input.readMessage(TxnStatusMap.PARSER, extensionRegistry));
              break;
            }
            case 72: {
              // Tag 72 is 9 << 3; message bit 0x40, builder bit 0x100.
              bitField0_ |= 0x00000040;
              getAllTxn_ = input.readBool();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly filled Request travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Both lists are frozen even when parsing fails.
        if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
          transactionType_ = Collections.unmodifiableList(transactionType_);
        }
        if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
          txnStatusMap_ = Collections.unmodifiableList(txnStatusMap_);
        }
        // The collected unknown fields become final here.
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
      // Reads the static descriptor, which forces the outer class's static block to run first.
      return ProtoGetTransactions.internal_static_upay_Request_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the table to Request and its Builder on first reflective use.
      return ProtoGetTransactions.internal_static_upay_Request_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Request.class, Builder.class);
    }

    /**
     * Funnels every static parse method into the stream constructor; its parseFrom variants reject
     * messages that fail isInitialized.
     */
    public static Parser<Request> PARSER =
        new AbstractParser<Request>() {
      public Request parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        // Exceptions from here already carry the partly filled Request.
        return new Request(input, extensionRegistry);
      }
    };

    @Override
    public Parser<Request> getParserForType() {
      return PARSER;
    }

    /**
     * Read-only view shared by TxnStatusMap and its builder; isInitialized on both requires both
     * fields to be present.
     */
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
     * Message mask: 0x1 customer_id, 0x2 start_time, 0x4 end_time, 0x8 min_amount, 0x10
     * max_amount, 0x20 biller_id, 0x40 get_all_txn; the two lists have no bit.
     */
    private int bitField0_;
    public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
    private int customerId_;
    public boolean hasCustomerId() {
      // Required field, so a message from parseFrom or build() has this bit set.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getCustomerId() {
      // Returns 0 when absent, which only a partially built or partially parsed message can be.
      return customerId_;
    }

    public static final int TRANSACTION_TYPE_FIELD_NUMBER = 2;
    private List<Integer> transactionType_;
    public List<Integer> getTransactionTypeList() {
      // Unmodifiable list of boxed values, in wire order.
      return transactionType_;
    }
    public int getTransactionTypeCount() {
      return transactionType_.size();
    }
    public int getTransactionType(int index) {
      // Unboxes the Integer at index; throws outside 0 to count-1.
      return transactionType_.get(index);
    }

    public static final int START_TIME_FIELD_NUMBER = 3;
    private long startTime_;
    public boolean hasStartTime() {
      // Message bit 0x2; the builder tracks the same field with 0x4.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public long getStartTime() {
      // Returns 0 when absent; a 64-bit value with no unit implied by the code.
      return startTime_;
    }

    public static final int END_TIME_FIELD_NUMBER = 4;
    private long endTime_;
    public boolean hasEndTime() {
      // Message bit 0x4.
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public long getEndTime() {
      return endTime_;
    }

    public static final int MIN_AMOUNT_FIELD_NUMBER = 5;
    private int minAmount_;
    public boolean hasMinAmount() {
      // Message bit 0x8.
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getMinAmount() {
      return minAmount_;
    }

    public static final int MAX_AMOUNT_FIELD_NUMBER = 6;
    private int maxAmount_;
    public boolean hasMaxAmount() {
      // Message bit 0x10.
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public int getMaxAmount() {
      return maxAmount_;
    }

    public static final int BILLER_ID_FIELD_NUMBER = 7;
    private int billerId_;
    public boolean hasBillerId() {
      // Message bit 0x20.
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public int getBillerId() {
      return billerId_;
    }

    public static final int TXN_STATUS_MAP_FIELD_NUMBER = 8;
    private List<TxnStatusMap> txnStatusMap_;
    public List<TxnStatusMap> getTxnStatusMapList() {
      // Returns the stored unmodifiable list.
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
      // Throws IndexOutOfBoundsException outside 0 to count-1.
      return txnStatusMap_.get(index);
    }
    public TxnStatusMapOrBuilder getTxnStatusMapOrBuilder(
        int index) {
      return txnStatusMap_.get(index);
    }

    public static final int GET_ALL_TXN_FIELD_NUMBER = 9;
    private boolean getAllTxn_;
    public boolean hasGetAllTxn() {
      // Message bit 0x40.
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    public boolean getGetAllTxn() {
      // Returns false both when absent and when sent as false.
      return getAllTxn_;
    }

    private void initFields() {
      // Defaults before parsing and for the default instance; both lists start as the shared empty
      // list.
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
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // A cached false is reused as well, so a failing message is not checked again.
      if (isInitialized != -1) return isInitialized == 1;

      // customer_id is required: a Request without it fails here, so build() throws and the
      // parser's parseFrom variants reject it.
      if (!hasCustomerId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      // Each TxnStatusMap entry must have both of its required fields.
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
      // Fills the memoized sizes, including each status entry's, before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, customerId_);
      }
      for (int i = 0; i < transactionType_.size(); i++) {
        // Written unpacked, with tag 16 before each value, which is the form getSerializedSize
        // counts.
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
        // Each entry is written as tag 66, its length and its bytes.
        output.writeMessage(8, txnStatusMap_.get(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeBool(9, getAllTxn_);
      }
      // Unknown fields go last.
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
        // Example: types 3 and 300 give a dataSize of 1 + 2 = 3 bytes plus 2 tag bytes, so 5. With
        // customer_id 7 (2 bytes), the message is 7 bytes.
        int dataSize = 0;
        for (int i = 0; i < transactionType_.size(); i++) {
          dataSize += CodedOutputStream
            .computeInt32SizeNoTag(transactionType_.get(i));
        }
        size += dataSize;
        // Tag 16 fits in one byte, so each element adds exactly 1 tag byte.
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
        // Each entry costs tag 66, a length varint and the entry's size.
        size += CodedOutputStream
          .computeMessageSize(8, txnStatusMap_.get(i));
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeBoolSize(9, getAllTxn_);
      }
      size += getUnknownFields().getSerializedSize();
      // Cached because the fields do not change after construction.
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace() throws ObjectStreamException {
      // Leaves Java serialization to the GeneratedMessage superclass.
      return super.writeReplace();
    }

    public static Request parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Throws on malformed bytes and also when customer_id or a required entry field is missing.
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
      // Parses a whole byte array with the same required-field check.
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
      // Reads one length-prefixed Request and leaves the stream after it.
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
     * Each call returns a new empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(Request prototype) {
      // Copies only the fields prototype has set.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
      // Used when a Request is edited as a nested field of a parent builder.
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
       * Builder mask: 0x1 customer_id, 0x2 owned transactionType_, 0x4 start_time, 0x8 end_time,
       * 0x10 min_amount, 0x20 max_amount, 0x40 biller_id, 0x80 owned txnStatusMap_, 0x100
       * get_all_txn.
       */
      private int bitField0_;
      private int customerId_;
      /**
       * Starts as the shared empty list and is copied before the first edit. Integer values have
       * no field builder, so this list is their only storage.
       */
      private List<Integer> transactionType_ = Collections.emptyList();
      private long startTime_;
      private long endTime_;
      private int minAmount_;
      private int maxAmount_;
      private int billerId_;
      /**
       * Starts as the shared empty list; it becomes null once the field builder takes over.
       */
      private List<TxnStatusMap> txnStatusMap_ = Collections.emptyList();
      /**
       * Non-null once a nested entry builder has been requested; txnStatusMap_ is null from then
       * on.
       */
      private RepeatedFieldBuilder<
          TxnStatusMap, TxnStatusMap.Builder, TxnStatusMapOrBuilder> txnStatusMapBuilder_;
      private boolean getAllTxn_;

      public static final Descriptors.Descriptor
          getDescriptor() {
        return ProtoGetTransactions.internal_static_upay_Request_descriptor;
      }

      private void maybeForceBuilderInitialization() {
        // Forcing the field builder nulls the plain list from the start.
        if (GeneratedMessage.alwaysUseFieldBuilders) {
          getTxnStatusMapFieldBuilder();
        }
      }
      private static Builder create() {
        // Used by newBuilder() and clone().
        return new Builder();
      }

      private void ensureTransactionTypeIsMutable() {
        // Copy-on-write: bit 0x2 records that transactionType_ is a private ArrayList.
        if (!((bitField0_ & 0x00000002) == 0x00000002)) {
          transactionType_ = new ArrayList<Integer>(transactionType_);
          bitField0_ |= 0x00000002;
        }
      }

      private void ensureTxnStatusMapIsMutable() {
        // Copy-on-write: bit 0x80 records that txnStatusMap_ is a private ArrayList.
        if (!((bitField0_ & 0x00000080) == 0x00000080)) {
          txnStatusMap_ = new ArrayList<TxnStatusMap>(txnStatusMap_);
          bitField0_ |= 0x00000080;
        }
      }

      private RepeatedFieldBuilder<
          TxnStatusMap, TxnStatusMap.Builder, TxnStatusMapOrBuilder>
          getTxnStatusMapFieldBuilder() {
        if (txnStatusMapBuilder_ == null) {
          // Hands over the list and ownership bit; isClean passes along whether the builder has
          // changed since it was last built.
          txnStatusMapBuilder_ = new RepeatedFieldBuilder<
              TxnStatusMap, TxnStatusMap.Builder, TxnStatusMapOrBuilder>(
                  txnStatusMap_,
                  ((bitField0_ & 0x00000080) == 0x00000080),
                  getParentForChildren(),
                  isClean());
          // The plain list is null from here on, so the list methods branch on the field builder.
          txnStatusMap_ = null;
        }
        return txnStatusMapBuilder_;
      }

      public Builder addAllTransactionType(
          Iterable<? extends Integer> values) {
        // Appends each value in order after making the list owned; one change notice covers the
        // batch.
        ensureTransactionTypeIsMutable();
        AbstractMessageLite.Builder.addAll(values, transactionType_);
        onChanged();
        return this;
      }

      public Builder addAllTxnStatusMap(
          Iterable<? extends TxnStatusMap> values) {
        // Plain-list mode appends to the owned list; field-builder mode hands the values to the
        // field builder.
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
        // Appends the value; duplicates are kept.
        ensureTransactionTypeIsMutable();
        transactionType_.add(value);
        onChanged();
        return this;
      }

      public Builder addTxnStatusMap(TxnStatusMap value) {
        if (txnStatusMapBuilder_ == null) {
          // Null is rejected before the list is made owned.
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

      public TxnStatusMap.Builder addTxnStatusMapBuilder() {
        // Switches to field-builder mode and appends a builder seeded from the empty TxnStatusMap,
        // which fails isInitialized until both of its fields are set.
        return getTxnStatusMapFieldBuilder().addBuilder(
            TxnStatusMap.getDefaultInstance());
      }

      public Builder clearCustomerId() {
        // Drops bit 0x1, so the builder fails isInitialized until customer_id is set again.
        bitField0_ = (bitField0_ & ~0x00000001);
        customerId_ = 0;
        onChanged();
        return this;
      }

      public Builder clearTransactionType() {
        // Drops the list and its ownership bit; the next add copies afresh.
        transactionType_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
        return this;
      }

      public Builder clearStartTime() {
        // Drops builder bit 0x4, the builder's start_time bit.
        bitField0_ = (bitField0_ & ~0x00000004);
        startTime_ = 0L;
        onChanged();
        return this;
      }

      public Builder clearEndTime() {
        // Drops builder bit 0x8 for end_time.
        bitField0_ = (bitField0_ & ~0x00000008);
        endTime_ = 0L;
        onChanged();
        return this;
      }

      public Builder clearMinAmount() {
        // Drops builder bit 0x10 for min_amount.
        bitField0_ = (bitField0_ & ~0x00000010);
        minAmount_ = 0;
        onChanged();
        return this;
      }

      public Builder clearMaxAmount() {
        // Drops builder bit 0x20 for max_amount.
        bitField0_ = (bitField0_ & ~0x00000020);
        maxAmount_ = 0;
        onChanged();
        return this;
      }

      public Builder clearBillerId() {
        // Drops builder bit 0x40 for biller_id.
        bitField0_ = (bitField0_ & ~0x00000040);
        billerId_ = 0;
        onChanged();
        return this;
      }

      public Builder clearGetAllTxn() {
        // Drops builder bit 0x100 for get_all_txn.
        bitField0_ = (bitField0_ & ~0x00000100);
        getAllTxn_ = false;
        onChanged();
        return this;
      }
      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Same table binding as the message uses.
        return ProtoGetTransactions.internal_static_upay_Request_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Request.class, Request.Builder.class);
      }

      private Builder() {
        // Private constructor: instances come from newBuilder, toBuilder or clone.
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        // A builder created with a parent notifies it on change.
        super(parent);
        maybeForceBuilderInitialization();
      }

      public Builder clear() {
        // super.clear() drops the unknown fields; every field then returns to its default with its
        // bit cleared.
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
        // The status list is emptied in whichever mode is active.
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

      public Builder clone() {
        // buildPartial freezes this builder's lists, so the next edit here copies them.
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
        // Throws when customer_id is unset or when an entry lacks a required field.
        Request result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public Request buildPartial() {
        // The constructor takes only the unknown fields.
        Request result = new Request(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // The message keeps no presence bit for the repeated fields, so the
        // builder's bits are shifted down when copied into the message.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.customerId_ = customerId_;
        // The owned list is frozen and handed to the result, and ownership is dropped, so the next
        // builder edit copies it.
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
        // The status list is frozen the same way, or built by the field builder.
        if (txnStatusMapBuilder_ == null) {
          if (((bitField0_ & 0x00000080) == 0x00000080)) {
            txnStatusMap_ = Collections.unmodifiableList(txnStatusMap_);
            bitField0_ = (bitField0_ & ~0x00000080);
          }
          result.txnStatusMap_ = txnStatusMap_;
        } else {
          result.txnStatusMap_ = txnStatusMapBuilder_.build();
        }
        // Builder bit 0x100 becomes message bit 0x40. A builder mask 0x105 (customer_id,
        // start_time, get_all_txn) yields the message mask 0x43.
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000040;
        }
        result.getAllTxn_ = getAllTxn_;
        // Only the remapped presence bits reach the message; the ownership bits 0x2 and 0x80 never
        // do.
        result.bitField0_ = to_bitField0_;
        // Tells the superclass a build has happened.
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        // Other message types go through the superclass's reflective merge.
        if (other instanceof Request) {
          return mergeFrom((Request)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(Request other) {
        // Identity shortcut for the shared empty instance.
        if (other == Request.getDefaultInstance()) return this;
        // Scalars set in other overwrite this builder's values.
        if (other.hasCustomerId()) {
          setCustomerId(other.getCustomerId());
        }
        // Types are appended, not replaced.
        if (!other.transactionType_.isEmpty()) {
          if (transactionType_.isEmpty()) {
            // Shares other's unmodifiable list when this one is empty, clearing bit 0x2 so the
            // next edit copies it.
            transactionType_ = other.transactionType_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureTransactionTypeIsMutable();
            // Appends other's types after this builder's own.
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
        // Status entries are appended the same way, in whichever list mode is active.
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
            // Drops an empty field builder and shares the list; a field builder is rebuilt at once
            // only when alwaysUseFieldBuilders is on.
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
        // A get_all_txn set in other overwrites this one.
        if (other.hasGetAllTxn()) {
          setGetAllTxn(other.getGetAllTxn());
        }
        // Unknown fields are merged field by field.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        // Recomputed on every call, since the builder can change; there is no cache here.
        if (!hasCustomerId()) {
          
          return false;
        }
        // Each entry, built or still a builder, must have both required fields.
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
        // Stays null until parsing returns or fails with an unfinished message.
        Request parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Keeps the partly read Request so the finally block merges it before the exception
          // leaves.
          parsedMessage = (Request) e.getUnfinishedMessage();
          throw e;
        } finally {
          // Merging happens on success and failure alike.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      public boolean hasCustomerId() {
        // Builder bit 0x1, matching the message's bit.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public int getCustomerId() {
        return customerId_;
      }
      public Builder setCustomerId(int value) {
        // Setting customer_id is what lets build() succeed when there are no status entries.
        bitField0_ |= 0x00000001;
        customerId_ = value;
        onChanged();
        return this;
      }
      public List<Integer>
          getTransactionTypeList() {
        // Read-only view, so edits go through the methods that send change notices.
        return Collections.unmodifiableList(transactionType_);
      }
      public int getTransactionTypeCount() {
        return transactionType_.size();
      }
      public int getTransactionType(int index) {
        // Unboxes the Integer at index.
        return transactionType_.get(index);
      }
      public Builder setTransactionType(
          int index, int value) {
        // Index must be within 0 to count-1; the list is made owned first.
        ensureTransactionTypeIsMutable();
        transactionType_.set(index, value);
        onChanged();
        return this;
      }
      public boolean hasStartTime() {
        // Builder bit 0x4 for start_time.
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public long getStartTime() {
        return startTime_;
      }
      public Builder setStartTime(long value) {
        // Sets builder bit 0x4; buildPartial maps it to message bit 0x2.
        bitField0_ |= 0x00000004;
        startTime_ = value;
        onChanged();
        return this;
      }
      public boolean hasEndTime() {
        // Builder bit 0x8 for end_time.
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public long getEndTime() {
        return endTime_;
      }
      public Builder setEndTime(long value) {
        // Sets builder bit 0x8; buildPartial maps it to message bit 0x4.
        bitField0_ |= 0x00000008;
        endTime_ = value;
        onChanged();
        return this;
      }
      public boolean hasMinAmount() {
        // Builder bit 0x10 for min_amount.
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public int getMinAmount() {
        return minAmount_;
      }
      public Builder setMinAmount(int value) {
        // Sets builder bit 0x10; buildPartial maps it to message bit 0x8.
        bitField0_ |= 0x00000010;
        minAmount_ = value;
        onChanged();
        return this;
      }
      public boolean hasMaxAmount() {
        // Builder bit 0x20 for max_amount.
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
      public int getMaxAmount() {
        return maxAmount_;
      }
      public Builder setMaxAmount(int value) {
        // Sets builder bit 0x20; buildPartial maps it to message bit 0x10.
        bitField0_ |= 0x00000020;
        maxAmount_ = value;
        onChanged();
        return this;
      }
      public boolean hasBillerId() {
        // Builder bit 0x40 for biller_id.
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public int getBillerId() {
        return billerId_;
      }
      public Builder setBillerId(int value) {
        // Sets builder bit 0x40; buildPartial maps it to message bit 0x20.
        bitField0_ |= 0x00000040;
        billerId_ = value;
        onChanged();
        return this;
      }

      public List<Request.TxnStatusMap> getTxnStatusMapList() {
        // A read-only view of the plain list, or the field builder's list.
        if (txnStatusMapBuilder_ == null) {
          return Collections.unmodifiableList(txnStatusMap_);
        } else {
          return txnStatusMapBuilder_.getMessageList();
        }
      }
      public int getTxnStatusMapCount() {
        // Counts entries in whichever mode is active.
        if (txnStatusMapBuilder_ == null) {
          return txnStatusMap_.size();
        } else {
          return txnStatusMapBuilder_.getCount();
        }
      }
      public Request.TxnStatusMap getTxnStatusMap(int index) {
        // Throws outside 0 to count-1.
        if (txnStatusMapBuilder_ == null) {
          return txnStatusMap_.get(index);
        } else {
          return txnStatusMapBuilder_.getMessage(index);
        }
      }
      public Builder setTxnStatusMap(
          int index, Request.TxnStatusMap value) {
        // Null is rejected before the list is made owned.
        if (txnStatusMapBuilder_ == null) {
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
          // The value is built now; an entry missing a required field makes build() throw here.
          txnStatusMap_.set(index, builderForValue.build());
          onChanged();
        } else {
          txnStatusMapBuilder_.setMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder addTxnStatusMap(
          int index, Request.TxnStatusMap value) {
        // Inserts at index, shifting later entries.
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
          // Builds the value now; later edits to builderForValue do not reach the list.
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
          // Inserts the built value at index.
          txnStatusMap_.add(index, builderForValue.build());
          onChanged();
        } else {
          txnStatusMapBuilder_.addMessage(index, builderForValue.build());
        }
        return this;
      }
      public Builder clearTxnStatusMap() {
        // Plain-list mode drops the list and its ownership bit; field-builder mode empties the
        // field builder.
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
        // In plain-list mode the list is copied first if it is not owned.
        if (txnStatusMapBuilder_ == null) {
          ensureTxnStatusMapIsMutable();
          txnStatusMap_.remove(index);
          onChanged();
        } else {
          txnStatusMapBuilder_.remove(index);
        }
        return this;
      }
      public Request.TxnStatusMap.Builder getTxnStatusMapBuilder(
          int index) {
        // Switches to field-builder mode so the returned builder edits the entry in place.
        return getTxnStatusMapFieldBuilder().getBuilder(index);
      }
      public Request.TxnStatusMapOrBuilder getTxnStatusMapOrBuilder(
          int index) {
        // Returns the message, or the live entry builder when one exists.
        if (txnStatusMapBuilder_ == null) {
          return txnStatusMap_.get(index);
        } else {
          return txnStatusMapBuilder_.getMessageOrBuilder(index);
        }
      }
      public List<? extends Request.TxnStatusMapOrBuilder> 
           getTxnStatusMapOrBuilderList() {
        // In field-builder mode the list mixes built entries and live builders.
        if (txnStatusMapBuilder_ != null) {
          return txnStatusMapBuilder_.getMessageOrBuilderList();
        } else {
          return Collections.unmodifiableList(txnStatusMap_);
        }
      }
      public Request.TxnStatusMap.Builder addTxnStatusMapBuilder(
          int index) {
        // Inserts a fresh entry builder at index.
        return getTxnStatusMapFieldBuilder().addBuilder(
            index, Request.TxnStatusMap.getDefaultInstance());
      }
      public List<Request.TxnStatusMap.Builder> 
           getTxnStatusMapBuilderList() {
        // Switches to field-builder mode and returns a builder for every entry.
        return getTxnStatusMapFieldBuilder().getBuilderList();
      }
      public boolean hasGetAllTxn() {
        // Builder bit 0x100; buildPartial maps it to message bit 0x40.
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public boolean getGetAllTxn() {
        return getAllTxn_;
      }
      public Builder setGetAllTxn(boolean value) {
        // Setting false still sets the bit, so an explicit false is written.
        bitField0_ |= 0x00000100;
        getAllTxn_ = value;
        onChanged();
        return this;
      }
    }

    static {
      // Placed after the nested Builder; the no-init constructor leaves references null until
      // initFields runs.
      defaultInstance = new Request(true);
      defaultInstance.initFields();
    }
    /**
     * Protobuf type {@code upay.Request.TxnStatusMap}
     */
    public static final class TxnStatusMap extends
        GeneratedMessage implements
        TxnStatusMapOrBuilder {
      // Use TxnStatusMap.newBuilder() to construct.
      private TxnStatusMap(GeneratedMessage.Builder<?> builder) {
        // Used only by Builder.buildPartial, which fills the fields and mask next.
        super(builder);
        this.unknownFields = builder.getUnknownFields();
      }
      /**
       * Used only for the default instance, followed by initFields.
       */
      private TxnStatusMap(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

      private static final TxnStatusMap defaultInstance;
      public static TxnStatusMap getDefaultInstance() {
        // Shared empty entry; it fails isInitialized because both required fields are unset.
        return defaultInstance;
      }

      public TxnStatusMap getDefaultInstanceForType() {
        return defaultInstance;
      }

      private final UnknownFieldSet unknownFields;
      @Override
      public final UnknownFieldSet
          getUnknownFields() {
        // Unrecognised fields kept for writing back.
        return this.unknownFields;
      }
      /**
       * This stream constructor declares no checked exception; failures leave through sneakyThrow.
       * A repeated field keeps its last value.
       */
      private TxnStatusMap(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        // Defaults first, so absent fields read as "" and success.
        initFields();
        // Collects unrecognised fields and unknown enum numbers.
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
              case 10: {
                // Tag 10 is 1 << 3 | 2; the bytes are stored without a UTF-8 check.
                bitField0_ |= 0x00000001;
                customerRefId_ = input.readBytes();
                break;
              }
              case 16: {
                // Tag 16 is field 2, varint. An unknown number goes to the unknown fields and
                // leaves hasTxnStatus false, so the entry then fails isInitialized.
                int rawValue = input.readEnum();
                STATUS value = STATUS.valueOf(rawValue);
                if (value == null) {
                  unknownFieldsBuilder.mergeVarintField(2, rawValue);
                } else {
                  bitField0_ |= 0x00000002;
                  txnStatus_ = value;
                }
                break;
              }
              default: {
                // parseUnknownField returns false on an end-group tag, which ends this entry.
                if (!parseUnknownField(input, unknownFieldsBuilder,
                                       extensionRegistry, tag)) {
                  done = true;
                }
                break;
              }
            }
          }
        } catch (InvalidProtocolBufferException e) {
          // The partly read entry is attached before the exception leaves.
          throw sneakyThrow(e.setUnfinishedMessage(this));
        } catch (IOException e) {
          throw sneakyThrow(new InvalidProtocolBufferException(
              e.getMessage()).setUnfinishedMessage(this));
        } finally {
          // Runs on success and failure alike.
          this.unknownFields = unknownFieldsBuilder.build();
          makeExtensionsImmutable();
        }
      }

      // Throws a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }

      public static final Descriptors.Descriptor
          getDescriptor() {
        // Reads the outer class's static descriptor field, which is set by its static block.
        return internal_static_upay_Request_TxnStatusMap_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Binds the table to TxnStatusMap and its Builder on first use.
        return internal_static_upay_Request_TxnStatusMap_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                TxnStatusMap.class, Builder.class);
      }

      /**
       * Funnels every static parse method into the stream constructor; its parseFrom variants
       * reject entries missing either required field.
       */
      public static Parser<TxnStatusMap> PARSER =
          new AbstractParser<TxnStatusMap>() {
        @Override
        public TxnStatusMap parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) {
          // Failures leave this call through sneakyThrow, unchanged.
          return new TxnStatusMap(input, extensionRegistry);
        }
      };

      @Override
      public Parser<TxnStatusMap> getParserForType() {
        return PARSER;
      }

      /**
       * Mask: 0x1 customer_ref_id, 0x2 txn_status; the builder uses the same bits.
       */
      private int bitField0_;
      public static final int CUSTOMER_REF_ID_FIELD_NUMBER = 1;
      private Object customerRefId_;
      /**
       * <code>required string customer_ref_id = 1;</code>
       */
      public boolean hasCustomerRefId() {
        // Required: an entry from parseFrom or build() has this bit set.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>required string customer_ref_id = 1;</code>
       */
      public String getCustomerRefId() {
        // Starts from whichever form is cached.
        Object ref = customerRefId_;
        if (ref instanceof String) {
          return (String) ref;
        } else {
          ByteString bs = 
              (ByteString) ref;
          // The String is cached only when the bytes are valid UTF-8; otherwise the bytes stay for
          // exact re-serialization.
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
        // Encodes a String once and caches the ByteString for sizing and writing.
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

      public static final int TXN_STATUS_FIELD_NUMBER = 2;
      /**
       * Non-null after initFields or buildPartial; defaults to success.
       */
      private STATUS txnStatus_;
      /**
       * <code>required .upay.STATUS txn_status = 2;</code>
       */
      public boolean hasTxnStatus() {
        // Required: false means this entry fails isInitialized.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>required .upay.STATUS txn_status = 2;</code>
       */
      public STATUS getTxnStatus() {
        // Returns success when absent.
        return txnStatus_;
      }

      private void initFields() {
        // Defaults before parsing and for the default instance.
        customerRefId_ = "";
        txnStatus_ = STATUS.success;
      }
      /**
       * -1 means not computed, 1 initialized, 0 not.
       */
      private byte memoizedIsInitialized = -1;
      public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        // 1 and 0 are cached results; only -1 falls through to the checks.
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // A missing customer_ref_id fails the entry and, through Request.isInitialized, the whole
        // request.
        if (!hasCustomerRefId()) {
          memoizedIsInitialized = 0;
          return false;
        }
        // A missing txn_status, which includes an unknown wire number, fails the entry.
        if (!hasTxnStatus()) {
          memoizedIsInitialized = 0;
          return false;
        }
        // Both required fields are present.
        memoizedIsInitialized = 1;
        return true;
      }

      public void writeTo(CodedOutputStream output)
                          throws IOException {
        // Fills the memoized size before writing.
        getSerializedSize();
        if (((bitField0_ & 0x00000001) == 0x00000001)) {
          // Written as tag 10, length and bytes.
          output.writeBytes(1, getCustomerRefIdBytes());
        }
        if (((bitField0_ & 0x00000002) == 0x00000002)) {
          // Written as tag 16 and the enum's number.
          output.writeEnum(2, txnStatus_.getNumber());
        }
        getUnknownFields().writeTo(output);
      }

      private int memoizedSerializedSize = -1;
      /**
       * Example: customer_ref_id "AB" with txn_status failed. Field 1 costs 1 tag + 1 length + 2
       * bytes = 4, field 2 costs 1 + 1 = 2, so the entry is 6 bytes.
       */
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
        // Unknown fields are counted.
        size += getUnknownFields().getSerializedSize();
        memoizedSerializedSize = size;
        return size;
      }

      private static final long serialVersionUID = 0L;
      @Override
      protected Object writeReplace()
          throws ObjectStreamException {
        // Leaves Java serialization to the superclass.
        return super.writeReplace();
      }

      public static TxnStatusMap parseFrom(
          ByteString data)
          throws InvalidProtocolBufferException {
        // Throws on malformed bytes and on entries missing either required field.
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
      public static TxnStatusMap parseDelimitedFrom(InputStream input)
          throws InvalidProtocolBufferException {
        // Reads one length-prefixed entry.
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

      /**
       * Each call returns a new empty builder.
       */
      public static Builder newBuilder() { return Builder.create(); }
      public Builder newBuilderForType() { return newBuilder(); }
      public static Builder newBuilder(TxnStatusMap prototype) {
        // Copies only the fields prototype has set.
        return newBuilder().mergeFrom(prototype);
      }
      public Builder toBuilder() { return newBuilder(this); }

      @Override
      protected Builder newBuilderForType(
          BuilderParent parent) {
        // Used when an entry is edited inside a parent builder, such as a Request builder's status
        // list.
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
          // Same descriptor the message returns.
          return internal_static_upay_Request_TxnStatusMap_descriptor;
        }

        protected FieldAccessorTable
            internalGetFieldAccessorTable() {
          // Same table binding as the message uses.
          return internal_static_upay_Request_TxnStatusMap_fieldAccessorTable
              .ensureFieldAccessorsInitialized(
                  TxnStatusMap.class, Builder.class);
        }

        // Construct using com.dordalin.upay.protocol.ProtoGetTransactions.Request.TxnStatusMap.newBuilder()
        private Builder() {
          // Private constructor: instances come from newBuilder, toBuilder or clone.
          maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
          // A builder created with a parent notifies it on change.
          super(parent);
          maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
          // The branch body is empty because this type has no nested message fields that would
          // need a field builder.
          if (GeneratedMessage.alwaysUseFieldBuilders) {
          }
        }
        private static Builder create() {
          // Used by newBuilder() and clone().
          return new Builder();
        }

        public Builder clear() {
          // super.clear() drops the unknown fields; both fields reset and lose their bits.
          super.clear();
          customerRefId_ = "";
          bitField0_ = (bitField0_ & ~0x00000001);
          txnStatus_ = STATUS.success;
          bitField0_ = (bitField0_ & ~0x00000002);
          return this;
        }

        public Builder clone() {
          // A snapshot is merged into a fresh builder.
          return create().mergeFrom(buildPartial());
        }

        public Descriptors.Descriptor
            getDescriptorForType() {
          return internal_static_upay_Request_TxnStatusMap_descriptor;
        }

        public TxnStatusMap getDefaultInstanceForType() {
          // The shared empty entry.
          return TxnStatusMap.getDefaultInstance();
        }

        public TxnStatusMap build() {
          // Throws when either required field is unset.
          TxnStatusMap result = buildPartial();
          if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
          }
          return result;
        }

        public TxnStatusMap buildPartial() {
          // The constructor takes only the unknown fields.
          TxnStatusMap result = new TxnStatusMap(this);
          int from_bitField0_ = bitField0_;
          int to_bitField0_ = 0;
          // Same bit layout as the message, so bits copy one to one.
          if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
            to_bitField0_ |= 0x00000001;
          }
          result.customerRefId_ = customerRefId_;
          if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
            to_bitField0_ |= 0x00000002;
          }
          result.txnStatus_ = txnStatus_;
          // Only presence bits reach the message.
          result.bitField0_ = to_bitField0_;
          // Tells the superclass a build has happened.
          onBuilt();
          return result;
        }

        public Builder mergeFrom(Message other) {
          // Other message types go through the superclass's reflective merge.
          if (other instanceof TxnStatusMap) {
            return mergeFrom((TxnStatusMap)other);
          } else {
            super.mergeFrom(other);
            return this;
          }
        }

        public Builder mergeFrom(TxnStatusMap other) {
          // Identity shortcut for the shared empty entry.
          if (other == TxnStatusMap.getDefaultInstance()) return this;
          if (other.hasCustomerRefId()) {
            // Copies the stored String or ByteString without decoding it.
            bitField0_ |= 0x00000001;
            customerRefId_ = other.customerRefId_;
            onChanged();
          }
          if (other.hasTxnStatus()) {
            // A status set in other overwrites this one.
            setTxnStatus(other.getTxnStatus());
          }
          // Unknown fields are merged field by field.
          this.mergeUnknownFields(other.getUnknownFields());
          return this;
        }

        public final boolean isInitialized() {
          // Recomputed on every call, since the builder can change.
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
          // Stays null until parsing returns or fails with an unfinished entry.
          TxnStatusMap parsedMessage = null;
          try {
            parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            // Keeps the partly read entry so the finally block merges it.
            parsedMessage = (TxnStatusMap) e.getUnfinishedMessage();
            // The original exception leaves unchanged, although this method declares no checked
            // exception.
            throw sneakyThrow(e);
          } finally {
            // Merging happens on success and failure alike.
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

        /**
         * Builder mask: 0x1 customer_ref_id, 0x2 txn_status.
         */
        private int bitField0_;

        /**
         * Starts as ""; it holds a String or a ByteString depending on the last setter or merge.
         */
        private Object customerRefId_ = "";
        /**
         * <code>required string customer_ref_id = 1;</code>
         */
        public boolean hasCustomerRefId() {
          // Required: false makes build() throw.
          return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        /**
         * <code>required string customer_ref_id = 1;</code>
         */
        public String getCustomerRefId() {
          Object ref = customerRefId_;
          // The builder caches the decoded String without checking UTF-8 validity.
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
          // Encodes a String once and keeps the ByteString.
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
          // Null is rejected; an empty string is accepted and satisfies the required check.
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
          // Resets to the default entry's empty string; the entry fails isInitialized until this
          // is set again.
          customerRefId_ = getDefaultInstance().getCustomerRefId();
          onChanged();
          return this;
        }
        /**
         * <code>required string customer_ref_id = 1;</code>
         */
        public Builder setCustomerRefIdBytes(
            ByteString value) {
          // Stores the bytes as given, without a UTF-8 check.
          if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
          customerRefId_ = value;
          onChanged();
          return this;
        }

        /**
         * Defaults to success, but only the bit, not this value, satisfies the required check.
         */
        private STATUS txnStatus_ = STATUS.success;
        /**
         * <code>required .upay.STATUS txn_status = 2;</code>
         */
        public boolean hasTxnStatus() {
          // Required: false makes build() throw.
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
          // Null is rejected because the wire form needs the enum's number.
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
          // Drops bit 0x2, so the builder fails isInitialized until a status is set again.
          bitField0_ = (bitField0_ & ~0x00000002);
          txnStatus_ = STATUS.success;
          onChanged();
          return this;
        }
      }

      static {
        // The no-init constructor leaves references null until initFields runs.
        defaultInstance = new TxnStatusMap(true);
        defaultInstance.initFields();
      }
    }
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
    /**
     * Eleven constants, numbered 0 through 10, each with index equal to number; valueOf(int) below
     * must list every one.
     */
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


    /**
     * The wire number, written by writeEnum.
     */
    public final int getNumber() { return value; }

    public static STATUS valueOf(int value) {
      // Maps wire numbers back to constants; the parsers rely on the null default to route unknown
      // numbers into unknown fields.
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
        // Any number outside 0 to 10 gives null.
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<STATUS>
        internalGetValueMap() {
      // Exposes the number-to-constant lookup as an EnumLiteMap.
      return internalValueMap;
    }
    private static Internal.EnumLiteMap<STATUS>
        internalValueMap =
          new Internal.EnumLiteMap<STATUS>() {
            public STATUS findValueByNumber(int number) {
              // Delegates to valueOf, so unknown numbers give null here too.
              return STATUS.valueOf(number);
            }
          };

    public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
      // index is the position in the descriptor's value list; here it equals the number.
      return getDescriptor().getValues().get(index);
    }
    public final Descriptors.EnumDescriptor
        getDescriptorForType() {
      return getDescriptor();
    }
    public static final Descriptors.EnumDescriptor
        getDescriptor() {
      // STATUS is the first top-level enum of the file descriptor.
      return ProtoGetTransactions.getDescriptor().getEnumTypes().get(0);
    }

    /**
     * Cached because values() returns a new array copy on every call.
     */
    private static final STATUS[] VALUES = values();

    public static STATUS valueOf(
        Descriptors.EnumValueDescriptor desc) {
      // A descriptor of another enum type is rejected with IllegalArgumentException.
      if (desc.getType() != getDescriptor()) {
        throw new IllegalArgumentException(
          "EnumValueDescriptor is not for this type.");
      }
      // Indexed by the descriptor's position, which matches constant order.
      return VALUES[desc.getIndex()];
    }

    private final int index;
    private final int value;

    private STATUS(int index, int value) {
      // index is the descriptor position and value the wire number; every constant uses the same
      // figure for both.
      this.index = index;
      this.value = value;
    }
  }
  /**
   * Protobuf type {@code upay.ParamMap}
   */
  public static final class ParamMap extends
      GeneratedMessage
      implements ParamMapOrBuilder {
    // Use ParamMap.newBuilder() to construct.
    private ParamMap(GeneratedMessage.Builder<?> builder) {
      // Used only by Builder.buildPartial, which fills the fields and mask next.
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only for the default instance, followed by initFields.
     */
    private ParamMap(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared empty entry with neither field set.
     */
    private static final ParamMap defaultInstance;
    public static ParamMap getDefaultInstance() {
      return defaultInstance;
    }

    public ParamMap getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Unrecognised fields kept for writing back.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Reads tags until end of input or an end-group tag; a repeated field keeps its last value.
     */
    private ParamMap(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults first, so absent fields read as "".
      initFields();
      int mutable_bitField0_ = 0;
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // parseUnknownField returns false on an end-group tag, which ends this entry.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 10: {
              // Tag 10 is 1 << 3 | 2; the bytes are stored without a UTF-8 check.
              bitField0_ |= 0x00000001;
              paramLable_ = input.readBytes();
              break;
            }
            case 18: {
              // Tag 18 is 2 << 3 | 2; the bytes are stored without a UTF-8 check.
              bitField0_ |= 0x00000002;
              paramValue_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partly read entry travels with the exception.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      // Reads the outer class's static descriptor field.
      return ProtoGetTransactions.internal_static_upay_ParamMap_descriptor;
    }

    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Binds the table to ParamMap and its Builder on first use.
      return ProtoGetTransactions.internal_static_upay_ParamMap_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              ProtoGetTransactions.ParamMap.class, ProtoGetTransactions.ParamMap.Builder.class);
    }

    /**
     * Funnels every static parse method into the stream constructor.
     */
    public static Parser<ParamMap> PARSER =
        new AbstractParser<ParamMap>() {
      public ParamMap parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new ParamMap(input, extensionRegistry);
      }
    };

    @Override
    public Parser<ParamMap> getParserForType() {
      // Returns the shared static parser.
      return PARSER;
    }

    /**
     * Mask: 0x1 paramLable, 0x2 paramValue; the builder uses the same bits.
     */
    private int bitField0_;
    // optional string paramLable = 1;
    public static final int PARAMLABLE_FIELD_NUMBER = 1;
    /**
     * Holds a String or a ByteString, swapped lazily by the getters.
     */
    private Object paramLable_;
    /**
     * <code>optional string paramLable = 1;</code>
     */
    public boolean hasParamLable() {
      // Bit 0x1, set by tag 10 or by the builder.
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <code>optional string paramLable = 1;</code>
     */
    public String getParamLable() {
      // Starts from whichever form is cached.
      Object ref = paramLable_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        // The String is cached only when the bytes are valid UTF-8; otherwise the bytes stay for
        // exact re-serialization.
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          paramLable_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string paramLable = 1;</code>
     */
    public ByteString
        getParamLableBytes() {
      // Encodes a String once and caches the ByteString for sizing and writing.
      Object ref = paramLable_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        paramLable_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    // optional string paramValue = 2;
    public static final int PARAMVALUE_FIELD_NUMBER = 2;
    /**
     * Holds a String or a ByteString, swapped lazily by the getters.
     */
    private Object paramValue_;
    /**
     * <code>optional string paramValue = 2;</code>
     */
    public boolean hasParamValue() {
      // Bit 0x2, set by tag 18 or by the builder.
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <code>optional string paramValue = 2;</code>
     */
    public String getParamValue() {
      // Same decode-and-cache rule as getParamLable.
      Object ref = paramValue_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          paramValue_ = s;
        }
        return s;
      }
    }
    /**
     * <code>optional string paramValue = 2;</code>
     */
    public ByteString
        getParamValueBytes() {
      // Same one-time encoding cache as getParamLableBytes.
      Object ref = paramValue_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        paramValue_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    private void initFields() {
      // Defaults before parsing and for the default instance.
      paramLable_ = "";
      paramValue_ = "";
    }
    /**
     * -1 means not computed, 1 initialized.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      // Returns the cached answer once computed.
      if (isInitialized != -1) return isInitialized == 1;

      // Neither field is required, so the result is always true.
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Fills the memoized size before writing.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Written as tag 10, length and bytes, only when set.
        output.writeBytes(1, getParamLableBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Written as tag 18, length and bytes, only when set.
        output.writeBytes(2, getParamValueBytes());
      }
      // Unknown fields go last.
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      // Returns the memoized size when computed.
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Example: a label "id" alone costs 1 tag + 1 length + 2 bytes = 4.
      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        size += CodedOutputStream
          .computeBytesSize(1, getParamLableBytes());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        size += CodedOutputStream
          .computeBytesSize(2, getParamValueBytes());
      }
      // Unknown fields are counted so size and output agree.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    @Override
    protected Object writeReplace()
        throws ObjectStreamException {
      // Leaves Java serialization to the superclass.
      return super.writeReplace();
    }

    public static ProtoGetTransactions.ParamMap parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      // Throws InvalidProtocolBufferException on malformed bytes.
      return PARSER.parseFrom(data);
    }
    public static ProtoGetTransactions.ParamMap parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoGetTransactions.ParamMap parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }
    public static ProtoGetTransactions.ParamMap parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ProtoGetTransactions.ParamMap parseFrom(InputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoGetTransactions.ParamMap parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    public static ProtoGetTransactions.ParamMap parseDelimitedFrom(InputStream input)
        throws IOException {
      // Reads one length-prefixed entry and leaves the stream after it.
      return PARSER.parseDelimitedFrom(input);
    }
    public static ProtoGetTransactions.ParamMap parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    public static ProtoGetTransactions.ParamMap parseFrom(
        CodedInputStream input)
        throws IOException {
      return PARSER.parseFrom(input);
    }
    public static ProtoGetTransactions.ParamMap parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Each call returns a new empty builder.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(ProtoGetTransactions.ParamMap prototype) {
      // Copies only the fields prototype has set.
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    @Override
    protected Builder newBuilderForType(
        GeneratedMessage.BuilderParent parent) {
      // Used when an entry is edited inside a parent builder, such as a Transaction builder's
      // customer_details list.
      Builder builder = new Builder(parent);
      return builder;
    }
    /**
     * Protobuf type {@code upay.ParamMap}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ProtoGetTransactions.ParamMapOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        // Same descriptor the message returns.
        return ProtoGetTransactions.internal_static_upay_ParamMap_descriptor;
      }

      protected GeneratedMessage.FieldAccessorTable
          internalGetFieldAccessorTable() {
        // Same table binding as the message uses.
        return ProtoGetTransactions.internal_static_upay_ParamMap_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                ProtoGetTransactions.ParamMap.class, ProtoGetTransactions.ParamMap.Builder.class);
      }

      // Construct using ProtoGetTransactions.ParamMap.newBuilder()
      private Builder() {
        // Private constructor: instances come from newBuilder, toBuilder or clone.
        maybeForceBuilderInitialization();
      }

      private Builder(
          GeneratedMessage.BuilderParent parent) {
        // A builder created with a parent notifies it on change.
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        // The branch body is empty because this type has no nested message fields.
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        // Used by newBuilder() and clone().
        return new Builder();
      }

      public Builder clear() {
        // super.clear() drops the unknown fields; both fields reset to "" and lose their bits.
        super.clear();
        paramLable_ = "";
        bitField0_ = (bitField0_ & ~0x00000001);
        paramValue_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      public Builder clone() {
        // A snapshot is merged into a fresh builder.
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return ProtoGetTransactions.internal_static_upay_ParamMap_descriptor;
      }

      public ProtoGetTransactions.ParamMap getDefaultInstanceForType() {
        // The shared empty entry.
        return ProtoGetTransactions.ParamMap.getDefaultInstance();
      }

      public ProtoGetTransactions.ParamMap build() {
        // ParamMap.isInitialized always returns true, so this never throws.
        ProtoGetTransactions.ParamMap result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      public ProtoGetTransactions.ParamMap buildPartial() {
        // The constructor takes only the unknown fields.
        ProtoGetTransactions.ParamMap result = new ProtoGetTransactions.ParamMap(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        // Same bit layout as the message, so bits copy one to one.
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.paramLable_ = paramLable_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.paramValue_ = paramValue_;
        // Only presence bits reach the message.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      public Builder mergeFrom(Message other) {
        // Other message types go through the superclass's reflective merge.
        if (other instanceof ProtoGetTransactions.ParamMap) {
          return mergeFrom((ProtoGetTransactions.ParamMap)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      public Builder mergeFrom(ProtoGetTransactions.ParamMap other) {
        // Identity shortcut for the shared empty entry.
        if (other == ProtoGetTransactions.ParamMap.getDefaultInstance()) return this;
        if (other.hasParamLable()) {
          // Copies the stored String or ByteString without decoding it.
          bitField0_ |= 0x00000001;
          paramLable_ = other.paramLable_;
          onChanged();
        }
        if (other.hasParamValue()) {
          bitField0_ |= 0x00000002;
          paramValue_ = other.paramValue_;
          onChanged();
        }
        // Unknown fields are merged field by field.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      public final boolean isInitialized() {
        // Nothing is required, so a builder is always ready to build.
        return true;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Stays null until parsing returns or fails with an unfinished entry.
        ProtoGetTransactions.ParamMap parsedMessage = null;
        try {
          parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          // Keeps the partly read entry so the finally block merges it before the exception
          // leaves.
          parsedMessage = (ProtoGetTransactions.ParamMap) e.getUnfinishedMessage();
          throw e;
        } finally {
          // Merging happens on success and failure alike.
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder mask: 0x1 paramLable, 0x2 paramValue.
       */
      private int bitField0_;

      // optional string paramLable = 1;
      private Object paramLable_ = "";
      /**
       * <code>optional string paramLable = 1;</code>
       */
      public boolean hasParamLable() {
        // Bit 0x1, set by a setter or a merge.
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      /**
       * <code>optional string paramLable = 1;</code>
       */
      public String getParamLable() {
        Object ref = paramLable_;
        // The builder caches the decoded String without checking UTF-8 validity.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          paramLable_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string paramLable = 1;</code>
       */
      public ByteString
          getParamLableBytes() {
        // Encodes a String once and keeps the ByteString.
        Object ref = paramLable_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          paramLable_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string paramLable = 1;</code>
       */
      public Builder setParamLable(
          String value) {
        // Null is rejected; an empty string is accepted and written, because the bit is set.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        paramLable_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string paramLable = 1;</code>
       */
      public Builder clearParamLable() {
        // Resets to the default entry's empty string and drops bit 0x1.
        bitField0_ = (bitField0_ & ~0x00000001);
        paramLable_ = getDefaultInstance().getParamLable();
        onChanged();
        return this;
      }
      /**
       * <code>optional string paramLable = 1;</code>
       */
      public Builder setParamLableBytes(
          ByteString value) {
        // Stores the bytes as given, without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
        paramLable_ = value;
        onChanged();
        return this;
      }

      // optional string paramValue = 2;
      private Object paramValue_ = "";
      /**
       * <code>optional string paramValue = 2;</code>
       */
      public boolean hasParamValue() {
        // Bit 0x2, set by a setter or a merge.
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * <code>optional string paramValue = 2;</code>
       */
      public String getParamValue() {
        Object ref = paramValue_;
        // Decodes and caches unconditionally, as getParamLable does.
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref)
              .toStringUtf8();
          paramValue_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      /**
       * <code>optional string paramValue = 2;</code>
       */
      public ByteString
          getParamValueBytes() {
        // Encodes a String once and keeps the ByteString.
        Object ref = paramValue_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          paramValue_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * <code>optional string paramValue = 2;</code>
       */
      public Builder setParamValue(
          String value) {
        // Null is rejected; an empty string is accepted and written.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        paramValue_ = value;
        onChanged();
        return this;
      }
      /**
       * <code>optional string paramValue = 2;</code>
       */
      public Builder clearParamValue() {
        // Resets to the default entry's empty string and drops bit 0x2.
        bitField0_ = (bitField0_ & ~0x00000002);
        paramValue_ = getDefaultInstance().getParamValue();
        onChanged();
        return this;
      }
      /**
       * <code>optional string paramValue = 2;</code>
       */
      public Builder setParamValueBytes(
          ByteString value) {
        // Stores the bytes as given, without a UTF-8 check.
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        paramValue_ = value;
        onChanged();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:upay.ParamMap)
    }

    static {
      // The no-init constructor leaves references null until initFields runs.
      defaultInstance = new ParamMap(true);
      defaultInstance.initFields();
    }

    // @@protoc_insertion_point(class_scope:upay.ParamMap)
  }
}
