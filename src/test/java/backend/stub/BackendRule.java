package backend.stub;

import com.miriria.base_self_innovate.base_network.NetWork;
import com.miriria.base_self_innovate.model.LoginResponse;

import org.junit.rules.ExternalResource;

import app.util.JsonUtils;
import app.util.UserSession;

/**
 * Starts the backend stand-in on an ephemeral port of 127.0.0.1, points NetWork at it, and stops
 * it after the test. {@code @Rule public BackendRule backend = new BackendRule();}
 */
public class BackendRule extends ExternalResource {

    private BackendServer server;

    @Override
    protected void before() {
        // Port 0 picks a free port, so tests never depend on a fixed one.
        server = BackendServer.start(0);
        NetWork.setBaseUrl(server.baseUrl());
    }

    @Override
    protected void after() {
        // ExternalResource runs after() even when the test fails, so the port is always released.
        server.stop();
    }

    public BackendServer server() {
        return server;
    }

    /** Adds a user to the stand-in and signs it in (UserSession), as a WeChat sign-in would. */
    public LoginResponse signIn(String name) {
        // addUser answers with the same login JSON a real sign-in returns.
        LoginResponse login = JsonUtils.fromJson(server.addUser(name), LoginResponse.class);
        UserSession.setLoginResponse(login);
        return login;
    }
}
