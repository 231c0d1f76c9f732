/*
 * Publishes fixed int data through public static final fields: several hundred single ints, each
 * assigned a value from 0 to 73, and many int arrays of larger values, ranging from empty arrays
 * to arrays of more than a hundred elements. Every field is a blank final filled exactly once by
 * the one static initializer, ints first and arrays after, and no assignment reads another field.
 * Nothing in the class combines or looks up these values; other code reads them by field name. The
 * first access to any field initializes the class, and that builds every array at that moment.
 */
package app.resources;

/**
 * Attribute id arrays together with the index constants used to read values from them.
 */
public final class ResourceIds {

	/**
	 * Private and empty, so no other class can create an instance with new. All state here is
	 * static, so an instance would hold nothing, and callers read the fields through the class
	 * name.
	 */
	private ResourceIds() {
	}

	/**
	 * Like every int field here, this is declared without an initializer and assigned in the
	 * static block, where Java requires each blank final to be set exactly once. No constant
	 * expression initializes it, so it is not a compile-time constant: other classes read it at
	 * run time instead of inlining it, reading it triggers class initialization, and it cannot be
	 * used as a switch case label.
	 */
	public static final int A0;
	public static final int A1;
	public static final int A2;
	public static final int A3;
	public static final int A4;
	public static final int A5;
	public static final int A6;
	public static final int A8;
	public static final int A9;
	public static final int B0;
	public static final int B1;
	public static final int B2;
	public static final int B3;
	public static final int B4;
	public static final int B6;
	public static final int B7;
	public static final int B8;
	public static final int B9;
	public static final int C0;
	public static final int C1;
	public static final int C2;
	public static final int C4;
	public static final int C6;
	public static final int C7;
	public static final int C8;
	public static final int C9;
	public static final int D0;
	public static final int D1;
	public static final int D2;
	public static final int D4;
	public static final int D6;
	public static final int D7;
	public static final int D8;
	public static final int D9;
	public static final int E0;
	public static final int E1;
	public static final int E2;
	public static final int E4;
	public static final int E5;
	public static final int E6;
	public static final int E7;
	public static final int E8;
	public static final int E9;
	public static final int F0;
	public static final int F1;
	public static final int F2;
	public static final int F5;
	public static final int F7;
	public static final int F8;
	public static final int F9;
	public static final int G;
	public static final int G0;
	public static final int G1;
	public static final int G2;
	public static final int G4;
	public static final int G7;
	public static final int G8;
	public static final int G9;
	public static final int H;
	public static final int H0;
	public static final int H1;
	public static final int H2;
	public static final int H4;
	public static final int H5;
	public static final int H7;
	public static final int H8;
	public static final int H9;
	public static final int I;
	public static final int I0;
	public static final int I1;
	public static final int I2;
	public static final int I4;
	public static final int I5;
	public static final int I7;
	public static final int I8;
	public static final int I9;
	public static final int J;
	public static final int J0;
	public static final int J1;
	public static final int J4;
	public static final int J7;
	public static final int J8;
	public static final int J9;
	public static final int K;
	public static final int K0;
	public static final int K1;
	public static final int K2;
	public static final int K7;
	public static final int K9;
	public static final int L;
	public static final int L0;
	public static final int L1;
	public static final int L2;
	public static final int L4;
	public static final int L5;
	public static final int L8;
	public static final int L9;
	public static final int M;
	public static final int M0;
	public static final int M1;
	public static final int M4;
	public static final int M5;
	public static final int M9;
	public static final int N;
	public static final int N0;
	public static final int N1;
	public static final int N4;
	public static final int N5;
	public static final int N6;
	public static final int N8;
	public static final int N9;
	public static final int O;
	public static final int O0;
	public static final int O1;
	public static final int O4;
	public static final int O8;
	public static final int O9;
	public static final int P;
	public static final int P0;
	public static final int P1;
	public static final int P4;
	public static final int P5;
	public static final int P8;
	public static final int P9;
	public static final int Q;
	public static final int Q0;
	public static final int Q1;
	public static final int Q4;
	public static final int Q5;
	public static final int Q8;
	public static final int Q9;
	public static final int R;
	public static final int R0;
	public static final int R3;
	public static final int R4;
	public static final int R5;
	public static final int R6;
	public static final int R8;
	public static final int R9;
	public static final int S;
	public static final int S0;
	public static final int S1;
	public static final int S3;
	public static final int S4;
	public static final int S7;
	public static final int S8;
	public static final int S9;
	public static final int T;
	public static final int T0;
	public static final int T1;
	public static final int T3;
	public static final int T4;
	public static final int T8;
	public static final int T9;
	public static final int U;
	public static final int U1;
	public static final int U5;
	public static final int U6;
	public static final int U8;
	public static final int U9;
	public static final int V;
	public static final int V1;
	public static final int V4;
	public static final int V5;
	public static final int V7;
	public static final int V8;
	public static final int V9;
	public static final int W;
	public static final int W1;
	public static final int W3;
	public static final int W4;
	public static final int W5;
	public static final int W7;
	public static final int W8;
	public static final int W9;
	public static final int X;
	public static final int X0;
	public static final int X1;
	public static final int X3;
	public static final int X4;
	public static final int X5;
	public static final int X7;
	public static final int X8;
	public static final int X9;
	public static final int Y;
	public static final int Y1;
	public static final int Y3;
	public static final int Y4;
	public static final int Y5;
	public static final int Y6;
	public static final int Y7;
	public static final int Y8;
	public static final int Y9;
	public static final int Z;
	public static final int Z0;
	public static final int Z2;
	public static final int Z3;
	public static final int Z4;
	public static final int Z6;
	public static final int Z7;
	public static final int Z8;
	public static final int Z9;
	public static final int a0;
	public static final int a2;
	public static final int a3;
	public static final int a4;
	public static final int a5;
	public static final int a7;
	public static final int a8;
	public static final int a9;
	public static final int aa;
	public static final int b0;
	public static final int b2;
	public static final int b5;
	public static final int b7;
	public static final int b8;
	public static final int b9;
	public static final int ba;
	public static final int c0;
	public static final int c1;
	public static final int c2;
	public static final int c3;
	public static final int c5;
	public static final int c7;
	public static final int c8;
	public static final int c9;
	public static final int ca;
	public static final int d0;
	public static final int d1;
	public static final int d3;
	public static final int d4;
	public static final int d5;
	public static final int d7;
	public static final int d8;
	public static final int d9;
	public static final int da;
	public static final int e0;
	public static final int e1;
	public static final int e2;
	public static final int e3;
	public static final int e4;
	public static final int e5;
	public static final int e7;
	public static final int e8;
	public static final int e9;
	public static final int ea;
	public static final int f0;
	public static final int f1;
	public static final int f2;
	public static final int f3;
	public static final int f4;
	public static final int f7;
	public static final int f8;
	public static final int f9;
	public static final int fa;
	public static final int g0;
	public static final int g1;
	public static final int g3;
	public static final int g4;
	public static final int g5;
	public static final int g7;
	public static final int g8;
	public static final int g9;
	public static final int ga;
	public static final int h1;
	public static final int h2;
	public static final int h3;
	public static final int h4;
	public static final int h5;
	public static final int h7;
	public static final int h8;
	public static final int h9;
	public static final int i0;
	public static final int i1;
	public static final int i2;
	public static final int i3;
	public static final int i4;
	public static final int i5;
	public static final int i8;
	public static final int i9;
	public static final int ia;
	public static final int j0;
	public static final int j1;
	public static final int j2;
	public static final int j3;
	public static final int j4;
	public static final int j5;
	public static final int j6;
	public static final int j7;
	public static final int j8;
	public static final int j9;
	public static final int ja;
	public static final int k0;
	public static final int k1;
	public static final int k3;
	public static final int k5;
	public static final int k6;
	public static final int k7;
	public static final int k8;
	public static final int k9;
	public static final int ka;
	public static final int l;
	public static final int l0;
	public static final int l1;
	public static final int l2;
	public static final int l3;
	public static final int l4;
	public static final int l5;
	public static final int l6;
	public static final int l7;
	public static final int l8;
	public static final int l9;
	public static final int m;
	public static final int m0;
	public static final int m1;
	public static final int m2;
	public static final int m3;
	public static final int m4;
	public static final int m5;
	public static final int m6;
	public static final int m7;
	public static final int m8;
	public static final int m9;
	public static final int n;
	public static final int n0;
	public static final int n1;
	public static final int n2;
	public static final int n3;
	public static final int n4;
	public static final int n5;
	public static final int n6;
	public static final int n7;
	public static final int n8;
	public static final int n9;
	public static final int o;
	public static final int o0;
	public static final int o1;
	public static final int o2;
	public static final int o3;
	public static final int o4;
	public static final int o5;
	public static final int o7;
	public static final int o8;
	public static final int o9;
	public static final int p;
	public static final int p0;
	public static final int p1;
	public static final int p2;
	public static final int p3;
	public static final int p4;
	public static final int p5;
	public static final int p6;
	public static final int p7;
	public static final int p8;
	public static final int p9;
	public static final int q;
	public static final int q0;
	public static final int q1;
	public static final int q2;
	public static final int q3;
	public static final int q4;
	public static final int q6;
	public static final int q7;
	public static final int q8;
	public static final int q9;
	public static final int r;
	public static final int r1;
	public static final int r2;
	public static final int r4;
	public static final int r5;
	public static final int r6;
	public static final int r7;
	public static final int r8;
	public static final int r9;
	public static final int s;
	public static final int s1;
	public static final int s2;
	public static final int s3;
	public static final int s4;
	public static final int s5;
	public static final int s6;
	public static final int s8;
	public static final int s9;
	public static final int t;
	public static final int t0;
	public static final int t1;
	public static final int t2;
	public static final int t4;
	public static final int t5;
	public static final int t6;
	public static final int t7;
	public static final int t8;
	public static final int t9;
	public static final int u0;
	public static final int u1;
	public static final int u2;
	public static final int u3;
	public static final int u4;
	public static final int u5;
	public static final int u6;
	public static final int u7;
	public static final int u8;
	public static final int u9;
	public static final int v0;
	public static final int v1;
	public static final int v2;
	public static final int v3;
	public static final int v4;
	public static final int v5;
	public static final int v6;
	public static final int v7;
	public static final int v8;
	public static final int v9;
	public static final int w;
	public static final int w1;
	public static final int w2;
	public static final int w4;
	public static final int w5;
	public static final int w6;
	public static final int w7;
	public static final int w9;
	public static final int x;
	public static final int x0;
	public static final int x1;
	public static final int x2;
	public static final int x4;
	public static final int x5;
	public static final int x6;
	public static final int x7;
	public static final int x8;
	public static final int x9;
	public static final int y;
	public static final int y0;
	public static final int y1;
	public static final int y2;
	public static final int y4;
	public static final int y5;
	public static final int y6;
	public static final int y8;
	public static final int y9;
	public static final int z0;
	public static final int z1;
	public static final int z2;
	public static final int z3;
	public static final int z4;
	public static final int z5;
	public static final int z6;
	public static final int z8;
	public static final int z9;
	/**
	 * Each array field is final only as a reference. The array object behind it is shared by every
	 * reader, and any code that reads the field can overwrite its elements. Such a change is
	 * visible to all later readers, because reading the field hands out the same array rather than
	 * a copy.
	 */
	public static final int[] a;
	public static final int[] b;
	public static final int[] c;
	public static final int[] d;
	public static final int[] e;
	public static final int[] f;
	public static final int[] g;
	public static final int[] h;
	public static final int[] i;
	public static final int[] j;
	public static final int[] k;
	/**
	 * u, v and z are arrays even though t, w and x, which sit near them in the alphabet, are ints.
	 * The declared type, not the shape of the name, decides whether a field is an index value or
	 * an array.
	 */
	public static final int[] u;
	public static final int[] v;
	public static final int[] z;
	public static final int[] A;
	public static final int[] B;
	public static final int[] C;
	public static final int[] D;
	public static final int[] E;
	public static final int[] F;
	/**
	 * h0, r0, s0 and w0 are arrays, while other names ending in 0, such as g0 and i0, are ints
	 * given small values in the static block. Check the declaration before using a field as an
	 * index.
	 */
	public static final int[] h0;
	public static final int[] r0;
	public static final int[] s0;
	public static final int[] w0;
	public static final int[] U0;
	public static final int[] V0;
	public static final int[] W0;
	public static final int[] Y0;
	public static final int[] a1;
	public static final int[] b1;
	public static final int[] R1;
	public static final int[] Z1;
	public static final int[] d2;
	public static final int[] g2;
	public static final int[] k2;
	public static final int[] J2;
	public static final int[] M2;
	public static final int[] N2;
	public static final int[] O2;
	public static final int[] P2;
	public static final int[] Q2;
	public static final int[] R2;
	public static final int[] S2;
	public static final int[] T2;
	public static final int[] U2;
	public static final int[] V2;
	public static final int[] W2;
	public static final int[] X2;
	public static final int[] Y2;
	public static final int[] b3;
	public static final int[] r3;
	public static final int[] t3;
	public static final int[] w3;
	public static final int[] x3;
	public static final int[] y3;
	public static final int[] C3;
	public static final int[] D3;
	public static final int[] E3;
	public static final int[] F3;
	public static final int[] G3;
	public static final int[] H3;
	public static final int[] I3;
	public static final int[] J3;
	public static final int[] K3;
	public static final int[] L3;
	public static final int[] M3;
	public static final int[] N3;
	public static final int[] O3;
	public static final int[] P3;
	public static final int[] Q3;
	public static final int[] U3;
	public static final int[] V3;
	public static final int[] b4;
	public static final int[] c4;
	public static final int[] k4;
	public static final int[] F4;
	public static final int[] K4;
	public static final int[] U4;
	public static final int[] f5;
	public static final int[] q5;
	public static final int[] B5;
	public static final int[] C5;
	public static final int[] D5;
	public static final int[] G5;
	public static final int[] J5;
	public static final int[] K5;
	public static final int[] O5;
	public static final int[] S5;
	public static final int[] T5;
	public static final int[] Z5;
	public static final int[] a6;
	public static final int[] b6;
	public static final int[] c6;
	public static final int[] d6;
	public static final int[] e6;
	public static final int[] f6;
	public static final int[] g6;
	public static final int[] h6;
	public static final int[] i6;
	public static final int[] o6;
	public static final int[] F6;
	public static final int[] G6;
	public static final int[] H6;
	public static final int[] I6;
	public static final int[] J6;
	public static final int[] K6;
	public static final int[] L6;
	public static final int[] M6;
	public static final int[] O6;
	public static final int[] P6;
	public static final int[] Q6;
	public static final int[] S6;
	public static final int[] T6;
	public static final int[] V6;
	public static final int[] W6;
	public static final int[] X6;
	public static final int[] i7;
	public static final int[] s7;
	public static final int[] y7;
	public static final int[] z7;
	public static final int[] A7;
	public static final int[] L7;
	public static final int[] M7;
	public static final int[] N7;
	public static final int[] O7;
	public static final int[] P7;
	public static final int[] Q7;
	public static final int[] R7;
	public static final int[] T7;
	public static final int[] U7;
	public static final int[] w8;
	public static final int[] K8;
	public static final int[] M8;
	public static final int[] ha;
	public static final int[] la;
	public static final int[] ma;
	public static final int[] na;
	public static final int[] oa;
	public static final int[] pa;
	public static final int[] qa;
	public static final int[] ra;
	public static final int[] sa;
	public static final int[] ta;

