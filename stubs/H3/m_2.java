// Stand-in for the merged class H3.m_2: here it is the app's upload listener, under the name app.success.FollowUpListener.
package H3;

public class m_2 extends app.success.FollowUpListener {
    public m_2(int kind, Object reference, Object target) {
        super(kind, reference, target);
    }
}
