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

public final class ProtoYesBankWalletCreate {

	private ProtoYesBankWalletCreate() {
	}
	
	public static void registerAllExtensions(final ExtensionRegistry registry) {
	}

	public interface YesBankWalletCreateRequestOrBuilder extends MessageOrBuilder {

		boolean hasCustomerId();

		String getCustomerId();

		ByteString getCustomerIdBytes();

		boolean hasMsisdn();

		String getMsisdn();

		ByteString getMsisdnBytes();

		boolean hasOtp();

		String getOtp();

		ByteString getOtpBytes();

		boolean hasAdhaar();

		String getAdhaar();

		ByteString getAdhaarBytes();

		boolean hasTxnType();

		YesBankWalletCreateRequest.TXN_TYPE getTxnType();

		boolean hasWalletId();

		int getWalletId();
	}

	public static final class YesBankWalletCreateRequest extends GeneratedMessage implements YesBankWalletCreateRequestOrBuilder {

		private static final YesBankWalletCreateRequest defaultInstance;
		private static final long serialVersionUID = 0L;
		public static Parser<YesBankWalletCreateRequest> PARSER;

		public static final class Builder extends GeneratedMessage.Builder<Builder> implements YesBankWalletCreateRequestOrBuilder {

			private Object customerId = "";
			private Object msisdn = "";
			private Object otp = "";
			private Object adhaar = "";
			private TXN_TYPE txnType;
			private int walletId;
			private int bitField0;

			private Builder() {
				txnType = TXN_TYPE.USER_REGISTRATION;
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				txnType = TXN_TYPE.USER_REGISTRATION;
				maybeForceBuilderInitialization();
			}

			private static Builder create() {
				return new Builder();
			}

			public final static Descriptors.Descriptor getDescriptor() {
				return ProtoYesBankWalletCreate.requestDescriptor;
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessage.alwaysUseFieldBuilders) {
				}
			}

			public Builder clearAdhaar() {
				bitField0 &= ~8;
				adhaar = YesBankWalletCreateRequest.getDefaultInstance().getAdhaar();
				onChanged();
				return this;
			}

			public Builder clearCustomerId() {
				bitField0 &= ~1;
				customerId = YesBankWalletCreateRequest.getDefaultInstance().getCustomerId();
				onChanged();
				return this;
			}

			public Builder clearMsisdn() {
				bitField0 &= ~2;
				msisdn = YesBankWalletCreateRequest.getDefaultInstance().getMsisdn();
				onChanged();
				return this;
			}

			public Builder clearOtp() {
				bitField0 &= ~4;
				otp = YesBankWalletCreateRequest.getDefaultInstance().getOtp();
				onChanged();
				return this;
			}

			public Builder clearTxnType() {
				bitField0 &= ~16;
				txnType = TXN_TYPE.USER_REGISTRATION;
				onChanged();
				return this;
			}

			public Builder clearWalletId() {
				bitField0 &= ~32;
				walletId = 0;
				onChanged();
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return ProtoYesBankWalletCreate.requestDescriptor;
			}

