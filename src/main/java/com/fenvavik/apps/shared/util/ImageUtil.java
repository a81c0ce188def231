package com.fenvavik.apps.shared.util;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;

/**
 * Full-screen image preview.
 */
public class ImageUtil {

    /** Opens the images at the given one; with canSave the preview offers to save the image. */
    public static void previewImage(Context context, ArrayList<String> images, int position, boolean canSave) {
        File saveDir = canSave ? new File(context.getExternalFilesDir(null), "images") : null;
        context.startActivity(BGAPhotoPreviewActivity.newIntent(context, saveDir, images, position));
    }
}
