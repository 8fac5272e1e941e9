/*
 * Stand-in for Glide's package-private com.bumptech.glide.gifdecoder.GifFrame: one image block's
 * geometry, disposal, delay (ms), transparency, colour table and start offset in the data.
 */
package image.gif;

public final class GifFrame {
    public int x;
    public int y;
    public int width;
    public int height;
    public boolean interlaced;
    public boolean hasTransparency;
    public int disposalMethod;
    public int transparentIndex;
    public int delay;
    public int bufferFrameStart;
    public int[] localColorTable;
}
