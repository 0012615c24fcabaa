// Stand-in for BouncyCastle's ASN.1 Rainbow private key under its renamed name (hands on to bcprov's org.bouncycastle.pqc.asn1.RainbowPrivateKey).
package keyspec;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.pqc.asn1.RainbowPrivateKey;
import org.bouncycastle.pqc.crypto.rainbow.Layer;
import org.bouncycastle.pqc.crypto.rainbow.util.RainbowUtil;

public class RainbowPrivateKeyStructure extends ASN1Object {
    public ASN1Integer version;
    public byte[][] matrixA1;
    public byte[] vectorB1;
    public byte[][] matrixA2;
    public byte[] vectorB2;
    public byte[] vinegarIndices;
    public Layer[] layers;

    /** The library's private key of these parts (it writes version 1 itself). */
    @Override
    public ASN1Primitive toASN1Primitive() {
        return new RainbowPrivateKey(RainbowUtil.convertArray(matrixA1), RainbowUtil.convertArray(vectorB1),
                RainbowUtil.convertArray(matrixA2), RainbowUtil.convertArray(vectorB2),
                RainbowUtil.convertArraytoInt(vinegarIndices), layers).toASN1Primitive();
    }
}
