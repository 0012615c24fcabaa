// Stand-in for the AndroidX Kotlin extension androidx.activity.enableEdgeToEdge (the name MainActivity.kt imports).
package androidx.activity;

/**
 * Java cannot declare a Kotlin extension function, so this name only lets the import resolve.
 * The call enableEdgeToEdge() inside an activity resolves to the member AppCompatActivity.enableEdgeToEdge(),
 * which hands on to EdgeToEdge.enable(activity).
 */
public final class enableEdgeToEdge {
    private enableEdgeToEdge() {
    }
}
