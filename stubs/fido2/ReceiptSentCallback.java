// Stand-in for FIDO2's request options (library internals, compile-only).
package fido2;

public class ReceiptSentCallback {
}
