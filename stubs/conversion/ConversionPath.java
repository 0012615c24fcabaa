// Stand-in for the image-loading library's load path (a source type, its steps and the result type).
package conversion;

import java.util.List;

public class ConversionPath {
    public final Class<?> dataClass;
    public final Class<?> resourceClass;
    public final Class<?> resultClass;
    public final List steps;

    public ConversionPath(Class<?> dataClass, Class<?> resourceClass, Class<?> resultClass, List steps, Object pool) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
        this.resultClass = resultClass;
        this.steps = steps;
    }
}
