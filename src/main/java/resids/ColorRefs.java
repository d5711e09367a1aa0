/*
 * Eighteen int constants, a through r, copied in order from ResourceIdsSetD fields g1 through x1,
 * so each name maps to the source letter six places later with suffix 1.
 */
package resids;

import app.constants.ResourceIdsSetD;

public final class ColorRefs {

    /**
     * For example, a takes g1 and r takes x1, and the offset of six letters holds throughout.
     */
    public static final int a = ResourceIdsSetD.g1;

    public static final int b = ResourceIdsSetD.h1;

    public static final int c = ResourceIdsSetD.i1;

    public static final int d = ResourceIdsSetD.j1;

    public static final int e = ResourceIdsSetD.k1;

    public static final int f = ResourceIdsSetD.l1;
    public static final int g = ResourceIdsSetD.m1;
    public static final int h = ResourceIdsSetD.n1;
    public static final int i = ResourceIdsSetD.o1;
    public static final int j = ResourceIdsSetD.p1;

    public static final int k = ResourceIdsSetD.q1;

    public static final int l = ResourceIdsSetD.r1;

    public static final int m = ResourceIdsSetD.s1;

    public static final int n = ResourceIdsSetD.t1;

    public static final int o = ResourceIdsSetD.u1;

    public static final int p = ResourceIdsSetD.v1;

    public static final int q = ResourceIdsSetD.w1;

    public static final int r = ResourceIdsSetD.x1;
}
