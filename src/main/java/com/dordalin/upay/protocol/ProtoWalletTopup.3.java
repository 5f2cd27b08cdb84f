package com.dordalin.upay.protocol;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;

public final class ProtoWalletTopup {
	private static Descriptors.Descriptor internal_static_upay_ResponseData_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_upay_ResponseData_fieldAccessorTable;

	public static final class ResponseData extends GeneratedMessage implements ResponseDataOrBuilder {
		// Use ResponseData.newBuilder() to construct.
		private ResponseData(GeneratedMessage.Builder<?> builder) {
			super(builder);
			// Takes over the unknown fields collected by the builder, so they are written again on
			// output.
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only for the shared default instance. No builder is involved, so it starts with an
		 * empty unknown-field set.
		 */
		private ResponseData(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		private static final ResponseData defaultInstance = new ResponseData(true);

		@Override
		public ResponseData getDefaultInstanceForType() {
			return defaultInstance;
		}

		private final UnknownFieldSet unknownFields;

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		/**
		 * Parses one message from the stream. Each tag is (field number << 3) | wire type, so 8 is
		 * field 1 as a varint, 18 is field 2 length-delimited and 82 is (10 << 3) | 2, field 10 as
		 * a nested message. The order of the case labels does not matter; only the tag value
		 * selects a branch.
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
					// readTag returns 0 at the end of input, which ends the message normally.
					case 0:
						done = true;
						break;
					default: {
						// Fields this class does not know are kept in unknownFields, so they are
						// written back out unchanged. parseUnknownField returns false on an
						// end-group tag, which also ends this message.
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					case 8: {
						// An enum number with no STATUS constant is not dropped. It is stored as
						// an unknown varint under field 1, so it survives re-serialization, while
						// hasStatus stays false and status_ keeps its default.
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
						// If field 10 appears more than once, the later copy is merged into the
						// earlier one instead of replacing it, as protobuf requires for repeated
						// singular message fields.
						YesBankWallet.Builder subBuilder = null;
						if (((bitField0_ & 0x00000200) == 0x00000200)) {
							subBuilder = yesBankWallet_.toBuilder();
						}
						yesBankWallet_ = input.readMessage(YesBankWallet.PARSER, extensionRegistry);
						if (subBuilder != null) {
							subBuilder.mergeFrom(yesBankWallet_);
							yesBankWallet_ = subBuilder.buildPartial();
						}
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
				// Attaches whatever was parsed so far to the exception, so callers can inspect the
				// partial message.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs on failure too, so the partial message carried by the exception still has
				// its unknown fields set.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		@Override
		protected FieldAccessorTable internalGetFieldAccessorTable() {
			// Binds the reflection accessors to these classes on first use. Later calls reuse the
			// same table.
			return ProtoWalletTopup.internal_static_upay_ResponseData_fieldAccessorTable
					.ensureFieldAccessorsInitialized(ResponseData.class, Builder.class);
		}

		/**
		 * parsePartialFrom skips the required-field check. The parseFrom overloads below apply it
		 * and throw if status is missing.
		 */
		public static Parser<ResponseData> PARSER = new AbstractParser<ResponseData>() {
			@Override
			public ResponseData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new ResponseData(input, extensionRegistry);
			}
		};

		@Override
		public Parser<ResponseData> getParserForType() {
			return PARSER;
		}

		/**
		 * Presence bits, one per field: 0x1 for status through 0x800 for upiInvokeUrl, following
		 * field numbers 1 to 12.
		 */
		private int bitField0_;
		private STATUS status_;

		public boolean hasStatus() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public STATUS getStatus() {
			return status_;
		}

		private Object txnId_;

		public boolean hasTxnId() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * The value starts as the raw ByteString from the wire and is converted on first read. The
		 * String is cached only when the bytes are valid UTF-8, so invalid bytes stay intact for
		 * getTxnIdBytes and for re-serialization.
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
		 * Caches the UTF-8 encoding in place of the String, so repeated serialization does not
		 * re-encode it.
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

		private int bankAmount_;

		public boolean hasBankAmount() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getBankAmount() {
			return bankAmount_;
		}

		private int creditAmount_;

		public boolean hasCreditAmount() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getCreditAmount() {
			return creditAmount_;
		}

		private int remainingGenericCredits_;

		public boolean hasRemainingGenericCredits() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public int getRemainingGenericCredits() {
			return remainingGenericCredits_;
		}

		private int remainingMerchantCredits_;

		public boolean hasRemainingMerchantCredits() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public int getRemainingMerchantCredits() {
			return remainingMerchantCredits_;
		}

		private long serverTimestamp_;

		public boolean hasServerTimestamp() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		public long getServerTimestamp() {
			return serverTimestamp_;
		}

		private boolean invalidateOtp_;

		public boolean hasInvalidateOtp() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		public boolean getInvalidateOtp() {
			return invalidateOtp_;
		}

		private Object extraData_;

		public boolean hasExtraData() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}

