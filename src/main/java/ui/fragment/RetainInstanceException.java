/*
 * Reports a retain-instance access on a fragment: i == 1 gives the set message and any other value
 * the get message; code 0 goes to the base.
 */
package ui.fragment;

import androidx.fragment.app.Fragment;

public final class RetainInstanceException extends FragmentStateException
{

    public RetainInstanceException(Fragment fragment, int i)
    {
        super(checkFragment(fragment), 0, i != 1 ? (new StringBuilder("Attempting to get retain instance for fragment ")).append(fragment).toString() : (new StringBuilder("Attempting to set retain instance for fragment ")).append(fragment).toString());
    }

}
