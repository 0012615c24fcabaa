// Stand-in for BouncyCastle's ASN.1 Rainbow public key under its renamed name (hands on to bcprov's org.bouncycastle.pqc.asn1.RainbowPublicKey).
package keyspec;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.pqc.asn1.RainbowPublicKey;
import org.bouncycastle.pqc.crypto.rainbow.util.RainbowUtil;

public class RainbowPublicKeyStructure extends ASN1Object {
    public ASN1Integer version;
    public ASN1Integer numVariables;
    public byte[][] p1Matrix;
    public byte[][] p2Matrix;
    public byte[] p3Vector;

    /** The library's public key of these parts (it writes version 0 itself). */
    @Override
    public ASN1Primitive toASN1Primitive() {
        return new RainbowPublicKey(numVariables.intValueExact(), RainbowUtil.convertArray(p1Matrix),
                RainbowUtil.convertArray(p2Matrix), RainbowUtil.convertArray(p3Vector)).toASN1Primitive();
    }
}
