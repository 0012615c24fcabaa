package app.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormattedExceptionTest {
    @Test
    public void messageIsFormattedWithItsArguments() {
        FormattedException e = new FormattedException("Dictionary key {0} is not a name.");
        assertEquals("Dictionary key {0} is not a name.", e.getMessage());
        e.setArgs("/Foo");
        assertEquals("Dictionary key /Foo is not a name.", e.getMessage());
        e.setArgs("/Bar");
        assertEquals("Dictionary key /Bar is not a name.", e.getMessage());
        FormattedException quoted = new FormattedException("can't read {0}");
        quoted.setArgs(7);
        assertEquals("can't read 7", quoted.getMessage());
    }
}
