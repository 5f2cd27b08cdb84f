package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;

/**
 * Holder for the Transaction message and the ParamMap read interface used for its customerDetails
 * entries.
 */
public final class ProtoGetTransactions {

	/**
	 * Read view shared by ParamMap messages and their builders; each has* method tells an unset
	 * field apart from one set to an empty string.
	 */
	public interface ParamMapOrBuilder extends MessageOrBuilder {
		boolean hasParamLable();
		String getParamLable();
		com.google.protobuf.ByteString getParamLableBytes();

		boolean hasParamValue();
		String getParamValue();
		com.google.protobuf.ByteString getParamValueBytes();
	}

	/**
	 * Immutable message for one transaction. Bits 0 to 27 of bitField0_ record which fields were
	 * set, in declaration order from pk (0x00000001) to shouldCheckComplaintStatus (0x08000000).
	 * For example, setting only pk and status gives 0x00000003.
	 */
	public static final class Transaction extends GeneratedMessage implements TransactionOrBuilder {

		private java.util.List<ParamMap> customerDetails_;

		private int bitField0_;
		private int pk_;

		private STATUS status_;

		private int merchantId_;

		private int accountId_;

		private long txnTime_;

		private float accountAmount_;

		/**
		 * Declared as Object so it can hold either the String or the ByteString given to the
		 * matching setter; the other string-valued fields follow the same pattern.
		 */
		private Object customerRefId_;

		private Object merchantName_;

		private float ubonaCreditAmount_;

		private int transactionType_;

		private int transactionMode_;

		private Object otherMsisdn_;

		private Object paymentType_;

		private float convenienceFee_;

		private int billerId_;

		private int categoryId_;

		private Object billerName_;

		private Object billerLogo_;

		private boolean isBbps_;

		private boolean canRaiseDispute_;

		private Object bbpsTxnId_;

		private Object billerRefNo_;

		private Object disputeiDisplayId_;

		private Object partnerDisputeId_;

		private long disputeDate_;

		private Object disputeStatus_;

		private Object disputeDescription_;

		private boolean shouldCheckComplaintStatus_;

		/**
		 * Mutable builder for Transaction. Every setter sets the field's presence bit and calls
		 * onChanged(), so a parent builder holding this one sees the edit.
		 */
		public static final class Builder extends
				GeneratedMessage.Builder<Builder>
				implements TransactionOrBuilder {
			/**
			 * Starts as the shared immutable empty list. Bit 0x10000000 in the builder's
			 * bitField0_ marks when this list is the builder's own writable copy.
			 */
			private java.util.List<ParamMap> customerDetails_ =
					java.util.Collections.emptyList();
			private com.google.protobuf.RepeatedFieldBuilder<
					ParamMap, ParamMap.Builder, ParamMapOrBuilder> customerDetailsBuilder_;

			private int bitField0_;

			private int pk_ ;

			/**
			 * The default is STATUS.success rather than a zero value, and clear() restores the
			 * same default.
			 */
			private STATUS status_ = STATUS.success;

			private int merchantId_ ;

			private int accountId_ ;

			private long txnTime_ ;

			private float accountAmount_ ;

			private Object customerRefId_ = "";

			private Object merchantName_ = "";

			private float ubonaCreditAmount_ ;

			private int transactionType_ ;

			private int transactionMode_ ;

			private Object otherMsisdn_ = "";

			private Object paymentType_ = "";

			private float convenienceFee_ ;

			private int billerId_ ;

			private int categoryId_ ;

			private Object billerName_ = "";

			private Object billerLogo_ = "";

			private boolean isBbps_ ;

			private boolean canRaiseDispute_ ;

			private Object bbpsTxnId_ = "";

			private Object billerRefNo_ = "";

			private Object disputeiDisplayId_ = "";

			private Object partnerDisputeId_ = "";

			private long disputeDate_ ;

			private Object disputeStatus_ = "";

			private Object disputeDescription_ = "";

			private boolean shouldCheckComplaintStatus_ ;


			/**
			 * This is the same presence bit (0x00010000) that buildPartial copies for billerName_,
			 * so either setter marks billerName as present.
			 */
			public Builder setBillerNameBytes(com.google.protobuf.ByteString value) {
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x00010000;
				billerName_ = value;
				onChanged();
				return this;
			}

			public Builder setBillerRefNo(String value) {
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x00200000;
				billerRefNo_ = value;
				onChanged();
				return this;
			}
			public Builder setBillerRefNoBytes(com.google.protobuf.ByteString value) {
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x00200000;
				billerRefNo_ = value;
				onChanged();
				return this;
			}

			public Builder setCanRaiseDispute(boolean value) {
				bitField0_ |= 0x00080000;
				canRaiseDispute_ = value;
				onChanged();
				return this;
			}

			public Builder setCategoryId(int value) {
				bitField0_ |= 0x00008000;
				categoryId_ = value;
				onChanged();
				return this;
			}

			public Builder setConvenienceFee(float value) {
				bitField0_ |= 0x00002000;
				convenienceFee_ = value;
				onChanged();
				return this;
			}


			/**
			 * The index must be within the current list size, as List.set requires. When a field
			 * builder exists, that builder handles the value instead of the plain list.
			 */
			public Builder setCustomerDetails(
					int index, ParamMap value) {
				if (customerDetailsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureCustomerDetailsIsMutable();
					customerDetails_.set(index, value);
					onChanged();
				} else {
					customerDetailsBuilder_.setMessage(index, value);
				}
				return this;
			}
			/**
			 * There is no explicit null check here, but a null builderForValue still fails with
			 * NullPointerException at build(). The stored element is a built snapshot, so later
			 * edits to builderForValue are not reflected.
			 */
			public Builder setCustomerDetails(
					int index, ParamMap.Builder builderForValue) {
				if (customerDetailsBuilder_ == null) {
					ensureCustomerDetailsIsMutable();
					customerDetails_.set(index, builderForValue.build());
					onChanged();
				} else {
					customerDetailsBuilder_.setMessage(index, builderForValue.build());
				}
				return this;
			}
			/**
			 * Following the List.add(int, E) contract, an index equal to the size appends and
			 * later elements shift up by one.
			 */
			public Builder addCustomerDetails(
					int index, ParamMap value) {
				if (customerDetailsBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}
					ensureCustomerDetailsIsMutable();
					customerDetails_.add(index, value);
					onChanged();
				} else {
					customerDetailsBuilder_.addMessage(index, value);
				}
				return this;
			}
			/**
			 * Inserts a default ParamMap at index and returns its builder, so the new entry is
			 * edited in place rather than set afterwards.
			 */
			public ParamMap.Builder addCustomerDetailsBuilder(
					int index) {
				return getCustomerDetailsFieldBuilder().addBuilder(
						index, ParamMap.getDefaultInstance());
			}

