// Stand-in for protobuf-lite's ExtensionRegistryLite (library internal, compile-only).
package com.google.protobuf;

public class v_2 {
}
