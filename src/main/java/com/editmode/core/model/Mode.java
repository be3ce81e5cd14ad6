package com.editmode.core.model;

/** The editing mode the app is in; NONE when no editor screen is open. */
public enum Mode {
    /**
     * The value ModeManager holds until setMode is called.
     */
    NONE
}
