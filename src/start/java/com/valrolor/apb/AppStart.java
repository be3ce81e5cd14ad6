/*
 * Drives the whole app once under Robolectric against a local BackendServer and prints what
 * happens, without asserting anything. Both network clients are pointed at the server.
 * MainActivity is opened and runs until it finishes, because no user is signed in yet.
 * WXEntryActivity is then given a successful SendAuth.Resp so that the app signs in through the
 * server. A second MainActivity is opened and each tab button is clicked in turn; after the looper
 * settles, the decor view is drawn into a PNG and its view tree is written to a text file under
 * target/start. The server is stopped in the finally block whatever fails before it.
 */
package com.valrolor.apb;

import static backend.stub.ViewRecorder.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.net.http.HttpClient;
import com.miriria.base_self_innovate.base_network.NetWork;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valrolor.apb.wxapi.WXEntryActivity;
import com.valrolor.apb.wxapi.WeChatAnswer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;

import app.util.UserSession;
import backend.stub.BackendServer;

/**
 * Starts the app under Robolectric, its host, with the backend stand-in running: opens the
 * launcher (which loads the config and sends the unsigned user to sign-in), signs in through
 * WXEntryActivity handed the WeChat SDK's sign-in answer, opens the launcher again and shows each
 * tab, leaving a PNG of each tab's screen and its view tree under target/start/.
 * Run: mvn -B -Pstart test
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * TABS and BUTTONS are read by the same index, so they must keep the same length and order;
     * TABS[i] names the files made after clicking BUTTONS[i].
     */
    private static final String[] TABS = {"home", "encryption", "video", "my"};
    private static final int[] BUTTONS = {R.id.tab_home, R.id.tab_encryption, R.id.tab_video, R.id.tab_my};

    @Test
    public void start() throws Exception {
        // Robolectric's native graphics fill their JNI class cache on the first thread that needs
        // it, and abort when that is one of Glide's: let it be this one.
        File probe = File.createTempFile("probe", ".png");
        try (FileInputStream in = new FileInputStream(probe)) {
            BitmapFactory.decodeFileDescriptor(in.getFD());
        }
        // One byte cannot be decoded; the call is made only so that stream decoding is first
        // touched on this thread, and its null result is ignored.
        BitmapFactory.decodeStream(new ByteArrayInputStream(new byte[1]));
        // Port 0 lets the server take any free port; its address is then read back through
        // baseUrl().
        BackendServer server = BackendServer.start(0);
        NetWork.setBaseUrl(server.baseUrl());
        // NetWork and HttpClient each keep their own base address, so both are set before any
        // screen makes a request.
        HttpClient.apiUrl = server.baseUrl();
        try {
            MainActivity launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
            // idleUntil idles the main looper and sleeps 20 ms per round, and throws after 500
            // rounds, about ten seconds, if the launcher has not finished.
            idleUntil(launcher::isFinishing);
            System.out.println("launcher: not signed in, sent to " + shadowOf(launcher).getNextStartedActivity().getComponent());

            SendAuth.Resp answer = new SendAuth.Resp();
            // errCode 0 is the WeChat SDK's success code.
            answer.errCode = 0;
            answer.code = "start";
            // WeChatAnswer.to builds the launch intent that carries the answer, and setup runs the
            // activity through create, start and resume.
            Robolectric.buildActivity(WXEntryActivity.class, WeChatAnswer.to(WXEntryActivity.class, answer)).setup();
            // Sign-in completes asynchronously, so the test idles until UserSession reports a
            // login before reading the user id.
            idleUntil(UserSession::isLogin);
            System.out.println("signed in through WeChat as user " + UserSession.getLoginResponse().getUserVo().getUserId());

            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Waits until a fragment sits in tab_container, so the tab buttons act on a screen
            // that is ready.
            idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.tab_container) != null);
            File out = new File("target/start");
            out.mkdirs();
            for (int i = 0; i < TABS.length; i++) {
                main.findViewById(BUTTONS[i]).performClick();
                // settle waits a fixed time and does not check that the tab's requests finished.
                settle();
                // Files are numbered from 1, so the first tab gives 1-home.png next to
                // 1-home-views.txt.
                File png = new File(out, (i + 1) + "-" + TABS[i] + ".png");
                capture(main, png, new File(out, (i + 1) + "-" + TABS[i] + "-views.txt"));
                System.out.println("tab " + TABS[i] + ": " + MainActivityTest.shownTab(main).getClass().getSimpleName() + " -> " + png);
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the answers of the tab's requests arrive. */
    private static void settle() throws InterruptedException {
        // 25 rounds of idling plus 20 ms of sleep come to about half a second per tab.
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static void capture(Activity activity, File png, File tree) throws IOException {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out, or its width and height would be zero; the
        // qualifiers set a 360 by 640 dp screen at xhdpi's factor of two, that is 720 by 1280
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            // PNG is lossless and ignores the quality argument; 100 is passed only because the
            // method requires one.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        try (PrintWriter writer = new PrintWriter(tree, "UTF-8")) {
            dump(root, "", writer);
        }
    }

    private static String idName(View view) {
        try {
            // getResourceEntryName throws a Resources.NotFoundException, a RuntimeException, for
            // ids made at runtime such as those from View.generateViewId; such views print no
            // name.
            return " #" + view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException generatedId) {
            return "";
        }
    }

    private static void dump(View view, String indent, PrintWriter writer) {
        // Views without an id skip the resource lookup entirely.
        String id = view.getId() == View.NO_ID ? "" : idName(view);
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        // Writes one line per view: the class name, then " #name" when the id has a resource name,
        // then the quoted text for a TextView, then " (hidden)" when the view is not VISIBLE. Each
        // level of nesting adds two spaces of indent.
        writer.println(indent + view.getClass().getSimpleName() + id + text
                + (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", writer);
            }
        }
    }
}
