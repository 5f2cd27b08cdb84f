/*
 * Persists notifications in the NOTIFICATION_DETAIL table through the activeandroid Model base.
 * Instances are assembled with NotificationModelBuilder, whose build() passes itself to the
 * constructor that copies the collected fields. After that they are changed through setters and
 * written with save(). Static helpers find, delete or list rows by notificationId, and
 * getNotificationCursor returns a raw cursor over the whole table, newest receivedTime first, for
 * list display.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import android.database.Cursor;

import com.dordalin.activeandroid.Cache;
import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;

import java.util.Date;
import java.util.List;

/**
 * Notifications stored in the local sqlite database.
 */
@Table(name = "NOTIFICATION_DETAIL")
public class NotificationModel extends Model {

    @Column(name = "featureName")
    String featureName;

    /**
     * Unique with REPLACE on conflict: saving a second notification with an existing
     * notificationId replaces the earlier row instead of failing, which is why the static helpers
     * treat this id as the key.
     */
    @Column(name = "notificationId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    String notificationId;

    @Column(name = "notificationTitle")
    String notificationTitle;

    @Column(name = "notificationMsg")
    String notificationMsg;

    @Column(name = "isValid")
    boolean isValid;

    @Column(name = "shouldRemove")
    boolean shouldRemove;

    /**
     * Sort key for getNotificationCursor, which lists rows with the latest receivedTime first.
     */
    @Column(name = "receivedTime")
    Date receivedTime;


    @Column(name = "actionView")
    String actionView;

    @Column(name = "viewUrl")
    String viewUrl;

    @Column(name = "viewPath")
    String viewPath;

    @Column(name = "extraParams")
    String extraParams;

    @Column(name = "dynamicViewPath")
    String dynamicViewPath;

    /**
     * Empty constructor that leaves every field at its default, null for references and false for
     * both flags.
     */
    public NotificationModel() {
    }

    /**
     * Collects values through chained with-methods, each returning this, then build() hands the
     * builder to NotificationModel(NotificationModelBuilder); isValid and shouldRemove have no
     * with-method, so they keep their false default unless assigned directly on the builder.
     */
    public static class NotificationModelBuilder {
        String notificationId;
        String notificationTitle;
        String notificationMsg;
        boolean isValid;
        boolean shouldRemove;
        Date receivedTime;
        String actionView;
        String viewUrl;
        String viewPath;
        String extraParams;
        String dynamicViewPath;

        public NotificationModelBuilder withReceivedTime(Date receivedTime) {
            this.receivedTime = receivedTime;
            return this;
        }

        public NotificationModelBuilder withDynamicViewPath(String dynamicViewPath) {
            this.dynamicViewPath = dynamicViewPath;
            return this;
        }

        public NotificationModelBuilder withExtraParams(String extraParams) {
            this.extraParams = extraParams;
            return this;
        }

        public NotificationModelBuilder withNotificationId(String notificationId) {
            this.notificationId = notificationId;
            return this;
        }

        public NotificationModelBuilder withNotificationMsg(String notificationMsg) {
            this.notificationMsg = notificationMsg;
            return this;
        }

        public NotificationModelBuilder withNotificationTitle(String notificationTitle) {
            this.notificationTitle = notificationTitle;
            return this;
        }

        public NotificationModelBuilder withViewPath(String viewPath) {
            this.viewPath = viewPath;
            return this;
        }

        public NotificationModelBuilder withViewUrl(String viewUrl) {
            this.viewUrl = viewUrl;
            return this;
        }

        public NotificationModelBuilder withActionView(String actionView) {
            this.actionView = actionView;
            return this;
        }

        public NotificationModelBuilder withFeatureName(String featureName) {
            return this;
        }

        /**
         * Creates a new, unsaved model on every call; the caller must call save() to write it to
         * the table.
         */
        public NotificationModel build() {
            return new NotificationModel(this);
        }
    }

    /**
     * Runs a DELETE with notificationId bound as a parameter; because the column is unique, at
     * most one row is removed, and an id with no row deletes nothing.
     */
    public static void deleteByNotificationId(String notificationId) {
        new Delete().from(NotificationModel.class).where("notificationId = ?", notificationId).execute();
    }

    /**
     * Fetches the row for this notificationId through executeSingle; the unique column means there
     * is at most one candidate.
     */
    public static NotificationModel findByNotificationId(String notificationId) {
        return new Select().from(NotificationModel.class).where("notificationId = ?", notificationId).executeSingle();
    }

    /**
     * Loads every notification with no ORDER BY, so list order is whatever SQLite returns;
     * getNotificationCursor gives a newest-first order instead.
     */
    public static List<NotificationModel> getAll() {
        return new Select().from(NotificationModel.class).execute();
    }


    public void setReceivedTime(Date receivedTime) {
        this.receivedTime = receivedTime;
    }

    public String getDynamicViewPath() {
        return dynamicViewPath;
    }

    public String getExtraParams() {
        return extraParams;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getNotificationMsg() {
        return notificationMsg;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public Date getReceivedTime() {
        return receivedTime;
    }

    public void setViewUrl(String viewUrl) {
        this.viewUrl = viewUrl;
    }

    @Override
    public String toString() {
        return "NotificationModel{" +
                "notificationId='" + notificationId + '\'' +
                ", notificationTitle='" + notificationTitle + '\'' +
                ", notificationMsg='" + notificationMsg + '\'' +
                ", isValid=" + isValid +
                ", shouldRemove=" + shouldRemove +
                ", receivedTime=" + receivedTime +
                ", actionView='" + actionView + '\'' +
                ", viewUrl='" + viewUrl + '\'' +
                ", viewPath='" + viewPath + '\'' +
                ", extraParams='" + extraParams + '\'' +
                ", featureName='" + featureName + '\'' +
                ", dynamicViewPath='" + dynamicViewPath + '\'' +
                '}';
    }

    /**
     * Copies the builder's fields by reference, so a Date passed to withReceivedTime is the same
     * object the model holds.
     */
    public NotificationModel(NotificationModelBuilder notificationModelBuilder) {
        notificationId = notificationModelBuilder.notificationId;
        notificationTitle = notificationModelBuilder.notificationTitle;
        notificationMsg = notificationModelBuilder.notificationMsg;
        isValid = notificationModelBuilder.isValid;
        shouldRemove = notificationModelBuilder.shouldRemove;
        receivedTime = notificationModelBuilder.receivedTime;
        actionView = notificationModelBuilder.actionView;
        viewUrl = notificationModelBuilder.viewUrl;
        viewPath = notificationModelBuilder.viewPath;
        extraParams = notificationModelBuilder.extraParams;
        dynamicViewPath = notificationModelBuilder.dynamicViewPath;
    }

    public String getActionView() {
        return actionView;
    }

    public void setDynamicViewPath(String dynamicViewPath) {
        this.dynamicViewPath = dynamicViewPath;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public void setFeatureName(String featureName) {
        this.featureName = featureName;
    }

    public void setNotificationMsg(String notificationMsg) {
        this.notificationMsg = notificationMsg;
    }

    public void setNotificationTitle(String notificationTitle) {
        this.notificationTitle = notificationTitle;
    }

    public void setViewPath(String viewPath) {
        this.viewPath = viewPath;
    }

    public String getViewPath() {
        return viewPath;
    }

    /**
     * Uses the query builder only to produce SQL text through toSql(), then runs that text
     * directly so the caller receives a Cursor rather than model objects.
     */
    public static Cursor getNotificationCursor() {
        // Takes the table name from the library's table info instead of repeating
        // NOTIFICATION_DETAIL, and prefixes it to both selected column expressions.
        String tableName = Cache.getTableInfo(NotificationModel.class).getTableName();
        // notificationId is exposed as _id so the cursor can back a CursorAdapter
        String resultRecords = new Select(tableName + ".*, " + tableName + ".notificationId as _id")
                .from(NotificationModel.class)
                .orderBy(" receivedTime DESC")
                .toSql();
        // The query has no placeholders, so no bind arguments are passed; the caller owns the
        // returned cursor and must close it.
        return Cache.openDatabase().rawQuery(resultRecords, null);
    }

    public void setActionView(String actionView) {
        this.actionView = actionView;
    }

    public String getViewUrl() {
        return viewUrl;
    }
}
