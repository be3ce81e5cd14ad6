/*
 * Shared constants with no behaviour: path-style route strings, action names, string keys, numeric
 * type codes for requests, feeds and resources, two image URLs and a local voice directory. Five
 * fields are non-final statics that other code may reassign at runtime; all others are final and
 * fixed when the class loads.
 */
package com.miriria.base_self_innovate.base_;

import android.os.Environment;

public class Constant {
    /**
     * DEBUG, RESET_URL, STATIC_URL, PROXY_SERVER_URL and PROXY_SERVER_PROTOCOL are plain mutable
     * statics with no synchronization, so a thread reads whatever value it happens to see last
     * written.
     */
    public static boolean DEBUG = false;
    public static boolean RESET_URL = false;
    public static String STATIC_URL = "";
    public static String PROXY_SERVER_URL = "";
    /**
     * Holds a complete image URL, not just a scheme.
     */
    public static String PROXY_SERVER_PROTOCOL = "https://media-three.example/icon/p/16254711758104129.jpg";


    //动态图片 A 型
    public static final String A_PORT = "https://media-one.example/icon/1625470924122-500-7-1.png";
    //动态图片 B 型
    public static final String B_PORT = "https://media-two.example/icon/1625470924219-500-7-1.png";

    public static final String SYS_CONVERSATION_ID = "sys_conversation_id";

    /**
     * Video editing and playback routes; each is a two-segment path whose first segment varies by
     * module.
     */
    public static final String RELEASE_VIDEO_ACTIVITY = "/video_module/release_activity";
    public static final String SPLICING_VIDEO_ACTIVITY = "/video_splicing/splicing_activity";
    public static final String CROP_VIDEO_ACTIVITY = "/yy_edit_video/crop_video_activity";
    public static final String TRIM_VIDEO_ACTIVITY = "/yy_edit_video/trim_video_activity";
    public static final String PIC_IN_PIC_ACTIVITY = "/yy_edit_video/pip_activity";
    public static final String TRANSFORM_GIF_ACTIVITY = "/yy_edit_video/transform_gif_activity";
    public static final String VIDEO_PLAY_VIDEO_ACTIVITY = "/video/play_video_activity";
    public static final String ADD_WATER_VIDEO_ACTIVITY = "/yy_edit_video/add_water_video_activity";

    /**
     * Action-style names written as literals with the PACKAGE prefix rather than built from
     * PACKAGE, so editing PACKAGE alone leaves them unchanged.
     */
    public static final String SHOW_MESSAGE_RED = "com.tongda.tcrl.SHOW_MESSAGE_RED";
    public static final String WEPAY_DISSMISS = "com.tongda.tcrl.WXPAY_DISSMISS";
    public static final String WEPAY_LOGIN_SUCCESS = "com.tongda.tcrl.WEPAY_LOGIN_SUCCESS";
    public static final String WEPAY_PAY_FAIL = "com.tongda.tcrl.WEPAY_PAY_FAIL";
    public static final String RECHARGE_SUCCESS = "com.tongda.tcrl.RECHARGE_SUCCESS";
    public static final String PACKAGE = "com.tongda.tcrl";

    /**
     * Computed once when Constant is first loaded: the external storage root File is concatenated
     * as its path string, and the trailing slash lets file names be appended directly.
     */
    public static final String USER_VOICE_LOCAL = Environment.getExternalStorageDirectory() + "/tongda/Downloader/voice/";
    /**
     * Distinct codes 1 and 2 telling a refresh request apart from a load-more request.
     */
    public static final int REQUEST_REFRESH = 1;
    public static final int REQUEST_MORE = 2;
    public static final String TAIL_ID = "tailId";
    /**
     * Recommended is 1 and new is 2, the reverse of the declaration order.
     */
    public static final int USER_LIST_TYPE_NEW = 2;//新人
    public static final int USER_LIST_TYPE_COMMEND = 1;//推荐

    public static final int PACKAGE_ID = 0;
    //feed 流tab 返回适配
    public static final int CIRCLE_TYPE_HOT = 1;
    /**
     * Feed tab codes run 1 to 3: hot, new, follow.
     */
    public static final int CIRCLE_TYPE_NEW = 2;
    public static final int CIRCLE_TYPE_FOLLOW = 3;


    public static final int VERSION = 3;

    //资源类型：0-文字、1-图片、2-声音、3-视频
    public static final int RESOURCE_TYPE_TEXT = 0;
    /**
     * Values follow the 0 to 3 mapping in the comment above, so a resource type read from data
     * compares directly against these.
     */
    public static final int RESOURCE_TYPE_IMAGE = 1;
    public static final int RESOURCE_TYPE_VOICE = 2;
    public static final int RESOURCE_TYPE_VIDEO = 3;


    /**
     * Plain key names; IS_DOWNLOAD's value is simply download.
     */
    public static final String IMAGE_URL = "image_url";
    public static final String DOWNLOAD_URL = "download_url";
    public static final String IS_DOWNLOAD = "download";


    /**
     * AROUT_PROTOCOL sits under module_login_register while the login and registration routes
     * below use login_register.
     */
    public static final String AROUT_PROTOCOL = "/module_login_register/protocol";
    public static final String AROUTER_LOGIN = "/login_register/login";
    public static final String AROUTER_NOTE_LOGIN = "/login_register/note_login";
    public static final String AROUTER_LOGIN_VERIFY_PHONE = "/login_register/verifyPhone";
    public static final String AROUTER_ARTICLE = "/login_register/article";
    public static final String AROUTER_APP_LOGIN = "/app/login";
    public static final String AROUTER_SEX = "/login_register/sex";
    public static final String AROUTER_GUIDE_VIP = "/login_register/guide_vip";
    public static final String AROUTER_MAIN = "/app/main";
    public static final String AROUTER_DOWNLOAD = "/app/download";
    public static final String AROUTER_PREVIEW = "/app/preview";

    /**
     * Most routes here use the app group, but other person info, chat, teenager, vip and shop each
     * use their own first segment.
     */
    public static final String AROUTER_SUPPORT = "/app/support";
    public static final String AROUTER_RANK = "/app/rank";
    public static final String AROUTER_MY_WORK = "/app/myWork";
    public static final String AROUTER_FEEDBACK = "/app/feedback";
    public static final String AROUTER_SETTING = "/app/setting";
    public static final String AROUTER_USER_INFO = "/app/userinfo";
    public static final String AROUTER_OTHER_PERSON_INFO = "/editinformation/otherPersonInfo";
    public static final String AROUTER_CHAT = "/chat/chat";
    public static final String AROUTER_SYS_MSG_ACTIVITY = "/chat/sys_message_activity";
    public static final String AROUTER_CLOSE_TEENAGER = "/teenager/closeteenager";
    public static final String AROUTER_QUIT_TEENAGER = "/teenager/quitteenager";
    public static final String AROUTER_TEENAGER = "/teenager/teenager";
    public static final String AROUTER_IMAGE_DETAIL = "/app/image_detail";
    public static final String AROUTER_PLAY = "/app/play";
    public static final String AROUTER_TEXT = "/app/text";
    public static final String AROUTER_VIDEO = "/app/video";
    public static final String AROUTER_VIP = "/vip/vip";
    public static final String AROUTER_VIP_WEBPAY = "/vip/webpay";
    public static final String AROUTER_ADDRESS = "/shop/address";
    public static final String AROUTER_COMMODITY = "/shop/commodity";
    public static final String AROUTER_CONFIRM = "/shop/confirm";
    public static final String AROUTER_ORDER_LIST = "/shop/orderlist";

}
