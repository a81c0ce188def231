/*
 * Shows the picked media and publishes a community post. onCreate reads the picks and the type,
 * fills a four-column preview grid and shows the link field only for a link post. On submit,
 * publish() checks the inputs and starts upload(0). upload() sends one file at a time and calls
 * itself from each success callback, so the returned urls keep the picked order. After the last
 * file, send() posts the type, trimmed text, urls and optional link through
 * ICommunityService.publish, then shows a toast and finishes.
 */
package com.fenvavik.apps.module.community.publish;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.community.ICommunityService;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.UploadResponse;
import com.fenvavik.apps.shared.common.ImageUploadAdapter;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.manager.UploadManager;
import com.fenvavik.apps.shared.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布: shows what MainActivity's picker returned ("key") and takes the text, plus the link when
 * "type" is 3 (0/1 are images, 2 a video). Publishing uploads the picked files in order, sends the
 * post with their urls and closes.
 */
public class PublishPicActivity extends BaseActivity {

    /**
     * The value of the "type" extra that means a link post; it controls both the link field's
     * visibility and whether a link is required and sent.
     */
    private static final int TYPE_LINK = 3;

    private EditText mContentEt;
    private EditText mLinkEt;
    private ArrayList<Uri> mPicked;
    private int mType;
    /**
     * Filled only by upload() in the order of mPicked. It is cleared at the start of every
     * publish, so a second attempt does not send urls left over from the first.
     */
    private final List<String> mUrls = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_pic);
        setLeftBlack();
        setTitle("发布");
        // The preview grid and the upload loop both depend on this list.
        mPicked = getIntent().getParcelableArrayListExtra("key");
        mType = getIntent().getIntExtra("type", 0);
        mContentEt = findViewById(R.id.contentEt);
        mLinkEt = findViewById(R.id.linkEt);
        // The link field is GONE for other types, so its text is neither checked nor sent for
        // them.
        mLinkEt.setVisibility(mType == TYPE_LINK ? View.VISIBLE : View.GONE);

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // The grid shows the local URIs as strings. setIsUpload(false) is set because nothing is
        // uploaded until submit.
        ImageUploadAdapter adapter = new ImageUploadAdapter(this, mPicked.size());
        adapter.setIsUpload(false);
        List<String> items = new ArrayList<>();
        for (Uri uri : mPicked) {
            items.add(uri.toString());
        }
        adapter.setItems(items);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.submitBtn).setOnClickListener(v -> publish());
    }

    private void publish() {
        // Text is trimmed before the check, so input made only of spaces counts as empty, and the
        // same trimmed text is what send() posts.
        if (StringUtils.isEmpty(mContentEt.getText().toString().trim())) {
            ToastUtil.error(this, "请输入内容");
            return;
        }
        if (mType == TYPE_LINK && StringUtils.isEmpty(mLinkEt.getText().toString().trim())) {
            ToastUtil.error(this, "请输入链接");
            return;
        }
        // Starts the upload chain. With no picked files, upload(0) goes straight to send() with an
        // empty url list.
        mUrls.clear();
        upload(0);
    }

    /** Uploads the picked file at index, then the next; after the last one the post is sent. */
    private void upload(int index) {
        // The stop condition: for three picks, indexes 0, 1 and 2 upload and index 3 sends the
        // post.
        if (index == mPicked.size()) {
            send();
            return;
        }
        UploadManager.uploadImage(this, mPicked.get(index), new BaseRequestListener<UploadResponse>(this) {
            @Override
            public void onSuccess(UploadResponse uploadResponse) {
                // The next upload is started only from this success callback. If an upload does
                // not succeed, the chain stops and no post is sent.
                mUrls.add(uploadResponse.url);
                upload(index + 1);
            }
        });
    }

    private void send() {
        // null for every type except the link type, so other posts send no link value.
        String link = mType == TYPE_LINK ? mLinkEt.getText().toString().trim() : null;
        APIManager.startRequest(ServiceManager.getInstance().createService(ICommunityService.class)
                .publish(mType, mContentEt.getText().toString().trim(), mUrls, link), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                // The screen finishes only after the publish request succeeds.
                ToastUtil.success(PublishPicActivity.this, "发布成功");
                finish();
            }
        });
    }
}
