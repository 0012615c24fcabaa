// Stand-in for AndroidX AppCompatActivity under the name appcompat.AppCompatActivity; the behaviour is in g.g_2.
package appcompat;

public class AppCompatActivity extends g.g_2 {
}
