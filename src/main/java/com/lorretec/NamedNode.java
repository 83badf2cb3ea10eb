/*
 * Immutable name linked to its parent node, so nodes form a chain upward.
 */
package com.lorretec;

public class NamedNode {
    public final String name;
    public final NamedNode parent;

    public NamedNode(String name, NamedNode parent) {
        this.name = name;
        this.parent = parent;
    }
}
