// Stand-in for BouncyCastle's DERNull (hands on to bcprov).
package asn1;

import org.bouncycastle.asn1.DERNull;

public final class NullValue {

    public static final DERNull INSTANCE = DERNull.INSTANCE;
}
