/*
 * Wraps one ViewStructure and forwards extras, class name, content description, dimensions,
 * resource id, text and text style to it through a nested class of one-line static calls. The
 * setters change the wrapped structure in place, so the structure returned by getViewStructure
 * carries every value set before it is handed on, for instance to
 * ContentCaptureSessionWrapper.notifyViewAppeared. No API level is checked here. The wrapper built
 * in ContentCaptureSessionWrapper.createVirtualViewStructure is only made on API 29 or newer.
 */
package app.autofill.compat;

import android.os.Bundle;
import android.view.ViewStructure;

public class ViewStructureWrapper {
    /**
     * Stored as Object and cast to ViewStructure in every method; it is set once, in the
     * constructor.
     */
    private final Object structure;

    private ViewStructureWrapper(ViewStructure structure){
        this.structure = structure;
    }

    public static ViewStructureWrapper of(ViewStructure structure){
        return new ViewStructureWrapper(structure);
    }

    /**
     * Returns the structure's own extras Bundle, so values put into it become part of the
     * structure.
     */
    public Bundle getExtras(){
        return ViewStructureImpl.getExtras((ViewStructure)structure);
    }

    public void setClassName(String className){
        ViewStructureImpl.setClassName((ViewStructure)structure, className);
    }

    public void setContentDescription(CharSequence contentDescription){
        ViewStructureImpl.setContentDescription((ViewStructure)structure, contentDescription);
    }

    /**
     * The arguments pass through in the order ViewStructure.setDimens takes them. left and top
     * place the view within its parent, scrollX and scrollY give its scroll offset, and width and
     * height give its size.
     */
    public void setDimens(int left, int top, int scrollX, int scrollY, int width, int height){
        ViewStructureImpl.setDimens((ViewStructure)structure, left, top, scrollX, scrollY, width, height);
    }

    /**
     * Takes the int resource id together with its package, type and entry names.
     */
    public void setId(int id, String packageName, String typeName, String entryName){
        ViewStructureImpl.setId((ViewStructure)structure, id, packageName, typeName, entryName);
    }

    public void setText(CharSequence text){
        ViewStructureImpl.setText((ViewStructure)structure, text);
    }

    /**
     * textSize is a float, fgColor and bgColor are int colors, and style holds ViewStructure text
     * style flags.
     */
    public void setTextStyle(float textSize, int fgColor, int bgColor, int style){
        ViewStructureImpl.setTextStyle((ViewStructure)structure, textSize, fgColor, bgColor, style);
    }

    public ViewStructure getViewStructure(){
        return (ViewStructure)structure;
    }

    /**
     * Direct calls into {@link ViewStructure}.
     */
    private static abstract class ViewStructureImpl {
        static Bundle getExtras(ViewStructure structure) {
            return structure.getExtras();
        }

        static void setClassName(ViewStructure structure, String className) {
            structure.setClassName(className);
        }

        static void setContentDescription(ViewStructure structure, CharSequence contentDescription) {
            structure.setContentDescription(contentDescription);
        }

        static void setDimens(
                ViewStructure structure, int left, int top, int scrollX, int scrollY, int width, int height) {
            structure.setDimens(left, top, scrollX, scrollY, width, height);
        }

        static void setId(
                ViewStructure structure, int id, String packageName, String typeName, String entryName) {
            structure.setId(id, packageName, typeName, entryName);
        }

        static void setText(ViewStructure structure, CharSequence text) {
            structure.setText(text);
        }

        static void setTextStyle(
                ViewStructure structure, float textSize, int fgColor, int bgColor, int style) {
            structure.setTextStyle(textSize, fgColor, bgColor, style);
        }
    }
}
