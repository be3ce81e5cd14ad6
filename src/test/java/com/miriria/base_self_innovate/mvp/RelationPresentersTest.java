/*
 * Checks the add-relation and relation-list presenters against the test backend, with each view
 * interface backed by a ViewRecorder that captures callbacks. One test makes a user to follow,
 * signs in as another, and follows the first. It then lists the signed-in user's relations. Both
 * calls must refuse an unknown user id with the same message.
 */
package com.miriria.base_self_innovate.mvp;

import static org.junit.Assert.assertEquals;

import com.miriria.base_self_innovate.model.vo.UserDetailResponse;
import com.miriria.base_self_innovate.mvp.addRelation.AddRelationPresenter;
import com.miriria.base_self_innovate.mvp.addRelation.AddRelationView;
import com.miriria.base_self_innovate.mvp.relationList.RelationListPresenter;
import com.miriria.base_self_innovate.mvp.relationList.RelationListView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.util.JsonUtils;
import app.util.UserSession;
import backend.stub.BackendRule;
import backend.stub.ViewRecorder;

@RunWith(RobolectricTestRunner.class)
public class RelationPresentersTest {

    /**
     * The rule supplies the server and the sign-in used below; JUnit sets it up again for each
     * test.
     */
    @Rule
    public BackendRule backend = new BackendRule();
    /**
     * One recorder serves both presenters; await takes a view callback name and returns that
     * call's arguments as an array, whose first element the asserts read.
     */
    private final ViewRecorder rec = new ViewRecorder();

    @Test
    public void aFollowedUserIsListedAndAnUnknownOneRefusedInBothCalls() {
        // addUser answers with a login response as JSON; only the new user's id is kept, as the
        // one to follow.
        long friend = JsonUtils.fromJson(backend.server().addUser("dan"),
                com.miriria.base_self_innovate.model.LoginResponse.class).getUserVo().getUserId();
        // Signing in leaves this user in the session, which the check after the list call expects
        // to still hold.
        long me = backend.signIn("eve").getUserVo().getUserId();
        AddRelationPresenter add = new AddRelationPresenter(rec.view(AddRelationView.class));
        add.addRelation(friend, 1, 0, 0);
        assertEquals(1, rec.await("onAddSucce")[0]);
        // No user was made with this id, so the add must go to the failure callback.
        add.addRelation(424242, 1, 0, 0);
        assertEquals("用户不存在", rec.await("onAddFail")[0]);

        RelationListPresenter list = new RelationListPresenter(rec.view(RelationListView.class));
        list.getRelationList(me, 0, 1, 10);
        @SuppressWarnings("unchecked")
        List<UserDetailResponse> follows = (List<UserDetailResponse>) rec.await("onGetRelationSucce")[0];
        // With exactly one follow made, the list holds one entry, and it must be the followed
        // user.
        assertEquals(1, follows.size());
        assertEquals(friend, follows.get(0).getUserVo().getUserId());
        assertEquals(me, UserSession.getLoginResponse().getUserVo().getUserId());
        list.getRelationList(424242, 0, 1, 10);
        assertEquals("用户不存在", rec.await("onGetRelationFail")[0]);
    }
}
