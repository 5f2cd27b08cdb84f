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

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoUPIAccount {
	private static GeneratedMessage.FieldAccessorTable internal_static_upay_Request_fieldAccessorTable;

	/**
	 * Immutable request message. Presence bits in bitField0_: 0x1 customerId, 0x2 requestType, 0x4
	 * mobile, 0x8 deviceId, 0x10 defaultVpa, 0x20 viewRegAccountResp. The repeated accountData has
	 * no bit; an empty list means absent.
	 */
	public static final class Request extends GeneratedMessage implements RequestOrBuilder {

		public static Parser<Request> PARSER = new AbstractParser<Request>() {
			@Override
			public Request parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new Request(input, extensionRegistry);
			}
		};
		private static final Request defaultInstance = new Request(true);
		private int bitField0_;
		private int customerId_;
		private List<ProtoUPIAccount.AccountData> accountData_;
		private REQUEST_TYPE requestType_;
		private Object mobile_;
		private Object deviceId_;
		private Object defaultVpa_;
		private Object viewRegAccountResp_;
		private final UnknownFieldSet unknownFields;
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;

		@Override
		public int getSerializedSize() {
			// The value -1 means not yet computed. The cache is never cleared, so it relies on the
			// fields not changing after construction.
			int memoizedSerializedSize = this.memoizedSerializedSize;
			if (memoizedSerializedSize != -1)
				return memoizedSerializedSize;

			memoizedSerializedSize = 0;
			if ((bitField0_ & 0x1) == 1) {
				memoizedSerializedSize += CodedOutputStream.computeInt32Size(1, customerId_);
			}
			// Each element contributes its tag, a length prefix and its own serialized size.
			for (int i = 0; i < accountData_.size(); i++) {
				memoizedSerializedSize += CodedOutputStream.computeMessageSize(2, accountData_.get(i));
			}
			if ((bitField0_ & 0x2) == 2) {
				memoizedSerializedSize += CodedOutputStream.computeEnumSize(3, requestType_.getNumber());
			}
			if ((bitField0_ & 0x4) == 4) {
				memoizedSerializedSize += CodedOutputStream.computeBytesSize(4, getMobileBytes());
			}
			if ((bitField0_ & 0x8) == 8) {
				memoizedSerializedSize += CodedOutputStream.computeBytesSize(5, getDeviceIdBytes());
			}
			if ((bitField0_ & 0x10) == 16) {
				memoizedSerializedSize += CodedOutputStream.computeBytesSize(6, getDefaultVpaBytes());
			}
			if ((bitField0_ & 0x20) == 32) {
				memoizedSerializedSize += CodedOutputStream.computeBytesSize(10, getViewRegAccountRespBytes());
			}
			// Unknown fields count toward the size because writeTo emits them too.
			memoizedSerializedSize += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = memoizedSerializedSize;
			return memoizedSerializedSize;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return unknownFields;
		}

		@Override
		public String getViewRegAccountResp() {
			// Holds either a String or the raw ByteString read from the wire.
			Object ref = viewRegAccountResp_;
			if ((ref instanceof String))
				return (String) ref;
			ByteString bs = (ByteString) ref;
			String s = bs.toStringUtf8();
			// The decoded String is cached only for valid UTF-8. Otherwise the original bytes are
			// kept, so re-serialising does not replace them with the lossy decoding.
			if (bs.isValidUtf8())
				viewRegAccountResp_ = s;
			return s;
		}

		@Override
		public ByteString getViewRegAccountRespBytes() {
			Object ref = viewRegAccountResp_;
			if ((ref instanceof String)) {
				// Caches the encoded bytes so later serialisation does not re-encode them.
				ByteString b = ByteString.copyFromUtf8((String) ref);
				viewRegAccountResp_ = b;
				return b;
			}
			return (ByteString) ref;
		}

		@Override
		public boolean hasCustomerId() {
			return (bitField0_ & 0x1) == 1;
		}

		@Override
		public boolean hasDefaultVpa() {
			return (bitField0_ & 0x10) == 16;
		}

		@Override
		public boolean hasDeviceId() {
			return (bitField0_ & 0x8) == 8;
		}

		@Override
		public boolean hasMobile() {
			return (bitField0_ & 0x4) == 4;
		}

		@Override
		public boolean hasRequestType() {
			return (bitField0_ & 0x2) == 2;
		}

		@Override
		public boolean hasViewRegAccountResp() {
			return (bitField0_ & 0x20) == 32;
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ProtoUPIAccount.internal_static_upay_Request_fieldAccessorTable
					.ensureFieldAccessorsInitialized(ProtoUPIAccount.Request.class,
							ProtoUPIAccount.Request.Builder.class);
		}

		@Override
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			// customerId and requestType are required. The cached result is -1 when unknown, 0
			// when false and 1 when true.
			if (!hasCustomerId()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasRequestType()) {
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
		public void writeTo(CodedOutputStream output) throws IOException {
			// Fills the size caches before writing, because the length prefixes of nested messages
			// depend on them.
			getSerializedSize();
			// These conditions and field numbers must stay in step with getSerializedSize, or the
			// written length will not match the computed size.
			if ((bitField0_ & 0x1) == 1) {
				output.writeInt32(1, customerId_);
			}
			for (int i = 0; i < accountData_.size(); i++) {
				output.writeMessage(2, accountData_.get(i));
			}
			if ((bitField0_ & 0x2) == 2) {
				output.writeEnum(3, requestType_.getNumber());
			}
			if ((bitField0_ & 0x4) == 4) {
				output.writeBytes(4, getMobileBytes());
			}
			if ((bitField0_ & 0x8) == 8) {
				output.writeBytes(5, getDeviceIdBytes());
			}
			if ((bitField0_ & 0x10) == 16) {
				output.writeBytes(6, getDefaultVpaBytes());
			}
			if ((bitField0_ & 0x20) == 32) {
				output.writeBytes(10, getViewRegAccountRespBytes());
			}
			getUnknownFields().writeTo(output);
		}

		public static ProtoUPIAccount.Request.Builder newBuilder(ProtoUPIAccount.Request prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public static ProtoUPIAccount.Request parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static ProtoUPIAccount.Request parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		private Request(GeneratedMessage.Builder<?> builder) {
			super(builder);
			unknownFields = builder.getUnknownFields();
		}

		public static ProtoUPIAccount.Request parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		@Override
		public ProtoUPIAccount.Request getDefaultInstanceForType() {
			return defaultInstance;
		}

		@Override
		public ProtoUPIAccount.Request.Builder toBuilder() {
			return newBuilder(this);
		}

		public static ProtoUPIAccount.Request parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		@Override
		public ProtoUPIAccount.Request.Builder newBuilderForType() {
			return newBuilder();
		}

		public static ProtoUPIAccount.Request parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		@Override
		protected ProtoUPIAccount.Request.Builder newBuilderForType(GeneratedMessage.BuilderParent builderParent) {
			return new ProtoUPIAccount.Request.Builder(builderParent);
		}

		public static ProtoUPIAccount.Request parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Used only for the shared default instance. Every presence bit is clear and no fields are
		 * read.
		 */
		private Request(boolean noInit) {
			unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		public static ProtoUPIAccount.Request parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static ProtoUPIAccount.Request parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		// Reads fields from the wire until end of input or an unhandled tag.
		private Request(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			initFields();
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			boolean done = false;
			try {
				while (!done) {
					int tag = input.readTag();
					// Each tag is (field number << 3) | wire type. For example, 8 is field 1 as a
					// varint, 18 is field 2 length-delimited, and 82 is field 10 length-delimited.
					// The order of the case labels does not affect matching.
					switch (tag) {
					case 0:
						done = true;
						break;
					default:
						// A false result means an end-group tag, so parsing stops. Any other
						// unrecognised field is kept in unknownFields and written back out by
						// writeTo.
						if (!parseUnknownField(input, unknownFields, extensionRegistry, tag))
							done = true;
						break;
					case 8:
						bitField0_ |= 1;
						customerId_ = input.readInt32();
						break;
					case 18:
						// mutable_bitField0_ records whether this parse has already allocated a
						// fresh list, so repeated field-2 entries append to one list.
						if ((mutable_bitField0_ & 0x2) != 2) {
							accountData_ = new ArrayList<>();
							mutable_bitField0_ |= 2;
						}
						accountData_.add(input.readMessage(ProtoUPIAccount.AccountData.PARSER, extensionRegistry));
						break;
					case 24:
						int rawValue = input.readEnum();
						REQUEST_TYPE value = REQUEST_TYPE.valueOf(rawValue);
						// An enum number this build does not know is kept as unknown field 3
						// rather than dropped. The presence bit stays clear, so isInitialized
						// reports false.
						if (value == null) {
							unknownFields.mergeVarintField(3, rawValue);
						} else {
							bitField0_ |= 2;
							requestType_ = value;
						}

						break;
					case 34:
						bitField0_ |= 4;
						mobile_ = input.readBytes();
						break;
					case 42:
						bitField0_ |= 8;
						deviceId_ = input.readBytes();
						break;
					case 50:
						bitField0_ |= 16;
						defaultVpa_ = input.readBytes();
						break;
					case 82:
						bitField0_ |= 32;
						viewRegAccountResp_ = input.readBytes();
					}

				}
			} catch (InvalidProtocolBufferException e) {
				// The partially read message is attached so callers can inspect what was parsed
				// before the error.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Stream failures other than protocol errors are rethrown as protocol errors.
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// This runs on failure too, so even a partial message exposes only a read-only
				// list.
				if ((mutable_bitField0_ & 0x2) == 2) {
					accountData_ = Collections.unmodifiableList(accountData_);
				}
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
	}

	public interface RequestOrBuilder extends MessageOrBuilder {

		public boolean hasCustomerId();

		public int getCustomerId();

		public List<AccountData> getAccountDataList();

		public AccountData getAccountData(int index);

		public int getAccountDataCount();

		public List<? extends AccountDataOrBuilder> getAccountDataOrBuilderList();

		public AccountDataOrBuilder getAccountDataOrBuilder(int index);

		public boolean hasRequestType();

		public Request.REQUEST_TYPE getRequestType();

		public boolean hasMobile();

		public String getMobile();

		public ByteString getMobileBytes();

		public boolean hasDeviceId();

		public String getDeviceId();

		public ByteString getDeviceIdBytes();

		public boolean hasDefaultVpa();

		public String getDefaultVpa();

		public ByteString getDefaultVpaBytes();

		public boolean hasViewRegAccountResp();

		public String getViewRegAccountResp();

		public ByteString getViewRegAccountRespBytes();
	}
}
