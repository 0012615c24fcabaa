// Stand-in for CameraX's OptionsBundle under its Config-API name (behaviour in app.cameraconfig.OptionsSnapshot).
package camera;

public class OptionsBundle extends app.cameraconfig.OptionsSnapshot implements Config {
    protected OptionsBundle(MutableOptionsBundle options) {
        super(options);
    }

    public static OptionsBundle from(MutableOptionsBundle options) {
        return new OptionsBundle(options);
    }
}
