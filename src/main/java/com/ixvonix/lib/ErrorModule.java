package com.ixvonix.lib;

/** The module that stands for one that could not be resolved. */
public final class ErrorModule extends ModuleDescriptor {
    public static final ErrorModule INSTANCE = new ErrorModule();

    private ErrorModule() {
    }
}
