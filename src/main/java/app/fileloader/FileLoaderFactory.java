/*
 * Glide ResourceDecoder that wraps a File model, unchanged, in a FileResource. The requested
 * width, height and options are ignored.
 */
package app.fileloader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

public final class FileLoaderFactory implements ResourceDecoder {

    @Override
    public final boolean handles(@NonNull Object model, @NonNull Options options) throws IOException {
        // Every File model is accepted. A model of another type makes this cast throw
        // ClassCastException instead of returning false.
        File file = (File) model;
        return true;
    }

    @Override
    public final Resource decode(@NonNull Object model, int width, int height, @NonNull Options options) throws IOException {
        File file = (File) model;
        FileResource resource = new FileResource(file);
        return resource;
    }

}
