/*
 * Stores operators in telecom_operators, each with a name, numeric id, OperatorType, free-form
 * extras string and enabled flag. Instances can be built through TelecomOperatorBuilder, whose
 * setters chain and whose build copies every builder field into a new operator. operatorId and
 * type share one unique group, so the pair must be unique and saving a duplicate pair replaces the
 * stored row. Every finder here returns only enabled rows, sorted by operatorName ascending.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;

import java.util.List;

@Table(name = "telecom_operators")
public class TelecomOperator extends Model {
    /**
     * Filters by the given type in SQL as well as enabled = 1; findRechargeOperators runs the same
     * query with the type fixed to RECHARGE.
     */
    public static List<TelecomOperator> findByType(OperatorType type) {
        return new Select().from(TelecomOperator.class).where("type=?", type).and("enabled = 1").orderBy("operatorName ASC").execute();
    }

    public static List<TelecomOperator> findEnabled() {
        return new Select().from(TelecomOperator.class).where("enabled = 1").orderBy("operatorName ASC").execute();
    }

    public static List<TelecomOperator> findRechargeOperators() {
        return new Select().from(TelecomOperator.class).where("type=?", OperatorType.RECHARGE).and("enabled = 1").orderBy("operatorName ASC").execute();
    }

    /**
     * Leaves every field at its Java default: null name, type and extras, id 0, and enabled false.
     */
    public TelecomOperator() {
    }

    public int getOperatorId() {
        return operatorId;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public OperatorType getType() {
        return type;
    }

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
     * operatorId and type are in the same unique group, so uniqueness applies to the pair. For
     * example, id 5 can exist once as RECHARGE and once as DTH, but a second RECHARGE with id 5
     * replaces the first.
     */
    @Column(name = "operatorId", onUniqueConflicts = Column.ConflictAction.REPLACE, uniqueGroups = "type_operatorId_Constraint")
    int operatorId;

    @Column(name = "type", onUniqueConflicts = Column.ConflictAction.REPLACE, uniqueGroups = "type_operatorId_Constraint")
    OperatorType type;

    @Column(name = "extras")
    String extras;

    @Column(name = "enabled")
    boolean enabled;

    public TelecomOperator(TelecomOperatorBuilder builder) {
        this.type = builder.type;
        this.operatorName = builder.operatorName;
        this.operatorId = builder.operatorId;
        this.extras = builder.extras;
        this.enabled = builder.enabled;
    }

    public String getExtras() {

        return extras;
    }



    /**
     * Any field that is not set keeps its Java default, so an operator built without
     * setEnabled(true) is disabled and left out by every finder here.
     */
    public static class TelecomOperatorBuilder {
        OperatorType type;
        String operatorName;
        int operatorId;
        String extras;
        boolean enabled;

        public TelecomOperatorBuilder() {
        }

        public TelecomOperatorBuilder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public TelecomOperatorBuilder setOperatorName(String operatorName) {
            this.operatorName = operatorName;
            return this;
        }

        public TelecomOperatorBuilder setType(OperatorType type) {
            this.type = type;
            return this;
        }

        public TelecomOperatorBuilder setOperatorId(int operatorId) {
            this.operatorId = operatorId;
            return this;
        }

        public TelecomOperatorBuilder setExtras(String extras) {
            this.extras = extras;
            return this;
        }

        public TelecomOperator build() {
            return new TelecomOperator(this);
        }
    }

    /**
     * Each constant carries an integer code, from 0 for RECHARGE up to 4 for DATACARD, readable
     * through getValue.
     */
    public enum OperatorType {
        RECHARGE(0), ELECTRICITY(1), DTH(2), LANDLINE(3), DATACARD(4);
        private int value;

        OperatorType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
