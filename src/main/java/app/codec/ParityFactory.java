/*
 * Static factories for the ParityCalculator variants nested below. PartialSumParity, InvoiceParity
 * and SymEncParity each form a weighted digit sum, in which every character counts as its value
 * minus '0' times its 1-based position. Each then adds the key parsed as an integer and returns
 * the total as five digits, zero-padded or cut to its last five. PartialSumParity weights only the
 * first 145 positions. PositionalSumParity returns the raw weighted sum and ignores the key.
 */
package app.codec;

import app.util.log.Logger;

public class ParityFactory {

	public static ParityCalculator partialSumParity() {
		return new PartialSumParity();
	}
	
	public static ParityCalculator invoiceParity() {
		Logger.info("UBeam","getPartialPositionalSumParityForInvoiceWithEncInf..is being generated");
		return new InvoiceParity();
	}
	
	public static ParityCalculator symEncParity() {
		return new SymEncParity();
	}
	
	public static ParityCalculator positionalSumParity() {
		return new PositionalSumParity();
	}
	
	final static class PartialSumParity implements ParityCalculator {	
		
		public  String sum(String msg) {
			Integer sum=0;		
		 	 char[] chArr = msg.toCharArray();
		 	 for(int i=0;i<chArr.length;i++) {
				 // Positions from index 145 on add their digit unweighted. For "123" all positions
				 // are weighted: 1·1 + 2·2 + 3·3 = 14.
				 if (i < 145) {
					 sum+=(chArr[i]-48)*(i+1); 
				 }
				 else {
					 sum+=(chArr[i]-48);
				 } 
			 }	 
		 Logger.info("UBeam","PartialPositionalSumParityFor64:"+sum.toString());
		 return sum.toString();		
		}
		
		public  String padTo(String value, int len) {
			// Right-justifies the value in a field of len spaces, then turns the spaces into
			// zeros, so "21" with len 5 becomes "00021". Longer values pass through untouched.
			String val = String.format("%1$"+len+"s", value);
			val = val.replaceAll(" ", "0");
		    return val;
		}
		
		public String combine(String data, String parityKey) {		 
			 String oldParity = sum(data);
		     Logger.info("UBeam", "OldParity:"+oldParity);

		     Integer oldp = Integer.parseInt(oldParity);
		     Integer extraP = Integer.parseInt(parityKey);
		     
		     // For example, sum 14 with key "7" gives 21, which is padded to "00021".
		     String newParity = padTo(Integer.valueOf(oldp+extraP).toString(),5);
		     
		     // A total above five digits keeps only its last five, so 123456 becomes "23456".
		     if (newParity.length()>5) {
		     	newParity=newParity.substring(newParity.length()-5);
		     }
		     
		     Logger.info("UBeam", "ExtraParity:"+parityKey+" NewParity:"+newParity);
		     
		     return newParity ;
		}
	}
	
	final static class InvoiceParity implements ParityCalculator {	
		
		public  String sum(String msg)
		{
			 Logger.info("UBeam", "getPartialPositionalSumParityForInvoiceWithEncInf Input Length="+msg.length());
			 Integer sum=0;
			 char[] chArr = msg.toCharArray();
			 for(int i=0;i<chArr.length;i++) {
				 // Unlike PartialSumParity, every position is weighted, however long the input is.
				 sum+=(chArr[i]-48)*(i+1); 
			 }		 
			 Logger.info("UBeam","getPartialPositionalSumParityForInvoiceWithEncInf:"+sum.toString());
			 return sum.toString();		
		}
		
		public  String padTo(String value, int len) {
			String val = String.format("%1$"+len+"s", value);
			val = val.replaceAll(" ", "0");
		    return val;
		}
		
		public String combine(String data, String parityKey) {
		     Logger.info("UBeam", "getPartialPositionalSumParityForInvoiceWithEncInf Input Length="+data.length());
			 String oldParity = sum(data);
		     
		     Logger.info("UBeam", "OldParity:"+oldParity);
		     Integer oldp = Integer.parseInt(oldParity);
		     Logger.info("UBeam", "Extraparity:"+parityKey);
		     // This throws NumberFormatException if the key is not an integer, so setParityKey
		     // must run before the codec is used.
		     Integer extraP = Integer.parseInt(parityKey);
		     String newParity = padTo(Integer.valueOf(oldp+extraP).toString(),5);
		     if (newParity.length()>5) {
		     	newParity=newParity.substring(newParity.length()-5);
		     }
		     Logger.info("UBeam", "ExtraParity:"+parityKey+" NewParity:"+newParity);
		     return newParity;
		}
		
	}
	
	final static class SymEncParity implements ParityCalculator {	
		
		public  String sum(String msg)
		{
			 Integer sum=0;
			 char[] chArr = msg.toCharArray();
			 for(int i=0;i<chArr.length;i++) {
				 sum+=(chArr[i]-48)*(i+1); 
			 }		 
			 Logger.info("UBeam","getPartialPositionalSumParityForSymEncCreds:"+sum.toString());
			 return sum.toString();		
		}
		
		public  String padTo(String value, int len) {
			String val = String.format("%1$"+len+"s", value);
			val = val.replaceAll(" ", "0");
		    return val;
		}
		
		public String combine(String data, String parityKey) {
		     
			 String oldParity = sum(data);
		     Logger.info("UBeam", "OldParity:"+oldParity);

		     Integer oldp = Integer.parseInt(oldParity);
		     Integer extraP = Integer.parseInt(parityKey);
		     String newParity = padTo(Integer.valueOf(oldp+extraP).toString(),5);
		     if (newParity.length()>5) {
		     	newParity=newParity.substring(newParity.length()-5);
		     }
		     Logger.info("UBeam", "ExtraParity:"+parityKey+" NewParity:"+newParity);
		     return newParity;
		 
		}
		
	}

	final static class PositionalSumParity implements ParityCalculator {	
		public  String sum(String msg) {
			Integer sum=0;
			 char[] chArr = msg.toCharArray();
			 for(int i=0;i<chArr.length;i++) {
				 sum+=(chArr[i]-48)*(i+1); 
			 }		 
			 Logger.info("UBeam","PositionalSumParity:"+sum.toString());
			 return sum.toString();		
		}
		
		/**
		 * The key is ignored, and the result has no fixed width, e.g. "14" for "123".
		 */
		public String combine(String data, String parityKey) {return sum(data);	}
	}
}
