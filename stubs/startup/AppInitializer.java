// Stand-in for the Install Referrer client under the name the splash screen uses (behaviour in installreferrer.ReferrerClient).
package startup;

public class AppInitializer extends installreferrer.ReferrerClient {
    /** The merged-class kind (0: the referrer client). */
    public int kind;
}
