// Stand-in for the image-loading library's converter type held by zalnelin.ClassPairKey.
package codec;

public interface Converter {
}
