package com.q42.android.scrollingimageview;

public final class R {

    public static final class styleable {
        public static final int[] ParallaxView = {
                0x7f01013c, 0x7f01013d, 0x7f01013e, 0x7f01013f
        };

        public static final int ParallaxView_speed = 0;
        public static final int ParallaxView_src = 1;
        public static final int ParallaxView_sceneLength = 2;
        public static final int ParallaxView_randomness = 3;
    }

    public static final class attr {
        public static final int speed       = 0x7f01013c;
        public static final int src         = 0x7f01013d;
        public static final int sceneLength = 0x7f01013e;
        public static final int randomness  = 0x7f01013f;
    }
}
