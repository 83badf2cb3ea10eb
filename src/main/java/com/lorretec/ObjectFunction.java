/*
 * Single-method function from one object to another, usable as a lambda target.
 */
package com.lorretec;

/** A one-argument function over plain objects. */
public interface ObjectFunction {
    Object apply(Object obj);
}
