// Stand-in for BouncyCastle's AlgorithmIdentifier under its renamed name (hands on to bcprov).
package keyinfo;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public class AlgorithmId extends AlgorithmIdentifier {
    public AlgorithmId(ASN1ObjectIdentifier algorithm, ASN1Encodable parameters) {
        super(algorithm, parameters);
    }
}
