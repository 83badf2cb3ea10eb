/*
 * Stores string attributes in two parallel arrays kept in insertion order, with size marking how
 * many leading slots are in use. Lookups scan linearly, put replaces by exact key or appends, and
 * remove(int) shifts later entries down to keep the used slots contiguous. Keys beginning with '/'
 * and at least one more character are internal: they are stored and found like any other key but
 * hidden from iteration and HTML output.
 */
package com.lorretec;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;

import javax.annotation.Nullable;

/**
 * 模仿HashMap实现的适用于少量元素的属性存储结构
 */
@SuppressWarnings("unchecked")
public class Attributes implements Iterable<Attribute>, Cloneable {

    public int size = 0; // number of slots used (not total capacity, which is keys.length)
    public String[] keys = new String[3];
    public Object[] values = new Object[3]; // internal storage is nulls, but public methods will turn into "".

    public String get(String key) {
        int i = indexOfKey(key);
        // A missing key and a null stored value both come back as the empty string; a non-String
        // value fails the cast in checkNotNull.
        return i == -1 ? "" : checkNotNull(values[i]);
    }

    public String getIgnoreCase(String key) {
        // If several keys differ only in case, the first one in insertion order wins.
        int i = indexOfKeyIgnoreCase(key);
        return i == -1 ? "" : checkNotNull(values[i]);
    }

    /** Test if these attributes have an attribute with the given (case-insensitive) key. */
    public boolean hasKeyIgnoreCase(String key) {
        return indexOfKeyIgnoreCase(key) != -1;
    }

    public Attributes put(Attribute attribute) {
        put(attribute.key, attribute.getValue());
        // Only the key and value are copied in; parent is then pointed at this collection.
        attribute.parent = this;
        return this;
    }

    /** Set a new attribute, or replace an existing one by key.
     @param key attribute key
     @param value attribute value
     */
    public Attributes put(String key, @Nullable String value) {
        Validate.notNull(key);
        // Matching is exact-case: put("ID", v) after put("id", w) adds a second entry instead of
        // replacing.
        int i = indexOfKey(key);
        if (i != -1)
            values[i] = value;
        else
            add(key, value);
        return this;
    }

    /** Grows the backing arrays so that they can hold at least {@code minNewSize} entries. */
    public final void checkCapacity(int minNewSize) {
        Validate.isTrue(minNewSize >= size);
        int curCap = keys.length;
        if (curCap >= minNewSize)
            return;
        // Below three slots it jumps to three, otherwise to twice the used size: 3 full slots with
        // minNewSize 4 gives 6, and minNewSize wins when larger.
        int newCap = curCap < 3 ? 3 : size * 2;
        if (minNewSize > newCap)
            newCap = minNewSize;

        keys = Arrays.copyOf(keys, newCap);
        values = Arrays.copyOf(values, newCap);
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (Attributes.class != o.getClass())
            return false;
        Attributes that = (Attributes) o;
        if (size != that.size)
            return false;
        // Entries are matched by key lookup instead of position, so the same pairs in a different
        // order compare equal.
        for (int i = 0; i < size; i++) {
            String key = keys[i];
            int thatI = that.indexOfKey(key);
            if (thatI == -1 || (values[i] == null ? that.values[thatI] != null : !values[i].equals(that.values[thatI])))
                return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Summed over the used slots only, so it agrees with equals whatever the order or capacity.
        int result = size;
        for (int i = 0; i < size; i++)
            result += Objects.hashCode(keys[i]) ^ Objects.hashCode(values[i]);
        return result;
    }

    @SuppressWarnings("MethodDoesntCallSuperMethod")
    @Override
    public Attributes clone() {
        Attributes clone;
        try {
            clone = (Attributes) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
        clone.size = size;
        // The new arrays are trimmed to size, so the clone shares no arrays with this one and its
        // next add grows them.
        clone.keys = Arrays.copyOf(keys, size);
        clone.values = Arrays.copyOf(values, size);
        return clone;
    }

    public final void html(Appendable accum, Document.OutputSettings out) throws IOException {
        int sz = size;
        for (int i = 0; i < sz; i++) {
            if (isInternalKey(keys[i]))
                continue;
            // Keys that getValidKey rejects for the output syntax are skipped; each printed
            // attribute is preceded by one space.
            String key = Attribute.getValidKey(keys[i], out.syntax);
            if (key != null)
                Attribute.htmlNoValidate(key, (String) values[i], accum.append(' '), out);
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = StringUtil.borrowBuilder();
        try {
            // Uses the output settings of a fresh empty Document; an IOException is rethrown as
            // SerializationException.
            html(sb, new Document("").outputSettings);
        } catch (IOException e) {
            throw new SerializationException(e);
        }
        return StringUtil.releaseBuilder(sb);
    }

    @Override public Iterator<Attribute> iterator() {
        return new Iterator<Attribute>() {
            int i = 0;

            @Override
            public boolean hasNext() {
                // hasNext is what skips internal keys; next() reads slot i directly, so it must
                // follow a hasNext call.
                while (i < size) {
                    if (isInternalKey(keys[i])) // skip over internal keys
                        i++;
                    else
                        break;
                }

                return i < size;
            }

            @Override
            public Attribute next() {
                Attribute attr = new Attribute(keys[i], (String) values[i], Attributes.this);
                i++;
                return attr;
            }

            @Override
            public void remove() {
                // Stepping i back means the entry shifted into the removed slot is visited next
                // instead of skipped.
                Attributes.this.remove(--i); // next() advanced, so rewind
            }
        };
    }

    /** Internal keys start with '/' and are skipped when iterating or printing. */
    public final boolean isInternalKey(String key) {
        return key != null && key.length() > 1 && key.charAt(0) == '/';
    }

    // removes and shifts up
    @SuppressWarnings("AssignmentToNull")
    public final void remove(int index) {
        Validate.isFalse(index >= size);

        // Example: size 5 and index 1 move the 3 entries at 2..4 down one place; removing the last
        // index moves none.
        int shifted = size - index - 1;
        if (shifted > 0) {
            System.arraycopy(keys, index + 1, keys, index, shifted);
            System.arraycopy(values, index + 1, values, index, shifted);
        }
        size--;
        keys[size] = null; // release hold
        values[size] = null;
    }

    public final void add(String key, @Nullable Object value) {
        // No duplicate check: add always appends, so callers that need replacement go through put.
        checkCapacity(size+1);
        keys[size] = key;
        values[size] = value;

        size++;
    }

    public int indexOfKey(String key) {
        Validate.notNull(key);
        for (int i = 0; i < size; i++) {
            if (key.equals(keys[i]))
                return i;
        }
        return -1;
    }

    public final int indexOfKeyIgnoreCase(String key) {
        Validate.notNull(key);
        for (int i = 0; i < size; i++) {
            if (key.equalsIgnoreCase(keys[i]))
                return i;
        }
        return -1;
    }

    public static String checkNotNull(@Nullable Object val) {
        return val == null ? "" : (String) val;
    }

    /** Builds the internal form of a key by prefixing it with '/'. */
    public static String internalKey(String key) {
        return "/" + key;
    }
}
