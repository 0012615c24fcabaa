// Stand-in for Firebase Storage's StorageReference: a path in the bucket; uploads and download URLs.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.content.Context;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A path in the bucket. putFile reads the whole content of the Uri (content:// through the app's
 * ContentResolver, file:// or a plain path from the file) and writes it to
 * <files dir>/firebase-storage/<path> at once; the UploadTask is complete when it is returned.
 * getDownloadUrl gives file:///.../firebase-storage/<path> for a stored object.
 */
public class StorageReference {

    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String childPath) {
        String clean = childPath.replaceAll("^/+|/+$", "").replaceAll("/+", "/");
        return new StorageReference(path.isEmpty() ? clean : path + "/" + clean);
    }

    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        try {
            byte[] bytes = read(uri);
            File file = file();
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            task.finish(new UploadTask.TaskSnapshot(), null);
        } catch (IOException | RuntimeException ex) {
            task.finish(null, new Exception("Upload failed for " + path + ": " + ex.getMessage(), ex));
        }
        return task;
    }

    public Task<Uri> getDownloadUrl() {
        File file = file();
        if (path.isEmpty() || !file.isFile()) {
            return Tasks.forException(new Exception("Object does not exist at location."));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    private File file() {
        Context context = ActivityThread.currentApplication();
        return new File(new File(context.getFilesDir(), "firebase-storage"), path);
    }

    private static byte[] read(Uri uri) throws IOException {
        if (uri == null) {
            throw new IOException("no file to upload");
        }
        InputStream in;
        if ("content".equals(uri.getScheme())) {
            in = ActivityThread.currentApplication().getContentResolver().openInputStream(uri);
        } else {
            in = new FileInputStream(uri.getPath());
        }
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
