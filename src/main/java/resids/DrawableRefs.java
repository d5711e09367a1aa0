/*
 * Sixty-eight int constants copied from ResourceIdsSetE by position rather than by name. Each
 * field takes the source name six places further along the sequence a–z, then A–Z, then a0–z0.
 */
package resids;

import app.constants.ResourceIdsSetE;

public final class DrawableRefs {
    /**
     * a is first in the sequence, so it takes the seventh name, g.
     */
    public static final int a = ResourceIdsSetE.g;

    public static final int b = ResourceIdsSetE.h;
    public static final int c = ResourceIdsSetE.i;

    public static final int d = ResourceIdsSetE.j;
    public static final int e = ResourceIdsSetE.k;
    public static final int f = ResourceIdsSetE.l;
    public static final int g = ResourceIdsSetE.m;
    public static final int h = ResourceIdsSetE.n;

    public static final int i = ResourceIdsSetE.o;

    public static final int j = ResourceIdsSetE.p;
    public static final int k = ResourceIdsSetE.q;
    public static final int l = ResourceIdsSetE.r;

    public static final int m = ResourceIdsSetE.s;

    public static final int n = ResourceIdsSetE.t;

    public static final int o = ResourceIdsSetE.u;

    public static final int p = ResourceIdsSetE.v;

    public static final int q = ResourceIdsSetE.w;

    public static final int r = ResourceIdsSetE.x;
    public static final int s = ResourceIdsSetE.y;
    public static final int t = ResourceIdsSetE.z;
    /**
     * After z the source sequence continues in uppercase, so u takes A.
     */
    public static final int u = ResourceIdsSetE.A;
    public static final int v = ResourceIdsSetE.B;

    public static final int w = ResourceIdsSetE.C;

    public static final int x = ResourceIdsSetE.D;

    public static final int y = ResourceIdsSetE.E;
    public static final int z = ResourceIdsSetE.F;
    public static final int A = ResourceIdsSetE.G;
    public static final int B = ResourceIdsSetE.H;
    public static final int C = ResourceIdsSetE.I;
    public static final int D = ResourceIdsSetE.J;
    public static final int E = ResourceIdsSetE.K;
    public static final int F = ResourceIdsSetE.L;
    public static final int G = ResourceIdsSetE.M;
    public static final int H = ResourceIdsSetE.N;
    public static final int I = ResourceIdsSetE.O;
    public static final int J = ResourceIdsSetE.P;
    public static final int K = ResourceIdsSetE.Q;
    public static final int L = ResourceIdsSetE.R;
    public static final int M = ResourceIdsSetE.S;
    public static final int N = ResourceIdsSetE.T;
    public static final int O = ResourceIdsSetE.U;
    public static final int P = ResourceIdsSetE.V;
    public static final int Q = ResourceIdsSetE.W;
    public static final int R = ResourceIdsSetE.X;
    public static final int S = ResourceIdsSetE.Y;
    public static final int T = ResourceIdsSetE.Z;
    public static final int U = ResourceIdsSetE.a0;
    public static final int V = ResourceIdsSetE.b0;
    public static final int W = ResourceIdsSetE.c0;
    public static final int X = ResourceIdsSetE.d0;
    public static final int Y = ResourceIdsSetE.e0;
    public static final int Z = ResourceIdsSetE.f0;
    /**
     * Z is the 52nd name and takes the 58th, f0, so a0 continues the six-place offset with g0.
     */
    public static final int a0 = ResourceIdsSetE.g0;
    public static final int b0 = ResourceIdsSetE.h0;
    public static final int c0 = ResourceIdsSetE.i0;
    public static final int d0 = ResourceIdsSetE.j0;
    public static final int e0 = ResourceIdsSetE.k0;
    public static final int f0 = ResourceIdsSetE.l0;
    public static final int g0 = ResourceIdsSetE.m0;
    public static final int h0 = ResourceIdsSetE.n0;
    public static final int i0 = ResourceIdsSetE.o0;
    public static final int j0 = ResourceIdsSetE.p0;
    public static final int k0 = ResourceIdsSetE.q0;
    public static final int l0 = ResourceIdsSetE.r0;
    public static final int m0 = ResourceIdsSetE.s0;
    public static final int n0 = ResourceIdsSetE.t0;
    public static final int o0 = ResourceIdsSetE.u0;
    /**
     * Last of the 68 fields; its source, v0, is the 74th name in the sequence.
     */
    public static final int p0 = ResourceIdsSetE.v0;
}
