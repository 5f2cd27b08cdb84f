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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.Collections;
import java.util.List;

public final class ProtoGetTransactions {

	private static Descriptors.Descriptor internal_static_upay_Response_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_upay_Response_fieldAccessorTable;

	/**
	 * Read view of a label and value pair. Each string is also available as raw bytes.
	 */
	public interface ParamMapOrBuilder extends MessageOrBuilder {
		String getParamLable();

		ByteString getParamLableBytes();

		String getParamValue();

		ByteString getParamValueBytes();

		boolean hasParamLable();

		boolean hasParamValue();
	}

	/**
	 * Read view of a status, a list of changed transactions and a time value.
	 */
	public interface ResponseOrBuilder extends MessageOrBuilder {
		long getLastGetAllTxnTime();

		Response.STATUS_CODES getStatus();

		Transaction getUpdatedTransactions(int index);

		int getUpdatedTransactionsCount();

		List<Transaction> getUpdatedTransactionsList();

		TransactionOrBuilder getUpdatedTransactionsOrBuilder(int index);

		List<? extends TransactionOrBuilder> getUpdatedTransactionsOrBuilderList();

		boolean hasLastGetAllTxnTime();

		boolean hasStatus();
	}

	/**
	 * Message for one transaction. Each string field is held as an Object that may hold a String
	 * or a ByteString.
	 */
	public static final class Transaction extends GeneratedMessage implements TransactionOrBuilder {

		public static Parser<Transaction> PARSER = new AbstractParser<Transaction>() {
			@Override
			public Transaction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new Transaction(input, extensionRegistry);
			}
		};
		private List<ParamMap> customerDetails_;
		private int bitField0_;
		private Object disputeDescription_;
		private Object disputeStatus_;
		private Object partnerDisputeId_;
		private Object disputeiDisplayId_;
		private Object billerRefNo_;
		private Object bbpsTxnId_;
		private Object billerLogo_;
		private Object billerName_;
		private Object paymentType_;
		private Object otherMsisdn_;
		private Object merchantName_;
		private Object customerRefId_;

