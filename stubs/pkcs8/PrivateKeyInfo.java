// Stand-in for BouncyCastle's PKCS#8 PrivateKeyInfo under its renamed name (hands on to bcprov).
package pkcs8;

import java.io.IOException;

import keyinfo.AlgorithmId;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Set;

public class PrivateKeyInfo extends org.bouncycastle.asn1.pkcs.PrivateKeyInfo {
    public PrivateKeyInfo(AlgorithmId algorithm, ASN1Encodable privateKey, ASN1Set attributes, byte[] publicKey)
            throws IOException {
        super(algorithm, privateKey, attributes, publicKey);
    }
}
