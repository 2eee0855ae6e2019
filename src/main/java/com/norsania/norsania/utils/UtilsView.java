/*
 * View helpers: hiding the soft keyboard, delayed clicks and temporary disabling through a
 * Handler, and building bold, coloured or underlined spannable text. They also convert between dp,
 * sp and pixels, run code once after layout, load vector drawables, and tint or raise views. Each
 * helper is static and acts only on the views and contexts passed in. The Handler-based methods
 * post to the looper of the calling thread, so they must run on a thread with a looper, such as
 * the main thread. Several methods branch on the API level to use older calls on early releases.
 */
package com.norsania.norsania.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

public class UtilsView {

    /*
        Keyboard related methods. Start
     */

    public static void hideKeyboard(Activity activity) {
        if (activity == null) return;
        // The focused view supplies the window token; with no focused view nothing is hidden.
        hideKeyboard(activity, activity.getCurrentFocus());
    }

    /**
     * The input method manager needs the window token of a view in the target window; a null view
     * does nothing.
     */
    public static void hideKeyboard(Context context, View currentFocus) {
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
        }
    }

    /**
     * The keyboard is hidden immediately, and the click runs delayTime milliseconds later on the
     * calling thread's looper; a null view skips both.
     */
    public static void hideKeyboardAndPerformClickWithDelay(View view, int delayTime, Context context) {
        hideKeyboard(context, view);
        Runnable runnable = () -> {
            if (view != null)
                view.performClick();
        };
        new Handler().postDelayed(runnable, delayTime);
    }

    /*
        Keyboard related methods. End
     */


    /**
     * Disable view during 1.5 seconds
     *
     * @param view the view to disable
     */
    public static void blockViewShortTime(View view) {
        if (view == null)
            return;
        view.setEnabled(false);
        // Each call schedules its own re-enable, so a second call within 1.5 seconds does not
        // extend the first delay.
        new Handler().postDelayed(() -> view.setEnabled(true), 1500L);
    }

    /**
     * Bolds only the first occurrence of boldText. If boldText is absent, the text is returned
     * unstyled.
     */
    public static SpannableStringBuilder spanBoldText(String text, String boldText) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(boldText))
            return spannableStringBuilder;

        int start = text.indexOf(boldText);
        if (start < 0)
            return spannableStringBuilder;
        int end = start + boldText.length();
        // SPAN_INCLUSIVE_INCLUSIVE makes characters inserted later at either edge of the span bold
        // as well.
        spannableStringBuilder.setSpan(
                new StyleSpan(Typeface.BOLD),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        return spannableStringBuilder;
    }

    public static void spanColorText(SpannableStringBuilder spannableStringBuilder, String text, int color) {
        int start = text.indexOf(text);
        int end = start + text.length();
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(color),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    }

    public static SpannableStringBuilder spanColorTextSubstring(String text, String subText, int color) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        // Only the first occurrence is coloured; a missing subText leaves the text unstyled.
        int start = text.indexOf(subText);
        if (start < 0)
            return spannableStringBuilder;
        int end = start + subText.length();
        spannableStringBuilder.setSpan(
                new ForegroundColorSpan(color),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    /**
     * Underlines the whole text with span flags 0; null or empty text returns an empty builder.
     */
    public static SpannableStringBuilder spanUnderlineText(String text) {
        if (TextUtils.isEmpty(text))
            return new SpannableStringBuilder("");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        spannableStringBuilder.setSpan(new UnderlineSpan(), 0, spannableStringBuilder.length(), 0);
        return spannableStringBuilder;
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline: 10 dp at 480 dpi gives 10 * 3 = 30 px.
     * convertPixelsToDp divides by the same factor.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * The sp value is scaled by the font-aware display metric and then truncated to an int.
     */
    public static int convertSpToPixels(float sp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    public static float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / ((float) metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Runs the runnable on the next global layout pass and then unregisters the listener, so it
     * fires once instead of on every later layout. Before Jelly Bean the removal uses the older
     * method name.
     */
    public static void onPost(final View view, final Runnable runnable) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                runnable.run();
                if (view != null && view.getViewTreeObserver() != null)
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    else
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * Lollipop and later load through AppCompatResources; earlier releases inflate the vector with
     * VectorDrawableCompat.
     */
    public static Drawable getDrawableVector(Context context, int id) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? AppCompatResources.getDrawable(context, id) : VectorDrawableCompat.create(context.getResources(), id, null);
    }

    public static void setEditTextError(EditText editText) {
        tintEditTextBackground(editText, Color.RED);
    }

    /**
     * Tints the background black rather than clearing the colour filter set by setEditTextError.
     */
    public static void restoreEditTextError(EditText editText) {
        tintEditTextBackground(editText, Color.BLACK);
    }

    public static void tintEditTextBackground(EditText editText, int color) {
        Drawable drawable = editText.getBackground();
        if (drawable == null)
            return;
        // The filter is applied to a mutated background drawable, before it is
        // reassigned to the view.
        drawable = drawable.mutate();
        drawable.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_ATOP);

        // setBackground exists only from Jelly Bean, so older releases use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN)
            editText.setBackgroundDrawable(drawable);
        else
            editText.setBackground(drawable);
    }

    /**
     * Uses {@link ViewCompat#setTranslationZ(View, float)} where supported.
     * On pre-lolipop devices the view is brought to front instead.
     */
    public static void setTranslationZ(View view, float z) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ViewCompat.setTranslationZ(view, z);
        } else if (z != 0){
            view.bringToFront();

            if (view.getParent() != null)
                ((View) view.getParent()).invalidate();
        }
    }
}
