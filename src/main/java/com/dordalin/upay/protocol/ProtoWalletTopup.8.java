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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

public final class ProtoWalletTopup {
    private static Descriptors.Descriptor internal_static_upay_WalletTopupRequest_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_WalletTopupRequest_fieldAccessorTable;
   
    private static Descriptors.FileDescriptor descriptor;

    public static final class PayRequest extends GeneratedMessage implements PayRequestOrBuilder {
    	
    	/**
    	 * The first constructor argument is the position in the enum descriptor and the second is
    	 * the wire number. Here the wire number is always index + 1; for example, UPI is index 3
    	 * and number 4.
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
    		
    		private static Internal.EnumLiteMap<ACCOUNT_TYPE> internalValueMap =
    			new Internal.EnumLiteMap<ACCOUNT_TYPE>() {
    				// This delegates to valueOf, so an unknown number gives null here as well.
    				public ACCOUNT_TYPE findValueByNumber(int number) {
    					return ACCOUNT_TYPE.valueOf(number);
    				}
    		};

    		public final int getNumber() { return value; }

    		/**
    		 * Maps a wire number to a constant. Any number outside 1 to 4 yields null, so callers
    		 * must check the result before using it.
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
    			return getDescriptor().getValues().get(index);
    		}
    		public final Descriptors.EnumDescriptor getDescriptorForType() {
    			return getDescriptor();
    		}
    		public static final Descriptors.EnumDescriptor getDescriptor() {
    			// This enum is taken as the first enum type declared inside PayRequest's
    			// descriptor. Reordering the enums there changes which one this returns.
    			return PayRequest.getDescriptor().getEnumTypes().get(0);
    		}

    		private static final ACCOUNT_TYPE[] VALUES = values();

    		public static ACCOUNT_TYPE valueOf(
    				Descriptors.EnumValueDescriptor desc) {
    			// A descriptor of any other enum type is rejected, because its index into VALUES
    			// would pick an unrelated constant.
    			if (desc.getType() != getDescriptor()) {
    				throw new IllegalArgumentException(
    						"EnumValueDescriptor is not for this type.");
    			}
    			// The lookup is by descriptor position, so the declaration order of the constants
    			// must match the order of values in the descriptor.
    			return VALUES[desc.getIndex()];
    		}

    		private final int index;
    		private final int value;

    		private ACCOUNT_TYPE(int index, int value) {
    			this.index = index;
    			this.value = value;
    		}
    	}
    	
    }

    /**
     * This read view is shared by PayRequest and its builder, and each hasX reports whether the
     * field is present. The cvv and otp fields also have Bytes variants that return the UTF-8
     * encoding.
     */
    public interface PayRequestOrBuilder extends
    		MessageOrBuilder {

        boolean hasCredits();
        int getCredits();

      
        boolean hasAccountType();
        PayRequest.ACCOUNT_TYPE getAccountType();

       
        boolean hasAccountId();
        int getAccountId();
      
        boolean hasCvv();
        String getCvv();
        ByteString
            getCvvBytes();

      
        boolean hasOtp();
        String getOtp();
        ByteString
            getOtpBytes();
     
        boolean hasAmount();
        int getAmount();
    }

