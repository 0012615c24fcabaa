// Stand-in for BouncyCastle's ASN.1 Rainbow private key (not in bcprov-jdk18on): affine maps, vinegars, layers.
package keyspec;

import asn1.AsnInteger;

import layer.Layer;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class RainbowPrivateKeyStructure extends ASN1Object {
    public AsnInteger version;
    public byte[][] matrixA1;
    public byte[] vectorB1;
    public byte[][] matrixA2;
    public byte[] vectorB2;
    public byte[] vinegarIndices;
    public Layer[] layers;

    /** SEQUENCE { version, A1 rows, b1, A2 rows, b2, vinegar indices, SEQUENCE OF layer }. */
    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(version);
        v.add(RainbowPublicKeyStructure.rows(matrixA1));
        v.add(new DEROctetString(vectorB1));
        v.add(RainbowPublicKeyStructure.rows(matrixA2));
        v.add(new DEROctetString(vectorB2));
        v.add(new DEROctetString(vinegarIndices));
        v.add(new DERSequence(layers));
        return new DERSequence(v);
    }
}
