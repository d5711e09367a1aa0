/*
 * Sixty-five int constants from ResourceIdsSetB. a takes the source a, and every later field takes
 * the next name in a run that starts at w1 and ends at H2 for m0.
 */
package resids;

import app.constants.ResourceIdsSetB;

public final class StyleRefs {
    public static final int a = ResourceIdsSetB.a;
    /**
     * b takes w1. z, the 25th field of the run, takes U1, and F takes a2 once the names with
     * suffix 1 run out.
     */
    public static final int b = ResourceIdsSetB.w1;

    public static final int c = ResourceIdsSetB.x1;

    public static final int d = ResourceIdsSetB.y1;

    public static final int e = ResourceIdsSetB.z1;

    public static final int f = ResourceIdsSetB.A1;

    public static final int g = ResourceIdsSetB.B1;

    public static final int h = ResourceIdsSetB.C1;

    public static final int i = ResourceIdsSetB.D1;

    public static final int j = ResourceIdsSetB.E1;

    public static final int k = ResourceIdsSetB.F1;

    public static final int l = ResourceIdsSetB.G1;

    public static final int m = ResourceIdsSetB.H1;

    public static final int n = ResourceIdsSetB.I1;

    public static final int o = ResourceIdsSetB.J1;

    public static final int p = ResourceIdsSetB.K1;

    public static final int q = ResourceIdsSetB.L1;

    public static final int r = ResourceIdsSetB.M1;

    public static final int s = ResourceIdsSetB.N1;

    public static final int t = ResourceIdsSetB.O1;

    public static final int u = ResourceIdsSetB.P1;

    public static final int v = ResourceIdsSetB.Q1;

    public static final int w = ResourceIdsSetB.R1;

    public static final int x = ResourceIdsSetB.S1;

    public static final int y = ResourceIdsSetB.T1;

    public static final int z = ResourceIdsSetB.U1;

    public static final int A = ResourceIdsSetB.V1;

    public static final int B = ResourceIdsSetB.W1;

    public static final int C = ResourceIdsSetB.X1;

    public static final int D = ResourceIdsSetB.Y1;

    public static final int E = ResourceIdsSetB.Z1;

    public static final int F = ResourceIdsSetB.a2;

    public static final int G = ResourceIdsSetB.b2;

    public static final int H = ResourceIdsSetB.c2;

    public static final int I = ResourceIdsSetB.d2;
    public static final int J = ResourceIdsSetB.e2;

    public static final int K = ResourceIdsSetB.f2;

    public static final int L = ResourceIdsSetB.g2;

    public static final int M = ResourceIdsSetB.h2;

    public static final int N = ResourceIdsSetB.i2;

    public static final int O = ResourceIdsSetB.j2;

    public static final int P = ResourceIdsSetB.k2;

    public static final int Q = ResourceIdsSetB.l2;

    public static final int R = ResourceIdsSetB.m2;

    public static final int S = ResourceIdsSetB.n2;

    public static final int T = ResourceIdsSetB.o2;

    public static final int U = ResourceIdsSetB.p2;

    public static final int V = ResourceIdsSetB.q2;

    public static final int W = ResourceIdsSetB.r2;

    public static final int X = ResourceIdsSetB.s2;

    public static final int Y = ResourceIdsSetB.t2;

    public static final int Z = ResourceIdsSetB.u2;

    /**
     * a0 takes v2, continuing the run without starting over.
     */
    public static final int a0 = ResourceIdsSetB.v2;

    public static final int b0 = ResourceIdsSetB.w2;

    public static final int c0 = ResourceIdsSetB.x2;

    public static final int d0 = ResourceIdsSetB.y2;

    public static final int e0 = ResourceIdsSetB.z2;

    public static final int f0 = ResourceIdsSetB.A2;

    public static final int g0 = ResourceIdsSetB.B2;

    public static final int h0 = ResourceIdsSetB.C2;

    public static final int i0 = ResourceIdsSetB.D2;

    public static final int j0 = ResourceIdsSetB.E2;

    public static final int k0 = ResourceIdsSetB.F2;

    public static final int l0 = ResourceIdsSetB.G2;
    /**
     * Last of the 65 fields.
     */
    public static final int m0 = ResourceIdsSetB.H2;
}
