/*
 * Maps rows of the NetworkProviders table onto an activeandroid Model; name and np_id are each
 * unique, so saving a row that repeats either value replaces the stored row.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;

@Table(name = "NetworkProviders")
public class NetworkProvidersModel extends Model {

    @Column(name = "name", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    String name;

    @Column(name = "np_id", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    String np_id;

    @Column(name = "postpaid_code")
    String postpaid_code;
}
