package unit;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UnitValueTest {
    @Test
    public void sharedInstancePrintsAsKotlinUnit() {
        assertEquals("kotlin.Unit", UnitValue.INSTANCE.toString());
    }
}
