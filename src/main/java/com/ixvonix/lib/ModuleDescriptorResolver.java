/*
 * Builds a resolver over a module and, unless that module is the shared error module, registers
 * one new package fragment made from the context's fqName and storage.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public final class ModuleDescriptorResolver extends ModuleDescriptorBase {
    public ModuleDescriptorResolver(@NotNull ResolverContext resolverContext, @NotNull ModuleDescriptor moduleDescriptor) {
        super(resolverContext, moduleDescriptor);
        Intrinsics.checkNotNullParameter(moduleDescriptor, "module");
        if (!Intrinsics.areEqual(moduleDescriptor, ErrorModule.INSTANCE)) {
            moduleDescriptor.addFragment(new PackageFragmentDescriptor(resolverContext.fqName, resolverContext.storage));
        }
    }
}
