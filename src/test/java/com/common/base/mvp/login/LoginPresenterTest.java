/*
 * Signs in twice with the same union id through the presenter and checks that both answers name
 * the same user. A union id must therefore map to one account, not create a new one each time.
 */
package com.common.base.mvp.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.miriria.base_self_innovate.model.LoginResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.stub.BackendRule;
import backend.stub.ViewRecorder;

@RunWith(RobolectricTestRunner.class)
public class LoginPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();
    private final ViewRecorder rec = new ViewRecorder();

    @Test
    public void theUnionIdSignsInTheSameUserEachTime() {
        LoginPresenter presenter = new LoginPresenter(rec.view(LoginView.class));
        presenter.setUnionId("union_abc");
        // ViewRecorder.await blocks until the view receives onLoginSuccess and returns its
        // arguments; the first one is the LoginResponse.
        LoginResponse first = (LoginResponse) rec.await("onLoginSuccess")[0];
        assertNotNull(first.getUserTokenVo().getToken());
        presenter.setUnionId("union_abc");
        LoginResponse again = (LoginResponse) rec.await("onLoginSuccess")[0];
        // Identical user ids on both calls show that the second sign-in found the existing user.
        assertEquals(first.getUserVo().getUserId(), again.getUserVo().getUserId());
    }
}