			public String getAdhaar() {
				Object ref = adhaar;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					adhaar = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getAdhaarBytes() {
				Object ref = adhaar;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					adhaar = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public String getCustomerId() {
				Object ref = customerId;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					customerId = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getCustomerIdBytes() {
				Object ref = customerId;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					customerId = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public String getMsisdn() {
				Object ref = msisdn;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					msisdn = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getMsisdnBytes() {
				Object ref = msisdn;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					msisdn = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public String getOtp() {
				Object ref = otp;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					otp = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getOtpBytes() {
				Object ref = otp;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					otp = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public Builder setAdhaar(final String v) {
				if (v != null) {
					bitField0 |= 8;
					adhaar = v;
					onChanged();
					return this;
				} else {
					throw new NullPointerException();
				}
			}

			public Builder setAdhaarBytes(final ByteString v) {
				if (v != null) {
					bitField0 |= 8;
					adhaar = v;
					onChanged();
					return this;
				} else {
					throw new NullPointerException();
				}
			}

			public Builder setCustomerId(final String v) {
				if (v != null) {
					bitField0 |= 1;
					customerId = v;
					onChanged();
					return this;
				} else {
					throw new NullPointerException();
				}
			}

			public Builder setCustomerIdBytes(final ByteString v) {
				if (v != null) {
					bitField0 |= 1;
					customerId = v;
					onChanged();
					return this;
				} else {
					throw new NullPointerException();
				}
			}

			public Builder setMsisdn(final String v) {
				if (v != null) {
					bitField0 |= 2;
					msisdn = v;
					onChanged();
					return this;
				} else {
					throw new NullPointerException();
				}
			}

			public Builder setMsisdnBytes(final ByteString v) {
				if (v != null) {
					bitField0 |= 2;
					msisdn = v;
					onChanged();
					return this;
				} else {
					throw new NullPointerException();
				}
			}

			public Builder setOtp(final String v) {
				if (v != null) {
					bitField0 |= 4;
					otp = v;
					onChanged();
					return this;
				} else {
					throw new NullPointerException();
				}
			}

			public Builder setOtpBytes(final ByteString v) {
				if (v != null) {
					bitField0 |= 4;
					otp = v;
					onChanged();
					return this;
				} else {
					throw new NullPointerException();
				}
			}

			public Builder setTxnType(final TXN_TYPE v) {
				if (v != null) {
					bitField0 |= 16;
					txnType = v;
					onChanged();
					return this;
				} else {
					throw new NullPointerException();
				}
			}

			public Builder setWalletId(final int v) {
				bitField0 |= 32;
				walletId = v;
				onChanged();
				return this;
			}

			public boolean hasAdhaar() {
				return (bitField0 & 8) == 8;
			}

			public boolean hasCustomerId() {
				return (bitField0 & 1) == 1;
			}

			public boolean hasMsisdn() {
				return (bitField0 & 2) == 2;
			}

			public boolean hasOtp() {
				return (bitField0 & 4) == 4;
			}

			public boolean hasTxnType() {
				return (bitField0 & 16) == 16;
			}

			public boolean hasWalletId() {
				return (bitField0 & 32) == 32;
			}

			public int getWalletId() {
				return walletId;
			}

			public TXN_TYPE getTxnType() {
				return txnType;
			}

			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return ProtoYesBankWalletCreate.requestFieldAccessorTable.ensureFieldAccessorsInitialized(YesBankWalletCreateRequest.class,
						Builder.class);
			}

			@Override
			public final boolean isInitialized() {
				return true && hasTxnType();
			}

			@Override
			public YesBankWalletCreateRequest build() {
				YesBankWalletCreateRequest result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public YesBankWalletCreateRequest buildPartial() {
				YesBankWalletCreateRequest result = new YesBankWalletCreateRequest(this);
				int from_bitField0 = bitField0;
				int to_bitField0 = 0;
				if ((from_bitField0 & 1) == 1) {
					to_bitField0 |= 1;
				}
				result.customerId = customerId;
				if ((from_bitField0 & 2) == 2) {
					to_bitField0 |= 2;
				}
				result.msisdn = msisdn;
				if ((from_bitField0 & 4) == 4) {
					to_bitField0 |= 4;
				}
				result.otp = otp;
				if ((from_bitField0 & 8) == 8) {
					to_bitField0 |= 8;
				}
				result.adhaar = adhaar;
				if ((from_bitField0 & 16) == 16) {
					to_bitField0 |= 16;
				}
				result.txnType = txnType;
				if ((from_bitField0 & 32) == 32) {
					to_bitField0 |= 32;
				}
				result.walletId = walletId;
				result.bitField0 = to_bitField0;
				onBuilt();
				return result;
			}

			@Override
			public YesBankWalletCreateRequest getDefaultInstanceForType() {
				return YesBankWalletCreateRequest.getDefaultInstance();
			}

			@Override
			public Builder clear() {
				super.clear();
				customerId = "";
				bitField0 &= ~1;
				msisdn = "";
				bitField0 &= ~2;
				otp = "";
				bitField0 &= ~4;
				adhaar = "";
				bitField0 &= ~8;
				txnType = TXN_TYPE.USER_REGISTRATION;
				bitField0 &= ~16;
				walletId = 0;
				bitField0 &= ~32;
				return this;
			}

			@Override
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			@Override
			public Builder mergeFrom(final Message other) {
				if (other instanceof YesBankWalletCreateRequest) {
					return mergeFrom((YesBankWalletCreateRequest) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(final YesBankWalletCreateRequest other) {
				if (other == YesBankWalletCreateRequest.getDefaultInstance()) {
					return this;
				}
				if (other.hasCustomerId()) {
					bitField0 |= 1;
					customerId = other.customerId;
					onChanged();
				}
				if (other.hasMsisdn()) {
					bitField0 |= 2;
					msisdn = other.msisdn;
					onChanged();
				}
				if (other.hasOtp()) {
					bitField0 |= 4;
					otp = other.otp;
					onChanged();
				}
				if (other.hasAdhaar()) {
					bitField0 |= 8;
					adhaar = other.adhaar;
					onChanged();
				}
				if (other.hasTxnType()) {
					setTxnType(other.getTxnType());
				}
				if (other.hasWalletId()) {
					setWalletId(other.getWalletId());
				}
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
				YesBankWalletCreateRequest parsedMessage = null;
				try {
					parsedMessage = YesBankWalletCreateRequest.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (YesBankWalletCreateRequest) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
		}

		public enum TXN_TYPE implements ProtocolMessageEnum {
			USER_REGISTRATION(0, 0),
			MOBILE_OTP(1, 1),
			ADHAAR_REGISTRATION(2, 2),
			ADHAAR_OTP(3, 3);

			public static final int USER_REGISTRATION_VALUE = 0;
			public static final int MOBILE_OTP_VALUE = 1;
			public static final int ADHAAR_REGISTRATION_VALUE = 2;
			public static final int ADHAAR_OTP_VALUE = 3;
			private final int index;
			private final int value;
			private static Internal.EnumLiteMap<TXN_TYPE> internalValueMap;
			private static final TXN_TYPE[] VALUES;

			static {
				TXN_TYPE.internalValueMap = new Internal.EnumLiteMap<TXN_TYPE>() {
					public TXN_TYPE findValueByNumber(final int number) {
						return TXN_TYPE.valueOf(number);
					}
				};
				VALUES = values();
			}

			public static final Descriptors.EnumDescriptor getDescriptor() {
				return YesBankWalletCreateRequest.getDescriptor().getEnumTypes().get(0);
			}

			public static TXN_TYPE valueOf(Descriptors.EnumValueDescriptor desc) {
				if (desc.getType() != getDescriptor()) {
					throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
				}
				return TXN_TYPE.VALUES[desc.getIndex()];
			}

			public static TXN_TYPE valueOf(final int value) {
				switch (value) {
					case 0: {
						return TXN_TYPE.USER_REGISTRATION;
					}
					case 1: {
						return TXN_TYPE.MOBILE_OTP;
					}
					case 2: {
						return TXN_TYPE.ADHAAR_REGISTRATION;
					}
					case 3: {
						return TXN_TYPE.ADHAAR_OTP;
					}
					default: {
						return null;
					}
				}
			}

			public static Internal.EnumLiteMap<TXN_TYPE> internalGetValueMap() {
				return TXN_TYPE.internalValueMap;
			}

			@Override
			public final Descriptors.EnumDescriptor getDescriptorForType() {
				return getDescriptor();
			}

			@Override
			public final int getNumber() {
				return value;
			}

			@Override
			public final Descriptors.EnumValueDescriptor getValueDescriptor() {
				return getDescriptor().getValues().get(index);
			}

			private TXN_TYPE(final int index, final int value) {
				this.index = index;
				this.value = value;
			}
		}

		static {
			YesBankWalletCreateRequest.PARSER = new AbstractParser<YesBankWalletCreateRequest>() {
				@Override
				public YesBankWalletCreateRequest parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
					return new YesBankWalletCreateRequest(input, extensionRegistry);
				}
			};
			(defaultInstance = new YesBankWalletCreateRequest(true)).initFields();
		}

		public static YesBankWalletCreateRequest getDefaultInstance() {
			return YesBankWalletCreateRequest.defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return ProtoYesBankWalletCreate.requestDescriptor;
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ProtoYesBankWalletCreate.requestFieldAccessorTable.ensureFieldAccessorsInitialized(YesBankWalletCreateRequest.class, Builder.class);
		}

		private int bitField0;
		private TXN_TYPE txnType;
		private int walletId;

		@Override
		public YesBankWalletCreateRequest getDefaultInstanceForType() {
			return YesBankWalletCreateRequest.defaultInstance;
		}

		private final UnknownFieldSet unknownFields;
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize;
		public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
		private Object customerId;
		public static final int MSISDN_FIELD_NUMBER = 2;
		private Object msisdn;
		public static final int OTP_FIELD_NUMBER = 3;
		private Object otp;
		public static final int ADHAAR_FIELD_NUMBER = 4;
		private Object adhaar;
		public static final int TXNTYPE_FIELD_NUMBER = 5;
		public static final int WALLET_ID_FIELD_NUMBER = 6;

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		@Override
		public Parser<YesBankWalletCreateRequest> getParserForType() {
			return PARSER;
		}

		private void initFields() {
			customerId = "";
			msisdn = "";
			otp = "";
			adhaar = "";
			txnType = TXN_TYPE.USER_REGISTRATION;
			walletId = 0;
		}

		@Override
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		private YesBankWalletCreateRequest(final Builder builder) {
			super(builder);
			memoizedSerializedSize = -1;
			unknownFields = builder.getUnknownFields();
		}

		private YesBankWalletCreateRequest(final boolean noInit) {
			memoizedSerializedSize = -1;
			unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		private YesBankWalletCreateRequest(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			memoizedSerializedSize = -1;
			initFields();
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					final int tag = input.readTag();
					switch (tag) {
						case 0: {
							done = true;
							continue;
						}
						case 10: {
							bitField0 |= 1;
							customerId = input.readBytes();
							continue;
						}
						case 18: {
							bitField0 |= 2;
							msisdn = input.readBytes();
							continue;
						}
						case 26: {
							bitField0 |= 4;
							otp = input.readBytes();
							continue;
						}
						case 34: {
							bitField0 |= 8;
							adhaar = input.readBytes();
							continue;
						}
						case 40: {
							final int rawValue = input.readEnum();
							final TXN_TYPE value = TXN_TYPE.valueOf(rawValue);
							if (value == null) {
								unknownFields.mergeVarintField(5, rawValue);
								continue;
							}
							bitField0 |= 16;
							txnType = value;
							continue;
						}
						case 48: {
							bitField0 |= 32;
							walletId = input.readInt32();
							continue;
						}
						default: {
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								done = true;
								continue;
							}
							continue;
						}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e2) {
				throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(final YesBankWalletCreateRequest prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected Builder newBuilderForType(final BuilderParent parent) {
			final Builder builder = new Builder(parent);
			return builder;
		}

		public boolean hasAdhaar() {
			return (bitField0 & 8) == 8;
		}

		public String getAdhaar() {
			final Object ref = adhaar;
			if (ref instanceof String) {
				return (String) ref;
			}
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				adhaar = s;
			}
			return s;
		}

		public ByteString getAdhaarBytes() {
			final Object ref = adhaar;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				adhaar = b;
				return b;
			}
			return (ByteString) ref;
		}

		public boolean hasTxnType() {
			return (bitField0 & 16) == 16;
		}

		public TXN_TYPE getTxnType() {
			return txnType;
		}

		public boolean hasWalletId() {
			return (bitField0 & 32) == 32;
		}

		public int getWalletId() {
			return walletId;
		}

		public boolean hasCustomerId() {
			return (bitField0 & 1) == 1;
		}

		public String getCustomerId() {
			final Object ref = customerId;
			if (ref instanceof String) {
				return (String) ref;
			}
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				customerId = s;
			}
			return s;
		}

		public ByteString getCustomerIdBytes() {
			final Object ref = customerId;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				customerId = b;
				return b;
			}
			return (ByteString) ref;
		}

		public boolean hasMsisdn() {
			return (bitField0 & 2) == 2;
		}

		public String getMsisdn() {
			final Object ref = msisdn;
			if (ref instanceof String) {
				return (String) ref;
			}
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				msisdn = s;
			}
			return s;
		}

		public ByteString getMsisdnBytes() {
			final Object ref = msisdn;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				msisdn = b;
				return b;
			}
			return (ByteString) ref;
		}

		public boolean hasOtp() {
			return (bitField0 & 4) == 4;
		}

		public String getOtp() {
			final Object ref = otp;
			if (ref instanceof String) {
				return (String) ref;
			}
			final ByteString bs = (ByteString) ref;
			final String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				otp = s;
			}
			return s;
		}

		public ByteString getOtpBytes() {
			final Object ref = otp;
			if (ref instanceof String) {
				final ByteString b = ByteString.copyFromUtf8((String) ref);
				otp = b;
				return b;
			}
			return (ByteString) ref;
		}

		@Override
		public final boolean isInitialized() {
			final byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) {
				return isInitialized == 1;
			}
			if (!hasTxnType()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(final CodedOutputStream output) throws IOException {
			getSerializedSize();
			if ((bitField0 & 1) == 1) {
				output.writeBytes(1, getCustomerIdBytes());
			}
			if ((bitField0 & 2) == 2) {
				output.writeBytes(2, getMsisdnBytes());
			}
			if ((bitField0 & 4) == 4) {
				output.writeBytes(3, getOtpBytes());
			}
			if ((bitField0 & 8) == 8) {
				output.writeBytes(4, getAdhaarBytes());
			}
			if ((bitField0 & 16) == 16) {
				output.writeEnum(5, txnType.getNumber());
			}
			if ((bitField0 & 32) == 32) {
				output.writeInt32(6, walletId);
			}
			getUnknownFields().writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((bitField0 & 1) == 1) {
				size += CodedOutputStream.computeBytesSize(1, getCustomerIdBytes());
			}
			if ((bitField0 & 2) == 2) {
				size += CodedOutputStream.computeBytesSize(2, getMsisdnBytes());
			}
			if ((bitField0 & 4) == 4) {
				size += CodedOutputStream.computeBytesSize(3, getOtpBytes());
			}
			if ((bitField0 & 8) == 8) {
				size += CodedOutputStream.computeBytesSize(4, getAdhaarBytes());
			}
			if ((bitField0 & 16) == 16) {
				size += CodedOutputStream.computeEnumSize(5, txnType.getNumber());
			}
			if ((bitField0 & 32) == 32) {
				size += CodedOutputStream.computeInt32Size(6, walletId);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static YesBankWalletCreateRequest parseFrom(final ByteString data) throws InvalidProtocolBufferException {
			return YesBankWalletCreateRequest.PARSER.parseFrom(data);
		}

		public static YesBankWalletCreateRequest parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return YesBankWalletCreateRequest.PARSER.parseFrom(data, extensionRegistry);
		}

		public static YesBankWalletCreateRequest parseFrom(final byte[] data) throws InvalidProtocolBufferException {
			return YesBankWalletCreateRequest.PARSER.parseFrom(data);
		}

		public static YesBankWalletCreateRequest parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return YesBankWalletCreateRequest.PARSER.parseFrom(data, extensionRegistry);
		}

		public static YesBankWalletCreateRequest parseFrom(final InputStream input) throws InvalidProtocolBufferException {
			return YesBankWalletCreateRequest.PARSER.parseFrom(input);
		}

		public static YesBankWalletCreateRequest parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return YesBankWalletCreateRequest.PARSER.parseFrom(input, extensionRegistry);
		}

		public static YesBankWalletCreateRequest parseDelimitedFrom(final InputStream input) throws InvalidProtocolBufferException {
			return YesBankWalletCreateRequest.PARSER.parseDelimitedFrom(input);
		}

		public static YesBankWalletCreateRequest parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return YesBankWalletCreateRequest.PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static YesBankWalletCreateRequest parseFrom(final CodedInputStream input) throws InvalidProtocolBufferException {
			return YesBankWalletCreateRequest.PARSER.parseFrom(input);
		}

		public static YesBankWalletCreateRequest parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return YesBankWalletCreateRequest.PARSER.parseFrom(input, extensionRegistry);
		}
	}

	public interface YesBankWalletCreateResponseOrBuilder extends MessageOrBuilder {

		boolean hasStatus();

		YesBankWalletCreateResponse.STATUS_CODES getStatus();

		boolean hasSuccessResponseDesc();

		String getSuccessResponseDesc();

		ByteString getSuccessResponseDescBytes();

		boolean hasFailureResponseDesc();

		String getFailureResponseDesc();

		ByteString getFailureResponseDescBytes();
	}

	public static final class YesBankWalletCreateResponse extends GeneratedMessage implements YesBankWalletCreateResponseOrBuilder {

		private static final YesBankWalletCreateResponse defaultInstance;
		private static final long serialVersionUID = 0L;
		public static Parser<YesBankWalletCreateResponse> PARSER;

		public static final class Builder extends GeneratedMessage.Builder<Builder> implements YesBankWalletCreateResponseOrBuilder {

			private STATUS_CODES status;
			private Object successResponseDesc;
			private Object failureResponseDesc;
			private int bitField0;

			private Builder() {
				status = STATUS_CODES.SUCCESS;
				successResponseDesc = "";
				failureResponseDesc = "";
				maybeForceBuilderInitialization();
			}

			private Builder(final BuilderParent parent) {
				super(parent);
				status = STATUS_CODES.SUCCESS;
				successResponseDesc = "";
				failureResponseDesc = "";
				maybeForceBuilderInitialization();
			}

			private static Builder create() {
				return new Builder();
			}

			public final static Descriptors.Descriptor getDescriptor() {
				return ProtoYesBankWalletCreate.responseDescriptor;
			}

			private void maybeForceBuilderInitialization() {
				if (GeneratedMessage.alwaysUseFieldBuilders) {
				}
			}

			public Builder clearFailureResponseDesc() {
				bitField0 &= ~4;
				failureResponseDesc = YesBankWalletCreateResponse.getDefaultInstance().getFailureResponseDesc();
				onChanged();
				return this;
			}

			public Builder clearStatus() {
				bitField0 &= ~1;
				status = STATUS_CODES.SUCCESS;
				onChanged();
				return this;
			}

			public Builder clearSuccessResponseDesc() {
				bitField0 &= ~2;
				successResponseDesc = YesBankWalletCreateResponse.getDefaultInstance().getSuccessResponseDesc();
				onChanged();
				return this;
			}

			@Override
			public Descriptors.Descriptor getDescriptorForType() {
				return ProtoYesBankWalletCreate.responseDescriptor;
			}

			public String getFailureResponseDesc() {
				Object ref = failureResponseDesc;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					failureResponseDesc = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getFailureResponseDescBytes() {
				Object ref = failureResponseDesc;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					failureResponseDesc = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public STATUS_CODES getStatus() {
				return status;
			}

			public String getSuccessResponseDesc() {
				Object ref = successResponseDesc;
				if (!(ref instanceof String)) {
					String s = ((ByteString) ref).toStringUtf8();
					successResponseDesc = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getSuccessResponseDescBytes() {
				Object ref = successResponseDesc;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					successResponseDesc = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public Builder setFailureResponseDesc(final String v) {
				if (v != null) {
					bitField0 |= 4;
					failureResponseDesc = v;
					onChanged();
					return this;
				} else {
					throw new NullPointerException();
				}
			}

			public Builder setFailureResponseDescBytes(final ByteString v) {
				if (v != null) {
					bitField0 |= 4;
					failureResponseDesc = v;
					onChanged();
					return this;
				} else {
					throw new NullPointerException();
				}
			}

			public Builder setStatus(final STATUS_CODES v) {
				if (v != null) {
					bitField0 |= 1;
					status = v;
					onChanged();
					return this;
				} else {
					throw new NullPointerException();
				}
			}

			public Builder setSuccessResponseDesc(final String v) {
				if (v != null) {
					bitField0 |= 2;
					successResponseDesc = v;
					onChanged();
					return this;
				} else {
					throw new NullPointerException();
				}
			}

			public Builder setSuccessResponseDescBytes(final ByteString v) {
				if (v != null) {
					bitField0 |= 2;
					successResponseDesc = v;
					onChanged();
					return this;
				} else {
					throw new NullPointerException();
				}
			}

			public boolean hasFailureResponseDesc() {
				return (bitField0 & 4) == 4;
			}

			public boolean hasStatus() {
				return (bitField0 & 1) == 1;
			}

			public boolean hasSuccessResponseDesc() {
				return (bitField0 & 2) == 2;
			}

			@Override
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return ProtoYesBankWalletCreate.responseFieldAccessorTable.ensureFieldAccessorsInitialized((Class) YesBankWalletCreateResponse.class,
						(Class) Builder.class);
			}

			@Override
			public final boolean isInitialized() {
				return true;
			}

			@Override
			public YesBankWalletCreateResponse build() {
				YesBankWalletCreateResponse result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			@Override
			public YesBankWalletCreateResponse buildPartial() {
				YesBankWalletCreateResponse result = new YesBankWalletCreateResponse(this);
				int from_bitField0 = bitField0;
				int to_bitField0 = 0;
				if ((from_bitField0 & 1) == 1) {
					to_bitField0 |= 1;
				}
				result.status = status;
				if ((from_bitField0 & 2) == 2) {
					to_bitField0 |= 2;
				}
				result.successResponseDesc = successResponseDesc;
				if ((from_bitField0 & 4) == 4) {
					to_bitField0 |= 4;
				}
				result.failureResponseDesc = failureResponseDesc;
				result.bitField0 = to_bitField0;
				onBuilt();
				return result;
			}

			@Override
			public YesBankWalletCreateResponse getDefaultInstanceForType() {
				return YesBankWalletCreateResponse.getDefaultInstance();
			}

			@Override
			public Builder clear() {
				super.clear();
				status = STATUS_CODES.SUCCESS;
				bitField0 &= ~1;
				successResponseDesc = "";
				bitField0 &= ~2;
				failureResponseDesc = "";
				bitField0 &= ~4;
				return this;
			}

			@Override
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			@Override
			public Builder mergeFrom(final Message other) {
				if (other instanceof YesBankWalletCreateResponse) {
					return mergeFrom((YesBankWalletCreateResponse) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(YesBankWalletCreateResponse other) {
				if (other == YesBankWalletCreateResponse.getDefaultInstance()) {
					return this;
				}
				if (other.hasStatus()) {
					setStatus(other.getStatus());
				}
				if (other.hasSuccessResponseDesc()) {
					bitField0 |= 2;
					successResponseDesc = other.successResponseDesc;
					onChanged();
				}
				if (other.hasFailureResponseDesc()) {
					bitField0 |= 4;
					failureResponseDesc = other.failureResponseDesc;
					onChanged();
				}
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			@Override
			public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
				YesBankWalletCreateResponse parsedMessage = null;
				try {
					parsedMessage = YesBankWalletCreateResponse.PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (YesBankWalletCreateResponse) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
		}

		public enum STATUS_CODES implements ProtocolMessageEnum {
			SUCCESS(0, 1),
			FAILED(1, 2),
			USER_REGISTRATION_DONE(2, 3);

			public static final int SUCCESS_VALUE = 1;
			public static final int FAILED_VALUE = 2;
			public static final int USER_REGISTRATION_DONE_VALUE = 3;
			private final int index;
			private final int value;
			private static Internal.EnumLiteMap<STATUS_CODES> internalValueMap;
			private static final STATUS_CODES[] VALUES;

			static {
				STATUS_CODES.internalValueMap = new Internal.EnumLiteMap<STATUS_CODES>() {
					public STATUS_CODES findValueByNumber(final int number) {
						return STATUS_CODES.valueOf(number);
					}
				};
				VALUES = values();
			}

			public static final Descriptors.EnumDescriptor getDescriptor() {
				return YesBankWalletCreateResponse.getDescriptor().getEnumTypes().get(0);
			}

			public static STATUS_CODES valueOf(Descriptors.EnumValueDescriptor desc) {
				if (desc.getType() != getDescriptor()) {
					throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
				}
				return STATUS_CODES.VALUES[desc.getIndex()];
			}

			public static STATUS_CODES valueOf(final int value) {
				switch (value) {
					case 1: {
						return STATUS_CODES.SUCCESS;
					}
					case 2: {
						return STATUS_CODES.FAILED;
					}
					case 3: {
						return STATUS_CODES.USER_REGISTRATION_DONE;
					}
					default: {
						return null;
					}
				}
			}

			public static Internal.EnumLiteMap<STATUS_CODES> internalGetValueMap() {
				return STATUS_CODES.internalValueMap;
			}

			@Override
			public final Descriptors.EnumDescriptor getDescriptorForType() {
				return getDescriptor();
			}

			@Override
			public final int getNumber() {
				return value;
			}

			@Override
			public final Descriptors.EnumValueDescriptor getValueDescriptor() {
				return getDescriptor().getValues().get(index);
			}

			private STATUS_CODES(final int index, final int value) {
				this.index = index;
				this.value = value;
			}
		}

		static {
			YesBankWalletCreateResponse.PARSER = new AbstractParser<YesBankWalletCreateResponse>() {
				@Override
				public YesBankWalletCreateResponse parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
					return new YesBankWalletCreateResponse(input, extensionRegistry);
				}
			};
			(defaultInstance = new YesBankWalletCreateResponse(true)).initFields();
		}

		public static YesBankWalletCreateResponse getDefaultInstance() {
			return YesBankWalletCreateResponse.defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return ProtoYesBankWalletCreate.responseDescriptor;
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ProtoYesBankWalletCreate.responseFieldAccessorTable.ensureFieldAccessorsInitialized(YesBankWalletCreateResponse.class, Builder.class);
		}

		private int bitField0;
		private STATUS_CODES status;
		private Object successResponseDesc;
		private Object failureResponseDesc;

		@Override
		public YesBankWalletCreateResponse getDefaultInstanceForType() {
			return YesBankWalletCreateResponse.defaultInstance;
		}

		private final UnknownFieldSet unknownFields;
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize;
		public static final int STATUS_FIELD_NUMBER = 1;
		public static final int SUCCESS_RESPONSE_DESC_FIELD_NUMBER = 2;
		public static final int FAILURE_RESPONSE_DESC_FIELD_NUMBER = 3;

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		@Override
		public Parser<YesBankWalletCreateResponse> getParserForType() {
			return PARSER;
		}

		private void initFields() {
			status = STATUS_CODES.SUCCESS;
			successResponseDesc = "";
			failureResponseDesc = "";
		}

		@Override
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		private YesBankWalletCreateResponse(final Builder builder) {
			super(builder);
			memoizedSerializedSize = -1;
			unknownFields = builder.getUnknownFields();
		}

		private YesBankWalletCreateResponse(final boolean noInit) {
			memoizedSerializedSize = -1;
			unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		private YesBankWalletCreateResponse(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			memoizedSerializedSize = -1;
			initFields();
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					final int tag = input.readTag();
					switch (tag) {
						case 0: {
							done = true;
							continue;
						}
						case 8: {
							final int rawValue = input.readEnum();
							final STATUS_CODES value = STATUS_CODES.valueOf(rawValue);
							if (value == null) {
								unknownFields.mergeVarintField(1, rawValue);
								continue;
							}
							bitField0 |= 1;
							status = value;
							continue;
						}
						case 18: {
							bitField0 |= 2;
							successResponseDesc = input.readBytes();
							continue;
						}
						case 26: {
							bitField0 |= 4;
							failureResponseDesc = input.readBytes();
							continue;
						}
						default: {
							if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								done = true;
								continue;
							}
							continue;
						}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e2) {
				throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		@Override
		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(YesBankWalletCreateResponse prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		@Override
		public Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected Builder newBuilderForType(final BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		public boolean hasStatus() {
			return (bitField0 & 1) == 1;
		}

		public STATUS_CODES getStatus() {
			return status;
		}

		public boolean hasSuccessResponseDesc() {
			return (bitField0 & 2) == 2;
		}

		public String getSuccessResponseDesc() {
			Object ref = successResponseDesc;
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				successResponseDesc = s;
			}
			return s;
		}

		public ByteString getSuccessResponseDescBytes() {
			Object ref = successResponseDesc;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				successResponseDesc = b;
				return b;
			}
			return (ByteString) ref;
		}

		public boolean hasFailureResponseDesc() {
			return (bitField0 & 4) == 4;
		}

		public String getFailureResponseDesc() {
			Object ref = failureResponseDesc;
			if (ref instanceof String) {
				return (String) ref;
			}
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			if (bs.isValidUtf8()) {
				failureResponseDesc = s;
			}
			return s;
		}

		public ByteString getFailureResponseDescBytes() {
			Object ref = failureResponseDesc;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				failureResponseDesc = b;
				return b;
			}
			return (ByteString) ref;
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if ((bitField0 & 1) == 1) {
				output.writeEnum(1, status.getNumber());
			}
			if ((bitField0 & 2) == 2) {
				output.writeBytes(2, getSuccessResponseDescBytes());
			}
			if ((bitField0 & 4) == 4) {
				output.writeBytes(3, getFailureResponseDescBytes());
			}
			getUnknownFields().writeTo(output);
		}

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((bitField0 & 1) == 1) {
				size += CodedOutputStream.computeEnumSize(1, status.getNumber());
			}
			if ((bitField0 & 2) == 2) {
				size += CodedOutputStream.computeBytesSize(2, getSuccessResponseDescBytes());
			}
			if ((bitField0 & 4) == 4) {
				size += CodedOutputStream.computeBytesSize(3, getFailureResponseDescBytes());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public static YesBankWalletCreateResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return YesBankWalletCreateResponse.PARSER.parseFrom(data);
		}

		public static YesBankWalletCreateResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return YesBankWalletCreateResponse.PARSER.parseFrom(data, extensionRegistry);
		}

		public static YesBankWalletCreateResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return YesBankWalletCreateResponse.PARSER.parseFrom(data);
		}

		public static YesBankWalletCreateResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return YesBankWalletCreateResponse.PARSER.parseFrom(data, extensionRegistry);
		}

		public static YesBankWalletCreateResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return YesBankWalletCreateResponse.PARSER.parseFrom(input);
		}

		public static YesBankWalletCreateResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return YesBankWalletCreateResponse.PARSER.parseFrom(input, extensionRegistry);
		}

		public static YesBankWalletCreateResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
			return YesBankWalletCreateResponse.PARSER.parseDelimitedFrom(input);
		}

		public static YesBankWalletCreateResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return YesBankWalletCreateResponse.PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static YesBankWalletCreateResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
			return YesBankWalletCreateResponse.PARSER.parseFrom(input);
		}

		public static YesBankWalletCreateResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return YesBankWalletCreateResponse.PARSER.parseFrom(input, extensionRegistry);
		}
	}

	private static Descriptors.Descriptor requestDescriptor;
	private static GeneratedMessage.FieldAccessorTable requestFieldAccessorTable;
	private static Descriptors.Descriptor responseDescriptor;
	private static GeneratedMessage.FieldAccessorTable responseFieldAccessorTable;
	private static Descriptors.FileDescriptor descriptor;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	static {
		final String[] descriptorData = {
				"\n\u0019YesBankWalletCreate.proto\u0012\u0004upay\"\u0089\u0002\n\u001aYesBankWalletCreateRequest\u0012\u0013\n\u000bcustomer_id\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006msisdn\u0018\u0002 \u0001(\t\u0012\u000b\n\u0003otp\u0018\u0003 \u0001(\t\u0012\u000e\n\u0006adhaar\u0018\u0004 \u0001(\t\u0012:\n\u0007txnType\u0018\u0005 \u0002(\u000e2).upay.YesBankWalletCreateRequest.TXN_TYPE\u0012\u0011\n\twallet_id\u0018\u0006 \u0001(\u0005\"Z\n\bTXN_TYPE\u0012\u0015\n\u0011USER_REGISTRATION\u0010\u0000\u0012\u000e\n\nMOBILE_OTP\u0010\u0001\u0012\u0017\n\u0013ADHAAR_REGISTRATION\u0010\u0002\u0012\u000e\n\nADHAAR_OTP\u0010\u0003\"\u00e0\u0001\n\u001bYesBankWalletCreateResponse\u0012>\n\u0006status\u0018\u0001 \u0001(\u000e2..upay.YesBankWalletCreateResponse.STATUS_CODES\u0012\u001d\n",
				"\u0015success_response_desc\u0018\u0002 \u0001(\t\u0012\u001d\n\u0015failure_response_desc\u0018\u0003 \u0001(\t\"C\n\fSTATUS_CODES\u0012\u000b\n\u0007SUCCESS\u0010\u0001\u0012\n\n\u0006FAILED\u0010\u0002\u0012\u001a\n\u0016USER_REGISTRATION_DONE\u0010\u0003B7\n\u001bcom.ultracash.upay.protocolB\u0018ProtoYesBankWalletCreate" };
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			@Override
			public ExtensionRegistry assignDescriptors(final Descriptors.FileDescriptor root) {
				descriptor = root;
				requestDescriptor = getDescriptor().getMessageTypes().get(0);
				requestFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(requestDescriptor,
						new String[]{"CustomerId", "Msisdn", "Otp", "Adhaar", "TxnType", "WalletId"});
				responseDescriptor = getDescriptor().getMessageTypes().get(1);
				responseFieldAccessorTable = new GeneratedMessage.FieldAccessorTable(responseDescriptor,
						new String[]{"Status", "SuccessResponseDesc", "FailureResponseDesc"});
				return null;
			}
		};
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
	}
}
