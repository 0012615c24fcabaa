// Stand-in for the FIDO2 API client (library internals, compile-only).
package fidoclient;

public class FidoApiClient {
}
