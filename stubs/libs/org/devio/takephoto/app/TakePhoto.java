// Stand-in for org.devio.takephoto.app.TakePhoto: a small working replacement, written from the
// callers. Opens the system image picker or camera; TakePhotoActivity hands the answer back here.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks images from the gallery or takes one with the camera, for its activity.
 */
public class TakePhoto {

    static final int REQUEST_PICK = 0x7101;
    static final int REQUEST_CAPTURE = 0x7102;

    private final Activity activity;
    private int limit;
    /** Path the photo is copied to, and the MediaStore entry the camera writes; kept by the activity across a re-creation. */
    String capturePath;
    Uri captureUri;

    TakePhoto(Activity activity) {
        this.activity = activity;
    }

    /** Opens the system picker for up to limit images. */
    public void onPickMultiple(int limit) {
        this.limit = limit;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /** Opens the system camera; the photo is copied to outPutUri's path (a file uri) when it is taken. */
    public void onPickFromCapture(Uri outPutUri) {
        capturePath = outPutUri.getPath();
        // Android 7+ refuses file:// uris handed to another app: the camera writes a new MediaStore entry.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, new File(capturePath).getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        activity.startActivityForResult(intent, REQUEST_CAPTURE);
    }

    /** The images of a picker or camera answer; null when the user cancelled. */
    TResult onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return null;
        }
        ArrayList<TImage> images = new ArrayList<>();
        if (requestCode == REQUEST_CAPTURE) {
            if (copy(captureUri, new File(capturePath))) {
                images.add(new TImage(capturePath));
            }
            return new TResult(images);
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data != null && data.getData() != null) {
            uris.add(data.getData());
        }
        for (int i = 0; i < uris.size() && (limit <= 0 || images.size() < limit); i++) {
            String path = pathOf(uris.get(i), i);
            if (path != null) {
                images.add(new TImage(path));
            }
        }
        return new TResult(images);
    }

    /** The file path behind a picked uri; a copy in the cache when the provider gives none. */
    private String pathOf(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (column >= 0) {
                    path = cursor.getString(column);
                }
            }
        } catch (RuntimeException e) {
            // Providers without a file path (documents, cloud) refuse the column.
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (path != null) {
            return path;
        }
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        File file = new File(dir, "pick_" + System.currentTimeMillis() + "_" + index + ".jpg");
        return copy(uri, file) ? file.getAbsolutePath() : null;
    }

    /** Copies the uri's bytes into file; false when they cannot be read or written. */
    private boolean copy(Uri uri, File file) {
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
