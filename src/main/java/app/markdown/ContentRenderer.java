/*
 * Captures the arguments of a renderContent call so it can be run again later as a two-argument
 * function of a composer and change flags.
 */
package app.markdown;

import androidx.compose.ui.Modifier;

import l3.e3_2;
import l3.e_2;

import o1.m_2;

import th0.p_2;

public final class ContentRenderer implements p_2 {

    public final e_2 content;

    public final Modifier modifier;

    public final e3_2 style;

    public final int startIndex;

    public final int endIndex;

    public ContentRenderer(e_2 content, Modifier modifier, e3_2 style, sn.a_2 extra, int startIndex, int endIndex) {
        this.content = content;
        this.modifier = modifier;
        this.style = style;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The composer and the changed flags arrive untyped and are cast to their real types
        // before the call.
        return RenderContentKt.renderContent(content, modifier, style, null,
                startIndex, endIndex, (m_2) composer, (Integer) changed);
    }
}
