package app.firestore;

import java.util.List;
import model.Mutation;
import mutation.ReadTime;

/**
 * Holds a mutation with its read time and an entry list.
 */
public final class DocumentTuple {
   public final List entries;
   public final Mutation key;
   public final ReadTime result;

   public DocumentTuple(Mutation mutation, ReadTime readTime, List list) {
      this.key = mutation;
      this.result = readTime;
      this.entries = list;
   }
}
