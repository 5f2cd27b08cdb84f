/*
 * Holds one credit rule per merchant: an upper limit, a percentage, an explanation text, a
 * total-amount percentage and an integer-to-integer map. The fields are filled through setters and
 * saved through the ORM. A rule saved for a merchantId already stored replaces the earlier rule.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;

import java.util.Map;

@Table(name="CREDIT_RULE")
public class CreditRuleModel extends Model{

    /**
     * merchantId is indexed and unique with REPLACE, so saving a rule for a merchant that already
     * has one overwrites the stored rule.
     */
    @Column(index = true, unique = true,onUniqueConflict = Column.ConflictAction.REPLACE, name = "merchantId")
    long merchantId;
    @Column(name = "upperLimit")
    int upperLimit;
    @Column(name = "percentage")
    double percentage;
    @Column(name = "explanationText")
    String explanationText;
    /**
     * The whole map is kept in this single column rather than in a table of its own.
     */
    @Column(name = "daysCreditLimitMap")
    Map <Integer, Integer> daysCreditLimitMap;
    @Column(name="totalAmtPercentage")
    double totalAmtPercentage;

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    @Override
    public String toString() {
        // Prints every stored field, including the map, for logging.
        return "CreditRuleModel{" +
                "merchantId=" + merchantId +
                ", upperLimit=" + upperLimit +
                ", percentage=" + percentage +
                ", explanationText='" + explanationText + '\'' +
                ", totalAmtPercentage=" + totalAmtPercentage +
                ", daysCreditLimitMap=" + daysCreditLimitMap +
                '}';
    }

    public void setUpperLimit(int upperLimit) {
        this.upperLimit = upperLimit;
    }

    public void setPercentage(double percentage) {
        this.percentage = percentage;
    }

    public void setExplanationText(String explanationText) {
        this.explanationText = explanationText;
    }

    public void setDaysCreditLimitMap(Map<Integer, Integer> daysCreditLimitMap) {
        this.daysCreditLimitMap = daysCreditLimitMap;
    }

    public void setTotalAmtPercentage(double totalAmtPercentage) {
        this.totalAmtPercentage = totalAmtPercentage;
    }
}
