/*
 * State exception that hands its fragment, int code and message straight to
 * FragmentStateException.
 */
package ui.fragment;

import androidx.fragment.app.Fragment;

public final class FragmentReuseException extends FragmentStateException
{

    public FragmentReuseException(Fragment fragment, int i, String s)
    {
        super(fragment, i, s);
    }

}
