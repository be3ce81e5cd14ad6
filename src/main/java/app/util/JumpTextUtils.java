/*
 * Turns text carrying tags of the form [jump=N ext=N colorType=N]label[/jump] into spannable text
 * where each tag is replaced by its label, styled in the app color and clickable. buildJumpText
 * collects the labels, the whole tags and a number per tag into maps keyed by the jump number,
 * then swaps each tag for a clickable span. A click maps a code to a JumpType; only the five
 * agreement types act, either opening a per-package page through getPactUrl and openInBrowser or
 * routing to an article screen.
 */
package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Toast;

import com.miriria.base_self_innovate.R;
import com.miriria.base_self_innovate.base_.BaseApplication;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 链接地址转换工具类
 *
 */
public class JumpTextUtils {

    /**
     * Group 1 is the jump number, 2 ext, 3 colorType and 4 the label; the lazy quantifiers stop
     * each match at the first closing tag, so two tags on one line match separately.
     */
    public static final Pattern JUMP_PATTERN = Pattern.compile("\\[jump=(\\d+?) ext=(\\d+?) colorType=(\\d+?)\\](.*?)\\[/jump]");

    public static boolean hasJumpTag(String text) {
        // find reports a tag anywhere in the text, not only a match of the whole string.
        return JUMP_PATTERN.matcher(text).find();
    }

