package com.norvirel.fqchildren.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide wrappers: plain, round (circle crop) and round-cornered images, plus saving a bitmap to
 * the gallery.
 */
public class ImageLoaderUtils {

    /**
     * Corner radius of displayRoundConner images, in dp.
     */
    private static final int CORNER_RADIUS_DP = 5;

    public static void display(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void display(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void display(Context context, ImageView imageView, String url, int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(imageView);
    }

    public static void displayRound(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /**
     * placeholder also shows when the image cannot be loaded.
     */
    public static void displayRound(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url)
                .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    public static void displayRound(Context context, ImageView imageView, int resId) {
        Glide.with(context).load(resId).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void displayRoundConner(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(roundCorners(context)).into(imageView);
    }

    /**
     * placeholder also shows when the image cannot be loaded.
     */
    public static void displayRoundConner(Context context, ImageView imageView, String url, int placeholder) {
        Glide.with(context).load(url)
                .apply(roundCorners(context).placeholder(placeholder).error(placeholder))
                .into(imageView);
    }

    private static RequestOptions roundCorners(Context context) {
        int radius = Math.round(CORNER_RADIUS_DP * context.getResources().getDisplayMetrics().density);
        return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(radius));
    }

    /**
     * Adds bitmap to the media store as an image titled after fileName (plus the time, so earlier
     * saves are kept), so the gallery shows it.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, String fileName) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                fileName + "_" + System.currentTimeMillis(), null);
    }
}
