/*
 * Serializes a ksoap2 envelope to a UTF-8 XML string with Android's XmlSerializer, returning null
 * if writing or decoding throws.
 */
package app.upi.soap;

import android.util.Xml;

import java.io.ByteArrayOutputStream;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlSerializer;

public class SoapXmlWriter {

	public static String toXml(SoapSerializationEnvelope envelope) {
		XmlSerializer serializer = Xml.newSerializer();
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			serializer.setOutput(stream, "UTF-8");
			envelope.write(serializer);
			// Pushes buffered output into the stream before its bytes are read.
			serializer.flush();
			return new String(stream.toByteArray(), "UTF-8");
		} catch (Exception e) {
			return null;
		}
	}
}
