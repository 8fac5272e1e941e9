/*
 * Stand-in for Glide's com.bumptech.glide.gifdecoder.GifHeader, whose fields the library keeps
 * package-private, under the names the copied GifHeaderParser writes (status 1 = format error).
 */
package image.gif;

import java.util.ArrayList;
import java.util.List;

public final class GifHeader {
    public int[] globalColorTable = null;
    public int status = 0;
    public int frameCount = 0;
    public GifFrame currentFrame;
    public final List<GifFrame> frames = new ArrayList<>();
    public int width;
    public int height;
    public boolean hasGlobalColorTable;
    public int globalColorTableSize;
    public int backgroundIndex;
    public int backgroundColor;
}
