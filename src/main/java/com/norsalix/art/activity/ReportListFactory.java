/*
 * A singleton no-argument function whose invoke returns a new empty ArrayList each time; it is the
 * lazy initializer for EventReportActivity's report list.
 */
package com.norsalix.art.activity;

import com.ixvonix.lib.LambdaBase;
import com.ixvonix.lib.NoArgFunction;

import java.util.ArrayList;

public final class ReportListFactory extends LambdaBase implements NoArgFunction {

    public static final ReportListFactory INSTANCE = new ReportListFactory();

    public ReportListFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ArrayList<>();
    }

}
