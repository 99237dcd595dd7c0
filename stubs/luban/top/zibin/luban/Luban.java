// Stand-in for Luban (top.zibin.luban): compresses nothing; hands each loaded image file on, unchanged, to the listener.
package top.zibin.luban;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<Uri> uris = new ArrayList<>();
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(Uri uri) {
            uris.add(uri);
            return this;
        }

        /**
         * Ignored here. Luban passes images under this many kilobytes on uncompressed.
         */
        public Builder ignoreBy(int size) {
            return this;
        }

        public Builder setTargetDir(String targetDir) {
            this.targetDir = targetDir;
            return this;
        }

        /**
         * Ignored here. Luban passes a path the predicate rejects on uncompressed.
         */
        public Builder filter(CompressionPredicate predicate) {
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Runs on the calling thread and compresses nothing. Luban works in the background.
         */
        public void launch() {
            for (Uri uri : uris) {
                if (listener != null) listener.onStart();
                try {
                    File file = toFile(uri);
                    if (listener != null) listener.onSuccess(file);
                } catch (IOException | RuntimeException e) {
                    if (listener != null) listener.onError(e);
                }
            }
        }

        /** A file: URI is its own file; any other URI is copied byte for byte into the target dir. */
        private File toFile(Uri uri) throws IOException {
            if (uri == null) throw new IOException("no image");
            if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return new File(uri.getPath());
            }
            File dir = targetDir != null ? new File(targetDir) : context.getCacheDir();
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + "_" + uri.getLastPathSegment());
            try (InputStream in = context.getContentResolver().openInputStream(uri);
                 OutputStream os = new FileOutputStream(out)) {
                if (in == null) throw new IOException("cannot open " + uri);
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            }
            return out;
        }
    }
}
