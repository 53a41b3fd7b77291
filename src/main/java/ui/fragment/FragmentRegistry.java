/*
 * Single shared registry holding a fixed empty set and an insertion-ordered map, both created once
 * in the constructor and reached through INSTANCE.
 */
package ui.fragment;

import java.util.LinkedHashMap;
import java.util.Set;

import collections.EmptyCollection;

public final class FragmentRegistry
{

    public static final FragmentRegistry INSTANCE = new FragmentRegistry();
    public final Set fragmentSet;
    public final LinkedHashMap fragmentMap;

    public FragmentRegistry()
    {
        EmptyCollection set = EmptyCollection.INSTANCE;
        fragmentSet = set;
        fragmentMap = new LinkedHashMap();
    }

}
