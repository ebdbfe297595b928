package com.cs.qiantaiyu;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cs.qiantaiyu.base.BasePresenter;
import com.cs.qiantaiyu.util.SharedPreferencesManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import stubserver.ApiServer;

/**
 * Starts the API stand-in server on 127.0.0.1 for each test and points the app's API and WeChat settings at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores clicks until a posted reset runs; a test that ended before it ran leaves it off.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = ApiServer.start(0);
        System.setProperty("qiantaiyu.api", "http://127.0.0.1:" + server.getPort() + "/api/");
        System.setProperty("qiantaiyu.wx", "http://127.0.0.1:" + server.getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop();
        System.clearProperty("qiantaiyu.api");
        System.clearProperty("qiantaiyu.wx");
    }

    protected void login() {
        SharedPreferencesManager.setValue("marriagetoken", "seed-token");
    }

    /** Runs the main looper until the condition holds (the server's answers arrive on OkHttp's threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Runs action with the API at a port that takes the requests and never answers, then drops them:
     * they fail. Returns once their failures wait on the main looper, before anything runs them.
     */
    protected static void unanswered(Runnable action) throws Exception {
        String api = System.getProperty("qiantaiyu.api");
        try (ServerSocket silent = new ServerSocket(0, 50, InetAddress.getLoopbackAddress())) {
            System.setProperty("qiantaiyu.api", "http://127.0.0.1:" + silent.getLocalPort() + "/api/");
            action.run();
        } finally {
            System.setProperty("qiantaiyu.api", api);
        }
        answered();
    }

    /** The presenters' requests. */
    protected static Dispatcher calls() throws Exception {
        Field client = BasePresenter.class.getDeclaredField("client");
        client.setAccessible(true);
        return ((OkHttpClient) client.get(null)).dispatcher();
    }

    /** Waits until the presenters' requests have their answers, without running the main looper that hands them on. */
    protected static void answered() throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (calls().runningCallsCount() > 0) {
            if (System.currentTimeMillis() > end) fail("timed out waiting for the answers");
            Thread.sleep(20);
        }
    }

    /** Stops the screen and starts it again, then destroys it: none of its receivers may stay registered. */
    protected static void restartThenDestroy(ActivityController<? extends Activity> c) {
        c.pause().stop().restart().start().resume().pause().stop().destroy();
        for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertNotEquals(c.get().getClass(), w.broadcastReceiver.getClass().getEnclosingClass());
        }
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** All the texts shown under a view, in order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The first shown view under root whose text is the given text. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The intent WeChat sends to one of the app's callbacks: the response's own bundle, with the SDK's checksum. */
    protected static Intent fromWeChat(Class<? extends Activity> callback, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        return new Intent(RuntimeEnvironment.getApplication(), callback).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
    }
}