    /**
     * This is an immutable request message. Fields are read through has/get pairs, and presence is
     * tracked in bitField0_.
     */
    public static final class WalletTopupRequest extends
    		GeneratedMessage
    		implements WalletTopupRequestOrBuilder {

        /**
         * These are the wire field numbers. writeTo emits fields in this numeric order, not in the
         * order the constants are declared.
         */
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

        public static Parser<WalletTopupRequest> PARSER =
            new AbstractParser<WalletTopupRequest>() {
              // Builds the message through the parsing constructor. Partial parsing skips the
              // isInitialized check, which AbstractParser's parseFrom methods apply afterwards.
              @Override
              public WalletTopupRequest parsePartialFrom(
                  CodedInputStream input,
                  ExtensionRegistryLite extensionRegistry)
                  throws InvalidProtocolBufferException {
                return new WalletTopupRequest(input, extensionRegistry);
              }
        };

        /**
         * The instance is built with the noInit constructor, which sets only unknownFields; the
         * static block below fills in the defaults. Static initializers run in textual order, so
         * that block must stay after this declaration. Its bitField0_ is zero, so every has method
         * returns false on it.
         */
        private static final WalletTopupRequest defaultInstance = new WalletTopupRequest(true);
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        // presence bits of the optional fields
        private int bitField0_;
        /**
         * Each Object-typed field below holds either a String or a ByteString and switches lazily
         * between the two. Presence bits follow field-number order: 0x1 customerId, 0x2 refid, 0x4
         * requestTime, 0x8 appVersionCode, 0x10 payRequest, 0x20 walletType, 0x40 walletId, 0x80
         * upiTxnId, 0x100 upiMsisdn, 0x200 txnType, 0x400 deviceId, 0x800 payerType, 0x1000
         * appVersion and 0x2000 upiTxnType. For example, a message with only customerId and refid
         * present holds 0x3.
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

        /**
         * Shared by all callers; its getters return the defaults set in initFields, and all its
         * has methods are false.
         */
        public static WalletTopupRequest getDefaultInstance() {
          return defaultInstance;
        }

        public static final Descriptors.Descriptor
            getDescriptor() {
          return ProtoWalletTopup.internal_static_upay_WalletTopupRequest_descriptor;
        }

        /**
         * These are the values the getters return while a field's presence bit is clear.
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
          // Reads a varint length prefix first, then exactly that many bytes of message.
          return PARSER.parseDelimitedFrom(input);
        }

        public static WalletTopupRequest parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
          return PARSER.parseFrom(data);
        }

        @Override
        public String getAppVersion() {
          Object ref = appVersion_;
          if (ref instanceof String) {
            return (String) ref;
          }
          ByteString bs = (ByteString) ref;
          String s = bs.toStringUtf8();
          // The decoded String replaces the stored bytes only when they are valid UTF-8. Otherwise
          // the raw ByteString is kept, so re-serializing writes back exactly the received bytes,
          // and every call decodes again with replacement characters.
          if (bs.isValidUtf8()) {
            appVersion_ = s;
          }
          return s;
        }

        @Override
        public ByteString
            getAppVersionBytes() {
          Object ref = appVersion_;
          if (ref instanceof String) {
            // The encoded form replaces the String, so later getSerializedSize and writeTo calls
            // reuse these bytes instead of encoding again.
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
          // Returns the message itself, because an immutable message also serves as its own
          // OrBuilder view.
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
          int size = memoizedSerializedSize;
          // The value -1 means "not yet computed". After the first call the size is fixed, which
          // is valid only because the message is immutable.
          if (size != -1) return size;

          size = 0;
          // Only fields whose presence bit is set contribute to the size, even if they hold their
          // default value.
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
            size += CodedOutputStream.computeMessageSize(6, payRequest_);
          }
          if (((bitField0_ & 0x00000020) == 0x00000020)) {
            // Enums are sized and written by their wire number, not by their position in the
            // descriptor.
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
          // Unknown fields count toward the size because writeTo emits them too, so fields not
          // declared in this schema survive a round trip.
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
          // The cached value is -1 until it is computed, then 0 for false or 1 for true. Caching
          // holds because the message cannot change after construction.
          byte isInitialized = memoizedIsInitialized;
          if (isInitialized != -1) return isInitialized == 1;

          // The only check is that a present payRequest is itself initialized. When payRequest is
          // absent, the message passes.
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
          // Sizes are computed and memoized first. writeMessage for payRequest_ needs the nested
          // message's size for its length prefix, and this call stores that size so the writes
          // below reuse it instead of recomputing it.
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
          // Unknown fields go last, after all known fields, which are written in ascending
          // field-number order.
          getUnknownFields().writeTo(output);
        }

        /**
         * Starts a builder preloaded with every present field of the prototype.
         */
        public static WalletTopupRequest.Builder newBuilder(WalletTopupRequest prototype) {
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

        /**
         * Takes over the builder's unknown fields, so they are written back out with this message.
         */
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

        /**
         * Used only for the default instance; the field defaults are filled in later by
         * initFields.
         */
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
      }
    }
