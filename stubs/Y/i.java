// Stand-in for CallbackToFutureAdapter.Resolver (minified Y.i): attaches a completer; returns a descriptive tag.
package Y;

public interface i {
    Object n(h completer) throws Exception;
}