	static {
		// The JVM runs this block once per class loader, when the class is first initialized and
		// under its initialization lock, so any thread that reads a field sees all of these
		// assignments done. The ints are set before the arrays, but no line reads another field,
		// so moving lines around would not change any value.
		A0 = 3;
		A1 = 24;
		A2 = 15;
		A3 = 1;
		// Values repeat across constants: A2 and A4 both get 15, and 0 goes to G, G4, K2, L5 and
		// many others. A number alone therefore does not tell which constant produced it.
		A4 = 15;
		A5 = 10;
		A6 = 11;
		A8 = 3;
		A9 = 39;
		B0 = 4;
		B1 = 25;
		B2 = 16;
		B3 = 2;
		B4 = 16;
		B6 = 12;
		B7 = 0;
		B8 = 4;
		B9 = 40;
		C0 = 5;
		C1 = 26;
		C2 = 17;
		C4 = 19;
		C6 = 13;
		C7 = 1;
		C8 = 5;
		C9 = 41;
		D0 = 6;
		D1 = 27;
		D2 = 18;
		D4 = 20;
		D6 = 14;
		D7 = 2;
		D8 = 6;
		D9 = 42;
		E0 = 7;
		E1 = 28;
		E2 = 19;
		E4 = 21;
		E5 = 0;
		E6 = 15;
		E7 = 3;
		E8 = 7;
		E9 = 43;
		F0 = 8;
		F1 = 29;
		F2 = 20;
		F5 = 1;
		F7 = 4;
		F8 = 8;
		F9 = 44;
		G = 0;
		G0 = 9;
		G1 = 30;
		G2 = 21;
		G4 = 0;
		G7 = 5;
		G8 = 9;
		G9 = 45;
		H = 1;
		H0 = 10;
		H1 = 31;
		H2 = 22;
		H4 = 1;
		H5 = 0;
		H7 = 6;
		H8 = 10;
		H9 = 46;
		I = 2;
		I0 = 11;
		I1 = 32;
		I2 = 23;
		I4 = 2;
		I5 = 1;
		I7 = 7;
		I8 = 12;
		I9 = 47;
		J = 3;
		J0 = 12;
		J1 = 33;
		J4 = 3;
		J7 = 8;
		J8 = 14;
		J9 = 48;
		K = 4;
		K0 = 13;
		K1 = 34;
		K2 = 0;
		K7 = 9;
		K9 = 49;
		L = 5;
		L0 = 14;
		L1 = 35;
		L2 = 1;
		L4 = 1;
		L5 = 0;
		L8 = 0;
		L9 = 50;
		M = 6;
		M0 = 15;
		M1 = 36;
		M4 = 2;
		M5 = 1;
		M9 = 51;
		N = 7;
		N0 = 16;
		N1 = 37;
		N4 = 3;
		N5 = 2;
		N6 = 0;
		N8 = 0;
		N9 = 52;
		O = 8;
		O0 = 17;
		O1 = 39;
		O4 = 4;
		O8 = 1;
		O9 = 53;
		P = 9;
		P0 = 18;
		P1 = 40;
		P4 = 5;
		P5 = 0;
		P8 = 2;
		P9 = 54;
		Q = 10;
		Q0 = 19;
		Q1 = 41;
		Q4 = 7;
		Q5 = 1;
		Q8 = 3;
		Q9 = 55;
		R = 11;
		R0 = 20;
		R3 = 0;
		R4 = 8;
		R5 = 2;
		R6 = 0;
		R8 = 4;
		R9 = 56;
		S = 12;
		S0 = 21;
		S1 = 0;
		S3 = 1;
		S4 = 9;
		S7 = 0;
		S8 = 5;
		S9 = 57;
		T = 13;
		T0 = 23;
		T1 = 1;
		T3 = 2;
		T4 = 10;
		T8 = 6;
		T9 = 58;
		U = 14;
		U1 = 2;
		U5 = 0;
		U6 = 0;
		U8 = 7;
		U9 = 59;
		V = 15;
		V1 = 3;
		V4 = 0;
		V5 = 1;
		V7 = 0;
		V8 = 8;
		V9 = 60;
		W = 16;
		W1 = 4;
		W3 = 0;
		W4 = 1;
		W5 = 2;
		W7 = 1;
		W8 = 9;
		W9 = 61;
		X = 17;
		X0 = 3;
		X1 = 5;
		X3 = 1;
		X4 = 2;
		X5 = 3;
		X7 = 2;
		X8 = 10;
		// X9 jumps to 64 from W9 = 61, and no int field in this class is assigned 62 or 63. The
		// values from 0 to 73 therefore have gaps, and at most 72 distinct values occur.
		X9 = 64;
		Y = 18;
		Y1 = 6;
		Y3 = 2;
		Y4 = 3;
		Y5 = 4;
		Y6 = 0;
		Y7 = 3;
		Y8 = 11;
		Y9 = 65;
		Z = 19;
		Z0 = 0;
		Z2 = 0;
		Z3 = 3;
		Z4 = 4;
		Z6 = 1;
		Z7 = 4;
		Z8 = 12;
		Z9 = 66;
		a0 = 20;
		a2 = 1;
		a3 = 1;
		a4 = 4;
		a5 = 5;
		a7 = 2;
		a8 = 5;
		a9 = 13;
		aa = 67;
		b0 = 21;
		b2 = 2;
		b5 = 6;
		b7 = 3;
		b8 = 6;
		b9 = 14;
		ba = 68;
		c0 = 22;
		c1 = 0;
		c2 = 3;
		c3 = 0;
		c5 = 7;
		c7 = 4;
		c8 = 7;
		c9 = 15;
		ca = 69;
		d0 = 23;
		d1 = 1;
		d3 = 1;
		d4 = 0;
		d5 = 8;
		d7 = 5;
		d8 = 8;
		d9 = 16;
		da = 70;
		e0 = 24;
		e1 = 2;
		e2 = 0;
		e3 = 2;
		e4 = 1;
		e5 = 9;
		e7 = 6;
		e8 = 9;
		e9 = 17;
		ea = 71;
		f0 = 25;
		f1 = 3;
		f2 = 1;
		f3 = 3;
		f4 = 2;
		f7 = 7;
		f8 = 10;
		f9 = 18;
		fa = 72;
		g0 = 26;
		g1 = 4;
		g3 = 4;
		g4 = 3;
		g5 = 0;
		g7 = 8;
		g8 = 11;
		g9 = 19;
		// 73 is the largest value given to any int here and 0 is the smallest; none is negative.
		// An index of 73 needs at least 74 elements. Of the arrays below, E, O2, P2, R2, N3 and M8
		// are that long, while b, f and the other short arrays throw
		// ArrayIndexOutOfBoundsException for it.
		ga = 73;
		h1 = 5;
		h2 = 0;
		h3 = 5;
		h4 = 4;
		h5 = 1;
		h7 = 9;
		h8 = 12;
		h9 = 20;
		i0 = 1;
		i1 = 6;
		i2 = 1;
		i3 = 6;
		i4 = 5;
		i5 = 2;
		i8 = 13;
		i9 = 21;
		ia = 0;
		j0 = 2;
		j1 = 7;
		j2 = 2;
		j3 = 7;
		j4 = 6;
		j5 = 3;
		j6 = 0;
		j7 = 0;
		j8 = 14;
		j9 = 22;
		ja = 1;
		k0 = 3;
		k1 = 8;
		k3 = 8;
		k5 = 4;
		k6 = 1;
		k7 = 1;
		k8 = 15;
		k9 = 23;
		ka = 2;
		l = 0;
		l0 = 4;
		l1 = 9;
		l2 = 0;
		l3 = 9;
		l4 = 0;
		l5 = 5;
		l6 = 2;
		l7 = 2;
		l8 = 16;
		l9 = 24;
		m = 1;
		m0 = 5;
		m1 = 10;
		m2 = 1;
		m3 = 10;
		m4 = 1;
		m5 = 6;
		m6 = 3;
		m7 = 3;
		m8 = 17;
		m9 = 25;
		n = 2;
		n0 = 6;
		n1 = 11;
		n2 = 2;
		n3 = 11;
		n4 = 2;
		n5 = 7;
		n6 = 4;
		n7 = 4;
		n8 = 18;
		n9 = 26;
		o = 3;
		o0 = 7;
		o1 = 12;
		o2 = 3;
		o3 = 12;
		o4 = 3;
		o5 = 11;
		o7 = 5;
		o8 = 19;
		o9 = 27;
		p = 4;
		p0 = 8;
		p1 = 13;
		p2 = 4;
		p3 = 15;
		p4 = 4;
		p5 = 12;
		p6 = 0;
		p7 = 6;
		p8 = 20;
		p9 = 28;
		q = 5;
		q0 = 9;
		q1 = 14;
		q2 = 5;
		q3 = 16;
		q4 = 5;
		q6 = 1;
		q7 = 9;
		q8 = 21;
		q9 = 29;
		r = 6;
		r1 = 15;
		r2 = 6;
		r4 = 6;
		r5 = 0;
		r6 = 2;
		r7 = 10;
		r8 = 22;
		r9 = 30;
		s = 7;
		s1 = 16;
		s2 = 7;
		s3 = 0;
		s4 = 7;
		s5 = 1;
		s6 = 3;
		s8 = 23;
		s9 = 31;
		t = 8;
		t0 = 0;
		t1 = 17;
		t2 = 8;
		t4 = 8;
		t5 = 2;
		t6 = 4;
		t7 = 2;
		t8 = 24;
		t9 = 32;
		u0 = 1;
		u1 = 18;
		u2 = 9;
		u3 = 0;
		u4 = 9;
		u5 = 3;
		u6 = 5;
		u7 = 3;
		u8 = 25;
		u9 = 33;
		v0 = 2;
		v1 = 19;
		v2 = 10;
		v3 = 1;
		v4 = 10;
		v5 = 4;
		v6 = 6;
		v7 = 4;
		v8 = 26;
		v9 = 34;
		// The numbering restarts here. l to t run from 0 to 8 in steps of one, and w, x and y run
		// from 0 to 2. u and v, which fall between t and w alphabetically, are declared as arrays
		// and take no index value.
		w = 0;
		w1 = 20;
		w2 = 11;
		w4 = 11;
		w5 = 6;
		w6 = 7;
		w7 = 5;
		w9 = 35;
		x = 1;
		x0 = 0;
		x1 = 21;
		x2 = 12;
		x4 = 12;
		x5 = 7;
		x6 = 8;
		x7 = 6;
		x8 = 0;
		x9 = 36;
		y = 2;
		y0 = 1;
		y1 = 22;
		y2 = 13;
		y4 = 13;
		y5 = 8;
		y6 = 9;
		y8 = 1;
		y9 = 37;
		z0 = 2;
		z1 = 23;
		z2 = 14;
		z3 = 0;
		z4 = 14;
		z5 = 9;
		z6 = 10;
		z8 = 2;
		z9 = 38;
		// 29 values in ascending order with no repeats, so indices 0 to 28 are valid. Elements are
		// read by position, so inserting a value shifts every later one up: adding a value between
		// the first two would move 2130968698 from a[1] to a[2] and push 2130970408 from a[28] to
		// a[29].
		a = new int[] { 2130968691, 2130968698, 2130968699, 2130968985, 2130968986, 2130968987, 2130968988, 2130968989,
				2130968990, 2130969062, 2130969113, 2130969114, 2130969165, 2130969351, 2130969359, 2130969368,
				2130969369, 2130969376, 2130969413, 2130969454, 2130969622, 2130969805, 2130969980, 2130970004,
				2130970005, 2130970223, 2130970227, 2130970394, 2130970408 };
		// One element, so 0 is the only valid index. The same value is also element 0 of T2, G6
		// and P3.
		b = new int[] { 16842931 };
		// The single value 16843071 is W0[0], ma[4] and M8[3], a different position in each array
		// that holds it.
		c = new int[] { 16843071 };
		// Zero length: every index throws ArrayIndexOutOfBoundsException, and a loop over it runs
		// no times. z is a separate empty array, so d == z is false although both hold nothing.
		d = new int[0];
		// Six ascending values, five of which are also in a; 2130968895 is the one a lacks. Shared
		// values sit at other indices: 2130970227 is e[4] but a[26], so an index that fits one
		// array says nothing about the other.
		e = new int[] { 2130968691, 2130968698, 2130968895, 2130969351, 2130970227, 2130970408 };
		// Two elements, so f[0] and f[1] are valid and f[2] throws ArrayIndexOutOfBoundsException.
		// Any int above 1 is out of range here.
		f = new int[] { 2130969199, 2130969421 };
		g = new int[] { 16842994, 2130968781, 2130968784, 2130969608, 2130969609, 2130969800, 2130970113, 2130970137 };
		// Holds the same six values in the same order as N7, yet it is a distinct object. A write
		// through h leaves N7 unchanged, and h.equals(N7) is false because arrays compare by
		// identity; java.util.Arrays.equals is needed to compare their contents.
		h = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
		// 16843161 is i[1], j[0] and the only element of O7, so each array places this shared
		// value at its own index.
		i = new int[] { 16842960, 16843161 };
		j = new int[] { 16843161, 16843849, 16843850, 16843851 };
		k = new int[] { 16842964, 16843919, 16844096, 2130969165, 2130969200, 2130969595, 2130969596, 2130969597,
				2130970206 };
		u = new int[] { 2130970197, 2130970198, 2130970202, 2130970203 };
		v = new int[] { 2130969588, 2130969589, 2130969590 };
		z = new int[0];
		A = new int[] { 16843033, 2130970183, 2130970391, 2130970392 };
		// B's first value, 16843074, reappears as Q7[2], so B[0] and Q7[2] read the same number
		// from different positions.
		B = new int[] { 16843074, 2130970383, 2130970384, 2130970385 };
		C = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
		// 22 ascending values, indices 0 to 21. Values shared with w8 land at different places:
		// 2130969276 is D[16] but w8[12], and 2130970282 and 2130970346 are D[20] and D[21] but
		// w8[14] and w8[15].
		D = new int[] { 16842804, 2130968681, 2130968682, 2130968683, 2130968684, 2130968685, 2130969133, 2130969134,
				2130969137, 2130969140, 2130969143, 2130969144, 2130969146, 2130969148, 2130969169, 2130969238,
				2130969276, 2130969286, 2130969503, 2130969599, 2130970282, 2130970346 };
		// 127 ascending values, indices 0 to 126, so every int in this class fits as an index
		// here. The run from 2130968579 rises by one until it skips 2130968592. Up to that point
		// E[k] equals 2130968577 + k, as with 2130968591 at E[14], but 2130968593 then sits at
		// E[15], which breaks the relation.
		E = new int[] { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
				2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593,
				2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
				2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
				2130968610, 2130968611, 2130968621, 2130968630, 2130968631, 2130968632, 2130968633, 2130968679,
				2130968744, 2130968773, 2130968774, 2130968775, 2130968776, 2130968777, 2130968786, 2130968787,
				2130968838, 2130968849, 2130968908, 2130968909, 2130968910, 2130968912, 2130968913, 2130968914,
				2130968915, 2130968941, 2130968943, 2130968965, 2130969000, 2130969103, 2130969108, 2130969109,
				2130969119, 2130969124, 2130969154, 2130969155, 2130969159, 2130969160, 2130969164, 2130969368,
				2130969402, 2130969604, 2130969605, 2130969606, 2130969607, 2130969610, 2130969611, 2130969612,
				2130969613, 2130969614, 2130969615, 2130969616, 2130969617, 2130969618, 2130969937, 2130969938,
				2130969939, 2130969979, 2130969981, 2130970021, 2130970023, 2130970024, 2130970025, 2130970062,
				2130970069, 2130970071, 2130970072, 2130970167, 2130970168, 2130970242, 2130970305, 2130970307,
				2130970308, 2130970309, 2130970311, 2130970312, 2130970313, 2130970314, 2130970326, 2130970333,
				2130970412, 2130970413, 2130970415, 2130970416, 2130970483, 2130970498, 2130970499, 2130970500,
				2130970501, 2130970502, 2130970503, 2130970504, 2130970505, 2130970506, 2130970507 };
		F = new int[] { 2130968677, 2130968692, 2130968702, 2130968703, 2130968704, 2130968705, 2130968706, 2130968708,
				2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716,
				2130968717, 2130968718, 2130969370, 2130969371, 2130969502, 2130969705, 2130969711, 2130969818,
				2130969820, 2130970478, 2130970479 };
		h0 = new int[] { 16843065, 2130969356, 2130969414, 2130969419, 2130969741, 2130970095, 2130970099, 2130970426,
				2130970429, 2130970436 };
		r0 = new int[] { 2130968625, 2130968700, 2130969165, 2130969218, 2130969219, 2130969220, 2130969221, 2130969222,
				2130969223, 2130969224, 2130969360, 2130969717, 2130969804, 2130969929, 2130969931, 2130969932,
				2130970035 };
		s0 = new int[] { 16843072, 2130968971, 2130969448, 2130970079, 2130970087 };
		// 24 values whose first five match the first five of s7, so indices 0 to 4 read the same
		// in both arrays. At index 5 they part, with 2130968730 in w0 and 2130969015 in s7.
		w0 = new int[] { 16843039, 16843040, 16843840, 2130968700, 2130968729, 2130968730, 2130968731, 2130968732,
				2130968733, 2130968735, 2130968736, 2130968737, 2130968738, 2130969327, 2130969651, 2130969652,
				2130969653, 2130969929, 2130969931, 2130969932, 2130969936, 2130970079, 2130970087, 2130970094 };
		U0 = new int[] { 2130968639 };
		V0 = new int[] { 2130970014, 2130970092 };
		// 13 values ending in 2130968991, 2130968992, 2130968994, 2130968995 and 2130968997. i7
		// holds the same run plus 2130968993 and 2130968996, so 2130968994 is W0[10] but i7[3].
		W0 = new int[] { 16843071, 16843072, 2130968799, 2130968800, 2130968801, 2130968805, 2130968807, 2130968809,
				2130968991, 2130968992, 2130968994, 2130968995, 2130968997 };
		// Eleven values rising by exactly one from 2130968820 to 2130968830, so Y0[k] equals
		// 2130968820 + k for k from 0 to 10. Adding or removing any value would break that
		// relation for every later index.
		Y0 = new int[] { 2130968820, 2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968827,
				2130968828, 2130968829, 2130968830 };
		a1 = new int[] { 16843016, 2130968834, 2130968835, 2130968836 };
		// 42 ascending values, indices 0 to 41. 2130970079 and 2130970087 sit here at b1[37] and
		// b1[38].
		b1 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968841, 2130968842,
				2130968846, 2130968847, 2130968852, 2130968853, 2130968854, 2130968856, 2130968857, 2130968858,
				2130968859, 2130968860, 2130968861, 2130968862, 2130968867, 2130968868, 2130968869, 2130968871,
				2130968888, 2130968889, 2130968890, 2130968891, 2130968892, 2130968893, 2130968894, 2130969183,
				2130969357, 2130969379, 2130969385, 2130970041, 2130970079, 2130970087, 2130970105, 2130970336,
				2130970352 };
		R1 = new int[] { 2130968840, 2130968863, 2130968864, 2130968865, 2130970075, 2130970138, 2130970140 };
		Z1 = new int[] { 2130969094, 2130969415, 2130969417, 2130969418, 2130969719 };
		d2 = new int[] { 2130968884, 2130968887 };
		g2 = new int[] { 2130968885, 2130969683, 2130970076 };
		k2 = new int[] { 2130968899, 2130968900, 2130968901, 2130968998, 2130969202, 2130969203, 2130969204, 2130969205,
				2130969206, 2130969207, 2130969208, 2130969209, 2130969217, 2130969288, 2130969710, 2130970051,
				2130970053, 2130970207, 2130970394, 2130970396, 2130970397, 2130970404, 2130970407, 2130970411 };
		J2 = new int[] { 2130969518, 2130969519 };
		M2 = new int[] { 16843173, 16843551, 16844359, 2130968640, 2130969496 };
		N2 = new int[] { 16843015, 2130968778, 2130968788, 2130968789 };
		// 124 ascending values, indices 0 to 123. Much of this content recurs in P2, R2 and N3,
		// but each of those adds or drops values before its shared run, so the same number usually
		// sits at a different index in each of the four arrays.
		O2 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
				16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
				16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968648, 2130968651,
				2130968724, 2130968725, 2130968726, 2130968832, 2130968980, 2130968981, 2130969131, 2130969256,
				2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262, 2130969263, 2130969264,
				2130969265, 2130969266, 2130969267, 2130969268, 2130969270, 2130969271, 2130969272, 2130969273,
				2130969274, 2130969345, 2130969520, 2130969521, 2130969522, 2130969523, 2130969524, 2130969525,
				2130969526, 2130969527, 2130969528, 2130969529, 2130969530, 2130969531, 2130969532, 2130969533,
				2130969534, 2130969535, 2130969536, 2130969537, 2130969538, 2130969539, 2130969540, 2130969541,
				2130969542, 2130969543, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548, 2130969549,
				2130969550, 2130969551, 2130969552, 2130969553, 2130969554, 2130969555, 2130969556, 2130969557,
				2130969558, 2130969559, 2130969560, 2130969561, 2130969562, 2130969563, 2130969564, 2130969565,
				2130969567, 2130969568, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576, 2130969577,
				2130969578, 2130969581, 2130969593, 2130969794, 2130969795, 2130969945, 2130969962, 2130969972,
				2130970009, 2130970010, 2130970011, 2130970439, 2130970441, 2130970443, 2130970488 };
		// P2 ends at 2130969593, with 2130969586 just before it, whereas O2 runs on past
		// 2130969593 to 2130970488. Every array literal here is built by bytecode in the one
		// static initializer, which the JVM caps at 64 KB like any method, so adding much more
		// data to this class can make it fail to compile.
		P2 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997,
				16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699,
				16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968724, 2130968725, 2130968726,
				2130968832, 2130968875, 2130968876, 2130968877, 2130968878, 2130968879, 2130968977, 2130968980,
				2130968981, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260, 2130969261, 2130969262,
				2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969270, 2130969271,
				2130969272, 2130969273, 2130969274, 2130969345, 2130969511, 2130969520, 2130969521, 2130969522,
				2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529, 2130969530,
				2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537, 2130969538,
				2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546,
				2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554,
				2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561, 2130969562,
				2130969563, 2130969564, 2130969565, 2130969567, 2130969568, 2130969572, 2130969573, 2130969574,
				2130969575, 2130969576, 2130969577, 2130969578, 2130969581, 2130969586, 2130969593 };
		Q2 = new int[] { 2130968983, 2130969967 };
		// Indices 0 to 12 agree with O2. R2 then inserts 16843189 and 16843190 after 16843072 and
		// leaves out 2130969538 and 2130969561, both of which O2 has. From index 13 on, the values
		// the two arrays share mostly sit at different positions, so each index must be checked
		// against the specific array.
		R2 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
				16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554,
				16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840,
				2130968648, 2130968651, 2130968724, 2130968725, 2130968726, 2130968832, 2130968976, 2130968980,
				2130968981, 2130969099, 2130969131, 2130969256, 2130969257, 2130969258, 2130969259, 2130969260,
				2130969261, 2130969262, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268,
				2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969345, 2130969520, 2130969521,
				2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528, 2130969529,
				2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536, 2130969537,
				2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969545, 2130969546,
				2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552, 2130969553, 2130969554,
				2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969562, 2130969563,
				2130969564, 2130969565, 2130969567, 2130969568, 2130969572, 2130969573, 2130969574, 2130969575,
				2130969576, 2130969577, 2130969578, 2130969581, 2130969593, 2130969794, 2130969795, 2130969945,
				2130969962, 2130969972, 2130970011, 2130970195, 2130970441, 2130970443 };
		S2 = new int[] { 2130969495, 2130970205 };
		T2 = new int[] { 16842931, 2130969515, 2130969516, 2130969517, 2130969566, 2130969579, 2130969580 };
		U2 = new int[] { 2130968676, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969063,
				2130969064, 2130969065, 2130969736 };
		V2 = new int[] { 2130968669, 2130968670, 2130968721, 2130968907, 2130969141, 2130969296, 2130970166, 2130970364 };
		// Its one value, 2130969165, also appears inside a, k, r0, X2, b3, k4, o6, G6, V6 and A7,
		// for example at a[12]. Here W2[0] is the only valid index.
		W2 = new int[] { 2130969165 };
		X2 = new int[] { 2130968898, 2130969165, 2130969210, 2130969211, 2130969357, 2130970105, 2130970129 };
		// r3 holds only Y2's first value, so r3[0] equals Y2[0]. Y2[1] has no match in r3, and
		// r3[1] throws ArrayIndexOutOfBoundsException.
		Y2 = new int[] { 2130968727, 2130968728 };
		// 17 values, indices 0 to 16. b3[0] is 16842766, which is also element 0 of F4, Z5, y7 and
		// M8 but element 1 of a6.
		b3 = new int[] { 16842766, 2130968700, 2130968701, 2130968742, 2130969165, 2130969183, 2130969225, 2130969226,
				2130969357, 2130969372, 2130969707, 2130969998, 2130970041, 2130970079, 2130970087, 2130970105,
				2130970469 };
		r3 = new int[] { 2130968727 };
		t3 = new int[] { 2130969465, 2130969600 };
		w3 = new int[] { 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284 };
		x3 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969275, 2130969285, 2130969286, 2130969287,
				2130970448 };
		y3 = new int[] { 16843017, 16843264, 2130969290 };
		// D3 is C3 with its middle value removed, so 16842961 is C3[2] but D3[1]. Using an index
		// meant for one array on the other reads a different value or runs off the end.
		C3 = new int[] { 16842755, 16842960, 16842961 };
		D3 = new int[] { 16842755, 16842961 };
		E3 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
				16844049, 16844050, 16844051 };
		F3 = new int[] { 16843173, 16844052 };
		G3 = new int[] { 2130968642, 2130968739, 2130968768, 2130968999, 2130969049, 2130969403, 2130969404, 2130969405,
				2130969406, 2130969927, 2130970044, 2130970045, 2130970047, 2130970490 };
		H3 = new int[] { 2130969651, 2130969652, 2130969653, 2130969929, 2130969931, 2130969932, 2130969934, 2130969936 };
		// 19 values: 16843551 followed by na's first eleven values in the same order. Each of
		// those sits one place later here than in na, as with 16843770 at na[9] and I3[10].
		I3 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559,
				16843560, 16843770, 16843840, 2130969054, 2130969293, 2130969794, 2130969796, 2130970439, 2130970441,
				2130970443 };
		// J3 and L3 both hold 21 values and agree on indices 0 to 15. From index 16, J3 runs
		// 2130970492 to 2130970496 and L3 runs 2130970491 to 2130970495. The four values both
		// tails share therefore each sit one index lower in J3 than in L3.
		J3 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
				16843840, 2130969054, 2130969293, 2130969794, 2130969796, 2130970441, 2130970443, 2130970492,
				2130970493, 2130970494, 2130970495, 2130970496 };
		K3 = new int[] { 2130969054, 2130969131, 2130969293, 2130969493, 2130969796, 2130969945, 2130969948, 2130969949,
				2130969950, 2130969951, 2130970142, 2130970441 };
		L3 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
				16843840, 2130969054, 2130969293, 2130969794, 2130969796, 2130970441, 2130970443, 2130970491,
				2130970492, 2130970493, 2130970494, 2130970495 };
		M3 = new int[] { 2130969293, 2130969796, 2130969797, 2130969798, 2130969821, 2130969823, 2130969824, 2130970445,
				2130970446, 2130970447, 2130970485, 2130970486, 2130970487 };
		N3 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702,
				2130968724, 2130968725, 2130968726, 2130968832, 2130968980, 2130968981, 2130969345, 2130969520,
				2130969521, 2130969522, 2130969523, 2130969524, 2130969525, 2130969526, 2130969527, 2130969528,
				2130969529, 2130969530, 2130969531, 2130969532, 2130969533, 2130969534, 2130969535, 2130969536,
				2130969537, 2130969538, 2130969539, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544,
				2130969545, 2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 2130969551, 2130969552,
				2130969553, 2130969555, 2130969556, 2130969557, 2130969558, 2130969559, 2130969560, 2130969561,
				2130969562, 2130969563, 2130969564, 2130969565, 2130969567, 2130969568, 2130969572, 2130969573,
				2130969574, 2130969575, 2130969576, 2130969577, 2130969578, 2130969581, 2130969593, 2130969706,
				2130969713, 2130969740, 2130969745 };
		O3 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130969114, 2130969122, 2130969714, 2130970103 };
		P3 = new int[] { 16842931, 16842996, 16842997, 16843137 };
		Q3 = new int[] { 2130969412, 2130969416, 2130970435 };
		U3 = new int[] { 16843436, 16843437 };
		V3 = new int[] { 2130968693, 2130968694, 2130968695, 2130968696, 2130968700 };
		b4 = new int[] { 2130969655, 2130969656, 2130969657, 2130969658, 2130969659, 2130969660 };
		c4 = new int[] { 16843296, 16843916, 2130969153, 2130970133, 2130970134, 2130970135, 2130970136 };
		// 22 values. k4[1] to k4[4] are the four values that open U4, where they sit at U4[0] to
		// U4[3].
		k4 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968700, 2130968701, 2130969021,
				2130969165, 2130969376, 2130969381, 2130969382, 2130969383, 2130969386, 2130969387, 2130970041,
				2130970079, 2130970087, 2130970213, 2130970214, 2130970410 };
		F4 = new int[] { 16842766, 2130968839, 2130970075, 2130970140 };
		K4 = new int[] { 16843277, 2130968700, 2130969080, 2130969081, 2130969082, 2130969083, 2130969814, 2130970022,
				2130970512, 2130970513, 2130970514 };
		U4 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969446, 2130969458, 2130969459, 2130969466,
				2130969467, 2130969474 };
		f5 = new int[] { 16843237, 2130968802, 2130968841, 2130968843, 2130968844, 2130968845, 2130968846, 2130970041,
				2130970079, 2130970087, 2130970199, 2130970213, 2130970214 };
		q5 = new int[] { 16843015, 2130968778, 2130968780, 2130968782, 2130968783, 2130968788, 2130968831, 2130968848,
				2130969187, 2130969194, 2130970471 };
		B5 = new int[] { 2130970200, 2130970201 };
		C5 = new int[] { 2130969115, 2130969120, 2130969121, 2130969123, 2130969504 };
		// Values here recur at other positions: 2130970471 is D5[1], R7[0] and q5[10], and
		// 2130968788 is D5[0], q5[5] and N2[2]. q5 and N2 agree at indices 0 and 1 but differ from
		// index 2.
		D5 = new int[] { 2130968788, 2130970471 };
		// 2130970079 and 2130970087 appear side by side, in this order, inside s0, b1, i7, s7, G6
		// and M8, among others. G5 holds just this pair, at indices 0 and 1.
		G5 = new int[] { 2130970079, 2130970087 };
		J5 = new int[] { 2130970368, 2130970369, 2130970370, 2130970371, 2130970430, 2130970431, 2130970432 };
		// K5 and O5 hold three values each and differ only at index 0. Indices 1 and 2 read
		// 16844159 and 2130969599 from either array.
		K5 = new int[] { 16843958, 16844159, 2130969599 };
		O5 = new int[] { 16842804, 16844159, 2130969599 };
		S5 = new int[] { 2130968700, 2130968886, 2130969494 };
		T5 = new int[] { 2130969623, 2130969625, 2130969804, 2130970224, 2130970395 };
		Z5 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
		// 23 values, indices 0 to 22. Its first element, 16842754, is also T7[0].
		a6 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
				16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968615, 2130968641, 2130968984,
				2130969386, 2130969387, 2130969819, 2130970096, 2130970418 };
		b6 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969997, 2130970217 };
		c6 = new int[] { 2130969747, 2130969748, 2130969749, 2130969750, 2130969751, 2130969752 };
		d6 = new int[] { 2130968648, 2130968651, 2130969131, 2130969793, 2130969795, 2130969945, 2130970009, 2130970010,
				2130970011, 2130970441 };
		e6 = new int[] { 2130969822, 2130969825 };
		f6 = new int[] { 2130968662, 2130969051, 2130969511, 2130969754, 2130969794, 2130970106 };
		g6 = new int[] { 2130969084, 2130969512 };
		h6 = new int[] { 2130970278, 2130970279, 2130970280 };
		i6 = new int[] { 16843093, 16843097, 16843173, 2130969650, 2130970079 };
		o6 = new int[] { 2130968619, 2130968700, 2130969165, 2130969444, 2130969445, 2130969450, 2130969451, 2130969455,
				2130969456, 2130969457, 2130969471, 2130969472, 2130969473, 2130969474, 2130969500, 2130969716 };
		F6 = new int[] { 2130969348, 2130969453, 2130969718, 2130969929, 2130969934, 2130969936, 2130970079, 2130970087 };
		// 36 values, indices 0 to 35, beginning with the same value that b holds alone.
		G6 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968747, 2130969120, 2130969121, 2130969151,
				2130969165, 2130969348, 2130969445, 2130969447, 2130969449, 2130969450, 2130969451, 2130969452,
				2130969457, 2130969458, 2130969459, 2130969460, 2130969461, 2130969462, 2130969463, 2130969464,
				2130969470, 2130969472, 2130969474, 2130969476, 2130969716, 2130970079, 2130970087, 2130970218,
				2130970219, 2130970220, 2130970221, 2130970420 };
		H6 = new int[] { 2130968882, 2130970276 };
		I6 = new int[] { 2130968678, 2130969127, 2130969128, 2130969129, 2130969598, 2130969702, 2130969712, 2130969799,
				2130969812, 2130969827, 2130970043, 2130970178, 2130970179, 2130970180, 2130970181, 2130970182,
				2130970421, 2130970422, 2130970423 };
		J6 = new int[] { 16843126, 16843465, 2130969926 };
		K6 = new int[] { 2130970196 };
		L6 = new int[] { 16842972, 16843551, 2130969554, 2130969794, 2130970488 };
		// Its single value equals g2[1], but as its own array it is read at M6[0]; M6[1] throws.
		M6 = new int[] { 2130969683 };
		O6 = new int[] { 2130969743, 2130970477 };
		P6 = new int[] { 2130969928, 2130969935 };
		Q6 = new int[] { 16842948, 16842987, 16842993, 2130969227, 2130969228, 2130969229, 2130969230, 2130969231,
				2130969513, 2130970039, 2130970165, 2130970184 };
		S6 = new int[] { 2130969424 };
		T6 = new int[] { 2130968734 };
		V6 = new int[] { 16842804, 16843087, 16843088, 2130968700, 2130969085, 2130969088, 2130969165, 2130969289,
				2130969358, 2130969804, 2130970213, 2130970214, 2130970393 };
		// 29 values, indices 0 to 28. 2130969348 is W6[16] here, while F6 holds it at index 0 and
		// G6 at index 9.
		W6 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968649, 2130968650,
				2130968680, 2130968690, 2130968700, 2130968888, 2130968970, 2130969087, 2130969328, 2130969348,
				2130969358, 2130969395, 2130969510, 2130970012, 2130970013, 2130970059, 2130970060, 2130970061,
				2130970222, 2130970231, 2130970470, 2130970489 };
		X6 = new int[] { 2130969016, 2130969017, 2130969018, 2130969019, 2130969020, 2130969022, 2130969023, 2130969024,
				2130969025, 2130969026 };
		i7 = new int[] { 2130968991, 2130968992, 2130968993, 2130968994, 2130968995, 2130968996, 2130968997, 2130970079,
				2130970087, 2130970213, 2130970214 };
		s7 = new int[] { 16843039, 16843040, 16843840, 2130968700, 2130968729, 2130969015, 2130970079, 2130970087 };
		// 30 ascending values, indices 0 to 29. The last one, 2130970435, is also Q3[2], the last
		// element of Q3.
		y7 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969346, 2130969347, 2130969498, 2130969499,
				2130969744, 2130970365, 2130970366, 2130970367, 2130970372, 2130970373, 2130970374, 2130970378,
				2130970379, 2130970380, 2130970381, 2130970382, 2130970386, 2130970387, 2130970388, 2130970426,
				2130970427, 2130970428, 2130970433, 2130970434, 2130970435 };
		z7 = new int[] { 2130970155, 2130970156, 2130970157 };
		A7 = new int[] { 16843039, 2130968614, 2130968658, 2130968697, 2130968700, 2130968701, 2130969165, 2130969703,
				2130970079, 2130970087 };
		L7 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969980 };
		M7 = new int[] { 16842960, 2130968982 };
		N7 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
		O7 = new int[] { 16843161 };
		P7 = new int[] { 2130969090 };
		Q7 = new int[] { 16843044, 16843045, 16843074, 2130970111, 2130970177, 2130970238, 2130970239, 2130970243,
				2130970375, 2130970376, 2130970377, 2130970425, 2130970437, 2130970438 };
		R7 = new int[] { 2130970471 };
		T7 = new int[] { 16842754, 16842994, 16843087 };
		// 27 ascending values from 2130970246. The step of one breaks where 2130970268 and
		// 2130970271 are absent, so U7[k] equals 2130970246 + k only for k from 0 to 21, and
		// U7[26] is 2130970274.
		U7 = new int[] { 2130970246, 2130970247, 2130970248, 2130970249, 2130970250, 2130970251, 2130970252, 2130970253,
				2130970254, 2130970255, 2130970256, 2130970257, 2130970258, 2130970259, 2130970260, 2130970261,
				2130970262, 2130970263, 2130970264, 2130970265, 2130970266, 2130970267, 2130970269, 2130970270,
				2130970272, 2130970273, 2130970274 };
		w8 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
				16843108, 16843692, 16844165, 2130969276, 2130969286, 2130970282, 2130970346 };
		K8 = new int[] { 2130970341 };
		// 74 values, so indices 0 to 73 are valid, exactly the range of the int fields in this
		// class. M8[73] is 2130970230, and M8 is the shortest array here that accepts 73 as an
		// index.
		M8 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968755, 2130968756,
				2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764,
				2130968765, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969052,
				2130969053, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
				2130969180, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193, 2130969195,
				2130969196, 2130969201, 2130969352, 2130969353, 2130969354, 2130969355, 2130969364, 2130969365,
				2130969366, 2130969367, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969964,
				2130969965, 2130969966, 2130969994, 2130969995, 2130969996, 2130970079, 2130970087, 2130970187,
				2130970188, 2130970189, 2130970190, 2130970191, 2130970192, 2130970193, 2130970228, 2130970229,
				2130970230 };
		ha = new int[] { 16842804, 2130969181, 2130969182 };
		// 30 values. la[5] to la[10] repeat a[3] to a[8], the run 2130968985 to 2130968990, offset
		// by two positions.
		la = new int[] { 16842927, 16843072, 2130968779, 2130968896, 2130968897, 2130968985, 2130968986, 2130968987,
				2130968988, 2130968989, 2130968990, 2130969622, 2130969624, 2130969704, 2130969716, 2130969802,
				2130969803, 2130969980, 2130970223, 2130970225, 2130970226, 2130970394, 2130970398, 2130970399,
				2130970400, 2130970401, 2130970402, 2130970403, 2130970405, 2130970406 };
		ma = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968700, 2130970104 };
		na = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
				16843770, 16843840, 2130970439 };
		oa = new int[] { 16842960, 2130968686, 2130968978, 2130968979, 2130969157, 2130969512, 2130969791, 2130969945,
				2130970185, 2130970440, 2130970442 };
		pa = new int[] { 2130968982, 2130970031, 2130970032, 2130970033, 2130970034 };
		qa = new int[] { 16842752, 16842970, 2130969930, 2130969933, 2130970363 };
		ra = new int[] { 16842964, 2130968700, 2130968701 };
		// One element, 16842948, which is also element 0 of O2, P2, R2, N3 and Q6 and element 1 of
		// O3.
		sa = new int[] { 16842948 };
		// Last assignment of the static block. The block reads no field of any other class, so no
		// initialization cycle can let outside code see a field here still at its default 0 or
		// null.
		ta = new int[] { 16842960, 16842994, 16842995 };
	}
}
