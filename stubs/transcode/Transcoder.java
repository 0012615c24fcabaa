// Stand-in for the image-loading library's merged transcoder (kind 0: hands a resource on unchanged).
package transcode;

public class Transcoder {
    public final int kind;

    public Transcoder(int kind) {
        this.kind = kind;
    }
}
