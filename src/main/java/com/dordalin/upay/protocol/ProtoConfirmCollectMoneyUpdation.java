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

public final class ProtoConfirmCollectMoneyUpdation {
	private ProtoConfirmCollectMoneyUpdation() {
	}

	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	public interface RequestOrBuilder extends MessageOrBuilder {
		boolean hasCustomerId();

		int getCustomerId();

		boolean hasTxnId();

		String getTxnId();

		ByteString getTxnIdBytes();

		boolean hasOrgTxnId();

		String getOrgTxnId();

		ByteString getOrgTxnIdBytes();

		boolean hasStatus();

		ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus getStatus();

		boolean hasTxnType();

		ProtoConfirmCollectMoneyUpdation.Request.TransactionType getTxnType();

		boolean hasAccountId();

		int getAccountId();

		boolean hasDeviceId();

		String getDeviceId();

		ByteString getDeviceIdBytes();

		boolean hasUpiMsisdn();

		String getUpiMsisdn();

		ByteString getUpiMsisdnBytes();
	}

	public static final class Request extends GeneratedMessage implements
			ProtoConfirmCollectMoneyUpdation.RequestOrBuilder {
		private static final long serialVersionUID = 0L;
		private int bitField0_;
		public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
		private int customerId_;
		public static final int TXNID_FIELD_NUMBER = 2;
		private Object txnId_;
		public static final int ORGTXNID_FIELD_NUMBER = 3;
		private Object orgTxnId_;
		public static final int STATUS_FIELD_NUMBER = 4;
		private ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus status_;
		public static final int TXN_TYPE_FIELD_NUMBER = 5;
		private ProtoConfirmCollectMoneyUpdation.Request.TransactionType txnType_;
		public static final int ACCOUNT_ID_FIELD_NUMBER = 6;
		private int accountId_;
		public static final int DEVICE_ID_FIELD_NUMBER = 7;
		private Object deviceId_;
		public static final int UPI_MSISDN_FIELD_NUMBER = 8;
		private Object upiMsisdn_;
		private final UnknownFieldSet unknownFields;

		private Request(GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		private Request(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		private Request(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {

			initFields();
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet
					.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;

					case 8:
						this.bitField0_ |= 1;
						this.customerId_ = input.readInt32();
						break;

					case 18:
						this.bitField0_ |= 2;
						this.txnId_ = input.readBytes();
						break;

					case 26:
						this.bitField0_ |= 4;
						this.orgTxnId_ = input.readBytes();
						break;

					case 32:
						int rawValue = input.readEnum();
						ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus value = ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus
								.valueOf(rawValue);
						if (value == null) {
							unknownFields.mergeVarintField(4, rawValue);
						} else {
							this.bitField0_ |= 8;
							this.status_ = value;
						}
						break;
					case 40:
						int rawValue1 = input.readEnum();
						ProtoConfirmCollectMoneyUpdation.Request.TransactionType value1 = ProtoConfirmCollectMoneyUpdation.Request.TransactionType
								.valueOf(rawValue1);
						if (value1 == null) {
							unknownFields.mergeVarintField(5, rawValue1);
						} else {
							this.bitField0_ |= 16;
							this.txnType_ = value1;
						}
						break;
					case 48:
						this.bitField0_ |= 32;
						this.accountId_ = input.readInt32();
						break;
					case 58:
						this.bitField0_ |= 64;
						this.deviceId_ = input.readBytes();
						break;
					case 66:
						this.bitField0_ |= 128;
						this.upiMsisdn_ = input.readBytes();
						break;
					default:
						if (parseUnknownField(input, unknownFields,
								extensionRegistry, tag))
							continue;
						done = true;
					}

				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static Parser<ProtoConfirmCollectMoneyUpdation.Request> PARSER = new AbstractParser<ProtoConfirmCollectMoneyUpdation.Request>() {
			public ProtoConfirmCollectMoneyUpdation.Request parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new ProtoConfirmCollectMoneyUpdation.Request(input,
						extensionRegistry);
			}
		};

		private static final ProtoConfirmCollectMoneyUpdation.Request defaultInstance = new ProtoConfirmCollectMoneyUpdation.Request(
				true);

		static {
			defaultInstance.initFields();
		}

		public static ProtoConfirmCollectMoneyUpdation.Request getDefaultInstance() {
			return defaultInstance;
		}

		public ProtoConfirmCollectMoneyUpdation.Request getDefaultInstanceForType() {
			return defaultInstance;
		}

		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return ProtoConfirmCollectMoneyUpdation.internal_static_upay_Request_descriptor;
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ProtoConfirmCollectMoneyUpdation.internal_static_upay_Request_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							ProtoConfirmCollectMoneyUpdation.Request.class,
							ProtoConfirmCollectMoneyUpdation.Request.Builder.class);
		}

		public Parser<ProtoConfirmCollectMoneyUpdation.Request> getParserForType() {
			return PARSER;
		}

		public boolean hasCustomerId() {
			return (this.bitField0_ & 0x1) == 1;
		}

		public int getCustomerId() {
			return this.customerId_;
		}

		public boolean hasTxnId() {
			return (this.bitField0_ & 0x2) == 2;
		}

		public String getTxnId() {
			Object ref = this.txnId_;
			if (ref instanceof String) {
				return (String) ref;
			}

			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();

			if (bs.isValidUtf8()) {
				this.txnId_ = s;
			}
			return s;
		}

		public ByteString getTxnIdBytes() {
			Object ref = this.txnId_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.txnId_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public boolean hasOrgTxnId() {
			return (this.bitField0_ & 0x4) == 4;
		}

		public String getOrgTxnId() {
			Object ref = this.orgTxnId_;
			if (ref instanceof String) {
				return (String) ref;
			}

			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();

			if (bs.isValidUtf8()) {
				this.orgTxnId_ = s;
			}
			return s;
		}

		public ByteString getOrgTxnIdBytes() {
			Object ref = this.orgTxnId_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.orgTxnId_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public boolean hasStatus() {
			return (this.bitField0_ & 0x8) == 8;
		}

		public ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus getStatus() {
			return this.status_;
		}

		public boolean hasTxnType() {
			return (this.bitField0_ & 0x10) == 16;
		}

		public ProtoConfirmCollectMoneyUpdation.Request.TransactionType getTxnType() {
			return this.txnType_;
		}

		public boolean hasAccountId() {
			return (this.bitField0_ & 0x20) == 32;
		}

		public int getAccountId() {
			return this.accountId_;
		}

		public boolean hasDeviceId() {
			return (this.bitField0_ & 0x40) == 64;
		}

		public String getDeviceId() {
			Object ref = this.deviceId_;
			if (ref instanceof String) {
				return (String) ref;
			}

			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();

			if (bs.isValidUtf8()) {
				this.deviceId_ = s;
			}
			return s;
		}

		public ByteString getDeviceIdBytes() {
			Object ref = this.deviceId_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.deviceId_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		public boolean hasUpiMsisdn() {
			return (this.bitField0_ & 0x80) == 128;
		}

		public String getUpiMsisdn() {
			Object ref = this.upiMsisdn_;
			if (ref instanceof String) {
				return (String) ref;
			}

			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();

			if (bs.isValidUtf8()) {
				this.upiMsisdn_ = s;
			}
			return s;
		}

		public ByteString getUpiMsisdnBytes() {
			Object ref = this.upiMsisdn_;
			if ((ref instanceof String)) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				this.upiMsisdn_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		private void initFields() {
			this.customerId_ = 0;
			this.txnId_ = "";
			this.orgTxnId_ = "";
			this.status_ = ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus.TXN_STATUS_ID_SUCCESS;

			this.txnType_ = ProtoConfirmCollectMoneyUpdation.Request.TransactionType.APPROVE;

			this.accountId_ = 0;
			this.deviceId_ = "";
			this.upiMsisdn_ = "";
		}

		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			if (!(hasCustomerId())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if ((this.bitField0_ & 0x1) == 1) {
				output.writeInt32(1, this.customerId_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				output.writeBytes(2, getTxnIdBytes());
			}
			if ((this.bitField0_ & 0x4) == 4) {
				output.writeBytes(3, getOrgTxnIdBytes());
			}
			if ((this.bitField0_ & 0x8) == 8) {
				output.writeEnum(4, this.status_.getNumber());
			}
			if ((this.bitField0_ & 0x10) == 16) {
				output.writeEnum(5, this.txnType_.getNumber());
			}
			if ((this.bitField0_ & 0x20) == 32) {
				output.writeInt32(6, this.accountId_);
			}
			if ((this.bitField0_ & 0x40) == 64) {
				output.writeBytes(7, getDeviceIdBytes());
			}
			if ((this.bitField0_ & 0x80) == 128) {
				output.writeBytes(8, getUpiMsisdnBytes());
			}
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0_ & 0x1) == 1) {
				size += CodedOutputStream.computeInt32Size(1,
						this.customerId_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				size += CodedOutputStream.computeBytesSize(2,
						getTxnIdBytes());
			}
			if ((this.bitField0_ & 0x4) == 4) {
				size += CodedOutputStream.computeBytesSize(3,
						getOrgTxnIdBytes());
			}
			if ((this.bitField0_ & 0x8) == 8) {
				size += CodedOutputStream.computeEnumSize(4,
						this.status_.getNumber());
			}
			if ((this.bitField0_ & 0x10) == 16) {
				size += CodedOutputStream.computeEnumSize(5,
						this.txnType_.getNumber());
			}
			if ((this.bitField0_ & 0x20) == 32) {
				size += CodedOutputStream.computeInt32Size(6,
						this.accountId_);
			}
			if ((this.bitField0_ & 0x40) == 64) {
				size += CodedOutputStream.computeBytesSize(7,
						getDeviceIdBytes());
			}
			if ((this.bitField0_ & 0x80) == 128) {
				size += CodedOutputStream.computeBytesSize(8,
						getUpiMsisdnBytes());
			}
			size += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}

		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		public static ProtoConfirmCollectMoneyUpdation.Request parseFrom(
				ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ProtoConfirmCollectMoneyUpdation.Request parseFrom(
				ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ProtoConfirmCollectMoneyUpdation.Request parseFrom(
				byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ProtoConfirmCollectMoneyUpdation.Request parseFrom(
				byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ProtoConfirmCollectMoneyUpdation.Request parseFrom(
				InputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static ProtoConfirmCollectMoneyUpdation.Request parseFrom(
				InputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static ProtoConfirmCollectMoneyUpdation.Request parseDelimitedFrom(
				InputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static ProtoConfirmCollectMoneyUpdation.Request parseDelimitedFrom(
				InputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static ProtoConfirmCollectMoneyUpdation.Request parseFrom(
				CodedInputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static ProtoConfirmCollectMoneyUpdation.Request parseFrom(
				CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(
				ProtoConfirmCollectMoneyUpdation.Request prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		protected Builder newBuilderForType(
				GeneratedMessage.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		public static final class Builder extends
				GeneratedMessage.Builder<ProtoConfirmCollectMoneyUpdation.Request.Builder>
				implements
				ProtoConfirmCollectMoneyUpdation.RequestOrBuilder {
			private int bitField0_;
			private int customerId_;
			private Object txnId_ = "";
			private Object orgTxnId_ = "";

			private ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus status_ = ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus.TXN_STATUS_ID_SUCCESS;
			private ProtoConfirmCollectMoneyUpdation.Request.TransactionType txnType_ = ProtoConfirmCollectMoneyUpdation.Request.TransactionType.APPROVE;

			private int accountId_;
			private Object deviceId_ = "";
			private Object upiMsisdn_ = "";

			public static final Descriptors.Descriptor getDescriptor() {
				return ProtoConfirmCollectMoneyUpdation.internal_static_upay_Request_descriptor;
			}

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return ProtoConfirmCollectMoneyUpdation.internal_static_upay_Request_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								ProtoConfirmCollectMoneyUpdation.Request.class,
								ProtoConfirmCollectMoneyUpdation.Request.Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				// No message-typed fields, so there are no field builders to create.
			}

			private static Builder create() {
				return new Builder();
			}

			public Builder clear() {
				super.clear();
				this.customerId_ = 0;
				this.bitField0_ &= -2;
				this.txnId_ = "";
				this.bitField0_ &= -3;
				this.orgTxnId_ = "";
				this.bitField0_ &= -5;
				this.status_ = ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus.TXN_STATUS_ID_SUCCESS;

				this.bitField0_ &= -9;
				this.txnType_ = ProtoConfirmCollectMoneyUpdation.Request.TransactionType.APPROVE;

				this.bitField0_ &= -17;
				this.accountId_ = 0;
				this.bitField0_ &= -33;
				this.deviceId_ = "";
				this.bitField0_ &= -65;
				this.upiMsisdn_ = "";
				this.bitField0_ &= -129;
				return this;
			}

			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return ProtoConfirmCollectMoneyUpdation.internal_static_upay_Request_descriptor;
			}

			public ProtoConfirmCollectMoneyUpdation.Request getDefaultInstanceForType() {
				return ProtoConfirmCollectMoneyUpdation.Request
						.getDefaultInstance();
			}

			public ProtoConfirmCollectMoneyUpdation.Request build() {
				ProtoConfirmCollectMoneyUpdation.Request result = buildPartial();
				if (!(result.isInitialized())) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public ProtoConfirmCollectMoneyUpdation.Request buildPartial() {
				ProtoConfirmCollectMoneyUpdation.Request result = new ProtoConfirmCollectMoneyUpdation.Request(
						this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x1) == 1) {
					to_bitField0_ |= 1;
				}
				result.customerId_ = this.customerId_;
				if ((from_bitField0_ & 0x2) == 2) {
					to_bitField0_ |= 2;
				}
				result.txnId_ = this.txnId_;
				if ((from_bitField0_ & 0x4) == 4) {
					to_bitField0_ |= 4;
				}
				result.orgTxnId_ = this.orgTxnId_;
				if ((from_bitField0_ & 0x8) == 8) {
					to_bitField0_ |= 8;
				}
				result.status_ = this.status_;
				if ((from_bitField0_ & 0x10) == 16) {
					to_bitField0_ |= 16;
				}
				result.txnType_ = this.txnType_;
				if ((from_bitField0_ & 0x20) == 32) {
					to_bitField0_ |= 32;
				}
				result.accountId_ = this.accountId_;
				if ((from_bitField0_ & 0x40) == 64) {
					to_bitField0_ |= 64;
				}
				result.deviceId_ = this.deviceId_;
				if ((from_bitField0_ & 0x80) == 128) {
					to_bitField0_ |= 128;
				}
				result.upiMsisdn_ = this.upiMsisdn_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Builder mergeFrom(Message other) {
				if ((other instanceof ProtoConfirmCollectMoneyUpdation.Request)) {
					return mergeFrom((ProtoConfirmCollectMoneyUpdation.Request) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(
					ProtoConfirmCollectMoneyUpdation.Request other) {
				if (other == ProtoConfirmCollectMoneyUpdation.Request
						.getDefaultInstance()) {
					return this;
				}
				if (other.hasCustomerId()) {
					setCustomerId(other.getCustomerId());
				}
				if (other.hasTxnId()) {
					this.bitField0_ |= 2;
					this.txnId_ = other.txnId_;
					onChanged();
				}
				if (other.hasOrgTxnId()) {
					this.bitField0_ |= 4;
					this.orgTxnId_ = other.orgTxnId_;
					onChanged();
				}
				if (other.hasStatus()) {
					setStatus(other.getStatus());
				}
				if (other.hasTxnType()) {
					setTxnType(other.getTxnType());
				}
				if (other.hasAccountId()) {
					setAccountId(other.getAccountId());
				}
				if (other.hasDeviceId()) {
					this.bitField0_ |= 64;
					this.deviceId_ = other.deviceId_;
					onChanged();
				}
				if (other.hasUpiMsisdn()) {
					this.bitField0_ |= 128;
					this.upiMsisdn_ = other.upiMsisdn_;
					onChanged();
				}
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public final boolean isInitialized() {
				if (!(hasCustomerId())) {
					return false;
				}
				return true;
			}

			public Builder mergeFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				ProtoConfirmCollectMoneyUpdation.Request parsedMessage = null;
				try {
					parsedMessage = (ProtoConfirmCollectMoneyUpdation.Request) ProtoConfirmCollectMoneyUpdation.Request.PARSER
							.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (ProtoConfirmCollectMoneyUpdation.Request) e
							.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public boolean hasCustomerId() {
				return (this.bitField0_ & 0x1) == 1;
			}

			public int getCustomerId() {
				return this.customerId_;
			}

			public Builder setCustomerId(int value) {
				this.bitField0_ |= 1;
				this.customerId_ = value;
				onChanged();
				return this;
			}

			public Builder clearCustomerId() {
				this.bitField0_ &= -2;
				this.customerId_ = 0;
				onChanged();
				return this;
			}

			public boolean hasTxnId() {
				return (this.bitField0_ & 0x2) == 2;
			}

			public String getTxnId() {
				Object ref = this.txnId_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					this.txnId_ = s;
					return s;
				}
				return (String) ref;
			}

			public ByteString getTxnIdBytes() {
				Object ref = this.txnId_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.txnId_ = b;
					return b;
				}
				return (ByteString) ref;
			}

			public Builder setTxnId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 2;
				this.txnId_ = value;
				onChanged();
				return this;
			}

			public Builder clearTxnId() {
				this.bitField0_ &= -3;
				this.txnId_ = ProtoConfirmCollectMoneyUpdation.Request
						.getDefaultInstance().getTxnId();
				onChanged();
				return this;
			}

			public Builder setTxnIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 2;
				this.txnId_ = value;
				onChanged();
				return this;
			}

			public boolean hasOrgTxnId() {
				return (this.bitField0_ & 0x4) == 4;
			}

			public String getOrgTxnId() {
				Object ref = this.orgTxnId_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					this.orgTxnId_ = s;
					return s;
				}
				return (String) ref;
			}

			public ByteString getOrgTxnIdBytes() {
				Object ref = this.orgTxnId_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.orgTxnId_ = b;
					return b;
				}
				return (ByteString) ref;
			}

			public Builder setOrgTxnId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 4;
				this.orgTxnId_ = value;
				onChanged();
				return this;
			}

			public Builder clearOrgTxnId() {
				this.bitField0_ &= -5;
				this.orgTxnId_ = ProtoConfirmCollectMoneyUpdation.Request
						.getDefaultInstance().getOrgTxnId();
				onChanged();
				return this;
			}

			public Builder setOrgTxnIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 4;
				this.orgTxnId_ = value;
				onChanged();
				return this;
			}

			public boolean hasStatus() {
				return (this.bitField0_ & 0x8) == 8;
			}

			public ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus getStatus() {
				return this.status_;
			}

			public Builder setStatus(
					ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 8;
				this.status_ = value;
				onChanged();
				return this;
			}

			public Builder clearStatus() {
				this.bitField0_ &= -9;
				this.status_ = ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus.TXN_STATUS_ID_SUCCESS;

				onChanged();
				return this;
			}

			public boolean hasTxnType() {
				return (this.bitField0_ & 0x10) == 16;
			}

			public ProtoConfirmCollectMoneyUpdation.Request.TransactionType getTxnType() {
				return this.txnType_;
			}

			public Builder setTxnType(
					ProtoConfirmCollectMoneyUpdation.Request.TransactionType value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 16;
				this.txnType_ = value;
				onChanged();
				return this;
			}

			public Builder clearTxnType() {
				this.bitField0_ &= -17;
				this.txnType_ = ProtoConfirmCollectMoneyUpdation.Request.TransactionType.APPROVE;
				onChanged();
				return this;
			}

			public boolean hasAccountId() {
				return (this.bitField0_ & 0x20) == 32;
			}

			public int getAccountId() {
				return this.accountId_;
			}

			public Builder setAccountId(int value) {
				this.bitField0_ |= 32;
				this.accountId_ = value;
				onChanged();
				return this;
			}

			public Builder clearAccountId() {
				this.bitField0_ &= -33;
				this.accountId_ = 0;
				onChanged();
				return this;
			}

			public boolean hasDeviceId() {
				return (this.bitField0_ & 0x40) == 64;
			}

			public String getDeviceId() {
				Object ref = this.deviceId_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					this.deviceId_ = s;
					return s;
				}
				return (String) ref;
			}

			public ByteString getDeviceIdBytes() {
				Object ref = this.deviceId_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.deviceId_ = b;
					return b;
				}
				return (ByteString) ref;
			}

			public Builder setDeviceId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 64;
				this.deviceId_ = value;
				onChanged();
				return this;
			}

			public Builder clearDeviceId() {
				this.bitField0_ &= -65;
				this.deviceId_ = ProtoConfirmCollectMoneyUpdation.Request
						.getDefaultInstance().getDeviceId();
				onChanged();
				return this;
			}

			public Builder setDeviceIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 64;
				this.deviceId_ = value;
				onChanged();
				return this;
			}

			public boolean hasUpiMsisdn() {
				return (this.bitField0_ & 0x80) == 128;
			}

			public String getUpiMsisdn() {
				Object ref = this.upiMsisdn_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					this.upiMsisdn_ = s;
					return s;
				}
				return (String) ref;
			}

			public ByteString getUpiMsisdnBytes() {
				Object ref = this.upiMsisdn_;
				if ((ref instanceof String)) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					this.upiMsisdn_ = b;
					return b;
				}
				return (ByteString) ref;
			}

			public Builder setUpiMsisdn(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 128;
				this.upiMsisdn_ = value;
				onChanged();
				return this;
			}

			public Builder clearUpiMsisdn() {
				this.bitField0_ &= -129;
				this.upiMsisdn_ = ProtoConfirmCollectMoneyUpdation.Request
						.getDefaultInstance().getUpiMsisdn();
				onChanged();
				return this;
			}

			public Builder setUpiMsisdnBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 128;
				this.upiMsisdn_ = value;
				onChanged();
				return this;
			}
		}

		public static enum TransactionType implements ProtocolMessageEnum {
			APPROVE(0, 0), REJECT(1, 1), BLOCK(2, 2);
			public static final int APPROVE_VALUE = 0;
			public static final int REJECT_VALUE = 1;
			public static final int BLOCK_VALUE = 2;
			private static Internal.EnumLiteMap<ProtoConfirmCollectMoneyUpdation.Request.TransactionType> internalValueMap = new Internal.EnumLiteMap<ProtoConfirmCollectMoneyUpdation.Request.TransactionType>() {
				public ProtoConfirmCollectMoneyUpdation.Request.TransactionType findValueByNumber(
						int number) {
					return ProtoConfirmCollectMoneyUpdation.Request.TransactionType
							.valueOf(number);
				}
			};
			private static final TransactionType[] VALUES = values();
			private final int index;
			private final int value;

			public final int getNumber() {
				return this.value;
			}

			public static ProtoConfirmCollectMoneyUpdation.Request.TransactionType valueOf(
					int value) {
				switch (value) {
				case 0:
					return APPROVE;
				case 1:
					return REJECT;
				case 2:
					return BLOCK;
				}
				return null;
			}

			public static Internal.EnumLiteMap<ProtoConfirmCollectMoneyUpdation.Request.TransactionType> internalGetValueMap() {
				return internalValueMap;
			}

			public final Descriptors.EnumValueDescriptor getValueDescriptor() {
				return getDescriptor().getValues().get(this.index);
			}

			public final Descriptors.EnumDescriptor getDescriptorForType() {
				return getDescriptor();
			}

			public static final Descriptors.EnumDescriptor getDescriptor() {
				return ProtoConfirmCollectMoneyUpdation.Request
						.getDescriptor().getEnumTypes().get(1);
			}

			public static TransactionType valueOf(
					Descriptors.EnumValueDescriptor desc) {
				if (desc.getType() != getDescriptor()) {
					throw new IllegalArgumentException(
							"EnumValueDescriptor is not for this type.");
				}
				return VALUES[desc.getIndex()];
			}

			private TransactionType(int index, int value) {
				this.index = index;
				this.value = value;
			}
		}

		public static enum TransactionStatus implements ProtocolMessageEnum {
			TXN_STATUS_ID_SUCCESS(0, 1), TXN_STATUS_ID_FAILED(1, 2), TXN_STATUS_IN_PROGRESS(
					2, 3), TXN_STATUS_IN_CANCELLED(3, 4), TXN_STATUS_VERIFICATION_FAILED(
					4, 5), TXN_STATUS_INITIATED(5, 6), TXN_STATUS_REDEEM_RETRY_IN_PROGRESS(
					6, -1), TXN_STATUS_REDEEM_START(7, 7);
			public static final int TXN_STATUS_ID_SUCCESS_VALUE = 1;
			public static final int TXN_STATUS_ID_FAILED_VALUE = 2;
			public static final int TXN_STATUS_IN_PROGRESS_VALUE = 3;
			public static final int TXN_STATUS_IN_CANCELLED_VALUE = 4;
			public static final int TXN_STATUS_VERIFICATION_FAILED_VALUE = 5;
			public static final int TXN_STATUS_INITIATED_VALUE = 6;
			public static final int TXN_STATUS_REDEEM_RETRY_IN_PROGRESS_VALUE = -1;

			public static final int TXN_STATUS_REDEEM_START_VALUE = 7;
			private static Internal.EnumLiteMap<ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus> internalValueMap = new Internal.EnumLiteMap<ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus>() {
				public ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus findValueByNumber(
						int number) {
					return ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus
							.valueOf(number);
				}
			};
			private static final TransactionStatus[] VALUES = values();
			private final int index;
			private final int value;

			public final int getNumber() {
				return this.value;
			}

			public static ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus valueOf(
					int value) {
				switch (value) {
				case 1:
					return TXN_STATUS_ID_SUCCESS;
				case 2:
					return TXN_STATUS_ID_FAILED;
				case 3:
					return TXN_STATUS_IN_PROGRESS;
				case 4:
					return TXN_STATUS_IN_CANCELLED;
				case 5:
					return TXN_STATUS_VERIFICATION_FAILED;
				case 6:
					return TXN_STATUS_INITIATED;
				case 7:
					return TXN_STATUS_REDEEM_START;
				case -1:
					return TXN_STATUS_REDEEM_RETRY_IN_PROGRESS;
				}
				return null;
			}

			public static Internal.EnumLiteMap<ProtoConfirmCollectMoneyUpdation.Request.TransactionStatus> internalGetValueMap() {
				return internalValueMap;
			}

			public final Descriptors.EnumValueDescriptor getValueDescriptor() {
				return getDescriptor().getValues().get(this.index);
			}

			public final Descriptors.EnumDescriptor getDescriptorForType() {
				return getDescriptor();
			}

			public static final Descriptors.EnumDescriptor getDescriptor() {
				return ProtoConfirmCollectMoneyUpdation.Request
						.getDescriptor().getEnumTypes().get(0);
			}

			public static TransactionStatus valueOf(
					Descriptors.EnumValueDescriptor desc) {
				if (desc.getType() != getDescriptor()) {
					throw new IllegalArgumentException(
							"EnumValueDescriptor is not for this type.");
				}
				return VALUES[desc.getIndex()];
			}

			private TransactionStatus(int index, int value) {
				this.index = index;
				this.value = value;
			}
		}
	}

	public interface ResponseOrBuilder extends MessageOrBuilder {
		boolean hasStatus();

		ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES getStatus();
	}

	public static final class Response extends GeneratedMessage implements
			ProtoConfirmCollectMoneyUpdation.ResponseOrBuilder {
		private static final long serialVersionUID = 0L;
		private int bitField0_;
		public static final int STATUS_FIELD_NUMBER = 1;
		private ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES status_;
		private final UnknownFieldSet unknownFields;

		private Response(GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		private Response(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		private Response(
				CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {

			initFields();
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet
					.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;

					case 8:
						int rawValue = input.readEnum();
						ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES value = ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES
								.valueOf(rawValue);
						if (value == null) {
							unknownFields.mergeVarintField(1, rawValue);
						} else {
							this.bitField0_ |= 1;
							this.status_ = value;
						}
						break;
					default:
						if (parseUnknownField(input, unknownFields,
								extensionRegistry, tag)) {
							continue;
						}
						done = true;
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return ProtoConfirmCollectMoneyUpdation.internal_static_upay_Response_descriptor;
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ProtoConfirmCollectMoneyUpdation.internal_static_upay_Response_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							ProtoConfirmCollectMoneyUpdation.Response.class,
							ProtoConfirmCollectMoneyUpdation.Response.Builder.class);
		}

		public Parser<ProtoConfirmCollectMoneyUpdation.Response> getParserForType() {
			return PARSER;
		}

		public boolean hasStatus() {
			return (this.bitField0_ & 0x1) == 1;
		}

		public ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES getStatus() {
			return this.status_;
		}

		private void initFields() {
			this.status_ = ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES.SUCCESS;
		}

		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;
			if (!(hasStatus())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if ((this.bitField0_ & 0x1) == 1) {
				output.writeEnum(1, this.status_.getNumber());
			}
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0_ & 0x1) == 1) {
				size += CodedOutputStream.computeEnumSize(1,
						this.status_.getNumber());
			}
			size += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}

		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		public static ProtoConfirmCollectMoneyUpdation.Response parseFrom(
				ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ProtoConfirmCollectMoneyUpdation.Response parseFrom(
				ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ProtoConfirmCollectMoneyUpdation.Response parseFrom(
				byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static ProtoConfirmCollectMoneyUpdation.Response parseFrom(
				byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static ProtoConfirmCollectMoneyUpdation.Response parseFrom(
				InputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static ProtoConfirmCollectMoneyUpdation.Response parseFrom(
				InputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static ProtoConfirmCollectMoneyUpdation.Response parseDelimitedFrom(
				InputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static ProtoConfirmCollectMoneyUpdation.Response parseDelimitedFrom(
				InputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static ProtoConfirmCollectMoneyUpdation.Response parseFrom(
				CodedInputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static ProtoConfirmCollectMoneyUpdation.Response parseFrom(
				CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(
				ProtoConfirmCollectMoneyUpdation.Response prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		protected Builder newBuilderForType(
				GeneratedMessage.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		public static Parser<ProtoConfirmCollectMoneyUpdation.Response> PARSER = new AbstractParser<ProtoConfirmCollectMoneyUpdation.Response>() {
			public ProtoConfirmCollectMoneyUpdation.Response parsePartialFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new ProtoConfirmCollectMoneyUpdation.Response(input,
						extensionRegistry);
			}
		};

		private static final ProtoConfirmCollectMoneyUpdation.Response defaultInstance = new ProtoConfirmCollectMoneyUpdation.Response(
				true);

		public static ProtoConfirmCollectMoneyUpdation.Response getDefaultInstance() {
			return defaultInstance;
		}

		public ProtoConfirmCollectMoneyUpdation.Response getDefaultInstanceForType() {
			return defaultInstance;
		}

		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		static {
			defaultInstance.initFields();
		}

		public static final class Builder extends
				GeneratedMessage.Builder<ProtoConfirmCollectMoneyUpdation.Response.Builder>
				implements
				ProtoConfirmCollectMoneyUpdation.ResponseOrBuilder {
			private int bitField0_;
			private ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES status_ = ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES.SUCCESS;

			public static final Descriptors.Descriptor getDescriptor() {
				return ProtoConfirmCollectMoneyUpdation.internal_static_upay_Response_descriptor;
			}

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return ProtoConfirmCollectMoneyUpdation.internal_static_upay_Response_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								ProtoConfirmCollectMoneyUpdation.Response.class,
								ProtoConfirmCollectMoneyUpdation.Response.Builder.class);
			}

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				// No message-typed fields, so there are no field builders to create.
			}

			private static Builder create() {
				return new Builder();
			}

			public Builder clear() {
				super.clear();
				this.status_ = ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES.SUCCESS;

				this.bitField0_ &= -2;
				return this;
			}

			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return ProtoConfirmCollectMoneyUpdation.internal_static_upay_Response_descriptor;
			}

			public ProtoConfirmCollectMoneyUpdation.Response getDefaultInstanceForType() {
				return ProtoConfirmCollectMoneyUpdation.Response
						.getDefaultInstance();
			}

			public ProtoConfirmCollectMoneyUpdation.Response build() {
				ProtoConfirmCollectMoneyUpdation.Response result = buildPartial();
				if (!(result.isInitialized())) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public ProtoConfirmCollectMoneyUpdation.Response buildPartial() {
				ProtoConfirmCollectMoneyUpdation.Response result = new ProtoConfirmCollectMoneyUpdation.Response(
						this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x1) == 1) {
					to_bitField0_ |= 1;
				}
				result.status_ = this.status_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Builder mergeFrom(Message other) {
				if ((other instanceof ProtoConfirmCollectMoneyUpdation.Response)) {
					return mergeFrom((ProtoConfirmCollectMoneyUpdation.Response) other);
				}
				super.mergeFrom(other);
				return this;
			}

			public Builder mergeFrom(
					ProtoConfirmCollectMoneyUpdation.Response other) {
				if (other == ProtoConfirmCollectMoneyUpdation.Response
						.getDefaultInstance()) {
					return this;
				}
				if (other.hasStatus()) {
					setStatus(other.getStatus());
				}
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public final boolean isInitialized() {
				if (!(hasStatus())) {
					return false;
				}
				return true;
			}

			public Builder mergeFrom(
					CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				ProtoConfirmCollectMoneyUpdation.Response parsedMessage = null;
				try {
					parsedMessage = (ProtoConfirmCollectMoneyUpdation.Response) ProtoConfirmCollectMoneyUpdation.Response.PARSER
							.parsePartialFrom(input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (ProtoConfirmCollectMoneyUpdation.Response) e
							.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			public boolean hasStatus() {
				return (this.bitField0_ & 0x1) == 1;
			}

			public ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES getStatus() {
				return this.status_;
			}

			public Builder setStatus(
					ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 1;
				this.status_ = value;
				onChanged();
				return this;
			}

			public Builder clearStatus() {
				this.bitField0_ &= -2;
				this.status_ = ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES.SUCCESS;

				onChanged();
				return this;
			}
		}

		public static enum STATUS_CODES implements ProtocolMessageEnum {
			SUCCESS(0, 0), FAILED(1, 1);
			public static final int SUCCESS_VALUE = 0;
			public static final int FAILED_VALUE = 1;
			private static Internal.EnumLiteMap<ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES> internalValueMap = new Internal.EnumLiteMap<ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES>() {
				public ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES findValueByNumber(
						int number) {
					return ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES
							.valueOf(number);
				}
			};
			private static final STATUS_CODES[] VALUES = values();
			private final int index;
			private final int value;

			public final int getNumber() {
				return this.value;
			}

			public static ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES valueOf(
					int value) {
				switch (value) {
				case 0:
					return SUCCESS;
				case 1:
					return FAILED;
				}
				return null;
			}

			public static Internal.EnumLiteMap<ProtoConfirmCollectMoneyUpdation.Response.STATUS_CODES> internalGetValueMap() {
				return internalValueMap;
			}

			public final Descriptors.EnumValueDescriptor getValueDescriptor() {
				return getDescriptor().getValues().get(this.index);
			}

			public final Descriptors.EnumDescriptor getDescriptorForType() {
				return getDescriptor();
			}

			public static final Descriptors.EnumDescriptor getDescriptor() {
				return ProtoConfirmCollectMoneyUpdation.Response
						.getDescriptor().getEnumTypes().get(0);
			}

			public static STATUS_CODES valueOf(
					Descriptors.EnumValueDescriptor desc) {
				if (desc.getType() != getDescriptor()) {
					throw new IllegalArgumentException(
							"EnumValueDescriptor is not for this type.");
				}
				return VALUES[desc.getIndex()];
			}

			private STATUS_CODES(int index, int value) {
				this.index = index;
				this.value = value;
			}
		}
	}

	private static Descriptors.Descriptor internal_static_upay_Request_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_upay_Request_fieldAccessorTable;
	private static Descriptors.Descriptor internal_static_upay_Response_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_upay_Response_fieldAccessorTable;
	private static Descriptors.FileDescriptor descriptor;

	public static Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	static {
		String[] descriptorData = { "\n!ConfirmCollectMoneyUpdation.proto\u0012\u0004upay\"\u00a4\u0004\n\u0007Request\u0012\u0013\n\u000bcustomer_id\u0018\u0001 \u0002(\u0005\u0012\r\n\u0005txnId\u0018\u0002 \u0001(\t\u0012\u0010\n\borgTxnId\u0018\u0003 \u0001(\t\u0012/\n\u0006status\u0018\u0004 \u0001(\u000e2\u001f.upay.Request.TransactionStatus\u0012/\n\btxn_type\u0018\u0005 \u0001(\u000e2\u001d.upay.Request.TransactionType\u0012\u0012\n\naccount_id\u0018\u0006 \u0001(\u0005\u0012\u0011\n\tdevice_id\u0018\u0007 \u0001(\t\u0012\u0012\n\nupi_msisdn\u0018\b \u0001(\t\"\u008e\u0002\n\u0011TransactionStatus\u0012\u0019\n\u0015TXN_STATUS_ID_SUCCESS\u0010\u0001\u0012\u0018\n\u0014TXN_STATUS_ID_FAILED\u0010\u0002\u0012\u001a\n\u0016TXN_STATUS_IN_PROGRESS\u0010\u0003\u0012\u001b\n\u0017TXN_STATUS_IN_CANCELLED\u0010\u0004\u0012\"\n\u001eTXN_STATUS_VERIFICATION_FAILED\u0010\u0005\u0012\u0018\n\u0014TXN_STATUS_INITIATED\u0010\u0006\u00120\n#TXN_STATUS_REDEEM_RETRY_IN_PROGRESS\u0010\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u0001\u0012\u001b\n\u0017TXN_STATUS_REDEEM_START\u0010\u0007\"5\n\u000fTransactionType\u0012\u000b\n\u0007APPROVE\u0010\u0000\u0012\n\n\u0006REJECT\u0010\u0001\u0012\t\n\u0005BLOCK\u0010\u0002\"`\n\bResponse\u0012+\n\u0006status\u0018\u0001 \u0002(\u000e2\u001b.upay.Response.STATUS_CODES\"'\n\fSTATUS_CODES\u0012\u000b\n\u0007SUCCESS\u0010\u0000\u0012\n\n\u0006FAILED\u0010\u0001B?\n\u001bcom.ultracash.upay.protocolB ProtoConfirmCollectMoneyUpdation" };

		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
			public ExtensionRegistry assignDescriptors(
					Descriptors.FileDescriptor root) {
				ProtoConfirmCollectMoneyUpdation.descriptor = root;
				ProtoConfirmCollectMoneyUpdation.internal_static_upay_Request_descriptor = ProtoConfirmCollectMoneyUpdation
						.getDescriptor().getMessageTypes().get(0);
				ProtoConfirmCollectMoneyUpdation.internal_static_upay_Request_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
						ProtoConfirmCollectMoneyUpdation.internal_static_upay_Request_descriptor,
						new String[] { "CustomerId", "TxnId", "OrgTxnId",
								"Status", "TxnType", "AccountId", "DeviceId",
								"UpiMsisdn" });

				ProtoConfirmCollectMoneyUpdation.internal_static_upay_Response_descriptor = ProtoConfirmCollectMoneyUpdation
						.getDescriptor().getMessageTypes().get(1);
				ProtoConfirmCollectMoneyUpdation.internal_static_upay_Response_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(
						ProtoConfirmCollectMoneyUpdation.internal_static_upay_Response_descriptor,
						new String[] { "Status" });
				return null;
			}
		};
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
				descriptorData, new Descriptors.FileDescriptor[0], assigner);
	}
}
