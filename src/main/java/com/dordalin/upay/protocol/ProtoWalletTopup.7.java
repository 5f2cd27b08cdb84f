package com.dordalin.upay.protocol;

import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;

public final class ProtoWalletTopup {

	/**
	 * The descriptor and accessor table back reflective access. internalGetFieldAccessorTable
	 * binds the table to PayRequest and its Builder on first use.
	 */
	private static com.google.protobuf.Descriptors.Descriptor internal_static_upay_PayRequest_descriptor;
	private static
	com.google.protobuf.GeneratedMessage.FieldAccessorTable
	internal_static_upay_PayRequest_fieldAccessorTable;

	public static final class PayRequest extends com.google.protobuf.GeneratedMessage
			implements PayRequestOrBuilder {

		/**
		 * The shared empty instance. Built with the no-init constructor, it has no bits set and no
		 * unknown fields.
		 */
		private static final PayRequest defaultInstance = new PayRequest(true);
		private final com.google.protobuf.UnknownFieldSet unknownFields;
		/**
		 * parsePartialFrom does not check required fields. The parseFrom helpers below go through
		 * AbstractParser, which throws InvalidProtocolBufferException when amount or credits is
		 * missing.
		 */
		public static com.google.protobuf.Parser<PayRequest> PARSER = new com.google.protobuf.AbstractParser<PayRequest>() {
			public PayRequest parsePartialFrom(com.google.protobuf.CodedInputStream input,
											   com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return new PayRequest(input, extensionRegistry);
			}
		};
		/**
		 * Presence bits: 0x1 amount, 0x2 credits, 0x4 accountId, 0x8 accountType, 0x10 otp, 0x20
		 * cvv. A getter returns a value even when its bit is clear, so check has…() first.
		 */
		private int bitField0_;
		// required int32 amount = 1;
		private int amount_;
		// required int32 credits = 2;
		private int credits_;
		// optional int32 accountId = 4;
		private int accountId_;
		/**
		 * Holds either a String or a ByteString. The getters switch between the two forms and
		 * cache the result.
		 */
		private Object otp_;
		private Object cvv_;
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;

		// optional .upay.PayRequest.ACCOUNT_TYPE accountType = 5;
		private ACCOUNT_TYPE accountType_;

		private PayRequest(com.google.protobuf.CodedInputStream input,
						   com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			initFields();
			com.google.protobuf.UnknownFieldSet.Builder unknownFields =
					com.google.protobuf.UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					// Tags are (field number << 3) | wire type. So 8, 16 and 32 are varints for
					// fields 1, 2 and 4, and 40 is the varint enum for field 5. 50 and 58 are
					// length-delimited (wire type 2) for fields 6 and 7. Case 0 means end of
					// input. The default case placed first still only catches tags no other case
					// matches.
					switch (tag) {
						case 0:
							done = true;
							break;
						default: {
							// parseUnknownField returns false on an end-group tag, which ends this
							// message. Any other unrecognised field is stored in unknownFields and
							// the loop continues.
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						case 8: {
							bitField0_ |= 0x00000001;
							amount_ = input.readInt32();
							break;
						}
						case 16: {
							bitField0_ |= 0x00000002;
							credits_ = input.readInt32();
							break;
						}
						case 32: {
							bitField0_ |= 0x00000004;
							accountId_ = input.readInt32();
							break;
						}
						case 40: {
							int rawValue = input.readEnum();
							ACCOUNT_TYPE value = ACCOUNT_TYPE.valueOf(rawValue);
							// An enum number this build does not know is kept as a raw varint
							// under field 5 in the unknown fields. It still goes back out in
							// writeTo, but hasAccountType() stays false and accountType_ is left
							// unchanged.
							if (value == null) {
								unknownFields.mergeVarintField(5, rawValue);
							} else {
								bitField0_ |= 0x00000008;
								accountType_ = value;
							}
							break;
						}
						case 50: {
							bitField0_ |= 0x00000010;
							otp_ = input.readBytes();
							break;
						}
						case 58: {
							bitField0_ |= 0x00000020;
							cvv_ = input.readBytes();
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			} finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		/**
		 * Takes the builder's unknown fields. buildPartial copies the field values and bits
		 * afterwards.
		 */
		private PayRequest(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		private PayRequest(boolean noInit) {
			this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance();
		}

		public static Builder newBuilder() { return Builder.create(); }
		public static Builder newBuilder(PayRequest prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public PayRequest getDefaultInstanceForType() {
			return defaultInstance;
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ProtoWalletTopup.internal_static_upay_PayRequest_fieldAccessorTable
					.ensureFieldAccessorsInitialized(PayRequest.class, Builder.class);
		}

		public Parser<PayRequest> getParserForType() {
			return PARSER;
		}

		/**
		 * Sizes are cached in memoizedSerializedSize, where -1 means not yet computed. This is
		 * valid because a built message's fields never change. Example: amount = 100 gives 1 tag
		 * byte + 1 varint byte = 2 bytes. A negative int32 is encoded as a 10-byte varint.
		 */
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(1, amount_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(2, credits_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(4, accountId_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += com.google.protobuf.CodedOutputStream
						.computeEnumSize(5, accountType_.getNumber());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(6, getOtpBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(7, getCvvBytes());
			}
			// Unknown fields, including unrecognised accountType numbers, count toward the size
			// because writeTo emits them.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}
		public boolean hasAmount() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		public int getAmount() {
			return amount_;
		}

		public boolean hasCredits() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		public int getCredits() {
			return credits_;
		}

		public boolean hasAccountId() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getAccountId() {
			return accountId_;
		}

		public boolean hasAccountType() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public ACCOUNT_TYPE getAccountType() {
			return accountType_;
		}

		public boolean hasOtp() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public String getOtp() {
			Object ref = otp_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				// The decoded String replaces the bytes only when they are valid UTF-8. Otherwise
				// the original bytes stay in otp_, so reserialising writes them unchanged instead
				// of a lossy re-encoding.
				if (bs.isValidUtf8()) {
					otp_ = s;
				}
				return s;
			}
		}

		public com.google.protobuf.ByteString getOtpBytes() {
			Object ref = otp_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				// The encoded bytes are cached, so later getSerializedSize and writeTo calls reuse
				// one encoding rather than converting the String each time.
				otp_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		public boolean hasCvv() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public String getCvv() {
			Object ref = cvv_;
			// Same String and ByteString caching rule as getOtp. Invalid UTF-8 bytes stay as
			// bytes.
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					cvv_ = s;
				}
				return s;
			}
		}

		public com.google.protobuf.ByteString getCvvBytes() {
			Object ref = cvv_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				cvv_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		public Builder newBuilderForType() { return newBuilder(); }
		public Builder toBuilder() { return newBuilder(this); }
		protected Builder newBuilderForType(
				com.google.protobuf.GeneratedMessage.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder>
				implements PayRequestOrBuilder {
			private int bitField0_;

			// required int32 amount = 1;
			private int amount_ ;

			// required int32 credits = 2;
			private int credits_ ;

			// optional int32 accountId = 4;
			private int accountId_ ;

			// optional .upay.PayRequest.ACCOUNT_TYPE accountType = 5;
			private ACCOUNT_TYPE accountType_ = ACCOUNT_TYPE.CREDIT;

			private Object otp_ = "";

			private Object cvv_ = "";

			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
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

			public static final Descriptors.Descriptor getDescriptor() {
				return ProtoWalletTopup.internal_static_upay_PayRequest_descriptor;
			}

			/**
			 * Each field returns to its default and its bit is cleared. accountType goes back to
			 * CREDIT and otp and cvv to "", so has…() reports false for all of them.
			 */
			public Builder clear() {
				super.clear();
				amount_ = 0;
				bitField0_ = (bitField0_ & ~0x00000001);
				credits_ = 0;
				bitField0_ = (bitField0_ & ~0x00000002);
				accountId_ = 0;
				bitField0_ = (bitField0_ & ~0x00000004);
				accountType_ = ACCOUNT_TYPE.CREDIT;
				bitField0_ = (bitField0_ & ~0x00000008);
				otp_ = "";
				bitField0_ = (bitField0_ & ~0x00000010);
				cvv_ = "";
				bitField0_ = (bitField0_ & ~0x00000020);
				return this;
			}

			/**
			 * Uses buildPartial, so a builder missing required fields can still be cloned.
			 */
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType() {
				return ProtoWalletTopup.internal_static_upay_PayRequest_descriptor;
			}

			public PayRequest getDefaultInstanceForType() {
				return PayRequest.getDefaultInstance();
			}

			/**
			 * Throws if amount or credits was never set. Use buildPartial for an incomplete
			 * message.
			 */
			public PayRequest build() {
				PayRequest result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Values are copied whether or not their bit is set, but only set bits carry over. An
			 * unset field therefore reads as its default with has…() false. No required-field
			 * check happens here.
			 */
			public PayRequest buildPartial() {
				PayRequest result = new PayRequest(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.amount_ = amount_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.credits_ = credits_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.accountId_ = accountId_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.accountType_ = accountType_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.otp_ = otp_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.cvv_ = cvv_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Builder mergeFrom(Message other) {
				if (other instanceof PayRequest) {
					return mergeFrom((PayRequest) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Only fields whose has-bit is set in other overwrite this builder. otp and cvv copy
			 * the stored Object, String or ByteString, without converting it. Merging the default
			 * instance changes nothing, so it returns at once.
			 */
			public Builder mergeFrom(PayRequest other) {
				if (other == PayRequest.getDefaultInstance()) return this;
				if (other.hasAmount()) {
					setAmount(other.getAmount());
				}
				if (other.hasCredits()) {
					setCredits(other.getCredits());
				}
				if (other.hasAccountId()) {
					setAccountId(other.getAccountId());
				}
				if (other.hasAccountType()) {
					setAccountType(other.getAccountType());
				}
				if (other.hasOtp()) {
					bitField0_ |= 0x00000010;
					otp_ = other.otp_;
					onChanged();
				}
				if (other.hasCvv()) {
					bitField0_ |= 0x00000020;
					cvv_ = other.cvv_;
					onChanged();
				}
				// Unknown fields are merged, not replaced, so fields unknown to both sides
				// survive.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Applies the same required-field rule as the message, without caching, because a
			 * builder can still change.
			 */
			public final boolean isInitialized() {
				if (!hasAmount()) {

					return false;
				}
				if (!hasCredits()) {

					return false;
				}
				return true;
			}

			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				PayRequest parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					// On a parse error the fields read so far are still merged into this builder
					// in the finally block, and then the exception propagates. The builder keeps
					// that partial data.
					parsedMessage = (PayRequest) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			protected FieldAccessorTable internalGetFieldAccessorTable() {
				return ProtoWalletTopup.internal_static_upay_PayRequest_fieldAccessorTable
						.ensureFieldAccessorsInitialized(PayRequest.class, Builder.class);
			}

			public boolean hasAmount() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			public int getAmount() {
				return amount_;
			}

			public Builder setAmount(int value) {
				bitField0_ |= 0x00000001;
				amount_ = value;
				onChanged();
				return this;
			}

			public Builder clearAmount() {
				bitField0_ = (bitField0_ & ~0x00000001);
				amount_ = 0;
				onChanged();
				return this;
			}

			public boolean hasCredits() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			public int getCredits() {
				return credits_;
			}

			public Builder setCredits(int value) {
				bitField0_ |= 0x00000002;
				credits_ = value;
				onChanged();
				return this;
			}

			public Builder clearCredits() {
				bitField0_ = (bitField0_ & ~0x00000002);
				credits_ = 0;
				onChanged();
				return this;
			}

			public boolean hasAccountId() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			public int getAccountId() {
				return accountId_;
			}

			public Builder setAccountId(int value) {
				bitField0_ |= 0x00000004;
				accountId_ = value;
				onChanged();
				return this;
			}

			public Builder clearAccountId() {
				bitField0_ = (bitField0_ & ~0x00000004);
				accountId_ = 0;
				onChanged();
				return this;
			}

			public boolean hasAccountType() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			public ACCOUNT_TYPE getAccountType() {
				return accountType_;
			}

			/**
			 * Null is rejected here, so accountType_ is never null once its bit is set.
			 */
			public Builder setAccountType(ACCOUNT_TYPE value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000008;
				accountType_ = value;
				onChanged();
				return this;
			}

			public Builder clearAccountType() {
				bitField0_ = (bitField0_ & ~0x00000008);
				accountType_ = ACCOUNT_TYPE.CREDIT;
				onChanged();
				return this;
			}

			public boolean hasOtp() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}

			public String getOtp() {
				Object ref = otp_;
				if (!(ref instanceof String)) {
					// Unlike the message getter, the builder caches the decoded String whether or
					// not the bytes were valid UTF-8.
					String s = ((ByteString) ref)
							.toStringUtf8();
					otp_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString
				getOtpBytes() {
				Object ref = otp_;
				if (ref instanceof String) {
					ByteString b =
							ByteString.copyFromUtf8((String) ref);
					otp_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Null is rejected. A String is stored as is and encoded to UTF-8 only when bytes are
			 * requested.
			 */
			public Builder setOtp(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000010;
				otp_ = value;
				onChanged();
				return this;
			}

			/**
			 * Restores the default instance's otp and clears the presence bit.
			 */
			public Builder clearOtp() {
				bitField0_ = (bitField0_ & ~0x00000010);
				otp_ = PayRequest.getDefaultInstance().getOtp();
				onChanged();
				return this;
			}

			/**
			 * Stores the bytes unchecked. getOtp decodes them as UTF-8 later.
			 */
			public Builder setOtpBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000010;
				otp_ = value;
				onChanged();
				return this;
			}

			public boolean hasCvv() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}

			public String getCvv() {
				Object ref = cvv_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref)
							.toStringUtf8();
					cvv_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			public com.google.protobuf.ByteString
				getCvvBytes() {
				Object ref = cvv_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = 
							com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					cvv_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			public Builder setCvv(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				cvv_ = value;
				onChanged();
				return this;
			}

			/**
			 * Restores the default instance's cvv and clears the presence bit.
			 */
			public Builder clearCvv() {
				bitField0_ = (bitField0_ & ~0x00000020);
				cvv_ = PayRequest.getDefaultInstance().getCvv();
				onChanged();
				return this;
			}

			/**
			 * Stores the bytes unchecked. getCvv decodes them as UTF-8 later.
			 */
			public Builder setCvvBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				cvv_ = value;
				onChanged();
				return this;
			}
		}

		/**
		 * The cached byte is -1 for unknown, 0 for missing a required field, and 1 for complete.
		 * Only amount and credits are required. accountId, accountType, otp and cvv may be absent.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1) return true;
			if (isInitialized == 0) return false;

			if (!hasAmount()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasCredits()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Java serialization goes through GeneratedMessage's replacement object instead of these
		 * fields.
		 */
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}


		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// This fills the size cache before any bytes are written.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeInt32(1, amount_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeInt32(2, credits_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeInt32(4, accountId_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeEnum(5, accountType_.getNumber());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeBytes(6, getOtpBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeBytes(7, getCvvBytes());
			}
			getUnknownFields().writeTo(output);
		}

		public static PayRequest parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static PayRequest parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static PayRequest parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static PayRequest parseFrom(byte[] data,
										   com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static PayRequest parseFrom(java.io.InputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static PayRequest parseFrom(java.io.InputStream input,
										   com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		public static PayRequest parseDelimitedFrom(java.io.InputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input);
		}
		public static PayRequest parseDelimitedFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static PayRequest parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static PayRequest parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

	}

	public static interface PayRequestOrBuilder
			extends com.google.protobuf.MessageOrBuilder {

		// required int32 amount = 1;
		public boolean hasAmount();
		public int getAmount();

		// required int32 credits = 2;
		public boolean hasCredits();
		public int getCredits();

		// optional int32 accountId = 4;
		public boolean hasAccountId();
		public int getAccountId();

		public boolean hasAccountType();
		public PayRequest.ACCOUNT_TYPE getAccountType();

		public boolean hasOtp();
		public String getOtp();
		public com.google.protobuf.ByteString
			getOtpBytes();

		public boolean hasCvv();
		public String getCvv();
		public com.google.protobuf.ByteString
			getCvvBytes();
	}
}
