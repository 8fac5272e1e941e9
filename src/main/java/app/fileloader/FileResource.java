/*
 * Glide Resource that holds one non-null File and returns it from get. Its size is fixed at 1, and
 * recycle has nothing to release.
 */
package app.fileloader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public final class FileResource implements Resource {

    public final Object file;

    public FileResource(@NonNull File file) {
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Object get() {
        return file;
    }

    @NonNull
    @Override
    public final Class getResourceClass() {
        // Reports the runtime class of the held object, so a File subclass is reported as that
        // subclass.
        return file.getClass();
    }

    @Override
    public final int getSize() {
        return 1;
    }

}
