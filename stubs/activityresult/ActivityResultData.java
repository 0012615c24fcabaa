// Stand-in for AndroidX ActivityResult (activityresult.ActivityResultData): a result code and its data.
package activityresult;

import android.content.Intent;

public class ActivityResultData {
    public final int resultCode;
    public final Intent data;

    public ActivityResultData(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }
}
