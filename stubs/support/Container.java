// Stand-in for one of the interfaces merged into pdf.PdfBaseObject (library internals, compile-only).
package support;

import android.content.Context;

import metrics.Metrics;

public interface Container {
    Context getContext();

    Storage getStorage();

    Metrics getMetrics();

    Transform getTransform();
}
