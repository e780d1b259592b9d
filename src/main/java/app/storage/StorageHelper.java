/*
 * Keeps a context and its app-private internal files directory, read once at construction; context
 * must not be null.
 */
package app.storage;

import android.content.Context;

import java.io.File;

public class StorageHelper {

    public Context context;
    public File targetDir;

    public StorageHelper(Context context) {
        this.context = context;
        targetDir = context.getFilesDir();
    }
}
