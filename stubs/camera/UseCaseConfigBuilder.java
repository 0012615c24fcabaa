// Stand-in for CameraX's UseCaseConfig.Builder (library internal, compile-only).
package camera;

public interface UseCaseConfigBuilder extends ConfigBuilder {
    UseCaseConfig getUseCaseConfig();
}
