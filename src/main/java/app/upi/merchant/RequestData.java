/*
 * Wraps one string so it is sent as a complex element with a single child named data.
 */
package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class RequestData implements KvmSerializable {
    
    public String data;

    public RequestData() {
        super();
    }

    public Object getProperty(int index) {
        switch (index) {
        case 0:
            return this.data;
        }
        return null;
    }

    public void setProperty(int index, Object value) {
    }

    public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
        switch (index) {
        case 0:
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "data";
            break;
        }
    }

    /**
     * With a count of 1, the serializer reads index 0 alone.
     */
    public int getPropertyCount() {
        return 1;
    }

}
