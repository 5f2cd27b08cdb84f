/*
 * Maps the telecom_operator table with the same five columns and the same operatorId and type
 * unique group as TelecomOperator, but with its own OldOperatorType enum. Its fields are
 * package-private, and it defines no finders or accessors, only toString.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;

@Table(name = "telecom_operator")
public class TelecomOperatorOld extends Model {
    /**
     * The output starts with "TelecomOperator{" rather than this class's own name, so its log
     * lines look the same as TelecomOperator's.
     */
    @Override
    public String toString() {
        return "TelecomOperator{" +
                "operatorName=" + operatorName +
                ", operatorId='" + operatorId + '\'' +
                ", operatorType='" + type + '\'' +
                ", extras='" + extras + '\'' +
                '}';
    }

    @Column(name = "operatorName")
    String operatorName;

    /**
     * operatorId and type share one unique group, so saving a duplicate pair replaces the stored
     * row.
     */
    @Column(name = "operatorId", onUniqueConflicts = Column.ConflictAction.REPLACE, uniqueGroups = "type_operatorId_Constraint")
    int operatorId;

    @Column(name = "type", onUniqueConflicts = Column.ConflictAction.REPLACE, uniqueGroups = "type_operatorId_Constraint")
    OldOperatorType type;

    @Column(name = "extras")
    String extras;

    @Column(name = "enabled")
    boolean enabled;

    /**
     * Has the same constants and the same codes, 0 to 4, as OperatorType.
     */
    public enum OldOperatorType {
        RECHARGE(0), ELECTRICITY(1), DTH(2), LANDLINE(3), DATACARD(4);
        private int value;

        OldOperatorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
