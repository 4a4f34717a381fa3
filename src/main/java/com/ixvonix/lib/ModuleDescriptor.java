package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

/** A module and the package fragments added to it. */
public class ModuleDescriptor {
    public final List<PackageFragmentDescriptor> fragments = new ArrayList<>();

    public void addFragment(PackageFragmentDescriptor fragment) {
        fragments.add(fragment);
    }
}
