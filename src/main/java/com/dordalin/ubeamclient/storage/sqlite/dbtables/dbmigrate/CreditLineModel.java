/*
 * Keeps the user's credit-line eligibility as rows holding two flags and a creditLineId. Rows are
 * made through the fluent Builder. findEligible reads one row whose eligibility flag is true, and
 * deleteAll clears the table so a fresh state can be saved.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;

@Table(name="CREDITLINE_DETAIL")
public class CreditLineModel extends Model {

    /**
     * Copies all three Builder fields; the no-argument constructor below is what the ORM uses when
     * loading rows.
     */
    public CreditLineModel(Builder builder) {
        isEligibleForCreditLine = builder.isEligibleForCreditLine;
        isCreditLineGiven = builder.isCreditLineGiven;
        creditLineId = builder.creditLineId;
    }

    public CreditLineModel() {
    }

    @Column(name="isEligibleForCreditLine")
    boolean isEligibleForCreditLine;
    @Column(name="isCreditLineGiven")
    boolean isCreditLineGiven;
    @Column(name="creditLineId")
    int creditLineId;

/**
 * Removes every row of CREDITLINE_DETAIL in one delete statement.
 */
public static void deleteAll(){

    new Delete().from(CreditLineModel.class).execute();
}

    /**
     * Binds true as the parameter and returns a single row whose isEligibleForCreditLine is true.
     * When several rows match, only one is returned.
     */
    public static CreditLineModel findEligible(){
        CreditLineModel creditLineModel=new Select().from(CreditLineModel.class).
                where("isEligibleForCreditLine=?",true).executeSingle();
return creditLineModel;
    }

    public int getCreditLineId() {
        return creditLineId;
    }

    public boolean isCreditLineGiven() {
        return isCreditLineGiven;
    }

    public boolean isEligibleForCreditLine() {
        return isEligibleForCreditLine;

    }

    @Override
    public String toString() {
        // Prints the two flags and the id for logging. The output begins with ", " right after the
        // opening brace.
        return "CreditLineModel{" +
                ", isEligibleForCreditLine=" + isEligibleForCreditLine +
                ", isCreditLineGiven='" + isCreditLineGiven + '\'' +
                ", creditLineId=" + creditLineId +
                '}';
    }

    /**
     * Private fields with chained with-methods. An unset flag stays false and an unset id stays 0.
     */
    public static class Builder {
        private boolean isEligibleForCreditLine;
        private boolean isCreditLineGiven;
        private int creditLineId;

        public Builder withCreditLineGiven(boolean isCreditLineGiven) {
            this.isCreditLineGiven = isCreditLineGiven;
            return this;
        }
        public Builder withEligibleForCreditLine(boolean isEligibleForCreditLine) {
            this.isEligibleForCreditLine = isEligibleForCreditLine;
            return this;
        }
        public Builder withCreditLineId(int creditLineId) {
            this.creditLineId = creditLineId;
            return this;
        }

        public CreditLineModel build(){
            return new CreditLineModel(this);
        }
    }
}
