/*
 * Holds named int constants and nothing else: no methods, no instances, and no link from one value
 * to another, so every value is exactly the literal written beside it. Because each field is
 * static, final and initialized with a literal, Java treats it as a compile-time constant and
 * copies the number into every class that reads it; editing a value here changes nothing in those
 * callers until they are recompiled too. Readers reach values by field name, so declaration order
 * has no effect on what any field holds.
 */
package app.resources2;

/**
 * Declared abstract with no constructor of its own, so it can't be instantiated directly; only
 * static fields exist, so reading ResourceIds.name is the whole use, and a subclass would gain
 * nothing but another name for the same fields.
 */
public abstract class ResourceIds {
    /**
     * Source order is not numeric order: the lines cycle through several ascending runs, so
     * resId7f060407 = 2131100679 and the next value, 2131100680, sit four lines apart on
     * resId7f060408; a new constant's position in the file carries no meaning.
     */
    public static final int resId7f060407 = 2131100679;
    public static final int resId7f06043e = 2131100734;
    public static final int resId7f060473 = 2131100787;
    public static final int resId7f0604a7 = 2131100839;
    public static final int resId7f060408 = 2131100680;
    public static final int resId7f06043f = 2131100735;
    public static final int resId7f060474 = 2131100788;
    public static final int resId7f0604a8 = 2131100840;
    public static final int resId7f060409 = 2131100681;
    public static final int resId7f060440 = 2131100736;
    public static final int resId7f060475 = 2131100789;
    public static final int resId7f0604a9 = 2131100841;
    public static final int resId7f06040a = 2131100682;
    public static final int resId7f060441 = 2131100737;
    public static final int resId7f060476 = 2131100790;
    public static final int resId7f0604aa = 2131100842;
    public static final int resId7f06040b = 2131100683;
    public static final int resId7f060442 = 2131100738;
    public static final int resId7f060477 = 2131100791;
    public static final int resId7f0604ab = 2131100843;
    public static final int resId7f06040c = 2131100684;
    public static final int resId7f060443 = 2131100739;
    public static final int resId7f060478 = 2131100792;
    public static final int resId7f0604ac = 2131100844;
    public static final int resId7f06040d = 2131100685;
    public static final int resId7f060444 = 2131100740;
    public static final int resId7f060479 = 2131100793;
    public static final int resId7f0604ad = 2131100845;
    public static final int resId7f06040e = 2131100686;
    public static final int resId7f060445 = 2131100741;
    public static final int resId7f06047a = 2131100794;
    public static final int resId7f0604ae = 2131100846;
    public static final int resId7f06040f = 2131100687;
    public static final int resId7f060446 = 2131100742;
    public static final int resId7f06047b = 2131100795;
    public static final int resId7f0604af = 2131100847;
    public static final int resId7f060410 = 2131100688;
    public static final int resId7f060448 = 2131100744;
    public static final int resId7f06047c = 2131100796;
    public static final int resId7f0604b0 = 2131100848;
    public static final int resId7f060411 = 2131100689;
    public static final int resId7f060449 = 2131100745;
    public static final int resId7f06047d = 2131100797;
    public static final int resId7f0604b1 = 2131100849;
    public static final int resId7f060412 = 2131100690;
    public static final int resId7f06044a = 2131100746;
    public static final int resId7f06047e = 2131100798;
    public static final int resId7f0604b2 = 2131100850;
    public static final int resId7f060413 = 2131100691;
    public static final int resId7f06044b = 2131100747;
    public static final int resId7f06047f = 2131100799;
    public static final int resId7f0604b3 = 2131100851;
    public static final int resId7f060414 = 2131100692;
    public static final int resId7f06044c = 2131100748;
    public static final int resId7f060480 = 2131100800;
    public static final int resId7f0604b4 = 2131100852;
    public static final int resId7f060415 = 2131100693;
    public static final int resId7f06044d = 2131100749;
    public static final int resId7f060481 = 2131100801;
    public static final int resId7f0604b5 = 2131100853;
    public static final int resId7f060416 = 2131100694;
    public static final int resId7f06044e = 2131100750;
    public static final int resId7f060482 = 2131100802;
    public static final int resId7f0604b6 = 2131100854;
    public static final int resId7f060417 = 2131100695;
    public static final int resId7f06044f = 2131100751;
    public static final int resId7f060483 = 2131100803;
    public static final int resId7f0604b7 = 2131100855;
    public static final int resId7f060418 = 2131100696;
    public static final int resId7f060450 = 2131100752;
    public static final int resId7f060484 = 2131100804;
    public static final int resId7f0604b8 = 2131100856;
    public static final int resId7f060419 = 2131100697;
    public static final int resId7f060451 = 2131100753;
    public static final int resId7f060485 = 2131100805;
    public static final int resId7f0604b9 = 2131100857;
    public static final int resId7f06041a = 2131100698;
    public static final int resId7f060452 = 2131100754;
    public static final int resId7f060486 = 2131100806;
    public static final int resId7f0604ba = 2131100858;
    public static final int resId7f06041c = 2131100700;
    public static final int resId7f060453 = 2131100755;
    public static final int resId7f060487 = 2131100807;
    public static final int resId7f0604bb = 2131100859;
    public static final int resId7f06041d = 2131100701;
    public static final int resId7f060454 = 2131100756;
    public static final int resId7f060488 = 2131100808;
    public static final int resId7f0604bc = 2131100860;
    public static final int resId7f06041e = 2131100702;
    public static final int resId7f060455 = 2131100757;
    public static final int resId7f060489 = 2131100809;
    public static final int resId7f0604bd = 2131100861;
    public static final int resId7f06041f = 2131100703;
    public static final int resId7f060456 = 2131100758;
    public static final int resId7f06048a = 2131100810;
    public static final int resId7f0604be = 2131100862;
    public static final int resId7f060420 = 2131100704;
    public static final int resId7f060457 = 2131100759;
    public static final int resId7f06048b = 2131100811;
    public static final int resId7f0604bf = 2131100863;
    public static final int resId7f060421 = 2131100705;
    public static final int resId7f060458 = 2131100760;
    public static final int resId7f06048c = 2131100812;
    public static final int resId7f0604c0 = 2131100864;
    /**
     * This value, 2131100653, is below every literal above it, and from here through resId7f0604c5
     * each group of lines holds five values instead of four, so a neighbour's value can't be found
     * by counting a fixed number of lines.
     */
    public static final int resId7f0603ed = 2131100653;
    public static final int resId7f060422 = 2131100706;
    public static final int resId7f060459 = 2131100761;
    public static final int resId7f06048d = 2131100813;
    public static final int resId7f0604c1 = 2131100865;
    public static final int resId7f0603ee = 2131100654;
    public static final int resId7f060423 = 2131100707;
    public static final int resId7f06045a = 2131100762;
    public static final int resId7f06048e = 2131100814;
    public static final int resId7f0604c2 = 2131100866;
    public static final int resId7f0603ef = 2131100655;
    public static final int resId7f060424 = 2131100708;
    public static final int resId7f06045b = 2131100763;
    public static final int resId7f06048f = 2131100815;
    public static final int resId7f0604c3 = 2131100867;
    public static final int resId7f0603f0 = 2131100656;
    public static final int resId7f060425 = 2131100709;
    public static final int resId7f06045c = 2131100764;
    public static final int resId7f060490 = 2131100816;
    public static final int resId7f0604c4 = 2131100868;
    public static final int resId7f0603f1 = 2131100657;
    public static final int resId7f060426 = 2131100710;
    public static final int resId7f06045d = 2131100765;
    public static final int resId7f060491 = 2131100817;
    public static final int resId7f0604c5 = 2131100869;
    /**
     * After resId7f0604c5 = 2131100869, the largest value in the class, the groups drop back to
     * four lines each.
     */
    public static final int resId7f0603f2 = 2131100658;
    public static final int resId7f060427 = 2131100711;
    public static final int resId7f06045e = 2131100766;
    public static final int resId7f060492 = 2131100818;
    public static final int resId7f0603f3 = 2131100659;
    public static final int resId7f060428 = 2131100712;
    public static final int resId7f06045f = 2131100767;
    public static final int resId7f060493 = 2131100819;
    public static final int resId7f0603f4 = 2131100660;
    public static final int resId7f060429 = 2131100713;
    public static final int resId7f060460 = 2131100768;
    public static final int resId7f060494 = 2131100820;
    public static final int resId7f0603f5 = 2131100661;
    public static final int resId7f06042a = 2131100714;
    public static final int resId7f060461 = 2131100769;
    public static final int resId7f060495 = 2131100821;
    public static final int resId7f0603f6 = 2131100662;
    public static final int resId7f06042b = 2131100715;
    public static final int resId7f060462 = 2131100770;
    public static final int resId7f060496 = 2131100822;
    public static final int resId7f0603f7 = 2131100663;
    public static final int resId7f06042c = 2131100716;
    public static final int resId7f060463 = 2131100771;
    public static final int resId7f060497 = 2131100823;
    public static final int resId7f0603f8 = 2131100664;
    public static final int resId7f06042d = 2131100717;
    public static final int resId7f060464 = 2131100772;
    public static final int resId7f060498 = 2131100824;
    public static final int resId7f0603f9 = 2131100665;
    public static final int resId7f06042e = 2131100718;
    public static final int resId7f060465 = 2131100773;
    public static final int resId7f060499 = 2131100825;
    public static final int resId7f0603fa = 2131100666;
    public static final int resId7f06042f = 2131100719;
    public static final int resId7f060466 = 2131100774;
    public static final int resId7f06049a = 2131100826;
    public static final int resId7f0603fb = 2131100667;
    public static final int resId7f060430 = 2131100720;
    public static final int resId7f060467 = 2131100775;
    public static final int resId7f06049b = 2131100827;
    public static final int resId7f0603fc = 2131100668;
    public static final int resId7f060431 = 2131100721;
    public static final int resId7f060468 = 2131100776;
    public static final int resId7f06049c = 2131100828;
    public static final int resId7f0603fd = 2131100669;
    public static final int resId7f060432 = 2131100722;
    public static final int resId7f060469 = 2131100777;
    public static final int resId7f06049d = 2131100829;
    public static final int resId7f0603fe = 2131100670;
    public static final int resId7f060433 = 2131100723;
    public static final int resId7f06046a = 2131100778;
    public static final int resId7f06049e = 2131100830;
    public static final int resId7f0603ff = 2131100671;
    public static final int resId7f060434 = 2131100724;
    public static final int resId7f06046b = 2131100779;
    public static final int resId7f06049f = 2131100831;
    public static final int resId7f060400 = 2131100672;
    public static final int resId7f060435 = 2131100725;
    public static final int resId7f06046c = 2131100780;
    public static final int resId7f0604a0 = 2131100832;
    public static final int resId7f060401 = 2131100673;
    public static final int resId7f060436 = 2131100726;
    public static final int resId7f06046d = 2131100781;
    public static final int resId7f0604a1 = 2131100833;
    public static final int resId7f060402 = 2131100674;
    public static final int resId7f060437 = 2131100727;
    public static final int resId7f06046e = 2131100782;
    public static final int resId7f0604a2 = 2131100834;
    public static final int resId7f060403 = 2131100675;
    public static final int resId7f060438 = 2131100728;
    public static final int resId7f06046f = 2131100783;
    public static final int resId7f0604a3 = 2131100835;
    public static final int resId7f060404 = 2131100676;
    public static final int resId7f06043a = 2131100730;
    public static final int resId7f060470 = 2131100784;
    public static final int resId7f0604a4 = 2131100836;
    public static final int resId7f060405 = 2131100677;
    public static final int resId7f06043b = 2131100731;
    public static final int resId7f060471 = 2131100785;
    public static final int resId7f0604a5 = 2131100837;
    public static final int resId7f060406 = 2131100678;
    public static final int resId7f06043d = 2131100733;
    public static final int resId7f060472 = 2131100786;
    /**
     * The last literal, 2131100838, is not the class's upper bound; that is 2131100869 on
     * resId7f0604c5, so any range over these values has to take every field into account, not just
     * the first and last.
     */
    public static final int resId7f0604a6 = 2131100838;
}
