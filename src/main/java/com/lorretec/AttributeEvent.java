/*
 * Read-only view of one parsed attribute, named by a namespace-aware QName.
 */
package com.lorretec;

import javax.xml.namespace.QName;

/** An attribute event: a qualified name and its value. */
public interface AttributeEvent {
    QName getName();

    String getValue();
}
