/*
 * A plain holder that Gson can fill, or code can assemble field by field through the setters.
 * CommonParams.userInfo reads userVo and the token inside userTokenVo, and skips whichever of them
 * is null.
 */
package com.miriria.base_self_innovate.model;

import com.miriria.base_self_innovate.model.vo.BalanceVo;
import com.miriria.base_self_innovate.model.vo.SwitchVo;
import com.miriria.base_self_innovate.model.vo.ToolSwitchVo;
import com.miriria.base_self_innovate.model.vo.UserTokenVo;
import com.miriria.base_self_innovate.model.vo.UserVo;

/**
 * What a sign-in returns and UserSession keeps: the user, balance, token and switches.
 */
public class LoginResponse {
    /**
     * Null until set, so callers must check it before reading the id.
     */
    private UserVo userVo;
    private BalanceVo balanceVo;
    private UserTokenVo userTokenVo;
    private SwitchVo switchVo;
    private ToolSwitchVo toolSwitchVo;

    public UserVo getUserVo() {
        return userVo;
    }

    public void setUserVo(UserVo userVo) {
        this.userVo = userVo;
    }

    public void setBalanceVo(BalanceVo balanceVo) {
        this.balanceVo = balanceVo;
    }

    public UserTokenVo getUserTokenVo() {
        return userTokenVo;
    }

    public void setUserTokenVo(UserTokenVo userTokenVo) {
        this.userTokenVo = userTokenVo;
    }

    public void setSwitchVo(SwitchVo switchVo) {
        this.switchVo = switchVo;
    }

    /**
     * There is no setter, so only Gson's reflection fills this field. An object built through the
     * setters keeps it null.
     */
    public ToolSwitchVo getToolSwitchVo() {
        return toolSwitchVo;
    }
}
