/*
 * Produces a hash-based parity. digestDigits turns a SHA digest into decimal digits, and shaPrefix
 * reads up to five of them. checksum multiplies that number by the digit sum of the data and keeps
 * two digits. combine then adds the key and returns four digits.
 */
package app.codec;

import java.security.MessageDigest;

public class ShaParityFactory {
  public static ParityCalculator hashParity() {
    return new ShaParity();
  }
  
  final static class ShaParity implements ParityCalculator {
    
	private String digestDigits(String msg) {
      try {
          MessageDigest md = MessageDigest.getInstance("SHA");
          byte[] digest = md.digest(msg.getBytes());
          StringBuffer sb = new StringBuffer();
          // Walks from the last digest byte down to index 1 and appends each byte's low four bits
          // as a number from 0 to 15, so each byte gives one or two digits.
          for (int i = digest.length - 1; i > 0; i--) {
              sb.append(digest[i] & 0xf);
          }
          return new String(sb);
      }
      catch(Exception e) {
          // On any failure the input text is returned and is parsed as digits instead.
          return msg;
      }
    }
    private int digitSum(String msg) {
        int result = 0;
        char[] chArr = msg.toCharArray();
        for (int i = 0; i < chArr.length; i++) {
            result += (chArr[i] - 48);
        }
        return result;
    }
    
    public String checksum (String key) {
    	
        int sum = digitSum(key);
        int prefix = shaPrefix(key);     //first 5 digits of the SHA digest string
        
        Integer num = sum * prefix;
        String str = num.toString();
        
        // The result is forced to two characters: 7 becomes "07", and 1234 keeps its leading "12".
        if (str.length()<2) {
        	str=padTo(str,2);
        }
        if (str.length()>2) {
        	str = str.substring(0,2);
        }
        
        return str;
         
    }

    public int shaPrefix(String key) {
          String digits= digestDigits(key);
          return Integer.parseInt(digits.substring(0,Math.min(digits.length(),5)));
       }
    
    public String padTo(String value, int len) {
		String val = String.format("%1$"+len+"s", value);
		val = val.replaceAll(" ", "0");
	    return val;
	}
    
    public String combine(String data, String parityKey) {
    	Integer oldp = Integer.parseInt(checksum(data)); 
    	Integer extraP = Integer.parseInt(parityKey);
    	// The sum is zero-padded to four digits and cut to the last four, e.g. 12 plus key 5 gives
    	// "0017".
    	String newParity = padTo(Integer.valueOf(oldp+extraP).toString(),4);
    	
    	if (newParity.length()>4) {
    		newParity=newParity.substring(newParity.length()-4);
    	}
    	
   	    return newParity;
    	
    } 
  }
}
