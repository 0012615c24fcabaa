// Stand-in for StepView's OnStepClickListener (minified U6.c_2).
package U6;

public interface c_2 {
    /** onStepClick */
    void b(int step);
}
