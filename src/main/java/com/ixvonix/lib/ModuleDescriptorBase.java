package com.ixvonix.lib;

/** A resolver bound to one module and the context it resolves in. */
public abstract class ModuleDescriptorBase {
    public final ResolverContext context;
    public final ModuleDescriptor module;

    protected ModuleDescriptorBase(ResolverContext context, ModuleDescriptor module) {
        this.context = context;
        this.module = module;
    }
}
