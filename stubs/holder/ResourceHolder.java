// Stand-in for one of the interfaces merged into pdf.PdfBaseObject (library internals, compile-only).
package holder;

import java.util.List;

import render.Renderer;

public interface ResourceHolder {
    List getItems();

    boolean isEmpty();

    Renderer getRenderer();
}
