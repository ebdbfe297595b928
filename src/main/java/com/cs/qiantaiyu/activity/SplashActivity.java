/*
 * Shows the launch screen. loadViewLayout reads isFirst from SharedPreferencesManager, with true
 * as the default. processLogic asks PermissionsUtils for four runtime permissions. When they pass,
 * a delayed message 2 fires after 2000 ms, starts MainActivity with isFirst, and finishes this
 * screen. A refusal shows a toast and asks again, so the screen waits until every permission is
 * granted. onRequestPermissionsResult forwards the system's answer to PermissionsUtils, and
 * onDestroy drops any pending messages.
 */
package com.cs.qiantaiyu.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.cs.qiantaiyu.R;
import com.cs.qiantaiyu.base.BaseMvpActivity;
import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.util.PermissionsUtils;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.cs.qiantaiyu.util.StatusBarUtil;

import java.io.File;

public class SplashActivity extends BaseMvpActivity {
    private boolean isFirst;
    Intent intent = new Intent();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_splash);
        // Read early so the value is ready when the handler fires. It is passed on to MainActivity
        // and not written here.
        isFirst = SharedPreferencesManager.getValue("isFirst", true);
    }

    @Override
    protected void bindViews() {
        StatusBarUtil.setColor(this,false);
    }

    /**
     * 删除一个文件夹的所有文件
     *
     * @param filePath 文件夹的所在路径。
     */
    public static void deleteDir(String filePath) {
        // Wraps the path in a File and delegates to the recursive delete.
        deleteDirWihtFile(new File(filePath));
    }

    /**
     * 删除一个文件夹的所有文件
     *
     * @param dir 代表文件夹的文件。
     */
    public static void deleteDirWihtFile(File dir) {
        // Null, missing or non-directory input returns without doing anything.
        if (dir == null || !dir.exists() || !dir.isDirectory())
            return;
        // Deletion goes depth first: files are deleted, subfolders recurse, and then the folder
        // itself is deleted. For a/b/c.txt, c.txt goes first, then b, then a, because File.delete
        // fails on a non-empty directory.
        for (File file : dir.listFiles()) {
            if (file.isFile())
                file.delete(); // 删除所有文件
            else if (file.isDirectory())
                deleteDirWihtFile(file); // 递规的方式删除文件夹
        }
        dir.delete();// 删除目录本身
    }
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        //运行时权限
        String[] perssions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // The outcome reaches permissionsResult, either passPermissons or forbitPermissons.
        PermissionsUtils.getInstance().chekPermissions(this, perssions, permissionsResult);
    }
    PermissionsUtils.IPermissionsResult permissionsResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissons() {
            // Message 2 arrives after 2000 ms and opens MainActivity, which gives the splash its
            // display time.
            handler.sendEmptyMessageDelayed(2, 2000);
        }

        @Override
        public void forbitPermissons() {
            // Each refusal starts a new request, so the flow repeats until every permission is
            // granted.
            Toast.makeText(SplashActivity.this, "权限不通过!", Toast.LENGTH_SHORT).show();
            String[] perssions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            PermissionsUtils.getInstance().chekPermissions(SplashActivity.this, perssions, permissionsResult);
        }
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PermissionsUtils learns the system's answer only through this forwarding, and that
        // answer drives the permissionsResult callbacks.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Created without an explicit Looper while the activity is constructed, so messages run on the
     * main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // Message 1 simply reposts message 2 after 100 ms.
                    handler.sendEmptyMessageDelayed(2, 100);
                    break;
                case 2:
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.putExtra("isFirst",isFirst);
                    startActivity(intent);
                    // finish removes the splash from the back stack, so back from MainActivity
                    // does not return here.
                    finish();
                    break;
            }
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving during the delay drops the pending start of MainActivity.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter(this);
    }

    @Override
    protected int getScreenMode() {
        return SCREEN_NORMAL;
    }
}
