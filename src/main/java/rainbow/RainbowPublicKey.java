/*
 * Holds a Rainbow public key as a variable count, two coefficient matrices and a vector, exposed
 * as a JCA PublicKey. getEncoded wraps a version-0 RainbowPublicKeyStructure in a DER-encoded
 * X.509 SubjectPublicKeyInfo under the Rainbow object identifier. equals and hashCode cover all
 * four fields.
 */
package rainbow;

import keyspec.RainbowPublicKeyStructure;

import java.security.PublicKey;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.crypto.rainbow.util.RainbowUtil;
import org.bouncycastle.util.Arrays;

public final class RainbowPublicKey implements PublicKey
{
    public final int numVariables;
    public final short[][] p1Matrix;
    public final short[][] p2Matrix;
    public final short[] p3Vector;

    public RainbowPublicKey(final int numVariables, final short[][] p1Matrix, final short[][] p2Matrix, final short[] p3Vector)
    {
        this.numVariables = numVariables;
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

        // The integer and first matrix are tested before any row copying, so a mismatch there
        // returns without allocating.
        if (numVariables != otherKey.numVariables || !RainbowUtil.equals(p1Matrix, otherKey.p1Matrix))
        {
            return false;
        }

        // compare against row copies of the other key's second matrix
        final short[][] otherP2 = otherKey.p2Matrix;
        final short[][] p2Copy = new short[otherP2.length][];
        for (int i = 0; i != otherP2.length; i++)
        {
            p2Copy[i] = Arrays.clone(otherP2[i]);
        }

        // The && stops before the vector is cloned and compared when the second matrices already
        // differ.
        return RainbowUtil.equals(p2Matrix, p2Copy) && RainbowUtil.equals(p3Vector, Arrays.clone(otherKey.p3Vector));
    }

    public String getAlgorithm()
    {
        return "Rainbow";
    }

    public byte[] getEncoded()
    {
        final RainbowPublicKeyStructure publicKey = new RainbowPublicKeyStructure();
        publicKey.version = new ASN1Integer(0L);
        // The variable count is encoded as an ASN.1 INTEGER next to a fixed version of 0.
        publicKey.numVariables = new ASN1Integer(numVariables);
        publicKey.p1Matrix = RainbowUtil.convertArray(p1Matrix);
        publicKey.p2Matrix = RainbowUtil.convertArray(p2Matrix);
        publicKey.p3Vector = RainbowUtil.convertArray(p3Vector);

        final AlgorithmIdentifier algFinder = new AlgorithmIdentifier(PQCObjectIdentifiers.rainbow, DERNull.INSTANCE);
        byte[] result = null;

        try
        {
            final SubjectPublicKeyInfo publicKeyInfo = new SubjectPublicKeyInfo(algFinder, publicKey);

            // Any exception here is swallowed and result stays null, so callers must handle a null
            // encoding.
            result = publicKeyInfo.getEncoded("DER");
        }
        catch (final Exception ex) {}

        return result;
    }

    public String getFormat()
    {
        return "X.509";
    }

    public int hashCode()
    {
        // Uses the same multiply-by-37 fold, seeded with numVariables. For example, numVariables
        // 10 and a p1Matrix hash of 3 give 10*37+3 = 373 before p2Matrix is added.
        int hash = numVariables;
        hash = hash * 37 + Arrays.hashCode(p1Matrix);
        hash = hash * 37 + Arrays.hashCode(p2Matrix);
        hash = hash * 37 + Arrays.hashCode(p3Vector);

        return hash;
    }
}
