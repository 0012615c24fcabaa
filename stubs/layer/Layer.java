// Stand-in for BouncyCastle's Rainbow layer: vinegar counts and coefficients; equality and hash by its DER form.
package layer;

import android.support.v4.media.session.a_2;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public class Layer extends ASN1Object {
    public final int vi;
    public final int viNext;
    public final short[][] coefficients;

    public Layer(int vi, int viNext, short[][] coefficients) {
        this.vi = vi;
        this.viNext = viNext;
        this.coefficients = coefficients;
    }

    @Override
    public ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(new ASN1Integer(vi));
        v.add(new ASN1Integer(viNext));
        for (byte[] row : a_2.k(coefficients)) {
            v.add(new DEROctetString(row));
        }
        return new DERSequence(v);
    }
}
