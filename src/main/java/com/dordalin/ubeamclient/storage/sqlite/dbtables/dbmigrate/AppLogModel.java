/*
 * Stores application log entries in the APP_LOG table, each with a message and a time in long
 * form. The constructor encodes the message with UpiUtils.encodeData, so getLogMessage returns the
 * encoded form. deleteAll and findAll clear or read the whole table.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import app.data.sync.UpiUtils;
import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;

import java.util.List;

@Table(name = "APP_LOG")
public class AppLogModel extends Model {

    @Column(name = "logMessage")
    private String logMessage;

    @Column(name = "logTime")
    private long logTime;

    public AppLogModel() {
    }

    /**
     * Only this constructor encodes. The no-argument constructor leaves both columns at their
     * defaults.
     */
    public AppLogModel(String logMessage, long logTime) {
        this.logMessage = UpiUtils.encodeData(logMessage);
        this.logTime = logTime;
    }

    public static void deleteAll() {
        new Delete().from(AppLogModel.class).execute();
    }

    public static List<AppLogModel> findAll() {
        return new Select().from(AppLogModel.class).execute();
    }

    public String getLogMessage() {
        return logMessage;
    }

    public long getLogTime() {
        return logTime;
    }
}
