// Stand-in for a holder of six value slots (Storage metadata, session registry) (library internals, compile-only).
package app.session;

public class SlotHolder {

    public Object first;

    public Object second;

    public Object third;

    public Object fourth;

    public Object fifth;

    public Object sixth;

    public void onClosed(TransferSession session) {
    }
}
