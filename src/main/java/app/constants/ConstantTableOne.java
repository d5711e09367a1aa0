/*
 * Mirrors ActionDispatcher fields under identical names, so code can read ConstantTableOne.x
 * wherever it would read ActionDispatcher.x. The pairing is purely by name, with no offset, across
 * five groups: 26 lowercase letters, 26 uppercase letters, 26 with a 0 suffix, 26 uppercase with a
 * 0 suffix, and 15 from a1 to o1, 119 fields in all. Nothing here computes a value, so the numbers
 * themselves are defined only in ActionDispatcher.
 */
package app.constants;

import resources.ActionDispatcher;

// Re-exports the constants of ActionDispatcher under this class.
public final class ConstantTableOne {
    /**
     * If ActionDispatcher.a is a compile-time constant, the compiler copies its value into this
     * field and into each class that reads ConstantTableOne.a. After a value changes in
     * ActionDispatcher, those callers must be recompiled or they keep the old number.
     */
    public final static int a = ActionDispatcher.a;
    /**
     * If the source is not a constant expression, the first read of any field here initializes
     * this class, which in turn initializes ActionDispatcher before the value is copied.
     */
    public final static int b = ActionDispatcher.b;
    public final static int c = ActionDispatcher.c;
    public final static int d = ActionDispatcher.d;
    public final static int e = ActionDispatcher.e;
    public final static int f = ActionDispatcher.f;
    public final static int g = ActionDispatcher.g;
    public final static int h = ActionDispatcher.h;
    public final static int i = ActionDispatcher.i;
    public final static int j = ActionDispatcher.j;
    public final static int k = ActionDispatcher.k;
    public final static int l = ActionDispatcher.l;
    public final static int m = ActionDispatcher.m;
    public final static int n = ActionDispatcher.n;
    public final static int o = ActionDispatcher.o;
    public final static int p = ActionDispatcher.p;
    public final static int q = ActionDispatcher.q;
    public final static int r = ActionDispatcher.r;
    public final static int s = ActionDispatcher.s;
    public final static int t = ActionDispatcher.t;
    public final static int u = ActionDispatcher.u;
    public final static int v = ActionDispatcher.v;
    public final static int w = ActionDispatcher.w;
    public final static int x = ActionDispatcher.x;
    public final static int y = ActionDispatcher.y;
    public final static int z = ActionDispatcher.z;

    /**
     * The uppercase group still uses the same name on both sides, so renaming a field in
     * ActionDispatcher makes the matching line here fail to compile until it is renamed too.
     */
    public final static int A = ActionDispatcher.A;
    public final static int B = ActionDispatcher.B;
    public final static int C = ActionDispatcher.C;
    public final static int D = ActionDispatcher.D;
    public final static int E = ActionDispatcher.E;
    public final static int F = ActionDispatcher.F;
    public final static int G = ActionDispatcher.G;
    public final static int H = ActionDispatcher.H;
    public final static int I = ActionDispatcher.I;
    public final static int J = ActionDispatcher.J;
    public final static int K = ActionDispatcher.K;
    public final static int L = ActionDispatcher.L;
    public final static int M = ActionDispatcher.M;
    public final static int N = ActionDispatcher.N;
    public final static int O = ActionDispatcher.O;
    public final static int P = ActionDispatcher.P;
    public final static int Q = ActionDispatcher.Q;
    public final static int R = ActionDispatcher.R;
    public final static int S = ActionDispatcher.S;
    public final static int T = ActionDispatcher.T;
    public final static int U = ActionDispatcher.U;
    public final static int V = ActionDispatcher.V;
    public final static int W = ActionDispatcher.W;
    public final static int X = ActionDispatcher.X;
    public final static int Y = ActionDispatcher.Y;
    /**
     * Z closes the 52 single-letter names; the next field uses the 0 suffix.
     */
    public final static int Z = ActionDispatcher.Z;

