/*
 * Holds a Mutation together with a ReadTime and a list of entries; all three fields are set once
 * in the constructor.
 */
package app.firestore;

import java.util.List;
import model.Mutation;
import mutation.ReadTime;

public final class DocumentTuple {
   public final List entries;
   public final Mutation mutation;
   public final ReadTime readTime;

   public DocumentTuple(Mutation mutation, ReadTime readTime, List entries) {
      this.mutation = mutation;
      this.readTime = readTime;
      this.entries = entries;
   }
}
