/*
 * Supplies the Painter for each icon the theme draws, and must be called only during composition,
 * since each getter works on the caller's Composer. Each getter opens a replaceable group, emits a
 * trace start event only while tracing runs, builds its painter, emits the matching trace end and
 * closes the group. All but getArrowBack load a drawable by id from DrawableIds; getArrowBack
 * builds a vector painter from the material auto-mirrored arrow. The class is abstract but
 * declares no abstract method and leaves every getter open to overriding, so a subclass can
 * replace single icons; SmiThemeKt hands out a default instance through a composition local.
 */
package smi.ui.theme;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.VectorPainter;
import androidx.compose.ui.graphics.vector.VectorPainterKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.resources2.DrawableIds;

public abstract class SmiIcons {

    /**
     * Returns the painter for DrawableIds.add. Every getter below repeats this same sequence and
     * changes only the group key, the trace label and the icon source, so the step notes are given
     * here once.
     */
    public Painter getAdd(Composer composer, int changed) {
        // The integer only tags this group for the composer. The endReplaceableGroup further down
        // must run before the method returns, or the composer's group nesting is left unbalanced
        // for everything composed after this call.
        composer.startReplaceableGroup(-1567384880);
        // changed is used only as trace data here; it never affects which painter is returned. The
        // label string only names this getter in a composition trace.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1567384880, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-add> (SMIIcons.kt:16)");
        }
        // painterResource resolves the id through the current context's resources, so
        // configuration qualifiers such as density or night mode apply, and returns a vector or
        // bitmap painter according to the resource type; the trailing 0 passes no change flags.
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.add, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        // Runs after the trace end event, so the trace span lies inside the group, and the group
        // closes in the reverse order of opening.
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Unlike the resource getters, uses the material library's auto-mirrored arrow vector, which
     * is drawn flipped in right-to-left layouts; rememberVectorPainter keeps one painter in this
     * group's slot across recompositions.
     */
    public Painter getArrowBack(Composer composer, int changed) {
        composer.startReplaceableGroup(1673569778);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1673569778, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-arrowBack> (SMIIcons.kt:42)");
        }
        // Declared as VectorPainter but returned as the Painter supertype, matching the signature
        // of the other getters so callers and overrides can treat every icon alike.
        VectorPainter painter = VectorPainterKt.rememberVectorPainter(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.bannerBusinessHours. Because the work sits in its own replaceable
     * group, a caller may invoke it conditionally without shifting the slots of the code composed
     * around it.
     */
    public Painter getBannerBusinessHours(Composer composer, int changed) {
        composer.startReplaceableGroup(2120505676);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2120505676, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-bannerBusinessHours> (SMIIcons.kt:41)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.bannerBusinessHours, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.bannerConnection; its group key differs from getAdd's and
     * getBannerBusinessHours's, which keeps these groups apart in the composer's slot table.
     */
    public Painter getBannerConnection(Composer composer, int changed) {
        composer.startReplaceableGroup(1801669302);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1801669302, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-bannerConnection> (SMIIcons.kt:40)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.bannerConnection, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.botAvatar. A subclass can override this public getter to show
     * another image, since nothing in the class is final.
     */
    public Painter getBotAvatar(Composer composer, int changed) {
        composer.startReplaceableGroup(1143789330);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1143789330, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-botAvatar> (SMIIcons.kt:18)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.botAvatar, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.camera. The composer argument must belong to the composition
     * currently running, so this cannot be called from a click handler or from any code outside
     * composition.
     */
    public Painter getCamera(Composer composer, int changed) {
        composer.startReplaceableGroup(-48647722);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-48647722, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-camera> (SMIIcons.kt:38)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.camera, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.cancel. An override replaces the whole body, group handling
     * included, so it should pass the given composer only to composable APIs.
     */
    public Painter getCancel(Composer composer, int changed) {
        composer.startReplaceableGroup(-502387658);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-502387658, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-cancel> (SMIIcons.kt:29)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.cancel, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.check. Nothing is cached in this class; each call asks
     * painterResource again, which itself remembers vector painters within the composition.
     */
    public Painter getCheck(Composer composer, int changed) {
        composer.startReplaceableGroup(-282710270);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-282710270, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-check> (SMIIcons.kt:32)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.check, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.chevronEnd. Unlike getArrowBack, any mirroring for right-to-left
     * layouts here depends only on how the drawable resource itself is declared.
     */
    public Painter getChevronEnd(Composer composer, int changed) {
        composer.startReplaceableGroup(-1306806410);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1306806410, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-chevronEnd> (SMIIcons.kt:21)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.chevronEnd, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.delete; the returned painter is non-null, because painterResource
     * fails rather than returning nothing.
     */
    public Painter getDelete(Composer composer, int changed) {
        composer.startReplaceableGroup(1748354838);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1748354838, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-delete> (SMIIcons.kt:30)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.delete, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.download. painterResource accepts only vector and raster drawable
     * types and throws for other resource kinds, so the id must refer to one of those.
     */
    public Painter getDownload(Composer composer, int changed) {
        composer.startReplaceableGroup(882013046);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(882013046, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-download> (SMIIcons.kt:25)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.download, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.error; the changed flags received here are not forwarded to
     * painterResource, which always gets 0.
     */
    public Painter getError(Composer composer, int changed) {
        composer.startReplaceableGroup(-1053125374);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1053125374, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-error> (SMIIcons.kt:23)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.error, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for the generic DrawableIds.file icon. Which file icon to show is decided by
     * callers, not by this class.
     */
    public Painter getFile(Composer composer, int changed) {
        composer.startReplaceableGroup(1689067510);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1689067510, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-file> (SMIIcons.kt:39)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.file, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.fileAudio, one of the file-type getters; each has its own group key,
     * so switching between them while recomposing replaces this group instead of reusing its
     * slots.
     */
    public Painter getFileAudio(Composer composer, int changed) {
        composer.startReplaceableGroup(124048670);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(124048670, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-fileAudio> (SMIIcons.kt:49)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.fileAudio, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.fileCsv; this follows the same open, trace, load, trace, close order
     * as getAdd.
     */
    public Painter getFileCsv(Composer composer, int changed) {
        composer.startReplaceableGroup(-436776386);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-436776386, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-fileCsv> (SMIIcons.kt:44)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.fileCsv, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.fileExcel. The trace events fire only while a composition trace is
     * running, so in normal runs the cost is only the two isTraceInProgress checks.
     */
    public Painter getFileExcel(Composer composer, int changed) {
        composer.startReplaceableGroup(-778031332);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-778031332, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-fileExcel> (SMIIcons.kt:48)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.fileExcel, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.fileOther, another of the file-type getters, with its own group key
     * and trace label.
     */
    public Painter getFileOther(Composer composer, int changed) {
        composer.startReplaceableGroup(2050441258);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2050441258, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-fileOther> (SMIIcons.kt:51)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.fileOther, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.fileTxt; like every resource getter, it reads the drawable through
     * the composition's current context.
     */
    public Painter getFileTxt(Composer composer, int changed) {
        composer.startReplaceableGroup(-1191529366);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1191529366, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-fileTxt> (SMIIcons.kt:47)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.fileTxt, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.fileVideo. Overriding this single getter changes only the video file
     * icon and leaves the other file types as they are.
     */
    public Painter getFileVideo(Composer composer, int changed) {
        composer.startReplaceableGroup(1076902548);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1076902548, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-fileVideo> (SMIIcons.kt:50)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.fileVideo, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.fileWord; it has no parameters beyond the composer and the change
     * flags, so the result depends only on the resource and the current configuration.
     */
    public Painter getFileWord(Composer composer, int changed) {
        composer.startReplaceableGroup(-473825738);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-473825738, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-fileWord> (SMIIcons.kt:46)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.fileWord, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.fileXml, the last of the file-type getters, built the same way as
     * the rest of that group.
     */
    public Painter getFileXml(Composer composer, int changed) {
        composer.startReplaceableGroup(1576061340);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1576061340, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-fileXml> (SMIIcons.kt:45)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.fileXml, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.form. The group is closed on the single return path, as in every
     * getter here; an early return added before the end call would leave the group open.
     */
    public Painter getForm(Composer composer, int changed) {
        composer.startReplaceableGroup(-1528385290);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1528385290, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-form> (SMIIcons.kt:20)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.form, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.jumpTo; the composer passed in is used both for the group and for
     * loading the resource.
     */
    public Painter getJumpTo(Composer composer, int changed) {
        composer.startReplaceableGroup(385880406);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(385880406, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-jumpTo> (SMIIcons.kt:26)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.jumpTo, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.noSearch. Its key is a fixed constant, so it is the same on every
     * recomposition and the composer can match this group to its earlier slots.
     */
    public Painter getNoSearch(Composer composer, int changed) {
        composer.startReplaceableGroup(217219094);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(217219094, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-noSearch> (SMIIcons.kt:28)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.noSearch, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.optionsMenu; the painter comes straight from painterResource, with
     * no tint or size applied in this class.
     */
    public Painter getOptionsMenu(Composer composer, int changed) {
        composer.startReplaceableGroup(329515736);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(329515736, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-optionsMenu> (SMIIcons.kt:31)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.optionsMenu, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.photo. A configuration change, such as switching to night mode,
     * makes painterResource resolve the qualified drawable on the next composition.
     */
    public Painter getPhoto(Composer composer, int changed) {
        composer.startReplaceableGroup(353316142);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(353316142, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-photo> (SMIIcons.kt:37)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.photo, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.placeholderImage; like the other icons, it has a fixed drawable and
     * no fallback path of its own.
     */
    public Painter getPlaceholderImage(Composer composer, int changed) {
        composer.startReplaceableGroup(12579702);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(12579702, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-placeholderImage> (SMIIcons.kt:22)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.placeholderImage, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.dorveNoCard, loaded exactly like the other resource icons.
     */
    public Painter getDorveNoCard(Composer composer, int changed) {
        composer.startReplaceableGroup(-1514534788);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1514534788, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-dorveNoCard> (SMIIcons.kt:19)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.dorveNoCard, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.scrollToBottom; its trace label names this getter so that the span
     * can be found in a trace.
     */
    public Painter getScrollToBottom(Composer composer, int changed) {
        composer.startReplaceableGroup(2004010774);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2004010774, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-scrollToBottom> (SMIIcons.kt:43)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.scrollToBottom, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.search, whose key and label differ from those of getNoSearch.
     */
    public Painter getSearch(Composer composer, int changed) {
        composer.startReplaceableGroup(855954550);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(855954550, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-search> (SMIIcons.kt:27)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.search, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.send; if overridden, the subclass must still return a non-null
     * Painter, since callers take the value directly.
     */
    public Painter getSend(Composer composer, int changed) {
        composer.startReplaceableGroup(-1775829642);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1775829642, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-send> (SMIIcons.kt:15)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.send, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.share, produced by the same group-wrapped resource load.
     */
    public Painter getShare(Composer composer, int changed) {
        composer.startReplaceableGroup(104255508);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(104255508, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-share> (SMIIcons.kt:24)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.share, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.statusFailed, one of the four status getters; callers choose among
     * them.
     */
    public Painter getStatusFailed(Composer composer, int changed) {
        composer.startReplaceableGroup(-1785792938);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1785792938, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-statusFailed> (SMIIcons.kt:36)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.statusFailed, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.statusRead; its group key and trace label are its own and are not
     * shared with the other status getters.
     */
    public Painter getStatusRead(Composer composer, int changed) {
        composer.startReplaceableGroup(-150209930);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-150209930, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-statusRead> (SMIIcons.kt:35)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.statusRead, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.statusSending, loaded through painterResource with no change flags.
     */
    public Painter getStatusSending(Composer composer, int changed) {
        composer.startReplaceableGroup(187562754);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(187562754, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-statusSending> (SMIIcons.kt:33)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.statusSending, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.statusSent; the order of trace end first, then group end, matches
     * the rest of the class.
     */
    public Painter getStatusSent(Composer composer, int changed) {
        composer.startReplaceableGroup(2082097974);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2082097974, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-statusSent> (SMIIcons.kt:34)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.statusSent, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }

    /**
     * Painter for DrawableIds.userAvatar, the counterpart of getBotAvatar, and overridable in the
     * same way.
     */
    public Painter getUserAvatar(Composer composer, int changed) {
        composer.startReplaceableGroup(-2004157194);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-2004157194, changed, -1, "com.salesforce.android.smi.ui.internal.theme.SMIIcons.<get-userAvatar> (SMIIcons.kt:17)");
        }
        Painter painter = PainterResources_androidKt.painterResource(DrawableIds.userAvatar, composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return painter;
    }
}
