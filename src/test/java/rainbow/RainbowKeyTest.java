package rainbow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.crypto.rainbow.Layer;
import org.bouncycastle.pqc.jcajce.provider.BouncyCastlePQCProvider;
import org.bouncycastle.pqc.jcajce.provider.rainbow.BCRainbowPrivateKey;
import org.bouncycastle.pqc.jcajce.provider.rainbow.BCRainbowPublicKey;
import org.junit.Test;

public class RainbowKeyTest {
    private static RainbowPublicKey publicKey(short p3) {
        return new RainbowPublicKey(2, new short[][] {{1, 2}, {3, 4}}, new short[][] {{5}, {6}}, new short[] {7, p3});
    }

    private static RainbowPrivateKey privateKey(int[] vinegars, Layer... layers) {
        return new RainbowPrivateKey(new short[][] {{1}}, new short[] {2}, new short[][] {{3}}, new short[] {4},
                vinegars, layers);
    }

    /** A layer with BouncyCastle's random coefficients for vi vinegars and viNext - vi oil variables. */
    private static Layer layer(int vi, int viNext) {
        Layer random = new Layer(vi, viNext, new SecureRandom());
        return new Layer((byte) vi, (byte) viNext, random.getCoeffAlpha(), random.getCoeffBeta(), random.getCoeffGamma(), random.getCoeffEta());
    }

    private static KeyFactory bouncyCastle() throws Exception {
        return KeyFactory.getInstance("Rainbow", new BouncyCastlePQCProvider());
    }

    @Test
    public void publicKeyEqualityHashAndNames() {
        assertEquals(publicKey((short) 8), publicKey((short) 8));
        assertEquals(publicKey((short) 8).hashCode(), publicKey((short) 8).hashCode());
        assertNotEquals(publicKey((short) 8), publicKey((short) 9));
        assertEquals("Rainbow", publicKey((short) 8).getAlgorithm());
        assertEquals("X.509", publicKey((short) 8).getFormat());
    }

    @Test
    public void publicKeyEncodesAsBouncyCastleDoes() throws Exception {
        byte[] encoded = publicKey((short) 8).getEncoded();
        BCRainbowPublicKey expected = new BCRainbowPublicKey(2, new short[][] {{1, 2}, {3, 4}}, new short[][] {{5}, {6}}, new short[] {7, 8});
        assertArrayEquals(expected.getEncoded(), encoded);
        assertEquals(expected, bouncyCastle().generatePublic(new X509EncodedKeySpec(encoded)));
    }

    @Test
    public void privateKeyEqualityHashAndNames() {
        Layer layer = layer(2, 4);
        Layer same = new Layer((byte) 2, (byte) 4, layer.getCoeffAlpha(), layer.getCoeffBeta(), layer.getCoeffGamma(), layer.getCoeffEta());
        assertEquals(privateKey(new int[] {2, 4}, layer), privateKey(new int[] {2, 4}, same));
        assertEquals(privateKey(new int[] {2, 4}, layer).hashCode(), privateKey(new int[] {2, 4}, same).hashCode());
        assertNotEquals(privateKey(new int[] {2, 4}, layer), privateKey(new int[] {2, 5}, layer));
        assertNotEquals(privateKey(new int[] {2, 4}, layer), privateKey(new int[] {2, 4}, layer, layer));
        assertEquals("Rainbow", privateKey(new int[] {2}).getAlgorithm());
        assertEquals("PKCS#8", privateKey(new int[] {2}).getFormat());
    }

    @Test
    public void privateKeyWithoutLayersEncodesAsBouncyCastleDoes() throws Exception {
        byte[] encoded = privateKey(new int[] {300, 2}).getEncoded();
        assertArrayEquals(new BCRainbowPrivateKey(new short[][] {{1}}, new short[] {2}, new short[][] {{3}}, new short[] {4},
                new int[] {300, 2}, new Layer[0]).getEncoded(), encoded);
        // BouncyCastle's key reader wants one layer less than the vinegar counts, so this key is read back through its ASN.1 parser.
        PrivateKeyInfo info = PrivateKeyInfo.getInstance(encoded);
        assertEquals(PQCObjectIdentifiers.rainbow, info.getPrivateKeyAlgorithm().getAlgorithm());
        ASN1Sequence key = ASN1Sequence.getInstance(info.parsePrivateKey());
        assertArrayEquals(new byte[] {44, 2}, ASN1OctetString.getInstance(ASN1Sequence.getInstance(key.getObjectAt(5)).getObjectAt(0)).getOctets());
        assertEquals(0, ASN1Sequence.getInstance(key.getObjectAt(6)).size());
    }

    @Test
    public void privateKeyWithTwoLayersEncodesAsBouncyCastleDoes() throws Exception {
        Layer[] layers = {layer(2, 4), layer(4, 5)};
        byte[] encoded = privateKey(new int[] {2, 4, 5}, layers).getEncoded();
        BCRainbowPrivateKey expected = new BCRainbowPrivateKey(new short[][] {{1}}, new short[] {2}, new short[][] {{3}},
                new short[] {4}, new int[] {2, 4, 5}, layers);
        assertArrayEquals(expected.getEncoded(), encoded);
        assertEquals(expected, bouncyCastle().generatePrivate(new PKCS8EncodedKeySpec(encoded)));
    }
}
