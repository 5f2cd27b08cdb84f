package com.dordalin.upay.protocol;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import java.io.InputStream;
import java.util.List;

public final class ProtoGetTransactions {
  private static GeneratedMessage.FieldAccessorTable
    internal_static_upay_Transaction_fieldAccessorTable;

  /**
   * Read access shared by ParamMap messages and their builders: two optional strings, each
   * readable as a String or as raw bytes, with a has-method to tell an absent field from an empty
   * one.
   */
  public interface ParamMapOrBuilder extends MessageOrBuilder {
    boolean hasParamLable();
    String getParamLable();
    ByteString getParamLableBytes();
    boolean hasParamValue();
    String getParamValue();
    ByteString getParamValueBytes();
  }

  /**
   * Immutable transaction record: every optional field has a has-method backed by bitField0_, and
   * repeated customer_details entries are serialized as field 39.
   */
  public static final class Transaction extends
      GeneratedMessage implements
      TransactionOrBuilder {
    private final UnknownFieldSet unknownFields;

    /**
     * Presence bits for the optional fields: field number n uses bit n-1, so customer_ref_id
     * (field 7) is 0x40 and should_check_complaint_status (field 28) is 0x08000000. A clear bit
     * means the field is absent even if its value is non-zero.
     */
    private int bitField0_;
    private int pk_;
    /**
     * Enum field: serialized by its number, not its Java ordinal.
     */
    private STATUS status_;
    private int merchantId_;
    private int accountId_;
    private long txnTime_;
    private float accountAmount_;
    /**
     * Every string field below is typed Object because it may hold either form, String or
     * ByteString. Any new code must read it through the getters, never cast it directly.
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
    private List<ParamMap> customerDetails_;
    /**
     * Builds messages through the constructor that reads directly from the stream. Partial parsing
     * skips the initialization check, which has no effect here since isInitialized always returns
     * true.
     */
    public static Parser<Transaction> PARSER =
        new AbstractParser<Transaction>() {
      @Override
      public Transaction parsePartialFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws InvalidProtocolBufferException {
        return new Transaction(input, extensionRegistry);
      }
    };

    /**
     * Holds tags this class does not recognize, kept so they survive a parse-and-reserialize round
     * trip.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
    }

    /**
     * The static table is filled in lazily on first use. Reflection-based access (field
     * descriptors, text format) depends on this call rather than on the generated getters.
     */
    @Override
    protected GeneratedMessage.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ProtoGetTransactions.internal_static_upay_Transaction_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Transaction.class, Transaction.Builder.class);
    }

    @Override
    public Parser<Transaction> getParserForType() {
      return PARSER;
    }

    /**
     * Throws InvalidProtocolBufferException on malformed input. A null ByteString is not accepted.
     */
    public static Transaction parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes. Returns null when the stream is
     * already at its end, so callers looping over delimited records must check for null.
     */
    public static Transaction parseDelimitedFrom(InputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseDelimitedFrom(input);
    }

    // optional int32 pk = 1;
    public boolean hasPk() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getPk() {
      return pk_;
    }

    // optional .upay.Transaction.STATUS status = 2;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    public STATUS getStatus() {
      return status_;
    }

    // optional int32 merchant_id = 3;
    public boolean hasMerchantId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    public int getMerchantId() {
      return merchantId_;
    }

    // optional int32 account_id = 4;
    public boolean hasAccountId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    public int getAccountId() {
      return accountId_;
    }

    // optional int64 txn_time = 5;
    public boolean hasTxnTime() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    public long getTxnTime() {
      return txnTime_;
    }

    // optional float account_amount = 6;
    public boolean hasAccountAmount() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    public float getAccountAmount() {
      return accountAmount_;
    }

    // optional string customer_ref_id = 7;
    public boolean hasCustomerRefId() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * The field holds either a String or a ByteString. Parsing leaves the bytes; the first String
     * read decodes them and, when valid, swaps the decoded String into the field so later reads
     * skip the decode.
     */
    public String getCustomerRefId() {
      Object ref = customerRefId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs = 
            (ByteString) ref;
        String s = bs.toStringUtf8();
        // Only valid UTF-8 is cached as a String. Invalid bytes stay as the original ByteString,
        // so each call decodes them again (with replacement characters) and the exact bytes are
        // still written out unchanged when the message is serialized.
        if (bs.isValidUtf8()) {
          customerRefId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getCustomerRefIdBytes() {
      Object ref = customerRefId_;
      if (ref instanceof String) {
        // This is the reverse of the String getter: the encoded bytes replace the cached String,
        // so repeated calls and getSerializedSize reuse one ByteString instead of re-encoding each
        // time.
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
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }
    public String getMerchantName() {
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
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }
    public float getUbonaCreditAmount() {
      return ubonaCreditAmount_;
    }

    // optional int32 transaction_type = 10;
    public boolean hasTransactionType() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }
    public int getTransactionType() {
      return transactionType_;
    }

    // optional int32 transaction_mode = 11;
    public boolean hasTransactionMode() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }
    public int getTransactionMode() {
      return transactionMode_;
    }

    // optional string other_msisdn = 12;
    public boolean hasOtherMsisdn() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }
    public String getOtherMsisdn() {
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
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }
    public String getPaymentType() {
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
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }
    public float getConvenienceFee() {
      return convenienceFee_;
    }

    // optional int32 biller_id = 15;
    public boolean hasBillerId() {
      return ((bitField0_ & 0x00004000) == 0x00004000);
    }
    public int getBillerId() {
      return billerId_;
    }

    // optional int32 category_id = 16;
    public boolean hasCategoryId() {
      return ((bitField0_ & 0x00008000) == 0x00008000);
    }
    public int getCategoryId() {
      return categoryId_;
    }

    // optional string biller_name = 17;
    public boolean hasBillerName() {
      return ((bitField0_ & 0x00010000) == 0x00010000);
    }
    public String getBillerName() {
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
      return ((bitField0_ & 0x00020000) == 0x00020000);
    }
    public String getBillerLogo() {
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
      return ((bitField0_ & 0x00040000) == 0x00040000);
    }
    public boolean getIsBbps() {
      return isBbps_;
    }

    // optional bool can_raise_dispute = 20;
    public boolean hasCanRaiseDispute() {
      return ((bitField0_ & 0x00080000) == 0x00080000);
    }
    public boolean getCanRaiseDispute() {
      return canRaiseDispute_;
    }

    // optional string bbps_txn_id = 21;
    public boolean hasBbpsTxnId() {
      return ((bitField0_ & 0x00100000) == 0x00100000);
    }
    public String getBbpsTxnId() {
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
      return ((bitField0_ & 0x00200000) == 0x00200000);
    }
    public String getBillerRefNo() {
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
      return ((bitField0_ & 0x00400000) == 0x00400000);
    }
    public String getDisputeiDisplayId() {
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
      return ((bitField0_ & 0x00800000) == 0x00800000);
    }
    public String getPartnerDisputeId() {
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
      return ((bitField0_ & 0x01000000) == 0x01000000);
    }
    public long getDisputeDate() {
      return disputeDate_;
    }

    // optional string dispute_status = 26;
    public boolean hasDisputeStatus() {
      return ((bitField0_ & 0x02000000) == 0x02000000);
    }
    public String getDisputeStatus() {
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
      return ((bitField0_ & 0x04000000) == 0x04000000);
    }
    public String getDisputeDescription() {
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
      return ((bitField0_ & 0x08000000) == 0x08000000);
    }
    public boolean getShouldCheckComplaintStatus() {
      return shouldCheckComplaintStatus_;
    }

    // repeated .upay.ParamMap customer_details = 39;
    public List<ParamMap> getCustomerDetailsList() {
      // Both list getters return the same list object the message holds; its size and contents
      // drive getSerializedSize.
      return customerDetails_;
    }
    public List<? extends ParamMapOrBuilder>
        getCustomerDetailsOrBuilderList() {
      return customerDetails_;
    }
    public int getCustomerDetailsCount() {
      return customerDetails_.size();
    }
    /**
     * An index outside 0 to getCustomerDetailsCount() - 1 throws IndexOutOfBoundsException from
     * the list.
     */
    public ParamMap getCustomerDetails(int index) {
      return customerDetails_.get(index);
    }
    public ParamMapOrBuilder getCustomerDetailsOrBuilder(
        int index) {
      return customerDetails_.get(index);
    }

    /**
     * -1 means not yet checked, 1 means initialized. No field here is required, so the check
     * always ends up true.
     */
    private byte memoizedIsInitialized = -1;
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * -1 means not yet computed. The cached size is only correct while the message's fields never
     * change after construction.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Only fields whose presence bit is set count toward the size. An unset field adds nothing,
      // even if its stored value is non-zero.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // A negative int32 is sign-extended to a ten-byte varint: pk = -1 costs 1 tag byte plus 10
        // value bytes, 11 in total.
        size += CodedOutputStream
          .computeInt32Size(1, pk_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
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
        // A float always costs 5 bytes here: 1 tag byte plus 4 fixed bytes, whatever its value.
        size += CodedOutputStream
          .computeFloatSize(6, accountAmount_);
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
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
      // Field numbers 1 to 15 fit in a one-byte tag. From 16 the tag needs two bytes: 16 << 3 =
      // 128, which exceeds one varint byte.
      if (((bitField0_ & 0x00008000) == 0x00008000)) {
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
      if (((bitField0_ & 0x00040000) == 0x00040000)) {
        // A bool costs 2 bytes: 1 tag byte plus 1 value byte.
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
      // The repeated field has no presence bit; an empty list adds nothing. Each element costs its
      // own length-prefixed size plus a two-byte tag, (39 << 3) | 2 = 314.
      for (int i = 0; i < customerDetails_.size(); i++) {
        size += CodedOutputStream
          .computeMessageSize(39, customerDetails_.get(i));
      }
      // Unknown fields read during parsing are counted so the serialized form keeps them on
      // re-emit.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Java serialization writes the replacement object returned by the superclass instead of this
     * instance's fields.
     */
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }
  }

}
