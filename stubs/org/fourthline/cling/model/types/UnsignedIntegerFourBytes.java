package org.fourthline.cling.model.types;

/** Stand-in for the UPnP stack org.fourthline.cling, which no registry here serves and which hosts this renderer: only the members this project uses. */
public final class UnsignedIntegerFourBytes extends UnsignedVariableInteger {
    public UnsignedIntegerFourBytes(long value) {
        super(value, 4);
    }
}
