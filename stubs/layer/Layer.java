// Stand-in for BouncyCastle's Rainbow layer under its renamed name (hands on to bcprov's org.bouncycastle.pqc.crypto.rainbow.Layer).
package layer;

public class Layer extends org.bouncycastle.pqc.crypto.rainbow.Layer {
    public Layer(byte vi, byte viNext, short[][][] coeffAlpha, short[][][] coeffBeta, short[][] coeffGamma, short[] coeffEta) {
        super(vi, viNext, coeffAlpha, coeffBeta, coeffGamma, coeffEta);
    }
}
