// Stand-in for AndroidX AppCompatActivity under the name app.compat.ActivityContext; the behaviour is in g.g_2.
package app.compat;

public class ActivityContext extends g.g_2 {
}
