/*
 * Turns a string into digits and back. encode keeps a leading run of prefixLength characters as
 * they are, maps every later character to its code string through a CharMap, and appends a parity
 * string from the ParityCalculator. decode finds where that parity starts, recomputes parity over
 * the text before it and compares the two, then keeps the prefix and maps each groupSize-long code
 * back to a character. Both methods pass parityKey to the calculator, so setParityKey must run
 * first whenever the calculator parses the key as a number.
 */
package app.codec;

import app.util.log.Logger;

public class Char2DigitCodec implements Codec {
	
    private CharConverter charCodec;
    private String parityKey;
    
    int prefixLength = 13;
    int alphaOffset = 22;
    int parityWidth = 3;
    
    /**
     * The constructor does not set this, and decode cuts the coded part into chunks of this
     * length, so codes must be exactly this long to decode.
     */
    int groupSize = 2; 

    protected ParityCalculator parityCalc; // computes the parity digits


    public Char2DigitCodec(String[] binaryCodes, String charSet, int prefixLength, int alphaOffset, int parityWidth,
                           ParityCalculator parityCalc, int groupSize_obsolete  /* unused */ )
            throws Exception {
        this.charCodec = new CharMap(binaryCodes, charSet);
        this.prefixLength = prefixLength;
        this.alphaOffset = alphaOffset;
        this.parityWidth = parityWidth;
        this.parityCalc = parityCalc;
    }
    
    public void setParityKey(String key) {
  		this.parityKey = key;		
  	}
	
	public String decode(String data) throws Exception {
		Logger.verbose("freq", "codec.decode called");
		
		Logger.verbose("Decode", "Char2DigitCodec:decode:inputlength:"+data.length());
		// This is the payload length before the parity. With prefixLength 13, alphaOffset 22 and
		// groupSize 2 it is 13 + 44 = 57, so parity is read from index 57 on.
		int idxTillData = prefixLength + (alphaOffset)*groupSize; //data length till parity starts
		
		Logger.verbose("Decode", "Char2DigitCodec:decode:idxTillData:"+idxTillData);
		
		// The parity runs to the end of the data if fewer than parityWidth digits are left.

		int receivedParity =  Integer.parseInt(parityWidth + idxTillData < data.length()?
	    		data.substring(idxTillData,idxTillData + parityWidth):data.substring(idxTillData));
	       
	      Logger.info("UBeam", "Char2DigitCodec:decode:recievedparity:"+ receivedParity);
		
		int calculatedParity = Integer.parseInt(this.parityCalc.combine(data.substring(0, idxTillData), parityKey));
		Logger.info("UBeam", "Char2DigitCodec:decode:calculatedparity:" + calculatedParity);
		
		
		
		// The two parities are compared as integers, so zero padding added by encode does not
		// matter: "042" and 42 match.
		if ( calculatedParity != receivedParity ) {
			Logger.verbose("UBeam", "Error!!! Parity mismatch!!!");
			return "PARITY FAILED";
		}
		
		String mobileString="";
		String alphanum="";
		
		// This mirrors the split in encode: prefixLength 0 means the payload is all character
		// codes, and alphaOffset 0 means all of it is kept verbatim.
		if (prefixLength == 0) {
			alphanum=data.substring(0, idxTillData); //strictly alphanumberic data 
		}
		else if (alphaOffset == 0) {
			mobileString = data.substring(0,idxTillData);
		}
		else {
			mobileString = data.substring(0, prefixLength);
			alphanum=data.substring(prefixLength, idxTillData);
		}

		Logger.verbose("Decode", "Char2DigitCodec:decode:mobileString:"+mobileString);
		Logger.verbose("Decode", "Char2DigitCodec:decode:alphanum:"+alphanum);
		
		StringBuilder sb = new StringBuilder();
		sb.append(mobileString);
	
		
		// Integer division drops a trailing partial chunk, and an unknown chunk makes toChar
		// throw, which propagates out of decode.
		for(int idx = 0; idx < alphanum.length()/groupSize; ++idx) {
			String s = alphanum.substring(idx*groupSize, idx*groupSize+groupSize);
			sb.append(charCodec.toChar(s));
		}
		String name = sb.toString();
		Logger.verbose("Decode", "Char2DigitCodec:decode:Name:"+name);
		
		return name;
	}

	public String encode(String data) {
		
		Logger.verbose("UBeam", "Char2DigitCodec:encode" );
		
		String mobileString="";
		String alphanum="";
		int numPadding=0;
		
		if (prefixLength == 0) { 
			alphanum=data;//non-numeric data
		}
		else if (alphaOffset == 0) {
			mobileString=data;
		}
		else {
			mobileString = data.substring(0, prefixLength);
			alphanum = data.substring(prefixLength);
		}
		
		Logger.verbose("UBeam", "Char2DigitCodec:encode:digit"+mobileString+" alphanum"+alphanum); 

		StringBuilder sb = new StringBuilder();
		sb.append(mobileString);
		
		// Characters missing from the map append the text RETRY in place of a code.
		for(int idx = 0; idx < alphanum.length(); ++idx)
			sb.append(charCodec.toBinary(alphanum.charAt(idx)));
	
		String combined = sb.toString();
		Logger.verbose("UBeam", "Char2DigitCodec:encode:combined:"+combined); 
	        
        String parity = this.parityCalc.combine(combined, this.parityKey);
        Logger.verbose("UBeam", "Char2DigitCodec:encode:parity:"+parity);
        
        // This is negative when the parity is already at least parityWidth long, and then the
        // parity is appended unchanged. For example, parity "42" with width 3 gets one zero and
        // becomes "042".
        numPadding = parityWidth - parity.length();
       
        Logger.verbose("UBeam", "Char2DigitCodec:encode:numPadding:"+numPadding);
        
        if ( numPadding > 0 ) {
        	sb = new StringBuilder();
        	for (int i=0; i<numPadding; i++) {
        		sb.append("0");
        	}
        	sb.append(parity);
        	
        	parity = sb.toString();
        } 
        
        Logger.verbose("UBeam", "Char2DigitCodec:encode:paddedparity"+parity);
        
        combined = combined + parity;
        Logger.verbose("UBeam", "Char2DigitCodec:encode:"+combined);
        
		return combined;
	}
	
}
