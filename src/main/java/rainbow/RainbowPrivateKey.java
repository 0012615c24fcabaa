package rainbow;

import keyspec.KeyIdentifiers;
import keyspec.RainbowPrivateKeyStructure;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import asn1.AsnInteger;
import asn1.NullValue;

/**
 * Holds the Rainbow private key parts. The constructor keeps the caller's arrays as given, so
 * later changes to those arrays show through this key.
 */
public final class RainbowPrivateKey implements PrivateKey
{
    public final layer.Layer[] layers;

    public final short[][] affineMatrixA1;

    public final short[] affineVectorB1;

    public final short[][] affineMatrixA2;

    public final short[] affineVectorB2;

    public final int[] vinegarIndices;

    public RainbowPrivateKey(final short[][] affineMatrixA1, final short[] affineVectorB1, final short[][] affineMatrixA2, final short[] affineVectorB2, final int[] vinegarIndices, final layer.Layer[] layers)
    {
        this.affineMatrixA1 = affineMatrixA1;
        this.affineVectorB1 = affineVectorB1;
        this.affineMatrixA2 = affineMatrixA2;
        this.affineVectorB2 = affineVectorB2;
        this.vinegarIndices = vinegarIndices;
        this.layers = layers;
    }

    public boolean equals(final Object o)
    {
        if (o == null || !(o instanceof RainbowPrivateKey))
        {
            return false;
        }

        final RainbowPrivateKey prv = (RainbowPrivateKey)o;
        final layer.Layer[] l = prv.layers;

        // Each part is folded in with &= instead of returning at the first mismatch, so every
        // array is compared before the result is known.
        boolean val = android.support.v4.media.session.a_2.q(affineMatrixA1, prv.affineMatrixA1);
        val &= android.support.v4.media.session.a_2.q(affineMatrixA2, prv.affineMatrixA2);
        val &= android.support.v4.media.session.a_2.p(affineVectorB1, prv.affineVectorB1);
        val &= android.support.v4.media.session.a_2.p(affineVectorB2, prv.affineVectorB2);
        val &= Arrays.equals(vinegarIndices, prv.vinegarIndices);

        // Layer counts must match before the loop below indexes into the other key's layer array.
        if (layers.length != l.length)
        {
            return false;
        }
        for (int i = layers.length - 1; i >= 0; i--)
        {
            val &= layers[i].equals(l[i]);
        }

        return val;
    }

    /**
     * @return name of the algorithm - "Rainbow"
     */
    public String getAlgorithm()
    {
        return "Rainbow";
    }

    public byte[] getEncoded()
    {
        final RainbowPrivateKeyStructure privateKey = new RainbowPrivateKeyStructure();
        privateKey.version = new AsnInteger(1L);
        privateKey.matrixA1 = android.support.v4.media.session.a_2.k(affineMatrixA1);
        privateKey.vectorB1 = android.support.v4.media.session.a_2.i(affineVectorB1);
        privateKey.matrixA2 = android.support.v4.media.session.a_2.k(affineMatrixA2);
        privateKey.vectorB2 = android.support.v4.media.session.a_2.i(affineVectorB2);

        // each vinegar index is stored as a single byte
        byte[] temp = new byte[vinegarIndices.length];
        // The (byte) cast keeps only the low 8 bits, so indices stay distinct only within one
        // byte's range; for example, 300 is written as 44.
        for (int j = 0; j < vinegarIndices.length; j++)
        {
            temp[j] = (byte)vinegarIndices[j];
        }

        privateKey.vinegarIndices = temp;
        privateKey.layers = layers;

        try
        {
            final keyinfo.AlgorithmId algFinder = new keyinfo.AlgorithmId(KeyIdentifiers.rainbow, NullValue.INSTANCE);

            return new pkcs8.PrivateKeyInfo(algFinder, privateKey, null, null).getEncoded();
        }
        catch (final IOException e)
        {
            // An encoding failure returns null rather than throwing, so callers must check the
            // result.
            return null;
        }
    }

    /**
     * Returns the name of the format of this key.
     *
     * @return "PKCS#8"
     */
    public String getFormat()
    {
        return "PKCS#8";
    }

    public int hashCode()
    {
        // The hash is seeded with the layer count, then each part is mixed in with a factor of 37.
        int hash = layers.length;
        hash = hash * 37 + util.ArrayUtil.hashMatrix(affineMatrixA1);
        hash = hash * 37 + util.ArrayUtil.hashVector(affineVectorB1);
        hash = hash * 37 + util.ArrayUtil.hashMatrix(affineMatrixA2);
        hash = hash * 37 + util.ArrayUtil.hashVector(affineVectorB2);
        hash = hash * 37 + util.ArrayUtil.hashInts(vinegarIndices);

        // Layers are mixed in from last to first, so swapping two layers changes the hash.
        for (int i = layers.length - 1; i >= 0; i--)
        {
            hash = hash * 37 + layers[i].hashCode();
        }

        return hash;
    }
}
