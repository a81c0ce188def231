package com.fenvavik.apps.shared.manager;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.UploadResponse;
import com.fenvavik.apps.shared.bean.api.RequestResult;
import com.fenvavik.apps.shared.service.contract.IOrderService;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Picks images with the Matisse picker and uploads one image to the shop server.
 */
public class UploadManager {

    /**
     * Opens the image picker (with camera capture); the chosen Uris come back to the activity's
     * onActivityResult under requestCode.
     */
    public static void selectImage(Activity activity, int requestCode, int maxSelectable) {
        Matisse.from(activity)
                .choose(MimeType.ofImage())
                .captureStrategy(new CaptureStrategy(true, "com.fenvavik.qqmp"))
                .theme(R.style.Matisse_Dracula)
                .countable(false)
                .maxSelectable(maxSelectable)
                .imageEngine(new PicassoEngine())
                .forResult(requestCode);
    }

    /**
     * Posts the image behind uri as the multipart part "file"; the reply holds its url. An image
     * that cannot be read is reported to the listener as an error, like a failed request.
     */
    public static void uploadImage(Context context, Uri uri, BaseRequestListener<UploadResponse> listener) {
        byte[] bytes;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        } catch (IOException | RuntimeException e) {
            APIManager.startRequest(Observable.<RequestResult<UploadResponse>>error(e), listener);
            return;
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), bytes);
        String name = uri.getLastPathSegment() == null ? "image.jpg" : uri.getLastPathSegment();
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", name, body);
        APIManager.startRequest(ServiceManager.getInstance().createService(IOrderService.class).uploadImage(part), listener);
    }
}
