package com.editmode.core.manager;

import com.editmode.core.model.Mode;

/** Holds the current editing mode for the whole app. */
public class ModeManager {
    private static final ModeManager INSTANCE = new ModeManager();
    /**
     * NONE until an editor sets it; this is a plain field with no locking.
     */
    private Mode mode = Mode.NONE;

    public static ModeManager getInstance() {
        return INSTANCE;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }
}
