/*
 * Reports a target access on a fragment: i == 1 gives the target fragment message and any other
 * value the request code message; code 1 goes to the base.
 */
package ui.fragment;

import androidx.fragment.app.Fragment;

public final class TargetFragmentException extends FragmentStateException
{

    public TargetFragmentException(Fragment fragment, int i)
    {
        super(checkFragment(fragment), 1, i != 1 ? (new StringBuilder("Attempting to get target request code from fragment ")).append(fragment).toString() : (new StringBuilder("Attempting to get target fragment from fragment ")).append(fragment).toString());
    }

}
