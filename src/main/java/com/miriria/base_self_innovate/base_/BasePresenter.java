/*
 * Two no-argument hooks, start and stop, that every implementing presenter provides.
 */
package com.miriria.base_self_innovate.base_;

public interface BasePresenter {
    void start();

    void stop();
}
