// Stand-in for Material's TabLayoutMediator.PagerAdapterObserver: rebuilds the tabs when the pages change.
package tabs;

import android.database.DataSetObserver;

public class PagerAdapterObserver extends DataSetObserver {
    private final TabLayoutMediator mediator;

    public PagerAdapterObserver(TabLayoutMediator mediator, int kind) {
        this.mediator = mediator;
    }

    @Override
    public void onChanged() {
        mediator.p();
    }
}
