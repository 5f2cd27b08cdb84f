/*
 * Stores wallets in tbl_wallet with an id, a name, a remaining amount and an extra data string,
 * and implements AccountItem as BankCard does. walletId is unique with REPLACE, so saving a wallet
 * with an existing id overwrites it, and findAll returns every wallet unordered.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables;

import com.dordalin.activeandroid.Model;
import com.dordalin.activeandroid.annotation.Column;
import com.dordalin.activeandroid.annotation.Table;
import com.dordalin.activeandroid.query.Select;

import java.util.List;

@Table(name = "tbl_wallet")
public class Wallet extends Model implements AccountItem{
    public static List<Wallet> findAll() {
        return new Select().from(Wallet.class).execute();
    }

    /**
     * A boxed Integer, so it is null when no amount was saved.
     */
    public Integer getAmountRemaining() {
        return amountRemaining;
    }

    public int getWalletId() {
        return walletId;
    }

    public String getWalletName() {
        return walletName;
    }

    @Column(name = "walletId", unique = true, onUniqueConflict = Column.ConflictAction.REPLACE)
    int walletId;
    @Column(name = "walletName")
    String walletName;
    @Column(name = "amountRemaining")
    Integer amountRemaining;
    @Column(name = "extraData")
    String extraData;


}
