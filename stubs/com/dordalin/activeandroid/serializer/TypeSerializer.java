// Stands in for the ActiveAndroid ORM (com.activeandroid 3.1 fork, not served by the registry):
// a column type the ORM does not know is stored through one of these (meta-data AA_SERIALIZERS).
package com.dordalin.activeandroid.serializer;

public abstract class TypeSerializer {
    public abstract Class<?> getDeserializedType();

    public abstract Class<?> getSerializedType();

    public abstract Object serialize(Object data);

    public abstract Object deserialize(Object data);
}
