package app.upi.merchant;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ResultEnvelope implements KvmSerializable {
public ResponseHeader  resp;
public ResultEnvelope (){
	super();
}
@Override
public Object getProperty(int arg0) {
	return null;
}

@Override
public int getPropertyCount() {
	// Zero properties, so ksoap2 sees no child elements. resp is not serialized
	// or filled through this interface.
	return 0;
}

@Override
public void getPropertyInfo(int arg0, Hashtable arg1, PropertyInfo arg2) {
	
}

@Override
public void setProperty(int arg0, Object arg1) {
	
}
}
