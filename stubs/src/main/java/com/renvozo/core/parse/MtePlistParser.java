// Stand-in for the native SDK's plist parser: reads an XML property list (from the assets, or from a
// file when the path is absolute) into MteDict. The root is wrapped so objectForIndex(0) returns it.
package com.renvozo.core.parse;

import android.content.res.AssetManager;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.FileInputStream;
import java.io.InputStream;

public class MtePlistParser {

    public MteDict parse(String path, AssetManager assets) {
        MteDict<Object> root = new MteDict<>();
        if (path == null) {
            return root;
        }
        try (InputStream in = path.startsWith("/") ? new FileInputStream(path) : assets.open(path)) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            while (parser.next() != XmlPullParser.END_DOCUMENT) {
                if (parser.getEventType() == XmlPullParser.START_TAG && !"plist".equals(parser.getName())) {
                    root.put(null, readValue(parser));
                    break;
                }
            }
        } catch (Exception e) {
            return root;
        }
        return root;
    }

    /** Reads the element the parser stands on, leaving it on that element's end tag. */
    private static Object readValue(XmlPullParser parser) throws Exception {
        String tag = parser.getName();
        switch (tag) {
            case "dict":
            case "array": {
                MteDict<Object> dict = new MteDict<>();
                String key = null;
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("key".equals(parser.getName())) {
                        key = parser.nextText();
                    } else {
                        dict.put("dict".equals(tag) ? key : null, readValue(parser));
                    }
                }
                return dict;
            }
            case "true":
            case "false":
                parser.next();
                return "true".equals(tag);
            case "integer":
                return Integer.valueOf(parser.nextText().trim());
            case "real":
                return Float.valueOf(parser.nextText().trim());
            default:
                return parser.nextText();
        }
    }
}
