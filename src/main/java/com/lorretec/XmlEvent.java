/*
 * Callers test an event's kind with the is methods before calling the matching as method, and read
 * line and column to place it in the source.
 */
package com.lorretec;

/** A markup parsing event: its type checks, conversions and source position. */
public interface XmlEvent {
    boolean isStartElement();

    boolean isEndElement();

    boolean isCharacters();

    boolean isNamespace();

    StartElement asStartElement();

    Characters asCharacters();

    AttributeEvent asAttribute();

    int getLineNumber();

    int getColumnNumber();
}
