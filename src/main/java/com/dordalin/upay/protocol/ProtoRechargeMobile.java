/*
 * Defines two protocol-buffer message types for a mobile recharge exchange: Request, whose fields
 * are nearly all optional strings, and Response, which has one required status enum. Each type has
 * an immutable message class, a mutable Builder, a static PARSER and an OrBuilder interface
 * through which both can be read. Incoming bytes go through PARSER into a private constructor that
 * reads tags in a loop, stores each known field and sets a bit in a presence mask; unrecognized
 * tags are kept as unknown fields. A Builder gathers values through setters and merges, then
 * buildPartial copies them into a new message. Serialization walks the same presence mask, writing
 * set fields and then the kept unknown fields. The outer static block builds the file descriptor
 * from embedded data and stores the descriptors and accessor tables that reflection calls on both
 * types depend on.
 */
package com.dordalin.upay.protocol;

import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.GeneratedMessage;

/**
 * Holds the two message types and the file-level descriptor state. It is final and its constructor
 * is private, so it is only used through its static members and nested classes.
 */
public final class ProtoRechargeMobile {

	/**
	 * Private so that nothing outside this class can create an instance.
	 */
	private ProtoRechargeMobile() {
	}

	/**
	 * Leaves the registry unchanged because neither message declares extensions; the descriptor
	 * assigner at the bottom returns null for the same reason.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry) {
	}

	/**
	 * Read-only view shared by Request and Request.Builder, so code that only reads can accept
	 * either. A string field has three accessors: has reports the presence bit, get returns the
	 * decoded String, and getXBytes returns the raw UTF-8 ByteString. Int32, bool and float fields
	 * have only has and get. A get on an absent field returns the field's default: empty string,
	 * 0, false or 0F.
	 */
	public interface RequestOrBuilder extends
			com.google.protobuf.MessageOrBuilder {

		/**
		 * <code>optional string customer_id = 1;</code>
		 */
		boolean hasCustomerId();

		/**
		 * <code>optional string customer_id = 1;</code>
		 */
		String getCustomerId();

		/**
		 * <code>optional string customer_id = 1;</code>
		 */
		com.google.protobuf.ByteString getCustomerIdBytes();

		/**
		 * <code>optional string msisdn = 2;</code>
		 */
		boolean hasMsisdn();

		/**
		 * <code>optional string msisdn = 2;</code>
		 */
		String getMsisdn();

		/**
		 * <code>optional string msisdn = 2;</code>
		 */
		com.google.protobuf.ByteString getMsisdnBytes();

		/**
		 * <code>optional string networkprovider = 3;</code>
		 */
		boolean hasNetworkprovider();

		/**
		 * <code>optional string networkprovider = 3;</code>
		 */
		String getNetworkprovider();

		/**
		 * <code>optional string networkprovider = 3;</code>
		 */
		com.google.protobuf.ByteString getNetworkproviderBytes();

		/**
		 * <code>optional string circlecode = 4;</code>
		 */
		boolean hasCirclecode();

		/**
		 * <code>optional string circlecode = 4;</code>
		 */
		String getCirclecode();

		/**
		 * <code>optional string circlecode = 4;</code>
		 */
		com.google.protobuf.ByteString getCirclecodeBytes();

		/**
		 * <code>optional string numToRecharge = 5;</code>
		 */
		boolean hasNumToRecharge();

		/**
		 * <code>optional string numToRecharge = 5;</code>
		 */
		String getNumToRecharge();

		/**
		 * <code>optional string numToRecharge = 5;</code>
		 */
		com.google.protobuf.ByteString getNumToRechargeBytes();

		/**
		 * <code>optional string amount = 6;</code>
		 */
		boolean hasAmount();

		/**
		 * <code>optional string amount = 6;</code>
		 */
		String getAmount();

		/**
		 * <code>optional string amount = 6;</code>
		 */
		com.google.protobuf.ByteString getAmountBytes();

		/**
		 * <code>optional string otp = 7;</code>
		 */
		boolean hasOtp();

		/**
		 * <code>optional string otp = 7;</code>
		 */
		String getOtp();

		/**
		 * <code>optional string otp = 7;</code>
		 */
		com.google.protobuf.ByteString getOtpBytes();

		/**
		 * <code>optional string selectedAccount_pk = 8;</code>
		 */
		boolean hasSelectedAccountPk();

		/**
		 * <code>optional string selectedAccount_pk = 8;</code>
		 */
		String getSelectedAccountPk();

		/**
		 * <code>optional string selectedAccount_pk = 8;</code>
		 */
		com.google.protobuf.ByteString getSelectedAccountPkBytes();

		/**
		 * <code>optional string credits = 9;</code>
		 */
		boolean hasCredits();

		/**
		 * <code>optional string credits = 9;</code>
		 */
		String getCredits();

		/**
		 * <code>optional string credits = 9;</code>
		 */
		com.google.protobuf.ByteString getCreditsBytes();

		/**
		 * <code>optional string refid = 10;</code>
		 */
		boolean hasRefid();

		/**
		 * <code>optional string refid = 10;</code>
		 */
		String getRefid();

		/**
		 * <code>optional string refid = 10;</code>
		 */
		com.google.protobuf.ByteString getRefidBytes();

		/**
		 * <code>optional int32 type = 11;</code>
		 */
		boolean hasType();

		/**
		 * <code>optional int32 type = 11;</code>
		 */
		int getType();

		/**
		 * <code>optional int32 accountType = 12;</code>
		 */
		boolean hasAccountType();

		/**
		 * <code>optional int32 accountType = 12;</code>
		 */
		int getAccountType();

		/**
		 * <code>optional int32 rechargeExtraType = 13;</code>
		 */
		boolean hasRechargeExtraType();

		/**
		 * <code>optional int32 rechargeExtraType = 13;</code>
		 */
		int getRechargeExtraType();

		/**
		 * <code>optional string customerName = 14;</code>
		 */
		boolean hasCustomerName();

		/**
		 * <code>optional string customerName = 14;</code>
		 */
		String getCustomerName();

		/**
		 * <code>optional string customerName = 14;</code>
		 */
		com.google.protobuf.ByteString getCustomerNameBytes();

		/**
		 * <code>optional string cvv = 15;</code>
		 */
		boolean hasCvv();

		/**
		 * <code>optional string cvv = 15;</code>
		 */
		String getCvv();

		/**
		 * <code>optional string cvv = 15;</code>
		 */
		com.google.protobuf.ByteString getCvvBytes();

		/**
		 * <code>optional int32 generic_credits = 16;</code>
		 */
		boolean hasGenericCredits();

		/**
		 * <code>optional int32 generic_credits = 16;</code>
		 */
		int getGenericCredits();

		/**
		 * <code>optional string account_number = 17;</code>
		 */
		boolean hasAccountNumber();

		/**
		 * <code>optional string account_number = 17;</code>
		 */
		String getAccountNumber();

		/**
		 * <code>optional string account_number = 17;</code>
		 */
		com.google.protobuf.ByteString getAccountNumberBytes();

		/**
		 * <code>optional bool is_web_otp = 18;</code>
		 */
		boolean hasIsWebOtp();

		/**
		 * <code>optional bool is_web_otp = 18;</code>
		 */
		boolean getIsWebOtp();

		/**
		 * <code>optional string rechargePacks = 19;</code>
		 */
		boolean hasRechargePacks();

		/**
		 * <code>optional string rechargePacks = 19;</code>
		 */
		String getRechargePacks();

		/**
		 * <code>optional string rechargePacks = 19;</code>
		 */
		com.google.protobuf.ByteString getRechargePacksBytes();

		/**
		 * <code>optional float convenienceFee = 20;</code>
		 */
		boolean hasConvenienceFee();

		/**
		 * <code>optional float convenienceFee = 20;</code>
		 */
		float getConvenienceFee();
	}

	/**
	 * Protobuf type {@code upay.Request}
	 */
	public static final class Request extends com.google.protobuf.GeneratedMessage implements RequestOrBuilder {
		// Use Request.newBuilder() to construct.
		private Request(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
			// Reached from buildPartial. Field values and the presence mask are copied in by
			// buildPartial after this constructor returns, not here.
			super(builder);
			// Takes over the builder's unknown fields, so values under unrecognized tags survive a
			// parse, toBuilder, edit and rebuild cycle and are written back out.
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only by the static block at the end of Request to create the default instance. Its
		 * fields stay at Java defaults (null and zero) until that block calls initFields.
		 */
		private Request(boolean noInit) {
			// An empty unknown-field set, so the default instance serializes to zero bytes.
			this.unknownFields = com.google.protobuf.UnknownFieldSet
					.getDefaultInstance();
		}

		/**
		 * Shared instance with no fields present. mergeFrom compares against it by identity to
		 * skip needless work, and the Builder's string clear methods read their reset value from
		 * it.
		 */
		private static final Request defaultInstance;

		public static Request getDefaultInstance() {
			return defaultInstance;
		}

		/**
		 * Instance form of getDefaultInstance, for library code that holds a message whose exact
		 * type it does not know.
		 */
		public Request getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Fields whose tags this class does not recognize, kept so that writeTo can emit them
		 * unchanged after the known fields. It is set once, in a constructor.
		 */
		private final com.google.protobuf.UnknownFieldSet unknownFields;

		@Override
		public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		/**
		 * Parsing constructor, called only by PARSER. It reads tags until the input ends or an
		 * end-group tag appears, stores each known field and sets that field's presence bit.
		 * Strings are stored as raw ByteString and decoded lazily by the getters. If a tag
		 * repeats, the later value overwrites the earlier one, so the last occurrence wins.
		 */
		private Request(com.google.protobuf.CodedInputStream input,
						com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Starts every field at its default, so fields missing from the input read as empty
			// string, 0, false or 0F instead of null.
			initFields();
			// Collects unrecognized fields. The finally block below turns it into this message's
			// unknownFields, even when parsing stops with an error.
			com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					// A tag packs the field number and the wire type as (number << 3) | type.
					// readTag returns 0 when the input is exhausted.
					int tag = input.readTag();
					switch (tag) {
						// Tag 0 means a clean end of input, so the loop stops.
						case 0:
							done = true;
							break;
						// Any unrecognized tag lands here. Java matches switch labels by value, so
						// placing default first does not change which case runs.
						default: {
							// Stores the unknown field in unknownFields. It returns false for an
							// end-group tag, which also ends this message's loop.
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						// 10 = (1 << 3) | 2, which is field 1, customer_id, length-delimited.
						// Field n uses presence bit 1 << (n - 1) throughout Request; for example,
						// field 20 uses 0x00080000. readBytes does no UTF-8 check.
						case 10: {
							bitField0_ |= 0x00000001;
							customerId_ = input.readBytes();
							break;
						}
						// 18 = (2 << 3) | 2, which is msisdn, stored as raw bytes under bit
						// 0x00000002.
						case 18: {
							bitField0_ |= 0x00000002;
							msisdn_ = input.readBytes();
							break;
						}
						// 26 = (3 << 3) | 2, which is networkprovider, under bit 0x00000004.
						case 26: {
							bitField0_ |= 0x00000004;
							networkprovider_ = input.readBytes();
							break;
						}
						// 34 = (4 << 3) | 2, which is circlecode, under bit 0x00000008.
						case 34: {
							bitField0_ |= 0x00000008;
							circlecode_ = input.readBytes();
							break;
						}
						// 42 = (5 << 3) | 2, which is numToRecharge, under bit 0x00000010.
						case 42: {
							bitField0_ |= 0x00000010;
							numToRecharge_ = input.readBytes();
							break;
						}
						// 50 = (6 << 3) | 2, which is amount. It is a string field, so it is
						// stored as bytes and no number parsing happens here.
						case 50: {
							bitField0_ |= 0x00000020;
							amount_ = input.readBytes();
							break;
						}
						// 58 = (7 << 3) | 2, which is otp, under bit 0x00000040.
						case 58: {
							bitField0_ |= 0x00000040;
							otp_ = input.readBytes();
							break;
						}
						// 66 = (8 << 3) | 2, which is selectedAccount_pk, under bit 0x00000080.
						case 66: {
							bitField0_ |= 0x00000080;
							selectedAccountPk_ = input.readBytes();
							break;
						}
						// 74 = (9 << 3) | 2, which is credits. It is a string in Request, while
						// Response has an int32 credits under a different number.
						case 74: {
							bitField0_ |= 0x00000100;
							credits_ = input.readBytes();
							break;
						}
						// 82 = (10 << 3) | 2, which is refid. Tag 82 means bbpsTxnId in Response,
						// so a tag's meaning depends on which message type is parsing.
						case 82: {
							bitField0_ |= 0x00000200;
							refid_ = input.readBytes();
							break;
						}
						// 88 = (11 << 3) | 0, a varint. readInt32 reads it, and a negative value
						// arrives as a ten-byte varint.
						case 88: {
							bitField0_ |= 0x00000400;
							type_ = input.readInt32();
							break;
						}
						// 96 = (12 << 3) | 0, which is accountType, a varint under bit 0x00000800.
						case 96: {
							bitField0_ |= 0x00000800;
							accountType_ = input.readInt32();
							break;
						}
						// 104 = (13 << 3) | 0, which is rechargeExtraType, a varint under bit
						// 0x00001000.
						case 104: {
							bitField0_ |= 0x00001000;
							rechargeExtraType_ = input.readInt32();
							break;
						}
						// 114 = (14 << 3) | 2, which is customerName, under bit 0x00002000.
						case 114: {
							bitField0_ |= 0x00002000;
							customerName_ = input.readBytes();
							break;
						}
						// 122 = (15 << 3) | 2, which is cvv, under bit 0x00004000.
						case 122: {
							bitField0_ |= 0x00004000;
							cvv_ = input.readBytes();
							break;
						}
						// 128 = (16 << 3) | 0, which is generic_credits. From field 16 up, the tag
						// no longer fits in 7 bits, so it takes two bytes on the wire.
						case 128: {
							bitField0_ |= 0x00008000;
							genericCredits_ = input.readInt32();
							break;
						}
						// 138 = (17 << 3) | 2, which is account_number, under bit 0x00010000.
						case 138: {
							bitField0_ |= 0x00010000;
							accountNumber_ = input.readBytes();
							break;
						}
						// 144 = (18 << 3) | 0, which is is_web_otp. readBool reads a varint and
						// treats any nonzero value as true.
						case 144: {
							bitField0_ |= 0x00020000;
							isWebOtp_ = input.readBool();
							break;
						}
						// 154 = (19 << 3) | 2, which is rechargePacks, kept as raw bytes under bit
						// 0x00040000.
						case 154: {
							bitField0_ |= 0x00040000;
							rechargePacks_ = input.readBytes();
							break;
						}
						// 165 = (20 << 3) | 5. Wire type 5 is a fixed 32-bit value, so readFloat
						// consumes exactly four little-endian bytes.
						case 165: {
							bitField0_ |= 0x00080000;
							convenienceFee_ = input.readFloat();
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// Attaches the partly filled message, so Builder.mergeFrom can still merge the
				// fields read before the error.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				// Other I/O failures are rethrown as InvalidProtocolBufferException carrying the
				// same partial message, so callers only need to catch that one exception type.
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure, so a partial message also carries the unknown
				// fields seen so far.
				this.unknownFields = unknownFields.build();
				// Library hook that ends the construction phase; it is called here even though
				// Request declares no extensions.
				makeExtensionsImmutable();
			}
		}

		/**
		 * Returns the descriptor that the outer static block's assigner stores; it is available
		 * once the outer class has been initialized.
		 */
		public static com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return ProtoRechargeMobile.internal_static_upay_Request_descriptor;
		}

		/**
		 * Reflection table that links descriptor fields to this class's accessor methods.
		 * ensureFieldAccessorsInitialized resolves the methods on first use from the names listed
		 * in the outer static block.
		 */
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ProtoRechargeMobile.internal_static_upay_Request_fieldAccessorTable
					.ensureFieldAccessorsInitialized(Request.class,
							Builder.class);
		}

		/**
		 * Shared parser behind every parseFrom and parseDelimitedFrom overload. parsePartialFrom
		 * builds a message without checking required fields; the library's parseFrom methods add
		 * that check, which Request always passes because its isInitialized returns true.
		 */
		public static com.google.protobuf.Parser<Request> PARSER = new com.google.protobuf.AbstractParser<Request>() {
			public Request parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				// Builds the message through the parsing constructor; partial results travel
				// inside the exception it may throw.
				return new Request(input, extensionRegistry);
			}
		};

