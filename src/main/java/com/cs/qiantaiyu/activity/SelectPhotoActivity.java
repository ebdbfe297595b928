/*
 * Runs the TakePhoto library without a layout of its own. onCreate reads the intent extras, and
 * ForWhat chooses the action: 1 starts a gallery pick of up to maxCount images, any other nonzero
 * value starts a camera capture into a timestamped file, and 0 does nothing. TakePhoto then calls
 * takeSuccess or takeCancel. takeSuccess packs the picked paths into a result intent with the
 * caller's flag and finishes. When both imageFiles and addPosition are given, the first picked
 * image replaces one entry of that list instead of building new lists.
 */
package com.cs.qiantaiyu.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import com.cs.qiantaiyu.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoActivity;
import org.devio.takephoto.model.TResult;

public class SelectPhotoActivity extends TakePhotoActivity {
    /**
     * Returned unchanged in the result so that the caller can tell which request it belongs to.
     */
    private int flag;
    private  String Tag="SelectPhotoActivity";
    private int maxCount = 0;

    TakePhoto takePhoto;
    private  boolean isMediaclImage;
    private int addPosition;
    private List<String> imageUrls;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        int forWhat = intent.getIntExtra("ForWhat", 0);
        maxCount = intent.getIntExtra("maxCount", 0);
        flag = intent.getIntExtra("flag", 0);
        // -1 means there is no slot to replace, which selects the list-building branch in
        // takeSuccess.
        addPosition=intent.getIntExtra("addPosition",-1);
        imageUrls=getIntent().getStringArrayListExtra("imageFiles");
        isMediaclImage=getIntent().getBooleanExtra("isMediaclImage",false);

        // A missing or zero maxCount falls back to 10 images.
        if (maxCount == 0) {
            maxCount = 10;
        }
        switch (forWhat) {
            case 0:
                break;
            case 1:
                takePhoto = getTakePhoto();
                takePhoto.onPickMultiple(maxCount);
                break;
            default://拍照返回
                takePhoto = getTakePhoto();
                // The file name uses the current time in milliseconds. mkdirs creates the folder
                // first so that the capture has a place to write.
                File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/jieyou/" + System.currentTimeMillis() + ".jpg");
                file.getParentFile().mkdirs();
                Uri imageUri = Uri.fromFile(file);
                takePhoto.onPickFromCapture(imageUri);
                break;
        }


    }


    @Override
    public void takeSuccess(TResult result) {
        ArrayList<String> pathList = new ArrayList<>();
        ArrayList<String> oriPathList = new ArrayList<>();
        Intent intent = new Intent();
        // In replace mode only the entry at addPosition changes. With 3 entries and addPosition 1,
        // the second entry becomes the picked path and the whole list goes back as oriPathList. If
        // nothing was picked, RESULT_OK is still set but without oriPathList.
        if (imageUrls != null && addPosition != -1) {
            if (!result.getImages().isEmpty())  {
                imageUrls .set(addPosition,result.getImages().get(0).getOriginalPath());
                intent.putStringArrayListExtra("oriPathList", (ArrayList<String>) imageUrls);
            }
            intent.putExtra("flag", flag);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Each image adds its file path to oriPathList and a content URI string from FileUtil
            // to pathList, so the two lists match in length and order.
            for (int i = 0; i < result.getImages().size(); i++) {
                String path = result.getImages().get(i).getOriginalPath();
                Log.i(Tag,path);
                oriPathList.add(path);
                Uri contenturi = FileUtil.getImageContentUri(this, new File(path));
                pathList.add(contenturi.toString());

            }

            intent.putStringArrayListExtra("pathList", pathList);
            intent.putStringArrayListExtra("oriPathList", oriPathList);
            intent.putExtra("flag", flag);
            setResult(RESULT_OK, intent);
            finish();

        }

    }


    @Override
    public void takeCancel() {
        // No result is set on this path, so the caller receives Android's default RESULT_CANCELED.
        Log.i(Tag,"take cancel finish");
        finish();
        super.takeCancel();
    }

    @Override
    protected void onDestroy() {
        Log.i(Tag,"onDestory destory");
        super.onDestroy();
    }
}
