package com.larswerkman.licenseview;

import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a licenses XML resource: {@code <licenses><license name="..." year="...">text</license>...}.
 */
public class LicenseParser {

    public static List<LicenseEntry> parse(XmlResourceParser parser) throws XmlPullParserException, IOException {
        List<LicenseEntry> entries = new ArrayList<>();
        int event = parser.getEventType();
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && "license".equals(parser.getName())) {
                String name = parser.getAttributeValue(null, "name");
                int year = parser.getAttributeIntValue(null, "year", 0);
                entries.add(new LicenseEntry(name, year, parser.nextText().trim()));
            }
            event = parser.next();
        }
        parser.close();
        return entries;
    }
}
