/*
 * Gives BaseConstantTableTwo fields a second name, each local field taking the source field one
 * position later in the sequence a..z, A..Z. The 38 fields are final and set once, folded in by
 * the compiler when the source is a compile-time constant or copied when this class is
 * initialized.
 */
package app.constants;

import resources.BaseConstantTableTwo;

// Re-exports the constants of BaseConstantTableTwo, shifted by one field.
public final class ConstantTableTwo {
    /**
     * Local a reads source b, so source a has no alias here.
     */
    public final static int a = BaseConstantTableTwo.b;
    public final static int b = BaseConstantTableTwo.c;
    public final static int c = BaseConstantTableTwo.d;
    public final static int d = BaseConstantTableTwo.e;
    public final static int e = BaseConstantTableTwo.f;
    public final static int f = BaseConstantTableTwo.g;
    public final static int g = BaseConstantTableTwo.h;
    public final static int h = BaseConstantTableTwo.i;
    public final static int i = BaseConstantTableTwo.j;
    public final static int j = BaseConstantTableTwo.k;
    public final static int k = BaseConstantTableTwo.l;
    public final static int l = BaseConstantTableTwo.m;
    public final static int m = BaseConstantTableTwo.n;
    public final static int n = BaseConstantTableTwo.o;
    public final static int o = BaseConstantTableTwo.p;
    public final static int p = BaseConstantTableTwo.q;
    public final static int q = BaseConstantTableTwo.r;
    public final static int r = BaseConstantTableTwo.s;
    public final static int s = BaseConstantTableTwo.t;
    public final static int t = BaseConstantTableTwo.u;
    public final static int u = BaseConstantTableTwo.v;
    public final static int v = BaseConstantTableTwo.w;
    public final static int w = BaseConstantTableTwo.x;
    public final static int x = BaseConstantTableTwo.y;
    public final static int y = BaseConstantTableTwo.z;
    /**
     * The one-position offset crosses from lowercase to uppercase: after source z comes A, so
     * local z reads A.
     */
    public final static int z = BaseConstantTableTwo.A;

    public final static int A = BaseConstantTableTwo.B;
    public final static int B = BaseConstantTableTwo.C;
    public final static int C = BaseConstantTableTwo.D;
    public final static int D = BaseConstantTableTwo.E;
    public final static int E = BaseConstantTableTwo.F;
    public final static int F = BaseConstantTableTwo.G;
    public final static int G = BaseConstantTableTwo.H;
    public final static int H = BaseConstantTableTwo.I;
    public final static int I = BaseConstantTableTwo.J;
    public final static int J = BaseConstantTableTwo.K;
    public final static int K = BaseConstantTableTwo.L;
    /**
     * This is the last alias: L reads M, so source fields after M have no name in this class.
     */
    public final static int L = BaseConstantTableTwo.M;
}
