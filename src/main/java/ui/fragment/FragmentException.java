/*
 * Runtime exception carrying the fragment it concerns; a null fragment is rejected before it is
 * stored.
 */
package ui.fragment;

import androidx.fragment.app.Fragment;

import runtime.Checks;

public abstract class FragmentException extends RuntimeException
{

    public final Fragment fragment;

    public FragmentException(Fragment fragment, String s)
    {
        super(s);
        Checks.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

}
