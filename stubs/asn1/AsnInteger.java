// Stand-in for BouncyCastle's ASN1Integer (hands on to bcprov).
package asn1;

import org.bouncycastle.asn1.ASN1Integer;

public class AsnInteger extends ASN1Integer {

    public AsnInteger(long value) {
        super(value);
    }
}
