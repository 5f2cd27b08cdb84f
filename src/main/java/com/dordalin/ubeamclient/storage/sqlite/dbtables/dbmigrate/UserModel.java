/*
 * Holds the signed-in user's data as a single row identified by pk. Callers set the pk and the
 * data and then save the row; getUser reads it back.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;
import com.dordalin.ubeamclient.storage.sqlite.dbtables.customer.UserData;

@Table(name = "UserModel")
public class UserModel extends Model {

    /**
     * pk is unique with REPLACE, so saving another model with the same pk overwrites the stored
     * user.
     */
    @Column(name = "pk", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    long pk;
    @Column(name = "data")
    UserData data;

    public static void deleteAll() {
        new Delete().from(UserModel.class).execute();

    }


    /**
     * Only the row whose pk is 1 is read, so a user must be saved with setPk(1) to be found here.
     */
    public static UserModel getUser() {
        return new Select().from(UserModel.class).where("pk = ?", 1).executeSingle();
    }


    public UserData getData() {

        return data;
    }

    public void setData(UserData data) {
        this.data = data;
    }

    public void setPk(long pk) {
        this.pk = pk;
    }
}
