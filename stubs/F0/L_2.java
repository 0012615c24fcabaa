// Stand-in for a Kotlin one-argument function type (minified F0.L_2).
package F0;

public interface L_2 {
    Object invoke(Object argument);
}
