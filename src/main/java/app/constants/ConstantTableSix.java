/*
 * Mirrors BaseConstantTableSix fields under identical names, 70 in all: 26 lowercase letters, 26
 * uppercase letters, and a0 to r0. Each field is final and set once, folded in by the compiler
 * when its source is a compile-time constant or copied when this class is initialized. The class
 * has no methods and no mutable state.
 */
package app.constants;

import resources.BaseConstantTableSix;

// Re-exports the constants of BaseConstantTableSix under this class.
public final class ConstantTableSix {
    /**
     * If BaseConstantTableSix.a is a compile-time constant, its value is also copied into each
     * class that reads ConstantTableSix.a, so those classes must be recompiled after the value
     * changes in BaseConstantTableSix.
     */
    public final static int a = BaseConstantTableSix.a;
    /**
     * When the source is not constant, the first read of any field here initializes this class,
     * which initializes BaseConstantTableSix before copying the value.
     */
    public final static int b = BaseConstantTableSix.b;
    public final static int c = BaseConstantTableSix.c;
    public final static int d = BaseConstantTableSix.d;
    public final static int e = BaseConstantTableSix.e;
    public final static int f = BaseConstantTableSix.f;
    public final static int g = BaseConstantTableSix.g;
    public final static int h = BaseConstantTableSix.h;
    public final static int i = BaseConstantTableSix.i;
    public final static int j = BaseConstantTableSix.j;
    public final static int k = BaseConstantTableSix.k;
    public final static int l = BaseConstantTableSix.l;
    public final static int m = BaseConstantTableSix.m;
    public final static int n = BaseConstantTableSix.n;
    public final static int o = BaseConstantTableSix.o;
    public final static int p = BaseConstantTableSix.p;
    public final static int q = BaseConstantTableSix.q;
    public final static int r = BaseConstantTableSix.r;
    public final static int s = BaseConstantTableSix.s;
    public final static int t = BaseConstantTableSix.t;
    public final static int u = BaseConstantTableSix.u;
    public final static int v = BaseConstantTableSix.v;
    public final static int w = BaseConstantTableSix.w;
    public final static int x = BaseConstantTableSix.x;
    public final static int y = BaseConstantTableSix.y;
    public final static int z = BaseConstantTableSix.z;

    /**
     * The uppercase group keeps the same one-to-one name match, so a renamed source field makes
     * the matching line here fail to compile.
     */
    public final static int A = BaseConstantTableSix.A;
    public final static int B = BaseConstantTableSix.B;
    public final static int C = BaseConstantTableSix.C;
    public final static int D = BaseConstantTableSix.D;
    public final static int E = BaseConstantTableSix.E;
    public final static int F = BaseConstantTableSix.F;
    public final static int G = BaseConstantTableSix.G;
    public final static int H = BaseConstantTableSix.H;
    public final static int I = BaseConstantTableSix.I;
    public final static int J = BaseConstantTableSix.J;
    public final static int K = BaseConstantTableSix.K;
    public final static int L = BaseConstantTableSix.L;
    public final static int M = BaseConstantTableSix.M;
    public final static int N = BaseConstantTableSix.N;
    public final static int O = BaseConstantTableSix.O;
    public final static int P = BaseConstantTableSix.P;
    public final static int Q = BaseConstantTableSix.Q;
    public final static int R = BaseConstantTableSix.R;
    public final static int S = BaseConstantTableSix.S;
    public final static int T = BaseConstantTableSix.T;
    public final static int U = BaseConstantTableSix.U;
    public final static int V = BaseConstantTableSix.V;
    public final static int W = BaseConstantTableSix.W;
    public final static int X = BaseConstantTableSix.X;
    public final static int Y = BaseConstantTableSix.Y;
    /**
     * Z is the 52nd field; names then take a 0 suffix.
     */
    public final static int Z = BaseConstantTableSix.Z;

    /**
     * The suffixed group runs from a0 through r0, 18 fields, again matched name for name.
     */
    public final static int a0 = BaseConstantTableSix.a0;
    public final static int b0 = BaseConstantTableSix.b0;
    public final static int c0 = BaseConstantTableSix.c0;
    public final static int d0 = BaseConstantTableSix.d0;
    public final static int e0 = BaseConstantTableSix.e0;
    public final static int f0 = BaseConstantTableSix.f0;
    public final static int g0 = BaseConstantTableSix.g0;
    public final static int h0 = BaseConstantTableSix.h0;
    public final static int i0 = BaseConstantTableSix.i0;
    public final static int j0 = BaseConstantTableSix.j0;
    public final static int k0 = BaseConstantTableSix.k0;
    public final static int l0 = BaseConstantTableSix.l0;
    public final static int m0 = BaseConstantTableSix.m0;
    public final static int n0 = BaseConstantTableSix.n0;
    public final static int o0 = BaseConstantTableSix.o0;
    public final static int p0 = BaseConstantTableSix.p0;
    public final static int q0 = BaseConstantTableSix.q0;
    /**
     * This is the last alias; a source field after r0 has no name in this class until a line is
     * added here.
     */
    public final static int r0 = BaseConstantTableSix.r0;
}
