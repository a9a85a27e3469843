/*
 * Strips characters in a fixed set of emoji-related Unicode ranges from strings. Each instance
 * compiles the Pattern once and reuses it on every call. getInstance obtains instances from
 * DependencyInjector, whose factory EmojiStripperModule registers.
 */
package com.garmin.health;

import java.util.regex.Pattern;

public class EmojiStripper {
    private final Pattern EMOJI_PATTERN;

    protected EmojiStripper() {
        this.EMOJI_PATTERN = Pattern.compile("[\\uD83D\\uDE00-\\uD83D\\uDE4F]|[\\uD83C\\uDF00-\\uD83D\\uDDFF]|[\\uD83D\\uDE80-\\uD83D\\uDEFF]|[\\u2600-\\u27BF]|[\\uFE00-\\uFE0F]|[\\uD83E\\uDD00-\\uD83E\\uDDFF]");
    }

    public static EmojiStripper getInstance() {
        return DependencyInjector.getLazy(EmojiStripper.class);
    }

    /**
     * Replaces every match with nothing and returns the resulting string. A null source throws
     * NullPointerException from Pattern.matcher.
     */
    public String removeEmoji(String source) {
        return this.EMOJI_PATTERN.matcher(source).replaceAll("");
    }

    public static class EmojiStripperModule extends ObjectRegistry {
        @Override
        public void configure() {
            registerFactory(EmojiStripper.class, new ValueProvider<EmojiStripper>() {
                @Override
                public EmojiStripper get() {
                    return new EmojiStripper();
                }
            });
        }
    }
}
