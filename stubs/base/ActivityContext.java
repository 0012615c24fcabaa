// Stand-in for AndroidX AppCompatActivity under the name base.ActivityContext; the behaviour is in g.g_2.
package base;

public class ActivityContext extends g.g_2 {
}
