/*
 * One hundred nineteen int constants, each copied from the field with the identical name in
 * ConstantTableOne. The names run a–z, A–Z, a0–Z0 and then a1–o1.
 */
package resids;

import app.constants.ConstantTableOne;

public final class LayoutRefs {
    /**
     * Unlike ColorRefs, DrawableRefs and StyleRefs, names are not shifted here: a takes a.
     */
    public static final int a = ConstantTableOne.a;
    public static final int b = ConstantTableOne.b;
    public static final int c = ConstantTableOne.c;
    public static final int d = ConstantTableOne.d;

    public static final int e = ConstantTableOne.e;
    public static final int f = ConstantTableOne.f;
    public static final int g = ConstantTableOne.g;
    public static final int h = ConstantTableOne.h;
    public static final int i = ConstantTableOne.i;
    public static final int j = ConstantTableOne.j;
    public static final int k = ConstantTableOne.k;
    public static final int l = ConstantTableOne.l;
    public static final int m = ConstantTableOne.m;
    public static final int n = ConstantTableOne.n;
    public static final int o = ConstantTableOne.o;
    public static final int p = ConstantTableOne.p;
    public static final int q = ConstantTableOne.q;
    public static final int r = ConstantTableOne.r;
    public static final int s = ConstantTableOne.s;
    public static final int t = ConstantTableOne.t;
    public static final int u = ConstantTableOne.u;
    public static final int v = ConstantTableOne.v;
    public static final int w = ConstantTableOne.w;
    public static final int x = ConstantTableOne.x;

    public static final int y = ConstantTableOne.y;
    public static final int z = ConstantTableOne.z;
    public static final int A = ConstantTableOne.A;
    public static final int B = ConstantTableOne.B;
    public static final int C = ConstantTableOne.C;
    public static final int D = ConstantTableOne.D;
    public static final int E = ConstantTableOne.E;
    public static final int F = ConstantTableOne.F;
    public static final int G = ConstantTableOne.G;
    public static final int H = ConstantTableOne.H;
    public static final int I = ConstantTableOne.I;
    public static final int J = ConstantTableOne.J;
    public static final int K = ConstantTableOne.K;
    public static final int L = ConstantTableOne.L;
    public static final int M = ConstantTableOne.M;
    public static final int N = ConstantTableOne.N;
    public static final int O = ConstantTableOne.O;
    public static final int P = ConstantTableOne.P;
    public static final int Q = ConstantTableOne.Q;
    public static final int R = ConstantTableOne.R;
    public static final int S = ConstantTableOne.S;
    public static final int T = ConstantTableOne.T;
    public static final int U = ConstantTableOne.U;
    public static final int V = ConstantTableOne.V;
    public static final int W = ConstantTableOne.W;
    public static final int X = ConstantTableOne.X;
    public static final int Y = ConstantTableOne.Y;
    public static final int Z = ConstantTableOne.Z;
    /**
     * After Z the names gain the suffix 0 and start again at lowercase a.
     */
    public static final int a0 = ConstantTableOne.a0;
    public static final int b0 = ConstantTableOne.b0;
    public static final int c0 = ConstantTableOne.c0;
    public static final int d0 = ConstantTableOne.d0;
    public static final int e0 = ConstantTableOne.e0;
    public static final int f0 = ConstantTableOne.f0;
    public static final int g0 = ConstantTableOne.g0;
    public static final int h0 = ConstantTableOne.h0;
    public static final int i0 = ConstantTableOne.i0;
    public static final int j0 = ConstantTableOne.j0;
    public static final int k0 = ConstantTableOne.k0;
    public static final int l0 = ConstantTableOne.l0;
    public static final int m0 = ConstantTableOne.m0;
    public static final int n0 = ConstantTableOne.n0;
    public static final int o0 = ConstantTableOne.o0;
    public static final int p0 = ConstantTableOne.p0;
    public static final int q0 = ConstantTableOne.q0;
    public static final int r0 = ConstantTableOne.r0;
    public static final int s0 = ConstantTableOne.s0;
    public static final int t0 = ConstantTableOne.t0;
    public static final int u0 = ConstantTableOne.u0;
    public static final int v0 = ConstantTableOne.v0;
    public static final int w0 = ConstantTableOne.w0;
    public static final int x0 = ConstantTableOne.x0;
    public static final int y0 = ConstantTableOne.y0;
    public static final int z0 = ConstantTableOne.z0;
    public static final int A0 = ConstantTableOne.A0;
    public static final int B0 = ConstantTableOne.B0;
    public static final int C0 = ConstantTableOne.C0;
    public static final int D0 = ConstantTableOne.D0;
    public static final int E0 = ConstantTableOne.E0;
    public static final int F0 = ConstantTableOne.F0;
    public static final int G0 = ConstantTableOne.G0;
    public static final int H0 = ConstantTableOne.H0;
    public static final int I0 = ConstantTableOne.I0;
    public static final int J0 = ConstantTableOne.J0;
    public static final int K0 = ConstantTableOne.K0;
    public static final int L0 = ConstantTableOne.L0;
    public static final int M0 = ConstantTableOne.M0;
    public static final int N0 = ConstantTableOne.N0;
    public static final int O0 = ConstantTableOne.O0;
    public static final int P0 = ConstantTableOne.P0;
    public static final int Q0 = ConstantTableOne.Q0;
    public static final int R0 = ConstantTableOne.R0;
    public static final int S0 = ConstantTableOne.S0;
    public static final int T0 = ConstantTableOne.T0;
    public static final int U0 = ConstantTableOne.U0;
    public static final int V0 = ConstantTableOne.V0;
    public static final int W0 = ConstantTableOne.W0;
    public static final int X0 = ConstantTableOne.X0;
    public static final int Y0 = ConstantTableOne.Y0;
    public static final int Z0 = ConstantTableOne.Z0;
    /**
     * After Z0 the suffix becomes 1, and the run stops at o1.
     */
    public static final int a1 = ConstantTableOne.a1;
    public static final int b1 = ConstantTableOne.b1;
    public static final int c1 = ConstantTableOne.c1;
    public static final int d1 = ConstantTableOne.d1;
    public static final int e1 = ConstantTableOne.e1;
    public static final int f1 = ConstantTableOne.f1;
    public static final int g1 = ConstantTableOne.g1;
    public static final int h1 = ConstantTableOne.h1;
    public static final int i1 = ConstantTableOne.i1;
    public static final int j1 = ConstantTableOne.j1;
    public static final int k1 = ConstantTableOne.k1;
    public static final int l1 = ConstantTableOne.l1;
    public static final int m1 = ConstantTableOne.m1;
    public static final int n1 = ConstantTableOne.n1;
    public static final int o1 = ConstantTableOne.o1;
}