		public static final class Builder extends
				GeneratedMessage.Builder<Transaction.Builder> implements TransactionOrBuilder {

			/**
			 * Presence bits for the builder's fields, one bit per field. Bit 0x10000000 marks
			 * customerDetails_ as this builder's own mutable list.
			 */
			private int bitField0_;
			private RepeatedFieldBuilder<ParamMap, ParamMap.Builder, ParamMapOrBuilder> customerDetailsBuilder_;
			private Object customerRefId_ = "";
			private Object merchantName_ = "";
			private Object otherMsisdn_ = "";
			private Object paymentType_ = "";
			private Object billerName_ = "";
			private Object billerLogo_ = "";
			private Object bbpsTxnId_ = "";
			private Object billerRefNo_ = "";
			private Object disputeiDisplayId_ = "";
			private Object partnerDisputeId_ = "";
			private Object disputeStatus_ = "";
			private Object disputeDescription_ = "";
			private List<ParamMap> customerDetails_ = Collections.emptyList();

			public Transaction.Builder mergeFrom(Transaction other) {
				// Merging the default instance would change nothing, so it returns early.
				if (other == Transaction.getDefaultInstance()) {
					return this;
				}
				if (other.hasPk()) {
					setPk(other.getPk());
				}
				if (other.hasStatus()) {
					setStatus(other.getStatus());
				}
				if (other.hasMerchantId()) {
					setMerchantId(other.getMerchantId());
				}
				if (other.hasAccountId()) {
					setAccountId(other.getAccountId());
				}
				if (other.hasTxnTime()) {
					setTxnTime(other.getTxnTime());
				}
				if (other.hasAccountAmount()) {
					setAccountAmount(other.getAccountAmount());
				}
				if (other.hasCustomerRefId()) {
					// String fields are copied as the raw stored Object, which may be a String or
					// a ByteString, and the presence bit is set directly so no conversion happens.
					this.bitField0_ |= 0x00000040;
					this.customerRefId_ = other.customerRefId_;
					onChanged();
				}
				if (other.hasMerchantName()) {
					this.bitField0_ |= 0x00000080;
					this.merchantName_ = other.merchantName_;
					onChanged();
				}
				if (other.hasUbonaCreditAmount()) {
					setUbonaCreditAmount(other.getUbonaCreditAmount());
				}
				if (other.hasTransactionType()) {
					setTransactionType(other.getTransactionType());
				}
				if (other.hasTransactionMode()) {
					setTransactionMode(other.getTransactionMode());
				}
				if (other.hasOtherMsisdn()) {
					this.bitField0_ |= 0x00000800;
					this.otherMsisdn_ = other.otherMsisdn_;
					onChanged();
				}
				if (other.hasPaymentType()) {
					this.bitField0_ |= 0x00001000;
					this.paymentType_ = other.paymentType_;
					onChanged();
				}
				if (other.hasConvenienceFee()) {
					setConvenienceFee(other.getConvenienceFee());
				}
				if (other.hasBillerId()) {
					setBillerId(other.getBillerId());
				}
				if (other.hasCategoryId()) {
					setCategoryId(other.getCategoryId());
				}
				if (other.hasBillerName()) {
					this.bitField0_ |= 0x00010000;
					this.billerName_ = other.billerName_;
					onChanged();
				}
				if (other.hasBillerLogo()) {
					this.bitField0_ |= 0x00020000;
					this.billerLogo_ = other.billerLogo_;
					onChanged();
				}
				if (other.hasIsBbps()) {
					setIsBbps(other.getIsBbps());
				}
				if (other.hasCanRaiseDispute()) {
					setCanRaiseDispute(other.getCanRaiseDispute());
				}
				if (other.hasBbpsTxnId()) {
					this.bitField0_ |= 0x00100000;
					this.bbpsTxnId_ = other.bbpsTxnId_;
					onChanged();
				}
				if (other.hasBillerRefNo()) {
					this.bitField0_ |= 0x00200000;
					this.billerRefNo_ = other.billerRefNo_;
					onChanged();
				}
				if (other.hasDisputeiDisplayId()) {
					this.bitField0_ |= 0x00400000;
					this.disputeiDisplayId_ = other.disputeiDisplayId_;
					onChanged();
				}
				if (other.hasPartnerDisputeId()) {
					this.bitField0_ |= 0x00800000;
					this.partnerDisputeId_ = other.partnerDisputeId_;
					onChanged();
				}
				if (other.hasDisputeDate()) {
					setDisputeDate(other.getDisputeDate());
				}
				if (other.hasDisputeStatus()) {
					this.bitField0_ |= 0x02000000;
					this.disputeStatus_ = other.disputeStatus_;
					onChanged();
				}
				if (other.hasDisputeDescription()) {
					this.bitField0_ |= 0x04000000;
					this.disputeDescription_ = other.disputeDescription_;
					onChanged();
				}
				if (other.hasShouldCheckComplaintStatus()) {
					setShouldCheckComplaintStatus(other.getShouldCheckComplaintStatus());
				}
				// Without a field builder the plain list holds the elements; otherwise the field
				// builder holds them.
				if (this.customerDetailsBuilder_ == null) {
					if (!other.customerDetails_.isEmpty()) {
						if (this.customerDetails_.isEmpty()) {
							this.customerDetails_ = other.customerDetails_;
							// Clearing bit 0x10000000 marks the list as shared with other rather
							// than owned by this builder, so it must not be changed in place until
							// ensureCustomerDetailsIsMutable runs.
							this.bitField0_ = (this.bitField0_ & 0xEFFFFFFF);
						} else {
							ensureCustomerDetailsIsMutable();
							this.customerDetails_.addAll(other.customerDetails_);
						}
						onChanged();
					}
				} else if (!other.customerDetails_.isEmpty()) {
					// An empty field builder is dropped so other's list can be adopted without
					// copying. A new field builder is created only when alwaysUseFieldBuilders is
					// set.
					if (this.customerDetailsBuilder_.isEmpty()) {
						this.customerDetailsBuilder_.dispose();
						this.customerDetailsBuilder_ = null;
						this.customerDetails_ = other.customerDetails_;
						this.bitField0_ = (this.bitField0_ & 0xEFFFFFFF);
						this.customerDetailsBuilder_ = (GeneratedMessage.alwaysUseFieldBuilders ? getCustomerDetailsFieldBuilder()
								: null);
					} else {
						this.customerDetailsBuilder_.addAllMessages(other.customerDetails_);
					}
				}
				// Unknown fields from other are kept so that data from newer senders survives a
				// merge.
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public Transaction.Builder addCustomerDetails(ParamMap.Builder builderForValue) {
				if (this.customerDetailsBuilder_ == null) {
					ensureCustomerDetailsIsMutable();
					// The passed builder is built now, so later changes to it do not reach this
					// list.
					this.customerDetails_.add(builderForValue.build());
					onChanged();
				} else {
					this.customerDetailsBuilder_.addMessage(builderForValue.build());
				}
				return this;
			}

			private Builder(GeneratedMessage.BuilderParent parent) {
				super(parent);
				// Field builders are created at once only when alwaysUseFieldBuilders is set.
				maybeForceBuilderInitialization();
			}

			/**
			 * The element is inserted at index, and the list's own bounds check applies to it.
			 */
			public Transaction.Builder addCustomerDetails(int index, ParamMap.Builder builderForValue) {
				if (this.customerDetailsBuilder_ == null) {
					ensureCustomerDetailsIsMutable();
					this.customerDetails_.add(index, builderForValue.build());
					onChanged();
				} else {
					this.customerDetailsBuilder_.addMessage(index, builderForValue.build());
				}
				return this;
			}

			@Override
			public Transaction.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
				try {
					Transaction unfinishedMessage = null;
					Transaction parsedMessage;
					try {
						try {
							parsedMessage = Transaction.PARSER.parsePartialFrom(input, extensionRegistry);
						} catch (InvalidProtocolBufferException e) {
							// Whatever was read before the error is kept and merged below, so a
							// failed parse still leaves the fields read so far in this builder.
							unfinishedMessage = (Transaction) e.getUnfinishedMessage();
							throw e;
						}
					} catch (Throwable e) {
						if (unfinishedMessage != null) {
							mergeFrom(unfinishedMessage);
						}
						throw e;
					}
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
					return this;
				} catch (Throwable thrown) {
					// Rethrown unchecked so that checked exceptions pass through without being
					// declared or wrapped.
					throw rethrowUnchecked(thrown);
				}
			}

			@Override
			public final boolean isInitialized() {
				// Transaction has no required fields, so a builder is always ready to build.
				return true;
			}

			// Rethrows any throwable, checked ones included, without declaring it.
			@SuppressWarnings("unchecked")
			private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
				throw (T) thrown;
			}
		}
	}

	public interface TransactionOrBuilder extends MessageOrBuilder {
		float getAccountAmount();

		int getAccountId();

		String getBbpsTxnId();

		ByteString getBbpsTxnIdBytes();

		int getBillerId();

		String getBillerLogo();

		ByteString getBillerLogoBytes();

		String getBillerName();

		ByteString getBillerNameBytes();

		String getBillerRefNo();

		ByteString getBillerRefNoBytes();

		boolean getCanRaiseDispute();

		int getCategoryId();

		float getConvenienceFee();

		ParamMap getCustomerDetails(int index);

		int getCustomerDetailsCount();

		List<ParamMap> getCustomerDetailsList();

		ParamMapOrBuilder getCustomerDetailsOrBuilder(int index);

		List<? extends ParamMapOrBuilder> getCustomerDetailsOrBuilderList();

		String getCustomerRefId();

		ByteString getCustomerRefIdBytes();

		long getDisputeDate();

		String getDisputeDescription();

		ByteString getDisputeDescriptionBytes();

		String getDisputeStatus();

		ByteString getDisputeStatusBytes();

		String getDisputeiDisplayId();

		ByteString getDisputeiDisplayIdBytes();

		boolean getIsBbps();

		int getMerchantId();

		String getMerchantName();

		ByteString getMerchantNameBytes();

		String getOtherMsisdn();

		ByteString getOtherMsisdnBytes();

		String getPartnerDisputeId();

		ByteString getPartnerDisputeIdBytes();

		String getPaymentType();

		ByteString getPaymentTypeBytes();

		int getPk();

		boolean getShouldCheckComplaintStatus();

		Transaction.STATUS getStatus();

		int getTransactionMode();

		int getTransactionType();

		long getTxnTime();

		float getUbonaCreditAmount();

		boolean hasAccountAmount();

		boolean hasAccountId();

		boolean hasBbpsTxnId();

		boolean hasBillerId();

		boolean hasBillerLogo();

		boolean hasBillerName();

		boolean hasBillerRefNo();

		boolean hasCanRaiseDispute();

		boolean hasCategoryId();

		boolean hasConvenienceFee();

		boolean hasCustomerRefId();

		boolean hasDisputeDate();

		boolean hasDisputeDescription();

		boolean hasDisputeStatus();

		boolean hasDisputeiDisplayId();

		boolean hasIsBbps();

		boolean hasMerchantId();

		boolean hasMerchantName();

		boolean hasOtherMsisdn();

		boolean hasPartnerDisputeId();

		boolean hasPaymentType();

		boolean hasPk();

		boolean hasShouldCheckComplaintStatus();

		boolean hasStatus();

		boolean hasTransactionMode();

		boolean hasTransactionType();

		boolean hasTxnTime();

		boolean hasUbonaCreditAmount();
	}

	public static final class Response extends GeneratedMessage implements
			ResponseOrBuilder {

		/**
		 * Wire field numbers. Changing one breaks reading data written with the old number.
		 */
		public static final int LAST_GET_ALL_TXN_TIME_FIELD_NUMBER = 3;
		public static final int STATUS_FIELD_NUMBER = 1;
		public static final int UPDATED_TRANSACTIONS_FIELD_NUMBER = 2;
		private static final long serialVersionUID = 0L;
		public static Parser<Response> PARSER = new AbstractParser<Response>() {
			@Override
			public Response parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new Response(input, extensionRegistry);
			}
		};
		/**
		 * Built with the constructor that skips initialization. Its field defaults are set by the
		 * static block below.
		 */
		private static final Response defaultInstance = new Response(true);
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;
		private int bitField0_;
		private long lastGetAllTxnTime_;
		private List<Transaction> updatedTransactions_;
		private Response.STATUS_CODES status_;
		private final UnknownFieldSet unknownFields;

		static {
			defaultInstance.initFields();
		}

		public static Response getDefaultInstance() {
			return defaultInstance;
		}

		public static final Descriptors.Descriptor getDescriptor() {
			return ProtoGetTransactions.internal_static_upay_Response_descriptor;
		}

		private void initFields() {
			// Defaults reported when the field is absent: status SUCCESS, no transactions, time 0.
			this.status_ = Response.STATUS_CODES.SUCCESS;
			this.updatedTransactions_ = Collections.emptyList();
			this.lastGetAllTxnTime_ = 0;
		}

		public static Response.Builder newBuilder() {
			return Response.Builder.create();
		}

		/**
		 * Reads a varint length prefix and then exactly that many bytes, so several messages can
		 * follow one another on one stream.
		 */
		public static Response parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static Response parseFrom(ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		@Override
		public long getLastGetAllTxnTime() {
			return this.lastGetAllTxnTime_;
		}

		@Override
		public Parser<Response> getParserForType() {
			return PARSER;
		}

		@Override
		public int getSerializedSize() {
			// A value of -1 means not yet computed. The result is cached because the message does
			// not change after it is built.
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			// Bit 0x00000001 records that status was set and bit 0x00000002 records
			// lastGetAllTxnTime.
			if ((bitField0_ & 0x00000001) == 0x00000001) {
				size += CodedOutputStream.computeEnumSize(1, status_.getNumber());
			}
			for (int i = 0; i < updatedTransactions_.size(); i++) {
				size += CodedOutputStream.computeMessageSize(2, updatedTransactions_.get(i));
			}
			if ((bitField0_ & 0x00000002) == 0x00000002) {
				// Example: a value of 1 costs the tag byte 0x18 (field 3, varint) plus one data
				// byte, so 2 bytes. A negative value always takes 10 data bytes.
				size += CodedOutputStream.computeInt64Size(3, lastGetAllTxnTime_);
			}

			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		@Override
		public Response.STATUS_CODES getStatus() {
			return this.status_;
		}

		@Override
		public final UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		@Override
		public Transaction getUpdatedTransactions(int index) {
			return this.updatedTransactions_.get(index);
		}

		@Override
		public int getUpdatedTransactionsCount() {
			return this.updatedTransactions_.size();
		}

		@Override
		public List<Transaction> getUpdatedTransactionsList() {
			return this.updatedTransactions_;
		}

		@Override
		public TransactionOrBuilder getUpdatedTransactionsOrBuilder(int index) {
			return this.updatedTransactions_.get(index);
		}

		@Override
		public List<? extends TransactionOrBuilder> getUpdatedTransactionsOrBuilderList() {
			return this.updatedTransactions_;
		}

		@Override
		public boolean hasLastGetAllTxnTime() {
			return (this.bitField0_ & 0x00000002) == 0x00000002;
		}

		@Override
		public boolean hasStatus() {
			return (this.bitField0_ & 0x00000001) == 0x00000001;
		}

		@Override
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			// Reflection accessors are bound on first use rather than at class load.
			return ProtoGetTransactions.internal_static_upay_Response_fieldAccessorTable.ensureFieldAccessorsInitialized(Response.class, Response.Builder.class);
		}

		@Override
		public final boolean isInitialized() {
			// -1 means not yet checked and 1 means initialized. This message has no required
			// fields, so the answer is always true.
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			memoizedIsInitialized = 1;
			return true;
		}

		@Override
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Computing the size first fills the memoized sizes of nested messages, which
			// writeMessage needs for their length prefixes.
			getSerializedSize();
			// Fields are written in field-number order, 1 then 2 then 3. Optional fields are
			// written only when their presence bit is set, and an empty transaction list writes
			// nothing.
			if ((bitField0_ & 0x00000001) == 0x00000001) {
				output.writeEnum(1, status_.getNumber());
			}
			for (int i = 0; i < updatedTransactions_.size(); i++) {
				output.writeMessage(2, updatedTransactions_.get(i));
			}
			if ((bitField0_ & 0x00000002) == 0x00000002) {
				output.writeInt64(3, lastGetAllTxnTime_);
			}
			getUnknownFields().writeTo(output);
		}

		/**
		 * The new builder starts as a copy of prototype's set fields.
		 */
		public static Response.Builder newBuilder(Response prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public static Response parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static Response parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		private Response(GeneratedMessage.Builder<?> builder) {
			super(builder);
			// Unknown fields come from the builder so they are written back out unchanged.
			this.unknownFields = builder.getUnknownFields();
		}

		public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		@Override
		public Response getDefaultInstanceForType() {
			return defaultInstance;
		}

		@Override
		public Response.Builder toBuilder() {
			return newBuilder(this);
		}

		public static Response parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		@Override
		public Response.Builder newBuilderForType() {
			return newBuilder();
		}

		public static Response parseFrom(InputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		@Override
		protected Response.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
			return new Response.Builder(parent);
		}

		public static Response parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		private Response(boolean noInit) {
			this.unknownFields = UnknownFieldSet.getDefaultInstance();
		}

		public static Response parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static Response parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
	}
}
