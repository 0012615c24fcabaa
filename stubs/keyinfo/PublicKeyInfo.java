// Stand-in for BouncyCastle's SubjectPublicKeyInfo under its renamed name (hands on to bcprov).
package keyinfo;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public class PublicKeyInfo extends SubjectPublicKeyInfo {
    public PublicKeyInfo(AlgorithmId algorithm, ASN1Encodable publicKey) throws IOException {
        super(algorithm, publicKey);
    }
}
