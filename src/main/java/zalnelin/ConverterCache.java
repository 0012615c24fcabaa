/*
 * Bundles one shared default ConversionPath with per-instance cache state: a CacheMap built with
 * both arguments zero and an AtomicReference.
 */
package zalnelin;

import conversion.ConversionPath;
import conversion.ConversionStep;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConverterCache {
    /**
     * One static instance is shared by every ConverterCache. It uses Object.class throughout and
     * has a single step.
     */
    public static final ConversionPath DEFAULT_TYPE = new ConversionPath(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(new ConversionStep(Object.class, Object.class, Object.class,
                    Collections.EMPTY_LIST, new transcode.Transcoder(0), null)),
            null);
    public final collection.CacheMap lruCache = new collection.CacheMap(0, 0);
    /**
     * Starts out holding null until something is set.
     */
    public final AtomicReference pendingRef = new AtomicReference<>();
}
