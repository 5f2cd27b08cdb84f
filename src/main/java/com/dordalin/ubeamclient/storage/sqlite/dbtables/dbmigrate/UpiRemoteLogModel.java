/*
 * Records one remote UPI call per row: request, response, timing and status. Rows are keyed on the
 * txnId and txnType pair. The full constructor stores request and response already passed through
 * UpiUtils.encodeData. getAllLogs and deleteAll let the stored logs be read and then cleared.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;

import app.data.sync.UpiUtils;

import java.util.List;

@Table(name = "UPI_REMOTE_LOG")
public class UpiRemoteLogModel extends Model {

    @Column(name = "request")
    private String request;

    @Column(name = "response")
    private String response;

    @Column(name = "startTime")
    private String startTime;

    @Column(name = "endTime")
    private String endTime;

    @Column(name = "status")
    private String status;

    @Column(name = "logTime")
    private long logTime;

    /**
     * txnId and txnType form one unique group with REPLACE. Saving a second log with the same pair
     * replaces the earlier row instead of adding one.
     */
    @Column(name = "txnId", uniqueGroups = {"uniqueGroup"}, onUniqueConflicts = Column.ConflictAction.REPLACE)
    private String txnId;

    @Column(name = "txnType", uniqueGroups = {"uniqueGroup"}, onUniqueConflicts = Column.ConflictAction.REPLACE)
    private String txnType;

    @Column(name = "timeTaken")
    private long timeTaken;


    public UpiRemoteLogModel() {
    }

    public static void deleteAll() {
        new Delete().from(UpiRemoteLogModel.class).execute();
    }

    public static List<UpiRemoteLogModel> getAllLogs() {
        return new Select().from(UpiRemoteLogModel.class).execute();

    }

    public String getEndTime() {
        return endTime;
    }

    public long getLogTime() {
        return logTime;
    }

    public String getRequest() {
        return request;
    }

    public String getResponse() {
        return response;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStatus() {
        return status;
    }

    public long getTimeTaken() {
        return timeTaken;
    }

    public String getTxnId() {
        return txnId;
    }

    public String getTxnType() {
        return txnType;
    }

    /**
     * Only request and response are encoded, so their getters return the encoded form. The other
     * fields are stored exactly as passed.
     */
    public UpiRemoteLogModel(String txnId, String txnType, long logTime, long timeTaken, String request, String response, String startTime, String endTime, String status) {
        this.request = UpiUtils.encodeData(request);
        this.response = UpiUtils.encodeData(response);
        this.startTime = startTime;
        this.endTime = endTime;
        this.status = status;
        this.logTime = logTime;
        this.txnId = txnId;
        this.txnType = txnType;
        this.timeTaken = timeTaken;
    }


}
