// Stands in for ksoap2-android's org.ksoap2.SoapFault (library not served by the registry):
// a SOAP 1.1 Fault read from the Body.
package org.ksoap2;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SoapFault extends IOException {
    public String faultcode;
    public String faultstring;
    public String faultactor;

    /** Reads the Fault element the parser stands on, up to its end tag. */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.require(XmlPullParser.START_TAG, SoapEnvelope.ENV, "Fault");
        while (parser.nextTag() == XmlPullParser.START_TAG) {
            String name = parser.getName();
            if ("faultcode".equals(name)) faultcode = parser.nextText();
            else if ("faultstring".equals(name)) faultstring = parser.nextText();
            else if ("faultactor".equals(name)) faultactor = parser.nextText();
            else SoapEnvelope.skip(parser);
        }
        parser.require(XmlPullParser.END_TAG, SoapEnvelope.ENV, "Fault");
    }

    @Override
    public String getMessage() {
        return faultstring;
    }
}
