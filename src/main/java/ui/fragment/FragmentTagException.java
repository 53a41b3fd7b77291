/*
 * Exception for adding a fragment through a <fragment> tag or into a container; the int picks the
 * message.
 */
package ui.fragment;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import runtime.Checks;

public final class FragmentTagException extends FragmentException
{

    public FragmentTagException(Fragment fragment, ViewGroup group, int i)
    {
        // i == 1 gives the message about a container that is not a FragmentContainerView; any
        // other value gives the <fragment> tag message.
        super(fragment, i != 1 ? (new StringBuilder("Attempting to use <fragment> tag to add fragment ")).append(fragment).append(" to container ").append(group).toString() : containerMessage(fragment, group));
    }

    public FragmentTagException(Fragment fragment, String s)
    {
        super(fragment, s);
    }

    private static String containerMessage(Fragment fragment, ViewGroup viewgroup)
    {
        Checks.checkNotNullParameter(viewgroup, "container");
        return (new StringBuilder("Attempting to add fragment ")).append(fragment).append(" to container ").append(viewgroup).append(" which is not a FragmentContainerView").toString();
    }

}
