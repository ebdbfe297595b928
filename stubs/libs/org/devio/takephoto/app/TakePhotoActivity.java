// Stand-in for org.devio.takephoto.app.TakePhotoActivity: a small working replacement, written
// from the callers. Forwards the picker/camera answer to takeSuccess or takeCancel.
package org.devio.takephoto.app;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import org.devio.takephoto.model.TResult;

/**
 * Base activity for picking images or taking a photo; subclasses override the two callbacks.
 */
public class TakePhotoActivity extends FragmentActivity {

    private static final String KEY_CAPTURE_PATH = "takephoto_capture_path";
    private static final String KEY_CAPTURE_URI = "takephoto_capture_uri";

    private TakePhoto takePhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            getTakePhoto().capturePath = savedInstanceState.getString(KEY_CAPTURE_PATH);
            getTakePhoto().captureUri = savedInstanceState.getParcelable(KEY_CAPTURE_URI);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity may be re-created while the camera is in front.
        outState.putString(KEY_CAPTURE_PATH, getTakePhoto().capturePath);
        outState.putParcelable(KEY_CAPTURE_URI, getTakePhoto().captureUri);
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != TakePhoto.REQUEST_PICK && requestCode != TakePhoto.REQUEST_CAPTURE) {
            return;
        }
        TResult result = getTakePhoto().onResult(requestCode, resultCode, data);
        if (result != null) {
            takeSuccess(result);
        } else {
            takeCancel();
        }
    }

    /** The images were picked or taken. */
    public void takeSuccess(TResult result) {
    }

    /** The user left the picker or camera without an image. */
    public void takeCancel() {
    }
}
