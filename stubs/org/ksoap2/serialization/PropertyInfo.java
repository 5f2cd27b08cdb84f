// Stands in for ksoap2-android's org.ksoap2.serialization.PropertyInfo (library not served by the
// registry).
package org.ksoap2.serialization;

import java.util.Vector;

public class PropertyInfo {
    public static final Class STRING_CLASS = String.class;
    public static final Class VECTOR_CLASS = Vector.class;

    public String name;
    public String namespace;
    public Object type;
    public Object value;
}
