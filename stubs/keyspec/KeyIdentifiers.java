// Stand-in for BouncyCastle's PQCObjectIdentifiers under its renamed name (the rainbow OID comes from bcprov).
package keyspec;

import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;

public interface KeyIdentifiers extends PQCObjectIdentifiers {
}
