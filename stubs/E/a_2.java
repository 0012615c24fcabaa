// Stand-in for AsyncFunction (minified E.a_2): maps a value to a future.
package E;

public interface a_2 {
    Q3.p_2 apply(Object input) throws Exception;
}
