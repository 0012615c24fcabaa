// Stand-in for CameraX's MutableOptionsBundle under its Config-API names (behaviour in app.cameraconfig.MutableOptions).
package camera;

public class MutableOptionsBundle extends app.cameraconfig.MutableOptions implements MutableConfig {
    public Object retrieveOption(ConfigOption option) {
        return retrieve(option);
    }

    public void insertOption(ConfigOption option, Object value) {
        insert(option, value);
    }
}
