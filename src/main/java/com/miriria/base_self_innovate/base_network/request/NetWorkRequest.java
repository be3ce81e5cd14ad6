/*
 * Builds and sends requests to the app's HTTP API as static calls, one method per endpoint. Each
 * method starts from CommonParams.commonParam() (updateConfigData uses updateCommonParam), adds
 * its own fields as strings, serializes the map with JsonUtils, passes the JSON through
 * NetWorkStringUtil.requestString and posts the result under the single key "req". Most methods
 * then merge CommonParams.userInfo() into the posted map beside "req"; the SMS code, login and
 * register calls, getVideo and loginTokenSuccess post "req" alone. The Observable returned by
 * NetWork.getApi() goes to addObservable, which runs it on the IO scheduler, delivers results to
 * the NetWorkCallBack's subscriber on the Android main thread and registers the subscription with
 * RxUtils.
 */
package com.miriria.base_self_innovate.base_network.request;

import com.miriria.base_self_innovate.base_network.CommonParams;
import com.miriria.base_self_innovate.base_network.NetWork;
import com.miriria.base_self_innovate.base_network.NetWorkCallBack;
import com.miriria.base_self_innovate.base_network.NetWorkStringUtil;
import com.miriria.base_self_innovate.base_network.RxUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.util.AppLogger;
import app.util.JsonUtils;
import app.util.SignUtils;
import app.util.UserSession;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：网络请求
 */
public class NetWorkRequest {

    /**
     * Resource and message type codes; the values match the resourceType codes documented on
     * getCircleV1List (-1 all, 0 text, 1 image, 2 voice, 3 video) and the chatType codes
     * documented on sendMessage.
     */
    public static final int TYPE_ALL = -1; // 全部
    public final static int TYPE_TEXT = 0; // 文字
    public final static int TYPE_IMAGE = 1; // 图片
    public final static int TYPE_VOICE = 2; // 语音
    public final static int TYPE_VIDEO = 3; // 视频