			public Builder setPk(int value) {
				bitField0_ |= 0x00000001;
				pk_ = value;
				onChanged();
				return this;
			}

			public Builder setStatus(STATUS value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				status_ = value;
				onChanged();
				return this;
			}

			public Builder setMerchantId(int value) {
				bitField0_ |= 0x00000004;
				merchantId_ = value;
				onChanged();
				return this;
			}

			public Builder setTxnTime(long value) {
				bitField0_ |= 0x00000010;
				txnTime_ = value;
				onChanged();
				return this;
			}

			public Builder setCustomerRefId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000040;
				customerRefId_ = value;
				onChanged();
				return this;
			}

				public Builder setCustomerRefIdBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000040;
				customerRefId_ = value;
				onChanged();
				return this;
			}

			public Builder setMerchantName(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000080;
				merchantName_ = value;
				onChanged();
				return this;
			}

				public Builder setMerchantNameBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000080;
				merchantName_ = value;
				onChanged();
				return this;
			}

			public Builder setUbonaCreditAmount(float value) {
				bitField0_ |= 0x00000100;
				ubonaCreditAmount_ = value;
				onChanged();
				return this;
			}

			public Builder setTransactionType(int value) {
				bitField0_ |= 0x00000200;
				transactionType_ = value;
				onChanged();
				return this;
			}

			public Builder setTransactionMode(int value) {
				bitField0_ |= 0x00000400;
				transactionMode_ = value;
				onChanged();
				return this;
			}

			public Builder setOtherMsisdn(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000800;
				otherMsisdn_ = value;
				onChanged();
				return this;
			}

				public Builder setOtherMsisdnBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000800;
				otherMsisdn_ = value;
				onChanged();
				return this;
			}

			public Builder setPaymentType(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00001000;
				paymentType_ = value;
				onChanged();
				return this;
			}

				public Builder setPaymentTypeBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00001000;
				paymentType_ = value;
				onChanged();
				return this;
			}

			public Builder setIsBbps(boolean value) {
				bitField0_ |= 0x00040000;
				isBbps_ = value;
				onChanged();
				return this;
			}

			public Builder setDisputeiDisplayId(String value) {
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x00400000;
				disputeiDisplayId_ = value;
				onChanged();
				return this;
			}
			public Builder setDisputeiDisplayIdBytes(com.google.protobuf.ByteString value) {
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x00400000;
				disputeiDisplayId_ = value;
				onChanged();
				return this;
			}

			public Builder setPartnerDisputeId(String value) {
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x00800000;
				partnerDisputeId_ = value;
				onChanged();
				return this;
			}
			public Builder setPartnerDisputeIdBytes(com.google.protobuf.ByteString value) {
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x00800000;
				partnerDisputeId_ = value;
				onChanged();
				return this;
			}

			public Builder setDisputeDate(long value) {
				bitField0_ |= 0x01000000;
				disputeDate_ = value;
				onChanged();
				return this;
			}

			public Builder setDisputeStatus(String value) {
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x02000000;
				disputeStatus_ = value;
				onChanged();
				return this;
			}
			public Builder setDisputeStatusBytes(com.google.protobuf.ByteString value) {
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x02000000;
				disputeStatus_ = value;
				onChanged();
				return this;
			}

			public Builder setDisputeDescription(String value) {
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x04000000;
				disputeDescription_ = value;
				onChanged();
				return this;
			}
			public Builder setDisputeDescriptionBytes(com.google.protobuf.ByteString value) {
				if (value == null) { throw new NullPointerException(); }
				bitField0_ |= 0x04000000;
				disputeDescription_ = value;
				onChanged();
				return this;
			}

			public Builder setShouldCheckComplaintStatus(boolean value) {
				bitField0_ |= 0x08000000;
				shouldCheckComplaintStatus_ = value;
				onChanged();
				return this;
			}


			/**
			 * Builders are created only through this class, never directly by callers.
			 */
			private Builder() {
				maybeForceBuilderInitialization();
			}

			/**
			 * Unlike buildPartial, this method refuses to return a message that reports itself as
			 * not initialized.
			 */
			public Transaction build() {
				Transaction result = buildPartial();
				if (!result.isInitialized()) {
					throw AbstractMessage.Builder.newUninitializedMessageException(result);
				}
				return result;
			}

			// Copies the builder's values into a new message; only fields marked as set keep their presence bits.
			public Transaction buildPartial() {
				// Values are copied whether or not their bit is set. The bit only decides whether
				// the result reports the field as present.
				Transaction result = new Transaction(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.pk_ = pk_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.status_ = status_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.merchantId_ = merchantId_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.accountId_ = accountId_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.txnTime_ = txnTime_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.accountAmount_ = accountAmount_;
				if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
					to_bitField0_ |= 0x00000040;
				}
				result.customerRefId_ = customerRefId_;
				if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
					to_bitField0_ |= 0x00000080;
				}
				result.merchantName_ = merchantName_;
				if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
					to_bitField0_ |= 0x00000100;
				}
				result.ubonaCreditAmount_ = ubonaCreditAmount_;
				if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
					to_bitField0_ |= 0x00000200;
				}
				result.transactionType_ = transactionType_;
				if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
					to_bitField0_ |= 0x00000400;
				}
				result.transactionMode_ = transactionMode_;
				if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
					to_bitField0_ |= 0x00000800;
				}
				result.otherMsisdn_ = otherMsisdn_;
				if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
					to_bitField0_ |= 0x00001000;
				}
				result.paymentType_ = paymentType_;
				if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
					to_bitField0_ |= 0x00002000;
				}
				result.convenienceFee_ = convenienceFee_;
				if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
					to_bitField0_ |= 0x00004000;
				}
				result.billerId_ = billerId_;
				if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
					to_bitField0_ |= 0x00008000;
				}
				result.categoryId_ = categoryId_;
				if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
					to_bitField0_ |= 0x00010000;
				}
				result.billerName_ = billerName_;
				if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
					to_bitField0_ |= 0x00020000;
				}
				result.billerLogo_ = billerLogo_;
				if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
					to_bitField0_ |= 0x00040000;
				}
				result.isBbps_ = isBbps_;
				if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
					to_bitField0_ |= 0x00080000;
				}
				result.canRaiseDispute_ = canRaiseDispute_;
				if (((from_bitField0_ & 0x00100000) == 0x00100000)) {
					to_bitField0_ |= 0x00100000;
				}
				result.bbpsTxnId_ = bbpsTxnId_;
				if (((from_bitField0_ & 0x00200000) == 0x00200000)) {
					to_bitField0_ |= 0x00200000;
				}
				result.billerRefNo_ = billerRefNo_;
				if (((from_bitField0_ & 0x00400000) == 0x00400000)) {
					to_bitField0_ |= 0x00400000;
				}
				result.disputeiDisplayId_ = disputeiDisplayId_;
				if (((from_bitField0_ & 0x00800000) == 0x00800000)) {
					to_bitField0_ |= 0x00800000;
				}
				result.partnerDisputeId_ = partnerDisputeId_;
				if (((from_bitField0_ & 0x01000000) == 0x01000000)) {
					to_bitField0_ |= 0x01000000;
				}
				result.disputeDate_ = disputeDate_;
				if (((from_bitField0_ & 0x02000000) == 0x02000000)) {
					to_bitField0_ |= 0x02000000;
				}
				result.disputeStatus_ = disputeStatus_;
				if (((from_bitField0_ & 0x04000000) == 0x04000000)) {
					to_bitField0_ |= 0x04000000;
				}
				result.disputeDescription_ = disputeDescription_;
				if (((from_bitField0_ & 0x08000000) == 0x08000000)) {
					to_bitField0_ |= 0x08000000;
				}
				result.shouldCheckComplaintStatus_ = shouldCheckComplaintStatus_;
				// Presence for customerDetails is not copied into the result; the result's
				// bitField0_ carries only bits 0 to 27.
				if (customerDetailsBuilder_ == null) {
					if (((bitField0_ & 0x10000000) == 0x10000000)) {
						// The result and the builder now share this list, so it is wrapped as
						// read-only. Clearing 0x10000000 makes the builder stop treating the
						// shared list as its own to modify.
						customerDetails_ = java.util.Collections.unmodifiableList(customerDetails_);
						bitField0_ = (bitField0_ & ~0x10000000);
					}
					result.customerDetails_ = customerDetails_;
				} else {
					result.customerDetails_ = customerDetailsBuilder_.build();
				}
				// This is assigned last so that only the presence bits gathered above reach the
				// message.
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Transaction getDefaultInstanceForType() {
				return Transaction.getDefaultInstance();
			}

			/**
			 * Every field goes back to its declared default and loses its presence bit, so has*
			 * methods report unset afterwards.
			 */
			public Builder clear() {
				super.clear();
				pk_ = 0;
				bitField0_ = (bitField0_ & ~0x00000001);
				status_ = STATUS.success;
				bitField0_ = (bitField0_ & ~0x00000002);
				merchantId_ = 0;
				bitField0_ = (bitField0_ & ~0x00000004);
				accountId_ = 0;
				bitField0_ = (bitField0_ & ~0x00000008);
				txnTime_ = 0L;
				bitField0_ = (bitField0_ & ~0x00000010);
				accountAmount_ = 0F;
				bitField0_ = (bitField0_ & ~0x00000020);
				customerRefId_ = "";
				bitField0_ = (bitField0_ & ~0x00000040);
				merchantName_ = "";
				bitField0_ = (bitField0_ & ~0x00000080);
				ubonaCreditAmount_ = 0F;
				bitField0_ = (bitField0_ & ~0x00000100);
				transactionType_ = 0;
				bitField0_ = (bitField0_ & ~0x00000200);
				transactionMode_ = 0;
				bitField0_ = (bitField0_ & ~0x00000400);
				otherMsisdn_ = "";
				bitField0_ = (bitField0_ & ~0x00000800);
				paymentType_ = "";
				bitField0_ = (bitField0_ & ~0x00001000);
				convenienceFee_ = 0F;
				bitField0_ = (bitField0_ & ~0x00002000);
				billerId_ = 0;
				bitField0_ = (bitField0_ & ~0x00004000);
				categoryId_ = 0;
				bitField0_ = (bitField0_ & ~0x00008000);
				billerName_ = "";
				bitField0_ = (bitField0_ & ~0x00010000);
				billerLogo_ = "";
				bitField0_ = (bitField0_ & ~0x00020000);
				isBbps_ = false;
				bitField0_ = (bitField0_ & ~0x00040000);
				canRaiseDispute_ = false;
				bitField0_ = (bitField0_ & ~0x00080000);
				bbpsTxnId_ = "";
				bitField0_ = (bitField0_ & ~0x00100000);
				billerRefNo_ = "";
				bitField0_ = (bitField0_ & ~0x00200000);
				disputeiDisplayId_ = "";
				bitField0_ = (bitField0_ & ~0x00400000);
				partnerDisputeId_ = "";
				bitField0_ = (bitField0_ & ~0x00800000);
				disputeDate_ = 0L;
				bitField0_ = (bitField0_ & ~0x01000000);
				disputeStatus_ = "";
				bitField0_ = (bitField0_ & ~0x02000000);
				disputeDescription_ = "";
				bitField0_ = (bitField0_ & ~0x04000000);
				shouldCheckComplaintStatus_ = false;
				bitField0_ = (bitField0_ & ~0x08000000);
				// Without a field builder, the list is replaced by the shared empty list;
				// otherwise the existing field builder is emptied and kept.
				if (customerDetailsBuilder_ == null) {
					customerDetails_ = java.util.Collections.emptyList();
					bitField0_ = (bitField0_ & ~0x10000000);
				} else {
					customerDetailsBuilder_.clear();
				}
				return this;
			}

			/**
			 * This goes through buildPartial, so it also seals this builder's customerDetails list
			 * and clears bit 0x10000000 on the original builder.
			 */
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}
			/**
			 * A Transaction takes the typed merge path; any other Message type falls back to the
			 * generic merge in the superclass.
			 */
			public Builder mergeFrom(Message other) {
				if (other instanceof Transaction) {
					return mergeFrom((Transaction)other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

		}
	}

}
