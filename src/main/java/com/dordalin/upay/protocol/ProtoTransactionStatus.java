/*
 * Defines three protocol buffer message types, StatusRequest, StatusResponse and YesBankWallet,
 * plus the STATUS_CODES enum nested in StatusResponse, each as an immutable message class with a
 * mutable Builder and a shared parser. Bytes enter through each type's PARSER, whose parsing
 * constructor reads tags one by one, stores each recognised field and sets that field's bit in
 * bitField0_, and keeps any other tag in an unknown-field set. Bytes leave through writeTo and
 * getSerializedSize, which emit only fields whose presence bit is set, followed by the unknown
 * fields. Builders hold their own copies of the values and presence bits; buildPartial copies them
 * into a new message, and build also rejects a message that lacks a required field. The static
 * initializer at the end of the outer class builds the file descriptor and fills the descriptor
 * and accessor-table fields that every getDescriptor and internalGetFieldAccessorTable call
 * returns, so reflective access depends on that block having run.
 */
package com.dordalin.upay.protocol;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.MessageOrBuilder;

/**
 * Holder for the three message types, the enum and their shared descriptor state; every member is
 * static and nothing here keeps per-instance data.
 */
public final class ProtoTransactionStatus {
	/**
	 * Private so the holder cannot be instantiated; code reaches the messages through their static
	 * factories and parsers.
	 */
	private ProtoTransactionStatus() {}
	/**
	 * The file declares no extensions, so this method leaves the registry unchanged.
	 */
	public static void registerAllExtensions(
			ExtensionRegistry registry) {
	}
	/**
	 * Read-only view shared by StatusRequest and its Builder, so a method can accept either a
	 * finished message or one still being filled. Each field pairs a has-method that reports
	 * presence with a getter that returns the default, 0 or the empty string, when the field is
	 * absent. refid also has a bytes form that exposes its raw UTF-8 encoding.
	 */
	public interface StatusRequestOrBuilder
			extends MessageOrBuilder {

		// required int32 customer_id = 1;
		/**
		 * <code>required int32 customer_id = 1;</code>
		 */
		boolean hasCustomerId();
		/**
		 * <code>required int32 customer_id = 1;</code>
		 */
		int getCustomerId();

		// required string refid = 2;
		/**
		 * <code>required string refid = 2;</code>
		 */
		boolean hasRefid();
		/**
		 * <code>required string refid = 2;</code>
		 */
		java.lang.String getRefid();
		/**
		 * <code>required string refid = 2;</code>
		 */
		com.google.protobuf.ByteString
		getRefidBytes();
	}
	/**
	 * Protobuf type {@code upay.StatusRequest}
	 */
	public static final class StatusRequest extends
			com.google.protobuf.GeneratedMessage
			implements StatusRequestOrBuilder {
		// Use StatusRequest.newBuilder() to construct.
		private StatusRequest(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
			// Builds the message from a builder's current state; the builder's buildPartial
			// assigns the field values and the presence mask right after this call. The builder's
			// unknown fields become this message's own unknown set.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		/**
		 * Used only to create the default instance. The flag is ignored, and the fields keep Java
		 * zero values until the static block at the end of the class calls initFields.
		 */
		private StatusRequest(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

		/**
		 * Shared empty request with no presence bits set, customer id 0 and refid empty.
		 * Builder.mergeFrom compares against it by identity to skip merges that would change
		 * nothing, and clearRefid reads its refid as the reset value.
		 */
		private static final StatusRequest defaultInstance;
		public static StatusRequest getDefaultInstance() {
			return defaultInstance;
		}

		public StatusRequest getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Tags that parsing did not recognise, or that a builder merged in; writeTo emits them
		 * after the known fields, so they survive a parse and re-serialize cycle unchanged.
		 */
		private final com.google.protobuf.UnknownFieldSet unknownFields;
		@Override
		public final com.google.protobuf.UnknownFieldSet
		getUnknownFields() {
			return this.unknownFields;
		}
		/**
		 * Parsing constructor behind PARSER. It reads tags until the input ends and assigns the
		 * matching field each time, setting one presence bit per field seen. A field that appears
		 * twice keeps the later value, since each case simply overwrites.
		 */
		private StatusRequest(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Defaults first, so a field missing from the input reads as 0 or the empty string
			// rather than null.
			initFields();
			com.google.protobuf.UnknownFieldSet.Builder unknownFields =
					com.google.protobuf.UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					// A tag packs the field number and the wire type as (number << 3) | type.
					// readTag returns 0 at the end of input, which case 0 turns into the end of
					// the loop.
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						// Any tag not listed below comes here, whatever the position of the
						// default label in the switch. The tag and its payload go to the unknown
						// set, and a false return, which the library gives for an end-group tag,
						// also ends the loop.
						default: {
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						// 8 is (1 << 3) | 0, field 1 as a varint. Bit 0x1 marks customer_id
						// present even when the value read is 0, so hasCustomerId tells an
						// explicit zero apart from absence.
						case 8: {
							bitField0_ |= 0x00000001;
							customerId_ = input.readInt32();
							break;
						}
						// 18 is (2 << 3) | 2, field 2 length-delimited. The raw bytes are stored
						// without checking their encoding; they become a String only when getRefid
						// is first called.
						case 18: {
							bitField0_ |= 0x00000002;
							refid_ = input.readBytes();
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// Attaches the partly filled message to the exception so a caller such as
				// Builder.mergeFrom can still use the fields read before the error.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				// Any other I/O failure is rewrapped in the protobuf exception type this
				// constructor declares, again carrying the partial message.
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure, so even a partial message has a built
				// unknown-field set instead of a missing one.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		/**
		 * Returns the descriptor that the outer static initializer assigns; touching it here
		 * triggers that initializer if it has not yet run.
		 */
		public static final com.google.protobuf.Descriptors.Descriptor
		getDescriptor() {
			return ProtoTransactionStatus.internal_static_upay_StatusRequest_descriptor;
		}

		/**
		 * Reflection table for this type; ensureFieldAccessorsInitialized resolves the accessor
		 * methods for the names CustomerId and Refid against the message and builder classes on
		 * first use.
		 */
		protected FieldAccessorTable
		internalGetFieldAccessorTable() {
			return ProtoTransactionStatus.internal_static_upay_StatusRequest_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							StatusRequest.class, Builder.class);
		}

		/**
		 * Single parser shared by every parseFrom overload and by Builder.mergeFrom.
		 * parsePartialFrom returns the message even when a required field is missing and leaves
		 * that check to its caller.
		 */
		public static com.google.protobuf.Parser<StatusRequest> PARSER =
				new com.google.protobuf.AbstractParser<StatusRequest>() {
					public StatusRequest parsePartialFrom(
							com.google.protobuf.CodedInputStream input,
							com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws com.google.protobuf.InvalidProtocolBufferException {
						return new StatusRequest(input, extensionRegistry);
					}
				};

		@Override
		public com.google.protobuf.Parser<StatusRequest> getParserForType() {
			return PARSER;
		}

		/**
		 * Presence bits: 0x1 for customer_id and 0x2 for refid. Example: parsing input that holds
		 * only refid leaves bitField0_ at 2, so hasCustomerId is false and getCustomerId returns
		 * the default 0.
		 */
		private int bitField0_;
		// required int32 customer_id = 1;
		public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
		/**
		 * Holds 0 when the field is absent; read hasCustomerId to know whether 0 was actually
		 * sent.
		 */
		private int customerId_;
		/**
		 * <code>required int32 customer_id = 1;</code>
		 */
		public boolean hasCustomerId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		/**
		 * <code>required int32 customer_id = 1;</code>
		 */
		public int getCustomerId() {
			// Returns the stored value whether or not the field is present, so absent and explicit
			// zero look the same here.
			return customerId_;
		}

		// required string refid = 2;
		public static final int REFID_FIELD_NUMBER = 2;
		/**
		 * Holds either a String or a ByteString; getRefid and getRefidBytes switch it between the
		 * two and cache whichever form they produce.
		 */
		private java.lang.Object refid_;
		/**
		 * <code>required string refid = 2;</code>
		 */
		public boolean hasRefid() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}
		/**
		 * <code>required string refid = 2;</code>
		 */
		public java.lang.String getRefid() {
			// Returns the String form, decoding the stored UTF-8 bytes on first use.
			java.lang.Object ref = refid_;
			if (ref instanceof java.lang.String) {
				return (java.lang.String) ref;
			} else {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				java.lang.String s = bs.toStringUtf8();
				// Caches the decoded String only when the bytes are valid UTF-8. Invalid bytes
				// stay stored as they are, so writeTo re-emits exactly what was received, while
				// this call returns a String in which the bad sequences are replaced.
				if (bs.isValidUtf8()) {
					refid_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>required string refid = 2;</code>
		 */
		public com.google.protobuf.ByteString
		getRefidBytes() {
			// Encodes a String once and keeps the bytes, so getSerializedSize and writeTo, which
			// both call this, do not encode the text twice.
			java.lang.Object ref = refid_;
			if (ref instanceof java.lang.String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8(
								(java.lang.String) ref);
				refid_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * Sets both fields to their defaults; used by the parsing constructor and by the static
		 * block for the default instance. It does not touch bitField0_, so presence is unchanged.
		 */
		private void initFields() {
			customerId_ = 0;
			refid_ = "";
		}
		/**
		 * Memo for isInitialized: -1 not yet computed, 0 a required field is missing, 1 complete.
		 * The cached answer stays correct because a message's presence bits are not changed after
		 * construction.
		 */
		private byte memoizedIsInitialized = -1;
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			// Both fields are required: with either presence bit clear the answer is false, and
			// Builder.build and the checking parseFrom overloads turn that into an exception.
			if (!hasCustomerId()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasRefid()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Writes present fields in ascending field number and then the unknown fields; absent
		 * fields are skipped even though they hold default values.
		 */
		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Computes and memoizes the size before any bytes are written; the returned value is
			// not needed here.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeInt32(1, customerId_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				// Goes through the bytes form, which leaves the UTF-8 encoding cached in refid_ as
				// a side effect.
				output.writeBytes(2, getRefidBytes());
			}
			getUnknownFields().writeTo(output);
		}

		/**
		 * Size memo, -1 until first computed; it stays valid because the message content does not
		 * change once built.
		 */
		private int memoizedSerializedSize = -1;
		/**
		 * Sums tag, length and payload bytes of the present fields plus the unknown fields.
		 * Example: customer id 5 and refid "ab" take 2 bytes for field 1 (tag and a one-byte
		 * varint) and 4 for field 2 (tag, length, two bytes), 6 in all; a customer id of -1 would
		 * take 11 bytes for field 1, because negative int32 values are written as ten-byte
		 * varints.
		 */
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(1, customerId_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(2, getRefidBytes());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;
		/**
		 * Java serialization is delegated to GeneratedMessage, whose replacement object carries
		 * the protobuf encoding of the message instead of these fields.
		 */
		@java.lang.Override
		protected java.lang.Object writeReplace()
				throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Every parseFrom overload delegates to PARSER, which also rejects a result missing
		 * customer_id or refid with InvalidProtocolBufferException.
		 */
		public static ProtoTransactionStatus.StatusRequest parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static ProtoTransactionStatus.StatusRequest parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static ProtoTransactionStatus.StatusRequest parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static ProtoTransactionStatus.StatusRequest parseFrom(
				byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static ProtoTransactionStatus.StatusRequest parseFrom(java.io.InputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}
		public static ProtoTransactionStatus.StatusRequest parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
		/**
		 * Reads a varint length prefix and then exactly that many bytes, so several requests can
		 * be read in turn from one stream; at a clean end of stream the result is null.
		 */
		public static ProtoTransactionStatus.StatusRequest parseDelimitedFrom(java.io.InputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input);
		}
		public static ProtoTransactionStatus.StatusRequest parseDelimitedFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		public static ProtoTransactionStatus.StatusRequest parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}
		public static ProtoTransactionStatus.StatusRequest parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Fresh builder with both fields absent; build() fails on it until customer_id and refid
		 * are both set.
		 */
		public static Builder newBuilder() { return Builder.create(); }
		public Builder newBuilderForType() { return newBuilder(); }
		/**
		 * Copies every present field and every unknown field of prototype into a new builder;
		 * passing the default instance yields an empty builder, since mergeFrom skips it.
		 */
		public static Builder newBuilder(ProtoTransactionStatus.StatusRequest prototype) {
			return newBuilder().mergeFrom(prototype);
		}
		/**
		 * Builder seeded from this message; the message itself is left unchanged by later edits to
		 * the builder.
		 */
		public Builder toBuilder() { return newBuilder(this); }

		/**
		 * Builder bound to a parent builder, used when this message is edited in place as a nested
		 * field, so its changes are reported up to the parent.
		 */
		@java.lang.Override
		protected Builder newBuilderForType(
				com.google.protobuf.GeneratedMessage.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}
		/**
		 * Protobuf type {@code upay.StatusRequest}
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder>
				implements ProtoTransactionStatus.StatusRequestOrBuilder {
			/**
			 * Same descriptor the message class returns; the library needs it on the builder side
			 * for reflective access.
			 */
			public static final com.google.protobuf.Descriptors.Descriptor
			getDescriptor() {
				return ProtoTransactionStatus.internal_static_upay_StatusRequest_descriptor;
			}

			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return ProtoTransactionStatus.internal_static_upay_StatusRequest_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								ProtoTransactionStatus.StatusRequest.class, ProtoTransactionStatus.StatusRequest.Builder.class);
			}

			// Construct using ProtoTransactionStatus.StatusRequest.newBuilder()
			private Builder() {
				// Runs the forced-initialization hook, which has nothing to create for this type.
				maybeForceBuilderInitialization();
			}

			private Builder(
					com.google.protobuf.GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}
			private void maybeForceBuilderInitialization() {
				// Left empty because StatusRequest has no message-typed fields that would need a
				// field builder.
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
				}
			}
			private static Builder create() {
				return new Builder();
			}

			/**
			 * Resets both fields to their defaults and clears their presence bits, leaving the
			 * builder equivalent to a new one.
			 */
			public Builder clear() {
				super.clear();
				customerId_ = 0;
				bitField0_ = (bitField0_ & ~0x00000001);
				refid_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				return this;
			}

			/**
			 * Copies by building a partial message and merging it into a new builder, so the copy
			 * has the same values and presence bits but no parent.
			 */
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public com.google.protobuf.Descriptors.Descriptor
			getDescriptorForType() {
				return ProtoTransactionStatus.internal_static_upay_StatusRequest_descriptor;
			}

			public ProtoTransactionStatus.StatusRequest getDefaultInstanceForType() {
				return ProtoTransactionStatus.StatusRequest.getDefaultInstance();
			}

			/**
			 * buildPartial plus a required-field check. Example:
			 * newBuilder().setCustomerId(7).build() throws, because refid's presence bit is still
			 * clear.
			 */
			public ProtoTransactionStatus.StatusRequest build() {
				ProtoTransactionStatus.StatusRequest result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies values unconditionally but presence bits only when set. An unset field
			 * carries its default with its bit off, so the result reads the same as a parsed
			 * message without that field; refid_ is shared in whichever form the builder holds.
			 */
			public ProtoTransactionStatus.StatusRequest buildPartial() {
				ProtoTransactionStatus.StatusRequest result = new ProtoTransactionStatus.StatusRequest(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.customerId_ = customerId_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.refid_ = refid_;
				result.bitField0_ = to_bitField0_;
				// Notifies the library that this state has been handed out, so later edits again
				// report changes to a parent builder.
				onBuilt();
				return result;
			}

			/**
			 * Uses the typed merge when other is a StatusRequest; any other message type goes
			 * through the library's descriptor-driven merge.
			 */
			public Builder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof ProtoTransactionStatus.StatusRequest) {
					return mergeFrom((ProtoTransactionStatus.StatusRequest)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Fields present in other overwrite this builder's values and absent ones leave them
			 * as they are. Example: a builder with customer 1 and refid "a" merged with a message
			 * holding only refid "b" ends with customer 1 and refid "b".
			 */
			public Builder mergeFrom(ProtoTransactionStatus.StatusRequest other) {
				// The default instance has nothing present, so merging it is skipped; this is an
				// identity test, not an equality test.
				if (other == ProtoTransactionStatus.StatusRequest.getDefaultInstance()) return this;
				if (other.hasCustomerId()) {
					setCustomerId(other.getCustomerId());
				}
				if (other.hasRefid()) {
					bitField0_ |= 0x00000002;
					// Copies the stored object, String or ByteString, as it is, so no encoding or
					// decoding happens during the merge.
					refid_ = other.refid_;
					onChanged();
				}
				// Unknown fields are merged as well, so tags this code does not know travel on
				// into the built message.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Not memoized, because a builder's presence bits change with every setter and clear
			 * call.
			 */
			public final boolean isInitialized() {
				if (!hasCustomerId()) {
					return false;
				}
				if (!hasRefid()) {
					return false;
				}
				return true;
			}

			/**
			 * Parses one message from the stream and merges it into this builder. On a parse error
			 * the partial message carried by the exception is merged in the finally block before
			 * the exception propagates, so the builder keeps whatever was read.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				ProtoTransactionStatus.StatusRequest parsedMessage = null;
				try {
					// parsePartialFrom does not check required fields; the caller decides later
					// between build and buildPartial.
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (ProtoTransactionStatus.StatusRequest) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
			/**
			 * Builder-side presence bits, with the same layout as the message: 0x1 for customer_id
			 * and 0x2 for refid.
			 */
			private int bitField0_;

			// required int32 customer_id = 1;
			private int customerId_;
			/**
			 * <code>required int32 customer_id = 1;</code>
			 */
			public boolean hasCustomerId() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}
			/**
			 * <code>required int32 customer_id = 1;</code>
			 */
			public int getCustomerId() {
				return customerId_;
			}
			/**
			 * <code>required int32 customer_id = 1;</code>
			 */
			public Builder setCustomerId(int value) {
				// Sets the presence bit along with the value, so setting 0 still marks the field
				// present and writeTo emits it.
				bitField0_ |= 0x00000001;
				customerId_ = value;
				// Reports the change to a parent builder, if there is one.
				onChanged();
				return this;
			}
			/**
			 * <code>required int32 customer_id = 1;</code>
			 */
			public Builder clearCustomerId() {
				// Clears the bit and restores 0; afterwards hasCustomerId is false and build()
				// fails until the field is set again.
				bitField0_ = (bitField0_ & ~0x00000001);
				customerId_ = 0;
				onChanged();
				return this;
			}

			// required string refid = 2;
			private java.lang.Object refid_ = "";
			/**
			 * <code>required string refid = 2;</code>
			 */
			public boolean hasRefid() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}
			/**
			 * <code>required string refid = 2;</code>
			 */
			public java.lang.String getRefid() {
				java.lang.Object ref = refid_;
				// Unlike the message getter, this caches the decoded String whether or not the
				// bytes were valid UTF-8, so after the call refid_ holds the String and later
				// writes encode that String.
				if (!(ref instanceof java.lang.String)) {
					java.lang.String s = ((com.google.protobuf.ByteString) ref)
							.toStringUtf8();
					refid_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}
			/**
			 * <code>required string refid = 2;</code>
			 */
			public com.google.protobuf.ByteString
			getRefidBytes() {
				java.lang.Object ref = refid_;
				// Encodes a String once and keeps the bytes for later calls and for messages built
				// from this builder.
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					refid_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}
			/**
			 * <code>required string refid = 2;</code>
			 */
			public Builder setRefid(
					java.lang.String value) {
				// Null is refused with NullPointerException; clearRefid is the way to make refid
				// absent.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				refid_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>required string refid = 2;</code>
			 */
			public Builder clearRefid() {
				bitField0_ = (bitField0_ & ~0x00000002);
				// Resets to the default instance's refid, the empty string set by initFields, and
				// clears the presence bit.
				refid_ = getDefaultInstance().getRefid();
				onChanged();
				return this;
			}
			/**
			 * <code>required string refid = 2;</code>
			 */
			public Builder setRefidBytes(
					com.google.protobuf.ByteString value) {
				// Accepts the bytes without checking their encoding; getRefid decodes them later.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				refid_ = value;
				onChanged();
				return this;
			}
		}

		static {
			// Creates the default instance with the noInit constructor and then gives it defaults;
			// its presence bits stay 0, and it is ready once StatusRequest finishes class
			// initialization.
			defaultInstance = new StatusRequest(true);
			defaultInstance.initFields();
		}
	}

	/**
	 * Read-only view shared by StatusResponse and its Builder. status is the one required field
	 * and the other nineteen are optional, each with a has-method; string fields also have bytes
	 * forms, and the nested wallet has both a message getter and an OrBuilder getter.
	 */
	public interface StatusResponseOrBuilder
			extends MessageOrBuilder {

		// required .upay.StatusResponse.STATUS_CODES status = 1;
		/**
		 * <code>required .upay.StatusResponse.STATUS_CODES status = 1;</code>
		 */
		boolean hasStatus();
		/**
		 * <code>required .upay.StatusResponse.STATUS_CODES status = 1;</code>
		 */
		com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse.STATUS_CODES getStatus();

		// optional string message = 2;
		/**
		 * <code>optional string message = 2;</code>
		 */
		boolean hasMessage();
		/**
		 * <code>optional string message = 2;</code>
		 */
		java.lang.String getMessage();
		/**
		 * <code>optional string message = 2;</code>
		 */
		com.google.protobuf.ByteString
		getMessageBytes();

		// optional string txn_id = 3;
		/**
		 * <code>optional string txn_id = 3;</code>
		 */
		boolean hasTxnId();
		/**
		 * <code>optional string txn_id = 3;</code>
		 */
		java.lang.String getTxnId();
		/**
		 * <code>optional string txn_id = 3;</code>
		 */
		com.google.protobuf.ByteString
		getTxnIdBytes();

		// optional string bank_name = 4;
		/**
		 * <code>optional string bank_name = 4;</code>
		 */
		boolean hasBankName();
		/**
		 * <code>optional string bank_name = 4;</code>
		 */
		java.lang.String getBankName();
		/**
		 * <code>optional string bank_name = 4;</code>
		 */
		com.google.protobuf.ByteString
		getBankNameBytes();

		// optional int32 bank_amount = 5;
		/**
		 * <code>optional int32 bank_amount = 5;</code>
		 */
		boolean hasBankAmount();
		/**
		 * <code>optional int32 bank_amount = 5;</code>
		 */
		int getBankAmount();

		// optional int32 credit_amount = 6;
		/**
		 * <code>optional int32 credit_amount = 6;</code>
		 */
		boolean hasCreditAmount();
		/**
		 * <code>optional int32 credit_amount = 6;</code>
		 */
		int getCreditAmount();

		// optional int32 remaining_generic_credits = 7;
		/**
		 * <code>optional int32 remaining_generic_credits = 7;</code>
		 */
		boolean hasRemainingGenericCredits();
		/**
		 * <code>optional int32 remaining_generic_credits = 7;</code>
		 */
		int getRemainingGenericCredits();

		// optional int32 remaining_merchant_credits = 8;
		/**
		 * <code>optional int32 remaining_merchant_credits = 8;</code>
		 */
		boolean hasRemainingMerchantCredits();
		/**
		 * <code>optional int32 remaining_merchant_credits = 8;</code>
		 */
		int getRemainingMerchantCredits();

		// optional int32 included_generic_rewards = 9;
		/**
		 * <code>optional int32 included_generic_rewards = 9;</code>
		 */
		boolean hasIncludedGenericRewards();
		/**
		 * <code>optional int32 included_generic_rewards = 9;</code>
		 */
		int getIncludedGenericRewards();

		// optional int32 included_merchant_rewards = 10;
		/**
		 * <code>optional int32 included_merchant_rewards = 10;</code>
		 */
		boolean hasIncludedMerchantRewards();
		/**
		 * <code>optional int32 included_merchant_rewards = 10;</code>
		 */
		int getIncludedMerchantRewards();

		// optional int64 server_timestamp = 11;
		/**
		 * <code>optional int64 server_timestamp = 11;</code>
		 */
		boolean hasServerTimestamp();
		/**
		 * <code>optional int64 server_timestamp = 11;</code>
		 */
		long getServerTimestamp();

		// optional string reward_message = 12;
		/**
		 * <code>optional string reward_message = 12;</code>
		 */
		boolean hasRewardMessage();
		/**
		 * <code>optional string reward_message = 12;</code>
		 */
		java.lang.String getRewardMessage();
		/**
		 * <code>optional string reward_message = 12;</code>
		 */
		com.google.protobuf.ByteString
		getRewardMessageBytes();

		// optional bool invalidate_otp = 13;
		/**
		 * <code>optional bool invalidate_otp = 13;</code>
		 */
		boolean hasInvalidateOtp();
		/**
		 * <code>optional bool invalidate_otp = 13;</code>
		 */
		boolean getInvalidateOtp();

		// optional string extra_data = 14;
		/**
		 * <code>optional string extra_data = 14;</code>
		 */
		boolean hasExtraData();
		/**
		 * <code>optional string extra_data = 14;</code>
		 */
		java.lang.String getExtraData();
		/**
		 * <code>optional string extra_data = 14;</code>
		 */
		com.google.protobuf.ByteString
		getExtraDataBytes();

		// optional .upay.YesBankWallet yes_bank_wallet = 15;
		/**
		 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
		 */
		boolean hasYesBankWallet();
		/**
		 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
		 */
		com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet getYesBankWallet();
		/**
		 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
		 */
		com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWalletOrBuilder getYesBankWalletOrBuilder();

		// optional string rechargePacks = 16;
		/**
		 * <code>optional string rechargePacks = 16;</code>
		 */
		boolean hasRechargePacks();
		/**
		 * <code>optional string rechargePacks = 16;</code>
		 */
		java.lang.String getRechargePacks();
		/**
		 * <code>optional string rechargePacks = 16;</code>
		 */
		com.google.protobuf.ByteString
		getRechargePacksBytes();

		// optional string bbps_txn_id = 17;
		/**
		 * <code>optional string bbps_txn_id = 17;</code>
		 */
		boolean hasBbpsTxnId();
		/**
		 * <code>optional string bbps_txn_id = 17;</code>
		 */
		java.lang.String getBbpsTxnId();
		/**
		 * <code>optional string bbps_txn_id = 17;</code>
		 */
		com.google.protobuf.ByteString
		getBbpsTxnIdBytes();

		// optional bool is_bbps_txn = 18;
		/**
		 * <code>optional bool is_bbps_txn = 18;</code>
		 */
		boolean hasIsBbpsTxn();
		/**
		 * <code>optional bool is_bbps_txn = 18;</code>
		 */
		boolean getIsBbpsTxn();

		// optional bool can_raise_dispute = 19;
		/**
		 * <code>optional bool can_raise_dispute = 19;</code>
		 */
		boolean hasCanRaiseDispute();
		/**
		 * <code>optional bool can_raise_dispute = 19;</code>
		 */
		boolean getCanRaiseDispute();

		// optional string biller_ref_no = 20;
		/**
		 * <code>optional string biller_ref_no = 20;</code>
		 */
		boolean hasBillerRefNo();
		/**
		 * <code>optional string biller_ref_no = 20;</code>
		 */
		java.lang.String getBillerRefNo();
		/**
		 * <code>optional string biller_ref_no = 20;</code>
		 */
		com.google.protobuf.ByteString
		getBillerRefNoBytes();
	}
	/**
	 * Protobuf type {@code upay.StatusResponse}
	 */
	public static final class StatusResponse extends
			com.google.protobuf.GeneratedMessage
			implements StatusResponseOrBuilder {
		// Use StatusResponse.newBuilder() to construct.
		private StatusResponse(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
			// Builds the response from a builder; the builder's buildPartial then assigns all
			// twenty fields and the presence mask.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		/**
		 * Constructor used only for the default instance; its fields get their defaults from
		 * initFields in the static block.
		 */
		private StatusResponse(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

		/**
		 * Default response: status SUCCESS with its bit clear, empty strings, zeros, false flags
		 * and the default wallet. hasStatus is false on it, so it does not count as initialized.
		 */
		private static final StatusResponse defaultInstance;
		public static StatusResponse getDefaultInstance() {
			return defaultInstance;
		}

		public StatusResponse getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Unrecognised tags, and status numbers that STATUS_CODES does not know (see case 8), kept
		 * so writeTo re-emits them.
		 */
		private final com.google.protobuf.UnknownFieldSet unknownFields;
		@Override
		public final com.google.protobuf.UnknownFieldSet
		getUnknownFields() {
			return this.unknownFields;
		}
		/**
		 * Parsing constructor: one case per field, each setting that field's presence bit. Ints,
		 * longs and bools are read as varints, strings as raw bytes, and the wallet as a nested
		 * length-delimited message.
		 */
		private StatusResponse(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Defaults first, so an absent field reads as SUCCESS, the empty string, 0, false or
			// the default wallet.
			initFields();
			com.google.protobuf.UnknownFieldSet.Builder unknownFields =
					com.google.protobuf.UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						// As in StatusRequest, any tag not listed below goes into the unknown set
						// with its payload.
						default: {
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						// 8 is field 1 as a varint. The enum number is read first and mapped only
						// when STATUS_CODES knows it.
						case 8: {
							int rawValue = input.readEnum();
							com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse.STATUS_CODES value = com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse.STATUS_CODES.valueOf(rawValue);
							// Unknown number: it is kept as varint field 1 in the unknown set and
							// status stays absent. Example: a raw 9 leaves hasStatus false, so the
							// checking parseFrom overloads reject the message, while
							// parsePartialFrom keeps the 9 and writeTo later re-emits it from the
							// unknown set.
							if (value == null) {
								unknownFields.mergeVarintField(1, rawValue);
							} else {
								bitField0_ |= 0x00000001;
								status_ = value;
							}
							break;
						}
						// 18 is (2 << 3) | 2, the message text as raw bytes. Tags 26, 34, 98, 114,
						// 130, 138 and 162 below follow the same pattern for fields 3, 4, 12, 14,
						// 16, 17 and 20.
						case 18: {
							bitField0_ |= 0x00000002;
							message_ = input.readBytes();
							break;
						}
						case 26: {
							bitField0_ |= 0x00000004;
							txnId_ = input.readBytes();
							break;
						}
						case 34: {
							bitField0_ |= 0x00000008;
							bankName_ = input.readBytes();
							break;
						}
						// 40 is (5 << 3) | 0. Int fields 5 to 10 use tags 40, 48, 56, 64, 72 and
						// 80, each a multiple of 8 because the wire type is 0.
						case 40: {
							bitField0_ |= 0x00000010;
							bankAmount_ = input.readInt32();
							break;
						}
						case 48: {
							bitField0_ |= 0x00000020;
							creditAmount_ = input.readInt32();
							break;
						}
						case 56: {
							bitField0_ |= 0x00000040;
							remainingGenericCredits_ = input.readInt32();
							break;
						}
						case 64: {
							bitField0_ |= 0x00000080;
							remainingMerchantCredits_ = input.readInt32();
							break;
						}
						case 72: {
							bitField0_ |= 0x00000100;
							includedGenericRewards_ = input.readInt32();
							break;
						}
						case 80: {
							bitField0_ |= 0x00000200;
							includedMerchantRewards_ = input.readInt32();
							break;
						}
						// 88 is field 11 read as an int64. Its bit 0x400 is 1 << 10: field k uses
						// bit 1 << (k - 1), from 0x1 for field 1 up to 0x80000 for field 20.
						case 88: {
							bitField0_ |= 0x00000400;
							serverTimestamp_ = input.readInt64();
							break;
						}
						case 98: {
							bitField0_ |= 0x00000800;
							rewardMessage_ = input.readBytes();
							break;
						}
						// 104 is (13 << 3) | 0; the bool is read as a varint, and any nonzero
						// value means true.
						case 104: {
							bitField0_ |= 0x00001000;
							invalidateOtp_ = input.readBool();
							break;
						}
						case 114: {
							bitField0_ |= 0x00002000;
							extraData_ = input.readBytes();
							break;
						}
						// 122 is (15 << 3) | 2, the nested wallet sent as a length-delimited
						// block.
						case 122: {
							com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet.Builder subBuilder = null;
							// When the wallet was already seen, the new occurrence is merged into
							// the earlier one instead of replacing it. Example: a first occurrence
							// with wallet_id 3 and a second with only enabled true give a wallet
							// with wallet_id 3 and enabled true.
							if (((bitField0_ & 0x00004000) == 0x00004000)) {
								subBuilder = yesBankWallet_.toBuilder();
							}
							// readMessage parses the nested block with the wallet's own PARSER and
							// the same extension registry.
							yesBankWallet_ = input.readMessage(com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(yesBankWallet_);
								yesBankWallet_ = subBuilder.buildPartial();
							}
							// The bit is set only after reading, so the check above sees earlier
							// occurrences only.
							bitField0_ |= 0x00004000;
							break;
						}
						case 130: {
							bitField0_ |= 0x00008000;
							rechargePacks_ = input.readBytes();
							break;
						}
						case 138: {
							bitField0_ |= 0x00010000;
							bbpsTxnId_ = input.readBytes();
							break;
						}
						// 144 is (18 << 3) | 0 and 152 below is (19 << 3) | 0, both bools.
						case 144: {
							bitField0_ |= 0x00020000;
							isBbpsTxn_ = input.readBool();
							break;
						}
						case 152: {
							bitField0_ |= 0x00040000;
							canRaiseDispute_ = input.readBool();
							break;
						}
						// 162 is (20 << 3) | 2. Tags above 127, here those of fields 16 to 20,
						// take two bytes on the wire because the tag itself is a varint.
						case 162: {
							bitField0_ |= 0x00080000;
							billerRefNo_ = input.readBytes();
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// Attaches the partial response so Builder.mergeFrom can still merge what was
				// read.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// The unknown set is built on both the success and the failure path.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		/**
		 * Descriptor of the second message type in the file, assigned by the outer static
		 * initializer.
		 */
		public static final com.google.protobuf.Descriptors.Descriptor
		getDescriptor() {
			return ProtoTransactionStatus.internal_static_upay_StatusResponse_descriptor;
		}

		/**
		 * Reflection table keyed by the twenty camel-case names listed in the outer static block,
		 * in field order.
		 */
		protected FieldAccessorTable
		internalGetFieldAccessorTable() {
			return ProtoTransactionStatus.internal_static_upay_StatusResponse_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							StatusResponse.class, Builder.class);
		}

		/**
		 * Shared parser for every parseFrom overload and for Builder.mergeFrom; parsePartialFrom
		 * itself does not enforce the required status.
		 */
		public static com.google.protobuf.Parser<StatusResponse> PARSER =
				new com.google.protobuf.AbstractParser<StatusResponse>() {
					public StatusResponse parsePartialFrom(
							com.google.protobuf.CodedInputStream input,
							com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws com.google.protobuf.InvalidProtocolBufferException {
						return new StatusResponse(input, extensionRegistry);
					}
				};

		@Override
		public com.google.protobuf.Parser<StatusResponse> getParserForType() {
			return PARSER;
		}

		/**
		 * Protobuf enum {@code upay.StatusResponse.STATUS_CODES}
		 */
		public enum STATUS_CODES
				implements com.google.protobuf.ProtocolMessageEnum {
			/**
			 * <code>SUCCESS = 0;</code>
			 */
			SUCCESS(0, 0),
			/**
			 * <code>FAILED = 1;</code>
			 */
			FAILED(1, 1),
			/**
			 * <code>NOT_FOUND = 2;</code>
			 */
			NOT_FOUND(2, 2),
			/**
			 * <code>IN_PROGRESS = 3;</code>
			 */
			IN_PROGRESS(3, 3),
			/**
			 * <code>CANCELLED = 4;</code>
			 */
			CANCELLED(4, 4),
			/**
			 * <code>REFUND = 5;</code>
			 */
			REFUND(5, 5),
			/**
			 * <code>ACCEPTED = 6;</code>
			 */
			ACCEPTED(6, 6),
			/**
			 * Each constant carries (index, value): index is its position in the descriptor's list
			 * of values and value is its wire number; for all seven constants the two are equal.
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
			 * <code>NOT_FOUND = 2;</code>
			 */
			public static final int NOT_FOUND_VALUE = 2;
			/**
			 * <code>IN_PROGRESS = 3;</code>
			 */
			public static final int IN_PROGRESS_VALUE = 3;
			/**
			 * <code>CANCELLED = 4;</code>
			 */
			public static final int CANCELLED_VALUE = 4;
			/**
			 * <code>REFUND = 5;</code>
			 */
			public static final int REFUND_VALUE = 5;
			/**
			 * <code>ACCEPTED = 6;</code>
			 */
			public static final int ACCEPTED_VALUE = 6;


			/**
			 * Wire number used by writeTo and getSerializedSize, for example 3 for IN_PROGRESS.
			 */
			public final int getNumber() { return value; }

			/**
			 * Maps a wire number to a constant and returns null for any number outside 0 to 6; the
			 * parsing constructor relies on that null to route unknown numbers to the unknown set.
			 */
			public static STATUS_CODES valueOf(int value) {
				switch (value) {
					case 0: return SUCCESS;
					case 1: return FAILED;
					case 2: return NOT_FOUND;
					case 3: return IN_PROGRESS;
					case 4: return CANCELLED;
					case 5: return REFUND;
					case 6: return ACCEPTED;
					default: return null;
				}
			}

			/**
			 * Number-to-constant lookup handed to the library; it is backed by valueOf(int).
			 */
			public static com.google.protobuf.Internal.EnumLiteMap<STATUS_CODES>
			internalGetValueMap() {
				return internalValueMap;
			}
			private static com.google.protobuf.Internal.EnumLiteMap<STATUS_CODES>
					internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<STATUS_CODES>() {
						public STATUS_CODES findValueByNumber(int number) {
							return STATUS_CODES.valueOf(number);
						}
					};

			/**
			 * Looks the value up by index rather than by number, so the declaration order of the
			 * constants must match the descriptor's order of values.
			 */
			public final com.google.protobuf.Descriptors.EnumValueDescriptor
			getValueDescriptor() {
				return getDescriptor().getValues().get(index);
			}
			public final com.google.protobuf.Descriptors.EnumDescriptor
			getDescriptorForType() {
				return getDescriptor();
			}
			/**
			 * Takes the first enum type declared inside StatusResponse's descriptor.
			 */
			public static final com.google.protobuf.Descriptors.EnumDescriptor
			getDescriptor() {
				return com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse.getDescriptor().getEnumTypes().get(0);
			}

			/**
			 * Copy of values() taken once, so a descriptor lookup does not allocate a new array
			 * per call.
			 */
			private static final STATUS_CODES[] VALUES = values();

			/**
			 * Descriptor-based lookup used by reflection; a value descriptor from another enum
			 * type is rejected with IllegalArgumentException, otherwise VALUES is indexed by
			 * position.
			 */
			public static STATUS_CODES valueOf(
					com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
				if (desc.getType() != getDescriptor()) {
					throw new java.lang.IllegalArgumentException(
							"EnumValueDescriptor is not for this type.");
				}
				return VALUES[desc.getIndex()];
			}

			private final int index;
			private final int value;

			/**
			 * Both numbers are fixed at declaration; getNumber returns value and
			 * getValueDescriptor uses index.
			 */
			private STATUS_CODES(int index, int value) {
				this.index = index;
				this.value = value;
			}
		}

		/**
		 * Presence bits for the twenty fields; bit k stands for field k + 1, so 0x80000 marks
		 * biller_ref_no.
		 */
		private int bitField0_;
		// required .upay.StatusResponse.STATUS_CODES status = 1;
		public static final int STATUS_FIELD_NUMBER = 1;
		/**
		 * Holds SUCCESS when absent, so getStatus alone cannot tell an explicit SUCCESS from a
		 * missing status; hasStatus makes the difference.
		 */
		private com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse.STATUS_CODES status_;
		/**
		 * <code>required .upay.StatusResponse.STATUS_CODES status = 1;</code>
		 */
		public boolean hasStatus() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		/**
		 * <code>required .upay.StatusResponse.STATUS_CODES status = 1;</code>
		 */
		public com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse.STATUS_CODES getStatus() {
			// Returns the stored constant, SUCCESS when nothing was set.
			return status_;
		}

		// optional string message = 2;
		public static final int MESSAGE_FIELD_NUMBER = 2;
		/**
		 * Holds a String or a ByteString and is switched and cached the same way as refid in
		 * StatusRequest; the other string fields below work alike.
		 */
		private java.lang.Object message_;
		/**
		 * <code>optional string message = 2;</code>
		 */
		public boolean hasMessage() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}
		/**
		 * <code>optional string message = 2;</code>
		 */
		public java.lang.String getMessage() {
			java.lang.Object ref = message_;
			if (ref instanceof java.lang.String) {
				return (java.lang.String) ref;
			} else {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				java.lang.String s = bs.toStringUtf8();
				// Caches the String only for valid UTF-8, keeping invalid input as raw bytes so it
				// is re-serialized byte for byte.
				if (bs.isValidUtf8()) {
					message_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>optional string message = 2;</code>
		 */
		public com.google.protobuf.ByteString
		getMessageBytes() {
			java.lang.Object ref = message_;
			if (ref instanceof java.lang.String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8(
								(java.lang.String) ref);
				// Keeps the encoded bytes, which getSerializedSize and writeTo both request.
				message_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		// optional string txn_id = 3;
		public static final int TXN_ID_FIELD_NUMBER = 3;
		/**
		 * Transaction id storage in the same String-or-bytes form as message_.
		 */
		private java.lang.Object txnId_;
		/**
		 * <code>optional string txn_id = 3;</code>
		 */
		public boolean hasTxnId() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}
		/**
		 * <code>optional string txn_id = 3;</code>
		 */
		public java.lang.String getTxnId() {
			java.lang.Object ref = txnId_;
			if (ref instanceof java.lang.String) {
				return (java.lang.String) ref;
			} else {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				java.lang.String s = bs.toStringUtf8();
				// Same validity rule: an invalid id stays as bytes and is decoded again on the
				// next call.
				if (bs.isValidUtf8()) {
					txnId_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>optional string txn_id = 3;</code>
		 */
		public com.google.protobuf.ByteString
		getTxnIdBytes() {
			java.lang.Object ref = txnId_;
			if (ref instanceof java.lang.String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8(
								(java.lang.String) ref);
				txnId_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		// optional string bank_name = 4;
		public static final int BANK_NAME_FIELD_NUMBER = 4;
		/**
		 * Bank name storage, String or bytes.
		 */
		private java.lang.Object bankName_;
		/**
		 * <code>optional string bank_name = 4;</code>
		 */
		public boolean hasBankName() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}
		/**
		 * <code>optional string bank_name = 4;</code>
		 */
		public java.lang.String getBankName() {
			java.lang.Object ref = bankName_;
			if (ref instanceof java.lang.String) {
				return (java.lang.String) ref;
			} else {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				java.lang.String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					bankName_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>optional string bank_name = 4;</code>
		 */
		public com.google.protobuf.ByteString
		getBankNameBytes() {
			java.lang.Object ref = bankName_;
			if (ref instanceof java.lang.String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8(
								(java.lang.String) ref);
				bankName_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		// optional int32 bank_amount = 5;
		public static final int BANK_AMOUNT_FIELD_NUMBER = 5;
		/**
		 * Optional int32; present values are written as varints, so a negative amount costs ten
		 * bytes plus the tag.
		 */
		private int bankAmount_;
		/**
		 * <code>optional int32 bank_amount = 5;</code>
		 */
		public boolean hasBankAmount() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}
		/**
		 * <code>optional int32 bank_amount = 5;</code>
		 */
		public int getBankAmount() {
			return bankAmount_;
		}

		// optional int32 credit_amount = 6;
		public static final int CREDIT_AMOUNT_FIELD_NUMBER = 6;
		/**
		 * Optional int32, 0 when absent; hasCreditAmount tells absence apart from an explicit 0.
		 */
		private int creditAmount_;
		/**
		 * <code>optional int32 credit_amount = 6;</code>
		 */
		public boolean hasCreditAmount() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}
		/**
		 * <code>optional int32 credit_amount = 6;</code>
		 */
		public int getCreditAmount() {
			return creditAmount_;
		}

		// optional int32 remaining_generic_credits = 7;
		public static final int REMAINING_GENERIC_CREDITS_FIELD_NUMBER = 7;
		private int remainingGenericCredits_;
		/**
		 * <code>optional int32 remaining_generic_credits = 7;</code>
		 */
		public boolean hasRemainingGenericCredits() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}
		/**
		 * <code>optional int32 remaining_generic_credits = 7;</code>
		 */
		public int getRemainingGenericCredits() {
			return remainingGenericCredits_;
		}

		// optional int32 remaining_merchant_credits = 8;
		public static final int REMAINING_MERCHANT_CREDITS_FIELD_NUMBER = 8;
		private int remainingMerchantCredits_;
		/**
		 * <code>optional int32 remaining_merchant_credits = 8;</code>
		 */
		public boolean hasRemainingMerchantCredits() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}
		/**
		 * <code>optional int32 remaining_merchant_credits = 8;</code>
		 */
		public int getRemainingMerchantCredits() {
			return remainingMerchantCredits_;
		}

		// optional int32 included_generic_rewards = 9;
		public static final int INCLUDED_GENERIC_REWARDS_FIELD_NUMBER = 9;
		private int includedGenericRewards_;
		/**
		 * <code>optional int32 included_generic_rewards = 9;</code>
		 */
		public boolean hasIncludedGenericRewards() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}
		/**
		 * <code>optional int32 included_generic_rewards = 9;</code>
		 */
		public int getIncludedGenericRewards() {
			return includedGenericRewards_;
		}

		// optional int32 included_merchant_rewards = 10;
		public static final int INCLUDED_MERCHANT_REWARDS_FIELD_NUMBER = 10;
		private int includedMerchantRewards_;
		/**
		 * <code>optional int32 included_merchant_rewards = 10;</code>
		 */
		public boolean hasIncludedMerchantRewards() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}
		/**
		 * <code>optional int32 included_merchant_rewards = 10;</code>
		 */
		public int getIncludedMerchantRewards() {
			return includedMerchantRewards_;
		}

		// optional int64 server_timestamp = 11;
		public static final int SERVER_TIMESTAMP_FIELD_NUMBER = 11;
		/**
		 * Optional int64 read and written as a varint; this code gives it no unit.
		 */
		private long serverTimestamp_;
		/**
		 * <code>optional int64 server_timestamp = 11;</code>
		 */
		public boolean hasServerTimestamp() {
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}
		/**
		 * <code>optional int64 server_timestamp = 11;</code>
		 */
		public long getServerTimestamp() {
			return serverTimestamp_;
		}

		// optional string reward_message = 12;
		public static final int REWARD_MESSAGE_FIELD_NUMBER = 12;
		/**
		 * Reward text storage in the String-or-bytes form.
		 */
		private java.lang.Object rewardMessage_;
		/**
		 * <code>optional string reward_message = 12;</code>
		 */
		public boolean hasRewardMessage() {
			return ((bitField0_ & 0x00000800) == 0x00000800);
		}
		/**
		 * <code>optional string reward_message = 12;</code>
		 */
		public java.lang.String getRewardMessage() {
			java.lang.Object ref = rewardMessage_;
			if (ref instanceof java.lang.String) {
				return (java.lang.String) ref;
			} else {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				java.lang.String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					rewardMessage_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>optional string reward_message = 12;</code>
		 */
		public com.google.protobuf.ByteString
		getRewardMessageBytes() {
			java.lang.Object ref = rewardMessage_;
			if (ref instanceof java.lang.String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8(
								(java.lang.String) ref);
				rewardMessage_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		// optional bool invalidate_otp = 13;
		public static final int INVALIDATE_OTP_FIELD_NUMBER = 13;
		/**
		 * False when absent; only hasInvalidateOtp tells an explicit false apart from absence.
		 */
		private boolean invalidateOtp_;
		/**
		 * <code>optional bool invalidate_otp = 13;</code>
		 */
		public boolean hasInvalidateOtp() {
			return ((bitField0_ & 0x00001000) == 0x00001000);
		}
		/**
		 * <code>optional bool invalidate_otp = 13;</code>
		 */
		public boolean getInvalidateOtp() {
			return invalidateOtp_;
		}

		// optional string extra_data = 14;
		public static final int EXTRA_DATA_FIELD_NUMBER = 14;
		/**
		 * Extra data is stored as text in the same String-or-bytes form; this code does not
		 * interpret it.
		 */
		private java.lang.Object extraData_;
		/**
		 * <code>optional string extra_data = 14;</code>
		 */
		public boolean hasExtraData() {
			return ((bitField0_ & 0x00002000) == 0x00002000);
		}
		/**
		 * <code>optional string extra_data = 14;</code>
		 */
		public java.lang.String getExtraData() {
			java.lang.Object ref = extraData_;
			if (ref instanceof java.lang.String) {
				return (java.lang.String) ref;
			} else {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				java.lang.String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					extraData_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>optional string extra_data = 14;</code>
		 */
		public com.google.protobuf.ByteString
		getExtraDataBytes() {
			java.lang.Object ref = extraData_;
			if (ref instanceof java.lang.String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8(
								(java.lang.String) ref);
				extraData_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		// optional .upay.YesBankWallet yes_bank_wallet = 15;
		public static final int YES_BANK_WALLET_FIELD_NUMBER = 15;
		/**
		 * Holds the wallet's default instance rather than null when absent, so getYesBankWallet
		 * can be chained without a null check; hasYesBankWallet reports whether a wallet was sent.
		 */
		private com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet yesBankWallet_;
		/**
		 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
		 */
		public boolean hasYesBankWallet() {
			return ((bitField0_ & 0x00004000) == 0x00004000);
		}
		/**
		 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
		 */
		public com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet getYesBankWallet() {
			return yesBankWallet_;
		}
		/**
		 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
		 */
		public com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWalletOrBuilder getYesBankWalletOrBuilder() {
			// The message serves as its own read-only view; only the Builder side can hand out a
			// live nested builder.
			return yesBankWallet_;
		}

		// optional string rechargePacks = 16;
		public static final int RECHARGEPACKS_FIELD_NUMBER = 16;
		/**
		 * Recharge pack text in the String-or-bytes form; this code does not parse its content.
		 */
		private java.lang.Object rechargePacks_;
		/**
		 * <code>optional string rechargePacks = 16;</code>
		 */
		public boolean hasRechargePacks() {
			return ((bitField0_ & 0x00008000) == 0x00008000);
		}
		/**
		 * <code>optional string rechargePacks = 16;</code>
		 */
		public java.lang.String getRechargePacks() {
			java.lang.Object ref = rechargePacks_;
			if (ref instanceof java.lang.String) {
				return (java.lang.String) ref;
			} else {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				java.lang.String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					rechargePacks_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>optional string rechargePacks = 16;</code>
		 */
		public com.google.protobuf.ByteString
		getRechargePacksBytes() {
			java.lang.Object ref = rechargePacks_;
			if (ref instanceof java.lang.String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8(
								(java.lang.String) ref);
				rechargePacks_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		// optional string bbps_txn_id = 17;
		public static final int BBPS_TXN_ID_FIELD_NUMBER = 17;
		/**
		 * Text id for field 17, stored like the other strings.
		 */
		private java.lang.Object bbpsTxnId_;
		/**
		 * <code>optional string bbps_txn_id = 17;</code>
		 */
		public boolean hasBbpsTxnId() {
			return ((bitField0_ & 0x00010000) == 0x00010000);
		}
		/**
		 * <code>optional string bbps_txn_id = 17;</code>
		 */
		public java.lang.String getBbpsTxnId() {
			java.lang.Object ref = bbpsTxnId_;
			if (ref instanceof java.lang.String) {
				return (java.lang.String) ref;
			} else {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				java.lang.String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					bbpsTxnId_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>optional string bbps_txn_id = 17;</code>
		 */
		public com.google.protobuf.ByteString
		getBbpsTxnIdBytes() {
			java.lang.Object ref = bbpsTxnId_;
			if (ref instanceof java.lang.String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8(
								(java.lang.String) ref);
				bbpsTxnId_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		// optional bool is_bbps_txn = 18;
		public static final int IS_BBPS_TXN_FIELD_NUMBER = 18;
		/**
		 * Plain flag, false when absent.
		 */
		private boolean isBbpsTxn_;
		/**
		 * <code>optional bool is_bbps_txn = 18;</code>
		 */
		public boolean hasIsBbpsTxn() {
			return ((bitField0_ & 0x00020000) == 0x00020000);
		}
		/**
		 * <code>optional bool is_bbps_txn = 18;</code>
		 */
		public boolean getIsBbpsTxn() {
			return isBbpsTxn_;
		}

		// optional bool can_raise_dispute = 19;
		public static final int CAN_RAISE_DISPUTE_FIELD_NUMBER = 19;
		private boolean canRaiseDispute_;
		/**
		 * <code>optional bool can_raise_dispute = 19;</code>
		 */
		public boolean hasCanRaiseDispute() {
			return ((bitField0_ & 0x00040000) == 0x00040000);
		}
		/**
		 * <code>optional bool can_raise_dispute = 19;</code>
		 */
		public boolean getCanRaiseDispute() {
			return canRaiseDispute_;
		}

		// optional string biller_ref_no = 20;
		public static final int BILLER_REF_NO_FIELD_NUMBER = 20;
		/**
		 * Text field 20, stored like the other strings.
		 */
		private java.lang.Object billerRefNo_;
		/**
		 * <code>optional string biller_ref_no = 20;</code>
		 */
		public boolean hasBillerRefNo() {
			return ((bitField0_ & 0x00080000) == 0x00080000);
		}
		/**
		 * <code>optional string biller_ref_no = 20;</code>
		 */
		public java.lang.String getBillerRefNo() {
			java.lang.Object ref = billerRefNo_;
			if (ref instanceof java.lang.String) {
				return (java.lang.String) ref;
			} else {
				com.google.protobuf.ByteString bs =
						(com.google.protobuf.ByteString) ref;
				java.lang.String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					billerRefNo_ = s;
				}
				return s;
			}
		}
		/**
		 * <code>optional string biller_ref_no = 20;</code>
		 */
		public com.google.protobuf.ByteString
		getBillerRefNoBytes() {
			java.lang.Object ref = billerRefNo_;
			if (ref instanceof java.lang.String) {
				com.google.protobuf.ByteString b =
						com.google.protobuf.ByteString.copyFromUtf8(
								(java.lang.String) ref);
				billerRefNo_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * Defaults for every field; status starts at SUCCESS and the wallet at the wallet's
		 * default instance, not null.
		 */
		private void initFields() {
			status_ = com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse.STATUS_CODES.SUCCESS;
			message_ = "";
			txnId_ = "";
			bankName_ = "";
			bankAmount_ = 0;
			creditAmount_ = 0;
			remainingGenericCredits_ = 0;
			remainingMerchantCredits_ = 0;
			includedGenericRewards_ = 0;
			includedMerchantRewards_ = 0;
			serverTimestamp_ = 0L;
			rewardMessage_ = "";
			invalidateOtp_ = false;
			extraData_ = "";
			yesBankWallet_ = com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet.getDefaultInstance();
			rechargePacks_ = "";
			bbpsTxnId_ = "";
			isBbpsTxn_ = false;
			canRaiseDispute_ = false;
			billerRefNo_ = "";
		}
		/**
		 * Memo as in StatusRequest; status is the only required field and the wallet declares
		 * none, so the nested message needs no separate check.
		 */
		private byte memoizedIsInitialized = -1;
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			// Example: a response with txn_id set but no status fails here, so build() throws and
			// the checking parseFrom overloads reject it.
			if (!hasStatus()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Emits present fields in ascending field number and then the unknown fields, so a status
		 * number that was not recognised at parse time comes out after all known fields.
		 */
		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Computes and memoizes this message's size and, through computeMessageSize, the
			// wallet's, which writeMessage needs for the wallet's length prefix.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// Written by wire number, for example 5 for REFUND.
				output.writeEnum(1, status_.getNumber());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeBytes(2, getMessageBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeBytes(3, getTxnIdBytes());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeBytes(4, getBankNameBytes());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeInt32(5, bankAmount_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeInt32(6, creditAmount_);
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				output.writeInt32(7, remainingGenericCredits_);
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				output.writeInt32(8, remainingMerchantCredits_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				output.writeInt32(9, includedGenericRewards_);
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				output.writeInt32(10, includedMerchantRewards_);
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				output.writeInt64(11, serverTimestamp_);
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				output.writeBytes(12, getRewardMessageBytes());
			}
			if (((bitField0_ & 0x00001000) == 0x00001000)) {
				output.writeBool(13, invalidateOtp_);
			}
			if (((bitField0_ & 0x00002000) == 0x00002000)) {
				output.writeBytes(14, getExtraDataBytes());
			}
			if (((bitField0_ & 0x00004000) == 0x00004000)) {
				// The wallet goes out as tag 122, its length and then its own fields.
				output.writeMessage(15, yesBankWallet_);
			}
			if (((bitField0_ & 0x00008000) == 0x00008000)) {
				output.writeBytes(16, getRechargePacksBytes());
			}
			if (((bitField0_ & 0x00010000) == 0x00010000)) {
				output.writeBytes(17, getBbpsTxnIdBytes());
			}
			if (((bitField0_ & 0x00020000) == 0x00020000)) {
				output.writeBool(18, isBbpsTxn_);
			}
			if (((bitField0_ & 0x00040000) == 0x00040000)) {
				output.writeBool(19, canRaiseDispute_);
			}
			if (((bitField0_ & 0x00080000) == 0x00080000)) {
				output.writeBytes(20, getBillerRefNoBytes());
			}
			// Unknown fields, including an unrecognised status kept as field 1, go last.
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;
		/**
		 * Sums sizes of the present fields. Example: status FAILED and txn_id "T1" only take 2
		 * bytes for field 1 (tag and value 1) and 4 for field 3 (tag, length, two bytes), 6 in all
		 * plus any unknown fields.
		 */
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream
						.computeEnumSize(1, status_.getNumber());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(2, getMessageBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(3, getTxnIdBytes());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(4, getBankNameBytes());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(5, bankAmount_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(6, creditAmount_);
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(7, remainingGenericCredits_);
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(8, remainingMerchantCredits_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(9, includedGenericRewards_);
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(10, includedMerchantRewards_);
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt64Size(11, serverTimestamp_);
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(12, getRewardMessageBytes());
			}
			if (((bitField0_ & 0x00001000) == 0x00001000)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBoolSize(13, invalidateOtp_);
			}
			if (((bitField0_ & 0x00002000) == 0x00002000)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(14, getExtraDataBytes());
			}
			// Adds the wallet's tag, its length prefix and the wallet's own size, which the wallet
			// memoizes.
			if (((bitField0_ & 0x00004000) == 0x00004000)) {
				size += com.google.protobuf.CodedOutputStream
						.computeMessageSize(15, yesBankWallet_);
			}
			if (((bitField0_ & 0x00008000) == 0x00008000)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(16, getRechargePacksBytes());
			}
			if (((bitField0_ & 0x00010000) == 0x00010000)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(17, getBbpsTxnIdBytes());
			}
			if (((bitField0_ & 0x00020000) == 0x00020000)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBoolSize(18, isBbpsTxn_);
			}
			if (((bitField0_ & 0x00040000) == 0x00040000)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBoolSize(19, canRaiseDispute_);
			}
			// Field 20's tag takes two bytes, so a present but empty biller_ref_no still costs 3
			// bytes.
			if (((bitField0_ & 0x00080000) == 0x00080000)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBytesSize(20, getBillerRefNoBytes());
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;
		/**
		 * Java serialization goes through GeneratedMessage's replacement object, like the other
		 * two types.
		 */
		@java.lang.Override
		protected java.lang.Object writeReplace()
				throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Every parse overload goes through PARSER and rejects a response whose status is missing
		 * or unrecognised.
		 */
		public static ProtoTransactionStatus.StatusResponse parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static ProtoTransactionStatus.StatusResponse parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static ProtoTransactionStatus.StatusResponse parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static ProtoTransactionStatus.StatusResponse parseFrom(
				byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static ProtoTransactionStatus.StatusResponse parseFrom(java.io.InputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}
		public static ProtoTransactionStatus.StatusResponse parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
		/**
		 * Reads a length-prefixed response; returns null when the stream is already at its end.
		 */
		public static ProtoTransactionStatus.StatusResponse parseDelimitedFrom(java.io.InputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input);
		}
		public static ProtoTransactionStatus.StatusResponse parseDelimitedFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		public static ProtoTransactionStatus.StatusResponse parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}
		public static ProtoTransactionStatus.StatusResponse parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Empty builder; build() needs at least setStatus before it succeeds.
		 */
		public static Builder newBuilder() { return Builder.create(); }
		public Builder newBuilderForType() { return newBuilder(); }
		public static Builder newBuilder(ProtoTransactionStatus.StatusResponse prototype) {
			return newBuilder().mergeFrom(prototype);
		}
		public Builder toBuilder() { return newBuilder(this); }

		/**
		 * Builder tied to a parent builder for in-place editing as a nested field.
		 */
		@java.lang.Override
		protected Builder newBuilderForType(
				com.google.protobuf.GeneratedMessage.BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}
		/**
		 * Protobuf type {@code upay.StatusResponse}
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder>
				implements ProtoTransactionStatus.StatusResponseOrBuilder {
			public static final com.google.protobuf.Descriptors.Descriptor
			getDescriptor() {
				return ProtoTransactionStatus.internal_static_upay_StatusResponse_descriptor;
			}

			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return ProtoTransactionStatus.internal_static_upay_StatusResponse_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								ProtoTransactionStatus.StatusResponse.class, ProtoTransactionStatus.StatusResponse.Builder.class);
			}

			// Construct using ProtoTransactionStatus.StatusResponse.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					com.google.protobuf.GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}
			/**
			 * When the library forces field builders, the wallet switches to a SingleFieldBuilder
			 * right away instead of at the first getYesBankWalletBuilder call.
			 */
			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
					getYesBankWalletFieldBuilder();
				}
			}
			private static Builder create() {
				return new Builder();
			}

			/**
			 * Resets all twenty fields and their bits. The wallet is replaced by its default when
			 * no field builder exists, or cleared through the field builder when one does.
			 */
			public Builder clear() {
				super.clear();
				status_ = com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse.STATUS_CODES.SUCCESS;
				bitField0_ = (bitField0_ & ~0x00000001);
				message_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				txnId_ = "";
				bitField0_ = (bitField0_ & ~0x00000004);
				bankName_ = "";
				bitField0_ = (bitField0_ & ~0x00000008);
				bankAmount_ = 0;
				bitField0_ = (bitField0_ & ~0x00000010);
				creditAmount_ = 0;
				bitField0_ = (bitField0_ & ~0x00000020);
				remainingGenericCredits_ = 0;
				bitField0_ = (bitField0_ & ~0x00000040);
				remainingMerchantCredits_ = 0;
				bitField0_ = (bitField0_ & ~0x00000080);
				includedGenericRewards_ = 0;
				bitField0_ = (bitField0_ & ~0x00000100);
				includedMerchantRewards_ = 0;
				bitField0_ = (bitField0_ & ~0x00000200);
				serverTimestamp_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000400);
				rewardMessage_ = "";
				bitField0_ = (bitField0_ & ~0x00000800);
				invalidateOtp_ = false;
				bitField0_ = (bitField0_ & ~0x00001000);
				extraData_ = "";
				bitField0_ = (bitField0_ & ~0x00002000);
				if (yesBankWalletBuilder_ == null) {
					yesBankWallet_ = com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet.getDefaultInstance();
				} else {
					yesBankWalletBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00004000);
				rechargePacks_ = "";
				bitField0_ = (bitField0_ & ~0x00008000);
				bbpsTxnId_ = "";
				bitField0_ = (bitField0_ & ~0x00010000);
				isBbpsTxn_ = false;
				bitField0_ = (bitField0_ & ~0x00020000);
				canRaiseDispute_ = false;
				bitField0_ = (bitField0_ & ~0x00040000);
				billerRefNo_ = "";
				bitField0_ = (bitField0_ & ~0x00080000);
				return this;
			}

			/**
			 * Copy through buildPartial; an active wallet builder is built into a message first,
			 * so the copy does not share it.
			 */
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public com.google.protobuf.Descriptors.Descriptor
			getDescriptorForType() {
				return ProtoTransactionStatus.internal_static_upay_StatusResponse_descriptor;
			}

			public ProtoTransactionStatus.StatusResponse getDefaultInstanceForType() {
				return ProtoTransactionStatus.StatusResponse.getDefaultInstance();
			}

			/**
			 * buildPartial plus a check that status is present.
			 */
			public ProtoTransactionStatus.StatusResponse build() {
				ProtoTransactionStatus.StatusResponse result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies every field and rebuilds the presence mask bit by bit; values of absent
			 * fields are copied too, but they are defaults.
			 */
			public ProtoTransactionStatus.StatusResponse buildPartial() {
				ProtoTransactionStatus.StatusResponse result = new ProtoTransactionStatus.StatusResponse(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.status_ = status_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.message_ = message_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.txnId_ = txnId_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.bankName_ = bankName_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.bankAmount_ = bankAmount_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.creditAmount_ = creditAmount_;
				if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
					to_bitField0_ |= 0x00000040;
				}
				result.remainingGenericCredits_ = remainingGenericCredits_;
				if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
					to_bitField0_ |= 0x00000080;
				}
				result.remainingMerchantCredits_ = remainingMerchantCredits_;
				if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
					to_bitField0_ |= 0x00000100;
				}
				result.includedGenericRewards_ = includedGenericRewards_;
				if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
					to_bitField0_ |= 0x00000200;
				}
				result.includedMerchantRewards_ = includedMerchantRewards_;
				if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
					to_bitField0_ |= 0x00000400;
				}
				result.serverTimestamp_ = serverTimestamp_;
				if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
					to_bitField0_ |= 0x00000800;
				}
				result.rewardMessage_ = rewardMessage_;
				if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
					to_bitField0_ |= 0x00001000;
				}
				result.invalidateOtp_ = invalidateOtp_;
				if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
					to_bitField0_ |= 0x00002000;
				}
				result.extraData_ = extraData_;
				if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
					to_bitField0_ |= 0x00004000;
				}
				// With a field builder active, the wallet comes from its build; the wallet
				// declares no required fields, so that build has none to miss. Otherwise the
				// stored message is copied.
				if (yesBankWalletBuilder_ == null) {
					result.yesBankWallet_ = yesBankWallet_;
				} else {
					result.yesBankWallet_ = yesBankWalletBuilder_.build();
				}
				if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
					to_bitField0_ |= 0x00008000;
				}
				result.rechargePacks_ = rechargePacks_;
				if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
					to_bitField0_ |= 0x00010000;
				}
				result.bbpsTxnId_ = bbpsTxnId_;
				if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
					to_bitField0_ |= 0x00020000;
				}
				result.isBbpsTxn_ = isBbpsTxn_;
				if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
					to_bitField0_ |= 0x00040000;
				}
				result.canRaiseDispute_ = canRaiseDispute_;
				if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
					to_bitField0_ |= 0x00080000;
				}
				result.billerRefNo_ = billerRefNo_;
				result.bitField0_ = to_bitField0_;
				// Notifies the library that this state has been handed out.
				onBuilt();
				return result;
			}

			/**
			 * Uses the typed merge for a StatusResponse and the library's descriptor-driven merge
			 * for other types.
			 */
			public Builder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof ProtoTransactionStatus.StatusResponse) {
					return mergeFrom((ProtoTransactionStatus.StatusResponse)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Fields present in other overwrite this builder's values; the wallet is merged field
			 * by field through mergeYesBankWallet instead of being replaced.
			 */
			public Builder mergeFrom(ProtoTransactionStatus.StatusResponse other) {
				// Identity shortcut: merging the default instance would change nothing.
				if (other == ProtoTransactionStatus.StatusResponse.getDefaultInstance()) return this;
				if (other.hasStatus()) {
					setStatus(other.getStatus());
				}
				if (other.hasMessage()) {
					bitField0_ |= 0x00000002;
					// Copies the stored object, String or bytes, without conversion; the same
					// holds for the other string fields below.
					message_ = other.message_;
					onChanged();
				}
				if (other.hasTxnId()) {
					bitField0_ |= 0x00000004;
					txnId_ = other.txnId_;
					onChanged();
				}
				if (other.hasBankName()) {
					bitField0_ |= 0x00000008;
					bankName_ = other.bankName_;
					onChanged();
				}
				if (other.hasBankAmount()) {
					setBankAmount(other.getBankAmount());
				}
				if (other.hasCreditAmount()) {
					setCreditAmount(other.getCreditAmount());
				}
				if (other.hasRemainingGenericCredits()) {
					setRemainingGenericCredits(other.getRemainingGenericCredits());
				}
				if (other.hasRemainingMerchantCredits()) {
					setRemainingMerchantCredits(other.getRemainingMerchantCredits());
				}
				if (other.hasIncludedGenericRewards()) {
					setIncludedGenericRewards(other.getIncludedGenericRewards());
				}
				if (other.hasIncludedMerchantRewards()) {
					setIncludedMerchantRewards(other.getIncludedMerchantRewards());
				}
				if (other.hasServerTimestamp()) {
					setServerTimestamp(other.getServerTimestamp());
				}
				if (other.hasRewardMessage()) {
					bitField0_ |= 0x00000800;
					rewardMessage_ = other.rewardMessage_;
					onChanged();
				}
				if (other.hasInvalidateOtp()) {
					setInvalidateOtp(other.getInvalidateOtp());
				}
				if (other.hasExtraData()) {
					bitField0_ |= 0x00002000;
					extraData_ = other.extraData_;
					onChanged();
				}
				if (other.hasYesBankWallet()) {
					// Nested merge: a wallet already held here keeps the fields that other's
					// wallet does not set.
					mergeYesBankWallet(other.getYesBankWallet());
				}
				if (other.hasRechargePacks()) {
					bitField0_ |= 0x00008000;
					rechargePacks_ = other.rechargePacks_;
					onChanged();
				}
				if (other.hasBbpsTxnId()) {
					bitField0_ |= 0x00010000;
					bbpsTxnId_ = other.bbpsTxnId_;
					onChanged();
				}
				if (other.hasIsBbpsTxn()) {
					setIsBbpsTxn(other.getIsBbpsTxn());
				}
				if (other.hasCanRaiseDispute()) {
					setCanRaiseDispute(other.getCanRaiseDispute());
				}
				if (other.hasBillerRefNo()) {
					bitField0_ |= 0x00080000;
					billerRefNo_ = other.billerRefNo_;
					onChanged();
				}
				// Unknown fields, including an unrecognised status, carry over as well.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Not memoized, because setters change the bits at any time.
			 */
			public final boolean isInitialized() {
				if (!hasStatus()) {
					return false;
				}
				return true;
			}

			/**
			 * Merges parsed data into this builder, including the partial message when parsing
			 * fails midway.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				ProtoTransactionStatus.StatusResponse parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (ProtoTransactionStatus.StatusResponse) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
			/**
			 * Builder-side presence bits with the same layout as the message.
			 */
			private int bitField0_;

			// required .upay.StatusResponse.STATUS_CODES status = 1;
			private com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse.STATUS_CODES status_ = com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse.STATUS_CODES.SUCCESS;
			/**
			 * <code>required .upay.StatusResponse.STATUS_CODES status = 1;</code>
			 */
			public boolean hasStatus() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}
			/**
			 * <code>required .upay.StatusResponse.STATUS_CODES status = 1;</code>
			 */
			public com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse.STATUS_CODES getStatus() {
				return status_;
			}
			/**
			 * <code>required .upay.StatusResponse.STATUS_CODES status = 1;</code>
			 */
			public Builder setStatus(com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse.STATUS_CODES value) {
				// Null is refused; clearStatus is the way to make status absent.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				status_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>required .upay.StatusResponse.STATUS_CODES status = 1;</code>
			 */
			public Builder clearStatus() {
				bitField0_ = (bitField0_ & ~0x00000001);
				// Back to SUCCESS with the bit clear, so build() fails until status is set again.
				status_ = com.dordalin.upay.protocol.ProtoTransactionStatus.StatusResponse.STATUS_CODES.SUCCESS;
				onChanged();
				return this;
			}

			// optional string message = 2;
			private java.lang.Object message_ = "";
			/**
			 * <code>optional string message = 2;</code>
			 */
			public boolean hasMessage() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}
			/**
			 * <code>optional string message = 2;</code>
			 */
			public java.lang.String getMessage() {
				java.lang.Object ref = message_;
				// The builder getter caches the decoded String whether or not the bytes were valid
				// UTF-8.
				if (!(ref instanceof java.lang.String)) {
					java.lang.String s = ((com.google.protobuf.ByteString) ref)
							.toStringUtf8();
					message_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}
			/**
			 * <code>optional string message = 2;</code>
			 */
			public com.google.protobuf.ByteString
			getMessageBytes() {
				java.lang.Object ref = message_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					// Caches the encoding for later calls and builds.
					message_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}
			/**
			 * <code>optional string message = 2;</code>
			 */
			public Builder setMessage(
					java.lang.String value) {
				// Null is refused; an empty string is accepted and marks the field present.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				message_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional string message = 2;</code>
			 */
			public Builder clearMessage() {
				bitField0_ = (bitField0_ & ~0x00000002);
				// Resets to the default instance's empty message and clears the bit.
				message_ = getDefaultInstance().getMessage();
				onChanged();
				return this;
			}
			/**
			 * <code>optional string message = 2;</code>
			 */
			public Builder setMessageBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				// Raw bytes are accepted without an encoding check.
				message_ = value;
				onChanged();
				return this;
			}

			// optional string txn_id = 3;
			private java.lang.Object txnId_ = "";
			/**
			 * <code>optional string txn_id = 3;</code>
			 */
			public boolean hasTxnId() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}
			/**
			 * <code>optional string txn_id = 3;</code>
			 */
			public java.lang.String getTxnId() {
				java.lang.Object ref = txnId_;
				if (!(ref instanceof java.lang.String)) {
					java.lang.String s = ((com.google.protobuf.ByteString) ref)
							.toStringUtf8();
					txnId_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}
			/**
			 * <code>optional string txn_id = 3;</code>
			 */
			public com.google.protobuf.ByteString
			getTxnIdBytes() {
				java.lang.Object ref = txnId_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					txnId_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}
			/**
			 * <code>optional string txn_id = 3;</code>
			 */
			public Builder setTxnId(
					java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Marks txn_id present; writeTo will emit tag 26 even for an empty id.
				bitField0_ |= 0x00000004;
				txnId_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional string txn_id = 3;</code>
			 */
			public Builder clearTxnId() {
				bitField0_ = (bitField0_ & ~0x00000004);
				// Empty id with the bit cleared.
				txnId_ = getDefaultInstance().getTxnId();
				onChanged();
				return this;
			}
			/**
			 * <code>optional string txn_id = 3;</code>
			 */
			public Builder setTxnIdBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				txnId_ = value;
				onChanged();
				return this;
			}

			// optional string bank_name = 4;
			private java.lang.Object bankName_ = "";
			/**
			 * <code>optional string bank_name = 4;</code>
			 */
			public boolean hasBankName() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}
			/**
			 * <code>optional string bank_name = 4;</code>
			 */
			public java.lang.String getBankName() {
				java.lang.Object ref = bankName_;
				if (!(ref instanceof java.lang.String)) {
					java.lang.String s = ((com.google.protobuf.ByteString) ref)
							.toStringUtf8();
					bankName_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}
			/**
			 * <code>optional string bank_name = 4;</code>
			 */
			public com.google.protobuf.ByteString
			getBankNameBytes() {
				java.lang.Object ref = bankName_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					bankName_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}
			/**
			 * <code>optional string bank_name = 4;</code>
			 */
			public Builder setBankName(
					java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Marks bank_name present.
				bitField0_ |= 0x00000008;
				bankName_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional string bank_name = 4;</code>
			 */
			public Builder clearBankName() {
				bitField0_ = (bitField0_ & ~0x00000008);
				bankName_ = getDefaultInstance().getBankName();
				onChanged();
				return this;
			}
			/**
			 * <code>optional string bank_name = 4;</code>
			 */
			public Builder setBankNameBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000008;
				bankName_ = value;
				onChanged();
				return this;
			}

			// optional int32 bank_amount = 5;
			private int bankAmount_;
			/**
			 * <code>optional int32 bank_amount = 5;</code>
			 */
			public boolean hasBankAmount() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}
			/**
			 * <code>optional int32 bank_amount = 5;</code>
			 */
			public int getBankAmount() {
				return bankAmount_;
			}
			/**
			 * <code>optional int32 bank_amount = 5;</code>
			 */
			public Builder setBankAmount(int value) {
				// Any int32 is accepted; writeTo emits it with tag 40.
				bitField0_ |= 0x00000010;
				bankAmount_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int32 bank_amount = 5;</code>
			 */
			public Builder clearBankAmount() {
				bitField0_ = (bitField0_ & ~0x00000010);
				bankAmount_ = 0;
				onChanged();
				return this;
			}

			// optional int32 credit_amount = 6;
			private int creditAmount_;
			/**
			 * <code>optional int32 credit_amount = 6;</code>
			 */
			public boolean hasCreditAmount() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}
			/**
			 * <code>optional int32 credit_amount = 6;</code>
			 */
			public int getCreditAmount() {
				return creditAmount_;
			}
			/**
			 * <code>optional int32 credit_amount = 6;</code>
			 */
			public Builder setCreditAmount(int value) {
				// Setting 0 still marks credit_amount present, so it is written.
				bitField0_ |= 0x00000020;
				creditAmount_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int32 credit_amount = 6;</code>
			 */
			public Builder clearCreditAmount() {
				bitField0_ = (bitField0_ & ~0x00000020);
				creditAmount_ = 0;
				onChanged();
				return this;
			}

			// optional int32 remaining_generic_credits = 7;
			private int remainingGenericCredits_;
			/**
			 * <code>optional int32 remaining_generic_credits = 7;</code>
			 */
			public boolean hasRemainingGenericCredits() {
				return ((bitField0_ & 0x00000040) == 0x00000040);
			}
			/**
			 * <code>optional int32 remaining_generic_credits = 7;</code>
			 */
			public int getRemainingGenericCredits() {
				return remainingGenericCredits_;
			}
			/**
			 * <code>optional int32 remaining_generic_credits = 7;</code>
			 */
			public Builder setRemainingGenericCredits(int value) {
				// No range check on the value here.
				bitField0_ |= 0x00000040;
				remainingGenericCredits_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int32 remaining_generic_credits = 7;</code>
			 */
			public Builder clearRemainingGenericCredits() {
				bitField0_ = (bitField0_ & ~0x00000040);
				remainingGenericCredits_ = 0;
				onChanged();
				return this;
			}

			// optional int32 remaining_merchant_credits = 8;
			private int remainingMerchantCredits_;
			/**
			 * <code>optional int32 remaining_merchant_credits = 8;</code>
			 */
			public boolean hasRemainingMerchantCredits() {
				return ((bitField0_ & 0x00000080) == 0x00000080);
			}
			/**
			 * <code>optional int32 remaining_merchant_credits = 8;</code>
			 */
			public int getRemainingMerchantCredits() {
				return remainingMerchantCredits_;
			}
			/**
			 * <code>optional int32 remaining_merchant_credits = 8;</code>
			 */
			public Builder setRemainingMerchantCredits(int value) {
				bitField0_ |= 0x00000080;
				remainingMerchantCredits_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int32 remaining_merchant_credits = 8;</code>
			 */
			public Builder clearRemainingMerchantCredits() {
				bitField0_ = (bitField0_ & ~0x00000080);
				remainingMerchantCredits_ = 0;
				onChanged();
				return this;
			}

			// optional int32 included_generic_rewards = 9;
			private int includedGenericRewards_;
			/**
			 * <code>optional int32 included_generic_rewards = 9;</code>
			 */
			public boolean hasIncludedGenericRewards() {
				return ((bitField0_ & 0x00000100) == 0x00000100);
			}
			/**
			 * <code>optional int32 included_generic_rewards = 9;</code>
			 */
			public int getIncludedGenericRewards() {
				return includedGenericRewards_;
			}
			/**
			 * <code>optional int32 included_generic_rewards = 9;</code>
			 */
			public Builder setIncludedGenericRewards(int value) {
				bitField0_ |= 0x00000100;
				includedGenericRewards_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int32 included_generic_rewards = 9;</code>
			 */
			public Builder clearIncludedGenericRewards() {
				bitField0_ = (bitField0_ & ~0x00000100);
				includedGenericRewards_ = 0;
				onChanged();
				return this;
			}

			// optional int32 included_merchant_rewards = 10;
			private int includedMerchantRewards_;
			/**
			 * <code>optional int32 included_merchant_rewards = 10;</code>
			 */
			public boolean hasIncludedMerchantRewards() {
				return ((bitField0_ & 0x00000200) == 0x00000200);
			}
			/**
			 * <code>optional int32 included_merchant_rewards = 10;</code>
			 */
			public int getIncludedMerchantRewards() {
				return includedMerchantRewards_;
			}
			/**
			 * <code>optional int32 included_merchant_rewards = 10;</code>
			 */
			public Builder setIncludedMerchantRewards(int value) {
				bitField0_ |= 0x00000200;
				includedMerchantRewards_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int32 included_merchant_rewards = 10;</code>
			 */
			public Builder clearIncludedMerchantRewards() {
				bitField0_ = (bitField0_ & ~0x00000200);
				includedMerchantRewards_ = 0;
				onChanged();
				return this;
			}

			// optional int64 server_timestamp = 11;
			private long serverTimestamp_;
			/**
			 * <code>optional int64 server_timestamp = 11;</code>
			 */
			public boolean hasServerTimestamp() {
				return ((bitField0_ & 0x00000400) == 0x00000400);
			}
			/**
			 * <code>optional int64 server_timestamp = 11;</code>
			 */
			public long getServerTimestamp() {
				return serverTimestamp_;
			}
			/**
			 * <code>optional int64 server_timestamp = 11;</code>
			 */
			public Builder setServerTimestamp(long value) {
				// Any long is accepted; writeTo emits it as an int64 varint with tag 88.
				bitField0_ |= 0x00000400;
				serverTimestamp_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int64 server_timestamp = 11;</code>
			 */
			public Builder clearServerTimestamp() {
				bitField0_ = (bitField0_ & ~0x00000400);
				serverTimestamp_ = 0L;
				onChanged();
				return this;
			}

			// optional string reward_message = 12;
			private java.lang.Object rewardMessage_ = "";
			/**
			 * <code>optional string reward_message = 12;</code>
			 */
			public boolean hasRewardMessage() {
				return ((bitField0_ & 0x00000800) == 0x00000800);
			}
			/**
			 * <code>optional string reward_message = 12;</code>
			 */
			public java.lang.String getRewardMessage() {
				java.lang.Object ref = rewardMessage_;
				if (!(ref instanceof java.lang.String)) {
					java.lang.String s = ((com.google.protobuf.ByteString) ref)
							.toStringUtf8();
					rewardMessage_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}
			/**
			 * <code>optional string reward_message = 12;</code>
			 */
			public com.google.protobuf.ByteString
			getRewardMessageBytes() {
				java.lang.Object ref = rewardMessage_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					rewardMessage_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}
			/**
			 * <code>optional string reward_message = 12;</code>
			 */
			public Builder setRewardMessage(
					java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Marks reward_message present.
				bitField0_ |= 0x00000800;
				rewardMessage_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional string reward_message = 12;</code>
			 */
			public Builder clearRewardMessage() {
				bitField0_ = (bitField0_ & ~0x00000800);
				rewardMessage_ = getDefaultInstance().getRewardMessage();
				onChanged();
				return this;
			}
			/**
			 * <code>optional string reward_message = 12;</code>
			 */
			public Builder setRewardMessageBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000800;
				rewardMessage_ = value;
				onChanged();
				return this;
			}

			// optional bool invalidate_otp = 13;
			private boolean invalidateOtp_;
			/**
			 * <code>optional bool invalidate_otp = 13;</code>
			 */
			public boolean hasInvalidateOtp() {
				return ((bitField0_ & 0x00001000) == 0x00001000);
			}
			/**
			 * <code>optional bool invalidate_otp = 13;</code>
			 */
			public boolean getInvalidateOtp() {
				return invalidateOtp_;
			}
			/**
			 * <code>optional bool invalidate_otp = 13;</code>
			 */
			public Builder setInvalidateOtp(boolean value) {
				// Setting false still marks the flag present, so writeTo emits tag 104 followed by
				// 0.
				bitField0_ |= 0x00001000;
				invalidateOtp_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional bool invalidate_otp = 13;</code>
			 */
			public Builder clearInvalidateOtp() {
				bitField0_ = (bitField0_ & ~0x00001000);
				invalidateOtp_ = false;
				onChanged();
				return this;
			}

			// optional string extra_data = 14;
			private java.lang.Object extraData_ = "";
			/**
			 * <code>optional string extra_data = 14;</code>
			 */
			public boolean hasExtraData() {
				return ((bitField0_ & 0x00002000) == 0x00002000);
			}
			/**
			 * <code>optional string extra_data = 14;</code>
			 */
			public java.lang.String getExtraData() {
				java.lang.Object ref = extraData_;
				if (!(ref instanceof java.lang.String)) {
					java.lang.String s = ((com.google.protobuf.ByteString) ref)
							.toStringUtf8();
					extraData_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}
			/**
			 * <code>optional string extra_data = 14;</code>
			 */
			public com.google.protobuf.ByteString
			getExtraDataBytes() {
				java.lang.Object ref = extraData_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					extraData_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}
			/**
			 * <code>optional string extra_data = 14;</code>
			 */
			public Builder setExtraData(
					java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Marks extra_data present; the text is not checked here.
				bitField0_ |= 0x00002000;
				extraData_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional string extra_data = 14;</code>
			 */
			public Builder clearExtraData() {
				bitField0_ = (bitField0_ & ~0x00002000);
				extraData_ = getDefaultInstance().getExtraData();
				onChanged();
				return this;
			}
			/**
			 * <code>optional string extra_data = 14;</code>
			 */
			public Builder setExtraDataBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00002000;
				extraData_ = value;
				onChanged();
				return this;
			}

			// optional .upay.YesBankWallet yes_bank_wallet = 15;
			private com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet yesBankWallet_ = com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet.getDefaultInstance();
			/**
			 * Field builder, null until getYesBankWalletFieldBuilder creates it. From then on it
			 * owns the wallet and yesBankWallet_ is null, so every wallet accessor checks it
			 * first.
			 */
			private com.google.protobuf.SingleFieldBuilder<
					com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet, com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet.Builder, com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWalletOrBuilder> yesBankWalletBuilder_;
			/**
			 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
			 */
			public boolean hasYesBankWallet() {
				return ((bitField0_ & 0x00004000) == 0x00004000);
			}
			/**
			 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
			 */
			public com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet getYesBankWallet() {
				// Reads from whichever holder is active; with a field builder, getMessage gives
				// its current state as a message.
				if (yesBankWalletBuilder_ == null) {
					return yesBankWallet_;
				} else {
					return yesBankWalletBuilder_.getMessage();
				}
			}
			/**
			 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
			 */
			public Builder setYesBankWallet(com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet value) {
				// In plain mode a null value is refused; in builder mode the value is handed to
				// the field builder. The presence bit is set in both modes.
				if (yesBankWalletBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					yesBankWallet_ = value;
					onChanged();
				} else {
					yesBankWalletBuilder_.setMessage(value);
				}
				bitField0_ |= 0x00004000;
				return this;
			}
			/**
			 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
			 */
			public Builder setYesBankWallet(
					com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet.Builder builderForValue) {
				// Builds the given builder at once, so later edits to builderForValue do not reach
				// this field.
				if (yesBankWalletBuilder_ == null) {
					yesBankWallet_ = builderForValue.build();
					onChanged();
				} else {
					yesBankWalletBuilder_.setMessage(builderForValue.build());
				}
				bitField0_ |= 0x00004000;
				return this;
			}
			/**
			 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
			 */
			public Builder mergeYesBankWallet(com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet value) {
				// Merges into the held wallet only when it is present and not the default
				// instance; otherwise value replaces it. Example: a held wallet with enabled true
				// merged with a value holding wallet_id 4 keeps both fields, while with no wallet
				// held the result is just value.
				if (yesBankWalletBuilder_ == null) {
					if (((bitField0_ & 0x00004000) == 0x00004000) &&
							yesBankWallet_ != com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet.getDefaultInstance()) {
						yesBankWallet_ =
								com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet.newBuilder(yesBankWallet_).mergeFrom(value).buildPartial();
					} else {
						yesBankWallet_ = value;
					}
					onChanged();
				} else {
					yesBankWalletBuilder_.mergeFrom(value);
				}
				bitField0_ |= 0x00004000;
				return this;
			}
			/**
			 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
			 */
			public Builder clearYesBankWallet() {
				// Resets the wallet in whichever holder is active and clears its presence bit.
				if (yesBankWalletBuilder_ == null) {
					yesBankWallet_ = com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet.getDefaultInstance();
					onChanged();
				} else {
					yesBankWalletBuilder_.clear();
				}
				bitField0_ = (bitField0_ & ~0x00004000);
				return this;
			}
			/**
			 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
			 */
			public com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet.Builder getYesBankWalletBuilder() {
				// Marks the wallet present before handing out its builder, so even an untouched
				// builder makes writeTo emit an empty wallet.
				bitField0_ |= 0x00004000;
				onChanged();
				return getYesBankWalletFieldBuilder().getBuilder();
			}
			/**
			 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
			 */
			public com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWalletOrBuilder getYesBankWalletOrBuilder() {
				// Live view: the field builder's current message or builder when one exists,
				// otherwise the stored message.
				if (yesBankWalletBuilder_ != null) {
					return yesBankWalletBuilder_.getMessageOrBuilder();
				} else {
					return yesBankWallet_;
				}
			}
			/**
			 * <code>optional .upay.YesBankWallet yes_bank_wallet = 15;</code>
			 */
			private com.google.protobuf.SingleFieldBuilder<
					com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet, com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet.Builder, com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWalletOrBuilder>
			getYesBankWalletFieldBuilder() {
				// Switches the wallet to builder mode on first use, seeding the field builder with
				// the current value, this builder's parent hook and its clean state.
				if (yesBankWalletBuilder_ == null) {
					yesBankWalletBuilder_ = new com.google.protobuf.SingleFieldBuilder<
							com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet, com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWallet.Builder, com.dordalin.upay.protocol.ProtoTransactionStatus.YesBankWalletOrBuilder>(
							yesBankWallet_,
							getParentForChildren(),
							isClean());
					// Dropping the plain reference leaves the field builder as the single holder
					// of the wallet.
					yesBankWallet_ = null;
				}
				return yesBankWalletBuilder_;
			}

			// optional string rechargePacks = 16;
			private java.lang.Object rechargePacks_ = "";
			/**
			 * <code>optional string rechargePacks = 16;</code>
			 */
			public boolean hasRechargePacks() {
				return ((bitField0_ & 0x00008000) == 0x00008000);
			}
			/**
			 * <code>optional string rechargePacks = 16;</code>
			 */
			public java.lang.String getRechargePacks() {
				java.lang.Object ref = rechargePacks_;
				if (!(ref instanceof java.lang.String)) {
					java.lang.String s = ((com.google.protobuf.ByteString) ref)
							.toStringUtf8();
					rechargePacks_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}
			/**
			 * <code>optional string rechargePacks = 16;</code>
			 */
			public com.google.protobuf.ByteString
			getRechargePacksBytes() {
				java.lang.Object ref = rechargePacks_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					rechargePacks_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}
			/**
			 * <code>optional string rechargePacks = 16;</code>
			 */
			public Builder setRechargePacks(
					java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Marks rechargePacks present; the text is stored as given.
				bitField0_ |= 0x00008000;
				rechargePacks_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional string rechargePacks = 16;</code>
			 */
			public Builder clearRechargePacks() {
				bitField0_ = (bitField0_ & ~0x00008000);
				// Empty string with the bit cleared.
				rechargePacks_ = getDefaultInstance().getRechargePacks();
				onChanged();
				return this;
			}
			/**
			 * <code>optional string rechargePacks = 16;</code>
			 */
			public Builder setRechargePacksBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00008000;
				rechargePacks_ = value;
				onChanged();
				return this;
			}

			// optional string bbps_txn_id = 17;
			private java.lang.Object bbpsTxnId_ = "";
			/**
			 * <code>optional string bbps_txn_id = 17;</code>
			 */
			public boolean hasBbpsTxnId() {
				return ((bitField0_ & 0x00010000) == 0x00010000);
			}
			/**
			 * <code>optional string bbps_txn_id = 17;</code>
			 */
			public java.lang.String getBbpsTxnId() {
				java.lang.Object ref = bbpsTxnId_;
				if (!(ref instanceof java.lang.String)) {
					java.lang.String s = ((com.google.protobuf.ByteString) ref)
							.toStringUtf8();
					bbpsTxnId_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}
			/**
			 * <code>optional string bbps_txn_id = 17;</code>
			 */
			public com.google.protobuf.ByteString
			getBbpsTxnIdBytes() {
				java.lang.Object ref = bbpsTxnId_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					bbpsTxnId_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}
			/**
			 * <code>optional string bbps_txn_id = 17;</code>
			 */
			public Builder setBbpsTxnId(
					java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Marks bbps_txn_id present.
				bitField0_ |= 0x00010000;
				bbpsTxnId_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional string bbps_txn_id = 17;</code>
			 */
			public Builder clearBbpsTxnId() {
				bitField0_ = (bitField0_ & ~0x00010000);
				bbpsTxnId_ = getDefaultInstance().getBbpsTxnId();
				onChanged();
				return this;
			}
			/**
			 * <code>optional string bbps_txn_id = 17;</code>
			 */
			public Builder setBbpsTxnIdBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00010000;
				bbpsTxnId_ = value;
				onChanged();
				return this;
			}

			// optional bool is_bbps_txn = 18;
			private boolean isBbpsTxn_;
			/**
			 * <code>optional bool is_bbps_txn = 18;</code>
			 */
			public boolean hasIsBbpsTxn() {
				return ((bitField0_ & 0x00020000) == 0x00020000);
			}
			/**
			 * <code>optional bool is_bbps_txn = 18;</code>
			 */
			public boolean getIsBbpsTxn() {
				return isBbpsTxn_;
			}
			/**
			 * <code>optional bool is_bbps_txn = 18;</code>
			 */
			public Builder setIsBbpsTxn(boolean value) {
				// Marks the flag present whatever its value.
				bitField0_ |= 0x00020000;
				isBbpsTxn_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional bool is_bbps_txn = 18;</code>
			 */
			public Builder clearIsBbpsTxn() {
				bitField0_ = (bitField0_ & ~0x00020000);
				isBbpsTxn_ = false;
				onChanged();
				return this;
			}

			// optional bool can_raise_dispute = 19;
			private boolean canRaiseDispute_;
			/**
			 * <code>optional bool can_raise_dispute = 19;</code>
			 */
			public boolean hasCanRaiseDispute() {
				return ((bitField0_ & 0x00040000) == 0x00040000);
			}
			/**
			 * <code>optional bool can_raise_dispute = 19;</code>
			 */
			public boolean getCanRaiseDispute() {
				return canRaiseDispute_;
			}
			/**
			 * <code>optional bool can_raise_dispute = 19;</code>
			 */
			public Builder setCanRaiseDispute(boolean value) {
				// Marks can_raise_dispute present.
				bitField0_ |= 0x00040000;
				canRaiseDispute_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional bool can_raise_dispute = 19;</code>
			 */
			public Builder clearCanRaiseDispute() {
				bitField0_ = (bitField0_ & ~0x00040000);
				canRaiseDispute_ = false;
				onChanged();
				return this;
			}

			// optional string biller_ref_no = 20;
			private java.lang.Object billerRefNo_ = "";
			/**
			 * <code>optional string biller_ref_no = 20;</code>
			 */
			public boolean hasBillerRefNo() {
				return ((bitField0_ & 0x00080000) == 0x00080000);
			}
			/**
			 * <code>optional string biller_ref_no = 20;</code>
			 */
			public java.lang.String getBillerRefNo() {
				java.lang.Object ref = billerRefNo_;
				if (!(ref instanceof java.lang.String)) {
					java.lang.String s = ((com.google.protobuf.ByteString) ref)
							.toStringUtf8();
					billerRefNo_ = s;
					return s;
				} else {
					return (java.lang.String) ref;
				}
			}
			/**
			 * <code>optional string biller_ref_no = 20;</code>
			 */
			public com.google.protobuf.ByteString
			getBillerRefNoBytes() {
				java.lang.Object ref = billerRefNo_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b =
							com.google.protobuf.ByteString.copyFromUtf8(
									(java.lang.String) ref);
					billerRefNo_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}
			/**
			 * <code>optional string biller_ref_no = 20;</code>
			 */
			public Builder setBillerRefNo(
					java.lang.String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				// Marks biller_ref_no present, which costs at least 3 bytes on the wire.
				bitField0_ |= 0x00080000;
				billerRefNo_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional string biller_ref_no = 20;</code>
			 */
			public Builder clearBillerRefNo() {
				bitField0_ = (bitField0_ & ~0x00080000);
				// Resets to the empty default and clears the bit.
				billerRefNo_ = getDefaultInstance().getBillerRefNo();
				onChanged();
				return this;
			}
			/**
			 * <code>optional string biller_ref_no = 20;</code>
			 */
			public Builder setBillerRefNoBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00080000;
				billerRefNo_ = value;
				onChanged();
				return this;
			}
		}

		static {
			// Default response created when the class initializes; its wallet field refers to
			// YesBankWallet's default instance.
			defaultInstance = new StatusResponse(true);
			defaultInstance.initFields();
		}
	}

	/**
	 * Read-only view of YesBankWallet; its eleven fields are all optional, so any combination of
	 * them is a complete message.
	 */
	public interface YesBankWalletOrBuilder
			extends MessageOrBuilder {

		// optional int32 wallet_id = 1;
		/**
		 * <code>optional int32 wallet_id = 1;</code>
		 */
		boolean hasWalletId();
		/**
		 * <code>optional int32 wallet_id = 1;</code>
		 */
		int getWalletId();

		// optional int32 amount_remaining = 2;
		/**
		 * <code>optional int32 amount_remaining = 2;</code>
		 */
		boolean hasAmountRemaining();
		/**
		 * <code>optional int32 amount_remaining = 2;</code>
		 */
		int getAmountRemaining();

		// optional bool enabled = 3;
		/**
		 * <code>optional bool enabled = 3;</code>
		 */
		boolean hasEnabled();
		/**
		 * <code>optional bool enabled = 3;</code>
		 */
		boolean getEnabled();

		// optional bool kyc_done = 4;
		/**
		 * <code>optional bool kyc_done = 4;</code>
		 */
		boolean hasKycDone();
		/**
		 * <code>optional bool kyc_done = 4;</code>
		 */
		boolean getKycDone();

		// optional int64 created_at = 5;
		/**
		 * <code>optional int64 created_at = 5;</code>
		 */
		boolean hasCreatedAt();
		/**
		 * <code>optional int64 created_at = 5;</code>
		 */
		long getCreatedAt();

		// optional int64 modified_at = 6;
		/**
		 * <code>optional int64 modified_at = 6;</code>
		 */
		boolean hasModifiedAt();
		/**
		 * <code>optional int64 modified_at = 6;</code>
		 */
		long getModifiedAt();

		// optional int32 monthly_recharged_amount = 7;
		/**
		 * <code>optional int32 monthly_recharged_amount = 7;</code>
		 */
		boolean hasMonthlyRechargedAmount();
		/**
		 * <code>optional int32 monthly_recharged_amount = 7;</code>
		 */
		int getMonthlyRechargedAmount();

		// optional int32 monthly_recharged_count = 8;
		/**
		 * <code>optional int32 monthly_recharged_count = 8;</code>
		 */
		boolean hasMonthlyRechargedCount();
		/**
		 * <code>optional int32 monthly_recharged_count = 8;</code>
		 */
		int getMonthlyRechargedCount();

		// optional int64 last_recharge_date = 9;
		/**
		 * <code>optional int64 last_recharge_date = 9;</code>
		 */
		boolean hasLastRechargeDate();
		/**
		 * <code>optional int64 last_recharge_date = 9;</code>
		 */
		long getLastRechargeDate();

		// optional int32 monthly_recharge_remaining = 10;
		/**
		 * <code>optional int32 monthly_recharge_remaining = 10;</code>
		 */
		boolean hasMonthlyRechargeRemaining();
		/**
		 * <code>optional int32 monthly_recharge_remaining = 10;</code>
		 */
		int getMonthlyRechargeRemaining();

		// optional int32 last_recharge_amount = 11;
		/**
		 * <code>optional int32 last_recharge_amount = 11;</code>
		 */
		boolean hasLastRechargeAmount();
		/**
		 * <code>optional int32 last_recharge_amount = 11;</code>
		 */
		int getLastRechargeAmount();
	}
	/**
	 * Protobuf type {@code upay.YesBankWallet}
	 */
	public static final class YesBankWallet extends
			com.google.protobuf.GeneratedMessage
			implements YesBankWalletOrBuilder {
		// Use YesBankWallet.newBuilder() to construct.
		private YesBankWallet(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
			// Builds the wallet from a builder, whose buildPartial then assigns the eleven fields
			// and the presence mask.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		/**
		 * Constructor used only for the default instance.
		 */
		private YesBankWallet(boolean noInit) { this.unknownFields = com.google.protobuf.UnknownFieldSet.getDefaultInstance(); }

		/**
		 * Default wallet: nothing present, numbers 0, flags false; StatusResponse uses it as the
		 * value of an absent wallet.
		 */
		private static final YesBankWallet defaultInstance;
		public static YesBankWallet getDefaultInstance() {
			return defaultInstance;
		}

		public YesBankWallet getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Unrecognised wallet tags, re-emitted by writeTo.
		 */
		private final com.google.protobuf.UnknownFieldSet unknownFields;
		@Override
		public final com.google.protobuf.UnknownFieldSet
		getUnknownFields() {
			return this.unknownFields;
		}
		/**
		 * Parsing constructor for the wallet; its eleven fields are all read as varints.
		 */
		private YesBankWallet(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Defaults first, so absent fields read as 0 or false.
			initFields();
			com.google.protobuf.UnknownFieldSet.Builder unknownFields =
					com.google.protobuf.UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0:
							done = true;
							break;
						// As in the other types, unlisted tags are kept with their payload.
						default: {
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						// Tags 8 to 88 in steps of 8 cover fields 1 to 11, all wire type 0. A
						// field sent with another wire type, such as tag 10 for field 1
						// length-delimited, falls to default and is kept as unknown.
						case 8: {
							bitField0_ |= 0x00000001;
							walletId_ = input.readInt32();
							break;
						}
						case 16: {
							bitField0_ |= 0x00000002;
							amountRemaining_ = input.readInt32();
							break;
						}
						// Bools are varints, nonzero meaning true.
						case 24: {
							bitField0_ |= 0x00000004;
							enabled_ = input.readBool();
							break;
						}
						case 32: {
							bitField0_ |= 0x00000008;
							kycDone_ = input.readBool();
							break;
						}
						// int64 values read as varints; this code gives them no unit.
						case 40: {
							bitField0_ |= 0x00000010;
							createdAt_ = input.readInt64();
							break;
						}
						case 48: {
							bitField0_ |= 0x00000020;
							modifiedAt_ = input.readInt64();
							break;
						}
						case 56: {
							bitField0_ |= 0x00000040;
							monthlyRechargedAmount_ = input.readInt32();
							break;
						}
						case 64: {
							bitField0_ |= 0x00000080;
							monthlyRechargedCount_ = input.readInt32();
							break;
						}
						case 72: {
							bitField0_ |= 0x00000100;
							lastRechargeDate_ = input.readInt64();
							break;
						}
						case 80: {
							bitField0_ |= 0x00000200;
							monthlyRechargeRemaining_ = input.readInt32();
							break;
						}
						case 88: {
							bitField0_ |= 0x00000400;
							lastRechargeAmount_ = input.readInt32();
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// Attaches the partial wallet for Builder.mergeFrom.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Unknown set built on every exit path.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		/**
		 * Descriptor of the third message type, set by the outer static initializer.
		 */
		public static final com.google.protobuf.Descriptors.Descriptor
		getDescriptor() {
			return ProtoTransactionStatus.internal_static_upay_YesBankWallet_descriptor;
		}

		/**
		 * Reflection table for the eleven names listed in the outer static block.
		 */
		protected FieldAccessorTable
		internalGetFieldAccessorTable() {
			return ProtoTransactionStatus.internal_static_upay_YesBankWallet_fieldAccessorTable
					.ensureFieldAccessorsInitialized(
							YesBankWallet.class, Builder.class);
		}

		/**
		 * Shared parser; since no field is required, the checking parseFrom overloads do not
		 * reject a wallet for missing fields.
		 */
		public static com.google.protobuf.Parser<YesBankWallet> PARSER =
				new com.google.protobuf.AbstractParser<YesBankWallet>() {
					public YesBankWallet parsePartialFrom(
							com.google.protobuf.CodedInputStream input,
							com.google.protobuf.ExtensionRegistryLite extensionRegistry)
							throws com.google.protobuf.InvalidProtocolBufferException {
						return new YesBankWallet(input, extensionRegistry);
					}
				};

		@Override
		public com.google.protobuf.Parser<YesBankWallet> getParserForType() {
			return PARSER;
		}

		/**
		 * Bits 0x1 to 0x400 mark fields 1 to 11.
		 */
		private int bitField0_;
		// optional int32 wallet_id = 1;
		public static final int WALLET_ID_FIELD_NUMBER = 1;
		private int walletId_;
		/**
		 * <code>optional int32 wallet_id = 1;</code>
		 */
		public boolean hasWalletId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		/**
		 * <code>optional int32 wallet_id = 1;</code>
		 */
		public int getWalletId() {
			// 0 when absent; hasWalletId tells that apart from an explicit 0.
			return walletId_;
		}

		// optional int32 amount_remaining = 2;
		public static final int AMOUNT_REMAINING_FIELD_NUMBER = 2;
		private int amountRemaining_;
		/**
		 * <code>optional int32 amount_remaining = 2;</code>
		 */
		public boolean hasAmountRemaining() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}
		/**
		 * <code>optional int32 amount_remaining = 2;</code>
		 */
		public int getAmountRemaining() {
			return amountRemaining_;
		}

		// optional bool enabled = 3;
		public static final int ENABLED_FIELD_NUMBER = 3;
		private boolean enabled_;
		/**
		 * <code>optional bool enabled = 3;</code>
		 */
		public boolean hasEnabled() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}
		/**
		 * <code>optional bool enabled = 3;</code>
		 */
		public boolean getEnabled() {
			// False when absent or sent as false.
			return enabled_;
		}

		// optional bool kyc_done = 4;
		public static final int KYC_DONE_FIELD_NUMBER = 4;
		private boolean kycDone_;
		/**
		 * <code>optional bool kyc_done = 4;</code>
		 */
		public boolean hasKycDone() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}
		/**
		 * <code>optional bool kyc_done = 4;</code>
		 */
		public boolean getKycDone() {
			return kycDone_;
		}

		// optional int64 created_at = 5;
		public static final int CREATED_AT_FIELD_NUMBER = 5;
		/**
		 * int64 value for field 5, 0 when absent.
		 */
		private long createdAt_;
		/**
		 * <code>optional int64 created_at = 5;</code>
		 */
		public boolean hasCreatedAt() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}
		/**
		 * <code>optional int64 created_at = 5;</code>
		 */
		public long getCreatedAt() {
			return createdAt_;
		}

		// optional int64 modified_at = 6;
		public static final int MODIFIED_AT_FIELD_NUMBER = 6;
		private long modifiedAt_;
		/**
		 * <code>optional int64 modified_at = 6;</code>
		 */
		public boolean hasModifiedAt() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}
		/**
		 * <code>optional int64 modified_at = 6;</code>
		 */
		public long getModifiedAt() {
			return modifiedAt_;
		}

		// optional int32 monthly_recharged_amount = 7;
		public static final int MONTHLY_RECHARGED_AMOUNT_FIELD_NUMBER = 7;
		private int monthlyRechargedAmount_;
		/**
		 * <code>optional int32 monthly_recharged_amount = 7;</code>
		 */
		public boolean hasMonthlyRechargedAmount() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}
		/**
		 * <code>optional int32 monthly_recharged_amount = 7;</code>
		 */
		public int getMonthlyRechargedAmount() {
			return monthlyRechargedAmount_;
		}

		// optional int32 monthly_recharged_count = 8;
		public static final int MONTHLY_RECHARGED_COUNT_FIELD_NUMBER = 8;
		private int monthlyRechargedCount_;
		/**
		 * <code>optional int32 monthly_recharged_count = 8;</code>
		 */
		public boolean hasMonthlyRechargedCount() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}
		/**
		 * <code>optional int32 monthly_recharged_count = 8;</code>
		 */
		public int getMonthlyRechargedCount() {
			return monthlyRechargedCount_;
		}

		// optional int64 last_recharge_date = 9;
		public static final int LAST_RECHARGE_DATE_FIELD_NUMBER = 9;
		private long lastRechargeDate_;
		/**
		 * <code>optional int64 last_recharge_date = 9;</code>
		 */
		public boolean hasLastRechargeDate() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}
		/**
		 * <code>optional int64 last_recharge_date = 9;</code>
		 */
		public long getLastRechargeDate() {
			return lastRechargeDate_;
		}

		// optional int32 monthly_recharge_remaining = 10;
		public static final int MONTHLY_RECHARGE_REMAINING_FIELD_NUMBER = 10;
		private int monthlyRechargeRemaining_;
		/**
		 * <code>optional int32 monthly_recharge_remaining = 10;</code>
		 */
		public boolean hasMonthlyRechargeRemaining() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}
		/**
		 * <code>optional int32 monthly_recharge_remaining = 10;</code>
		 */
		public int getMonthlyRechargeRemaining() {
			return monthlyRechargeRemaining_;
		}

		// optional int32 last_recharge_amount = 11;
		public static final int LAST_RECHARGE_AMOUNT_FIELD_NUMBER = 11;
		private int lastRechargeAmount_;
		/**
		 * <code>optional int32 last_recharge_amount = 11;</code>
		 */
		public boolean hasLastRechargeAmount() {
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}
		/**
		 * <code>optional int32 last_recharge_amount = 11;</code>
		 */
		public int getLastRechargeAmount() {
			return lastRechargeAmount_;
		}

		/**
		 * Sets every field to 0 or false; presence bits are left alone.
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
		/**
		 * Memo kept for the common pattern; with no required fields the answer is always true.
		 */
		private byte memoizedIsInitialized = -1;
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1) return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Writes present fields in field order, then unknown fields.
		 */
		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Fills the size memo first.
			getSerializedSize();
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
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;
		/**
		 * Example: wallet_id 3 and enabled true take 2 bytes each (tag and one-byte value), 4 in
		 * all plus unknown fields.
		 */
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(1, walletId_);
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(2, amountRemaining_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBoolSize(3, enabled_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += com.google.protobuf.CodedOutputStream
						.computeBoolSize(4, kycDone_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt64Size(5, createdAt_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt64Size(6, modifiedAt_);
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(7, monthlyRechargedAmount_);
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(8, monthlyRechargedCount_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt64Size(9, lastRechargeDate_);
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(10, monthlyRechargeRemaining_);
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				size += com.google.protobuf.CodedOutputStream
						.computeInt32Size(11, lastRechargeAmount_);
			}
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Java serialization through GeneratedMessage's replacement object.
		 */
		private static final long serialVersionUID = 0L;
		@java.lang.Override
		protected java.lang.Object writeReplace()
				throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Parse overloads delegate to PARSER; only malformed input makes them fail.
		 */
		public static ProtoTransactionStatus.YesBankWallet parseFrom(
				com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static ProtoTransactionStatus.YesBankWallet parseFrom(
				com.google.protobuf.ByteString data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static ProtoTransactionStatus.YesBankWallet parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		public static ProtoTransactionStatus.YesBankWallet parseFrom(
				byte[] data,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		public static ProtoTransactionStatus.YesBankWallet parseFrom(java.io.InputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}
		public static ProtoTransactionStatus.YesBankWallet parseFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
		/**
		 * Reads a length-prefixed wallet; null at a clean end of stream.
		 */
		public static ProtoTransactionStatus.YesBankWallet parseDelimitedFrom(java.io.InputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input);
		}
		public static ProtoTransactionStatus.YesBankWallet parseDelimitedFrom(
				java.io.InputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}
		public static ProtoTransactionStatus.YesBankWallet parseFrom(
				com.google.protobuf.CodedInputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}
		public static ProtoTransactionStatus.YesBankWallet parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Fresh builder with every field absent; its build() already succeeds.
		 */
		public static Builder newBuilder() { return Builder.create(); }
		public Builder newBuilderForType() { return newBuilder(); }
		public static Builder newBuilder(ProtoTransactionStatus.YesBankWallet prototype) {
			return newBuilder().mergeFrom(prototype);
		}
		public Builder toBuilder() { return newBuilder(this); }

		@java.lang.Override
		protected Builder newBuilderForType(
				com.google.protobuf.GeneratedMessage.BuilderParent parent) {
			// Builder bound to a parent builder; StatusResponse's field builder uses this kind to
			// edit the wallet in place.
			Builder builder = new Builder(parent);
			return builder;
		}
		/**
		 * Protobuf type {@code upay.YesBankWallet}
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder>
				implements ProtoTransactionStatus.YesBankWalletOrBuilder {
			/**
			 * Builder-side descriptor for reflection.
			 */
			public static final com.google.protobuf.Descriptors.Descriptor
			getDescriptor() {
				return ProtoTransactionStatus.internal_static_upay_YesBankWallet_descriptor;
			}

			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return ProtoTransactionStatus.internal_static_upay_YesBankWallet_fieldAccessorTable
						.ensureFieldAccessorsInitialized(
								ProtoTransactionStatus.YesBankWallet.class, ProtoTransactionStatus.YesBankWallet.Builder.class);
			}

			// Construct using ProtoTransactionStatus.YesBankWallet.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(
					com.google.protobuf.GeneratedMessage.BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}
			/**
			 * No message-typed fields, so nothing is created.
			 */
			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
				}
			}
			private static Builder create() {
				return new Builder();
			}

			/**
			 * Resets all eleven fields and clears their bits.
			 */
			public Builder clear() {
				super.clear();
				walletId_ = 0;
				bitField0_ = (bitField0_ & ~0x00000001);
				amountRemaining_ = 0;
				bitField0_ = (bitField0_ & ~0x00000002);
				enabled_ = false;
				bitField0_ = (bitField0_ & ~0x00000004);
				kycDone_ = false;
				bitField0_ = (bitField0_ & ~0x00000008);
				createdAt_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000010);
				modifiedAt_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000020);
				monthlyRechargedAmount_ = 0;
				bitField0_ = (bitField0_ & ~0x00000040);
				monthlyRechargedCount_ = 0;
				bitField0_ = (bitField0_ & ~0x00000080);
				lastRechargeDate_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000100);
				monthlyRechargeRemaining_ = 0;
				bitField0_ = (bitField0_ & ~0x00000200);
				lastRechargeAmount_ = 0;
				bitField0_ = (bitField0_ & ~0x00000400);
				return this;
			}

			/**
			 * Copy via buildPartial and merge, with no parent.
			 */
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public com.google.protobuf.Descriptors.Descriptor
			getDescriptorForType() {
				return ProtoTransactionStatus.internal_static_upay_YesBankWallet_descriptor;
			}

			public ProtoTransactionStatus.YesBankWallet getDefaultInstanceForType() {
				return ProtoTransactionStatus.YesBankWallet.getDefaultInstance();
			}

			/**
			 * Cannot fail for missing fields, since the wallet's isInitialized is always true.
			 */
			public ProtoTransactionStatus.YesBankWallet build() {
				ProtoTransactionStatus.YesBankWallet result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies values and rebuilds the presence mask bit by bit.
			 */
			public ProtoTransactionStatus.YesBankWallet buildPartial() {
				ProtoTransactionStatus.YesBankWallet result = new ProtoTransactionStatus.YesBankWallet(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.walletId_ = walletId_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.amountRemaining_ = amountRemaining_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.enabled_ = enabled_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.kycDone_ = kycDone_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.createdAt_ = createdAt_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.modifiedAt_ = modifiedAt_;
				if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
					to_bitField0_ |= 0x00000040;
				}
				result.monthlyRechargedAmount_ = monthlyRechargedAmount_;
				if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
					to_bitField0_ |= 0x00000080;
				}
				result.monthlyRechargedCount_ = monthlyRechargedCount_;
				if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
					to_bitField0_ |= 0x00000100;
				}
				result.lastRechargeDate_ = lastRechargeDate_;
				if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
					to_bitField0_ |= 0x00000200;
				}
				result.monthlyRechargeRemaining_ = monthlyRechargeRemaining_;
				if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
					to_bitField0_ |= 0x00000400;
				}
				result.lastRechargeAmount_ = lastRechargeAmount_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Builder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof ProtoTransactionStatus.YesBankWallet) {
					return mergeFrom((ProtoTransactionStatus.YesBankWallet)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Present fields of other overwrite this builder's values; absent ones leave them.
			 * Example: a builder with amount_remaining 50 merged with a wallet holding only
			 * kyc_done true keeps 50 and gains kyc_done.
			 */
			public Builder mergeFrom(ProtoTransactionStatus.YesBankWallet other) {
				// Identity shortcut for the default wallet.
				if (other == ProtoTransactionStatus.YesBankWallet.getDefaultInstance()) return this;
				if (other.hasWalletId()) {
					setWalletId(other.getWalletId());
				}
				if (other.hasAmountRemaining()) {
					setAmountRemaining(other.getAmountRemaining());
				}
				if (other.hasEnabled()) {
					setEnabled(other.getEnabled());
				}
				if (other.hasKycDone()) {
					setKycDone(other.getKycDone());
				}
				if (other.hasCreatedAt()) {
					setCreatedAt(other.getCreatedAt());
				}
				if (other.hasModifiedAt()) {
					setModifiedAt(other.getModifiedAt());
				}
				if (other.hasMonthlyRechargedAmount()) {
					setMonthlyRechargedAmount(other.getMonthlyRechargedAmount());
				}
				if (other.hasMonthlyRechargedCount()) {
					setMonthlyRechargedCount(other.getMonthlyRechargedCount());
				}
				if (other.hasLastRechargeDate()) {
					setLastRechargeDate(other.getLastRechargeDate());
				}
				if (other.hasMonthlyRechargeRemaining()) {
					setMonthlyRechargeRemaining(other.getMonthlyRechargeRemaining());
				}
				if (other.hasLastRechargeAmount()) {
					setLastRechargeAmount(other.getLastRechargeAmount());
				}
				// Unknown wallet fields are merged too.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * No required fields, so a builder is always complete.
			 */
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Merges a parsed wallet, including the partial one when parsing fails.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				ProtoTransactionStatus.YesBankWallet parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					parsedMessage = (ProtoTransactionStatus.YesBankWallet) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}
			/**
			 * Builder-side bits, same layout as the message.
			 */
			private int bitField0_;

			// optional int32 wallet_id = 1;
			private int walletId_;
			/**
			 * <code>optional int32 wallet_id = 1;</code>
			 */
			public boolean hasWalletId() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}
			/**
			 * <code>optional int32 wallet_id = 1;</code>
			 */
			public int getWalletId() {
				return walletId_;
			}
			/**
			 * <code>optional int32 wallet_id = 1;</code>
			 */
			public Builder setWalletId(int value) {
				// Marks wallet_id present even for 0.
				bitField0_ |= 0x00000001;
				walletId_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int32 wallet_id = 1;</code>
			 */
			public Builder clearWalletId() {
				bitField0_ = (bitField0_ & ~0x00000001);
				walletId_ = 0;
				onChanged();
				return this;
			}

			// optional int32 amount_remaining = 2;
			private int amountRemaining_;
			/**
			 * <code>optional int32 amount_remaining = 2;</code>
			 */
			public boolean hasAmountRemaining() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}
			/**
			 * <code>optional int32 amount_remaining = 2;</code>
			 */
			public int getAmountRemaining() {
				return amountRemaining_;
			}
			/**
			 * <code>optional int32 amount_remaining = 2;</code>
			 */
			public Builder setAmountRemaining(int value) {
				// Any int32 accepted; no range check.
				bitField0_ |= 0x00000002;
				amountRemaining_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int32 amount_remaining = 2;</code>
			 */
			public Builder clearAmountRemaining() {
				bitField0_ = (bitField0_ & ~0x00000002);
				amountRemaining_ = 0;
				onChanged();
				return this;
			}

			// optional bool enabled = 3;
			private boolean enabled_;
			/**
			 * <code>optional bool enabled = 3;</code>
			 */
			public boolean hasEnabled() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}
			/**
			 * <code>optional bool enabled = 3;</code>
			 */
			public boolean getEnabled() {
				return enabled_;
			}
			/**
			 * <code>optional bool enabled = 3;</code>
			 */
			public Builder setEnabled(boolean value) {
				// Setting false still marks enabled present.
				bitField0_ |= 0x00000004;
				enabled_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional bool enabled = 3;</code>
			 */
			public Builder clearEnabled() {
				bitField0_ = (bitField0_ & ~0x00000004);
				enabled_ = false;
				onChanged();
				return this;
			}

			// optional bool kyc_done = 4;
			private boolean kycDone_;
			/**
			 * <code>optional bool kyc_done = 4;</code>
			 */
			public boolean hasKycDone() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}
			/**
			 * <code>optional bool kyc_done = 4;</code>
			 */
			public boolean getKycDone() {
				return kycDone_;
			}
			/**
			 * <code>optional bool kyc_done = 4;</code>
			 */
			public Builder setKycDone(boolean value) {
				bitField0_ |= 0x00000008;
				kycDone_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional bool kyc_done = 4;</code>
			 */
			public Builder clearKycDone() {
				bitField0_ = (bitField0_ & ~0x00000008);
				kycDone_ = false;
				onChanged();
				return this;
			}

			// optional int64 created_at = 5;
			private long createdAt_;
			/**
			 * <code>optional int64 created_at = 5;</code>
			 */
			public boolean hasCreatedAt() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}
			/**
			 * <code>optional int64 created_at = 5;</code>
			 */
			public long getCreatedAt() {
				return createdAt_;
			}
			/**
			 * <code>optional int64 created_at = 5;</code>
			 */
			public Builder setCreatedAt(long value) {
				// Any long accepted for field 5.
				bitField0_ |= 0x00000010;
				createdAt_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int64 created_at = 5;</code>
			 */
			public Builder clearCreatedAt() {
				bitField0_ = (bitField0_ & ~0x00000010);
				createdAt_ = 0L;
				onChanged();
				return this;
			}

			// optional int64 modified_at = 6;
			private long modifiedAt_;
			/**
			 * <code>optional int64 modified_at = 6;</code>
			 */
			public boolean hasModifiedAt() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}
			/**
			 * <code>optional int64 modified_at = 6;</code>
			 */
			public long getModifiedAt() {
				return modifiedAt_;
			}
			/**
			 * <code>optional int64 modified_at = 6;</code>
			 */
			public Builder setModifiedAt(long value) {
				bitField0_ |= 0x00000020;
				modifiedAt_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int64 modified_at = 6;</code>
			 */
			public Builder clearModifiedAt() {
				bitField0_ = (bitField0_ & ~0x00000020);
				modifiedAt_ = 0L;
				onChanged();
				return this;
			}

			// optional int32 monthly_recharged_amount = 7;
			private int monthlyRechargedAmount_;
			/**
			 * <code>optional int32 monthly_recharged_amount = 7;</code>
			 */
			public boolean hasMonthlyRechargedAmount() {
				return ((bitField0_ & 0x00000040) == 0x00000040);
			}
			/**
			 * <code>optional int32 monthly_recharged_amount = 7;</code>
			 */
			public int getMonthlyRechargedAmount() {
				return monthlyRechargedAmount_;
			}
			/**
			 * <code>optional int32 monthly_recharged_amount = 7;</code>
			 */
			public Builder setMonthlyRechargedAmount(int value) {
				// Marks field 7 present.
				bitField0_ |= 0x00000040;
				monthlyRechargedAmount_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int32 monthly_recharged_amount = 7;</code>
			 */
			public Builder clearMonthlyRechargedAmount() {
				bitField0_ = (bitField0_ & ~0x00000040);
				monthlyRechargedAmount_ = 0;
				onChanged();
				return this;
			}

			// optional int32 monthly_recharged_count = 8;
			private int monthlyRechargedCount_;
			/**
			 * <code>optional int32 monthly_recharged_count = 8;</code>
			 */
			public boolean hasMonthlyRechargedCount() {
				return ((bitField0_ & 0x00000080) == 0x00000080);
			}
			/**
			 * <code>optional int32 monthly_recharged_count = 8;</code>
			 */
			public int getMonthlyRechargedCount() {
				return monthlyRechargedCount_;
			}
			/**
			 * <code>optional int32 monthly_recharged_count = 8;</code>
			 */
			public Builder setMonthlyRechargedCount(int value) {
				bitField0_ |= 0x00000080;
				monthlyRechargedCount_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int32 monthly_recharged_count = 8;</code>
			 */
			public Builder clearMonthlyRechargedCount() {
				bitField0_ = (bitField0_ & ~0x00000080);
				monthlyRechargedCount_ = 0;
				onChanged();
				return this;
			}

			// optional int64 last_recharge_date = 9;
			private long lastRechargeDate_;
			/**
			 * <code>optional int64 last_recharge_date = 9;</code>
			 */
			public boolean hasLastRechargeDate() {
				return ((bitField0_ & 0x00000100) == 0x00000100);
			}
			/**
			 * <code>optional int64 last_recharge_date = 9;</code>
			 */
			public long getLastRechargeDate() {
				return lastRechargeDate_;
			}
			/**
			 * <code>optional int64 last_recharge_date = 9;</code>
			 */
			public Builder setLastRechargeDate(long value) {
				// Marks field 9 present; the value is written as an int64 varint.
				bitField0_ |= 0x00000100;
				lastRechargeDate_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int64 last_recharge_date = 9;</code>
			 */
			public Builder clearLastRechargeDate() {
				bitField0_ = (bitField0_ & ~0x00000100);
				lastRechargeDate_ = 0L;
				onChanged();
				return this;
			}

			// optional int32 monthly_recharge_remaining = 10;
			private int monthlyRechargeRemaining_;
			/**
			 * <code>optional int32 monthly_recharge_remaining = 10;</code>
			 */
			public boolean hasMonthlyRechargeRemaining() {
				return ((bitField0_ & 0x00000200) == 0x00000200);
			}
			/**
			 * <code>optional int32 monthly_recharge_remaining = 10;</code>
			 */
			public int getMonthlyRechargeRemaining() {
				return monthlyRechargeRemaining_;
			}
			/**
			 * <code>optional int32 monthly_recharge_remaining = 10;</code>
			 */
			public Builder setMonthlyRechargeRemaining(int value) {
				// No range check; a negative value is written as a ten-byte varint.
				bitField0_ |= 0x00000200;
				monthlyRechargeRemaining_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int32 monthly_recharge_remaining = 10;</code>
			 */
			public Builder clearMonthlyRechargeRemaining() {
				bitField0_ = (bitField0_ & ~0x00000200);
				monthlyRechargeRemaining_ = 0;
				onChanged();
				return this;
			}

			// optional int32 last_recharge_amount = 11;
			private int lastRechargeAmount_;
			/**
			 * <code>optional int32 last_recharge_amount = 11;</code>
			 */
			public boolean hasLastRechargeAmount() {
				return ((bitField0_ & 0x00000400) == 0x00000400);
			}
			/**
			 * <code>optional int32 last_recharge_amount = 11;</code>
			 */
			public int getLastRechargeAmount() {
				return lastRechargeAmount_;
			}
			/**
			 * <code>optional int32 last_recharge_amount = 11;</code>
			 */
			public Builder setLastRechargeAmount(int value) {
				bitField0_ |= 0x00000400;
				lastRechargeAmount_ = value;
				onChanged();
				return this;
			}
			/**
			 * <code>optional int32 last_recharge_amount = 11;</code>
			 */
			public Builder clearLastRechargeAmount() {
				// Restores 0 and clears the bit, so the field is no longer written.
				bitField0_ = (bitField0_ & ~0x00000400);
				lastRechargeAmount_ = 0;
				onChanged();
				return this;
			}
		}

		static {
			// Default wallet created at class initialization with all presence bits clear.
			defaultInstance = new YesBankWallet(true);
			defaultInstance.initFields();
		}
	}

	/**
	 * Descriptor and accessor-table slots for the three messages, null until the static block
	 * below fills them through the assigner.
	 */
	private static com.google.protobuf.Descriptors.Descriptor
			internal_static_upay_StatusRequest_descriptor;
	private static
	com.google.protobuf.GeneratedMessage.FieldAccessorTable
			internal_static_upay_StatusRequest_fieldAccessorTable;
	private static com.google.protobuf.Descriptors.Descriptor
			internal_static_upay_StatusResponse_descriptor;
	private static
	com.google.protobuf.GeneratedMessage.FieldAccessorTable
			internal_static_upay_StatusResponse_fieldAccessorTable;
	private static com.google.protobuf.Descriptors.Descriptor
			internal_static_upay_YesBankWallet_descriptor;
	private static
	com.google.protobuf.GeneratedMessage.FieldAccessorTable
			internal_static_upay_YesBankWallet_fieldAccessorTable;

	/**
	 * File descriptor, available once the outer class has finished static initialization.
	 */
	public static com.google.protobuf.Descriptors.FileDescriptor
	getDescriptor() {
		return descriptor;
	}
	private static com.google.protobuf.Descriptors.FileDescriptor
			descriptor;
	static {
		// Serialized file descriptor split into string chunks that the library joins and parses.
		// Its field numbers and order must stay in step with the classes above, which pick
		// descriptors and fields by index.
		java.lang.String[] descriptorData = {
				"\n\027TransactionStatus.proto\022\004upay\"3\n\rStatu" +
						"sRequest\022\023\n\013customer_id\030\001 \002(\005\022\r\n\005refid\030\002 " +
						"\002(\t\"\240\005\n\016StatusResponse\0221\n\006status\030\001 \002(\0162!" +
						".upay.StatusResponse.STATUS_CODES\022\017\n\007me" +
						"ssage\030\002 \001(\t\022\016\n\006txn_id\030\003 \001(\t\022\021\n\tbank_name" +
						"\030\004 \001(\t\022\023\n\013bank_amount\030\005 \001(\005\022\025\n\rcredit_am" +
						"ount\030\006 \001(\005\022!\n\031remaining_generic_credits\030" +
						"\007 \001(\005\022\"\n\032remaining_merchant_credits\030\010 \001(" +
						"\005\022 \n\030included_generic_rewards\030\t \001(\005\022!\n\031i" +
						"ncluded_merchant_rewards\030\n \001(\005\022\030\n\020server",
				"_timestamp\030\013 \001(\003\022\026\n\016reward_message\030\014 \001(\t" +
						"\022\026\n\016invalidate_otp\030\r \001(\010\022\022\n\nextra_data\030\016" +
						" \001(\t\022,\n\017yes_bank_wallet\030\017 \001(\0132\023.upay.Yes" +
						"BankWallet\022\025\n\rrechargePacks\030\020 \001(\t\022\023\n\013bb" +
						"ps_txn_id\030\021 \001(\t\022\023\n\013is_bbps_txn\030\022 \001(\010\022\031\n\021" +
						"can_raise_dispute\030\023 \001(\010\022\025\n\rbiller_ref_no" +
						"\030\024 \001(\t\"p\n\014STATUS_CODES\022\013\n\007SUCCESS\020\000\022\n\n\006F" +
						"AILED\020\001\022\r\n\tNOT_FOUND\020\002\022\017\n\013IN_PROGRESS\020\003" +
						"\022\r\n\tCANCELLED\020\004\022\n\n\006REFUND\020\005\022\014\n\010ACCEPTED\020" +
						"\006\"\251\002\n\rYesBankWallet\022\021\n\twallet_id\030\001 \001(\005\022",
				"\030\n\020amount_remaining\030\002 \001(\005\022\017\n\007enabled\030\003 \001(" +
						"\010\022\020\n\010kyc_done\030\004 \001(\010\022\022\n\ncreated_at\030\005 \001(\003\022" +
						"\023\n\013modified_at\030\006 \001(\003\022 \n\030monthly_recharge" +
						"d_amount\030\007 \001(\005\022\037\n\027monthly_recharged_coun" +
						"t\030\010 \001(\005\022\032\n\022last_recharge_date\030\t \001(\003\022\"\n\032mo" +
						"nthly_recharge_remaining\030\n \001(\005\022\034\n\024last_r" +
						"echarge_amount\030\013 \001(\005B5\n\033com.dordalin.up" +
						"ay.protocol_B\026ProtoTransactionStatus"
		};
		// Callback the library invokes once the file descriptor is built; it stores the root and
		// derives each message's descriptor and accessor table from it.
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
				new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
					public com.google.protobuf.ExtensionRegistry assignDescriptors(
							com.google.protobuf.Descriptors.FileDescriptor root) {
						descriptor = root;
						// Indices 0, 1 and 2 select the message types in the order the descriptor
						// lists them; a different order would hand each class another type's
						// descriptor.
						internal_static_upay_StatusRequest_descriptor =
								getDescriptor().getMessageTypes().get(0);
						// Accessor names are camel-cased field names; the table locates methods
						// such as getCustomerId and hasCustomerId by them, so renaming an accessor
						// breaks reflective access.
						internal_static_upay_StatusRequest_fieldAccessorTable = new
								com.google.protobuf.GeneratedMessage.FieldAccessorTable(
								internal_static_upay_StatusRequest_descriptor,
								new java.lang.String[] { "CustomerId", "Refid", });
						internal_static_upay_StatusResponse_descriptor =
								getDescriptor().getMessageTypes().get(1);
						// Twenty names in field-number order, one per entry in the descriptor's
						// field list.
						internal_static_upay_StatusResponse_fieldAccessorTable = new
								com.google.protobuf.GeneratedMessage.FieldAccessorTable(
								internal_static_upay_StatusResponse_descriptor,
								new java.lang.String[] { "Status", "Message", "TxnId", "BankName", "BankAmount", "CreditAmount", "RemainingGenericCredits", "RemainingMerchantCredits", "IncludedGenericRewards", "IncludedMerchantRewards", "ServerTimestamp", "RewardMessage", "InvalidateOtp", "ExtraData", "YesBankWallet", "RechargePacks", "BbpsTxnId", "IsBbpsTxn", "CanRaiseDispute", "BillerRefNo", });
						internal_static_upay_YesBankWallet_descriptor =
								getDescriptor().getMessageTypes().get(2);
						// Eleven names in field-number order for the wallet.
						internal_static_upay_YesBankWallet_fieldAccessorTable = new
								com.google.protobuf.GeneratedMessage.FieldAccessorTable(
								internal_static_upay_YesBankWallet_descriptor,
								new java.lang.String[] { "WalletId", "AmountRemaining", "Enabled", "KycDone", "CreatedAt", "ModifiedAt", "MonthlyRechargedAmount", "MonthlyRechargedCount", "LastRechargeDate", "MonthlyRechargeRemaining", "LastRechargeAmount", });
						// null because no extensions need registering.
						return null;
					}
				};
		// Builds the descriptor from the chunks with an empty dependency list and then calls the
		// assigner above.
		com.google.protobuf.Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(descriptorData,
						new com.google.protobuf.Descriptors.FileDescriptor[] {
						}, assigner);
	}
}
