// Stand-in for the oschina common library: collection helpers.
package net.oschina.common.utils;

import java.lang.reflect.Array;
import java.util.Collection;

public class CollectionUtil {

    /** The items as an array of the given element type; null for a null collection. */
    @SuppressWarnings("unchecked")
    public static <T> T[] toArray(Collection<T> items, Class<T> cls) {
        if (items == null) return null;
        return items.toArray((T[]) Array.newInstance(cls, items.size()));
    }
}
