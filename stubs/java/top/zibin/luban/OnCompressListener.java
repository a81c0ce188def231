// Stand-in for Luban (top.zibin.luban, not served here): told when a compression starts, succeeds or fails.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