    /**
     * 创建跳转点击样式
     */
    public static ClickableSpan createJumpSpan(int position, Context context, int code, boolean inBrowser) {
        // The span keeps the code and flag given here; a click with a code JumpType does not know,
        // or with any non-agreement type, does nothing.
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                JumpType jumpType = JumpType.fromCode(code);
                // fromCode returns null for unknown codes, and this check keeps the switch from
                // throwing on a null enum.
                if (null != jumpType)
                    switch (jumpType) {
                        case NO_JUMP:
                            break;
                        case CHAT:
                            break;
                        case CIRCLE:
                            break;
                        case COIN_PAY:
                            break;
                        case INFO:
                            break;
                        case INNER_WEBVIEW:
                            break;
                        case OUTER_WEBVIEW:
                            break;
                        case VIP_PAY:
                            break;
                        case MALL_DETAIL:
                            break;
                        //隐私政策
                        case PRO_PACT:
                        case USER_PACT:
                        case USER_INFO_MANIFEST:
                        case THREED_SDK_MANIFEST:
                        case CHILD_PACT:
                            // With inBrowser the page for this code and package opens outside the
                            // app; otherwise the article route gets the code as its jumpType
                            // extra.
                            if (inBrowser) {
                                openInBrowser(context, getPactUrl(code));
                            } else ARouter
                                    .getInstance().build("/login_register/article")
                                    .withInt("jumpType", code)
                                    .navigation();
                            break;

                    }

            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Draws the label in the app color without the default link underline.
                ds.setColor(context.getResources().getColor(R.color.appColor));
                ds.setUnderlineText(false);
            }
        };
    }

    public static HashMap<Integer, String> getJumpTexts(String content) {

        // Null or whitespace-only content yields null, not an empty map.
        if (StringUtils.isEmpty(content)) {
            return null;
        } else {
            Matcher m = JUMP_PATTERN.matcher(content);
            HashMap<Integer, String> jumpMap = new HashMap<>();
            // Keys are jump numbers, so a later tag reusing a number overwrites the earlier label.
            while (m.find()) {
                String positionString = m.group(1);
                int position = Integer.parseInt(positionString);
                String value = m.group(4);
                jumpMap.put(position, value);
            }
            return jumpMap;
        }
    }

    /**
     * 格式化字符串
     */
    public static SpannableStringBuilder buildJumpText(Context context, String content, boolean inBrowser) {
        SpannableStringBuilder builder;
        // Blank content produces an empty builder; text without any tag comes back unchanged as
        // plain spannable text.
        if (StringUtils.isEmpty(content)) {
            builder = new SpannableStringBuilder("");
        } else {
            builder = new SpannableStringBuilder(content);
            if (hasJumpTag(content)) {
                Map<Integer, String> jumpMap = getJumpTexts(content);
                Map<Integer, String> jumpWholeMap = getJumpTags(content);
                Map<Integer, String> jumpExtMap = getJumpExts(content);

                // The three maps are written to the error log as JSON before any span is built.
                AppLogger.logError("jumpMap:" + JsonUtils.toJson(jumpMap));
                AppLogger.logError("jumpWholeMap:" + JsonUtils.toJson(jumpWholeMap));
                AppLogger.logError("jumpExtMap:" + JsonUtils.toJson(jumpExtMap));

                // Each pass replaces the first remaining occurrence of a whole tag with its label
                // span. Example: 读[jump=7 ext=7 colorType=0]用户协议[/jump] becomes 读用户协议 with the
                // span over the last four characters. Positions are found again from the current
                // text each time, since earlier replacements shorten it.
                for (Integer key : jumpExtMap.keySet()) {
                    SpannableStringBuilder temp = new SpannableStringBuilder(jumpMap.get(key));
                    // The span covers the whole label, and the exclusive-exclusive flag keeps text
                    // inserted at either edge outside it.
                    temp.setSpan(createJumpSpan(key, context, Integer.parseInt(jumpExtMap.get(key)), inBrowser), 0, temp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    builder = builder.replace(builder.toString().indexOf(jumpWholeMap.get(key)), builder.toString().indexOf(jumpWholeMap.get(key)) + jumpWholeMap.get(key).length(), temp);
                }
            }
        }
        return builder;
    }

    /**
     * Each code maps to a page type; only USER_PACT, PRO_PACT, USER_INFO_MANIFEST,
     * THREED_SDK_MANIFEST and CHILD_PACT lead anywhere in createJumpSpan and getPactUrl.
     */
    public static enum JumpType {
        NO_JUMP(0, "不跳转"), INNER_WEBVIEW(1, "内部WEBVIEW跳转"), OUTER_WEBVIEW(2, "外部浏览器跳转"), INFO(3, "个人资料页"), VIP_PAY(4, "VIP充值页"), COIN_PAY(5, "金币充值页"), MALL_DETAIL(6, "商城详情页"), USER_PACT(7, "用户协议"), PRO_PACT(8, "隐私政策"), CHAT(9, "聊天页"), CIRCLE(10, "圈子详情页"),
        USER_INFO_MANIFEST(11, "个人信息清单"),
        THREED_SDK_MANIFEST(12, "第三方信息共享清单及SDK目录"),
        CHILD_PACT(13, "儿童隐私政策");

        public int code;
        public String label;

        private JumpType(int code, String label) {
            this.code = code;
            this.label = label;
        }

        /**
         * 传入code查找对应的枚举项
         *
         * @param code 类型代码
         * @return 对应的枚举项，找不到时为null
         */
        public static JumpType fromCode(int code) {
            // Linear scan over values; an unknown code returns null, which callers check before
            // switching.
            for (JumpType jumpType : values()) {
                if (code == jumpType.getCode()) {
                    return jumpType;
                }
            }
            return null;
        }

        public int getCode() {
            return code;
        }

        public String getLabel() {
            return label;
        }
    }

    @SuppressLint("UseSparseArrays")
    public static HashMap<Integer, String> getJumpTags(String content) {
        if (StringUtils.isEmpty(content)) {
            return null;
        } else {
            Matcher m = JUMP_PATTERN.matcher(content);
            HashMap<Integer, String> jumpTags = new HashMap<>();
            while (m.find()) {
                String positionString = m.group(1);
                int position = Integer.parseInt(positionString);
                // Group 0 is the full matched tag, brackets included, which buildJumpText searches
                // for and replaces.
                String value = m.group(0);
                jumpTags.put(position, value);
            }
            return jumpTags;
        }
    }


    /**
     * Format text spannable string builder.
     *
     * @param content the content
     * @return the spannable string builder
     */
    public static SpannableStringBuilder formatJumpText(Context context, String content, boolean inBrowser) {
        // Delegates unchanged to buildJumpText.
        return buildJumpText(context, content, inBrowser);
    }

    /**
     * Looks up the page for an agreement code from the app's package name; only two package names
     * have pages, and any other package, code or non-agreement type returns null.
     */
    public static String getPactUrl(int code) {
        JumpType jumpType = JumpType.fromCode(code);
        String channel = PackageUtils.getPackageName(BaseApplication.getContext());
        if (null != jumpType)
            switch (jumpType) {
                case NO_JUMP:
                    break;
                case CHAT:
                    break;
                case CIRCLE:
                    break;
                case COIN_PAY:
                    break;
                case INFO:
                    break;
                case INNER_WEBVIEW:
                    break;
                case OUTER_WEBVIEW:
                    break;
                case VIP_PAY:
                    break;
                case MALL_DETAIL:
                    break;
                case PRO_PACT:
                    // Each agreement type compares the package name against two fixed values and
                    // returns the matching page; otherwise it breaks to the final null.
                    if ("com.evriza.kjlyui".equals(channel))
                        return "https://files.example/data/com.evriza.kjlyui/diuvaNRI6Agu.html";
                    else if ("com.valrolor.apb".equals(channel))
                        return "https://files.example/data/com.valrolor.apb/NDpxt5Lo0X0NMstSWAhpcqHgKgtwljVlYsvfeA.html";
                    break;
                case USER_PACT:
                    if ("com.evriza.kjlyui".equals(channel))
                        return "https://files.example/data/com.evriza.kjlyui/YJRQJ80iLWxg38Vkx4eCuPS8VDaUS9.html";
                    else if ("com.valrolor.apb".equals(channel))
                        return "https://files.example/data/com.valrolor.apb/9mapDkUw7pVcrSP87yd9Vtnnz3.html";
                    break;
                //个人信息清单
                case USER_INFO_MANIFEST:
                    if ("com.evriza.kjlyui".equals(channel)) {
                        return "https://files.example/data/com.evriza.kjlyui/DaYem5hUFgAidIoDxmbO1orm3KOD.html";
                    } else if ("com.valrolor.apb".equals(channel)) {
                        return "https://files.example/data/com.valrolor.apb/h7YjOQhSJVj4Mk7AD6k.html";
                    }
                    break;
                //第三方信息清单
                case THREED_SDK_MANIFEST:
                    if ("com.evriza.kjlyui".equals(channel)) {
                        return "https://files.example/data/com.evriza.kjlyui/dWBHOiMQioH4qCeMacm4qxYEkKS.html";
                    } else if ("com.valrolor.apb".equals(channel)) {
                        return "https://files.example/data/com.valrolor.apb/sl7IiZkWiZ.html";
                    }
                    break;
                //儿童隐私政策
                case CHILD_PACT:
                    if ("com.evriza.kjlyui".equals(channel)) {
                        return "https://files.example/data/com.evriza.kjlyui/hh8aCA0nXZECgyKJE3Hv81SuK.html";
                    } else if ("com.valrolor.apb".equals(channel)) {
                        return "https://files.example/data/com.valrolor.apb/SAXNwRDi7xrTzT975ipYd6C0D30giW.html";
                    }
                    break;
            }
        return null;
    }

    /**
     * Blank content yields null, like the other tag readers; keys are the jump numbers.
     */
    public static HashMap<Integer, String> getJumpExts(String content){
        if (StringUtils.isEmpty(content)) {
            return null;
        } else {
            Matcher m = JUMP_PATTERN.matcher(content);
            HashMap<Integer, String> jumpMap = new HashMap<>();
            while (m.find()) {
                String positionString = m.group(1);
                int position = Integer.parseInt(positionString);
                String value = m.group(1);
                jumpMap.put(position, value);
            }
            return jumpMap;
        }
    }

    /**
     * Opens url with an ACTION_VIEW intent through a system chooser, first checking that some
     * activity can handle it; if none can, a toast reports a bad link or a missing browser.
     */
    public static void openInBrowser(Context context, String url) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(url);
        intent.setData(uri);
        // resolveActivity is called again inside the branch only to log the name of the handling
        // class.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            // 有: 跳转到外部打开
            AppLogger.logError("jdoe = " + intent.resolveActivity(context.getPackageManager()).getClassName());
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            // 没有: 跳转提示
            Toast.makeText(context, "链接错误或无浏览器", Toast.LENGTH_SHORT).show();
        }
    }

}
