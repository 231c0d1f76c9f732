/*
 * Maps R.id view ids to constants named in a letter pattern. The series are upper A to Z, lower a
 * to z, upper A0 to Z0, lower a0 to z0, then lower a1 to t1. Nearly every constant reads the
 * res_id_ entry matching its name. Five constants break this pattern and read resource_ids_view_id
 * entries instead, so they must be kept in step with those ids rather than with res_id_ names.
 * Nothing here computes anything.
 */
package resources.ids;

import com.alsaria.zap.R;

public final class ResourceIdsView {

    /**
     * With the constructor private, no outside code can create an instance; the fields are used
     * statically.
     */
    private ResourceIdsView() {
    }

    /**
     * First of the 26 upper-case constants. Each resIdUpper field reads R.id.res_id_upper with its
     * letter, so removing or renaming that id in resources makes this line fail to compile.
     */
    public static final int resIdUpperA = R.id.res_id_upper_a;

    public static final int resIdUpperB = R.id.res_id_upper_b;

    public static final int resIdUpperC = R.id.res_id_upper_c;

    public static final int resIdUpperD = R.id.res_id_upper_d;

    public static final int resIdUpperE = R.id.res_id_upper_e;

    public static final int resIdUpperF = R.id.res_id_upper_f;

    public static final int resIdUpperG = R.id.res_id_upper_g;

    public static final int resIdUpperH = R.id.res_id_upper_h;

    public static final int resIdUpperI = R.id.res_id_upper_i;

    public static final int resIdUpperJ = R.id.res_id_upper_j;

    public static final int resIdUpperK = R.id.res_id_upper_k;

    public static final int resIdUpperL = R.id.res_id_upper_l;

    public static final int resIdUpperM = R.id.res_id_upper_m;

    public static final int resIdUpperN = R.id.res_id_upper_n;

    public static final int resIdUpperO = R.id.res_id_upper_o;

    public static final int resIdUpperP = R.id.res_id_upper_p;

    public static final int resIdUpperQ = R.id.res_id_upper_q;

    public static final int resIdUpperR = R.id.res_id_upper_r;

    public static final int resIdUpperS = R.id.res_id_upper_s;

    public static final int resIdUpperT = R.id.res_id_upper_t;

    public static final int resIdUpperU = R.id.res_id_upper_u;

    public static final int resIdUpperV = R.id.res_id_upper_v;

    public static final int resIdUpperW = R.id.res_id_upper_w;

    public static final int resIdUpperX = R.id.res_id_upper_x;

    public static final int resIdUpperY = R.id.res_id_upper_y;

    public static final int resIdUpperZ = R.id.res_id_upper_z;

    /**
     * The lower-case series starts here, but this first constant reads R.id.resource_ids_view_id
     * rather than a res_id_lower_a entry, so a search by the pattern name would miss it.
     */
    public static final int resIdLowerA = R.id.resource_ids_view_id;

    public static final int resIdLowerB = R.id.res_id_lower_b;

    /**
     * Also off pattern: resIdLowerC reads resource_ids_view_id_2, while resIdLowerB and
     * resIdLowerD on either side keep the usual res_id_lower_ names.
     */
    public static final int resIdLowerC = R.id.resource_ids_view_id_2;

    public static final int resIdLowerD = R.id.res_id_lower_d;

    public static final int resIdLowerE = R.id.res_id_lower_e;

    public static final int resIdLowerF = R.id.res_id_lower_f;

    public static final int resIdLowerG = R.id.res_id_lower_g;

    public static final int resIdLowerH = R.id.res_id_lower_h;

    public static final int resIdLowerI = R.id.res_id_lower_i;

    public static final int resIdLowerJ = R.id.res_id_lower_j;

    public static final int resIdLowerK = R.id.res_id_lower_k;

    public static final int resIdLowerL = R.id.res_id_lower_l;

    public static final int resIdLowerM = R.id.res_id_lower_m;

    public static final int resIdLowerN = R.id.res_id_lower_n;

    public static final int resIdLowerO = R.id.res_id_lower_o;

    public static final int resIdLowerP = R.id.res_id_lower_p;

    public static final int resIdLowerQ = R.id.res_id_lower_q;

    public static final int resIdLowerR = R.id.res_id_lower_r;

    public static final int resIdLowerS = R.id.res_id_lower_s;

    public static final int resIdLowerT = R.id.res_id_lower_t;

    public static final int resIdLowerU = R.id.res_id_lower_u;

    public static final int resIdLowerV = R.id.res_id_lower_v;

    public static final int resIdLowerW = R.id.res_id_lower_w;

    public static final int resIdLowerX = R.id.res_id_lower_x;

    public static final int resIdLowerY = R.id.res_id_lower_y;

    public static final int resIdLowerZ = R.id.res_id_lower_z;

    /**
     * The suffix-0 upper series starts with an off-pattern entry, resource_ids_view_id_5; B0
     * through Z0 then follow the res_id_upper_ names.
     */
    public static final int resIdUpperA0 = R.id.resource_ids_view_id_5;

    public static final int resIdUpperB0 = R.id.res_id_upper_b0;

    public static final int resIdUpperC0 = R.id.res_id_upper_c0;

    public static final int resIdUpperD0 = R.id.res_id_upper_d0;

    public static final int resIdUpperE0 = R.id.res_id_upper_e0;

    public static final int resIdUpperF0 = R.id.res_id_upper_f0;

