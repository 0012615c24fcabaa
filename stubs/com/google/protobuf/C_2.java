// Stand-in for protobuf-lite's GeneratedMessageLite.Builder (library internal, compile-only).
package com.google.protobuf;

public class C_2 {
    public Object b;

    public C_2(E_2 defaultInstance) {
    }

    public void m() {
    }

    public Object k() {
        return null;
    }
}
