// Stand-in for Firestore's GrpcCallProvider (library internal, compile-only).
package calls;

public class CallProvider {
    public Object asyncQueue;
    public Object channelTask;
}