    public static final int resIdUpperG0 = R.id.res_id_upper_g0;

    public static final int resIdUpperH0 = R.id.res_id_upper_h0;

    public static final int resIdUpperI0 = R.id.res_id_upper_i0;

    public static final int resIdUpperJ0 = R.id.res_id_upper_j0;

    public static final int resIdUpperK0 = R.id.res_id_upper_k0;

    public static final int resIdUpperL0 = R.id.res_id_upper_l0;

    public static final int resIdUpperM0 = R.id.res_id_upper_m0;

    public static final int resIdUpperN0 = R.id.res_id_upper_n0;

    public static final int resIdUpperO0 = R.id.res_id_upper_o0;

    public static final int resIdUpperP0 = R.id.res_id_upper_p0;

    public static final int resIdUpperQ0 = R.id.res_id_upper_q0;

    public static final int resIdUpperR0 = R.id.res_id_upper_r0;

    public static final int resIdUpperS0 = R.id.res_id_upper_s0;

    public static final int resIdUpperT0 = R.id.res_id_upper_t0;

    public static final int resIdUpperU0 = R.id.res_id_upper_u0;

    public static final int resIdUpperV0 = R.id.res_id_upper_v0;

    public static final int resIdUpperW0 = R.id.res_id_upper_w0;

    public static final int resIdUpperX0 = R.id.res_id_upper_x0;

    public static final int resIdUpperY0 = R.id.res_id_upper_y0;

    public static final int resIdUpperZ0 = R.id.res_id_upper_z0;

    /**
     * The suffix-0 lower series starts with resource_ids_view_id_4; the remaining b0 to z0
     * constants keep the pattern.
     */
    public static final int resIdLowerA0 = R.id.resource_ids_view_id_4;

    public static final int resIdLowerB0 = R.id.res_id_lower_b0;

    public static final int resIdLowerC0 = R.id.res_id_lower_c0;

    public static final int resIdLowerD0 = R.id.res_id_lower_d0;

    public static final int resIdLowerE0 = R.id.res_id_lower_e0;

    public static final int resIdLowerF0 = R.id.res_id_lower_f0;

    public static final int resIdLowerG0 = R.id.res_id_lower_g0;

    public static final int resIdLowerH0 = R.id.res_id_lower_h0;

    public static final int resIdLowerI0 = R.id.res_id_lower_i0;

    public static final int resIdLowerJ0 = R.id.res_id_lower_j0;

    public static final int resIdLowerK0 = R.id.res_id_lower_k0;

    public static final int resIdLowerL0 = R.id.res_id_lower_l0;

    public static final int resIdLowerM0 = R.id.res_id_lower_m0;

    public static final int resIdLowerN0 = R.id.res_id_lower_n0;

    public static final int resIdLowerO0 = R.id.res_id_lower_o0;

    public static final int resIdLowerP0 = R.id.res_id_lower_p0;

    public static final int resIdLowerQ0 = R.id.res_id_lower_q0;

    public static final int resIdLowerR0 = R.id.res_id_lower_r0;

    public static final int resIdLowerS0 = R.id.res_id_lower_s0;

    public static final int resIdLowerT0 = R.id.res_id_lower_t0;

    public static final int resIdLowerU0 = R.id.res_id_lower_u0;

    public static final int resIdLowerV0 = R.id.res_id_lower_v0;

    public static final int resIdLowerW0 = R.id.res_id_lower_w0;

    public static final int resIdLowerX0 = R.id.res_id_lower_x0;

    public static final int resIdLowerY0 = R.id.res_id_lower_y0;

    public static final int resIdLowerZ0 = R.id.res_id_lower_z0;

    /**
     * The suffix-1 series covers only a1 through t1, twenty constants, and its first constant
     * reads resource_ids_view_id_6.
     */
    public static final int resIdLowerA1 = R.id.resource_ids_view_id_6;

    public static final int resIdLowerB1 = R.id.res_id_lower_b1;

    public static final int resIdLowerC1 = R.id.res_id_lower_c1;

    public static final int resIdLowerD1 = R.id.res_id_lower_d1;

    public static final int resIdLowerE1 = R.id.res_id_lower_e1;

    public static final int resIdLowerF1 = R.id.res_id_lower_f1;

    public static final int resIdLowerG1 = R.id.res_id_lower_g1;

    public static final int resIdLowerH1 = R.id.res_id_lower_h1;

    public static final int resIdLowerI1 = R.id.res_id_lower_i1;

    public static final int resIdLowerJ1 = R.id.res_id_lower_j1;

    public static final int resIdLowerK1 = R.id.res_id_lower_k1;

    public static final int resIdLowerL1 = R.id.res_id_lower_l1;

    public static final int resIdLowerM1 = R.id.res_id_lower_m1;

    public static final int resIdLowerN1 = R.id.res_id_lower_n1;

    public static final int resIdLowerO1 = R.id.res_id_lower_o1;

    public static final int resIdLowerP1 = R.id.res_id_lower_p1;

    public static final int resIdLowerQ1 = R.id.res_id_lower_q1;

    public static final int resIdLowerR1 = R.id.res_id_lower_r1;

    public static final int resIdLowerS1 = R.id.res_id_lower_s1;

    /**
     * Last constant of the class. A further u1 constant would need a matching res_id_lower_u1 id
     * in R before it could compile.
     */
    public static final int resIdLowerT1 = R.id.res_id_lower_t1;
}
