// Stand-in for the ASN.1 library's encodable object type (something that gives its encoded bytes).
package asn1;

import java.io.IOException;

public interface Encodable {
    byte[] getEncoded() throws IOException;
}
