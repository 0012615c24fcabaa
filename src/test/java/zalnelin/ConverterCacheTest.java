package zalnelin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import conversion.ConversionStep;

import org.junit.Test;

public class ConverterCacheTest {
    @Test
    public void defaultPathIsObjectToObjectWithOneEmptyStep() {
        assertEquals(Object.class, ConverterCache.DEFAULT_TYPE.dataClass);
        assertEquals(1, ConverterCache.DEFAULT_TYPE.steps.size());
        assertTrue(((ConversionStep) ConverterCache.DEFAULT_TYPE.steps.get(0)).decoders.isEmpty());
        ConverterCache cache = new ConverterCache();
        assertTrue(cache.lruCache.isEmpty());
        assertNull(cache.pendingRef.get());
    }

    @Test
    public void registryEntriesCompareByIdentity() {
        assertNotEquals(new ClassPairKey(String.class, Integer.class, null), new ClassPairKey(String.class, Integer.class, null));
        assertNotEquals(new ClassRegistration(String.class, null), new ClassRegistration(String.class, null));
    }
}
