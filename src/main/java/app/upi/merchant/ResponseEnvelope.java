/*
 * Abstract holder of a response header; concrete subclasses must supply the KvmSerializable
 * methods.
 */
package app.upi.merchant;

import org.ksoap2.serialization.KvmSerializable;

public abstract class ResponseEnvelope implements KvmSerializable {
   
    public ResponseHeader resp;
    
	public ResponseEnvelope()
	{
		super();
	}
	
}
