package measurement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import tracking.MeasurementDelegate;

public class MeasurementForwarderTest {
    private final List<String> calls = new ArrayList<>();
    private final List<Object> list = Collections.singletonList("p");
    private final Map<Object, Object> map = Collections.singletonMap("k", "v");

    private final MeasurementDelegate delegate = (MeasurementDelegate) Proxy.newProxyInstance(
            getClass().getClassLoader(), new Class<?>[] {MeasurementDelegate.class}, (proxy, method, args) -> {
                calls.add(method.getName() + (args == null ? "[]" : Arrays.toString(args)));
                switch (method.getName()) {
                    case "getMaxProperties": return 25;
                    case "generateId": return 42L;
                    case "getProperties": return list;
                    case "getUserProperties": return map;
                    case "beginExposure": case "endExposure": case "logEvent": case "clearProperty":
                    case "setProperty": return null;
                    default: return method.getName() + "!";
                }
            });

    @Test
    public void everyCallGoesToTheDelegateWithItsArguments() {
        MeasurementForwarder forwarder = new MeasurementForwarder(delegate);
        forwarder.beginExposure("ad");
        forwarder.endExposure("ad");
        forwarder.logEvent("app", "open", null);
        forwarder.clearProperty("name", "event", null);
        forwarder.setProperty(null);
        assertEquals(25, forwarder.getMaxProperties("app"));
        assertEquals(42L, forwarder.generateId());
        assertEquals("getScreenName!", forwarder.getScreenName());
        assertEquals("getScreenClass!", forwarder.getScreenClass());
        assertEquals("getAppId!", forwarder.getAppId());
        assertEquals("getInstanceId!", forwarder.getInstanceId());
        assertSame(list, forwarder.getProperties("name", "pre"));
        assertSame(map, forwarder.getUserProperties("app", "pre", true));
        assertEquals(Arrays.asList("beginExposure[ad]", "endExposure[ad]", "logEvent[app, open, null]",
                "clearProperty[name, event, null]", "setProperty[null]", "getMaxProperties[app]", "generateId[]",
                "getScreenName[]", "getScreenClass[]", "getAppId[]", "getInstanceId[]", "getProperties[name, pre]",
                "getUserProperties[app, pre, true]"), calls);
    }
}
