package com.melvilin.game.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Starts the camera, the gallery and the crop screen for a new avatar. Results come back to the
 * activity with request codes 23 (photo taken, saved at captureImagePath), 24 (photo picked) and
 * 25 (cropped bitmap in the "data" extra).
 */
public class SettingsNavigator {

    public static final int REQUEST_TAKE_PHOTO = 23;
    public static final int REQUEST_PICK_PHOTO = 24;
    public static final int REQUEST_CROP = 25;
    // The manifest's FileProvider hands the camera and the crop screen content URIs of the photo.
    public static final String FILE_AUTHORITY = "com.melvilin.game.fileprovider";

    public static String captureImagePath;

    public static void takePhoto(Activity activity) {
        File file = new File(activity.getExternalCacheDir(), "avatar_capture.jpg");
        captureImagePath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(activity, FILE_AUTHORITY, file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    public static void pickPhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_PHOTO);
    }

    public static void startCrop(Activity activity, Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 200);
        intent.putExtra("outputY", 200);
        intent.putExtra("return-data", true);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }
}
