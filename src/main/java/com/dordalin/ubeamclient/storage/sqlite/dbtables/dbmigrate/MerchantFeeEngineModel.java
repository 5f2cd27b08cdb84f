/*
 * Stores fee-engine rules keyed by a unique feeId. Each rule has a name, a namespace, an outcome,
 * an enabled flag, a priority and an expression string. The class only stores and returns these
 * values; nothing here evaluates the expression or uses the priority.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;

@Table(name = "MerchantFeeEngineModel")
public class MerchantFeeEngineModel extends Model {

    /**
     * Unique with REPLACE, so saving a rule with an existing feeId overwrites the stored rule.
     */
    @Column(onUniqueConflict = Column.ConflictAction.REPLACE, unique = true, name = "feeId")
    long feeId;
    @Column(name="name")
    String name;
    @Column(name="namespace")
    String namespace;
    @Column(name="outcome")
    String outcome;
    /**
     * Has a setter but no getter here, so the flag can be written but is not read back through
     * this class.
     */
    @Column(name="enabled")
    boolean enabled;
    @Column(name="priority")
    int priority;
    /**
     * Kept as plain text. Reading and applying it is left to callers through getExpression.
     */
    @Column(name="expression")
    String expression;

    public void setFeeId(long feeId) {
        this.feeId = feeId;
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getOutcome() {
        return outcome;
    }

    public int getPriority() {
        return priority;
    }

    public String getExpression() {
        return expression;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setOutcome(String outcome) {
        this.outcome = outcome;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
