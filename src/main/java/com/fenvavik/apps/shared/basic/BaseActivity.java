/*
 * Gives every screen a header above its content, plus a small flow for the storage permissions.
 * setContentView builds the header and must run before setTitle, setLeftBlack, showHeader or
 * getHeaderLayout are used, because mHeaderLayout is null until then. requestPermission stores its
 * listener only when it has to ask, and onRequestPermissionsResult later calls that listener and
 * clears it.
 */
package com.fenvavik.apps.shared.basic;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import com.fenvavik.apps.module.user.PermissionListener;

/**
 * Base of the app's screens. The content a subclass sets with setContentView is put under a header
 * (HeaderLayout) that stays hidden until the screen sets a title, shows the back arrow or calls
 * showHeader.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Lets onRequestPermissionsResult ignore results that arrive with any other request code.
     */
    private static final int REQUEST_CODE_PERMISSION = 0x101;
    /** What requestPermission asks for: reading and saving pictures. */
    private static final String[] PERMISSIONS = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    protected InputMethodManager mInputMethodManager;
    private HeaderLayout mHeaderLayout;
    private PermissionListener mPermissionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before content is set; the shown subclasses keep
        // this order by calling setContentView after super.onCreate.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        mInputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    public void setContentView(int layoutResID) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        mHeaderLayout = new HeaderLayout(this);
        mHeaderLayout.setVisibility(View.GONE);
        root.addView(mHeaderLayout);
        View content = LayoutInflater.from(this).inflate(layoutResID, root, false);
        // A height of 0 with weight 1 makes the content take all the height the header leaves
        // free.
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    public HeaderLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public void showHeader() {
        mHeaderLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Only String arguments reach this overload; a CharSequence or a resource id goes straight to
     * Activity.setTitle and leaves the header untouched.
     */
    public void setTitle(String title) {
        super.setTitle(title);
        showHeader();
        mHeaderLayout.setTitle(title);
    }

    /** Shows the header's back arrow, which closes the screen. */
    public void setLeftBlack() {
        showHeader();
        mHeaderLayout.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Asks for the storage permissions if needed; the listener hears once they are all granted. */
    public void requestPermission(PermissionListener listener) {
        for (String permission : PERMISSIONS) {
            // One missing permission is enough to ask for the whole array; if none is missing, the
            // listener runs at once, before this method returns.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionListener = listener;
                ActivityCompat.requestPermissions(this, PERMISSIONS, REQUEST_CODE_PERMISSION);
                return;
            }
        }
        listener.onSuccess();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array returns early and leaves the listener stored.
        if (requestCode != REQUEST_CODE_PERMISSION || mPermissionListener == null || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            // Any denial returns without telling the listener, which stays stored until another
            // request replaces it.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        mPermissionListener.onSuccess();
        // Cleared so that a later result with the same code cannot call it a second time.
        mPermissionListener = null;
    }
}
