// Stand-in for Play Core's AppUpdateOptions (minified G3.m_2).
package G3;

public final class m_2 {
    private m_2() {
    }

    /** defaultOptions(appUpdateType). */
    public static m_2 a(int appUpdateType) {
        return new m_2();
    }
}
