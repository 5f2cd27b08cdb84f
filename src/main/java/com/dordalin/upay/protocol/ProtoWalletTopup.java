package com.dordalin.upay.protocol;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holds the schema descriptor and message classes for this file. The private constructor keeps it
 * from being instantiated.
 */
public final class ProtoWalletTopup {

  private ProtoWalletTopup() {}
  /**
   * Empty because this file declares no extensions.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by the message and its builder. Every field is optional, so callers
   * should check hasX before trusting a zero or false value.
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
   * Immutable wallet snapshot. Only fields whose presence bit is set are written, in field-number
   * order, followed by any unknown fields.
   */
  public static final class YesBankWallet extends
      GeneratedMessage
      implements YesBankWalletOrBuilder {
    // Use YesBankWallet.newBuilder() to construct.
    private YesBankWallet(GeneratedMessage.Builder<?> builder) {
      super(builder);
      // Taking unknown fields from the builder keeps unrecognized data through a build.
      this.unknownFields = builder.getUnknownFields();
    }

    private static final YesBankWallet defaultInstance;
    public static YesBankWallet getDefaultInstance() {
      return defaultInstance;
    }

    public YesBankWallet getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @java.lang.Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ProtoWalletTopup.internal_static_upay_YesBankWallet_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      // Field accessors are resolved on first reflective use rather than at class load.
      return ProtoWalletTopup.internal_static_upay_YesBankWallet_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              YesBankWallet.class, Builder.class);
    }

    /**
     * Parses without the required-field check. A truncated or malformed input throws
     * InvalidProtocolBufferException.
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
     * One presence bit per field: field n uses bit n-1, so field 9 is 0x100 and field 11 is 0x400.
     * A getter returns 0 or false whether the field was sent as zero or never set, so only hasX
     * tells the two apart.
     */
    private int bitField0_;
    // optional int32 wallet_id = 1;
    public static final int WALLET_ID_FIELD_NUMBER = 1;
    private int walletId_;
    public boolean hasWalletId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    public int getWalletId() {
      return walletId_;
    }

    // optional int32 amount_remaining = 2;
    public static final int AMOUNT_REMAINING_FIELD_NUMBER = 2;
    private int amountRemaining_;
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
     * Sets the schema defaults. This is called for the default instance only, before it is
     * published.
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
    private byte memoizedIsInitialized = -1;
    /**
     * The memo byte holds -1 for "not yet checked", 1 for true and 0 for false. YesBankWallet has
     * no required fields, so the answer is always true.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) return isInitialized == 1;

      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Computes and caches the size before anything is written. A delimited write reads the same
      // cached value for its length prefix.
      getSerializedSize();
      // Unset fields are left out of the output entirely, not written as zero.
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, walletId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeInt32(2, amountRemaining_);
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBool(3, enabled_);
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBool(4, kycDone_);
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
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
      // Fields kept from parsing that this schema does not know are written last. Re-serializing a
      // parsed message therefore keeps them.
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * -1 marks "not computed". The cache is never reset, so it relies on the fields not changing
     * after construction. Each present int32 costs one tag byte plus its varint. For example,
     * walletId_ = 300 adds 1 + 2 = 3 bytes, while a negative int32 takes 10 varint bytes, so -1
     * adds 11.
     */
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      // Each check must test the same bit as the matching write in writeTo. Otherwise the reported
      // size and the bytes written disagree.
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
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    /**
     * Java serialization goes through writeReplace, which swaps in the protobuf byte form. The
     * field layout of this class therefore does not matter to this value.
     */
    private static final long serialVersionUID = 0L;
    @java.lang.Override
    protected Object writeReplace()
        throws ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Throws InvalidProtocolBufferException when the bytes do not form a valid message.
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
     * Reads a varint length prefix and then that many bytes. If the stream is already at its end,
     * null is returned instead of a message.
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

    public static Builder newBuilder() { return Builder.create(); }
    public static Builder newBuilder(YesBankWallet prototype) {
      return newBuilder().mergeFrom(prototype);
    }

    static {
      // The default instance has every field at zero or false and no presence bit set, so every
      // hasX returns false on it.
      defaultInstance = new YesBankWallet(true);
      defaultInstance.initFields();
    }
  }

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

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized schema for the whole file, split only to fit Java string-length limits. The
    // escaped bytes include length prefixes, so editing any name by hand shifts them and breaks
    // parsing at class load. Message order here fixes the indexes used by the descriptor assigner
    // below.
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
      "\n\017YES_BANK_WALLET\020\001\022\024\n\020DORDALIN_WALLET\020" +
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
      "y.protocolB\020ProtoWalletTopup"
    };
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          // The get(0) to get(4) indexes follow the order in which messages appear in the schema
          // data. Reordering either side binds a table to the wrong message type.
          internal_static_upay_WalletTopupRequest_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // Accessor names are matched by reflection to the getX/hasX methods, in schema field
          // order. Renaming an accessor without updating this list breaks reflective access for
          // that field.
          internal_static_upay_WalletTopupRequest_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_WalletTopupRequest_descriptor,
              new String[] { "CustomerId", "Refid", "RequestTime", "AppVersionCode", "PayRequest", "WalletType", "WalletId", "UpiTxnId", "UpiMsisdn", "TxnType", "DeviceId", "PayerType", "AppVersion", "UpiTxnType", });
          internal_static_upay_PayRequest_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_upay_PayRequest_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_PayRequest_descriptor,
              new String[] { "Amount", "Credits", "AccountId", "AccountType", "Otp", "Cvv", });
          internal_static_upay_WalletTopupResponse_descriptor =
            getDescriptor().getMessageTypes().get(2);
          internal_static_upay_WalletTopupResponse_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_WalletTopupResponse_descriptor,
              new String[] { "DisplayHtml", "ResponseData", });
          internal_static_upay_ResponseData_descriptor =
            getDescriptor().getMessageTypes().get(3);
          internal_static_upay_ResponseData_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_ResponseData_descriptor,
              new String[] { "Status", "TxnId", "BankAmount", "CreditAmount", "RemainingGenericCredits", "RemainingMerchantCredits", "ServerTimestamp", "InvalidateOtp", "ExtraData", "YesBankWallet", "PayeeVpa", "UpiInvokeUrl", });
          internal_static_upay_YesBankWallet_descriptor =
            getDescriptor().getMessageTypes().get(4);
          internal_static_upay_YesBankWallet_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
              internal_static_upay_YesBankWallet_descriptor,
              new String[] { "WalletId", "AmountRemaining", "Enabled", "KycDone", "CreatedAt", "ModifiedAt", "MonthlyRechargedAmount", "MonthlyRechargedCount", "LastRechargeDate", "MonthlyRechargeRemaining", "LastRechargeAmount", });
          // The file declares no extensions, so there is nothing to register.
          return null;
        }
      };
    // The empty array means this schema imports no other files.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
