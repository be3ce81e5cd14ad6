/*
 * Signs a user in on BackendRule's server and calls signIn three times, reading each
 * onSignInResult that ViewRecorder records through the MyFragmentCallback view it makes. The
 * results are false with no membership, false after a 1-month VIP and true after a 6-month one.
 * This matches checkVipTime's rule that vipMonths must be at least 6 while the membership time
 * runs.
 */
package lib.base.core.mvp.signin;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.stub.BackendRule;
import backend.stub.ViewRecorder;

@RunWith(RobolectricTestRunner.class)
public class SignInPresenterTest {

    @Rule
    public BackendRule backend = new BackendRule();
    private final ViewRecorder rec = new ViewRecorder();

    @Test
    public void onlyASixMonthMemberMaySignIn() {
        long id = backend.signIn("gus").getUserVo().getUserId();
        SignInPresenter presenter = new SignInPresenter(rec.view(MyFragmentCallback.class));
        presenter.signIn();
        assertEquals(false, rec.await("onSignInResult")[0]);

        backend.server().makeVip(id, 1);
        presenter.signIn();
        assertEquals(false, rec.await("onSignInResult")[0]);

        backend.server().makeVip(id, 6);
        presenter.signIn();
        assertEquals(true, rec.await("onSignInResult")[0]);
    }
}
