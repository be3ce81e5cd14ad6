/*
 * Callback contract for RelationListPresenter: receives the parsed user list on success or the
 * failure message otherwise.
 */
package com.miriria.base_self_innovate.mvp.relationList;

import app.presenter.base.BaseView;
import com.miriria.base_self_innovate.model.vo.UserDetailResponse;

import java.util.List;

public interface RelationListView extends BaseView {

    void onGetRelationSucce(List<UserDetailResponse> userVos);

    void onGetRelationFail(String msg);
}
