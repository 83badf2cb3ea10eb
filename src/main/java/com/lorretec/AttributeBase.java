/*
 * Represents one XML attribute as an event carrying a qualified name and a string value. It
 * answers only to the attribute role: asAttribute returns itself, the other casts throw
 * ClassCastException, and it reports no source position.
 */
package com.lorretec;

import javax.xml.namespace.QName;

public class AttributeBase implements XmlEvent, AttributeEvent {

    public QName name;
    public String value;


    /**
     * A null prefix becomes "".
     */
    public AttributeBase(String prefix, String namespaceURI, String localName, String value, String type) {
        prefix = (prefix == null) ? "" : prefix;
        this.name = new QName(namespaceURI, localName, prefix);
        this.value = value;
        new QName(type);
    }

    @Override
    public Characters asCharacters() {
        throw new ClassCastException("cannnot cast AttributeBase to Characters");
    }

    @Override
    public StartElement asStartElement() {
        throw new ClassCastException("cannnot cast AttributeBase to StartElement");
    }

    @Override
    public QName getName() { return name; }

    @Override
    public String getValue() { return value; }

    @Override
    public String toString() {
        // A non-empty prefix selects the long form, e.g. ['urn:x']:p:id='7'; otherwise only id='7'
        // is printed and the namespace URI is left out.
        if (name.getPrefix() != null && !name.getPrefix().equals(""))
            return MiscUtil.newBuffer("['").append(name.getNamespaceURI()).append("']:").append(name.getPrefix()).append(":").append(name.getLocalPart()).append("='").append(value).append("'").toString();
        else
            return new StringBuffer().append(name.getLocalPart()).append("='").append(value).append("'").toString();
    }

    public AttributeBase(String prefix, String localName, String vStr) {
        // The name gets an empty namespace URI and the prefix as given; unlike the other
        // constructor, a null prefix is not replaced, and QName rejects it with
        // IllegalArgumentException.
        name = new QName("", localName, prefix);
        value = vStr;
    }

    @Override
    public boolean isStartElement() {
        return false;
    }

    @Override
    public boolean isNamespace() {
        return false;
    }

    @Override
    public boolean isCharacters() {
        return false;
    }

    @Override
    public AttributeEvent asAttribute() {
        return this;
    }

    @Override
    public boolean isEndElement() {
        return false;
    }

    @Override
    public int getColumnNumber() {
        // Both position getters return -1 because no location is recorded.
        return -1;
    }

    @Override
    public int getLineNumber() {
        return -1;
    }
}
