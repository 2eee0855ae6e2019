/*
 * Maps names that callers use onto int values for the app's screens, in two kinds: fields bound to
 * the generated R.string table for form, chat and pre-chat text, and a long run of fixed literal
 * ints. The bound fields take the string resources' numbers whenever the module is rebuilt, while
 * the literals stay exactly as written. Callers read every value by field name alone, so a field's
 * name, not the resource name behind it, is what other code depends on.
 */
package app.resources2;

public abstract class StyleIds {
    // The form screens' labels, named as their callers read them.
    public static final int sectionDescription = com.norsania.norsania.R.string.form_section_description;
    /**
     * Three separate lookups for the form's navigation labels; renaming one field breaks only the
     * code that reads that name, while the R.string resource it points at stays as it is.
     */
    public static final int backLabel = com.norsania.norsania.R.string.form_back_button;
    public static final int nextLabel = com.norsania.norsania.R.string.form_next_button;
    public static final int submitLabel = com.norsania.norsania.R.string.form_submit_button;
    // The chat feed's title and the form screen's leave dialog.
    public static final int telleTixTitle = com.norsania.norsania.R.string.chat_title;
    /**
     * Each of the four leave dialog fields maps one to one onto a leave_dialog_ resource; deleting
     * any of those resources makes this class fail to compile, since the R.string field it names
     * would no longer exist.
     */
    public static final int leaveDialogTitle = com.norsania.norsania.R.string.leave_dialog_title;
    public static final int leaveDialogMessage = com.norsania.norsania.R.string.leave_dialog_message;
    public static final int leaveDialogConfirm = com.norsania.norsania.R.string.leave_dialog_confirm;
    public static final int leaveDialogCancel = com.norsania.norsania.R.string.leave_dialog_cancel;
    /**
     * From here the values are plain literals, compile-time constants copied into each reading
     * class, so they do not follow the resource table and a change here needs a rebuild of every
     * reader. Declaration order cycles through three ascending runs: 2132084093, 2132084158 and
     * 2132084221 on these first three lines, after which each run continues upward on the
     * following lines.
     */
    public static final int styleId7f15057d = 2132084093;
    public static final int styleId7f1505be = 2132084158;
    public static final int styleId7f1505fd = 2132084221;
    public static final int styleId7f15057e = 2132084094;
    public static final int styleId7f1505c0 = 2132084160;
    public static final int styleId7f1505fe = 2132084222;
    public static final int styleId7f15057f = 2132084095;
    public static final int styleId7f1505c3 = 2132084163;
    public static final int styleId7f1505ff = 2132084223;
    public static final int styleId7f150580 = 2132084096;
    public static final int styleId7f1505c5 = 2132084165;
    public static final int styleId7f150600 = 2132084224;
    public static final int styleId7f150581 = 2132084097;
    public static final int styleId7f1505c7 = 2132084167;
    public static final int styleId7f150601 = 2132084225;
    public static final int styleId7f150582 = 2132084098;
    public static final int styleId7f1505c8 = 2132084168;
    public static final int styleId7f150602 = 2132084226;
    public static final int styleId7f150583 = 2132084099;
    public static final int styleId7f1505c9 = 2132084169;
    public static final int styleId7f150603 = 2132084227;
    public static final int styleId7f150585 = 2132084101;
    public static final int styleId7f1505ca = 2132084170;
    public static final int styleId7f150604 = 2132084228;
    /**
     * From here the groups shrink to two lines each, starting with 2132084103 and 2132084171,
     * until styleId7f150553 restarts groups of three.
     */
    public static final int styleId7f150587 = 2132084103;
    public static final int styleId7f1505cb = 2132084171;
    public static final int styleId7f150588 = 2132084104;
    public static final int styleId7f1505cd = 2132084173;
    public static final int styleId7f150589 = 2132084105;
    public static final int styleId7f1505cf = 2132084175;
    public static final int styleId7f15058a = 2132084106;
    public static final int styleId7f1505d0 = 2132084176;
    public static final int styleId7f15058b = 2132084107;
    public static final int styleId7f1505d2 = 2132084178;
    public static final int styleId7f15058e = 2132084110;
    public static final int styleId7f1505d3 = 2132084179;
    public static final int styleId7f15058f = 2132084111;
    public static final int styleId7f1505d4 = 2132084180;
    public static final int styleId7f150590 = 2132084112;
    public static final int styleId7f1505d5 = 2132084181;
    public static final int styleId7f150591 = 2132084113;
    public static final int styleId7f1505d6 = 2132084182;
    public static final int styleId7f150592 = 2132084114;
    public static final int styleId7f1505d7 = 2132084183;
    public static final int styleId7f150593 = 2132084115;
    public static final int styleId7f1505d8 = 2132084184;
    public static final int styleId7f150594 = 2132084116;
    public static final int styleId7f1505d9 = 2132084185;
    public static final int styleId7f150597 = 2132084119;
    public static final int styleId7f1505da = 2132084186;
    public static final int styleId7f150598 = 2132084120;
    public static final int styleId7f1505db = 2132084187;
    public static final int styleId7f150599 = 2132084121;
    public static final int styleId7f1505dc = 2132084188;
    public static final int styleId7f15059a = 2132084122;
    public static final int styleId7f1505dd = 2132084189;
    public static final int styleId7f15059b = 2132084123;
    public static final int styleId7f1505de = 2132084190;
    public static final int styleId7f15059c = 2132084124;
    public static final int styleId7f1505df = 2132084191;
    /**
     * 2132084051 is the smallest literal in the class, lower than every value above it, so the
     * literal block has no overall order to rely on.
     */
    public static final int styleId7f150553 = 2132084051;
    public static final int styleId7f15059d = 2132084125;
    public static final int styleId7f1505e0 = 2132084192;
    public static final int styleId7f150554 = 2132084052;
    public static final int styleId7f15059e = 2132084126;
    public static final int styleId7f1505e1 = 2132084193;
    public static final int styleId7f150556 = 2132084054;
    public static final int styleId7f15059f = 2132084127;
    public static final int styleId7f1505e2 = 2132084194;
    public static final int styleId7f150557 = 2132084055;
    public static final int styleId7f1505a0 = 2132084128;
    public static final int styleId7f1505e3 = 2132084195;
    public static final int styleId7f150558 = 2132084056;
    public static final int styleId7f1505a2 = 2132084130;
    public static final int styleId7f1505e4 = 2132084196;
    public static final int styleId7f15055a = 2132084058;
    public static final int styleId7f1505a3 = 2132084131;
    public static final int styleId7f1505e5 = 2132084197;
    public static final int styleId7f15055e = 2132084062;
    public static final int styleId7f1505a4 = 2132084132;
    public static final int styleId7f1505e7 = 2132084199;
    public static final int styleId7f150564 = 2132084068;
    public static final int styleId7f1505a5 = 2132084133;
    public static final int styleId7f1505e8 = 2132084200;
    public static final int styleId7f150565 = 2132084069;
    public static final int styleId7f1505a6 = 2132084134;
    public static final int styleId7f1505e9 = 2132084201;
    public static final int styleId7f150566 = 2132084070;
    public static final int styleId7f1505a7 = 2132084135;
    public static final int styleId7f1505ea = 2132084202;
    public static final int styleId7f150567 = 2132084071;
    public static final int styleId7f1505a8 = 2132084136;
    public static final int styleId7f1505eb = 2132084203;
    public static final int styleId7f150568 = 2132084072;
    public static final int styleId7f1505a9 = 2132084137;
    public static final int styleId7f1505ec = 2132084204;
    public static final int styleId7f150569 = 2132084073;
    public static final int styleId7f1505aa = 2132084138;
    public static final int styleId7f1505ed = 2132084205;
    public static final int styleId7f15056a = 2132084074;
    public static final int styleId7f1505ab = 2132084139;
    public static final int styleId7f1505ef = 2132084207;
    public static final int styleId7f15056b = 2132084075;
    public static final int styleId7f1505ac = 2132084140;
    public static final int styleId7f1505f0 = 2132084208;
    public static final int styleId7f15056c = 2132084076;
    public static final int styleId7f1505ad = 2132084141;
    public static final int styleId7f1505f1 = 2132084209;
    public static final int styleId7f15056d = 2132084077;
    public static final int styleId7f1505af = 2132084143;
    public static final int styleId7f1505f2 = 2132084210;
    public static final int styleId7f15056e = 2132084078;
    public static final int styleId7f1505b1 = 2132084145;
    public static final int styleId7f1505f3 = 2132084211;
    public static final int styleId7f150572 = 2132084082;
    public static final int styleId7f1505b2 = 2132084146;
    public static final int styleId7f1505f4 = 2132084212;
    public static final int styleId7f150573 = 2132084083;
    public static final int styleId7f1505b3 = 2132084147;
    public static final int styleId7f1505f6 = 2132084214;
    public static final int styleId7f150574 = 2132084084;
    public static final int styleId7f1505b4 = 2132084148;
    public static final int styleId7f1505f7 = 2132084215;
    public static final int styleId7f150575 = 2132084085;
    public static final int styleId7f1505b6 = 2132084150;
    public static final int styleId7f1505f8 = 2132084216;
    public static final int styleId7f150577 = 2132084087;
    public static final int styleId7f1505b7 = 2132084151;
    public static final int styleId7f1505f9 = 2132084217;
    public static final int styleId7f150579 = 2132084089;
    public static final int styleId7f1505b8 = 2132084152;
    public static final int styleId7f1505fa = 2132084218;
    public static final int styleId7f15057b = 2132084091;
    public static final int styleId7f1505ba = 2132084154;
    public static final int styleId7f1505fb = 2132084219;
    public static final int styleId7f15057c = 2132084092;
    public static final int styleId7f1505bc = 2132084156;
    /**
     * The literal block ends here with 2132084220; the largest literal, 2132084228, sits earlier
     * on styleId7f150604.
     */
    public static final int styleId7f1505fc = 2132084220;
    // The pre-chat form's labels, named as their callers read them.
    public static final int defaultChoiceLabel = com.norsania.norsania.R.string.pre_chat_choice_default;
    public static final int termsCheckedDescription = com.norsania.norsania.R.string.pre_chat_terms_checked;
    public static final int termsUncheckedDescription = com.norsania.norsania.R.string.pre_chat_terms_unchecked;
}
