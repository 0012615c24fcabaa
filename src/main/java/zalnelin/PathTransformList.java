/*
 * Keeps a list of TrimPathContent entries and trims an Android Path by each visible entry in turn.
 */
package zalnelin;

import android.graphics.Path;

import java.util.ArrayList;

import content.TrimPathContent;

import utils.PathUtils;

public final class PathTransformList {
    public ArrayList transforms;

    public PathTransformList() {}

    public void applyTo(Path path) {
        // The no-argument constructor leaves transforms null, so calling applyTo before the list
        // is assigned throws NullPointerException.
        ArrayList transforms = this.transforms;

        // Entries run from last to first, and null or hidden ones are skipped. Start and end are
        // divided by 100 and offset by 360, so a start of 25 becomes 0.25.
        for (int i = transforms.size() - 1; i >= 0; i--) {
            TrimPathContent transform = (TrimPathContent) transforms.get(i);

            if (transform != null && !transform.hidden) {
                PathUtils.transformPath(path, transform.start.getValue() / 100f, transform.end.getValue() / 100f, transform.offset.getValue() / 360f);
            }
        }
    }

    /**
     * Every kind gives an empty list.
     */
    public PathTransformList(int kind) {
        switch (kind)
        {
            default:
                this.transforms = new ArrayList<>();
                break;

            case 2:
                this.transforms = new ArrayList<>();
                break;
        }
    }
}
