// Stand-in for Luban (top.zibin.luban): told when compression starts, and of each resulting file or the failure.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
