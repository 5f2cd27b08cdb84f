/*
 * Empty marker interface implemented by both BankCard and Wallet.
 */
package com.dordalin.ubeamclient.storage.sqlite.dbtables;

interface AccountItem {
}
