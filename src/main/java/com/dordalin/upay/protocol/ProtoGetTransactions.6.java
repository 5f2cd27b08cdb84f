package com.dordalin.upay.protocol;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;

public final class ProtoGetTransactions {

	private static Descriptors.FileDescriptor descriptor;
	private static Descriptors.Descriptor internal_static_upay_Response_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_upay_Response_fieldAccessorTable;

	public static final class Response extends GeneratedMessage implements
			ResponseOrBuilder {
		/**
		 * Parses one Response from the wire. Tag 8 is field 1 as a varint (1 << 3 | 0), 18 is
		 * field 2 length-delimited (2 << 3 | 2), and 24 is field 3 as a varint (3 << 3 | 0). If a
		 * scalar field repeats, the last value wins; each field 2 entry is appended in stream
		 * order.
		 */
		private Response(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			initFields();
			// Bit 0x2 here only records that the transaction list was allocated during this parse.
			// It is not a presence bit on the message.
			int mutable_bitField0_ = 0;
			com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet
					.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					// A zero tag marks the end of the input.
					case 0:
						done = true;
						break;
					default: {
						// A false return means an end-group tag was read, so this message ends
						// there.
						if (!parseUnknownField(input, unknownFields,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					// An enum number this build does not know is kept as an unknown varint under
					// field 1, so re-serializing keeps it. In that case status stays unset rather
					// than being set to a default.
					case 8: {
						int rawValue = input.readEnum();
						STATUS_CODES value = STATUS_CODES.valueOf(rawValue);
						if (value == null) {
							unknownFields.mergeVarintField(1, rawValue);
						} else {
							bitField0_ |= 0x00000001;
							status_ = value;
						}
						break;
					}
					case 18: {
						// The list is allocated on the first element only, so a response with no
						// transactions keeps the shared empty list.
						if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
							updatedTransactions_ = new java.util.ArrayList<Transaction>();
							mutable_bitField0_ |= 0x00000002;
						}
						updatedTransactions_
								.add(input.readMessage(Transaction.PARSER,
										extensionRegistry));
						break;
					}
					case 24: {
						// The message renumbers its presence bits because the repeated field has
						// none: 0x1 is status and 0x2 is last_get_all_txn_time. In the builder,
						// the same time field uses 0x4.
						bitField0_ |= 0x00000002;
						lastGetAllTxnTime_ = input.readInt64();
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// The partly filled message travels with the exception, so a caller such as
				// Builder.mergeFrom can keep the fields read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				// This runs on failure too, so even an unfinished message never exposes a mutable
				// list.
				if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
					updatedTransactions_ = java.util.Collections
							.unmodifiableList(updatedTransactions_);
				}
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		/**
		 * Inside the builder, bit 0x2 means updatedTransactions_ is a private ArrayList that may
		 * be written in place. When the bit is clear, the list may be shared with a built message
		 * or with another message and must be copied before any write.
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder> implements
				ResponseOrBuilder {
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private Builder(BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
				return com.dordalin.upay.protocol.ProtoGetTransactions.internal_static_upay_Response_descriptor;
			}

			protected com.google.protobuf.GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
				return com.dordalin.upay.protocol.ProtoGetTransactions.internal_static_upay_Response_fieldAccessorTable
						.ensureFieldAccessorsInitialized(Response.class,
								Builder.class);
			}

			private void maybeForceBuilderInitialization() {
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
					getUpdatedTransactionsFieldBuilder();
				}
			}

			private static Builder create() {
				return new Builder();
			}

			public Builder clear() {
				super.clear();
				status_ = STATUS_CODES.SUCCESS;
				// A cleared status reads back as SUCCESS, but hasStatus() is false; only the bit
				// tells them apart.
				bitField0_ = (bitField0_ & ~0x00000001);
				if (updatedTransactionsBuilder_ == null) {
					updatedTransactions_ = java.util.Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000002);
				} else {
					updatedTransactionsBuilder_.clear();
				}
				lastGetAllTxnTime_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000004);
				return this;
			}

			public Builder clone() {
				// The copy is made through a built snapshot, so the clone shares no mutable list
				// with this builder.
				return create().mergeFrom(buildPartial());
			}

			public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
				return com.dordalin.upay.protocol.ProtoGetTransactions.internal_static_upay_Response_descriptor;
			}

			public Response getDefaultInstanceForType() {
				return Response.getDefaultInstance();
			}

			public Response build() {
				Response result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Builder bits map to message bits as 0x1 to 0x1 and 0x4 to 0x2; bit 0x2 has no
			 * counterpart in the message.
			 */
			public Response buildPartial() {
				Response result = new Response(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.status_ = status_;
				// The list is frozen and handed to the result, and the bit is cleared. A later
				// edit on this builder then copies the list first, so the built message never
				// changes.
				if (updatedTransactionsBuilder_ == null) {
					if (((bitField0_ & 0x00000002) == 0x00000002)) {
						updatedTransactions_ = java.util.Collections
								.unmodifiableList(updatedTransactions_);
						bitField0_ = (bitField0_ & ~0x00000002);
					}
					result.updatedTransactions_ = updatedTransactions_;
				} else {
					result.updatedTransactions_ = updatedTransactionsBuilder_
							.build();
				}
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000002;
				}
				result.lastGetAllTxnTime_ = lastGetAllTxnTime_;
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Builder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof Response) {
					return mergeFrom((Response) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			public Builder mergeFrom(Response other) {
				// Merging the default instance changes nothing, so it returns before any field is
				// touched.
				if (other == Response.getDefaultInstance())
					return this;
				if (other.hasStatus()) {
					setStatus(other.getStatus());
				}
				if (updatedTransactionsBuilder_ == null) {
					if (!other.updatedTransactions_.isEmpty()) {
						// An empty target adopts the other message's immutable list instead of
						// copying it. The cleared bit forces a copy before the next write.
						if (updatedTransactions_.isEmpty()) {
							updatedTransactions_ = other.updatedTransactions_;
							bitField0_ = (bitField0_ & ~0x00000002);
						} else {
							ensureUpdatedTransactionsIsMutable();
							updatedTransactions_
									.addAll(other.updatedTransactions_);
						}
						onChanged();
					}
				} else {
					if (!other.updatedTransactions_.isEmpty()) {
						// An empty field builder is dropped so the other list can be shared
						// without copying. A new field builder is created only when
						// alwaysUseFieldBuilders is set.
						if (updatedTransactionsBuilder_.isEmpty()) {
							updatedTransactionsBuilder_.dispose();
							updatedTransactionsBuilder_ = null;
							updatedTransactions_ = other.updatedTransactions_;
							bitField0_ = (bitField0_ & ~0x00000002);
							updatedTransactionsBuilder_ = com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders ? getUpdatedTransactionsFieldBuilder()
									: null;
						} else {
							updatedTransactionsBuilder_
									.addAllMessages(other.updatedTransactions_);
						}
					}
				}
				// Only fields set on the other message overwrite this builder. A time of 0 that
				// was explicitly set still counts as set.
				if (other.hasLastGetAllTxnTime()) {
					setLastGetAllTxnTime(other.getLastGetAllTxnTime());
				}
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public final boolean isInitialized() {
				// The message has no required fields, so build() never throws for missing fields.
				return true;
			}

			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				Response parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					// The partial message is merged in the finally block before the exception
					// propagates, so fields read before a parse error still reach this builder.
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

			// optional .upay.Response.STATUS_CODES status = 1;
			private STATUS_CODES status_ = STATUS_CODES.SUCCESS;

			/**
			 * <code>optional .upay.Response.STATUS_CODES status = 1;</code>
			 */
			public boolean hasStatus() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			/**
			 * <code>optional .upay.Response.STATUS_CODES status = 1;</code>
			 */
			public STATUS_CODES getStatus() {
				return status_;
			}

			/**
			 * <code>optional .upay.Response.STATUS_CODES status = 1;</code>
			 */
			public Builder setStatus(STATUS_CODES value) {
				// Null is rejected; use clearStatus() to unset the field.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				status_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional .upay.Response.STATUS_CODES status = 1;</code>
			 */
			public Builder clearStatus() {
				bitField0_ = (bitField0_ & ~0x00000001);
				status_ = STATUS_CODES.SUCCESS;
				onChanged();
				return this;
			}

			// repeated .upay.Transaction updated_transactions = 2;
			private java.util.List<Transaction> updatedTransactions_ = java.util.Collections
					.emptyList();

			/**
			 * This is copy-on-write: the first write after sharing or building copies the list, so
			 * later writes go straight to the copy.
			 */
			private void ensureUpdatedTransactionsIsMutable() {
				if (!((bitField0_ & 0x00000002) == 0x00000002)) {
					updatedTransactions_ = new java.util.ArrayList<Transaction>(
							updatedTransactions_);
					bitField0_ |= 0x00000002;
				}
			}

			private com.google.protobuf.RepeatedFieldBuilder<Transaction, Transaction.Builder, TransactionOrBuilder> updatedTransactionsBuilder_;

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public java.util.List<Transaction> getUpdatedTransactionsList() {
				// Every list accessor branches the same way: a plain list until a field builder
				// exists, and the field builder after that.
				if (updatedTransactionsBuilder_ == null) {
					return java.util.Collections
							.unmodifiableList(updatedTransactions_);
				} else {
					return updatedTransactionsBuilder_.getMessageList();
				}
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public int getUpdatedTransactionsCount() {
				if (updatedTransactionsBuilder_ == null) {
					return updatedTransactions_.size();
				} else {
					return updatedTransactionsBuilder_.getCount();
				}
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Transaction getUpdatedTransactions(int index) {
				if (updatedTransactionsBuilder_ == null) {
					return updatedTransactions_.get(index);
				} else {
					return updatedTransactionsBuilder_.getMessage(index);
				}
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder setUpdatedTransactions(int index, Transaction value) {
				// A bad index fails with the List's own exception. The null check comes before the
				// copy, so a rejected call leaves the builder unchanged.
				if (updatedTransactionsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureUpdatedTransactionsIsMutable();
					updatedTransactions_.set(index, value);
					onChanged();
				} else {
					updatedTransactionsBuilder_.setMessage(index, value);
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder setUpdatedTransactions(int index,
					Transaction.Builder builderForValue) {
				if (updatedTransactionsBuilder_ == null) {
					ensureUpdatedTransactionsIsMutable();
					updatedTransactions_.set(index, builderForValue.build());
					onChanged();
				} else {
					updatedTransactionsBuilder_.setMessage(index,
							builderForValue.build());
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder addUpdatedTransactions(Transaction value) {
				if (updatedTransactionsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureUpdatedTransactionsIsMutable();
					updatedTransactions_.add(value);
					onChanged();
				} else {
					updatedTransactionsBuilder_.addMessage(value);
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder addUpdatedTransactions(int index, Transaction value) {
				if (updatedTransactionsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureUpdatedTransactionsIsMutable();
					updatedTransactions_.add(index, value);
					onChanged();
				} else {
					updatedTransactionsBuilder_.addMessage(index, value);
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder addUpdatedTransactions(
					Transaction.Builder builderForValue) {
				if (updatedTransactionsBuilder_ == null) {
					ensureUpdatedTransactionsIsMutable();
					updatedTransactions_.add(builderForValue.build());
					onChanged();
				} else {
					updatedTransactionsBuilder_.addMessage(builderForValue
							.build());
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder addUpdatedTransactions(int index,
					Transaction.Builder builderForValue) {
				if (updatedTransactionsBuilder_ == null) {
					ensureUpdatedTransactionsIsMutable();
					updatedTransactions_.add(index, builderForValue.build());
					onChanged();
				} else {
					updatedTransactionsBuilder_.addMessage(index,
							builderForValue.build());
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder addAllUpdatedTransactions(
					Iterable<? extends Transaction> values) {
				if (updatedTransactionsBuilder_ == null) {
					ensureUpdatedTransactionsIsMutable();
					super.addAll(values, updatedTransactions_);
					onChanged();
				} else {
					updatedTransactionsBuilder_.addAllMessages(values);
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder clearUpdatedTransactions() {
				if (updatedTransactionsBuilder_ == null) {
					updatedTransactions_ = java.util.Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x00000002);
					onChanged();
				} else {
					updatedTransactionsBuilder_.clear();
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Builder removeUpdatedTransactions(int index) {
				if (updatedTransactionsBuilder_ == null) {
					ensureUpdatedTransactionsIsMutable();
					updatedTransactions_.remove(index);
					onChanged();
				} else {
					updatedTransactionsBuilder_.remove(index);
				}
				return this;
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Transaction.Builder getUpdatedTransactionsBuilder(int index) {
				// Calling this switches the builder to field-builder mode for good, and the plain
				// list is no longer used.
				return getUpdatedTransactionsFieldBuilder().getBuilder(index);
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public TransactionOrBuilder getUpdatedTransactionsOrBuilder(
					int index) {
				if (updatedTransactionsBuilder_ == null) {
					return updatedTransactions_.get(index);
				} else {
					return updatedTransactionsBuilder_.getMessageOrBuilder(index);
				}
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public java.util.List<? extends TransactionOrBuilder> getUpdatedTransactionsOrBuilderList() {
				if (updatedTransactionsBuilder_ != null) {
					return updatedTransactionsBuilder_.getMessageOrBuilderList();
				} else {
					return java.util.Collections
							.unmodifiableList(updatedTransactions_);
				}
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Transaction.Builder addUpdatedTransactionsBuilder() {
				return getUpdatedTransactionsFieldBuilder().addBuilder(
						Transaction.getDefaultInstance());
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public Transaction.Builder addUpdatedTransactionsBuilder(int index) {
				return getUpdatedTransactionsFieldBuilder().addBuilder(index,
						Transaction.getDefaultInstance());
			}

			/**
			 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
			 */
			public java.util.List<Transaction.Builder> getUpdatedTransactionsBuilderList() {
				return getUpdatedTransactionsFieldBuilder().getBuilderList();
			}

			/**
			 * The field builder is created lazily and takes over the current list along with its
			 * mutability bit. updatedTransactions_ is then set to null, so every access must check
			 * updatedTransactionsBuilder_ first.
			 */
			private com.google.protobuf.RepeatedFieldBuilder<Transaction, Transaction.Builder, TransactionOrBuilder> getUpdatedTransactionsFieldBuilder() {
				if (updatedTransactionsBuilder_ == null) {
					updatedTransactionsBuilder_ = new com.google.protobuf.RepeatedFieldBuilder<Transaction, Transaction.Builder, TransactionOrBuilder>(
							updatedTransactions_,
							((bitField0_ & 0x00000002) == 0x00000002),
							getParentForChildren(), isClean());
					updatedTransactions_ = null;
				}
				return updatedTransactionsBuilder_;
			}

			// optional int64 last_get_all_txn_time = 3;
			private long lastGetAllTxnTime_;

			/**
			 * <code>optional int64 last_get_all_txn_time = 3;</code>
			 */
			public boolean hasLastGetAllTxnTime() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			/**
			 * <code>optional int64 last_get_all_txn_time = 3;</code>
			 */
			public long getLastGetAllTxnTime() {
				return lastGetAllTxnTime_;
			}

			/**
			 * <code>optional int64 last_get_all_txn_time = 3;</code>
			 */
			public Builder setLastGetAllTxnTime(long value) {
				// There is no range check; any long, negative ones included, is stored and marks
				// the field present.
				bitField0_ |= 0x00000004;
				lastGetAllTxnTime_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional int64 last_get_all_txn_time = 3;</code>
			 */
			public Builder clearLastGetAllTxnTime() {
				bitField0_ = (bitField0_ & ~0x00000004);
				lastGetAllTxnTime_ = 0L;
				onChanged();
				return this;
			}
		}

		/**
		 * Each constant carries two numbers: its index in the declaration order of the descriptor,
		 * and its wire number. They are equal here, but getValueDescriptor and valueOf(desc) use
		 * the index while the wire uses the number.
		 */
		public enum STATUS_CODES implements
				com.google.protobuf.ProtocolMessageEnum {
			/**
			 * <code>SUCCESS = 0;</code>
			 */SUCCESS(0, 0),
			/**
			 * <code>FAILED = 1;</code>
			 */
			FAILED(1, 1), ;

			/**
			 * <code>SUCCESS = 0;</code>
			 */
			public static final int SUCCESS_VALUE = 0;
			/**
			 * <code>FAILED = 1;</code>
			 */
			public static final int FAILED_VALUE = 1;

			public final int getNumber() {
				return value;
			}

			/**
			 * This returns null for numbers outside 0 and 1, and the parser depends on that to
			 * keep such values as unknown fields.
			 */
			public static STATUS_CODES valueOf(int value) {
				switch (value) {
				case 0:
					return SUCCESS;
				case 1:
					return FAILED;
				default:
					return null;
				}
			}

			public static com.google.protobuf.Internal.EnumLiteMap<STATUS_CODES> internalGetValueMap() {
				return internalValueMap;
			}

			private static com.google.protobuf.Internal.EnumLiteMap<STATUS_CODES> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<STATUS_CODES>() {
				public STATUS_CODES findValueByNumber(int number) {
					return STATUS_CODES.valueOf(number);
				}
			};

			public final com.google.protobuf.Descriptors.EnumValueDescriptor getValueDescriptor() {
				return getDescriptor().getValues().get(index);
			}

			public final com.google.protobuf.Descriptors.EnumDescriptor getDescriptorForType() {
				return getDescriptor();
			}

			public static final com.google.protobuf.Descriptors.EnumDescriptor getDescriptor() {
				return Response.getDescriptor().getEnumTypes().get(0);
			}

			private static final STATUS_CODES[] VALUES = values();

			public static STATUS_CODES valueOf(
					com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
				// A descriptor from another enum type is rejected, because its index would select
				// the wrong constant.
				if (desc.getType() != getDescriptor()) {
					throw new java.lang.IllegalArgumentException(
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

		private final com.google.protobuf.UnknownFieldSet unknownFields;

		public static com.google.protobuf.Parser<Response> PARSER = new com.google.protobuf.AbstractParser<Response>() {
			public Response parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return new Response(input, extensionRegistry);
			}
		};

		private int bitField0_;
		// optional .upay.Response.STATUS_CODES status = 1;
		private STATUS_CODES status_;

		// repeated .upay.Transaction updated_transactions = 2;
		private java.util.List<Transaction> updatedTransactions_;

		// optional int64 last_get_all_txn_time = 3;
		private long lastGetAllTxnTime_;
	}

	/**
	 * This interface is shared by Response and its Builder, so read-only code can accept either
	 * one. The has methods are the only way to tell an unset field from one set to its default.
	 */
	public interface ResponseOrBuilder extends
			com.google.protobuf.MessageOrBuilder {
		// optional .upay.Response.STATUS_CODES status = 1;
		/**
		 * <code>optional .upay.Response.STATUS_CODES status = 1;</code>
		 */
		boolean hasStatus();

		/**
		 * <code>optional .upay.Response.STATUS_CODES status = 1;</code>
		 */
		Response.STATUS_CODES getStatus();

		// repeated .upay.Transaction updated_transactions = 2;
		/**
		 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
		 */
		java.util.List<Transaction> getUpdatedTransactionsList();

		/**
		 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
		 */
		Transaction getUpdatedTransactions(int index);

		/**
		 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
		 */
		int getUpdatedTransactionsCount();

		/**
		 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
		 */
		java.util.List<? extends TransactionOrBuilder> getUpdatedTransactionsOrBuilderList();

		/**
		 * <code>repeated .upay.Transaction updated_transactions = 2;</code>
		 */
		TransactionOrBuilder getUpdatedTransactionsOrBuilder(int index);

		// optional int64 last_get_all_txn_time = 3;
		/**
		 * <code>optional int64 last_get_all_txn_time = 3;</code>
		 */
		boolean hasLastGetAllTxnTime();

		/**
		 * <code>optional int64 last_get_all_txn_time = 3;</code>
		 */
		long getLastGetAllTxnTime();
	}

}