		@Override
		public com.google.protobuf.Parser<Request> getParserForType() {
			// Lets generic library code parse more messages of this type without naming Request.
			return PARSER;
		}

		/**
		 * Presence mask: bit n - 1 set means field n was present in the parsed input. The twenty
		 * fields use bits 0 through 19 of this int, and the has-methods below read it.
		 */
		private int bitField0_;
		/**
		 * Field numbers give the wire tags read above: tag = (number << 3) | wire type. For
		 * example, field 1 with wire type 2 gives tag 10.
		 */
		public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
		/**
		 * Holds either a String or a ByteString. Parsing stores bytes, and the two getters below
		 * swap the stored form to the one last requested, so repeated reads of the same form skip
		 * the conversion.
		 */
		private Object customerId_;

		/**
		 * <code>optional string customer_id = 1;</code>
		 */
		public boolean hasCustomerId() {
			// Reports presence, not content: a customer_id parsed with zero length still returns
			// true here while getCustomerId returns the empty string.
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * <code>optional string customer_id = 1;</code>
		 */
		public String getCustomerId() {
			Object ref = customerId_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				// The value is still in byte form, as stored by parsing. toStringUtf8 does not
				// throw; malformed sequences come out as replacement characters.
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				// Caches the String only when the bytes are valid UTF-8. Otherwise the original
				// bytes stay in the field, so writeTo re-emits them exactly and each later call
				// decodes again.
				if (bs.isValidUtf8()) {
					customerId_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string customer_id = 1;</code>
		 */
		public com.google.protobuf.ByteString getCustomerIdBytes() {
			Object ref = customerId_;
			if (ref instanceof String) {
				// Encodes the String and keeps the ByteString, so serialization after a String
				// read does not re-encode each time. For example, "9876" becomes a four-byte
				// ByteString.
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				customerId_ = b;
				return b;
			} else {
				// Already in byte form, for example straight from parsing, so the stored
				// ByteString is returned without copying.
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * msisdn, field 2, sent under tag 18.
		 */
		public static final int MSISDN_FIELD_NUMBER = 2;
		/**
		 * Same String-or-ByteString storage and caching as customerId_, for msisdn.
		 */
		private Object msisdn_;

		/**
		 * <code>optional string msisdn = 2;</code>
		 */
		public boolean hasMsisdn() {
			// True when tag 18 was read, whatever the length of the value.
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * <code>optional string msisdn = 2;</code>
		 */
		public String getMsisdn() {
			Object ref = msisdn_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					msisdn_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string msisdn = 2;</code>
		 */
		public com.google.protobuf.ByteString getMsisdnBytes() {
			Object ref = msisdn_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				msisdn_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * networkprovider, field 3, sent under tag 26.
		 */
		public static final int NETWORKPROVIDER_FIELD_NUMBER = 3;
		/**
		 * Dual-form storage like customerId_; a parsed value stays as bytes until
		 * getNetworkprovider decodes valid UTF-8.
		 */
		private Object networkprovider_;

		/**
		 * <code>optional string networkprovider = 3;</code>
		 */
		public boolean hasNetworkprovider() {
			// Bit 0x00000004, set by tag 26 in the parsing constructor.
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * <code>optional string networkprovider = 3;</code>
		 */
		public String getNetworkprovider() {
			Object ref = networkprovider_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					networkprovider_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string networkprovider = 3;</code>
		 */
		public com.google.protobuf.ByteString getNetworkproviderBytes() {
			Object ref = networkprovider_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				networkprovider_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * circlecode, field 4, sent under tag 34.
		 */
		public static final int CIRCLECODE_FIELD_NUMBER = 4;
		/**
		 * Dual-form storage; getCirclecode and getCirclecodeBytes swap it as for customerId_.
		 */
		private Object circlecode_;

		/**
		 * <code>optional string circlecode = 4;</code>
		 */
		public boolean hasCirclecode() {
			// Bit 0x00000008 = 1 << 3, for field 4.
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		/**
		 * <code>optional string circlecode = 4;</code>
		 */
		public String getCirclecode() {
			Object ref = circlecode_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					circlecode_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string circlecode = 4;</code>
		 */
		public com.google.protobuf.ByteString getCirclecodeBytes() {
			Object ref = circlecode_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				circlecode_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * numToRecharge, field 5, sent under tag 42.
		 */
		public static final int NUMTORECHARGE_FIELD_NUMBER = 5;
		/**
		 * Dual-form storage; the String form is cached only after a valid UTF-8 decode.
		 */
		private Object numToRecharge_;

		/**
		 * <code>optional string numToRecharge = 5;</code>
		 */
		public boolean hasNumToRecharge() {
			// Bit 0x00000010 = 1 << 4, for field 5.
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		/**
		 * <code>optional string numToRecharge = 5;</code>
		 */
		public String getNumToRecharge() {
			Object ref = numToRecharge_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					numToRecharge_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string numToRecharge = 5;</code>
		 */
		public com.google.protobuf.ByteString getNumToRechargeBytes() {
			Object ref = numToRecharge_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				numToRecharge_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * amount, field 6, sent under tag 50; its value is kept as text, not as a number.
		 */
		public static final int AMOUNT_FIELD_NUMBER = 6;
		/**
		 * Dual-form storage for amount; any numeric meaning is left to the code that reads the
		 * string.
		 */
		private Object amount_;

		/**
		 * <code>optional string amount = 6;</code>
		 */
		public boolean hasAmount() {
			// Bit 0x00000020, set when tag 50 appears in the input.
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		/**
		 * <code>optional string amount = 6;</code>
		 */
		public String getAmount() {
			Object ref = amount_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					amount_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string amount = 6;</code>
		 */
		public com.google.protobuf.ByteString getAmountBytes() {
			Object ref = amount_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				amount_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * otp, field 7, sent under tag 58.
		 */
		public static final int OTP_FIELD_NUMBER = 7;
		/**
		 * Dual-form storage for otp, switched between String and ByteString by its getters.
		 */
		private Object otp_;

		/**
		 * <code>optional string otp = 7;</code>
		 */
		public boolean hasOtp() {
			// Bit 0x00000040 = 1 << 6, for field 7.
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		/**
		 * <code>optional string otp = 7;</code>
		 */
		public String getOtp() {
			Object ref = otp_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					otp_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string otp = 7;</code>
		 */
		public com.google.protobuf.ByteString getOtpBytes() {
			Object ref = otp_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				otp_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * selectedAccount_pk, field 8; the accessor names drop the underscore and capitalize, as
		 * in getSelectedAccountPk.
		 */
		public static final int SELECTEDACCOUNT_PK_FIELD_NUMBER = 8;
		/**
		 * Dual-form storage for selectedAccount_pk.
		 */
		private Object selectedAccountPk_;

		/**
		 * <code>optional string selectedAccount_pk = 8;</code>
		 */
		public boolean hasSelectedAccountPk() {
			// Bit 0x00000080 = 1 << 7, for field 8.
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		/**
		 * <code>optional string selectedAccount_pk = 8;</code>
		 */
		public String getSelectedAccountPk() {
			Object ref = selectedAccountPk_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					selectedAccountPk_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string selectedAccount_pk = 8;</code>
		 */
		public com.google.protobuf.ByteString getSelectedAccountPkBytes() {
			Object ref = selectedAccountPk_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				selectedAccountPk_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * credits, field 9; it is a string here, unlike the int32 credits in Response.
		 */
		public static final int CREDITS_FIELD_NUMBER = 9;
		/**
		 * Dual-form storage for the string credits value.
		 */
		private Object credits_;

		/**
		 * <code>optional string credits = 9;</code>
		 */
		public boolean hasCredits() {
			// Bit 0x00000100 = 1 << 8, for field 9.
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}

		/**
		 * <code>optional string credits = 9;</code>
		 */
		public String getCredits() {
			Object ref = credits_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					credits_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string credits = 9;</code>
		 */
		public com.google.protobuf.ByteString getCreditsBytes() {
			Object ref = credits_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				credits_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * refid, field 10, sent under tag 82.
		 */
		public static final int REFID_FIELD_NUMBER = 10;
		/**
		 * Dual-form storage for refid.
		 */
		private Object refid_;

		/**
		 * <code>optional string refid = 10;</code>
		 */
		public boolean hasRefid() {
			// Bit 0x00000200 = 1 << 9, for field 10.
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}

		/**
		 * <code>optional string refid = 10;</code>
		 */
		public String getRefid() {
			Object ref = refid_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					refid_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string refid = 10;</code>
		 */
		public com.google.protobuf.ByteString getRefidBytes() {
			Object ref = refid_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				refid_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * type, field 11, an int32 sent as a varint under tag 88.
		 */
		public static final int TYPE_FIELD_NUMBER = 11;
		/**
		 * Plain int holding the value; 0 when absent, so only hasType tells an absent field from
		 * an explicit 0.
		 */
		private int type_;

		/**
		 * <code>optional int32 type = 11;</code>
		 */
		public boolean hasType() {
			// Bit 0x00000400 = 1 << 10, for field 11.
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}

		/**
		 * <code>optional int32 type = 11;</code>
		 */
		public int getType() {
			return type_;
		}

		/**
		 * accountType, field 12, a varint under tag 96.
		 */
		public static final int ACCOUNTTYPE_FIELD_NUMBER = 12;
		/**
		 * 0 both when absent and when sent as 0; hasAccountType tells the two apart.
		 */
		private int accountType_;

		/**
		 * <code>optional int32 accountType = 12;</code>
		 */
		public boolean hasAccountType() {
			return ((bitField0_ & 0x00000800) == 0x00000800);
		}

		/**
		 * <code>optional int32 accountType = 12;</code>
		 */
		public int getAccountType() {
			return accountType_;
		}

		/**
		 * rechargeExtraType, field 13, a varint under tag 104.
		 */
		public static final int RECHARGEEXTRATYPE_FIELD_NUMBER = 13;
		/**
		 * 0 when absent; presence comes from bit 0x00001000.
		 */
		private int rechargeExtraType_;

		/**
		 * <code>optional int32 rechargeExtraType = 13;</code>
		 */
		public boolean hasRechargeExtraType() {
			return ((bitField0_ & 0x00001000) == 0x00001000);
		}

		/**
		 * <code>optional int32 rechargeExtraType = 13;</code>
		 */
		public int getRechargeExtraType() {
			return rechargeExtraType_;
		}

		/**
		 * customerName, field 14, sent under tag 114.
		 */
		public static final int CUSTOMERNAME_FIELD_NUMBER = 14;
		/**
		 * Dual-form storage for customerName.
		 */
		private Object customerName_;

		/**
		 * <code>optional string customerName = 14;</code>
		 */
		public boolean hasCustomerName() {
			// Bit 0x00002000 = 1 << 13, for field 14.
			return ((bitField0_ & 0x00002000) == 0x00002000);
		}

		/**
		 * <code>optional string customerName = 14;</code>
		 */
		public String getCustomerName() {
			Object ref = customerName_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					customerName_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string customerName = 14;</code>
		 */
		public com.google.protobuf.ByteString getCustomerNameBytes() {
			Object ref = customerName_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				customerName_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * cvv, field 15, sent under tag 122.
		 */
		public static final int CVV_FIELD_NUMBER = 15;
		/**
		 * Dual-form storage for cvv, decoded lazily like the other string fields.
		 */
		private Object cvv_;

		/**
		 * <code>optional string cvv = 15;</code>
		 */
		public boolean hasCvv() {
			// Bit 0x00004000 = 1 << 14, for field 15.
			return ((bitField0_ & 0x00004000) == 0x00004000);
		}

		/**
		 * <code>optional string cvv = 15;</code>
		 */
		public String getCvv() {
			Object ref = cvv_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					cvv_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string cvv = 15;</code>
		 */
		public com.google.protobuf.ByteString getCvvBytes() {
			Object ref = cvv_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				cvv_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * generic_credits, field 16, a varint under the two-byte tag 128.
		 */
		public static final int GENERIC_CREDITS_FIELD_NUMBER = 16;
		/**
		 * 0 when absent; hasGenericCredits reads bit 0x00008000.
		 */
		private int genericCredits_;

		/**
		 * <code>optional int32 generic_credits = 16;</code>
		 */
		public boolean hasGenericCredits() {
			return ((bitField0_ & 0x00008000) == 0x00008000);
		}

		/**
		 * <code>optional int32 generic_credits = 16;</code>
		 */
		public int getGenericCredits() {
			return genericCredits_;
		}

		/**
		 * account_number, field 17, sent under tag 138.
		 */
		public static final int ACCOUNT_NUMBER_FIELD_NUMBER = 17;
		/**
		 * Dual-form storage for account_number.
		 */
		private Object accountNumber_;

		/**
		 * <code>optional string account_number = 17;</code>
		 */
		public boolean hasAccountNumber() {
			// Bit 0x00010000 = 1 << 16, for field 17.
			return ((bitField0_ & 0x00010000) == 0x00010000);
		}

		/**
		 * <code>optional string account_number = 17;</code>
		 */
		public String getAccountNumber() {
			Object ref = accountNumber_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					accountNumber_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string account_number = 17;</code>
		 */
		public com.google.protobuf.ByteString getAccountNumberBytes() {
			Object ref = accountNumber_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				accountNumber_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * is_web_otp, field 18, a bool varint under tag 144.
		 */
		public static final int IS_WEB_OTP_FIELD_NUMBER = 18;
		/**
		 * false both when absent and when sent as false; hasIsWebOtp tells the two apart.
		 */
		private boolean isWebOtp_;

		/**
		 * <code>optional bool is_web_otp = 18;</code>
		 */
		public boolean hasIsWebOtp() {
			return ((bitField0_ & 0x00020000) == 0x00020000);
		}

		/**
		 * <code>optional bool is_web_otp = 18;</code>
		 */
		public boolean getIsWebOtp() {
			return isWebOtp_;
		}

		/**
		 * rechargePacks, field 19, sent under tag 154.
		 */
		public static final int RECHARGEPACKS_FIELD_NUMBER = 19;
		/**
		 * Dual-form storage for rechargePacks.
		 */
		private Object rechargePacks_;

		/**
		 * <code>optional string rechargePacks = 19;</code>
		 */
		public boolean hasRechargePacks() {
			// Bit 0x00040000 = 1 << 18, for field 19.
			return ((bitField0_ & 0x00040000) == 0x00040000);
		}

		/**
		 * <code>optional string rechargePacks = 19;</code>
		 */
		public String getRechargePacks() {
			Object ref = rechargePacks_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					rechargePacks_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string rechargePacks = 19;</code>
		 */
		public com.google.protobuf.ByteString getRechargePacksBytes() {
			Object ref = rechargePacks_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				rechargePacks_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * convenienceFee, field 20, a 32-bit float under tag 165.
		 */
		public static final int CONVENIENCEFEE_FIELD_NUMBER = 20;
		/**
		 * 0F when absent; presence is in bit 0x00080000, the highest bit Request uses.
		 */
		private float convenienceFee_;

		/**
		 * <code>optional float convenienceFee = 20;</code>
		 */
		public boolean hasConvenienceFee() {
			return ((bitField0_ & 0x00080000) == 0x00080000);
		}

		/**
		 * <code>optional float convenienceFee = 20;</code>
		 */
		public float getConvenienceFee() {
			return convenienceFee_;
		}

		/**
		 * Sets every field to its default. The parsing constructor calls it before reading, and
		 * the static block calls it for the default instance. It does not touch bitField0_, so
		 * presence still comes from parsing alone.
		 */
		private void initFields() {
			customerId_ = "";
			msisdn_ = "";
			networkprovider_ = "";
			circlecode_ = "";
			numToRecharge_ = "";
			amount_ = "";
			otp_ = "";
			selectedAccountPk_ = "";
			credits_ = "";
			refid_ = "";
			type_ = 0;
			accountType_ = 0;
			rechargeExtraType_ = 0;
			customerName_ = "";
			cvv_ = "";
			genericCredits_ = 0;
			accountNumber_ = "";
			isWebOtp_ = false;
			rechargePacks_ = "";
			convenienceFee_ = 0F;
		}

		/**
		 * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true.
		 */
		private byte memoizedIsInitialized = -1;

		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			// Returns the cached answer after the first call.
			if (isInitialized != -1)
				return isInitialized == 1;

			// Request has no required fields, so the first check records true without looking at
			// any field.
			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Computes and caches the size first. Inside it, the getXBytes calls turn each present
			// string field into a ByteString, so the writes below reuse those bytes.
			getSerializedSize();
			// Writes in field-number order and skips fields whose bit is clear, even when their
			// value is not the default. For example, bitField0_ = 0x21 writes only customer_id
			// (bit 0) and amount (bit 5).
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeBytes(1, getCustomerIdBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeBytes(2, getMsisdnBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeBytes(3, getNetworkproviderBytes());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeBytes(4, getCirclecodeBytes());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeBytes(5, getNumToRechargeBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeBytes(6, getAmountBytes());
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				output.writeBytes(7, getOtpBytes());
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				output.writeBytes(8, getSelectedAccountPkBytes());
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				output.writeBytes(9, getCreditsBytes());
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				output.writeBytes(10, getRefidBytes());
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				// Writes an int32 varint after tag 88. A negative type takes ten bytes because it
				// is sign-extended to 64 bits.
				output.writeInt32(11, type_);
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				output.writeInt32(12, accountType_);
			}
			if (((bitField0_ & 0x00001000) == 0x00001000)) {
				output.writeInt32(13, rechargeExtraType_);
			}
			if (((bitField0_ & 0x00002000) == 0x00002000)) {
				output.writeBytes(14, getCustomerNameBytes());
			}
			if (((bitField0_ & 0x00004000) == 0x00004000)) {
				output.writeBytes(15, getCvvBytes());
			}
			if (((bitField0_ & 0x00008000) == 0x00008000)) {
				output.writeInt32(16, genericCredits_);
			}
			if (((bitField0_ & 0x00010000) == 0x00010000)) {
				output.writeBytes(17, getAccountNumberBytes());
			}
			if (((bitField0_ & 0x00020000) == 0x00020000)) {
				// Tag 144 takes two bytes and the value one byte, 0 or 1, so this field costs
				// three bytes.
				output.writeBool(18, isWebOtp_);
			}
			if (((bitField0_ & 0x00040000) == 0x00040000)) {
				output.writeBytes(19, getRechargePacksBytes());
			}
			if (((bitField0_ & 0x00080000) == 0x00080000)) {
				// Four fixed bytes after the two-byte tag 165, six bytes in total whatever the
				// value.
				output.writeFloat(20, convenienceFee_);
			}
			// Unknown fields come last, byte for byte as the parser kept them.
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 means the size has not been computed. Caching is sound because a built message's
		 * fields do not change afterwards.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			// Cached after the first call, and writeTo relies on this because it calls
			// getSerializedSize before every write.
			if (size != -1)
				return size;

			// Adds up the same fields that writeTo writes, under the same presence checks, so the
			// result matches the bytes actually written.
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// Tag byte, length varint and data: for a three-byte customer_id that is 1 + 1 + 3
				// = 5 bytes.
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(1, getCustomerIdBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getMsisdnBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(3, getNetworkproviderBytes());
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(4, getCirclecodeBytes());
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(5, getNumToRechargeBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getAmountBytes());
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(7, getOtpBytes());
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(8, getSelectedAccountPkBytes());
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(9, getCreditsBytes());
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getRefidBytes());
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				// Tag byte plus varint: type = 5 costs 1 + 1 = 2 bytes, and type = -1 costs 1 + 10
				// = 11 bytes.
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(11, type_);
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(12, accountType_);
			}
			if (((bitField0_ & 0x00001000) == 0x00001000)) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(13, rechargeExtraType_);
			}
			if (((bitField0_ & 0x00002000) == 0x00002000)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(14, getCustomerNameBytes());
			}
			if (((bitField0_ & 0x00004000) == 0x00004000)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(15, getCvvBytes());
			}
			if (((bitField0_ & 0x00008000) == 0x00008000)) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(16, genericCredits_);
			}
			if (((bitField0_ & 0x00010000) == 0x00010000)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(17, getAccountNumberBytes());
			}
			if (((bitField0_ & 0x00020000) == 0x00020000)) {
				// Two-byte tag 144 plus a one-byte value gives 3 bytes.
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(18, isWebOtp_);
			}
			if (((bitField0_ & 0x00040000) == 0x00040000)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(19, getRechargePacksBytes());
			}
			if (((bitField0_ & 0x00080000) == 0x00080000)) {
				// Two-byte tag 165 plus four fixed bytes gives 6 bytes.
				size += com.google.protobuf.CodedOutputStream.computeFloatSize(20, convenienceFee_);
			}
			// Adds the bytes of unknown fields kept from parsing, matching the last step of
			// writeTo.
			size += getUnknownFields().getSerializedSize();
			// Stores the result so later calls, including the one at the start of writeTo, return
			// at once.
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Fixed serial version for Java serialization of this class.
		 */
		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace() throws java.io.ObjectStreamException {
			// Hands Java serialization to the superclass's replacement object instead of
			// serializing these fields directly.
			return super.writeReplace();
		}

		/**
		 * Parses a complete ByteString through PARSER, which also runs the required-field check;
		 * for Request that check cannot fail.
		 */
		public static Request parseFrom(com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Request parseFrom(com.google.protobuf.ByteString data,
										com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * byte[] form; the whole array must hold exactly one message.
		 */
		public static Request parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Request parseFrom(byte[] data,
										com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		/**
		 * Reads the stream to its end as a single message, so trailing data would be parsed as
		 * more fields of the same message.
		 */
		public static Request parseFrom(java.io.InputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static Request parseFrom(java.io.InputStream input,
										com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix first and stops after that many bytes, so several messages
		 * can follow one another in one stream.
		 */
		public static Request parseDelimitedFrom(java.io.InputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static Request parseDelimitedFrom(java.io.InputStream input,
												 com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		/**
		 * Reads from a CodedInputStream the caller already holds, for example one positioned
		 * inside a larger buffer.
		 */
		public static Request parseFrom(
				com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static Request parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * New builder with no field present; it builds a message equal to the default instance.
		 */
		public static Builder newBuilder() {
			return Builder.create();
		}

		/**
		 * Instance form used by generic library code to get a builder of the same type.
		 */
		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies the prototype's present fields into a fresh builder through mergeFrom; fields
		 * absent in the prototype stay absent.
		 */
		public static Builder newBuilder(Request prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		/**
		 * Builder holding this message's present fields and unknown fields; changes to it do not
		 * affect this message.
		 */
		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Builder bound to a parent builder, which onChanged then notifies; library code uses this
		 * form for builders nested inside other builders.
		 */
		@Override
		protected Builder newBuilderForType(
				BuilderParent parent) {
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Protobuf type {@code upay.Request}
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder> implements RequestOrBuilder {
			/**
			 * Builder keeps its own bitField0_ and string fields that can hold String or
			 * ByteString. Setters mark presence and call onChanged, and buildPartial copies the
			 * whole state into a new Request.
			 */
			public static final com.google.protobuf.Descriptors.Descriptor
			getDescriptor() {
				return ProtoRechargeMobile.internal_static_upay_Request_descriptor;
			}

			/**
			 * Same accessor table as the message, so reflection works on both the builder and the
			 * built message.
			 */
			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return ProtoRechargeMobile.internal_static_upay_Request_fieldAccessorTable
						.ensureFieldAccessorsInitialized(Request.class, Builder.class);
			}

			// Construct using ProtoRechargeMobile.Request.newBuilder()
			private Builder() {
				// Library hook; see the method below.
				maybeForceBuilderInitialization();
			}

			private Builder(
					BuilderParent parent) {
				// Passes the parent so that onChanged can notify it of edits.
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				// The library flag asks for eager field builders, but neither message has nested
				// message fields, so there is nothing to create and the branch is empty.
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
				}
			}

			/**
			 * Used by newBuilder and clone so both start from the same empty state.
			 */
			private static Builder create() {
				return new Builder();
			}

			public Builder clear() {
				// The superclass part drops the unknown fields.
				super.clear();
				customerId_ = "";
				// Each value is reset and its bit cleared, so after clear a build gives a message
				// equal to the default instance.
				bitField0_ = (bitField0_ & ~0x00000001);
				msisdn_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				networkprovider_ = "";
				bitField0_ = (bitField0_ & ~0x00000004);
				circlecode_ = "";
				bitField0_ = (bitField0_ & ~0x00000008);
				numToRecharge_ = "";
				bitField0_ = (bitField0_ & ~0x00000010);
				amount_ = "";
				bitField0_ = (bitField0_ & ~0x00000020);
				otp_ = "";
				bitField0_ = (bitField0_ & ~0x00000040);
				selectedAccountPk_ = "";
				bitField0_ = (bitField0_ & ~0x00000080);
				credits_ = "";
				bitField0_ = (bitField0_ & ~0x00000100);
				refid_ = "";
				bitField0_ = (bitField0_ & ~0x00000200);
				type_ = 0;
				bitField0_ = (bitField0_ & ~0x00000400);
				accountType_ = 0;
				bitField0_ = (bitField0_ & ~0x00000800);
				rechargeExtraType_ = 0;
				bitField0_ = (bitField0_ & ~0x00001000);
				customerName_ = "";
				bitField0_ = (bitField0_ & ~0x00002000);
				cvv_ = "";
				bitField0_ = (bitField0_ & ~0x00004000);
				genericCredits_ = 0;
				bitField0_ = (bitField0_ & ~0x00008000);
				accountNumber_ = "";
				bitField0_ = (bitField0_ & ~0x00010000);
				isWebOtp_ = false;
				bitField0_ = (bitField0_ & ~0x00020000);
				rechargePacks_ = "";
				bitField0_ = (bitField0_ & ~0x00040000);
				convenienceFee_ = 0F;
				bitField0_ = (bitField0_ & ~0x00080000);
				return this;
			}

			/**
			 * Takes a snapshot through buildPartial and merges it into a new builder. Strings and
			 * ByteStrings are immutable, so the two builders cannot affect each other through the
			 * shared values.
			 */
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			/**
			 * The same descriptor as Request.getDescriptor, reached through the builder.
			 */
			public com.google.protobuf.Descriptors.Descriptor
			getDescriptorForType() {
				return ProtoRechargeMobile.internal_static_upay_Request_descriptor;
			}

			/**
			 * Lets generic code reach the empty Request from a builder.
			 */
			public Request getDefaultInstanceForType() {
				return Request.getDefaultInstance();
			}

			/**
			 * Throws UninitializedMessageException when isInitialized is false. Request's check
			 * always passes, so build and buildPartial return the same result here.
			 */
			public Request build() {
				Request result = buildPartial();
				// Checks the built message, not the builder.
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies builder state into a new Request without checking required fields.
			 */
			public Request buildPartial() {
				// Uses the builder constructor, which takes the unknown fields; the known fields
				// are filled in below.
				Request result = new Request(this);
				// Copies presence bits one at a time into a fresh mask. Values are copied whether
				// or not their bit is set, so an absent field carries the builder's current value,
				// which is normally the default.
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				// String fields are shared by reference, in whatever form the builder currently
				// holds them.
				result.customerId_ = customerId_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.msisdn_ = msisdn_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.networkprovider_ = networkprovider_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.circlecode_ = circlecode_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.numToRecharge_ = numToRecharge_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.amount_ = amount_;
				if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
					to_bitField0_ |= 0x00000040;
				}
				result.otp_ = otp_;
				if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
					to_bitField0_ |= 0x00000080;
				}
				result.selectedAccountPk_ = selectedAccountPk_;
				if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
					to_bitField0_ |= 0x00000100;
				}
				result.credits_ = credits_;
				if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
					to_bitField0_ |= 0x00000200;
				}
				result.refid_ = refid_;
				if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
					to_bitField0_ |= 0x00000400;
				}
				result.type_ = type_;
				if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
					to_bitField0_ |= 0x00000800;
				}
				result.accountType_ = accountType_;
				if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
					to_bitField0_ |= 0x00001000;
				}
				result.rechargeExtraType_ = rechargeExtraType_;
				if (((from_bitField0_ & 0x00002000) == 0x00002000)) {
					to_bitField0_ |= 0x00002000;
				}
				result.customerName_ = customerName_;
				if (((from_bitField0_ & 0x00004000) == 0x00004000)) {
					to_bitField0_ |= 0x00004000;
				}
				result.cvv_ = cvv_;
				if (((from_bitField0_ & 0x00008000) == 0x00008000)) {
					to_bitField0_ |= 0x00008000;
				}
				result.genericCredits_ = genericCredits_;
				if (((from_bitField0_ & 0x00010000) == 0x00010000)) {
					to_bitField0_ |= 0x00010000;
				}
				result.accountNumber_ = accountNumber_;
				if (((from_bitField0_ & 0x00020000) == 0x00020000)) {
					to_bitField0_ |= 0x00020000;
				}
				result.isWebOtp_ = isWebOtp_;
				if (((from_bitField0_ & 0x00040000) == 0x00040000)) {
					to_bitField0_ |= 0x00040000;
				}
				result.rechargePacks_ = rechargePacks_;
				if (((from_bitField0_ & 0x00080000) == 0x00080000)) {
					to_bitField0_ |= 0x00080000;
				}
				result.convenienceFee_ = convenienceFee_;
				// Installs the mask last, after all the values.
				result.bitField0_ = to_bitField0_;
				// Library hook called after a build; it resets the builder's change tracking.
				onBuilt();
				return result;
			}

			/**
			 * Takes the typed path for another Request; any other message type falls back to the
			 * library's descriptor-based merge.
			 */
			public Builder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof Request) {
					return mergeFrom((Request) other);
				} else {
					// The descriptor-based merge matches fields by descriptor.
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Identity check against the default instance: merging it would change nothing, so the
			 * method returns at once.
			 */
			public Builder mergeFrom(Request other) {
				if (other == Request.getDefaultInstance())
					return this;
				// Only fields present in other overwrite this builder. For example, merging a
				// message that has only amount changes amount and keeps this builder's msisdn.
				// String fields are copied in their stored form and their bit is set directly.
				if (other.hasCustomerId()) {
					bitField0_ |= 0x00000001;
					customerId_ = other.customerId_;
					onChanged();
				}
				if (other.hasMsisdn()) {
					bitField0_ |= 0x00000002;
					msisdn_ = other.msisdn_;
					onChanged();
				}
				if (other.hasNetworkprovider()) {
					bitField0_ |= 0x00000004;
					networkprovider_ = other.networkprovider_;
					onChanged();
				}
				if (other.hasCirclecode()) {
					bitField0_ |= 0x00000008;
					circlecode_ = other.circlecode_;
					onChanged();
				}
				if (other.hasNumToRecharge()) {
					bitField0_ |= 0x00000010;
					numToRecharge_ = other.numToRecharge_;
					onChanged();
				}
				if (other.hasAmount()) {
					bitField0_ |= 0x00000020;
					amount_ = other.amount_;
					onChanged();
				}
				if (other.hasOtp()) {
					bitField0_ |= 0x00000040;
					otp_ = other.otp_;
					onChanged();
				}
				if (other.hasSelectedAccountPk()) {
					bitField0_ |= 0x00000080;
					selectedAccountPk_ = other.selectedAccountPk_;
					onChanged();
				}
				if (other.hasCredits()) {
					bitField0_ |= 0x00000100;
					credits_ = other.credits_;
					onChanged();
				}
				if (other.hasRefid()) {
					bitField0_ |= 0x00000200;
					refid_ = other.refid_;
					onChanged();
				}
				// Scalar fields go through their setters, which set the same presence bit and call
				// onChanged.
				if (other.hasType()) {
					setType(other.getType());
				}
				if (other.hasAccountType()) {
					setAccountType(other.getAccountType());
				}
				if (other.hasRechargeExtraType()) {
					setRechargeExtraType(other.getRechargeExtraType());
				}
				if (other.hasCustomerName()) {
					bitField0_ |= 0x00002000;
					customerName_ = other.customerName_;
					onChanged();
				}
				if (other.hasCvv()) {
					bitField0_ |= 0x00004000;
					cvv_ = other.cvv_;
					onChanged();
				}
				if (other.hasGenericCredits()) {
					setGenericCredits(other.getGenericCredits());
				}
				if (other.hasAccountNumber()) {
					bitField0_ |= 0x00010000;
					accountNumber_ = other.accountNumber_;
					onChanged();
				}
				if (other.hasIsWebOtp()) {
					setIsWebOtp(other.getIsWebOtp());
				}
				if (other.hasRechargePacks()) {
					bitField0_ |= 0x00040000;
					rechargePacks_ = other.rechargePacks_;
					onChanged();
				}
				if (other.hasConvenienceFee()) {
					setConvenienceFee(other.getConvenienceFee());
				}
				// Unknown fields are combined with this builder's, not replaced.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Request has no required fields, so the builder is always ready to build.
			 */
			public final boolean isInitialized() {
				return true;
			}

			/**
			 * Parses a whole message and merges it into this builder.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				Request parsedMessage = null;
				try {
					// parsePartialFrom skips the required-field check; the merged result is
					// checked later, if at all, by build.
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					// Recovers the fields read before the error so that the finally block can
					// merge them before the exception propagates.
					parsedMessage = (Request) e.getUnfinishedMessage();
					throw e;
				} finally {
					// Null when the parse failed before producing any partial message; in that
					// case nothing is merged.
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder's own presence mask, using the same bit for each field as the message.
			 */
			private int bitField0_;

			/**
			 * Builder string fields start as empty strings, so a getter on an absent field returns
			 * "" without consulting the default instance.
			 */
			private Object customerId_ = "";

			/**
			 * <code>optional string customer_id = 1;</code>
			 */
			public boolean hasCustomerId() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			/**
			 * <code>optional string customer_id = 1;</code>
			 */
			public String getCustomerId() {
				Object ref = customerId_;
				// Unlike Request.getCustomerId, this caches the decoded String without a UTF-8
				// validity check. After that, getCustomerIdBytes returns the re-encoded string
				// rather than the bytes originally merged in.
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					customerId_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string customer_id = 1;</code>
			 */
			public com.google.protobuf.ByteString getCustomerIdBytes() {
				Object ref = customerId_;
				if (ref instanceof String) {
					// Encodes once and caches, so repeated byte reads and builds do not re-encode.
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					customerId_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string customer_id = 1;</code>
			 */
			public Builder setCustomerId(
					String value) {
				// null is rejected; clearCustomerId is how a field is made absent.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				customerId_ = value;
				// Notifies a parent builder, if there is one, that this builder changed.
				onChanged();
				return this;
			}

			/**
			 * <code>optional string customer_id = 1;</code>
			 */
			public Builder clearCustomerId() {
				bitField0_ = (bitField0_ & ~0x00000001);
				// Clears the bit and restores the value from the default instance, which is the
				// empty string.
				customerId_ = getDefaultInstance().getCustomerId();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string customer_id = 1;</code>
			 */
			public Builder setCustomerIdBytes(
					com.google.protobuf.ByteString value) {
				// Stores raw bytes without a UTF-8 check; getCustomerId decodes them later.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				customerId_ = value;
				onChanged();
				return this;
			}

			/**
			 * msisdn state, bit 0x00000002. Its getters, setters and clear method behave as
			 * described for customerId_.
			 */
			private Object msisdn_ = "";

			/**
			 * <code>optional string msisdn = 2;</code>
			 */
			public boolean hasMsisdn() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			/**
			 * <code>optional string msisdn = 2;</code>
			 */
			public String getMsisdn() {
				Object ref = msisdn_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					msisdn_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string msisdn = 2;</code>
			 */
			public com.google.protobuf.ByteString getMsisdnBytes() {
				Object ref = msisdn_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					msisdn_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string msisdn = 2;</code>
			 */
			public Builder setMsisdn(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				msisdn_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string msisdn = 2;</code>
			 */
			public Builder clearMsisdn() {
				bitField0_ = (bitField0_ & ~0x00000002);
				msisdn_ = getDefaultInstance().getMsisdn();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string msisdn = 2;</code>
			 */
			public Builder setMsisdnBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				msisdn_ = value;
				onChanged();
				return this;
			}

			/**
			 * networkprovider state, bit 0x00000004. Its String getter caches the decoded form
			 * without a UTF-8 check, as for customerId_.
			 */
			private Object networkprovider_ = "";

			/**
			 * <code>optional string networkprovider = 3;</code>
			 */
			public boolean hasNetworkprovider() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			/**
			 * <code>optional string networkprovider = 3;</code>
			 */
			public String getNetworkprovider() {
				Object ref = networkprovider_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					networkprovider_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string networkprovider = 3;</code>
			 */
			public com.google.protobuf.ByteString getNetworkproviderBytes() {
				Object ref = networkprovider_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					networkprovider_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string networkprovider = 3;</code>
			 */
			public Builder setNetworkprovider(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				networkprovider_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string networkprovider = 3;</code>
			 */
			public Builder clearNetworkprovider() {
				bitField0_ = (bitField0_ & ~0x00000004);
				networkprovider_ = getDefaultInstance().getNetworkprovider();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string networkprovider = 3;</code>
			 */
			public Builder setNetworkproviderBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				networkprovider_ = value;
				onChanged();
				return this;
			}

			/**
			 * circlecode state, bit 0x00000008. setCirclecode rejects null, and clearCirclecode
			 * resets to the empty string.
			 */
			private Object circlecode_ = "";

			/**
			 * <code>optional string circlecode = 4;</code>
			 */
			public boolean hasCirclecode() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			/**
			 * <code>optional string circlecode = 4;</code>
			 */
			public String getCirclecode() {
				Object ref = circlecode_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					circlecode_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string circlecode = 4;</code>
			 */
			public com.google.protobuf.ByteString getCirclecodeBytes() {
				Object ref = circlecode_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					circlecode_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string circlecode = 4;</code>
			 */
			public Builder setCirclecode(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000008;
				circlecode_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string circlecode = 4;</code>
			 */
			public Builder clearCirclecode() {
				bitField0_ = (bitField0_ & ~0x00000008);
				circlecode_ = getDefaultInstance().getCirclecode();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string circlecode = 4;</code>
			 */
			public Builder setCirclecodeBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000008;
				circlecode_ = value;
				onChanged();
				return this;
			}

			/**
			 * numToRecharge state, bit 0x00000010. setNumToRechargeBytes stores bytes without
			 * validating them.
			 */
			private Object numToRecharge_ = "";

			/**
			 * <code>optional string numToRecharge = 5;</code>
			 */
			public boolean hasNumToRecharge() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}

			/**
			 * <code>optional string numToRecharge = 5;</code>
			 */
			public String getNumToRecharge() {
				Object ref = numToRecharge_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					numToRecharge_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string numToRecharge = 5;</code>
			 */
			public com.google.protobuf.ByteString getNumToRechargeBytes() {
				Object ref = numToRecharge_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					numToRecharge_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string numToRecharge = 5;</code>
			 */
			public Builder setNumToRecharge(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000010;
				numToRecharge_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string numToRecharge = 5;</code>
			 */
			public Builder clearNumToRecharge() {
				bitField0_ = (bitField0_ & ~0x00000010);
				numToRecharge_ = getDefaultInstance().getNumToRecharge();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string numToRecharge = 5;</code>
			 */
			public Builder setNumToRechargeBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000010;
				numToRecharge_ = value;
				onChanged();
				return this;
			}

			/**
			 * amount state, bit 0x00000020. The setters accept any non-null text; nothing here
			 * checks that it is a number.
			 */
			private Object amount_ = "";

			/**
			 * <code>optional string amount = 6;</code>
			 */
			public boolean hasAmount() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}

			/**
			 * <code>optional string amount = 6;</code>
			 */
			public String getAmount() {
				Object ref = amount_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					amount_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string amount = 6;</code>
			 */
			public com.google.protobuf.ByteString getAmountBytes() {
				Object ref = amount_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					amount_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string amount = 6;</code>
			 */
			public Builder setAmount(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				amount_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string amount = 6;</code>
			 */
			public Builder clearAmount() {
				bitField0_ = (bitField0_ & ~0x00000020);
				amount_ = getDefaultInstance().getAmount();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string amount = 6;</code>
			 */
			public Builder setAmountBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				amount_ = value;
				onChanged();
				return this;
			}

			/**
			 * otp state, bit 0x00000040. Same accessor pattern as customerId_.
			 */
			private Object otp_ = "";

			/**
			 * <code>optional string otp = 7;</code>
			 */
			public boolean hasOtp() {
				return ((bitField0_ & 0x00000040) == 0x00000040);
			}

			/**
			 * <code>optional string otp = 7;</code>
			 */
			public String getOtp() {
				Object ref = otp_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					otp_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string otp = 7;</code>
			 */
			public com.google.protobuf.ByteString getOtpBytes() {
				Object ref = otp_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					otp_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string otp = 7;</code>
			 */
			public Builder setOtp(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000040;
				otp_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string otp = 7;</code>
			 */
			public Builder clearOtp() {
				bitField0_ = (bitField0_ & ~0x00000040);
				otp_ = getDefaultInstance().getOtp();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string otp = 7;</code>
			 */
			public Builder setOtpBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000040;
				otp_ = value;
				onChanged();
				return this;
			}

			/**
			 * selectedAccount_pk state, bit 0x00000080. Same accessor pattern as customerId_.
			 */
			private Object selectedAccountPk_ = "";

			/**
			 * <code>optional string selectedAccount_pk = 8;</code>
			 */
			public boolean hasSelectedAccountPk() {
				return ((bitField0_ & 0x00000080) == 0x00000080);
			}

			/**
			 * <code>optional string selectedAccount_pk = 8;</code>
			 */
			public String getSelectedAccountPk() {
				Object ref = selectedAccountPk_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					selectedAccountPk_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string selectedAccount_pk = 8;</code>
			 */
			public com.google.protobuf.ByteString getSelectedAccountPkBytes() {
				Object ref = selectedAccountPk_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					selectedAccountPk_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string selectedAccount_pk = 8;</code>
			 */
			public Builder setSelectedAccountPk(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000080;
				selectedAccountPk_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string selectedAccount_pk = 8;</code>
			 */
			public Builder clearSelectedAccountPk() {
				bitField0_ = (bitField0_ & ~0x00000080);
				selectedAccountPk_ = getDefaultInstance().getSelectedAccountPk();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string selectedAccount_pk = 8;</code>
			 */
			public Builder setSelectedAccountPkBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000080;
				selectedAccountPk_ = value;
				onChanged();
				return this;
			}

			/**
			 * String credits state, bit 0x00000100. Same accessor pattern as customerId_.
			 */
			private Object credits_ = "";

			/**
			 * <code>optional string credits = 9;</code>
			 */
			public boolean hasCredits() {
				return ((bitField0_ & 0x00000100) == 0x00000100);
			}

			/**
			 * <code>optional string credits = 9;</code>
			 */
			public String getCredits() {
				Object ref = credits_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					credits_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string credits = 9;</code>
			 */
			public com.google.protobuf.ByteString getCreditsBytes() {
				Object ref = credits_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					credits_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string credits = 9;</code>
			 */
			public Builder setCredits(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000100;
				credits_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string credits = 9;</code>
			 */
			public Builder clearCredits() {
				bitField0_ = (bitField0_ & ~0x00000100);
				credits_ = getDefaultInstance().getCredits();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string credits = 9;</code>
			 */
			public Builder setCreditsBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000100;
				credits_ = value;
				onChanged();
				return this;
			}

			/**
			 * refid state, bit 0x00000200. Same accessor pattern as customerId_.
			 */
			private Object refid_ = "";

			/**
			 * <code>optional string refid = 10;</code>
			 */
			public boolean hasRefid() {
				return ((bitField0_ & 0x00000200) == 0x00000200);
			}

			/**
			 * <code>optional string refid = 10;</code>
			 */
			public String getRefid() {
				Object ref = refid_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					refid_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string refid = 10;</code>
			 */
			public com.google.protobuf.ByteString getRefidBytes() {
				Object ref = refid_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					refid_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string refid = 10;</code>
			 */
			public Builder setRefid(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000200;
				refid_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string refid = 10;</code>
			 */
			public Builder clearRefid() {
				bitField0_ = (bitField0_ & ~0x00000200);
				refid_ = getDefaultInstance().getRefid();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string refid = 10;</code>
			 */
			public Builder setRefidBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000200;
				refid_ = value;
				onChanged();
				return this;
			}

			/**
			 * type state, bit 0x00000400. Java's default of 0 equals the proto default, so no
			 * initializer is needed.
			 */
			private int type_;

			/**
			 * <code>optional int32 type = 11;</code>
			 */
			public boolean hasType() {
				return ((bitField0_ & 0x00000400) == 0x00000400);
			}

			/**
			 * <code>optional int32 type = 11;</code>
			 */
			public int getType() {
				return type_;
			}

			/**
			 * <code>optional int32 type = 11;</code>
			 */
			public Builder setType(int value) {
				// Primitive argument, so there is no null check. Setting 0 still marks the field
				// present, so writeTo sends it.
				bitField0_ |= 0x00000400;
				type_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional int32 type = 11;</code>
			 */
			public Builder clearType() {
				// Clears the bit and restores 0, so writeTo omits the field.
				bitField0_ = (bitField0_ & ~0x00000400);
				type_ = 0;
				onChanged();
				return this;
			}

			/**
			 * accountType state, bit 0x00000800, starting at 0. Its set and clear methods work
			 * like setType and clearType.
			 */
			private int accountType_;

			/**
			 * <code>optional int32 accountType = 12;</code>
			 */
			public boolean hasAccountType() {
				return ((bitField0_ & 0x00000800) == 0x00000800);
			}

			/**
			 * <code>optional int32 accountType = 12;</code>
			 */
			public int getAccountType() {
				return accountType_;
			}

			/**
			 * <code>optional int32 accountType = 12;</code>
			 */
			public Builder setAccountType(int value) {
				bitField0_ |= 0x00000800;
				accountType_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional int32 accountType = 12;</code>
			 */
			public Builder clearAccountType() {
				bitField0_ = (bitField0_ & ~0x00000800);
				accountType_ = 0;
				onChanged();
				return this;
			}

			/**
			 * rechargeExtraType state, bit 0x00001000. Its set and clear methods work like setType
			 * and clearType.
			 */
			private int rechargeExtraType_;

			/**
			 * <code>optional int32 rechargeExtraType = 13;</code>
			 */
			public boolean hasRechargeExtraType() {
				return ((bitField0_ & 0x00001000) == 0x00001000);
			}

			/**
			 * <code>optional int32 rechargeExtraType = 13;</code>
			 */
			public int getRechargeExtraType() {
				return rechargeExtraType_;
			}

			/**
			 * <code>optional int32 rechargeExtraType = 13;</code>
			 */
			public Builder setRechargeExtraType(int value) {
				bitField0_ |= 0x00001000;
				rechargeExtraType_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional int32 rechargeExtraType = 13;</code>
			 */
			public Builder clearRechargeExtraType() {
				bitField0_ = (bitField0_ & ~0x00001000);
				rechargeExtraType_ = 0;
				onChanged();
				return this;
			}

			/**
			 * customerName state, bit 0x00002000. Same accessor pattern as customerId_.
			 */
			private Object customerName_ = "";

			/**
			 * <code>optional string customerName = 14;</code>
			 */
			public boolean hasCustomerName() {
				return ((bitField0_ & 0x00002000) == 0x00002000);
			}

			/**
			 * <code>optional string customerName = 14;</code>
			 */
			public String getCustomerName() {
				Object ref = customerName_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					customerName_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string customerName = 14;</code>
			 */
			public com.google.protobuf.ByteString getCustomerNameBytes() {
				Object ref = customerName_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					customerName_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string customerName = 14;</code>
			 */
			public Builder setCustomerName(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00002000;
				customerName_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string customerName = 14;</code>
			 */
			public Builder clearCustomerName() {
				bitField0_ = (bitField0_ & ~0x00002000);
				customerName_ = getDefaultInstance().getCustomerName();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string customerName = 14;</code>
			 */
			public Builder setCustomerNameBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00002000;
				customerName_ = value;
				onChanged();
				return this;
			}

			/**
			 * cvv state, bit 0x00004000. Same accessor pattern as customerId_.
			 */
			private Object cvv_ = "";

			/**
			 * <code>optional string cvv = 15;</code>
			 */
			public boolean hasCvv() {
				return ((bitField0_ & 0x00004000) == 0x00004000);
			}

			/**
			 * <code>optional string cvv = 15;</code>
			 */
			public String getCvv() {
				Object ref = cvv_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					cvv_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string cvv = 15;</code>
			 */
			public com.google.protobuf.ByteString getCvvBytes() {
				Object ref = cvv_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					cvv_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string cvv = 15;</code>
			 */
			public Builder setCvv(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00004000;
				cvv_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string cvv = 15;</code>
			 */
			public Builder clearCvv() {
				bitField0_ = (bitField0_ & ~0x00004000);
				cvv_ = getDefaultInstance().getCvv();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string cvv = 15;</code>
			 */
			public Builder setCvvBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00004000;
				cvv_ = value;
				onChanged();
				return this;
			}

			/**
			 * generic_credits state, bit 0x00008000, an int32 handled like type.
			 */
			private int genericCredits_;

			/**
			 * <code>optional int32 generic_credits = 16;</code>
			 */
			public boolean hasGenericCredits() {
				return ((bitField0_ & 0x00008000) == 0x00008000);
			}

			/**
			 * <code>optional int32 generic_credits = 16;</code>
			 */
			public int getGenericCredits() {
				return genericCredits_;
			}

			/**
			 * <code>optional int32 generic_credits = 16;</code>
			 */
			public Builder setGenericCredits(int value) {
				bitField0_ |= 0x00008000;
				genericCredits_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional int32 generic_credits = 16;</code>
			 */
			public Builder clearGenericCredits() {
				bitField0_ = (bitField0_ & ~0x00008000);
				genericCredits_ = 0;
				onChanged();
				return this;
			}

			/**
			 * account_number state, bit 0x00010000. Same accessor pattern as customerId_.
			 */
			private Object accountNumber_ = "";

			/**
			 * <code>optional string account_number = 17;</code>
			 */
			public boolean hasAccountNumber() {
				return ((bitField0_ & 0x00010000) == 0x00010000);
			}

			/**
			 * <code>optional string account_number = 17;</code>
			 */
			public String getAccountNumber() {
				Object ref = accountNumber_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					accountNumber_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string account_number = 17;</code>
			 */
			public com.google.protobuf.ByteString getAccountNumberBytes() {
				Object ref = accountNumber_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					accountNumber_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string account_number = 17;</code>
			 */
			public Builder setAccountNumber(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00010000;
				accountNumber_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string account_number = 17;</code>
			 */
			public Builder clearAccountNumber() {
				bitField0_ = (bitField0_ & ~0x00010000);
				accountNumber_ = getDefaultInstance().getAccountNumber();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string account_number = 17;</code>
			 */
			public Builder setAccountNumberBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00010000;
				accountNumber_ = value;
				onChanged();
				return this;
			}

			/**
			 * is_web_otp state, bit 0x00020000, starting false. setIsWebOtp(false) still marks it
			 * present.
			 */
			private boolean isWebOtp_;

			/**
			 * <code>optional bool is_web_otp = 18;</code>
			 */
			public boolean hasIsWebOtp() {
				return ((bitField0_ & 0x00020000) == 0x00020000);
			}

			/**
			 * <code>optional bool is_web_otp = 18;</code>
			 */
			public boolean getIsWebOtp() {
				return isWebOtp_;
			}

			/**
			 * <code>optional bool is_web_otp = 18;</code>
			 */
			public Builder setIsWebOtp(boolean value) {
				bitField0_ |= 0x00020000;
				isWebOtp_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional bool is_web_otp = 18;</code>
			 */
			public Builder clearIsWebOtp() {
				bitField0_ = (bitField0_ & ~0x00020000);
				isWebOtp_ = false;
				onChanged();
				return this;
			}

			/**
			 * rechargePacks state, bit 0x00040000. Same accessor pattern as customerId_.
			 */
			private Object rechargePacks_ = "";

			/**
			 * <code>optional string rechargePacks = 19;</code>
			 */
			public boolean hasRechargePacks() {
				return ((bitField0_ & 0x00040000) == 0x00040000);
			}

			/**
			 * <code>optional string rechargePacks = 19;</code>
			 */
			public String getRechargePacks() {
				Object ref = rechargePacks_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					rechargePacks_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string rechargePacks = 19;</code>
			 */
			public com.google.protobuf.ByteString getRechargePacksBytes() {
				Object ref = rechargePacks_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					rechargePacks_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string rechargePacks = 19;</code>
			 */
			public Builder setRechargePacks(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00040000;
				rechargePacks_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string rechargePacks = 19;</code>
			 */
			public Builder clearRechargePacks() {
				bitField0_ = (bitField0_ & ~0x00040000);
				rechargePacks_ = getDefaultInstance().getRechargePacks();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string rechargePacks = 19;</code>
			 */
			public Builder setRechargePacksBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00040000;
				rechargePacks_ = value;
				onChanged();
				return this;
			}

			/**
			 * convenienceFee state, bit 0x00080000, starting at 0F. setConvenienceFee stores any
			 * float, NaN included, and marks it present.
			 */
			private float convenienceFee_;

			/**
			 * <code>optional float convenienceFee = 20;</code>
			 */
			public boolean hasConvenienceFee() {
				return ((bitField0_ & 0x00080000) == 0x00080000);
			}

			/**
			 * <code>optional float convenienceFee = 20;</code>
			 */
			public float getConvenienceFee() {
				return convenienceFee_;
			}

			/**
			 * <code>optional float convenienceFee = 20;</code>
			 */
			public Builder setConvenienceFee(float value) {
				bitField0_ |= 0x00080000;
				convenienceFee_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional float convenienceFee = 20;</code>
			 */
			public Builder clearConvenienceFee() {
				bitField0_ = (bitField0_ & ~0x00080000);
				convenienceFee_ = 0F;
				onChanged();
				return this;
			}

			// @@protoc_insertion_point(builder_scope:upay.Request)
		}

		static {
			// Builds the default instance without running initFields in the constructor;
			// initFields runs on the next line.
			defaultInstance = new Request(true);
			// Sets the empty-string and zero defaults; no presence bit is set, so this instance
			// serializes to nothing.
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:upay.Request)
	}

	/**
	 * Read view for Response and its builder. status is the only required field: a Response
	 * without it fails build and the parseFrom overloads that check required fields.
	 * invalidate_otp defaults to true, not false.
	 */
	public interface ResponseOrBuilder extends
			com.google.protobuf.MessageOrBuilder {

		/**
		 * <code>required .upay.Response.STATUS_CODES status = 1;</code>
		 */
		boolean hasStatus();

		/**
		 * <code>required .upay.Response.STATUS_CODES status = 1;</code>
		 */
		Response.STATUS_CODES getStatus();

		/**
		 * <code>optional string failure_reason = 2;</code>
		 */
		boolean hasFailureReason();

		/**
		 * <code>optional string failure_reason = 2;</code>
		 */
		String getFailureReason();

		/**
		 * <code>optional string failure_reason = 2;</code>
		 */
		com.google.protobuf.ByteString getFailureReasonBytes();

		/**
		 * <code>optional int32 generic_credits = 3;</code>
		 */
		boolean hasGenericCredits();

		/**
		 * <code>optional int32 generic_credits = 3;</code>
		 */
		int getGenericCredits();

		/**
		 * <code>optional int32 credits = 4;</code>
		 */
		boolean hasCredits();

		/**
		 * <code>optional int32 credits = 4;</code>
		 */
		int getCredits();

		/**
		 * <code>optional bool invalidate_otp = 5 [default = true];</code>
		 */
		boolean hasInvalidateOtp();

		/**
		 * <code>optional bool invalidate_otp = 5 [default = true];</code>
		 */
		boolean getInvalidateOtp();

		/**
		 * <code>optional string rechargePacks = 6;</code>
		 */
		boolean hasRechargePacks();

		/**
		 * <code>optional string rechargePacks = 6;</code>
		 */
		String getRechargePacks();

		/**
		 * <code>optional string rechargePacks = 6;</code>
		 */
		com.google.protobuf.ByteString getRechargePacksBytes();

		/**
		 * <code>optional int32 bank_amount_used = 7;</code>
		 */
		boolean hasBankAmountUsed();

		/**
		 * <code>optional int32 bank_amount_used = 7;</code>
		 */
		int getBankAmountUsed();

		/**
		 * <code>optional int32 credits_used = 8;</code>
		 */
		boolean hasCreditsUsed();

		/**
		 * <code>optional int32 credits_used = 8;</code>
		 */
		int getCreditsUsed();

		/**
		 * <code>optional int32 wallet_balance = 9;</code>
		 */
		boolean hasWalletBalance();

		/**
		 * <code>optional int32 wallet_balance = 9;</code>
		 */
		int getWalletBalance();

		/**
		 * <code>optional string bbpsTxnId = 10;</code>
		 */
		boolean hasBbpsTxnId();

		/**
		 * <code>optional string bbpsTxnId = 10;</code>
		 */
		String getBbpsTxnId();

		/**
		 * <code>optional string bbpsTxnId = 10;</code>
		 */
		com.google.protobuf.ByteString getBbpsTxnIdBytes();

		/**
		 * <code>optional bool canRaiseDispute = 11;</code>
		 */
		boolean hasCanRaiseDispute();

		/**
		 * <code>optional bool canRaiseDispute = 11;</code>
		 */
		boolean getCanRaiseDispute();

		/**
		 * <code>optional bool isbbpsTxn = 12;</code>
		 */
		boolean hasIsbbpsTxn();

		/**
		 * <code>optional bool isbbpsTxn = 12;</code>
		 */
		boolean getIsbbpsTxn();

		/**
		 * <code>optional string biller_ref_no = 13;</code>
		 */
		boolean hasBillerRefNo();

		/**
		 * <code>optional string biller_ref_no = 13;</code>
		 */
		String getBillerRefNo();

		/**
		 * <code>optional string biller_ref_no = 13;</code>
		 */
		com.google.protobuf.ByteString getBillerRefNoBytes();
	}

	/**
	 * Protobuf type {@code upay.Response}
	 */
	public static final class Response extends com.google.protobuf.GeneratedMessage implements ResponseOrBuilder {
		// Use Response.newBuilder() to construct.
		private Response(com.google.protobuf.GeneratedMessage.Builder<?> builder) {
			// Reached from buildPartial, which copies the values and the mask in afterwards.
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only by the static block at the end of Response for the default instance.
		 */
		private Response(boolean noInit) {
			this.unknownFields = com.google.protobuf.UnknownFieldSet
					.getDefaultInstance();
		}

		/**
		 * Shared instance with no fields present; its status reads SUCCESS while hasStatus is
		 * false.
		 */
		private static final Response defaultInstance;

		public static Response getDefaultInstance() {
			return defaultInstance;
		}

		public Response getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Unrecognized fields, plus status values outside the known enum numbers.
		 */
		private final com.google.protobuf.UnknownFieldSet unknownFields;

		@Override
		public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
			return this.unknownFields;
		}

		/**
		 * Parsing constructor for Response, following the same tag loop as Request's.
		 */
		private Response(com.google.protobuf.CodedInputStream input,
						 com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			// Sets the defaults, including status SUCCESS and invalidate_otp true, before any tag
			// is read.
			initFields();
			com.google.protobuf.UnknownFieldSet.Builder unknownFields = com.google.protobuf.UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					// The labels are the tags for this message. Tags shared with Request, such as
					// 82, carry different fields here.
					switch (tag) {
						case 0:
							done = true;
							break;
						default: {
							if (!parseUnknownField(input, unknownFields,
									extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						// 8 = (1 << 3) | 0, which is status, encoded as a varint enum number.
						case 8: {
							// readEnum returns the raw number without checking it against the
							// known constants.
							int rawValue = input.readEnum();
							STATUS_CODES value = STATUS_CODES
									.valueOf(rawValue);
							// Unknown numbers are not dropped: they go into unknownFields as field
							// 1 and the status bit stays clear. For example, raw value 7 gives
							// valueOf null, so hasStatus is false, the checking parse fails, and
							// writeTo would still send 7 back out.
							if (value == null) {
								unknownFields.mergeVarintField(1, rawValue);
							} else {
								// A known number sets bit 0x00000001, which satisfies the
								// required-field check.
								bitField0_ |= 0x00000001;
								status_ = value;
							}
							break;
						}
						// 18 = (2 << 3) | 2, which is failure_reason, kept as raw bytes.
						case 18: {
							bitField0_ |= 0x00000002;
							failureReason_ = input.readBytes();
							break;
						}
						// 24 = (3 << 3) | 0, which is generic_credits. It is field 3 here but
						// field 16 in Request.
						case 24: {
							bitField0_ |= 0x00000004;
							genericCredits_ = input.readInt32();
							break;
						}
						// 32 = (4 << 3) | 0, which is credits as an int32, unlike Request's string
						// credits.
						case 32: {
							bitField0_ |= 0x00000008;
							credits_ = input.readInt32();
							break;
						}
						// 40 = (5 << 3) | 0, which is invalidate_otp. Once this tag is read, the
						// value replaces the default of true.
						case 40: {
							bitField0_ |= 0x00000010;
							invalidateOtp_ = input.readBool();
							break;
						}
						// 50 = (6 << 3) | 2, which is rechargePacks, field 6 here and field 19 in
						// Request.
						case 50: {
							bitField0_ |= 0x00000020;
							rechargePacks_ = input.readBytes();
							break;
						}
						// 56 = (7 << 3) | 0, which is bank_amount_used.
						case 56: {
							bitField0_ |= 0x00000040;
							bankAmountUsed_ = input.readInt32();
							break;
						}
						// 64 = (8 << 3) | 0, which is credits_used.
						case 64: {
							bitField0_ |= 0x00000080;
							creditsUsed_ = input.readInt32();
							break;
						}
						// 72 = (9 << 3) | 0, which is wallet_balance.
						case 72: {
							bitField0_ |= 0x00000100;
							walletBalance_ = input.readInt32();
							break;
						}
						// 82 = (10 << 3) | 2, which is bbpsTxnId, the same tag value that carries
						// refid in Request.
						case 82: {
							bitField0_ |= 0x00000200;
							bbpsTxnId_ = input.readBytes();
							break;
						}
						// 88 = (11 << 3) | 0, which is canRaiseDispute, a bool.
						case 88: {
							bitField0_ |= 0x00000400;
							canRaiseDispute_ = input.readBool();
							break;
						}
						// 96 = (12 << 3) | 0, which is isbbpsTxn, a bool.
						case 96: {
							bitField0_ |= 0x00000800;
							isbbpsTxn_ = input.readBool();
							break;
						}
						// 106 = (13 << 3) | 2, which is biller_ref_no, the highest Response field
						// and bit 0x00001000.
						case 106: {
							bitField0_ |= 0x00001000;
							billerRefNo_ = input.readBytes();
							break;
						}
					}
				}
			} catch (com.google.protobuf.InvalidProtocolBufferException e) {
				// Keeps the partial Response available for Builder.mergeFrom before rethrowing.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				throw new com.google.protobuf.InvalidProtocolBufferException(
						e.getMessage()).setUnfinishedMessage(this);
			} finally {
				// Sets the unknown fields, including any unknown status numbers, whether or not
				// parsing succeeded.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}

		/**
		 * Returns the descriptor set by the outer assigner, the second message type in the file.
		 */
		public static com.google.protobuf.Descriptors.Descriptor getDescriptor() {
			return ProtoRechargeMobile.internal_static_upay_Response_descriptor;
		}

		/**
		 * Reflection table for Response, resolved from the names listed in the outer static block.
		 */
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
			return ProtoRechargeMobile.internal_static_upay_Response_fieldAccessorTable
					.ensureFieldAccessorsInitialized(Response.class,
							Builder.class);
		}

		/**
		 * parsePartialFrom does not check required fields; the library's parseFrom overloads then
		 * reject a result that lacks status.
		 */
		public static com.google.protobuf.Parser<Response> PARSER = new com.google.protobuf.AbstractParser<Response>() {
			public Response parsePartialFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws com.google.protobuf.InvalidProtocolBufferException {
				return new Response(input, extensionRegistry);
			}
		};

		@Override
		public com.google.protobuf.Parser<Response> getParserForType() {
			return PARSER;
		}

		/**
		 * Protobuf enum {@code upay.Response.STATUS_CODES}
		 */
		public enum STATUS_CODES implements com.google.protobuf.ProtocolMessageEnum {
			/**
			 * SUCCESS = 0;
			 */
			SUCCESS(0, 0),
			/**
			 * FAILED = 1;
			 */
			FAILED(1, 1),
			/**
			 * IN_PROGRESS = 2;
			 */
			IN_PROGRESS(2, 2),
			/**
			 * Each constant carries (index, value): its position in the descriptor and its wire
			 * number. The two are equal for all three constants here.
			 */
			;

			/**
			 * SUCCESS = 0;
			 */
			public static final int SUCCESS_VALUE = 0;
			/**
			 * FAILED = 1;
			 */
			public static final int FAILED_VALUE = 1;
			/**
			 * IN_PROGRESS = 2;
			 */
			public static final int IN_PROGRESS_VALUE = 2;


			/**
			 * The number written on the wire by writeTo; valueOf(int) maps it back to a constant.
			 */
			public final int getNumber() {
				return value;
			}

			/**
			 * Maps a wire number to its constant. The parsing constructor relies on the null it
			 * returns for unknown numbers.
			 */
			public static STATUS_CODES valueOf(int value) {
				switch (value) {
					case 0:
						return SUCCESS;
					case 1:
						return FAILED;
					case 2:
						return IN_PROGRESS;
					// Returns null instead of throwing, so callers must check; for example,
					// valueOf(3) returns null.
					default:
						return null;
				}
			}

			/**
			 * Lookup that library code uses to resolve enum numbers for this type.
			 */
			public static com.google.protobuf.Internal.EnumLiteMap<STATUS_CODES>
			internalGetValueMap() {
				return internalValueMap;
			}

			/**
			 * Delegates to valueOf(int), so it also yields null for unknown numbers.
			 */
			private static com.google.protobuf.Internal.EnumLiteMap<STATUS_CODES>
					internalValueMap =
					new com.google.protobuf.Internal.EnumLiteMap<STATUS_CODES>() {
						public STATUS_CODES findValueByNumber(int number) {
							return STATUS_CODES.valueOf(number);
						}
					};

			/**
			 * Uses index, the constant's position in the descriptor's value list, not its wire
			 * number.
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
			 * First enum type nested in Response's descriptor; it is available only after the
			 * outer static block has run.
			 */
			public static final com.google.protobuf.Descriptors.EnumDescriptor
			getDescriptor() {
				return Response.getDescriptor().getEnumTypes().get(0);
			}

			/**
			 * values() returns a new array on each call, so it is copied once here and reused by
			 * valueOf.
			 */
			private static final STATUS_CODES[] VALUES = values();

			public static STATUS_CODES valueOf(
					com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
				// Rejects a value descriptor from another enum before indexing, since its index
				// would otherwise pick an unrelated constant or run past VALUES.
				if (desc.getType() != getDescriptor()) {
					throw new IllegalArgumentException(
							"EnumValueDescriptor is not for this type.");
				}
				// Index-based lookup; it matches getValueDescriptor, which also uses index.
				return VALUES[desc.getIndex()];
			}

			/**
			 * Position in the descriptor's value list.
			 */
			private final int index;
			/**
			 * Wire number returned by getNumber.
			 */
			private final int value;

			/**
			 * Enum constructors are private by language rule; the pairs come from the constant
			 * list above.
			 */
			private STATUS_CODES(int index, int value) {
				this.index = index;
				this.value = value;
			}

			// @@protoc_insertion_point(enum_scope:upay.Response.STATUS_CODES)
		}

		/**
		 * Presence mask for the 13 Response fields, bits 0 through 12; field n uses bit 1 << (n -
		 * 1).
		 */
		private int bitField0_;
		public static final int STATUS_FIELD_NUMBER = 1;
		/**
		 * Holds SUCCESS by default even when status is absent, so only hasStatus tells a real
		 * SUCCESS from a missing status.
		 */
		private STATUS_CODES status_;

		/**
		 * <code>required .upay.Response.STATUS_CODES status = 1;</code>
		 */
		public boolean hasStatus() {
			// True only after a known status number was parsed; an unknown number leaves this
			// false.
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * <code>required .upay.Response.STATUS_CODES status = 1;</code>
		 */
		public STATUS_CODES getStatus() {
			// Never null on a message built through the shown paths, because both initFields and
			// the builder default to SUCCESS.
			return status_;
		}

		public static final int FAILURE_REASON_FIELD_NUMBER = 2;
		/**
		 * Dual-form String/ByteString storage for failure_reason, field 2, tag 18.
		 */
		private Object failureReason_;

		/**
		 * <code>optional string failure_reason = 2;</code>
		 */
		public boolean hasFailureReason() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

		/**
		 * <code>optional string failure_reason = 2;</code>
		 */
		public String getFailureReason() {
			Object ref = failureReason_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					failureReason_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string failure_reason = 2;</code>
		 */
		public com.google.protobuf.ByteString getFailureReasonBytes() {
			Object ref = failureReason_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				failureReason_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		public static final int GENERIC_CREDITS_FIELD_NUMBER = 3;
		/**
		 * generic_credits, field 3, bit 0x00000004; 0 when absent.
		 */
		private int genericCredits_;

		/**
		 * <code>optional int32 generic_credits = 3;</code>
		 */
		public boolean hasGenericCredits() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		/**
		 * <code>optional int32 generic_credits = 3;</code>
		 */
		public int getGenericCredits() {
			return genericCredits_;
		}

		public static final int CREDITS_FIELD_NUMBER = 4;
		/**
		 * Int32 credits, field 4, bit 0x00000008; 0 when absent.
		 */
		private int credits_;

		/**
		 * <code>optional int32 credits = 4;</code>
		 */
		public boolean hasCredits() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		/**
		 * <code>optional int32 credits = 4;</code>
		 */
		public int getCredits() {
			return credits_;
		}

		public static final int INVALIDATE_OTP_FIELD_NUMBER = 5;
		/**
		 * invalidate_otp, field 5, bit 0x00000010. initFields sets it to true, so a Response
		 * without the field reads true.
		 */
		private boolean invalidateOtp_;

		/**
		 * <code>optional bool invalidate_otp = 5 [default = true];</code>
		 */
		public boolean hasInvalidateOtp() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		/**
		 * <code>optional bool invalidate_otp = 5 [default = true];</code>
		 */
		public boolean getInvalidateOtp() {
			// Returns true for an absent field because of that default; hasInvalidateOtp tells an
			// absent field from an explicit true.
			return invalidateOtp_;
		}

		public static final int RECHARGEPACKS_FIELD_NUMBER = 6;
		/**
		 * Dual-form storage for rechargePacks, field 6, bit 0x00000020.
		 */
		private Object rechargePacks_;

		/**
		 * <code>optional string rechargePacks = 6;</code>
		 */
		public boolean hasRechargePacks() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		/**
		 * <code>optional string rechargePacks = 6;</code>
		 */
		public String getRechargePacks() {
			Object ref = rechargePacks_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					rechargePacks_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string rechargePacks = 6;</code>
		 */
		public com.google.protobuf.ByteString getRechargePacksBytes() {
			Object ref = rechargePacks_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				rechargePacks_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		public static final int BANK_AMOUNT_USED_FIELD_NUMBER = 7;
		/**
		 * bank_amount_used, field 7, bit 0x00000040; 0 when absent.
		 */
		private int bankAmountUsed_;

		/**
		 * <code>optional int32 bank_amount_used = 7;</code>
		 */
		public boolean hasBankAmountUsed() {
			return ((bitField0_ & 0x00000040) == 0x00000040);
		}

		/**
		 * <code>optional int32 bank_amount_used = 7;</code>
		 */
		public int getBankAmountUsed() {
			return bankAmountUsed_;
		}

		public static final int CREDITS_USED_FIELD_NUMBER = 8;
		/**
		 * credits_used, field 8, bit 0x00000080; 0 when absent.
		 */
		private int creditsUsed_;

		/**
		 * <code>optional int32 credits_used = 8;</code>
		 */
		public boolean hasCreditsUsed() {
			return ((bitField0_ & 0x00000080) == 0x00000080);
		}

		/**
		 * <code>optional int32 credits_used = 8;</code>
		 */
		public int getCreditsUsed() {
			return creditsUsed_;
		}

		public static final int WALLET_BALANCE_FIELD_NUMBER = 9;
		/**
		 * wallet_balance, field 9, bit 0x00000100; 0 when absent.
		 */
		private int walletBalance_;

		/**
		 * <code>optional int32 wallet_balance = 9;</code>
		 */
		public boolean hasWalletBalance() {
			return ((bitField0_ & 0x00000100) == 0x00000100);
		}

		/**
		 * <code>optional int32 wallet_balance = 9;</code>
		 */
		public int getWalletBalance() {
			return walletBalance_;
		}

		public static final int BBPSTXNID_FIELD_NUMBER = 10;
		/**
		 * Dual-form storage for bbpsTxnId, field 10, bit 0x00000200.
		 */
		private Object bbpsTxnId_;

		/**
		 * <code>optional string bbpsTxnId = 10;</code>
		 */
		public boolean hasBbpsTxnId() {
			return ((bitField0_ & 0x00000200) == 0x00000200);
		}

		/**
		 * <code>optional string bbpsTxnId = 10;</code>
		 */
		public String getBbpsTxnId() {
			Object ref = bbpsTxnId_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					bbpsTxnId_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string bbpsTxnId = 10;</code>
		 */
		public com.google.protobuf.ByteString getBbpsTxnIdBytes() {
			Object ref = bbpsTxnId_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				bbpsTxnId_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		public static final int CANRAISEDISPUTE_FIELD_NUMBER = 11;
		/**
		 * canRaiseDispute, field 11, bit 0x00000400; false when absent.
		 */
		private boolean canRaiseDispute_;

		/**
		 * <code>optional bool canRaiseDispute = 11;</code>
		 */
		public boolean hasCanRaiseDispute() {
			return ((bitField0_ & 0x00000400) == 0x00000400);
		}

		/**
		 * <code>optional bool canRaiseDispute = 11;</code>
		 */
		public boolean getCanRaiseDispute() {
			return canRaiseDispute_;
		}

		public static final int ISBBPSTXN_FIELD_NUMBER = 12;
		/**
		 * isbbpsTxn, field 12, bit 0x00000800; false when absent.
		 */
		private boolean isbbpsTxn_;

		/**
		 * <code>optional bool isbbpsTxn = 12;</code>
		 */
		public boolean hasIsbbpsTxn() {
			return ((bitField0_ & 0x00000800) == 0x00000800);
		}

		/**
		 * <code>optional bool isbbpsTxn = 12;</code>
		 */
		public boolean getIsbbpsTxn() {
			return isbbpsTxn_;
		}

		public static final int BILLER_REF_NO_FIELD_NUMBER = 13;
		/**
		 * Dual-form storage for biller_ref_no, field 13, bit 0x00001000.
		 */
		private Object billerRefNo_;

		/**
		 * <code>optional string biller_ref_no = 13;</code>
		 */
		public boolean hasBillerRefNo() {
			return ((bitField0_ & 0x00001000) == 0x00001000);
		}

		/**
		 * <code>optional string biller_ref_no = 13;</code>
		 */
		public String getBillerRefNo() {
			Object ref = billerRefNo_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					billerRefNo_ = s;
				}
				return s;
			}
		}

		/**
		 * <code>optional string biller_ref_no = 13;</code>
		 */
		public com.google.protobuf.ByteString getBillerRefNoBytes() {
			Object ref = billerRefNo_;
			if (ref instanceof String) {
				com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
				billerRefNo_ = b;
				return b;
			} else {
				return (com.google.protobuf.ByteString) ref;
			}
		}

		/**
		 * Defaults for parsing and for the default instance. Two of them are not zero values:
		 * status is SUCCESS and invalidate_otp is true.
		 */
		private void initFields() {
			// The first enum constant, used as the value when status is missing.
			status_ = STATUS_CODES.SUCCESS;
			failureReason_ = "";
			genericCredits_ = 0;
			credits_ = 0;
			// Matches the declared default of true; getInvalidateOtp reads this when the field is
			// absent.
			invalidateOtp_ = true;
			rechargePacks_ = "";
			bankAmountUsed_ = 0;
			creditsUsed_ = 0;
			walletBalance_ = 0;
			bbpsTxnId_ = "";
			canRaiseDispute_ = false;
			isbbpsTxn_ = false;
			billerRefNo_ = "";
		}

		private byte memoizedIsInitialized = -1;

		/**
		 * Caches the check in memoizedIsInitialized using the same -1, 0 and 1 scheme as Request.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			// A missing status is the only way this check fails; the false result is cached too.
			if (!hasStatus()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		public void writeTo(com.google.protobuf.CodedOutputStream output)
				throws java.io.IOException {
			// Computes and caches the size first, which also converts present string fields to
			// ByteString before the writes.
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// Writes the wire number, not the ordinal. For example, FAILED is written as bytes
				// 0x08 0x01, tag 8 followed by value 1.
				output.writeEnum(1, status_.getNumber());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeBytes(2, getFailureReasonBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeInt32(3, genericCredits_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeInt32(4, credits_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				// One tag byte and one value byte. Because the bit is checked, an explicit true is
				// written, while an absent field writes nothing.
				output.writeBool(5, invalidateOtp_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeBytes(6, getRechargePacksBytes());
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				output.writeInt32(7, bankAmountUsed_);
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				output.writeInt32(8, creditsUsed_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				output.writeInt32(9, walletBalance_);
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				output.writeBytes(10, getBbpsTxnIdBytes());
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				output.writeBool(11, canRaiseDispute_);
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				output.writeBool(12, isbbpsTxn_);
			}
			if (((bitField0_ & 0x00001000) == 0x00001000)) {
				output.writeBytes(13, getBillerRefNoBytes());
			}
			// Unknown fields, including an unknown status number, are written back after the known
			// fields.
			getUnknownFields().writeTo(output);
		}

		/**
		 * -1 until computed, then reused by writeTo.
		 */
		private int memoizedSerializedSize = -1;

		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				// Tag byte plus the varint number: status IN_PROGRESS (2) costs 1 + 1 = 2 bytes.
				size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, status_.getNumber());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(2, getFailureReasonBytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(3, genericCredits_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(4, credits_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(5, invalidateOtp_);
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(6, getRechargePacksBytes());
			}
			if (((bitField0_ & 0x00000040) == 0x00000040)) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(7, bankAmountUsed_);
			}
			if (((bitField0_ & 0x00000080) == 0x00000080)) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(8, creditsUsed_);
			}
			if (((bitField0_ & 0x00000100) == 0x00000100)) {
				size += com.google.protobuf.CodedOutputStream.computeInt32Size(9, walletBalance_);
			}
			if (((bitField0_ & 0x00000200) == 0x00000200)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(10, getBbpsTxnIdBytes());
			}
			if (((bitField0_ & 0x00000400) == 0x00000400)) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(11, canRaiseDispute_);
			}
			if (((bitField0_ & 0x00000800) == 0x00000800)) {
				size += com.google.protobuf.CodedOutputStream.computeBoolSize(12, isbbpsTxn_);
			}
			if (((bitField0_ & 0x00001000) == 0x00001000)) {
				size += com.google.protobuf.CodedOutputStream.computeBytesSize(13, getBillerRefNoBytes());
			}
			// Includes kept unknown fields, so a preserved unknown status number still counts
			// toward the size.
			size += getUnknownFields().getSerializedSize();
			memoizedSerializedSize = size;
			return size;
		}

		private static final long serialVersionUID = 0L;

		@Override
		protected Object writeReplace() throws java.io.ObjectStreamException {
			// Delegates Java serialization to the superclass's replacement object, as Request
			// does.
			return super.writeReplace();
		}

		/**
		 * Checks that status is present after parsing; a message without it fails with
		 * InvalidProtocolBufferException.
		 */
		public static Response parseFrom(com.google.protobuf.ByteString data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Response parseFrom(com.google.protobuf.ByteString data,
										 com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Response parseFrom(byte[] data)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Response parseFrom(byte[] data,
										 com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Response parseFrom(java.io.InputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static Response parseFrom(java.io.InputStream input,
										 com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Length-prefixed form, for reading one Response from a stream that holds several.
		 */
		public static Response parseDelimitedFrom(java.io.InputStream input)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static Response parseDelimitedFrom(java.io.InputStream input,
												  com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static Response parseFrom(
				com.google.protobuf.CodedInputStream input) throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input);
		}

		public static Response parseFrom(
				com.google.protobuf.CodedInputStream input,
				com.google.protobuf.ExtensionRegistryLite extensionRegistry)
				throws com.google.protobuf.InvalidProtocolBufferException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * The new builder has no status, so build on it fails until setStatus is called.
		 */
		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Copies the prototype's present fields, status included when it is present.
		 */
		public static Builder newBuilder(Response prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		@Override
		protected Builder newBuilderForType(
				BuilderParent parent) {
			// Builder bound to a parent builder, which its onChanged calls notify.
			Builder builder = new Builder(parent);
			return builder;
		}

		/**
		 * Protobuf type {@code upay.Response}
		 */
		public static final class Builder extends
				com.google.protobuf.GeneratedMessage.Builder<Builder> implements ResponseOrBuilder {
			/**
			 * Response.Builder mirrors Response's fields with its own mask. build enforces the
			 * required status; buildPartial does not.
			 */
			public static final com.google.protobuf.Descriptors.Descriptor
			getDescriptor() {
				return ProtoRechargeMobile.internal_static_upay_Response_descriptor;
			}

			protected FieldAccessorTable
			internalGetFieldAccessorTable() {
				return ProtoRechargeMobile.internal_static_upay_Response_fieldAccessorTable
						.ensureFieldAccessorsInitialized(Response.class, Builder.class);
			}

			// Construct using ProtoRechargeMobile.Response.newBuilder()
			private Builder() {
				// Library hook; see below.
				maybeForceBuilderInitialization();
			}

			private Builder(
					BuilderParent parent) {
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
				// Response has no nested message fields either, so this branch also has nothing to
				// create.
				if (com.google.protobuf.GeneratedMessage.alwaysUseFieldBuilders) {
				}
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * Resets values and bits; the unknown fields are dropped by super.clear.
			 */
			public Builder clear() {
				super.clear();
				// status goes back to SUCCESS with its bit clear, so the builder again lacks the
				// required field.
				status_ = STATUS_CODES.SUCCESS;
				bitField0_ = (bitField0_ & ~0x00000001);
				failureReason_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				genericCredits_ = 0;
				bitField0_ = (bitField0_ & ~0x00000004);
				credits_ = 0;
				bitField0_ = (bitField0_ & ~0x00000008);
				// Resets to the declared default of true, not false.
				invalidateOtp_ = true;
				bitField0_ = (bitField0_ & ~0x00000010);
				rechargePacks_ = "";
				bitField0_ = (bitField0_ & ~0x00000020);
				bankAmountUsed_ = 0;
				bitField0_ = (bitField0_ & ~0x00000040);
				creditsUsed_ = 0;
				bitField0_ = (bitField0_ & ~0x00000080);
				walletBalance_ = 0;
				bitField0_ = (bitField0_ & ~0x00000100);
				bbpsTxnId_ = "";
				bitField0_ = (bitField0_ & ~0x00000200);
				canRaiseDispute_ = false;
				bitField0_ = (bitField0_ & ~0x00000400);
				isbbpsTxn_ = false;
				bitField0_ = (bitField0_ & ~0x00000800);
				billerRefNo_ = "";
				bitField0_ = (bitField0_ & ~0x00001000);
				return this;
			}

			/**
			 * Takes the snapshot with buildPartial, so cloning a builder without status works.
			 */
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public com.google.protobuf.Descriptors.Descriptor
			getDescriptorForType() {
				return ProtoRechargeMobile.internal_static_upay_Response_descriptor;
			}

			public Response getDefaultInstanceForType() {
				return Response.getDefaultInstance();
			}

			/**
			 * For example, newBuilder().setCredits(5).build() throws because status is unset,
			 * while buildPartial returns a message whose hasStatus is false.
			 */
			public Response build() {
				Response result = buildPartial();
				// Checks the built message's memoized isInitialized, which fails when status is
				// missing.
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies values and presence bits into a new Response without checking status.
			 */
			public Response buildPartial() {
				Response result = new Response(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.status_ = status_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.failureReason_ = failureReason_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.genericCredits_ = genericCredits_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.credits_ = credits_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.invalidateOtp_ = invalidateOtp_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.rechargePacks_ = rechargePacks_;
				if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
					to_bitField0_ |= 0x00000040;
				}
				result.bankAmountUsed_ = bankAmountUsed_;
				if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
					to_bitField0_ |= 0x00000080;
				}
				result.creditsUsed_ = creditsUsed_;
				if (((from_bitField0_ & 0x00000100) == 0x00000100)) {
					to_bitField0_ |= 0x00000100;
				}
				result.walletBalance_ = walletBalance_;
				if (((from_bitField0_ & 0x00000200) == 0x00000200)) {
					to_bitField0_ |= 0x00000200;
				}
				result.bbpsTxnId_ = bbpsTxnId_;
				if (((from_bitField0_ & 0x00000400) == 0x00000400)) {
					to_bitField0_ |= 0x00000400;
				}
				result.canRaiseDispute_ = canRaiseDispute_;
				if (((from_bitField0_ & 0x00000800) == 0x00000800)) {
					to_bitField0_ |= 0x00000800;
				}
				result.isbbpsTxn_ = isbbpsTxn_;
				if (((from_bitField0_ & 0x00001000) == 0x00001000)) {
					to_bitField0_ |= 0x00001000;
				}
				result.billerRefNo_ = billerRefNo_;
				// Installs the copied mask after all the values.
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			/**
			 * Typed path for another Response; other types use the descriptor-based merge.
			 */
			public Builder mergeFrom(com.google.protobuf.Message other) {
				if (other instanceof Response) {
					return mergeFrom((Response) other);
				} else {
					super.mergeFrom(other);
					return this;
				}
			}

			/**
			 * Skips merging the default instance, which has no present fields.
			 */
			public Builder mergeFrom(Response other) {
				if (other == Response.getDefaultInstance())
					return this;
				// status from other overwrites this builder's status only when other has one.
				if (other.hasStatus()) {
					setStatus(other.getStatus());
				}
				// String fields are copied in their stored form, and the bit is set directly.
				if (other.hasFailureReason()) {
					bitField0_ |= 0x00000002;
					failureReason_ = other.failureReason_;
					onChanged();
				}
				if (other.hasGenericCredits()) {
					setGenericCredits(other.getGenericCredits());
				}
				if (other.hasCredits()) {
					setCredits(other.getCredits());
				}
				if (other.hasInvalidateOtp()) {
					setInvalidateOtp(other.getInvalidateOtp());
				}
				if (other.hasRechargePacks()) {
					bitField0_ |= 0x00000020;
					rechargePacks_ = other.rechargePacks_;
					onChanged();
				}
				if (other.hasBankAmountUsed()) {
					setBankAmountUsed(other.getBankAmountUsed());
				}
				if (other.hasCreditsUsed()) {
					setCreditsUsed(other.getCreditsUsed());
				}
				if (other.hasWalletBalance()) {
					setWalletBalance(other.getWalletBalance());
				}
				if (other.hasBbpsTxnId()) {
					bitField0_ |= 0x00000200;
					bbpsTxnId_ = other.bbpsTxnId_;
					onChanged();
				}
				if (other.hasCanRaiseDispute()) {
					setCanRaiseDispute(other.getCanRaiseDispute());
				}
				if (other.hasIsbbpsTxn()) {
					setIsbbpsTxn(other.getIsbbpsTxn());
				}
				if (other.hasBillerRefNo()) {
					bitField0_ |= 0x00001000;
					billerRefNo_ = other.billerRefNo_;
					onChanged();
				}
				// Unknown fields are combined, so an unknown status number from other is carried
				// along.
				this.mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Same rule as Response.isInitialized, applied to the builder's state.
			 */
			public final boolean isInitialized() {
				if (!hasStatus()) {

					return false;
				}
				return true;
			}

			/**
			 * Merges a parsed Response, and also the partial one when parsing fails before the
			 * exception is rethrown.
			 */
			public Builder mergeFrom(
					com.google.protobuf.CodedInputStream input,
					com.google.protobuf.ExtensionRegistryLite extensionRegistry)
					throws java.io.IOException {
				Response parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
				} catch (com.google.protobuf.InvalidProtocolBufferException e) {
					// Keeps whatever was read before the error, so the finally block can merge it.
					parsedMessage = (Response) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			/**
			 * Builder presence mask with the same bit for each field as Response.
			 */
			private int bitField0_;

			/**
			 * Starts at SUCCESS with the bit clear, so getStatus reads SUCCESS while hasStatus is
			 * false.
			 */
			private STATUS_CODES status_ = STATUS_CODES.SUCCESS;

			/**
			 * <code>required .upay.Response.STATUS_CODES status = 1;</code>
			 */
			public boolean hasStatus() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			/**
			 * <code>required .upay.Response.STATUS_CODES status = 1;</code>
			 */
			public STATUS_CODES getStatus() {
				return status_;
			}

			/**
			 * <code>required .upay.Response.STATUS_CODES status = 1;</code>
			 */
			public Builder setStatus(STATUS_CODES value) {
				// null is rejected; clearStatus is how status is removed.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				status_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>required .upay.Response.STATUS_CODES status = 1;</code>
			 */
			public Builder clearStatus() {
				// Clears the bit and restores SUCCESS, which makes build fail until status is set
				// again.
				bitField0_ = (bitField0_ & ~0x00000001);
				status_ = STATUS_CODES.SUCCESS;
				onChanged();
				return this;
			}

			/**
			 * Dual-form storage for failure_reason. Its getter caches the decoded String without a
			 * UTF-8 check, as in Request's builder.
			 */
			private Object failureReason_ = "";

			/**
			 * <code>optional string failure_reason = 2;</code>
			 */
			public boolean hasFailureReason() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}

			/**
			 * <code>optional string failure_reason = 2;</code>
			 */
			public String getFailureReason() {
				Object ref = failureReason_;
				// The decoded string replaces the bytes here, so getFailureReasonBytes afterwards
				// returns the re-encoded form.
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					failureReason_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string failure_reason = 2;</code>
			 */
			public com.google.protobuf.ByteString getFailureReasonBytes() {
				Object ref = failureReason_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					failureReason_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string failure_reason = 2;</code>
			 */
			public Builder setFailureReason(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				failureReason_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string failure_reason = 2;</code>
			 */
			public Builder clearFailureReason() {
				bitField0_ = (bitField0_ & ~0x00000002);
				failureReason_ = getDefaultInstance().getFailureReason();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string failure_reason = 2;</code>
			 */
			public Builder setFailureReasonBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				failureReason_ = value;
				onChanged();
				return this;
			}

			/**
			 * generic_credits state, bit 0x00000004. Setting 0 still marks the field present.
			 */
			private int genericCredits_;

			/**
			 * <code>optional int32 generic_credits = 3;</code>
			 */
			public boolean hasGenericCredits() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			/**
			 * <code>optional int32 generic_credits = 3;</code>
			 */
			public int getGenericCredits() {
				return genericCredits_;
			}

			/**
			 * <code>optional int32 generic_credits = 3;</code>
			 */
			public Builder setGenericCredits(int value) {
				bitField0_ |= 0x00000004;
				genericCredits_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional int32 generic_credits = 3;</code>
			 */
			public Builder clearGenericCredits() {
				bitField0_ = (bitField0_ & ~0x00000004);
				genericCredits_ = 0;
				onChanged();
				return this;
			}

			/**
			 * Int32 credits state, bit 0x00000008, handled like generic_credits.
			 */
			private int credits_;

			/**
			 * <code>optional int32 credits = 4;</code>
			 */
			public boolean hasCredits() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			/**
			 * <code>optional int32 credits = 4;</code>
			 */
			public int getCredits() {
				return credits_;
			}

			/**
			 * <code>optional int32 credits = 4;</code>
			 */
			public Builder setCredits(int value) {
				bitField0_ |= 0x00000008;
				credits_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional int32 credits = 4;</code>
			 */
			public Builder clearCredits() {
				bitField0_ = (bitField0_ & ~0x00000008);
				credits_ = 0;
				onChanged();
				return this;
			}

			/**
			 * Starts true to match the field's declared default, so a builder without the field
			 * reads true.
			 */
			private boolean invalidateOtp_ = true;

			/**
			 * <code>optional bool invalidate_otp = 5 [default = true];</code>
			 */
			public boolean hasInvalidateOtp() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}

			/**
			 * <code>optional bool invalidate_otp = 5 [default = true];</code>
			 */
			public boolean getInvalidateOtp() {
				return invalidateOtp_;
			}

			/**
			 * <code>optional bool invalidate_otp = 5 [default = true];</code>
			 */
			public Builder setInvalidateOtp(boolean value) {
				bitField0_ |= 0x00000010;
				invalidateOtp_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional bool invalidate_otp = 5 [default = true];</code>
			 */
			public Builder clearInvalidateOtp() {
				// Clears the bit and restores true, not false.
				bitField0_ = (bitField0_ & ~0x00000010);
				invalidateOtp_ = true;
				onChanged();
				return this;
			}

			/**
			 * Dual-form storage for rechargePacks, bit 0x00000020.
			 */
			private Object rechargePacks_ = "";

			/**
			 * <code>optional string rechargePacks = 6;</code>
			 */
			public boolean hasRechargePacks() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}

			/**
			 * <code>optional string rechargePacks = 6;</code>
			 */
			public String getRechargePacks() {
				Object ref = rechargePacks_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					rechargePacks_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string rechargePacks = 6;</code>
			 */
			public com.google.protobuf.ByteString getRechargePacksBytes() {
				Object ref = rechargePacks_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					rechargePacks_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string rechargePacks = 6;</code>
			 */
			public Builder setRechargePacks(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				rechargePacks_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string rechargePacks = 6;</code>
			 */
			public Builder clearRechargePacks() {
				bitField0_ = (bitField0_ & ~0x00000020);
				rechargePacks_ = getDefaultInstance().getRechargePacks();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string rechargePacks = 6;</code>
			 */
			public Builder setRechargePacksBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				rechargePacks_ = value;
				onChanged();
				return this;
			}

			/**
			 * bank_amount_used state, bit 0x00000040, starting at 0.
			 */
			private int bankAmountUsed_;

			/**
			 * <code>optional int32 bank_amount_used = 7;</code>
			 */
			public boolean hasBankAmountUsed() {
				return ((bitField0_ & 0x00000040) == 0x00000040);
			}

			/**
			 * <code>optional int32 bank_amount_used = 7;</code>
			 */
			public int getBankAmountUsed() {
				return bankAmountUsed_;
			}

			/**
			 * <code>optional int32 bank_amount_used = 7;</code>
			 */
			public Builder setBankAmountUsed(int value) {
				bitField0_ |= 0x00000040;
				bankAmountUsed_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional int32 bank_amount_used = 7;</code>
			 */
			public Builder clearBankAmountUsed() {
				bitField0_ = (bitField0_ & ~0x00000040);
				bankAmountUsed_ = 0;
				onChanged();
				return this;
			}

			/**
			 * credits_used state, bit 0x00000080, starting at 0.
			 */
			private int creditsUsed_;

			/**
			 * <code>optional int32 credits_used = 8;</code>
			 */
			public boolean hasCreditsUsed() {
				return ((bitField0_ & 0x00000080) == 0x00000080);
			}

			/**
			 * <code>optional int32 credits_used = 8;</code>
			 */
			public int getCreditsUsed() {
				return creditsUsed_;
			}

			/**
			 * <code>optional int32 credits_used = 8;</code>
			 */
			public Builder setCreditsUsed(int value) {
				bitField0_ |= 0x00000080;
				creditsUsed_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional int32 credits_used = 8;</code>
			 */
			public Builder clearCreditsUsed() {
				bitField0_ = (bitField0_ & ~0x00000080);
				creditsUsed_ = 0;
				onChanged();
				return this;
			}

			/**
			 * wallet_balance state, bit 0x00000100, starting at 0.
			 */
			private int walletBalance_;

			/**
			 * <code>optional int32 wallet_balance = 9;</code>
			 */
			public boolean hasWalletBalance() {
				return ((bitField0_ & 0x00000100) == 0x00000100);
			}

			/**
			 * <code>optional int32 wallet_balance = 9;</code>
			 */
			public int getWalletBalance() {
				return walletBalance_;
			}

			/**
			 * <code>optional int32 wallet_balance = 9;</code>
			 */
			public Builder setWalletBalance(int value) {
				bitField0_ |= 0x00000100;
				walletBalance_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional int32 wallet_balance = 9;</code>
			 */
			public Builder clearWalletBalance() {
				bitField0_ = (bitField0_ & ~0x00000100);
				walletBalance_ = 0;
				onChanged();
				return this;
			}

			/**
			 * Dual-form storage for bbpsTxnId, bit 0x00000200.
			 */
			private Object bbpsTxnId_ = "";

			/**
			 * <code>optional string bbpsTxnId = 10;</code>
			 */
			public boolean hasBbpsTxnId() {
				return ((bitField0_ & 0x00000200) == 0x00000200);
			}

			/**
			 * <code>optional string bbpsTxnId = 10;</code>
			 */
			public String getBbpsTxnId() {
				Object ref = bbpsTxnId_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					bbpsTxnId_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string bbpsTxnId = 10;</code>
			 */
			public com.google.protobuf.ByteString getBbpsTxnIdBytes() {
				Object ref = bbpsTxnId_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					bbpsTxnId_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string bbpsTxnId = 10;</code>
			 */
			public Builder setBbpsTxnId(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000200;
				bbpsTxnId_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string bbpsTxnId = 10;</code>
			 */
			public Builder clearBbpsTxnId() {
				bitField0_ = (bitField0_ & ~0x00000200);
				bbpsTxnId_ = getDefaultInstance().getBbpsTxnId();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string bbpsTxnId = 10;</code>
			 */
			public Builder setBbpsTxnIdBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000200;
				bbpsTxnId_ = value;
				onChanged();
				return this;
			}

			/**
			 * canRaiseDispute state, bit 0x00000400, starting false; setCanRaiseDispute(false)
			 * still marks it present.
			 */
			private boolean canRaiseDispute_;

			/**
			 * <code>optional bool canRaiseDispute = 11;</code>
			 */
			public boolean hasCanRaiseDispute() {
				return ((bitField0_ & 0x00000400) == 0x00000400);
			}

			/**
			 * <code>optional bool canRaiseDispute = 11;</code>
			 */
			public boolean getCanRaiseDispute() {
				return canRaiseDispute_;
			}

			/**
			 * <code>optional bool canRaiseDispute = 11;</code>
			 */
			public Builder setCanRaiseDispute(boolean value) {
				bitField0_ |= 0x00000400;
				canRaiseDispute_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional bool canRaiseDispute = 11;</code>
			 */
			public Builder clearCanRaiseDispute() {
				bitField0_ = (bitField0_ & ~0x00000400);
				canRaiseDispute_ = false;
				onChanged();
				return this;
			}

			/**
			 * isbbpsTxn state, bit 0x00000800, starting false.
			 */
			private boolean isbbpsTxn_;

			/**
			 * <code>optional bool isbbpsTxn = 12;</code>
			 */
			public boolean hasIsbbpsTxn() {
				return ((bitField0_ & 0x00000800) == 0x00000800);
			}

			/**
			 * <code>optional bool isbbpsTxn = 12;</code>
			 */
			public boolean getIsbbpsTxn() {
				return isbbpsTxn_;
			}

			/**
			 * <code>optional bool isbbpsTxn = 12;</code>
			 */
			public Builder setIsbbpsTxn(boolean value) {
				bitField0_ |= 0x00000800;
				isbbpsTxn_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional bool isbbpsTxn = 12;</code>
			 */
			public Builder clearIsbbpsTxn() {
				bitField0_ = (bitField0_ & ~0x00000800);
				isbbpsTxn_ = false;
				onChanged();
				return this;
			}

			/**
			 * Dual-form storage for biller_ref_no, bit 0x00001000, the last field.
			 */
			private Object billerRefNo_ = "";

			/**
			 * <code>optional string biller_ref_no = 13;</code>
			 */
			public boolean hasBillerRefNo() {
				return ((bitField0_ & 0x00001000) == 0x00001000);
			}

			/**
			 * <code>optional string biller_ref_no = 13;</code>
			 */
			public String getBillerRefNo() {
				Object ref = billerRefNo_;
				if (!(ref instanceof String)) {
					String s = ((com.google.protobuf.ByteString) ref).toStringUtf8();
					billerRefNo_ = s;
					return s;
				} else {
					return (String) ref;
				}
			}

			/**
			 * <code>optional string biller_ref_no = 13;</code>
			 */
			public com.google.protobuf.ByteString getBillerRefNoBytes() {
				Object ref = billerRefNo_;
				if (ref instanceof String) {
					com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
					billerRefNo_ = b;
					return b;
				} else {
					return (com.google.protobuf.ByteString) ref;
				}
			}

			/**
			 * <code>optional string biller_ref_no = 13;</code>
			 */
			public Builder setBillerRefNo(
					String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00001000;
				billerRefNo_ = value;
				onChanged();
				return this;
			}

			/**
			 * <code>optional string biller_ref_no = 13;</code>
			 */
			public Builder clearBillerRefNo() {
				bitField0_ = (bitField0_ & ~0x00001000);
				billerRefNo_ = getDefaultInstance().getBillerRefNo();
				onChanged();
				return this;
			}

			/**
			 * <code>optional string biller_ref_no = 13;</code>
			 */
			public Builder setBillerRefNoBytes(
					com.google.protobuf.ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00001000;
				billerRefNo_ = value;
				onChanged();
				return this;
			}

			// @@protoc_insertion_point(builder_scope:upay.Response)
		}

		static {
			// Default Response, built without status, so it fails isInitialized and cannot come
			// out of build.
			defaultInstance = new Response(true);
			defaultInstance.initFields();
		}

		// @@protoc_insertion_point(class_scope:upay.Response)
	}

	/**
	 * The file descriptor set by the assigner, from which both message descriptors are taken.
	 */
	public static com.google.protobuf.Descriptors.FileDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * Descriptor and accessor-table slots, written once by the assigner below and read by the
	 * message and builder classes on every descriptor or reflection call.
	 */
	private static com.google.protobuf.Descriptors.Descriptor internal_static_upay_Request_descriptor;
	private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_upay_Request_fieldAccessorTable;
	private static com.google.protobuf.Descriptors.Descriptor
			internal_static_upay_Response_descriptor;
	private static com.google.protobuf.GeneratedMessage.FieldAccessorTable internal_static_upay_Response_fieldAccessorTable;

	/**
	 * Root file descriptor, set as the first step of the assigner.
	 */
	private static com.google.protobuf.Descriptors.FileDescriptor
					descriptor;

	static {
		// Embedded serialized descriptor data, split into literal chunks;
		// internalBuildGeneratedFileFrom joins and parses the chunks into the file descriptor.
		String[] descriptorData = {
				"\n\024RechargeMobile.proto\022\004upay\"\240\003\n\007Reques" +
						"t\022\023\n\013customer_id\030\001 \001(\t\022\016\n\006msisdn\030\002 \001(\t\022" +
						"\027\n\017networkprovider\030\003 \001(\t\022\022\n\ncirclecode\030" +
						"\004 \001(\t\022\025\n\rnumToRecharge\030\005 \001(\t\022\016\n\006amount\030\006" +
						" \001(\t\022\013\n\003otp\030\007 \001(\t\022\032\n\022selectedAccount_pk\030" +
						"\010 \001(\t\022\017\n\007credits\030\t \001(\t\022\r\n\005refid\030\n \001(\t\022\014" +
						"\n\004type\030\013 \001(\005\022\023\n\013accountType\030\014 \001(\005\022\031\n\021rec" +
						"hargeExtraType\030\r \001(\005\022\024\n\014customerName\030\016 " +
						"\001(\t\022\013\n\003cvv\030\017 \001(\t\022\027\n\017generic_credits\030\020 \001(" +
						"\005\022\026\n\016account_number\030\021 \001(\t\022\022\n\nis_web_otp\030" +
						"\022 \001(\b\022\025\n\rrechargePacks\030\023 \001(\t\022\026\n\016conveni" +
						"enceFee\030\024 \001(\002\"\206\003\n\010Response\022+\n\006status\030\001 \002",
				"(\0162\033.upay.Response.STATUS_CODES\022\026\n\016failu" +
						"re_reason\030\002 \001(\t\022\027\n\017generic_credits\030\003 \001(\005" +
						"\022\017\n\007credits\030\004 \001(\005\022\034\n\016invalidate_otp\030\005 \001(" +
						"\010:\004true\022\025\n\rrechargePacks\030\006 \001(\t\022\030\n\020bank_a" +
						"mount_used\030\007 \001(\005\022\024\n\014credits_used\030\010 \001(\005\022\026" +
						"\n\016wallet_balance\030\t \001(\005\022\021\n\tbbpsTxnId\030\n \001(" +
						"\t\022\027\n\017canRaiseDispute\030\013 \001(\010\022\021\n\tisbbpsTxn\030" +
						"\014 \001(\010\022\025\n\rbiller_ref_no\030\r \001(\t\"8\n\014STATUS_C" +
						"ODES\022\013\n\007SUCCESS\020\000\022\n\n\006FAILED\020\001\022\017\n\013IN_PROG" +
						"RESS\020\002B2\n\033com.dordalin.upay.protocol_B\023P",
				"rotoRechargeMobile"
		};
		// Callback that the library runs once the descriptor is built, wiring the parsed types
		// into the static slots above.
		com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
				new com.google.protobuf.Descriptors.FileDescriptor.InternalDescriptorAssigner() {
					public ExtensionRegistry assignDescriptors(
							com.google.protobuf.Descriptors.FileDescriptor root) {
						// Stored first, because the lines below read it back through
						// getDescriptor().
						descriptor = root;
						// Message types are taken by position: 0 is Request and 1 is Response, in
						// the order the data declares them.
						internal_static_upay_Request_descriptor =
								getDescriptor().getMessageTypes().get(0);
						// The names are suffixes of the accessor methods, matched to descriptor
						// fields in order. For example, "CustomerId" resolves to hasCustomerId,
						// getCustomerId and setCustomerId, so renaming an accessor breaks
						// reflection on this field.
						internal_static_upay_Request_fieldAccessorTable = new
								com.google.protobuf.GeneratedMessage.FieldAccessorTable(
								internal_static_upay_Request_descriptor,
								new String[]{"CustomerId", "Msisdn", "Networkprovider", "Circlecode", "NumToRecharge", "Amount", "Otp", "SelectedAccountPk", "Credits", "Refid", "Type", "AccountType", "RechargeExtraType", "CustomerName", "Cvv", "GenericCredits", "AccountNumber", "IsWebOtp", "RechargePacks", "ConvenienceFee",});
						// Second message type, Response, whose nested enum
						// STATUS_CODES.getDescriptor also reads from it.
						internal_static_upay_Response_descriptor =
								getDescriptor().getMessageTypes().get(1);
						internal_static_upay_Response_fieldAccessorTable = new
								com.google.protobuf.GeneratedMessage.FieldAccessorTable(
								internal_static_upay_Response_descriptor,
								new String[]{"Status", "FailureReason", "GenericCredits", "Credits", "InvalidateOtp", "RechargePacks", "BankAmountUsed", "CreditsUsed", "WalletBalance", "BbpsTxnId", "CanRaiseDispute", "IsbbpsTxn", "BillerRefNo",});
						// null because there are no extensions to register.
						return null;
					}
				};
		// Builds the descriptor from the data with an empty dependency array, then calls the
		// assigner to fill the static slots.
		com.google.protobuf.Descriptors.FileDescriptor
				.internalBuildGeneratedFileFrom(descriptorData,
						new com.google.protobuf.Descriptors.FileDescriptor[]{
						}, assigner);
	}

	// @@protoc_insertion_point(outer_class_scope)
}
