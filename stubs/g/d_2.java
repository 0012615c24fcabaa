// Stand-in for AppCompat's AlertController (minified g.d_2); only the fields read are declared.
package g;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

public class d_2 {
    public DialogInterface b;
    public Button i;
    public Message k;
    public Button l;
    public Message n;
    public Button o;
    public Message q;
    public Handler E;
}
