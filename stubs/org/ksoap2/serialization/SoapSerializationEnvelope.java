// Stands in for ksoap2-android's org.ksoap2.serialization.SoapSerializationEnvelope (library not
// served by the registry): writes bodyOut (SoapObject / KvmSerializable / Vector / text) as SOAP 1.1
// elements and reads the reply Body into SoapObject / SoapPrimitive trees.
package org.ksoap2.serialization;

import java.io.IOException;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class SoapSerializationEnvelope extends SoapEnvelope {
    /** Leaves out the xsi:type of mapped objects. */
    public boolean implicitTypes;
    /** Writes the body element with a default namespace (xmlns="…") and unqualified children. */
    public boolean dotNet;
    private final Map<Class, String[]> classToQName = new HashMap<>();

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void addMapping(String namespace, String name, Class clazz) {
        classToQName.put(clazz, new String[]{namespace, name});
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    @Override
    public void writeBody(XmlSerializer writer) throws IOException {
        if (!(bodyOut instanceof SoapObject)) return;
        SoapObject body = (SoapObject) bodyOut;
        if (dotNet) {
            writer.startTag("", body.getName());
            writer.attribute(null, "xmlns", body.getNamespace());
        } else {
            writer.startTag(body.getNamespace(), body.getName());
        }
        writeObjectBody(writer, body);
        writer.endTag(dotNet ? "" : body.getNamespace(), body.getName());
    }

    private void writeObjectBody(XmlSerializer writer, KvmSerializable obj) throws IOException {
        Hashtable table = new Hashtable();
        for (int i = 0; i < obj.getPropertyCount(); i++) {
            PropertyInfo info = new PropertyInfo();
            obj.getPropertyInfo(i, table, info);
            String ns = info.namespace == null ? "" : info.namespace;
            Object value = obj.getProperty(i);
            String[] qName = value == null || implicitTypes ? null : classToQName.get(value.getClass());
            if (qName != null) writer.setPrefix("n0", qName[0]);
            writer.startTag(ns, info.name);
            if (qName != null) writer.attribute(XSI, "type", "n0:" + qName[1]);
            writeProperty(writer, value);
            writer.endTag(ns, info.name);
        }
    }

    private void writeProperty(XmlSerializer writer, Object value) throws IOException {
        if (value == null) {
            writer.attribute(XSI, "null", "true");
            return;
        }
        if (value instanceof KvmSerializable) {
            writeObjectBody(writer, (KvmSerializable) value);
        } else if (value instanceof List) {
            for (Object item : (List) value) {
                writer.startTag("", "item");
                writeProperty(writer, item);
                writer.endTag("", "item");
            }
        } else {
            writer.text(value.toString());
        }
    }

    @Override
    public void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        bodyIn = read(parser);
    }

    /**
     * Reads the element the parser stands on: an element with children becomes a SoapObject, one
     * with text a SoapPrimitive, an empty one an empty SoapObject, and one marked nil/null null.
     */
    private Object read(XmlPullParser parser) throws IOException, XmlPullParserException {
        String ns = parser.getNamespace();
        String name = parser.getName();
        boolean nil = "true".equals(parser.getAttributeValue(XSI, "nil"))
                || "true".equals(parser.getAttributeValue(XSI, "null"));
        StringBuilder text = new StringBuilder();
        SoapObject so = null;
        int e;
        while ((e = parser.next()) != XmlPullParser.END_TAG) {
            if (e == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (e == XmlPullParser.START_TAG) {
                if (so == null) so = new SoapObject(ns, name);
                String child = parser.getName();
                so.addProperty(child, read(parser));
            }
        }
        if (nil) return null;
        if (so != null) return so;
        if (text.length() > 0) return new SoapPrimitive(ns, name, text.toString());
        return new SoapObject(ns, name);
    }
}