		/**
		 * Same lazy String/ByteString caching as getTxnId.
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

		private YesBankWallet yesBankWallet_;

		public boolean hasYesBankWallet() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}

		public YesBankWallet getYesBankWallet() {
			return yesBankWallet_;
		}

		public YesBankWalletOrBuilder getYesBankWalletOrBuilder() {
			return yesBankWallet_;
		}

		private Object payeeVpa_;

		public boolean hasPayeeVpa() {
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}

		/**
		 * Same lazy String/ByteString caching as getTxnId.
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

		private Object upiInvokeUrl_;

		public boolean hasUpiInvokeUrl() {
			return ((bitField0_ & 0x00000800) == 0x00000800);
		}

		/**
		 * Same lazy String/ByteString caching as getTxnId.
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
		 * Holds the defaults returned when a field is absent. status reads as SUCCESS even when
		 * hasStatus is false, so check hasStatus before trusting getStatus.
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
		 * -1 means not yet computed, 0 means false and 1 means true.
		 */
		private byte memoizedIsInitialized = -1;

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			// status is the only required field. A message without it fails isInitialized, so
			// PARSER.parseFrom rejects it while parsePartialFrom does not.
			if (!hasStatus()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Computes and memoizes sizes first, so nested messages already know the length prefix
			// that writeMessage must emit before their bytes.
			getSerializedSize();
			// Fields are written in field-number order and only when their presence bit is set. A
			// field explicitly read as 0 or "" is therefore still written.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeEnum(1, status_.getNumber());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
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

		/**
		 * -1 means not yet computed. The cached value remains valid because the fields never
		 * change after construction; the lazy string caching changes only the representation, not
		 * the encoded bytes.
		 */
		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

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
		 * Copies every field of prototype into a fresh builder, so later changes to the builder
		 * leave prototype untouched.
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
			Builder builder = new Builder(parent);
			return builder;
		}

		public static final class Builder extends GeneratedMessage.Builder<Builder> implements ResponseDataOrBuilder {
			public static final Descriptors.Descriptor getDescriptor() {
				return ProtoWalletTopup.internal_static_upay_ResponseData_descriptor;
			}

			private void maybeForceBuilderInitialization() {
				// When the library forces field builders, the nested wallet builder is created up
				// front instead of on first access.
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
			 * Mirrors the message default, so an unset status reads as SUCCESS here too.
			 */
			private STATUS status_ = STATUS.SUCCESS;

			public Builder clearStatus() {
				bitField0_ = (bitField0_ & ~0x00000001);
				status_ = STATUS.SUCCESS;
				onChanged();
				return this;
			}

			private Object txnId_ = "";

			/**
			 * Resets to the default instance's value, which is "", and clears the presence bit, so
			 * the field is no longer serialized.
			 */
			public Builder clearTxnId() {
				bitField0_ = (bitField0_ & ~0x00000002);
				txnId_ = getDefaultInstance().getTxnId();
				onChanged();
				return this;
			}

			private int bankAmount_;

			@Override
			public int getBankAmount() {
				return bankAmount_;
			}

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

			private YesBankWallet yesBankWallet_ = YesBankWallet.getDefaultInstance();
			private SingleFieldBuilder<YesBankWallet, YesBankWallet.Builder, YesBankWalletOrBuilder> yesBankWalletBuilder_;

			/**
			 * Once a field builder exists, it owns the nested value, so clearing must go through
			 * it. Clearing yesBankWallet_ alone would leave the builder's state in place.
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
			 * Hands the current value to a SingleFieldBuilder and nulls yesBankWallet_. From then
			 * on, the field builder is the only holder of this field, and every read or write must
			 * go through it.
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

			// @@protoc_insertion_point(builder_scope:upay.ResponseData)
		}

		// @@protoc_insertion_point(class_scope:upay.ResponseData)
	}

	/**
	 * Read-only view shared by YesBankWallet and its builder. Each get returns the field default
	 * when the matching has method is false.
	 */
	public interface YesBankWalletOrBuilder extends MessageOrBuilder {

		boolean hasWalletId();

		int getWalletId();

		boolean hasAmountRemaining();

		int getAmountRemaining();

		boolean hasLastRechargeAmount();

		int getLastRechargeAmount();

		boolean hasLastRechargeDate();

		long getLastRechargeDate();

		boolean hasMonthlyRechargeRemaining();

		int getMonthlyRechargeRemaining();

		boolean hasMonthlyRechargedAmount();

		int getMonthlyRechargedAmount();

		boolean hasMonthlyRechargedCount();

		int getMonthlyRechargedCount();

		boolean hasEnabled();

		boolean getEnabled();

		boolean hasCreatedAt();

		long getCreatedAt();

		boolean hasModifiedAt();

		long getModifiedAt();

		boolean hasKycDone();

		boolean getKycDone();
	}
}
