// Stand-in for a Firebase exception type that a token-refresh branch tests for (library internals: only compiles).
package T3;

public class k_2 extends Exception {
}
