/*
 * Renders text as a QR code bitmap. ZXing's QRCodeWriter encodes the content into a module matrix
 * of the requested size, and each matrix cell becomes one black or white ARGB pixel. An optional
 * logo is then scaled and painted over the centre.
 */
package com.norvirel.fqchildren.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.HashMap;
import java.util.Map;

public class ZXingUtil {

    /**
     * A width x height QR code of content, black on white; logo, if given, is drawn in the middle
     * at a fifth of the code's size. Returns null when content cannot be encoded.
     */
    public static Bitmap createQRImage(String content, int width, int height, Bitmap logo) {
        // UTF-8 lets non-ASCII text encode. Level H is the highest QR error correction, which
        // leaves the most room for modules hidden under a logo. Margin 1 keeps the quiet zone to
        // one module.
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // Pixels are stored row by row, one int each. With width 200, the cell at x 3, y 2 lands
        // at index 2*200+3 = 403, which matches the stride given to setPixels.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (logo != null) {
            // Integer division sizes the logo. A 500 x 500 code gets a 100 x 100 logo drawn from
            // (200, 200), so it stays centred.
            int logoWidth = width / 5;
            int logoHeight = height / 5;
            Bitmap scaled = Bitmap.createScaledBitmap(logo, logoWidth, logoHeight, true);
            new Canvas(bitmap).drawBitmap(scaled, (width - logoWidth) / 2f, (height - logoHeight) / 2f, null);
        }
        return bitmap;
    }
}
