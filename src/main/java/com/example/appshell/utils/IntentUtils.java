/*
 * Starts system and library screens: app settings, camera, gallery picker, dialer and a square
 * crop. The three methods that take a request code deliver their results to the calling activity's
 * onActivityResult under that code.
 */
package com.example.appshell.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.File;

public class IntentUtils {
    public static void openApplicationSetting(Context context) {
        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    /** The camera writes the photo to outPath. */
    public static void openCamera(Activity activity, String outPath, int requestCode) {
        // The authority must match a FileProvider declared as package name plus .fileprovider, and
        // outPath must lie in a folder that provider shares, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(outPath));
        // The write grant lets the camera app store the photo at the content Uri.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), requestCode);
    }

    /** The picked image comes back as the result's data Uri. */
    public static void openAlbum(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    public static void callPhoneDial(Activity activity, String phone) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Square crop of src into outPath. */
    public static void uCropImage(Activity activity, Uri src, String outPath, int requestCode) {
        UCrop.of(src, Uri.fromFile(new File(outPath))).withAspectRatio(1, 1).start(activity, requestCode);
    }
}
