// Stand-in for Firestore's Datastore (library internal, compile-only).
package remote;

import mutation.WriteEntry;
import protos.Write;
import util.AsyncQueue;

public class Datastore {
    public AsyncQueue asyncQueue;
    public Channel channel;
    public Serializer serializer;

    /** The remote serializer. */
    public static class Serializer {
        public String databaseName;

        public Write encodeMutation(WriteEntry mutation) {
            return null;
        }
    }
}
