package com.miriria.base_self_innovate.mvp.addRelation;

import app.presenter.base.BaseView;

public interface AddRelationView extends BaseView {


    /**
     * The presenter passes the state it sent here.
     */
    void onAddSucce(int state);

    void onAddFail(String msg);

}
