package com.dordalin.upay.protocol;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilder;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ProtoPeerToPeerTransactionStatus {
    private static Descriptors.FileDescriptor descriptor;
    private static Descriptors.Descriptor internal_static_upay_ClientAction_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_ClientAction_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_upay_StatusRequest_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_StatusRequest_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_upay_StatusResponse_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_StatusResponse_fieldAccessorTable;
    private static Descriptors.Descriptor internal_static_upay_YesBankWallet_descriptor;
    private static GeneratedMessage.FieldAccessorTable internal_static_upay_YesBankWallet_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n!PeerToPeerTransactionStatus.proto\u0012\u0004upay\"3\n\rStatusRequest\u0012\u0013\n\u000bcustomer_id\u0018\u0001 \u0002(\u0005\u0012\r\n\u0005refid\u0018\u0002 \u0002(\t\"\u0096\u0007\n\u000eStatusResponse\u0012+\n\u0006status\u0018\u0001 \u0002(\u000e2\u001b.upay.StatusResponse.STATUS\u0012\u000f\n\u0007message\u0018\u0002 \u0001(\t\u0012\u000e\n\u0006txn_id\u0018\u0003 \u0001(\t\u0012\u0011\n\tbank_name\u0018\u0004 \u0001(\t\u0012\u0013\n\u000bbank_amount\u0018\u0005 \u0001(\u0005\u0012\u0015\n\rcredit_amount\u0018\u0006 \u0001(\u0005\u0012!\n\u0019remaining_generic_credits\u0018\u0007 \u0001(\u0005\u0012\"\n\u001aremaining_merchant_credits\u0018\b \u0001(\u0005\u0012 \n\u0018included_generic_rewards\u0018\t \u0001(\u0005\u0012!\n\u0019included_merchant_rewards\u0018\n \u0001(\u0005\u0012\u0018\n\u0010se",
                "rver_timestamp\u0018\u000b \u0001(\u0003\u0012\u0016\n\u000ereward_message\u0018\f \u0001(\t\u0012\u0016\n\u000einvalidate_otp\u0018\r \u0001(\b\u0012\u0012\n\nextra_data\u0018\u000e \u0001(\t\u0012,\n\u000fyes_bank_wallet\u0018\u000f \u0001(\u000b2\u0013.upay.YesBankWallet\u0012\u0013\n\u000bexpiry_time\u0018\u0010 \u0001(\u0003\u0012\u0010\n\bis_retry\u0018\u0011 \u0001(\b\u0012\u0013\n\u000bretry_count\u0018\u0012 \u0001(\u0005\u0012\u0010\n\bbank_RRN\u0018\u0013 \u0001(\t\u0012)\n\rclient_action\u0018\u0014 \u0003(\u000b2\u0012.upay.ClientAction\"\u00e5\u0002\n\u0006STATUS\u0012\u0016\n\u0012SUCCESS_SEND_MONEY\u0010\0\u0012\u0015\n\u0011FAILED_SEND_MONEY\u0010\u0001\u0012\u001a\n\u0016IN_PROGRESS_SEND_MONEY\u0010\u0002\u0012\u0018\n\u0014CANCELLED_SEND_MONEY\u0010\u0003\u0012\u001c\n\u0018IN_PROGRESS_ACCOUNT_INFO\u0010\u0004\u0012\u0017\n",
                "\u0013FAILED_ACCOUNT_INFO\u0010\u0005\u0012\u0019\n\u0015SUCCESS_RECEIVE_MONEY\u0010\u0006\u0012\u0018\n\u0014FAILED_RECEIVE_MONEY\u0010\u0007\u0012\u001d\n\u0019IN_PROGRESS_RECEIVE_MONEY\u0010\b\u0012\u0018\n\u0014SUCCESS_REFUND_MONEY\u0010\t\u0012\u0017\n\u0013FAILED_REFUND_MONEY\u0010\n\u0012\u001c\n\u0018IN_PROGRESS_REFUND_MONEY\u0010\u000b\u0012\u001a\n\u0016CANCELLED_REFUND_MONEY\u0010\f\"\u00a9\u0002\n\rYesBankWallet\u0012\u0011\n\twallet_id\u0018\u0001 \u0001(\u0005\u0012\u0018\n\u0010amount_remaining\u0018\u0002 \u0001(\u0005\u0012\u000f\n\u0007enabled\u0018\u0003 \u0001(\b\u0012\u0010\n\bkyc_done\u0018\u0004 \u0001(\b\u0012\u0012\n\ncreated_at\u0018\u0005 \u0001(\u0003\u0012\u0013\n\u000bmodified_at\u0018\u0006 \u0001(\u0003\u0012 \n\u0018monthly_recharged_amount\u0018\u0007 \u0001(\u0005\u0012\u001f\n\u0017monthly_",
                "recharged_count\u0018\b \u0001(\u0005\u0012\u001a\n\u0012last_recharge_date\u0018\t \u0001(\u0003\u0012\"\n\u001amonthly_recharge_remaining\u0018\n \u0001(\u0005\u0012\u001c\n\u0014last_recharge_amount\u0018\u000b \u0001(\u0005\"\u00df\u0001\n\fClientAction\u00123\n\u000baction_type\u0018\u0001 \u0002(\u000e2\u001e.upay.ClientAction.ACTION_TYPE\u0012\u0013\n\u000baction_name\u0018\u0002 \u0002(\t\"\u0084\u0001\n\u000bACTION_TYPE\u0012\t\n\u0005RETRY\u0010\0\u0012\n\n\u0006REFUND\u0010\u0001\u0012\u000b\n\u0007SET_PIN\u0010\u0002\u0012\u000e\n\nCONTACT_US\u0010\u0003\u0012\t\n\u0005SHARE\u0010\u0004\u0012\u0011\n\rCHECK_BALANCE\u0010\u0005\u0012\u0010\n\fSEND_ANOTHER\u0010\u0006\u0012\u0011\n\rCHECK_DETAILS\u0010\u0007B?\n\u001bcom.ultracash.upay.protocolB ProtoPeerToPeerTransaction",
                "Status"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {
            @Override
            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                ProtoPeerToPeerTransactionStatus.descriptor = root;
                ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusRequest_descriptor = ProtoPeerToPeerTransactionStatus.getDescriptor()
                        .getMessageTypes().get(0);
                ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusRequest_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusRequest_descriptor,
                        new String[]{"CustomerId", "Refid"});
                ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusResponse_descriptor = ProtoPeerToPeerTransactionStatus.getDescriptor()
                        .getMessageTypes().get(1);
                ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusResponse_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusResponse_descriptor,
                        new String[]{"Status", "Message", "TxnId", "BankName", "BankAmount", "CreditAmount",
                        "RemainingGenericCredits", "RemainingMerchantCredits", "IncludedGenericRewards",
                        "IncludedMerchantRewards", "ServerTimestamp", "RewardMessage", "InvalidateOtp", "ExtraData",
                        "YesBankWallet", "ExpiryTime", "IsRetry", "RetryCount", "BankRRN", "ClientAction"});
                ProtoPeerToPeerTransactionStatus.internal_static_upay_YesBankWallet_descriptor = ProtoPeerToPeerTransactionStatus.getDescriptor()
                        .getMessageTypes().get(2);
                ProtoPeerToPeerTransactionStatus.internal_static_upay_YesBankWallet_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoPeerToPeerTransactionStatus.internal_static_upay_YesBankWallet_descriptor,
                        new String[]{"WalletId", "AmountRemaining", "Enabled", "KycDone", "CreatedAt", "ModifiedAt",
                        "MonthlyRechargedAmount", "MonthlyRechargedCount", "LastRechargeDate",
                        "MonthlyRechargeRemaining", "LastRechargeAmount"});
                ProtoPeerToPeerTransactionStatus.internal_static_upay_ClientAction_descriptor = ProtoPeerToPeerTransactionStatus.getDescriptor()
                        .getMessageTypes().get(3);
                ProtoPeerToPeerTransactionStatus.internal_static_upay_ClientAction_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(ProtoPeerToPeerTransactionStatus.internal_static_upay_ClientAction_descriptor,
                        new String[]{"ActionType", "ActionName"});
                return null;
            }
        };
        Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    }

    private ProtoPeerToPeerTransactionStatus() {
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
    }

    public interface ClientActionOrBuilder extends MessageOrBuilder {
        boolean hasActionName();

        String getActionName();

        ByteString getActionNameBytes();

        boolean hasActionType();

        ClientAction.ACTION_TYPE getActionType();
    }

    public interface StatusRequestOrBuilder extends MessageOrBuilder {
        boolean hasCustomerId();

        int getCustomerId();

        boolean hasRefid();

        String getRefid();

        ByteString getRefidBytes();
    }

    public interface StatusResponseOrBuilder extends MessageOrBuilder {
        boolean hasStatus();

        StatusResponse.STATUS getStatus();

        boolean hasMessage();

        String getMessage();

        ByteString getMessageBytes();

        boolean hasTxnId();

        String getTxnId();

        ByteString getTxnIdBytes();

        boolean hasBankName();

        String getBankName();

        ByteString getBankNameBytes();

        boolean hasBankAmount();

        int getBankAmount();

        boolean hasCreditAmount();

        int getCreditAmount();

        boolean hasRemainingGenericCredits();

        int getRemainingGenericCredits();

        boolean hasRemainingMerchantCredits();

        int getRemainingMerchantCredits();

        boolean hasIncludedGenericRewards();

        int getIncludedGenericRewards();

        boolean hasIncludedMerchantRewards();

        int getIncludedMerchantRewards();

        boolean hasServerTimestamp();

        long getServerTimestamp();

        boolean hasRewardMessage();

        String getRewardMessage();

        ByteString getRewardMessageBytes();

        boolean hasInvalidateOtp();

        boolean getInvalidateOtp();

        boolean hasExtraData();

        String getExtraData();

        ByteString getExtraDataBytes();

        boolean hasYesBankWallet();

        ProtoPeerToPeerTransactionStatus.YesBankWallet getYesBankWallet();

        ProtoPeerToPeerTransactionStatus.YesBankWalletOrBuilder getYesBankWalletOrBuilder();

        boolean hasExpiryTime();

        long getExpiryTime();

        boolean hasIsRetry();

        boolean getIsRetry();

        boolean hasRetryCount();

        int getRetryCount();

        boolean hasBankRRN();

        String getBankRRN();

        ByteString getBankRRNBytes();

        List<ProtoPeerToPeerTransactionStatus.ClientAction> getClientActionList();

        ProtoPeerToPeerTransactionStatus.ClientAction getClientAction(int index);

        int getClientActionCount();

        List<? extends ProtoPeerToPeerTransactionStatus.ClientActionOrBuilder> getClientActionOrBuilderList();

        ProtoPeerToPeerTransactionStatus.ClientActionOrBuilder getClientActionOrBuilder(int index);
    }

    public interface YesBankWalletOrBuilder extends MessageOrBuilder {
        boolean hasWalletId();

        int getWalletId();

        boolean hasAmountRemaining();

        int getAmountRemaining();

        boolean hasEnabled();

        boolean getEnabled();

        boolean hasKycDone();

        boolean getKycDone();

        boolean hasCreatedAt();

        long getCreatedAt();

        boolean hasModifiedAt();

        long getModifiedAt();

        boolean hasMonthlyRechargedAmount();

        int getMonthlyRechargedAmount();

        boolean hasMonthlyRechargedCount();

        int getMonthlyRechargedCount();

        boolean hasLastRechargeDate();

        long getLastRechargeDate();

        boolean hasMonthlyRechargeRemaining();

        int getMonthlyRechargeRemaining();

        boolean hasLastRechargeAmount();

        int getLastRechargeAmount();
    }

    public static final class StatusResponse extends GeneratedMessage implements ProtoPeerToPeerTransactionStatus.StatusResponseOrBuilder {
        private static final ProtoPeerToPeerTransactionStatus.StatusResponse defaultInstance;
        public static Parser<StatusResponse> PARSER = new AbstractParser<StatusResponse>() {
            public ProtoPeerToPeerTransactionStatus.StatusResponse parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ProtoPeerToPeerTransactionStatus.StatusResponse(input, extensionRegistry);
            }
        };
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int MESSAGE_FIELD_NUMBER = 2;
        public static final int TXN_ID_FIELD_NUMBER = 3;
        public static final int BANK_NAME_FIELD_NUMBER = 4;
        public static final int BANK_AMOUNT_FIELD_NUMBER = 5;
        public static final int CREDIT_AMOUNT_FIELD_NUMBER = 6;
        public static final int REMAINING_GENERIC_CREDITS_FIELD_NUMBER = 7;
        public static final int REMAINING_MERCHANT_CREDITS_FIELD_NUMBER = 8;
        public static final int INCLUDED_GENERIC_REWARDS_FIELD_NUMBER = 9;
        public static final int INCLUDED_MERCHANT_REWARDS_FIELD_NUMBER = 10;
        public static final int SERVER_TIMESTAMP_FIELD_NUMBER = 11;
        public static final int REWARD_MESSAGE_FIELD_NUMBER = 12;
        public static final int INVALIDATE_OTP_FIELD_NUMBER = 13;
        public static final int EXTRA_DATA_FIELD_NUMBER = 14;
        public static final int YES_BANK_WALLET_FIELD_NUMBER = 15;
        public static final int EXPIRY_TIME_FIELD_NUMBER = 16;
        public static final int IS_RETRY_FIELD_NUMBER = 17;
        public static final int RETRY_COUNT_FIELD_NUMBER = 18;
        public static final int BANK_RRN_FIELD_NUMBER = 19;
        public static final int CLIENT_ACTION_FIELD_NUMBER = 20;
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS status_;
        private Object message_;
        private Object txnId_;
        private Object bankName_;
        private int bankAmount_;
        private int creditAmount_;
        private int remainingGenericCredits_;
        private int remainingMerchantCredits_;
        private int includedGenericRewards_;
        private int includedMerchantRewards_;
        private long serverTimestamp_;
        private Object rewardMessage_;
        private boolean invalidateOtp_;
        private Object extraData_;
        private ProtoPeerToPeerTransactionStatus.YesBankWallet yesBankWallet_;
        private long expiryTime_;
        private boolean isRetry_;
        private int retryCount_;
        private Object bankRRN_;
        private List<ProtoPeerToPeerTransactionStatus.ClientAction> clientAction_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        private StatusResponse(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private StatusResponse(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ProtoPeerToPeerTransactionStatus.StatusResponse getDefaultInstance() {
            return defaultInstance;
        }

        public ProtoPeerToPeerTransactionStatus.StatusResponse getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private StatusResponse(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while (!done) {
                    int tag = input.readTag();
                    ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS value;
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            int rawValue = input.readEnum();
                            value = ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.status_ = value;
                            }
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.message_ = input.readBytes();
                            break;
                        case 26:
                            this.bitField0_ |= 4;
                            this.txnId_ = input.readBytes();
                            break;
                        case 34:
                            this.bitField0_ |= 8;
                            this.bankName_ = input.readBytes();
                            break;
                        case 40:
                            this.bitField0_ |= 16;
                            this.bankAmount_ = input.readInt32();
                            break;
                        case 48:
                            this.bitField0_ |= 32;
                            this.creditAmount_ = input.readInt32();
                            break;
                        case 56:
                            this.bitField0_ |= 64;
                            this.remainingGenericCredits_ = input.readInt32();
                            break;
                        case 64:
                            this.bitField0_ |= 128;
                            this.remainingMerchantCredits_ = input.readInt32();
                            break;
                        case 72:
                            this.bitField0_ |= 256;
                            this.includedGenericRewards_ = input.readInt32();
                            break;
                        case 80:
                            this.bitField0_ |= 512;
                            this.includedMerchantRewards_ = input.readInt32();
                            break;
                        case 88:
                            this.bitField0_ |= 1024;
                            this.serverTimestamp_ = input.readInt64();
                            break;
                        case 98:
                            this.bitField0_ |= 2048;
                            this.rewardMessage_ = input.readBytes();
                            break;
                        case 104:
                            this.bitField0_ |= 4096;
                            this.invalidateOtp_ = input.readBool();
                            break;
                        case 114:
                            this.bitField0_ |= 8192;
                            this.extraData_ = input.readBytes();
                            break;
                        case 122:
                            ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder subBuilder = null;
                            if ((this.bitField0_ & 16384) == 16384) {
                                subBuilder = this.yesBankWallet_.toBuilder();
                            }

                            this.yesBankWallet_ = input.readMessage(ProtoPeerToPeerTransactionStatus.YesBankWallet.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.yesBankWallet_);
                                this.yesBankWallet_ = subBuilder.buildPartial();
                            }

                            this.bitField0_ |= 16384;
                            break;
                        case 128:
                            this.bitField0_ |= 32768;
                            this.expiryTime_ = input.readInt64();
                            break;
                        case 136:
                            this.bitField0_ |= 65536;
                            this.isRetry_ = input.readBool();
                            break;
                        case 144:
                            this.bitField0_ |= 131072;
                            this.retryCount_ = input.readInt32();
                            break;
                        case 154:
                            this.bitField0_ |= 262144;
                            this.bankRRN_ = input.readBytes();
                            break;
                        case 162:
                            if ((mutable_bitField0_ & 524288) != 524288) {
                                this.clientAction_ = new ArrayList<>();
                                mutable_bitField0_ |= 524288;
                            }

                            this.clientAction_.add(input.readMessage(ProtoPeerToPeerTransactionStatus.ClientAction.PARSER, extensionRegistry));
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 524288) == 524288) {
                    this.clientAction_ = Collections.unmodifiableList(this.clientAction_);
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusResponse_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoPeerToPeerTransactionStatus.StatusResponse.class, ProtoPeerToPeerTransactionStatus.StatusResponse.Builder.class);
        }

        public Parser<StatusResponse> getParserForType() {
            return PARSER;
        }

        public boolean hasStatus() {
            return (this.bitField0_ & 1) == 1;
        }

        public ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS getStatus() {
            return this.status_;
        }

        public boolean hasMessage() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getMessage() {
            Object ref = this.message_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.message_ = s;
                }

                return s;
            }
        }

        public ByteString getMessageBytes() {
            Object ref = this.message_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.message_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasTxnId() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getTxnId() {
            Object ref = this.txnId_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.txnId_ = s;
                }

                return s;
            }
        }

        public ByteString getTxnIdBytes() {
            Object ref = this.txnId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.txnId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasBankName() {
            return (this.bitField0_ & 8) == 8;
        }

        public String getBankName() {
            Object ref = this.bankName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.bankName_ = s;
                }

                return s;
            }
        }

        public ByteString getBankNameBytes() {
            Object ref = this.bankName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.bankName_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasBankAmount() {
            return (this.bitField0_ & 16) == 16;
        }

        public int getBankAmount() {
            return this.bankAmount_;
        }

        public boolean hasCreditAmount() {
            return (this.bitField0_ & 32) == 32;
        }

        public int getCreditAmount() {
            return this.creditAmount_;
        }

        public boolean hasRemainingGenericCredits() {
            return (this.bitField0_ & 64) == 64;
        }

        public int getRemainingGenericCredits() {
            return this.remainingGenericCredits_;
        }

        public boolean hasRemainingMerchantCredits() {
            return (this.bitField0_ & 128) == 128;
        }

        public int getRemainingMerchantCredits() {
            return this.remainingMerchantCredits_;
        }

        public boolean hasIncludedGenericRewards() {
            return (this.bitField0_ & 256) == 256;
        }

        public int getIncludedGenericRewards() {
            return this.includedGenericRewards_;
        }

        public boolean hasIncludedMerchantRewards() {
            return (this.bitField0_ & 512) == 512;
        }

        public int getIncludedMerchantRewards() {
            return this.includedMerchantRewards_;
        }

        public boolean hasServerTimestamp() {
            return (this.bitField0_ & 1024) == 1024;
        }

        public long getServerTimestamp() {
            return this.serverTimestamp_;
        }

        public boolean hasRewardMessage() {
            return (this.bitField0_ & 2048) == 2048;
        }

        public String getRewardMessage() {
            Object ref = this.rewardMessage_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.rewardMessage_ = s;
                }

                return s;
            }
        }

        public ByteString getRewardMessageBytes() {
            Object ref = this.rewardMessage_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.rewardMessage_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasInvalidateOtp() {
            return (this.bitField0_ & 4096) == 4096;
        }

        public boolean getInvalidateOtp() {
            return this.invalidateOtp_;
        }

        public boolean hasExtraData() {
            return (this.bitField0_ & 8192) == 8192;
        }

        public String getExtraData() {
            Object ref = this.extraData_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.extraData_ = s;
                }

                return s;
            }
        }

        public ByteString getExtraDataBytes() {
            Object ref = this.extraData_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.extraData_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean hasYesBankWallet() {
            return (this.bitField0_ & 16384) == 16384;
        }

        public ProtoPeerToPeerTransactionStatus.YesBankWallet getYesBankWallet() {
            return this.yesBankWallet_;
        }

        public ProtoPeerToPeerTransactionStatus.YesBankWalletOrBuilder getYesBankWalletOrBuilder() {
            return this.yesBankWallet_;
        }

        public boolean hasExpiryTime() {
            return (this.bitField0_ & 32768) == 32768;
        }

        public long getExpiryTime() {
            return this.expiryTime_;
        }

        public boolean hasIsRetry() {
            return (this.bitField0_ & 65536) == 65536;
        }

        public boolean getIsRetry() {
            return this.isRetry_;
        }

        public boolean hasRetryCount() {
            return (this.bitField0_ & 131072) == 131072;
        }

        public int getRetryCount() {
            return this.retryCount_;
        }

        public boolean hasBankRRN() {
            return (this.bitField0_ & 262144) == 262144;
        }

        public String getBankRRN() {
            Object ref = this.bankRRN_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.bankRRN_ = s;
                }

                return s;
            }
        }

        public ByteString getBankRRNBytes() {
            Object ref = this.bankRRN_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.bankRRN_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public List<ProtoPeerToPeerTransactionStatus.ClientAction> getClientActionList() {
            return this.clientAction_;
        }

        public List<? extends ProtoPeerToPeerTransactionStatus.ClientActionOrBuilder> getClientActionOrBuilderList() {
            return this.clientAction_;
        }

        public int getClientActionCount() {
            return this.clientAction_.size();
        }

        public ProtoPeerToPeerTransactionStatus.ClientAction getClientAction(int index) {
            return this.clientAction_.get(index);
        }

        public ProtoPeerToPeerTransactionStatus.ClientActionOrBuilder getClientActionOrBuilder(int index) {
            return this.clientAction_.get(index);
        }

        private void initFields() {
            this.status_ = ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS.SUCCESS_SEND_MONEY;
            this.message_ = "";
            this.txnId_ = "";
            this.bankName_ = "";
            this.bankAmount_ = 0;
            this.creditAmount_ = 0;
            this.remainingGenericCredits_ = 0;
            this.remainingMerchantCredits_ = 0;
            this.includedGenericRewards_ = 0;
            this.includedMerchantRewards_ = 0;
            this.serverTimestamp_ = 0L;
            this.rewardMessage_ = "";
            this.invalidateOtp_ = false;
            this.extraData_ = "";
            this.yesBankWallet_ = ProtoPeerToPeerTransactionStatus.YesBankWallet.getDefaultInstance();
            this.expiryTime_ = 0L;
            this.isRetry_ = false;
            this.retryCount_ = 0;
            this.bankRRN_ = "";
            this.clientAction_ = Collections.emptyList();
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasStatus()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                for(int i = 0; i < this.getClientActionCount(); ++i) {
                    if (!this.getClientAction(i).isInitialized()) {
                        this.memoizedIsInitialized = 0;
                        return false;
                    }
                }

                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.status_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getMessageBytes());
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getTxnIdBytes());
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeBytes(4, this.getBankNameBytes());
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeInt32(5, this.bankAmount_);
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeInt32(6, this.creditAmount_);
            }

            if ((this.bitField0_ & 64) == 64) {
                output.writeInt32(7, this.remainingGenericCredits_);
            }

            if ((this.bitField0_ & 128) == 128) {
                output.writeInt32(8, this.remainingMerchantCredits_);
            }

            if ((this.bitField0_ & 256) == 256) {
                output.writeInt32(9, this.includedGenericRewards_);
            }

            if ((this.bitField0_ & 512) == 512) {
                output.writeInt32(10, this.includedMerchantRewards_);
            }

            if ((this.bitField0_ & 1024) == 1024) {
                output.writeInt64(11, this.serverTimestamp_);
            }

            if ((this.bitField0_ & 2048) == 2048) {
                output.writeBytes(12, this.getRewardMessageBytes());
            }

            if ((this.bitField0_ & 4096) == 4096) {
                output.writeBool(13, this.invalidateOtp_);
            }

            if ((this.bitField0_ & 8192) == 8192) {
                output.writeBytes(14, this.getExtraDataBytes());
            }

            if ((this.bitField0_ & 16384) == 16384) {
                output.writeMessage(15, this.yesBankWallet_);
            }

            if ((this.bitField0_ & 32768) == 32768) {
                output.writeInt64(16, this.expiryTime_);
            }

            if ((this.bitField0_ & 65536) == 65536) {
                output.writeBool(17, this.isRetry_);
            }

            if ((this.bitField0_ & 131072) == 131072) {
                output.writeInt32(18, this.retryCount_);
            }

            if ((this.bitField0_ & 262144) == 262144) {
                output.writeBytes(19, this.getBankRRNBytes());
            }

            for(int i = 0; i < this.clientAction_.size(); ++i) {
                output.writeMessage(20, this.clientAction_.get(i));
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.status_.getNumber());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getMessageBytes());
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBytesSize(3, this.getTxnIdBytes());
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeBytesSize(4, this.getBankNameBytes());
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeInt32Size(5, this.bankAmount_);
                }

                if ((this.bitField0_ & 32) == 32) {
                    size += CodedOutputStream.computeInt32Size(6, this.creditAmount_);
                }

                if ((this.bitField0_ & 64) == 64) {
                    size += CodedOutputStream.computeInt32Size(7, this.remainingGenericCredits_);
                }

                if ((this.bitField0_ & 128) == 128) {
                    size += CodedOutputStream.computeInt32Size(8, this.remainingMerchantCredits_);
                }

                if ((this.bitField0_ & 256) == 256) {
                    size += CodedOutputStream.computeInt32Size(9, this.includedGenericRewards_);
                }

                if ((this.bitField0_ & 512) == 512) {
                    size += CodedOutputStream.computeInt32Size(10, this.includedMerchantRewards_);
                }

                if ((this.bitField0_ & 1024) == 1024) {
                    size += CodedOutputStream.computeInt64Size(11, this.serverTimestamp_);
                }

                if ((this.bitField0_ & 2048) == 2048) {
                    size += CodedOutputStream.computeBytesSize(12, this.getRewardMessageBytes());
                }

                if ((this.bitField0_ & 4096) == 4096) {
                    size += CodedOutputStream.computeBoolSize(13, this.invalidateOtp_);
                }

                if ((this.bitField0_ & 8192) == 8192) {
                    size += CodedOutputStream.computeBytesSize(14, this.getExtraDataBytes());
                }

                if ((this.bitField0_ & 16384) == 16384) {
                    size += CodedOutputStream.computeMessageSize(15, this.yesBankWallet_);
                }

                if ((this.bitField0_ & 32768) == 32768) {
                    size += CodedOutputStream.computeInt64Size(16, this.expiryTime_);
                }

                if ((this.bitField0_ & 65536) == 65536) {
                    size += CodedOutputStream.computeBoolSize(17, this.isRetry_);
                }

                if ((this.bitField0_ & 131072) == 131072) {
                    size += CodedOutputStream.computeInt32Size(18, this.retryCount_);
                }

                if ((this.bitField0_ & 262144) == 262144) {
                    size += CodedOutputStream.computeBytesSize(19, this.getBankRRNBytes());
                }

                for(int i = 0; i < this.clientAction_.size(); ++i) {
                    size += CodedOutputStream.computeMessageSize(20, this.clientAction_.get(i));
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ProtoPeerToPeerTransactionStatus.StatusResponse parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusResponse parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusResponse parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusResponse parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusResponse parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusResponse parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusResponse parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusResponse parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusResponse parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusResponse parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusResponse.Builder newBuilder() {
            return ProtoPeerToPeerTransactionStatus.StatusResponse.Builder.create();
        }

        public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ProtoPeerToPeerTransactionStatus.StatusResponse.Builder newBuilder(ProtoPeerToPeerTransactionStatus.StatusResponse prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder toBuilder() {
            return newBuilder(this);
        }

        protected ProtoPeerToPeerTransactionStatus.StatusResponse.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            ProtoPeerToPeerTransactionStatus.StatusResponse.Builder builder = new ProtoPeerToPeerTransactionStatus.StatusResponse.Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ProtoPeerToPeerTransactionStatus.StatusResponse(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ProtoPeerToPeerTransactionStatus.StatusResponse.Builder> implements ProtoPeerToPeerTransactionStatus.StatusResponseOrBuilder {
            private int bitField0_;
            private ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS status_;
            private Object message_;
            private Object txnId_;
            private Object bankName_;
            private int bankAmount_;
            private int creditAmount_;
            private int remainingGenericCredits_;
            private int remainingMerchantCredits_;
            private int includedGenericRewards_;
            private int includedMerchantRewards_;
            private long serverTimestamp_;
            private Object rewardMessage_;
            private boolean invalidateOtp_;
            private Object extraData_;
            private ProtoPeerToPeerTransactionStatus.YesBankWallet yesBankWallet_;
            private SingleFieldBuilder<ProtoPeerToPeerTransactionStatus.YesBankWallet, ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder, ProtoPeerToPeerTransactionStatus.YesBankWalletOrBuilder> yesBankWalletBuilder_;
            private long expiryTime_;
            private boolean isRetry_;
            private int retryCount_;
            private Object bankRRN_;
            private List<ProtoPeerToPeerTransactionStatus.ClientAction> clientAction_;
            private RepeatedFieldBuilder<ProtoPeerToPeerTransactionStatus.ClientAction, ProtoPeerToPeerTransactionStatus.ClientAction.Builder, ProtoPeerToPeerTransactionStatus.ClientActionOrBuilder> clientActionBuilder_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusResponse_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusResponse_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoPeerToPeerTransactionStatus.StatusResponse.class, ProtoPeerToPeerTransactionStatus.StatusResponse.Builder.class);
            }

            private static ProtoPeerToPeerTransactionStatus.StatusResponse.Builder create() {
                return new ProtoPeerToPeerTransactionStatus.StatusResponse.Builder();
            }

            private Builder() {
                this.status_ = ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS.SUCCESS_SEND_MONEY;
                this.message_ = "";
                this.txnId_ = "";
                this.bankName_ = "";
                this.rewardMessage_ = "";
                this.extraData_ = "";
                this.yesBankWallet_ = ProtoPeerToPeerTransactionStatus.YesBankWallet.getDefaultInstance();
                this.bankRRN_ = "";
                this.clientAction_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.status_ = ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS.SUCCESS_SEND_MONEY;
                this.message_ = "";
                this.txnId_ = "";
                this.bankName_ = "";
                this.rewardMessage_ = "";
                this.extraData_ = "";
                this.yesBankWallet_ = ProtoPeerToPeerTransactionStatus.YesBankWallet.getDefaultInstance();
                this.bankRRN_ = "";
                this.clientAction_ = Collections.emptyList();
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    this.getYesBankWalletFieldBuilder();
                    this.getClientActionFieldBuilder();
                }

            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clear() {
                super.clear();
                this.status_ = ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS.SUCCESS_SEND_MONEY;
                this.bitField0_ &= -2;
                this.message_ = "";
                this.bitField0_ &= -3;
                this.txnId_ = "";
                this.bitField0_ &= -5;
                this.bankName_ = "";
                this.bitField0_ &= -9;
                this.bankAmount_ = 0;
                this.bitField0_ &= -17;
                this.creditAmount_ = 0;
                this.bitField0_ &= -33;
                this.remainingGenericCredits_ = 0;
                this.bitField0_ &= -65;
                this.remainingMerchantCredits_ = 0;
                this.bitField0_ &= -129;
                this.includedGenericRewards_ = 0;
                this.bitField0_ &= -257;
                this.includedMerchantRewards_ = 0;
                this.bitField0_ &= -513;
                this.serverTimestamp_ = 0L;
                this.bitField0_ &= -1025;
                this.rewardMessage_ = "";
                this.bitField0_ &= -2049;
                this.invalidateOtp_ = false;
                this.bitField0_ &= -4097;
                this.extraData_ = "";
                this.bitField0_ &= -8193;
                if (this.yesBankWalletBuilder_ == null) {
                    this.yesBankWallet_ = ProtoPeerToPeerTransactionStatus.YesBankWallet.getDefaultInstance();
                } else {
                    this.yesBankWalletBuilder_.clear();
                }

                this.bitField0_ &= -16385;
                this.expiryTime_ = 0L;
                this.bitField0_ &= -32769;
                this.isRetry_ = false;
                this.bitField0_ &= -65537;
                this.retryCount_ = 0;
                this.bitField0_ &= -131073;
                this.bankRRN_ = "";
                this.bitField0_ &= -262145;
                if (this.clientActionBuilder_ == null) {
                    this.clientAction_ = Collections.emptyList();
                    this.bitField0_ &= -524289;
                } else {
                    this.clientActionBuilder_.clear();
                }

                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusResponse_descriptor;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse getDefaultInstanceForType() {
                return ProtoPeerToPeerTransactionStatus.StatusResponse.getDefaultInstance();
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse build() {
                ProtoPeerToPeerTransactionStatus.StatusResponse result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse buildPartial() {
                ProtoPeerToPeerTransactionStatus.StatusResponse result = new ProtoPeerToPeerTransactionStatus.StatusResponse(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.status_ = this.status_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.message_ = this.message_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.txnId_ = this.txnId_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.bankName_ = this.bankName_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.bankAmount_ = this.bankAmount_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                result.creditAmount_ = this.creditAmount_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }

                result.remainingGenericCredits_ = this.remainingGenericCredits_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }

                result.remainingMerchantCredits_ = this.remainingMerchantCredits_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }

                result.includedGenericRewards_ = this.includedGenericRewards_;
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }

                result.includedMerchantRewards_ = this.includedMerchantRewards_;
                if ((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 1024;
                }

                result.serverTimestamp_ = this.serverTimestamp_;
                if ((from_bitField0_ & 2048) == 2048) {
                    to_bitField0_ |= 2048;
                }

                result.rewardMessage_ = this.rewardMessage_;
                if ((from_bitField0_ & 4096) == 4096) {
                    to_bitField0_ |= 4096;
                }

                result.invalidateOtp_ = this.invalidateOtp_;
                if ((from_bitField0_ & 8192) == 8192) {
                    to_bitField0_ |= 8192;
                }

                result.extraData_ = this.extraData_;
                if ((from_bitField0_ & 16384) == 16384) {
                    to_bitField0_ |= 16384;
                }

                if (this.yesBankWalletBuilder_ == null) {
                    result.yesBankWallet_ = this.yesBankWallet_;
                } else {
                    result.yesBankWallet_ = this.yesBankWalletBuilder_.build();
                }

                if ((from_bitField0_ & 32768) == 32768) {
                    to_bitField0_ |= 32768;
                }

                result.expiryTime_ = this.expiryTime_;
                if ((from_bitField0_ & 65536) == 65536) {
                    to_bitField0_ |= 65536;
                }

                result.isRetry_ = this.isRetry_;
                if ((from_bitField0_ & 131072) == 131072) {
                    to_bitField0_ |= 131072;
                }

                result.retryCount_ = this.retryCount_;
                if ((from_bitField0_ & 262144) == 262144) {
                    to_bitField0_ |= 262144;
                }

                result.bankRRN_ = this.bankRRN_;
                if (this.clientActionBuilder_ == null) {
                    if ((this.bitField0_ & 524288) == 524288) {
                        this.clientAction_ = Collections.unmodifiableList(this.clientAction_);
                        this.bitField0_ &= -524289;
                    }

                    result.clientAction_ = this.clientAction_;
                } else {
                    result.clientAction_ = this.clientActionBuilder_.build();
                }

                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder mergeFrom(Message other) {
                if (other instanceof ProtoPeerToPeerTransactionStatus.StatusResponse) {
                    return this.mergeFrom((ProtoPeerToPeerTransactionStatus.StatusResponse)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder mergeFrom(ProtoPeerToPeerTransactionStatus.StatusResponse other) {
                if (other == ProtoPeerToPeerTransactionStatus.StatusResponse.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasStatus()) {
                        this.setStatus(other.getStatus());
                    }

                    if (other.hasMessage()) {
                        this.bitField0_ |= 2;
                        this.message_ = other.message_;
                        this.onChanged();
                    }

                    if (other.hasTxnId()) {
                        this.bitField0_ |= 4;
                        this.txnId_ = other.txnId_;
                        this.onChanged();
                    }

                    if (other.hasBankName()) {
                        this.bitField0_ |= 8;
                        this.bankName_ = other.bankName_;
                        this.onChanged();
                    }

                    if (other.hasBankAmount()) {
                        this.setBankAmount(other.getBankAmount());
                    }

                    if (other.hasCreditAmount()) {
                        this.setCreditAmount(other.getCreditAmount());
                    }

                    if (other.hasRemainingGenericCredits()) {
                        this.setRemainingGenericCredits(other.getRemainingGenericCredits());
                    }

                    if (other.hasRemainingMerchantCredits()) {
                        this.setRemainingMerchantCredits(other.getRemainingMerchantCredits());
                    }

                    if (other.hasIncludedGenericRewards()) {
                        this.setIncludedGenericRewards(other.getIncludedGenericRewards());
                    }

                    if (other.hasIncludedMerchantRewards()) {
                        this.setIncludedMerchantRewards(other.getIncludedMerchantRewards());
                    }

                    if (other.hasServerTimestamp()) {
                        this.setServerTimestamp(other.getServerTimestamp());
                    }

                    if (other.hasRewardMessage()) {
                        this.bitField0_ |= 2048;
                        this.rewardMessage_ = other.rewardMessage_;
                        this.onChanged();
                    }

                    if (other.hasInvalidateOtp()) {
                        this.setInvalidateOtp(other.getInvalidateOtp());
                    }

                    if (other.hasExtraData()) {
                        this.bitField0_ |= 8192;
                        this.extraData_ = other.extraData_;
                        this.onChanged();
                    }

                    if (other.hasYesBankWallet()) {
                        this.mergeYesBankWallet(other.getYesBankWallet());
                    }

                    if (other.hasExpiryTime()) {
                        this.setExpiryTime(other.getExpiryTime());
                    }

                    if (other.hasIsRetry()) {
                        this.setIsRetry(other.getIsRetry());
                    }

                    if (other.hasRetryCount()) {
                        this.setRetryCount(other.getRetryCount());
                    }

                    if (other.hasBankRRN()) {
                        this.bitField0_ |= 262144;
                        this.bankRRN_ = other.bankRRN_;
                        this.onChanged();
                    }

                    if (this.clientActionBuilder_ == null) {
                        if (!other.clientAction_.isEmpty()) {
                            if (this.clientAction_.isEmpty()) {
                                this.clientAction_ = other.clientAction_;
                                this.bitField0_ &= -524289;
                            } else {
                                this.ensureClientActionIsMutable();
                                this.clientAction_.addAll(other.clientAction_);
                            }

                            this.onChanged();
                        }
                    } else if (!other.clientAction_.isEmpty()) {
                        if (this.clientActionBuilder_.isEmpty()) {
                            this.clientActionBuilder_.dispose();
                            this.clientActionBuilder_ = null;
                            this.clientAction_ = other.clientAction_;
                            this.bitField0_ &= -524289;
                            this.clientActionBuilder_ = GeneratedMessage.alwaysUseFieldBuilders ? this.getClientActionFieldBuilder() : null;
                        } else {
                            this.clientActionBuilder_.addAllMessages(other.clientAction_);
                        }
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (!this.hasStatus()) {
                    return false;
                } else {
                    for(int i = 0; i < this.getClientActionCount(); ++i) {
                        if (!this.getClientAction(i).isInitialized()) {
                            return false;
                        }
                    }

                    return true;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ProtoPeerToPeerTransactionStatus.StatusResponse parsedMessage = null;

                try {
                    parsedMessage = ProtoPeerToPeerTransactionStatus.StatusResponse.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ProtoPeerToPeerTransactionStatus.StatusResponse)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasStatus() {
                return (this.bitField0_ & 1) == 1;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS getStatus() {
                return this.status_;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setStatus(ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.status_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearStatus() {
                this.bitField0_ &= -2;
                this.status_ = ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS.SUCCESS_SEND_MONEY;
                this.onChanged();
                return this;
            }

            public boolean hasMessage() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getMessage() {
                Object ref = this.message_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.message_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getMessageBytes() {
                Object ref = this.message_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.message_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setMessage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.message_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearMessage() {
                this.bitField0_ &= -3;
                this.message_ = ProtoPeerToPeerTransactionStatus.StatusResponse.getDefaultInstance().getMessage();
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setMessageBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.message_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasTxnId() {
                return (this.bitField0_ & 4) == 4;
            }

            public String getTxnId() {
                Object ref = this.txnId_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.txnId_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getTxnIdBytes() {
                Object ref = this.txnId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.txnId_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setTxnId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.txnId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearTxnId() {
                this.bitField0_ &= -5;
                this.txnId_ = ProtoPeerToPeerTransactionStatus.StatusResponse.getDefaultInstance().getTxnId();
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setTxnIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 4;
                    this.txnId_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasBankName() {
                return (this.bitField0_ & 8) == 8;
            }

            public String getBankName() {
                Object ref = this.bankName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.bankName_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getBankNameBytes() {
                Object ref = this.bankName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.bankName_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setBankName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.bankName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearBankName() {
                this.bitField0_ &= -9;
                this.bankName_ = ProtoPeerToPeerTransactionStatus.StatusResponse.getDefaultInstance().getBankName();
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setBankNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8;
                    this.bankName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasBankAmount() {
                return (this.bitField0_ & 16) == 16;
            }

            public int getBankAmount() {
                return this.bankAmount_;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setBankAmount(int value) {
                this.bitField0_ |= 16;
                this.bankAmount_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearBankAmount() {
                this.bitField0_ &= -17;
                this.bankAmount_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasCreditAmount() {
                return (this.bitField0_ & 32) == 32;
            }

            public int getCreditAmount() {
                return this.creditAmount_;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setCreditAmount(int value) {
                this.bitField0_ |= 32;
                this.creditAmount_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearCreditAmount() {
                this.bitField0_ &= -33;
                this.creditAmount_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasRemainingGenericCredits() {
                return (this.bitField0_ & 64) == 64;
            }

            public int getRemainingGenericCredits() {
                return this.remainingGenericCredits_;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setRemainingGenericCredits(int value) {
                this.bitField0_ |= 64;
                this.remainingGenericCredits_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearRemainingGenericCredits() {
                this.bitField0_ &= -65;
                this.remainingGenericCredits_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasRemainingMerchantCredits() {
                return (this.bitField0_ & 128) == 128;
            }

            public int getRemainingMerchantCredits() {
                return this.remainingMerchantCredits_;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setRemainingMerchantCredits(int value) {
                this.bitField0_ |= 128;
                this.remainingMerchantCredits_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearRemainingMerchantCredits() {
                this.bitField0_ &= -129;
                this.remainingMerchantCredits_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasIncludedGenericRewards() {
                return (this.bitField0_ & 256) == 256;
            }

            public int getIncludedGenericRewards() {
                return this.includedGenericRewards_;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setIncludedGenericRewards(int value) {
                this.bitField0_ |= 256;
                this.includedGenericRewards_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearIncludedGenericRewards() {
                this.bitField0_ &= -257;
                this.includedGenericRewards_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasIncludedMerchantRewards() {
                return (this.bitField0_ & 512) == 512;
            }

            public int getIncludedMerchantRewards() {
                return this.includedMerchantRewards_;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setIncludedMerchantRewards(int value) {
                this.bitField0_ |= 512;
                this.includedMerchantRewards_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearIncludedMerchantRewards() {
                this.bitField0_ &= -513;
                this.includedMerchantRewards_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasServerTimestamp() {
                return (this.bitField0_ & 1024) == 1024;
            }

            public long getServerTimestamp() {
                return this.serverTimestamp_;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setServerTimestamp(long value) {
                this.bitField0_ |= 1024;
                this.serverTimestamp_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearServerTimestamp() {
                this.bitField0_ &= -1025;
                this.serverTimestamp_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasRewardMessage() {
                return (this.bitField0_ & 2048) == 2048;
            }

            public String getRewardMessage() {
                Object ref = this.rewardMessage_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.rewardMessage_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getRewardMessageBytes() {
                Object ref = this.rewardMessage_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.rewardMessage_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setRewardMessage(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2048;
                    this.rewardMessage_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearRewardMessage() {
                this.bitField0_ &= -2049;
                this.rewardMessage_ = ProtoPeerToPeerTransactionStatus.StatusResponse.getDefaultInstance().getRewardMessage();
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setRewardMessageBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2048;
                    this.rewardMessage_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasInvalidateOtp() {
                return (this.bitField0_ & 4096) == 4096;
            }

            public boolean getInvalidateOtp() {
                return this.invalidateOtp_;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setInvalidateOtp(boolean value) {
                this.bitField0_ |= 4096;
                this.invalidateOtp_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearInvalidateOtp() {
                this.bitField0_ &= -4097;
                this.invalidateOtp_ = false;
                this.onChanged();
                return this;
            }

            public boolean hasExtraData() {
                return (this.bitField0_ & 8192) == 8192;
            }

            public String getExtraData() {
                Object ref = this.extraData_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.extraData_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getExtraDataBytes() {
                Object ref = this.extraData_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.extraData_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setExtraData(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8192;
                    this.extraData_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearExtraData() {
                this.bitField0_ &= -8193;
                this.extraData_ = ProtoPeerToPeerTransactionStatus.StatusResponse.getDefaultInstance().getExtraData();
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setExtraDataBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 8192;
                    this.extraData_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public boolean hasYesBankWallet() {
                return (this.bitField0_ & 16384) == 16384;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet getYesBankWallet() {
                return this.yesBankWalletBuilder_ == null ? this.yesBankWallet_ : this.yesBankWalletBuilder_.getMessage();
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setYesBankWallet(ProtoPeerToPeerTransactionStatus.YesBankWallet value) {
                if (this.yesBankWalletBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.yesBankWallet_ = value;
                    this.onChanged();
                } else {
                    this.yesBankWalletBuilder_.setMessage(value);
                }

                this.bitField0_ |= 16384;
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setYesBankWallet(ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder builderForValue) {
                if (this.yesBankWalletBuilder_ == null) {
                    this.yesBankWallet_ = builderForValue.build();
                    this.onChanged();
                } else {
                    this.yesBankWalletBuilder_.setMessage(builderForValue.build());
                }

                this.bitField0_ |= 16384;
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder mergeYesBankWallet(ProtoPeerToPeerTransactionStatus.YesBankWallet value) {
                if (this.yesBankWalletBuilder_ == null) {
                    if ((this.bitField0_ & 16384) == 16384 && this.yesBankWallet_ != ProtoPeerToPeerTransactionStatus.YesBankWallet.getDefaultInstance()) {
                        this.yesBankWallet_ = ProtoPeerToPeerTransactionStatus.YesBankWallet.newBuilder(this.yesBankWallet_).mergeFrom(value).buildPartial();
                    } else {
                        this.yesBankWallet_ = value;
                    }

                    this.onChanged();
                } else {
                    this.yesBankWalletBuilder_.mergeFrom(value);
                }

                this.bitField0_ |= 16384;
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearYesBankWallet() {
                if (this.yesBankWalletBuilder_ == null) {
                    this.yesBankWallet_ = ProtoPeerToPeerTransactionStatus.YesBankWallet.getDefaultInstance();
                    this.onChanged();
                } else {
                    this.yesBankWalletBuilder_.clear();
                }

                this.bitField0_ &= -16385;
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder getYesBankWalletBuilder() {
                this.bitField0_ |= 16384;
                this.onChanged();
                return this.getYesBankWalletFieldBuilder().getBuilder();
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWalletOrBuilder getYesBankWalletOrBuilder() {
                return this.yesBankWalletBuilder_ != null ? this.yesBankWalletBuilder_.getMessageOrBuilder() : this.yesBankWallet_;
            }

            private SingleFieldBuilder<ProtoPeerToPeerTransactionStatus.YesBankWallet, ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder, ProtoPeerToPeerTransactionStatus.YesBankWalletOrBuilder> getYesBankWalletFieldBuilder() {
                if (this.yesBankWalletBuilder_ == null) {
                    this.yesBankWalletBuilder_ = new SingleFieldBuilder<>(this.yesBankWallet_, this.getParentForChildren(), this.isClean());
                    this.yesBankWallet_ = null;
                }

                return this.yesBankWalletBuilder_;
            }

            public boolean hasExpiryTime() {
                return (this.bitField0_ & 32768) == 32768;
            }

            public long getExpiryTime() {
                return this.expiryTime_;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setExpiryTime(long value) {
                this.bitField0_ |= 32768;
                this.expiryTime_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearExpiryTime() {
                this.bitField0_ &= -32769;
                this.expiryTime_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasIsRetry() {
                return (this.bitField0_ & 65536) == 65536;
            }

            public boolean getIsRetry() {
                return this.isRetry_;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setIsRetry(boolean value) {
                this.bitField0_ |= 65536;
                this.isRetry_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearIsRetry() {
                this.bitField0_ &= -65537;
                this.isRetry_ = false;
                this.onChanged();
                return this;
            }

            public boolean hasRetryCount() {
                return (this.bitField0_ & 131072) == 131072;
            }

            public int getRetryCount() {
                return this.retryCount_;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setRetryCount(int value) {
                this.bitField0_ |= 131072;
                this.retryCount_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearRetryCount() {
                this.bitField0_ &= -131073;
                this.retryCount_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasBankRRN() {
                return (this.bitField0_ & 262144) == 262144;
            }

            public String getBankRRN() {
                Object ref = this.bankRRN_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.bankRRN_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getBankRRNBytes() {
                Object ref = this.bankRRN_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.bankRRN_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setBankRRN(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 262144;
                    this.bankRRN_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearBankRRN() {
                this.bitField0_ &= -262145;
                this.bankRRN_ = ProtoPeerToPeerTransactionStatus.StatusResponse.getDefaultInstance().getBankRRN();
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setBankRRNBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 262144;
                    this.bankRRN_ = value;
                    this.onChanged();
                    return this;
                }
            }

            private void ensureClientActionIsMutable() {
                if ((this.bitField0_ & 524288) != 524288) {
                    this.clientAction_ = new ArrayList<>(this.clientAction_);
                    this.bitField0_ |= 524288;
                }

            }

            public List<ProtoPeerToPeerTransactionStatus.ClientAction> getClientActionList() {
                return this.clientActionBuilder_ == null ? Collections.unmodifiableList(this.clientAction_) : this.clientActionBuilder_.getMessageList();
            }

            public int getClientActionCount() {
                return this.clientActionBuilder_ == null ? this.clientAction_.size() : this.clientActionBuilder_.getCount();
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction getClientAction(int index) {
                return this.clientActionBuilder_ == null ? this.clientAction_.get(index) : this.clientActionBuilder_.getMessage(index);
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setClientAction(int index, ProtoPeerToPeerTransactionStatus.ClientAction value) {
                if (this.clientActionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureClientActionIsMutable();
                    this.clientAction_.set(index, value);
                    this.onChanged();
                } else {
                    this.clientActionBuilder_.setMessage(index, value);
                }

                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder setClientAction(int index, ProtoPeerToPeerTransactionStatus.ClientAction.Builder builderForValue) {
                if (this.clientActionBuilder_ == null) {
                    this.ensureClientActionIsMutable();
                    this.clientAction_.set(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.clientActionBuilder_.setMessage(index, builderForValue.build());
                }

                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder addClientAction(ProtoPeerToPeerTransactionStatus.ClientAction value) {
                if (this.clientActionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureClientActionIsMutable();
                    this.clientAction_.add(value);
                    this.onChanged();
                } else {
                    this.clientActionBuilder_.addMessage(value);
                }

                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder addClientAction(int index, ProtoPeerToPeerTransactionStatus.ClientAction value) {
                if (this.clientActionBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }

                    this.ensureClientActionIsMutable();
                    this.clientAction_.add(index, value);
                    this.onChanged();
                } else {
                    this.clientActionBuilder_.addMessage(index, value);
                }

                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder addClientAction(ProtoPeerToPeerTransactionStatus.ClientAction.Builder builderForValue) {
                if (this.clientActionBuilder_ == null) {
                    this.ensureClientActionIsMutable();
                    this.clientAction_.add(builderForValue.build());
                    this.onChanged();
                } else {
                    this.clientActionBuilder_.addMessage(builderForValue.build());
                }

                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder addClientAction(int index, ProtoPeerToPeerTransactionStatus.ClientAction.Builder builderForValue) {
                if (this.clientActionBuilder_ == null) {
                    this.ensureClientActionIsMutable();
                    this.clientAction_.add(index, builderForValue.build());
                    this.onChanged();
                } else {
                    this.clientActionBuilder_.addMessage(index, builderForValue.build());
                }

                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder addAllClientAction(Iterable<? extends ProtoPeerToPeerTransactionStatus.ClientAction> values) {
                if (this.clientActionBuilder_ == null) {
                    this.ensureClientActionIsMutable();
                    AbstractMessageLite.Builder.addAll(values, this.clientAction_);
                    this.onChanged();
                } else {
                    this.clientActionBuilder_.addAllMessages(values);
                }

                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder clearClientAction() {
                if (this.clientActionBuilder_ == null) {
                    this.clientAction_ = Collections.emptyList();
                    this.bitField0_ &= -524289;
                    this.onChanged();
                } else {
                    this.clientActionBuilder_.clear();
                }

                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusResponse.Builder removeClientAction(int index) {
                if (this.clientActionBuilder_ == null) {
                    this.ensureClientActionIsMutable();
                    this.clientAction_.remove(index);
                    this.onChanged();
                } else {
                    this.clientActionBuilder_.remove(index);
                }

                return this;
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction.Builder getClientActionBuilder(int index) {
                return this.getClientActionFieldBuilder().getBuilder(index);
            }

            public ProtoPeerToPeerTransactionStatus.ClientActionOrBuilder getClientActionOrBuilder(int index) {
                return this.clientActionBuilder_ == null ? this.clientAction_.get(index) : this.clientActionBuilder_.getMessageOrBuilder(index);
            }

            public List<? extends ProtoPeerToPeerTransactionStatus.ClientActionOrBuilder> getClientActionOrBuilderList() {
                return this.clientActionBuilder_ != null ? this.clientActionBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.clientAction_);
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction.Builder addClientActionBuilder() {
                return this.getClientActionFieldBuilder().addBuilder(ProtoPeerToPeerTransactionStatus.ClientAction.getDefaultInstance());
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction.Builder addClientActionBuilder(int index) {
                return this.getClientActionFieldBuilder().addBuilder(index, ProtoPeerToPeerTransactionStatus.ClientAction.getDefaultInstance());
            }

            public List<ProtoPeerToPeerTransactionStatus.ClientAction.Builder> getClientActionBuilderList() {
                return this.getClientActionFieldBuilder().getBuilderList();
            }

            private RepeatedFieldBuilder<ProtoPeerToPeerTransactionStatus.ClientAction, ProtoPeerToPeerTransactionStatus.ClientAction.Builder, ProtoPeerToPeerTransactionStatus.ClientActionOrBuilder> getClientActionFieldBuilder() {
                if (this.clientActionBuilder_ == null) {
                    this.clientActionBuilder_ = new RepeatedFieldBuilder<>(this.clientAction_, (this.bitField0_ & 524288) == 524288, this.getParentForChildren(), this.isClean());
                    this.clientAction_ = null;
                }

                return this.clientActionBuilder_;
            }
        }

        public static enum STATUS implements ProtocolMessageEnum {
            SUCCESS_SEND_MONEY(0, 0),
            FAILED_SEND_MONEY(1, 1),
            IN_PROGRESS_SEND_MONEY(2, 2),
            CANCELLED_SEND_MONEY(3, 3),
            IN_PROGRESS_ACCOUNT_INFO(4, 4),
            FAILED_ACCOUNT_INFO(5, 5),
            SUCCESS_RECEIVE_MONEY(6, 6),
            FAILED_RECEIVE_MONEY(7, 7),
            IN_PROGRESS_RECEIVE_MONEY(8, 8),
            SUCCESS_REFUND_MONEY(9, 9),
            FAILED_REFUND_MONEY(10, 10),
            IN_PROGRESS_REFUND_MONEY(11, 11),
            CANCELLED_REFUND_MONEY(12, 12);

            public static final int SUCCESS_SEND_MONEY_VALUE = 0;
            public static final int FAILED_SEND_MONEY_VALUE = 1;
            public static final int IN_PROGRESS_SEND_MONEY_VALUE = 2;
            public static final int CANCELLED_SEND_MONEY_VALUE = 3;
            public static final int IN_PROGRESS_ACCOUNT_INFO_VALUE = 4;
            public static final int FAILED_ACCOUNT_INFO_VALUE = 5;
            public static final int SUCCESS_RECEIVE_MONEY_VALUE = 6;
            public static final int FAILED_RECEIVE_MONEY_VALUE = 7;
            public static final int IN_PROGRESS_RECEIVE_MONEY_VALUE = 8;
            public static final int SUCCESS_REFUND_MONEY_VALUE = 9;
            public static final int FAILED_REFUND_MONEY_VALUE = 10;
            public static final int IN_PROGRESS_REFUND_MONEY_VALUE = 11;
            public static final int CANCELLED_REFUND_MONEY_VALUE = 12;
            private static Internal.EnumLiteMap<ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS> internalValueMap = new Internal.EnumLiteMap<ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS>() {
                public StatusResponse.STATUS findValueByNumber(int number) {
                    return ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS.valueOf(number);
                }
            };
            private static final ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS[] VALUES = values();
            private final int index;
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            public static ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS valueOf(int value) {
                switch(value) {
                    case 0:
                        return SUCCESS_SEND_MONEY;
                    case 1:
                        return FAILED_SEND_MONEY;
                    case 2:
                        return IN_PROGRESS_SEND_MONEY;
                    case 3:
                        return CANCELLED_SEND_MONEY;
                    case 4:
                        return IN_PROGRESS_ACCOUNT_INFO;
                    case 5:
                        return FAILED_ACCOUNT_INFO;
                    case 6:
                        return SUCCESS_RECEIVE_MONEY;
                    case 7:
                        return FAILED_RECEIVE_MONEY;
                    case 8:
                        return IN_PROGRESS_RECEIVE_MONEY;
                    case 9:
                        return SUCCESS_REFUND_MONEY;
                    case 10:
                        return FAILED_REFUND_MONEY;
                    case 11:
                        return IN_PROGRESS_REFUND_MONEY;
                    case 12:
                        return CANCELLED_REFUND_MONEY;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return ProtoPeerToPeerTransactionStatus.StatusResponse.getDescriptor().getEnumTypes().get(0);
            }

            public static ProtoPeerToPeerTransactionStatus.StatusResponse.STATUS valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else {
                    return VALUES[desc.getIndex()];
                }
            }

            private STATUS(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }
    }

    public static final class ClientAction extends GeneratedMessage implements ProtoPeerToPeerTransactionStatus.ClientActionOrBuilder {
        private static final ProtoPeerToPeerTransactionStatus.ClientAction defaultInstance;
        public static Parser<ClientAction> PARSER = new AbstractParser<ClientAction>() {
            public ProtoPeerToPeerTransactionStatus.ClientAction parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ProtoPeerToPeerTransactionStatus.ClientAction(input, extensionRegistry);
            }
        };
        public static final int ACTION_TYPE_FIELD_NUMBER = 1;
        public static final int ACTION_NAME_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE actionType_;
        private Object actionName_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        private ClientAction(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private ClientAction(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ProtoPeerToPeerTransactionStatus.ClientAction getDefaultInstance() {
            return defaultInstance;
        }

        public ProtoPeerToPeerTransactionStatus.ClientAction getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private ClientAction(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while (!done) {
                    int tag = input.readTag();
                    ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE value;
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            int rawValue = input.readEnum();
                            value = ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE.valueOf(rawValue);
                            if (value == null) {
                                unknownFields.mergeVarintField(1, rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.actionType_ = value;
                            }
                            break;
                        case 18:
                            this.bitField0_ |= 2;
                            this.actionName_ = input.readBytes();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoPeerToPeerTransactionStatus.internal_static_upay_ClientAction_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoPeerToPeerTransactionStatus.internal_static_upay_ClientAction_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoPeerToPeerTransactionStatus.ClientAction.class, ProtoPeerToPeerTransactionStatus.ClientAction.Builder.class);
        }

        public Parser<ClientAction> getParserForType() {
            return PARSER;
        }

        public boolean hasActionType() {
            return (this.bitField0_ & 1) == 1;
        }

        public ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE getActionType() {
            return this.actionType_;
        }

        public boolean hasActionName() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getActionName() {
            Object ref = this.actionName_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.actionName_ = s;
                }

                return s;
            }
        }

        public ByteString getActionNameBytes() {
            Object ref = this.actionName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.actionName_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        private void initFields() {
            this.actionType_ = ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE.RETRY;
            this.actionName_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasActionType()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasActionName()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeEnum(1, this.actionType_.getNumber());
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getActionNameBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeEnumSize(1, this.actionType_.getNumber());
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getActionNameBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ProtoPeerToPeerTransactionStatus.ClientAction parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProtoPeerToPeerTransactionStatus.ClientAction parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.ClientAction parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProtoPeerToPeerTransactionStatus.ClientAction parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.ClientAction parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static ProtoPeerToPeerTransactionStatus.ClientAction parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.ClientAction parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ProtoPeerToPeerTransactionStatus.ClientAction parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.ClientAction parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static ProtoPeerToPeerTransactionStatus.ClientAction parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.ClientAction.Builder newBuilder() {
            return ProtoPeerToPeerTransactionStatus.ClientAction.Builder.create();
        }

        public ProtoPeerToPeerTransactionStatus.ClientAction.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ProtoPeerToPeerTransactionStatus.ClientAction.Builder newBuilder(ProtoPeerToPeerTransactionStatus.ClientAction prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ProtoPeerToPeerTransactionStatus.ClientAction.Builder toBuilder() {
            return newBuilder(this);
        }

        protected ProtoPeerToPeerTransactionStatus.ClientAction.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            ProtoPeerToPeerTransactionStatus.ClientAction.Builder builder = new ProtoPeerToPeerTransactionStatus.ClientAction.Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ProtoPeerToPeerTransactionStatus.ClientAction(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ProtoPeerToPeerTransactionStatus.ClientAction.Builder> implements ProtoPeerToPeerTransactionStatus.ClientActionOrBuilder {
            private int bitField0_;
            private ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE actionType_;
            private Object actionName_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoPeerToPeerTransactionStatus.internal_static_upay_ClientAction_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoPeerToPeerTransactionStatus.internal_static_upay_ClientAction_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoPeerToPeerTransactionStatus.ClientAction.class, ProtoPeerToPeerTransactionStatus.ClientAction.Builder.class);
            }

            private Builder() {
                this.actionType_ = ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE.RETRY;
                this.actionName_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.actionType_ = ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE.RETRY;
                this.actionName_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    // no nested message fields to set up
                }
            }

            private static ProtoPeerToPeerTransactionStatus.ClientAction.Builder create() {
                return new ProtoPeerToPeerTransactionStatus.ClientAction.Builder();
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction.Builder clear() {
                super.clear();
                this.actionType_ = ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE.RETRY;
                this.bitField0_ &= -2;
                this.actionName_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ProtoPeerToPeerTransactionStatus.internal_static_upay_ClientAction_descriptor;
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction getDefaultInstanceForType() {
                return ProtoPeerToPeerTransactionStatus.ClientAction.getDefaultInstance();
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction build() {
                ProtoPeerToPeerTransactionStatus.ClientAction result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction buildPartial() {
                ProtoPeerToPeerTransactionStatus.ClientAction result = new ProtoPeerToPeerTransactionStatus.ClientAction(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.actionType_ = this.actionType_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.actionName_ = this.actionName_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction.Builder mergeFrom(Message other) {
                if (other instanceof ProtoPeerToPeerTransactionStatus.ClientAction) {
                    return this.mergeFrom((ProtoPeerToPeerTransactionStatus.ClientAction)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction.Builder mergeFrom(ProtoPeerToPeerTransactionStatus.ClientAction other) {
                if (other == ProtoPeerToPeerTransactionStatus.ClientAction.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasActionType()) {
                        this.setActionType(other.getActionType());
                    }

                    if (other.hasActionName()) {
                        this.bitField0_ |= 2;
                        this.actionName_ = other.actionName_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (!this.hasActionType()) {
                    return false;
                } else {
                    return this.hasActionName();
                }
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ProtoPeerToPeerTransactionStatus.ClientAction parsedMessage = null;

                try {
                    parsedMessage = ProtoPeerToPeerTransactionStatus.ClientAction.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ProtoPeerToPeerTransactionStatus.ClientAction)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasActionType() {
                return (this.bitField0_ & 1) == 1;
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE getActionType() {
                return this.actionType_;
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction.Builder setActionType(ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 1;
                    this.actionType_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction.Builder clearActionType() {
                this.bitField0_ &= -2;
                this.actionType_ = ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE.RETRY;
                this.onChanged();
                return this;
            }

            public boolean hasActionName() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getActionName() {
                Object ref = this.actionName_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.actionName_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getActionNameBytes() {
                Object ref = this.actionName_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.actionName_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction.Builder setActionName(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.actionName_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction.Builder clearActionName() {
                this.bitField0_ &= -3;
                this.actionName_ = ProtoPeerToPeerTransactionStatus.ClientAction.getDefaultInstance().getActionName();
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.ClientAction.Builder setActionNameBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.actionName_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }

        public static enum ACTION_TYPE implements ProtocolMessageEnum {
            RETRY(0, 0),
            REFUND(1, 1),
            SET_PIN(2, 2),
            CONTACT_US(3, 3),
            SHARE(4, 4),
            CHECK_BALANCE(5, 5),
            SEND_ANOTHER(6, 6),
            CHECK_DETAILS(7, 7);

            public static final int RETRY_VALUE = 0;
            public static final int REFUND_VALUE = 1;
            public static final int SET_PIN_VALUE = 2;
            public static final int CONTACT_US_VALUE = 3;
            public static final int SHARE_VALUE = 4;
            public static final int CHECK_BALANCE_VALUE = 5;
            public static final int SEND_ANOTHER_VALUE = 6;
            public static final int CHECK_DETAILS_VALUE = 7;
            private static Internal.EnumLiteMap<ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE> internalValueMap = new Internal.EnumLiteMap<ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE>() {
                public ClientAction.ACTION_TYPE findValueByNumber(int number) {
                    return ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE.valueOf(number);
                }
            };
            private static final ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE[] VALUES = values();
            private final int index;
            private final int value;

            public final int getNumber() {
                return this.value;
            }

            public static ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE valueOf(int value) {
                switch(value) {
                    case 0:
                        return RETRY;
                    case 1:
                        return REFUND;
                    case 2:
                        return SET_PIN;
                    case 3:
                        return CONTACT_US;
                    case 4:
                        return SHARE;
                    case 5:
                        return CHECK_BALANCE;
                    case 6:
                        return SEND_ANOTHER;
                    case 7:
                        return CHECK_DETAILS;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE> internalGetValueMap() {
                return internalValueMap;
            }

            public final Descriptors.EnumValueDescriptor getValueDescriptor() {
                return getDescriptor().getValues().get(this.index);
            }

            public final Descriptors.EnumDescriptor getDescriptorForType() {
                return getDescriptor();
            }

            public static final Descriptors.EnumDescriptor getDescriptor() {
                return ProtoPeerToPeerTransactionStatus.ClientAction.getDescriptor().getEnumTypes().get(0);
            }

            public static ProtoPeerToPeerTransactionStatus.ClientAction.ACTION_TYPE valueOf(Descriptors.EnumValueDescriptor desc) {
                if (desc.getType() != getDescriptor()) {
                    throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
                } else {
                    return VALUES[desc.getIndex()];
                }
            }

            private ACTION_TYPE(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }
    }

    public static final class YesBankWallet extends GeneratedMessage implements ProtoPeerToPeerTransactionStatus.YesBankWalletOrBuilder {
        private static final ProtoPeerToPeerTransactionStatus.YesBankWallet defaultInstance;
        public static Parser<YesBankWallet> PARSER = new AbstractParser<YesBankWallet>() {
            public ProtoPeerToPeerTransactionStatus.YesBankWallet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ProtoPeerToPeerTransactionStatus.YesBankWallet(input, extensionRegistry);
            }
        };
        public static final int WALLET_ID_FIELD_NUMBER = 1;
        public static final int AMOUNT_REMAINING_FIELD_NUMBER = 2;
        public static final int ENABLED_FIELD_NUMBER = 3;
        public static final int KYC_DONE_FIELD_NUMBER = 4;
        public static final int CREATED_AT_FIELD_NUMBER = 5;
        public static final int MODIFIED_AT_FIELD_NUMBER = 6;
        public static final int MONTHLY_RECHARGED_AMOUNT_FIELD_NUMBER = 7;
        public static final int MONTHLY_RECHARGED_COUNT_FIELD_NUMBER = 8;
        public static final int LAST_RECHARGE_DATE_FIELD_NUMBER = 9;
        public static final int MONTHLY_RECHARGE_REMAINING_FIELD_NUMBER = 10;
        public static final int LAST_RECHARGE_AMOUNT_FIELD_NUMBER = 11;
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private int walletId_;
        private int amountRemaining_;
        private boolean enabled_;
        private boolean kycDone_;
        private long createdAt_;
        private long modifiedAt_;
        private int monthlyRechargedAmount_;
        private int monthlyRechargedCount_;
        private long lastRechargeDate_;
        private int monthlyRechargeRemaining_;
        private int lastRechargeAmount_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        private YesBankWallet(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private YesBankWallet(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ProtoPeerToPeerTransactionStatus.YesBankWallet getDefaultInstance() {
            return defaultInstance;
        }

        public ProtoPeerToPeerTransactionStatus.YesBankWallet getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private YesBankWallet(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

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
                            this.walletId_ = input.readInt32();
                            break;
                        case 16:
                            this.bitField0_ |= 2;
                            this.amountRemaining_ = input.readInt32();
                            break;
                        case 24:
                            this.bitField0_ |= 4;
                            this.enabled_ = input.readBool();
                            break;
                        case 32:
                            this.bitField0_ |= 8;
                            this.kycDone_ = input.readBool();
                            break;
                        case 40:
                            this.bitField0_ |= 16;
                            this.createdAt_ = input.readInt64();
                            break;
                        case 48:
                            this.bitField0_ |= 32;
                            this.modifiedAt_ = input.readInt64();
                            break;
                        case 56:
                            this.bitField0_ |= 64;
                            this.monthlyRechargedAmount_ = input.readInt32();
                            break;
                        case 64:
                            this.bitField0_ |= 128;
                            this.monthlyRechargedCount_ = input.readInt32();
                            break;
                        case 72:
                            this.bitField0_ |= 256;
                            this.lastRechargeDate_ = input.readInt64();
                            break;
                        case 80:
                            this.bitField0_ |= 512;
                            this.monthlyRechargeRemaining_ = input.readInt32();
                            break;
                        case 88:
                            this.bitField0_ |= 1024;
                            this.lastRechargeAmount_ = input.readInt32();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoPeerToPeerTransactionStatus.internal_static_upay_YesBankWallet_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoPeerToPeerTransactionStatus.internal_static_upay_YesBankWallet_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoPeerToPeerTransactionStatus.YesBankWallet.class, ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder.class);
        }

        public Parser<YesBankWallet> getParserForType() {
            return PARSER;
        }

        public boolean hasWalletId() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getWalletId() {
            return this.walletId_;
        }

        public boolean hasAmountRemaining() {
            return (this.bitField0_ & 2) == 2;
        }

        public int getAmountRemaining() {
            return this.amountRemaining_;
        }

        public boolean hasEnabled() {
            return (this.bitField0_ & 4) == 4;
        }

        public boolean getEnabled() {
            return this.enabled_;
        }

        public boolean hasKycDone() {
            return (this.bitField0_ & 8) == 8;
        }

        public boolean getKycDone() {
            return this.kycDone_;
        }

        public boolean hasCreatedAt() {
            return (this.bitField0_ & 16) == 16;
        }

        public long getCreatedAt() {
            return this.createdAt_;
        }

        public boolean hasModifiedAt() {
            return (this.bitField0_ & 32) == 32;
        }

        public long getModifiedAt() {
            return this.modifiedAt_;
        }

        public boolean hasMonthlyRechargedAmount() {
            return (this.bitField0_ & 64) == 64;
        }

        public int getMonthlyRechargedAmount() {
            return this.monthlyRechargedAmount_;
        }

        public boolean hasMonthlyRechargedCount() {
            return (this.bitField0_ & 128) == 128;
        }

        public int getMonthlyRechargedCount() {
            return this.monthlyRechargedCount_;
        }

        public boolean hasLastRechargeDate() {
            return (this.bitField0_ & 256) == 256;
        }

        public long getLastRechargeDate() {
            return this.lastRechargeDate_;
        }

        public boolean hasMonthlyRechargeRemaining() {
            return (this.bitField0_ & 512) == 512;
        }

        public int getMonthlyRechargeRemaining() {
            return this.monthlyRechargeRemaining_;
        }

        public boolean hasLastRechargeAmount() {
            return (this.bitField0_ & 1024) == 1024;
        }

        public int getLastRechargeAmount() {
            return this.lastRechargeAmount_;
        }

        private void initFields() {
            this.walletId_ = 0;
            this.amountRemaining_ = 0;
            this.enabled_ = false;
            this.kycDone_ = false;
            this.createdAt_ = 0L;
            this.modifiedAt_ = 0L;
            this.monthlyRechargedAmount_ = 0;
            this.monthlyRechargedCount_ = 0;
            this.lastRechargeDate_ = 0L;
            this.monthlyRechargeRemaining_ = 0;
            this.lastRechargeAmount_ = 0;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.walletId_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeInt32(2, this.amountRemaining_);
            }

            if ((this.bitField0_ & 4) == 4) {
                output.writeBool(3, this.enabled_);
            }

            if ((this.bitField0_ & 8) == 8) {
                output.writeBool(4, this.kycDone_);
            }

            if ((this.bitField0_ & 16) == 16) {
                output.writeInt64(5, this.createdAt_);
            }

            if ((this.bitField0_ & 32) == 32) {
                output.writeInt64(6, this.modifiedAt_);
            }

            if ((this.bitField0_ & 64) == 64) {
                output.writeInt32(7, this.monthlyRechargedAmount_);
            }

            if ((this.bitField0_ & 128) == 128) {
                output.writeInt32(8, this.monthlyRechargedCount_);
            }

            if ((this.bitField0_ & 256) == 256) {
                output.writeInt64(9, this.lastRechargeDate_);
            }

            if ((this.bitField0_ & 512) == 512) {
                output.writeInt32(10, this.monthlyRechargeRemaining_);
            }

            if ((this.bitField0_ & 1024) == 1024) {
                output.writeInt32(11, this.lastRechargeAmount_);
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeInt32Size(1, this.walletId_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeInt32Size(2, this.amountRemaining_);
                }

                if ((this.bitField0_ & 4) == 4) {
                    size += CodedOutputStream.computeBoolSize(3, this.enabled_);
                }

                if ((this.bitField0_ & 8) == 8) {
                    size += CodedOutputStream.computeBoolSize(4, this.kycDone_);
                }

                if ((this.bitField0_ & 16) == 16) {
                    size += CodedOutputStream.computeInt64Size(5, this.createdAt_);
                }

                if ((this.bitField0_ & 32) == 32) {
                    size += CodedOutputStream.computeInt64Size(6, this.modifiedAt_);
                }

                if ((this.bitField0_ & 64) == 64) {
                    size += CodedOutputStream.computeInt32Size(7, this.monthlyRechargedAmount_);
                }

                if ((this.bitField0_ & 128) == 128) {
                    size += CodedOutputStream.computeInt32Size(8, this.monthlyRechargedCount_);
                }

                if ((this.bitField0_ & 256) == 256) {
                    size += CodedOutputStream.computeInt64Size(9, this.lastRechargeDate_);
                }

                if ((this.bitField0_ & 512) == 512) {
                    size += CodedOutputStream.computeInt32Size(10, this.monthlyRechargeRemaining_);
                }

                if ((this.bitField0_ & 1024) == 1024) {
                    size += CodedOutputStream.computeInt32Size(11, this.lastRechargeAmount_);
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ProtoPeerToPeerTransactionStatus.YesBankWallet parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProtoPeerToPeerTransactionStatus.YesBankWallet parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.YesBankWallet parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProtoPeerToPeerTransactionStatus.YesBankWallet parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.YesBankWallet parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static ProtoPeerToPeerTransactionStatus.YesBankWallet parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.YesBankWallet parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ProtoPeerToPeerTransactionStatus.YesBankWallet parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.YesBankWallet parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static ProtoPeerToPeerTransactionStatus.YesBankWallet parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder newBuilder() {
            return ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder.create();
        }

        public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder newBuilder(ProtoPeerToPeerTransactionStatus.YesBankWallet prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder toBuilder() {
            return newBuilder(this);
        }

        protected ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder builder = new ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ProtoPeerToPeerTransactionStatus.YesBankWallet(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder> implements ProtoPeerToPeerTransactionStatus.YesBankWalletOrBuilder {
            private int bitField0_;
            private int walletId_;
            private int amountRemaining_;
            private boolean enabled_;
            private boolean kycDone_;
            private long createdAt_;
            private long modifiedAt_;
            private int monthlyRechargedAmount_;
            private int monthlyRechargedCount_;
            private long lastRechargeDate_;
            private int monthlyRechargeRemaining_;
            private int lastRechargeAmount_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoPeerToPeerTransactionStatus.internal_static_upay_YesBankWallet_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoPeerToPeerTransactionStatus.internal_static_upay_YesBankWallet_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoPeerToPeerTransactionStatus.YesBankWallet.class, ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    // no nested message fields to set up
                }
            }

            private static ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder create() {
                return new ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder();
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder clear() {
                super.clear();
                this.walletId_ = 0;
                this.bitField0_ &= -2;
                this.amountRemaining_ = 0;
                this.bitField0_ &= -3;
                this.enabled_ = false;
                this.bitField0_ &= -5;
                this.kycDone_ = false;
                this.bitField0_ &= -9;
                this.createdAt_ = 0L;
                this.bitField0_ &= -17;
                this.modifiedAt_ = 0L;
                this.bitField0_ &= -33;
                this.monthlyRechargedAmount_ = 0;
                this.bitField0_ &= -65;
                this.monthlyRechargedCount_ = 0;
                this.bitField0_ &= -129;
                this.lastRechargeDate_ = 0L;
                this.bitField0_ &= -257;
                this.monthlyRechargeRemaining_ = 0;
                this.bitField0_ &= -513;
                this.lastRechargeAmount_ = 0;
                this.bitField0_ &= -1025;
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ProtoPeerToPeerTransactionStatus.internal_static_upay_YesBankWallet_descriptor;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet getDefaultInstanceForType() {
                return ProtoPeerToPeerTransactionStatus.YesBankWallet.getDefaultInstance();
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet build() {
                ProtoPeerToPeerTransactionStatus.YesBankWallet result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet buildPartial() {
                ProtoPeerToPeerTransactionStatus.YesBankWallet result = new ProtoPeerToPeerTransactionStatus.YesBankWallet(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.walletId_ = this.walletId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.amountRemaining_ = this.amountRemaining_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }

                result.enabled_ = this.enabled_;
                if ((from_bitField0_ & 8) == 8) {
                    to_bitField0_ |= 8;
                }

                result.kycDone_ = this.kycDone_;
                if ((from_bitField0_ & 16) == 16) {
                    to_bitField0_ |= 16;
                }

                result.createdAt_ = this.createdAt_;
                if ((from_bitField0_ & 32) == 32) {
                    to_bitField0_ |= 32;
                }

                result.modifiedAt_ = this.modifiedAt_;
                if ((from_bitField0_ & 64) == 64) {
                    to_bitField0_ |= 64;
                }

                result.monthlyRechargedAmount_ = this.monthlyRechargedAmount_;
                if ((from_bitField0_ & 128) == 128) {
                    to_bitField0_ |= 128;
                }

                result.monthlyRechargedCount_ = this.monthlyRechargedCount_;
                if ((from_bitField0_ & 256) == 256) {
                    to_bitField0_ |= 256;
                }

                result.lastRechargeDate_ = this.lastRechargeDate_;
                if ((from_bitField0_ & 512) == 512) {
                    to_bitField0_ |= 512;
                }

                result.monthlyRechargeRemaining_ = this.monthlyRechargeRemaining_;
                if ((from_bitField0_ & 1024) == 1024) {
                    to_bitField0_ |= 1024;
                }

                result.lastRechargeAmount_ = this.lastRechargeAmount_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder mergeFrom(Message other) {
                if (other instanceof ProtoPeerToPeerTransactionStatus.YesBankWallet) {
                    return this.mergeFrom((ProtoPeerToPeerTransactionStatus.YesBankWallet)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder mergeFrom(ProtoPeerToPeerTransactionStatus.YesBankWallet other) {
                if (other == ProtoPeerToPeerTransactionStatus.YesBankWallet.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasWalletId()) {
                        this.setWalletId(other.getWalletId());
                    }

                    if (other.hasAmountRemaining()) {
                        this.setAmountRemaining(other.getAmountRemaining());
                    }

                    if (other.hasEnabled()) {
                        this.setEnabled(other.getEnabled());
                    }

                    if (other.hasKycDone()) {
                        this.setKycDone(other.getKycDone());
                    }

                    if (other.hasCreatedAt()) {
                        this.setCreatedAt(other.getCreatedAt());
                    }

                    if (other.hasModifiedAt()) {
                        this.setModifiedAt(other.getModifiedAt());
                    }

                    if (other.hasMonthlyRechargedAmount()) {
                        this.setMonthlyRechargedAmount(other.getMonthlyRechargedAmount());
                    }

                    if (other.hasMonthlyRechargedCount()) {
                        this.setMonthlyRechargedCount(other.getMonthlyRechargedCount());
                    }

                    if (other.hasLastRechargeDate()) {
                        this.setLastRechargeDate(other.getLastRechargeDate());
                    }

                    if (other.hasMonthlyRechargeRemaining()) {
                        this.setMonthlyRechargeRemaining(other.getMonthlyRechargeRemaining());
                    }

                    if (other.hasLastRechargeAmount()) {
                        this.setLastRechargeAmount(other.getLastRechargeAmount());
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                return true;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ProtoPeerToPeerTransactionStatus.YesBankWallet parsedMessage = null;

                try {
                    parsedMessage = ProtoPeerToPeerTransactionStatus.YesBankWallet.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ProtoPeerToPeerTransactionStatus.YesBankWallet)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasWalletId() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getWalletId() {
                return this.walletId_;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder setWalletId(int value) {
                this.bitField0_ |= 1;
                this.walletId_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder clearWalletId() {
                this.bitField0_ &= -2;
                this.walletId_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasAmountRemaining() {
                return (this.bitField0_ & 2) == 2;
            }

            public int getAmountRemaining() {
                return this.amountRemaining_;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder setAmountRemaining(int value) {
                this.bitField0_ |= 2;
                this.amountRemaining_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder clearAmountRemaining() {
                this.bitField0_ &= -3;
                this.amountRemaining_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasEnabled() {
                return (this.bitField0_ & 4) == 4;
            }

            public boolean getEnabled() {
                return this.enabled_;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder setEnabled(boolean value) {
                this.bitField0_ |= 4;
                this.enabled_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder clearEnabled() {
                this.bitField0_ &= -5;
                this.enabled_ = false;
                this.onChanged();
                return this;
            }

            public boolean hasKycDone() {
                return (this.bitField0_ & 8) == 8;
            }

            public boolean getKycDone() {
                return this.kycDone_;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder setKycDone(boolean value) {
                this.bitField0_ |= 8;
                this.kycDone_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder clearKycDone() {
                this.bitField0_ &= -9;
                this.kycDone_ = false;
                this.onChanged();
                return this;
            }

            public boolean hasCreatedAt() {
                return (this.bitField0_ & 16) == 16;
            }

            public long getCreatedAt() {
                return this.createdAt_;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder setCreatedAt(long value) {
                this.bitField0_ |= 16;
                this.createdAt_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder clearCreatedAt() {
                this.bitField0_ &= -17;
                this.createdAt_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasModifiedAt() {
                return (this.bitField0_ & 32) == 32;
            }

            public long getModifiedAt() {
                return this.modifiedAt_;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder setModifiedAt(long value) {
                this.bitField0_ |= 32;
                this.modifiedAt_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder clearModifiedAt() {
                this.bitField0_ &= -33;
                this.modifiedAt_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasMonthlyRechargedAmount() {
                return (this.bitField0_ & 64) == 64;
            }

            public int getMonthlyRechargedAmount() {
                return this.monthlyRechargedAmount_;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder setMonthlyRechargedAmount(int value) {
                this.bitField0_ |= 64;
                this.monthlyRechargedAmount_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder clearMonthlyRechargedAmount() {
                this.bitField0_ &= -65;
                this.monthlyRechargedAmount_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasMonthlyRechargedCount() {
                return (this.bitField0_ & 128) == 128;
            }

            public int getMonthlyRechargedCount() {
                return this.monthlyRechargedCount_;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder setMonthlyRechargedCount(int value) {
                this.bitField0_ |= 128;
                this.monthlyRechargedCount_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder clearMonthlyRechargedCount() {
                this.bitField0_ &= -129;
                this.monthlyRechargedCount_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasLastRechargeDate() {
                return (this.bitField0_ & 256) == 256;
            }

            public long getLastRechargeDate() {
                return this.lastRechargeDate_;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder setLastRechargeDate(long value) {
                this.bitField0_ |= 256;
                this.lastRechargeDate_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder clearLastRechargeDate() {
                this.bitField0_ &= -257;
                this.lastRechargeDate_ = 0L;
                this.onChanged();
                return this;
            }

            public boolean hasMonthlyRechargeRemaining() {
                return (this.bitField0_ & 512) == 512;
            }

            public int getMonthlyRechargeRemaining() {
                return this.monthlyRechargeRemaining_;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder setMonthlyRechargeRemaining(int value) {
                this.bitField0_ |= 512;
                this.monthlyRechargeRemaining_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder clearMonthlyRechargeRemaining() {
                this.bitField0_ &= -513;
                this.monthlyRechargeRemaining_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasLastRechargeAmount() {
                return (this.bitField0_ & 1024) == 1024;
            }

            public int getLastRechargeAmount() {
                return this.lastRechargeAmount_;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder setLastRechargeAmount(int value) {
                this.bitField0_ |= 1024;
                this.lastRechargeAmount_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.YesBankWallet.Builder clearLastRechargeAmount() {
                this.bitField0_ &= -1025;
                this.lastRechargeAmount_ = 0;
                this.onChanged();
                return this;
            }
        }
    }

    public static final class StatusRequest extends GeneratedMessage implements ProtoPeerToPeerTransactionStatus.StatusRequestOrBuilder {
        private static final ProtoPeerToPeerTransactionStatus.StatusRequest defaultInstance;
        public static Parser<StatusRequest> PARSER = new AbstractParser<StatusRequest>() {
            public ProtoPeerToPeerTransactionStatus.StatusRequest parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ProtoPeerToPeerTransactionStatus.StatusRequest(input, extensionRegistry);
            }
        };
        public static final int CUSTOMER_ID_FIELD_NUMBER = 1;
        public static final int REFID_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0L;
        private final UnknownFieldSet unknownFields;
        private int bitField0_;
        private int customerId_;
        private Object refid_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;

        private StatusRequest(GeneratedMessage.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private StatusRequest(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = UnknownFieldSet.getDefaultInstance();
        }

        public static ProtoPeerToPeerTransactionStatus.StatusRequest getDefaultInstance() {
            return defaultInstance;
        }

        public ProtoPeerToPeerTransactionStatus.StatusRequest getDefaultInstanceForType() {
            return defaultInstance;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        private StatusRequest(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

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
                            this.refid_ = input.readBytes();
                            break;
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }

        public static final Descriptors.Descriptor getDescriptor() {
            return ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusRequest_descriptor;
        }

        protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
            return ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoPeerToPeerTransactionStatus.StatusRequest.class, ProtoPeerToPeerTransactionStatus.StatusRequest.Builder.class);
        }

        public Parser<StatusRequest> getParserForType() {
            return PARSER;
        }

        public boolean hasCustomerId() {
            return (this.bitField0_ & 1) == 1;
        }

        public int getCustomerId() {
            return this.customerId_;
        }

        public boolean hasRefid() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getRefid() {
            Object ref = this.refid_;
            if (ref instanceof String) {
                return (String)ref;
            } else {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    this.refid_ = s;
                }

                return s;
            }
        }

        public ByteString getRefidBytes() {
            Object ref = this.refid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.refid_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        private void initFields() {
            this.customerId_ = 0;
            this.refid_ = "";
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            } else if (isInitialized == 0) {
                return false;
            } else if (!this.hasCustomerId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (!this.hasRefid()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else {
                this.memoizedIsInitialized = 1;
                return true;
            }
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeInt32(1, this.customerId_);
            }

            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getRefidBytes());
            }

            this.getUnknownFields().writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            } else {
                size = 0;
                if ((this.bitField0_ & 1) == 1) {
                    size += CodedOutputStream.computeInt32Size(1, this.customerId_);
                }

                if ((this.bitField0_ & 2) == 2) {
                    size += CodedOutputStream.computeBytesSize(2, this.getRefidBytes());
                }

                size += this.getUnknownFields().getSerializedSize();
                this.memoizedSerializedSize = size;
                return size;
            }
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static ProtoPeerToPeerTransactionStatus.StatusRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusRequest parseFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusRequest parseDelimitedFrom(InputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusRequest parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static ProtoPeerToPeerTransactionStatus.StatusRequest.Builder newBuilder() {
            return ProtoPeerToPeerTransactionStatus.StatusRequest.Builder.create();
        }

        public ProtoPeerToPeerTransactionStatus.StatusRequest.Builder newBuilderForType() {
            return newBuilder();
        }

        public static ProtoPeerToPeerTransactionStatus.StatusRequest.Builder newBuilder(ProtoPeerToPeerTransactionStatus.StatusRequest prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public ProtoPeerToPeerTransactionStatus.StatusRequest.Builder toBuilder() {
            return newBuilder(this);
        }

        protected ProtoPeerToPeerTransactionStatus.StatusRequest.Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
            ProtoPeerToPeerTransactionStatus.StatusRequest.Builder builder = new ProtoPeerToPeerTransactionStatus.StatusRequest.Builder(parent);
            return builder;
        }

        static {
            defaultInstance = new ProtoPeerToPeerTransactionStatus.StatusRequest(true);
            defaultInstance.initFields();
        }

        public static final class Builder extends GeneratedMessage.Builder<ProtoPeerToPeerTransactionStatus.StatusRequest.Builder> implements ProtoPeerToPeerTransactionStatus.StatusRequestOrBuilder {
            private int bitField0_;
            private int customerId_;
            private Object refid_;

            public static final Descriptors.Descriptor getDescriptor() {
                return ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusRequest_descriptor;
            }

            protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable() {
                return ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusRequest_fieldAccessorTable.ensureFieldAccessorsInitialized(ProtoPeerToPeerTransactionStatus.StatusRequest.class, ProtoPeerToPeerTransactionStatus.StatusRequest.Builder.class);
            }

            private Builder() {
                this.refid_ = "";
                this.maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessage.BuilderParent parent) {
                super(parent);
                this.refid_ = "";
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessage.alwaysUseFieldBuilders) {
                    // no nested message fields to set up
                }
            }

            private static ProtoPeerToPeerTransactionStatus.StatusRequest.Builder create() {
                return new ProtoPeerToPeerTransactionStatus.StatusRequest.Builder();
            }

            public ProtoPeerToPeerTransactionStatus.StatusRequest.Builder clear() {
                super.clear();
                this.customerId_ = 0;
                this.bitField0_ &= -2;
                this.refid_ = "";
                this.bitField0_ &= -3;
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusRequest.Builder clone() {
                return create().mergeFrom(this.buildPartial());
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return ProtoPeerToPeerTransactionStatus.internal_static_upay_StatusRequest_descriptor;
            }

            public ProtoPeerToPeerTransactionStatus.StatusRequest getDefaultInstanceForType() {
                return ProtoPeerToPeerTransactionStatus.StatusRequest.getDefaultInstance();
            }

            public ProtoPeerToPeerTransactionStatus.StatusRequest build() {
                ProtoPeerToPeerTransactionStatus.StatusRequest result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw AbstractMessage.Builder.newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusRequest buildPartial() {
                ProtoPeerToPeerTransactionStatus.StatusRequest result = new ProtoPeerToPeerTransactionStatus.StatusRequest(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }

                result.customerId_ = this.customerId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }

                result.refid_ = this.refid_;
                result.bitField0_ = to_bitField0_;
                this.onBuilt();
                return result;
            }

            public ProtoPeerToPeerTransactionStatus.StatusRequest.Builder mergeFrom(Message other) {
                if (other instanceof ProtoPeerToPeerTransactionStatus.StatusRequest) {
                    return this.mergeFrom((ProtoPeerToPeerTransactionStatus.StatusRequest)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusRequest.Builder mergeFrom(ProtoPeerToPeerTransactionStatus.StatusRequest other) {
                if (other == ProtoPeerToPeerTransactionStatus.StatusRequest.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.hasCustomerId()) {
                        this.setCustomerId(other.getCustomerId());
                    }

                    if (other.hasRefid()) {
                        this.bitField0_ |= 2;
                        this.refid_ = other.refid_;
                        this.onChanged();
                    }

                    this.mergeUnknownFields(other.getUnknownFields());
                    return this;
                }
            }

            public final boolean isInitialized() {
                if (!this.hasCustomerId()) {
                    return false;
                } else {
                    return this.hasRefid();
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusRequest.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                ProtoPeerToPeerTransactionStatus.StatusRequest parsedMessage = null;

                try {
                    parsedMessage = ProtoPeerToPeerTransactionStatus.StatusRequest.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (ProtoPeerToPeerTransactionStatus.StatusRequest)e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public boolean hasCustomerId() {
                return (this.bitField0_ & 1) == 1;
            }

            public int getCustomerId() {
                return this.customerId_;
            }

            public ProtoPeerToPeerTransactionStatus.StatusRequest.Builder setCustomerId(int value) {
                this.bitField0_ |= 1;
                this.customerId_ = value;
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusRequest.Builder clearCustomerId() {
                this.bitField0_ &= -2;
                this.customerId_ = 0;
                this.onChanged();
                return this;
            }

            public boolean hasRefid() {
                return (this.bitField0_ & 2) == 2;
            }

            public String getRefid() {
                Object ref = this.refid_;
                if (!(ref instanceof String)) {
                    String s = ((ByteString)ref).toStringUtf8();
                    this.refid_ = s;
                    return s;
                } else {
                    return (String)ref;
                }
            }

            public ByteString getRefidBytes() {
                Object ref = this.refid_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.refid_ = b;
                    return b;
                } else {
                    return (ByteString)ref;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusRequest.Builder setRefid(String value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.refid_ = value;
                    this.onChanged();
                    return this;
                }
            }

            public ProtoPeerToPeerTransactionStatus.StatusRequest.Builder clearRefid() {
                this.bitField0_ &= -3;
                this.refid_ = ProtoPeerToPeerTransactionStatus.StatusRequest.getDefaultInstance().getRefid();
                this.onChanged();
                return this;
            }

            public ProtoPeerToPeerTransactionStatus.StatusRequest.Builder setRefidBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                } else {
                    this.bitField0_ |= 2;
                    this.refid_ = value;
                    this.onChanged();
                    return this;
                }
            }
        }
    }
}
