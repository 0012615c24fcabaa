// Stand-in for the image-loading library's adapter type held by zalnelin.ClassRegistration.
package codec;

public interface Adapter {
}
