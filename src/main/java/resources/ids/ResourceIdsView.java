package resources.ids;

/**
 * Compile-time constants are copied into callers, so changing a value needs every user recompiled.
 */
public final class ResourceIdsView {

    private ResourceIdsView() {
    }

    public static final int resIdUpperA = 2131366724;

    public static final int resIdUpperB = 2131366725;

    public static final int resIdUpperC = 2131366726;

    /**
     * Values are not contiguous; for example, 2131366727 lies between resIdUpperC and resIdUpperD
     * but is not assigned.
     */
    public static final int resIdUpperD = 2131366728;

    public static final int resIdUpperE = 2131366729;

    public static final int resIdUpperF = 2131366730;

    public static final int resIdUpperG = 2131366731;

    public static final int resIdUpperH = 2131366732;

    public static final int resIdUpperI = 2131366733;

    public static final int resIdUpperJ = 2131366734;

    public static final int resIdUpperK = 2131366735;

    public static final int resIdUpperL = 2131366736;

    public static final int resIdUpperM = 2131366737;

    public static final int resIdUpperN = 2131366738;

    public static final int resIdUpperO = 2131366739;

    public static final int resIdUpperP = 2131366740;

    public static final int resIdUpperQ = 2131366741;

    public static final int resIdUpperR = 2131366742;

    public static final int resIdUpperS = 2131366744;

    public static final int resIdUpperT = 2131366745;

    public static final int resIdUpperU = 2131366746;

    public static final int resIdUpperV = 2131366747;

    public static final int resIdUpperW = 2131366748;

    public static final int resIdUpperX = 2131366750;

    public static final int resIdUpperY = 2131366751;

    public static final int resIdUpperZ = 2131366752;

    /**
     * resIdLowerA and resIdLowerB are far below resIdLowerC (2131364388 against 2131366674), so
     * name order does not imply value order.
     */
    public static final int resIdLowerA = 2131364388;

    public static final int resIdLowerB = 2131364390;

    public static final int resIdLowerC = 2131366674;

    public static final int resIdLowerD = 2131366675;

    public static final int resIdLowerE = 2131366688;

    public static final int resIdLowerF = 2131366689;

    public static final int resIdLowerG = 2131366704;

    public static final int resIdLowerH = 2131366705;

    public static final int resIdLowerI = 2131366706;

    public static final int resIdLowerJ = 2131366707;

    public static final int resIdLowerK = 2131366708;

    public static final int resIdLowerL = 2131366709;

    public static final int resIdLowerM = 2131366710;

    public static final int resIdLowerN = 2131366711;

    public static final int resIdLowerO = 2131366712;

    public static final int resIdLowerP = 2131366713;

    public static final int resIdLowerQ = 2131366714;

    public static final int resIdLowerR = 2131366715;

    public static final int resIdLowerS = 2131366716;

    public static final int resIdLowerT = 2131366717;

    public static final int resIdLowerU = 2131366718;

    public static final int resIdLowerV = 2131366719;

    public static final int resIdLowerW = 2131366720;

    public static final int resIdLowerX = 2131366721;

    public static final int resIdLowerY = 2131366722;

    public static final int resIdLowerZ = 2131366723;

    /**
     * This block sits above the lower-case A0 block: resIdUpperA0 is 2131366783, resIdLowerA0 is
     * 2131366753.
     */
    public static final int resIdUpperA0 = 2131366783;

    public static final int resIdUpperB0 = 2131366784;

    public static final int resIdUpperC0 = 2131366785;

    public static final int resIdUpperD0 = 2131366786;

    public static final int resIdUpperE0 = 2131366789;

    public static final int resIdUpperF0 = 2131366791;

    public static final int resIdUpperG0 = 2131366792;

    public static final int resIdUpperH0 = 2131366793;

    public static final int resIdUpperI0 = 2131366794;

    public static final int resIdUpperJ0 = 2131366795;

    public static final int resIdUpperK0 = 2131366797;

    public static final int resIdUpperL0 = 2131366798;

    public static final int resIdUpperM0 = 2131366799;

    public static final int resIdUpperN0 = 2131366800;

    public static final int resIdUpperO0 = 2131366801;

    public static final int resIdUpperP0 = 2131366802;

    public static final int resIdUpperQ0 = 2131366803;

    public static final int resIdUpperR0 = 2131366804;

    public static final int resIdUpperS0 = 2131366805;

    public static final int resIdUpperT0 = 2131366806;

    public static final int resIdUpperU0 = 2131366807;

    public static final int resIdUpperV0 = 2131366808;

    public static final int resIdUpperW0 = 2131366812;

    public static final int resIdUpperX0 = 2131366813;

    public static final int resIdUpperY0 = 2131366814;

    public static final int resIdUpperZ0 = 2131366815;

    public static final int resIdLowerA0 = 2131366753;

    public static final int resIdLowerB0 = 2131366754;

    public static final int resIdLowerC0 = 2131366755;

    public static final int resIdLowerD0 = 2131366756;

    public static final int resIdLowerE0 = 2131366757;

    public static final int resIdLowerF0 = 2131366758;

    public static final int resIdLowerG0 = 2131366759;

    public static final int resIdLowerH0 = 2131366760;

    public static final int resIdLowerI0 = 2131366762;

    public static final int resIdLowerJ0 = 2131366763;

    public static final int resIdLowerK0 = 2131366764;

    public static final int resIdLowerL0 = 2131366765;

    public static final int resIdLowerM0 = 2131366766;

    public static final int resIdLowerN0 = 2131366768;

    public static final int resIdLowerO0 = 2131366769;

    public static final int resIdLowerP0 = 2131366771;

    public static final int resIdLowerQ0 = 2131366772;

    public static final int resIdLowerR0 = 2131366773;

    public static final int resIdLowerS0 = 2131366774;

    public static final int resIdLowerT0 = 2131366775;

    public static final int resIdLowerU0 = 2131366777;

    public static final int resIdLowerV0 = 2131366778;

    public static final int resIdLowerW0 = 2131366779;

    public static final int resIdLowerX0 = 2131366780;

    public static final int resIdLowerY0 = 2131366781;

    public static final int resIdLowerZ0 = 2131366782;

    /**
     * resIdLowerA1 (2131366816) follows directly after resIdUpperZ0 (2131366815).
     */
    public static final int resIdLowerA1 = 2131366816;

    public static final int resIdLowerB1 = 2131366817;

    public static final int resIdLowerC1 = 2131366818;

    public static final int resIdLowerD1 = 2131366819;

    public static final int resIdLowerE1 = 2131366822;

    public static final int resIdLowerF1 = 2131366823;

    public static final int resIdLowerG1 = 2131366824;

    public static final int resIdLowerH1 = 2131366825;

    public static final int resIdLowerI1 = 2131366826;

    public static final int resIdLowerJ1 = 2131366827;

    public static final int resIdLowerK1 = 2131366828;

    public static final int resIdLowerL1 = 2131366829;

    public static final int resIdLowerM1 = 2131366830;

    public static final int resIdLowerN1 = 2131366831;

    public static final int resIdLowerO1 = 2131366832;

    public static final int resIdLowerP1 = 2131366833;

    public static final int resIdLowerQ1 = 2131366834;

    public static final int resIdLowerR1 = 2131366835;

    public static final int resIdLowerS1 = 2131366836;

    public static final int resIdLowerT1 = 2131366837;
}
