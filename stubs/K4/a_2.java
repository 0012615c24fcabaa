// Stand-in for Firestore's FieldIndex (library internal, compile-only).
package K4;

import java.util.ArrayList;

public class a_2 {
    public int a;
    public String b;
    public ArrayList c;

    public a_2(int indexId, String collectionGroup, ArrayList segments, c_2 state) {
    }
}
