/*
 * Implements AttributeStore on a HashMap keyed by name, so names come back in no set order.
 */
package com.lorretec;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public class AttributeMap implements AttributeStore {

    public final Map<String, Object> attributes;

    public AttributeMap() {
        attributes = new HashMap<>();
    }

    @Override
    public void setAttribute(String name, Object value) {
        // Storing null removes the entry, so getAttribute returns null both for names never set
        // and for names set to null.
        if (value == null) {
            attributes.remove(name);
        } else {
            attributes.put(name, value);
        }
    }

    @Override
    public void removeAttribute(String name) {
        attributes.remove(name);
    }

    @Override
    public void clearAttributes() {
        attributes.clear();
    }

    public Enumeration<String> attributeNames() {
        // Enumerates the live key set; changing the map while enumerating makes the next step
        // throw ConcurrentModificationException.
        return Collections.enumeration(attributes.keySet());
    }

    @Override
    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    @Override
    public String toString() {
        return attributes.toString();
    }
}
