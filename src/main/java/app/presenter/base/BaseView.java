/*
 * Callbacks a presenter calls on its view around a network load.
 */
package app.presenter.base;

/**
 * activity的View基类
 */
public interface BaseView {

    /**
     * 开始加载
     */
    void onBegin();

    /**
     * 加载结束
     */
    void onFinish();

    void onMessageShow(String message);

}
