// Stand-in for the image-loading library's decode step (source type, decoders and transcoder).
package conversion;

import java.util.List;

import transcode.Transcoder;

public class ConversionStep {
    public final Class<?> dataClass;
    public final List decoders;
    public final Transcoder transcoder;

    public ConversionStep(Class<?> dataClass, Class<?> resourceClass, Class<?> resultClass, List decoders,
            Transcoder transcoder, Object pool) {
        this.dataClass = dataClass;
        this.decoders = decoders;
        this.transcoder = transcoder;
    }
}
