/*
 * View side of account cancellation, adding a success callback to BaseView.
 */
package app.presenter.cancel;

import app.presenter.base.BaseView;

public interface CancelView extends BaseView {

    void onCancelSuccess();
}