    /**
     * 添加照片
     *
     * @param userId
     * @param photoList
     * @param netWorkCallBack
     */
    public static void AddPhoto(Long userId, String photoList, NetWorkCallBack netWorkCallBack) {
        // userId is a Long, so a null id is concatenated into the literal string "null" instead of
        // throwing; every numeric field in this class is turned into text the same way, e.g. 42
        // becomes "42".
        Map<String, String> params = CommonParams.commonParam();
        params.put("userId", userId + "");
        params.put("photoList", photoList);
        String str = JsonUtils.toJson(params);
        // requestString turns the whole JSON body into the one value posted as "req", so the
        // individual fields are never posted as separate keys of the form map.
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        // userInfo is merged after "req" is stored, so if its map ever held a "req" key that entry
        // would replace the request body; loginTokenVerify uses the opposite order.
        paramPost.putAll(CommonParams.userInfo());
        // The API method returns an Observable, which addObservable subscribes to with the
        // subscriber taken from the callback.
        addObservable(NetWork.getApi().addPhoto(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 增加转发，分享
     *
     * @param circleId
     * @param behaviorType
     * @param netWorkCallBack
     */
    public static void addBehavior(long circleId, long behaviorType, NetWorkCallBack netWorkCallBack) {
        // Both ids are longs sent as decimal text, e.g. circleId 42 and behaviorType 3 give "42"
        // and "3" in the JSON.
        Map<String, String> params = CommonParams.commonParam();
        params.put("circleId", circleId + "");
        params.put("behaviorType", behaviorType + "");
        String str = JsonUtils.toJson(params);
        // Unlike most methods here, "req" is written straight into the map returned by
        // CommonParams.userInfo() instead of into a new HashMap, so userInfo's entries are present
        // first and "req" is set last.
        Map<String, String> paramPost = CommonParams.userInfo();
        paramPost.put("req", str);
        // This put stores the requestString-processed JSON under "req", replacing the raw JSON put
        // on the line before, so the value actually posted has the same form as in the other
        // methods.
        paramPost.put("req", NetWorkStringUtil.requestString(str));
        addObservable(NetWork.getApi().addBehavior(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 发布圈子
     *
     * @param content
     * @param resourceType
     * @param resourceJsonStr
     * @param netWorkCallBack
     */
    public static void addCircle(String content, byte resourceType, String resourceJsonStr, NetWorkCallBack netWorkCallBack) {
        // resourceType is a byte sent as its decimal text, so byte 2 becomes "2"; resourceJsonStr
        // is stored as one string entry of the params map like any other field.
        Map<String, String> params = CommonParams.commonParam();
        params.put("content", content);
        params.put("resourceType", resourceType + "");
        params.put("resourceJsonStr", resourceJsonStr);
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().addCircle(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 添加评论，或者回复
     *
     * @param circleId        圈ID
     * @param type            类型 0 评论 1回复
     * @param toUserId        被回复的人ID 回复类型必传
     * @param content         评论内容
     * @param netWorkCallBack 回调
     */
    public static void addComment(long circleId, int type, long toUserId, String content, NetWorkCallBack netWorkCallBack) {
        // toUserId is always added, so a plain comment (type 0) still sends a value, such as "0"
        // when the caller passes 0; the Javadoc requires it only for replies (type 1).
        Map<String, String> params = CommonParams.commonParam();
        params.put("circleId", circleId + "");
        params.put("type", type + "");
        params.put("toUserId", toUserId + "");
        params.put("content", content);
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().addComment(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 增加下载
     *
     * @param circleId
     * @param behaviorType
     * @param netWorkCallBack
     */
    public static void addDownloadBehavior(long circleId, long behaviorType, NetWorkCallBack netWorkCallBack) {
        // Builds the same circleId/behaviorType body as the two-argument addBehavior, but posts a
        // fresh map with userInfo merged after "req" and calls the addDownloadBehavior API method.
        Map<String, String> params = CommonParams.commonParam();
        params.put("circleId", circleId + "");
        params.put("behaviorType", behaviorType + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().addDownloadBehavior(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 请求异常进行封装添加订阅RxUtils.getInstance().addSubscription()
     *
     * @param observable
     */
    private static <M> void addObservable(Observable<M> observable, Subscriber<M> subscriber) {
        // subscribeOn(Schedulers.io()) moves the request work off the caller's thread and
        // observeOn(AndroidSchedulers.mainThread()) makes the subscriber's callbacks run on the
        // main thread, where views may be touched; the type parameter M ties the Observable to a
        // Subscriber of the same type, and the Subscription returned by subscribe is handed to
        // RxUtils.addSubscription rather than kept in this stateless class.
        RxUtils.getInstance().addSubscription(
                observable.subscribeOn(Schedulers.io()).
        observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber));

    }

    /**
     * 关注，取消关注
     *
     * @param touserId
     * @param state
     * @param resourceType
     * @param extendId
     * @param netWorkCallBack
     */
    public static void addRelation(long touserId, int state, int resourceType, int extendId, NetWorkCallBack netWorkCallBack) {
        // The parameter touserId is sent under the key "toUserId"; state, resourceType and
        // extendId are ints sent as decimal text.
        Map<String, String> params = CommonParams.commonParam();
        params.put("toUserId", touserId + "");
        params.put("state", state + "");
        params.put("resourceType", resourceType + "");
        params.put("extendId", extendId + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().addRelation(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 半自动登录
     *
     * @param netWorkCallBack
     */
    public static void autoLogin(long id, NetWorkCallBack netWorkCallBack) {
        // The id argument goes into the body as "userId", and the JSON is written to
        // AppLogger.logError before requestString processes it.
        Map<String, String> params = CommonParams.commonParam();
        params.put("userId", id + "");
        String str = JsonUtils.toJson(params);
        AppLogger.logError("autoLogin" + str);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().autoLogin(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 注销
     *
     * @param netWorkCallBack
     */
    public static void cancellation(NetWorkCallBack netWorkCallBack) {
        // No fields beyond the common ones are added; the request is told apart only by the API
        // method and the userInfo entries posted beside "req".
        Map<String, String> params = CommonParams.commonParam();
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().cancellation(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 根据时间检查vip是否过期
     *
     * @param netWorkCallBack
     */
    public static void checkVipTime(NetWorkCallBack netWorkCallBack) {
        // Same layout as cancellation: common params only in the body, userInfo merged into the
        // post map, and only the API method differs.
        Map<String, String> params = CommonParams.commonParam();
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("req", reqParam);
        reqParams.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().checkVipTime(reqParams), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 发送短信验证码
     *
     * @param phone
     * @param netWorkCallBack
     */
    public static void codeGet(String phone, final NetWorkCallBack netWorkCallBack) {
        // The timestamp is taken once and reused for both the signature and the "time" field, so
        // the two always agree.
        long time = System.currentTimeMillis();
        // A random UUID string is 36 characters including four hyphens; removing them leaves a
        // 32-character hex string that is both signed and sent as "randStr".
        String randStr = UUID.randomUUID().toString().replaceAll("-", "");
        // buildParams receives phone, randStr, time and the same 86 that is later sent as "ccode";
        // its result is hashed with md5Hex over the string's default-charset bytes and upper-cased
        // before being sent as "sign".
        String sign = SignUtils.buildParams(phone, randStr, time, 86);
        sign = "" + SignUtils.md5Hex(sign.getBytes()).toUpperCase();
        // The common params are fetched only after the signature is built, and they are not passed
        // to buildParams, so the signature covers just the four values given there.
        Map<String, String> params = CommonParams.commonParam();
        params.put("ccode", "" + 86);
        params.put("phone", phone);
        params.put("time", "" + time);
        params.put("randStr", randStr);
        params.put("sign", sign);
        String str = JsonUtils.toJson(params);
        final String reqParam = NetWorkStringUtil.requestString(str);
        // No userInfo is merged, so this call posts only "req".
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("req", reqParam);
        addObservable(NetWork.getApi().codeGet(reqParams), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 验证短信验证码是否正确
     *
     * @param phone
     * @param code
     * @param netWorkCallBack
     */
    public static void codeValid(String phone, String code, NetWorkCallBack netWorkCallBack) {
        // Sends the phone and the code typed by the user with the same fixed ccode 86 as codeGet,
        // but with no signature, time or randStr, and without userInfo.
        Map<String, String> params = CommonParams.commonParam();
        params.put("ccode", "" + 86);
        params.put("phone", phone);
        params.put("code", code);
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("req", reqParam);
        addObservable(NetWork.getApi().codeValid(reqParams), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 反馈
     *
     * @param contact
     * @param content
     * @param netWorkCallBack
     */
    public static void feedback(String contact, String content, NetWorkCallBack netWorkCallBack) {
        // Both text fields are stored as given; unlike the numeric fields they are not
        // concatenated with "", so a null stays null instead of becoming "null".
        Map<String, String> params = CommonParams.commonParam();
        params.put("content", content);
        params.put("contact", contact);
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().feedBack(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    public static void getAddress(NetWorkCallBack netWorkCallBack) {
        // Takes no arguments: the body is the common params alone and userInfo is posted beside
        // "req".
        Map<String, String> params = CommonParams.commonParam();
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getAddress(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 获取协议
     *
     * @param netWorkCallBack
     */
    public static void getArticleData(NetWorkCallBack netWorkCallBack) {
        // Builds exactly the same request as getProtocol; only the API method called, getArticle
        // instead of getProtocol, differs.
        Map<String, String> params = CommonParams.commonParam();
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getArticle(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 获取轮播图
     *
     * @param type            类型  0 app轮播
     * @param netWorkCallBack
     */
    public static void getBanner(int type, NetWorkCallBack netWorkCallBack) {
        // type selects the banner set; per the Javadoc 0 is the app carousel, which is sent as
        // "0".
        Map<String, String> params = CommonParams.commonParam();
        params.put("type", type + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getBanner(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 圈子的详情信息
     *
     * @param circleId
     * @param netWorkCallBack
     */
    public static void getCircleDetail(long circleId, NetWorkCallBack netWorkCallBack) {
        // The circle id is sent under the key "relationId", not "circleId"; getCommentList and
        // getSomeoneCircle use the same key for their ids.
        Map<String, String> params = CommonParams.commonParam();
        params.put("relationId", circleId + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getCircleDetail(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 获取圈子信息 搜索圈子或热门圈子
     *
     * @param page            下标
     * @param size            长度
     * @param resourceType    json resourceType 0文字 1图片 2语音 3视频  -1 全部
     * @param type            0 推荐 1 热门
     * @param netWorkCallBack
     */
    public static void getCircleV1List(int page, int size, int resourceType, int type, NetWorkCallBack netWorkCallBack) {
        // resourceType -1 (TYPE_ALL) is sent as the string "-1" and 0 to 3 as "0" to "3"; paging
        // values go through unchanged, e.g. page 2 and size 20 give "2" and "20". The request
        // posts to the getCircle API method.
        Map<String, String> params = CommonParams.commonParam();
        params.put("page", page + "");
        params.put("size", size + "");
        params.put("resourceType", resourceType + "");
        params.put("type", type + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getCircle(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 圈子评论和回复列表
     *
     * @param page
     * @param size
     * @param circleId
     * @param netWorkCallBack
     */
    public static void getCommentList(int page, int size, long circleId, NetWorkCallBack netWorkCallBack) {
        // page and size page through the comments of one circle, whose id goes under "relationId".
        Map<String, String> params = CommonParams.commonParam();
        params.put("page", page + "");
        params.put("size", size + "");
        params.put("relationId", circleId + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getComment(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 获取St信息配置
     *
     * @param extId
     * @param netWorkCallBack
     */
    public static void getCommodity(String extId, NetWorkCallBack netWorkCallBack) {
        // extId is already a String and is stored unchanged; the request goes to the
        // commodityDtail API method.
        Map<String, String> params = CommonParams.commonParam();
        params.put("extId", extId);
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().commodityDtail(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    public static void getOrderList(NetWorkCallBack netWorkCallBack) {
        // Body is only the common params; userInfo is merged beside "req" and the call goes to the
        // orderList API method.
        Map<String, String> params = CommonParams.commonParam();
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().orderList(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 获取协议
     *
     * @param netWorkCallBack
     */
    public static void getProtocol(NetWorkCallBack netWorkCallBack) {
        Map<String, String> params = CommonParams.commonParam();
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getProtocol(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 获取某人的圈子 根据Id查看圈子
     *
     * @param page
     * @param size
     * @param circleId
     * @param netWorkCallBack
     */
    public static void getSomeoneCircle(int page, int size, long circleId, NetWorkCallBack netWorkCallBack) {
        // The circleId argument is sent as "relationId" together with page and size, the same
        // layout as getCommentList but posted to getSomeoneCircle.
        Map<String, String> params = CommonParams.commonParam();
        params.put("page", page + "");
        params.put("size", size + "");
        params.put("relationId", circleId + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getSomeoneCircle(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 根据用户ID查询用户信息
     *
     * @param userId
     * @param toUserId
     * @param netWorkCallBack
     */
    public static void getUser(long userId, long toUserId, NetWorkCallBack netWorkCallBack) {
        // Sends both userId and the viewed toUserId and posts to the userGet API method;
        // getUserInfo builds the same body but posts to getUser.
        Map<String, String> params = CommonParams.commonParam();
        params.put("userId", userId + "");
        params.put("toUserId", toUserId + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().userGet(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * @param myUserId
     * @param toId            需要查看的用户ID
     * @param netWorkCallBack
     */
    public static void getUserInfo(Long myUserId, Long toId, NetWorkCallBack netWorkCallBack) {
        // Both ids are Long objects, so a null id is sent as the string "null" rather than causing
        // an exception.
        Map<String, String> params = CommonParams.commonParam();
        params.put("userId", myUserId + "");
        params.put("toUserId", toId + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getUser(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 获取用户
     *
     * @param relationId      当前页签最后一个用户ID
     * @param size            加载条数
     * @param sex             0男 1 女
     * @param page            加载第几页
     * @param type            0 推荐 1 附近 2 活跃 3新增
     * @param netWorkCallBack
     */
    public static void getUserList(Long relationId, int size, int sex, int page, int type, NetWorkCallBack netWorkCallBack) {
        // relationId is a Long, so a null value is sent as "null"; all five values become decimal
        // text, e.g. type 1 with sex 0 sends "1" and "0".
        Map<String, String> params = CommonParams.commonParam();
        params.put("relationId", relationId + "");
        params.put("size", size + "");
        params.put("sex", sex + "");
        params.put("page", page + "");
        params.put("type", type + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getUserList(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 首页视频列表
     *
     * @param size
     * @param page
     * @param netWorkCallBack
     */
    public static void getVideo(int size, int page, NetWorkCallBack netWorkCallBack) {
        // Only size and page are added, and no userInfo is merged, so the post map carries "req"
        // alone.
        Map<String, String> params = CommonParams.commonParam();
        params.put("size", size + "");
        params.put("page", page + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        addObservable(NetWork.getApi().getVideo(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 获取Vip条目配置
     *
     * @param netWorkCallBack
     */
    public static void getVipItem(NetWorkCallBack netWorkCallBack) {
        // Body is only the common params, with userInfo merged beside "req", posted to the
        // getVipItem API method.
        Map<String, String> params = CommonParams.commonParam();
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().getVipItem(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 录入手机号
     *
     * @param userId
     * @param phone
     * @param netWorkCallBack
     */
    public static void inputPhone(long userId, String phone, NetWorkCallBack netWorkCallBack) {
        // phone + "" turns a null phone into the string "null" instead of leaving the value null;
        // updatePhone does the same.
        Map<String, String> params = CommonParams.commonParam();
        params.put("userId", userId + "");
        params.put("phone", phone + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().inputPhone(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 圈子点赞
     *
     * @param relationId      圈子ID
     * @param relationType    0 评论/回复 1 圈子 3 资源
     * @param extendType      状态 0取消喜欢 1喜欢
     * @param netWorkCallBack
     */
    public static void laudCircle(long relationId, int relationType, int extendType, NetWorkCallBack netWorkCallBack) {
        // relationType says what relationId points at and extendType whether the like is added or
        // removed; e.g. liking circle 7 sends relationId "7", relationType "1" and extendType "1".
        Map<String, String> params = CommonParams.commonParam();
        params.put("relationId", relationId + "");
        params.put("relationType", relationType + "");
        params.put("extendType", extendType + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().laudCircle(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 加载配置
     *
     * @param netWorkCallBack
     */
    public static void loadConfigData(final NetWorkCallBack netWorkCallBack) {
        // The params map is serialized twice, once for the log line and once for requestString;
        // the map is not changed between the two calls, so both serialize the same entries.
        Map<String, String> params = CommonParams.commonParam();
        AppLogger.logError("configParams:" + JsonUtils.toJson(params));
        String reqParam = NetWorkStringUtil.requestString(JsonUtils.toJson(params));
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("req", reqParam);
        reqParams.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().loadConfigData(reqParams), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 半自动登录校验token
     *
     * @param netWorkCallBack
     */
    public static void loginTokenSuccess(NetWorkCallBack netWorkCallBack) {
        // Posts only "req" with no userInfo, unlike loginTokenVerify, which starts from the
        // userInfo map.
        Map<String, String> params = CommonParams.commonParam();
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        addObservable(NetWork.getApi().loginTokenSuccess(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 半自动登陆发送token到后台校验用户
     *
     * @param netWorkCallBack
     */
    public static void loginTokenVerify(NetWorkCallBack netWorkCallBack) {
        Map<String, String> params = CommonParams.commonParam();
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        // The post map is the map returned by userInfo with "req" added last, so here "req"
        // overrides any same-named key from userInfo.
        Map<String, String> paramPost = CommonParams.userInfo();
        paramPost.put("req", reqParam);
        addObservable(NetWork.getApi().loginTokenVerify(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 支付
     *
     * @param mallItemId
     * @param mallNormId
     * @param itemNum
     * @param addressId
     * @param remark
     * @param payType         支付类型
     * @param netWorkCallBack
     */
    public static void payOrder(long mallItemId, long mallNormId, int itemNum, long addressId, String remark, int payType, NetWorkCallBack netWorkCallBack) {
        // All numeric order fields become decimal text and remark is stored as given. The body is
        // identical to payShop's but is posted to payOrder, the same API method used by the
        // five-argument payOrder overload further down with a different field set.
        Map<String, String> params = CommonParams.commonParam();
        params.put("mallItemId", mallItemId + "");
        params.put("mallNormId", mallNormId + "");
        params.put("itemNum", itemNum + "");
        params.put("addressId", addressId + "");
        params.put("remark", remark);
        params.put("payType", payType + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().payOrder(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 支付
     *
     * @param mallItemId
     * @param mallNormId
     * @param itemNum
     * @param addressId
     * @param remark
     * @param payType         支付类型
     * @param netWorkCallBack
     */
    public static void payShop(long mallItemId, long mallNormId, int itemNum, long addressId, String remark, int payType, NetWorkCallBack netWorkCallBack) {
        // Builds the same body as the seven-argument payOrder; only the API method payShop
        // differs.
        Map<String, String> params = CommonParams.commonParam();
        params.put("mallItemId", mallItemId + "");
        params.put("mallNormId", mallNormId + "");
        params.put("itemNum", itemNum + "");
        params.put("addressId", addressId + "");
        params.put("remark", remark);
        params.put("payType", payType + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().payShop(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 关注/粉丝/访客列表
     *
     * @param userId
     * @param type            0关注 1粉丝 2访客
     * @param netWorkCallBack
     */
    public static void relationList(long userId, int type, int page, int size, NetWorkCallBack netWorkCallBack) {
        // type picks the list and page and size page through it, e.g. type 1, page 1 and size 20
        // send "1", "1" and "20" alongside the userId.
        Map<String, String> params = CommonParams.commonParam();
        params.put("userId", userId + "");
        params.put("type", type + "");
        params.put("page", page + "");
        params.put("size", size + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().relationList(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 增加举报
     *
     * @param userId          用户ID
     * @param type            举报类型
     * @param content         内容
     * @param netWorkCallBack 回调
     */
    public static void report(long userId, int type, String content, NetWorkCallBack netWorkCallBack) {
        // The reported user's id is sent under "toUserId" even though the parameter is named
        // userId; the request posts to the reportUser API method.
        Map<String, String> params = CommonParams.commonParam();
        params.put("toUserId", userId + "");
        params.put("type", type + "");
        params.put("content", content);
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().reportUser(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 发送招呼
     *
     * @param netWorkCallBack
     */
    public static void sayHello(NetWorkCallBack netWorkCallBack) {
        // No target or text is passed in; the body is only the common params plus userInfo, so
        // nothing in this method chooses a recipient.
        Map<String, String> params = CommonParams.commonParam();
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("req", reqParam);
        reqParams.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().sayHello(reqParams), netWorkCallBack.getNetWorkSubscriber());
    }


    /**
     * 聊天推送
     *
     * @param userId          当前用户ID
     * @param toUserId        对方ID
     * @param chatType        0 文字 1 图片 2 语音 3视频
     * @param content         文本内容 文字类型传文字 其他传JSON
     * @param netWorkCallBack
     */
    public static void sendMessage(long userId, long toUserId, int chatType, String content, NetWorkCallBack netWorkCallBack) {
        // chatType uses the same 0 to 3 codes as TYPE_TEXT through TYPE_VIDEO, e.g. a voice
        // message sends "2"; content is stored as given, whether text or JSON.
        Map<String, String> params = CommonParams.commonParam();
        params.put("toUserId", toUserId + "");
        params.put("chatType", chatType + "");
        params.put("content", content);
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().sendMessage(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 添加话题
     *
     * @param topic
     * @param netWorkCallBack
     */
    public static void topicAdd(long userId, String topic, NetWorkCallBack netWorkCallBack) {
        // Posts to the addTopic API method with the given userId and the topic text.
        Map<String, String> params = CommonParams.commonParam();
        params.put("userId", userId + "");
        params.put("topic", topic);
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().addTopic(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 话题列表
     *
     * @param netWorkCallBack
     */
    public static void topicList(NetWorkCallBack netWorkCallBack) {
        // Paging is fixed rather than passed in: every call sends page "1" and size "6".
        Map<String, String> params = CommonParams.commonParam();
        params.put("page", 1 + "");
        params.put("size", 6 + "");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().topicList(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 更新 | 新增 地址
     *
     * @param addressId       地址ID
     * @param username        地址名称
     * @param phone           手机号
     * @param proCode         省份代码
     * @param cityCode        城市代码
     * @param areaCode        地区代码
     * @param longAddres      详细地址
     * @param netWorkCallBack
     */
    public static void updateAddress(long addressId, String username, String phone, int proCode, int cityCode, int areaCode, String longAddres, NetWorkCallBack netWorkCallBack) {
        // addressId is sent only when non-zero: 0 omits the key entirely, while 15 adds
        // "addressId" with "15"; this is how the one call covers both cases named in the Javadoc.
        Map<String, String> params = CommonParams.commonParam();
        if (addressId != 0) {
            params.put("addressId", addressId + "");
        }
        // The username argument is sent as "name" and longAddres as "address"; the three region
        // codes are ints sent as decimal text.
        params.put("name", username);
        params.put("phone", phone);
        params.put("proCode", proCode + "");
        params.put("cityCode", cityCode + "");
        params.put("areaCode", areaCode + "");
        params.put("address", longAddres);
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().updateAddress(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 更新配置
     *
     * @param netWorkCallBack
     */
    public static void updateConfigData(NetWorkCallBack netWorkCallBack) {

        // Starts from CommonParams.updateCommonParam() rather than commonParam(), so the base
        // fields come from a different source than in every other method here; the rest follows
        // loadConfigData.
        Map<String, String> params = CommonParams.updateCommonParam();
        AppLogger.logError("configDataParams:" + JsonUtils.toJson(params));
        String reqParam = NetWorkStringUtil.requestString(JsonUtils.toJson(params));
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("req", reqParam);
        reqParams.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().updateConfigData(reqParams), netWorkCallBack.getNetWorkSubscriber());
    }

    public static void updatePhone(String phone, String code, NetWorkCallBack netWorkCallBack) {
        // Sends the new phone with ccode 86 and the verification code; unlike codeValid, userInfo
        // is merged beside "req".
        Map<String, String> params = CommonParams.commonParam();
        params.put("ccode", "" + 86);
        params.put("phone", phone + "");
        params.put("code", code);
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().updatePhone(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 更新用户
     *
     * @param userInfo
     * @param netWorkCallBack
     */
    public static void updateUser(Map<String, String> userInfo, NetWorkCallBack netWorkCallBack) {
        // The caller's map is merged after the common params, so any caller key that matches a
        // common key replaces the common value.
        Map<String, String> params = CommonParams.commonParam();
        params.putAll(userInfo);
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        // paramPost is a raw Map, so its entries are not type-checked; it carries "req" plus
        // userId and token read from UserSession instead of CommonParams.userInfo().
        Map paramPost = new HashMap();
        paramPost.put("req", reqParam);
        // The login response is read from UserSession on each call, so this needs a logged-in
        // session: a null response, user or token object throws NullPointerException here before
        // any request is made.
        paramPost.put("userId", UserSession.getLoginResponse().getUserVo().getUserId() + "");
        paramPost.put("token", UserSession.getLoginResponse().getUserTokenVo().getToken());
        addObservable(NetWork.getApi().updateUser(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 手机号登录
     *
     * @param phone
     * @param code
     * @param netWorkCallBack
     */
    public static void userLoginMsg(String phone, String code, NetWorkCallBack netWorkCallBack) {
        // Phone login sends ccode 86, phone and code with no userInfo; it shares the userLogin API
        // method with the OAuth, QQ and WeChat logins, which differ only in their body fields.
        Map<String, String> params = CommonParams.commonParam();
        params.put("ccode", "" + 86);
        params.put("phone", phone);
        params.put("code", code);
        String reqParam = NetWorkStringUtil.requestString(JsonUtils.toJson(params));
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("req", reqParam);
        addObservable(NetWork.getApi().userLogin(reqParams), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 授权登陆
     *
     * @param loginToken
     * @param sex             性别 0 未知 1 男 2 女
     * @param netWorkCallBack
     */
    public static void userLoginOauth(String loginToken, int sex, NetWorkCallBack netWorkCallBack) {
        // loginToken and sex are the only fields added, and the request goes to the same userLogin
        // API method as the other login calls.
        Map<String, String> params = CommonParams.commonParam();
        params.put("loginToken", loginToken);
        params.put("sex", sex + "");
        String reqParam = NetWorkStringUtil.requestString(JsonUtils.toJson(params));
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("req", reqParam);
        addObservable(NetWork.getApi().userLogin(reqParams), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * QQ登录
     *
     * @param qq              qq
     * @param netWorkCallBack
     */
    public static void userLoginQQ(String qq, NetWorkCallBack netWorkCallBack) {
        // The JSON is logged before requestString processes it, as in userLoginWechat and the QQ
        // and WeChat register calls.
        Map<String, String> params = CommonParams.commonParam();
        params.put("qq", qq);
        AppLogger.logError("LoginQQ:" + JsonUtils.toJson(params));
        String reqParam = NetWorkStringUtil.requestString(JsonUtils.toJson(params));
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("req", reqParam);
        addObservable(NetWork.getApi().userLogin(reqParams), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 微信登录
     *
     * @param wechat          微信
     * @param netWorkCallBack
     */
    public static void userLoginWechat(String wechat, NetWorkCallBack netWorkCallBack) {
        Map<String, String> params = CommonParams.commonParam();
        params.put("wechat", wechat);
        AppLogger.logError("LoginWechat:" + JsonUtils.toJson(params));
        String reqParam = NetWorkStringUtil.requestString(JsonUtils.toJson(params));
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("req", reqParam);
        addObservable(NetWork.getApi().userLogin(reqParams), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 手机号注册
     *
     * @param phone
     * @param code
     * @param sex             性别 0 未知 1 男 2 女
     * @param netWorkCallBack
     */
    public static void userRegMsg(String phone, String code, int sex, NetWorkCallBack netWorkCallBack) {
        // Registration posts to the userRegiste API method; the body is the phone login body plus
        // sex, again without userInfo.
        Map<String, String> params = CommonParams.commonParam();
        params.put("ccode", "" + 86);
        params.put("phone", phone);
        params.put("code", code);
        params.put("sex", sex + "");
        String reqParam = NetWorkStringUtil.requestString(JsonUtils.toJson(params));
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("req", reqParam);
        addObservable(NetWork.getApi().userRegiste(reqParams), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * QQ注册
     *
     * @param qq              qq
     * @param sex             性别 0 未知 1 男 2 女
     * @param netWorkCallBack
     */
    public static void userRegQQ(String qq, int sex, NetWorkCallBack netWorkCallBack) {
        // The log tag "LoginQQ:" is shared with userLoginQQ, so log lines alone do not tell the
        // two calls apart.
        Map<String, String> params = CommonParams.commonParam();
        params.put("qq", qq);
        params.put("sex", sex + "");
        AppLogger.logError("LoginQQ:" + JsonUtils.toJson(params));
        String reqParam = NetWorkStringUtil.requestString(JsonUtils.toJson(params));
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("req", reqParam);
        addObservable(NetWork.getApi().userRegiste(reqParams), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 微信注册
     *
     * @param wechat          微信
     * @param sex             性别 0 未知 1 男 2 女
     * @param netWorkCallBack
     */
    public static void userRegWechat(String wechat, int sex, NetWorkCallBack netWorkCallBack) {
        // The log tag "LoginWechat:" is shared with userLoginWechat, so log lines alone do not
        // tell the two calls apart.
        Map<String, String> params = CommonParams.commonParam();
        params.put("wechat", wechat);
        params.put("sex", sex + "");
        AppLogger.logError("LoginWechat:" + JsonUtils.toJson(params));
        String reqParam = NetWorkStringUtil.requestString(JsonUtils.toJson(params));
        Map<String, String> reqParams = new HashMap<>();
        reqParams.put("req", reqParam);
        addObservable(NetWork.getApi().userRegiste(reqParams), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 公共上传行为
     *
     * @param userId
     * @param behaviorType 0 进入圈子 1进入相册 2进入文章 3进入智能推荐 4 进入目录 5刷新首页 6 进入某人圈子
     * @param relationId
     * @param extendId
     * @param content
     * @param netWorkCallBack
     */
    public static void addBehavior(long userId, int behaviorType, long relationId, long extendId, String content, NetWorkCallBack netWorkCallBack) {
        // This overload sends userId, an int behaviorType, relationId, extendId and content to the
        // same addBehavior API method as the two-argument overload, using a fresh map with
        // userInfo merged after "req"; e.g. refreshing the home page sends behaviorType "5".
        Map<String, String> params = CommonParams.commonParam();
        params.put("userId", userId + "");
        params.put("behaviorType", behaviorType + "");
        params.put("relationId", relationId + "");
        params.put("extendId", extendId + "");
        params.put("content", content);
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().addBehavior(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * 更新用户
     *
     * @param userId
     * @param username
     * @param head            头像
     * @param sex             性别 0 未知 1 男 2 女
     * @param birthTime       生日
     * @param sign            个性签名
     * @param height          身高
     * @param proCode
     * @param cityCode
     * @param hobby           爱好
     * @param netWorkCallBack
     */
    public static void updateUser(Long userId, String username, String head, Byte sex, Long birthTime, String sign, int height, int proCode, int cityCode, String hobby, NetWorkCallBack netWorkCallBack) {
        // Body keys differ from the argument names: username goes as "userName", head as "face"
        // and hobby as "hobbys". sex is a Byte and userId and birthTime are Long objects, so any
        // null among them becomes "null".
        Map<String, String> params = CommonParams.commonParam();
        params.put("userId", "" + userId);
        params.put("userName", username);
        params.put("face", head);
        params.put("sex", sex + "");
        params.put("birthTime", birthTime + "");
        params.put("proCode", proCode + "");
        params.put("cityCode", cityCode + "");
        params.put("sign", sign);
        params.put("height", height + "");
        params.put("hobbys", hobby);
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().updateUser(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }

    /**
     * ali|wx支付
     *
     * @param userId
     * @param payType         支付类型
     * @param itemId
     * @param type            状态 0 充值Vip 1金币充值
     * @param netWorkCallBack
     */
    public static void payOrder(long userId, int payType, long itemId, int type, NetWorkCallBack netWorkCallBack) {
        // sourceType is fixed at "1" and is not a parameter; e.g. userId 9, payType 2, itemId 4
        // and type 0 send "9", "2", "4" and "0" plus sourceType "1".
        Map<String, String> params = CommonParams.commonParam();
        params.put("userId", userId + "");
        params.put("payType", payType + "");
        params.put("itemId", itemId + "");
        params.put("type", type + "");
        params.put("sourceType", "1");
        String str = JsonUtils.toJson(params);
        String reqParam = NetWorkStringUtil.requestString(str);
        Map<String, String> paramPost = new HashMap<>();
        paramPost.put("req", reqParam);
        paramPost.putAll(CommonParams.userInfo());
        addObservable(NetWork.getApi().payOrder(paramPost), netWorkCallBack.getNetWorkSubscriber());
    }
}
