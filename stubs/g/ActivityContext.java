// Stand-in for AndroidX AppCompatActivity under the name g.ActivityContext; the behaviour is in g.g_2.
package g;

public class ActivityContext extends g.g_2 {
}
