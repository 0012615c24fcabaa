package rainbow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import layer.Layer;

import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.util.encoders.Hex;
import org.junit.Test;

public class RainbowKeyTest {
    private static RainbowPublicKey publicKey(short p3) {
        return new RainbowPublicKey(2, new short[][] {{1, 2}, {3, 4}}, new short[][] {{5}, {6}}, new short[] {7, p3});
    }

    private static RainbowPrivateKey privateKey(int vinegar, Layer... layers) {
        return new RainbowPrivateKey(new short[][] {{1}}, new short[] {2}, new short[][] {{3}}, new short[] {4},
                new int[] {vinegar, 2}, layers);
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
    public void publicKeyEncodesAsSubjectPublicKeyInfo() throws Exception {
        SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(publicKey((short) 8).getEncoded());
        assertEquals(PQCObjectIdentifiers.rainbow, info.getAlgorithm().getAlgorithm());
        assertEquals("301c02010002010230080402010204020304300604010504010604020708",
                Hex.toHexString(info.getPublicKeyData().getOctets()));
    }

    @Test
    public void privateKeyEqualityHashAndNames() {
        Layer layer = new Layer(1, 2, new short[][] {{9, 8}});
        assertEquals(privateKey(300, layer), privateKey(300, new Layer(1, 2, new short[][] {{9, 8}})));
        assertEquals(privateKey(300, layer).hashCode(), privateKey(300, layer).hashCode());
        assertNotEquals(privateKey(300, layer), privateKey(301, layer));
        assertNotEquals(privateKey(300, layer), privateKey(300, layer, layer));
        assertEquals("Rainbow", privateKey(300).getAlgorithm());
        assertEquals("PKCS#8", privateKey(300).getFormat());
    }

    @Test
    public void privateKeyEncodesAsPkcs8WithByteVinegars() throws Exception {
        PrivateKeyInfo info = PrivateKeyInfo.getInstance(privateKey(300, new Layer(1, 2, new short[][] {{9}})).getEncoded());
        assertEquals(PQCObjectIdentifiers.rainbow, info.getPrivateKeyAlgorithm().getAlgorithm());
        ASN1Sequence key = ASN1Sequence.getInstance(info.parsePrivateKey());
        assertArrayEquals(new byte[] {0x2c, 2}, ASN1OctetString.getInstance(key.getObjectAt(5)).getOctets());
        assertEquals(1, ASN1Sequence.getInstance(key.getObjectAt(6)).size());
    }
}
