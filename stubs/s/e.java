// Stand-in for CameraX's ImageCapture.OutputFileOptions (minified s.e): the file a capture is saved to.
package s;

import java.io.File;

public final class e {
    public final File file;

    public e(File file) {
        this.file = file;
    }
}
