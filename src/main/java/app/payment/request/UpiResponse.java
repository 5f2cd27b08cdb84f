/*
 * Normalised outcome of a UPI call: a ResultCode status plus the raw response code and
 * description, message and transaction ids, timestamp and, for status replies, incoming and
 * outgoing accounts. Two static parsers map a reply onto a status and copy its fields through the
 * nested Builder. The Builder's status is fixed when it is created, its setters chain, and build
 * copies the values into a new UpiResponse. Instances expose only getters, so a response does not
 * change once built.
 */
package app.payment.request;

import app.upi.merchant.ResponseHeader;
import app.upi.merchant.TxnAck;
import app.soap.net.ResultCode;

public class UpiResponse {

    /**
     * Never null when built by the two parsers or the response wrappers, since each Builder they
     * create receives a ResultCode constant.
     */
    private ResultCode status;

    private String rescCode;
    private String rescDesc;

    private String timeStamp;
    private String msgId;
    private String txnId;
    /**
     * Set only by parseStatusResponse; parseResponse leaves both account fields null.
     */
    private String incomingAccount;
    private String outgoingAccount;

    public UpiResponse(Builder builder) {
        this.status = builder.status;
        this.msgId = builder.msgId;
        this.txnId = builder.txnId;
        this.rescCode = builder.rescCode;
        this.rescDesc = builder.rescDesc;
        this.timeStamp = builder.timeStamp;
        this.incomingAccount = builder.incomingAccount;
        this.outgoingAccount = builder.outgoingAccount;
    }

    public static UpiResponse parseResponse(ResponseHeader upiHeader) {
        Builder builder = new UpiResponse.Builder(ResultCode.FAILURE);
        try {
            if (upiHeader != null) {
                // Unknown codes fall to FAILURE but still keep the raw code: "123" gives status
                // FAILURE with rescCode "123", while "066" gives VPA_AVAILABLE. A null resCode
                // makes the string switch throw NullPointerException, which the catch turns into a
                // bare FAILURE.
                switch (upiHeader.resCode) {
                    case "XH":
                        builder = new UpiResponse.Builder(ResultCode.NO_ACCOUNT_FOUND);
                        break;
                    case "ZA":
                        builder = new UpiResponse.Builder(ResultCode.TRANSACTION_DECLINED_SUCCESSFULY);
                        break;
                    case "067":
                        builder = new UpiResponse.Builder(ResultCode.NO_PENDING_REQUEST);
                        break;
                    case "000":
                        builder = new UpiResponse.Builder(ResultCode.SUCCESS);
                        break;
                    case "066":
                        builder = new UpiResponse.Builder(ResultCode.VPA_AVAILABLE);
                        break;
                    case "007":
                        builder = new UpiResponse.Builder(ResultCode.PROFILE_EXISTS);
                        break;
                    default:
                        builder = new UpiResponse.Builder(ResultCode.FAILURE);
                        break;
                }
                // Header fields are copied for every code, recognised or not, but not for a null
                // header or a caught exception.
                builder.setMsgId(upiHeader.msgId);
                builder.setTimeStamp(upiHeader.timeStamp);
                builder.setTxnId(upiHeader.txnId);
                builder.setRescCode(upiHeader.resCode);
                builder.setRescDesc(upiHeader.resDesc);
            } else {
                builder = new UpiResponse.Builder(ResultCode.NW_FAILURE);
            }

        } catch (Exception e) {
            // Discards any fields already copied, so a failure here returns only the status.
            builder = new UpiResponse.Builder(ResultCode.FAILURE);
        }
        return builder.build();
    }

    public String getIncomingAccount() {
        return incomingAccount;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getOutgoingAccount() {
        return outgoingAccount;
    }

    public String getRescCode() {
        return rescCode;
    }

    public String getRescDesc() {
        return rescDesc;
    }

    public ResultCode getStatus() {
        return status;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getTxnId() {
        return txnId;
    }

    @Override
    public String toString() {
        return "Response{" +
                "status=" + status +
                ", rescCode='" + rescCode + '\'' +
                ", rescDesc='" + rescDesc + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", msgId='" + msgId + '\'' +
                ", txnId='" + txnId + '\'' +
                ", incommingAccount='" + incomingAccount + '\'' +
                ", outgoingAccount='" + outgoingAccount + '\'' +
                '}';
    }

    /**
     * Recognises only "000" and "007"; every other code, including "066", maps to FAILURE here.
     * resCode is compared without a null test or a catch, so it must be non-null.
     */
    public static UpiResponse parseStatusResponse(TxnAck txnAck) {
        Builder builder = new UpiResponse.Builder(ResultCode.FAILURE);
        if (txnAck != null) {
            if (txnAck.resCode.equals("000"))
                builder = new UpiResponse.Builder(ResultCode.SUCCESS);
            else if (txnAck.resCode.equals("007")) {
                builder = new UpiResponse.Builder(ResultCode.PROFILE_EXISTS);
            } else {
                builder = new UpiResponse.Builder(ResultCode.FAILURE);
            }
            builder.setMsgId(txnAck.msgId);
            builder.setRescCode(txnAck.resCode);
            builder.setRescDesc(txnAck.resDesc);
            builder.setTimeStamp(txnAck.timeStamp);
            builder.setTxnId(txnAck.txnId);
            builder.setIncomingAccount(txnAck.incomingAccount);
            builder.setOutgoingAccount(txnAck.outgoingAccount);
        } else {
            // A missing acknowledgement gives NW_FAILURE with no other fields, matching
            // parseResponse for a null header.
            builder = new UpiResponse.Builder(ResultCode.NW_FAILURE);
        }
        return builder.build();
    }

    /**
     * A Builder can be reused: each call to build returns a separate UpiResponse holding the
     * current values.
     */
    public static class Builder {

        private ResultCode status;
        private String rescCode;
        private String rescDesc;
        private String timeStamp;
        private String msgId;
        private String txnId;
        private String incomingAccount;
        private String outgoingAccount;

        /**
         * The status can only be given here, since there is no setter for it; the parsers create a
         * new Builder to change it.
         */
        public Builder(ResultCode status) {
            this.status = status;
        }

        @Override
        public String toString() {
            return "Builder{" +
                    "status=" + status.toString() +
                    ", rescCode='" + rescCode + '\'' +
                    ", rescDesc='" + rescDesc + '\'' +
                    ", timeStamp='" + timeStamp + '\'' +
                    ", msgId='" + msgId + '\'' +
                    ", txnId='" + txnId + '\'' +
                    '}';
        }

        public Builder setIncomingAccount(String incomingAccount) {
            this.incomingAccount = incomingAccount;
            return this;
        }

        public Builder setMsgId(String msgId) {
            this.msgId = msgId;
            return this;
        }

        public Builder setOutgoingAccount(String outgoingAccount) {
            this.outgoingAccount = outgoingAccount;
            return this;
        }

        public Builder setRescCode(String rescCode) {
            this.rescCode = rescCode;
            return this;
        }

        public Builder setRescDesc(String rescDesc) {
            this.rescDesc = rescDesc;
            return this;
        }

        public Builder setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
            return this;
        }

        public Builder setTxnId(String txnId) {
            this.txnId = txnId;
            return this;
        }

        public UpiResponse build() {
            return new UpiResponse(this);
        }
    }
}
