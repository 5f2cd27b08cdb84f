/*
 * Defines two protocol buffer message types, Request and Response, each an immutable message
 * paired with a mutable Builder, plus the nested enums their fields use. Callers fill a Builder
 * through setters, call build() or buildPartial() to get a message, and serialize it with
 * getSerializedSize and writeTo. Incoming bytes go through each type's static PARSER into a
 * private parsing constructor, which Builder.mergeFrom(CodedInputStream, ...) also uses. Field
 * presence is tracked in a private bitField0_ int on both message and builder, one bit per field.
 * The static block at the end builds the file descriptor from an embedded serialized form and
 * fills the descriptor and accessor-table fields that getDescriptor() and reflective access read.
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

/**
 * Holder class: its private constructor stops instantiation, and its members are the two message
 * types and the static descriptor state they share.
 */
public final class ProtoUPIDoService {
  private ProtoUPIDoService() {}
  /**
   * Has an empty body because no extensions are declared here, so there is nothing to add to the
   * registry.
   */
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
  }
  /**
   * Read-only view shared by Request and Request.Builder, so code can read fields from either
   * without knowing which it has. Each hasX reports a presence bit, each getX returns the value or
   * the field's default when absent, and each string field also offers getXBytes with its UTF-8
   * bytes.
   */
  public interface RequestOrBuilder extends
      MessageOrBuilder {

    boolean hasCustomerId();

    /**
     * Plain int32 field; reading it while hasCustomerId() is false returns 0 rather than failing.
     */
    int getCustomerId();

    boolean hasMsisdn();

    String getMsisdn();

    ByteString getMsisdnBytes();

    boolean hasMsgId();

    String getMsgId();

    ByteString getMsgIdBytes();

    boolean hasCustomerRefId();

    String getCustomerRefId();

    ByteString getCustomerRefIdBytes();

    boolean hasTxnType();

    /**
     * Returns RECHARGE when the field is absent, so check hasTxnType() to tell an explicit
     * RECHARGE from a missing value.
     */
    Request.TXN_TYPE getTxnType();

    boolean hasDeviceId();

    String getDeviceId();

    ByteString getDeviceIdBytes();

    boolean hasPayerType();

    Request.PAYER_TYPE getPayerType();

    boolean hasAppVersion();

    String getAppVersion();

    ByteString getAppVersionBytes();

    boolean hasUpiTxnType();

    Request.UPI_TXN_TYPE getUpiTxnType();

    boolean hasMerchantId();

    int getMerchantId();

    boolean hasUpiRespCode();

    String getUpiRespCode();

    ByteString getUpiRespCodeBytes();

    boolean hasUpiRespDesc();

    String getUpiRespDesc();

    ByteString getUpiRespDescBytes();

    boolean hasUpiMsisdn();

    String getUpiMsisdn();

    ByteString getUpiMsisdnBytes();

    boolean hasAccountId();

    int getAccountId();
  }
  /**
   * Immutable message. Instances come from Builder.buildPartial/build, from the parsing
   * constructor, or are the shared default instance; after construction only the cached string
   * representations and the memoized size and initialized flags change.
   */
  public static final class Request extends
      GeneratedMessage
      implements RequestOrBuilder {
    /**
     * Used by Builder.buildPartial, which assigns the field values and bitField0_ directly
     * afterwards; the builder's unknown fields become this message's.
     */
    private Request(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    /**
     * Used only by the static block to make the default instance; it installs an empty
     * unknown-field set, and initFields supplies the field defaults afterwards.
     */
    private Request(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    /**
     * Shared instance with all fields at their defaults and no presence bits set;
     * Builder.mergeFrom compares against it by identity to return early.
     */
    private static final Request defaultInstance;
    public static Request getDefaultInstance() {
      return defaultInstance;
    }

    public Request getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Holds data the parser could not map to a known field, including enum numbers with no
     * matching constant; writeTo and getSerializedSize include it after the known fields.
     */
    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor behind PARSER. It reads tags until tag 0 (end of input) or until
     * parseUnknownField returns false on an end-group tag, storing each known field and setting
     * its presence bit. A field that appears twice keeps the last value read, since every case
     * simply overwrites.
     */
    private Request(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Defaults must be in place before reading so absent fields still return the empty string, 0
      // or the first enum constant.
      initFields();
      UnknownFieldSet.Builder unknownFields =
          UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left three bits OR the wire type: 8 is field 1 as
          // varint, 18 is field 2 length-delimited (2 << 3 | 2), 40 is field 5 as varint.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            default: {
              // Unrecognised tags, including a known field number arriving with a different wire
              // type, are kept in unknownFields rather than dropped.
              if (!parseUnknownField(input, unknownFields,
                                     extensionRegistry, tag)) {
                done = true;
              }
              break;
            }
            case 8: {
              // Presence bits follow field order, field n using 1 << (n - 1): field 1 sets 0x1,
              // field 14 sets 0x2000.
              bitField0_ |= 0x00000001;
              customerId_ = input.readInt32();
              break;
            }
            case 18: {
              bitField0_ |= 0x00000002;
              // String fields keep the raw ByteString here; decoding to String waits until a
              // getter asks for it.
              msisdn_ = input.readBytes();
              break;
            }
            case 26: {
              bitField0_ |= 0x00000004;
              msgId_ = input.readBytes();
              break;
            }
            case 34: {
              bitField0_ |= 0x00000008;
              customerRefId_ = input.readBytes();
              break;
            }
            case 40: {
              // An enum number outside 0 to 5 makes valueOf return null, so the raw number goes
              // into unknownFields under field 5 and the presence bit stays clear. Example: raw 7
              // leaves hasTxnType() false, so isInitialized() fails, yet writeTo still emits 7
              // through the unknown fields.
              int rawValue = input.readEnum();
              Request.TXN_TYPE value = Request.TXN_TYPE.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(5, rawValue);
              } else {
                bitField0_ |= 0x00000010;
                txnType_ = value;
              }
              break;
            }
            case 50: {
              bitField0_ |= 0x00000020;
              deviceId_ = input.readBytes();
              break;
            }
            case 56: {
              // Field 7 accepts 0 to 2; other numbers go to unknownFields under field 7, as for
              // field 5.
              int rawValue = input.readEnum();
              Request.PAYER_TYPE value = Request.PAYER_TYPE.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(7, rawValue);
              } else {
                bitField0_ |= 0x00000040;
                payerType_ = value;
              }
              break;
            }
            case 66: {
              bitField0_ |= 0x00000080;
              appVersion_ = input.readBytes();
              break;
            }
            case 72: {
              // Field 9 accepts 0 or 1; other numbers go to unknownFields under field 9.
              int rawValue = input.readEnum();
              Request.UPI_TXN_TYPE value = Request.UPI_TXN_TYPE.valueOf(rawValue);
              if (value == null) {
                unknownFields.mergeVarintField(9, rawValue);
              } else {
                bitField0_ |= 0x00000100;
                upiTxnType_ = value;
              }
              break;
            }
            case 80: {
              // Fields 10 to 14 are optional in the sense that isInitialized does not check them.
              bitField0_ |= 0x00000200;
              merchantId_ = input.readInt32();
              break;
            }
            case 90: {
              bitField0_ |= 0x00000400;
              upiRespCode_ = input.readBytes();
              break;
            }
            case 98: {
              bitField0_ |= 0x00000800;
              upiRespDesc_ = input.readBytes();
              break;
            }
            case 106: {
              bitField0_ |= 0x00001000;
              upiMsisdn_ = input.readBytes();
              break;
            }
            case 112: {
              bitField0_ |= 0x00002000;
              accountId_ = input.readInt32();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so Builder.mergeFrom can still merge the fields read
        // before the error.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        // Any other I/O failure is rethrown as InvalidProtocolBufferException carrying the same
        // partial message.
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so even an unfinished message has a built, immutable
        // unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    /**
     * Returns the Request descriptor held by the outer class; reading that static field
     * initializes ProtoUPIDoService first, which runs the block that assigns it.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ProtoUPIDoService.internal_static_upay_Request_descriptor;
    }

    /**
     * Binds reflective accessors named in the table to Request and Request.Builder on first use;
     * the GeneratedMessage reflection methods go through this.
     */
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ProtoUPIDoService.internal_static_upay_Request_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Request.class, Request.Builder.class);
    }

    /**
     * Shared parser behind every parseFrom and parseDelimitedFrom overload; parsePartialFrom skips
     * the required-field check, which AbstractParser's parseFrom methods apply after it returns.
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
     * Protobuf enum {@code upay.Request.TXN_TYPE}
     */
    public enum TXN_TYPE
        implements ProtocolMessageEnum {
      /**
       * <code>RECHARGE = 0;</code>
       */
      RECHARGE(0, 0),
      /**
       * <code>MERCHANT = 1;</code>
       */
      MERCHANT(1, 1),
      /**
       * <code>WALLET_TOPUP = 2;</code>
       */
      WALLET_TOPUP(2, 2),
      /**
       * <code>SEND_MONEY = 3;</code>
       */
      SEND_MONEY(3, 3),
      /**
       * <code>COLLECT_MONEY = 4;</code>
       */
      COLLECT_MONEY(4, 4),
      /**
       * <code>REPAY_LOAN = 5;</code>
       */
      REPAY_LOAN(5, 5),
      /**
       * Each constant above takes (index, value): its position in the descriptor's value list and
       * its wire number, equal for all six here.
       */
      ;

      /**
       * <code>RECHARGE = 0;</code>
       */
      public static final int RECHARGE_VALUE = 0;
      /**
       * <code>MERCHANT = 1;</code>
       */
      public static final int MERCHANT_VALUE = 1;
      /**
       * <code>WALLET_TOPUP = 2;</code>
       */
      public static final int WALLET_TOPUP_VALUE = 2;
      /**
       * <code>SEND_MONEY = 3;</code>
       */
      public static final int SEND_MONEY_VALUE = 3;
      /**
       * <code>COLLECT_MONEY = 4;</code>
       */
      public static final int COLLECT_MONEY_VALUE = 4;
      /**
       * <code>REPAY_LOAN = 5;</code>
       */
      public static final int REPAY_LOAN_VALUE = 5;


      /**
       * The wire number, used by writeEnum and computeEnumSize; it is the value argument, not the
       * ordinal or index.
       */
      public final int getNumber() { return value; }

      /**
       * Maps a wire number to its constant, or null for any number other than 0 to 5; the parser
       * depends on that null to route the number into unknown fields.
       */
      public static TXN_TYPE valueOf(int value) {
        switch (value) {
          case 0: return RECHARGE;
          case 1: return MERCHANT;
          case 2: return WALLET_TOPUP;
          case 3: return SEND_MONEY;
          case 4: return COLLECT_MONEY;
          case 5: return REPAY_LOAN;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<TXN_TYPE>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Adapter over valueOf(int), exposed through internalGetValueMap for the library's
       * number-to-constant lookups.
       */
      private static Internal.EnumLiteMap<TXN_TYPE>
          internalValueMap =
            new Internal.EnumLiteMap<TXN_TYPE>() {
              public TXN_TYPE findValueByNumber(int number) {
                return TXN_TYPE.valueOf(number);
              }
            };

      /**
       * Selects by index, the position in the descriptor, rather than by wire number.
       */
      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // Position 0 among Request's nested enum types; PAYER_TYPE and UPI_TXN_TYPE use 1 and 2,
        // so these indices must follow the enum order in the descriptor.
        return Request.getDescriptor().getEnumTypes().get(0);
      }

      /**
       * Cached copy of values(), which allocates a new array on each call.
       */
      private static final TXN_TYPE[] VALUES = values();

      /**
       * Reverse lookup from a descriptor value: rejects a descriptor from any other enum by
       * identity check, then indexes VALUES by the descriptor's position.
       */
      public static TXN_TYPE valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int index;
      private final int value;

      private TXN_TYPE(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Protobuf enum {@code upay.Request.PAYER_TYPE}
     */
    public enum PAYER_TYPE
        implements ProtocolMessageEnum {
      /**
       * <code>PERSON = 0;</code>
       */
      PERSON(0, 0),
      /**
       * <code>ENTITY = 1;</code>
       */
      ENTITY(1, 1),
      /**
       * <code>CORPORATE = 2;</code>
       */
      CORPORATE(2, 2),
      /**
       * Constants take (index, value) as in TXN_TYPE; PERSON is the default that initFields and
       * the Builder start from.
       */
      ;

      /**
       * <code>PERSON = 0;</code>
       */
      public static final int PERSON_VALUE = 0;
      /**
       * <code>ENTITY = 1;</code>
       */
      public static final int ENTITY_VALUE = 1;
      /**
       * <code>CORPORATE = 2;</code>
       */
      public static final int CORPORATE_VALUE = 2;


      public final int getNumber() { return value; }

      /**
       * Returns null for any number outside 0 to 2, which the parser turns into an unknown field.
       */
      public static PAYER_TYPE valueOf(int value) {
        switch (value) {
          case 0: return PERSON;
          case 1: return ENTITY;
          case 2: return CORPORATE;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<PAYER_TYPE>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static Internal.EnumLiteMap<PAYER_TYPE>
          internalValueMap =
            new Internal.EnumLiteMap<PAYER_TYPE>() {
              public PAYER_TYPE findValueByNumber(int number) {
                return PAYER_TYPE.valueOf(number);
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
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // Second nested enum type of Request, matching the order assumed by the other two
        // getDescriptor methods.
        return Request.getDescriptor().getEnumTypes().get(1);
      }

      private static final PAYER_TYPE[] VALUES = values();

      /**
       * Same identity check and VALUES lookup as TXN_TYPE.valueOf(EnumValueDescriptor).
       */
      public static PAYER_TYPE valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int index;
      private final int value;

      private PAYER_TYPE(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Protobuf enum {@code upay.Request.UPI_TXN_TYPE}
     */
    public enum UPI_TXN_TYPE
        implements ProtocolMessageEnum {
      /**
       * <code>MerchantCollectMoney = 0;</code>
       */
      MerchantCollectMoney(0, 0),
      /**
       * <code>MerchantSendMoney = 1;</code>
       */
      MerchantSendMoney(1, 1),
      /**
       * Two constants with (index, value) of (0, 0) and (1, 1); MerchantCollectMoney is the
       * default.
       */
      ;

      /**
       * <code>MerchantCollectMoney = 0;</code>
       */
      public static final int MerchantCollectMoney_VALUE = 0;
      /**
       * <code>MerchantSendMoney = 1;</code>
       */
      public static final int MerchantSendMoney_VALUE = 1;


      public final int getNumber() { return value; }

      /**
       * Returns null for any number other than 0 or 1.
       */
      public static UPI_TXN_TYPE valueOf(int value) {
        switch (value) {
          case 0: return MerchantCollectMoney;
          case 1: return MerchantSendMoney;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<UPI_TXN_TYPE>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static Internal.EnumLiteMap<UPI_TXN_TYPE>
          internalValueMap =
            new Internal.EnumLiteMap<UPI_TXN_TYPE>() {
              public UPI_TXN_TYPE findValueByNumber(int number) {
                return UPI_TXN_TYPE.valueOf(number);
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
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // Third nested enum type of Request.
        return Request.getDescriptor().getEnumTypes().get(2);
      }

      private static final UPI_TXN_TYPE[] VALUES = values();

      public static UPI_TXN_TYPE valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int index;
      private final int value;

      private UPI_TXN_TYPE(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Presence bits for the fourteen fields. hasX tests a bit, and writeTo and getSerializedSize
     * include a field only when its bit is set, so a field explicitly set to its default value is
     * still written.
     */
    private int bitField0_;
    public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
    private int customerId_;
    public boolean hasCustomerId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public int getCustomerId() {
      return customerId_;
    }

    public static final int MSISDN_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; each getter converts to the form it needs and caches
     * it back in this field.
     */
    private Object msisdn_;
    public boolean hasMsisdn() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Returns the cached String, or decodes the ByteString left by parsing. The String is cached
     * only when the bytes are valid UTF-8, so invalid input keeps its original bytes for
     * getMsisdnBytes and re-serialization instead of the decoded text.
     */
    public String getMsisdn() {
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
     * Encodes a String once and caches the bytes; since getSerializedSize and writeTo call this,
     * after serializing the field holds a ByteString.
     */
    public ByteString
        getMsisdnBytes() {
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
     * Field 3, bit 0x4, required; its getters convert and cache as msisdn's do.
     */
    public static final int MSGID_FIELD_NUMBER = 3;
    private Object msgId_;
    public boolean hasMsgId() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }

    public String getMsgId() {
      Object ref = msgId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          msgId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getMsgIdBytes() {
      Object ref = msgId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        msgId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 4, bit 0x8, required; same String/ByteString caching.
     */
    public static final int CUSTOMERREFID_FIELD_NUMBER = 4;
    private Object customerRefId_;
    public boolean hasCustomerRefId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }

    public String getCustomerRefId() {
      Object ref = customerRefId_;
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
     * Field 5, bit 0x10, required; getTxnType returns RECHARGE when unset.
     */
    public static final int TXNTYPE_FIELD_NUMBER = 5;
    private Request.TXN_TYPE txnType_;
    public boolean hasTxnType() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }

    public Request.TXN_TYPE getTxnType() {
      return txnType_;
    }

    /**
     * Field 6, bit 0x20, required; same String/ByteString caching.
     */
    public static final int DEVICEID_FIELD_NUMBER = 6;
    private Object deviceId_;
    public boolean hasDeviceId() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }

    public String getDeviceId() {
      Object ref = deviceId_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          deviceId_ = s;
        }
        return s;
      }
    }
    public ByteString
        getDeviceIdBytes() {
      Object ref = deviceId_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        deviceId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 7, bit 0x40, required; getPayerType returns PERSON when unset.
     */
    public static final int PAYERTYPE_FIELD_NUMBER = 7;
    private Request.PAYER_TYPE payerType_;
    public boolean hasPayerType() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }

    public Request.PAYER_TYPE getPayerType() {
      return payerType_;
    }

    /**
     * Field 8, bit 0x80, required; same String/ByteString caching.
     */
    public static final int APPVERSION_FIELD_NUMBER = 8;
    private Object appVersion_;
    public boolean hasAppVersion() {
      return ((bitField0_ & 0x00000080) == 0x00000080);
    }

    public String getAppVersion() {
      Object ref = appVersion_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          appVersion_ = s;
        }
        return s;
      }
    }
    public ByteString
        getAppVersionBytes() {
      Object ref = appVersion_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        appVersion_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 9, bit 0x100, the last required field; getUpiTxnType returns MerchantCollectMoney when
     * unset.
     */
    public static final int UPITXNTYPE_FIELD_NUMBER = 9;
    private Request.UPI_TXN_TYPE upiTxnType_;
    public boolean hasUpiTxnType() {
      return ((bitField0_ & 0x00000100) == 0x00000100);
    }

    public Request.UPI_TXN_TYPE getUpiTxnType() {
      return upiTxnType_;
    }

    /**
     * Field 10, bit 0x200, optional int32.
     */
    public static final int MERCHANT_ID_FIELD_NUMBER = 10;
    private int merchantId_;
    public boolean hasMerchantId() {
      return ((bitField0_ & 0x00000200) == 0x00000200);
    }

    public int getMerchantId() {
      return merchantId_;
    }

    /**
     * Field 11, bit 0x400, optional string with the same caching.
     */
    public static final int UPI_RESP_CODE_FIELD_NUMBER = 11;
    private Object upiRespCode_;
    public boolean hasUpiRespCode() {
      return ((bitField0_ & 0x00000400) == 0x00000400);
    }

    public String getUpiRespCode() {
      Object ref = upiRespCode_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          upiRespCode_ = s;
        }
        return s;
      }
    }
    public ByteString
        getUpiRespCodeBytes() {
      Object ref = upiRespCode_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        upiRespCode_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 12, bit 0x800, optional string.
     */
    public static final int UPI_RESP_DESC_FIELD_NUMBER = 12;
    private Object upiRespDesc_;
    public boolean hasUpiRespDesc() {
      return ((bitField0_ & 0x00000800) == 0x00000800);
    }

    public String getUpiRespDesc() {
      Object ref = upiRespDesc_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          upiRespDesc_ = s;
        }
        return s;
      }
    }
    public ByteString
        getUpiRespDescBytes() {
      Object ref = upiRespDesc_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        upiRespDesc_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 13, bit 0x1000, optional string.
     */
    public static final int UPI_MSISDN_FIELD_NUMBER = 13;
    private Object upiMsisdn_;
    public boolean hasUpiMsisdn() {
      return ((bitField0_ & 0x00001000) == 0x00001000);
    }

    public String getUpiMsisdn() {
      Object ref = upiMsisdn_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          upiMsisdn_ = s;
        }
        return s;
      }
    }
    public ByteString
        getUpiMsisdnBytes() {
      Object ref = upiMsisdn_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        upiMsisdn_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Field 14, bit 0x2000, optional int32.
     */
    public static final int ACCOUNT_ID_FIELD_NUMBER = 14;
    private int accountId_;
    public boolean hasAccountId() {
      return ((bitField0_ & 0x00002000) == 0x00002000);
    }

    public int getAccountId() {
      return accountId_;
    }

    /**
     * Sets value defaults without touching bitField0_, so defaulted fields still report absent;
     * used by the parsing constructor and for the default instance.
     */
    private void initFields() {
      customerId_ = 0;
      msisdn_ = "";
      msgId_ = "";
      customerRefId_ = "";
      txnType_ = Request.TXN_TYPE.RECHARGE;
      deviceId_ = "";
      payerType_ = Request.PAYER_TYPE.PERSON;
      appVersion_ = "";
      upiTxnType_ = Request.UPI_TXN_TYPE.MerchantCollectMoney;
      merchantId_ = 0;
      upiRespCode_ = "";
      upiRespDesc_ = "";
      upiMsisdn_ = "";
      accountId_ = 0;
    }
    /**
     * -1 means not yet computed, 0 false, 1 true; caching is sound because the fields cannot
     * change after construction.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Requires fields 1 through 9 and ignores 10 to 14. Example: a message lacking only deviceId
     * returns false and caches 0, so later calls skip the checks.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }

      if (!hasCustomerId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMsisdn()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasMsgId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasCustomerRefId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTxnType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDeviceId()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPayerType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasAppVersion()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasUpiTxnType()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in ascending field number, then the unknown fields, so unknown data
     * follows the known fields in the output even if it came earlier in the input.
     */
    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computing the size first converts each present string field to its cached ByteString, so
      // the writes below reuse those bytes.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeInt32(1, customerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getMsisdnBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        output.writeBytes(3, getMsgIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        output.writeBytes(4, getCustomerRefIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // Enums go out as their wire number from getNumber().
        output.writeEnum(5, txnType_.getNumber());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        output.writeBytes(6, getDeviceIdBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        output.writeEnum(7, payerType_.getNumber());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        output.writeBytes(8, getAppVersionBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        output.writeEnum(9, upiTxnType_.getNumber());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        output.writeInt32(10, merchantId_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        output.writeBytes(11, getUpiRespCodeBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        output.writeBytes(12, getUpiRespDescBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        output.writeBytes(13, getUpiMsisdnBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        output.writeInt32(14, accountId_);
      }
      getUnknownFields().writeTo(output);
    }

    /**
     * -1 marks not computed; the size is cached after the first call because the message cannot
     * change.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        // Example: customerId 5 costs 2 bytes (tag 8, varint 5); a negative int32 is sign-extended
        // to a ten-byte varint, so -1 costs 11.
        size += CodedOutputStream
          .computeInt32Size(1, customerId_);
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        // Tag, length prefix and bytes: an msisdn of "abc" costs 1 + 1 + 3 = 5 bytes.
        size += CodedOutputStream
          .computeBytesSize(2, getMsisdnBytes());
      }
      if (((bitField0_ & 0x00000004) == 0x00000004)) {
        size += CodedOutputStream
          .computeBytesSize(3, getMsgIdBytes());
      }
      if (((bitField0_ & 0x00000008) == 0x00000008)) {
        size += CodedOutputStream
          .computeBytesSize(4, getCustomerRefIdBytes());
      }
      if (((bitField0_ & 0x00000010) == 0x00000010)) {
        // Enum size uses the wire number: TXN_TYPE SEND_MONEY (3) costs 1 tag byte plus 1 varint
        // byte.
        size += CodedOutputStream
          .computeEnumSize(5, txnType_.getNumber());
      }
      if (((bitField0_ & 0x00000020) == 0x00000020)) {
        size += CodedOutputStream
          .computeBytesSize(6, getDeviceIdBytes());
      }
      if (((bitField0_ & 0x00000040) == 0x00000040)) {
        size += CodedOutputStream
          .computeEnumSize(7, payerType_.getNumber());
      }
      if (((bitField0_ & 0x00000080) == 0x00000080)) {
        size += CodedOutputStream
          .computeBytesSize(8, getAppVersionBytes());
      }
      if (((bitField0_ & 0x00000100) == 0x00000100)) {
        size += CodedOutputStream
          .computeEnumSize(9, upiTxnType_.getNumber());
      }
      if (((bitField0_ & 0x00000200) == 0x00000200)) {
        size += CodedOutputStream
          .computeInt32Size(10, merchantId_);
      }
      if (((bitField0_ & 0x00000400) == 0x00000400)) {
        size += CodedOutputStream
          .computeBytesSize(11, getUpiRespCodeBytes());
      }
      if (((bitField0_ & 0x00000800) == 0x00000800)) {
        size += CodedOutputStream
          .computeBytesSize(12, getUpiRespDescBytes());
      }
      if (((bitField0_ & 0x00001000) == 0x00001000)) {
        size += CodedOutputStream
          .computeBytesSize(13, getUpiMsisdnBytes());
      }
      if (((bitField0_ & 0x00002000) == 0x00002000)) {
        size += CodedOutputStream
          .computeInt32Size(14, accountId_);
      }
      // Unknown fields are counted too, matching what writeTo emits.
      size += getUnknownFields().getSerializedSize();
      memoizedSerializedSize = size;
      return size;
    }

    private static final long serialVersionUID = 0L;
    /**
     * Delegates the Java serialization replacement object to GeneratedMessage instead of
     * serializing these fields directly.
     */
    @Override
    protected Object writeReplace()
        throws java.io.ObjectStreamException {
      return super.writeReplace();
    }

    /**
     * Static parse helpers all delegate to PARSER; the parseFrom forms reject input lacking any of
     * the nine required fields through AbstractParser's initialization check.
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
     * Reads a varint length prefix and then that many bytes, for streams that carry several
     * messages back to back.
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
     * Fresh builder with no fields set and no unknown fields.
     */
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies each present field and the unknown fields of prototype into a new builder; absent
     * fields stay absent.
     */
    public static Builder newBuilder(Request prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builder tied to a parent builder, for use when this message sits inside another builder's
     * tree.
     */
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
       * Builder is the mutable counterpart of Request with its own presence bits and field copies;
       * buildPartial copies them into a new Request, so setter calls made afterwards do not affect
       * messages already built.
       */
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ProtoUPIDoService.internal_static_upay_Request_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ProtoUPIDoService.internal_static_upay_Request_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Request.class, Request.Builder.class);
      }

      // Construct using com.dordalin.upay.protocol.ProtoUPIDoService.Request.newBuilder()
      private Builder() {
        maybeForceBuilderInitialization();
      }

      private Builder(
          BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * The guarded block is empty because none of the fields is a message needing a nested
       * builder.
       */
      private void maybeForceBuilderInitialization() {
        if (GeneratedMessage.alwaysUseFieldBuilders) {
        }
      }
      private static Builder create() {
        return new Builder();
      }

      /**
       * Resets every field to its default and clears its presence bit; super.clear() resets the
       * state kept by GeneratedMessage.Builder, such as unknown fields.
       */
      public Builder clear() {
        super.clear();
        customerId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000001);
        msisdn_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        msgId_ = "";
        bitField0_ = (bitField0_ & ~0x00000004);
        customerRefId_ = "";
        bitField0_ = (bitField0_ & ~0x00000008);
        txnType_ = Request.TXN_TYPE.RECHARGE;
        bitField0_ = (bitField0_ & ~0x00000010);
        deviceId_ = "";
        bitField0_ = (bitField0_ & ~0x00000020);
        payerType_ = Request.PAYER_TYPE.PERSON;
        bitField0_ = (bitField0_ & ~0x00000040);
        appVersion_ = "";
        bitField0_ = (bitField0_ & ~0x00000080);
        upiTxnType_ = Request.UPI_TXN_TYPE.MerchantCollectMoney;
        bitField0_ = (bitField0_ & ~0x00000100);
        merchantId_ = 0;
        bitField0_ = (bitField0_ & ~0x00000200);
        upiRespCode_ = "";
        bitField0_ = (bitField0_ & ~0x00000400);
        upiRespDesc_ = "";
        bitField0_ = (bitField0_ & ~0x00000800);
        upiMsisdn_ = "";
        bitField0_ = (bitField0_ & ~0x00001000);
        accountId_ = 0;
        bitField0_ = (bitField0_ & ~0x00002000);
        return this;
      }

      /**
       * Copies through buildPartial, so a builder still missing required fields can be cloned
       * without an exception.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return ProtoUPIDoService.internal_static_upay_Request_descriptor;
      }

      public Request getDefaultInstanceForType() {
        return Request.getDefaultInstance();
      }

      /**
       * Throws the library's uninitialized-message exception if any of the nine required fields is
       * unset; buildPartial skips this check.
       */
      public Request build() {
        Request result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies every value, defaults included, but carries a presence bit only for fields set on
       * the builder, so the result's hasX answers match the builder's.
       */
      public Request buildPartial() {
        Request result = new Request(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.customerId_ = customerId_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.msisdn_ = msisdn_;
        if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
          to_bitField0_ |= 0x00000004;
        }
        result.msgId_ = msgId_;
        if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
          to_bitField0_ |= 0x00000008;
        }
        result.customerRefId_ = customerRefId_;
        if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
          to_bitField0_ |= 0x00000010;
        }
        result.txnType_ = txnType_;
        if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
          to_bitField0_ |= 0x00000020;
        }
        result.deviceId_ = deviceId_;
        if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
          to_bitField0_ |= 0x00000040;
        }
        result.payerType_ = payerType_;
        if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
          to_bitField0_ |= 0x00000080;
        }
        result.appVersion_ = appVersion_;
        if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
          to_bitField0_ |= 0x00000100;
        }
        result.upiTxnType_ = upiTxnType_;
        if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
          to_bitField0_ |= 0x00000200;
        }
        result.merchantId_ = merchantId_;
        if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
          to_bitField0_ |= 0x00000400;
        }
        result.upiRespCode_ = upiRespCode_;
        if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
          to_bitField0_ |= 0x00000800;
        }
        result.upiRespDesc_ = upiRespDesc_;
        if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
          to_bitField0_ |= 0x00001000;
        }
        result.upiMsisdn_ = upiMsisdn_;
        if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
          to_bitField0_ |= 0x00002000;
        }
        result.accountId_ = accountId_;
        // Presence bits are assigned once all values are copied, as a single int.
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Fast path for another Request; any other Message type falls back to the reflective merge
       * in the superclass.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof Request) {
          return mergeFrom((Request)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites only the fields that other has set and leaves the rest; merging the default
       * instance returns at once because nothing in it is set. String fields copy other's stored
       * String or ByteString directly, avoiding a conversion.
       */
      public Builder mergeFrom(Request other) {
        if (other == Request.getDefaultInstance()) return this;
        if (other.hasCustomerId()) {
          setCustomerId(other.getCustomerId());
        }
        if (other.hasMsisdn()) {
          bitField0_ |= 0x00000002;
          msisdn_ = other.msisdn_;
          onChanged();
        }
        if (other.hasMsgId()) {
          bitField0_ |= 0x00000004;
          msgId_ = other.msgId_;
          onChanged();
        }
        if (other.hasCustomerRefId()) {
          bitField0_ |= 0x00000008;
          customerRefId_ = other.customerRefId_;
          onChanged();
        }
        if (other.hasTxnType()) {
          setTxnType(other.getTxnType());
        }
        if (other.hasDeviceId()) {
          bitField0_ |= 0x00000020;
          deviceId_ = other.deviceId_;
          onChanged();
        }
        if (other.hasPayerType()) {
          setPayerType(other.getPayerType());
        }
        if (other.hasAppVersion()) {
          bitField0_ |= 0x00000080;
          appVersion_ = other.appVersion_;
          onChanged();
        }
        if (other.hasUpiTxnType()) {
          setUpiTxnType(other.getUpiTxnType());
        }
        if (other.hasMerchantId()) {
          setMerchantId(other.getMerchantId());
        }
        if (other.hasUpiRespCode()) {
          bitField0_ |= 0x00000400;
          upiRespCode_ = other.upiRespCode_;
          onChanged();
        }
        if (other.hasUpiRespDesc()) {
          bitField0_ |= 0x00000800;
          upiRespDesc_ = other.upiRespDesc_;
          onChanged();
        }
        if (other.hasUpiMsisdn()) {
          bitField0_ |= 0x00001000;
          upiMsisdn_ = other.upiMsisdn_;
          onChanged();
        }
        if (other.hasAccountId()) {
          setAccountId(other.getAccountId());
        }
        // Unknown fields are merged into the builder's own, not replaced.
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Same nine-field requirement as Request.isInitialized, recomputed on each call because the
       * builder can change.
       */
      public final boolean isInitialized() {
        if (!hasCustomerId()) {
          
          return false;
        }
        if (!hasMsisdn()) {
          
          return false;
        }
        if (!hasMsgId()) {
          
          return false;
        }
        if (!hasCustomerRefId()) {
          
          return false;
        }
        if (!hasTxnType()) {
          
          return false;
        }
        if (!hasDeviceId()) {
          
          return false;
        }
        if (!hasPayerType()) {
          
          return false;
        }
        if (!hasAppVersion()) {
          
          return false;
        }
        if (!hasUpiTxnType()) {
          
          return false;
        }
        return true;
      }

      /**
       * Parses into a temporary Request and merges it. On a parse error the finally block still
       * merges whatever was read before the error, then the exception propagates, so the builder
       * may end up holding a partial result.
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
          if (parsedMessage != null) {
            mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      /**
       * Builder's own presence bits, with the same layout as Request's.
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
       * Setting any value, 0 included, marks the field present.
       */
      public Builder setCustomerId(int value) {
        bitField0_ |= 0x00000001;
        customerId_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears the presence bit and restores 0.
       */
      public Builder clearCustomerId() {
        bitField0_ = (bitField0_ & ~0x00000001);
        customerId_ = 0;
        onChanged();
        return this;
      }

      private Object msisdn_ = "";
      public boolean hasMsisdn() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Decodes and caches the String on first call; if getMsisdnBytes is called later, the bytes
       * are re-encoded from that String.
       */
      public String getMsisdn() {
        Object ref = msisdn_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          msisdn_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getMsisdnBytes() {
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
       * Rejects null with NullPointerException; an empty string is accepted and counts as present.
       */
      public Builder setMsisdn(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        msisdn_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores the default instance's value, which initFields set to the empty string.
       */
      public Builder clearMsisdn() {
        bitField0_ = (bitField0_ & ~0x00000002);
        msisdn_ = getDefaultInstance().getMsisdn();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes as given; decoding to String waits until getMsisdn is called.
       */
      public Builder setMsisdnBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        msisdn_ = value;
        onChanged();
        return this;
      }

      /**
       * Field 3, bit 0x4; accessors, setters and clear behave like msisdn's.
       */
      private Object msgId_ = "";
      public boolean hasMsgId() {
        return ((bitField0_ & 0x00000004) == 0x00000004);
      }
      public String getMsgId() {
        Object ref = msgId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          msgId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getMsgIdBytes() {
        Object ref = msgId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          msgId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setMsgId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        msgId_ = value;
        onChanged();
        return this;
      }
      public Builder clearMsgId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        msgId_ = getDefaultInstance().getMsgId();
        onChanged();
        return this;
      }
      public Builder setMsgIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
        msgId_ = value;
        onChanged();
        return this;
      }

      /**
       * Field 4, bit 0x8; same accessor pattern as msisdn.
       */
      private Object customerRefId_ = "";
      public boolean hasCustomerRefId() {
        return ((bitField0_ & 0x00000008) == 0x00000008);
      }
      public String getCustomerRefId() {
        Object ref = customerRefId_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          customerRefId_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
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
      public Builder setCustomerRefId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        customerRefId_ = value;
        onChanged();
        return this;
      }
      public Builder clearCustomerRefId() {
        bitField0_ = (bitField0_ & ~0x00000008);
        customerRefId_ = getDefaultInstance().getCustomerRefId();
        onChanged();
        return this;
      }
      public Builder setCustomerRefIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
        customerRefId_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts at RECHARGE but reads as absent until setTxnType is called.
       */
      private Request.TXN_TYPE txnType_ = Request.TXN_TYPE.RECHARGE;
      public boolean hasTxnType() {
        return ((bitField0_ & 0x00000010) == 0x00000010);
      }
      public Request.TXN_TYPE getTxnType() {
        return txnType_;
      }
      /**
       * Null is rejected; mergeFrom(Request) calls this only when the source has the field, so
       * numbers the parser kept as unknown do not arrive here.
       */
      public Builder setTxnType(Request.TXN_TYPE value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000010;
        txnType_ = value;
        onChanged();
        return this;
      }
      /**
       * Clears presence and restores RECHARGE, matching initFields.
       */
      public Builder clearTxnType() {
        bitField0_ = (bitField0_ & ~0x00000010);
        txnType_ = Request.TXN_TYPE.RECHARGE;
        onChanged();
        return this;
      }

      /**
       * Field 6, bit 0x20; same accessor pattern as msisdn.
       */
      private Object deviceId_ = "";
      public boolean hasDeviceId() {
        return ((bitField0_ & 0x00000020) == 0x00000020);
      }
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
      public ByteString
          getDeviceIdBytes() {
        Object ref = deviceId_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          deviceId_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setDeviceId(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        deviceId_ = value;
        onChanged();
        return this;
      }
      public Builder clearDeviceId() {
        bitField0_ = (bitField0_ & ~0x00000020);
        deviceId_ = getDefaultInstance().getDeviceId();
        onChanged();
        return this;
      }
      public Builder setDeviceIdBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
        deviceId_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts at PERSON, absent until set; the setter rejects null.
       */
      private Request.PAYER_TYPE payerType_ = Request.PAYER_TYPE.PERSON;
      public boolean hasPayerType() {
        return ((bitField0_ & 0x00000040) == 0x00000040);
      }
      public Request.PAYER_TYPE getPayerType() {
        return payerType_;
      }
      public Builder setPayerType(Request.PAYER_TYPE value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000040;
        payerType_ = value;
        onChanged();
        return this;
      }
      public Builder clearPayerType() {
        bitField0_ = (bitField0_ & ~0x00000040);
        payerType_ = Request.PAYER_TYPE.PERSON;
        onChanged();
        return this;
      }

      /**
       * Field 8, bit 0x80; same accessor pattern as msisdn.
       */
      private Object appVersion_ = "";
      public boolean hasAppVersion() {
        return ((bitField0_ & 0x00000080) == 0x00000080);
      }
      public String getAppVersion() {
        Object ref = appVersion_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          appVersion_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getAppVersionBytes() {
        Object ref = appVersion_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          appVersion_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setAppVersion(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        appVersion_ = value;
        onChanged();
        return this;
      }
      public Builder clearAppVersion() {
        bitField0_ = (bitField0_ & ~0x00000080);
        appVersion_ = getDefaultInstance().getAppVersion();
        onChanged();
        return this;
      }
      public Builder setAppVersionBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000080;
        appVersion_ = value;
        onChanged();
        return this;
      }

      /**
       * Starts at MerchantCollectMoney, absent until set; the setter rejects null.
       */
      private Request.UPI_TXN_TYPE upiTxnType_ = Request.UPI_TXN_TYPE.MerchantCollectMoney;
      public boolean hasUpiTxnType() {
        return ((bitField0_ & 0x00000100) == 0x00000100);
      }
      public Request.UPI_TXN_TYPE getUpiTxnType() {
        return upiTxnType_;
      }
      public Builder setUpiTxnType(Request.UPI_TXN_TYPE value) {
        if (value == null) {
          throw new NullPointerException();
        }
        bitField0_ |= 0x00000100;
        upiTxnType_ = value;
        onChanged();
        return this;
      }
      public Builder clearUpiTxnType() {
        bitField0_ = (bitField0_ & ~0x00000100);
        upiTxnType_ = Request.UPI_TXN_TYPE.MerchantCollectMoney;
        onChanged();
        return this;
      }

      /**
       * Optional field 10, bit 0x200; any int value, 0 included, marks it present.
       */
      private int merchantId_ ;
      public boolean hasMerchantId() {
        return ((bitField0_ & 0x00000200) == 0x00000200);
      }
      public int getMerchantId() {
        return merchantId_;
      }
      public Builder setMerchantId(int value) {
        bitField0_ |= 0x00000200;
        merchantId_ = value;
        onChanged();
        return this;
      }
      public Builder clearMerchantId() {
        bitField0_ = (bitField0_ & ~0x00000200);
        merchantId_ = 0;
        onChanged();
        return this;
      }

      /**
       * Optional field 11, bit 0x400; same accessor pattern as msisdn.
       */
      private Object upiRespCode_ = "";
      public boolean hasUpiRespCode() {
        return ((bitField0_ & 0x00000400) == 0x00000400);
      }
      public String getUpiRespCode() {
        Object ref = upiRespCode_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          upiRespCode_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getUpiRespCodeBytes() {
        Object ref = upiRespCode_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          upiRespCode_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setUpiRespCode(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        upiRespCode_ = value;
        onChanged();
        return this;
      }
      public Builder clearUpiRespCode() {
        bitField0_ = (bitField0_ & ~0x00000400);
        upiRespCode_ = getDefaultInstance().getUpiRespCode();
        onChanged();
        return this;
      }
      public Builder setUpiRespCodeBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000400;
        upiRespCode_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 12, bit 0x800; same accessor pattern as msisdn.
       */
      private Object upiRespDesc_ = "";
      public boolean hasUpiRespDesc() {
        return ((bitField0_ & 0x00000800) == 0x00000800);
      }
      public String getUpiRespDesc() {
        Object ref = upiRespDesc_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          upiRespDesc_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getUpiRespDescBytes() {
        Object ref = upiRespDesc_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          upiRespDesc_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setUpiRespDesc(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        upiRespDesc_ = value;
        onChanged();
        return this;
      }
      public Builder clearUpiRespDesc() {
        bitField0_ = (bitField0_ & ~0x00000800);
        upiRespDesc_ = getDefaultInstance().getUpiRespDesc();
        onChanged();
        return this;
      }
      public Builder setUpiRespDescBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000800;
        upiRespDesc_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 13, bit 0x1000; same accessor pattern as msisdn.
       */
      private Object upiMsisdn_ = "";
      public boolean hasUpiMsisdn() {
        return ((bitField0_ & 0x00001000) == 0x00001000);
      }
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
      public ByteString
          getUpiMsisdnBytes() {
        Object ref = upiMsisdn_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          upiMsisdn_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      public Builder setUpiMsisdn(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        upiMsisdn_ = value;
        onChanged();
        return this;
      }
      public Builder clearUpiMsisdn() {
        bitField0_ = (bitField0_ & ~0x00001000);
        upiMsisdn_ = getDefaultInstance().getUpiMsisdn();
        onChanged();
        return this;
      }
      public Builder setUpiMsisdnBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00001000;
        upiMsisdn_ = value;
        onChanged();
        return this;
      }

      /**
       * Optional field 14, bit 0x2000; set and clear work like customerId's.
       */
      private int accountId_ ;
      public boolean hasAccountId() {
        return ((bitField0_ & 0x00002000) == 0x00002000);
      }
      public int getAccountId() {
        return accountId_;
      }
      public Builder setAccountId(int value) {
        bitField0_ |= 0x00002000;
        accountId_ = value;
        onChanged();
        return this;
      }
      public Builder clearAccountId() {
        bitField0_ = (bitField0_ & ~0x00002000);
        accountId_ = 0;
        onChanged();
        return this;
      }
    }

    static {
      // Creates the shared default instance through the no-init constructor, then fills in
      // defaults; its presence bits stay zero, so every hasX on it returns false.
      defaultInstance = new Request(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Read-only view shared by Response and its Builder: a status enum and a response string.
   */
  public interface ResponseOrBuilder extends
      MessageOrBuilder {

    boolean hasStatus();

    Response.STATUS_CODES getStatus();

    boolean hasResponse();

    String getResponse();

    ByteString getResponseBytes();
  }
  /**
   * Immutable two-field message built and parsed the same way as Request; isInitialized requires
   * both status (field 1) and response (field 2).
   */
  public static final class Response extends
      GeneratedMessage
      implements ResponseOrBuilder {
    private Response(GeneratedMessage.Builder<?> builder) {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    private Response(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

    private static final Response defaultInstance;
    public static Response getDefaultInstance() {
      return defaultInstance;
    }

    public Response getDefaultInstanceForType() {
      return defaultInstance;
    }

    private final UnknownFieldSet unknownFields;
    @Override
    public final UnknownFieldSet
        getUnknownFields() {
      return this.unknownFields;
    }
    /**
     * Parsing constructor: tag 8 is status as a varint enum, tag 18 the response bytes, and
     * anything else goes to unknownFields; tag 0 ends the loop.
     */
    private Response(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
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
              // Status numbers outside 0 to 2 go to unknownFields under field 1, leaving
              // hasStatus() false and the message uninitialized.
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
              bitField0_ |= 0x00000002;
              response_ = input.readBytes();
              break;
            }
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // The partial message travels with the exception so Builder.mergeFrom can still merge what
        // was read.
        throw e.setUnfinishedMessage(this);
      } catch (java.io.IOException e) {
        throw new InvalidProtocolBufferException(
            e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Runs on success and failure alike, so an unfinished Response also gets a built
        // unknown-field set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }
    public static final Descriptors.Descriptor
        getDescriptor() {
      return ProtoUPIDoService.internal_static_upay_Response_descriptor;
    }

    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return ProtoUPIDoService.internal_static_upay_Response_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              Response.class, Response.Builder.class);
    }

    /**
     * Shared parser behind Response's static parse methods; parsePartialFrom itself does not check
     * required fields.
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
       * <code>SUCCESS = 0;</code>
       */
      SUCCESS(0, 0),
      /**
       * <code>FAILED = 1;</code>
       */
      FAILED(1, 1),
      /**
       * <code>IN_PROGRESS = 2;</code>
       */
      IN_PROGRESS(2, 2),
      /**
       * Constants take (index, value) pairs as in Request's enums; SUCCESS is the default.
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
       * <code>IN_PROGRESS = 2;</code>
       */
      public static final int IN_PROGRESS_VALUE = 2;


      public final int getNumber() { return value; }

      /**
       * Returns null for any number other than 0, 1 or 2.
       */
      public static STATUS_CODES valueOf(int value) {
        switch (value) {
          case 0: return SUCCESS;
          case 1: return FAILED;
          case 2: return IN_PROGRESS;
          default: return null;
        }
      }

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

      public final Descriptors.EnumValueDescriptor
          getValueDescriptor() {
        return getDescriptor().getValues().get(index);
      }
      public final Descriptors.EnumDescriptor
          getDescriptorForType() {
        return getDescriptor();
      }
      public static final Descriptors.EnumDescriptor
          getDescriptor() {
        // The only nested enum of Response, at position 0.
        return Response.getDescriptor().getEnumTypes().get(0);
      }

      private static final STATUS_CODES[] VALUES = values();

      public static STATUS_CODES valueOf(
          Descriptors.EnumValueDescriptor desc) {
        if (desc.getType() != getDescriptor()) {
          throw new IllegalArgumentException(
            "EnumValueDescriptor is not for this type.");
        }
        return VALUES[desc.getIndex()];
      }

      private final int index;
      private final int value;

      private STATUS_CODES(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Bit 0x1 marks status present, 0x2 marks response present.
     */
    private int bitField0_;
    public static final int STATUS_FIELD_NUMBER = 1;
    private Response.STATUS_CODES status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }

    public Response.STATUS_CODES getStatus() {
      return status_;
    }

    public static final int RESPONSE_FIELD_NUMBER = 2;
    private Object response_;
    public boolean hasResponse() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }

    /**
     * Caches the decoded String only when the bytes are valid UTF-8, so invalid input keeps its
     * original bytes.
     */
    public String getResponse() {
      Object ref = response_;
      if (ref instanceof String) {
        return (String) ref;
      } else {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        if (bs.isValidUtf8()) {
          response_ = s;
        }
        return s;
      }
    }
    /**
     * Encodes a String once and caches the bytes for size computation and writing.
     */
    public ByteString
        getResponseBytes() {
      Object ref = response_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        response_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }

    /**
     * Sets SUCCESS and the empty string without touching presence bits, so a parsed message
     * lacking status reports hasStatus() false while getStatus() still returns SUCCESS.
     */
    private void initFields() {
      status_ = Response.STATUS_CODES.SUCCESS;
      response_ = "";
    }
    private byte memoizedIsInitialized = -1;
    /**
     * Both fields must be present; the answer is cached in memoizedIsInitialized since the message
     * cannot change.
     */
    public final boolean isInitialized() {
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized != -1) {
        return isInitialized == 1;
      }

      if (!hasStatus()) {
        memoizedIsInitialized = 0;
        return false;
      }
      if (!hasResponse()) {
        memoizedIsInitialized = 0;
        return false;
      }
      memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Computing the size first leaves response_ as a cached ByteString for the write below.
      getSerializedSize();
      if (((bitField0_ & 0x00000001) == 0x00000001)) {
        output.writeEnum(1, status_.getNumber());
      }
      if (((bitField0_ & 0x00000002) == 0x00000002)) {
        output.writeBytes(2, getResponseBytes());
      }
      getUnknownFields().writeTo(output);
    }

    private int memoizedSerializedSize = -1;
    /**
     * Example: status FAILED costs 2 bytes (tag 8, varint 1) and response "ok" costs 1 + 1 + 2 =
     * 4, so the total is 6 plus any unknown fields.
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
          .computeBytesSize(2, getResponseBytes());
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
     * Static parse helpers delegate to PARSER; the parseFrom forms reject input missing status or
     * response.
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
    public static Response parseFrom(
        CodedInputStream input)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input);
    }
    public static Response parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return PARSER.parseFrom(input, extensionRegistry);
    }

    /**
     * Fresh builder with neither field set.
     */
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
     * Protobuf type {@code upay.Response}
     */
    public static final class Builder extends
        GeneratedMessage.Builder<Builder>
       implements ResponseOrBuilder {
      public static final Descriptors.Descriptor
          getDescriptor() {
        return ProtoUPIDoService.internal_static_upay_Response_descriptor;
      }

      protected FieldAccessorTable
          internalGetFieldAccessorTable() {
        return ProtoUPIDoService.internal_static_upay_Response_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                Response.class, Response.Builder.class);
      }

      // Construct using com.dordalin.upay.protocol.ProtoUPIDoService.Response.newBuilder()
      private Builder() {
        // Private so builders come only from newBuilder and newBuilderForType.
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
       * Resets status to SUCCESS and response to the empty string and clears both presence bits.
       */
      public Builder clear() {
        super.clear();
        status_ = Response.STATUS_CODES.SUCCESS;
        bitField0_ = (bitField0_ & ~0x00000001);
        response_ = "";
        bitField0_ = (bitField0_ & ~0x00000002);
        return this;
      }

      /**
       * Copies through buildPartial, so an incomplete builder can still be cloned.
       */
      public Builder clone() {
        return create().mergeFrom(buildPartial());
      }

      public Descriptors.Descriptor
          getDescriptorForType() {
        return ProtoUPIDoService.internal_static_upay_Response_descriptor;
      }

      public Response getDefaultInstanceForType() {
        return Response.getDefaultInstance();
      }

      /**
       * Throws if status or response is unset; buildPartial skips this check.
       */
      public Response build() {
        Response result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies both values but carries presence bits only for fields set on the builder.
       */
      public Response buildPartial() {
        Response result = new Response(this);
        int from_bitField0_ = bitField0_;
        int to_bitField0_ = 0;
        if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
          to_bitField0_ |= 0x00000001;
        }
        result.status_ = status_;
        if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
          to_bitField0_ |= 0x00000002;
        }
        result.response_ = response_;
        result.bitField0_ = to_bitField0_;
        onBuilt();
        return result;
      }

      /**
       * Fast path for another Response; other Message types use the superclass's reflective merge.
       */
      public Builder mergeFrom(Message other) {
        if (other instanceof Response) {
          return mergeFrom((Response)other);
        } else {
          super.mergeFrom(other);
          return this;
        }
      }

      /**
       * Overwrites only the fields set in other; the response value is copied in whatever form
       * other stores it.
       */
      public Builder mergeFrom(Response other) {
        if (other == Response.getDefaultInstance()) return this;
        if (other.hasStatus()) {
          setStatus(other.getStatus());
        }
        if (other.hasResponse()) {
          bitField0_ |= 0x00000002;
          response_ = other.response_;
          onChanged();
        }
        this.mergeUnknownFields(other.getUnknownFields());
        return this;
      }

      /**
       * Recomputed on each call because the builder can change.
       */
      public final boolean isInitialized() {
        if (!hasStatus()) {
          
          return false;
        }
        if (!hasResponse()) {
          
          return false;
        }
        return true;
      }

      /**
       * Merges whatever the parser read even when parsing fails, then rethrows the error.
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
      private int bitField0_;

      /**
       * Starts at SUCCESS but reads as absent until setStatus is called.
       */
      private Response.STATUS_CODES status_ = Response.STATUS_CODES.SUCCESS;
      public boolean hasStatus() {
        return ((bitField0_ & 0x00000001) == 0x00000001);
      }
      public Response.STATUS_CODES getStatus() {
        return status_;
      }
      /**
       * Rejects null; sets bit 0x1.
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
       * Clears presence and restores SUCCESS.
       */
      public Builder clearStatus() {
        bitField0_ = (bitField0_ & ~0x00000001);
        status_ = Response.STATUS_CODES.SUCCESS;
        onChanged();
        return this;
      }

      private Object response_ = "";
      public boolean hasResponse() {
        return ((bitField0_ & 0x00000002) == 0x00000002);
      }
      /**
       * Decodes and caches the String on first call.
       */
      public String getResponse() {
        Object ref = response_;
        if (!(ref instanceof String)) {
          String s = ((ByteString) ref).toStringUtf8();
          response_ = s;
          return s;
        } else {
          return (String) ref;
        }
      }
      public ByteString
          getResponseBytes() {
        Object ref = response_;
        if (ref instanceof String) {
          ByteString b = 
              ByteString.copyFromUtf8(
                  (String) ref);
          response_ = b;
          return b;
        } else {
          return (ByteString) ref;
        }
      }
      /**
       * Rejects null; an empty string counts as present.
       */
      public Builder setResponse(
          String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        response_ = value;
        onChanged();
        return this;
      }
      /**
       * Restores the default instance's empty string and clears bit 0x2.
       */
      public Builder clearResponse() {
        bitField0_ = (bitField0_ & ~0x00000002);
        response_ = getDefaultInstance().getResponse();
        onChanged();
        return this;
      }
      /**
       * Stores the bytes as given; decoding waits until getResponse.
       */
      public Builder setResponseBytes(
          ByteString value) {
        if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
        response_ = value;
        onChanged();
        return this;
      }
    }

    static {
      // Shared default Response: SUCCESS, empty response, no presence bits set.
      defaultInstance = new Response(true);
      defaultInstance.initFields();
    }
  }

  /**
   * Filled by the assigner in the static block below; read by the getDescriptor and
   * internalGetFieldAccessorTable methods of both messages and their builders.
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

  /**
   * Descriptor of the whole file, assigned in the static block below.
   */
  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized file descriptor, joined from string pieces and handed to
    // internalBuildGeneratedFileFrom; the code above relies on it listing Request then Response
    // and the nested enums in the order that the getMessageTypes and getEnumTypes indices assume.
    String[] descriptorData = {
      "\n\022UPIDoService.proto\022\004upay\"\326\004\n\007Request" +
      "\022\023\n\013customer_id\030\001 \002(\005\022\016\n\006msisdn\030\002 \002(\t\022\r" +
      "\n\005msgId\030\003 \002(\t\022\025\n\rcustomerRefId\030\004 \002(\t\022\'\n\007" +
      "txnType\030\005 \002(\0162\026.upay.Request.TXN_TYPE\022\020\n" +
      "\010deviceId\030\006 \002(\t\0223\n\tpayerType\030\007 \002(\0162\030.upa" +
      "y.Request.PAYER_TYPE:\006PERSON\022\022\n\nappVersi" +
      "on\030\010 \002(\t\022.\n\nupiTxnType\030\t \002(\0162\032.upay.Requ" +
      "est.UPI_TXN_TYPE\022\023\n\013merchant_id\030\n \001(\005\022\025\n" +
      "\rupi_resp_code\030\013 \001(\t\022\025\n\rupi_resp_desc\030\014 " +
      "\001(\t\022\022\n\nupi_msisdn\030\r \001(\t\022\022\n\naccount_id\030\016 " +
      "\001(\005\"k\n\010TXN_TYPE\022\014\n\010RECHARGE\020\000\022\014\n\010MERCHAN" +
      "T\020\001\022\020\n\014WALLET_TOPUP\020\002\022\016\n\nSEND_MONEY\020\003\022\021" +
      "\n\rCOLLECT_MONEY\020\004\022\016\n\nREPAY_LOAN\020\005\"3\n\nPAY" +
      "ER_TYPE\022\n\n\006PERSON\020\000\022\n\n\006ENTITY\020\001\022\r\n\tCORPO" +
      "RATE\020\002\"?\n\014UPI_TXN_TYPE\022\030\n\024MerchantCollec" +
      "tMoney\020\000\022\025\n\021MerchantSendMoney\020\001\"\203\001\n\010Res" +
      "ponse\022+\n\006status\030\001 \002(\0162\033.upay.Response.ST" +
      "ATUS_CODES\022\020\n\010response\030\002 \002(\t\"8\n\014STATUS_C" +
      "ODES\022\013\n\007SUCCESS\020\000\022\n\n\006FAILED\020\001\022\017\n\013IN_PROG" +
      "RESS\020\002B0\n\033com.dordalin.upay.protocol_B\021Pr" +
      "otoUPIDoService"
    };
    // Callback run once the descriptor is built: stores the root, then takes message types 0 and 1
    // as Request and Response and creates their accessor tables.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
      new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
        public ExtensionRegistry assignDescriptors(
            Descriptors.FileDescriptor root) {
          descriptor = root;
          internal_static_upay_Request_descriptor =
            getDescriptor().getMessageTypes().get(0);
          // Names are in field order and must match the accessor method suffixes, so "CustomerId"
          // pairs with getCustomerId, hasCustomerId and setCustomerId.
          internal_static_upay_Request_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
                internal_static_upay_Request_descriptor,
                new String[] { "CustomerId", "Msisdn", "MsgId", "CustomerRefId", "TxnType", "DeviceId", "PayerType", "AppVersion", "UpiTxnType", "MerchantId", "UpiRespCode", "UpiRespDesc", "UpiMsisdn", "AccountId", });
          internal_static_upay_Response_descriptor =
            getDescriptor().getMessageTypes().get(1);
          internal_static_upay_Response_fieldAccessorTable = new
            GeneratedMessage.FieldAccessorTable(
                internal_static_upay_Response_descriptor,
                new String[] { "Status", "Response", });
          // Returns null because no extensions need registering.
          return null;
        }
      };
    // The empty array means the descriptor is built with no dependency files.
    Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
        }, assigner);
  }
}
