/*
 * Computes an HMAC-SHA256 signature for a UPI XML message. buildSignedRequest parses the XML only
 * to read the first MsgId element's text as the key. It then builds the signed string by text
 * slicing: a fixed req opening tag, the raw text between <req> and </UPI> with " />" collapsed to
 * "/>", and closing tags. It returns the lowercase hex digest, or null when parsing or slicing
 * fails.
 */
package app.upi.crypto;

import java.io.StringReader;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

public class MessageSigner {
	
	public static Document parseXml(String xml) {
        DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
        try {
            // Reject DOCTYPE declarations where the parser supports it
            docBuilderFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        } catch (ParserConfigurationException ignored) {
        }

        DocumentBuilder docBuilder = null;
        try {
            docBuilder = docBuilderFactory.newDocumentBuilder();
            InputSource is = new InputSource();
            is.setCharacterStream(new StringReader(xml));
            return docBuilder.parse(is);
        } catch (Exception e) {
            // A null here makes doc.getElementsByTagName throw below; that exception is caught, so
            // no signature is produced.
            return null;
        }
    }
	
	// Signs the request body with HMAC-SHA256, keyed by the MsgId element
	public static String buildSignedRequest(String xml) {
		    	try { 
		    	Document doc = parseXml(xml);
		        NodeList nodeList = doc.getElementsByTagName("MsgId");
		        Node node = nodeList.item(0);
		        String keyValue = "";
		        if (node != null) {
		        	keyValue = node.getTextContent() != null ? node.getTextContent() : "";
		        }
				String xmlDoc = "";
				if (node != null) {
					int reqStart = xml.indexOf("<req>");
					if (reqStart < 0) {
						return null;
					}
					// The +5 skips "<req>". For "<UPI><req>X</req></UPI>", the slice is characters
					// 10 to 17, giving "X</req>".
					String requestString = xml.substring(reqStart + 5, xml.indexOf("</UPI>"));
					
					// The exact characters matter, since the HMAC covers this string; "</UPI>" is
					// re-added because the slice stops before it.
					xmlDoc = "<req xmlns=\"\" id=\"o0\" c:root=\"1\">".replace("\\", "") +
							requestString.replaceAll(" />", "/>") + 
						"</UPI>" +
						"</req>";
					
					xmlDoc = hmacSha256(xmlDoc, keyValue);
					return xmlDoc;
				}
			} catch (Exception e) {
				// Also XML without <req> or </UPI>, or that does not parse: no signature.
				
			}
		
		return null;
	}
	
	public static String hmacSha256(String value, String key)
			throws InvalidKeyException, NoSuchAlgorithmException {
		String type = "HmacSHA256";
		// Both key and message bytes use the platform default charset.
		SecretKeySpec secret = new SecretKeySpec(key.getBytes(), type);
		Mac mac = Mac.getInstance(type);
		mac.init(secret);
		byte[] bytes = mac.doFinal(value.getBytes());
		return bytesToHex(bytes);
	}

	private static String bytesToHex(byte[] bytes) {
		Formatter formatter = new Formatter();
		for (byte b : bytes) {
			// %02x prints a byte's unsigned value, so -1 gives "ff" and the 32 MAC bytes give 64
			// characters.
			formatter.format("%02x", b);
		}
		return formatter.toString();
	}
}
