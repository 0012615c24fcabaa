// Stand-in for BouncyCastle's ASN.1 Rainbow public key (not in bcprov-jdk18on): version, n, p1, p2, p3.
package keyspec;

import asn1.AsnInteger;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class RainbowPublicKeyStructure extends ASN1Object {
    public AsnInteger version;
    public AsnInteger numVariables;
    public byte[][] p1Matrix;
    public byte[][] p2Matrix;
    public byte[] p3Vector;

    /** SEQUENCE { version, n, SEQUENCE OF OCTET STRING (p1 rows), the same for p2, OCTET STRING p3 }. */
    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(version);
        v.add(numVariables);
        v.add(rows(p1Matrix));
        v.add(rows(p2Matrix));
        v.add(new DEROctetString(p3Vector));
        return new DERSequence(v);
    }

    static DERSequence rows(byte[][] matrix) {
        ASN1EncodableVector v = new ASN1EncodableVector();
        for (byte[] row : matrix) {
            v.add(new DEROctetString(row));
        }
        return new DERSequence(v);
    }
}
