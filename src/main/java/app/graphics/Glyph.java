/*
 * Immutable record of shape groups with a character, advance, size and two strings; its hash uses
 * only the character and the two strings.
 */
package app.graphics;

import androidx.annotation.RestrictTo;

import java.util.List;

import com.airbnb.lottie.model.content.ShapeGroup;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public class Glyph {
    private final double advance;
    private final String fontFamily;
    private final String name;
    private final double scale;
    private final char separator;
    private final List<ShapeGroup> items;

    public Glyph(List<ShapeGroup> items, char separator, double advance, double size, String fontFamily, String name) {
        this.items = items;
        this.separator = separator;
        this.advance = advance;
        this.scale = size;
        this.fontFamily = fontFamily;
        this.name = name;
    }

    public double getScale() {
        return this.scale;
    }

    @Override
    public int hashCode() {
        // Advance, scale and items play no part, so records that differ only in those hash alike.
        return hash(this.separator, this.name, this.fontFamily);
    }

    // Combines with multiplier 31, e.g. separator 'a' (97) gives (97*31 + h1)*31 + h2 for string
    // hashes h1 and h2; both strings must be non-null.
    public static int hash(char separator, String fontFamily, String style) {
        return (((separator * 31) + fontFamily.hashCode()) * 31) + style.hashCode();
    }

    public List<ShapeGroup> getItems() {
        return this.items;
    }
}
