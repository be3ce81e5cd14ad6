package com.miriria.base_self_innovate.mvp.addRelation;

import app.presenter.base.BaseView;

public interface AddRelationView extends BaseView {


    /**
     * The presenter passes the friend id here, whatever this parameter is called.
     */
    void onAddSucce(int type);

    void onAddFail(String msg);

}
