package org.fourthline.cling.model.types;

/** Stand-in for the UPnP stack org.fourthline.cling, which no registry here serves and which hosts this renderer: only the members this project uses. */
public abstract class UnsignedVariableInteger {
    /**
     * Final here; cling's increment changes the value.
     */
    private final long value;

    protected UnsignedVariableInteger(long value, int bytes) {
        if (value < 0 || value >= 1L << (8 * bytes)) {
            throw new NumberFormatException("Value " + value + " is not a " + bytes + "-byte unsigned integer");
        }
        this.value = value;
    }

    public Long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass() && ((UnsignedVariableInteger) o).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
