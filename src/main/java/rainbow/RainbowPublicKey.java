package rainbow;

import keyspec.KeyIdentifiers;
import keyspec.RainbowPublicKeyStructure;

import java.security.PublicKey;

import asn1.AsnInteger;
import asn1.NullValue;

/**
 * Holds the Rainbow public key parts. The constructor keeps the caller's arrays as given.
 */
public final class RainbowPublicKey implements PublicKey
{
    public final int numVariables;
    public final short[][] p1Matrix;
    public final short[][] p2Matrix;
    public final short[] p3Vector;

    public RainbowPublicKey(final int n, final short[][] p1Matrix, final short[][] p2Matrix, final short[] p3Vector)
    {
        this.numVariables = n;
        this.p1Matrix = p1Matrix;
        this.p2Matrix = p2Matrix;
        this.p3Vector = p3Vector;
    }

    public boolean equals(final Object obj)
    {
        if (obj == null || !(obj instanceof RainbowPublicKey))
        {
            return false;
        }

        final RainbowPublicKey otherKey = (RainbowPublicKey)obj;

        // A different variable count or first matrix rejects the key before any copying is done.
        if (numVariables != otherKey.numVariables || !android.support.v4.media.session.a_2.q(p1Matrix, otherKey.p1Matrix))
        {
            return false;
        }

        // compare against row copies of the other key's second matrix
        final short[][] otherP2 = otherKey.p2Matrix;
        final short[][] p2Copy = new short[otherP2.length][];
        for (int i = 0; i != otherP2.length; i++)
        {
            p2Copy[i] = util.ArrayUtil.copyOf(otherP2[i]);
        }

        return android.support.v4.media.session.a_2.q(p2Matrix, p2Copy) && android.support.v4.media.session.a_2.p(p3Vector, util.ArrayUtil.copyOf(otherKey.p3Vector));
    }

    public String getAlgorithm()
    {
        return "Rainbow";
    }

    public byte[] getEncoded()
    {
        final RainbowPublicKeyStructure publicKey = new RainbowPublicKeyStructure();
        // The public key structure is written with version 0, while the private key uses 1.
        publicKey.version = new AsnInteger(0L);
        publicKey.numVariables = new AsnInteger(numVariables);
        publicKey.p1Matrix = android.support.v4.media.session.a_2.k(p1Matrix);
        publicKey.p2Matrix = android.support.v4.media.session.a_2.k(p2Matrix);
        publicKey.p3Vector = android.support.v4.media.session.a_2.i(p3Vector);

        final keyinfo.AlgorithmId algFinder = new keyinfo.AlgorithmId(KeyIdentifiers.rainbow, NullValue.INSTANCE);
        byte[] result = null;

        try
        {
            final keyinfo.PublicKeyInfo publicKeyInfo = new keyinfo.PublicKeyInfo(algFinder, publicKey);

            // Any exception during DER encoding is swallowed and leaves result null, so a failed
            // encoding returns null.
            result = publicKeyInfo.getEncoded("DER");
        }
        catch (final Exception ex) {}

        return result;
    }

    public String getFormat()
    {
        // The public key reports X.509 while the private key reports PKCS#8.
        return "X.509";
    }

    public int hashCode()
    {
        // The hash is seeded with the variable count, then each part is mixed in with a factor of
        // 37.
        int hash = numVariables;
        hash = hash * 37 + util.ArrayUtil.hashMatrix(p1Matrix);
        hash = hash * 37 + util.ArrayUtil.hashMatrix(p2Matrix);
        hash = hash * 37 + util.ArrayUtil.hashVector(p3Vector);

        return hash;
    }
}
