package net.minecraftforge.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import net.minecraftforge.api.distmarker.Dist;

/** Stands in for Forge's mod and subscriber marks. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Mod {
    String value();

    @Retention(RetentionPolicy.RUNTIME)
    @interface EventBusSubscriber {
        /**
         * Unlike Forge, modid and value have no defaults here.
         */
        String modid();

        Dist[] value();

        Bus bus() default Bus.FORGE;

        enum Bus { FORGE, MOD }
    }
}
