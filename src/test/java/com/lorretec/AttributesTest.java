/*
 * Checks the attribute types on fixed inputs: AttributeBase as one markup event, AttributeMap as a
 * name-to-value store, and Attributes as a growing key array with case-insensitive lookup, hidden
 * internal keys, cloning and HTML or XML output. Each test builds its own objects, so nothing
 * passes between tests.
 */
package com.lorretec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Collections;
import java.util.Iterator;

import org.junit.Test;

/** The markup attribute jobs: AttributeBase, AttributeMap and Attributes. */
public class AttributesTest {
    @Test
    public void attributeEventPrintsPrefixedOrPlainAndIsOnlyAnAttribute() {
        AttributeBase prefixed = new AttributeBase("p", "urn:x", "a", "1", "CDATA");
        // The printed form starts with the namespace in brackets and then gives
        // prefix:name='value'; a null or empty prefix prints only name='value'.
        assertEquals("['urn:x']:p:a='1'", prefixed.toString());
        assertEquals("a", prefixed.getName().getLocalPart());
        assertEquals("a='1'", new AttributeBase(null, "urn:x", "a", "1", "CDATA").toString());
        assertEquals("a='1'", new AttributeBase("", "a", "1").toString());
        // It answers false to every other event kind, returns itself as an attribute and fails
        // with a cast error when asked for characters.
        assertFalse(prefixed.isStartElement() || prefixed.isEndElement() || prefixed.isCharacters() || prefixed.isNamespace());
        assertSame(prefixed, prefixed.asAttribute());
        assertThrows(ClassCastException.class, prefixed::asCharacters);
    }

    @Test
    public void attributeMapStoresReplacesRemovesAndListsNames() {
        AttributeMap map = new AttributeMap();
        map.setAttribute("a", 1);
        map.setAttribute("b", 2);
        map.setAttribute("a", 3);
        assertEquals(3, map.getAttribute("a"));
        // Setting null removes the name, so after c is removed only a is listed.
        map.setAttribute("b", null);
        assertNull(map.getAttribute("b"));
        map.setAttribute("c", 4);
        map.removeAttribute("c");
        assertEquals(Collections.singletonList("a"), Collections.list(map.attributeNames()));
        map.clearAttributes();
        assertFalse(map.attributeNames().hasMoreElements());
    }

    @Test
    public void attributesLookUpReplaceInPlaceAndGrow() {
        Attributes attributes = new Attributes().put("id", "a").put("Class", "x").put("title", null);
        assertEquals("a", attributes.get("id"));
        // get matches keys exactly and gives the empty string for a missing key or a null value.
        assertEquals("", attributes.get("class"));
        assertEquals("x", attributes.getIgnoreCase("class"));
        assertTrue(attributes.hasKeyIgnoreCase("CLASS"));
        assertEquals("", attributes.get("title"));
        // Replacing a key rewrites its slot in place: id stays at index 0 and the array length
        // stays 3.
        attributes.put("id", "b");
        assertEquals("id", attributes.keys[0]);
        assertEquals("b", attributes.get("id"));
        assertEquals(3, attributes.keys.length);
        // The fourth key finds the array full and doubles it, from 3 to 6.
        attributes.put("lang", "en");
        assertEquals(6, attributes.keys.length);
        assertEquals(4, attributes.size);
    }

    @Test
    public void internalKeysAreHiddenAndIteratorRemovesCurrent() {
        // The internal key is stored as /data, but the iterator and the output skip it.
        Attributes attributes = new Attributes().put(Attributes.internalKey("data"), "hidden").put("id", "a").put("class", "x");
        Iterator<Attribute> it = attributes.iterator();
        assertTrue(it.hasNext());
        assertEquals("id", it.next().key);
        // remove drops the id just returned, so the next call moves on to class.
        it.remove();
        assertEquals("class", it.next().key);
        assertFalse(it.hasNext());
        assertEquals(" class=\"x\"", attributes.toString());
        assertEquals("hidden", attributes.get("/data"));
    }

    @Test
    public void equalsIgnoresOrderAndCloneIsIndependent() {
        Attributes one = new Attributes().put("id", "a").put("class", "x");
        Attributes two = new Attributes().put("class", "x").put("id", "a");
        // The same pairs in any order are equal and hash alike; one differing value breaks
        // equality.
        assertEquals(one, two);
        assertEquals(one.hashCode(), two.hashCode());
        assertEquals(one.hashCode(), one.clone().hashCode());
        assertNotEquals(one, new Attributes().put("class", "x").put("id", "b"));
        Attributes copy = one.clone();
        // Changing and growing the clone leaves the source at id a and size 2.
        copy.put("id", "z").put("lang", "en");
        assertEquals("a", one.get("id"));
        assertEquals(2, one.size);
        assertEquals(one, two);
    }

    @Test
    public void htmlEscapesValuesPerSyntax() throws Exception {
        Attributes attributes = new Attributes().put("id", "a&b").put("class", "x");
        assertEquals(" id=\"a&amp;b\" class=\"x\"", attributes.toString());

        Attributes markup = new Attributes().put("v", "<\"q\">").put("checked", null).put("bad key", "1");
        // HTML output escapes quotes but not < or >, prints a null value as a bare name and turns
        // the space in bad key into an underscore.
        assertEquals(" v=\"<&quot;q&quot;>\" checked bad_key=\"1\"", markup.toString());
        Document.OutputSettings xml = new Document("").outputSettings;
        xml.syntax = Document.OutputSettings.Syntax.xml;
        StringBuilder out = new StringBuilder();
        markup.html(out, xml);
        // XML syntax, set on a fresh Document's settings, escapes < as well and writes a null
        // value as empty quotes; getValidKey refuses a leading digit by returning null.
        assertEquals(" v=\"&lt;&quot;q&quot;>\" checked=\"\" bad_key=\"1\"", out.toString());
        assertNull(Attribute.getValidKey("1x", Document.OutputSettings.Syntax.xml));
    }

    @Test
    public void invalidArgumentsAreRefused() {
        Attributes attributes = new Attributes().put("id", "a");
        // A null key, index 1 when one pair is held, and capacity 0 each raise
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> attributes.put(null, "x"));
        assertThrows(IllegalArgumentException.class, () -> attributes.remove(1));
        assertThrows(IllegalArgumentException.class, () -> attributes.checkCapacity(0));
    }
}
