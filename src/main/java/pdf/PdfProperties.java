/*
 * Property access keyed by int: a presence check, a lookup with defaults, a raw value read, set
 * and remove.
 */
package pdf;

public interface PdfProperties {
    boolean has(int property);

    Object getProperty(int property);

    Object getValue(int property);

    void setProperty(int property, Object value);

    void removeProperty(int property);
}
