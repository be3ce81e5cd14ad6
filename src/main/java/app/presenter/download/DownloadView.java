/*
 * Callbacks for the outcome of reporting a download behaviour.
 */
package app.presenter.download;

import app.presenter.base.BaseView;

public interface DownloadView extends BaseView {

    void onDownloadSuccess();

    void onDownloadFail(String errorMessage);
}
