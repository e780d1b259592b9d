/*
 * Stand-in for a part of the device's DownloadManager that Robolectric, the host here, lacks: the
 * cursor of its query cannot tell isAfterLast. This shadow hands the query to Robolectric's and
 * answers isAfterLast from the position. Tests register it with @Config(shadows = ShadowDownloads.class).
 */
package washhost;

import android.app.DownloadManager;
import android.database.Cursor;
import android.database.CursorWrapper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDownloadManager;

@Implements(DownloadManager.class)
public class ShadowDownloads extends ShadowDownloadManager {

    @Implementation
    @Override
    protected Cursor query(DownloadManager.Query query) {
        return new CursorWrapper(super.query(query)) {
            @Override
            public boolean isAfterLast() {
                return getCount() == 0 || getPosition() >= getCount();
            }
        };
    }
}
