/*
 * Holds a Rainbow signature private key as two matrix and vector pairs, the vinegar indices and
 * the per-layer data, exposed through the JCA PrivateKey interface. The constructor stores the
 * arrays by reference, so the key and its caller share them. getEncoded packs the fields into a
 * version-1 RainbowPrivateKeyStructure and wraps it in a PKCS#8 PrivateKeyInfo under the Rainbow
 * object identifier. equals and hashCode cover the same fields.
 */
package rainbow;

import keyspec.RainbowPrivateKeyStructure;

import java.io.IOException;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.crypto.rainbow.Layer;
import org.bouncycastle.pqc.crypto.rainbow.util.RainbowUtil;

public final class RainbowPrivateKey implements PrivateKey
{
    public final Layer[] layers;

    public final short[][] affineMatrixA1;

    public final short[] affineVectorB1;

    public final short[][] affineMatrixA2;

    public final short[] affineVectorB2;

    public final int[] vinegarIndices;

    public RainbowPrivateKey(final short[][] affineMatrixA1, final short[] affineVectorB1, final short[][] affineMatrixA2, final short[] affineVectorB2, final int[] vinegarIndices, final Layer[] layers)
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
        final Layer[] otherLayers = prv.layers;

        // Results are combined with &= rather than returning early, so every array field is
        // compared even after a mismatch.
        boolean val = RainbowUtil.equals(affineMatrixA1, prv.affineMatrixA1);
        val &= RainbowUtil.equals(affineMatrixA2, prv.affineMatrixA2);
        val &= RainbowUtil.equals(affineVectorB1, prv.affineVectorB1);
        val &= RainbowUtil.equals(affineVectorB2, prv.affineVectorB2);
        val &= Arrays.equals(vinegarIndices, prv.vinegarIndices);

        // Checking the counts first keeps the loop below from reading past the end of a shorter
        // layers array in the other key.
        if (layers.length != otherLayers.length)
        {
            return false;
        }
        for (int i = layers.length - 1; i >= 0; i--)
        {
            val &= layers[i].equals(otherLayers[i]);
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
        privateKey.version = new ASN1Integer(1L);
        privateKey.matrixA1 = RainbowUtil.convertArray(affineMatrixA1);
        privateKey.vectorB1 = RainbowUtil.convertArray(affineVectorB1);
        privateKey.matrixA2 = RainbowUtil.convertArray(affineMatrixA2);
        privateKey.vectorB2 = RainbowUtil.convertArray(affineVectorB2);

        // each vinegar index is stored as a single byte
        byte[] vinegarBytes = new byte[vinegarIndices.length];
        for (int j = 0; j < vinegarIndices.length; j++)
        {
            // The cast keeps only the low 8 bits, so for example an index of 200 is stored as -56.
            vinegarBytes[j] = (byte)vinegarIndices[j];
        }

        privateKey.vinegarIndices = vinegarBytes;
        privateKey.layers = layers;

        try
        {
            final AlgorithmIdentifier algFinder = new AlgorithmIdentifier(PQCObjectIdentifiers.rainbow, DERNull.INSTANCE);

            // The PKCS#8 structure is built with no attributes and no public key.
            return new PrivateKeyInfo(algFinder, privateKey, null, null).getEncoded();
        }
        catch (final IOException e)
        {
            // An encoding failure yields null instead of an exception, so callers must check the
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
        // Seeded with the layer count, then each field is folded in by multiplying by 37 and
        // adding. For example, 2 layers and a first field hash of 5 give 2*37+5 = 79.
        int hash = layers.length;
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(affineMatrixA1);
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(affineVectorB1);
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(affineMatrixA2);
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(affineVectorB2);
        hash = hash * 37 + org.bouncycastle.util.Arrays.hashCode(vinegarIndices);

        // Layers are folded from last to first, the same order equals walks them. The multiply-add
        // depends on order, so reordering the layers changes the hash.
        for (int i = layers.length - 1; i >= 0; i--)
        {
            hash = hash * 37 + layers[i].hashCode();
        }

        return hash;
    }
}
