/*
 * Camera configuration that wraps an e0_2 options set and returns it from R. Builder.create starts
 * an empty y0_2 options builder and passes the builder and source config to config.h through a
 * d0_2 callback.
 */
package camera.impl;

import app.dispatch.d0_2;

import app.camera.z_2;

import z.c1_2;
import z.e0_2;
import z.h1_2;
import z.x0_2;
import z.y0_2;

public class Camera2CameraConfig implements h1_2 {

    public final e0_2 options;

    public Camera2CameraConfig(e0_2 options) {
        this.options = options;
    }

    @Override
    public final e0_2 R() {
        return options;
    }

    public static final class Builder implements z_2<Camera2CameraConfig>
    {
        public final y0_2 optionsBuilder;

        public Builder() { optionsBuilder = y0_2.D(); }

        public static Builder create(e0_2 config) {

            Builder builder = new Builder();

            config.h(new d0_2(1, builder, config));

            return builder;
        }

        @Override
        public final x0_2 a() {
            throw null;
        }

        /**
         * Each call wraps the result of c1_2.C over the builder's current options in a new config.
         */
        public final Camera2CameraConfig build() {
            e0_2 nonMutableOptions = c1_2.C(optionsBuilder);

            return new Camera2CameraConfig(nonMutableOptions);
        }
    }
}
