// Stand-in for Firebase A/B Testing's AbtException (library internal, compile-only).
package app.experiments;

public class ExperimentException extends Exception {
}
