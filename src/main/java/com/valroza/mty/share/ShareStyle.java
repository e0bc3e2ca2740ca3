/*
 * Maps integer style codes to share strategies. fromCode returns the first style whose code
 * matches and falls back to CLASSIC for any unknown code. The constructor gives every constant
 * code 0.
 */
package com.valroza.mty.share;

import com.valroza.mty.share.styles.classic.ClassicShareStrategy;

public enum ShareStyle {
    CLASSIC(new ClassicShareStrategy());

    private final int code;
    private final ShareManager strategy;

    ShareStyle(ShareManager strategy) {
        this.code = 0;
        this.strategy = strategy;
    }

    public static ShareStyle fromCode(int code) {
        for (ShareStyle style : values()) {
            if (style.code == code) {
                return style;
            }
        }

        return CLASSIC;
    }

    public final ShareManager getStrategy() {
        return strategy;
    }
}
