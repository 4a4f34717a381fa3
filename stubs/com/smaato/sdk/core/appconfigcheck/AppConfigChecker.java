// Stand-in for the Smaato SDK app config checker (not served by a registry); a (shrunk name) tells whether the manifest declares a name.
package com.smaato.sdk.core.appconfigcheck;

import java.util.Set;

public class AppConfigChecker {
    public final Set<String> declared;

    public AppConfigChecker(Set<String> declared) {
        this.declared = declared;
    }

    public static boolean a(AppConfigChecker checker, String name) {
        return checker.declared.contains(name);
    }
}
