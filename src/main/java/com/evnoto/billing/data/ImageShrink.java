package com.evnoto.billing.data;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Turns a receipt photo into JPEG bytes: downsampled decode, EXIF rotation,
 * scaling to MAX_SIDE, then re-encoding at falling quality until the bytes
 * fit MAX_BYTES.
 */
public final class ImageShrink {

    public static final ImageShrink INSTANCE = new ImageShrink();

    private static final int MAX_BYTES = 1_500_000;

    private static final int MAX_SIDE = 1600;

    private ImageShrink() {
    }

    /**
     * @param context caller context for the [ContentResolver] handle.
     * @param uri     content:// URI for the source image (camera/gallery).
     * @return JPEG bytes of the photo.
     * @throws IllegalStateException when the image can't be read or decoded.
     */
    public byte[] receiptJpeg(final Context context, final Uri uri) {
        try {
            final ContentResolver resolver = context.getContentResolver();

            // Probe dimensions without decoding pixels.
            var probe = new BitmapFactory.Options();
            probe.inJustDecodeBounds = true;
            InputStream probeStream = resolver.openInputStream(uri);
            if (probeStream != null) {
                try (InputStream s = probeStream) {
                    BitmapFactory.decodeStream(s, null, probe);
                }
            }

            // Unreadable or non-image data leaves the probed size at zero or below, and so does a
            // null probe stream.
            if (probe.outWidth <= 0 || probe.outHeight <= 0) {
                throw new IllegalStateException(
                        "That file isn’t a photo we can read. Take a photo of the receipt or " +
                                "choose a JPG/PNG.");
            }

            // Largest power-of-two sample that still decodes at least MAX_SIDE on the long side.
            int sample = 1;
            // Example: a 4000x3000 photo gives 4000/2 = 2000 ≥ 1600, so sample becomes 2. Then
            // 4000/4 = 1000 < 1600 stops the loop, and the photo decodes at 2000x1500.
            while (Math.max(probe.outWidth, probe.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }

            // A new stream is needed because the probe consumed the first one.
            InputStream bitmapStream = resolver.openInputStream(uri);
            if (bitmapStream == null)
                throw new IllegalStateException("That photo couldn’t be opened. Try choosing it again.");

            Bitmap bitmap;
            try (InputStream s = bitmapStream) {
                var bmOpts = new BitmapFactory.Options();
                bmOpts.inSampleSize = sample;
                bitmap = BitmapFactory.decodeStream(s, null, bmOpts);
            }

            if (bitmap == null)
                throw new IllegalStateException("That photo couldn’t be opened. Try choosing it again.");

            // EXIF orientation from a fresh stream; any failure counts as upright.
            float angle;
            try {
                InputStream exifStream = resolver.openInputStream(uri);
                if (exifStream == null) {
                    angle = 0f;
                } else {
                    try (InputStream s2 = exifStream) {
                        ExifInterface exif = new ExifInterface(s2);
                        int o = exif.getAttributeInt(
                                ExifInterface.TAG_ORIENTATION,
                                ExifInterface.ORIENTATION_NORMAL);
                        if (o == ExifInterface.ORIENTATION_ROTATE_90) angle = 90f;
                        else if (o == ExifInterface.ORIENTATION_ROTATE_180) angle = 180f;
                        else if (o == ExifInterface.ORIENTATION_ROTATE_270) angle = 270f;
                        else angle = 0f;
                    }
                }
            } catch (Throwable ignored) {
                angle = 0f;
            }

            // Scale down to MAX_SIDE then rotate upright.
            float scale = 1f;
            int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // Continuing the example: the 2000 long side gives scale 0.8, so the result is
            // 1600x1200.
            if (side > MAX_SIDE) scale = (float) MAX_SIDE / side;
            var matrix = new Matrix();
            if (scale < 1f) matrix.postScale(scale, scale);
            if (angle != 0f) matrix.postRotate(angle);
            if (scale < 1f || angle != 0f) {
                Bitmap rotated = Bitmap.createBitmap(
                        bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                // createBitmap can return the same bitmap when nothing changes, so it is recycled
                // only when a new one was made.
                if (rotated != bitmap) bitmap.recycle();
                bitmap = rotated;
            }
            Bitmap img = bitmap;

            // Re-encode as JPEG, lowering quality until the bytes fit the budget.
            int quality = 85;
            byte[] bytes = null;
            // Qualities tried are 85, 75, 65, 55 and 45. After 45 the loop stops even if the bytes
            // are still over MAX_BYTES, so the result can exceed the budget.
            do {
                try (var out = new ByteArrayOutputStream()) {
                    img.compress(Bitmap.CompressFormat.JPEG, quality, out);
                    bytes = out.toByteArray();
                }
                quality -= 10;
            } while (bytes.length > MAX_BYTES && quality >= 45);
            // Recycled only after the last encode, because every pass compresses the same bitmap.
            img.recycle();
            return bytes;
        } catch (IOException e) {
            // The IOException reaches the caller unwrapped even though this method declares no
            // checked exception.
            throw ImageShrink.<RuntimeException>rethrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
