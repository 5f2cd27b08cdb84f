package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class ProtoWalletTopup {
	private static Descriptors.Descriptor internal_static_upay_WalletTopupRequest_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_upay_WalletTopupRequest_fieldAccessorTable;

	public static final class WalletTopupRequest extends GeneratedMessage implements WalletTopupRequestOrBuilder {

		public static Parser<WalletTopupRequest> PARSER = new AbstractParser<WalletTopupRequest>() {
			@Override
			public WalletTopupRequest parsePartialFrom(CodedInputStream stream, ExtensionRegistryLite lite)
					throws InvalidProtocolBufferException {
				return new WalletTopupRequest(stream, lite);
			}
		};

		private int bitField0_;

		private UPI_TXN_TYPE upiTxnType_;

		/**
		 * String fields hold either a String or a ByteString. Each getter converts the value on
		 * first use and keeps the converted form.
		 */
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

		/**
		 * Reads tags until the end of the stream. Each tag is (field number << 3) | wire type, so
		 * 8 is field 1 as a varint and 18 is field 2 as a length-delimited value. Fields may
		 * arrive in any order, and a repeated scalar field keeps the last value read.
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
					// Presence bits follow field order: field 1 gets 0x1 and field 2 gets 0x2.
					// There is no field 5, so from field 6 onward the bit is one position lower
					// than the field number suggests, for example field 6 uses 0x10.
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
					// Tag 50 is field 6, length-delimited. If the field appears more than once,
					// the new value is merged into the earlier one rather than replacing it.
					case 50: {
						PayRequest.Builder subBuilder = null;
						if ((bitField0_ & 0x00000010) == 0x00000010) {
							subBuilder = payRequest_.toBuilder();
						}
						payRequest_ = stream.readMessage(PayRequest.PARSER, lite);
						if (subBuilder != null) {
							subBuilder.mergeFrom(payRequest_);
							payRequest_ = subBuilder.buildPartial();
						}
						bitField0_ |= 0x00000010;
						break;
					}
					// Tag 56 is field 7 as a varint. A number with no WALLET_TYPE constant is kept
					// as an unknown field under number 7, so re-encoding does not lose it.
					// hasWalletType stays false in that case.
					case 56: {
						int rawValue = stream.readEnum();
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
						// Unknown tags are kept in the unknown field set. A false return means an
						// end-group tag was read, which ends this message.
						if (!parseUnknownField(stream, unknownFieldsBuilder, lite, readTag)) {
							done = true;
						}
						break;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partly filled message to the error so a caller can still look at
				// whatever was read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Plain I/O failures are rethrown as the protobuf exception type, so callers only
				// need to handle one kind of error.
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure alike, so a message handed out through
				// setUnfinishedMessage still has its unknown fields set.
				unknownFields = unknownFieldsBuilder.build();
				makeExtensionsImmutable();
			}
		}

		/**
		 * Only mutates its own fields. The default values set here must match the ones the clear
		 * methods restore.
		 */
		public static final class Builder extends GeneratedMessage.Builder<Builder> implements WalletTopupRequestOrBuilder {

			private int bitField0_;
			private Object refid_ = "";

			private UPI_TXN_TYPE upiTxnType_ = UPI_TXN_TYPE.MerchantCollectMoney;

			private Object deviceId_ = "";

			private PAYER_TYPE payerType_ = PAYER_TYPE.PERSON;

			private Object appVersion_ = "";

			private PayRequest payRequest_ = PayRequest.getDefaultInstance();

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
				if (payRequestBuilder_ == null) {
					payRequestBuilder_ = new SingleFieldBuilder<PayRequest, PayRequest.Builder, PayRequestOrBuilder>(payRequest_,
							getParentForChildren(), isClean());
					payRequest_ = null;
				}
				return payRequestBuilder_;
			}

			private void maybeForceBuilderInitialization() {
				// When the library flag is set, the nested builder is created eagerly, so both
				// paths get exercised.
				if (GeneratedMessage.alwaysUseFieldBuilders) {
					getPayRequestFieldBuilder();
				}
			}

			public Builder clearAppVersion() {
				bitField0_ = (bitField0_ & ~0x00001000);
				// Restores the default instance's value and clears presence, so hasAppVersion
				// becomes false and the getter returns the default.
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
			 * The presence bit is cleared in both branches, so hasPayRequest reports false
			 * afterwards.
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
				// Holding the decoded String means later calls skip the UTF-8 decoding.
				// getAppVersionBytes then swaps the stored value back to bytes.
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
				if (payRequestBuilder_ == null) {
					return payRequest_;
				} else {
					return payRequestBuilder_.getMessage();
				}
			}

			/**
			 * Sets the presence bit and moves the field into the nested builder, even if the
			 * caller never changes anything. After this call, hasPayRequest is true.
			 */
			public PayRequest.Builder getPayRequestBuilder() {
				bitField0_ |= 0x00000010;
				onChanged();
				return getPayRequestFieldBuilder().getBuilder();
			}

			@Override
			public PayRequestOrBuilder getPayRequestOrBuilder() {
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
				// Binds the reflection accessors to the message and builder classes on first use.
				return internal_static_upay_WalletTopupRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(WalletTopupRequest.class,
						Builder.class);
			}

			@Override
			public final boolean isInitialized() {
				// Only a pay request that is actually present is checked. An absent one never
				// makes the builder uninitialized.
				if (hasPayRequest()) {
					if (!getPayRequest().isInitialized()) {

						return false;
					}
				}
				return true;
			}

			public Builder mergePayRequest(PayRequest value) {
				if (payRequestBuilder_ == null) {
					// Merges only when a value is present and it is not the shared default
					// instance, compared by identity. Otherwise the argument simply replaces the
					// current value.
					if (((bitField0_ & 0x00000010) == 0x00000010) && payRequest_ != PayRequest.getDefaultInstance()) {
						payRequest_ = PayRequest.newBuilder(payRequest_).mergeFrom(value).buildPartial();
					} else {
						payRequest_ = value;
					}
					onChanged();
				} else {
					// With a nested builder active, merging is delegated to it, and payRequest_ is
					// not touched because it is null.
					payRequestBuilder_.mergeFrom(value);
				}
				// Merging always marks the field present, even if the merged value is empty.
				bitField0_ |= 0x00000010;
				return this;
			}

			public Builder setAppVersion(String value) {
				// Null is rejected here so a String field never holds null. Clearing a field goes
				// through clearAppVersion instead.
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

			public Builder setPayRequest(PayRequest value) {
				// The null check only guards the plain-field path. With a nested builder active,
				// the value goes straight to setMessage.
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
			
			public Builder setRequestTime(long value) {
				bitField0_ |= 0x00000004;
				requestTime_ = value;
				onChanged();
				return this;
			}

		}
	}

	/**
	 * Read access shared by PayRequest and its builder. Each has* method reports presence
	 * separately from the value, so a get* on an absent field returns its default.
	 */
	public interface PayRequestOrBuilder extends MessageOrBuilder {

		boolean hasAccountType();

		PayRequest.ACCOUNT_TYPE getAccountType();

		boolean hasAccountId();

		int getAccountId();

		boolean hasCvv();

		String getCvv();

		ByteString getCvvBytes();

		boolean hasOtp();

		String getOtp();

		ByteString getOtpBytes();

		boolean hasAmount();

		int getAmount();

		boolean hasCredits();

		int getCredits();
	}

}
