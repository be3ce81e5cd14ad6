package com.toolkit.core.ui;

/** A marker the app's fragments carry; it declares no members. */
public interface FragmentMarker {
}
