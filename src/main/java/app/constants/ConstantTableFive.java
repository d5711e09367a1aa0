/*
 * Gives each value of BaseConstantTableFive a second name in app.constants, pairing fields by a
 * fixed positional offset rather than by matching names. Each field is final and set exactly once.
 * If its source is a compile-time constant, the compiler folds the value into this class and into
 * callers; otherwise the value is copied when this class is initialized. There are no methods, no
 * mutable state and no call order to respect. The one rule to keep is that each local name maps to
 * the source name two positions later in the sequence a..z, A..Z, a0..z0.
 */
package app.constants;

import resources.BaseConstantTableFive;

// Re-exports the constants of BaseConstantTableFive, shifted by two fields.
public final class ConstantTableFive {
    /**
     * Local a reads source c, so source a and b have no alias in this class. Inserting a field
     * here without moving every source reference below would break the two-position offset for all
     * later fields.
     */
    public final static int a = BaseConstantTableFive.c;
    public final static int b = BaseConstantTableFive.d;
    public final static int c = BaseConstantTableFive.e;
    public final static int d = BaseConstantTableFive.f;
    public final static int e = BaseConstantTableFive.g;
    public final static int f = BaseConstantTableFive.h;
    public final static int g = BaseConstantTableFive.i;
    public final static int h = BaseConstantTableFive.j;
    public final static int i = BaseConstantTableFive.k;
    public final static int j = BaseConstantTableFive.l;
    public final static int k = BaseConstantTableFive.m;
    public final static int l = BaseConstantTableFive.n;
    public final static int m = BaseConstantTableFive.o;
    public final static int n = BaseConstantTableFive.p;
    public final static int o = BaseConstantTableFive.q;
    public final static int p = BaseConstantTableFive.r;
    public final static int q = BaseConstantTableFive.s;
    public final static int r = BaseConstantTableFive.t;
    public final static int s = BaseConstantTableFive.u;
    public final static int t = BaseConstantTableFive.v;
    public final static int u = BaseConstantTableFive.w;
    public final static int v = BaseConstantTableFive.x;
    public final static int w = BaseConstantTableFive.y;
    public final static int x = BaseConstantTableFive.z;
    /**
     * The offset crosses from lowercase to uppercase here: the source name after z is A, so local
     * y reads A and local z reads B.
     */
    public final static int y = BaseConstantTableFive.A;
    public final static int z = BaseConstantTableFive.B;

    public final static int A = BaseConstantTableFive.C;
    public final static int B = BaseConstantTableFive.D;
    public final static int C = BaseConstantTableFive.E;
    public final static int D = BaseConstantTableFive.F;
    public final static int E = BaseConstantTableFive.G;
    public final static int F = BaseConstantTableFive.H;
    public final static int G = BaseConstantTableFive.I;
    public final static int H = BaseConstantTableFive.J;
    public final static int I = BaseConstantTableFive.K;
    public final static int J = BaseConstantTableFive.L;
    public final static int K = BaseConstantTableFive.M;
    public final static int L = BaseConstantTableFive.N;
    public final static int M = BaseConstantTableFive.O;
    public final static int N = BaseConstantTableFive.P;
    public final static int O = BaseConstantTableFive.Q;
    public final static int P = BaseConstantTableFive.R;
    public final static int Q = BaseConstantTableFive.S;
    public final static int R = BaseConstantTableFive.T;
    public final static int S = BaseConstantTableFive.U;
    public final static int T = BaseConstantTableFive.V;
    public final static int U = BaseConstantTableFive.W;
    public final static int V = BaseConstantTableFive.X;
    public final static int W = BaseConstantTableFive.Y;
    public final static int X = BaseConstantTableFive.Z;
    /**
     * This is the second boundary crossing: two places after X in the sequence comes a0, so local
     * Y reads a0 and local Z reads b0.
     */
    public final static int Y = BaseConstantTableFive.a0;
    public final static int Z = BaseConstantTableFive.b0;

    /**
     * Both sides now use the 0 suffix, and the offset is again two letters within one group, as in
     * a0 reading c0.
     */
    public final static int a0 = BaseConstantTableFive.c0;
    public final static int b0 = BaseConstantTableFive.d0;
    public final static int c0 = BaseConstantTableFive.e0;
    public final static int d0 = BaseConstantTableFive.f0;
    public final static int e0 = BaseConstantTableFive.g0;
    public final static int f0 = BaseConstantTableFive.h0;
    public final static int g0 = BaseConstantTableFive.i0;
    public final static int h0 = BaseConstantTableFive.j0;
    public final static int i0 = BaseConstantTableFive.k0;
    public final static int j0 = BaseConstantTableFive.l0;
    public final static int k0 = BaseConstantTableFive.m0;
    public final static int l0 = BaseConstantTableFive.n0;
    public final static int m0 = BaseConstantTableFive.o0;
    public final static int n0 = BaseConstantTableFive.p0;
    public final static int o0 = BaseConstantTableFive.q0;
    public final static int p0 = BaseConstantTableFive.r0;
    public final static int q0 = BaseConstantTableFive.s0;
    public final static int r0 = BaseConstantTableFive.t0;
    public final static int s0 = BaseConstantTableFive.u0;
    /**
     * This is the last alias: t0 reads v0, so any source field after v0 has no name in this class.
     */
    public final static int t0 = BaseConstantTableFive.v0;
}
