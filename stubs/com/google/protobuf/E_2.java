// Stand-in for protobuf's GeneratedMessageLite (extendable) (library internals, compile-only).
package com.google.protobuf;

public class E_2 {
}
