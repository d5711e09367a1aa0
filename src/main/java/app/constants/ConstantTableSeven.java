/*
 * Gives fields of BaseConstantTableSeven new names, pairing them by position starting at source W0
 * rather than by name. Three fields are int arrays, and the assignment copies only the reference,
 * so both classes share the same array objects. Because final fixes only the reference, an element
 * written through either class is seen through both. The int fields are final and set once, either
 * folded in by the compiler when the source is a compile-time constant or copied when this class
 * is initialized.
 */
package app.constants;

import resources.BaseConstantTableSeven;

// Re-exports the id arrays and indexes of BaseConstantTableSeven under this class.
public final class ConstantTableSeven {
    /**
     * Local a is the array at source W0; the next three ints take W0's neighbours X0, Y0 and Z0.
     */
    public final static int[] a = BaseConstantTableSeven.W0;
    public final static int b = BaseConstantTableSeven.X0;
    public final static int c = BaseConstantTableSeven.Y0;
    public final static int d = BaseConstantTableSeven.Z0;

    /**
     * This is the second shared array, source a1. The int fields after it continue the sequence
     * from b1, so local f reads b1.
     */
    public final static int[] e = BaseConstantTableSeven.a1;
    public final static int f = BaseConstantTableSeven.b1;
    public final static int g = BaseConstantTableSeven.c1;
    public final static int h = BaseConstantTableSeven.d1;
    public final static int i = BaseConstantTableSeven.e1;
    public final static int j = BaseConstantTableSeven.f1;
    public final static int k = BaseConstantTableSeven.g1;
    public final static int l = BaseConstantTableSeven.h1;
    public final static int m = BaseConstantTableSeven.i1;
    public final static int n = BaseConstantTableSeven.j1;
    public final static int o = BaseConstantTableSeven.k1;
    public final static int p = BaseConstantTableSeven.l1;
    public final static int q = BaseConstantTableSeven.m1;
    public final static int r = BaseConstantTableSeven.n1;
    public final static int s = BaseConstantTableSeven.o1;
    public final static int t = BaseConstantTableSeven.p1;
    public final static int u = BaseConstantTableSeven.q1;
    public final static int v = BaseConstantTableSeven.r1;
    public final static int w = BaseConstantTableSeven.s1;
    public final static int x = BaseConstantTableSeven.t1;
    public final static int y = BaseConstantTableSeven.u1;
    public final static int z = BaseConstantTableSeven.v1;
    /**
     * Lowercase local names run out here: local A reads w1, and the source sequence still advances
     * one name per field.
     */
    public final static int A = BaseConstantTableSeven.w1;
    public final static int B = BaseConstantTableSeven.x1;
    public final static int C = BaseConstantTableSeven.y1;
    public final static int D = BaseConstantTableSeven.z1;
    public final static int E = BaseConstantTableSeven.A1;
    public final static int F = BaseConstantTableSeven.B1;
    public final static int G = BaseConstantTableSeven.C1;
    public final static int H = BaseConstantTableSeven.D1;
    public final static int I = BaseConstantTableSeven.E1;
    public final static int J = BaseConstantTableSeven.F1;
    public final static int K = BaseConstantTableSeven.G1;
    public final static int L = BaseConstantTableSeven.H1;
    public final static int M = BaseConstantTableSeven.I1;
    public final static int N = BaseConstantTableSeven.J1;
    public final static int O = BaseConstantTableSeven.K1;
    public final static int P = BaseConstantTableSeven.L1;
    public final static int Q = BaseConstantTableSeven.M1;
    public final static int R = BaseConstantTableSeven.N1;
    public final static int S = BaseConstantTableSeven.O1;
    public final static int T = BaseConstantTableSeven.P1;
    public final static int U = BaseConstantTableSeven.Q1;
    public final static int V = BaseConstantTableSeven.R1;
    public final static int W = BaseConstantTableSeven.S1;
    public final static int X = BaseConstantTableSeven.T1;
    public final static int Y = BaseConstantTableSeven.U1;
    public final static int Z = BaseConstantTableSeven.V1;

    /**
     * Local a0 reads W1, keeping the positional pairing even though the local and source names no
     * longer share a first letter.
     */
    public final static int a0 = BaseConstantTableSeven.W1;
    public final static int b0 = BaseConstantTableSeven.X1;
    public final static int c0 = BaseConstantTableSeven.Y1;
    public final static int d0 = BaseConstantTableSeven.Z1;
    public final static int e0 = BaseConstantTableSeven.a2;
    public final static int f0 = BaseConstantTableSeven.b2;
    public final static int g0 = BaseConstantTableSeven.c2;
    public final static int h0 = BaseConstantTableSeven.d2;
    public final static int i0 = BaseConstantTableSeven.e2;
    public final static int j0 = BaseConstantTableSeven.f2;
    public final static int k0 = BaseConstantTableSeven.g2;
    public final static int l0 = BaseConstantTableSeven.h2;
    public final static int m0 = BaseConstantTableSeven.i2;
    public final static int n0 = BaseConstantTableSeven.j2;
    public final static int o0 = BaseConstantTableSeven.k2;

    /**
     * This is the third shared array, source l2, placed right after local o0 reads k2.
     */
    public final static int[] p0 = BaseConstantTableSeven.l2;

    /**
     * The positional pattern breaks here: q0 reads n2 and r0 reads m2, so these two pairs cross;
     * s0 and t0 then resume with o2 and p2.
     */
    public final static int q0 = BaseConstantTableSeven.n2;
    public final static int r0 = BaseConstantTableSeven.m2;
    public final static int s0 = BaseConstantTableSeven.o2;
    public final static int t0 = BaseConstantTableSeven.p2;
}
