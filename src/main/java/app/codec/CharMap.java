/*
 * Builds a two-way lookup that pairs the i-th character of charSet with binaryCodes[i]. The
 * constructor fills both maps; toBinary reads one direction and toChar reads the other. Codes
 * beyond the length of charSet are ignored.
 */
package app.codec;

import app.util.log.Logger;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class CharMap implements CharConverter{
   String[] binaryCodes = null;
   String charSet = null;
   
   Map<Character, String> charToBinary = null;
   Map<String,Character>  binaryToChar = null;
   HashSet<Character> charSetMembers = null;
   
   public CharMap(String[] binaryCodes, String charSet) throws Exception {
      charToBinary = new HashMap<Character,String>();
      binaryToChar  = new HashMap<String,Character>();
      charSetMembers = new HashSet<Character>();

      this.binaryCodes = binaryCodes;
      this.charSet = charSet; 
      buildMaps();
   }
   
   void buildMaps() throws Exception {
        
        // Each character needs its own code slot, so having more characters than codes fails
        // construction.
        if ( charSet.length() > binaryCodes.length ) {
          Logger.info("UBeam","Num Supported Chars:" +charSet.length()+" Num Binary Encoding Places:"+binaryCodes.length);
          throw new Exception("Error!!! Number of chars supported greater than place available");
        }
        
        // A repeated character keeps the code of its last position.
        for(int i =0; i < charSet.length(); i++){
            charToBinary.put(charSet.charAt(i), binaryCodes[i]);
            charSetMembers.add(charSet.charAt(i)); 
        }
        // A repeated code maps back to the last character that uses it.
        for(int i =0; i < charSet.length(); i++) {
            binaryToChar.put(binaryCodes[i], charSet.charAt(i));
        } 
    }
   
   
   public char toChar(String binary) throws Exception {
     Object value = binaryToChar.get(binary);
     // An unknown code throws instead of returning a placeholder, so the calling decode stops with
     // an exception.
     if ( value == null ) {
        Logger.info("UBeam", "codec.decode called, binary=" + binary + ", value=null");
        throw new Exception("Error!!! incorrect binary:"+binary);
      }

     Logger.info("UBeam", "codec.decode called, binary=" + binary + ", value=" + value);
     return (char)value;
   }
   
   public String toBinary(char c) {
     if ( charToBinary.get(c) != null )
        return charToBinary.get(c);
    // An unmapped character yields the text RETRY, which encode appends like any other code.
    return "RETRY";
   }
}
