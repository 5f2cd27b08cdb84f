/*
 * Stores transaction type names as a single Map column and looks them up by numeric type id or by
 * a word in the name. Both lookups read only the first stored row, whose map keys are type ids
 * written as decimal strings. Rows are built through the nested builder and are wiped with
 * deleteAll.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables.dbmigrate;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.query.Delete;
import com.dordalin.activeandroid.query.Select;

import app.data.sync.UIUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TransactionTypeModel extends Model {
    @Column(name = "txn_type")
    Map txnType;

    public TransactionTypeModel() {
    }

    public static void deleteAll() {
        new Delete().from(TransactionTypeModel.class).execute();
    }

    public Map getTxnType() {
        return txnType;
    }

    public TransactionTypeModel(TransactionTypeModelBuilder builder) {
        this.txnType = builder.txnType;
    }

    /**
     * Returns the title-cased name for the type, or "" when there are no rows or no key matches. A
     * key that is not a decimal integer makes parseInt throw NumberFormatException. Example: with
     * the map {"4": "REFUND"} and type 4, the name comes back title-cased by UIUtil.
     */
    public static String getTypeName(int type) {
        String typeName = "";
        List<TransactionTypeModel> txnModels = new Select().from(TransactionTypeModel.class).execute();
        if (txnModels != null && txnModels.size() > 0) {
            TransactionTypeModel txnModel = txnModels.get(0);
            Map mp = txnModel.getTxnType();
            for (String key : (Set<String>) mp.keySet()) {
                int txnKey = Integer.parseInt(key);
                if (txnKey == type) {
                    typeName = UIUtil.toTitleCase(((String) mp.get(key)));
                    break;
                }
            }
        }
        return typeName;
    }

    /**
     * Returns null when there are no rows and an empty list when nothing matches. Names are
     * lowercased but txnWord is not, so an uppercase letter in txnWord never matches. Example:
     * with {"3": "Bill Payment"} and "pay", the result is [3].
     */
    public static List<Integer> findTypeIdsByName(String txnWord) {
        List<Integer> typeIds = null;
        List<TransactionTypeModel> txnModels = new Select().from(TransactionTypeModel.class).execute();
        if (txnModels != null && txnModels.size() > 0) {
            TransactionTypeModel txnModel = txnModels.get(0);
            Map mp = txnModel.getTxnType();
            typeIds = new ArrayList<Integer>();
            for (String key : (Set<String>) mp.keySet()) {
                String txnDisplayName = ((String) mp.get(key)).toLowerCase();
                // This is a substring test, so a null txnWord throws NullPointerException here.
                if (txnDisplayName.contains(txnWord))
                    typeIds.add(Integer.valueOf(Integer.parseInt(key)));
            }

        }
        return typeIds;
    }

    /**
     * The builder only carries the map into the model's constructor; build can be called more than
     * once.
     */
    public static class TransactionTypeModelBuilder {
        Map txnType;

        public TransactionTypeModelBuilder setTxnType(Map txnType) {
            this.txnType = txnType;
            return this;
        }

        public TransactionTypeModel build() {
            return new TransactionTypeModel(this);
        }
    }

    public static Integer countAll() {
        return new Select().from(TransactionTypeModel.class).count();
    }

}
