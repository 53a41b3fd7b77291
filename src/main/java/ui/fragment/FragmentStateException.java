/*
 * Base for fragment state exceptions that take an int code.
 */
package ui.fragment;

import androidx.fragment.app.Fragment;

import runtime.Checks;

public abstract class FragmentStateException extends FragmentException
{

    public FragmentStateException(Fragment fragment, int i, String s)
    {
        // checkFragment lets the null check run inside the super argument, because nothing may
        // come before the super call.
        super(checkFragment(fragment), s);
    }

    static Fragment checkFragment(Fragment fragment)
    {
        Checks.checkNotNullParameter(fragment, "fragment");
        return fragment;
    }

}
