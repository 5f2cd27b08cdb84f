/*
 * Maps bank field ids to display names in the BankField table. field_id is unique with REPLACE on
 * conflict, so saving a row with an existing id overwrites the earlier one. findByFieldId fetches
 * a single row by exact id.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;

@Table(name = "BankField")
public class BankFieldModel extends Model {

    @Column(name = "field_id",  unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    String field_id;

    @Column(name = "field_name")
    String field_name;

    public BankFieldModel() {
    }

    /**
     * Matches field_id exactly.
     */
    public static BankFieldModel findByFieldId(String fieldId) {
        return new Select().from(BankFieldModel.class).where("field_id=?", fieldId).executeSingle();
    }

    public String getFieldName() {
        return field_name;
    }

    public void setFieldId(String fieldId) {
        this.field_id = fieldId;
    }

    public void setFieldName(String fieldName) {
        this.field_name = fieldName;
    }

    public String getFieldId() {
        return field_id;
    }
}
