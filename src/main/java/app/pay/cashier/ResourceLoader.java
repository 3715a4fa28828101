/*
 * Loads images packaged as classpath resources under a fixed folder and decodes them into Bitmaps.
 * openAssetStream resolves the path through Class.getResource and returns null on any failure. A
 * missing resource makes getResource return null, and the resulting exception is caught.
 * loadBitmap then returns null, and otherwise it always closes the stream after decoding.
 */
package app.pay.cashier;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class ResourceLoader {

    public Bitmap loadBitmap(Context context, String targetImage) {
        // The leading slash makes the path absolute from the classpath root rather than relative
        // to this class's package.
        String assetsPath = "/com/fenbetor/taltalio/sdk/res/";
        String path = assetsPath+targetImage;
        InputStream inputStream = openAssetStream(context, path);
        if (inputStream == null) {
            return null;
        }
        try {
            return BitmapFactory.decodeStream(inputStream);
        } finally {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public InputStream openAssetStream(Context context, String path) {
        InputStream inputStream = null;
        try {
            // A missing path makes getResource return null, so openStream throws and the catch
            // below yields null.
            inputStream = ResourceLoader.class.getResource(path).openStream();

        } catch (Exception ex1) {
            ex1.printStackTrace();
        }
        return inputStream;
    }
}
