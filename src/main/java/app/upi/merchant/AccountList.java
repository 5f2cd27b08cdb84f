/*
 * Builds a list of BankAccount entries from a SOAP node's nested child elements and hands it to
 * ksoap2 as one property per entry.
 */
package app.upi.merchant;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class AccountList extends Vector<BankAccount> implements KvmSerializable {

    public AccountList(SoapObject node) {
        if (node == null)
            return;
        if (node == null)
            return;
        int i;
        int cnt = node.getPropertyCount();
        for (i = 0; i < cnt; i++) {
            Object tt = node.getProperty(i);
            // Exact-class check: null or primitive children are dropped, so three children with a
            // primitive second give a list of two.
            if(tt!=null && tt.getClass().equals(SoapObject.class)) {
                SoapObject j = (SoapObject) node.getProperty(i);
                add(new BankAccount(j));
            }
        }
    }

    @Override
    public Object getProperty(int location) {
        return get(location);
    }

    @Override
    public int getPropertyCount() {
        return size();
    }

    @Override
    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        // Every index reports the same name, so entries serialize as repeated Accounts elements.
        info.name = "Accounts";
        info.type = BankAccount.class;
    }

    @Override
    public void setProperty(int arg0, Object arg1) {

    }

}