    /**
     * The first suffixed group runs from a0 to z0; the suffix only extends the single-letter names
     * and keeps the one-to-one name match.
     */
    public final static int a0 = ActionDispatcher.a0;
    public final static int b0 = ActionDispatcher.b0;
    public final static int c0 = ActionDispatcher.c0;
    public final static int d0 = ActionDispatcher.d0;
    public final static int e0 = ActionDispatcher.e0;
    public final static int f0 = ActionDispatcher.f0;
    public final static int g0 = ActionDispatcher.g0;
    public final static int h0 = ActionDispatcher.h0;
    public final static int i0 = ActionDispatcher.i0;
    public final static int j0 = ActionDispatcher.j0;
    public final static int k0 = ActionDispatcher.k0;
    public final static int l0 = ActionDispatcher.l0;
    public final static int m0 = ActionDispatcher.m0;
    public final static int n0 = ActionDispatcher.n0;
    public final static int o0 = ActionDispatcher.o0;
    public final static int p0 = ActionDispatcher.p0;
    public final static int q0 = ActionDispatcher.q0;
    public final static int r0 = ActionDispatcher.r0;
    public final static int s0 = ActionDispatcher.s0;
    public final static int t0 = ActionDispatcher.t0;
    public final static int u0 = ActionDispatcher.u0;
    public final static int v0 = ActionDispatcher.v0;
    public final static int w0 = ActionDispatcher.w0;
    public final static int x0 = ActionDispatcher.x0;
    public final static int y0 = ActionDispatcher.y0;
    public final static int z0 = ActionDispatcher.z0;

    /**
     * The uppercase suffixed group runs from A0 to Z0 and is again matched name for name.
     */
    public final static int A0 = ActionDispatcher.A0;
    public final static int B0 = ActionDispatcher.B0;
    public final static int C0 = ActionDispatcher.C0;
    public final static int D0 = ActionDispatcher.D0;
    public final static int E0 = ActionDispatcher.E0;
    public final static int F0 = ActionDispatcher.F0;
    public final static int G0 = ActionDispatcher.G0;
    public final static int H0 = ActionDispatcher.H0;
    public final static int I0 = ActionDispatcher.I0;
    public final static int J0 = ActionDispatcher.J0;
    public final static int K0 = ActionDispatcher.K0;
    public final static int L0 = ActionDispatcher.L0;
    public final static int M0 = ActionDispatcher.M0;
    public final static int N0 = ActionDispatcher.N0;
    public final static int O0 = ActionDispatcher.O0;
    public final static int P0 = ActionDispatcher.P0;
    public final static int Q0 = ActionDispatcher.Q0;
    public final static int R0 = ActionDispatcher.R0;
    public final static int S0 = ActionDispatcher.S0;
    public final static int T0 = ActionDispatcher.T0;
    public final static int U0 = ActionDispatcher.U0;
    public final static int V0 = ActionDispatcher.V0;
    public final static int W0 = ActionDispatcher.W0;
    public final static int X0 = ActionDispatcher.X0;
    public final static int Y0 = ActionDispatcher.Y0;
    public final static int Z0 = ActionDispatcher.Z0;

    /**
     * The final group, with the 1 suffix, runs only from a1 to o1, 15 fields. A later
     * ActionDispatcher name needs its own line here before code can read it through
     * ConstantTableOne.
     */
    public final static int a1 = ActionDispatcher.a1;
    public final static int b1 = ActionDispatcher.b1;
    public final static int c1 = ActionDispatcher.c1;
    public final static int d1 = ActionDispatcher.d1;
    public final static int e1 = ActionDispatcher.e1;
    public final static int f1 = ActionDispatcher.f1;
    public final static int g1 = ActionDispatcher.g1;
    public final static int h1 = ActionDispatcher.h1;
    public final static int i1 = ActionDispatcher.i1;
    public final static int j1 = ActionDispatcher.j1;
    public final static int k1 = ActionDispatcher.k1;
    public final static int l1 = ActionDispatcher.l1;
    public final static int m1 = ActionDispatcher.m1;
    public final static int n1 = ActionDispatcher.n1;
    /**
     * o1 is the last name here; reading any later ActionDispatcher name through this class does
     * not compile.
     */
    public final static int o1 = ActionDispatcher.o1;
}
