/*
 * Contract for setting, removing, clearing and looking up attributes by name.
 */
package com.lorretec;

/**
 * 属性存储接口，定义了属性的存储结构，底层不同行为可以交由具体实现类自行决定
 */
public interface AttributeStore {
    void setAttribute(String name, Object value);

    void removeAttribute(String name);

    void clearAttributes();

    Object getAttribute(String name);
}
