/*
 * Holds the typefaces screens apply, in two forms: fields of one shared instance (bold for titles,
 * regular for body) and static fields of the nested Fonts holder. Every value is taken from the
 * platform's built-in typefaces. The fields are public and mutable, so any caller can swap one,
 * and every reader after that sees the change.
 */
package fonts;

import android.graphics.Typeface;

/**
 * The typefaces the screens apply to their texts. No font files ship with the app, so each role
 * holds the platform typeface of its weight.
 */
public final class FontManager {

    /** The typefaces by role, for screens that read them from the instance. */
    public static final FontManager instance = new FontManager();

    public Typeface titleFont = Typeface.DEFAULT_BOLD;
    public Typeface bodyFont = Typeface.DEFAULT;

    private FontManager() {
    }

    /**
     * Static fields live for the whole process and are shared by every reader. Of them, only bold
     * differs from the default typeface.
     */
    public static final class Fonts {
        public static Typeface primary = Typeface.DEFAULT;
        public static Typeface secondary = Typeface.DEFAULT;
        public static Typeface regular = Typeface.DEFAULT;
        public static Typeface bold = Typeface.DEFAULT_BOLD;
        public static Typeface typeface = Typeface.DEFAULT;

        private Fonts() {
        }
    }
}
