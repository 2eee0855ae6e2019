/*
 * Turns an XML vector drawable parser into an ImageVectorEntry. The same XmlResourceParser backs
 * both the AttributeSet and the p2.a_2 wrapper. A builder made from them is fed one element per
 * loop pass until the document ends, and the finished vector is tagged with config flags. Any
 * throwable is rethrown unchanged through sneakyThrow.
 */
package app.compose.resources;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.Xml;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.ImageVectorCache;

import app.vector.parser.VectorParsingUtils;

public abstract class VectorResourceParser {
    public static final ImageVectorCache.ImageVectorEntry loadVectorResource(Resources.Theme theme, Resources resources, XmlResourceParser xmlResourceParser, int configFlags) {
        try {
            AttributeSet attributeSet = Xml.asAttributeSet(xmlResourceParser);
            p2.a_2 vectorParser = new p2.a_2(xmlResourceParser, 0, 2, null);
            ImageVector.Builder builder = VectorParsingUtils.createBuilder(vectorParser, resources, theme, attributeSet);
            // The int returned by each parseElement call is passed into the next one, starting
            // from 0.
            int nestedGroups = 0;
            while (!VectorParsingUtils.isEndOfDocument(xmlResourceParser)) {
                nestedGroups = VectorParsingUtils.parseElement(vectorParser, resources, attributeSet, theme, builder, nestedGroups);
                // The parser advances after each element, so the end-of-document check sees the
                // next event.
                xmlResourceParser.next();
            }
            // The caller's configFlags are OR'd with vectorParser.a(); for example, 0x1 | 0x4
            // gives 0x5.
            return new ImageVectorCache.ImageVectorEntry(builder.build(), configFlags | vectorParser.a());
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked parser exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves as it is and the
        // method never returns normally.
        throw (T) thrown;
    }
}
