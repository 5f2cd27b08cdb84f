/*
 * Holds queued offline SMS bill-generation requests in table_request, one request string per row.
 * Rows are created with the builder and saved by the caller, read back with getAll and removed
 * with deleteByRequest.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;

import java.util.List;

/**
 * Define table to store the offline SMS bill generation requests.
 */
@Table(name = "table_request")
public class OfflineSmsBillGenerationModel extends Model {

    @Column(name = "request")
    public String request;

    public OfflineSmsBillGenerationModel() {
    }

    public OfflineSmsBillGenerationModel(OfflineSmsBillGenerationBuilder builder) {
        request = builder.request;
    }


    public static class OfflineSmsBillGenerationBuilder {
        String request;

        public OfflineSmsBillGenerationBuilder withRequest(String request) {
            this.request = request;
            return this;
        }

        public OfflineSmsBillGenerationModel build() {
            return new OfflineSmsBillGenerationModel(this);
        }
    }

    /**
     * Deletes every row whose request text equals the argument exactly; the column is not unique,
     * so duplicate requests are all removed together.
     */
    public static void deleteByRequest(String request) {
        new Delete().from(OfflineSmsBillGenerationModel.class).where("request = ?", request).execute();
    }

    /**
     * Returns all queued rows with no ORDER BY, so their order is not fixed.
     */
    public static List<OfflineSmsBillGenerationModel> getAll() {
        return new Select().from(OfflineSmsBillGenerationModel.class).execute();
    }

    public String getRequest() {
        return request;
    }
}
