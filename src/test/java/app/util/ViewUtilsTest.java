/*
 * Tests small UI helpers on one Robolectric Activity: JumpTextUtils turning markup into clickable
 * spans and where those spans lead, the text of DateUtils durations, the ClickGuard time window,
 * and the length limit and toast of EditTextLimiter.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;

import com.evriza.kjlyui.RouteRecorder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewUtilsTest {

    /**
     * Each test instance builds its own activity, so started intents and routes do not carry over
     * between tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void twoJumpTagsBecomeTheirShownTextsWithClickableSpans() {
        // Each [jump=N ...]text[/jump] tag is replaced by its inner text, and that text gets a
        // ClickableSpan.
        SpannableStringBuilder text = JumpTextUtils.formatJumpText(activity,
                "读 [jump=7 ext=0 colorType=1]用户协议[/jump] 和 [jump=8 ext=0 colorType=1]隐私政策[/jump]", true);

        assertEquals("读 用户协议 和 隐私政策", text.toString());
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        // spans[0] covers the text of the first tag.
        assertEquals("用户协议", text.subSequence(text.getSpanStart(spans[0]), text.getSpanEnd(spans[0])).toString());
    }

    @Test
    public void agreementLinkOpensTheBrowserAndUnknownCodeDoesNothing() {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        ComponentName browser = new ComponentName("org.example.browser", "Browser");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        // Registers a browser that handles https VIEW intents, so the chooser has a target to
        // resolve.
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);

        // Code 99 matches no jump type, so clicking starts nothing.
        JumpTextUtils.createJumpSpan(0, activity, 99, true).onClick(new View(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        JumpTextUtils.createJumpSpan(0, activity, JumpTextUtils.JumpType.USER_PACT.getCode(), true)
                .onClick(new View(activity));
        // The app wraps the browser intent in a chooser; the VIEW intent itself is carried in
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // USER_PACT leads to pact URL 7, the same number as the jump=7 tag above, and that URL
        // contains the app's package name.
        assertEquals(Uri.parse(JumpTextUtils.getPactUrl(7)), view.getData());
        assertTrue(view.getDataString().contains("com.valrolor.apb"));
    }

    @Test
    public void agreementLinkOpensTheArticleRouteInTheApp() throws Exception {
        // Installs RouteRecorder so that the route the span asks for can be read back with last().
        RouteRecorder.install();

        // With false as the last argument, the link stays in the app: PRO_PACT opens the article
        // route with jumpType 8 instead of a browser.
        JumpTextUtils.createJumpSpan(0, activity, JumpTextUtils.JumpType.PRO_PACT.getCode(), false)
                .onClick(new View(activity));

        assertEquals("/login_register/article", RouteRecorder.last().getPath());
        assertEquals(8, RouteRecorder.last().getExtras().getInt("jumpType"));
    }

    @Test
    public void durationIsFormattedAsMinutesAndSeconds() {
        // 125400 ms is 125.4 s; the 0.4 s are dropped, and 125 s is 2 minutes 5 seconds, which
        // gives "02:05". Likewise 720000 ms is 12 minutes, which gives "12:00".
        assertEquals("02:05", DateUtils.formatDuration(125400));
        assertEquals("00:09", DateUtils.formatDuration(9000));
        assertEquals("12:00", DateUtils.formatDuration(720000));
    }

    @Test
    public void clickGuardRefusesASecondClickInsideTheWindow() {
        View view = new View(activity);
        view.setId(View.generateViewId());
        // Within a 60 s window, the first click passes and an immediate second one is refused; a
        // window of 0 lets the third click through.
        assertFalse(ClickGuard.isRapidClick(view, 60_000));
        assertTrue(ClickGuard.isRapidClick(view, 60_000));
        assertFalse(ClickGuard.isRapidClick(view, 0));
    }

    @Test
    public void typingPastTheLimitKeepsTheOldTextAndShowsTheToast() {
        EditText edit = new EditText(activity);
        // The limit of 5 and the label "名称" make up the toast text checked below.
        EditTextLimiter.addLengthLimit(edit, 5, "名称");
        edit.setText("abcde");
        assertNull(ShadowToast.getLatestToast());

        // Appending a sixth character puts the old text back and shows the toast.
        edit.append("f");

        assertEquals("abcde", edit.getText().toString());
        assertEquals("名称最多只能输入5个字哦。", ShadowToast.getTextOfLatestToast());
    }
}
