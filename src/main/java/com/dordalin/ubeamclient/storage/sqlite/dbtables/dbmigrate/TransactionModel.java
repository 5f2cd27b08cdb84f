/*
 * Stores transaction records in the TXN_DETAIL table through ActiveAndroid, with a builder for new
 * rows and static helpers that read, filter, expire and clear them. The list helpers return models
 * through ActiveAndroid's Select. The cursor helpers build SQL strings, open the shared database
 * from Cache and return raw cursors that carry an _id column for list adapters. The kind of a
 * transaction is chosen by its integer transactionType, whose numbers match TransactionCategory
 * values, and statuses are stored and compared by TransactionStatus name. The combined cursors
 * merge this table with the PeerToPeerTransactionModel table through UNION ALL, so their column
 * lists must stay aligned.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.util.log.Logger;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dordalin.activeandroid.Cache;
import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;
import com.dordalin.payment.ubeamclient.model.InputParam;
import com.dordalin.payment.ubeamclient.util.DateUtils2;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Each instance maps to one TXN_DETAIL row. Column names equal the field names, so the raw SQL
 * strings below use these field names directly, and renaming a column means updating every
 * hand-written query too.
 */
@Table(name = "TXN_DETAIL")
public class TransactionModel extends Model implements Serializable {

	/**
	 * With REPLACE on conflict, saving a row whose transactionId already exists makes SQLite
	 * delete the old row and insert the new one, so the table keeps at most one row per
	 * transactionId.
	 */
	@Column(name = "transactionId",unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
	long transactionId;

	/**
	 * Same REPLACE rule as transactionId: a second row with an existing display id replaces the
	 * earlier one, even when the transactionId differs.
	 */
	@Column(name = "transactionDisplayId",unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
	String transactionDisplayId;

	@Column(name = "accountId")
	long accountId;

	@Column(name = "merchantId")
	long merchantId;

	@Column(name = "couponAmount")
	double couponAmount;

	@Column(name = "accountAmount")
	double accountAmount;

	@Column(name = "totalAmount")
	double totalAmount;

	/**
	 * A Model-typed column; ActiveAndroid stores the referenced CouponModel row's id here, not the
	 * coupon's fields.
	 */
	@Column(name = "coupon")
	CouponModel coupon;

	/**
	 * Indexed because almost every query here sorts by requestTime DESC, and the merged cursors
	 * also sort on it through the SortThis alias.
	 */
	@Column(index = true, name = "requestTime")
	Date requestTime;

	@Column(name = "responseTime")
	Date responseTime;

	/**
	 * Holds TransactionCategory numbers, e.g. 1 for PAYMENT_TRANSACTION and 8, 9, 11 for the
	 * wallet kinds; the cursor queries filter on these numbers written as literals.
	 */
	@Column(name = "transactionType")
	int transactionType;

	/**
	 * Persisted by enum name, which is why the raw SQL compares status against the text
	 * 'action_pending'.
	 */
	@Column(name = "status")
	TransactionStatus status;

	@Column(name = "extraData")
	Map<String, Object> extraData;

	@Column(name = "rechargeInfo")
	String rechargeInfo;

	@Column(name = "mode")
	PaymentMode mode;

	@Column(name = "convenienceFee")
	double convenienceFee;

	@Column(name = "rechargePacksJson")
	String rechargePacksJson;

	@Column(name = "merchantName")
	String merchantName;

	@Column(name = "cardType")
	int cardType;

	@Column(name = "cardIssuerBankName")
	String cardIssuerBankName;

	@Column(name = "refundBankName")
	String refundBankName;

	@Column(name = "refundAccountNo")
	String refundAccountNo;

	@Column(name = "collectTransactionType")
	CollectAction collectTransactionType;

	/**
	 * A third unique REPLACE key, so a row can be replaced by a match on any one of transactionId,
	 * transactionDisplayId or upiTransactionId.
	 */
	@Column(name = "upiTransactionId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
	String upiTransactionId;

    /* BBPS */

	@Column(name = "isBbps")
	boolean isBbps;

	@Column(name = "canRaiseDispute")
	boolean canRaiseDispute;

	@Column(name = "bbpsTxnId")
	String bbpsTxnId;

	@Column(name = "disputeId")
	String disputeId;

	@Column(name = "partnerDisputeId")
	String partnerDisputeId;

	@Column(name = "disputeDate")
	long disputeDate;

	@Column(name = "disputeStatus")
	String disputeStatus;

	@Column(name = "disputeDesc")
	String disputeDesc;

	@Column(name = "billerRefNum")
	String billerRefNum;

	@Column(name = "billerLogoUrl")
	String billerLogoUrl;

	@Column(name = "shouldFetchComplaintStatus")
	boolean shouldFetchComplaintStatus;

	@Column(name = "billerId")
	int billerId;

	@Column(name = "billerName")
	String billerName;

	@Column(name = "inputParamsJson")
	String inputParamsJson;


	/**
	 * Each mode carries an explicit number that getValue returns, so reordering the constants does
	 * not change those numbers.
	 */
	public enum PaymentMode {
		NONE(0),
		TNP(1),
		AIR(2);

		private int value;

		PaymentMode(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}
	}

	/**
	 * The constant names are what the status column stores. Renaming one changes which existing
	 * rows the status queries and the action_pending exclusion match.
	 */
	public enum TransactionStatus {
		success,
		failed,
		pending,
		cancelled,
		refund_eligible,
		refund_success,
		refund_pending,
		refund_failed,
		action_pending,
		expired,
		accepted
	}

	/**
	 * The numbers are the transactionType values used as SQL literals below. They run 0 to 16 and
	 * then jump to 24, so getValue, not ordinal(), gives the stored number.
	 */
	public enum TransactionCategory {
		NONE(0),
		PAYMENT_TRANSACTION(1),
		PREPAID_RECHARGE_TRANSACTION(2),
		POSTPAID_RECHARGE_TRANSACTION(3),
		DTH_RECHARGE_TRANSACTION(4),
		LANDLINE_RECHARGE_TRANSACTION(5),
		DATACARD_PREPAID_TRANSACTION(6),
		DATACARD_POSTPAID_TRANSACTION(7),
		WALLET_TOPUP_TRANSACTION(8),
		WALLET_REDEEM_TRANSACTION(9),
		ELECTRICITY_RECHARGE_TRANSACTION(10),
		WALLET_REFUND(11),
		CREDIT_CARD_BILL_PAYMENT(12),
		COLLECT_MONEY(13),
		TOLL_CARD_RECHARGE_TRANSACTION(14),
		REQUEST_MONEY(15),
		PAY_LOAN(16),
		FASTAG_RECHARGE_TRANSACTION(24);

		private int value;

		TransactionCategory(int value) {
			this.value = value;
		}

		public int getValue() {
			return this.value;
		}

	}

	/**
	 * The no-argument constructor is the one ActiveAndroid uses to create instances when it loads
	 * rows from a query.
	 */
	public TransactionModel() {

	}

	/**
	 * Removes every TXN_DETAIL row in one DELETE; rows in the peer-to-peer table are left alone.
	 */
	public static void deleteAll() {
		new Delete().from(TransactionModel.class).execute();
	}

	/**
	 * Only PAYMENT_TRANSACTION rows (type 1). The table's own transactionId is aliased as _id so
	 * adapters that need an _id column can bind the cursor.
	 */
	public static Cursor getPaymentCursor() {

		String tableName = Cache.getTableInfo(TransactionModel.class).getTableName();
		// toSql only renders the statement; it is run through rawQuery below so the caller gets a
		// Cursor instead of loaded models.
		String queryString = new Select(tableName + ".*, " + tableName + ".transactionId as _id")
				.from(TransactionModel.class)
				.where(" transactionType = 1")
				.orderBy(" requestTime DESC")
				.toSql();

		// The caller owns the returned cursor and must close it.
		SQLiteDatabase db = Cache.openDatabase();
		return db.rawQuery(queryString, null);

	}

	// Wallet transactions (except action-pending ones) merged with peer-to-peer transactions, newest first
	public static Cursor getAllTransactionsCursor() {

		// Both SELECTs must return the same 24 columns in the same order for UNION ALL. SQLite
		// takes result column names from the first SELECT, so peer rows show payeeMsisdn under
		// merchantId and payeeNickName under coupon, and the NULL pairs fill in for columns the
		// other table lacks. SortThis is named only in the first SELECT, and the final ORDER BY
		// uses it to sort the whole union newest first.
		String queryString = "SELECT "
				+ "transactionId as _id, "
				+ "transactionId, "
				+ "transactionDisplayId, "
				+ "accountId, "
				+ "merchantId, "
				+ "couponAmount, "
				+ "accountAmount, "
				+ "totalAmount, "
				+ "coupon, "
				+ "responseTime, "
				+ "transactionType, "
				+ "status, "
				+ "extraData, "
				+ "mode, "
				+ "rechargeInfo, "
				+ "convenienceFee, "
				+ "rechargePacksJson, "
				+ "merchantName, "
				+ "NULL, "
				+ "NULL, "
				+ "requestTime, "
				+ "billerName,"
				+ "inputParamsJson,"

				+ " requestTime AS SortThis"
				+ " FROM " + Cache.getTableInfo(TransactionModel.class).getTableName()

				+ " WHERE status NOT IN ( '"
				+ TransactionStatus.action_pending.toString() + "' )"

				+ " UNION ALL "

				+ "SELECT "
				+ "transactionId as _id, "
				+ "transactionId, "
				+ "transactionDisplayId, "
				+ "accountId, "
				+ "payeeMsisdn, "
				+ "couponAmount, "
				+ "accountAmount, "
				+ "totalAmount, "
				+ "payeeNickName, "
				+ "responseTime, "
				+ "transactionType, "
				+ "status, "
				+ "extraData, "
				+ "creationTime, "
				+ "expiryTime, "
				+ "convenienceFee, "
				+ "beneficiaryBankName, "
				+ "beneficiaryAccountNo, "
				+ "refundBankName, "
				+ "refundAccountNo, "
				+ "requestTime, "
				+ "NULL, "
				+ "NULL, "
				+ "requestTime"
				+ " FROM " + Cache.getTableInfo(PeerToPeerTransactionModel.class).getTableName()

				+ " ORDER BY SortThis DESC";

		SQLiteDatabase db = Cache.openDatabase();
		return db.rawQuery(queryString, null);

	}

	/**
	 * Bills are every type except 1, 8, 9, 11, 13 and 15, which are payment, wallet top-up, wallet
	 * redeem, wallet refund, collect money and request money. Adding a new non-bill category means
	 * adding its number here and in filterBillsByTypeOrBiller.
	 */
	public static Cursor getBillCursor() {

		String tableName = Cache.getTableInfo(TransactionModel.class).getTableName();
		String queryString = new Select(tableName + ".*, " + tableName + ".transactionId as _id")
				.from(TransactionModel.class)
				.where(" transactionType NOT IN ( 1 ,8,9,11,13,15) ")
				.orderBy(" requestTime DESC")
				.toSql();

		SQLiteDatabase db = Cache.openDatabase();
		return db.rawQuery(queryString, null);

	}

	/**
	 * Types 8, 9 and 11 are wallet top-up, wallet redeem and wallet refund, newest first.
	 */
	public static Cursor getWalletCursor() {

		String tableName = Cache.getTableInfo(TransactionModel.class).getTableName();
		String queryString = new Select(tableName + ".*, " + tableName + ".transactionId as _id")
				.from(TransactionModel.class)
				.where(" transactionType IN ( 8,9,11) ")
				.orderBy(" requestTime DESC")
				.toSql();

		SQLiteDatabase db = Cache.openDatabase();
		return db.rawQuery(queryString, null);

	}

	/**
	 * Loads full models from this table only; peer-to-peer rows appear only in the merged cursors.
	 */
	public static List<TransactionModel> getAllTransactions() {

		return new Select().from(TransactionModel.class)
				.orderBy("requestTime DESC")
				.execute();

	}

	/**
	 * Rows are matched on the stored status name, newest first; expireStaleActions walks this
	 * list.
	 */
	public static List<TransactionModel> getActionPendingTransactions() {

		return new Select().from(TransactionModel.class)
				.where("status = ?", TransactionStatus.action_pending)
				.orderBy("requestTime DESC")
				.execute();

	}

	/**
	 * The "pending" set also includes refund_pending and accepted, so an accepted transaction is
	 * treated as still open.
	 */
	public static List<TransactionModel> getPendingTransactions() {

		return new Select().from(TransactionModel.class)
				.where("status = ? OR status = ? OR status = ?", TransactionStatus.pending, TransactionStatus.refund_pending, TransactionStatus.accepted)
				.orderBy("requestTime DESC")
				.execute();

	}

	/**
	 * Returns a new formatter on every call, because SimpleDateFormat keeps mutable state and is
	 * unsafe to share between threads. It uses the default locale and time zone.
	 */
	public static SimpleDateFormat createDateFormat() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	}

	// Marks action-pending transactions whose time has run out as expired
	public static void expireStaleActions() {

		// The status is checked again even though the query already filtered on it, so only rows
		// still in action_pending at this point change.
		for (TransactionModel temp : getActionPendingTransactions()) {
			if (temp.getStatus().equals(TransactionStatus.action_pending)) {

				// A row expires when DateUtils2.timeDiff of the current time and the row's
				// requestTime, in milliseconds, comes out zero or negative. The row must have a
				// requestTime, since getTime is called on it.
				if (DateUtils2.timeDiff(System.currentTimeMillis(), temp.getRequestTime().getTime(), TimeUnit.MILLISECONDS) <= 0) {
					temp.setStatus(TransactionStatus.expired);
					// Each expired row is saved on its own, so if the loop stops partway, the rows
					// already processed stay expired.
					temp.save();
				}
			}
		}

	}

	/**
	 * executeSingle yields the first matching row, or null when none matches. Because of the
	 * unique REPLACE constraint there is at most one match.
	 */
	public static TransactionModel findByTransactionId(String transactionId) {

		return new Select().from(TransactionModel.class)
				.where("transactionId = ?", transactionId)
				.executeSingle();

	}

	/**
	 * Same single-row lookup as findByTransactionId, keyed on the unique UPI id.
	 */
	public static TransactionModel findByUpiTransactionId(String upiTransactionId) {

		return new Select().from(TransactionModel.class)
				.where("upiTransactionId = ?", upiTransactionId)
				.executeSingle();

	}

	/**
	 * Same single-row lookup, keyed on the unique display id.
	 */
	public static TransactionModel findByTransactionDisplayId(String transactionDispId) {

		return new Select().from(TransactionModel.class)
				.where("transactionDisplayId = ?", transactionDispId)
				.executeSingle();

	}

    public String getTransactionDisplayId() {
        return transactionDisplayId;
    }

    public long getTransactionId() {
        return transactionId;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public boolean isBbps() {
        return isBbps;
    }

    public boolean canRaiseDispute() {
        return canRaiseDispute;
    }

    public boolean shouldFetchComplaintStatus() {
        return shouldFetchComplaintStatus;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public long getAccountId() {
        return accountId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void setTransactionId(long transactionId) {
        this.transactionId = transactionId;
    }

    public void setDisputeStatus(String disputeStatus) {
        this.disputeStatus = disputeStatus;
    }

    public void setPartnerDisputeId(String partnerDisputeId) {
        this.partnerDisputeId = partnerDisputeId;
    }

    public void setRechargeInfo(String rechargeInfo) {
        this.rechargeInfo = rechargeInfo;
    }

    public void setRechargePacksJson(String rechargePacksJson) {
        this.rechargePacksJson = rechargePacksJson;
    }

    public double getConvenienceFee() {
        return convenienceFee;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setTransactionDisplayId(String transactionDisplayId) {
        this.transactionDisplayId = transactionDisplayId;
    }

    public void setUpiTransactionId(String upiTransactionId) {
        this.upiTransactionId = upiTransactionId;
    }

    public String getDisputeId() {
        return disputeId;
    }

    public String getDisputeStatus() {
        return disputeStatus;
    }

    public Map<String, Object> getExtraData() {
        return extraData;
    }

    public String getInputParamsJson() {
        return inputParamsJson;
    }

    public long getMerchantId() {
        return merchantId;
    }

    @Override
	public String toString() {
		// Covers the core, amount, time, status and BBPS fields but leaves out mode, rechargeInfo,
		// convenienceFee, card and refund details and upiTransactionId. The coupon object is
		// printed under the label couponId.
		return "Transaction{" +
				"transactionId=" + transactionId +
				", transactionDisplayId='" + transactionDisplayId + '\'' +
				", accountId=" + accountId +
				", merchantId=" + merchantId +
				", couponAmount=" + couponAmount +
				", accountAmount=" + accountAmount +
				", totalAmount=" + totalAmount +
				", couponId=" + coupon +
				", requestTime=" + requestTime +
				", responseTime=" + responseTime +
				", transactionType=" + transactionType +
				", status=" + status +
				", extraData=" + extraData +
				", isBbps=" + isBbps +
				", canRaiseDispute=" + canRaiseDispute +
				", bbpsTxnId=" + bbpsTxnId +
				", disputeId=" + disputeId +
				", partnerDisputeId=" + partnerDisputeId +
				", disputeDate=" + disputeDate +
				", disputeStatus=" + disputeStatus +
				", disputeDesc=" + disputeDesc +
				", billerRefNum=" + billerRefNum +
				", billerLogoUrl=" + billerLogoUrl +
				", shouldFetchComplaintStatus=" + shouldFetchComplaintStatus +
				", billerId=" + billerId +
				", billerName=" + billerName +
                ", inputParamsJson=" + inputParamsJson +

                "}";
	}

    public String getRechargePacksJson() {
        return rechargePacksJson;
    }

    public String getRefundAccountNo() {
        return refundAccountNo;
    }

    public String getRefundBankName() {
        return refundBankName;
    }
    public Date getRequestTime() {
        return requestTime;
    }
    public TransactionStatus getStatus() {
        return status;
    }
    public double getTotalAmount() {
        return totalAmount;
    }

    /**
     * Collects values in fields that start at Java defaults (0, false, null), so anything not set
     * reaches the model with that default, for example a null status or requestTime. Each with
     * method returns this for chaining.
     */
    public static class TransactionBuilder {

		long transactionIdValue;
		String transactionDisplayIdValue;
		long accountIdValue;
		long merchantIdValue;
		double couponAmountValue;
		double accountAmountValue;
		double totalAmountValue;
		CouponModel couponValue;
		Date requestTimeValue;
		Date responseTimeValue;
		int transactionTypeValue;
		TransactionStatus statusValue;
		Map<String, Object> extraDataValue;
		String rechargeInfoValue;
		PaymentMode modeValue;
		double convenienceFeeValue;
		String rechargePacksJsonValue;
		String merchantNameValue;
		int cardTypeValue;
		String cardIssuerBankNameValue;
		String refundBankNameValue;
		String refundAccountNoValue;
		CollectAction collectTransactionTypeValue;
		String upiTransactionIdValue;
		boolean isBbpsValue;
		boolean canRaiseDisputeValue;
		String bbpsTxnIdValue;
		String disputeIdValue;
		String partnerDisputeIdValue;
		long disputeDateValue;
		String disputeStatusValue;
		String disputeDescValue;
		String billerRefNumValue;
		String billerLogoUrlValue;
		boolean shouldFetchComplaintStatusValue;
		int billerIdValue;
		String billerNameValue;
        String inputParamsJsonValue;

        public TransactionBuilder withMode(PaymentMode modeValue) {
            this.modeValue = modeValue;
            return this;
        }

        public TransactionBuilder withResponseTime(Date value) {
			this.responseTimeValue = value;
			return this;
		}

		public TransactionBuilder withMerchantId(long value) {
			this.merchantIdValue = value;
			return this;
		}

		public TransactionBuilder withTransactionId(long value) {
			this.transactionIdValue = value;
			return this;
		}

		public TransactionBuilder withCardIssuerBankName(String value) {
			this.cardIssuerBankNameValue = value;
			return this;
		}

		public TransactionBuilder withDisputeDesc(String value) {
			this.disputeDescValue = value;
			return this;
		}

		public TransactionBuilder withDisputeId(String value) {
			this.disputeIdValue = value;
			return this;
		}

		public TransactionBuilder withDisputeStatus(String value) {
			this.disputeStatusValue = value;
			return this;
		}

        public TransactionBuilder withInputParamsJson(String value) {
            this.inputParamsJsonValue = value;
            return this;
        }

		public TransactionBuilder withMerchantName(String value) {
			this.merchantNameValue = value;
			return this;
		}

		public TransactionBuilder withPartnerDisputeId(String value) {
			this.partnerDisputeIdValue = value;
			return this;
		}

		public TransactionBuilder withRechargeInfo(String value) {
			this.rechargeInfoValue = value;
			return this;
		}

		public TransactionBuilder withRechargePacksJson(String value) {
			this.rechargePacksJsonValue = value;
			return this;
		}

		public TransactionBuilder withRefundAccountNo(String value) {
			this.refundAccountNoValue = value;
			return this;
		}

		public TransactionBuilder withRefundBankName(String value) {
			this.refundBankNameValue = value;
			return this;
		}

		public TransactionBuilder withTransactionDisplayId(String value) {
			this.transactionDisplayIdValue = value;
			return this;
		}

		public TransactionBuilder withUpiTransactionId(String value) {
			this.upiTransactionIdValue = value;
			return this;
		}

		public TransactionBuilder withAccountId(long value) {
			this.accountIdValue = value;
			return this;
		}

		public TransactionBuilder withConvenienceFee(double value) {
			this.convenienceFeeValue = value;
			return this;
		}

		public TransactionBuilder withCouponAmount(double value) {
			this.couponAmountValue = value;
			return this;
		}

		public TransactionBuilder withTotalAmount(double value) {
			this.totalAmountValue = value;
			return this;
		}

		public TransactionBuilder withAccountAmount(double value) {
			this.accountAmountValue = value;
			return this;
		}

		public TransactionBuilder withCardType(int value) {
			this.cardTypeValue = value;
			return this;
		}

		public TransactionBuilder withTransactionType(int value) {
			this.transactionTypeValue = value;
			return this;
		}

		public TransactionBuilder withBillerRefNum(String value) {
			this.billerRefNumValue = value;
			return this;
		}

		public TransactionBuilder withCoupon(CouponModel value) {
			this.couponValue = value;
			return this;
		}

		public TransactionBuilder withDisputeDate(long value) {
			this.disputeDateValue = value;
			return this;
		}

		public TransactionBuilder withIsBbps(boolean value) {
			this.isBbpsValue = value;
			return this;
		}

		public TransactionBuilder withRequestTime(Date value) {
			this.requestTimeValue = value;
			return this;
		}

		public TransactionBuilder withBillerLogoUrl(String value) {
			this.billerLogoUrlValue = value;
			return this;
		}

		public TransactionBuilder withBillerName(String value) {
			this.billerNameValue = value;
			return this;
		}

		public TransactionBuilder withStatus(TransactionStatus value) {
			this.statusValue = value;
			return this;
		}

		public TransactionBuilder withShouldFetchComplaintStatus(boolean value) {
			this.shouldFetchComplaintStatusValue = value;
			return this;
		}

		public TransactionBuilder withExtraData(Map<String, Object> value) {
			this.extraDataValue = value;
			return this;
		}

		public TransactionBuilder withCollectTransactionType(CollectAction value) {
			this.collectTransactionTypeValue = value;
			return this;
		}

		public TransactionBuilder withCanRaiseDispute(boolean value) {
			this.canRaiseDisputeValue = value;
			return this;
		}

		public TransactionBuilder withBbpsTxnId(String value) {
			this.bbpsTxnIdValue = value;
			return this;
		}

		public TransactionBuilder withBillerId(int value) {
			this.billerIdValue = value;
			return this;
		}

		/**
		 * Each call builds a new, unsaved model from the builder's current values; the caller
		 * still has to call save() to write a row.
		 */
		public TransactionModel build() {
			return new TransactionModel (this);
		}
	}

	public double getAccountAmount() {
		return accountAmount;
	}

    public void setResponseTime(Date responseTime) {
        this.responseTime = responseTime;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }
    public String getBillerName() {
        return billerName;
    }

    public String getBillerRefNum() {
        return billerRefNum;
    }

    public String getCardIssuerBankName() {
        return cardIssuerBankName;
    }

    public int getCardType() {
        return cardType;
    }

    public void setRefundAccountNo(String refundAccountNo) {
        this.refundAccountNo = refundAccountNo;
    }

    public void setRefundBankName(String refundBankName) {
        this.refundBankName = refundBankName;
    }
    /**
     * Copies every builder field into the matching column field one to one. A new column needs a
     * builder field, a with method and a line here, or it stays at its default.
     */
    public TransactionModel(TransactionBuilder builder) {
        this.transactionId = builder.transactionIdValue;
        this.transactionDisplayId = builder.transactionDisplayIdValue;
        this.accountId = builder.accountIdValue;
        this.merchantId = builder.merchantIdValue;
        this.couponAmount = builder.couponAmountValue;
        this.accountAmount = builder.accountAmountValue;
        this.totalAmount = builder.totalAmountValue;
        this.coupon = builder.couponValue;
        this.requestTime = builder.requestTimeValue;
        this.responseTime = builder.responseTimeValue;
        this.transactionType = builder.transactionTypeValue;
        this.status = builder.statusValue;
        this.extraData = builder.extraDataValue;
        this.rechargeInfo = builder.rechargeInfoValue;
        this.mode = builder.modeValue;
        this.convenienceFee = builder.convenienceFeeValue;
        this.rechargePacksJson = builder.rechargePacksJsonValue;
        this.merchantName = builder.merchantNameValue;
        this.cardType = builder.cardTypeValue;
        this.cardIssuerBankName = builder.cardIssuerBankNameValue;
        this.refundBankName = builder.refundBankNameValue;
        this.refundAccountNo = builder.refundAccountNoValue;
        this.collectTransactionType = builder.collectTransactionTypeValue;
        this.upiTransactionId = builder.upiTransactionIdValue;
        this.isBbps = builder.isBbpsValue;
        this.canRaiseDispute = builder.canRaiseDisputeValue;
        this.bbpsTxnId = builder.bbpsTxnIdValue;
        this.disputeId = builder.disputeIdValue;
        this.partnerDisputeId = builder.partnerDisputeIdValue;
        this.disputeDate = builder.disputeDateValue;
        this.disputeStatus = builder.disputeStatusValue;
        this.disputeDesc = builder.disputeDescValue;
        this.billerRefNum = builder.billerRefNumValue;
        this.billerLogoUrl = builder.billerLogoUrlValue;
        this.shouldFetchComplaintStatus = builder.shouldFetchComplaintStatusValue;
        this.billerId = builder.billerIdValue;
        this.billerName = builder.billerNameValue;
        this.inputParamsJson = builder.inputParamsJsonValue;

    }


    /**
     * filterTxnType is wrapped in % on both sides, so it matches any transactionType whose text
     * contains it: for example "1" matches 1, 10, 11, 12, 13, 14, 15 and 16 in both tables.
     */
    public static Cursor filterAllTransactionsCursor(String filterTxnType) {
        // Uses the same 24-column layout as getAllTransactionsCursor, so both must change
        // together. Each SELECT has its own LIKE on transactionType. Wallet rows also keep the
        // action_pending exclusion, and ORDER BY sorts the whole union by
        // SortThis.
        String queryString = "SELECT "
                + "transactionId as _id, "
                + "transactionId, "
                + "transactionDisplayId, "
                + "accountId, "
                + "merchantId, "
                + "couponAmount, "
                + "accountAmount, "
                + "totalAmount, "
                + "coupon, "
                + "responseTime, "
                + "transactionType, "
                + "status, "
                + "extraData, "
                + "mode, "
                + "rechargeInfo, "
                + "convenienceFee, "
                + "rechargePacksJson, "
                + "merchantName, "
                + "NULL, "
                + "NULL, "
                + "requestTime,"
                + "billerName,"
                + "inputParamsJson,"

                + " requestTime AS SortThis"
                + " FROM " + Cache.getTableInfo(TransactionModel.class).getTableName()

                + " WHERE status NOT IN ( '"
                + TransactionStatus.action_pending.toString() + "' )"
                + " AND transactionType LIKE ?"

                + " UNION ALL "

                + "SELECT "
                + "transactionId as _id, "
                + "transactionId, "
                + "transactionDisplayId, "
                + "accountId, "
                + "payeeMsisdn, "
                + "couponAmount, "
                + "accountAmount, "
                + "totalAmount, "
                + "payeeNickName, "
                + "responseTime, "
                + "transactionType, "
                + "status, "
                + "extraData, "
                + "creationTime, "
                + "expiryTime, "
                + "convenienceFee, "
                + "beneficiaryBankName, "
                + "beneficiaryAccountNo, "
                + "refundBankName, "
                + "refundAccountNo, "
                + "requestTime,"
                +  "NULL" + ","

                +  "NULL" + ","

                + " requestTime"
                + " FROM " + Cache.getTableInfo(PeerToPeerTransactionModel.class).getTableName()

                + " WHERE transactionType LIKE ?"

                + " ORDER BY SortThis DESC ";

        // The bound pattern is not part of this string, so the log shows only the ? placeholders.
        Logger.info("Model", "Filter string " + queryString);

        // Two arguments are passed, one for each ? in order: the wallet-table SELECT first, then
        // the peer-to-peer SELECT, both with the same pattern.
        SQLiteDatabase db = Cache.openDatabase();
        return db.rawQuery(queryString, new String[]{"%" + filterTxnType + "%", "%" + filterTxnType + "%"});
    }

    /**
     * Finds payment transactions (type 1) by the merchant's name in MerchantModel's table, not by
     * this table's own merchantName column.
     */
    public static Cursor filterPaymentsByMerchant(String merchantName) {

        String transactionTable = Cache.getTableInfo(TransactionModel.class).getTableName();
        String merchantTable = Cache.getTableInfo(MerchantModel.class).getTableName();

        // INNER JOIN has no ON clause; the merchantId equality in WHERE joins the two tables. Only
        // this table's columns are selected, plus transactionId as _id. A transaction whose
        // merchantId matches more than one merchant row comes back once for each of them.
        String queryString = "SELECT "
                + transactionTable + ".*, "
                + transactionTable + ".transactionId as _id from "
                + transactionTable + " INNER JOIN " + merchantTable + " WHERE" + "   "
                + transactionTable + ".merchantId =" + merchantTable + ".merchantId  "
                + "AND transactionType = 1 "
                + "AND " + merchantTable + ".merchantName"
                + " LIKE ? "
                + "ORDER BY requestTime DESC";
        Logger.info("Model", "Filter string " + queryString);

        SQLiteDatabase db = Cache.openDatabase();
        // For example, "mart" becomes "%mart%" and matches any merchant name containing it;
        // SQLite's LIKE ignores case only for ASCII letters.
        return db.rawQuery(queryString, new String[]{"%" + merchantName + "%"});
    }

    /**
     * Matches bill rows either by category (type ids whose name matches typeName) or by billerName
     * containing typeName, and still excludes the non-bill types 1, 8, 9, 11, 13 and 15.
     */
    public static Cursor filterBillsByTypeOrBiller(String typeName) {

        List<Integer> typeIds = TransactionTypeModel.findTypeIdsByName(typeName);


        // Joins the ids with commas and no trailing comma, e.g. [4, 10] gives "4,10". The ids go
        // straight into the SQL text, while typeName is bound through the one ? placeholder.
        StringBuilder typeIdStrBuilder = new StringBuilder();
        for (int i = 0; i < typeIds.size(); i++) {
            typeIdStrBuilder.append(typeIds.get(i));
            if (i < typeIds.size() - 1)
                typeIdStrBuilder.append(",");
        }


        String tableName = Cache.getTableInfo(TransactionModel.class).getTableName();

        // If no type ids are found, the text becomes "IN ( )". SQLite accepts an empty IN list and
        // treats it as false, so only the billerName LIKE can match.
        String queryString = new Select(tableName + ".*, " + tableName + ".transactionId as _id")
                .from(TransactionModel.class)
                .where(" transactionType NOT IN ( 1 ,8,9,11,13,15)  and (transactionType IN ( "+typeIdStrBuilder.toString()+") or billerName LIKE ?)")
                .orderBy(" requestTime DESC")
                .toSql();

        Logger.info("Model", "Filter string " + queryString);

        SQLiteDatabase db = Cache.openDatabase();
        return db.rawQuery(queryString, new String[]{"%" + typeName + "%"});

    }


    /**
     * Restricts to wallet types 8, 9 and 11, then applies a substring match on the number: "1" or
     * "11" keeps only type 11, and "8" keeps only type 8.
     */
    public static Cursor filterWalletTransactions(String filterTxnType) {


        String tableName = Cache.getTableInfo(TransactionModel.class).getTableName();

        String queryString = new Select(tableName + ".*, " + tableName + ".transactionId as _id")
                .from(TransactionModel.class)
                .where(" transactionType IN ( 8,9,11)  and  transactionType LIKE ?")
                .orderBy(" requestTime DESC")
                .toSql();

        Logger.info("Model", "Filter string " + queryString);

        SQLiteDatabase db = Cache.openDatabase();
        return db.rawQuery(queryString, new String[]{"%" + filterTxnType + "%"});

    }

    /**
     * Collects the stored input-parameter JSON of every row with exactly this biller name and
     * parses each one into a list of InputParam. Rows come back in no set order.
     */
    public static List<List<InputParam>> getInputParamsByBillerName(String billerName) {
        List<TransactionModel> mTransactionModels = new Select().from(TransactionModel.class)
                .where("billerName = ?", billerName)
                .execute();


        // First pass gathers the JSON strings, including nulls for rows that never stored any.
        List<String> inputParamsList = new ArrayList<String>();
        if (mTransactionModels != null && mTransactionModels.size() > 0) {
            for (TransactionModel temp : mTransactionModels) {
                inputParamsList.add(temp.getInputParamsJson());
            }
        }

        List<List<InputParam>> mList = new ArrayList<List<InputParam>>();
        if (inputParamsList.size() > 0)
            for (String temp : inputParamsList) {
                // A new Gson and TypeToken are created for each row. Gson returns null for a null
                // string, so the result can hold null entries, and malformed JSON makes fromJson
                // throw. When no row matches, the result is an empty list.
                mList.add(new Gson().fromJson(temp, new TypeToken<List<InputParam>>() {
                }.getType()));

            }

        return mList;
    }

    public long getDisputeDate() {
        return disputeDate;
    }

    public String getDisputeDesc() {
        return disputeDesc;
    }

    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public void setConvenienceFee(double convenienceFee) {
        this.convenienceFee = convenienceFee;
    }

    public String getBbpsTxnId() {
        return bbpsTxnId;
    }

    public void setDisputeId(String disputeId) {
        this.disputeId = disputeId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPartnerDisputeId() {
        return partnerDisputeId;
    }

    public String getRechargeInfo() {
        return rechargeInfo;
    }

    public void setRequestTime(Date requestTime) {
        this.requestTime = requestTime;
    }

    public void setCanRaiseDispute(boolean canRaiseDispute) {
        this.canRaiseDispute = canRaiseDispute;
    }

    public void setDisputeDesc(String disputeDesc) {
        this.disputeDesc = disputeDesc;
    }

    public String getBillerLogoUrl() {
        return billerLogoUrl;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public void setDisputeDate(long disputeDate) {
        this.disputeDate = disputeDate;
    }

    public void setShouldFetchComplaintStatus(boolean shouldFetchComplaintStatus) {
        this.shouldFetchComplaintStatus = shouldFetchComplaintStatus;
    }

    public void setStatus(TransactionStatus status) {
        this.status = status;
    }

    public void setBillerRefNum(String billerRefNum) {
        this.billerRefNum = billerRefNum;
    }

    public void setExtraData(Map<String, Object> extraData) {
        this.extraData = extraData;
    }

    public void setCollectTransactionType(CollectAction collectTransactionType) {
        this.collectTransactionType = collectTransactionType;
    }

    public void setBbps(boolean isBbps) {
        this.isBbps = isBbps;
    }

    public void setBbpsTxnId(String bbpsTxnId) {
        this.bbpsTxnId = bbpsTxnId;
    }

    /**
     * Stored by name in collectTransactionType; renaming a constant stops existing rows from
     * matching it.
     */
    public static enum CollectAction {
        approve,
        reject,
        block
    }
}
