/*
 * Builds UserActivity through the full Robolectric lifecycle and returns it at its first screen.
 */
package com.garveria.czi.user;

import org.robolectric.Robolectric;

/** Starts the user screens (UserActivity) in a test. */
public final class UserStart {
    private UserStart() {}

    public static UserActivity startUser() {
        return Robolectric.buildActivity(UserActivity.class).setup().get();
    }
}
