// Stand-in for the Smaato SDK's VAST Icon model (not served by a registry): the builder's setters
// that the app's parser consumers call, and the icon they build.
package com.smaato.sdk.video.vast.model;

public final class Icon {
    public final String program;
    public final String apiFramework;
    public final Float width;

    private Icon(Builder builder) {
        program = builder.program;
        apiFramework = builder.apiFramework;
        width = builder.width;
    }

    public static final class Builder {
        private String program;
        private String apiFramework;
        private Float width;

        public Builder setProgram(String program) {
            this.program = program;
            return this;
        }

        public Builder setApiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
            return this;
        }

        public Builder setWidth(Float width) {
            this.width = width;
            return this;
        }

        public Icon build() {
            return new Icon(this);
        }
    }
}
