/*
 * Entry base class that supplies equality, hashing and text for subclasses, which only need to
 * provide getKey and getValue.
 */
package app.data;

import com.google.android.gms.internal.measurement.g5_2;

import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

public abstract class MapEntryBase<K, V> implements Map.Entry<K, V> {
    @Override // java.util.Map.Entry
    public final boolean equals(@NullableDecl Object obj) {
        // Any Map.Entry can compare equal, not only subclasses; the keys and the values are each
        // checked with g5_2.i.
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            if (g5_2.i(getKey(), entry.getKey()) && g5_2.i(getValue(), entry.getValue())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public abstract K getKey();
    @Override
    public abstract V getValue();

    @Override // java.util.Map.Entry
    public final int hashCode() {
        K key = getKey();
        V value = getValue();
        // A null key or value hashes as 0; for example, key hash 6 and value hash 3 give 6 ^ 3 =
        // 5.
        return (key == null ? 0 : key.hashCode()) ^ (value != null ? value.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String keyText = String.valueOf(getKey());
        String valueText = String.valueOf(getValue());
        // Sized to fit the key, the "=" and the value exactly; String.valueOf prints nulls as
        // "null".
        StringBuilder sb = new StringBuilder(keyText.length() + 1 + valueText.length());
        sb.append(keyText);
        sb.append("=");
        sb.append(valueText);
        return sb.toString();
    }
}
