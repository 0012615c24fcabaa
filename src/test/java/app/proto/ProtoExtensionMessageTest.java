package app.proto;

import static org.junit.Assert.assertTrue;

import com.google.protobuf.C_2;
import com.google.protobuf.E_2;

import org.junit.Test;

public class ProtoExtensionMessageTest {
    @Test
    public void isABuilderOverItsDefaultMessage() {
        assertTrue(new ProtoExtensionMessage(new E_2()) instanceof C_2);
    }
}
