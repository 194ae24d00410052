/*
 * Loads bitmaps from raw resources of the Resources handed to init, which must be called first
 * because every loader reads that static field. A resource is decoded either straight from its
 * stream or after being read fully into memory with every bit of a given number of leading bytes
 * flipped. Wrappers on top of these loaders scale the result by a factor, to a fixed size, or to
 * the screen width in Utils.swidth. Several loaders catch their exceptions and return null instead
 * of throwing.
 */
package cn.zg.model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import jp.alvelia.wedget.Utils;

public class BitmapManager {

    /**
     * Set only once: a later init call with a different Resources is ignored.
     */
    static Resources staticResources;

    public static void init(Resources resource) {
        if (staticResources == null) staticResources = resource;
    }

    /**
     * Picks the loader by pass (0 decodes the stream directly, any other value uses the
     * bit-flipping loader), then multiplies both sides by scale and truncates. For example,
     * 200x100 at 0.75 becomes 150x75. If either scaled side truncates to 0, the unscaled bitmap is
     * returned.
     */
    public static Bitmap loadBitmapById(int id, float scale, int pass,
            Config config) {
        Bitmap old_bitmap = null;
        if (pass == 0) {
            old_bitmap = loadBimapByIS(id, config);
        } else {
            old_bitmap = loadBitmapById(id, pass, config);
        }
        int dstWidth = (int) (old_bitmap.getWidth() * scale);
        int dstHeight = (int) (old_bitmap.getHeight() * scale);
        if (dstWidth > 0 && dstHeight > 0) {
            old_bitmap = Bitmap.createScaledBitmap(old_bitmap, dstWidth,
                    dstHeight, true);
        }
        return old_bitmap;
    }

    /**
     * Uses the same loader choice as the scale variant, but resizes to an exact width and height
     * when both are positive. Any exception is swallowed and the method returns the bitmap as far
     * as it got, which may be null.
     */
    public static Bitmap loadBitmapById(int id, int width, int height,
            int pass, Config config) {
        Bitmap bm = null;
        try {
            if (pass == 0) {
                bm = loadBimapByIS(id, config);
            } else {
                bm = loadBitmapById(id, pass, config);
            }
            if (width > 0 && height > 0) {
                bm = Bitmap.createScaledBitmap(bm, width, height, true);
            }
        } catch (Exception e) {
        }
        return bm;
    }

    /**
     * Decodes directly from the resource stream. The stream is closed in finally whether or not
     * decoding succeeds, and a null config leaves the decoder's default format.
     */
    public static Bitmap loadBimapByIS(int id, Config config) {
        Bitmap bm = null;
        InputStream is = null;
        try {
            is = staticResources.openRawResource(id);
            Options opts = new Options();
            if (config != null) opts.inPreferredConfig = config;
            // Marks the decoded pixels purgeable with shared input, the same options every loader
            // here sets.
            opts.inPurgeable = true;
            opts.inInputShareable = true;
            bm = BitmapFactory.decodeStream(is, null, opts);
        } catch (Exception e) {
        } finally {
            try {
                if (is != null) is.close();
            } catch (IOException e) {
            }
        }
        return bm;
    }

    /**
     * Reads the whole resource into a byte array in 1 KB chunks, inverts every bit of the first
     * pass bytes, then decodes the modified array. For example, pass 16 on a 4000-byte resource
     * XORs bytes 0 to 15 with 0xff and leaves the rest; pass 0 inverts nothing.
     */
    public static Bitmap loadBitmapById(int id, int pass, Config config) {
        Bitmap bm = null;
        InputStream is = null;
        ByteArrayOutputStream outStream = null;
        try {
            is = staticResources.openRawResource(id);
            byte[] buff = new byte[1024];
            outStream = new ByteArrayOutputStream();
            while (true) {
                int len = is.read(buff);
                if (len == -1) break;
                outStream.write(buff, 0, len);
            }
            byte[] os = outStream.toByteArray();

            // only the first "pass" bytes are inverted
            outStream = new ByteArrayOutputStream();
            // Caps the count at the array length, so a pass larger than the resource inverts all
            // of it instead of indexing past the end.
            final int length = os.length > pass ? pass : os.length;
            for (int i = 0; i < length; i++)
                os[i] = (byte) (os[i] ^ 0xff);
            outStream.write(os);

            Options opts = new Options();
            if (config != null) opts.inPreferredConfig = config;
            opts.inPurgeable = true;
            opts.inInputShareable = true;

            bm = BitmapFactory.decodeByteArray(os, 0, os.length, opts);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null) is.close();
                if (outStream != null) outStream.close();
            } catch (IOException e) {
            }
        }
        return bm;
    }

    /**
     * Does the same read-and-invert as the pass loader, with code as the byte count. Unlike that
     * loader, it always decodes as RGB_565 with no config parameter, and it catches only
     * IOException.
     */
    public static Bitmap loadBitmapEncryById(int id, int code) {
        InputStream is;
        ByteArrayOutputStream outStream;
        byte[] os = null;
        try {
            is = staticResources.openRawResource(id);
            byte[] buff = new byte[1024];
            outStream = new ByteArrayOutputStream();
            while (true) {
                int len = is.read(buff);
                if (len == -1) break;
                outStream.write(buff, 0, len);
            }
            os = outStream.toByteArray();

            outStream = new ByteArrayOutputStream();
            final int length = os.length > code ? code : os.length;
            for (int i = 0; i < length; i++)
                os[i] = (byte) (os[i] ^ 0xff);
            outStream.write(os);

            is.close();
            outStream.close();
        } catch (IOException e) {

            e.printStackTrace();
        }

        Options opts = new Options();
        opts.inPurgeable = true;
        opts.inInputShareable = true;
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        Bitmap bm = BitmapFactory.decodeByteArray(os, 0, os.length, opts);
        return bm;
    }

    /**
     * Loads through the pass loader, then draws the result through a uniform scale matrix onto a
     * new ARGB_8888 bitmap exactly Utils.swidth wide, keeping the aspect ratio. For example, a
     * 480x200 source with swidth 720 gives zoom 1.5 and a 720x300 result.
     */
    public static Bitmap getScaleBitmap(int resid, int pass, Config c) {
        Bitmap bitmap = loadBitmapById(resid, pass, c);
        Matrix matrix = new Matrix();
        float zoom = (float) Utils.swidth / bitmap.getWidth();
        matrix.setScale(zoom, zoom);
        Bitmap bit = Bitmap.createBitmap(Utils.swidth,
                (int) (bitmap.getHeight() * zoom), Config.ARGB_8888);
        Canvas canvas = new Canvas(bit);
        // Adds anti-aliasing and bitmap filtering to this one draw so the enlarged or shrunk image
        // is smoothed.
        PaintFlagsDrawFilter pdf = new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(pdf);
        canvas.drawBitmap(bitmap, matrix, null);
        return bit;
    }
}
